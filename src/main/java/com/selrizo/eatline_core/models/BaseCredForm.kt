package com.selrizo.eatline_core.models

import java.io.Serializable

/**
 * Base class untuk form credential,
 * turunan dari class ini silahkan tambahkan field-field lain yg diperlukan
 */

open class BaseCredForm (
    var location:String = "0,0",
    var version_name:String = "",
    var version_code:String = "",
    var id_kota:Int = 0,
    var uuid:String = "",
    val via:String = "ACI User",
    var id_user:Int = 0,

    var device_id:String = "",
    var fcm_token:String = ""

    ):Serializable {

}
