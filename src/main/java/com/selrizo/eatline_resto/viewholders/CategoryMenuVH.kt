/*
 * Holds a category row binding, but bind sets nothing, so the row always shows its layout as
 * inflated.
 */
package com.selrizo.eatline_resto.viewholders

import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_resto.databinding.ItemCategoryBinding

class CategoryMenuVH(val binding: ItemCategoryBinding) :
    BaseVH(binding.root) {

    override fun bind(item: BaseModel) {
    }
}
