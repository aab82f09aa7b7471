/*
 * Room DAO for the eatline_deleted table, whose rows hold newestDeletedCreatedAt, localId and
 * serverId and are matched by localId. The constructor builds five statement adapters on the
 * shared database: three inserts that differ only in conflict clause (REPLACE, ABORT, IGNORE), one
 * delete and one update. Each synchronous method asserts it is not inside a suspending transaction
 * and wraps its adapter call in a transaction. Each Single-returning method defers the same
 * transaction until subscription and skips that assertion. getLastRecord reads one row by localId
 * and maps it back into an EatlineDeleted.
 */
package com.selrizo.eatline_core.datasources.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrizo.eatline_core.models.EatlineDeleted;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EatlineDeletedDao_Impl implements EatlineDeletedDao {
  /**
   * Shared by every adapter and method; all writes run inside transactions opened on it.
   */
  public final RoomDatabase __db;

  /**
   * OR REPLACE adapter, used only by the single-record insert.
   */
  public final EntityInsertionAdapter __insertionAdapterOfEatlineDeleted;

  /**
   * OR ABORT adapter, shared by both insertAsync overloads and the varargs insert.
   */
  public final EntityInsertionAdapter __insertionAdapterOfEatlineDeleted_1;

  /**
   * OR IGNORE adapter, used only by insertIgnore.
   */
  public final EntityInsertionAdapter __insertionAdapterOfEatlineDeleted_2;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfEatlineDeleted;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfEatlineDeleted;

  public EatlineDeletedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEatlineDeleted = new EntityInsertionAdapter<EatlineDeleted>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `eatline_deleted` (`newestDeletedCreatedAt`,`localId`,`serverId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EatlineDeleted value) {
        // Placeholder positions follow the column list: 1 newestDeletedCreatedAt, 2 localId, 3
        // serverId; null strings are bound as SQL NULL because bindString does not accept null.
        stmt.bindLong(1, value.getNewestDeletedCreatedAt());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerId());
        }
      }
    };
    this.__insertionAdapterOfEatlineDeleted_1 = new EntityInsertionAdapter<EatlineDeleted>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `eatline_deleted` (`newestDeletedCreatedAt`,`localId`,`serverId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EatlineDeleted value) {
        stmt.bindLong(1, value.getNewestDeletedCreatedAt());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerId());
        }
      }
    };
    this.__insertionAdapterOfEatlineDeleted_2 = new EntityInsertionAdapter<EatlineDeleted>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `eatline_deleted` (`newestDeletedCreatedAt`,`localId`,`serverId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EatlineDeleted value) {
        stmt.bindLong(1, value.getNewestDeletedCreatedAt());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerId());
        }
      }
    };
    this.__deletionAdapterOfEatlineDeleted = new EntityDeletionOrUpdateAdapter<EatlineDeleted>(__db) {
      @Override
      public String createQuery() {
        // A null localId binds NULL, and `localId = NULL` matches no row in SQL, so such a record
        // deletes nothing.
        return "DELETE FROM `eatline_deleted` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EatlineDeleted value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfEatlineDeleted = new EntityDeletionOrUpdateAdapter<EatlineDeleted>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: the first three set the columns, the fourth repeats localId in the
        // WHERE clause, so the row is found by the localId the record already carries and that key
        // is rewritten to the same value; OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `eatline_deleted` SET `newestDeletedCreatedAt` = ?,`localId` = ?,`serverId` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EatlineDeleted value) {
        stmt.bindLong(1, value.getNewestDeletedCreatedAt());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalId());
        }
      }
    };
  }

  @Override
  public void insert(final EatlineDeleted attr) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached; an exception
    // from the adapter rolls the insert back.
    __db.beginTransaction();
    try {
      // With OR REPLACE, an existing row that conflicts on a unique key is removed and the new row
      // takes its place.
      __insertionAdapterOfEatlineDeleted.insert(attr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertAsync(final EatlineDeleted attr) {
    // Nothing runs until subscription, and the work runs on whichever scheduler the caller
    // subscribes on; a failure reaches the subscriber as an error.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        long _result;
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row; under OR ABORT a conflict throws instead.
          _result = __insertionAdapterOfEatlineDeleted_1.insertAndReturnId(attr);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAsync(final EatlineDeleted... attrs) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        List<Long> _result;
        __db.beginTransaction();
        try {
          // One rowid per element, in argument order; a conflict on any element throws, the
          // transaction is not marked successful, and none of the batch is kept.
          _result = __insertionAdapterOfEatlineDeleted_1.insertAndReturnIdsList(attrs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insert(final EatlineDeleted... attrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same OR ABORT insert as the async form, but no ids are returned.
      __insertionAdapterOfEatlineDeleted_1.insert(attrs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIgnore(final EatlineDeleted record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR IGNORE a conflicting row is left unchanged and no error is raised.
      __insertionAdapterOfEatlineDeleted_2.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EatlineDeleted record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards.
      __deletionAdapterOfEatlineDeleted.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EatlineDeleted record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEatlineDeleted.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> updateAsync(final EatlineDeleted record) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total;
        __db.beginTransaction();
        try {
          // The count of rows changed; 0 when no row has the record's localId.
          _total = __updateAdapterOfEatlineDeleted.handle(record);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public EatlineDeleted getLastRecord(final String userId) {
    // The userId argument is compared against the localId column.
    final String _sql = "select * from eatline_deleted where localId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so a result lacking any of them throws
      // IllegalArgumentException.
      final int _cursorIndexOfNewestDeletedCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "newestDeletedCreatedAt");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final EatlineDeleted _result;
      // Only the first matching row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new EatlineDeleted();
        final long _tmpNewestDeletedCreatedAt;
        _tmpNewestDeletedCreatedAt = _cursor.getLong(_cursorIndexOfNewestDeletedCreatedAt);
        _result.setNewestDeletedCreatedAt(_tmpNewestDeletedCreatedAt);
        final String _tmpLocalId;
        // NULL columns map to Java null rather than being read with getString.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired statement released back to Room's pool even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps directly to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
