/*
 * Formats a Date as a yyyy-MM-dd string in the default time zone.
 */
package com.selrizo.profile.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toApiFormat(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return sdf.format(this.time)
}
