/*
 * Extends a user profile with follow state, counts of followings, followers, viewers and posts,
 * and two block flags, and lets it pass through Android Parcels. A Parcel carries no field names,
 * so writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * Adding a field means changing both at the same position. parseFromUser builds a Friend from a
 * plain EatlineUser, and the social fields are left at their defaults.
 */
package com.selrizo.friend.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selrizo.eatline_core.models.EatlineUser

@Keep
class Friend() : EatlineUser(), Parcelable {

    var following: Boolean = false
    var countFollowing: Int = 0
    var countFollower: Int = 0
    var countViewer: Int = 0
    var postCount: Int = 0
    var isBlocked: Boolean = false
    var isBlocker: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as one byte, and reading treats any non-zero byte as true.
        parcel.writeByte(if (following) 1 else 0)
        parcel.writeString(localId)
        parcel.writeString(serverId)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(photo)
        parcel.writeString(bio)
        parcel.writeString(ig)
        parcel.writeString(fb)
        parcel.writeString(youtube)
        parcel.writeString(twt)
        parcel.writeString(tiktok)
        parcel.writeString(phone)
        parcel.writeString(token_sosmed)
        parcel.writeString(email)
        parcel.writeInt(countFollowing)
        parcel.writeInt(countFollower)
        parcel.writeInt(countViewer)
        parcel.writeInt(accountType)
        parcel.writeInt(postCount)
        parcel.writeString(business_id)
        parcel.writeString(saldo_jk)
        parcel.writeInt(users_activation_jk)
        parcel.writeByte((if (isBlocked) 1 else 0).toByte())
        parcel.writeByte((if (isBlocker) 1 else 0).toByte())
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        following = parcel.readByte() != 0.toByte()
        // A null string written out comes back as "", so after a round trip null and empty are no
        // longer distinguishable.
        localId = parcel.readString() ?: ""
        serverId = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        username = parcel.readString() ?: ""
        photo = parcel.readString() ?: ""
        bio = parcel.readString() ?: ""
        ig = parcel.readString() ?: ""
        fb = parcel.readString() ?: ""
        youtube = parcel.readString() ?: ""
        twt = parcel.readString() ?: ""
        tiktok = parcel.readString() ?: ""
        phone = parcel.readString() ?: ""
        token_sosmed = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
        countFollowing = parcel.readInt()
        countFollower = parcel.readInt()
        countViewer = parcel.readInt()
        // This read must stay between countViewer and postCount to match the write order; swapping
        // them would silently exchange the two values.
        accountType = parcel.readInt()
        postCount = parcel.readInt()
        business_id = parcel.readString() ?: ""
        saldo_jk = parcel.readString() ?: ""
        users_activation_jk = parcel.readInt()
        isBlocked = parcel.readByte() != 0.toByte()
        isBlocker = parcel.readByte() != 0.toByte()
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to recreate Friends;
     * it also holds the list-type codes.
     */
    companion object CREATOR : Parcelable.Creator<Friend> {

        /**
         * Codes for the three lists a Friend can appear in: 1 follower, 2 following, 3 viewer.
         */
        const val FRIEND_TYPE_FOLLOWER = 1
        const val FRIEND_TYPE_FOLLOWING = 2
        const val FRIEND_TYPE_VIEWER = 3

        override fun createFromParcel(parcel: Parcel): Friend {
            return Friend(parcel)
        }

        /**
         * The framework fills the array; it starts as all nulls.
         */
        override fun newArray(size: Int): Array<Friend?> {
            return arrayOfNulls(size)
        }

        /**
         * Only inherited profile fields are copied; following, the four counts and both block
         * flags stay false or 0, e.g. a user with many followers yields countFollower 0.
         */
        fun parseFromUser(user: EatlineUser): Friend {
            return Friend().apply {
                localId = user.localId
                serverId = user.serverId
                name = user.name
                username = user.username
                photo = user.photo
                bio = user.bio
                ig = user.ig
                fb = user.fb
                youtube = user.youtube
                twt = user.twt
                tiktok = user.tiktok
                phone = user.phone
                token_sosmed = user.token_sosmed
                email = user.email
                accountType = user.accountType
                business_id = user.business_id
                saldo_jk = user.saldo_jk
                users_activation_jk = user.users_activation_jk
            }
        }
    }
}
