/*
 * Implements PlaceDAO over Room for SavedPlaceTable. Single and list writes run their adapter
 * inside a transaction that commits only if the call returns, and the two bulk deletes run a
 * shared prepared statement the same way. Every read goes through __query, which builds one
 * ApiCompatibleAddress per cursor row. Insert and update bind columns through the same __bind, so
 * both must follow its column order.
 */
package com.pelmerex.consumer.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDAO_Impl implements PlaceDAO {
  private final RoomDatabase __db;

  // INSERT OR REPLACE, so a row with the same id is overwritten rather than rejected.
  private final EntityInsertionAdapter<ApiCompatibleAddress> __insertionAdapterOfApiCompatibleAddress;

  // Deletes by id alone; the other fields of the passed address are ignored.
  private final EntityDeletionOrUpdateAdapter<ApiCompatibleAddress> __deletionAdapterOfApiCompatibleAddress;

  private final EntityDeletionOrUpdateAdapter<ApiCompatibleAddress> __updateAdapterOfApiCompatibleAddress;

  // Shared statements are compiled once and borrowed for each call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadySyncData;

  public PlaceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApiCompatibleAddress = new EntityInsertionAdapter<ApiCompatibleAddress>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks a new id: inserting an address with
        // id 0 adds a row, while one with id 7 replaces row 7 or creates it.
        return "INSERT OR REPLACE INTO `SavedPlaceTable` (`id`,`placeName`,`addressLine1`,`addressLine2`,`city`,`state`,`pin`,`country`,`addressName`,`status`,`placeID`,`coordinates`,`fullTextAddress`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ApiCompatibleAddress value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfApiCompatibleAddress = new EntityDeletionOrUpdateAdapter<ApiCompatibleAddress>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SavedPlaceTable` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ApiCompatibleAddress value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfApiCompatibleAddress = new EntityDeletionOrUpdateAdapter<ApiCompatibleAddress>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten, id included, and the WHERE id is bound last, at position 16,
        // to the same id, so the row keeps its key; OR ABORT makes a constraint failure abort this
        // statement.
        return "UPDATE OR ABORT `SavedPlaceTable` SET `id` = ?,`placeName` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`state` = ?,`pin` = ?,`country` = ?,`addressName` = ?,`status` = ?,`placeID` = ?,`coordinates` = ?,`fullTextAddress` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ApiCompatibleAddress value) {
        __bind(stmt, value);
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SavedPlaceTable";
      }
    };
    this.__preparedStmtOfDeleteAllReadySyncData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SavedPlaceTable WHERE status = 1";
      }
    };
  }

  // Binds positions 1 to 15 in the column order of the INSERT and UPDATE texts; status becomes 1
  // or 0, and coordinates become JSON.
  private static void __bind(SupportSQLiteStatement stmt, ApiCompatibleAddress value) {
    stmt.bindLong(1, value.getId());
    __bindString(stmt, 2, value.getPlaceName());
    __bindString(stmt, 3, value.getAddressLine1());
    __bindString(stmt, 4, value.getAddressLine2());
    __bindString(stmt, 5, value.getCity());
    __bindString(stmt, 6, value.getState());
    __bindString(stmt, 7, value.getPin());
    __bindString(stmt, 8, value.getCountry());
    __bindString(stmt, 9, value.getAddressName());
    stmt.bindLong(10, value.isStatus() ? 1 : 0);
    __bindString(stmt, 11, value.getPlaceID());
    __bindString(stmt, 12, CoordinatesConverter.fromCoordinates(value.getCoordinates()));
    __bindString(stmt, 13, value.getFullTextAddress());
    __bindString(stmt, 14, value.getLatitude());
    __bindString(stmt, 15, value.getLongitude());
  }

  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    // SQLite string binding rejects null, so nulls are bound as SQL NULL.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insertPlace(final ApiCompatibleAddress place) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      // Returns the new row's id, which for an address with id 0 is the one SQLite chose.
      long _result = __insertionAdapterOfApiCompatibleAddress.insertAndReturnId(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertPlace(final List<ApiCompatibleAddress> place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any insert fails, none are kept; ids come back
      // in list order.
      long[] _result = __insertionAdapterOfApiCompatibleAddress.insertAndReturnIdsArray(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlace(final ApiCompatibleAddress place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose id is missing is simply left unchanged.
      __updateAdapterOfApiCompatibleAddress.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePlace(final ApiCompatibleAddress place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfApiCompatibleAddress.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ApiCompatibleAddress> place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each address by id in one transaction, so a failure part way keeps every row.
      __deletionAdapterOfApiCompatibleAddress.handleMultiple(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // Removes every row, favourites and recent places alike.
    __execute(__preparedStmtOfNukeTable);
  }

  @Override
  public void deleteAllReadySyncData() {
    // Removes only rows whose status is true, stored as 1.
    __execute(__preparedStmtOfDeleteAllReadySyncData);
  }

  // The statement is borrowed before the transaction and returned in finally, after
  // endTransaction, so it goes back even when the delete throws.
  private void __execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public List<ApiCompatibleAddress> getFavoritesList() {
    // In SQL a NULL addressName fails both != and =, so such rows show up neither here nor among
    // the recent places.
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM SavedPlaceTable WHERE addressName != 'recent'", 0));
  }

  @Override
  public List<ApiCompatibleAddress> getRecentPlaces() {
    // Highest id first, so with growing ids the most recently added place comes first.
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM SavedPlaceTable WHERE addressName = 'recent' ORDER BY id DESC", 0));
  }

  @Override
  public List<ApiCompatibleAddress> getRecentPlaces(final String type) {
    // Unordered rows whose addressName equals type; a null type binds NULL and so matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SavedPlaceTable WHERE addressName = ?", 1);
    __bindArg(_statement, 1, type);
    return __query(_statement);
  }

  @Override
  public List<ApiCompatibleAddress> onlineData(final boolean is_it_cached) {
    return __queryByStatus(is_it_cached);
  }

  @Override
  public List<ApiCompatibleAddress> offlineData(final boolean is_it_cached) {
    return __queryByStatus(is_it_cached);
  }

  // Selects rows whose status equals the flag: true matches 1, and false matches 0.
  private List<ApiCompatibleAddress> __queryByStatus(boolean is_it_cached) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SavedPlaceTable WHERE status = ?", 1);
    _statement.bindLong(1, is_it_cached ? 1 : 0);
    return __query(_statement);
  }

  @Override
  public List<ApiCompatibleAddress> findPlaces(final String address_name, final String latitude,
      final String longitude) {
    // Strings compare exactly, so "12.97" does not match "12.970", and a null in any argument
    // matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SavedPlaceTable WHERE addressName = ? AND latitude = ? AND longitude = ?", 3);
    __bindArg(_statement, 1, address_name);
    __bindArg(_statement, 2, latitude);
    __bindArg(_statement, 3, longitude);
    return __query(_statement);
  }

  private static void __bindArg(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private List<ApiCompatibleAddress> __query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, not copied into memory, and the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front; an empty result gives an empty list, never null.
      final List<ApiCompatibleAddress> _result = new ArrayList<ApiCompatibleAddress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPelmerexConsumerDataApiCompatibleAddress(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws; the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  private static ApiCompatibleAddress __entityCursorConverter_comPelmerexConsumerDataApiCompatibleAddress(Cursor cursor) {
    final ApiCompatibleAddress _entity = new ApiCompatibleAddress();
    // getColumnIndexOrThrow fails on a missing column instead of returning -1.
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setPlaceName(__string(cursor, "placeName"));
    _entity.setAddressLine1(__string(cursor, "addressLine1"));
    _entity.setAddressLine2(__string(cursor, "addressLine2"));
    _entity.setCity(__string(cursor, "city"));
    _entity.setState(__string(cursor, "state"));
    _entity.setPin(__string(cursor, "pin"));
    _entity.setCountry(__string(cursor, "country"));
    _entity.setAddressName(__string(cursor, "addressName"));
    // Any non-zero status reads back as true.
    _entity.setStatus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status")) != 0);
    _entity.setPlaceID(__string(cursor, "placeID"));
    // Turns the JSON text back into the coordinates list; a NULL column gives a null list.
    _entity.setCoordinates(CoordinatesConverter.toCoordinates(__string(cursor, "coordinates")));
    _entity.setFullTextAddress(__string(cursor, "fullTextAddress"));
    _entity.setLatitude(__string(cursor, "latitude"));
    _entity.setLongitude(__string(cursor, "longitude"));
    return _entity;
  }

  private static String __string(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // A NULL column yields null rather than whatever getString would return.
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }
}
