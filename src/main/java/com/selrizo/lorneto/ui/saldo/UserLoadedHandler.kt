/*
 * Once user data loads, picks which cash-out sheet to show from a stored, AES-encrypted onboarding
 * flag. It shows the onboarding introduction while the flag is unset. Otherwise activated users
 * get the input sheet and everyone else gets an info sheet.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.data.extensions.logError
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class UserLoadedHandler(
    private val fragment: SaldoFragment,
    private val activity: BaseActivity
) : (UserResponse) -> Unit {

    /**
     * Reads the stored flag once: the introduction's own button stores it and opens the input sheet
     * itself (ShowDialogOnBoardAction). dismissLoading runs at once, before any value arrives.
     */
    override fun invoke(user: UserResponse) {
        val preferenceVM = fragment.preferenceVM
        val key = PrefKey.BOARDING_ACI_BONUS_TUNAI
        // Launched in the preference view model's scope rather than the fragment's.
        preferenceVM.viewModelScope.launch{
            val dsRepo = preferenceVM.dataStoreRepository
            dsRepo.getValueFlow(dsRepo.dataStore, key, "").take(1).collect {
                // With no key, or when decryption returns null, no sheet is shown at all.
                val secretKey = dsRepo.secretKeySpec ?: return@collect
                val decryptVal = dsRepo.security.decryptAES(it.toString(), secretKey)
                decryptVal?.let { decoded ->
                    logError(fragment,"BOARDING_ACI_BONUS_TUNAI: $decoded")
                    // An empty or "0" flag shows the introduction instead of any cash-out sheet.
                    if (decoded.isEmpty() || decoded == "0") {
                        fragment.showOnboardBonusTunaiDialog(activity)
                    } else {
                        // Only users_activation_jk equal to 1 reaches the amount input; any other
                        // value gets the info sheet.
                        if (user.data.users_activation_jk == 1) {
                            val jsonString = user.data.poin
                            // poin is reduced to its digits and parsed with 0 as the toInt
                            // fallback, so a poin whose digits are 12500 passes 12500.
                            val digitsOnly = regexOnlyNumber(jsonString).toInt(0)
                            fragment.showInputTarikTunaiDialog(activity, digitsOnly)
                        } else {
                            fragment.showInfoTarikTunaiDialog(activity)
                        }
                    }
                }
            }
        }
        fragment.dismissLoading()
    }
}
