/*
 * Navigates from the food screen to the for-you screen when a category is chosen, passing the
 * category to the target as a JSON string.
 */
package com.lorneto.food.ui.food

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.toJson

class CategoryNavigator(
    private val fragment: FoodFragment
) : Function1<ListCategory, Unit> {

    override fun invoke(data: ListCategory) {
        navigateToCategory(data)
    }

    private fun navigateToCategory(data: ListCategory) {
        // Category JSON fills the first argument and the second is null; PopularNavigator uses the
        // same action with the slots reversed.
        fragment.findNavController().navigateSafeByDirections(
            FoodFragmentDirections.actionFoodFragmentToForyouFragment(data.toJson(), null)
        )
    }
}
