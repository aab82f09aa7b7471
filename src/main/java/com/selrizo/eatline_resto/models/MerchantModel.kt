/*
 * Merchant data built from the stored user, from values passed in for a review, or from a Parcel.
 * Both factories fill the same identity and location fields. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them, which lets a merchant pass between Android
 * components.
 */
package com.selrizo.eatline_resto.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlineUser

class MerchantModel(): BaseModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<MerchantModel> {

        fun createMerchantByStoredData(context: Context): MerchantModel{
            val merchantModel= MerchantModel()
            // The stored user may be null, and each field then falls back to an empty string or
            // 0.0; business_id comes from its own stored value either way.
            val data: EatlineUser? =DataStoreHelper.getEatlineUserAwait(context)
            merchantModel.business_id=DataStoreHelper.getBussinessId(context)
            merchantModel.serverId=data?.serverId ?:""
            merchantModel.latitude=data?.location_latitude ?: 0.0
            merchantModel.longitude=data?.location_longitude ?: 0.0
            merchantModel.location_name=data?.location_name ?: ""
            merchantModel.merchant_name=data?.name ?: ""
            merchantModel.merchant_username=data?.username ?: ""
            merchantModel.merchant_photo=data?.photo ?: ""
            return merchantModel
        }

        /**
         * Builds a merchant for a review from explicit values, storing sosmedId as serverId.
         */
        fun createReviewData(sosmedId: String,businessId: String,merchantName: String,merchantUsername: String,merchantPhoto: String,latitude: Double,longitude: Double,locationName: String): MerchantModel{
            val merchantModel= MerchantModel()
            merchantModel.business_id=businessId
            merchantModel.serverId=sosmedId
            merchantModel.latitude=latitude
            merchantModel.longitude=longitude
            merchantModel.location_name=locationName
            merchantModel.merchant_name=merchantName
            merchantModel.merchant_username=merchantUsername
            merchantModel.merchant_photo=merchantPhoto
            // Of the two factories, only this one changes flag_post from its default of 10.
            merchantModel.flag_post=12
            return merchantModel
        }

        override fun createFromParcel(parcel: Parcel): MerchantModel {
            return MerchantModel(parcel)
        }

        override fun newArray(size: Int): Array<MerchantModel?> {
            return arrayOfNulls(size)
        }
    }

    var business_id:String=""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var location_name: String ="" //Babahkan ke base model jika dirasa perlu
    var merchant_name: String = ""
    var merchant_username: String = ""
    var merchant_branch_id: String = ""
    var merchant_branch_name: String = ""
    var merchant_photo: String = ""
    var following: Boolean = false
    /**
     * related_menu and distance_m are not written to the parcel, so a merchant rebuilt from one
     * has them empty and 0.0.
     */
    var related_menu = arrayListOf<RelatedMenu>()
    var distance: Long = 0
    var distance_m: Double = 0.0
    var is_open: Boolean = true
    var rate: String=""
    var no_app_owned:Boolean=false
    var merchant_category:String=""
    var flag_post:Int=10

    /**
     * Reads serverId and localId, inherited from BaseModel, between business_id and latitude, and
     * turns any null string into an empty one. A new field must be read and written at the same
     * position in both methods, or every value after it is misread.
     */
    constructor(parcel: Parcel) : this() {
        business_id = parcel.readString() ?: ""
        serverId = parcel.readString() ?: ""
        localId = parcel.readString() ?: ""
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        location_name = parcel.readString() ?: ""
        merchant_name = parcel.readString() ?: ""
        merchant_username = parcel.readString() ?: ""
        merchant_branch_id = parcel.readString() ?: ""
        merchant_branch_name = parcel.readString() ?: ""
        merchant_photo = parcel.readString() ?: ""
        // Booleans travel as one byte, and any nonzero byte reads as true.
        following = parcel.readByte() != 0.toByte()
        distance = parcel.readLong()
        is_open = parcel.readByte() != 0.toByte()
        rate = parcel.readString() ?: ""
        no_app_owned=parcel.readByte() != 0.toByte()
        merchant_category = parcel.readString() ?: ""
        flag_post = parcel.readInt()
    }


    /**
     * Writes in the order the parcel constructor reads; flags is unused, because no field depends
     * on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(business_id)
        parcel.writeString(serverId)
        parcel.writeString(localId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(location_name)
        parcel.writeString(merchant_name)
        parcel.writeString(merchant_username)
        parcel.writeString(merchant_branch_id)
        parcel.writeString(merchant_branch_name)
        parcel.writeString(merchant_photo)
        parcel.writeByte((if (following) 1 else 0).toByte())
        parcel.writeLong(distance)
        parcel.writeByte((if (is_open) 1 else 0).toByte())
        parcel.writeString(rate)
        parcel.writeByte((if (no_app_owned) 1 else 0).toByte())
        parcel.writeString(merchant_category)
        parcel.writeInt(flag_post)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
