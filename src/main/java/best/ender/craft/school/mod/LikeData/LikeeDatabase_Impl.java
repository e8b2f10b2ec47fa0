/*
 * Builds the SQLite open helper for a Room database with one table, LikeeMods, keyed by its file
 * column, and hands out a single lazily created DAO. The open helper's delegate creates the table
 * and a master table that holds an identity hash. On a destructive reset it drops the table, and
 * after a migration it checks that the live table matches the expected columns. On open it stores
 * the database and starts invalidation tracking before running registered callbacks.
 * clearAllTables empties the table inside a transaction, then checkpoints and compacts the file.
 */
package best.ender.craft.school.mod.LikeData;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class LikeeDatabase_Impl extends LikeeDatabase {
  /**
   * volatile so that a DAO written inside the synchronized block of likeeDAO is visible to threads
   * that read it through the unlocked fast path.
   */
  private volatile LikeeDAO _likeeDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; the two strings passed after the delegate
    // are the identity hashes RoomOpenHelper compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LikeeMods` (`file` TEXT NOT NULL, `crypt` TEXT NOT NULL, `title_name` TEXT NOT NULL, `description` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`file`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps it a single row if table
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"83708c3ef203b104b743c629878397fd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LikeeMods`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is recorded and invalidation tracking started before user callbacks run, so
        // LikeeMods observers are already wired up by then.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema: every column NOT NULL, file the only primary-key column (position 1,
        // while 0 means not in the key), with no foreign keys or indices. Any difference from what
        // TableInfo.read finds, for example a migration that leaves is_favorite nullable, throws
        // IllegalStateException with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsLikeeMods = new HashMap<String, TableInfo.Column>(5);
        _columnsLikeeMods.put("file", new TableInfo.Column("file", "TEXT", true, 1));
        _columnsLikeeMods.put("crypt", new TableInfo.Column("crypt", "TEXT", true, 0));
        _columnsLikeeMods.put("title_name", new TableInfo.Column("title_name", "TEXT", true, 0));
        _columnsLikeeMods.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsLikeeMods.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikeeMods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikeeMods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikeeMods = new TableInfo("LikeeMods", _columnsLikeeMods, _foreignKeysLikeeMods, _indicesLikeeMods);
        final TableInfo _existingLikeeMods = TableInfo.read(_db, "LikeeMods");
        if (! _infoLikeeMods.equals(_existingLikeeMods)) {
          throw new IllegalStateException("Migration didn't properly handle LikeeMods(best.ender.craft.school.mod.LikeData.LikeSingleItem).\n"
                  + " Expected:\n" + _infoLikeeMods + "\n"
                  + " Found:\n" + _existingLikeeMods);
        }
      }
    }, "83708c3ef203b104b743c629878397fd", "4ec3cd605925271f38d0d2ae43b13fa0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only LikeeMods is tracked, so LiveData queries on it are refreshed after writes to that
    // table.
    return new InvalidationTracker(this, "LikeeMods");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LikeeMods`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so that the write-ahead log is folded into
      // the main file. VACUUM then shrinks the file, but only when no outer transaction is still
      // open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LikeeDAO likeeDAO() {
    // Double-checked locking: the outer null check skips the lock once the DAO exists, and the
    // inner one stops two racing threads from each creating one.
    if (_likeeDAO != null) {
      return _likeeDAO;
    } else {
      synchronized(this) {
        if(_likeeDAO == null) {
          _likeeDAO = new LikeeDAO_Impl(this);
        }
        return _likeeDAO;
      }
    }
  }
}
