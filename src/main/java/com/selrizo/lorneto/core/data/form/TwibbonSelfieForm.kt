/*
 * Bundles two string ids, an int id and an evidence file path, each defaulting to empty or zero.
 */
package com.selrizo.lorneto.core.data.form

import androidx.annotation.Keep

@Keep
data class TwibbonSelfieForm(
    val id_user: String = "",
    val id_ongkir: String = "",
    val id_jenis_layanan: Int = 0,
    val file_evidence_path: String = "",
)
