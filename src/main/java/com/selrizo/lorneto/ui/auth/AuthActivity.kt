package com.selrizo.lorneto.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class AuthActivity : BaseActivity() {

    /**
     * This object is stateless, so one shared instance can dismiss any dialog it is given.
     */
    object DialogDismisser : kotlin.Function1<BottomSheetDialog, Unit> {
        override fun invoke(dialog: BottomSheetDialog) {
            dialog.dismiss()
        }

    }
    class ResourceHandler(private val activity: AuthActivity, private val email: String, var password: String, var uid: String, var phone: String, var first_name: String, private val name: String, var fcm_token: String) : (Resource?) -> Unit {
        override fun invoke(resource: Resource?) {
                handleApiCallback(
                    activity,
                    activity,
                    resource!!,
                    true,
                    object : RemoteCallback<String> {

                        override fun do_callback(id: Int, t: String) {
                            activity.checkUserEmail(
                                email,
                                password,
                                uid,
                                phone,
                                first_name,
                                t,
                                name
                            )
                        }

                        override fun failed_callback(id: Int, t: String) {
                            // A failed callback ends the activity rather than leaving it open with
                            // no result.
                            activity.finish()
                        }
                    },
                    { t: BaseResponse?, lifecycleId: Int ->
                        if (lifecycleId == RC().SUCCESS || lifecycleId == RC().CREATED) {
                            val form = activity.buildLoginForm(
                                email,
                                phone,
                                first_name, LatLng(
                                    0.0,
                                    0.0
                                )
                            )
                            val preferenceVM = activity.preferenceVM
                            val authToken = form.auth_token
                            // This save runs in its own coroutine, so the login call below starts
                            // without waiting for the encrypted token to be stored.
                            preferenceVM.viewModelScope.launch {
                                activity.setSecureDataValue(preferenceVM, PrefKey.DATA_UID_LOGIN, authToken)
                            }
                            activity.apiHelper.login(
                                fragment = activity,
                                data = form,
                                authToken = activity.apiHelper.authToken,
                                registeredFrom = name
                            ) { userData ->
                                activity.showLoading()
                                activity.handleUserRedirect(userData)
                            }
                        } else {
                            activity.showRegisterDialog(
                                email,
                                password,
                                uid,
                                phone,
                                first_name,
                                name, fcm_token
                            )

                        }

                    })
        }

    }
    class HideImageAction(private val imageView: ImageView?) : kotlin.Function0<Unit> {
        override fun invoke() {
            // A null view makes this a no-op.
            imageView?.gone()
        }
    }
    class ValueWatcher(private val btnLogin: MaterialButton?, private val hintOTP: TextView?, private val errorOTP: TextView?, private val TIL_OTP: LinearLayout?, private val loginActivity: AuthActivity, private val loadingOTP: ImageView?, private val authActivity: AuthActivity, private val name: String, private val email: String, private val passwordEt: EditText, private val uid: String, private val phone: String, private val registeredFrom: String, private val dialog: BottomSheetDialog) : kotlin.Function1<String,Unit> {
        override fun invoke(value: String) {
            // Fewer than four characters keeps the button disabled and the border amaranth, and
            // hides any running loader.
            if (value.length >= 4) {
                btnLogin?.enable()
                hintOTP?.gone()
                errorOTP?.gone()
                // Each change of four or more characters replaces the click listener, so a click
                // always submits the latest value.
                btnLogin?.setOnClickListener {
                    submitLogin(value, authActivity, loadingOTP, hintOTP, errorOTP, TIL_OTP, name, email, passwordEt, uid, phone, registeredFrom, dialog,it)
                }
            } else {
                btnLogin?.disable()
                hintOTP?.visible()
                errorOTP?.gone()
                TIL_OTP?.background = AppCompatResources.getDrawable(
                    loginActivity,
                    R.drawable.panel_border_amaranth_round_white_5dp
                )
                loadingOTP?.gone()
            }
        }

        companion object {
            private fun submitLogin(value: String, loginActivity: AuthActivity, loadingOTP: ImageView?, hintOTP: TextView?, errorOTP: TextView?, TIL_OTP: LinearLayout?, name: String, email: String, passwordEt: EditText, uid: String, phone: String, registeredFrom: String, dialog: BottomSheetDialog, view: View?) {
                loginActivity.checkUsername2(
                    authToken = loginActivity.apiHelper.authToken,
                    userName = value
                ) { success, authResponseCode ->
                    if (success) {
                        loadingOTP?.visible()
                        hintOTP?.gone()
                        errorOTP?.gone()
                        TIL_OTP?.background = AppCompatResources.getDrawable(
                            loginActivity,
                            R.drawable.panel_border_silver_round_white_5dp
                        )
                        loginActivity.registerUser(
                            name,
                            email,
                            passwordEt.text.toString(),
                            uid,
                            phone,
                            loginActivity.apiHelper.authToken,
                            registeredFrom
                        ) {
                            // The dialog stays open when registration reports false, so the user
                            // can retry.
                            if (it) {
                                dialog.dismiss()
                            }
                        }
                    } else {
                        when (authResponseCode) {
                            // BAD brings back the hint. Every other failure code shows the error
                            // text instead.
                            RC().BAD -> {
                                hintOTP?.visible()
                                errorOTP?.gone()
                            }
                            else -> {
                                hintOTP?.gone()
                                errorOTP?.visible()
                            }
                        }
                        TIL_OTP?.background = AppCompatResources.getDrawable(
                            loginActivity,
                            R.drawable.panel_border_amaranth_round_white_5dp
                        )
                        loadingOTP?.gone()
                    }
                }
            }

        }

    }

    // Encrypts the value with the repository's key and stores it; nothing is stored without a key or ciphertext.
    private suspend fun setSecureDataValue(
        model: DataStoreViewModel,
        key: Preferences.Key<String>,
        value: Any?
    ) {
        val repository = model.dataStoreRepository
        val secretKey = repository.secretKeySpec
        secretKey?.let {
            // A null value still gets encrypted, as the text "null", because Any?.toString does
            // not throw.
            val enValue =
                repository.security.encryptAES(value.toString(), it)
            enValue?.let {
                repository.setSecureValue(repository.dataStore, key, it)
            }
        }
    }

}
