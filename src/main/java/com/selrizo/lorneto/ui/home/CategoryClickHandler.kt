/*
 * Category click callback that turns the clicked category into JSON and navigates from home to the
 * for-you screen with it as the first argument.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.toJson

class CategoryClickHandler(private val fragment: HomeFragment) :
    (ListCategory) -> Unit {

    override fun invoke(restoCategory: ListCategory) {
        fragment.findNavController().navigateSafeByDirections(
            HomeFragmentDirections.actionNavigationHomeToForyouFragment2(
                restoCategory.toJson(),
                null
            )
        )
    }
}
