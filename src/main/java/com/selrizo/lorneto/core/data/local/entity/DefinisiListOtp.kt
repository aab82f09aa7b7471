/*
 * Immutable record holding a number, a title and two further integer fields.
 */
package com.selrizo.lorneto.core.data.local.entity

data class DefinisiListOtp(
    val nomor: Int,
    val title: String,
    val is_active: Int,
    val next_otp: Int,
)
