/*
 * Holds video search results in search_video, which is empty unless one is passed in.
 */
package com.selrizo.lorneto.core.data.response.content.search

data class DataSearchVideo(
    val search_video: List<ListSearchVideo> = arrayListOf()
)
