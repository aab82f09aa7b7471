/*
 * Screen, built on BaseActivity, that asks the user to confirm deleting their account and then
 * sends the deletion request. onCreate takes the current user from apiHelper, reads the reason and
 * uid extras that setupBundle writes, and lists explanatory strings from a resource array. The
 * next button opens a dialog, and confirming it calls requestDelete, which posts a
 * DeleteAccountForm with device, version and location data. The observed result either re-sends
 * the request with a token from the callback, goes back on failure, or on a message-bearing
 * response logs an analytics event, shows the message and clears the stored session and user.
 */
package com.selrizo.profile.fragments.account

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.profile.R
import com.selrizo.profile.adapter.DeleteInfoAdapter
import com.selrizo.profile.databinding.FragmentAccountDeleteConfirmBinding
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.form.DeleteAccountForm
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class AccountDeleteConfirmFragment : BaseActivity() {
    private lateinit var binding: FragmentAccountDeleteConfirmBinding

    /**
     * Set in onCreate, so postDeleteAccount must not run before onCreate.
     */
    private lateinit var user: User
    /**
     * Stays empty when the intent lacks the matching extra and is then sent as an empty string.
     */
    private var reason: String = ""
    private var uid: String = ""

    companion object {
        fun setupBundle(
            reason: String,
            uid: String
        ) = Bundle().apply {
            // These keys must match the ones readIntentExtras reads, and the reason goes under
            // detail_data rather than a key named for it.
            putString("detail_data", reason)
            putString("uid", uid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAccountDeleteConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBar.changeToLightStatusBar(this)

        user = apiHelper.dataUser

        readIntentExtras()

        val arrayInfo = resources.getStringArray(R.array.delete_acc)
        val infoDeleteAdapter = DeleteInfoAdapter(arrayInfo)
        binding.listItem.adapter = infoDeleteAdapter

        binding.layoutToolbar.tvTitleToolbar.text = "Hapus Akun"
        binding.layoutToolbar.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnNext.setOnClickListener {
            showConfirmDialog()
        }
    }

    private fun readIntentExtras(){
        intent?.extras?.apply {
            // The default argument makes a missing key yield an empty string, so neither field
            // becomes null.
            reason = getString("detail_data", "")
            uid = getString("uid", "")
        }
    }

    private fun showConfirmDialog(){
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_account, null, false)
        // Not cancelable, so the dialog closes only through its cancel or next button.
        val builder = AlertDialog.Builder(this)
            .setCancelable(false)
            .setView(dialogView)

        val alertDialog = builder.create()

        dialogView.findViewById<MaterialButton>(R.id.btn_cancel)!!.apply {
            setOnClickListener {
                alertDialog.dismiss()
            }
        }

        dialogView.findViewById<MaterialButton>(R.id.btn_next)!!.apply {
            setOnClickListener {
                // The dialog is dismissed before the request starts, so it is already closed when
                // the result arrives.
                alertDialog.dismiss()
                requestDelete()
            }
        }

        alertDialog.show()
    }

    private fun requestDelete(){
        // The first attempt uses the stored access token, and later attempts use the token passed
        // to do_callback.
        postDeleteAccount(apiHelper.accessToken)
    }

    private fun postDeleteAccount(
        token : String
    ) {
        val email = user.email
        val reason = this.reason
        val uid = this.uid
        val device_uuid = Device.getDeviceUUID(this).toString()
        val version_name = apiHelper.versionName
        val version_code = apiHelper.versionCode.toInt()
        val latitude = apiHelper.dataLocation.latitude
        val longitude = apiHelper.dataLocation.longitude
        // Nothing is added to this map before it goes into the form, so it is sent empty.
        val userAgent = HashMap<String, Any>()

        val device_name = "Demo User"
        val device_buatan = Device.getFullSpec(this)
        val device_flag_cloner = Device.isCloner(this)
        val device_flag_rooted = Device.isDeviceRooted()

        // The form's arguments are positional, so their order must follow DeleteAccountForm's
        // constructor, and the sixth one is an empty string.
        val data = mainVM.postUserNonactive(
            token,
            DeleteAccountForm(
                email,
                reason,
                uid,
                device_uuid,
                device_name,
                "",
                version_name,
                version_code,
                latitude,
                longitude,
                userAgent,
                device_buatan,
                device_flag_cloner,
                device_flag_rooted,
            )
        )
        // Each call observes a new LiveData tied to this activity's lifecycle, so a retry through
        // do_callback adds a second observer for the new request.
        data.observe(this) {
            handleApiCallback(this, this, it, true, object : RemoteCallback<String> {
                // Retries the request with the token handed back by the callback
                override fun do_callback(id: Int, t: String) {
                    postDeleteAccount(t)
                }

                override fun failed_callback(id: Int, t: String) {
                    // A failed request leaves the screen without clearing any session data.
                    onBackPressed()
                }
            }, { response, errorCode ->
                response?.rd?.let { message ->
                    apiHelper.apply {
                        FirebaseHelper.sendLogEventMap(
                            this@AccountDeleteConfirmFragment,
                            this,
                            "user_apply_setting",
                            Device.getDeviceInfoMap(this@AccountDeleteConfirmFragment).apply {
                                // The event is sent with the device info map plus these two
                                // entries for page and status.
                                put("page", "confirm_account_to_delete")
                                put("status", "user_account_deleted")
                            }
                        )
                    }
                    with(UIExtensions) {
                        this@AccountDeleteConfirmFragment.showSnackBar(message)
                    }

                    // The session is cleared before the stored user is dropped, and because both
                    // run in lifecycleScope they are cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        apiHelper.clearUserSession(this@AccountDeleteConfirmFragment, true)
                        DataStoreHelper.dropEatlineUser(this@AccountDeleteConfirmFragment)
                    }
                }
            })
        }
    }
}
