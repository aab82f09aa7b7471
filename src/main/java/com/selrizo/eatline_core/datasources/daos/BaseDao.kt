/*
 * Declares the insert, update and delete operations shared by every DAO here, in blocking form and
 * as RxJava Singles that return new row ids or affected row counts.
 */
package com.selrizo.eatline_core.datasources.daos

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

import io.reactivex.Single

interface BaseDao<in T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(obj : T)

    @Insert
    fun insert(vararg obj: T)

    @Insert
    fun insertAsync(obj: T): Single<Long>

    @Update
    fun update(obj: T)

    @Update
    fun updateAsync(obj: T): Single<Int>

    @Delete
    fun delete(obj: T)

    @Insert
    fun insertAsync(vararg obj: T): Single<List<Long>>
}
