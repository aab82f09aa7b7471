/*
 * List item listener that asks the fragment to open the tapped posting by its position. Clicks on
 * any other BaseModel type, or on a null item, fall through the type check and do nothing.
 */
package com.lorneto.food.ui.food

import android.util.Log
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineItemClickListener(private val fragment: FoodFragment) : BaseItemInterface {
    override fun onItemClicked(position: Int, item: BaseModel?) {
        if (item is EatlinePosting) {
            try {
                // Any exception thrown while opening the post is caught and logged.
                fragment.openEatline(position)
            } catch (e: Exception) {
                Log.e("EatlineItemClickListener", "Failed to open posting at position $position", e)
            }
        }
    }
}
