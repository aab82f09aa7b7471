/*
 * Immutable pair of a number and a title; both values are required.
 */
package com.selrizo.lorneto.core.data.local.entity

data class DefinisiOtp(
    val nomor: Int,
    val title: String
)
