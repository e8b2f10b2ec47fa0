package best.ender.craft.school.mod;

import static best.ender.craft.school.mod.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaemonicTest {

    @Test
    public void splashShowsThreeDotsThenStartsTheChooser() {
        Daemonic daemonic = Robolectric.buildActivity(Daemonic.class).setup().get();

        waitFor(daemonic::isFinishing);

        assertEquals("...", ((TextView) daemonic.findViewById(R.id.loading_dots)).getText().toString());
        Intent started = shadowOf(daemonic).getNextStartedActivity();
        assertEquals(GeneralLikeChooser.class.getName(), started.getComponent().getClassName());
    }
}
