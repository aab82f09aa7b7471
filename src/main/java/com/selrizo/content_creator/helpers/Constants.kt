/*
 * Holds one shared, mutable list of four CategoryType entries, built once when the object is first
 * used.
 */
package com.selrizo.content_creator.helpers

import com.selrizo.content_creator.models.CategoryType

object Constants {
    val listType: ArrayList<CategoryType> = arrayListOf(
            CategoryType(1, 4, "", "Tempat", false),
            CategoryType(2, 1, "", "Makanan/Minuman", false),
            CategoryType(3, 3, "", "Jasa", false),
            CategoryType(4, 2, "", "Barang", false),
    )
}
