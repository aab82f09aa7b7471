/*
 * Provides the single argument-free navigation action from the food recommendation screen to its
 * location screen, built from one action id.
 */
package com.lorneto.food.ui.food

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lorneto.food.R

class FoodRecommendationFragmentDirections private constructor() {
  companion object {
    fun actionFoodRecommendationFragmentToFoodRecomLocationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_foodRecommendationFragment_to_foodRecomLocationFragment)}
}
