/*
 * Maps LessonDB objects to and from the 19 columns of the lessons table using Room. The
 * constructor prepares the insert adapter and the delete statement once against the shared
 * database, and each method then runs its SQL on the calling thread. Writes are wrapped in a
 * transaction that commits only if the statement completes. String fields are stored as SQL NULL
 * when null, and boolean fields as 1 or 0.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO over lessons. Inserts replace on conflict, the delete clears the whole table, and reads
 * return every row in no specified order.
 */
public final class DailyCalendarDao_Impl implements DailyCalendarDao {
  /**
   * Database that every statement below runs against; the same instance also owns the
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Binds one LessonDB to the INSERT statement; it is built once in the constructor and reused for
   * every insert.
   */
  private final EntityInsertionAdapter<LessonDB> __insertionAdapterOfLessonDB;

  /**
   * DELETE statement that Room compiles once and hands out through acquire/release, so repeated
   * deletes reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLessons;

  public DailyCalendarDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonDB = new EntityInsertionAdapter<LessonDB>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a local_id of 0 into NULL, so a lesson with no key yet does not reach
        // SQLite as key 0. OR REPLACE deletes any existing row the new row conflicts with on a
        // unique constraint, then inserts.
        return "INSERT OR REPLACE INTO `lessons` (`local_id`,`id`,`description`,`date`,`startHour`,`endHour`,`address`,`roomCode`,`room`,`channel`,`enrolled`,`enabled`,`teacherCode`,`teacherName`,`teacherSurname`,`teacherPageUrl`,`teacherIdEdizione`,`teacherIdUnitaDidattica`,`teacherVisibile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final LessonDB entity) {
        // Placeholders are 1-based and follow the column list in createQuery; a column added or
        // moved there needs the same change in these bind indexes.
        statement.bindLong(1, entity.getLocal_id());
        // Each nullable string follows the same pattern: bindNull for null, otherwise bindString
        // at its fixed index.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDate());
        }
        if (entity.getStartHour() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartHour());
        }
        if (entity.getEndHour() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndHour());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddress());
        }
        if (entity.getRoomCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRoomCode());
        }
        if (entity.getRoom() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRoom());
        }
        if (entity.getChannel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getChannel());
        }
        // Booleans have no SQL type of their own here, so true is bound as 1 and false as 0;
        // getLessons reads them back with the opposite mapping.
        final int _tmp = entity.getEnrolled() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.getTeacherCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTeacherCode());
        }
        if (entity.getTeacherName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTeacherName());
        }
        if (entity.getTeacherSurname() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTeacherSurname());
        }
        if (entity.getTeacherPageUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTeacherPageUrl());
        }
        if (entity.getTeacherIdEdizione() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTeacherIdEdizione());
        }
        if (entity.getTeacherIdUnitaDidattica() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTeacherIdUnitaDidattica());
        }
        // The last placeholder, 19, matches the nineteenth column, teacherVisibile.
        final int _tmp_2 = entity.getTeacherVisibile() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteLessons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so each call removes all lessons.
        final String _query = "DELETE FROM lessons";
        return _query;
      }
    };
  }

  @Override
  public void insertLesson(final LessonDB lessonDB) {
    // Room throws here if the call comes from inside a suspending coroutine transaction, because
    // this blocking call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonDB.insert(lessonDB);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction rolls back, leaving the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction never stays open after the method
      // returns.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLessons() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be given back with release once done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessons.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows returned here is discarded; an empty table still completes
        // the transaction normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the statement even when the transaction or the delete throws, so
      // later deletes can acquire it again.
      __preparedStmtOfDeleteLessons.release(_stmt);
    }
  }

  @Override
  public List<LessonDB> getLessons() {
    // With no ORDER BY, the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM lessons";
    // Takes a pooled query object with zero bind arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the live cursor instead of copying the rows first, and null means no
    // cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, and reused for every row; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStartHour = CursorUtil.getColumnIndexOrThrow(_cursor, "startHour");
      final int _cursorIndexOfEndHour = CursorUtil.getColumnIndexOrThrow(_cursor, "endHour");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCode");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolled");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfTeacherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherCode");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfTeacherSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherSurname");
      final int _cursorIndexOfTeacherPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherPageUrl");
      final int _cursorIndexOfTeacherIdEdizione = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherIdEdizione");
      final int _cursorIndexOfTeacherIdUnitaDidattica = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherIdUnitaDidattica");
      final int _cursorIndexOfTeacherVisibile = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherVisibile");
      // Sizes the list to the cursor's row count, so no resizing happens while rows are added; an
      // empty table yields an empty list, never null.
      final List<LessonDB> _result = new ArrayList<LessonDB>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so every row is
      // visited exactly once.
      while (_cursor.moveToNext()) {
        final LessonDB _item;
        final int _tmpLocal_id;
        // local_id is read with getInt while the insert binds it with bindLong.
        _tmpLocal_id = _cursor.getInt(_cursorIndexOfLocalId);
        final String _tmpId;
        // Each nullable string column is checked with isNull first, so a SQL NULL becomes a Java
        // null rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpStartHour;
        if (_cursor.isNull(_cursorIndexOfStartHour)) {
          _tmpStartHour = null;
        } else {
          _tmpStartHour = _cursor.getString(_cursorIndexOfStartHour);
        }
        final String _tmpEndHour;
        if (_cursor.isNull(_cursorIndexOfEndHour)) {
          _tmpEndHour = null;
        } else {
          _tmpEndHour = _cursor.getString(_cursorIndexOfEndHour);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpRoomCode;
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _tmpRoomCode = null;
        } else {
          _tmpRoomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpEnrolled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnrolled);
        // Any nonzero stored value reads as true, so a 1 written by the insert comes back as true
        // and a 0 as false.
        _tmpEnrolled = _tmp != 0;
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final String _tmpTeacherCode;
        if (_cursor.isNull(_cursorIndexOfTeacherCode)) {
          _tmpTeacherCode = null;
        } else {
          _tmpTeacherCode = _cursor.getString(_cursorIndexOfTeacherCode);
        }
        final String _tmpTeacherName;
        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
          _tmpTeacherName = null;
        } else {
          _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        }
        final String _tmpTeacherSurname;
        if (_cursor.isNull(_cursorIndexOfTeacherSurname)) {
          _tmpTeacherSurname = null;
        } else {
          _tmpTeacherSurname = _cursor.getString(_cursorIndexOfTeacherSurname);
        }
        final String _tmpTeacherPageUrl;
        if (_cursor.isNull(_cursorIndexOfTeacherPageUrl)) {
          _tmpTeacherPageUrl = null;
        } else {
          _tmpTeacherPageUrl = _cursor.getString(_cursorIndexOfTeacherPageUrl);
        }
        final String _tmpTeacherIdEdizione;
        if (_cursor.isNull(_cursorIndexOfTeacherIdEdizione)) {
          _tmpTeacherIdEdizione = null;
        } else {
          _tmpTeacherIdEdizione = _cursor.getString(_cursorIndexOfTeacherIdEdizione);
        }
        final String _tmpTeacherIdUnitaDidattica;
        if (_cursor.isNull(_cursorIndexOfTeacherIdUnitaDidattica)) {
          _tmpTeacherIdUnitaDidattica = null;
        } else {
          _tmpTeacherIdUnitaDidattica = _cursor.getString(_cursorIndexOfTeacherIdUnitaDidattica);
        }
        final boolean _tmpTeacherVisibile;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTeacherVisibile);
        _tmpTeacherVisibile = _tmp_2 != 0;
        // Arguments follow the LessonDB constructor order, which is also the column order used by
        // the insert.
        _item = new LessonDB(_tmpLocal_id,_tmpId,_tmpDescription,_tmpDate,_tmpStartHour,_tmpEndHour,_tmpAddress,_tmpRoomCode,_tmpRoom,_tmpChannel,_tmpEnrolled,_tmpEnabled,_tmpTeacherCode,_tmpTeacherName,_tmpTeacherSurname,_tmpTeacherPageUrl,_tmpTeacherIdEdizione,_tmpTeacherIdUnitaDidattica,_tmpTeacherVisibile);
        _result.add(_item);
      }
      // The cursor is closed before the list reaches the caller, so the list holds plain objects
      // with no open database handle.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query runs even when a column lookup or row
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a string, integer or boolean
   * without any type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
