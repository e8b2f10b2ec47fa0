/*
 * Implements LikeeDAO against a RoomDatabase, with the SQL spelled out in each method. Writes go
 * through an insertion adapter and a deletion adapter, both built once in the constructor, and
 * each write runs inside a transaction. Reads turn every cursor row into a LikeSingleItem by
 * column name, mapping the integer is_favorite column to a Boolean. The LiveData reads run their
 * query on the database's query executor and rerun it whenever the LikeeMods table is reported
 * changed.
 */
package best.ender.craft.school.mod.LikeData;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LikeeDAO_Impl implements LikeeDAO {
  private final RoomDatabase __db;

  /**
   * Built once and reused; each adapter compiles its SQL from createQuery and binds an entity's
   * fields on every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLikeSingleItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLikeSingleItem;

  public LikeeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikeSingleItem = new EntityInsertionAdapter<LikeSingleItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes below: 1 file, 2 crypt, 3 title_name, 4
        // description, 5 is_favorite.
        return "INSERT OR REPLACE INTO `LikeeMods`(`file`,`crypt`,`title_name`,`description`,`is_favorite`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikeSingleItem value) {
        // Each null string binds SQL NULL instead, since bindString does not accept null.
        if (value.getModFile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModFile());
        }
        if (value.getImageFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageFileName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final Integer _tmp;
        // The Boolean becomes 1 for true, 0 for false and NULL for null; e.g. Boolean.TRUE binds
        // the long 1.
        if (value.getFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfLikeSingleItem = new EntityDeletionOrUpdateAdapter<LikeSingleItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the primary key only, so the item's other fields don't affect which
        // row is removed.
        return "DELETE FROM `LikeeMods` WHERE `file` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikeSingleItem value) {
        if (value.getModFile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModFile());
        }
      }
    };
  }

  @Override
  public void insert(LikeSingleItem item) {
    // The transaction makes the insert all-or-nothing; endTransaction in finally rolls back if
    // setTransactionSuccessful was not reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLikeSingleItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(LikeSingleItem likeSingleItem) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when a row with that file exists, 0
      // otherwise.
      _total +=__deletionAdapterOfLikeSingleItem.handle(likeSingleItem);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction, which commits because the success flag was
      // set.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LikeSingleItem> asyncGetAllMods() {
    final String _sql = "SELECT * FROM likeeMods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfModFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("crypt");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
      // getCount sizes the list up front to the number of rows.
      final List<LikeSingleItem> _result = new ArrayList<LikeSingleItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LikeSingleItem _item;
        _item = new LikeSingleItem();
        final String _tmpModFile;
        _tmpModFile = _cursor.getString(_cursorIndexOfModFile);
        _item.setModFile(_tmpModFile);
        final String _tmpImageFileName;
        _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
        _item.setImageFileName(_tmpImageFileName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Boolean _tmpFavorite;
        final Integer _tmp;
        // isNull is checked first because getInt would read a NULL as 0, losing the difference
        // between null and false.
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp == null ? null : _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, exceptions included.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LikeSingleItem>> getAllMods() {
    final String _sql = "SELECT * FROM likeeMods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor when the LiveData becomes active, and
    // again after each invalidate().
    return new ComputableLiveData<List<LikeSingleItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LikeSingleItem> compute() {
        // The observer is created on the first compute only, so later recomputes register no
        // duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("likeeMods") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // A weak registration lets the tracker drop the observer once this LiveData is no longer
          // referenced.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement is reused on every recompute, so it is not released here.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfModFile = _cursor.getColumnIndexOrThrow("file");
          final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("crypt");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
          final List<LikeSingleItem> _result = new ArrayList<LikeSingleItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikeSingleItem _item;
            _item = new LikeSingleItem();
            final String _tmpModFile;
            _tmpModFile = _cursor.getString(_cursorIndexOfModFile);
            _item.setModFile(_tmpModFile);
            final String _tmpImageFileName;
            _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
            _item.setImageFileName(_tmpImageFileName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            _item.setFavorite(_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this object is garbage-collected, since any later
        // invalidation reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<LikeSingleItem>> getDetailLikeeMod(String filename) {
    final String _sql = "SELECT * FROM likeeMods WHERE file LIKE ?";
    // One argument slot; index 1 is the single ? in the LIKE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filename binds NULL, and file LIKE NULL matches no row, giving an empty list.
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    return new ComputableLiveData<List<LikeSingleItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LikeSingleItem> compute() {
        // Same observer setup as getAllMods: any change to LikeeMods recomputes this filtered list
        // too.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("likeeMods") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfModFile = _cursor.getColumnIndexOrThrow("file");
          final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("crypt");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
          final List<LikeSingleItem> _result = new ArrayList<LikeSingleItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikeSingleItem _item;
            _item = new LikeSingleItem();
            final String _tmpModFile;
            _tmpModFile = _cursor.getString(_cursorIndexOfModFile);
            _item.setModFile(_tmpModFile);
            final String _tmpImageFileName;
            _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
            _item.setImageFileName(_tmpImageFileName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            _item.setFavorite(_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at garbage collection for the same reason as in getAllMods.
        _statement.release();
      }
    }.getLiveData();
  }
}
