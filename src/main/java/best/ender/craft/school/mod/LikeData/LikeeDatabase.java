/*
 * Room database holding only the LikeeMods table, shared as one instance per process.
 */
package best.ender.craft.school.mod.LikeData;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {LikeSingleItem.class}, version = 1, exportSchema = false)
public abstract class LikeeDatabase extends RoomDatabase {

    public abstract LikeeDAO likeeDAO();

    // volatile makes a fully built instance visible to other threads once the lock is released.
    private static volatile LikeeDatabase likeeDatabase;

    public static LikeeDatabase getLikeeDatabase(Context context) {
        // locking synchronization resources, we put synchronization on a class object
        if (likeeDatabase == null) {
            synchronized (LikeeDatabase.class) {
                if (likeeDatabase == null) {
                    // Checked again inside the lock so two threads racing past the first null
                    // check build only one database; the application context keeps no activity
                    // alive.
                    likeeDatabase = Room.databaseBuilder(context.getApplicationContext(),
                            LikeeDatabase.class, "likee_database").build();
                }
            }
        }

        return likeeDatabase;
    }


}
