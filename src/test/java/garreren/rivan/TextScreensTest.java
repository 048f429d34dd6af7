package garreren.rivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    @Test
    public void peshakiShowsItsTexts() {
        peshaki activity = Robolectric.buildActivity(peshaki.class).setup().get();
        assertEquals("Introduction text 1", activity.titleText1.getText().toString());
        assertTrue(activity.getActionBar() != null);
    }
}
