/*
 * Holds ViewLike entries under list_view, which defaults to an empty list.
 */
package com.selrizo.lorneto.core.data.response.content.viewlike

data class ViewLikeData(
    val list_view: List<ViewLike> = emptyList()
)
