/*
 * View holder for a loading row; bind does nothing, and getView exposes its ItemLoadingBinding.
 */
package com.selrizo.eatline_core.viewholders

import com.selrizo.eatline_core.databinding.ItemLoadingBinding
import com.selrizo.eatline_core.models.BaseModel

class ProgressVH(private val view : ItemLoadingBinding) : BaseVH(view.root) {

    override fun bind(item: BaseModel) {

    }

    fun getView() = view
}
