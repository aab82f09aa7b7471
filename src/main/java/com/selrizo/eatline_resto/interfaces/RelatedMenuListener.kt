/*
 * Callbacks for actions on a related menu item; each receives the item's position and its
 * RelatedMenu, so the implementer can act on that menu and update just that row.
 */
package com.selrizo.eatline_resto.interfaces

import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.interfaces.PreprocessInterface
import com.selrizo.eatline_resto.models.RelatedMenu

interface RelatedMenuListener: BaseItemInterface {
    fun onOpenMenuClicked(position: Int, menu: RelatedMenu)
    fun onStoryClicked(position: Int, menu: RelatedMenu)
    fun onBookmarkClicked(position: Int,menu:RelatedMenu)
    fun onAddToCartClicked(position: Int,menu:RelatedMenu,ppListener: PreprocessInterface?)
    fun onRemoveFromCartClicked(position: Int,menu:RelatedMenu)
    fun onUpdateCountClicked(position: Int,menu:RelatedMenu)
    fun onLongPress(position: Int,menu:RelatedMenu)
}
