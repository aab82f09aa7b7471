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

/**
 * Raising version needs a migration from the previous version, or the destructive fallback below
 * wipes the data. exportSchema is off, so no schema file is written.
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
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class RoomDB : RoomDatabase() {

    abstract fun getDao(): RoomDao

    companion object {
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
