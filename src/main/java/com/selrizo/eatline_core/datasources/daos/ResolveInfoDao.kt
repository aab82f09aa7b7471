/*
 * Tracks share targets by package and activity name, recording how often and when each was last
 * used.
 */
package com.selrizo.eatline_core.datasources.daos

import androidx.room.Dao
import androidx.room.Query

import com.selrizo.eatline_core.models.ResolveInfoEntity

@Dao
interface ResolveInfoDao : BaseDao<ResolveInfoEntity> {
    @Query("SELECT * FROM resolve_info")
    fun getUsedResolveInfos() : List<ResolveInfoEntity>

    /**
     * Only changes an existing row, adding 1 to used_count and setting last_used_time; nothing is
     * written when no row matches.
     */
    @Query("update resolve_info set used_count = (used_count + 1), last_used_time =:last_time where package_name=:pack_name and activity_name=:act_name")
    fun updateResolveInfo(pack_name : String, act_name : String, last_time : Long)

    @Query("SELECT * FROM resolve_info where package_name=:pack_name and activity_name=:act_name")
    fun getResolveInfo(pack_name: String, act_name: String) : ResolveInfoEntity?
}
