/*
 * Opens, checks and empties the local SQLite store for the eatline core module through Room, and
 * hands out its DAOs. It covers five tables: sendposting, eatline, resolve_info, share_media and
 * eatline_deleted. createOpenHelper wraps a RoomOpenHelper whose delegate creates the schema for a
 * new file, validates it on each open, and drops it on destructive migration. The same five table
 * names are repeated in the create, drop, delete, tracker and validation code, so a schema change
 * has to touch every one of these places together with the schema version and identity hash. DAO
 * instances are built lazily, once per database object, under a lock on this object.
 */
package com.selrizo.eatline_core.datasources;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selrizo.eatline_core.datasources.daos.EatlineDao;
import com.selrizo.eatline_core.datasources.daos.EatlineDao_Impl;
import com.selrizo.eatline_core.datasources.daos.EatlineDeletedDao;
import com.selrizo.eatline_core.datasources.daos.EatlineDeletedDao_Impl;
import com.selrizo.eatline_core.datasources.daos.ResolveInfoDao;
import com.selrizo.eatline_core.datasources.daos.ResolveInfoDao_Impl;
import com.selrizo.eatline_core.datasources.daos.SendDao;
import com.selrizo.eatline_core.datasources.daos.SendDao_Impl;
import com.selrizo.eatline_core.datasources.daos.ShareMediaDao;
import com.selrizo.eatline_core.datasources.daos.ShareMediaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of EatDatabase that the Room base class calls into for its open helper,
 * invalidation tracker, table clearing, type-converter lookup and DAO accessors.
 */
@SuppressWarnings("unchecked")
public final class EatDatabase_Impl extends EatDatabase {
  /**
   * Cached EatlineDao, null until eatlineDao() first runs. It is volatile so that a thread reading
   * it without the lock sees the object another thread assigned inside synchronized(this).
   */
  public volatile EatlineDao _eatlineDao;

  /**
   * Cached EatlineDeletedDao, filled on the first eatlineDeletedDao() call and read without
   * locking afterwards.
   */
  public volatile EatlineDeletedDao _eatlineDeletedDao;

  /**
   * Cached ResolveInfoDao, filled on the first resolveInfoDao() call and read without locking
   * afterwards.
   */
  public volatile ResolveInfoDao _resolveInfoDao;

  /**
   * Cached SendDao, filled on the first sendDao() call and read without locking afterwards.
   */
  public volatile SendDao _sendDao;

  /**
   * Cached ShareMediaDao, filled on the first shareMediaDao() call and read without locking
   * afterwards.
   */
  public volatile ShareMediaDao _shareMediaDao;

  /**
   * Deletes every row from all five tables but keeps the tables and indices, then compacts the
   * database file. Room's assertNotMainThread throws when called on the main thread, unless
   * main-thread queries were allowed on the builder, so callers must run this on a background
   * thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which runs the create,
    // migrate and validate steps of the open helper before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and none of the deletes is committed.
      super.beginTransaction();
      // No foreign keys are declared between these tables, so the order of the DELETE statements
      // carries no constraint.
      _db.execSQL("DELETE FROM `sendposting`");
      _db.execSQL("DELETE FROM `eatline`");
      _db.execSQL("DELETE FROM `resolve_info`");
      _db.execSQL("DELETE FROM `share_media`");
      _db.execSQL("DELETE FROM `eatline_deleted`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise. Because this
      // sits in finally, the checkpoint and VACUUM below are still attempted after a failed
      // delete.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log contents into the main file before VACUUM
      // rebuilds it. The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When this method runs within an enclosing
      // transaction that is still open after endTransaction, the compaction is skipped and only
      // the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observing queries when the listed tables change. The empty maps
   * mean there are no shadow (FTS) tables and no views to map onto base tables. A table left out
   * of the name list would never trigger observer refreshes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sendposting","eatline","resolve_info","share_media","eatline_deleted");
  }

  /**
   * Assembles the SupportSQLiteOpenHelper that owns the file. The RoomOpenHelper callback decides
   * on each open whether to create, migrate or destructively rebuild the schema, and it validates
   * the result through the delegate below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 28 given to the Delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to choose between creation, a migration path, or the destructive
    // fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(28) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Upload queue rows keyed by an AUTOINCREMENT rowId. SQLite does not reuse an
        // AUTOINCREMENT value, so a deleted row's id is not handed out again, even after the table
        // is emptied by clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sendposting` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_type` INTEGER NOT NULL, `creator_id` TEXT NOT NULL, `creator_name` TEXT NOT NULL, `creator_photo` TEXT NOT NULL, `creator_type` INTEGER NOT NULL, `caption` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `location_name` TEXT NOT NULL, `merchant_sosmed_id` TEXT NOT NULL, `merchant_business_id` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `merchant_branch_id` TEXT NOT NULL, `merchant_branch_name` TEXT NOT NULL, `merchant_detail_location` TEXT NOT NULL, `related_menu` TEXT NOT NULL, `flag_post` INTEGER NOT NULL, `audio_id` TEXT NOT NULL, `audio_title` TEXT NOT NULL, `audio_uri` TEXT NOT NULL, `audio_size` INTEGER NOT NULL, `audio_thumbnail` TEXT NOT NULL, `audio_mime_type` TEXT NOT NULL, `audio_url` TEXT NOT NULL, `audio_extension` TEXT NOT NULL, `audio_duration` INTEGER NOT NULL, `video_mime_type` TEXT NOT NULL, `video_url` TEXT NOT NULL, `video_extension` TEXT NOT NULL, `video_uri` TEXT NOT NULL, `video_size` INTEGER NOT NULL, `video_duration` INTEGER NOT NULL, `video_thumbnail_uri` TEXT NOT NULL, `video_thumbnail_mime_type` TEXT NOT NULL, `video_thumbnail_url` TEXT NOT NULL, `video_thumbnail_extension` TEXT NOT NULL, `video_thumbnail_size` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `size_progress` INTEGER NOT NULL, `total_progress` INTEGER NOT NULL, `meta_session_uri` TEXT NOT NULL, `id_order` INTEGER NOT NULL, `price_min` INTEGER NOT NULL, `price_max` INTEGER NOT NULL, `custom_menu` TEXT NOT NULL, `mentions` TEXT NOT NULL, `hashtags` TEXT NOT NULL, `id_review` INTEGER NOT NULL, `nft_id` TEXT NOT NULL)");
        // Non-unique index on rowId. onValidateSchema expects this exact name with unique=false,
        // so removing or renaming it makes validation fail on the next open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sendposting_rowId` ON `sendposting` (`rowId`)");
        // Feed posts keyed by the text serverId. A second insert with the same serverId conflicts
        // with the primary key and is handled by whatever conflict strategy the DAO declares.
        // localId carries no uniqueness here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eatline` (`count_related_menu` INTEGER NOT NULL, `count_like` INTEGER NOT NULL, `count_comment` INTEGER NOT NULL, `count_share` INTEGER NOT NULL, `count_view` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `video_duration_viewed` INTEGER NOT NULL, `video_viewed_at` INTEGER NOT NULL, `audio_id` TEXT NOT NULL, `price_min` REAL NOT NULL, `price_max` REAL NOT NULL, `rating` REAL NOT NULL, `mentions` TEXT NOT NULL, `hashtags` TEXT NOT NULL, `archived` INTEGER NOT NULL, `retrieved_at` INTEGER NOT NULL, `nft_json` TEXT NOT NULL, `merchant_no_app` INTEGER NOT NULL, `add_url_link` TEXT NOT NULL, `username_last_view_post` TEXT NOT NULL, `custom_label` TEXT NOT NULL, `approved` INTEGER NOT NULL, `creator_id` TEXT NOT NULL, `creator_name` TEXT NOT NULL, `creator_username` TEXT NOT NULL, `creator_photo` TEXT NOT NULL, `creator_type` INTEGER NOT NULL, `caption` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `location_name` TEXT NOT NULL, `merchant_id` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `merchant_branch_id` TEXT NOT NULL, `merchant_branch_name` TEXT NOT NULL, `merchant_city` TEXT NOT NULL, `merchant_detail_location` TEXT NOT NULL, `menu_id` TEXT NOT NULL, `menu_name` TEXT NOT NULL, `audio_title` TEXT NOT NULL, `audio_uri` TEXT NOT NULL, `audio_size` INTEGER NOT NULL, `audio_thumbnail` TEXT NOT NULL, `audio_mime_type` TEXT NOT NULL, `audio_url` TEXT NOT NULL, `audio_extension` TEXT NOT NULL, `content` TEXT NOT NULL, `carousel_type` INTEGER NOT NULL, `carousel_food` TEXT NOT NULL, `video_mime_type` TEXT NOT NULL, `video_url` TEXT NOT NULL, `video_url_hls` TEXT NOT NULL, `video_url_dash` TEXT NOT NULL, `video_extension` TEXT NOT NULL, `video_uri` TEXT NOT NULL, `video_size` INTEGER NOT NULL, `video_thumbnail` TEXT NOT NULL, `video_duration` INTEGER NOT NULL, `post_type` INTEGER NOT NULL, `flag_post` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `forceShow` INTEGER NOT NULL, `localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, PRIMARY KEY(`serverId`))");
        // Unique index on serverId, expected by name with unique=true during validation.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_eatline_serverId` ON `eatline` (`serverId`)");
        // Rows keyed by an AUTOINCREMENT rowid, holding a package and activity name pair with a
        // last-used time and a use count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resolve_info` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `activity_name` TEXT NOT NULL, `last_used_time` INTEGER NOT NULL, `used_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_resolve_info_rowid` ON `resolve_info` (`rowid`)");
        // This composite index is not unique, so several rows may hold the same package_name and
        // activity_name pair. The index speeds lookups on that pair or on package_name alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_resolve_info_package_name_activity_name` ON `resolve_info` (`package_name`, `activity_name`)");
        // Rows keyed by an AUTOINCREMENT rowid, holding a post id, origin, local path, chooser
        // type, time, share link and shared-thing type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share_media` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT NOT NULL, `origin` TEXT NOT NULL, `local_url` TEXT NOT NULL, `chooser_type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `share_link` TEXT NOT NULL, `shared_thing_type` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_share_media_rowid` ON `share_media` (`rowid`)");
        // Non-unique index on (origin, local_url), so duplicate origin and local_url pairs are
        // accepted. Lookups by origin alone or by both columns can use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_share_media_origin_local_url` ON `share_media` (`origin`, `local_url`)");
        // Tombstone rows keyed by localId, unlike eatline which is keyed by serverId. A second row
        // with the same localId conflicts with the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eatline_deleted` (`newestDeletedCreatedAt` INTEGER NOT NULL, `localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, PRIMARY KEY(`localId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_eatline_deleted_localId` ON `eatline_deleted` (`localId`)");
        // room_master_table holds a single identity row. On open, RoomOpenHelper reads its
        // identity_hash and compares it with the hashes passed to the RoomOpenHelper constructor;
        // a mismatch stops the open with an error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must stay identical to the first hash string given to
        // RoomOpenHelper at the end of the delegate. INSERT OR REPLACE overwrites any existing
        // identity row rather than adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a32e039fda877fe3391460398d32ddf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sendposting`");
        _db.execSQL("DROP TABLE IF EXISTS `eatline`");
        _db.execSQL("DROP TABLE IF EXISTS `resolve_info`");
        _db.execSQL("DROP TABLE IF EXISTS `share_media`");
        _db.execSQL("DROP TABLE IF EXISTS `eatline_deleted`");
        // mCallbacks is the list of callbacks registered on the Room builder and is null when none
        // were added. Each callback is told about the destructive migration with the same database
        // handle, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is set up because both the tracker and later
        // DAO queries work through this handle. Callbacks see onOpen only after tracking is in
        // place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes FTS sync triggers through DBUtil so that
        // migrations can alter tables freely. Nothing runs after migrations, because onPostMigrate
        // is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 51 equals the number of sendposting columns put below.
        final HashMap<String, TableInfo.Column> _columnsSendposting = new HashMap<String, TableInfo.Column>(51);
        // The arguments are the column name, the declared type, notNull, the primary-key position,
        // the expected default and the origin marker. A position of 1 means the first primary-key
        // column and 0 means not part of the key; the null default means no DEFAULT clause is
        // expected. Here rowId is the only key column.
        _columnsSendposting.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("post_type", new TableInfo.Column("post_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("creator_id", new TableInfo.Column("creator_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("creator_name", new TableInfo.Column("creator_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("creator_photo", new TableInfo.Column("creator_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("creator_type", new TableInfo.Column("creator_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("location_name", new TableInfo.Column("location_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("merchant_sosmed_id", new TableInfo.Column("merchant_sosmed_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("merchant_business_id", new TableInfo.Column("merchant_business_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("merchant_branch_id", new TableInfo.Column("merchant_branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("merchant_branch_name", new TableInfo.Column("merchant_branch_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("merchant_detail_location", new TableInfo.Column("merchant_detail_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("related_menu", new TableInfo.Column("related_menu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("flag_post", new TableInfo.Column("flag_post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_id", new TableInfo.Column("audio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_title", new TableInfo.Column("audio_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_uri", new TableInfo.Column("audio_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_size", new TableInfo.Column("audio_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_thumbnail", new TableInfo.Column("audio_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_mime_type", new TableInfo.Column("audio_mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_url", new TableInfo.Column("audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_extension", new TableInfo.Column("audio_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("audio_duration", new TableInfo.Column("audio_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_mime_type", new TableInfo.Column("video_mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_extension", new TableInfo.Column("video_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_uri", new TableInfo.Column("video_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_thumbnail_uri", new TableInfo.Column("video_thumbnail_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_thumbnail_mime_type", new TableInfo.Column("video_thumbnail_mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_thumbnail_url", new TableInfo.Column("video_thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_thumbnail_extension", new TableInfo.Column("video_thumbnail_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("video_thumbnail_size", new TableInfo.Column("video_thumbnail_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("size_progress", new TableInfo.Column("size_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("total_progress", new TableInfo.Column("total_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("meta_session_uri", new TableInfo.Column("meta_session_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("id_order", new TableInfo.Column("id_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price_min and price_max are INTEGER in sendposting but REAL in eatline. Each table is
        // validated against its own expected type, so changing either requires a matching
        // migration for that table only.
        _columnsSendposting.put("price_min", new TableInfo.Column("price_min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("price_max", new TableInfo.Column("price_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("custom_menu", new TableInfo.Column("custom_menu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("mentions", new TableInfo.Column("mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("id_review", new TableInfo.Column("id_review", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendposting.put("nft_id", new TableInfo.Column("nft_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected. A foreign key added to this table by a migration would
        // make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSendposting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSendposting = new HashSet<TableInfo.Index>(1);
        // The arguments are the index name, unique, the column list and the sort order list. The
        // index must exist under exactly this name with unique=false on rowId ascending.
        _indicesSendposting.add(new TableInfo.Index("index_sendposting_rowId", false, Arrays.asList("rowId"), Arrays.asList("ASC")));
        final TableInfo _infoSendposting = new TableInfo("sendposting", _columnsSendposting, _foreignKeysSendposting, _indicesSendposting);
        // TableInfo.read queries SQLite for the live columns, foreign keys and indices of the
        // named table. equals then compares them with the expected description built above.
        final TableInfo _existingSendposting = TableInfo.read(_db, "sendposting");
        // On a mismatch the message names the table and its entity class and prints the expected
        // and found layouts one after the other, and no later table is checked.
        if (!_infoSendposting.equals(_existingSendposting)) {
          return new RoomOpenHelper.ValidationResult(false, "sendposting(com.selrizo.eatline_core.models.SendPosting).\n"
                  + " Expected:\n" + _infoSendposting + "\n"
                  + " Found:\n" + _existingSendposting);
        }
        // The initial capacity of 66 equals the number of eatline columns put below.
        final HashMap<String, TableInfo.Column> _columnsEatline = new HashMap<String, TableInfo.Column>(66);
        _columnsEatline.put("count_related_menu", new TableInfo.Column("count_related_menu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("count_like", new TableInfo.Column("count_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("count_comment", new TableInfo.Column("count_comment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("count_share", new TableInfo.Column("count_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("count_view", new TableInfo.Column("count_view", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_duration_viewed", new TableInfo.Column("video_duration_viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_viewed_at", new TableInfo.Column("video_viewed_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_id", new TableInfo.Column("audio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("price_min", new TableInfo.Column("price_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("price_max", new TableInfo.Column("price_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("mentions", new TableInfo.Column("mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("retrieved_at", new TableInfo.Column("retrieved_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("nft_json", new TableInfo.Column("nft_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("merchant_no_app", new TableInfo.Column("merchant_no_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("add_url_link", new TableInfo.Column("add_url_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("username_last_view_post", new TableInfo.Column("username_last_view_post", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("custom_label", new TableInfo.Column("custom_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("creator_id", new TableInfo.Column("creator_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("creator_name", new TableInfo.Column("creator_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("creator_username", new TableInfo.Column("creator_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("creator_photo", new TableInfo.Column("creator_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("creator_type", new TableInfo.Column("creator_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("location_name", new TableInfo.Column("location_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("merchant_branch_id", new TableInfo.Column("merchant_branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("merchant_branch_name", new TableInfo.Column("merchant_branch_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("merchant_city", new TableInfo.Column("merchant_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("merchant_detail_location", new TableInfo.Column("merchant_detail_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("menu_name", new TableInfo.Column("menu_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_title", new TableInfo.Column("audio_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_uri", new TableInfo.Column("audio_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_size", new TableInfo.Column("audio_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_thumbnail", new TableInfo.Column("audio_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_mime_type", new TableInfo.Column("audio_mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_url", new TableInfo.Column("audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("audio_extension", new TableInfo.Column("audio_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("carousel_type", new TableInfo.Column("carousel_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("carousel_food", new TableInfo.Column("carousel_food", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_mime_type", new TableInfo.Column("video_mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_url_hls", new TableInfo.Column("video_url_hls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_url_dash", new TableInfo.Column("video_url_dash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_extension", new TableInfo.Column("video_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_uri", new TableInfo.Column("video_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_thumbnail", new TableInfo.Column("video_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("post_type", new TableInfo.Column("post_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("flag_post", new TableInfo.Column("flag_post", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("forceShow", new TableInfo.Column("forceShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatline.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // serverId has primary-key position 1 and is the only key column of eatline. Every other
        // column has position 0.
        _columnsEatline.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEatline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEatline = new HashSet<TableInfo.Index>(1);
        // Expects the unique serverId index that createAllTables declares.
        _indicesEatline.add(new TableInfo.Index("index_eatline_serverId", true, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoEatline = new TableInfo("eatline", _columnsEatline, _foreignKeysEatline, _indicesEatline);
        // Reads the live eatline layout for comparison. A column added by hand or by a migration
        // but missing from the expected map makes the check fail.
        final TableInfo _existingEatline = TableInfo.read(_db, "eatline");
        if (!_infoEatline.equals(_existingEatline)) {
          return new RoomOpenHelper.ValidationResult(false, "eatline(com.selrizo.eatline_core.models.EatlinePosting).\n"
                  + " Expected:\n" + _infoEatline + "\n"
                  + " Found:\n" + _existingEatline);
        }
        // Five expected columns for resolve_info, with rowid as primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsResolveInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsResolveInfo.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolveInfo.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolveInfo.put("activity_name", new TableInfo.Column("activity_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolveInfo.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolveInfo.put("used_count", new TableInfo.Column("used_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResolveInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResolveInfo = new HashSet<TableInfo.Index>(2);
        // The rowid index is expected to be unique, while the package and activity pair index
        // below is expected to be non-unique.
        _indicesResolveInfo.add(new TableInfo.Index("index_resolve_info_rowid", true, Arrays.asList("rowid"), Arrays.asList("ASC")));
        // Composite index with two columns and two ASC sort orders, listed in the same order as
        // the CREATE INDEX statement.
        _indicesResolveInfo.add(new TableInfo.Index("index_resolve_info_package_name_activity_name", false, Arrays.asList("package_name", "activity_name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoResolveInfo = new TableInfo("resolve_info", _columnsResolveInfo, _foreignKeysResolveInfo, _indicesResolveInfo);
        final TableInfo _existingResolveInfo = TableInfo.read(_db, "resolve_info");
        if (!_infoResolveInfo.equals(_existingResolveInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "resolve_info(com.selrizo.eatline_core.models.ResolveInfoEntity).\n"
                  + " Expected:\n" + _infoResolveInfo + "\n"
                  + " Found:\n" + _existingResolveInfo);
        }
        // Eight expected columns for share_media, with rowid as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsShareMedia = new HashMap<String, TableInfo.Column>(8);
        _columnsShareMedia.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareMedia.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareMedia.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareMedia.put("local_url", new TableInfo.Column("local_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareMedia.put("chooser_type", new TableInfo.Column("chooser_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareMedia.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareMedia.put("share_link", new TableInfo.Column("share_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareMedia.put("shared_thing_type", new TableInfo.Column("shared_thing_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareMedia = new HashSet<TableInfo.Index>(2);
        // As in resolve_info, the rowid index is expected unique and the origin/local_url index
        // non-unique.
        _indicesShareMedia.add(new TableInfo.Index("index_share_media_rowid", true, Arrays.asList("rowid"), Arrays.asList("ASC")));
        _indicesShareMedia.add(new TableInfo.Index("index_share_media_origin_local_url", false, Arrays.asList("origin", "local_url"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoShareMedia = new TableInfo("share_media", _columnsShareMedia, _foreignKeysShareMedia, _indicesShareMedia);
        final TableInfo _existingShareMedia = TableInfo.read(_db, "share_media");
        if (!_infoShareMedia.equals(_existingShareMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "share_media(com.selrizo.eatline_core.models.ShareMediaEntity).\n"
                  + " Expected:\n" + _infoShareMedia + "\n"
                  + " Found:\n" + _existingShareMedia);
        }
        // Three expected columns for eatline_deleted.
        final HashMap<String, TableInfo.Column> _columnsEatlineDeleted = new HashMap<String, TableInfo.Column>(3);
        _columnsEatlineDeleted.put("newestDeletedCreatedAt", new TableInfo.Column("newestDeletedCreatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // localId has primary-key position 1, which matches PRIMARY KEY(`localId`) in
        // createAllTables. serverId is an ordinary column here.
        _columnsEatlineDeleted.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEatlineDeleted.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEatlineDeleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEatlineDeleted = new HashSet<TableInfo.Index>(1);
        // Expects the unique localId index declared in createAllTables.
        _indicesEatlineDeleted.add(new TableInfo.Index("index_eatline_deleted_localId", true, Arrays.asList("localId"), Arrays.asList("ASC")));
        final TableInfo _infoEatlineDeleted = new TableInfo("eatline_deleted", _columnsEatlineDeleted, _foreignKeysEatlineDeleted, _indicesEatlineDeleted);
        final TableInfo _existingEatlineDeleted = TableInfo.read(_db, "eatline_deleted");
        if (!_infoEatlineDeleted.equals(_existingEatlineDeleted)) {
          return new RoomOpenHelper.ValidationResult(false, "eatline_deleted(com.selrizo.eatline_core.models.EatlineDeleted).\n"
                  + " Expected:\n" + _infoEatlineDeleted + "\n"
                  + " Found:\n" + _existingEatlineDeleted);
        }
        // Reached only when all five tables match, which lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3a32e039fda877fe3391460398d32ddf", "ca9b180d29e9461ec2459adf47519277");
    // Combines the context and file name from the Room configuration with the callback above, so
    // the helper routes create, upgrade and open events through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation is whatever the
    // builder supplied or Room's default. Calling this method does not yet open the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list because no auto-migrations are declared. Any version step from an older
   * schema has to come from migrations added on the builder, or from the destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set because no AutoMigrationSpec classes are needed by this database.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EatlineDao.class, EatlineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SendDao.class, SendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResolveInfoDao.class, ResolveInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShareMediaDao.class, ShareMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EatlineDeletedDao.class, EatlineDeletedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Uses double-checked locking. The first read skips the lock once the DAO exists, and the second
   * check inside synchronized(this) stops two racing threads from building two instances. The DAO
   * receives this database object.
   */
  @Override
  public EatlineDao eatlineDao() {
    if (_eatlineDao != null) {
      return _eatlineDao;
    } else {
      synchronized(this) {
        if(_eatlineDao == null) {
          _eatlineDao = new EatlineDao_Impl(this);
        }
        return _eatlineDao;
      }
    }
  }

  /**
   * Same lazy pattern as eatlineDao(), guarded by the same lock on this object.
   */
  @Override
  public EatlineDeletedDao eatlineDeletedDao() {
    if (_eatlineDeletedDao != null) {
      return _eatlineDeletedDao;
    } else {
      synchronized(this) {
        if(_eatlineDeletedDao == null) {
          _eatlineDeletedDao = new EatlineDeletedDao_Impl(this);
        }
        return _eatlineDeletedDao;
      }
    }
  }

  /**
   * Same lazy pattern, so callers share one ResolveInfoDao_Impl per database object.
   */
  @Override
  public ResolveInfoDao resolveInfoDao() {
    if (_resolveInfoDao != null) {
      return _resolveInfoDao;
    } else {
      synchronized(this) {
        if(_resolveInfoDao == null) {
          _resolveInfoDao = new ResolveInfoDao_Impl(this);
        }
        return _resolveInfoDao;
      }
    }
  }

  /**
   * Same lazy pattern, so callers share one SendDao_Impl per database object.
   */
  @Override
  public SendDao sendDao() {
    if (_sendDao != null) {
      return _sendDao;
    } else {
      synchronized(this) {
        if(_sendDao == null) {
          _sendDao = new SendDao_Impl(this);
        }
        return _sendDao;
      }
    }
  }

  /**
   * Same lazy pattern, so callers share one ShareMediaDao_Impl per database object.
   */
  @Override
  public ShareMediaDao shareMediaDao() {
    if (_shareMediaDao != null) {
      return _shareMediaDao;
    } else {
      synchronized(this) {
        if(_shareMediaDao == null) {
          _shareMediaDao = new ShareMediaDao_Impl(this);
        }
        return _shareMediaDao;
      }
    }
  }
}
