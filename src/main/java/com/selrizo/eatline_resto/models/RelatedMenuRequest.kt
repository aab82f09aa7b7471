/*
 * Body for the related-menu POST: the product ids plus the merchant and user ids.
 */
package com.selrizo.eatline_resto.models

import androidx.annotation.Keep

/**
 * @property id_user ITEM-LIKE (BaseResponse["id_user"])
 * */
@Keep
class RelatedMenuRequest {
    var id_produk: ArrayList<String> = arrayListOf()
    var id_user_merchant: String = ""
    var id_user: String = ""
}
