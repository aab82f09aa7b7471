/*
 * Receives a clicked video's list, its position and the search keyword.
 */
package com.selrizo.lorneto.ui.search

import com.selrizo.eatline_core.models.EatlinePosting

interface SearchItemInterface {
    fun onVideoListClicked(data: ArrayList<EatlinePosting>, currentPosition: Int, keyword: String)
}
