package com.selrizo.lorneto.ui.order

import android.os.Bundle
import com.selrizo.lorneto.core.base.BaseActivity

/** Sets up the order screen only when the fragment is at the first position. */
internal class FirstPositionLoader(
    private val fragment: OrderOngoingBaseFragment,
    private val activity: BaseActivity,
    private val bundle: Bundle
) : Function0<Unit> {
    override fun invoke() {
        // The position is checked when invoked, not at construction, so a later change to
        // isFirstPosition is respected.
        if (fragment.isFirstPosition) {
            fragment.initRideHailingScreen(activity, bundle)
        }
    }
}
