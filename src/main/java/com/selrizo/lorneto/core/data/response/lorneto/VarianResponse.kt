/*
 * Carries a required list of ListKategoriVarian on BaseResponseV2, with no default value for the
 * list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class VarianResponse(
    val `data`: List<ListKategoriVarian>
):BaseResponseV2()
