/*
 * Stores, reads and deletes SendPosting rows in the SQLite table sendposting through Room. The
 * constructor builds each reusable statement helper once: three inserters that differ only in
 * conflict policy (REPLACE, ABORT, IGNORE), a rowId-keyed deleter, two full-row updaters (ABORT,
 * REPLACE) and three parameterized delete statements. Each write method wraps one of these helpers
 * in a database transaction. Synchronous methods run on the caller's thread. The Single-returning
 * methods defer the same work until subscription, and getProcessPost returns a Flow that
 * re-queries rows with upload_status 0 whenever the table changes. Inserts and updates bind the 51
 * SendPosting properties in one fixed column order, and the two readers map those columns back by
 * name.
 */
package com.selrizo.eatline_core.datasources.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrizo.eatline_core.models.SendPosting;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SendDao over a single RoomDatabase. Every statement helper is a final field created
 * in the constructor, so one instance serves repeated calls. Each helper keeps one compiled
 * statement for reuse and gives out a fresh one when the cached statement is already in use. The
 * unchecked and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SendDao_Impl implements SendDao {
  // The database every adapter and statement below is tied to. Each method also uses it for
  // transactions and Room's thread checks. It is set once in the constructor and never replaced.
  public final RoomDatabase __db;

  // Inserter that uses INSERT OR REPLACE: when the new row collides with an existing row on a
  // constraint, SQLite deletes the old row and writes the new one instead of failing.
  // createPostSync and the single-item insert use it.
  public final EntityInsertionAdapter<SendPosting> __insertionAdapterOfSendPosting;

  // Inserter that uses INSERT OR ABORT: a constraint conflict makes the statement throw instead of
  // overwriting anything. Both insertAsync overloads and the varargs insert use it, so their
  // callers must be ready for that error.
  public final EntityInsertionAdapter<SendPosting> __insertionAdapterOfSendPosting_1;

  // Inserter that uses INSERT OR IGNORE: a conflicting row is skipped silently and the stored row
  // stays unchanged. Only insertIgnore uses it.
  public final EntityInsertionAdapter<SendPosting> __insertionAdapterOfSendPosting_2;

  // Deleter keyed on rowId alone; the passed SendPosting's other properties play no part. delete
  // uses it.
  public final EntityDeletionOrUpdateAdapter<SendPosting> __deletionAdapterOfSendPosting;

  // Full-row updater with UPDATE OR ABORT, matched on rowId, used by update and updateAsync. A
  // constraint conflict raises an exception, and the surrounding transaction then rolls back.
  public final EntityDeletionOrUpdateAdapter<SendPosting> __updateAdapterOfSendPosting;

  // Full-row updater with UPDATE OR REPLACE, matched on rowId; only updatePostMedia2 uses it. If
  // the new values collide with another row's unique constraint, SQLite removes that other row
  // instead of failing the update.
  public final EntityDeletionOrUpdateAdapter<SendPosting> __updateAdapterOfSendPosting_1;

  // Shared statement behind deleteByStatus. Its one parameter is the upload_status value whose
  // rows are removed.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  // Shared statement behind deleteByTime. Its one parameter is a reference time, and the SQL
  // subtracts a fixed offset from it to form the cutoff.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

  // Shared statement behind deleteById. A row can be removed with only its rowId, without building
  // a SendPosting for the entity deleter.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Stores the database and defines the SQL text and bind code of each helper. A helper compiles
  // its SQL on first acquire, not here. The insert and update bind methods must bind parameters in
  // the same order as the column lists in their SQL. Adding or renaming a column therefore means
  // changing every SQL string, every bind method and both cursor readers together, or values land
  // in the wrong columns.
  public SendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE inserter. Its bind method matches the ABORT and IGNORE inserters line for line, so
    // the three differ only in the conflict keyword of the SQL.
    this.__insertionAdapterOfSendPosting = new EntityInsertionAdapter<SendPosting>(__db) {
      @Override
      public String createQuery() {
        // Lists 51 columns and 51 placeholders. The first placeholder is wrapped in nullif(?, 0):
        // a post with rowId 0 is stored with NULL there, which SQLite turns into a fresh integer
        // key when rowId is the INTEGER PRIMARY KEY. A post with rowId 7 is stored as 7 and, under
        // REPLACE, overwrites any existing row 7.
        return "INSERT OR REPLACE INTO `sendposting` (`rowId`,`post_type`,`creator_id`,`creator_name`,`creator_photo`,`creator_type`,`caption`,`created_at`,`latitude`,`longitude`,`location_name`,`merchant_sosmed_id`,`merchant_business_id`,`merchant_name`,`merchant_branch_id`,`merchant_branch_name`,`merchant_detail_location`,`related_menu`,`flag_post`,`audio_id`,`audio_title`,`audio_uri`,`audio_size`,`audio_thumbnail`,`audio_mime_type`,`audio_url`,`audio_extension`,`audio_duration`,`video_mime_type`,`video_url`,`video_extension`,`video_uri`,`video_size`,`video_duration`,`video_thumbnail_uri`,`video_thumbnail_mime_type`,`video_thumbnail_url`,`video_thumbnail_extension`,`video_thumbnail_size`,`upload_status`,`size_progress`,`total_progress`,`meta_session_uri`,`id_order`,`price_min`,`price_max`,`custom_menu`,`mentions`,`hashtags`,`id_review`,`nft_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendPosting value) {
        // Parameter 1 carries the entity's rowId even for a new post. The nullif in the SQL, not
        // this code, decides that 0 means "assign a key".
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getPost_type());
        // Each String property follows this pattern: bindNull when the getter returns null,
        // bindString otherwise. A missing value is therefore stored as SQL NULL, which the readers
        // turn back into a Java null.
        if (value.getCreator_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator_name());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator_photo());
        }
        // Numeric properties such as creator_type, created_at and the size, duration, progress,
        // order, price and review fields are bound with no null check.
        stmt.bindLong(6, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        stmt.bindLong(8, value.getCreated_at());
        // Latitude and longitude go in with bindDouble, so they keep their fractional part. Every
        // other number in this list is bound with bindLong.
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation_name());
        }
        if (value.getMerchant_sosmed_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMerchant_sosmed_id());
        }
        if (value.getMerchant_business_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchant_business_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMerchant_branch_name());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMerchant_detail_location());
        }
        if (value.getRelated_menu() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRelated_menu());
        }
        stmt.bindLong(19, value.getFlag_post());
        if (value.getAudio_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_id());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_uri());
        }
        stmt.bindLong(23, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAudio_extension());
        }
        stmt.bindLong(28, value.getAudio_duration());
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideo_url());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVideo_uri());
        }
        stmt.bindLong(33, value.getVideo_size());
        stmt.bindLong(34, value.getVideo_duration());
        if (value.getVideo_thumbnail_uri() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVideo_thumbnail_uri());
        }
        if (value.getVideo_thumbnail_mime_type() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVideo_thumbnail_mime_type());
        }
        if (value.getVideo_thumbnail_url() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideo_thumbnail_url());
        }
        if (value.getVideo_thumbnail_extension() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVideo_thumbnail_extension());
        }
        stmt.bindLong(39, value.getVideo_thumbnail_size());
        // upload_status sits at parameter 40. getProcessPost filters on this column with the value
        // 0, and deleteByStatus matches on it.
        stmt.bindLong(40, value.getUpload_status());
        stmt.bindLong(41, value.getSize_progress());
        stmt.bindLong(42, value.getTotal_progress());
        if (value.getMeta_session_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMeta_session_uri());
        }
        stmt.bindLong(44, value.getId_order());
        stmt.bindLong(45, value.getPrice_min());
        stmt.bindLong(46, value.getPrice_max());
        if (value.getCustom_menu() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCustom_menu());
        }
        if (value.getMentions() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getHashtags());
        }
        stmt.bindLong(50, value.getId_review());
        if (value.getNft_id() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getNft_id());
        }
      }
    };
    // ABORT inserter, with the same column list and binding as the REPLACE one. Only the conflict
    // clause differs, so a constraint violation makes the insert throw instead of replacing the
    // stored row.
    this.__insertionAdapterOfSendPosting_1 = new EntityInsertionAdapter<SendPosting>(__db) {
      @Override
      public String createQuery() {
        // Uses the same nullif(?, 0) as the REPLACE query. A post with rowId 0 gets a new key,
        // which insertAsync then emits. A nonzero rowId that collides with an existing key aborts
        // the statement.
        return "INSERT OR ABORT INTO `sendposting` (`rowId`,`post_type`,`creator_id`,`creator_name`,`creator_photo`,`creator_type`,`caption`,`created_at`,`latitude`,`longitude`,`location_name`,`merchant_sosmed_id`,`merchant_business_id`,`merchant_name`,`merchant_branch_id`,`merchant_branch_name`,`merchant_detail_location`,`related_menu`,`flag_post`,`audio_id`,`audio_title`,`audio_uri`,`audio_size`,`audio_thumbnail`,`audio_mime_type`,`audio_url`,`audio_extension`,`audio_duration`,`video_mime_type`,`video_url`,`video_extension`,`video_uri`,`video_size`,`video_duration`,`video_thumbnail_uri`,`video_thumbnail_mime_type`,`video_thumbnail_url`,`video_thumbnail_extension`,`video_thumbnail_size`,`upload_status`,`size_progress`,`total_progress`,`meta_session_uri`,`id_order`,`price_min`,`price_max`,`custom_menu`,`mentions`,`hashtags`,`id_review`,`nft_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendPosting value) {
        // Binding order here must stay identical to the REPLACE inserter and to the column list
        // above. A shifted index would store values in the wrong columns without any error.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getPost_type());
        if (value.getCreator_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator_name());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator_photo());
        }
        stmt.bindLong(6, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        stmt.bindLong(8, value.getCreated_at());
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation_name());
        }
        if (value.getMerchant_sosmed_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMerchant_sosmed_id());
        }
        if (value.getMerchant_business_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchant_business_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMerchant_branch_name());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMerchant_detail_location());
        }
        if (value.getRelated_menu() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRelated_menu());
        }
        stmt.bindLong(19, value.getFlag_post());
        if (value.getAudio_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_id());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_uri());
        }
        stmt.bindLong(23, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAudio_extension());
        }
        stmt.bindLong(28, value.getAudio_duration());
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideo_url());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVideo_uri());
        }
        stmt.bindLong(33, value.getVideo_size());
        stmt.bindLong(34, value.getVideo_duration());
        if (value.getVideo_thumbnail_uri() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVideo_thumbnail_uri());
        }
        if (value.getVideo_thumbnail_mime_type() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVideo_thumbnail_mime_type());
        }
        if (value.getVideo_thumbnail_url() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideo_thumbnail_url());
        }
        if (value.getVideo_thumbnail_extension() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVideo_thumbnail_extension());
        }
        stmt.bindLong(39, value.getVideo_thumbnail_size());
        stmt.bindLong(40, value.getUpload_status());
        stmt.bindLong(41, value.getSize_progress());
        stmt.bindLong(42, value.getTotal_progress());
        if (value.getMeta_session_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMeta_session_uri());
        }
        stmt.bindLong(44, value.getId_order());
        stmt.bindLong(45, value.getPrice_min());
        stmt.bindLong(46, value.getPrice_max());
        if (value.getCustom_menu() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCustom_menu());
        }
        if (value.getMentions() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getHashtags());
        }
        stmt.bindLong(50, value.getId_review());
        if (value.getNft_id() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getNft_id());
        }
      }
    };
    // IGNORE inserter: when the row would break a constraint, SQLite skips it without raising an
    // error, so insertIgnore never overwrites an existing post.
    this.__insertionAdapterOfSendPosting_2 = new EntityInsertionAdapter<SendPosting>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), a rowId of 0 still produces a new row. A nonzero rowId that matches
        // an existing key is the case that gets skipped.
        return "INSERT OR IGNORE INTO `sendposting` (`rowId`,`post_type`,`creator_id`,`creator_name`,`creator_photo`,`creator_type`,`caption`,`created_at`,`latitude`,`longitude`,`location_name`,`merchant_sosmed_id`,`merchant_business_id`,`merchant_name`,`merchant_branch_id`,`merchant_branch_name`,`merchant_detail_location`,`related_menu`,`flag_post`,`audio_id`,`audio_title`,`audio_uri`,`audio_size`,`audio_thumbnail`,`audio_mime_type`,`audio_url`,`audio_extension`,`audio_duration`,`video_mime_type`,`video_url`,`video_extension`,`video_uri`,`video_size`,`video_duration`,`video_thumbnail_uri`,`video_thumbnail_mime_type`,`video_thumbnail_url`,`video_thumbnail_extension`,`video_thumbnail_size`,`upload_status`,`size_progress`,`total_progress`,`meta_session_uri`,`id_order`,`price_min`,`price_max`,`custom_menu`,`mentions`,`hashtags`,`id_review`,`nft_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendPosting value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getPost_type());
        if (value.getCreator_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator_name());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator_photo());
        }
        stmt.bindLong(6, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        stmt.bindLong(8, value.getCreated_at());
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation_name());
        }
        if (value.getMerchant_sosmed_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMerchant_sosmed_id());
        }
        if (value.getMerchant_business_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchant_business_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMerchant_branch_name());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMerchant_detail_location());
        }
        if (value.getRelated_menu() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRelated_menu());
        }
        stmt.bindLong(19, value.getFlag_post());
        if (value.getAudio_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_id());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_uri());
        }
        stmt.bindLong(23, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAudio_extension());
        }
        stmt.bindLong(28, value.getAudio_duration());
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideo_url());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVideo_uri());
        }
        stmt.bindLong(33, value.getVideo_size());
        stmt.bindLong(34, value.getVideo_duration());
        if (value.getVideo_thumbnail_uri() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVideo_thumbnail_uri());
        }
        if (value.getVideo_thumbnail_mime_type() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVideo_thumbnail_mime_type());
        }
        if (value.getVideo_thumbnail_url() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideo_thumbnail_url());
        }
        if (value.getVideo_thumbnail_extension() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVideo_thumbnail_extension());
        }
        stmt.bindLong(39, value.getVideo_thumbnail_size());
        stmt.bindLong(40, value.getUpload_status());
        stmt.bindLong(41, value.getSize_progress());
        stmt.bindLong(42, value.getTotal_progress());
        if (value.getMeta_session_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMeta_session_uri());
        }
        stmt.bindLong(44, value.getId_order());
        stmt.bindLong(45, value.getPrice_min());
        stmt.bindLong(46, value.getPrice_max());
        if (value.getCustom_menu() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCustom_menu());
        }
        if (value.getMentions() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getHashtags());
        }
        stmt.bindLong(50, value.getId_review());
        if (value.getNft_id() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getNft_id());
        }
      }
    };
    // Deletion adapter keyed on rowId. handle returns how many rows were removed, which is 0 when
    // no row has that rowId.
    this.__deletionAdapterOfSendPosting = new EntityDeletionOrUpdateAdapter<SendPosting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sendposting` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendPosting value) {
        // Only the key is bound, so a SendPosting whose other fields are stale or empty still
        // deletes the right row. A rowId of 0 deletes nothing unless a row was actually stored
        // with key 0.
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfSendPosting = new EntityDeletionOrUpdateAdapter<SendPosting>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 51 columns, rowId included, and a 52nd placeholder follows for WHERE
        // rowId. There is no nullif here, so rowId 0 is matched as the literal value 0 and
        // normally hits no row.
        return "UPDATE OR ABORT `sendposting` SET `rowId` = ?,`post_type` = ?,`creator_id` = ?,`creator_name` = ?,`creator_photo` = ?,`creator_type` = ?,`caption` = ?,`created_at` = ?,`latitude` = ?,`longitude` = ?,`location_name` = ?,`merchant_sosmed_id` = ?,`merchant_business_id` = ?,`merchant_name` = ?,`merchant_branch_id` = ?,`merchant_branch_name` = ?,`merchant_detail_location` = ?,`related_menu` = ?,`flag_post` = ?,`audio_id` = ?,`audio_title` = ?,`audio_uri` = ?,`audio_size` = ?,`audio_thumbnail` = ?,`audio_mime_type` = ?,`audio_url` = ?,`audio_extension` = ?,`audio_duration` = ?,`video_mime_type` = ?,`video_url` = ?,`video_extension` = ?,`video_uri` = ?,`video_size` = ?,`video_duration` = ?,`video_thumbnail_uri` = ?,`video_thumbnail_mime_type` = ?,`video_thumbnail_url` = ?,`video_thumbnail_extension` = ?,`video_thumbnail_size` = ?,`upload_status` = ?,`size_progress` = ?,`total_progress` = ?,`meta_session_uri` = ?,`id_order` = ?,`price_min` = ?,`price_max` = ?,`custom_menu` = ?,`mentions` = ?,`hashtags` = ?,`id_review` = ?,`nft_id` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendPosting value) {
        // Parameters 1 to 51 mirror the inserters' binding exactly; parameter 52 is the only
        // addition.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getPost_type());
        if (value.getCreator_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator_name());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator_photo());
        }
        stmt.bindLong(6, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        stmt.bindLong(8, value.getCreated_at());
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation_name());
        }
        if (value.getMerchant_sosmed_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMerchant_sosmed_id());
        }
        if (value.getMerchant_business_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchant_business_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMerchant_branch_name());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMerchant_detail_location());
        }
        if (value.getRelated_menu() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRelated_menu());
        }
        stmt.bindLong(19, value.getFlag_post());
        if (value.getAudio_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_id());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_uri());
        }
        stmt.bindLong(23, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAudio_extension());
        }
        stmt.bindLong(28, value.getAudio_duration());
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideo_url());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVideo_uri());
        }
        stmt.bindLong(33, value.getVideo_size());
        stmt.bindLong(34, value.getVideo_duration());
        if (value.getVideo_thumbnail_uri() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVideo_thumbnail_uri());
        }
        if (value.getVideo_thumbnail_mime_type() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVideo_thumbnail_mime_type());
        }
        if (value.getVideo_thumbnail_url() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideo_thumbnail_url());
        }
        if (value.getVideo_thumbnail_extension() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVideo_thumbnail_extension());
        }
        stmt.bindLong(39, value.getVideo_thumbnail_size());
        stmt.bindLong(40, value.getUpload_status());
        stmt.bindLong(41, value.getSize_progress());
        stmt.bindLong(42, value.getTotal_progress());
        if (value.getMeta_session_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMeta_session_uri());
        }
        stmt.bindLong(44, value.getId_order());
        stmt.bindLong(45, value.getPrice_min());
        stmt.bindLong(46, value.getPrice_max());
        if (value.getCustom_menu() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCustom_menu());
        }
        if (value.getMentions() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getHashtags());
        }
        stmt.bindLong(50, value.getId_review());
        if (value.getNft_id() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getNft_id());
        }
        // Parameter 52 fills WHERE rowId = ?. Parameter 1 writes the same value, so the key never
        // changes: a post with rowId 7 runs SET rowId = 7 … WHERE rowId = 7 and affects 1 row when
        // row 7 exists, 0 otherwise.
        stmt.bindLong(52, value.getRowId());
      }
    };
    this.__updateAdapterOfSendPosting_1 = new EntityDeletionOrUpdateAdapter<SendPosting>(__db) {
      @Override
      public String createQuery() {
        // Same SET list and WHERE clause as the ABORT updater. The two differ only in how SQLite
        // resolves a constraint conflict raised by the new values.
        return "UPDATE OR REPLACE `sendposting` SET `rowId` = ?,`post_type` = ?,`creator_id` = ?,`creator_name` = ?,`creator_photo` = ?,`creator_type` = ?,`caption` = ?,`created_at` = ?,`latitude` = ?,`longitude` = ?,`location_name` = ?,`merchant_sosmed_id` = ?,`merchant_business_id` = ?,`merchant_name` = ?,`merchant_branch_id` = ?,`merchant_branch_name` = ?,`merchant_detail_location` = ?,`related_menu` = ?,`flag_post` = ?,`audio_id` = ?,`audio_title` = ?,`audio_uri` = ?,`audio_size` = ?,`audio_thumbnail` = ?,`audio_mime_type` = ?,`audio_url` = ?,`audio_extension` = ?,`audio_duration` = ?,`video_mime_type` = ?,`video_url` = ?,`video_extension` = ?,`video_uri` = ?,`video_size` = ?,`video_duration` = ?,`video_thumbnail_uri` = ?,`video_thumbnail_mime_type` = ?,`video_thumbnail_url` = ?,`video_thumbnail_extension` = ?,`video_thumbnail_size` = ?,`upload_status` = ?,`size_progress` = ?,`total_progress` = ?,`meta_session_uri` = ?,`id_order` = ?,`price_min` = ?,`price_max` = ?,`custom_menu` = ?,`mentions` = ?,`hashtags` = ?,`id_review` = ?,`nft_id` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendPosting value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getPost_type());
        if (value.getCreator_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator_name());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator_photo());
        }
        stmt.bindLong(6, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        stmt.bindLong(8, value.getCreated_at());
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation_name());
        }
        if (value.getMerchant_sosmed_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMerchant_sosmed_id());
        }
        if (value.getMerchant_business_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchant_business_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMerchant_branch_name());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMerchant_detail_location());
        }
        if (value.getRelated_menu() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRelated_menu());
        }
        stmt.bindLong(19, value.getFlag_post());
        if (value.getAudio_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_id());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_uri());
        }
        stmt.bindLong(23, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAudio_extension());
        }
        stmt.bindLong(28, value.getAudio_duration());
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideo_url());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVideo_uri());
        }
        stmt.bindLong(33, value.getVideo_size());
        stmt.bindLong(34, value.getVideo_duration());
        if (value.getVideo_thumbnail_uri() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVideo_thumbnail_uri());
        }
        if (value.getVideo_thumbnail_mime_type() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVideo_thumbnail_mime_type());
        }
        if (value.getVideo_thumbnail_url() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideo_thumbnail_url());
        }
        if (value.getVideo_thumbnail_extension() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVideo_thumbnail_extension());
        }
        stmt.bindLong(39, value.getVideo_thumbnail_size());
        stmt.bindLong(40, value.getUpload_status());
        stmt.bindLong(41, value.getSize_progress());
        stmt.bindLong(42, value.getTotal_progress());
        if (value.getMeta_session_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMeta_session_uri());
        }
        stmt.bindLong(44, value.getId_order());
        stmt.bindLong(45, value.getPrice_min());
        stmt.bindLong(46, value.getPrice_max());
        if (value.getCustom_menu() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCustom_menu());
        }
        if (value.getMentions() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getHashtags());
        }
        stmt.bindLong(50, value.getId_review());
        if (value.getNft_id() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getNft_id());
        }
        // As in the ABORT updater, the WHERE key is the same rowId that parameter 1 writes.
        // updatePostMedia2 therefore rewrites every column of an existing row and never inserts a
        // missing one.
        stmt.bindLong(52, value.getRowId());
      }
    };
    // The status is an integer parameter. The statement deletes every row with that upload_status,
    // however many there are.
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from sendposting where upload_status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subtraction happens in SQL. With time = 10,000,000 the statement deletes rows whose
        // created_at is below 6,400,000, and the strict comparison keeps a row stamped exactly
        // 6,400,000.
        String _query = "delete from sendposting where created_at < (? - 3600000)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain rowId delete that binds a long directly, so no entity is needed.
        String _query = "delete from sendposting where rowId = ?";
        return _query;
      }
    };
  }

  // Inserts through the REPLACE adapter inside a transaction and returns the rowid SQLite reports
  // for the written row. When the post's rowId was 0, that is the newly assigned key. Under
  // REPLACE, an existing row with the same key is removed and the new one written in its place,
  // with no error.
  @Override
  public long createPostSync(SendPosting sendPost) {
    // Room's guard against this blocking call running on a thread that carries a suspending
    // transaction's context without being inside that transaction; it throws IllegalStateException
    // in that case. Each synchronous method here calls it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's shared statement, binds it with the REPLACE bind
      // method, runs executeInsert and releases the statement again.
      long _result = __insertionAdapterOfSendPosting.insertAndReturnId(sendPost);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in finally rolls back and the exception reaches the caller with no id.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the given rowId and returns how many rows were removed, so 0 tells the
  // caller that nothing matched.
  @Override
  public int deleteById(long rowId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a new one when another call still holds
    // it. It must be paired with release in finally, as done below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding before the transaction starts is fine, because SQLite reads the bound value only
    // when executeUpdateDelete runs.
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows SQLite removed, which becomes this method's
      // result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is closed before the statement is released, so the shared statement goes
      // back for reuse only after the delete has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Deletes every post whose upload_status equals status. The count of removed rows is dropped, so
  // callers cannot tell whether anything matched.
  @Override
  public void deleteByStatus(int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
    int _argIndex = 1;
    // The int status is widened to a long for binding without loss, so negative values match
    // exactly as stored.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByStatus.release(_stmt);
    }
  }

  // Removes posts created before the cutoff that the shared statement computes from time. Like
  // deleteByStatus, it runs in a transaction and drops the row count.
  @Override
  public void deleteByTime(long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
    int _argIndex = 1;
    // time is the reference value, not the cutoff itself. Passing 10,000,000 keeps every row with
    // created_at of 6,400,000 or more and deletes the rest.
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTime.release(_stmt);
    }
  }

  // Loads one post by rowId by mapping all 51 columns onto a new SendPosting, or returns null when
  // no row matches. Unlike the write methods, it reads without an explicit transaction.
  @Override
  public SendPosting getPostById(long rowId) {
    final String _sql = "SELECT * FROM sendposting WHERE rowId = ?";
    // Takes a pooled query with room for one bound argument. The finally block releases it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a named column is absent from the result, so the column
      // set must match the table.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreatorPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_photo");
      final int _cursorIndexOfCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_type");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfMerchantSosmedId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_sosmed_id");
      final int _cursorIndexOfMerchantBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_business_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
      final int _cursorIndexOfMerchantBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_name");
      final int _cursorIndexOfMerchantDetailLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_detail_location");
      final int _cursorIndexOfRelatedMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "related_menu");
      final int _cursorIndexOfFlagPost = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_post");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_uri");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
      final int _cursorIndexOfAudioThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail");
      final int _cursorIndexOfAudioMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_mime_type");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_extension");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_duration");
      final int _cursorIndexOfVideoMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_mime_type");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfVideoExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "video_extension");
      final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uri");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfVideoThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_uri");
      final int _cursorIndexOfVideoThumbnailMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_mime_type");
      final int _cursorIndexOfVideoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_url");
      final int _cursorIndexOfVideoThumbnailExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_extension");
      final int _cursorIndexOfVideoThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_size");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfSizeProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "size_progress");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "total_progress");
      final int _cursorIndexOfMetaSessionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_session_uri");
      final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id_order");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
      final int _cursorIndexOfCustomMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_menu");
      final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final int _cursorIndexOfIdReview = CursorUtil.getColumnIndexOrThrow(_cursor, "id_review");
      final int _cursorIndexOfNftId = CursorUtil.getColumnIndexOrThrow(_cursor, "nft_id");
      final SendPosting _result;
      // Only the first row is read; when rowId is unique, that is the whole result. An empty
      // cursor goes to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new SendPosting();
        _result.setRowId(_cursor.getLong(_cursorIndexOfRowId));
        _result.setPost_type(_cursor.getInt(_cursorIndexOfPostType));
        // Nullable text columns are checked with isNull, so SQL NULL comes back as a Java null.
        // Numeric columns are read directly with no such check.
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _result.setCreator_id(null);
        } else {
          _result.setCreator_id(_cursor.getString(_cursorIndexOfCreatorId));
        }
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _result.setCreator_name(null);
        } else {
          _result.setCreator_name(_cursor.getString(_cursorIndexOfCreatorName));
        }
        if (_cursor.isNull(_cursorIndexOfCreatorPhoto)) {
          _result.setCreator_photo(null);
        } else {
          _result.setCreator_photo(_cursor.getString(_cursorIndexOfCreatorPhoto));
        }
        _result.setCreator_type(_cursor.getInt(_cursorIndexOfCreatorType));
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _result.setCaption(null);
        } else {
          _result.setCaption(_cursor.getString(_cursorIndexOfCaption));
        }
        // Reads use the same widths as the writes: created_at, sizes, durations and progress
        // counters through getLong, and type, flag, status, order, price and review fields through
        // getInt.
        _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _result.setLocation_name(null);
        } else {
          _result.setLocation_name(_cursor.getString(_cursorIndexOfLocationName));
        }
        if (_cursor.isNull(_cursorIndexOfMerchantSosmedId)) {
          _result.setMerchant_sosmed_id(null);
        } else {
          _result.setMerchant_sosmed_id(_cursor.getString(_cursorIndexOfMerchantSosmedId));
        }
        if (_cursor.isNull(_cursorIndexOfMerchantBusinessId)) {
          _result.setMerchant_business_id(null);
        } else {
          _result.setMerchant_business_id(_cursor.getString(_cursorIndexOfMerchantBusinessId));
        }
        if (_cursor.isNull(_cursorIndexOfMerchantName)) {
          _result.setMerchant_name(null);
        } else {
          _result.setMerchant_name(_cursor.getString(_cursorIndexOfMerchantName));
        }
        if (_cursor.isNull(_cursorIndexOfMerchantBranchId)) {
          _result.setMerchant_branch_id(null);
        } else {
          _result.setMerchant_branch_id(_cursor.getString(_cursorIndexOfMerchantBranchId));
        }
        if (_cursor.isNull(_cursorIndexOfMerchantBranchName)) {
          _result.setMerchant_branch_name(null);
        } else {
          _result.setMerchant_branch_name(_cursor.getString(_cursorIndexOfMerchantBranchName));
        }
        if (_cursor.isNull(_cursorIndexOfMerchantDetailLocation)) {
          _result.setMerchant_detail_location(null);
        } else {
          _result.setMerchant_detail_location(_cursor.getString(_cursorIndexOfMerchantDetailLocation));
        }
        if (_cursor.isNull(_cursorIndexOfRelatedMenu)) {
          _result.setRelated_menu(null);
        } else {
          _result.setRelated_menu(_cursor.getString(_cursorIndexOfRelatedMenu));
        }
        _result.setFlag_post(_cursor.getInt(_cursorIndexOfFlagPost));
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _result.setAudio_id(null);
        } else {
          _result.setAudio_id(_cursor.getString(_cursorIndexOfAudioId));
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _result.setAudio_title(null);
        } else {
          _result.setAudio_title(_cursor.getString(_cursorIndexOfAudioTitle));
        }
        if (_cursor.isNull(_cursorIndexOfAudioUri)) {
          _result.setAudio_uri(null);
        } else {
          _result.setAudio_uri(_cursor.getString(_cursorIndexOfAudioUri));
        }
        _result.setAudio_size(_cursor.getLong(_cursorIndexOfAudioSize));
        if (_cursor.isNull(_cursorIndexOfAudioThumbnail)) {
          _result.setAudio_thumbnail(null);
        } else {
          _result.setAudio_thumbnail(_cursor.getString(_cursorIndexOfAudioThumbnail));
        }
        if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
          _result.setAudio_mime_type(null);
        } else {
          _result.setAudio_mime_type(_cursor.getString(_cursorIndexOfAudioMimeType));
        }
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _result.setAudio_url(null);
        } else {
          _result.setAudio_url(_cursor.getString(_cursorIndexOfAudioUrl));
        }
        if (_cursor.isNull(_cursorIndexOfAudioExtension)) {
          _result.setAudio_extension(null);
        } else {
          _result.setAudio_extension(_cursor.getString(_cursorIndexOfAudioExtension));
        }
        _result.setAudio_duration(_cursor.getLong(_cursorIndexOfAudioDuration));
        if (_cursor.isNull(_cursorIndexOfVideoMimeType)) {
          _result.setVideo_mime_type(null);
        } else {
          _result.setVideo_mime_type(_cursor.getString(_cursorIndexOfVideoMimeType));
        }
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _result.setVideo_url(null);
        } else {
          _result.setVideo_url(_cursor.getString(_cursorIndexOfVideoUrl));
        }
        if (_cursor.isNull(_cursorIndexOfVideoExtension)) {
          _result.setVideo_extension(null);
        } else {
          _result.setVideo_extension(_cursor.getString(_cursorIndexOfVideoExtension));
        }
        if (_cursor.isNull(_cursorIndexOfVideoUri)) {
          _result.setVideo_uri(null);
        } else {
          _result.setVideo_uri(_cursor.getString(_cursorIndexOfVideoUri));
        }
        _result.setVideo_size(_cursor.getLong(_cursorIndexOfVideoSize));
        _result.setVideo_duration(_cursor.getLong(_cursorIndexOfVideoDuration));
        if (_cursor.isNull(_cursorIndexOfVideoThumbnailUri)) {
          _result.setVideo_thumbnail_uri(null);
        } else {
          _result.setVideo_thumbnail_uri(_cursor.getString(_cursorIndexOfVideoThumbnailUri));
        }
        if (_cursor.isNull(_cursorIndexOfVideoThumbnailMimeType)) {
          _result.setVideo_thumbnail_mime_type(null);
        } else {
          _result.setVideo_thumbnail_mime_type(_cursor.getString(_cursorIndexOfVideoThumbnailMimeType));
        }
        if (_cursor.isNull(_cursorIndexOfVideoThumbnailUrl)) {
          _result.setVideo_thumbnail_url(null);
        } else {
          _result.setVideo_thumbnail_url(_cursor.getString(_cursorIndexOfVideoThumbnailUrl));
        }
        if (_cursor.isNull(_cursorIndexOfVideoThumbnailExtension)) {
          _result.setVideo_thumbnail_extension(null);
        } else {
          _result.setVideo_thumbnail_extension(_cursor.getString(_cursorIndexOfVideoThumbnailExtension));
        }
        _result.setVideo_thumbnail_size(_cursor.getLong(_cursorIndexOfVideoThumbnailSize));
        _result.setUpload_status(_cursor.getInt(_cursorIndexOfUploadStatus));
        _result.setSize_progress(_cursor.getLong(_cursorIndexOfSizeProgress));
        _result.setTotal_progress(_cursor.getLong(_cursorIndexOfTotalProgress));
        if (_cursor.isNull(_cursorIndexOfMetaSessionUri)) {
          _result.setMeta_session_uri(null);
        } else {
          _result.setMeta_session_uri(_cursor.getString(_cursorIndexOfMetaSessionUri));
        }
        _result.setId_order(_cursor.getInt(_cursorIndexOfIdOrder));
        _result.setPrice_min(_cursor.getInt(_cursorIndexOfPriceMin));
        _result.setPrice_max(_cursor.getInt(_cursorIndexOfPriceMax));
        if (_cursor.isNull(_cursorIndexOfCustomMenu)) {
          _result.setCustom_menu(null);
        } else {
          _result.setCustom_menu(_cursor.getString(_cursorIndexOfCustomMenu));
        }
        if (_cursor.isNull(_cursorIndexOfMentions)) {
          _result.setMentions(null);
        } else {
          _result.setMentions(_cursor.getString(_cursorIndexOfMentions));
        }
        if (_cursor.isNull(_cursorIndexOfHashtags)) {
          _result.setHashtags(null);
        } else {
          _result.setHashtags(_cursor.getString(_cursorIndexOfHashtags));
        }
        _result.setId_review(_cursor.getInt(_cursorIndexOfIdReview));
        if (_cursor.isNull(_cursorIndexOfNftId)) {
          _result.setNft_id(null);
        } else {
          _result.setNft_id(_cursor.getString(_cursorIndexOfNftId));
        }
      } else {
        // With no matching row the caller receives null rather than an empty SendPosting, so it
        // must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of every post whose upload_status is 0. Nothing runs until the Flow is
  // collected. Then the list is emitted once, and again after each change Room reports for the
  // sendposting table.
  @Override
  public Flow<List<SendPosting>> getProcessPost() {
    // The 0 is written into the SQL text, so the query binds no arguments, which matches the
    // argument count of 0 passed to acquire.
    final String _sql = "select * from sendposting where upload_status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes Room run the callable on its transaction dispatcher. The table array names the
    // table whose invalidation re-runs the query; writes to other tables do not trigger a new
    // emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"sendposting"}, new Callable<List<SendPosting>>() {
      @Override
      public List<SendPosting> call() throws Exception {
        // Each emission is read inside its own transaction, so all of its rows come from one
        // consistent state. The transaction is committed only after the whole list is built.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Same name-based column lookup as getPostById, repeated on every re-run of the query.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
            final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
            final int _cursorIndexOfCreatorPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_photo");
            final int _cursorIndexOfCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_type");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
            final int _cursorIndexOfMerchantSosmedId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_sosmed_id");
            final int _cursorIndexOfMerchantBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_business_id");
            final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
            final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
            final int _cursorIndexOfMerchantBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_name");
            final int _cursorIndexOfMerchantDetailLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_detail_location");
            final int _cursorIndexOfRelatedMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "related_menu");
            final int _cursorIndexOfFlagPost = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_post");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
            final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_uri");
            final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
            final int _cursorIndexOfAudioThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail");
            final int _cursorIndexOfAudioMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_mime_type");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfAudioExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_extension");
            final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_duration");
            final int _cursorIndexOfVideoMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_mime_type");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "video_extension");
            final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uri");
            final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
            final int _cursorIndexOfVideoThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_uri");
            final int _cursorIndexOfVideoThumbnailMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_mime_type");
            final int _cursorIndexOfVideoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_url");
            final int _cursorIndexOfVideoThumbnailExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_extension");
            final int _cursorIndexOfVideoThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_size");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
            final int _cursorIndexOfSizeProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "size_progress");
            final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "total_progress");
            final int _cursorIndexOfMetaSessionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_session_uri");
            final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id_order");
            final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
            final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
            final int _cursorIndexOfCustomMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_menu");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
            final int _cursorIndexOfIdReview = CursorUtil.getColumnIndexOrThrow(_cursor, "id_review");
            final int _cursorIndexOfNftId = CursorUtil.getColumnIndexOrThrow(_cursor, "nft_id");
            // The list is pre-sized to the cursor's row count. An empty result produces an empty
            // list, never null.
            final List<SendPosting> _result = new ArrayList<SendPosting>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, the first included, is mapped,
            // and each row reuses the column indexes found above.
            while(_cursor.moveToNext()) {
              final SendPosting _item;
              _item = new SendPosting();
              // The mapping mirrors getPostById field for field. A change to one reader belongs in
              // the other too.
              _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
              _item.setPost_type(_cursor.getInt(_cursorIndexOfPostType));
              if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                _item.setCreator_id(null);
              } else {
                _item.setCreator_id(_cursor.getString(_cursorIndexOfCreatorId));
              }
              if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                _item.setCreator_name(null);
              } else {
                _item.setCreator_name(_cursor.getString(_cursorIndexOfCreatorName));
              }
              if (_cursor.isNull(_cursorIndexOfCreatorPhoto)) {
                _item.setCreator_photo(null);
              } else {
                _item.setCreator_photo(_cursor.getString(_cursorIndexOfCreatorPhoto));
              }
              _item.setCreator_type(_cursor.getInt(_cursorIndexOfCreatorType));
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _item.setCaption(null);
              } else {
                _item.setCaption(_cursor.getString(_cursorIndexOfCaption));
              }
              _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
              _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _item.setLocation_name(null);
              } else {
                _item.setLocation_name(_cursor.getString(_cursorIndexOfLocationName));
              }
              if (_cursor.isNull(_cursorIndexOfMerchantSosmedId)) {
                _item.setMerchant_sosmed_id(null);
              } else {
                _item.setMerchant_sosmed_id(_cursor.getString(_cursorIndexOfMerchantSosmedId));
              }
              if (_cursor.isNull(_cursorIndexOfMerchantBusinessId)) {
                _item.setMerchant_business_id(null);
              } else {
                _item.setMerchant_business_id(_cursor.getString(_cursorIndexOfMerchantBusinessId));
              }
              if (_cursor.isNull(_cursorIndexOfMerchantName)) {
                _item.setMerchant_name(null);
              } else {
                _item.setMerchant_name(_cursor.getString(_cursorIndexOfMerchantName));
              }
              if (_cursor.isNull(_cursorIndexOfMerchantBranchId)) {
                _item.setMerchant_branch_id(null);
              } else {
                _item.setMerchant_branch_id(_cursor.getString(_cursorIndexOfMerchantBranchId));
              }
              if (_cursor.isNull(_cursorIndexOfMerchantBranchName)) {
                _item.setMerchant_branch_name(null);
              } else {
                _item.setMerchant_branch_name(_cursor.getString(_cursorIndexOfMerchantBranchName));
              }
              if (_cursor.isNull(_cursorIndexOfMerchantDetailLocation)) {
                _item.setMerchant_detail_location(null);
              } else {
                _item.setMerchant_detail_location(_cursor.getString(_cursorIndexOfMerchantDetailLocation));
              }
              if (_cursor.isNull(_cursorIndexOfRelatedMenu)) {
                _item.setRelated_menu(null);
              } else {
                _item.setRelated_menu(_cursor.getString(_cursorIndexOfRelatedMenu));
              }
              _item.setFlag_post(_cursor.getInt(_cursorIndexOfFlagPost));
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _item.setAudio_id(null);
              } else {
                _item.setAudio_id(_cursor.getString(_cursorIndexOfAudioId));
              }
              if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
                _item.setAudio_title(null);
              } else {
                _item.setAudio_title(_cursor.getString(_cursorIndexOfAudioTitle));
              }
              if (_cursor.isNull(_cursorIndexOfAudioUri)) {
                _item.setAudio_uri(null);
              } else {
                _item.setAudio_uri(_cursor.getString(_cursorIndexOfAudioUri));
              }
              _item.setAudio_size(_cursor.getLong(_cursorIndexOfAudioSize));
              if (_cursor.isNull(_cursorIndexOfAudioThumbnail)) {
                _item.setAudio_thumbnail(null);
              } else {
                _item.setAudio_thumbnail(_cursor.getString(_cursorIndexOfAudioThumbnail));
              }
              if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                _item.setAudio_mime_type(null);
              } else {
                _item.setAudio_mime_type(_cursor.getString(_cursorIndexOfAudioMimeType));
              }
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _item.setAudio_url(null);
              } else {
                _item.setAudio_url(_cursor.getString(_cursorIndexOfAudioUrl));
              }
              if (_cursor.isNull(_cursorIndexOfAudioExtension)) {
                _item.setAudio_extension(null);
              } else {
                _item.setAudio_extension(_cursor.getString(_cursorIndexOfAudioExtension));
              }
              _item.setAudio_duration(_cursor.getLong(_cursorIndexOfAudioDuration));
              if (_cursor.isNull(_cursorIndexOfVideoMimeType)) {
                _item.setVideo_mime_type(null);
              } else {
                _item.setVideo_mime_type(_cursor.getString(_cursorIndexOfVideoMimeType));
              }
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _item.setVideo_url(null);
              } else {
                _item.setVideo_url(_cursor.getString(_cursorIndexOfVideoUrl));
              }
              if (_cursor.isNull(_cursorIndexOfVideoExtension)) {
                _item.setVideo_extension(null);
              } else {
                _item.setVideo_extension(_cursor.getString(_cursorIndexOfVideoExtension));
              }
              if (_cursor.isNull(_cursorIndexOfVideoUri)) {
                _item.setVideo_uri(null);
              } else {
                _item.setVideo_uri(_cursor.getString(_cursorIndexOfVideoUri));
              }
              _item.setVideo_size(_cursor.getLong(_cursorIndexOfVideoSize));
              _item.setVideo_duration(_cursor.getLong(_cursorIndexOfVideoDuration));
              if (_cursor.isNull(_cursorIndexOfVideoThumbnailUri)) {
                _item.setVideo_thumbnail_uri(null);
              } else {
                _item.setVideo_thumbnail_uri(_cursor.getString(_cursorIndexOfVideoThumbnailUri));
              }
              if (_cursor.isNull(_cursorIndexOfVideoThumbnailMimeType)) {
                _item.setVideo_thumbnail_mime_type(null);
              } else {
                _item.setVideo_thumbnail_mime_type(_cursor.getString(_cursorIndexOfVideoThumbnailMimeType));
              }
              if (_cursor.isNull(_cursorIndexOfVideoThumbnailUrl)) {
                _item.setVideo_thumbnail_url(null);
              } else {
                _item.setVideo_thumbnail_url(_cursor.getString(_cursorIndexOfVideoThumbnailUrl));
              }
              if (_cursor.isNull(_cursorIndexOfVideoThumbnailExtension)) {
                _item.setVideo_thumbnail_extension(null);
              } else {
                _item.setVideo_thumbnail_extension(_cursor.getString(_cursorIndexOfVideoThumbnailExtension));
              }
              _item.setVideo_thumbnail_size(_cursor.getLong(_cursorIndexOfVideoThumbnailSize));
              _item.setUpload_status(_cursor.getInt(_cursorIndexOfUploadStatus));
              _item.setSize_progress(_cursor.getLong(_cursorIndexOfSizeProgress));
              _item.setTotal_progress(_cursor.getLong(_cursorIndexOfTotalProgress));
              if (_cursor.isNull(_cursorIndexOfMetaSessionUri)) {
                _item.setMeta_session_uri(null);
              } else {
                _item.setMeta_session_uri(_cursor.getString(_cursorIndexOfMetaSessionUri));
              }
              _item.setId_order(_cursor.getInt(_cursorIndexOfIdOrder));
              _item.setPrice_min(_cursor.getInt(_cursorIndexOfPriceMin));
              _item.setPrice_max(_cursor.getInt(_cursorIndexOfPriceMax));
              if (_cursor.isNull(_cursorIndexOfCustomMenu)) {
                _item.setCustom_menu(null);
              } else {
                _item.setCustom_menu(_cursor.getString(_cursorIndexOfCustomMenu));
              }
              if (_cursor.isNull(_cursorIndexOfMentions)) {
                _item.setMentions(null);
              } else {
                _item.setMentions(_cursor.getString(_cursorIndexOfMentions));
              }
              if (_cursor.isNull(_cursorIndexOfHashtags)) {
                _item.setHashtags(null);
              } else {
                _item.setHashtags(_cursor.getString(_cursorIndexOfHashtags));
              }
              _item.setId_review(_cursor.getInt(_cursorIndexOfIdReview));
              if (_cursor.isNull(_cursorIndexOfNftId)) {
                _item.setNft_id(null);
              } else {
                _item.setNft_id(_cursor.getString(_cursorIndexOfNftId));
              }
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped. An exception during mapping
            // leaves the transaction unmarked, so it rolls back and the exception propagates to
            // the Flow's collector.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction on both the normal and the failing path.
          __db.endTransaction();
        }
      }

      // Every re-run of this callable reuses the same pooled query object. It is therefore
      // released only when the garbage collector finalizes the callable, not after each emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Rewrites all columns of the row that matches sendPost's rowId using UPDATE OR REPLACE, inside
  // a transaction. Returns the number of rows changed, which is 0 when no row has that rowId.
  @Override
  public int updatePostMedia2(SendPosting sendPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the REPLACE updater's bind method and returns the count
      // from executeUpdateDelete.
      final int _result = __updateAdapterOfSendPosting_1.handle(sendPost);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose rowId matches sendPost, inside a transaction. The affected-row count
  // from handle is dropped, so deleting an absent row is silent.
  @Override
  public void delete(SendPosting sendPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSendPosting.handle(sendPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds sendPost unless it breaks a constraint of an existing row. In that case nothing is
  // written and no error is raised, and the caller gets no sign of which happened.
  @Override
  public void insertIgnore(SendPosting sendPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert, unlike insertAndReturnId, does not return the new rowid.
      __insertionAdapterOfSendPosting_2.insert(sendPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with sendPost's rowId using UPDATE OR ABORT. A constraint conflict throws and
  // the transaction rolls back, while a missing row just changes nothing.
  @Override
  public void update(SendPosting sendPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSendPosting.handle(sendPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred form of update that emits the affected-row count. Single.fromCallable runs the
  // callable only on subscription, on the scheduler the subscriber chooses, and each new
  // subscription repeats the update. Room still refuses beginTransaction on the main thread unless
  // the database allows it.
  @Override
  public Single<Integer> updateAsync(SendPosting sendPost) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Unlike the synchronous methods, this callable makes no assertNotSuspendingTransaction
        // call before opening its transaction.
        __db.beginTransaction();
        try {
          // 0 means no row had that rowId. An exception here becomes the Single's error after
          // endTransaction rolls back.
          int _total = __updateAdapterOfSendPosting.handle(sendPost);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Synchronous single insert through the REPLACE adapter, so an existing row with the same key is
  // replaced and the rowid is not returned. createPostSync does the same but returns the id.
  @Override
  public void insert(SendPosting sendPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The REPLACE adapter's plain insert binds, executes and releases its shared statement
      // without reading back the rowid.
      __insertionAdapterOfSendPosting.insert(sendPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred single insert through the ABORT adapter that emits the new rowid. A constraint
  // conflict arrives as the Single's error instead of replacing the stored row, which differs from
  // the synchronous insert(SendPosting).
  @Override
  public Single<Long> insertAsync(SendPosting sendPost) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With rowId 0 the emitted value is the key SQLite assigned, which is what later update,
          // delete or deleteById calls need to target this row.
          long _result = __insertionAdapterOfSendPosting_1.insertAndReturnId(sendPost);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred batch insert through the ABORT adapter that emits one rowid per argument, in argument
  // order. All rows go in one transaction. If any row conflicts, the rows already inserted are
  // rolled back and the Single errors with no ids.
  @Override
  public Single<List<Long>> insertAsync(SendPosting... sendPost) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // For three posts with rowIds 0, 0 and 9 and no conflict, the list holds the two keys
          // SQLite assigned, followed by 9.
          List<Long> _result = __insertionAdapterOfSendPosting_1.insertAndReturnIdsList(sendPost);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Synchronous batch insert with ABORT semantics and no returned ids. One failing row rolls back
  // the whole batch because setTransactionSuccessful is never reached. An empty argument list
  // commits an empty transaction.
  @Override
  public void insert(SendPosting... sendPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the shared ABORT statement once per element, in array order, inside the
      // transaction opened above.
      __insertionAdapterOfSendPosting_1.insert(sendPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column is read and written as a long, int, double or
  // String, which Room stores without a TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
