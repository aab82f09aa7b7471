/*
 * Defines the app's Room database: its entity tables, its schema version, the converters
 * registered for it, and the migrations that upgrade older schemas on disk. Callers get an
 * instance from buildDatabase and reach the tables through the generated dao. Each MIGRATION
 * object runs raw SQL for one version step. Room applies them in sequence when it can link the
 * stored version to the declared one; otherwise the destructive fallback wipes the file. After
 * migrating, Room compares every table with its entity, so the SQL here must match the entity
 * definitions column for column.
 */
package com.selrizo.lorneto.core.data.local.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selrizo.lorneto.core.data.local.entity.Cart
import com.selrizo.lorneto.core.data.local.entity.CartSelected
import com.selrizo.lorneto.core.data.local.entity.DetailCart
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotification
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount
import com.selrizo.lorneto.core.data.local.entity.NotificationSocial
import com.selrizo.lorneto.core.data.local.entity.RemoteKeyBlockAccount
import com.selrizo.lorneto.core.data.local.entity.RemoteKeyNotification
import com.selrizo.lorneto.core.data.local.entity.RemoteKeyNotificationSocial
import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.utils.Converters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Any change to an entity needs a higher version, because Room reads the stored version to decide
 * which migrations run. With exportSchema = false Room writes no schema JSON, so the SQL below is
 * the only record of earlier schemas.
 */
@Database(
    entities = [
        Cart::class,
        DetailCart::class,
        CartSelected::class,
        Search::class,
        ListUmumNotification::class,
        NotificationSocial::class,
        RemoteKeyNotification::class,
        RemoteKeyNotificationSocial::class,
        ListUmumNotificationCount::class,
        ListBlockAccount::class,
        RemoteKeyBlockAccount::class,
    ],
    version = 15, exportSchema = false
)
/**
 * Registers Converters for the whole database, so every DAO and entity here can use it for field
 * types Room cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class RoomDB : RoomDatabase() {

    /**
     * Room supplies the implementation of this accessor when the database is built.
     */
    abstract val dao: RoomDao

    companion object {
        /**
         * Room looks up migrations by their start and end versions, so the order they are listed
         * in does not matter. For example, a version 4 file runs 4_5, then 5_6, and so on, but
         * only when that chain reaches the declared version.
         */
        fun buildDatabase(context: Context): RoomDB {
            // Each call opens a new instance on the "Lorneto" file. Upgrades not covered by the
            // added migrations drop and recreate every table.
            return Room.databaseBuilder(
                context,
                RoomDB::class.java, "Lorneto"
            ).fallbackToDestructiveMigration()
                .addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3,
                    MIGRATION_3_4, MIGRATION_4_5,
                    MIGRATION_5_6, MIGRATION_6_7,
                    MIGRATION_7_8, MIGRATION_8_9,
                    MIGRATION_9_10, MIGRATION_10_11,
                    MIGRATION_11_12
                )
                .build()
        }
    }
}

/**
 * Adds userId and merchantId to CartSelected and then deletes every row, so no earlier row
 * survives with the defaulted 0 values.
 */
val MIGRATION_1_2 = object : Migration(1, 2){
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given; existing
        // rows take 0 until the delete below.
        database.execSQL("ALTER TABLE CartSelected ADD COLUMN userId INTEGER DEFAULT 0 not null")
        database.execSQL("ALTER TABLE CartSelected ADD COLUMN merchantId INTEGER DEFAULT 0 not null")
        database.execSQL("DELETE FROM CartSelected")
        // If CartSelected uses AUTOINCREMENT, this resets its counter. With the table now empty,
        // the next inserted row gets id 1 instead of, say, 43 after an earlier high of 42. When
        // CartSelected has no entry in SQLITE_SEQUENCE, the update changes nothing.
        database.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='CartSelected'")

    }

}

/**
 * Creates the two notification tables and the two RemoteKey tables and leaves the existing tables
 * untouched.
 */
val MIGRATION_2_3 = object : Migration(2, 3){
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS turns this statement into a no-op when the table is already present; the
        // three CREATEs after it throw in that case.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ListUmumNotification` (`id_notif` " +
                    "INTEGER DEFAULT 0 not null, `subject` text not null, `content` " +
                    "text not null, `sent_at` text not null, `content_html` text not null, " +
                    "`image_url` text not null, `isSelected` INTEGER default 0 not null, " +
                    "PRIMARY KEY (`id_notif`) )")
        // Every text column starts as NOT NULL. Later migrations add columns to this table, and
        // 7_8 makes src_id nullable.
        database.execSQL(
            "CREATE TABLE `NotificationSocial` (`id` INTEGER DEFAULT 0 not null, `type` " +
                    "INTEGER default 0 not null, `src_id` TEXT not null, `id_parent` " +
                    "INTEGER default 0 not null, `description` TEXT not null, `comment` " +
                    "TEXT not null, `meta_image` TEXT not null, `created_at` TEXT not null, " +
                    "`is_follow` INTEGER default 0 not null, PRIMARY KEY (`id`))")
        // Keyed by a text id; prefKey and nextKey are the only nullable columns.
        database.execSQL(
            "CREATE TABLE `RemoteKeyNotification` (`repoNotifId` Text NOT NULL, `prefKey` " +
                    "INTEGER null, `nextKey` INTEGER null, PRIMARY KEY (`repoNotifId`) )")
        database.execSQL(
            "CREATE TABLE `RemoteKeyNotificationSocial` (`repoNotifSocialId` Text NOT NULL, " +
                    "`prefKey` INTEGER null, `nextKey` INTEGER null, PRIMARY KEY " +
                    "(`repoNotifSocialId`) )")
    }

}

/**
 * SQLite's ALTER TABLE cannot change a column's nullability, so this step rebuilds the table to
 * make image_url nullable.
 */
val MIGRATION_3_4 = object : Migration(3, 4){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ListUmumNotificationTmp` (`id_notif` " +
                    "INTEGER DEFAULT 0 not null, `subject` TEXT not null, `content` " +
                    "TEXT not null, `sent_at` TEXT not null, `content_html` TEXT not null, " +
                    "`image_url` TEXT null, `isSelected` INTEGER default 0 not null, " +
                    "PRIMARY KEY (`id_notif`) )"
        )
        // Copies every row before the drop; reversing these two steps would lose all stored
        // notifications.
        database.execSQL(
            "INSERT INTO ListUmumNotificationTmp (id_notif, subject, " +
                    "content, sent_at, content_html, image_url, isSelected) " +
                    "SELECT id_notif, subject, content, sent_at, " +
                    "content_html, image_url, isSelected FROM ListUmumNotification")
        database.execSQL("DROP TABLE ListUmumNotification")
        // The rename can only succeed after the drop frees the name ListUmumNotification.
        database.execSQL("ALTER TABLE ListUmumNotificationTmp RENAME TO ListUmumNotification")
    }

}

val MIGRATION_4_5 = object : Migration(4, 5){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nullable TEXT columns need no default, so existing rows read NULL for both.
        database.execSQL("ALTER TABLE NotificationSocial ADD COLUMN `src_photo` TEXT")
        database.execSQL("ALTER TABLE NotificationSocial ADD COLUMN `id_connect` TEXT")
    }

}

/**
 * Follows the same pattern as 4_5: two nullable columns, with NULL in every existing row.
 */
val MIGRATION_5_6 = object : Migration(5, 6){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE NotificationSocial ADD COLUMN `src_username` TEXT")
        database.execSQL("ALTER TABLE NotificationSocial ADD COLUMN `username_connect` TEXT")
    }

}

val MIGRATION_6_7 = object : Migration(6, 7){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both tables get isRead as NOT NULL with DEFAULT 0, so every existing notification in
        // either table starts at 0.
        database.execSQL(
            "ALTER TABLE ListUmumNotification ADD COLUMN `isRead` INTEGER default 0 not null")
        database.execSQL(
            "ALTER TABLE NotificationSocial ADD COLUMN `isRead` INTEGER default 0 not null"
        )
    }

}

/**
 * Rebuilds both notification tables: src_id becomes nullable in NotificationSocial, and
 * content_html becomes nullable in ListUmumNotification.
 */
val MIGRATION_7_8 = object : Migration(7, 8){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Recreate the table with the required constraint changes
        database.execSQL(
            "CREATE TABLE `NotificationSocialTmp` (`id` INTEGER DEFAULT 0 not null," +
                    " `type` INTEGER default 0 not null, `src_id` TEXT null, " +
                    "`id_parent` INTEGER default 0 not null, `description` TEXT not null," +
                    " `comment` TEXT not null, `meta_image` TEXT not null, `created_at`" +
                    " TEXT not null, `is_follow` INTEGER default 0 not null, `src_photo` " +
                    "TEXT null, `id_connect` TEXT null, `src_username` TEXT null, " +
                    "`username_connect` TEXT null, `isRead` INTEGER default 0 not null, " +
                    "PRIMARY KEY (`id`))"
        )
        // The column list must name every column added by 4_5, 5_6 and 6_7; any column left out
        // would be lost when the old table is dropped.
        database.execSQL(
            "INSERT INTO NotificationSocialTmp (id, type, src_id, id_parent, " +
                    "description, comment, meta_image, created_at, is_follow, src_photo, " +
                    "id_connect, src_username, username_connect, isRead) " +
                    "SELECT id, type, src_id, id_parent, description, comment, " +
                    "meta_image, created_at, is_follow, src_photo, id_connect, src_username, " +
                    "username_connect, isRead FROM NotificationSocial"
        )
        // Drops and then renames, in that order, as in 3_4.
        database.execSQL("DROP TABLE NotificationSocial")
        database.execSQL("ALTER TABLE NotificationSocialTmp RENAME TO NotificationSocial")

        // Recreate the table with the required constraint changes
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ListUmumNotificationTmp` (`id_notif` INTEGER " +
                    "DEFAULT 0 not null, `subject` TEXT not null, `content` TEXT not null, " +
                    "`sent_at` TEXT not null, `content_html` TEXT null, `image_url` TEXT null, " +
                    "`isSelected` INTEGER default 0 not null, `isRead` INTEGER default 0 not " +
                    "null, PRIMARY KEY (`id_notif`) )"
        )
        // isRead can be selected here because 6_7 has already run on any version 7 schema.
        database.execSQL(
            "INSERT INTO ListUmumNotificationTmp (id_notif, subject, content, sent_at, " +
                    "content_html, image_url, isSelected, isRead) " +
                    "SELECT id_notif, subject, content, sent_at, content_html, image_url, " +
                    "isSelected, isRead FROM ListUmumNotification"
        )
        database.execSQL("DROP TABLE ListUmumNotification")
        database.execSQL("ALTER TABLE ListUmumNotificationTmp RENAME TO ListUmumNotification")
    }

}

/**
 * Adds eleven columns to ListUmumNotification in place. No rebuild is needed because none of them
 * changes an existing column.
 */
val MIGRATION_8_9 = object : Migration(8, 9){
    override fun migrate(database: SupportSQLiteDatabase) {
        // These NOT NULL columns carry a DEFAULT, which SQLite requires for ADD COLUMN, and
        // existing rows take that default.
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `icon` TEXT DEFAULT '' NOT NULL ")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `type` TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `order_id` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `id_transaksi` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `status_transaksi` INTEGER DEFAULT 0 NOT NULL")
        // The remaining TEXT columns are nullable with no default, so existing rows hold NULL.
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `nominal_penarikan` TEXT")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `nominal_admin` TEXT")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `bank_tujuan` TEXT")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `nomor_rekening` TEXT")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `nama_rekening` TEXT")
        database.execSQL("ALTER TABLE `ListUmumNotification` ADD COLUMN `metode_pembayaran` TEXT")
    }

}

/**
 * Creates ListUmumNotificationCount with the same columns that ListUmumNotification has after 8_9.
 * The new table starts empty because no rows are copied into it.
 */
val MIGRATION_9_10 = object : Migration(9, 10){
    override fun migrate(database: SupportSQLiteDatabase) {
        // icon and type are NOT NULL without a DEFAULT here, so every insert must supply them;
        // unlike ADD COLUMN, CREATE TABLE allows this.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ListUmumNotificationCount` (`id_notif` INTEGER " +
                    "DEFAULT 0 not null, `subject` TEXT not null, `content` TEXT not null, " +
                    "`sent_at` TEXT not null, `content_html` TEXT null, `image_url` TEXT null, " +
                    "`isSelected` INTEGER default 0 not null, `isRead` INTEGER default 0 not " +
                    "null, `icon` TEXT NOT NULL,  `type` TEXT NOT NULL, `order_id` INTEGER " +
                    "DEFAULT 0 NOT NULL, `id_transaksi` INTEGER DEFAULT 0 NOT NULL, " +
                    "`status_transaksi` INTEGER DEFAULT 0 NOT NULL, `nominal_penarikan` TEXT, " +
                    "`nominal_admin` TEXT, `bank_tujuan` TEXT, `nomor_rekening` TEXT, " +
                    "`nama_rekening` TEXT, `metode_pembayaran` TEXT, PRIMARY KEY" +
                    " (`id_notif`) )")
    }

}

val MIGRATION_10_11 = object : Migration(10, 11){
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL needs the DEFAULT, so any row already in the table gets id_user 0.
        database.execSQL("ALTER TABLE ListUmumNotificationCount ADD COLUMN id_user INTEGER DEFAULT 0 not null")
    }

}

/**
 * Adds BlockAccount and its remote key table, and both are empty after the migration.
 */
val MIGRATION_11_12 = object : Migration(11, 12){
    override fun migrate(database: SupportSQLiteDatabase) {
        // Keyed by id_user_reported, so inserting the same reported user again conflicts with the
        // existing row.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `BlockAccount` (`id_user_reported` INTEGER DEFAULT 0 " +
                    "not null, `username` text not null, `photo` text not null, `nama` text not null, " +
                    "`count_content` INTEGER default 0 not null, `count_follower` INTEGER default" +
                    " 0 not null, `isBlock` INTEGER default 0 not null, " +
                    "PRIMARY KEY (`id_user_reported`) )"
        )
        // Unlike the statement above, this CREATE has no IF NOT EXISTS and throws if the table is
        // already present.
        database.execSQL("CREATE TABLE `RemoteKeyBlockAccount` (`repoBlockId` Text NOT NULL, `prefKey` INTEGER null, `nextKey` INTEGER null, PRIMARY KEY (`repoBlockId`) )")
    }

}
