/*
 * Gives the Robolectric tests polling, row lookup, off-main-thread execution and a fresh like
 * store. waitFor is the shared wait loop that the other helpers and the tests build on, and
 * onWorker runs one task on a throwaway thread and blocks until it returns.
 */
package best.ender.craft.school.mod;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import best.ender.craft.school.mod.LikeData.LikeeDAO;
import best.ender.craft.school.mod.LikeData.LikeeDatabase;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Waits for the app's background work (splash thread, AsyncTasks, Room) while the main looper runs.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of 20 ms of looper time plus 10 ms of real sleep, so about 5 s of
        // real time pass before it fails. The looper advances before each check, so posted
        // callbacks have already run.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    // Scrolls the row into view, as a person would, and waits until it is laid out.
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Room refuses queries on the main thread, which is the test's thread.
    public static <T> T onWorker(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // get() rethrows a failure inside work wrapped in ExecutionException, which the throws
            // clause passes on; shutdown in finally ends the thread either way.
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    // The database instance lives on between the tests of one sandbox: each test starts empty.
    public static LikeeDAO emptyLikes() throws Exception {
        LikeeDatabase database = LikeeDatabase.getLikeeDatabase(RuntimeEnvironment.getApplication());
        onWorker(() -> {
            database.clearAllTables();
            return null;
        });
        return database.likeeDAO();
    }
}
