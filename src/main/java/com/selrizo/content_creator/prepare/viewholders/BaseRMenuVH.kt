/*
 * Shared base for the related-menu holders: applyData fills in a menu's name and its 160 by 160
 * center-cropped photo, and each subclass calls it from its own bind after setting its other
 * views.
 */
package com.selrizo.content_creator.prepare.viewholders

import android.view.View
import android.widget.TextView
import com.selrizo.content_creator.R
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_resto.models.RelatedMenu
import com.google.android.material.imageview.ShapeableImageView

abstract class BaseRMenuVH(view: View) : BaseVH(view) {

    fun applyData(
        item: RelatedMenu,
        sivMenuPhoto: ShapeableImageView,
        tvRelatedMenu: TextView,
        merchantNoApp: Boolean
    ) {
        tvRelatedMenu.text = item.name
        // A non-blank serverId loads the remote photo URL, with ic_related_menu as the fallback
        // drawable; a blank serverId loads the local food placeholder drawable through the same
        // helper instead.
        if (item.serverId.isNotBlank()) {
            sivMenuPhoto.loadCenterCropImageFromUrl(
                item.photo, 160, 160,
                R.drawable.ic_related_menu
            )
        }
        else {
            // Menus without a server id have no remote photo, so show the local placeholder
            val iPlaceholder = sivMenuPhoto.context.resources.getDrawable(
                R.drawable.ic_food_placeholder,
                sivMenuPhoto.context.theme
            )
            sivMenuPhoto.loadCenterCropImageFromUrl(
                iPlaceholder, 160, 160,
                R.drawable.ic_related_menu
            )
        }
    }

}
