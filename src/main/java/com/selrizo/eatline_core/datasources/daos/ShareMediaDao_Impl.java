/*
 * Persists share records in the share_media SQLite table through Room. The constructor prepares
 * one statement adapter per write strategy: replace, abort, ignore, delete-by-rowid and full-row
 * update, plus a reusable partial-update statement. Each public method picks one of them. Every
 * write runs inside a database transaction that commits only if the adapter call returns normally;
 * otherwise endTransaction rolls it back. The asynchronous variants wrap the same transactional
 * work in an RxJava Single, so nothing touches the database until the Single is subscribed. The
 * two lookups build a pooled query, read at most the first matching row into a ShareMediaEntity,
 * and return null when nothing matches.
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

import com.selrizo.eatline_core.models.ShareMediaEntity;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShareMediaDao_Impl implements ShareMediaDao {
  // Database that owns every statement and transaction below; all adapters are bound to it.
  public final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE, so a row that clashes on a key is overwritten rather
  // than rejected. Only the single-entity insert uses it.
  public final EntityInsertionAdapter<ShareMediaEntity> __insertAdapterOfShareMediaEntity;

  // Insert adapter using INSERT OR ABORT: a key clash raises a constraint error, and the
  // surrounding transaction is rolled back. The varargs insert and both insertAsync methods use
  // it.
  public final EntityInsertionAdapter<ShareMediaEntity> __insertionAdapterOfShareMediaEntity;

  // Insert adapter using INSERT OR IGNORE: a clashing row is skipped silently and the existing row
  // stays as it was. Only insertIgnore uses it.
  public final EntityInsertionAdapter<ShareMediaEntity> __insertionAdapterOfShareMediaEntity_1;

  // Deletes by rowid alone; all other fields of the passed entity are ignored.
  public final EntityDeletionOrUpdateAdapter<ShareMediaEntity> __deletionAdapterOfShareMediaEntity;

  // Full-row update keyed on rowid; used by both update and updateAsync.
  public final EntityDeletionOrUpdateAdapter<ShareMediaEntity> __updateAdapterOfShareMediaEntity;

  // Reusable partial update keyed on post_id, chooser_type and shared_thing_type, leaving rowid
  // untouched. It must be acquired before binding and released after use.
  public final SharedSQLiteStatement __preparedStmtOfUpdateShareMedia;

  public ShareMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShareMediaEntity = new EntityInsertionAdapter<ShareMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, which makes SQLite assign a fresh rowid. For
        // example, an entity with rowid 0 is inserted as a new row, while rowid 7 replaces or
        // targets row 7.
        return "INSERT OR REPLACE INTO `share_media` (`rowid`,`post_id`,`origin`,`local_url`,`chooser_type`,`time`,`share_link`,`shared_thing_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareMediaEntity value) {
        // Placeholder indexes must follow the column order in the query above, 1 for rowid through
        // 8 for shared_thing_type. Nullable strings go through bindNull, while the int and long
        // fields are always bound as numbers.
        stmt.bindLong(1, value.getRowid());
        if (value.getPost_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPost_id());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        if (value.getLocal_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal_url());
        }
        stmt.bindLong(5, value.getChooser_type());
        stmt.bindLong(6, value.getTime());
        if (value.getShare_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_link());
        }
        stmt.bindLong(8, value.getShared_thing_type());
      }
    };
    this.__insertionAdapterOfShareMediaEntity = new EntityInsertionAdapter<ShareMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the replace adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `share_media` (`rowid`,`post_id`,`origin`,`local_url`,`chooser_type`,`time`,`share_link`,`shared_thing_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareMediaEntity value) {
        stmt.bindLong(1, value.getRowid());
        if (value.getPost_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPost_id());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        if (value.getLocal_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal_url());
        }
        stmt.bindLong(5, value.getChooser_type());
        stmt.bindLong(6, value.getTime());
        if (value.getShare_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_link());
        }
        stmt.bindLong(8, value.getShared_thing_type());
      }
    };
    this.__insertionAdapterOfShareMediaEntity_1 = new EntityInsertionAdapter<ShareMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding again. With OR IGNORE, an existing row with the same rowid
        // wins.
        return "INSERT OR IGNORE INTO `share_media` (`rowid`,`post_id`,`origin`,`local_url`,`chooser_type`,`time`,`share_link`,`shared_thing_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareMediaEntity value) {
        stmt.bindLong(1, value.getRowid());
        if (value.getPost_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPost_id());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        if (value.getLocal_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal_url());
        }
        stmt.bindLong(5, value.getChooser_type());
        stmt.bindLong(6, value.getTime());
        if (value.getShare_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_link());
        }
        stmt.bindLong(8, value.getShared_thing_type());
      }
    };
    this.__deletionAdapterOfShareMediaEntity = new EntityDeletionOrUpdateAdapter<ShareMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // A rowid of 0 or one with no stored row matches nothing, so the delete affects zero rows
        // without error.
        return "DELETE FROM `share_media` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareMediaEntity value) {
        stmt.bindLong(1, value.getRowid());
      }
    };
    this.__updateAdapterOfShareMediaEntity = new EntityDeletionOrUpdateAdapter<ShareMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // rowid is both set and used as the key, with the same value bound to placeholders 1 and
        // 9, so the row keeps its rowid. If no stored row has that rowid, nothing is updated and
        // nothing is inserted.
        return "UPDATE OR ABORT `share_media` SET `rowid` = ?,`post_id` = ?,`origin` = ?,`local_url` = ?,`chooser_type` = ?,`time` = ?,`share_link` = ?,`shared_thing_type` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareMediaEntity value) {
        stmt.bindLong(1, value.getRowid());
        if (value.getPost_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPost_id());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        if (value.getLocal_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal_url());
        }
        stmt.bindLong(5, value.getChooser_type());
        stmt.bindLong(6, value.getTime());
        if (value.getShare_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_link());
        }
        stmt.bindLong(8, value.getShared_thing_type());
        // Placeholder 9 feeds the WHERE clause; reusing getRowid keeps the SET and WHERE values
        // identical.
        stmt.bindLong(9, value.getRowid());
      }
    };
    this.__preparedStmtOfUpdateShareMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 are the new values and 5 to 7 the match keys. A single call can
        // update several rows if several share these keys.
        final String _query = "update share_media set origin=?, local_url=?, share_link=?, time=? where post_id=? and chooser_type=? and shared_thing_type=?";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column maps directly to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ShareMediaEntity... shareMediaEntity) {
    // All entities are written in one transaction. Under the abort strategy, one clashing entity
    // throws and rolls back the whole batch, including entities written before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareMediaEntity.insert(shareMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ShareMediaEntity shareMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the varargs overload, this path replaces on conflict, so a repeated rowid
      // overwrites the stored row instead of failing.
      __insertAdapterOfShareMediaEntity.insert(shareMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertAsync(final ShareMediaEntity shareMediaEntity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Runs on whatever thread subscribes to the Single. The returned id is the new rowid, and
        // a key clash makes the Single emit an error instead of a value.
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfShareMediaEntity.insertAndReturnId(shareMediaEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAsync(final ShareMediaEntity... shareMediaEntity) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids come back in the same order as the arguments, one per entity. An abort on any
          // entity fails the whole Single and rolls back the batch.
          List<Long> _result = __insertionAdapterOfShareMediaEntity.insertAndReturnIdsList(shareMediaEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertIgnore(final ShareMediaEntity shareMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is left unchanged and the call still returns normally, so callers cannot
      // tell a skip from an insert.
      __insertionAdapterOfShareMediaEntity_1.insert(shareMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShareMediaEntity shareMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the rowid, so the delete succeeds even if the entity's other fields
      // differ from the stored row.
      __deletionAdapterOfShareMediaEntity.handle(shareMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> updateAsync(final ShareMediaEntity shareMediaEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total is the number of rows the update changed, 0 when no row has the entity's rowid,
          // and the Single emits that count.
          int _total = __updateAdapterOfShareMediaEntity.handle(shareMediaEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final ShareMediaEntity shareMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same update as updateAsync, but it runs on the calling thread and the affected-row count
      // is discarded.
      __updateAdapterOfShareMediaEntity.handle(shareMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShareMedia(final String postId, final int chooserType, final String origin,
      final String localurl, final String shareLink, final long time, final int sharedThingType) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The finally block below must release it, or
    // later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareMedia.acquire();
    int _argIndex = 1;
    // Arguments are bound in SQL placeholder order, not in parameter order: origin, localurl,
    // shareLink and time first, then the three WHERE keys.
    if (origin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, origin);
    }
    _argIndex = 2;
    if (localurl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localurl);
    }
    _argIndex = 3;
    if (shareLink == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shareLink);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 5;
    // A null postId binds NULL, and post_id=NULL is never true in SQL, so the update then changes
    // no rows.
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, chooserType);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, sharedThingType);
    __db.beginTransaction();
    try {
      // The changed-row count is ignored. Zero matches is not treated as an error, and no row is
      // inserted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement returns for reuse even when the
      // update throws.
      __preparedStmtOfUpdateShareMedia.release(_stmt);
    }
  }

  @Override
  public ShareMediaEntity getShareMediaByOrigin(final String origin, final int chooserType,
      final int sharedThingType) {
    final String _sql = "SELECT * FROM share_media where origin=? and chooser_type=? and shared_thing_type=?";
    // Borrows a pooled query sized for three arguments; the finally block returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As with the update, a null origin compares as origin=NULL, which matches no row, so the
    // method then returns null.
    if (origin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, origin);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chooserType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sharedThingType);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The false argument means the read is not wrapped in a
    // transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name rather than by position, so a missing column throws
      // immediately instead of returning wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_url");
      final int _cursorIndexOfChooserType = CursorUtil.getColumnIndexOrThrow(_cursor, "chooser_type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "share_link");
      final int _cursorIndexOfSharedThingType = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_thing_type");
      final ShareMediaEntity _result;
      // Only the first row is read. Without an ORDER BY, which row comes first is left to SQLite
      // when several rows match.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // rowid is read with getInt here, while time is read with getLong below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPost_id;
        // Each nullable text column is checked with isNull first, so a stored NULL stays null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPost_id = null;
        } else {
          _tmpPost_id = _cursor.getString(_cursorIndexOfPostId);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpLocal_url;
        if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
          _tmpLocal_url = null;
        } else {
          _tmpLocal_url = _cursor.getString(_cursorIndexOfLocalUrl);
        }
        final int _tmpChooser_type;
        _tmpChooser_type = _cursor.getInt(_cursorIndexOfChooserType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpShare_link;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShare_link = null;
        } else {
          _tmpShare_link = _cursor.getString(_cursorIndexOfShareLink);
        }
        final int _tmpShared_thing_type;
        _tmpShared_thing_type = _cursor.getInt(_cursorIndexOfSharedThingType);
        // Constructor arguments follow the entity's column order: rowid, post_id, origin,
        // local_url, chooser_type, time, share_link, shared_thing_type.
        _result = new ShareMediaEntity(_tmpId,_tmpPost_id,_tmpOrigin,_tmpLocal_url,_tmpChooser_type,_tmpTime,_tmpShare_link,_tmpShared_thing_type);
      } else {
        // An empty result yields null, so callers must handle a missing record.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShareMediaEntity getShareMediaByPost(final String postID, final int chooserType,
      final int sharedThingType) {
    // Same lookup as getShareMediaByOrigin, but keyed on post_id, which matches the key
    // updateShareMedia uses.
    final String _sql = "SELECT * FROM share_media where post_id=? and chooser_type=? and shared_thing_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null postID binds NULL, so the WHERE clause matches nothing and the method returns null.
    if (postID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chooserType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sharedThingType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_url");
      final int _cursorIndexOfChooserType = CursorUtil.getColumnIndexOrThrow(_cursor, "chooser_type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "share_link");
      final int _cursorIndexOfSharedThingType = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_thing_type");
      final ShareMediaEntity _result;
      // Only the first matching row is mapped; with no row, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPost_id;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPost_id = null;
        } else {
          _tmpPost_id = _cursor.getString(_cursorIndexOfPostId);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpLocal_url;
        if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
          _tmpLocal_url = null;
        } else {
          _tmpLocal_url = _cursor.getString(_cursorIndexOfLocalUrl);
        }
        final int _tmpChooser_type;
        _tmpChooser_type = _cursor.getInt(_cursorIndexOfChooserType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpShare_link;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShare_link = null;
        } else {
          _tmpShare_link = _cursor.getString(_cursorIndexOfShareLink);
        }
        final int _tmpShared_thing_type;
        _tmpShared_thing_type = _cursor.getInt(_cursorIndexOfSharedThingType);
        // Field mapping is identical to the origin lookup; a change to the columns must be made in
        // both methods.
        _result = new ShareMediaEntity(_tmpId,_tmpPost_id,_tmpOrigin,_tmpLocal_url,_tmpChooser_type,_tmpTime,_tmpShare_link,_tmpShared_thing_type);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed here on every path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
