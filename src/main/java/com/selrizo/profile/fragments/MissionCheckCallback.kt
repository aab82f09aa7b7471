/*
 * Remote callback for a mission check: a success makes the profile fragment observe profile
 * progress again, using the stored activity, while a failure does nothing.
 */
package com.selrizo.profile.fragments

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class MissionCheckCallback(
    private val fragment: ProfileFragment,
    private val activity: Activity
) : RemoteCallback<String> {
    override fun failed_callback(id: Int, t: String) {
    }


    override fun do_callback(id: Int, t: String) {
        fragment.observeProgressProfile(activity)
    }


}
