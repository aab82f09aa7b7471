package com.selrizo.lorneto.core.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.LoadingDialog
import com.selrizo.lorneto.core.utils.RouteMap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of the app's activities: the shared helpers and view models, one loading dialog, and the
 * analytics calls. The helpers are resolved on first use, so an instance built outside the
 * activity lifecycle (as SCHelper is) stays usable for its own methods. Views of a screen may use
 * the screen as their click listener; clicks the screen does not handle end here.
 */
open class BaseActivity : AppCompatActivity(), View.OnClickListener {

    val apiHelper: ApiHelper by inject()

    val preferenceVM: DataStoreViewModel by viewModel()

    val mainVM: MainViewModel by viewModel()

    val contentVM: ContentViewModel by viewModel()

    val firebaseVM: FirebaseRemoteConfigViewModel by viewModel()

    val storeDataHelper: StoreDataHelper by inject()

    override fun onClick(v: View?) {}

    private var loadingDialog: LoadingDialog? = null

    /**
     * Shows the full-screen loading dialog with an optional text under the spinner. A second call
     * only changes the text.
     */
    fun showLoading(message: String = "") {
        if (isFinishing) return
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
        dialog.setTitleLoading(message)
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Logs a tap on a help or support entry: category is the event name, action and label the
     * detail.
     */
    fun sendDataLayer(category: String, action: String, label: String = "") {
        FirebaseHelper.sendLogEventMap(this, apiHelper, category, Device.getDeviceInfoMap(this).apply {
            put("action", action)
            put("label", label)
        })
    }

    /**
     * Logs that a screen was opened.
     */
    fun baseRecordEvent(screenName: String) {
        FirebaseHelper.sendLogEventMap(this, apiHelper, "screen_view", Device.getDeviceInfoMap(this).apply {
            put("page", screenName)
        })
    }

    /**
     * Opens a deep link: app and payment links go through InternalDeepLink, anything else to the
     * app that handles it.
     */
    fun manageDeeplink(deeplink: String) {
        val uri = Uri.parse(deeplink)
        if (!InternalDeepLink.handleWebviewCustomUri(this, apiHelper, uri)) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link; nothing to open.
            }
        }
    }

    /**
     * Hands the device's current position to callback.
     */
    fun locationOfInterest(callback: (LatLng) -> Unit) {
        RouteMap.getNowLocation(this, callback)
    }

    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }

    interface FusedLocationCallback {
        fun getSelectedLocation(latlng: LatLng)
    }
}
