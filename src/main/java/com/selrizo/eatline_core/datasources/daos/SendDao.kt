/*
 * Manages posts waiting to upload in the sendposting table: creating them, watching the pending
 * ones, and updating and pruning them.
 */
package com.selrizo.eatline_core.datasources.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.selrizo.eatline_core.models.SendPosting

import kotlinx.coroutines.flow.Flow

@Dao
interface SendDao : BaseDao<SendPosting> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createPostSync(post: SendPosting):Long

    @Query("select * from sendposting where upload_status = 0")
    @Transaction
    abstract fun getProcessPost(): Flow<List<SendPosting>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePostMedia2(post: SendPosting):Int

    @Query("delete from sendposting where rowId = :id")
    abstract fun deleteById(id: Long):Int

    /**
     * Removes rows created more than one hour (3600000 ms) before now.
     */
    @Query("delete from sendposting where created_at < (:now - 3600000)")
    abstract fun deleteByTime(now: Long)

    @Query("delete from sendposting where upload_status = :status")
    abstract fun deleteByStatus(status: Int)

    @Query("SELECT * FROM sendposting WHERE rowId = :id")
    abstract fun getPostById(id: Long) : SendPosting?
}
