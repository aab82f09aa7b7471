/*
 * Extends BaseResponseV2 with a CategoryMenu in data, which has no default and must be supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CategoryMenuResponse(
    val data: CategoryMenu
) : BaseResponseV2()
