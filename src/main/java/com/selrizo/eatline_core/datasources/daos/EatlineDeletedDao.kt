/*
 * Looks up the deletion record for a local id, returning null when none is stored.
 */
package com.selrizo.eatline_core.datasources.daos

import androidx.room.Dao
import androidx.room.Query

import com.selrizo.eatline_core.models.EatlineDeleted

@Dao
interface EatlineDeletedDao : BaseDao<EatlineDeleted>{
    @Query("select * from eatline_deleted where localId=:id")
    fun getLastRecord(id : String) : EatlineDeleted?

}
