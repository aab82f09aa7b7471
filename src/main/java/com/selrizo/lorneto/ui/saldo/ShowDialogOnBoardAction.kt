/*
 * Starts the onboarding action: it shows loading, stores an encrypted "1" under the onboarding key
 * and requests user details. The response callback then picks the dialog to show.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.PrefKey
import kotlinx.coroutines.launch

class ShowDialogOnBoardAction(
    private val fragment: SaldoFragment,
    private val activity: BaseActivity,
) : () -> Unit {

    override fun invoke() {
        fragment.showLoading()
        val preferenceVM = fragment.preferenceVM
        val key = PrefKey.BOARDING_ACI_BONUS_TUNAI
        // The write is launched, not awaited, so the request below starts at once and may finish
        // before the flag is stored.
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES("1", secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, key, encrypted)
                }
            }
        }
        // The loading shown above is dismissed by UserDetailCallback after it handles the
        // response.
        fragment.apiHelper.getUserDetail(activity, fragment.apiHelper.accessToken, UserDetailCallback(fragment, activity))
    }
}
