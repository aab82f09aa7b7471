/*
 * Parcelable restaurant detail with title, count text, closed flag (default false) and its
 * MenuRestoEntity list.
 */
package com.selrizo.lorneto.model.resto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestoDetailEntity(
    val title: String,
    val count: String,
    val isClosed: Boolean = false,
    val menu: List<MenuRestoEntity>
) : Parcelable
