/*
 * Lets the user sign in again with Google or Facebook before deleting their account, and moves on
 * to the confirmation screen only if the email from that sign-in matches the stored user's email.
 * onCreate reads the deletion reason from the launch extras, hides the button for the provider the
 * account was not registered with, registers the Facebook callback and builds the Google client. A
 * button tap logs the choice and starts that provider's sign-in. Google results arrive in
 * onActivityResult and Facebook results in the registered callback; each is turned into a Firebase
 * credential whose completion handler calls verifyAccountEmail.
 */
package com.selrizo.profile.fragments.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentAccountDeletedGoogleBinding
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider

class AccountDeletedGoogleFragment : BaseActivity() {

    lateinit var binding: FragmentAccountDeletedGoogleBinding

    private lateinit var user: User
    /**
     * Stays empty unless the launch extras carry "detail_data"; passed on unchanged to the
     * confirmation screen.
     */
    private var detailData: String? = ""

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleSignInOptions: GoogleSignInOptions

    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var callbackManager: CallbackManager

    companion object {
        /**
         * The key must match the one readDetailData reads, or the reason arrives as an empty
         * string.
         */
        fun setupBundle(reason : String): Bundle {
            return Bundle().apply {
                putString("detail_data", reason)
            }
        }
    }

    /**
     * On success the email check runs before the loading indicator is dismissed; on failure only
     * the indicator is dismissed and no message is shown.
     */
    private fun onGoogleSignInComplete(task : Task<AuthResult>){
        if (task.isSuccessful) {
            verifyAccountEmail(firebaseAuth.currentUser)
            dismissLoading()
        } else {
            dismissLoading()
            task.exception
        }
    }

    /**
     * Unlike the Google path, a failure here shows the Firebase exception message in a snackbar.
     */
    private fun onFacebookSignInComplete(task : Task<AuthResult>){
        if (task.isSuccessful) {
            verifyAccountEmail(firebaseAuth.currentUser)
            dismissLoading()
        } else {
            dismissLoading()
            UIExtensions.showSnackBar(this, "${task.exception?.message}")
        }
    }

    fun onGoogleButtonClick(view: View) {
        // Logging and sign-in run inside the permission helper's callback, so they start only once
        // the helper calls back.
        PermissionHelper(this).requestPhoneStatePermission { isGranted ->
            logAccountSelected("google")
            launchGoogleSignIn()
        }
    }

    fun onFacebookButtonClick(view: View) {
        PermissionHelper(this).requestPhoneStatePermission { isGranted ->
            logAccountSelected("facebook")
            loginWithFacebook()
        }
    }

    fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun readDetailData() {
        // With no extras at all, detailData keeps its initial empty string.
        intent.extras?.let { bundle ->
            detailData = bundle.getString("detail_data", "")
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        showLoading()
        // The second argument is the access token, which Firebase does not need when an ID token
        // is given.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                onGoogleSignInComplete(task)
            }
    }

    /**
     * Walks the linked provider entries in order and reports the first one that has a non-empty
     * email, together with that entry's uid. If no entry has an email, the callback never runs, so
     * verifyAccountEmail neither navigates nor shows a message.
     */
    private fun findFirstProviderEmail(user : FirebaseUser?, callback : (String,String) -> Unit) {
        user?.providerData!!.forEach {
            if (!it.email.isNullOrEmpty()) {
                callback(it.email.toString(),it.uid)
                return
            }
        }
    }

    private fun firebaseAuthWithFacebook(token: AccessToken) {
        showLoading()
        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                onFacebookSignInComplete(task)
            }
        // Logs out of the Facebook SDK session right after the Firebase sign-in starts; the
        // credential has already been built from the token.
        LoginManager.getInstance().logOut()
    }

    private fun logAccountSelected(account : String){
        var conf = apiHelper
        // The page and status keys are added to the device info map; for example, "facebook" gives
        // status "facebook_account_selected".
        var param = Device.getDeviceInfoMap(this).apply {
            put("status", "${account}_account_selected")
            put("page", "select_account_to_delete")
        }
        FirebaseHelper.sendLogEventMap(this,conf,"user_single_tap", param)

    }

    private fun loginWithFacebook(){
         LoginManager.getInstance().logInWithReadPermissions(
            this, arrayListOf(
                "public_profile", "email"
            )
        )
    }

    private fun launchGoogleSignIn(){
        // Signing out first clears the cached Google account, so the account picker appears again
        // instead of reusing the last choice.
        googleSignInClient.signOut()
        var intent = googleSignInClient.signInIntent
        // Request code 5000 must match the check in onActivityResult, or the result is never
        // handled.
        ActivityCompat.startActivityForResult(
            this, intent!!, 5000, null
        )
    }

    /**
     * The match is an exact, case-sensitive string comparison with the email of the user loaded in
     * onCreate. On a match, the confirmation activity receives the reason and the provider uid; on
     * a mismatch, a snackbar names the app taken from CommunicationValueManager.
     */
    private fun verifyAccountEmail(FBUser: FirebaseUser?){
        findFirstProviderEmail(FBUser) { email, uid ->
            if (user.email == email) {
                val intent = Intent(
                    this,
                    AccountDeleteConfirmFragment::class.java
                )
                detailData?.let {
                    intent.putExtras(AccountDeleteConfirmFragment.setupBundle(it, uid))
                }
                startActivity(intent)
            } else {
                var otherAppName = CommunicationValueManager.getInstance().appName
                UIExtensions.showSnackBar(this, "Akun ini tidak ditautkan dengan akun $otherAppName")
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook callback manager first, because that is how the
        // registered LoginManager callback gets its success, cancel or error call.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5000) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the user cancels or Google sign-in fails, and
                // the catch then only dismisses the loading indicator.
                val account = task.getResult(ApiException::class.java)
                val idToken = account.idToken!!
                firebaseAuthWithGoogle(idToken)
            } catch (e: ApiException) {
                dismissLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAccountDeletedGoogleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readDetailData()
        StatusBar.changeToLightStatusBar(this)
        // user must be set before the provider check below and before any sign-in completes, since
        // verifyAccountEmail reads its email.
        user = apiHelper.dataUser

        // Any other registered_from value leaves both buttons visible.
        when (user.registered_from.lowercase()) {
            "google" -> {
                binding.btnFacebook.gone()
            }
            "facebook" -> {
                binding.btnGoogle.gone()
            }
        }

        // The string resource is formatted with the user's name and then rendered as HTML, so the
        // resource may contain markup.
        var msg = resources.getString(R.string.verif_del_acc).format(user.name)
        binding.info2.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT)
        firebaseAuth = FirebaseAuth.getInstance()

        //facebook initialize
        FacebookSdk.sdkInitialize(applicationContext)
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    firebaseAuthWithFacebook(loginResult.accessToken)
                }

                override fun onCancel() {
                    logError("Facebook Cancel")
                }

                override fun onError(error: FacebookException) {
                    logError("${error.message}")
                }
            })

        binding.btnGoogle.apply {
            setOnClickListener {
                onGoogleButtonClick(it)
            }
        }

        binding.btnFacebook.apply {
            setOnClickListener {
                onFacebookButtonClick(it)
            }
        }

        binding.layoutToolbar.ivBack.apply {
            setOnClickListener {
                onBackButtonClick(it)
            }
        }

        //google signIn initialize
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }
}
