/*
 * Holds one outgoing post as a Room row in the sendposting table and as a Parcelable. The row
 * covers the creator, location, merchant, audio, video, thumbnail, order and upload-progress
 * fields. Room fills the mutable fields through the no-argument constructor and assigns rowId on
 * insert. The Parcel constructor and writeToParcel copy the same fields in one shared fixed order,
 * so an instance can cross Android component boundaries intact. upload_status takes its values
 * from the STATUS_ constants in the companion, and size_progress and total_progress are stored
 * beside it.
 */
package com.selrizo.eatline_core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "sendposting",
    indices = [Index(value = ["rowId"])])

/**
 * Every field is a var with a default so Room and the Parcel constructor can build an empty
 * instance first and assign columns afterwards.
 */
class SendPosting() : Parcelable{
    /**
     * With autoGenerate, a rowId of 0 on insert is treated as unset and Room assigns a fresh id,
     * while any nonzero value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId = 0L

    var post_type = 2
    var creator_id = ""
    var creator_name = ""
    var creator_photo = ""
    var creator_type = 2
    var caption = ""
    var created_at = 0L
    var latitude = 0.0
    var longitude = 0.0
    var location_name = ""

    var merchant_sosmed_id = ""
    var merchant_business_id = ""
    var merchant_name = ""
    var merchant_branch_id = ""
    var merchant_branch_name = ""
    var merchant_detail_location = ""

    var related_menu = ""
    var flag_post = 10

    var audio_id = ""
    var audio_title = ""
    var audio_uri = ""
    var audio_size = 0L
    var audio_thumbnail = ""
    var audio_mime_type = ""
    var audio_url = ""
    var audio_extension = ""
    var audio_duration = 0L

    var video_mime_type = ""
    var video_url = ""
    var video_extension = ""
    var video_uri = ""
    var video_size = 0L
    var video_duration = 0L

    var video_thumbnail_uri = ""
    var video_thumbnail_mime_type = ""
    var video_thumbnail_url = ""
    var video_thumbnail_extension = ""
    var video_thumbnail_size = 0L

    /**
     * Stored as a plain Int, so this class does not reject values outside -1..5. Every new
     * instance starts at STATUS_QUEUE.
     */
    var upload_status = STATUS_QUEUE // -1>Queue, 0>uploading, 1>pending, 2>failed upload, 3>success upload, 4>failed post, 5>success post

    /**
     * The two progress counters are independent Longs. Nothing here derives a percentage from them
     * or checks that size_progress stays at or below total_progress.
     */
    var size_progress = 0L
    var total_progress = 0L
    var meta_session_uri = ""

    var id_order = 0
    var price_min = 0
    var price_max = 0
    var custom_menu = ""
    var mentions = ""
    var hashtags = ""
    var id_review = 0
    var nft_id = ""

    /**
     * Parcel reads are positional, so this order must match writeToParcel exactly. Reordering,
     * adding or dropping one field on only one side shifts every later read, for example reading a
     * string where an Int was written. The ?: "" turns a null string read into an empty one,
     * keeping every String field non-null.
     */
    constructor(parcel: Parcel) : this() {
        rowId = parcel.readLong()
        post_type = parcel.readInt()
        creator_id = parcel.readString() ?: ""
        creator_name = parcel.readString() ?: ""
        creator_photo = parcel.readString() ?: ""
        creator_type = parcel.readInt()
        caption = parcel.readString() ?: ""
        created_at = parcel.readLong()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        location_name = parcel.readString() ?: ""

        merchant_sosmed_id = parcel.readString() ?: ""
        merchant_business_id = parcel.readString() ?: ""
        merchant_name = parcel.readString() ?: ""
        merchant_branch_id = parcel.readString() ?: ""
        merchant_branch_name = parcel.readString() ?: ""
        merchant_detail_location = parcel.readString() ?: ""

        related_menu = parcel.readString() ?: ""
        flag_post = parcel.readInt()

        audio_id = parcel.readString() ?: ""
        audio_title = parcel.readString() ?: ""
        audio_uri = parcel.readString() ?: ""
        audio_size = parcel.readLong()
        audio_thumbnail = parcel.readString() ?: ""
        audio_mime_type = parcel.readString() ?: ""
        audio_url = parcel.readString() ?: ""
        audio_extension = parcel.readString() ?: ""
        audio_duration = parcel.readLong()

        video_mime_type = parcel.readString() ?: ""
        video_url = parcel.readString() ?: ""
        video_extension = parcel.readString() ?: ""
        video_uri = parcel.readString() ?: ""
        video_size = parcel.readLong()
        video_duration = parcel.readLong()

        video_thumbnail_uri = parcel.readString() ?: ""
        video_thumbnail_mime_type = parcel.readString() ?: ""
        video_thumbnail_url = parcel.readString() ?: ""
        video_thumbnail_extension = parcel.readString() ?: ""
        video_thumbnail_size = parcel.readLong()

        upload_status = parcel.readInt()
        size_progress = parcel.readLong()
        total_progress = parcel.readLong()
        meta_session_uri = parcel.readString() ?: ""

        id_order = parcel.readInt()
        price_min = parcel.readInt()
        price_max = parcel.readInt()
        custom_menu = parcel.readString() ?: ""
        mentions = parcel.readString() ?: ""
        hashtags = parcel.readString() ?: ""
        id_review = parcel.readInt()
        nft_id = parcel.readString() ?: ""
    }

    /**
     * Writes each field in the same order the Parcel constructor reads it back. Any new field must
     * be appended at the same position in both methods. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeInt(post_type)
        parcel.writeString(creator_id)
        parcel.writeString(creator_name)
        parcel.writeString(creator_photo)
        parcel.writeInt(creator_type)
        parcel.writeString(caption)
        parcel.writeLong(created_at)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(location_name)

        parcel.writeString(merchant_sosmed_id)
        parcel.writeString(merchant_business_id)
        parcel.writeString(merchant_name)
        parcel.writeString(merchant_branch_id)
        parcel.writeString(merchant_branch_name)
        parcel.writeString(merchant_detail_location)

        parcel.writeString(related_menu)
        parcel.writeInt(flag_post)

        parcel.writeString(audio_id)
        parcel.writeString(audio_title)
        parcel.writeString(audio_uri)
        parcel.writeLong(audio_size)
        parcel.writeString(audio_thumbnail)
        parcel.writeString(audio_mime_type)
        parcel.writeString(audio_url)
        parcel.writeString(audio_extension)
        parcel.writeLong(audio_duration)

        parcel.writeString(video_mime_type)
        parcel.writeString(video_url)
        parcel.writeString(video_extension)
        parcel.writeString(video_uri)
        parcel.writeLong(video_size)
        parcel.writeLong(video_duration)

        parcel.writeString(video_thumbnail_uri)
        parcel.writeString(video_thumbnail_mime_type)
        parcel.writeString(video_thumbnail_url)
        parcel.writeString(video_thumbnail_extension)
        parcel.writeLong(video_thumbnail_size)

        parcel.writeInt(upload_status)
        parcel.writeLong(size_progress)
        parcel.writeLong(total_progress)
        parcel.writeString(meta_session_uri)

        parcel.writeInt(id_order)
        parcel.writeInt(price_min)
        parcel.writeInt(price_max)
        parcel.writeString(custom_menu)
        parcel.writeString(mentions)
        parcel.writeString(hashtags)
        parcel.writeInt(id_review)
        parcel.writeString(nft_id)
    }

    /**
     * Returning 0 declares that the flattened form contains no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the JVM class gets the static CREATOR field that
     * Parcelable requires. It also holds the upload_status constants, which follow a post from
     * queue through upload to post result.
     */
    companion object CREATOR : Parcelable.Creator<SendPosting> {
        /**
         * -1 rather than 0 marks a queued post, so the default status differs from
         * STATUS_UPLOADING.
         */
        const val STATUS_QUEUE = -1
        const val STATUS_UPLOADING = 0
        const val STATUS_PENDING = 1
        const val STATUS_FAILED_UPLOAD = 2
        const val STATUS_SUCCESSFUL_UPLOAD = 3
        const val STATUS_FAILED_POST = 4
        const val STATUS_SUCCESSFUL_POST = 5

        /**
         * Delegates to the secondary constructor, which reads the parcel from its current
         * position.
         */
        override fun createFromParcel(parcel: Parcel): SendPosting {
            return SendPosting(parcel)
        }

        /**
         * Returns an array of the requested size holding only nulls, and the caller fills its
         * slots.
         */
        override fun newArray(size: Int): Array<SendPosting?> {
            return arrayOfNulls(size)
        }
    }
}
