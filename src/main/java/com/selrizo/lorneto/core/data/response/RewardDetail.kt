/*
 * Holds reward details as a Parcelable value; status_reward, kode_promo and
 * tanggal_maks_penggunaan are var, so they can change after construction.
 */
package com.selrizo.lorneto.core.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardDetail(
    val tipe_reward: String = "",
    var status_reward: String = "",
    var kode_promo: String = "",
    val total_reward: String = "",
    val deskripsi_reward: String = "",
    val tanggal_misi_akhir: String = "",
    var tanggal_maks_penggunaan: String = ""
) : Parcelable
