/*
 * Callbacks delivering a selected RelatedMenu list, or a removal or click on one item by position.
 */
package com.selrizo.content_creator.prepare.interfaces

import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.RelatedMenu

interface RelatedMenuInterface {
    fun onSelect(item: ArrayList<RelatedMenu>)
    fun onRemove(position: Int, item: BaseModel, viewType: Int)
    fun onClick(position: Int, item: BaseModel)
}
