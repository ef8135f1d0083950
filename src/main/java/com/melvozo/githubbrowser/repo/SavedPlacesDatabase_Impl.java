/*
 * Provides the Room database implementation for a single table, SavedPlaceTable, at schema version
 * 3. createOpenHelper wraps a delegate that creates, drops and validates that table in a
 * RoomOpenHelper, then hands the result to the factory from the configuration. When the database
 * opens, the delegate stores it, starts the invalidation tracker for SavedPlaceTable and then runs
 * any registered callbacks. placeDao lazily builds one shared PlaceDAO per database instance, and
 * clearAllTables empties the table and compacts the file.
 */
package com.melvozo.githubbrowser.repo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelmerex.consumer.data.PlaceDAO;
import com.pelmerex.consumer.data.PlaceDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class SavedPlacesDatabase_Impl extends SavedPlacesDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in placeDao sees a fully constructed
   * DAO published by another thread.
   */
  private volatile PlaceDAO _placeDAO;

  @Override
  public PlaceDAO placeDao() {
    if (_placeDAO != null) {
      return _placeDAO;
    } else {
      // Double-checked locking: the second null test inside the lock ensures two racing threads
      // create only one PlaceDAO_Impl.
      synchronized(this) {
        if(_placeDAO == null) {
          _placeDAO = new PlaceDAO_Impl(this);
        }
        return _placeDAO;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The delete, checkpoint and VACUUM below all block, so this guards against running them on
    // the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The database's own begin/end transaction calls are used, so the delete commits only if
      // setTransactionSuccessful is reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SavedPlaceTable`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the DELETE throws, so the transaction is always closed before the checkpoint
      // and VACUUM.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged pages into the main file; the cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only SavedPlaceTable is observed, so change notifications fire only for writes to that
    // table.
    return new InvalidationTracker(this, "SavedPlaceTable");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. The two strings after the delegate are the identity hashes that
    // RoomOpenHelper checks against room_master_table when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column set must match validateMigration exactly. Besides the autoincrement id,
        // status is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedPlaceTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeName` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `state` TEXT, `pin` TEXT, `country` TEXT, `addressName` TEXT, `status` INTEGER NOT NULL, `placeID` TEXT, `coordinates` TEXT, `fullTextAddress` TEXT, `latitude` TEXT, `longitude` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash given to RoomOpenHelper in a fixed row, so later opens can
        // detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"742a249577c6b3887275f9b651e7005f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the app table; createAllTables rebuilds it when the helper falls back to
        // recreating the schema.
        _db.execSQL("DROP TABLE IF EXISTS `SavedPlaceTable`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added, so it is checked before looping.
        if (SavedPlacesDatabase_Impl.this.mCallbacks != null) {
          int _size = SavedPlacesDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SavedPlacesDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before tracker setup and callbacks so that both see an open
        // database.
        SavedPlacesDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (SavedPlacesDatabase_Impl.this.mCallbacks != null) {
          int _size = SavedPlacesDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SavedPlacesDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 15 equals the column count. Each Column holds the name, the type, a not-null
        // flag and the primary-key position (1 for id, 0 for the rest).
        final HashMap<String, TableInfo.Column> _columnsSavedPlaceTable = new HashMap<String, TableInfo.Column>(15);
        _columnsSavedPlaceTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSavedPlaceTable.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("pin", new TableInfo.Column("pin", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("addressName", new TableInfo.Column("addressName", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSavedPlaceTable.put("placeID", new TableInfo.Column("placeID", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("fullTextAddress", new TableInfo.Column("fullTextAddress", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsSavedPlaceTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedPlaceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedPlaceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedPlaceTable = new TableInfo("SavedPlaceTable", _columnsSavedPlaceTable, _foreignKeysSavedPlaceTable, _indicesSavedPlaceTable);
        // Reads the real schema from disk; any difference in columns, types, nullability, keys or
        // indices fails with both shapes in the message.
        final TableInfo _existingSavedPlaceTable = TableInfo.read(_db, "SavedPlaceTable");
        if (!_infoSavedPlaceTable.equals(_existingSavedPlaceTable)) {
          throw new IllegalStateException("Migration didn't properly handle SavedPlaceTable(com.pelmerex.consumer.data.ApiCompatibleAddress).\n"
                  + " Expected:\n" + _infoSavedPlaceTable + "\n"
                  + " Found:\n" + _existingSavedPlaceTable);
        }
      }
    }, "742a249577c6b3887275f9b651e7005f", "084e80947c78b065f1377ee8097c895a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper returned here is what getOpenHelper supplies to clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
