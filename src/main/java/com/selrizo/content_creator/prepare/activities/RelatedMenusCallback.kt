/*
 * Copies current prices from reference menus onto related menus with the same serverId, then
 * appends them to the related adapter, and to selectedMenus when the posting's id_order is
 * positive. The progress dialog is hidden on success and on failure.
 */
package com.selrizo.content_creator.prepare.activities

import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.models.SendPosting
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.eatline_resto.models.RestoMenu

class RelatedMenusCallback(
    private val relatedMenus: MutableList<RelatedMenu>,
    private val posting: SendPosting,
    private val activity: PreparePostActivity
): (List<RestoMenu>) -> Unit {

    override fun invoke(p1: List<RestoMenu>) {
        applyRelatedMenus(p1)
    }

    private fun applyRelatedMenus(refList: List<RestoMenu>){
        try {
            // Ids kept in refList order, so an index found here also indexes refList.
            val oriIdList = ArrayList<String>()
            for(menu in refList){
                oriIdList.add(menu.serverId)
            }

            // Take the current price of each related menu from the matching reference menu
            val limit = relatedMenus.size
            for(i in 0 until limit){
                // Menus missing from the reference keep their price; an id at index 2 takes
                // refList[2].currentPrice.
                val index = oriIdList.indexOf(relatedMenus[i].serverId)
                if(index != -1){
                    relatedMenus[i].currentPrice = refList[index].currentPrice
                }
            }

            if(posting.id_order > 0){
                activity.selectedMenus.addAll(relatedMenus)
            }
            // Read before addAll so, with 3 existing and 2 new items, positions 3 and 4 are
            // notified.
            val start = activity.relatedAdapter.list.size
            activity.relatedAdapter.list.addAll(relatedMenus)
            activity.relatedAdapter.notifyItemRangeInserted(start, relatedMenus.size)
            Widgets.hideProgressDialog()
        } catch (e: Exception){try{Widgets.hideProgressDialog()}catch (e1: Exception){}}
    }
}
