/*
 * Data class pairing a student name with a photo string.
 */
package com.selrizo.lorneto.core.data.response.ride

data class CSRItem(
    val student_name: String = "",
    val photo: String = "",
)
