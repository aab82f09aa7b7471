package com.selrizo.lorneto.ui.home

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity

// Checks the guest state before opening the balance screen
class TarikBonusClickHandler(
    private val fragment: HomeFragment,
    private val activity: BaseActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Navigation runs only if checkAsGuestDialog invokes this callback.
        fragment.apiHelper.checkAsGuestDialog(activity) {
            SaldoDeeplinkNavigator(fragment).invoke()
        }
    }
}
