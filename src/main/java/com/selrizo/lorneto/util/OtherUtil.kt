/*
 * Records that the interest step was skipped by saving a placeholder interest list and the login
 * and guest flags in encrypted preferences, then opens MainActivity. Each value goes through
 * setSecureDataValue, which starts its own coroutine, so the saves are not awaited before
 * navigation. The four-argument overload navigates after a 200 ms delay and can finish the caller.
 * The three-argument overload navigates at once.
 */
package com.selrizo.lorneto.util

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.ui.MainActivity
import kotlinx.coroutines.launch

object OtherUtil {
    /**
     * When isFinish is true, act is finished after MainActivity starts, so it leaves the back
     * stack.
     */
    private fun openMainActivity(act: Activity, isFinish: Boolean) {
        logError(OtherUtil, "INTENT2")
        val intent = Intent(act, MainActivity::class.java)
        act.startActivity(intent)
        if (isFinish) act.finish()
    }

    // Encrypts the value with the repository key and stores it; nothing is stored without a key
    private fun setSecureDataValue(
        preferenceVM: DataStoreViewModel,
        key: Preferences.Key<String>,
        value: Any
    ) {
        // The caller does not wait for this coroutine, and it is cancelled if the view model's
        // scope is cleared.
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, key, encrypted)
                }
            }
        }
    }

    /**
     * Reports a development build only when the version text contains ".dev", so "6.15.0" gives
     * false.
     */
    fun isDevel(): Boolean {
        return "6.15.0".lowercase().contains(".dev")
    }

    fun skipInterest(
        act: Activity,
        preferenceVM: DataStoreViewModel,
        apiHelper: ApiHelper,
        isFinish: Boolean
    ) {
        // A single ListInterest with 0 and empty strings is saved as JSON in place of a user's
        // choices.
        val data = listOf(ListInterest(0, "", ""))
        val interest = data.toJson()
        setSecureDataValue(preferenceVM, PrefKey.INTEREST, interest)

        // Only the exact string "1" counts as logged in, and each branch gives IS_LOGIN and
        // IS_GUEST opposite values.
        if (apiHelper.isLoginUser() == "1") {
            setSecureDataValue(preferenceVM, PrefKey.IS_LOGIN, "1")
            setSecureDataValue(preferenceVM, PrefKey.IS_GUEST, "0")
        } else {
            setSecureDataValue(preferenceVM, PrefKey.IS_GUEST, "1")
            setSecureDataValue(preferenceVM, PrefKey.IS_LOGIN, "0")
        }

        logError(this, "INTENT1")

        // Navigation is posted to the main looper 200 ms later, and act is held until the callback
        // runs.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            openMainActivity(act, isFinish)
        }, 200)
    }

    /**
     * Saves the same values as the overload above, but starts MainActivity at once and never
     * finishes act.
     */
    fun skipInterest(
        act: Activity,
        preferenceVM: DataStoreViewModel,
        apiHelper: ApiHelper
    ) {
        val data = listOf(ListInterest(0, "", ""))
        val interest = data.toJson()
        setSecureDataValue(preferenceVM, PrefKey.INTEREST, interest)

        if (apiHelper.isLoginUser() == "1") {
            setSecureDataValue(preferenceVM, PrefKey.IS_LOGIN, "1")
            setSecureDataValue(preferenceVM, PrefKey.IS_GUEST, "0")
        } else {
            setSecureDataValue(preferenceVM, PrefKey.IS_GUEST, "1")
            setSecureDataValue(preferenceVM, PrefKey.IS_LOGIN, "0")
        }

        val intent = Intent(act, MainActivity::class.java)
        act.startActivity(intent)
    }
}
