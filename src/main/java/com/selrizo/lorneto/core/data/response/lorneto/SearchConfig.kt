/*
 * Holds a list of PopulerKeyword entries, defaulting to an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SearchConfig (
    val populer_keyword: List<PopulerKeyword> = ArrayList()
        )
