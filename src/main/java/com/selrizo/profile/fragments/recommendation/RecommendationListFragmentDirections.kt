/*
 * Exposes one navigation action from the recommendation list to the detail screen, and the private
 * constructor leaves the companion function as the only entry point.
 */
package com.selrizo.profile.fragments.recommendation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.profile.R

class RecommendationListFragmentDirections private constructor() {
  companion object {
    fun actionRecommendationListFragmentToRecommendationDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recommendationListFragment_to_recommendationDetailFragment)
  }
}
