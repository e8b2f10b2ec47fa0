/*
 * Follows the real launch path. The splash runs until it finishes, and its recorded intent then
 * starts the chooser. Once the first query has filled the full list, the chooser's two lists are
 * printed row by row.
 */
package best.ender.craft.school.mod;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher would, with Robolectric standing in for the device, and prints
 * what each screen shows. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Daemonic splash = Robolectric.buildActivity(Daemonic.class).setup().get();
        AppTestSupport.waitFor(splash::isFinishing);
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.loading_dots)).getText());

        GeneralLikeChooser chooser = Robolectric.buildActivity(GeneralLikeChooser.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The liked list is printed without a wait of its own, since the same observer delivery
        // fills both lists.
        AppTestSupport.waitFor(() -> ((RecyclerView) chooser.findViewById(R.id.likee_mods_list)).getAdapter().getItemCount() > 0);
        print("Mods", chooser.findViewById(R.id.likee_mods_list));
        print("Liked", chooser.findViewById(R.id.liked_mods_list));
    }

    private static void print(String name, RecyclerView list) {
        System.out.println(name + ": " + list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row scrolls each position into view, because only rows that are laid out have
            // holders.
            TextView title = AppTestSupport.row(list, i).findViewById(R.id.likee_detail_mod_title);
            System.out.println("  " + title.getText());
        }
    }
}
