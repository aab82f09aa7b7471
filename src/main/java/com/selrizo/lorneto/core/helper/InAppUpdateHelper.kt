/*
 * Drives the Play in-app update for one activity. Creating it registers the install listener and,
 * when a flexible update is available, starts the update dialog tagged with REQUEST_CODE_UPDATE.
 * The host must then forward its onResume, onActivityResult and onDestroy calls. A finished
 * download is reported through listener, and onResume catches an update already downloaded; both
 * lead to the restart snackbar.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink

/**
 * Play in-app update for the main screen: a newer version is downloaded in the background
 * (flexible update) and a snackbar on rootView offers the restart once it is ready. When the
 * update flow fails, the store page of packageName opens instead.
 */
class InAppUpdateHelper(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val rootView: View,
    firebaseVM: FirebaseRemoteConfigViewModel,
    preferenceVM: DataStoreViewModel,
    private val apiHelper: ApiHelper,
    private val packageName: String
) {
    private val manager = AppUpdateManagerFactory.create(activity)

    /**
     * Only the DOWNLOADED state is acted on; other install states, such as downloading or
     * installing, are ignored.
     */
    private val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) askRestart()
    }

    init {
        manager.registerListener(listener)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                manager.startUpdateFlowForResult(
                    info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_CODE_UPDATE
                )
            }
        }
    }

    fun onResume() {
        // Re-queries the update info on each resume, so the restart prompt is shown again on every
        // return while a downloaded update waits to be installed.
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) askRestart()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_UPDATE) return
        // Any result other than RESULT_OK is logged as declined, including an update flow that
        // failed.
        FirebaseHelper.sendLogEventMap(activity, apiHelper, "app_update", Device.getDeviceInfoMap(activity).apply {
            put("status", if (resultCode == Activity.RESULT_OK) "accepted" else "declined")
        })
        if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
            InternalDeepLink.openPlayStorePackage(activity, packageName)
        }
    }

    fun onDestroy() {
        // Unregistering stops install callbacks from trying to show a snackbar on rootView after
        // the activity is gone.
        manager.unregisterListener(listener)
    }

    private fun askRestart() {
        // The snackbar stays until acted on. Its action calls completeUpdate, which installs the
        // downloaded update and restarts the app.
        Snackbar.make(rootView, "Versi terbaru sudah siap dipasang.", Snackbar.LENGTH_INDEFINITE)
            .setAction("Mulai Ulang") { manager.completeUpdate() }
            .show()
    }

    private companion object {
        const val REQUEST_CODE_UPDATE = 1530
    }
}
