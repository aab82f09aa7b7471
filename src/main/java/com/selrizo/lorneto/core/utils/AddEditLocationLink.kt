package com.selrizo.lorneto.core.utils

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity

/**
 * An address picked in the address search to add or edit comes back to a checkout through the checkout's link
 * (detail_from TYPE_ADD or TYPE_EDIT, detail_location); its naming dialog opens once: the dialog sets
 * "removeBundle" on the checkout's entry when it leaves.
 */
fun Fragment.openAddEditLocation(detailFrom: String?, detailLocation: String?) {
    val action = runCatching { Gson().fromJson(detailFrom, CustomeEntity::class.java)?.action }.getOrNull()
    if ((action == "TYPE_ADD" || action == "TYPE_EDIT") && findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("removeBundle") != true) {
        findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(("android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=" +
            "${urlEncoder(detailLocation.orEmpty())}&typeStr=${urlEncoder(detailFrom.orEmpty())}").toUri()).build())
    }
}
