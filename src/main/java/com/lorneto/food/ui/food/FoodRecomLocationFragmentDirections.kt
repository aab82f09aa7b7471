/*
 * Exposes one argument-less navigation action from this location screen to the map picking screen
 * as NavDirections.
 */
package com.lorneto.food.ui.food

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorneto.food.R

/**
 * The private constructor prevents instances, so the action is reached only through the companion.
 */
class FoodRecomLocationFragmentDirections private constructor() {
  companion object {
    fun actionFoodRecomLocationFragmentToFoodRecomLocPickMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_foodRecomLocationFragment_to_foodRecomLocPickMapFragment)
  }
}
