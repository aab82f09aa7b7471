/*
 * Holds a DataRideListNftItem list on BaseResponseV2; data defaults to empty, never null.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class NftListSearchResponse(
    val data: List<DataRideListNftItem> = emptyList()
):BaseResponseV2()
