/*
 * Holds a list of ViewLike entries, which defaults to an empty list.
 */
package com.selrizo.lorneto.core.data.response.content.viewlike

data class LikeList(
    val list_like: List<ViewLike> = emptyList()
)
