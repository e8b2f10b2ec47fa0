/*
 * Checks the splash activity Daemonic. It must end showing three dots and start
 * GeneralLikeChooser. When one splash screen is left with back and another is recreated during the
 * wait, only one chooser start may be recorded on the surviving instance.
 */
package best.ender.craft.school.mod;

import static android.os.Looper.getMainLooper;
import static best.ender.craft.school.mod.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DaemonicTest {

    @Test
    public void splashShowsThreeDotsThenStartsTheChooser() {
        Daemonic daemonic = Robolectric.buildActivity(Daemonic.class).setup().get();

        // Polling until the activity is finishing lets the splash thread's steps run, so the dots
        // are checked after the last one.
        waitFor(daemonic::isFinishing);

        assertEquals("...", ((TextView) daemonic.findViewById(R.id.loading_dots)).getText().toString());
        Intent started = shadowOf(daemonic).getNextStartedActivity();
        assertEquals(GeneralLikeChooser.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashEarlyOpensOneChooserAtMost() throws Exception {
        ActivityController<Daemonic> left = held();
        // Back is pressed and the screen torn down while its splash thread is still held.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ActivityController<Daemonic> rotated = held();
        rotated.recreate();

        waitFor(rotated.get()::isFinishing);
        Thread.sleep(200); // the other splash threads post their last step by now
        // Runs whatever those threads posted, so a second chooser start, if there is one, reaches
        // the checks below.
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(rotated.get()).getNextStartedActivity();
        assertEquals(GeneralLikeChooser.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(rotated.get()).getNextStartedActivity());
    }

    // Robolectric's SystemClock.sleep locks this class: holding it keeps the splash thread at its
    // first step while the screen starts, as three seconds would on a device.
    private static ActivityController<Daemonic> held() {
        synchronized (ShadowPausedSystemClock.class) {
            return Robolectric.buildActivity(Daemonic.class).setup();
        }
    }
}
