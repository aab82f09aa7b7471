/*
 * Remote callback that, on success, requests the image eatline using the message string it
 * receives; failures are ignored.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Requests the image eatline again once the remote call succeeds.
 */
class ImageEatlineCallback(
    private val apiHelper: ApiHelper,
    private val activity: Activity,
    private val viewLifecycleOwner: LifecycleOwner
) : RemoteCallback<String> {
    override fun failed_callback(number: Int, messages: String) {
    }

    override fun do_callback(number: Int, messages: String) {
        // The success message becomes the request argument, and NoOpListConsumer drops any list
        // handed to it.
        apiHelper.getImageEatline(activity, viewLifecycleOwner, messages, NoOpListConsumer)
    }
}
