/*
 * Checks the launch flow: LaunchActivity starts BeginActivity and finishes, the begin button opens
 * ListActivity, and the privacy-policy view opens a browsable view intent for the policy page.
 * launch is shared by all three tests: it asserts the first step and builds BeginActivity from the
 * captured intent, because Robolectric records started activities instead of running them.
 */
package selrovik.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BeginActivity launch() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent begin = shadowOf(launch).getNextStartedActivity();
        assertEquals(BeginActivity.class.getName(), begin.getComponent().getClassName());
        // isFinishing is true once finish() has been called during setup.
        assertTrue(launch.isFinishing());
        return Robolectric.buildActivity(BeginActivity.class, begin).setup().get();
    }

    @Test
    public void launcherOpensTheStartScreenAndFinishes() {
        // All the checks for this case are inside launch().
        launch();
    }

    @Test
    public void beginButtonOpensTheList() {
        BeginActivity begin = launch();
        begin.findViewById(R.id.button_begin).performClick();
        assertEquals(ListActivity.class.getName(), shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOpensItsPageInABrowser() {
        BeginActivity begin = launch();
        begin.findViewById(R.id.privacy_policy).performClick();
        Intent intent = shadowOf(begin).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // CATEGORY_BROWSABLE marks the intent as safe to open from a browser-style link.
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://docs.example/privacy-policy", intent.getDataString());
    }
}
