/*
 * Applies the rate-list response to the review fragment. On a success code with a body it stores
 * the tip status, rate items and tip nominals. It then renders review chips for the current
 * rating, loads the balance against the tip list and reapplies the rating. Any other code shows
 * the server's message instead.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverRatingResponse
import com.selrizo.lorneto.utils.RC

internal class RateListResponseHandler(private val fragment: ReviewDriverFragment, private val activity: BaseActivity): ((RateListDriverRatingResponse?, Int)->Unit) {
    override fun invoke(body: RateListDriverRatingResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            if(body != null){
                fragment.tipStatus = body.data.is_tipped;
                // toMutableList gives the fragment its own copies of the lists rather than the
                // response's lists.
                fragment.driverRateItems = body.data.list_rate.toMutableList();
                fragment.tipNominals = body.data.list_tip.toMutableList()
                // The float rating is truncated by toInt, so a rating of 4.0 selects chips for 4.
                fragment.renderReviewChips(body.data.list_rate, fragment.rating.toInt())
                fragment.loadUserBalance(activity, body.data.list_tip)
                fragment.onRatingChanged(fragment.rating)


            }

        }else{
            // A success code with a null body, or a failing code with a null body, changes nothing
            // on screen.
            if(body != null){
                UIExtensions.showSnackBar(activity, body.rd)
            }
        }
    }

}
