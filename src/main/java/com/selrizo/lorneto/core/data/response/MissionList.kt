/*
 * Carries one mission record as a Parcelable value that @Parcelize serializes field by field.
 */
package com.selrizo.lorneto.core.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unlike the other Int fields, status_reward defaults to -1, not 0.
 */
@Parcelize
data class MissionList(
    val id_misi_user: Int = 0,
    val id_user: Int = 0,
    val tanggal_akhir: String = "",
    val status_misi: Int = 0,
    val order_id: String = "",
    val status_reward: Int = -1,
    val tipe_reward: String = "",
    val tanggal_misi_update: String = ""
) : Parcelable
