package com.selrizo.eatline_resto.models

import androidx.annotation.Keep

/**
 * @property menu ITEM-LIKE (BaseResponse["menu"])
 *
 * @property jarak ITEM-LIKE (BaseResponse["jarak"])
 * @property id_merchant ITEM-LIKE (BaseResponse["id_merchant"])
 * @property nama_merchant ITEM-LIKE (BaseResponse["nama_merchant"])
 * @property photo_merchant ITEM-LIKE (BaseResponse["photo_merchant"])
 * @property is_open ITEM-LIKE (BaseResponse["is_open"])
 * */
@Keep
class RelatedMenuMainResponse {
    var id_merchant: String = ""
    var nama_merchant: String = ""
    var kategori_merchant:String = ""
    var photo_merchant: String = ""
    var jarak: Long = 0
    var is_jastip:Int=0
    /**
     * is_open and is_jastip are integers here; is_open defaults to 1, unlike the Boolean is_open
     * on MerchantModel.
     */
    var is_open: Int = 1
    var menu:ArrayList<MenuCategoryResponse> = arrayListOf()
}
