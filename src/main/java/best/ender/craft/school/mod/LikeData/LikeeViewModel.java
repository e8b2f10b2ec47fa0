/*
 * Gives the UI access to favorite items stored in LikeeDatabase through its DAO. The full-list
 * LiveData is fetched once in the constructor and shared by every caller of getAllMods. Per-file
 * lookups create a new query each call. Inserts and deletes are handed to AsyncTask subclasses so
 * that each write runs on a background thread.
 */
package best.ender.craft.school.mod.LikeData;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class LikeeViewModel extends AndroidViewModel {

    private LikeeDatabase likeeDatabase;

    private LikeeDAO likeeDAO;

    private LiveData<List<LikeSingleItem>> allLikeeItems;

    public LikeeViewModel(Application application) {
        super(application);
        likeeDatabase = LikeeDatabase.getLikeeDatabase(application);
        likeeDAO = likeeDatabase.likeeDAO();
        allLikeeItems = likeeDAO.getAllMods();
    }

    public LiveData<List<LikeSingleItem>> getAllMods() { return allLikeeItems;}

    public LiveData<List<LikeSingleItem>> getDetailLikeeMod(String modFile){
        return likeeDAO.getDetailLikeeMod(modFile);
    }

    /**
     * Returns a plain list straight from the DAO on the calling thread, with no LiveData wrapping.
     */
    public List<LikeSingleItem> getAsyncAllMods (){
        return likeeDAO.asyncGetAllMods();
    }

    public void insert(LikeSingleItem likeeItem) {
        // A new task is built per call because an AsyncTask instance can execute only once.
        new InsertAsyncTask(likeeDAO).execute(likeeItem);
    }

    public void delete(LikeSingleItem likeeItem) {
       new DeleteAsyncTask(likeeDAO).execute(likeeItem);
    }

    //base task that holds the DAO for database writes off the main thread
    private class OperationsAsyncTask extends AsyncTask<LikeSingleItem, Void, Void> {

        LikeeDAO likeAsyncDAO;

        OperationsAsyncTask(LikeeDAO likeAsyncDAO) {
            this.likeAsyncDAO = likeAsyncDAO;
        }
        @Override
        protected Void doInBackground(LikeSingleItem... likeSingleItems) {
            return null;
        }
    }

    private class InsertAsyncTask extends OperationsAsyncTask {

        InsertAsyncTask(LikeeDAO likeAsyncDAO) {
            super(likeAsyncDAO);
        }

        @Override
        protected Void doInBackground(LikeSingleItem... likeSingleItems) {
            // Only the first element is written; insert always passes exactly one item, so nothing
            // is dropped.
            likeAsyncDAO.insert(likeSingleItems[0]);
            return null;
        }
    }

    private class DeleteAsyncTask extends OperationsAsyncTask{

        DeleteAsyncTask(LikeeDAO likeAsyncDAO) {
            super(likeAsyncDAO);
        }

        @Override
        protected Void doInBackground(LikeSingleItem... likeSingleItems) {
            // As with insert, delete passes one item, so index 0 is the whole request.
            likeAsyncDAO.delete(likeSingleItems[0]);
            return null;
        }
    }

}
