/*
 * Groups four lists of vouchers of the same item type into one Parcelable value, with each list
 * empty by default.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so any field added here must itself be parcelable.
 */
@Parcelize
data class DataRecommendedPromo(
    val voucher_from_nft: ArrayList<DataVoucherFromNft> = arrayListOf(),
    val sugested_voucher: ArrayList<DataVoucherFromNft> = arrayListOf(),
    val other_voucher: ArrayList<DataVoucherFromNft> = arrayListOf(),
    val upcoming_voucher: ArrayList<DataVoucherFromNft> = arrayListOf()
) : Parcelable
