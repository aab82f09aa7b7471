/*
 * Turns a login API result into stored session state and a callback to the caller. The resource
 * goes through helper.handleApiCallback with a LoginRemoteCallback, and the trailing lambda gets
 * the parsed LoginResponse and its response code. On success it logs a "login" event, then inside
 * helper.scope saves the token, user and login flags, records the login account, subscribes to a
 * chat topic and stores an EatlineUser before calling back with true. Any other code calls back
 * with an empty User and false.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.data.local.entity.DataFirebaseUser
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Encapsulates handling logic for a [Resource] of type [LoginResponse]
 */
class LoginResourceHandler(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val flag: Boolean,
    private val apiHelper: ApiHelper,
    private val form: LoginForm,
    private val via: String,
    private val callback: (User?, Boolean) -> Unit
) : (Resource<LoginResponse>?) -> Unit {

    /**
     * Implementing the function type lets this handler be passed directly where a
     * (Resource<LoginResponse>?) -> Unit observer is expected; invoke only forwards to
     * handleResource.
     */
    override fun invoke(resource: Resource<LoginResponse>?) {
        handleResource(resource!!)
    }

    private fun handleResource(resource: Resource<LoginResponse>) {
        // The LoginRemoteCallback's user result is forwarded to callback, always paired with true.
        helper.handleApiCallback(
            activity,
            resource,
            flag,
            LoginRemoteCallback(helper, activity, form, via) { callback(it, true) }
        ) { data, responseCode ->

            if (responseCode == RC().SUCCESS) {
                val deviceInfoMap = Device.getDeviceInfoMap(activity)
                // Tags the "login" event with the via value this handler was built with.
                deviceInfoMap.put("via", via)
                FirebaseHelper.sendLogEventMap(activity, apiHelper, "login", deviceInfoMap)

                val token = data?.access_token
                // Either may be null; the writes below use toString(), which turns a null into the
                // text "null" rather than skipping the write.
                val user = data?.data

                // Save tokens and flags to preferences
                helper.scope.launch {
                    with(helper) {
                        // These writes are issued in order inside one coroutine, so the login
                        // flags and token are set before the callback further down runs.
                        preferenceVM.setSecureDataValue(PrefKey.ACCESS_TOKEN, token.toString())
                        preferenceVM.setSecureDataValue(PrefKey.USER, user.toJson())
                        preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "1")
                        preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "0")

                        if (Device.isJogjakita())
                            // The activation flag is stored only when Device.isJogjakita() returns
                            // true.
                            preferenceVM.setSecureDataValue(PrefKey.IS_USER_ACTIVATION, user?.users_activation_jk.toString())

                        preferenceVM.clearDataValue(PrefKey.HELPER_REGISTER)
                        // The account record mixes form input (email, phone, auth token) with the
                        // server's name and photo, so it needs a non-null user.
                        if (user != null) {
                            setDataLoginAccount(
                                CustomeGoogleAccount(
                                    DataFirebaseUser(
                                        form.email,
                                        form.auth_phone_user,
                                        user.name,
                                        user.photo,
                                        form.auth_token
                                    ), user
                                ), via
                            )
                        }

                        // Firebase topic subscription
                        FirebaseHelper.subscribesTopic("chat_${user?.id_user}")

                        // Save EatlineUser to DataStore
                        val eatlineUser = EatlineUser().apply {
                            serverId = user?.id_user.toString()
                            name = user?.name.toString()
                            username = user?.username.toString()
                            photo = user?.photo.toString()
                            bio = user?.bio.toString()
                            ig = user?.ig.toString()
                            fb = user?.fb.toString()
                            youtube = user?.youtube.toString()
                            twt = user?.twt.toString()
                            tiktok = user?.tiktok.toString()
                            phone = user?.phone.toString()
                            token_sosmed = token.toString()
                            email = user?.email.toString()
                            id_provinsi = user?.id_provinsi.toString().toInt()
                            id_kota = user?.id_kota.toString().toInt()
                            nama_provinsi = user?.nama_provinsi.toString()
                            nama_kota = user?.nama_kota.toString()
                            alamat = user?.alamat.toString()
                            kode_pos = user?.kode_pos.toString()
                            // Dots are removed before parsing, so "1.250" becomes "1250" and then
                            // 1250.0; an empty string gives 0.0.
                            payment_point = if (user?.poin.toString().isEmpty()) 0.0 else
                                user?.poin.toString().replace(".", "").toDouble()
                            // A missing type_user falls back to account type 2.
                            accountType = user?.type_user ?: 2

                            if (user != null) {
                                nick_name = user.nickname
                                // Matching ignores case: "Laki-laki" gives 1, "PEREMPUAN" gives 2,
                                // and any other text, including an empty one, gives 0.
                                sex = when (user.gender.lowercase()) {
                                    "laki-laki" -> 1
                                    "perempuan" -> 2
                                    else -> 0
                                }
                                // A blank birth date is stored as 0L instead of being parsed.
                                birth_date = if (user.birth_date.isNotBlank())
                                    Utility.parseBirthDateToMillis(user.birth_date, true) else 0L
                            }
                        }

                        // Save session tokens and user data to DataStoreHelper
                        com.selrizo.eatline_core.helpers.DataStoreHelper.setOnlyToken(activity, token.toString())
                        com.selrizo.eatline_core.helpers.DataStoreHelper.setEatlineUser(activity, eatlineUser)
                        // Runs after the token and user have been written through DataStoreHelper.
                        setDataStorePrimaryCred(activity)

                        // Short delay before callback
                        delay(300)
                        // With a null user no success callback is made, even though the flags
                        // above were already saved.
                        user?.let { callback(it, true) }
                    }
                }
            } else {
                // Handle error case
                data?.let { with(UIExtensions) { activity.showToast(it.rd) } }
                // The failure callback always runs, while the toast needs a non-null response
                // body.
                callback(User(), false)
            }
        }
    }
}
