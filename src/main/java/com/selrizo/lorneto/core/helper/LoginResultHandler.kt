/*
 * Handles the outcome of a login call. On the success code it logs a login event, then, in one
 * coroutine on the helper's scope, stores the token and user in secure preferences, records the
 * login account, subscribes to a chat topic, maps the user into an EatlineUser saved through
 * DataStoreHelper, and finally passes the user to onSuccess. On any other code it shows the
 * message read from the resource's data as a toast when that message is not blank.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.eatline_core.helpers.DataStoreHelper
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
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The form supplies the email, phone and auth token that the response does not carry, and via tags
 * both the analytics event and the stored account.
 */
class LoginResultHandler(
    private val activity: Activity,
    private val helper: ApiHelper,
    private val resource: Resource<*>,
    private val via: String,
    private val onSuccess: (User) -> Unit,
    private val form: LoginForm
) {

    fun handleLoginResponse(response: LoginResponse?, code: Int) {

        if (code == RC().SUCCESS) {

            FirebaseHelper.sendLogEventMap(
                activity,
                helper,
                "login",
                Device.getDeviceInfoMap(activity).apply {
                    // Adds the login channel to the device info map so the event records how the
                    // user signed in.
                    this["via"] = via
                }
            )

            // Both values are nullable, so a missing response leaves them null; later steps either
            // skip through user?.let or store their string form.
            val accessToken = response?.access_token
            val user = response?.data

            // The steps below run one after another in this coroutine, so the writes, the delay
            // and the onSuccess call keep this order.
            helper.scope.launch {

                helper.preferenceVM.apply {

                    setSecureDataValue(PrefKey.ACCESS_TOKEN, accessToken.toString())

                    setSecureDataValue(PrefKey.USER, user.toJson())

                    // Login state is kept as the strings "1" and "0", marking a logged-in session
                    // that is not a guest.
                    setSecureDataValue(PrefKey.IS_LOGIN, "1")

                    setSecureDataValue(PrefKey.IS_GUEST, "0")

                    // The activation flag is written only when Device.isJogjakita() is true;
                    // otherwise any earlier value stays.
                    if (Device.isJogjakita()) {

                        setSecureDataValue(
                            PrefKey.IS_USER_ACTIVATION,
                            user?.users_activation_jk.toString()
                        )

                    }

                    clearDataValue(PrefKey.HELPER_REGISTER)

                    user?.let {
                        // This account record pairs form values with the response name and photo
                        // and is written only when the response carries a user.
                        helper.setDataLoginAccount(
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

                    // The topic name is "chat_" plus the user id, so id 42 gives "chat_42".
                    FirebaseHelper.subscribesTopic("chat_" + user?.id_user)

                    // MAP TO EATLINE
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
                        token_sosmed = accessToken.toString()
                        email = user?.email.toString()

                        // points parsing
                        val pointsValue = user?.poin.toString()
                        // Dots are removed before parsing, so "1.500" becomes "1500" and then
                        // 1500.0, while an empty string gives 0.0.
                        val points = if (pointsValue.isEmpty()) 0.0
                        else pointsValue.replace(".", "").toDouble()
                        // On the next line, a null type_user makes the account type default to 2.
                        payment_point = points

                        // account type
                        accountType = user?.type_user ?: 2

                        // ===== PROFILE (only when the user is present) =====
                        user?.let {

                            nick_name = it.nickname

                            // Gender is matched after lowercasing, so "Laki-laki" gives 1,
                            // "perempuan" gives 2 and any other text gives 0.
                            sex = (
                                when (it.gender.lowercase()) {
                                    "laki-laki" -> 1
                                    "perempuan" -> 2
                                    else -> 0
                                }
                            )

                            // A blank birth date stores 0L without calling the parser.
                            birth_date = (
                                if (it.birth_date.isNotBlank())
                                    Utility.parseBirthDateToMillis(it.birth_date, true)
                                else 0L
                            )
                        }
                    }

                    // The token is saved on its own before the full EatlineUser, and the primary
                    // credentials are set only after both.
                    DataStoreHelper.setOnlyToken(activity, accessToken.toString())

                    DataStoreHelper.setEatlineUser(activity, eatlineUser)

                    helper.setDataStorePrimaryCred(activity)

                    // Waits 150 ms after the writes; onSuccess runs only when the response had a
                    // user, so a success without data never calls it.
                    delay(150)
                    user?.let { onSuccess(it)}

                }

            }

        } else {
            // The failure message comes from resource.data cast to LoginResponse, not from the
            // response parameter; null data gives an empty string and no toast.
            val rd = (resource.data as LoginResponse?)?.rd.orEmpty()
            if (rd.isNotBlank()) {
                with(UIExtensions) {
                    activity.showToast(rd)
                }
            }
        }
    }
}
