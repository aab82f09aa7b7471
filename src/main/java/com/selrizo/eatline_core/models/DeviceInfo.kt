/*
 * Holds device, build and timezone details as mutable fields with placeholder defaults; @Keep
 * stops code shrinking from removing or renaming these snake_case fields.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
class DeviceInfo {
    var is_emulator = false
    var timezone_plus = 0
    var build_version_sdk_int = 1
    /**
     * An Int, unlike build_version_release_name, which holds the release as text.
     */
    var build_version_release = 1
    var build_version_release_name = "1.0"
    var build_brand = "Unknown"
    var build_fingerprint = ""
    var build_hardware = ""
    var build_manufacturer = ""
    var build_version_incremental = ""
    var build_device = ""
    var build_model = ""
    var build_product = ""
    var inet_mac_wlan0 = ""
    var timezone_id = ""
}
