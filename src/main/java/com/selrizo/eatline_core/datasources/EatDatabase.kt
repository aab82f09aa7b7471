/*
 * Defines the Room database for posts waiting to upload, fetched eatline posts, share targets,
 * shared media and deletion records, and hands out one open instance per user. getInstance reads
 * the stored user, picks its server id or "default", and keeps built databases in a cache keyed by
 * that id, each in its own file. A schema version change with no migration drops and recreates the
 * data rather than migrating it.
 */
package com.selrizo.eatline_core.datasources

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.selrizo.eatline_core.datasources.daos.EatlineDao
import com.selrizo.eatline_core.datasources.daos.EatlineDeletedDao
import com.selrizo.eatline_core.datasources.daos.ResolveInfoDao
import com.selrizo.eatline_core.datasources.daos.SendDao
import com.selrizo.eatline_core.datasources.daos.ShareMediaDao
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineDeleted
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.ResolveInfoEntity
import com.selrizo.eatline_core.models.SendPosting
import com.selrizo.eatline_core.models.ShareMediaEntity

@Database(
    entities = [SendPosting::class, EatlinePosting::class, ResolveInfoEntity::class, ShareMediaEntity::class, EatlineDeleted::class],
    version = 28,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class EatDatabase : RoomDatabase() {

    companion object {
        // one database per signed-in user, keyed by server id
        @Volatile
        private var instanceCache = HashMap<String,EatDatabase>()

        private fun createDatabase(context: Context, userId: String): EatDatabase {
            // The file name embeds the id, so id "abc" opens eatline-abc.db and each user's data
            // stays in a separate file.
            return Room.databaseBuilder(context.applicationContext, EatDatabase::class.java, "eatline-$userId.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(context: Context): EatDatabase {
            // Blocking read of the stored user; a null user or a blank server id falls back to the
            // shared "default" database.
            val user = DataStoreHelper.getEatlineUserAwait(context)
            val uid = if(user!=null && user.serverId.isNotBlank()){
                user.serverId
            }else{
                "default"
            }
            // First lookup under the lock; a hit returns the cached instance without building
            // anything.
            var instance = synchronized(this) { instanceCache[uid] }
            if (instance == null) {
                synchronized(this) {
                    // Checks again inside the lock in case another thread built the same id
                    // meanwhile, so each id keeps one instance.
                    instance = instanceCache[uid]
                    if (instance == null) {
                        instance = createDatabase(context, uid)
                        instanceCache[uid] = instance!!
                    }
                }
            }
            return instance!!
        }
    }

    abstract fun sendDao(): SendDao
    abstract fun eatlineDao(): EatlineDao
    abstract fun resolveInfoDao(): ResolveInfoDao
    abstract fun shareMediaDao(): ShareMediaDao
    abstract fun eatlineDeletedDao(): EatlineDeletedDao
}
