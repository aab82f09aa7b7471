/*
 * A named group of SubVarian options, which is required and single-choice by default.
 */
package com.selrizo.lorneto.model.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Varian(
    val name: String,
    val is_required: Boolean = true,
    val is_multiple: Boolean = false,
    val sub_varian: List<SubVarian>
) : Parcelable
