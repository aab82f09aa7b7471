package com.selrizo.lorneto.core.utils

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

open class WebChromeBase : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest?) {
        // The default denies: no page the app loads needs the camera, microphone or protected media.
        super.onPermissionRequest(request)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
    }
}
