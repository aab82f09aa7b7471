/*
 * Merges the user's home menu settings from a HomeEntity into the fragment's master menu items,
 * then sends the sorted, visible items to the menu adapter. Each master item is matched to a user
 * entry by exact service value; a match copies its title, service, layanan flag and order, and may
 * also copy its type and images. When the entity's menu list is empty, the master items go to the
 * adapter unchanged.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.local.entity.HomeEntity
import com.selrizo.lorneto.utils.HomeType
import java.util.Locale

class MenuSetupUpdater(
    private val entity: HomeEntity,
    private val fragment: HomeFragment,
) {
    fun update() {
        // Merge the configured menu entries into the master menu list
        when {
            entity.menu.isNotEmpty() -> {
                fragment.items.forEach { menu_master ->
                    val menu_user = entity.menu.find { it.service == menu_master.service }
                    if (menu_user != null) {
                        // An empty user title keeps the master title; the service line below keeps
                        // the master service the same way.
                        menu_master.title = menu_user.title.ifEmpty { menu_master.title }
                        menu_master.service = menu_user.service.ifEmpty { menu_master.service }
                        menu_master.is_layanan = menu_user.is_layanan
                        menu_master.order_num = menu_user.order_num
                        if (menu_user.service.isNotEmpty()) {
                            if (menu_master.service.lowercase(Locale.ROOT)
                                    .contains(menu_user.service.lowercase(Locale.ROOT))
                            ) {
                                menu_master.type = menu_user.type
                                // Empty image fields in the user entry never overwrite the
                                // master's images.
                                if (menu_user.image.isNotEmpty()) menu_master.image =
                                    menu_user.image
                                if (menu_user.imageBig.isNotEmpty()) menu_master.imageBig =
                                    menu_user.imageBig
                            }
                        } else {
                            if (menu_master.title.lowercase(Locale.ROOT)
                                    .contains(menu_user.title.lowercase(Locale.ROOT))
                            ) {
                                menu_master.type = menu_user.type
                                if (menu_user.image.isNotEmpty()) menu_master.image =
                                    menu_user.image
                                if (menu_user.imageBig.isNotEmpty()) menu_master.imageBig =
                                    menu_user.imageBig
                            }
                        }
                    }
                }
            }
        }
        // Sorting happens before HIDDEN items are filtered out; for example, orders 3, 1, 2 where
        // order 2 is hidden give the list 1, 3.
        fragment.menuAdapter.insertData(
            fragment.items.sortedBy { it.order_num }.filter { it.type != HomeType.HIDDEN.value }.toMutableList()
        )
    }
}
