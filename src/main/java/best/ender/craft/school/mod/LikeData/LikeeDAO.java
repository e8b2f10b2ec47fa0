/*
 * Room data-access interface for the LikeeMods table: insert-or-replace, delete by key, and reads
 * of all rows or of the rows whose file matches, either at once or as LiveData.
 */
package best.ender.craft.school.mod.LikeData;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LikeeDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LikeSingleItem item);

    @Delete
    int delete(LikeSingleItem likeSingleItem);

    // Get the likes as a plain list
    @Query("SELECT * FROM likeeMods")
    List<LikeSingleItem> asyncGetAllMods();

    // Get the likes as an observable list
    @Query("SELECT * FROM likeeMods")
    LiveData<List<LikeSingleItem>> getAllMods();

    /**
     * SQLite LIKE ignores ASCII case and treats % and _ as wildcards.
     */
    @Query("SELECT * FROM likeeMods WHERE file LIKE :filename")
    LiveData<List<LikeSingleItem>> getDetailLikeeMod(String filename);
}
