/*
 * Reads and writes rows of the Room table resolve_info, where each row holds a row id, a package
 * name, an activity name, a last-used time and a use count, and maps them to and from
 * ResolveInfoEntity. The constructor builds one reusable statement adapter for each kind of write:
 * insert with replace, abort or ignore on conflict, delete by rowid, update by rowid, and a
 * use-count bump. Each DAO method runs one adapter inside a begin, setTransactionSuccessful, end
 * sequence, so an exception rolls back that call's changes. The Single-returning methods run
 * nothing until they are subscribed. The read methods bind their arguments into a pooled
 * RoomSQLiteQuery, copy cursor columns by name into new entities, and close the cursor and release
 * the query in finally.
 */
package com.selrizo.eatline_core.datasources.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrizo.eatline_core.models.ResolveInfoEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResolveInfoDao_Impl implements ResolveInfoDao {
  // Database that every adapter and statement below is bound to, and whose transaction each method
  // opens and ends.
  public final RoomDatabase __db;

  // Adapter with replace on conflict; only the single-entity insert uses it.
  public final EntityInsertionAdapter __insertionAdapterOfResolveInfoEntity;

  // Adapter with abort on conflict, used by both insertAsync overloads and the varargs insert; a
  // conflicting row throws instead of overwriting.
  public final EntityInsertionAdapter __insertionAdapterOfResolveInfoEntity_1;

  // Adapter with ignore on conflict, used only by insertIgnore; a conflicting row is skipped and
  // the existing row stays as it was.
  public final EntityInsertionAdapter __insertionAdapterOfResolveInfoEntity_2;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfResolveInfoEntity;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfResolveInfoEntity;

  // Compiled once and handed out through acquire/release, so repeated counter bumps reuse one
  // statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUsedCount;

  public ResolveInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResolveInfoEntity = new EntityInsertionAdapter<ResolveInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid. An entity
        // with rowid 0 becomes a new row, while rowid 7 collides with row 7 and, under REPLACE,
        // the old row is deleted before the new one goes in.
        return "INSERT OR REPLACE INTO `resolve_info` (`rowid`,`package_name`,`activity_name`,`last_used_time`,`used_count`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResolveInfoEntity value) {
        // Null strings go through bindNull and are stored as SQL NULL. The same five-parameter
        // binding is repeated for the other two insert adapters.
        stmt.bindLong(1, value.getRowid());
        if (value.getPackage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_name());
        }
        if (value.getActivity_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivity_name());
        }
        stmt.bindLong(4, value.getLast_used_time());
        stmt.bindLong(5, value.getUsed_count());
      }
    };
    this.__insertionAdapterOfResolveInfoEntity_1 = new EntityInsertionAdapter<ResolveInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and nullif rule as the replace form, but under ABORT a constraint conflict
        // fails the statement with an exception.
        return "INSERT OR ABORT INTO `resolve_info` (`rowid`,`package_name`,`activity_name`,`last_used_time`,`used_count`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResolveInfoEntity value) {
        stmt.bindLong(1, value.getRowid());
        if (value.getPackage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_name());
        }
        if (value.getActivity_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivity_name());
        }
        stmt.bindLong(4, value.getLast_used_time());
        stmt.bindLong(5, value.getUsed_count());
      }
    };
    this.__insertionAdapterOfResolveInfoEntity_2 = new EntityInsertionAdapter<ResolveInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Under IGNORE a conflict produces no error and no change, so the caller cannot tell from
        // insert() whether the row was written.
        return "INSERT OR IGNORE INTO `resolve_info` (`rowid`,`package_name`,`activity_name`,`last_used_time`,`used_count`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResolveInfoEntity value) {
        stmt.bindLong(1, value.getRowid());
        if (value.getPackage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_name());
        }
        if (value.getActivity_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivity_name());
        }
        stmt.bindLong(4, value.getLast_used_time());
        stmt.bindLong(5, value.getUsed_count());
      }
    };
    this.__deletionAdapterOfResolveInfoEntity = new EntityDeletionOrUpdateAdapter<ResolveInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the rowid identifies the row; the entity's other fields are ignored, and a rowid
        // that matches nothing deletes nothing.
        return "DELETE FROM `resolve_info` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResolveInfoEntity value) {
        stmt.bindLong(1, value.getRowid());
      }
    };
    this.__updateAdapterOfResolveInfoEntity = new EntityDeletionOrUpdateAdapter<ResolveInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Six parameters: five SET values followed by the rowid again for WHERE, so the row is
        // located by the entity's own rowid.
        return "UPDATE OR ABORT `resolve_info` SET `rowid` = ?,`package_name` = ?,`activity_name` = ?,`last_used_time` = ?,`used_count` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResolveInfoEntity value) {
        stmt.bindLong(1, value.getRowid());
        if (value.getPackage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_name());
        }
        if (value.getActivity_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivity_name());
        }
        stmt.bindLong(4, value.getLast_used_time());
        stmt.bindLong(5, value.getUsed_count());
        // Parameter 6 repeats the rowid for the WHERE clause; the SET of rowid to the same value
        // leaves the key unchanged.
        stmt.bindLong(6, value.getRowid());
      }
    };
    this.__preparedStmtOfUpdateUsedCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens inside SQL, so no value is read into Java and written back. A
        // matching row with used_count 3 ends at 4, with last_used_time set to the bound time.
        // Every row matching both names is bumped, and no match changes nothing.
        final String _query = "update resolve_info set used_count = (used_count + 1), last_used_time =? where package_name=? and activity_name=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ResolveInfoEntity dataEntity) {
    // Guards against being called from inside a suspending Room transaction before opening a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfResolveInfoEntity.insert(dataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertAsync(final ResolveInfoEntity entity) {
    // The callable runs on each subscription, on the subscribing thread unless a scheduler is
    // applied.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row; a conflict throws under ABORT, and the Single then
          // signals an error.
          long _result = __insertionAdapterOfResolveInfoEntity_1.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAsync(final ResolveInfoEntity... entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of the entities. All of them share one transaction, so one
          // conflict rolls back every insert in the batch.
          List<Long> _result = __insertionAdapterOfResolveInfoEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insert(ResolveInfoEntity... dataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the single-entity insert, which replaces, this overload uses the abort adapter.
      __insertionAdapterOfResolveInfoEntity_1.insert(dataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIgnore(ResolveInfoEntity dataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResolveInfoEntity_2.insert(dataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ResolveInfoEntity dataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here.
      __deletionAdapterOfResolveInfoEntity.handle(dataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ResolveInfoEntity dataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfResolveInfoEntity.handle(dataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> updateAsync(final ResolveInfoEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows is emitted, so 0 means no row had the entity's rowid.
          int _result = __updateAdapterOfResolveInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void updateResolveInfo(String pkg, String actv, long time) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release, which happens in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsedCount.acquire();
    int _argIndex = 1;
    // Indices follow the placeholder order in the query: time first, then package, then activity.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    if (pkg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkg);
    }
    _argIndex = 3;
    if (actv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actv);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally, so the pooled statement returns even
      // when executeUpdateDelete throws.
      __preparedStmtOfUpdateUsedCount.release(_stmt);
    }
  }

  @Override
  public ResolveInfoEntity getResolveInfo(String packageName, String activityName) {
    // A null argument binds NULL, and "= NULL" matches no row in SQL, so a null name always yields
    // a null result.
    final String _sql = "SELECT * FROM resolve_info where package_name=? and activity_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (activityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name once per query, so the column order of SELECT * does
      // not matter; a missing column throws.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
      final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_time");
      final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_count");
      final ResolveInfoEntity _result;
      // Only the first row is mapped; further matches are ignored, and an empty result returns
      // null.
      if(_cursor.moveToFirst()) {
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpPackage_name;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackage_name = null;
        } else {
          _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpActivity_name;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivity_name = null;
        } else {
          _tmpActivity_name = _cursor.getString(_cursorIndexOfActivityName);
        }
        final long _tmpLast_used_time;
        _tmpLast_used_time = _cursor.getLong(_cursorIndexOfLastUsedTime);
        final int _tmpUsed_count;
        _tmpUsed_count = _cursor.getInt(_cursorIndexOfUsedCount);
        _result = new ResolveInfoEntity(_tmpRowid,_tmpPackage_name,_tmpActivity_name,_tmpLast_used_time,_tmpUsed_count);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResolveInfoEntity> getUsedResolveInfos() {
    final String _sql = "SELECT * FROM resolve_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
      final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_time");
      final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_count");
      // The list is presized to the cursor's row count.
      final List<ResolveInfoEntity> _result = new ArrayList<ResolveInfoEntity>(_cursor.getCount());
      // moveToNext starts from before the first row and visits each row once; an empty table gives
      // an empty list, never null.
      while(_cursor.moveToNext()) {
        final ResolveInfoEntity _item;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpPackage_name;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackage_name = null;
        } else {
          _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpActivity_name;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivity_name = null;
        } else {
          _tmpActivity_name = _cursor.getString(_cursorIndexOfActivityName);
        }
        final long _tmpLast_used_time;
        _tmpLast_used_time = _cursor.getLong(_cursorIndexOfLastUsedTime);
        final int _tmpUsed_count;
        _tmpUsed_count = _cursor.getInt(_cursorIndexOfUsedCount);
        _item = new ResolveInfoEntity(_tmpRowid,_tmpPackage_name,_tmpActivity_name,_tmpLast_used_time,_tmpUsed_count);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the entity's columns map directly to SQLite types and need no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
