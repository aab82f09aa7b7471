package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.utils.toJson

/** Hides the shimmer and loading, then passes the order summary as JSON to the fragment. */
internal class OrderSummaryHandler(
    private val fragment: OrderOngoingBaseFragment,
    private val position: Int
) : Function1<InfoOrderMultirestoResponse, Unit> {
    override fun invoke(p1: InfoOrderMultirestoResponse) {
        // Shimmer and loading are hidden before navigating; position is fixed at construction, and
        // the summary is passed as JSON.
        fragment.toggleShimmer(false)
        fragment.dismissLoading()
        fragment.navigateToDriverProfile(
            position,
            p1.data.summary_order.toJson()
        )
    }
}
