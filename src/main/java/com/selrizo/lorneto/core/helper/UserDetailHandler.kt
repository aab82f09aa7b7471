/*
 * Stores a fetched user detail the same way as the profile update path, except that the profile
 * form is not cleared. handleUserDetail converts the data, launches the encrypted save, copies the
 * user into an EatlineUser, stores everything and calls function after 100 ms. UserDetailHandler
 * checks the status code, runs that suspend function under runBlocking on success, and otherwise
 * toasts rd.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.runBlocking

/**
 * Suspending because of the delay before function, so callers need a coroutine; UserDetailHandler
 * supplies one with runBlocking.
 */
suspend fun ApiHelper.handleUserDetail(
    response: UserResponse,
    function: (UserResponse) -> Unit,
    activity: Activity
) {
    val user = ReturnObj.userObj(this, response.data)
    val preferenceVM = preferenceVM
    val userJson = user.toJson()
    // Store the user JSON AES-encrypted; skipped when no key or encryption fails
    preferenceVM.viewModelScope.launch {
        val repository = preferenceVM.dataStoreRepository
        val secretKeySpec = repository.secretKeySpec ?: return@launch
        val encrypted = repository.security.encryptAES(userJson, secretKeySpec) ?: return@launch
        repository.setSecureValue(repository.dataStore, PrefKey.USER, encrypted)
    }
    val eatlineUser = EatlineUser().also {
        it.serverId = user.id_user
        it.name = user.name
        it.username = user.username
        it.photo = user.photo
        it.bio = user.bio
        it.ig = user.ig
        it.fb = user.fb
        it.youtube = user.youtube
        it.twt = user.twt
        it.tiktok = user.tiktok
        it.phone = user.phone
        it.token_sosmed = accessToken
        it.email = user.email
        it.id_provinsi = user.id_provinsi.toInt()
        it.id_kota = user.id_kota.toInt()
        it.nama_provinsi = user.nama_provinsi
        it.nama_kota = user.nama_kota
        it.alamat = user.alamat
        it.kode_pos = user.kode_pos
        // Same parsing as the profile path: "2.000" gives 2000.0, and an empty string gives 0.0.
        it.payment_point = if (user.poin.isEmpty()) .0 else user.poin.replace(".", "").toDouble()
        it.accountType = user.type_user
        it.nick_name = user.nickname
        it.sex = when(user.gender.lowercase()) {
            "laki-laki" -> 1
            "perempuan" -> 2
            else -> 0
        }
        it.birth_date = if (user.birth_date.isNotBlank()) {
            Utility.parseBirthDateToMillis(user.birth_date, true)
        } else 0L
    }
    DataStoreHelper.setOnlyToken(activity, accessToken)
    DataStoreHelper.setEatlineUser(activity, eatlineUser)
    setDataStorePrimaryCred(activity)
    delay(100)
    function(response)
}

class UserDetailHandler(
    private val apiHelper: ApiHelper,
    private val callback: (Any?) -> Unit,
    private val activity: Activity
) {
    /**
     * A null response is ignored for both success and failure codes.
     */
    fun handleResponse(response: UserResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let {
                // Blocks the calling thread for the whole handleUserDetail call, including its 100
                // ms delay.
                runBlocking {
                    apiHelper.handleUserDetail(it, callback, activity)
                }
            }
        } else {
            response?.let {
                UIExtensions.showToast(activity, it.rd)
            }
        }
    }
}
