/*
 * Queries the eatline table of fetched posts: lookups by server id, per-post viewed and liked
 * flags, paging with archived posts last, and cleanup by age.
 */
package com.selrizo.eatline_core.datasources.daos

import androidx.room.Dao
import androidx.room.Query

import com.selrizo.eatline_core.models.EatlinePosting

@Dao
abstract class EatlineDao: BaseDao<EatlinePosting> {
    @Query("select * from eatline where serverId = :postId")
    abstract fun getConsumableEatlineById(postId: String): EatlinePosting?

    @Query("update eatline set viewed = :viewed where serverId = :postId")
    abstract fun updateViewed(viewed: Boolean, postId: String): Int

    @Query("update eatline set liked = :liked where serverId = :postId")
    abstract fun updateLiked(liked: Boolean, postId: String): Int

    /**
     * Adds count to the stored value, so a negative count lowers it; -1 takes 5 to 4.
     */
    @Query("update eatline set count_like = count_like + (:count) where serverId = :postId")
    abstract fun updateLikeCount(count: Int, postId: String): Int

    /**
     * Pages of 20 rows, unarchived first, then newest retrieved; offset 40 gives the third page.
     */
    @Query("select * from eatline order by  archived ASC, retrieved_at DESC limit 20 offset :offset")
    abstract fun getConsumableEatline(offset: Int): List<EatlinePosting>

    @Query("select count(*) from eatline where archived = 0 limit :limit")
    abstract fun getConsumableEatlineUnarchived(limit:Int): Int

    /**
     * 604800000 ms is seven days, so now is taken as epoch milliseconds.
     */
    @Query("delete from eatline where retrieved_at < (:now - 604800000)")
    abstract fun deleteMoreThan1WeekRetrieve(now: Long)

    @Query("delete from eatline where created_at < (:now - 604800000)")
    abstract fun deleteMoreThan1WeekCreatedAt(now: Long)

    /**
     * Archives every post already viewed and returns how many rows changed.
     */
    @Query("update eatline set archived = 1 where viewed = 1 AND archived = 0")
    abstract fun updateArchived():Int

    @Query("delete from eatline")
    abstract fun deleteEatline()
}
