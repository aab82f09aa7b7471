/*
 * Maps EatlinePosting objects to and from rows of the SQLite table eatline through Room,
 * implementing the abstract EatlineDao. The constructor builds twelve reusable statement holders:
 * three insert adapters that differ only in their conflict clause (replace, abort, ignore), a
 * delete and a full-row update keyed on serverId, and seven fixed SQL statements for single-column
 * updates and bulk deletes. Each write runs inside a beginTransaction, setTransactionSuccessful,
 * endTransaction bracket on the shared RoomDatabase, so a thrown exception rolls it back. The
 * insertAsync and updateAsync variants defer the same work until a subscriber runs it. Reads bind
 * arguments into a pooled RoomSQLiteQuery and rebuild each posting column by column from the
 * cursor.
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

import com.selrizo.eatline_core.datasources.Converters;
import com.selrizo.eatline_core.models.EatlinePosting;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EatlineDao_Impl extends EatlineDao {
  /**
   * The one database that every adapter, shared statement, transaction and query in this class is
   * built against and runs through; the constructor hands this same instance to each of the twelve
   * holders it creates.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE: when the new row clashes with a stored row on a
   * uniqueness constraint, SQLite deletes the stored row and writes the new one, so a duplicate
   * never makes the call fail. Only the single-argument insert uses it.
   */
  private final EntityInsertionAdapter<EatlinePosting> __insertionAdapterOfEatlinePosting;

  /**
   * Insert adapter using INSERT OR ABORT: a constraint clash throws, and because every caller
   * wraps it in a transaction that is then never marked successful, all rows written in that call
   * are rolled back together. Used by the varargs insert and by both insertAsync methods.
   */
  private final EntityInsertionAdapter<EatlinePosting> __insertionAdapterOfEatlinePosting_1;

  /**
   * Insert adapter using INSERT OR IGNORE: a clashing row is skipped without an error and the
   * stored row keeps all of its old values. Only insertIgnore uses it.
   */
  private final EntityInsertionAdapter<EatlinePosting> __insertionAdapterOfEatlinePosting_2;

  /**
   * Deletes by serverId alone; the other fields of the posting passed in are never read by this
   * adapter, so a posting holding only its serverId is enough to remove the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<EatlinePosting> __deletionAdapterOfEatlinePosting;

  /**
   * Rewrites all 66 columns of the row whose serverId equals the posting's serverId, so the caller
   * must pass a fully populated object: a field left at its default value overwrites whatever was
   * stored in that column.
   */
  private final EntityDeletionOrUpdateAdapter<EatlinePosting> __updateAdapterOfEatlinePosting;

  /**
   * Sets the liked flag of the rows with one serverId; compiled once on first use and reused
   * through acquire and release by updateLiked.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLiked;

  /**
   * Adds a signed amount to count_like for one serverId; the arithmetic happens inside SQLite, so
   * the caller never has to read the current count first.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLikeCount;

  /**
   * Sets the viewed flag of the rows with one serverId; used only by updateViewed.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateViewed;

  /**
   * Takes no arguments and turns archived on for every row already marked viewed; used only by
   * updateArchived.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateArchived;

  /**
   * Bulk delete of rows whose created_at lies more than 604800000 below a bound time; used by
   * deleteMoreThan1WeekCreatedAt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCreatedAt;

  /**
   * Bulk delete of rows whose retrieved_at lies more than 604800000 below a bound time; used by
   * deleteMoreThan1WeekRetrieve.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRetrieved;

  /**
   * Empties the whole eatline table; used only by deleteEatline.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One Converters instance shared by all four writing adapters and both row readers; it turns the
   * content and carousel_food fields into stored strings on write and rebuilds those fields from
   * the stored text on read.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds all twelve statement holders up front, but none of them compiles SQL here: Room's
   * adapters and shared statements call createQuery and prepare the statement the first time they
   * are used, then keep it for reuse.
   */
  public EatlineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The positions bound in bind must follow the column list in createQuery one for one; changing
    // the order on one side without the other silently writes values into the wrong columns rather
    // than failing.
    this.__insertionAdapterOfEatlinePosting = new EntityInsertionAdapter<EatlinePosting>(__db) {
      @Override
      public String createQuery() {
        // Names 66 columns and 66 placeholders, the full width of eatline as this class reads and
        // writes it; with REPLACE a duplicate key overwrites the stored row instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `eatline` (`count_related_menu`,`count_like`,`count_comment`,`count_share`,`count_view`,`viewed`,`liked`,`video_duration_viewed`,`video_viewed_at`,`audio_id`,`price_min`,`price_max`,`rating`,`mentions`,`hashtags`,`archived`,`retrieved_at`,`nft_json`,`merchant_no_app`,`add_url_link`,`username_last_view_post`,`custom_label`,`approved`,`creator_id`,`creator_name`,`creator_username`,`creator_photo`,`creator_type`,`caption`,`created_at`,`latitude`,`longitude`,`location_name`,`merchant_id`,`merchant_name`,`merchant_branch_id`,`merchant_branch_name`,`merchant_city`,`merchant_detail_location`,`menu_id`,`menu_name`,`audio_title`,`audio_uri`,`audio_size`,`audio_thumbnail`,`audio_mime_type`,`audio_url`,`audio_extension`,`content`,`carousel_type`,`carousel_food`,`video_mime_type`,`video_url`,`video_url_hls`,`video_url_dash`,`video_extension`,`video_uri`,`video_size`,`video_thumbnail`,`video_duration`,`post_type`,`flag_post`,`isBlocked`,`forceShow`,`localId`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each posting just before the insert runs; it binds every one of the 66
      // positions, so no value from an earlier posting on the same reused statement can leak into
      // the next row.
      @Override
      public void bind(SupportSQLiteStatement stmt, EatlinePosting value) {
        // The counters are bound with bindLong; an int getter widens to long without loss, and
        // negative values are stored as they are, with no range check.
        stmt.bindLong(1, value.getCount_related_menu());
        stmt.bindLong(2, value.getCount_like());
        stmt.bindLong(3, value.getCount_comment());
        stmt.bindLong(4, value.getCount_share());
        stmt.bindLong(5, value.getCount_view());
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; both
        // readers below turn any non-zero stored value back into true.
        final int _tmp = value.getViewed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Both video fields here are longs bound directly; any unit they carry is decided by the
        // model and stored unchanged.
        stmt.bindLong(8, value.getVideo_duration_viewed());
        stmt.bindLong(9, value.getVideo_viewed_at());
        // A nullable text column needs an explicit bindNull, because bindString does not accept a
        // null Java string; this null check repeats for every String field that follows.
        if (value.getAudio_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_id());
        }
        // Prices and rating are bound as doubles; rating is later read with getFloat, so only
        // float precision survives the round trip.
        stmt.bindDouble(11, value.getPrice_min());
        stmt.bindDouble(12, value.getPrice_max());
        stmt.bindDouble(13, value.getRating());
        if (value.getMentions() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHashtags());
        }
        // archived is one of the two sort keys of getConsumableEatline and the flag updateArchived
        // turns on, so the 1/0 written here decides where the row appears in a page.
        final int _tmp_2 = value.getArchived() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // retrieved_at is the other sort key (newest first) and the field the retrieved-based week
        // delete compares against.
        stmt.bindLong(17, value.getRetrieved_at());
        if (value.getNft_json() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNft_json());
        }
        // merchant_no_app follows the same 1/0 encoding as the other flags.
        final int _tmp_3 = value.getMerchant_no_app() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getAdd_url_link() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAdd_url_link());
        }
        if (value.getUsername_last_view_post() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUsername_last_view_post());
        }
        if (value.getCustom_label() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCustom_label());
        }
        // approved is written as 1/0 like the other flags; nothing in this class filters or sorts
        // on it.
        final int _tmp_4 = value.getApproved() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getCreator_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreator_name());
        }
        if (value.getCreator_username() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreator_username());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreator_photo());
        }
        // creator_type is stored as a plain integer with no range check; whatever the getter
        // returns is kept.
        stmt.bindLong(28, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCaption());
        }
        // created_at is the field the created-at week delete compares against, so its unit must
        // match the time that method receives.
        stmt.bindLong(30, value.getCreated_at());
        // Coordinates go in as doubles with no range check; 0.0 is stored like any other value.
        stmt.bindDouble(31, value.getLatitude());
        stmt.bindDouble(32, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLocation_name());
        }
        if (value.getMerchant_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMerchant_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMerchant_branch_name());
        }
        if (value.getMerchant_city() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMerchant_city());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMerchant_detail_location());
        }
        if (value.getMenu_id() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMenu_id());
        }
        if (value.getMenu_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMenu_name());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAudio_uri());
        }
        // audio_size is bound as a long even when the audio fields around it are null, so a
        // posting without audio still stores whatever number the getter returns.
        stmt.bindLong(44, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAudio_extension());
        }
        // content is not a column-ready value, so Converters turns it into a String first; when
        // the converter returns null the column is set to SQL NULL instead.
        final String _tmp_5 = __converters.myObjectsToStoredString(value.getContent());
        if (_tmp_5 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_5);
        }
        // carousel_type is bound as a long; the readers fetch it back with getLong.
        stmt.bindLong(50, value.getCarousel_type());
        // carousel_food takes the same route as content, through its own converter method, with
        // the same null handling.
        final String _tmp_6 = __converters.myObjectsToStoredStringCaroulFood(value.getCarousel_food());
        if (_tmp_6 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_6);
        }
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getVideo_url());
        }
        if (value.getVideo_url_hls() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getVideo_url_hls());
        }
        if (value.getVideo_url_dash() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getVideo_url_dash());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getVideo_uri());
        }
        // video_size is bound even when the video text fields are null, mirroring audio_size.
        stmt.bindLong(58, value.getVideo_size());
        if (value.getVideo_thumbnail() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getVideo_thumbnail());
        }
        stmt.bindLong(60, value.getVideo_duration());
        // post_type and flag_post are stored as plain integers; no value is rejected.
        stmt.bindLong(61, value.getPost_type());
        stmt.bindLong(62, value.getFlag_post());
        // isBlocked uses an is-style getter but is stored with the same 1/0 encoding as the other
        // flags.
        final int _tmp_7 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(63, _tmp_7);
        // forceShow follows the same 1/0 encoding.
        final int _tmp_8 = value.getForceShow() ? 1 : 0;
        stmt.bindLong(64, _tmp_8);
        // localId and serverId fill the last two positions, 65 and 66; serverId is the value the
        // delete and update adapters later match on.
        if (value.getLocalId() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getServerId());
        }
      }
    };
    // Same column list and binding as the REPLACE adapter; only the conflict clause differs, so a
    // column added to one of the three insert adapters must be added to all of them in the same
    // position.
    this.__insertionAdapterOfEatlinePosting_1 = new EntityInsertionAdapter<EatlinePosting>(__db) {
      @Override
      public String createQuery() {
        // ABORT is SQLite's default conflict action: the clashing statement is undone and a
        // SQLiteConstraintException is thrown to the caller, which then skips
        // setTransactionSuccessful.
        return "INSERT OR ABORT INTO `eatline` (`count_related_menu`,`count_like`,`count_comment`,`count_share`,`count_view`,`viewed`,`liked`,`video_duration_viewed`,`video_viewed_at`,`audio_id`,`price_min`,`price_max`,`rating`,`mentions`,`hashtags`,`archived`,`retrieved_at`,`nft_json`,`merchant_no_app`,`add_url_link`,`username_last_view_post`,`custom_label`,`approved`,`creator_id`,`creator_name`,`creator_username`,`creator_photo`,`creator_type`,`caption`,`created_at`,`latitude`,`longitude`,`location_name`,`merchant_id`,`merchant_name`,`merchant_branch_id`,`merchant_branch_name`,`merchant_city`,`merchant_detail_location`,`menu_id`,`menu_name`,`audio_title`,`audio_uri`,`audio_size`,`audio_thumbnail`,`audio_mime_type`,`audio_url`,`audio_extension`,`content`,`carousel_type`,`carousel_food`,`video_mime_type`,`video_url`,`video_url_hls`,`video_url_dash`,`video_extension`,`video_uri`,`video_size`,`video_thumbnail`,`video_duration`,`post_type`,`flag_post`,`isBlocked`,`forceShow`,`localId`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Identical binding to the REPLACE adapter, with the same null checks, 1/0 flags and
      // converter calls.
      @Override
      public void bind(SupportSQLiteStatement stmt, EatlinePosting value) {
        // Position 1 here must stay in step with position 1 of the other adapters' bind methods,
        // since all three share one column order.
        stmt.bindLong(1, value.getCount_related_menu());
        stmt.bindLong(2, value.getCount_like());
        stmt.bindLong(3, value.getCount_comment());
        stmt.bindLong(4, value.getCount_share());
        stmt.bindLong(5, value.getCount_view());
        final int _tmp = value.getViewed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getVideo_duration_viewed());
        stmt.bindLong(9, value.getVideo_viewed_at());
        if (value.getAudio_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_id());
        }
        stmt.bindDouble(11, value.getPrice_min());
        stmt.bindDouble(12, value.getPrice_max());
        stmt.bindDouble(13, value.getRating());
        if (value.getMentions() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHashtags());
        }
        final int _tmp_2 = value.getArchived() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getRetrieved_at());
        if (value.getNft_json() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNft_json());
        }
        final int _tmp_3 = value.getMerchant_no_app() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getAdd_url_link() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAdd_url_link());
        }
        if (value.getUsername_last_view_post() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUsername_last_view_post());
        }
        if (value.getCustom_label() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCustom_label());
        }
        final int _tmp_4 = value.getApproved() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getCreator_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreator_name());
        }
        if (value.getCreator_username() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreator_username());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreator_photo());
        }
        stmt.bindLong(28, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCaption());
        }
        stmt.bindLong(30, value.getCreated_at());
        stmt.bindDouble(31, value.getLatitude());
        stmt.bindDouble(32, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLocation_name());
        }
        if (value.getMerchant_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMerchant_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMerchant_branch_name());
        }
        if (value.getMerchant_city() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMerchant_city());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMerchant_detail_location());
        }
        if (value.getMenu_id() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMenu_id());
        }
        if (value.getMenu_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMenu_name());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAudio_uri());
        }
        stmt.bindLong(44, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAudio_extension());
        }
        // Converter output is bound exactly as in the REPLACE adapter, so a stored content string
        // does not depend on which insert path wrote it.
        final String _tmp_5 = __converters.myObjectsToStoredString(value.getContent());
        if (_tmp_5 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_5);
        }
        stmt.bindLong(50, value.getCarousel_type());
        final String _tmp_6 = __converters.myObjectsToStoredStringCaroulFood(value.getCarousel_food());
        if (_tmp_6 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_6);
        }
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getVideo_url());
        }
        if (value.getVideo_url_hls() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getVideo_url_hls());
        }
        if (value.getVideo_url_dash() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getVideo_url_dash());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getVideo_uri());
        }
        stmt.bindLong(58, value.getVideo_size());
        if (value.getVideo_thumbnail() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getVideo_thumbnail());
        }
        stmt.bindLong(60, value.getVideo_duration());
        stmt.bindLong(61, value.getPost_type());
        stmt.bindLong(62, value.getFlag_post());
        final int _tmp_7 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(63, _tmp_7);
        final int _tmp_8 = value.getForceShow() ? 1 : 0;
        stmt.bindLong(64, _tmp_8);
        if (value.getLocalId() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getServerId());
        }
      }
    };
    // Third copy of the full-row binding, paired with INSERT OR IGNORE.
    this.__insertionAdapterOfEatlinePosting_2 = new EntityInsertionAdapter<EatlinePosting>(__db) {
      @Override
      public String createQuery() {
        // With IGNORE a clash leaves the stored row untouched, so counters and flags carried by
        // the new object are dropped, not merged into the stored row.
        return "INSERT OR IGNORE INTO `eatline` (`count_related_menu`,`count_like`,`count_comment`,`count_share`,`count_view`,`viewed`,`liked`,`video_duration_viewed`,`video_viewed_at`,`audio_id`,`price_min`,`price_max`,`rating`,`mentions`,`hashtags`,`archived`,`retrieved_at`,`nft_json`,`merchant_no_app`,`add_url_link`,`username_last_view_post`,`custom_label`,`approved`,`creator_id`,`creator_name`,`creator_username`,`creator_photo`,`creator_type`,`caption`,`created_at`,`latitude`,`longitude`,`location_name`,`merchant_id`,`merchant_name`,`merchant_branch_id`,`merchant_branch_name`,`merchant_city`,`merchant_detail_location`,`menu_id`,`menu_name`,`audio_title`,`audio_uri`,`audio_size`,`audio_thumbnail`,`audio_mime_type`,`audio_url`,`audio_extension`,`content`,`carousel_type`,`carousel_food`,`video_mime_type`,`video_url`,`video_url_hls`,`video_url_dash`,`video_extension`,`video_uri`,`video_size`,`video_thumbnail`,`video_duration`,`post_type`,`flag_post`,`isBlocked`,`forceShow`,`localId`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 66 positions as the other two insert adapters; only the statement text above differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, EatlinePosting value) {
        stmt.bindLong(1, value.getCount_related_menu());
        stmt.bindLong(2, value.getCount_like());
        stmt.bindLong(3, value.getCount_comment());
        stmt.bindLong(4, value.getCount_share());
        stmt.bindLong(5, value.getCount_view());
        final int _tmp = value.getViewed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getVideo_duration_viewed());
        stmt.bindLong(9, value.getVideo_viewed_at());
        if (value.getAudio_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_id());
        }
        stmt.bindDouble(11, value.getPrice_min());
        stmt.bindDouble(12, value.getPrice_max());
        stmt.bindDouble(13, value.getRating());
        if (value.getMentions() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHashtags());
        }
        final int _tmp_2 = value.getArchived() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getRetrieved_at());
        if (value.getNft_json() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNft_json());
        }
        final int _tmp_3 = value.getMerchant_no_app() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getAdd_url_link() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAdd_url_link());
        }
        if (value.getUsername_last_view_post() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUsername_last_view_post());
        }
        if (value.getCustom_label() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCustom_label());
        }
        final int _tmp_4 = value.getApproved() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getCreator_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreator_name());
        }
        if (value.getCreator_username() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreator_username());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreator_photo());
        }
        stmt.bindLong(28, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCaption());
        }
        stmt.bindLong(30, value.getCreated_at());
        stmt.bindDouble(31, value.getLatitude());
        stmt.bindDouble(32, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLocation_name());
        }
        if (value.getMerchant_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMerchant_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMerchant_branch_name());
        }
        if (value.getMerchant_city() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMerchant_city());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMerchant_detail_location());
        }
        if (value.getMenu_id() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMenu_id());
        }
        if (value.getMenu_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMenu_name());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAudio_uri());
        }
        stmt.bindLong(44, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAudio_extension());
        }
        // The converters run even when the row is then ignored, so any work they do happens on
        // every call, stored or not.
        final String _tmp_5 = __converters.myObjectsToStoredString(value.getContent());
        if (_tmp_5 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_5);
        }
        stmt.bindLong(50, value.getCarousel_type());
        final String _tmp_6 = __converters.myObjectsToStoredStringCaroulFood(value.getCarousel_food());
        if (_tmp_6 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_6);
        }
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getVideo_url());
        }
        if (value.getVideo_url_hls() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getVideo_url_hls());
        }
        if (value.getVideo_url_dash() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getVideo_url_dash());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getVideo_uri());
        }
        stmt.bindLong(58, value.getVideo_size());
        if (value.getVideo_thumbnail() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getVideo_thumbnail());
        }
        stmt.bindLong(60, value.getVideo_duration());
        stmt.bindLong(61, value.getPost_type());
        stmt.bindLong(62, value.getFlag_post());
        final int _tmp_7 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(63, _tmp_7);
        final int _tmp_8 = value.getForceShow() ? 1 : 0;
        stmt.bindLong(64, _tmp_8);
        if (value.getLocalId() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getLocalId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getServerId());
        }
      }
    };
    // Holder for the delete used by delete; it binds only the key column.
    this.__deletionAdapterOfEatlinePosting = new EntityDeletionOrUpdateAdapter<EatlinePosting>(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose serverId equals the bound value; when no row matches, nothing
        // changes and no error is raised.
        return "DELETE FROM `eatline` WHERE `serverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EatlinePosting value) {
        // A null serverId is bound as NULL, and in SQL the test NULL = NULL is not true, so such a
        // posting deletes nothing.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerId());
        }
      }
    };
    // Holder for the full-row update used by update and updateAsync.
    this.__updateAdapterOfEatlinePosting = new EntityDeletionOrUpdateAdapter<EatlinePosting>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, serverId included, then matches on serverId in the WHERE clause;
        // because both take the same getter value, this update never changes a row's key. UPDATE
        // OR ABORT makes a constraint clash throw and roll back.
        return "UPDATE OR ABORT `eatline` SET `count_related_menu` = ?,`count_like` = ?,`count_comment` = ?,`count_share` = ?,`count_view` = ?,`viewed` = ?,`liked` = ?,`video_duration_viewed` = ?,`video_viewed_at` = ?,`audio_id` = ?,`price_min` = ?,`price_max` = ?,`rating` = ?,`mentions` = ?,`hashtags` = ?,`archived` = ?,`retrieved_at` = ?,`nft_json` = ?,`merchant_no_app` = ?,`add_url_link` = ?,`username_last_view_post` = ?,`custom_label` = ?,`approved` = ?,`creator_id` = ?,`creator_name` = ?,`creator_username` = ?,`creator_photo` = ?,`creator_type` = ?,`caption` = ?,`created_at` = ?,`latitude` = ?,`longitude` = ?,`location_name` = ?,`merchant_id` = ?,`merchant_name` = ?,`merchant_branch_id` = ?,`merchant_branch_name` = ?,`merchant_city` = ?,`merchant_detail_location` = ?,`menu_id` = ?,`menu_name` = ?,`audio_title` = ?,`audio_uri` = ?,`audio_size` = ?,`audio_thumbnail` = ?,`audio_mime_type` = ?,`audio_url` = ?,`audio_extension` = ?,`content` = ?,`carousel_type` = ?,`carousel_food` = ?,`video_mime_type` = ?,`video_url` = ?,`video_url_hls` = ?,`video_url_dash` = ?,`video_extension` = ?,`video_uri` = ?,`video_size` = ?,`video_thumbnail` = ?,`video_duration` = ?,`post_type` = ?,`flag_post` = ?,`isBlocked` = ?,`forceShow` = ?,`localId` = ?,`serverId` = ? WHERE `serverId` = ?";
      }

      // Binds 67 positions: the 66 SET values in insert order, then the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, EatlinePosting value) {
        stmt.bindLong(1, value.getCount_related_menu());
        stmt.bindLong(2, value.getCount_like());
        stmt.bindLong(3, value.getCount_comment());
        stmt.bindLong(4, value.getCount_share());
        stmt.bindLong(5, value.getCount_view());
        final int _tmp = value.getViewed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getVideo_duration_viewed());
        stmt.bindLong(9, value.getVideo_viewed_at());
        if (value.getAudio_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_id());
        }
        stmt.bindDouble(11, value.getPrice_min());
        stmt.bindDouble(12, value.getPrice_max());
        stmt.bindDouble(13, value.getRating());
        if (value.getMentions() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMentions());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHashtags());
        }
        final int _tmp_2 = value.getArchived() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getRetrieved_at());
        if (value.getNft_json() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNft_json());
        }
        final int _tmp_3 = value.getMerchant_no_app() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getAdd_url_link() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAdd_url_link());
        }
        if (value.getUsername_last_view_post() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUsername_last_view_post());
        }
        if (value.getCustom_label() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCustom_label());
        }
        final int _tmp_4 = value.getApproved() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getCreator_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreator_id());
        }
        if (value.getCreator_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreator_name());
        }
        if (value.getCreator_username() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreator_username());
        }
        if (value.getCreator_photo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreator_photo());
        }
        stmt.bindLong(28, value.getCreator_type());
        if (value.getCaption() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCaption());
        }
        stmt.bindLong(30, value.getCreated_at());
        stmt.bindDouble(31, value.getLatitude());
        stmt.bindDouble(32, value.getLongitude());
        if (value.getLocation_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLocation_name());
        }
        if (value.getMerchant_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMerchant_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMerchant_name());
        }
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMerchant_branch_id());
        }
        if (value.getMerchant_branch_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMerchant_branch_name());
        }
        if (value.getMerchant_city() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMerchant_city());
        }
        if (value.getMerchant_detail_location() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMerchant_detail_location());
        }
        if (value.getMenu_id() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMenu_id());
        }
        if (value.getMenu_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMenu_name());
        }
        if (value.getAudio_title() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAudio_title());
        }
        if (value.getAudio_uri() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAudio_uri());
        }
        stmt.bindLong(44, value.getAudio_size());
        if (value.getAudio_thumbnail() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getAudio_thumbnail());
        }
        if (value.getAudio_mime_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAudio_mime_type());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getAudio_url());
        }
        if (value.getAudio_extension() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAudio_extension());
        }
        // content passes through the same converter as on insert, so an update stores it in the
        // same text form.
        final String _tmp_5 = __converters.myObjectsToStoredString(value.getContent());
        if (_tmp_5 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_5);
        }
        stmt.bindLong(50, value.getCarousel_type());
        final String _tmp_6 = __converters.myObjectsToStoredStringCaroulFood(value.getCarousel_food());
        if (_tmp_6 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_6);
        }
        if (value.getVideo_mime_type() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getVideo_mime_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getVideo_url());
        }
        if (value.getVideo_url_hls() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getVideo_url_hls());
        }
        if (value.getVideo_url_dash() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getVideo_url_dash());
        }
        if (value.getVideo_extension() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getVideo_extension());
        }
        if (value.getVideo_uri() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getVideo_uri());
        }
        stmt.bindLong(58, value.getVideo_size());
        if (value.getVideo_thumbnail() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getVideo_thumbnail());
        }
        stmt.bindLong(60, value.getVideo_duration());
        stmt.bindLong(61, value.getPost_type());
        stmt.bindLong(62, value.getFlag_post());
        final int _tmp_7 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(63, _tmp_7);
        final int _tmp_8 = value.getForceShow() ? 1 : 0;
        stmt.bindLong(64, _tmp_8);
        if (value.getLocalId() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getLocalId());
        }
        // Position 66 is the new serverId in the SET list.
        if (value.getServerId() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getServerId());
        }
        // Position 67 is the WHERE serverId, the one placeholder the insert adapters lack; it
        // repeats the value of position 66, and a null here matches no row, so the update count is
        // 0.
        if (value.getServerId() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getServerId());
        }
      }
    };
    // Two arguments: the liked value as 1 or 0, then the serverId.
    this.__preparedStmtOfUpdateLiked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update eatline set liked = ? where serverId = ?";
        return _query;
      }
    };
    // The bound amount is added inside SQL. Example: a stored count_like of 10 with amount 1
    // becomes 11, and with amount -1 becomes 9.
    this.__preparedStmtOfUpdateLikeCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update eatline set count_like = count_like + (?) where serverId = ?";
        return _query;
      }
    };
    // Two arguments: the viewed value as 1 or 0, then the serverId.
    this.__preparedStmtOfUpdateViewed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update eatline set viewed = ? where serverId = ?";
        return _query;
      }
    };
    // Only rows that are viewed and not yet archived change; rows already archived are left out,
    // so the affected count reflects newly archived rows only.
    this.__preparedStmtOfUpdateArchived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update eatline set archived = 1 where viewed = 1 AND archived = 0";
        return _query;
      }
    };
    // 604800000 equals 7 × 24 × 60 × 60 × 1000, so with a millisecond time argument this removes
    // rows created more than seven days earlier. Example: time 1,000,000,000,000 deletes rows
    // whose created_at is below 999,395,200,000.
    this.__preparedStmtOfDeleteCreatedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from eatline where created_at < (? - 604800000)";
        return _query;
      }
    };
    // Same cutoff, measured on retrieved_at instead of created_at, so a row kept by one delete may
    // still be removed by the other.
    this.__preparedStmtOfDeleteRetrieved = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from eatline where retrieved_at < (? - 604800000)";
        return _query;
      }
    };
    // No WHERE clause: every row is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from eatline";
        return _query;
      }
    };
  }

  /**
   * Writes one posting with the REPLACE adapter inside its own transaction, so a duplicate key
   * replaces the stored row. If this thread is already inside a transaction, this one nests within
   * it, and the row is kept only when the outermost transaction ends successfully.
   */
  @Override
  public void insert(final EatlinePosting eatlinePosting) {
    // Room's check, made before any database work, that this blocking method is not being called
    // while a suspending transaction is in progress; each blocking method in this class starts
    // with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEatlinePosting.insert(eatlinePosting);
      // Reached only when insert returns without throwing; without this mark, endTransaction rolls
      // the write back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, on success or on an exception, and the
      // database is not left held for other callers.
      __db.endTransaction();
    }
  }

  /**
   * Uses the ABORT adapter, unlike the single-posting insert: one clashing posting throws,
   * setTransactionSuccessful is skipped, and none of the postings in this call are kept. An empty
   * array runs an empty transaction and changes nothing.
   */
  @Override
  public void insert(final EatlinePosting... eatlinePostings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEatlinePosting_1.insert(eatlinePostings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one posting unless it clashes with a stored row, in which case the stored row stays as
   * it was and no exception is raised; the caller gets no signal telling which case happened.
   */
  @Override
  public void insertIgnore(final EatlinePosting eatlinePosting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEatlinePosting_2.insert(eatlinePosting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the serverId delete inside a transaction; a posting with no matching row, or with a null
   * serverId, leaves the table unchanged.
   */
  @Override
  public void delete(final EatlinePosting eatlinePosting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but this method discards it.
      __deletionAdapterOfEatlinePosting.handle(eatlinePosting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update by serverId inside a transaction; the affected-row count from handle is
   * discarded, so a posting that was never stored is silently not written.
   */
  @Override
  public void update(final EatlinePosting eatlinePosting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the posting through the update adapter's bind and executes it once.
      __updateAdapterOfEatlinePosting.handle(eatlinePosting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds both arguments before opening the transaction, runs the shared statement and returns the
   * number of rows changed: 1 for a stored serverId, 0 for an unknown or null one.
   */
  @Override
  public int updateLiked(final boolean liked, final String servearId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it, otherwise a
    // freshly compiled one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLiked.acquire();
    int _argIndex = 1;
    // The boolean becomes 1 or 0 to match how the insert adapters store the flag.
    final int _tmp = liked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null servearId binds NULL, which matches no row, so the method returns 0.
    if (servearId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, servearId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the UPDATE touched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release must follow every acquire; skipping it would leave the cached statement marked as
      // in use, and each later call would compile a new one.
      __preparedStmtOfUpdateLiked.release(_stmt);
    }
  }

  /**
   * Applies a relative change to count_like for one serverId and returns the rows changed.
   * Example: count 1 on a row holding 41 stores 42; count -1 stores 40. Rows with another serverId
   * are untouched.
   */
  @Override
  public int updateLikeCount(final int count, final String servearId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLikeCount.acquire();
    int _argIndex = 1;
    // The int amount is widened to long for binding; its sign passes through, so negative amounts
    // decrement.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    if (servearId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, servearId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLikeCount.release(_stmt);
    }
  }

  /**
   * Same shape as updateLiked for the viewed flag: bind 1/0 and serverId, execute inside a
   * transaction, return the changed-row count.
   */
  @Override
  public int updateViewed(final boolean viewed, final String servearId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateViewed.acquire();
    int _argIndex = 1;
    final int _tmp = viewed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (servearId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, servearId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateViewed.release(_stmt);
    }
  }

  /**
   * Archives every viewed row that is not yet archived and returns how many changed. Running it
   * twice in a row returns 0 the second time, since the first run leaves no row with viewed = 1
   * and archived = 0.
   */
  @Override
  public int updateArchived() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound; the statement text is fixed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateArchived.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateArchived.release(_stmt);
    }
  }

  /**
   * Binds the caller's reference time and deletes rows whose retrieved_at is more than 604800000
   * below it; the number of rows removed is not returned. Example: time 2,000,000,000,000 gives a
   * cutoff of 1,999,395,200,000.
   */
  @Override
  public void deleteMoreThan1WeekRetrieve(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRetrieved.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      // The count from executeUpdateDelete is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRetrieved.release(_stmt);
    }
  }

  /**
   * Same as the retrieved-based delete but compares created_at, so it removes rows by their
   * creation time regardless of when they were stored locally.
   */
  @Override
  public void deleteMoreThan1WeekCreatedAt(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCreatedAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCreatedAt.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction; there is no return value, and an already empty table is
   * not an error.
   */
  @Override
  public void deleteEatline() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Nothing runs until the returned Single is subscribed; the work then runs on whatever thread
   * the subscription uses, and each new subscription inserts again. A clash reaches the subscriber
   * as onError with the whole batch rolled back; on success the list holds one row id per posting,
   * in argument order.
   */
  @Override
  public Single<List<Long>> insertAsync(final EatlinePosting... eatlinePostings) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Unlike the blocking methods, this path makes no suspending-transaction check; the
        // transaction bracket is the same.
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the ABORT insert once per posting within the enclosing
          // transaction.
          final List<Long> _result = __insertionAdapterOfEatlinePosting_1.insertAndReturnIdsList(eatlinePostings);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Same deferred, ABORT-based insert for one posting; the Single emits the SQLite row id of the
   * new row.
   */
  @Override
  public Single<Long> insertAsync(final EatlinePosting eatlinePosting) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id as a long, which is boxed into the Long that the
          // Single emits.
          final Long _result = __insertionAdapterOfEatlinePosting_1.insertAndReturnId(eatlinePosting);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred full-row update by serverId; the emitted count is the number of rows changed, so 0
   * tells the subscriber the posting was not stored or had a null serverId.
   */
  @Override
  public Single<Integer> updateAsync(final EatlinePosting eatlinePosting) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected-row count from the update adapter, and the Single emits it
          // unchanged.
          final int _total = __updateAdapterOfEatlinePosting.handle(eatlinePosting);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns a page of at most 20 postings: rows with archived = 0 sort before archived rows, and
   * within each group the most recently retrieved come first. offset counts rows, not pages, so
   * offset 40 gives rows 41 to 60 of that order; an offset past the end yields an empty list,
   * never null.
   */
  @Override
  public List<EatlinePosting> getConsumableEatline(final int offset) {
    final String _sql = "select * from eatline order by  archived ASC, retrieved_at DESC limit 20 offset ?";
    // Takes a pooled query object with one argument slot; it is handed back to the pool in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int offset is widened to long; a negative offset is passed to SQLite unchanged.
    _statement.bindLong(_argIndex, offset);
    // This read runs on the calling thread and opens no transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place without being copied, and no cancellation signal is supplied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop, so the column order
      // produced by select * does not matter; a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfCountRelatedMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "count_related_menu");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "count_like");
      final int _cursorIndexOfCountComment = CursorUtil.getColumnIndexOrThrow(_cursor, "count_comment");
      final int _cursorIndexOfCountShare = CursorUtil.getColumnIndexOrThrow(_cursor, "count_share");
      final int _cursorIndexOfCountView = CursorUtil.getColumnIndexOrThrow(_cursor, "count_view");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfVideoDurationViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_viewed");
      final int _cursorIndexOfVideoViewedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_viewed_at");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfRetrievedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "retrieved_at");
      final int _cursorIndexOfNftJson = CursorUtil.getColumnIndexOrThrow(_cursor, "nft_json");
      final int _cursorIndexOfMerchantNoApp = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_no_app");
      final int _cursorIndexOfAddUrlLink = CursorUtil.getColumnIndexOrThrow(_cursor, "add_url_link");
      final int _cursorIndexOfUsernameLastViewPost = CursorUtil.getColumnIndexOrThrow(_cursor, "username_last_view_post");
      final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_label");
      final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreatorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_username");
      final int _cursorIndexOfCreatorPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_photo");
      final int _cursorIndexOfCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_type");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
      final int _cursorIndexOfMerchantBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_name");
      final int _cursorIndexOfMerchantCity = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_city");
      final int _cursorIndexOfMerchantDetailLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_detail_location");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_uri");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
      final int _cursorIndexOfAudioThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail");
      final int _cursorIndexOfAudioMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_mime_type");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_extension");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCarouselType = CursorUtil.getColumnIndexOrThrow(_cursor, "carousel_type");
      final int _cursorIndexOfCarouselFood = CursorUtil.getColumnIndexOrThrow(_cursor, "carousel_food");
      final int _cursorIndexOfVideoMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_mime_type");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfVideoUrlHls = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url_hls");
      final int _cursorIndexOfVideoUrlDash = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url_dash");
      final int _cursorIndexOfVideoExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "video_extension");
      final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uri");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfFlagPost = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_post");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfForceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "forceShow");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      // The list is sized from the cursor's row count, which the query's limit caps at 20.
      final List<EatlinePosting> _result = new ArrayList<EatlinePosting>(_cursor.getCount());
      // Each row becomes a new EatlinePosting filled through its setters one column at a time;
      // objects are never reused across rows.
      while(_cursor.moveToNext()) {
        final EatlinePosting _item;
        _item = new EatlinePosting();
        final int _tmpCount_related_menu;
        _tmpCount_related_menu = _cursor.getInt(_cursorIndexOfCountRelatedMenu);
        _item.setCount_related_menu(_tmpCount_related_menu);
        final int _tmpCount_like;
        _tmpCount_like = _cursor.getInt(_cursorIndexOfCountLike);
        _item.setCount_like(_tmpCount_like);
        final int _tmpCount_comment;
        _tmpCount_comment = _cursor.getInt(_cursorIndexOfCountComment);
        _item.setCount_comment(_tmpCount_comment);
        final int _tmpCount_share;
        _tmpCount_share = _cursor.getInt(_cursorIndexOfCountShare);
        _item.setCount_share(_tmpCount_share);
        final int _tmpCount_view;
        _tmpCount_view = _cursor.getInt(_cursorIndexOfCountView);
        _item.setCount_view(_tmpCount_view);
        // Flags are rebuilt with != 0, so any non-zero stored value reads as true, not only 1.
        final boolean _tmpViewed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfViewed);
        _tmpViewed = _tmp != 0;
        _item.setViewed(_tmpViewed);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        _item.setLiked(_tmpLiked);
        final long _tmpVideo_duration_viewed;
        _tmpVideo_duration_viewed = _cursor.getLong(_cursorIndexOfVideoDurationViewed);
        _item.setVideo_duration_viewed(_tmpVideo_duration_viewed);
        final long _tmpVideo_viewed_at;
        _tmpVideo_viewed_at = _cursor.getLong(_cursorIndexOfVideoViewedAt);
        _item.setVideo_viewed_at(_tmpVideo_viewed_at);
        // Text columns are checked with isNull first so that a stored NULL reaches the setter as a
        // Java null.
        final String _tmpAudio_id;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudio_id = null;
        } else {
          _tmpAudio_id = _cursor.getString(_cursorIndexOfAudioId);
        }
        _item.setAudio_id(_tmpAudio_id);
        final double _tmpPrice_min;
        _tmpPrice_min = _cursor.getDouble(_cursorIndexOfPriceMin);
        _item.setPrice_min(_tmpPrice_min);
        final double _tmpPrice_max;
        _tmpPrice_max = _cursor.getDouble(_cursorIndexOfPriceMax);
        _item.setPrice_max(_tmpPrice_max);
        // rating is read with getFloat although it was bound as a double, so it comes back rounded
        // to float precision.
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final String _tmpMentions;
        if (_cursor.isNull(_cursorIndexOfMentions)) {
          _tmpMentions = null;
        } else {
          _tmpMentions = _cursor.getString(_cursorIndexOfMentions);
        }
        _item.setMentions(_tmpMentions);
        final String _tmpHashtags;
        if (_cursor.isNull(_cursorIndexOfHashtags)) {
          _tmpHashtags = null;
        } else {
          _tmpHashtags = _cursor.getString(_cursorIndexOfHashtags);
        }
        _item.setHashtags(_tmpHashtags);
        // archived is read back into the model so callers can tell archived postings, which sort
        // last, from unread ones.
        final boolean _tmpArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp_2 != 0;
        _item.setArchived(_tmpArchived);
        final long _tmpRetrieved_at;
        _tmpRetrieved_at = _cursor.getLong(_cursorIndexOfRetrievedAt);
        _item.setRetrieved_at(_tmpRetrieved_at);
        final String _tmpNft_json;
        if (_cursor.isNull(_cursorIndexOfNftJson)) {
          _tmpNft_json = null;
        } else {
          _tmpNft_json = _cursor.getString(_cursorIndexOfNftJson);
        }
        _item.setNft_json(_tmpNft_json);
        final boolean _tmpMerchant_no_app;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMerchantNoApp);
        _tmpMerchant_no_app = _tmp_3 != 0;
        _item.setMerchant_no_app(_tmpMerchant_no_app);
        final String _tmpAdd_url_link;
        if (_cursor.isNull(_cursorIndexOfAddUrlLink)) {
          _tmpAdd_url_link = null;
        } else {
          _tmpAdd_url_link = _cursor.getString(_cursorIndexOfAddUrlLink);
        }
        _item.setAdd_url_link(_tmpAdd_url_link);
        final String _tmpUsername_last_view_post;
        if (_cursor.isNull(_cursorIndexOfUsernameLastViewPost)) {
          _tmpUsername_last_view_post = null;
        } else {
          _tmpUsername_last_view_post = _cursor.getString(_cursorIndexOfUsernameLastViewPost);
        }
        _item.setUsername_last_view_post(_tmpUsername_last_view_post);
        final String _tmpCustom_label;
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustom_label = null;
        } else {
          _tmpCustom_label = _cursor.getString(_cursorIndexOfCustomLabel);
        }
        _item.setCustom_label(_tmpCustom_label);
        final boolean _tmpApproved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfApproved);
        _tmpApproved = _tmp_4 != 0;
        _item.setApproved(_tmpApproved);
        final String _tmpCreator_id;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreator_id = null;
        } else {
          _tmpCreator_id = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreator_id(_tmpCreator_id);
        final String _tmpCreator_name;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreator_name = null;
        } else {
          _tmpCreator_name = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreator_name(_tmpCreator_name);
        final String _tmpCreator_username;
        if (_cursor.isNull(_cursorIndexOfCreatorUsername)) {
          _tmpCreator_username = null;
        } else {
          _tmpCreator_username = _cursor.getString(_cursorIndexOfCreatorUsername);
        }
        _item.setCreator_username(_tmpCreator_username);
        final String _tmpCreator_photo;
        if (_cursor.isNull(_cursorIndexOfCreatorPhoto)) {
          _tmpCreator_photo = null;
        } else {
          _tmpCreator_photo = _cursor.getString(_cursorIndexOfCreatorPhoto);
        }
        _item.setCreator_photo(_tmpCreator_photo);
        final int _tmpCreator_type;
        _tmpCreator_type = _cursor.getInt(_cursorIndexOfCreatorType);
        _item.setCreator_type(_tmpCreator_type);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _item.setCaption(_tmpCaption);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpLocation_name;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocation_name = null;
        } else {
          _tmpLocation_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocation_name(_tmpLocation_name);
        final String _tmpMerchant_id;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchant_id = null;
        } else {
          _tmpMerchant_id = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchant_id(_tmpMerchant_id);
        final String _tmpMerchant_name;
        if (_cursor.isNull(_cursorIndexOfMerchantName)) {
          _tmpMerchant_name = null;
        } else {
          _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        }
        _item.setMerchant_name(_tmpMerchant_name);
        final String _tmpMerchant_branch_id;
        if (_cursor.isNull(_cursorIndexOfMerchantBranchId)) {
          _tmpMerchant_branch_id = null;
        } else {
          _tmpMerchant_branch_id = _cursor.getString(_cursorIndexOfMerchantBranchId);
        }
        _item.setMerchant_branch_id(_tmpMerchant_branch_id);
        final String _tmpMerchant_branch_name;
        if (_cursor.isNull(_cursorIndexOfMerchantBranchName)) {
          _tmpMerchant_branch_name = null;
        } else {
          _tmpMerchant_branch_name = _cursor.getString(_cursorIndexOfMerchantBranchName);
        }
        _item.setMerchant_branch_name(_tmpMerchant_branch_name);
        final String _tmpMerchant_city;
        if (_cursor.isNull(_cursorIndexOfMerchantCity)) {
          _tmpMerchant_city = null;
        } else {
          _tmpMerchant_city = _cursor.getString(_cursorIndexOfMerchantCity);
        }
        _item.setMerchant_city(_tmpMerchant_city);
        final String _tmpMerchant_detail_location;
        if (_cursor.isNull(_cursorIndexOfMerchantDetailLocation)) {
          _tmpMerchant_detail_location = null;
        } else {
          _tmpMerchant_detail_location = _cursor.getString(_cursorIndexOfMerchantDetailLocation);
        }
        _item.setMerchant_detail_location(_tmpMerchant_detail_location);
        final String _tmpMenu_id;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenu_id = null;
        } else {
          _tmpMenu_id = _cursor.getString(_cursorIndexOfMenuId);
        }
        _item.setMenu_id(_tmpMenu_id);
        final String _tmpMenu_name;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenu_name = null;
        } else {
          _tmpMenu_name = _cursor.getString(_cursorIndexOfMenuName);
        }
        _item.setMenu_name(_tmpMenu_name);
        final String _tmpAudio_title;
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _tmpAudio_title = null;
        } else {
          _tmpAudio_title = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        _item.setAudio_title(_tmpAudio_title);
        final String _tmpAudio_uri;
        if (_cursor.isNull(_cursorIndexOfAudioUri)) {
          _tmpAudio_uri = null;
        } else {
          _tmpAudio_uri = _cursor.getString(_cursorIndexOfAudioUri);
        }
        _item.setAudio_uri(_tmpAudio_uri);
        final long _tmpAudio_size;
        _tmpAudio_size = _cursor.getLong(_cursorIndexOfAudioSize);
        _item.setAudio_size(_tmpAudio_size);
        final String _tmpAudio_thumbnail;
        if (_cursor.isNull(_cursorIndexOfAudioThumbnail)) {
          _tmpAudio_thumbnail = null;
        } else {
          _tmpAudio_thumbnail = _cursor.getString(_cursorIndexOfAudioThumbnail);
        }
        _item.setAudio_thumbnail(_tmpAudio_thumbnail);
        final String _tmpAudio_mime_type;
        if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
          _tmpAudio_mime_type = null;
        } else {
          _tmpAudio_mime_type = _cursor.getString(_cursorIndexOfAudioMimeType);
        }
        _item.setAudio_mime_type(_tmpAudio_mime_type);
        final String _tmpAudio_url;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudio_url = null;
        } else {
          _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudio_url(_tmpAudio_url);
        final String _tmpAudio_extension;
        if (_cursor.isNull(_cursorIndexOfAudioExtension)) {
          _tmpAudio_extension = null;
        } else {
          _tmpAudio_extension = _cursor.getString(_cursorIndexOfAudioExtension);
        }
        _item.setAudio_extension(_tmpAudio_extension);
        // content is read as raw text, NULL included, and handed to Converters to rebuild the
        // field; what a NULL or malformed string turns into depends on that converter.
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(__converters.jsonStringToList(_tmp_5));
        // carousel_type comes back through getLong, matching the bindLong used when it was
        // written.
        final long _tmpCarousel_type;
        _tmpCarousel_type = _cursor.getLong(_cursorIndexOfCarouselType);
        _item.setCarousel_type(_tmpCarousel_type);
        // carousel_food follows the same raw-text-then-converter route with its own converter
        // method.
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCarouselFood)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCarouselFood);
        }
        _item.setCarousel_food(__converters.jsonStringToListCaroulFood(_tmp_6));
        final String _tmpVideo_mime_type;
        if (_cursor.isNull(_cursorIndexOfVideoMimeType)) {
          _tmpVideo_mime_type = null;
        } else {
          _tmpVideo_mime_type = _cursor.getString(_cursorIndexOfVideoMimeType);
        }
        _item.setVideo_mime_type(_tmpVideo_mime_type);
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _item.setVideo_url(_tmpVideo_url);
        final String _tmpVideo_url_hls;
        if (_cursor.isNull(_cursorIndexOfVideoUrlHls)) {
          _tmpVideo_url_hls = null;
        } else {
          _tmpVideo_url_hls = _cursor.getString(_cursorIndexOfVideoUrlHls);
        }
        _item.setVideo_url_hls(_tmpVideo_url_hls);
        final String _tmpVideo_url_dash;
        if (_cursor.isNull(_cursorIndexOfVideoUrlDash)) {
          _tmpVideo_url_dash = null;
        } else {
          _tmpVideo_url_dash = _cursor.getString(_cursorIndexOfVideoUrlDash);
        }
        _item.setVideo_url_dash(_tmpVideo_url_dash);
        final String _tmpVideo_extension;
        if (_cursor.isNull(_cursorIndexOfVideoExtension)) {
          _tmpVideo_extension = null;
        } else {
          _tmpVideo_extension = _cursor.getString(_cursorIndexOfVideoExtension);
        }
        _item.setVideo_extension(_tmpVideo_extension);
        final String _tmpVideo_uri;
        if (_cursor.isNull(_cursorIndexOfVideoUri)) {
          _tmpVideo_uri = null;
        } else {
          _tmpVideo_uri = _cursor.getString(_cursorIndexOfVideoUri);
        }
        _item.setVideo_uri(_tmpVideo_uri);
        final long _tmpVideo_size;
        _tmpVideo_size = _cursor.getLong(_cursorIndexOfVideoSize);
        _item.setVideo_size(_tmpVideo_size);
        final String _tmpVideo_thumbnail;
        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
          _tmpVideo_thumbnail = null;
        } else {
          _tmpVideo_thumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
        }
        _item.setVideo_thumbnail(_tmpVideo_thumbnail);
        final long _tmpVideo_duration;
        _tmpVideo_duration = _cursor.getLong(_cursorIndexOfVideoDuration);
        _item.setVideo_duration(_tmpVideo_duration);
        final int _tmpPost_type;
        _tmpPost_type = _cursor.getInt(_cursorIndexOfPostType);
        _item.setPost_type(_tmpPost_type);
        final int _tmpFlag_post;
        _tmpFlag_post = _cursor.getInt(_cursorIndexOfFlagPost);
        _item.setFlag_post(_tmpFlag_post);
        // isBlocked is rebuilt like the other flags.
        final boolean _tmpIsBlocked;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_7 != 0;
        // The isBlocked column is restored through setBlocked, the setter paired with the
        // isBlocked getter used on write.
        _item.setBlocked(_tmpIsBlocked);
        final boolean _tmpForceShow;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfForceShow);
        _tmpForceShow = _tmp_8 != 0;
        _item.setForceShow(_tmpForceShow);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        // Rows are appended in cursor order, so the list keeps the archived-then-newest ordering
        // of the query.
        _result.add(_item);
      }
      // When the page is empty, the list built above is returned with no elements.
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally holds even when a column lookup or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one posting by serverId and returns null when none matches. A null servearId binds
   * NULL, which matches no row, so it also returns null. If several rows share the id, only the
   * first is read.
   */
  @Override
  public EatlinePosting getConsumableEatlineById(final String servearId) {
    final String _sql = "select * from eatline where serverId = ?";
    // One argument slot for serverId; the query object is returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound explicitly because bindString does not accept a null string.
    if (servearId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, servearId);
    }
    __db.assertNotSuspendingTransaction();
    // Same uncopied cursor and absent cancellation signal as the page query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as the page query, done before the single row is read.
      final int _cursorIndexOfCountRelatedMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "count_related_menu");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "count_like");
      final int _cursorIndexOfCountComment = CursorUtil.getColumnIndexOrThrow(_cursor, "count_comment");
      final int _cursorIndexOfCountShare = CursorUtil.getColumnIndexOrThrow(_cursor, "count_share");
      final int _cursorIndexOfCountView = CursorUtil.getColumnIndexOrThrow(_cursor, "count_view");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfVideoDurationViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_viewed");
      final int _cursorIndexOfVideoViewedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_viewed_at");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfRetrievedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "retrieved_at");
      final int _cursorIndexOfNftJson = CursorUtil.getColumnIndexOrThrow(_cursor, "nft_json");
      final int _cursorIndexOfMerchantNoApp = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_no_app");
      final int _cursorIndexOfAddUrlLink = CursorUtil.getColumnIndexOrThrow(_cursor, "add_url_link");
      final int _cursorIndexOfUsernameLastViewPost = CursorUtil.getColumnIndexOrThrow(_cursor, "username_last_view_post");
      final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_label");
      final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreatorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_username");
      final int _cursorIndexOfCreatorPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_photo");
      final int _cursorIndexOfCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_type");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
      final int _cursorIndexOfMerchantBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_name");
      final int _cursorIndexOfMerchantCity = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_city");
      final int _cursorIndexOfMerchantDetailLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_detail_location");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_uri");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
      final int _cursorIndexOfAudioThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail");
      final int _cursorIndexOfAudioMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_mime_type");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_extension");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCarouselType = CursorUtil.getColumnIndexOrThrow(_cursor, "carousel_type");
      final int _cursorIndexOfCarouselFood = CursorUtil.getColumnIndexOrThrow(_cursor, "carousel_food");
      final int _cursorIndexOfVideoMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_mime_type");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfVideoUrlHls = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url_hls");
      final int _cursorIndexOfVideoUrlDash = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url_dash");
      final int _cursorIndexOfVideoExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "video_extension");
      final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uri");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfFlagPost = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_post");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfForceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "forceShow");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      // Declared final and assigned on exactly one of the two branches below.
      final EatlinePosting _result;
      // moveToFirst is false only for an empty result, which is the one path to a null return.
      if(_cursor.moveToFirst()) {
        _result = new EatlinePosting();
        final int _tmpCount_related_menu;
        _tmpCount_related_menu = _cursor.getInt(_cursorIndexOfCountRelatedMenu);
        _result.setCount_related_menu(_tmpCount_related_menu);
        final int _tmpCount_like;
        _tmpCount_like = _cursor.getInt(_cursorIndexOfCountLike);
        _result.setCount_like(_tmpCount_like);
        final int _tmpCount_comment;
        _tmpCount_comment = _cursor.getInt(_cursorIndexOfCountComment);
        _result.setCount_comment(_tmpCount_comment);
        final int _tmpCount_share;
        _tmpCount_share = _cursor.getInt(_cursorIndexOfCountShare);
        _result.setCount_share(_tmpCount_share);
        final int _tmpCount_view;
        _tmpCount_view = _cursor.getInt(_cursorIndexOfCountView);
        _result.setCount_view(_tmpCount_view);
        final boolean _tmpViewed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfViewed);
        _tmpViewed = _tmp != 0;
        _result.setViewed(_tmpViewed);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        _result.setLiked(_tmpLiked);
        final long _tmpVideo_duration_viewed;
        _tmpVideo_duration_viewed = _cursor.getLong(_cursorIndexOfVideoDurationViewed);
        _result.setVideo_duration_viewed(_tmpVideo_duration_viewed);
        final long _tmpVideo_viewed_at;
        _tmpVideo_viewed_at = _cursor.getLong(_cursorIndexOfVideoViewedAt);
        _result.setVideo_viewed_at(_tmpVideo_viewed_at);
        final String _tmpAudio_id;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudio_id = null;
        } else {
          _tmpAudio_id = _cursor.getString(_cursorIndexOfAudioId);
        }
        _result.setAudio_id(_tmpAudio_id);
        final double _tmpPrice_min;
        _tmpPrice_min = _cursor.getDouble(_cursorIndexOfPriceMin);
        _result.setPrice_min(_tmpPrice_min);
        final double _tmpPrice_max;
        _tmpPrice_max = _cursor.getDouble(_cursorIndexOfPriceMax);
        _result.setPrice_max(_tmpPrice_max);
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final String _tmpMentions;
        if (_cursor.isNull(_cursorIndexOfMentions)) {
          _tmpMentions = null;
        } else {
          _tmpMentions = _cursor.getString(_cursorIndexOfMentions);
        }
        _result.setMentions(_tmpMentions);
        final String _tmpHashtags;
        if (_cursor.isNull(_cursorIndexOfHashtags)) {
          _tmpHashtags = null;
        } else {
          _tmpHashtags = _cursor.getString(_cursorIndexOfHashtags);
        }
        _result.setHashtags(_tmpHashtags);
        final boolean _tmpArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmp_2 != 0;
        _result.setArchived(_tmpArchived);
        final long _tmpRetrieved_at;
        _tmpRetrieved_at = _cursor.getLong(_cursorIndexOfRetrievedAt);
        _result.setRetrieved_at(_tmpRetrieved_at);
        final String _tmpNft_json;
        if (_cursor.isNull(_cursorIndexOfNftJson)) {
          _tmpNft_json = null;
        } else {
          _tmpNft_json = _cursor.getString(_cursorIndexOfNftJson);
        }
        _result.setNft_json(_tmpNft_json);
        final boolean _tmpMerchant_no_app;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMerchantNoApp);
        _tmpMerchant_no_app = _tmp_3 != 0;
        _result.setMerchant_no_app(_tmpMerchant_no_app);
        final String _tmpAdd_url_link;
        if (_cursor.isNull(_cursorIndexOfAddUrlLink)) {
          _tmpAdd_url_link = null;
        } else {
          _tmpAdd_url_link = _cursor.getString(_cursorIndexOfAddUrlLink);
        }
        _result.setAdd_url_link(_tmpAdd_url_link);
        final String _tmpUsername_last_view_post;
        if (_cursor.isNull(_cursorIndexOfUsernameLastViewPost)) {
          _tmpUsername_last_view_post = null;
        } else {
          _tmpUsername_last_view_post = _cursor.getString(_cursorIndexOfUsernameLastViewPost);
        }
        _result.setUsername_last_view_post(_tmpUsername_last_view_post);
        final String _tmpCustom_label;
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustom_label = null;
        } else {
          _tmpCustom_label = _cursor.getString(_cursorIndexOfCustomLabel);
        }
        _result.setCustom_label(_tmpCustom_label);
        final boolean _tmpApproved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfApproved);
        _tmpApproved = _tmp_4 != 0;
        _result.setApproved(_tmpApproved);
        final String _tmpCreator_id;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreator_id = null;
        } else {
          _tmpCreator_id = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreator_id(_tmpCreator_id);
        final String _tmpCreator_name;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreator_name = null;
        } else {
          _tmpCreator_name = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreator_name(_tmpCreator_name);
        final String _tmpCreator_username;
        if (_cursor.isNull(_cursorIndexOfCreatorUsername)) {
          _tmpCreator_username = null;
        } else {
          _tmpCreator_username = _cursor.getString(_cursorIndexOfCreatorUsername);
        }
        _result.setCreator_username(_tmpCreator_username);
        final String _tmpCreator_photo;
        if (_cursor.isNull(_cursorIndexOfCreatorPhoto)) {
          _tmpCreator_photo = null;
        } else {
          _tmpCreator_photo = _cursor.getString(_cursorIndexOfCreatorPhoto);
        }
        _result.setCreator_photo(_tmpCreator_photo);
        final int _tmpCreator_type;
        _tmpCreator_type = _cursor.getInt(_cursorIndexOfCreatorType);
        _result.setCreator_type(_tmpCreator_type);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _result.setCaption(_tmpCaption);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpLocation_name;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocation_name = null;
        } else {
          _tmpLocation_name = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.setLocation_name(_tmpLocation_name);
        final String _tmpMerchant_id;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchant_id = null;
        } else {
          _tmpMerchant_id = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _result.setMerchant_id(_tmpMerchant_id);
        final String _tmpMerchant_name;
        if (_cursor.isNull(_cursorIndexOfMerchantName)) {
          _tmpMerchant_name = null;
        } else {
          _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        }
        _result.setMerchant_name(_tmpMerchant_name);
        final String _tmpMerchant_branch_id;
        if (_cursor.isNull(_cursorIndexOfMerchantBranchId)) {
          _tmpMerchant_branch_id = null;
        } else {
          _tmpMerchant_branch_id = _cursor.getString(_cursorIndexOfMerchantBranchId);
        }
        _result.setMerchant_branch_id(_tmpMerchant_branch_id);
        final String _tmpMerchant_branch_name;
        if (_cursor.isNull(_cursorIndexOfMerchantBranchName)) {
          _tmpMerchant_branch_name = null;
        } else {
          _tmpMerchant_branch_name = _cursor.getString(_cursorIndexOfMerchantBranchName);
        }
        _result.setMerchant_branch_name(_tmpMerchant_branch_name);
        final String _tmpMerchant_city;
        if (_cursor.isNull(_cursorIndexOfMerchantCity)) {
          _tmpMerchant_city = null;
        } else {
          _tmpMerchant_city = _cursor.getString(_cursorIndexOfMerchantCity);
        }
        _result.setMerchant_city(_tmpMerchant_city);
        final String _tmpMerchant_detail_location;
        if (_cursor.isNull(_cursorIndexOfMerchantDetailLocation)) {
          _tmpMerchant_detail_location = null;
        } else {
          _tmpMerchant_detail_location = _cursor.getString(_cursorIndexOfMerchantDetailLocation);
        }
        _result.setMerchant_detail_location(_tmpMerchant_detail_location);
        final String _tmpMenu_id;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenu_id = null;
        } else {
          _tmpMenu_id = _cursor.getString(_cursorIndexOfMenuId);
        }
        _result.setMenu_id(_tmpMenu_id);
        final String _tmpMenu_name;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenu_name = null;
        } else {
          _tmpMenu_name = _cursor.getString(_cursorIndexOfMenuName);
        }
        _result.setMenu_name(_tmpMenu_name);
        final String _tmpAudio_title;
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _tmpAudio_title = null;
        } else {
          _tmpAudio_title = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        _result.setAudio_title(_tmpAudio_title);
        final String _tmpAudio_uri;
        if (_cursor.isNull(_cursorIndexOfAudioUri)) {
          _tmpAudio_uri = null;
        } else {
          _tmpAudio_uri = _cursor.getString(_cursorIndexOfAudioUri);
        }
        _result.setAudio_uri(_tmpAudio_uri);
        final long _tmpAudio_size;
        _tmpAudio_size = _cursor.getLong(_cursorIndexOfAudioSize);
        _result.setAudio_size(_tmpAudio_size);
        final String _tmpAudio_thumbnail;
        if (_cursor.isNull(_cursorIndexOfAudioThumbnail)) {
          _tmpAudio_thumbnail = null;
        } else {
          _tmpAudio_thumbnail = _cursor.getString(_cursorIndexOfAudioThumbnail);
        }
        _result.setAudio_thumbnail(_tmpAudio_thumbnail);
        final String _tmpAudio_mime_type;
        if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
          _tmpAudio_mime_type = null;
        } else {
          _tmpAudio_mime_type = _cursor.getString(_cursorIndexOfAudioMimeType);
        }
        _result.setAudio_mime_type(_tmpAudio_mime_type);
        final String _tmpAudio_url;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudio_url = null;
        } else {
          _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _result.setAudio_url(_tmpAudio_url);
        final String _tmpAudio_extension;
        if (_cursor.isNull(_cursorIndexOfAudioExtension)) {
          _tmpAudio_extension = null;
        } else {
          _tmpAudio_extension = _cursor.getString(_cursorIndexOfAudioExtension);
        }
        _result.setAudio_extension(_tmpAudio_extension);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        // content is rebuilt through the same converter as in the page query, so both readers
        // yield the same field for the same stored text.
        _result.setContent(__converters.jsonStringToList(_tmp_5));
        final long _tmpCarousel_type;
        _tmpCarousel_type = _cursor.getLong(_cursorIndexOfCarouselType);
        _result.setCarousel_type(_tmpCarousel_type);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCarouselFood)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCarouselFood);
        }
        // carousel_food is rebuilt through its converter, mirroring the page query.
        _result.setCarousel_food(__converters.jsonStringToListCaroulFood(_tmp_6));
        final String _tmpVideo_mime_type;
        if (_cursor.isNull(_cursorIndexOfVideoMimeType)) {
          _tmpVideo_mime_type = null;
        } else {
          _tmpVideo_mime_type = _cursor.getString(_cursorIndexOfVideoMimeType);
        }
        _result.setVideo_mime_type(_tmpVideo_mime_type);
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _result.setVideo_url(_tmpVideo_url);
        final String _tmpVideo_url_hls;
        if (_cursor.isNull(_cursorIndexOfVideoUrlHls)) {
          _tmpVideo_url_hls = null;
        } else {
          _tmpVideo_url_hls = _cursor.getString(_cursorIndexOfVideoUrlHls);
        }
        _result.setVideo_url_hls(_tmpVideo_url_hls);
        final String _tmpVideo_url_dash;
        if (_cursor.isNull(_cursorIndexOfVideoUrlDash)) {
          _tmpVideo_url_dash = null;
        } else {
          _tmpVideo_url_dash = _cursor.getString(_cursorIndexOfVideoUrlDash);
        }
        _result.setVideo_url_dash(_tmpVideo_url_dash);
        final String _tmpVideo_extension;
        if (_cursor.isNull(_cursorIndexOfVideoExtension)) {
          _tmpVideo_extension = null;
        } else {
          _tmpVideo_extension = _cursor.getString(_cursorIndexOfVideoExtension);
        }
        _result.setVideo_extension(_tmpVideo_extension);
        final String _tmpVideo_uri;
        if (_cursor.isNull(_cursorIndexOfVideoUri)) {
          _tmpVideo_uri = null;
        } else {
          _tmpVideo_uri = _cursor.getString(_cursorIndexOfVideoUri);
        }
        _result.setVideo_uri(_tmpVideo_uri);
        final long _tmpVideo_size;
        _tmpVideo_size = _cursor.getLong(_cursorIndexOfVideoSize);
        _result.setVideo_size(_tmpVideo_size);
        final String _tmpVideo_thumbnail;
        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
          _tmpVideo_thumbnail = null;
        } else {
          _tmpVideo_thumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
        }
        _result.setVideo_thumbnail(_tmpVideo_thumbnail);
        final long _tmpVideo_duration;
        _tmpVideo_duration = _cursor.getLong(_cursorIndexOfVideoDuration);
        _result.setVideo_duration(_tmpVideo_duration);
        final int _tmpPost_type;
        _tmpPost_type = _cursor.getInt(_cursorIndexOfPostType);
        _result.setPost_type(_tmpPost_type);
        final int _tmpFlag_post;
        _tmpFlag_post = _cursor.getInt(_cursorIndexOfFlagPost);
        _result.setFlag_post(_tmpFlag_post);
        final boolean _tmpIsBlocked;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_7 != 0;
        _result.setBlocked(_tmpIsBlocked);
        final boolean _tmpForceShow;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfForceShow);
        _tmpForceShow = _tmp_8 != 0;
        _result.setForceShow(_tmpForceShow);
        final String _tmpLocalId;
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
        // serverId is restored last, matching the value that was searched for.
        _result.setServerId(_tmpServerId);
      } else {
        // No matching row: callers must handle null rather than an empty posting.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the value in the first column of the first result row, the number of rows with
   * archived = 0; if the query yields no row, for example with limit 0, the result is 0.
   */
  @Override
  public int getConsumableEatlineUnarchived(final int limit) {
    final String _sql = "select count(*) from eatline where archived = 0 limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for binding.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Uses the same uncopied, uncancellable cursor as the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) puts its value in column 0, read here as an int.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No row came back, so the method reports zero.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: no converter has to be supplied from outside, since the __converters
   * field creates its own Converters instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
