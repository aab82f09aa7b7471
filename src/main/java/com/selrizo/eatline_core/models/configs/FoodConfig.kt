/*
 * Holds default Indonesian status labels for food items; @Keep stops code shrinking from removing
 * or renaming the class and its members.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class FoodConfig {
    val unavailable_text = "Tidak tersedia"
    val exceed_maximum_range_text = "Terlalu jauh"
    val closed_text = "Tutup"
    val empty_text = "Persediaan habis"
    val merchant_no_app = "Harga menu resto jastip yang tertera masih dapat berubah"
}
