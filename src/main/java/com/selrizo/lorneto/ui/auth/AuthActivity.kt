/*
 * Runs the sign-in screen, which shows an onboarding pager and offers Facebook, Google, phone and
 * guest entry, then turns the account that comes back into a backend register or login and routes
 * the user on. The usual path is a button click, then a phone-state permission callback, then
 * provider sign-in, signInWithFacebook or signInWithGoogle, onFirebaseSignedIn and checkUserEmail.
 * From checkUserEmail it branches to phone verification, to a direct registerUser, or to the
 * username dialog before registerUser, and it ends in handleUserRedirect, which opens MainActivity
 * or a claim-code deep link. The steps share state through preferenceVM secure values (UTM keys,
 * INTEREST, the FCM flag), apiHelper's authToken and utm fields, and tokenCallbackRegistered.
 * onCreate must set up callbackManager, googleClient and the FCM receiver before any button result
 * arrives, and request code 5000 ties startGoogleSignIn to onActivityResult.
 */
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
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.adapter.BoardingAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CampaignData
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.RegisterForm
import com.selrizo.lorneto.core.data.form.VoucherVisitForm
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.data.local.entity.CustomeBoardingEntity
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.core.data.service.FirebaseRegisterService
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.loadPlaceholderError
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.ActivityAuthBinding
import com.selrizo.lorneto.databinding.WidgetLastGoogleLoginBinding
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.util.OtherUtil
import com.selrizo.lorneto.utils.RegisteredFrom
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Hosts the whole sign-in flow. Each step reports back through a callback and never returns a
 * value, so most methods hand their result to the next method or to a lambda.
 */
class AuthActivity : BaseActivity() {

    /**
     * Stateless singleton that dismisses whatever BottomSheetDialog it is given, so a single
     * instance can serve wherever a (BottomSheetDialog) -> Unit is expected.
     */
    object DialogDismisser : kotlin.Function1<BottomSheetDialog, Unit> {
        override fun invoke(dialog: BottomSheetDialog) {
            dialog.dismiss()
        }

    }
    /**
     * Callable that handles one backend response for the account values captured at construction.
     * The resource must not be null, because the !! below throws on null. SUCCESS and CREATED go
     * on to login, and any other code opens the register dialog.
     */
    class ResourceHandler(private val activity: AuthActivity, private val email: String, var password: String, var uid: String, var phone: String, var first_name: String, private val name: String, var fcm_token: String) : (Resource<BaseResponse>?) -> Unit {
        override fun invoke(resource: Resource<BaseResponse>?) {
                // The activity is passed both as the context and as the lifecycle owner. What the
                // RemoteCallback and the final lambda receive is decided inside handleApiCallback.
                handleApiCallback(
                    activity,
                    activity,
                    resource!!,
                    true,
                    object : RemoteCallback<String> {

                        // Re-enters checkUserEmail with the captured account values, passing the
                        // string this callback receives in the token position and name as
                        // registeredFrom.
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

                        // A failed callback ends the whole sign-in screen rather than leaving it
                        // open.
                        override fun failed_callback(id: Int, t: String) {
                            activity.finish()
                        }
                    },
                    { t: BaseResponse?, lifecycleId: Int ->
                        if (lifecycleId == RC().SUCCESS || lifecycleId == RC().CREATED) {
                            // The location is fixed at 0,0, so the login form always carries the
                            // text "0.0" for both latitude and longitude.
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
                            // setSecureDataValue suspends, so it runs in the view model's scope.
                            // The login call below starts without waiting for the value to be
                            // stored.
                            preferenceVM.viewModelScope.launch {
                                activity.setSecureDataValue(preferenceVM, PrefKey.DATA_UID_LOGIN, authToken)
                            }
                            // Login uses apiHelper.authToken, not the form's auth_token. The
                            // returned user goes to handleUserRedirect, and every branch of that
                            // method that completes dismisses the loading shown here.
                            activity.apiHelper.login(
                                activity,
                                form,
                                activity.apiHelper.authToken,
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
    /**
     * Hides the given image when invoked. A null image makes the call do nothing.
     */
    class HideImageAction(private val imageView: ImageView?) : kotlin.Function0<Unit> {
        override fun invoke() {
            imageView?.gone()
        }
    }
    /**
     * Receives the text of the dialog's input field and gates the login button on its length.
     * loginActivity is used for drawables and authActivity for the submit, and both refer to an
     * AuthActivity.
     */
    class ValueWatcher(private val btnLogin: MaterialButton?, private val hintOTP: TextView?, private val errorOTP: TextView?, private val TIL_OTP: LinearLayout?, private val loginActivity: AuthActivity, private val loadingOTP: ImageView?, private val authActivity: AuthActivity, private val name: String, private val email: String, private val passwordEt: EditText, private val uid: String, private val phone: String, private val registeredFrom: String, private val dialog: BottomSheetDialog) : kotlin.Function1<String,Unit> {
        override fun invoke(value: String) {
            // A value of 4 or more characters counts as complete. For example, "abc" disables the
            // button and shows the hint, while "abcd" enables it. Each complete value installs a
            // fresh click listener, so a tap submits the latest text.
            if (value.length >= 4) {
                btnLogin?.enable()
                hintOTP?.gone()
                errorOTP?.gone()
                btnLogin?.setOnClickListener {
                    submitLogin(value, authActivity, loadingOTP, hintOTP, errorOTP, TIL_OTP, name, email, passwordEt, uid, phone, registeredFrom, dialog,it)
                }
            } else {
                btnLogin?.disable()
                hintOTP?.visible()
                errorOTP?.gone()
                // The amaranth border marks the field as not accepted. submitLogin puts back the
                // silver border once the name is accepted.
                TIL_OTP?.background = AppCompatResources.getDrawable(
                    loginActivity,
                    R.drawable.panel_border_amaranth_round_white_5dp
                )
                loadingOTP?.gone()
            }
        }

        companion object {
            /**
             * Checks the typed value with checkUsername2 and registers only when the check reports
             * success. Otherwise it shows the hint or the error text, chosen by the response code.
             */
            private fun submitLogin(value: String, loginActivity: AuthActivity, loadingOTP: ImageView?, hintOTP: TextView?, errorOTP: TextView?, TIL_OTP: LinearLayout?, name: String, email: String, passwordEt: EditText, uid: String, phone: String, registeredFrom: String, dialog: BottomSheetDialog, view: View?) {
                loginActivity.checkUsername2(
                    authToken = loginActivity.apiHelper.authToken,
                    userName = value
                ) { success, authResponseCode ->
                    if (success) {
                        // Shows the loading image and the neutral border before the register
                        // request goes out.
                        loadingOTP?.visible()
                        hintOTP?.gone()
                        errorOTP?.gone()
                        TIL_OTP?.background = AppCompatResources.getDrawable(
                            loginActivity,
                            R.drawable.panel_border_silver_round_white_5dp
                        )
                        // The password is read from passwordEt at click time, not when the watcher
                        // was built.
                        loginActivity.registerUser(
                            name,
                            email,
                            passwordEt.text.toString(),
                            uid,
                            phone,
                            loginActivity.apiHelper.authToken,
                            registeredFrom
                        ) {
                            // The dialog closes only when the register action reports true.
                            if (it) {
                                dialog.dismiss()
                            }
                        }
                    } else {
                        // A BAD code shows the hint text, and any other failure code shows the
                        // error text instead.
                        when (authResponseCode) {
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
            // value.toString() turns a null value into the text "null", so a null value is still
            // encrypted and stored as that text.
            val enValue =
                repository.security.encryptAES(value.toString(), it)
            enValue?.let {
                repository.setSecureValue(repository.dataStore, key, it)
            }
        }
    }

    /**
     * Inflated in onCreate. Every later view access goes through this binding, so no method that
     * touches it may run before onCreate.
     */
    lateinit var binding: ActivityAuthBinding

    /**
     * Created empty in onCreate and filled with boardingList once that list is non-empty.
     */
    lateinit var adapter: BoardingAdapter

    /**
     * Built from signInOptions in onCreate and used by both startGoogleSignIn and
     * checkLastGoogleLogin.
     */
    lateinit var googleClient: GoogleSignInClient

    lateinit var signInOptions: GoogleSignInOptions

    lateinit var auth: FirebaseAuth

    /**
     * Must exist before LoginManager.registerCallback and before onActivityResult forwards results
     * to it, which is why onCreate creates it early.
     */
    lateinit var callbackManager: CallbackManager

    /**
     * Decides in onCreate whether to register the token callback. onCreate sets it after
     * registering, and the register dialog sets it again when dismissed.
     */
    var tokenCallbackRegistered = false

    /**
     * Holds the last update_fcm flag received by fcmTokenReceiver.
     */
    var updateFcm: Boolean = false

    /**
     * Snapshot of apiHelper.dataBoardingList, replaced each time refreshBoardingList runs.
     */
    var boardingList = emptyList<CustomeBoardingEntity>()

    /**
     * Serves both as the IntentFilter action and as the check inside onReceive, so the two always
     * match.
     */
    val fcmTokenAction = "fcm_token"

    /**
     * Handles only the fcm_token action. A missing update_fcm extra counts as false, and the flag
     * is stored as the text "1" or "0" under FCM_NEED_UPDATE.
     */
    val fcmTokenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == fcmTokenAction) {
                updateFcm = intent.extras?.getBoolean("update_fcm") ?: false

                preferenceVM.setSecureDataValue(PrefKey.FCM_NEED_UPDATE, if (updateFcm) "1" else "0")

                logError("Update Fcm $updateFcm")
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the activity is started. An empty result map does nothing, all granted does nothing,
     * and one or more denials open the settings dialog.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.entries.isNotEmpty()) {
                if (!permissions.all {
                        it.value
                    }) {
                    showNotificationPermissionDialog()
                } else {
                    return@registerForActivityResult
                }
            } else {
                return@registerForActivityResult
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets a light status bar in the b_0 colour before any content is shown.
        StatusBar.changeToLightStatusBar(
            this,
            ContextCompat.getColor(this, R.color.b_0),
            1
        )
        // FirebaseAuth must be ready before signInWithFacebook or signInWithGoogle call
        // signInWithCredential.
        auth = FirebaseAuth.getInstance()
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        apiHelper.setupReferrer(this)
        callbackManager = CallbackManager.Factory.create()

        // Reads any cached onboarding pages before the adapter is built, so they can be shown at
        // once.
        refreshBoardingList()

        // Facebook results come back through callbackManager, which onActivityResult feeds.
        // Success starts Firebase sign-in, and cancel and error only log.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    signInWithFacebook(loginResult.accessToken)
                }

                override fun onCancel() {
                    logError("Facebook Cancel")
                }

                override fun onError(exception: FacebookException) {
                    logError("${exception.message}")
                }
            })

        // The adapter starts empty. With no cached pages, loadBoardingData fills it later and also
        // updates the indicator's page count.
        adapter = BoardingAdapter(this, arrayListOf())
        if (boardingList.isNotEmpty()) {
            adapter.setData(boardingList)
        } else {
            loadBoardingData()
        }
        binding.viewPager.adapter = adapter
        binding.indicatorView
            .setupWithViewPager(binding.viewPager)
        // The page size is taken from the adapter's item count at this moment, which is 0 when no
        // pages were cached. loadBoardingData corrects it later.
        binding.indicatorView
            .setSliderColor(
                ContextCompat.getColor(
                    binding
                        .indicatorView
                        .context,
                    R.color.grey_200
                ),
                ContextCompat.getColor(
                    binding
                        .indicatorView
                        .context,
                    R.color.primary_color
                ),
            )
            .setSlideMode(0)
            .setIndicatorStyle(4)
            .setPageSize(binding.viewPager.adapter!!.itemCount)
            .setSliderWidth(48f, 24f)
            .notifyDataChanged()
        // The indicator is driven by hand, so each scroll and selection is forwarded to it.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Logs each page pick. Selecting the third page, for example, sends picked_item_id
                // "position_index_2".
                FirebaseHelper.sendLogEventMap(
                    this@AuthActivity,
                    apiHelper,
                    "user_swipe_pick",
                    Device.getDeviceInfoMap(
                        this@AuthActivity
                    ).also {
                        it["page"] = "sign_in_offer"
                        it["picked_item_id"] = "position_index_$position"
                        it["status"] = "banner_swiped"
                    }
                )
                binding.indicatorView.onPageSelected(position)
            }
        })

        // When Device.isLorneto() is true, the three buttons show icons only (no text, 8sdp
        // corners) and all are visible. Otherwise they carry labels with 23sdp corners, and
        // Facebook is hidden.
        if (Device.isLorneto()) {
            with(binding.btnSignFacebook) {
                cornerRadius =
                    resources.getDimensionPixelSize(R.dimen._8sdp)
                text = ""
                this.visible()
            }
            with(binding.btnSignGoogle) {
                cornerRadius =
                    resources.getDimensionPixelSize(R.dimen._8sdp)
                text = ""
                this.visible()
            }
            with(binding.btnSignPhone) {
                cornerRadius =
                    resources.getDimensionPixelSize(R.dimen._8sdp)
                text = ""
                this.visible()
            }
            // The gaps come from the three margin setters: Facebook gets an end gap, Google gets
            // both, and Phone gets a start gap.
            setFacebookButtonMargin(R.dimen._8sdp)
            setGoogleButtonMargin(R.dimen._8sdp, R.dimen._8sdp)
            setPhoneButtonMargin(R.dimen._8sdp)
        } else {
            with(binding.btnSignFacebook) {
                cornerRadius =
                    resources.getDimensionPixelSize(R.dimen._23sdp)
                text = "Facebook"
                this.gone()
            }
            with(binding.btnSignGoogle) {
                cornerRadius =
                    resources.getDimensionPixelSize(R.dimen._23sdp)
                text = "Google"
                this.visible()
            }
            with(binding.btnSignPhone) {
                cornerRadius =
                    resources.getDimensionPixelSize(R.dimen._23sdp)
                text = "Telepon"
                this.visible()
            }
            setFacebookButtonMargin(R.dimen._8sdp)
            // A start of 0 means no resource, so Google gets no left margin in this layout.
            setGoogleButtonMargin(0, R.dimen._8sdp)
            setPhoneButtonMargin(R.dimen._8sdp)
        }

        // Every sign-in button first goes through requestPhoneStatePermission and continues only
        // in its callback.
        binding.btnSignFacebook.setOnClickListener { onFacebookButtonClick(this, it) }
        binding.btnSignGoogle.setOnClickListener { onGoogleButtonClick(this, it) }
        binding.btnSignPhone.setOnSafeClickListener {
            PermissionHelper(this).requestPhoneStatePermission {
                checkLastPhoneLogin()
            }
        }
        // Only logs the stored UTM source. Nothing else here depends on it.
        preferenceVM.getSecureDataValue(PrefKey.UTM_SOURCE, "") {
            logError("utm_source $it")
        }
        binding.tvSigninGuest.setOnClickListener { onGuestClick(this, it) }

        // requestIdToken is required for account.idToken to be filled in onActivityResult. Without
        // it, that token is null and showGoogleSignInError runs.
        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(
                resources.getString(R.string.default_account_google)
            )
            .requestEmail()
            .build()

        googleClient = GoogleSignIn.getClient(this, signInOptions)

        // When the flag is already set, the voucher visit is posted with the current token.
        // Otherwise the token callback is registered, and each token it delivers posts a visit.
        if (tokenCallbackRegistered) {
            postVoucherVisit2(apiHelper.authToken)
        } else {
            apiHelper.getTokenCallback(this, this) { result: String ->
                postVoucherVisit2(result)
            }
            tokenCallbackRegistered = true
        }

        // Paired with the unregister call in onDestroy, so the receiver lives exactly as long as
        // this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            fcmTokenReceiver,
            IntentFilter(fcmTokenAction)
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
    }

    fun refreshBoardingList() {
        // Takes whatever list the helper holds right now, which may be empty before the config has
        // loaded.
        boardingList = apiHelper.dataBoardingList
    }

    /**
     * Asks for the config to start and checks the list in its callback. While the list is still
     * empty, it calls itself again and starts another configStart. It stops once pages exist and
     * the adapter and indicator have been updated.
     */
    fun loadBoardingData() {
        apiHelper.configStart(this) {
            refreshBoardingList()
            if (boardingList.isNotEmpty()) {
                adapter.setData(boardingList)
                binding.indicatorView.setPageSize(adapter.itemCount)
                binding.indicatorView.notifyDataChanged()
            } else {
                loadBoardingData()
            }
        }
    }

    // Guest pick: an empty content base URL means the config is not loaded yet, so it is loaded first.
    fun onBaseUrlAciContentLoaded(baseUrl: String) {
        // Loading starts without being awaited, and skipInterest runs right away with true in
        // either case.
        if (baseUrl.isEmpty()) loadBoardingData()
        OtherUtil.skipInterest(this, preferenceVM, apiHelper, true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the FCM receiver registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fcmTokenReceiver)
    }

    fun checkNotificationPermission() {
        // Requests only when at least one of the required notification permissions is missing.
        if (!PermissionHelper.allPermissionsGranted(
                this,
                PermissionHelper.NOTIFICATION_REQUIRED_PERMISSIONS
            )) {
            requestNotificationPermission2()
        }
    }

    fun launchNotificationPermission() {
        // The result arrives in permissionLauncher's callback.
        permissionLauncher.launch(PermissionHelper.NOTIFICATION_REQUIRED_PERMISSIONS)
    }

    fun requestNotificationPermission2() {
        // The rationale check is true after the user has denied the permission once, so a second
        // request explains the reason first instead of opening the system prompt directly.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showNotificationPermissionDialog()
        } else {
            launchNotificationPermission()
        }
    }

    fun showNotificationPermissionDialog() {
        // PermissionHelper reports whether the permission is granted. Only a refusal shows the
        // dialog. Its positive button opens this package's notification settings, and its negative
        // button does nothing.
        PermissionHelper(this).requestNotificationPermission { isPermissionGranted ->
            if(!isPermissionGranted) {
                Widgets.showCustomDialog(
                    this@AuthActivity,
                    "Tidak Dapat Mengirim Notifikasi",
                    "Izinkan aplikasi mengirim notifikasi ke Anda.",
                    "Izinkan",
                    "Batal",
                    false,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            startActivity(
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            )
                        }
                        override fun onNegativeButtonClicked() {}
                    })
            }
        }
    }

    // Passes the first non-empty e-mail of the user's providers to the callback
    fun findProviderEmail(user: FirebaseUser?, callback: (String) -> Unit) {
        // user must not be null, because the !! throws on a null user. Only the first provider
        // entry with a non-empty e-mail reaches the callback. If no entry has one, the callback
        // never runs and the loading is dismissed.
        for (userInfo in user?.providerData!!) {
            if (!userInfo.email.isNullOrEmpty()) {
                callback(userInfo.email.toString())
                return
            }
        }
        dismissLoading()
    }

    fun onFirebaseSignedIn(user: FirebaseUser?, token: String, registeredFrom: String) {
        // Missing values get fallbacks before checkUserEmail: no photo becomes "", a null or empty
        // display name becomes a fixed placeholder name, and a null uid or phone becomes "".
        findProviderEmail(user) { email ->
            checkUserEmail(
                email,
                if (user?.photoUrl != null) user.photoUrl.toString() else "",
                if (user?.displayName.isNullOrEmpty()) "ACI User" else user?.displayName.toString(),
                user?.uid.orEmpty(),
                user?.phoneNumber.orEmpty(),
                token,
                registeredFrom
            )
        }
    }

    fun readHelperRegister(data: (List<*>) -> Unit) {
        var storedList: List<*> = emptyList<Any?>()

        // storedList is passed on right after getSecureDataValue returns. It holds the stored list only
        // if that lookup has already called back by then; otherwise the callback receives the
        // empty list.
        preferenceVM.getSecureDataValue(PrefKey.HELPER_REGISTER, "") {
            if (it.isNotEmpty()) {
                // The stored JSON is read as an array of strings. A null parse result becomes an
                // empty list.
                storedList = Gson().fromJson(it, Array<String>::class.java)?.toList() ?: emptyList<Any?>()
            }
        }

        data(storedList)
    }

    /**
     * Decides the next step for a signed-in account. It needs the helper-register list first, so
     * all of its work runs inside readHelperRegister's callback.
     */
    fun checkUserEmail(
        emailUser: String,
        photoProfile: String,
        nameUser: String,
        uidUser: String,
        phoneUser: String,
        token: String,
        registeredFrom: String,
    ) {
        readHelperRegister { helperList ->
            if (helperList.any { it.toString() == emailUser || it.toString() == phoneUser }) {
                dismissLoading()
                openPhoneVerify(phoneUser)
            } else {
                // Only phone sign-ins register directly, using nameUser as the name. Every other
                // provider first confirms a username in the register dialog.
                when (registeredFrom) {
                    RegisteredFrom.PHONE.names -> {
                        registerUser(
                            nameUser, phoneUser, emailUser, photoProfile, uidUser,
                            token,
                            registeredFrom
                        ) {
                            // The action here only dismisses loading, so a failed phone
                            // registration leaves the user on this screen.
                            dismissLoading()
                        }
                    }

                    else -> {
                        showRegisterDialog(
                            emailUser,
                            photoProfile,
                            nameUser,
                            uidUser,
                            phoneUser,
                            registeredFrom,
                            token
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the bottom-sheet form where the user picks a username before registering. The
     * username is checked on every debounced edit and prefilled from the email.
     */
    fun showRegisterDialog(
        userEmail: String,
        photoProfile: String,
        nameUser: String,
        uidUser: String,
        phoneUser: String,
        registeredFrom: String,
        token: String,
    ) {
        val dialog = BottomSheetDialog(
            this,
            R.style.BottomSheetDialog
        )
        // The R.id lookups below find views only because this layout is set as the dialog's
        // content first.
        val view = dialog.layoutInflater.inflate(R.layout.dialog_register, null)
        dialog.setContentView(view)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val edtUsername = dialog.findViewById<EditText>(R.id.edt_username)
        val btnRegister = dialog.findViewById<MaterialButton>(R.id.btn_register)
        val imgVerified = dialog.findViewById<ImageView>(R.id.img_verified)
        val tvUsernameUsed = dialog.findViewById<TextView>(R.id.tv_username_uses)
        val tvUsernameHint = dialog.findViewById<TextView>(R.id.tv_username_notvalid)
        val lineUsername = dialog.findViewById<LinearLayout>(R.id.line_username)
        val tvTnC = dialog.findViewById<TextView>(R.id.tv_sk)
        tvTnC?.text = buildTermsSpannable()
        // ClickableSpans in the terms text react to taps only with LinkMovementMethod set.
        tvTnC?.movementMethod = LinkMovementMethod.getInstance()

        // Clears the loading left from the sign-in step, since the user must now act in the
        // dialog.
        dismissLoading()

        // The button starts enabled, before any username check has run.
        btnRegister?.let {
            it.enable()
        }

        // Waits 1000 ms after the last edit. The first lambda hides the verified icon, and the
        // second runs the username check on the final text.
        edtUsername?.afterTextChangedDebounce(
            1000L,
            {
                imgVerified?.visibility = View.GONE
            },
            { input ->
                checkUsername(apiHelper.authToken, input) { data: Any?, _: Any? ->
                    if (data != null) {
                        if (data.toString().trim() != "Uses") {
                            imgVerified!!.visible()
                            tvUsernameHint!!.gone()
                            tvUsernameUsed!!.gone()
                            btnRegister!!.enable()
                        } else {
                            btnRegister!!.disable()
                            imgVerified!!.gone()
                            tvUsernameHint!!.gone()
                            tvUsernameUsed!!.visible()
                        }
                    } else {
                        imgVerified!!.gone()
                        tvUsernameHint!!.visible()
                        btnRegister!!.disable()
                    }
                }

                // The register click listener is attached only after a debounced check has run. It
                // closes the dialog first, then registers with the edited username.
                btnRegister?.setOnSafeClickListener {
                    dialog.dismiss()
                    registerUser(
                        edtUsername.text.toString(), phoneUser, userEmail, photoProfile, uidUser,
                        apiHelper.authToken,
                        registeredFrom
                    ) {
                        dismissLoading()
                    }
                }
            })

        // The email must contain "@", because indexOf returns -1 otherwise and substring throws.
        // The part before "@" is the default username.
        val emailName = userEmail.replace(" ", "").substring(0, userEmail.indexOf("@"))
        var finalTxt: CharSequence = emailName
        // Usernames are cut to 15 characters. For example, a 20-character local part is prefilled
        // as its first 15 characters, with the cursor placed at the end.
        if (emailName.length > 15) {
            finalTxt = emailName.subSequence(0, 15)
        }

        edtUsername?.setText(finalTxt)
        edtUsername?.setSelection(finalTxt.length)

        val tvName = dialog.findViewById<TextView>(R.id.tv_name)
        // The name is rendered as HTML, so the numeric entity after it shows as an emoji.
        tvName?.text = HtmlCompat.fromHtml(
            "$nameUser &#128075;",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Any way of closing the dialog sets the token flag.
        dialog.setOnDismissListener {
            tokenCallbackRegistered = true
        }
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Logs that the register form was shown, before the dialog appears.
        FirebaseHelper.sendLogEventMap(
            this,
            apiHelper,
            "user_show_dialog",
            Device.getDeviceInfoMap(
                this
            ).also {
                it["page"] = "sign_in_offer"
                it["dialog_name"] = "register_form"
            }
        )
        dialog.show()
    }

    fun checkUsername2(authToken: String, userName: CharSequence, callback: (Boolean, Int) -> Unit) {
        // Each call observes a new LiveData from mainVM with this activity as the owner. The
        // result reaches the callback through the two helper callback objects.
        mainVM.checkUsername(this, authToken, userName.toString()).observe(this) {
            handleApiCallback(this, it, false, UsernameRemoteCallback(this, userName), UsernameCheckCallback(callback))
        }
    }

    /**
     * On success this only dismisses loading and never calls action. The action receives the two
     * values passed to the failure callback, and those are what showRegisterDialog inspects.
     */
    fun checkUsername(
        token: String,
        username: CharSequence,
        action: (Any?, Any?) -> Unit,
    ) {
        val result = mainVM.checkUsername(this@AuthActivity, token, username.toString())
        result.observe(this) { resource ->
            handleApiCallback(this, resource, false, { _ ->
                dismissLoading()
            }, { code, message ->
                action(code, message)
            })
        }
    }

    /**
     * Sends the registration form and routes the user on. Success goes to handleUserRedirect, and
     * only the failure path calls action, always with false.
     */
    fun registerUser(
        nameUser: String,
        phoneUser: String,
        emailUser: String,
        photoProfile: String,
        deviceId: String,
        token: String,
        registeredFrom: String,
        action: (Boolean) -> Unit,
    ) {
        // The sign_up event is logged before the request, tagged with the provider in "via".
        FirebaseHelper.sendLogEventMap(
            this,
            apiHelper,
            "sign_up",
            Device.getDeviceInfoMap(
                this
            ).also {
                it["via"] = registeredFrom
            }
        )

        var campaign = ""
        var medium = ""
        var source = ""
        var content = ""

        // Each UTM value lands in its local variable only if getSecureDataValue has called back
        // before CampaignData is built below. Otherwise the variable stays "".
        preferenceVM.getSecureDataValue(PrefKey.UTM_CAMPAIGN, "") {
            campaign = it
        }

        preferenceVM.getSecureDataValue(PrefKey.UTM_MEDIUM, "") {
            medium = it
        }

        preferenceVM.getSecureDataValue(PrefKey.UTM_SOURCE, "") {
            source = it
        }

        preferenceVM.getSecureDataValue(PrefKey.UTM_CONTENT, "") {
            content = it
        }

        // Only campaign, medium, content and source are filled. The other three slots are always
        // empty text.
        val campaignData = CampaignData("", "", campaign, "", medium, content, source)

        val result = mainVM.postRegister(
            token,
            RegisterForm(
                nameUser,
                phoneUser,
                "",
                emailUser,
                photoProfile,
                deviceId,
                Device.getDeviceUUID(this).toString(),
                "ACI User",
                "6.15.0",
                168,
                registeredFrom,
                campaignData,
                Device.getFullSpec(this),
                Device.isCloner(this),
                Device.isDeviceRooted()
            )
        )

        result.observe(this) { resource ->
            handleApiCallback(this, resource, true, { data ->
                dismissLoading()
                // A body that is not a User becomes null, and handleUserRedirect treats null as a
                // user who has not redeemed, so it takes the claim-code paths.
                handleUserRedirect(data as? User)
            }, { _, message ->
                dismissLoading()
                logError("$message")
                action(false)
            })
        }
    }

    /**
     * Builds the login form from the given account values, the stored UTM values, device facts and
     * apiHelper.fcmToken as it is at call time.
     */
    fun buildLoginForm(email: String, uid: String, phone: String, latLng: LatLng): LoginForm {
        var campaign = ""
        var medium = ""
        var source = ""
        var content = ""

        // Reads the UTM values the same way registerUser does, so each keeps "" unless its lookup
        // has called back before the form is built.
        preferenceVM.getSecureDataValue(PrefKey.UTM_CAMPAIGN, "") {
            campaign = it
        }

        preferenceVM.getSecureDataValue(PrefKey.UTM_MEDIUM, "") {
            medium = it
        }

        preferenceVM.getSecureDataValue(PrefKey.UTM_SOURCE, "") {
            source = it
        }

        preferenceVM.getSecureDataValue(PrefKey.UTM_CONTENT, "") {
            content = it
        }

        val campaignData = CampaignData("", "", campaign, "", medium, content, source)

        return LoginForm(
            email,
            uid,
            phone,
            "",
            Device.getDeviceUUID(this).toString(),
            "ACI User",
            apiHelper.fcmToken,
            "6.15.0",
            168,
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            campaignData,
            Device.getFullSpec(this),
            Device.isCloner(this),
            Device.isDeviceRooted()
        )
    }

    /**
     * Finishes sign-in: replaces the stored interests, starts the messaging service for users with
     * a phone, and opens MainActivity as a fresh task.
     */
    fun navigateToMain(resp: User) {
        // INTEREST is cleared before the new JSON is written, so no value from an earlier account
        // survives.
        preferenceVM.clearDataValue(PrefKey.INTEREST)
        preferenceVM.setSecureDataValue(PrefKey.INTEREST, resp.interest.toJson())
        // The service starts only when the user's phone is non-empty.
        if (resp.isNotNull() && resp.phone.isNotEmpty()) {
            RabbitService().startService(
                this, this, resp.phone, ""
            )
        }
        dismissLoading()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes this activity and anything under it, so Back
        // cannot return to sign-in.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun handleUserRedirect(user: User?) {
        // Only is_redeem == 1 goes straight to main. A null user, or any other value such as 0,
        // goes through a claim screen.
        if (user != null && user.is_redeem == 1) {
            navigateToMain(user)
        } else {
            val utmSource = apiHelper.utmSource
            // An empty utmSource, a null one, the literal text "null" or text that is not an
            // integer all count as no referral, so the voucher recommendation is used instead.
            if (utmSource.isNotEmpty() && utmSource.isNotNull() && utmSource != "null" && utmSource.toIntOrNull() != null) {
                // utmSource has already been checked to parse as an integer. For example, "42"
                // fetches NFT 42, while "abc" or "null" falls to the voucher recommendation.
                apiHelper.postNftDetail(this, utmSource.toInt()) { nftResponse: NftResponseV2 ->
                    NavDeepLinkBuilder(this)
                        .setComponentName(MainActivity::class.java)
                        .setGraph(R.navigation.mobile_nav_home)
                        .setDestination(R.id.claimCodeFragment)
                        .setArguments(
                            bundleOf(
                                "isClaim" to true,
                                "referralCode" to nftResponse.data.detail_nft.toJson(),
                                "autoClaim" to user?.auto_claim_bonus
                            )
                        )
                        .createPendingIntent()
                        .send()
                    // This activity closes once the deep link is sent.
                    dismissLoading()
                    finish()
                }
            } else {
                apiHelper.getVoucherRecommendation(this, apiHelper.authToken) { voucherResponse: VoucherRecommendationResponse ->
                    if (voucherResponse.data.isNotEmpty()) {
                        // Only the first recommendation is used. Its id_promo and code fill the
                        // detail, and the remaining fields are fixed values.
                        val claimCode = voucherResponse.data[0]
                        val nftDetail = NftDetailV2(
                            claimCode.id_promo, claimCode.code, 0, 1, "0", "0", 0, 0, 0, 0
                        )
                        NavDeepLinkBuilder(this)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setDestination(R.id.claimCodeFragment)
                            .setArguments(
                                bundleOf(
                                    "isClaim" to true,
                                    "referralCode" to nftDetail.toJson(),
                                    "autoClaim" to user?.auto_claim_bonus
                                )
                            )
                            .createPendingIntent()
                            .send()
                        dismissLoading()
                        finish()
                    } else {
                        // With no recommendations, the stored interests are cleared and
                        // skipInterest runs with false.
                        dismissLoading()
                        preferenceVM.clearDataValue(PrefKey.INTEREST)
                        OtherUtil.skipInterest(this, preferenceVM, apiHelper, false)
                    }
                }
            }
        }
    }

    fun startGoogleSignIn() {
        val signInIntent = googleClient.signInIntent
        // Request code 5000 must match the branch in onActivityResult, or the result is ignored.
        ActivityCompat.startActivityForResult(this, signInIntent, 5000, null)
    }

    fun loginFacebook() {
        // Asks for public_profile and email. The result reaches the FacebookCallback registered in
        // onCreate through callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(
            this, arrayListOf("public_profile", "email")
        )
    }

    /**
     * Requests a sign-in OTP for the account's phone number. The activity must also be a
     * LifecycleOwner, because the cast below throws otherwise.
     */
    fun requestWaOtp(
        activity: Activity,
        token: String,
        account: CustomeGoogleAccount,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        // The stored phone is normalized before it is put in the request.
        val phone = UIExtensions.normalizationPhone(account.firebase_user.phone_number)
        val form = OTPReqForm(
            apiHelper.getBaseForm(activity),
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(activity),
            phone_user = phone
        )
        val result = mainVM.postSigninOtpWaRequest(token, form)
        // Observed with the given activity as owner. onSuccess or onFailure runs depending on
        // which callback handleApiCallback calls.
        result.observe(activity as LifecycleOwner) { resource ->
            handleApiCallback(activity, resource, true, { _ ->
                onSuccess()
            }, { _, _ ->
                onFailure()
            })
        }
    }

    fun openPhoneVerify(phone: String) {
        // Deep-links into MainActivity's verification screen. An empty phone is passed when no
        // stored number is available.
        NavDeepLinkBuilder(this)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setArguments(bundleOf("userPhone" to phone))
            .setDestination(R.id.verifyRegisterPhoneFragment)
            .createPendingIntent()
            .send()
    }

    fun checkLastPhoneLogin() {
        val lastLogin = apiHelper.dataPhoneLoginUser
        // A stored phone account with a non-null firebase_user and a non-empty number offers quick
        // login. Every other case goes straight to phone verification with an empty number.
        if (lastLogin.firebase_user.isNotNull()) {
            if (lastLogin.firebase_user.phone_number.isNotEmpty()) {
                showLastLoginDialog(lastLogin, RegisteredFrom.PHONE.names)
            } else {
                openPhoneVerify("")
            }
        } else {
            openPhoneVerify("")
        }
    }

    fun checkLastGoogleLogin() {
        // The Google client is signed out before either path, so a fresh sign-in does not reuse
        // the client's cached account.
        googleClient.signOut()
        val lastLogin = apiHelper.dataGoogleUser
        // Mirrors checkLastPhoneLogin, but keyed on user_email. With no usable stored email, the
        // Google account picker opens instead.
        if (lastLogin.firebase_user.isNotNull()) {
            if (lastLogin.firebase_user.user_email.isNotEmpty()) {
                showLastLoginDialog(lastLogin, RegisteredFrom.GOOGLE.names)
            } else {
                startGoogleSignIn()
            }
        } else {
            startGoogleSignIn()
        }
    }

    /**
     * Offers the stored account for one-tap sign-in, or a link to use another account.
     * registeredFrom decides whether phone or email wording and flows are used.
     */
    fun showLastLoginDialog(entity: CustomeGoogleAccount, registeredFrom: String) {
        val dialog = Dialog(this, R.style.ThemeDialogPercantage)
        val binding = WidgetLastGoogleLoginBinding.inflate(LayoutInflater.from(this), null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        // Both listeners only call dismiss again on the dialog that is already closing.
        dialog.setOnCancelListener {
            it.dismiss()
        }
        dialog.setOnDismissListener {
            it.dismiss()
        }
        // Loads the stored photo into the avatar, with a person icon as placeholder.
        binding.ivLastGa.loadPlaceholderError(
            R.drawable.ic_round_person_24,
            entity.firebase_user.photo_url,
            true
        )
        // Shows the display name followed by the stored username in parentheses.
        binding.tvLastNameGa.text =
            "${entity.firebase_user.display_name} (${entity.login_user.username})"
        // Phone accounts show the number as formatted by normalizationPhonePrefixPlus62, and
        // Google accounts show the email.
        binding.tvLastEmailGa.text = if (registeredFrom == RegisteredFrom.PHONE.names)
            UIExtensions.normalizationPhonePrefixPlus62(entity.firebase_user.phone_number)
        else
            entity.firebase_user.user_email
        binding.tvLastOtherEmailGa.text = if (registeredFrom == RegisteredFrom.PHONE.names)
            "Gunakan nomor telepon lainnya"
        else
            "Gunakan email lainnya"
        binding.tvLastOtherEmailGa.setOnSafeClickListener {
            dialog.dismiss()
            // Closes the dialog and starts a new sign-in of the same kind, either phone
            // verification with no number or the Google picker.
            if (registeredFrom == RegisteredFrom.PHONE.names) openPhoneVerify("") else startGoogleSignIn()
        }
        binding.mcLastLoginGa.setOnSafeClickListener {
            // Continues only when the tapped view is an enabled MaterialCardView, using
            // login_user.id_user as the uid. The dialog is dismissed either way.
            if (it is MaterialCardView) if (it.isEnabled) checkUserEmail(
                entity.firebase_user.user_email,
                entity.firebase_user.photo_url,
                entity.firebase_user.display_name,
                entity.login_user.id_user.toString(),
                entity.firebase_user.phone_number,
                apiHelper.authToken,
                registeredFrom
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Exchanges the Facebook token for a Firebase credential and continues with the signed-in
     * Firebase user. Loading is dismissed on each failure or cancel path.
     */
    private fun signInWithFacebook(token: AccessToken) {
        showLoading()
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // The register service is started before the backend account check begins.
                    FirebaseRegisterService.startFirebaseRegisterService(this)
                    onFirebaseSignedIn(
                        auth.currentUser,
                        apiHelper.authToken,
                        RegisteredFrom.FACEBOOK.names
                    )
                } else {
                    dismissLoading()
                    // Failures are reported with code 0 and the tag login_facebook.
                    ErrorHelper().sendCrashlyticsError(
                        0,
                        "Status cause ${task.exception?.cause}",
                        "Error msg ${task.exception?.message}",
                        "login_facebook"
                    )
                }
            }
            .addOnCanceledListener {
                dismissLoading()
            }
            .addOnFailureListener { e ->
                dismissLoading()
                ErrorHelper().sendCrashlyticsError(
                    0,
                    "Status  cause ${e.cause}",
                    "Error msg ${e.message}",
                    "login_facebook"
                )
            }
        // Runs right after the Firebase task starts, without waiting for it. The credential
        // already holds the token text.
        LoginManager.getInstance().logOut()
    }

    /**
     * Same exchange as signInWithFacebook, using a Google ID token. This path has no cancel
     * listener, and a failure also shows a one-button alert.
     */
    private fun signInWithGoogle(idToken: String) {
        showLoading()
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    FirebaseRegisterService.startFirebaseRegisterService(this)
                    onFirebaseSignedIn(
                        auth.currentUser,
                        apiHelper.authToken,
                        RegisteredFrom.GOOGLE.names
                    )
                } else {
                    dismissLoading()
                    ErrorHelper().sendCrashlyticsError(
                        0,
                        "Status cause ${task.exception?.cause}",
                        "Error msg ${task.exception?.message}",
                        "login_google"
                    )
                }
            }
            .addOnFailureListener { e ->
                dismissLoading()
                ErrorHelper().sendCrashlyticsError(
                    0,
                    "Status  cause ${e.cause}",
                    "Error msg ${e.message}",
                    "login_google"
                )

                // The alert closes on its single button and does not retry.
                dialogAlertOneButton(
                    this,
                    R.drawable.ic_warning_antre,
                    "Saat ini sedang banyak antrean permintaan masuk ke sistem kami",
                    "Mohon maaf mengganggu kenyamananmu. Jangan khawatir, coba lagi sekitar 1 jam ke depan yaa.",
                    "Oke, sip",
                    false,
                    false
                ) { x ->
                    x.dismiss()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the Facebook callback manager first, because Facebook login
        // results arrive here too.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Only request code 5000, from startGoogleSignIn, is handled. Other codes are left to the
        // Facebook forwarding above.
        when (requestCode) {
            5000 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            val account = signInAccountTask.getResult(ApiException::class.java)
                            // A signed-in account without an ID token cannot be exchanged, so it
                            // shows the Google error instead.
                            if (account.idToken.isNotNull()) {
                                account.idToken?.let {
                                    signInWithGoogle(it)
                                }
                            } else {
                                showGoogleSignInError()
                            }
                        } catch (e: ApiException) {
                            // Every ApiException is reported with its status code before a message
                            // is chosen.
                            dismissLoading()
                            ErrorHelper().sendCrashlyticsError(
                                e.statusCode,
                                "Status ${e.status}",
                                "Error msg $e",
                                "login_google"
                            )
                            // Each of the four listed codes gets its own message or the generic
                            // error. Any other code also shows the generic error.
                            when (e.statusCode) {
                                10 -> {
                                    UIExtensions.showSnackBar(
                                        this,
                                        "Aplikasi salah konfigurasi google service"
                                    )
                                }

                                12500 -> {
                                    showGoogleSignInError()
                                }

                                12501 -> {
                                    UIExtensions.showSnackBar(
                                        this,
                                        "Proses login dibatalkan oleh pengguna"
                                    )
                                }

                                12502 -> {
                                    // The snackbars wait until the activity is resumed, because
                                    // onActivityResult runs before onResume. The second one
                                    // follows 500 ms after the first.
                                    lifecycleScope.launchWhenResumed {
                                        UIExtensions.showSnackBar(
                                            this@AuthActivity,
                                            "Proses login sedang ada yang berlangsung"
                                        )
                                        delay(500)
                                        UIExtensions.showSnackBar(
                                            this@AuthActivity,
                                            "Coba Clear cache play store/aplikasi ${
                                                "LORNETO".lowercase(Locale.ROOT)
                                            } Anda atau restart device Anda"
                                        )
                                    }
                                }

                                else -> {
                                    showGoogleSignInError()
                                }
                            }
                        }
                    }

                    else -> {
                        // Any result other than RESULT_OK is shown as cancelled by the user.
                        UIExtensions.showSnackBar(this, "Proses login dibatalkan oleh pengguna")
                    }
                }
            }

            else -> {
            }
        }
    }

    fun showGoogleSignInError() {
        // Waits for the resumed state, then shows the failure snackbar and 500 ms later the cache
        // hint.
        lifecycleScope.launchWhenResumed {
            UIExtensions.showSnackBar(
                this@AuthActivity,
                "Gagal login menggunakan google"
            )
            delay(500)
            UIExtensions.showSnackBar(
                this@AuthActivity,
                "Coba Clear cache play store/aplikasi ${
                    "LORNETO".lowercase(Locale.ROOT)
                } Anda atau restart device Anda"
            )
        }
    }

    fun postVoucherVisit2(token: String) {
        val utmAvailable: CharSequence = apiHelper.utmSource
        // No visit is posted when the UTM source is empty or the text "null".
        if (utmAvailable.isNotEmpty() && utmAvailable.isNotNull() && utmAvailable != "null") {
            // Source and content are passed through toInt with the argument 0, while medium and
            // campaign are sent as text.
            val result = mainVM.postVoucherVisit(
                token,
                VoucherVisitForm(
                    apiHelper.getBaseForm(this),
                    Device.getFullSpec(this@AuthActivity),
                    apiHelper.utmSource.toInt(0),
                    apiHelper.utmContent.toInt(0),
                    apiHelper.utmMedium,
                    apiHelper.utmCampaign,
                    ""
                )
            )
            result.observe(this) { resource ->
                handleApiCallback(this, resource, false, { data ->
                    if (data.isNotNull()) {
                        dismissLoading()
                    }
                }, { _, message ->
                    logError("$message")
                })
            }
        }
    }

    /**
     * These click handlers are property initializers, so they exist before onCreate attaches them.
     * Each one continues only after the phone-state permission callback.
     */
    private val onFacebookButtonClick: (AuthActivity, View) -> Unit = { activity, it ->
        PermissionHelper(activity).requestPhoneStatePermission {
            loginFacebook()
        }
    }

    private val onGoogleButtonClick = { activity: AuthActivity, view: View ->
        PermissionHelper(activity).requestPhoneStatePermission {
            checkLastGoogleLogin()
        }
    }

    private val onGuestClick = { activity: AuthActivity, view: View ->
        PermissionHelper(activity).requestPhoneStatePermission {
            // Guest entry calls GuestModeHandler with true once the permission callback runs.
            GuestModeHandler(activity)(true)
        }
    }

    /**
     * setMargins takes left, top, right, bottom, so Facebook gets only a right margin. A resource
     * id of 0 means no margin.
     */
    fun setFacebookButtonMargin(dimenRes: Int) {
        val layoutParams =
            binding.btnSignFacebook.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0,0, if (dimenRes > 0) resources.getDimensionPixelSize(dimenRes) else 0, 0)
        binding.btnSignFacebook.layoutParams = layoutParams
    }

    fun setGoogleButtonMargin(dimenResStart: Int, dimenResEnd: Int) {
        val layoutParams =
            binding.btnSignGoogle.layoutParams as ViewGroup.MarginLayoutParams
        // Both start and end margins apply to Google. Passing 0 as start, as in the non-Lorneto
        // layout, leaves it flush left.
        layoutParams.setMargins(if (dimenResStart > 0) resources.getDimensionPixelSize(dimenResStart) else 0,0, if (dimenResEnd > 0) resources.getDimensionPixelSize(dimenResEnd) else 0, 0)
        binding.btnSignGoogle.layoutParams = layoutParams
    }

    fun setPhoneButtonMargin(dimenRes: Int) {
        val layoutParams =
            binding.btnSignPhone.layoutParams as ViewGroup.MarginLayoutParams
        // Phone gets only a left margin. With 8sdp on Facebook's right, Google's sides and Phone's
        // left, the three buttons are spaced evenly.
        layoutParams.setMargins(if (dimenRes > 0) resources.getDimensionPixelSize(dimenRes) else 0,0, 0, 0)
        binding.btnSignPhone.layoutParams = layoutParams
    }

    /**
     * Builds the text t1, a clickable "Ketentuan Layanan", " dan ", a clickable "Kebijakan
     * Privasi", then t2. Each link fetches the app config when tapped and opens its URL in
     * WebviewActivity.
     */
    fun buildTermsSpannable(): SpannableStringBuilder {
        val t1 = resources.getString(R.string.text_checkbox_sk1)
        val t2 = resources.getString(R.string.text_checkbox_sk2)
        val clickAbleSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLoading()
                // Loading is shown for the fetch. The lambda passed here only dismisses loading
                // and logs on failure.
                val result = firebaseVM.fetchBaseAppUpdate {
                    dismissLoading()
                    logError("fetchBaseAppUpdate failed")
                }
                result.observe(this@AuthActivity) { dataLogs ->
                    dismissLoading()
                    // The config is read as JSON into a map. A missing key yields the text "null"
                    // for the URL, because null.toString() gives "null".
                    val dataLink = dataLogs.toString().jsonToMap()
                    val intent = Intent(this@AuthActivity, WebviewActivity::class.java)
                    intent.putExtras(
                        WebviewActivity.sendBundle(dataLink["app_term_condition"].toString())
                    )
                    // The analytics page tag tells the two links apart: "definition" for terms and
                    // "policy" for privacy.
                    intent.putExtra("analytics_page", "definition")
                    startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Links are drawn underlined in blue_sk, not in fake bold.
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.blue_sk)
                ds.isFakeBoldText = false
            }
        }
        val clickableSecondSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLoading()
                val result = firebaseVM.fetchBaseAppUpdate {
                    dismissLoading()
                    logError("fetchBaseAppUpdate failed")
                }
                result.observe(this@AuthActivity) { dataLogs ->
                    dismissLoading()
                    // Same flow as the terms link, but it reads app_privacy_policy.
                    val dataLink = dataLogs.toString().jsonToMap()
                    val intent = Intent(this@AuthActivity, WebviewActivity::class.java)
                    intent.putExtras(
                        WebviewActivity.sendBundle(dataLink["app_privacy_policy"].toString())
                    )
                    intent.putExtra("analytics_page", "policy")
                    startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.blue_sk)
                ds.isFakeBoldText = false
            }
        }
        val builder = SpannableStringBuilder("")
        builder.append("$t1 ")
        val clickableTerms = SpannableStringBuilder("Ketentuan Layanan")
        // EXCLUSIVE_EXCLUSIVE keeps each span from spreading to text appended right next to it.
        clickableTerms.setSpan(
            clickAbleSpan, 0,
            clickableTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(clickableTerms)
        builder.append(" dan ")
        val clickablePolicy = SpannableStringBuilder("Kebijakan Privasi")
        clickablePolicy.setSpan(
            clickableSecondSpan, 0,
            clickablePolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(clickablePolicy)
        // t2 follows the privacy link after a single space, just as t1 precedes the terms link.
        builder.append(" $t2")
        return builder
    }

}
