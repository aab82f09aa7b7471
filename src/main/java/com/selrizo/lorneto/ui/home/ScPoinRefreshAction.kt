/*
 * Zero-argument callback that asks the fragment to verify the user's phone with the stored
 * activity each time it is invoked.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity

class ScPoinRefreshAction(
    private val fragment: HomeFragment,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        fragment.verifyUserPhone(activity)
    }
}
