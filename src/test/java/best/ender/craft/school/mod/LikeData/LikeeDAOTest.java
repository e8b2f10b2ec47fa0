/*
 * Checks LikeeDAO directly on an emptied store. Inserts with the same file replace the earlier
 * row, delete returns how many rows went, and the detail query matches a file name whatever its
 * letter case. The observe helper turns a LiveData result into a list once Room delivers it.
 */
package best.ender.craft.school.mod.LikeData;

import static best.ender.craft.school.mod.AppTestSupport.emptyLikes;
import static best.ender.craft.school.mod.AppTestSupport.onWorker;
import static best.ender.craft.school.mod.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LikeeDAOTest {

    private LikeeDAO likeeDAO;

    @Before
    public void emptyStore() throws Exception {
        likeeDAO = emptyLikes();
    }

    @Test
    public void sameFileReplacesAndDeleteCountsRows() throws Exception {
        LikeSingleItem castle = new LikeSingleItem("castle.png", "castle_pack.zip", "Castle Pack", "Walls", true);
        onWorker(() -> {
            likeeDAO.insert(castle);
            // Same image and file but a different title and flag; afterwards one row holds the
            // second values, which shows this insert replaced the first.
            likeeDAO.insert(new LikeSingleItem("castle.png", "castle_pack.zip", "Castle Pack 2", "Towers", false));
            return null;
        });
        List<LikeSingleItem> mods = onWorker(likeeDAO::asyncGetAllMods);
        assertEquals(1, mods.size());
        assertEquals("Castle Pack 2", mods.get(0).getTitle());
        assertFalse(mods.get(0).getFavorite());

        // delete matches the stored row even though its title and flag differ from castle's; the
        // second call finds nothing and returns 0.
        assertEquals(1, (int) onWorker(() -> likeeDAO.delete(castle)));
        assertEquals(0, (int) onWorker(() -> likeeDAO.delete(castle)));
    }

    @Test
    public void detailMatchesTheFileWhateverItsCase() throws Exception {
        onWorker(() -> {
            likeeDAO.insert(new LikeSingleItem("farm.png", "Farm_Tools.zip", "Farm Tools", "Hoes", true));
            return null;
        });
        List<LikeSingleItem> found = observe(likeeDAO.getDetailLikeeMod("farm_tools.ZIP"));
        assertEquals(1, found.size());
        assertTrue(found.get(0).getFavorite());
        assertEquals(0, observe(likeeDAO.getDetailLikeeMod("castle_pack.zip")).size());
    }

    private static List<LikeSingleItem> observe(LiveData<List<LikeSingleItem>> liveData) {
        List<LikeSingleItem> value = new ArrayList<>();
        // observeForever needs no lifecycle owner; addAll collects every list delivered, and the
        // wait polls until one has arrived.
        liveData.observeForever(value::addAll);
        waitFor(() -> liveData.getValue() != null);
        return value;
    }
}
