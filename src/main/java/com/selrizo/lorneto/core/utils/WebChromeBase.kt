package com.selrizo.lorneto.core.utils

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

open class WebChromeBase : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest?) {
        super.onPermissionRequest(request)
        request?.grant(request.resources)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
    }
}
