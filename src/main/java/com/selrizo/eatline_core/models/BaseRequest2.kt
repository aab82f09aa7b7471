/*
 * Kept abstract base carrying client version, device specification and root flags shared by
 * requests.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
abstract class BaseRequest2 {
    var via: String = ""
    var version_name: String = "1.0"
    var version_code: Int = 1
    var client_device_spec: DeviceInfo = DeviceInfo()
    var is_root: Boolean = false
    var is_paralel: Boolean = false
}
