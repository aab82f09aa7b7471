/*
 * Broadcast receiver that, on any broadcast, navigates the main nav host to the camera
 * destination; the context and intent are not read.
 */
package com.selrizo.lorneto.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.navigation.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.utils.navigateSafeById

class VideoReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Posting to the main looper runs the navigation on the UI thread, after the current
        // message is handled.
        Handler(Looper.getMainLooper()).post {
            navigateToCamera(activity)
        }
    }

    companion object {
        /**
         * Kept in the companion so callers can navigate to the camera without a receiver instance.
         */
        fun navigateToCamera(activity: MainActivity) {
            activity.findNavController(R.id.nav_host_fragment_activity_main).navigateSafeById(
                R.id.mobile_nav_camera
            )
        }
    }
}
