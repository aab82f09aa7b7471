/*
 * Records a token for this email with an expiry one hour ahead in the encrypted helper list, then
 * asks the API to check the email. Invoking the instance with the stored list runs
 * registerHelperAndCheck. A stored token for the email is reused while unexpired; otherwise the
 * constructor token is used. The encrypted write is launched on the preference view model's scope
 * and is not awaited, so the API call starts before the write finishes.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.lorneto.HelperRegister
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toJson
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Atualiza o registro de helpers com o token do email (válido por uma hora)
 * e verifica o email na API.
 */
class CheckUserEmailCallback(
    private val email: String,
    private val token: String,
    private val helper: ApiHelper,
    private val activity: Activity,
    private val uid: String,
    private val photo: String,
    private val name: String,
    private val phone: String,
    private val registeredFrom: String,
) : (List<HelperRegister>) -> Unit {
    fun registerHelperAndCheck(
        list: List<HelperRegister>,
    ) {
        var tokenToUse = token
        // Takes the last entry for the email.
        val existing = list.findLast { it.email == email }
        if (existing != null) {
            // Without a stored date, the current time is used, so the entry counts as expired and
            // its token is not reused.
            val expiryStr = existing.date.ifEmpty { Date().toString() }
            // This pattern is the Date.toString form written in helperRegister below.
            val expiryDate = FormatDateTime.parseSetLocaleDefault(expiryStr, "EEE MMM dd HH:mm:ss zzz yyyy")
            // Only an entry whose expiry is still in the future keeps its token.
            if (existing.email.isNotEmpty() && existing.email == email && expiryDate.after(Date())) {
                tokenToUse = existing.token
            }
        }
        val c = Calendar.getInstance()
        // Formatting and reparsing at second precision drops the milliseconds.
        c.time = FormatDateTime.parse(
            FormatDateTime.format(c.time, "yyyy-MM-dd HH:mm:ss"),
            "yyyy-MM-dd HH:mm:ss",
        )
        // For example, 10:15:30 becomes an expiry of 11:15:30.
        c.add(Calendar.HOUR, 1)
        val helperRegister = HelperRegister(email, tokenToUse, c.time.toString())
        // Earlier entries for this email are replaced by the new one; the lookup above takes the
        // last match.
        val updatedList = list.filter { it.email != email }.toMutableList().apply { add(helperRegister) }
        val preferenceVM = helper.preferenceVM
        val helperRegisterKey = PrefKey.HELPER_REGISTER
        // The list is serialized here, so the coroutine writes this snapshot.
        val json = toJson(updatedList)
        // Grava a lista cifrada; só grava se houver chave e a cifragem der resultado
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(json.toString(), secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, helperRegisterKey, encrypted)
                }
            }
        }
        // The token sent is the one just stored. The cast throws if the activity is not a
        // LifecycleOwner.
        helper.mainVM.checkUserEmail(activity, tokenToUse, email, uid).observe(activity as LifecycleOwner) { response ->
            handleApiCallback(
                helper, activity, response, true,
                UserEmailCheckCallback(helper, activity, email, photo, name, uid, phone, registeredFrom),
                UserEmailLoginCallback(helper, activity, email, uid, phone, registeredFrom)
            )
        }
    }

    /**
     * Lets the instance be passed wherever a list callback is expected.
     */
    override fun invoke(helperRegisterList: List<HelperRegister>) {
        registerHelperAndCheck(helperRegisterList)
    }
}
