/*
 * Carries ListEditVarian entries on BaseResponseV2, defaulting to a new empty ArrayList when none
 * are given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class VarianEditResponse(
    val `data`: List<ListEditVarian> = arrayListOf(),
):BaseResponseV2()
