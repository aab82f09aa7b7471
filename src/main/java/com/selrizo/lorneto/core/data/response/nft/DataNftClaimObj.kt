/*
 * Describes one claim whose amount-like fields are strings defaulting to "0", not numbers.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataNftClaimObj(
    val id_transaksi: String = "0",
    val total_akhir: String = "0",
    val diskon_nft: String = "0",
    val claimed_nft: DataListNftItem = DataListNftItem()
): Parcelable
