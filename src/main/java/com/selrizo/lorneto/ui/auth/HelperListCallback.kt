/*
 * Chooses the token for an email check, records it, then starts the check. A stored entry for this
 * email supplies its token only while its saved expiry is still ahead; otherwise defaultToken is
 * used. A new entry with that token and an expiry one hour from now is appended. The whole list is
 * then encrypted and saved in a launched coroutine. checkUserEmail runs without waiting for that
 * save, and its LiveData is handled by a ResourceHandler.
 */
package com.selrizo.lorneto.ui.auth

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.lorneto.HelperRegister
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class HelperListCallback(
    private val email: String,
    private val defaultToken: String,
    private val activity: AuthActivity,
    private val username: String,
    private val extraE: String,
    private val extraF: String,
    private val extraG: String,
    private val extraH: String
    ) : (List<HelperRegister>) -> Unit {
    override fun invoke(helper: List<HelperRegister>) {
        onHelperListLoaded(helper)
    }

    fun onHelperListLoaded(helper: List<HelperRegister>) {
        var tempToken = defaultToken
        // The last match wins, so the most recently appended entry for this email is read here.
        val helperRegister = helper.lastOrNull { it.email == email }

        if (helperRegister != null) {
            var dateString = helperRegister.date

            // An empty date becomes the current time, which is not after the later Date() check,
            // so the stored token is not reused.
            if (dateString.isEmpty()) {
                dateString = Date().toString()
            }

            // The pattern matches Date.toString() output, the same form written for new entries
            // below.
            val date = FormatDateTime.parseSetLocaleDefault(
                dateString,
                "EEE MMM dd HH:mm:ss zzz yyyy"
            )

            // reuse the stored token only while it has not expired
            if (helperRegister.email.isNotEmpty() && helperRegister.token.isNotEmpty()) {
                if (helperRegister.email == email) {
                    if (date.after(Date())){
                        tempToken = helperRegister.token
                    }
                }
            }
        }

        // The string round trip drops milliseconds: 10:15:30.789 becomes 10:15:30, and adding an
        // hour gives an expiry of 11:15:30.
        val calendar = Calendar.getInstance()
        val currentDate: Date = calendar.time

        // Convert to a string
        val currentDateString = FormatDateTime.format(currentDate, "yyyy-MM-dd HH:mm:ss")

        // Parse back to Date object
        val parsedDate = FormatDateTime.parse(currentDateString, "yyyy-MM-dd HH:mm:ss")

        // Add 1 hour
        calendar.time = parsedDate
        calendar.add(Calendar.HOUR, 1) // Add 1 hour

        val updatedDateString = calendar.time.toString()

        // Old entries are kept, so the list grows by one per call, and a reused token has its
        // expiry pushed an hour further each time.
        val token_register = HelperRegister(email, tempToken, updatedDateString)
        val curReg = helper.toMutableList()
        curReg.add(token_register)

        // store the updated list encrypted
        val preferenceVM = activity.preferenceVM
        val helperJson = curReg.toJson()
        preferenceVM.viewModelScope.launch {
            with (preferenceVM.dataStoreRepository) {
                // With no key or a null encryption result, nothing is saved.
                secretKeySpec?.let { skey ->
                    security.encryptAES(helperJson, skey)
                        ?.let {
                            setSecureValue(dataStore, PrefKey.HELPER_REGISTER, it)
                        }
                }
            }
        }

        val result = activity.mainVM.checkUserEmail(
            activity,
            tempToken,
            email,
            username )

        // The handler receives defaultToken, not tempToken.
        result.observe(activity, AuthActivityObserverAdapter(AuthActivity.ResourceHandler(
            activity,
            email,
            extraE,
            extraF,
            username,
            extraG,
            extraH,
            defaultToken
        )))
    }
}
