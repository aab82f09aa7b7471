/*
 * Holds three string lists that start empty; the references are fixed, but the lists themselves
 * stay mutable.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class PackageShareConfig {
    val filter = arrayListOf<String>()
    val priority = arrayListOf<String>()
    val qris_image = arrayListOf<String>()
}
