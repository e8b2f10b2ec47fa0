/*
 * Drives GeneralLikeChooser through Robolectric against an emptied Room store. It checks the full
 * list against the resource arrays. It checks liking and unliking from the full list, the liked
 * list and the detail fragment, both on screen and in the stored rows. It checks that a like
 * survives recreation. Every check after a tap waits first, because the store writes and LiveData
 * updates happen off the test's thread.
 */
package best.ender.craft.school.mod;

import static best.ender.craft.school.mod.AppTestSupport.emptyLikes;
import static best.ender.craft.school.mod.AppTestSupport.onWorker;
import static best.ender.craft.school.mod.AppTestSupport.row;
import static best.ender.craft.school.mod.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import best.ender.craft.school.mod.LikeData.LikeSingleItem;
import best.ender.craft.school.mod.LikeData.LikeeDAO;
import best.ender.craft.school.mod.LikeFrags.LikeeDet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeneralLikeChooserTest {

    private LikeeDAO likeeDAO;
    private ActivityController<GeneralLikeChooser> controller;

    @Before
    public void startOnANewInstall() throws Exception {
        // The store is emptied before the activity starts, so its first LiveData value is an empty
        // list and no like carries over from an earlier test.
        likeeDAO = emptyLikes();
        controller = Robolectric.buildActivity(GeneralLikeChooser.class).setup();
        // The full list is filled only from the observer, so three rows mean the first query has
        // returned; the tests expect the arrays to hold three mods.
        waitFor(() -> list(R.id.likee_mods_list).getAdapter().getItemCount() == 3);
    }

    @Test
    public void showsTheModsAndAnEmptyLikedList() {
        String[] titles = controller.get().getResources().getStringArray(R.array.mod_titles);
        String[] descriptions = controller.get().getResources().getStringArray(R.array.mod_descriptions);
        for (int i = 0; i < titles.length; i++) {
            View row = row(list(R.id.likee_mods_list), i);
            assertEquals(titles[i], text(row, R.id.likee_detail_mod_title));
            assertEquals(descriptions[i], text(row, R.id.likee_detail_mod_description));
        }
        assertEquals(0, list(R.id.liked_mods_list).getAdapter().getItemCount());
    }

    @Test
    public void fingerInTheModsListLikesAndUnlikesAMod() throws Exception {
        // The drawable's ConstantState stands for the icon shown; comparing it before and after a
        // tap tells whether the row is drawn as liked.
        Drawable.ConstantState notLiked = finger(row(list(R.id.likee_mods_list), 1));
        row(list(R.id.likee_mods_list), 1).findViewById(R.id.fav_detail_likee_finger).performClick();
        waitFor(() -> list(R.id.liked_mods_list).getAdapter().getItemCount() == 1);
        // Row 1 of the arrays is expected to be Farm Tools, whose file farm_tools.zip is checked
        // below.
        assertEquals("Farm Tools", text(row(list(R.id.liked_mods_list), 0), R.id.likee_detail_mod_title));

        // Recreation builds a new activity and new adapters, so the row states below come from the
        // store.
        controller.recreate();
        waitFor(() -> list(R.id.liked_mods_list).getAdapter().getItemCount() == 1);
        assertEquals(List.of("farm_tools.zip"), likedFiles());
        View likedRow = row(list(R.id.likee_mods_list), 1);
        // Reference inequality only: the liked row shows a different drawable state than it did
        // before.
        assertTrue(finger(likedRow) != notLiked);

        likedRow.findViewById(R.id.fav_detail_likee_finger).performClick();
        waitFor(() -> list(R.id.liked_mods_list).getAdapter().getItemCount() == 0);
        assertEquals(List.of(), likedFiles());
    }

    @Test
    public void fingerInTheLikedListUnlikesAMod() throws Exception {
        Drawable.ConstantState notLiked = finger(row(list(R.id.likee_mods_list), 0));
        row(list(R.id.likee_mods_list), 0).findViewById(R.id.fav_detail_likee_finger).performClick();
        waitFor(() -> list(R.id.liked_mods_list).getAdapter().getItemCount() == 1);

        row(list(R.id.liked_mods_list), 0).findViewById(R.id.fav_detail_likee_finger).performClick();
        waitFor(() -> list(R.id.liked_mods_list).getAdapter().getItemCount() == 0);
        assertEquals(List.of(), likedFiles());
        // After unliking from the liked list, the full list must be drawn with the very same
        // not-liked icon state again.
        assertSame(notLiked, finger(row(list(R.id.likee_mods_list), 0)));
    }

    @Test
    public void tappingAModOpensItsDetailWhereItCanBeLiked() {
        // Tapping the row itself, not its like icon, is what opens LikeeDet in like_frags_chooser.
        row(list(R.id.likee_mods_list), 1).performClick();
        waitFor(() -> detail() != null && detail().getView() != null);
        View detailRow = row((RecyclerView) detail().getView(), 0);
        assertEquals("Farm Tools", text(detailRow, R.id.likee_detail_mod_title));
        assertEquals(controller.get().getResources().getStringArray(R.array.mod_descriptions)[1],
                text(detailRow, R.id.likee_detail_mod_description));

        detailRow.findViewById(R.id.fav_detail_likee_finger).performClick();
        waitFor(() -> list(R.id.liked_mods_list).getAdapter().getItemCount() == 1);
        assertEquals("Farm Tools", text(row(list(R.id.liked_mods_list), 0), R.id.likee_detail_mod_title));

        // Back pops the fragment, and the full list must be visible again.
        controller.get().onBackPressed();
        waitFor(() -> detail() == null);
        assertTrue(list(R.id.likee_mods_list).isShown());
    }

    private Fragment detail() {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentById(R.id.like_frags_chooser);
        // Fails at once if anything but LikeeDet sits in the container, so callers can treat null
        // as closed.
        assertTrue(fragment == null || fragment instanceof LikeeDet);
        return fragment;
    }

    private RecyclerView list(int id) {
        return controller.get().findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Drawable.ConstantState finger(View row) {
        return ((ImageView) row.findViewById(R.id.fav_detail_likee_finger)).getDrawable().getConstantState();
    }

    private List<String> likedFiles() throws Exception {
        List<String> files = new ArrayList<>();
        // Read on a worker because the DAO call is a Room query; the order is whatever
        // asyncGetAllMods returns.
        for (LikeSingleItem item : onWorker(likeeDAO::asyncGetAllMods)) {
            files.add(item.getModFile());
        }
        return files;
    }
}
