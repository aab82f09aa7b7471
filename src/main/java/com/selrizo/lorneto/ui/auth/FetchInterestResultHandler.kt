/*
 * Handles the interest-list response: on the success code it fills the activity's chips with the
 * returned interests, and otherwise it shows any non-blank rd message as a snackbar.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource

class FetchInterestResultHandler(private val resource: Resource<InterestResponse>, private val interestActivity: InterestActivity):(InterestResponse?, Int) -> Unit{
    override fun invoke(data: InterestResponse?, code: Int) {
        "fetchListInterest: $resource"
        if(code == RC().SUCCESS) {
            val listItem = data?.data?.list_interest
            interestActivity.populateChips(listItem!!)
        }else{
            val rd = data?.rd.orEmpty()
            // A null response or a blank rd shows no snackbar.
            if(rd.isNotBlank()) UIExtensions.showSnackBar(interestActivity,rd)
        }
        // This runs after both branches, so the loading shimmer ends either way.
        interestActivity.stopShimmer()
    }

}
