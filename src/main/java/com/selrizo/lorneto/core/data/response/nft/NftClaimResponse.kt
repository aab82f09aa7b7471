/*
 * Wraps one DataNftClaimItem as data on top of BaseResponseV2.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class NftClaimResponse(
    val data: DataNftClaimItem
) : BaseResponseV2()
