/*
 * Holds a group of disposables so they can be disposed together. add stores an item, delete takes
 * it out without disposing it, remove takes it out and disposes it, and dispose marks the
 * container disposed once and then disposes the stored items. The storage in resources depends on
 * mode: an OpenHashSet for mode 0, and a lazily created LinkedList for any other mode. Each change
 * runs under this object's monitor after a first unlocked check of the volatile disposed flag.
 * Once disposed, the container stays disposed, and an item added afterwards is disposed at once
 * instead of being stored.
 */
package app.disposable;

import errors.ExceptionHelper;
import errors.FatalErrors;
import exceptions.CompositeException;
import hashing.OpenHashSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Container of disposables. Mode 0 keeps them in an open-addressing hash set,
 * any other mode keeps them in a linked list.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
   /**
    * Written only inside synchronized blocks; it is volatile so the unlocked early checks can see
    * a true value without taking the lock.
    */
   public volatile boolean disposed;
   /**
    * Null until the first add, then an OpenHashSet in mode 0 or a List otherwise; reset to null on
    * disposal, so later deletes find nothing to remove.
    */
   public Object resources;
   public final int mode;

   public CompositeDisposable(int mode) {
      this.mode = mode;
   }

   /**
    * List-mode delete: it throws on a null item and returns false when the container is disposed
    * or the list is absent or lacks the item. Otherwise it removes the first equal entry without
    * disposing it.
    */
   private boolean deleteFromList(Disposable disposable) {
      if (disposable == null) {
         throw new NullPointerException("Disposable item is null");
      }
      if (disposed) {
         return false;
      }
      // The flag is checked again under the lock because dispose may have run between the unlocked
      // check and getting the monitor.
      synchronized (this) {
         if (disposed) {
            return false;
         }
         List<Disposable> list = (List<Disposable>) resources;
         if (list != null && list.remove(disposable)) {
            return true;
         }
         return false;
      }
   }

   /**
    * List-mode dispose: the flag and the list are swapped out under the lock, so only one caller
    * ever gets the list and a second call returns at once.
    */
   private void disposeAll() {
      if (disposed) {
         return;
      }
      List<Disposable> list;
      List<Throwable> errors;
      synchronized (this) {
         if (disposed) {
            return;
         }
         disposed = true;
         list = (List<Disposable>) resources;
         errors = null;
         resources = null;
      }
      // The loop runs after the lock is released, so item dispose calls run without holding this
      // object's monitor.
      if (list != null) {
         // Every item is disposed even when an earlier one throws. Failures are thrown only after
         // the loop: a single one through ExceptionHelper.wrapOrThrow, several together in
         // CompositeException.
         for (Disposable disposable : list) {
            try {
               disposable.dispose();
            } catch (Throwable e) {
               FatalErrors.throwIfFatal(e);
               if (errors == null) {
                  errors = new ArrayList<>();
               }
               errors.add(e);
            }
         }
         if (errors != null) {
            if (errors.size() == 1) {
               throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
         }
      }
   }

   /**
    * In mode 0 the item goes into the hash set, which is created on first use, and true is
    * returned. If the container is already disposed, the item is disposed immediately and false is
    * returned, so nothing added late is left undisposed.
    */
   public final boolean add(Disposable disposable) {
      switch (mode) {
         case 0:
            if (!disposed) {
               synchronized (this) {
                  if (!disposed) {
                     OpenHashSet set = (OpenHashSet) resources;
                     if (set == null) {
                        set = new OpenHashSet();
                        resources = set;
                     }
                     set.add(disposable);
                     return true;
                  }
               }
            }
            disposable.dispose();
            return false;
         default:
            return addToList(disposable);
      }
   }

   /**
    * Removes the item without disposing it. Mode 0 does the hash-set lookup and deletion inline on
    * the set's keys array and mask instead of calling a set method.
    */
   public final boolean delete(Disposable disposable) {
      switch (mode) {
         case 0: {
            if (disposable == null) {
               throw new NullPointerException("Disposable item is null");
            }
            boolean removed = false;
            if (!disposed) {
               synchronized (this) {
                  if (!disposed) {
                     OpenHashSet set = (OpenHashSet) resources;
                     if (set != null) {
                        Object[] keys = set.keys;
                        int mask = set.mask;
                        // mix the hash, then probe linearly for the item
                        int hash = disposable.hashCode() * -1640531527;
                        // The product's high half is folded into the low bits before masking to a
                        // table index; for example hashCode 0 gives hash 0 and slot 0 for any
                        // mask.
                        int slot = (hash ^ hash >>> 16) & mask;
                        Object current = keys[slot];
                        boolean found = false;
                        if (current != null) {
                           if (current.equals(disposable)) {
                              found = true;
                           } else {
                              // Linear probing ends at the first empty slot, which closes the
                              // chain and means the item is absent.
                              while (true) {
                                 slot = slot + 1 & mask;
                                 current = keys[slot];
                                 if (current == null) {
                                    break;
                                 }
                                 if (current.equals(disposable)) {
                                    found = true;
                                    break;
                                 }
                              }
                           }
                        }
                        if (found) {
                           // size is lowered here to match the slot that is vacated below.
                           set.size--;
                           // move following entries of the probe chain into the freed slot
                           removeSlot:
                           while (true) {
                              int next = slot + 1;
                              while (true) {
                                 next &= mask;
                                 Object entry = keys[next];
                                 if (entry == null) {
                                    // A null ends the chain, so the last vacated slot is cleared.
                                    // Without the shifting, entries past the hole would become
                                    // unreachable, because lookups stop at null.
                                    keys[slot] = null;
                                    break removeSlot;
                                 }
                                 int entryHash = entry.hashCode() * -1640531527;
                                 int home = (entryHash ^ entryHash >>> 16) & mask;
                                 // An entry moves back only if its home slot is not cyclically
                                 // inside (slot, next]. With mask 7 and freed slot 2, an entry at
                                 // 3 with home 2 passes (2<=3, 2>=2), moves to 2, and slot becomes
                                 // 3; an entry at 3 with home 3 stays. In the wrapped case slot 6,
                                 // next 0, home 5 gives 6>=5 and 5>0, so the entry moves.
                                 if (slot <= next ? slot >= home || home > next : slot >= home && home > next) {
                                    keys[slot] = entry;
                                    slot = next;
                                    break;
                                 }
                                 next++;
                              }
                           }
                           removed = true;
                        }
                     }
                  }
               }
            }
            return removed;
         }
         default:
            return deleteFromList(disposable);
      }
   }

   /**
    * Both modes report the same volatile flag.
    */
   public final boolean isDisposed() {
      switch (mode) {
         case 0:
            return disposed;
         default:
            return disposed;
      }
   }

   @Override
   public final void dispose() {
      switch (mode) {
         case 0:
            if (!disposed) {
               OpenHashSet set;
               List<Throwable> errors;
               synchronized (this) {
                  if (disposed) {
                     return;
                  }
                  disposed = true;
                  set = (OpenHashSet) resources;
                  errors = null;
                  resources = null;
               }
               if (set != null) {
                  // Iterates the raw keys array; empty slots are null and fail the instanceof
                  // test, so only stored items are disposed.
                  for (Object o : set.keys) {
                     if (o instanceof Disposable) {
                        try {
                           ((Disposable) o).dispose();
                        } catch (Throwable e) {
                           FatalErrors.throwIfFatal(e);
                           if (errors == null) {
                              errors = new ArrayList<>();
                           }
                           errors.add(e);
                        }
                     }
                  }
                  // Same error handling as the list path: a single failure goes through
                  // wrapOrThrow, and several are grouped into a CompositeException.
                  if (errors != null) {
                     if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow(errors.get(0));
                     }
                     throw new CompositeException(errors);
                  }
               }
            }
            return;
         default:
            disposeAll();
            return;
      }
   }

   /**
    * Disposes the item only when delete actually found it, so an absent or already removed item is
    * left alone and false is returned. A null item makes delete throw.
    */
   public final boolean remove(Disposable disposable) {
      boolean removed = false;
      switch (mode) {
         case 0:
            if (delete(disposable)) {
               disposable.dispose();
               removed = true;
            }
            return removed;
         default:
            if (delete(disposable)) {
               disposable.dispose();
               removed = true;
            }
            return removed;
      }
   }

   /**
    * List-mode add: the LinkedList is created on first use, and a duplicate is appended as a
    * separate entry. After disposal the item is disposed and false is returned.
    */
   private boolean addToList(Disposable disposable) {
      if (!disposed) {
         synchronized (this) {
            if (!disposed) {
               List<Disposable> list = (List<Disposable>) resources;
               if (list == null) {
                  list = new LinkedList<>();
                  resources = list;
               }
               list.add(disposable);
               return true;
            }
         }
      }
      disposable.dispose();
      return false;
   }
}
