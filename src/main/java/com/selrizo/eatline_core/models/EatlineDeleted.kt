/*
 * Room entity for the eatline_deleted table, keyed and uniquely indexed on localId from BaseModel,
 * and Parcelable so it can be passed between Android components.
 */
package com.selrizo.eatline_core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index

@Keep
@Entity(tableName = "eatline_deleted", indices = [Index(value = ["localId"], unique = true)], primaryKeys = ["localId"])
class EatlineDeleted : BaseModel, Parcelable {

    var newestDeletedCreatedAt: Long = 0

    constructor()
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localId)
        parcel.writeString(serverId)
        parcel.writeLong(newestDeletedCreatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the same order writeToParcel writes: localId, serverId, then
     * newestDeletedCreatedAt; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        localId = parcel.readString() ?: ""
        serverId = parcel.readString() ?: ""
        newestDeletedCreatedAt = parcel.readLong()
    }

    companion object CREATOR : Parcelable.Creator<EatlineDeleted> {
        override fun createFromParcel(parcel: Parcel): EatlineDeleted {
            return EatlineDeleted(parcel)
        }

        /**
         * Returns a sized array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<EatlineDeleted?> {
            return arrayOfNulls(size)
        }
    }

}
