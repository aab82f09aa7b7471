/*
 * Holds one user entry of a ranking list; Parcelize generates its Parcelable code so it can pass
 * through a Bundle.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListNftRankByRegister(
    val id_user: Int = 0,
    val nama: String = "",
    val photo: String = "",
    val username: String = "",
    val phone: String = "",
    val tanggal_registrasi: String = "",
    val is_followed: Int = 0,
) : Parcelable
