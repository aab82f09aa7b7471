/*
 * Adds one DataNftSearchItem payload to the BaseResponseV2 base type.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class NftSearchResponse(
    val data: DataNftSearchItem
):BaseResponseV2()
