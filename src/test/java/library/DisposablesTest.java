/*
 * Checks CompositeDisposable in both constructor modes, RunnableDisposable's run-once and update
 * behaviour, and how failures raised while disposing are reported. Counted is the shared probe: it
 * counts dispose calls and can be armed with any Throwable, which sneakyThrow lets escape
 * dispose() even when it is checked. Tests read the counts after each step to tell delete, which
 * drops an item without disposing it, from remove, which drops and disposes it.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import app.disposable.CompositeDisposable;
import app.disposable.Disposable;
import app.disposable.RunnableDisposable;
import exceptions.CompositeException;

public class DisposablesTest {

    static final class Counted implements Disposable {
        int count;
        Throwable error;

        @Override
        public void dispose() {
            // The count rises before any throw, so a failing item still shows it was reached.
            count++;
            if (error != null) {
                DisposablesTest.<RuntimeException>sneakyThrow(error);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> void sneakyThrow(Throwable error) throws E {
        throw (E) error;
    }

    @Test
    public void compositeAddsDeletesRemovesAndDisposesInBothModes() {
        for (int mode : new int[]{0, 1}) {
            CompositeDisposable group = new CompositeDisposable(mode);
            Counted kept = new Counted(), removed = new Counted(), deleted = new Counted();
            assertTrue(group.add(kept));
            assertTrue(group.add(removed));
            assertTrue(group.add(deleted));
            assertTrue(group.delete(deleted));
            // A second delete of the same item returns false.
            assertFalse(group.delete(deleted));
            assertEquals(0, deleted.count);
            assertTrue(group.remove(removed));
            assertEquals(1, removed.count);
            group.dispose();
            assertTrue(group.isDisposed());
            assertEquals(1, kept.count);
            assertEquals(0, deleted.count);
            Counted late = new Counted();
            // Adding after dispose is refused and the newcomer is disposed at once, so nothing
            // added late stays undisposed.
            assertFalse(group.add(late));
            assertEquals(1, late.count);
        }
    }

    @Test
    public void hashModeFindsEveryItemAfterGrowingAndUnlinking() {
        CompositeDisposable group = new CompositeDisposable(0);
        List<Counted> items = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Counted item = new Counted();
            items.add(item);
            group.add(item);
        }
        // Deleting the even items first and then the odd ones means every lookup runs after
        // earlier items are gone, and each of the 100 must still be found.
        for (int i = 0; i < 100; i += 2) {
            assertTrue(group.delete(items.get(i)));
        }
        for (int i = 1; i < 100; i += 2) {
            assertTrue(group.delete(items.get(i)));
        }
        group.dispose();
        for (Counted item : items) {
            // Every item was deleted beforehand, so the final dispose touches none of them.
            assertEquals(0, item.count);
        }
    }

    @Test
    public void disposeRunsEveryItemThenThrowsOneFailureAsItselfOrWrappedAndSeveralTogether() {
        for (int mode : new int[]{0, 1}) {
            RuntimeException unchecked = new IllegalStateException("one");
            // A single unchecked failure comes back as the same object.
            assertSame(unchecked, disposeFailing(mode, unchecked));

            IOException checked = new IOException("checked");
            // A single checked failure is wrapped, with the original as its cause.
            assertSame(checked, disposeFailing(mode, checked).getCause());

            RuntimeException several = disposeFailing(mode, unchecked, checked);
            assertTrue(several instanceof CompositeException);
            // Two failures come back together as a CompositeException holding both as suppressed.
            assertEquals(2, several.getSuppressed().length);
        }
    }

    private static RuntimeException disposeFailing(int mode, Throwable... errors) {
        CompositeDisposable group = new CompositeDisposable(mode);
        Counted healthy = new Counted();
        group.add(healthy);
        for (Throwable error : errors) {
            Counted failing = new Counted();
            failing.error = error;
            group.add(failing);
        }
        try {
            group.dispose();
        } catch (RuntimeException thrown) {
            // healthy was added first and is still disposed once, so a failure does not stop the
            // other items.
            assertEquals(1, healthy.count);
            return thrown;
        }
        // Reached only when dispose() returned normally.
        fail("dispose threw nothing");
        return null;
    }

    @Test
    public void runnableRunsOnceHoweverOftenDisposed() {
        AtomicInteger runs = new AtomicInteger();
        RunnableDisposable disposable = new RunnableDisposable(runs::incrementAndGet);
        disposable.dispose();
        // The second dispose does not run the action again.
        disposable.dispose();
        assertEquals(1, runs.get());
        assertTrue(disposable.isDisposed());
    }

    @Test
    public void updateDisposesTheOldOneAndAfterDisposeTheNewOne() {
        RunnableDisposable holder = new RunnableDisposable();
        Counted first = new Counted(), second = new Counted(), late = new Counted();
        holder.update(first);
        holder.update(second);
        assertEquals(1, first.count);
        assertEquals(0, second.count);
        holder.dispose();
        assertEquals(1, second.count);
        assertTrue(holder.isDisposed());
        // Once the holder is disposed, update disposes the new item straight away instead of
        // keeping it.
        holder.update(late);
        assertEquals(1, late.count);
    }
}
