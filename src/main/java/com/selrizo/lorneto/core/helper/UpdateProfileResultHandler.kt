/*
 * Handles a profile update result passed in as (response, status). On success it turns the
 * response data into a user, saves that user's JSON encrypted in a launched coroutine, and clears
 * the saved profile form. It then copies the user into an EatlineUser and stores the token, that
 * user and the primary credentials. After a 100 ms pause it hands the response to function. On any
 * other status it only shows the response's rd text, and a null response does nothing in either
 * branch.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Implements the (ProfileUpdateResponse?, Int) -> Unit function type, so an instance can be passed
 * wherever such a callback is expected.
 */
class UpdateProfileResultHandler(
    private val helper: ApiHelper,
    private val function: (ProfileUpdateResponse) -> Unit,
    private val activity: Activity
) : (ProfileUpdateResponse?, Int) -> Unit {

    override fun invoke(response: ProfileUpdateResponse?, status: Int) {
        if (status == RC().SUCCESS) {
            response?.let {
                // runBlocking holds the calling thread until the stores, the delay and function
                // have finished. The encrypted save below is launched in viewModelScope instead,
                // so it is not part of that wait.
                runBlocking {
                    val user = ReturnObj.userObj(helper, it.data)
                    val preferenceVM = helper.preferenceVM
                    val userJson = user.toJson()
                    // Store the user JSON AES-encrypted; skipped when no key or encryption fails
                    preferenceVM.viewModelScope.launch {
                        val repository = preferenceVM.dataStoreRepository
                        val secretKeySpec = repository.secretKeySpec ?: return@launch
                        val encrypted = repository.security.encryptAES(userJson, secretKeySpec) ?: return@launch
                        repository.setSecureValue(repository.dataStore, PrefKey.USER, encrypted)
                    }
                    helper.preferenceVM.clearDataValue(PrefKey.DATA_FORM_PROFILE)

                    val eatlineUser = EatlineUser().also { use ->
                        use.serverId = user.id_user
                        use.name = user.name
                        use.username = user.username
                        use.photo = user.photo
                        use.bio = user.bio
                        use.ig = user.ig
                        use.fb = user.fb
                        use.youtube = user.youtube
                        use.twt = user.twt
                        use.tiktok = user.tiktok
                        use.phone = user.phone
                        use.token_sosmed = helper.accessToken
                        use.email = user.email
                        use.id_provinsi = user.id_provinsi.toInt()
                        use.id_kota = user.id_kota.toInt()
                        use.nama_provinsi = user.nama_provinsi
                        use.nama_kota = user.nama_kota
                        use.alamat = user.alamat
                        use.kode_pos = user.kode_pos
                        // Dots are stripped before parsing, so "1.250" becomes 1250.0. An empty
                        // string gives 0.0, and other non-numeric text throws
                        // NumberFormatException.
                        use.payment_point = if (user.poin.isEmpty()) .0 else user.poin.replace(".", "").toDouble()
                        use.accountType = user.type_user
                        use.nick_name = user.nickname
                        // Gender is matched after lowercasing, so "Laki-laki" gives 1 and
                        // "Perempuan" gives 2. Any other value, blank included, gives 0.
                        use.sex = when(user.gender.lowercase()) {
                            "laki-laki" -> 1
                            "perempuan" -> 2
                            else -> 0
                        }
                        // A blank birth date is stored as 0L rather than passed to the parser.
                        use.birth_date = if (user.birth_date.isNotBlank()) {
                            Utility.parseBirthDateToMillis(user.birth_date, true)
                        } else 0L
                    }

                    DataStoreHelper.setOnlyToken(activity, helper.accessToken)
                    DataStoreHelper.setEatlineUser(activity, eatlineUser)
                    helper.setDataStorePrimaryCred(activity)
                    // Because this runs inside runBlocking, the calling thread stays blocked for
                    // at least these 100 ms before function runs.
                    delay(100)
                    function(it)
                }
            }
        } else {
            response?.let { with(UIExtensions) { activity.showToast(it.rd) } }
        }
    }
}
