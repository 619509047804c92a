/*
 * Stores communications and their links in two Room tables and reads them back as CommunicationDB
 * and LinkDB objects. Inserts go through prepared insertion adapters, while deletes and the flag
 * update use shared statements that are acquired and released around each run. Reads run a query,
 * look up each column index by name once and then map each cursor row to an entity. Communications
 * leave the shown list through updateIsToShow, and getCommunicationsToShow returns only the rows
 * still flagged.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local;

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
 * Room DAO over t_communication and t_link. Every method first asserts that it is not
 * inside a suspending transaction, and each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunicationDao_Impl implements CommunicationDao {
  // The database shared by all adapters, statements and queries below; each of them is built from
  // it in the constructor.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE for t_communication and binds a new CommunicationDB into
  // it on each insert.
  private final EntityInsertionAdapter<CommunicationDB> __insertionAdapterOfCommunicationDB;

  private final EntityInsertionAdapter<LinkDB> __insertionAdapterOfLinkDB;

  // The three statements below are created once and reused. Each method acquires its statement and
  // releases it in a finally block, so a failure does not leave it held.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommunications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLinks;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsToShow;

  public CommunicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunicationDB = new EntityInsertionAdapter<CommunicationDB>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes a local_id of 0 as NULL, and any other value as given. For example,
        // local_id 0 becomes NULL and 7 stays 7. With OR REPLACE, a row that clashes with an
        // existing key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `t_communication` (`local_id`,`id`,`tipologia`,`letturaUnivoca`,`titolo`,`testo`,`versione`,`isToShow`,`priorita`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CommunicationDB value) {
        // The nine placeholders are filled in the order of the column list above, so a change to
        // that list needs these indexes renumbered to match.
        stmt.bindLong(1, value.getLocal_id());
        // Each nullable string is bound as SQL NULL when null, so it is read back as null rather
        // than as an empty string.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        stmt.bindLong(3, value.getTipologia());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. The read methods turn any nonzero
        // value back into true.
        _tmp = value.getLetturaUnivoca() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTitolo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitolo());
        }
        if (value.getTesto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTesto());
        }
        if (value.getVersione() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersione());
        }
        final int _tmp_1;
        _tmp_1 = value.isToShow() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getPriorita());
      }
    };
    // The five placeholders are bound in column order. communicationId holds the communication id
    // that getLinks filters on.
    this.__insertionAdapterOfLinkDB = new EntityInsertionAdapter<LinkDB>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `t_link` (`local_id`,`id`,`titolo`,`url`,`communicationId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LinkDB value) {
        // The same nullif rule as for communications applies: a local_id of 0 is written as NULL.
        stmt.bindLong(1, value.getLocal_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTitolo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitolo());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getCommunicationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommunicationId());
        }
      }
    };
    this.__preparedStmtOfDeleteCommunications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of t_communication with no filter. It leaves t_link untouched, so
        // links are cleared only by deleteLinks.
        final String _query = "DELETE FROM t_communication";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_link";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsToShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag only on rows whose id matches, so getCommunicationsToShow leaves them
        // out afterwards. Other rows keep their flag.
        final String _query = "UPDATE t_communication SET isToShow='0' WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCommunication(final CommunicationDB communicationDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunicationDB.insert(communicationDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLink(final LinkDB linkDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinkDB.insert(linkDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommunications() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and the outer finally releases it
    // even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommunications.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCommunications.release(_stmt);
    }
  }

  @Override
  public void deleteLinks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinks.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLinks.release(_stmt);
    }
  }

  @Override
  public void updateIsToShow(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsToShow.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Since `id = NULL` matches no row, the update then changes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIsToShow.release(_stmt);
    }
  }

  @Override
  public List<CommunicationDB> getCommunications() {
    final String _sql = "SELECT * FROM t_communication";
    // The query has no arguments, so it is acquired with a count of 0 and released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter. A column that is missing makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTipologia = CursorUtil.getColumnIndexOrThrow(_cursor, "tipologia");
      final int _cursorIndexOfLetturaUnivoca = CursorUtil.getColumnIndexOrThrow(_cursor, "letturaUnivoca");
      final int _cursorIndexOfTitolo = CursorUtil.getColumnIndexOrThrow(_cursor, "titolo");
      final int _cursorIndexOfTesto = CursorUtil.getColumnIndexOrThrow(_cursor, "testo");
      final int _cursorIndexOfVersione = CursorUtil.getColumnIndexOrThrow(_cursor, "versione");
      final int _cursorIndexOfIsToShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isToShow");
      final int _cursorIndexOfPriorita = CursorUtil.getColumnIndexOrThrow(_cursor, "priorita");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<CommunicationDB> _result = new ArrayList<CommunicationDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunicationDB _item;
        final int _tmpLocal_id;
        _tmpLocal_id = _cursor.getInt(_cursorIndexOfLocalId);
        final String _tmpId;
        // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java null
        // instead of whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpTipologia;
        _tmpTipologia = _cursor.getInt(_cursorIndexOfTipologia);
        final boolean _tmpLetturaUnivoca;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLetturaUnivoca);
        // Any nonzero value reads as true. For example, a stored 1 gives true and 0 gives false.
        _tmpLetturaUnivoca = _tmp != 0;
        final String _tmpTitolo;
        if (_cursor.isNull(_cursorIndexOfTitolo)) {
          _tmpTitolo = null;
        } else {
          _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
        }
        final String _tmpTesto;
        if (_cursor.isNull(_cursorIndexOfTesto)) {
          _tmpTesto = null;
        } else {
          _tmpTesto = _cursor.getString(_cursorIndexOfTesto);
        }
        final String _tmpVersione;
        if (_cursor.isNull(_cursorIndexOfVersione)) {
          _tmpVersione = null;
        } else {
          _tmpVersione = _cursor.getString(_cursorIndexOfVersione);
        }
        final boolean _tmpIsToShow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsToShow);
        _tmpIsToShow = _tmp_1 != 0;
        final int _tmpPriorita;
        _tmpPriorita = _cursor.getInt(_cursorIndexOfPriorita);
        // The values are passed in the order of the CommunicationDB constructor, which matches the
        // column order of the insert.
        _item = new CommunicationDB(_tmpLocal_id,_tmpId,_tmpTipologia,_tmpLetturaUnivoca,_tmpTitolo,_tmpTesto,_tmpVersione,_tmpIsToShow,_tmpPriorita);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommunicationDB> getCommunicationsToShow() {
    // Only rows whose isToShow equals 1 are returned: those inserted with true and not yet cleared
    // by updateIsToShow. The mapping below matches getCommunications row for row.
    final String _sql = "SELECT * FROM t_communication WHERE isToShow = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTipologia = CursorUtil.getColumnIndexOrThrow(_cursor, "tipologia");
      final int _cursorIndexOfLetturaUnivoca = CursorUtil.getColumnIndexOrThrow(_cursor, "letturaUnivoca");
      final int _cursorIndexOfTitolo = CursorUtil.getColumnIndexOrThrow(_cursor, "titolo");
      final int _cursorIndexOfTesto = CursorUtil.getColumnIndexOrThrow(_cursor, "testo");
      final int _cursorIndexOfVersione = CursorUtil.getColumnIndexOrThrow(_cursor, "versione");
      final int _cursorIndexOfIsToShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isToShow");
      final int _cursorIndexOfPriorita = CursorUtil.getColumnIndexOrThrow(_cursor, "priorita");
      final List<CommunicationDB> _result = new ArrayList<CommunicationDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunicationDB _item;
        final int _tmpLocal_id;
        _tmpLocal_id = _cursor.getInt(_cursorIndexOfLocalId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpTipologia;
        _tmpTipologia = _cursor.getInt(_cursorIndexOfTipologia);
        final boolean _tmpLetturaUnivoca;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLetturaUnivoca);
        _tmpLetturaUnivoca = _tmp != 0;
        final String _tmpTitolo;
        if (_cursor.isNull(_cursorIndexOfTitolo)) {
          _tmpTitolo = null;
        } else {
          _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
        }
        final String _tmpTesto;
        if (_cursor.isNull(_cursorIndexOfTesto)) {
          _tmpTesto = null;
        } else {
          _tmpTesto = _cursor.getString(_cursorIndexOfTesto);
        }
        final String _tmpVersione;
        if (_cursor.isNull(_cursorIndexOfVersione)) {
          _tmpVersione = null;
        } else {
          _tmpVersione = _cursor.getString(_cursorIndexOfVersione);
        }
        final boolean _tmpIsToShow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsToShow);
        _tmpIsToShow = _tmp_1 != 0;
        final int _tmpPriorita;
        _tmpPriorita = _cursor.getInt(_cursorIndexOfPriorita);
        _item = new CommunicationDB(_tmpLocal_id,_tmpId,_tmpTipologia,_tmpLetturaUnivoca,_tmpTitolo,_tmpTesto,_tmpVersione,_tmpIsToShow,_tmpPriorita);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LinkDB> getLinks(final String communicationId) {
    final String _sql = "SELECT * FROM t_link WHERE communicationId = ?";
    // This query takes one argument, the communication id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null communicationId binds NULL, and `communicationId = NULL` matches nothing, so the
    // result is an empty list.
    if (communicationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communicationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitolo = CursorUtil.getColumnIndexOrThrow(_cursor, "titolo");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCommunicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationId");
      // When no link matches, the loop never runs and the method returns an empty list.
      final List<LinkDB> _result = new ArrayList<LinkDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LinkDB _item;
        final int _tmpLocal_id;
        _tmpLocal_id = _cursor.getInt(_cursorIndexOfLocalId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitolo;
        if (_cursor.isNull(_cursorIndexOfTitolo)) {
          _tmpTitolo = null;
        } else {
          _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpCommunication_id;
        if (_cursor.isNull(_cursorIndexOfCommunicationId)) {
          _tmpCommunication_id = null;
        } else {
          _tmpCommunication_id = _cursor.getString(_cursorIndexOfCommunicationId);
        }
        // The values are passed in the order of the LinkDB constructor, which matches the order of
        // the link insert.
        _item = new LinkDB(_tmpLocal_id,_tmpId,_tmpTitolo,_tmpUrl,_tmpCommunication_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are used here; booleans are converted to and
  // from 1/0 inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
