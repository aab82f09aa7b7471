/*
 * Ignores its argument and clears the DATA_ISREVIEW value through the helper's preference view
 * model.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.PrefKey

class ReviewFlagClearer(
    private val helper: ApiHelper,
) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        helper.preferenceVM.clearDataValue(PrefKey.DATA_ISREVIEW)
    }
}
