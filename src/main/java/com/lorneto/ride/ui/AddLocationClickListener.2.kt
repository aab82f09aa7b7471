package com.lorneto.ride.ui

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.lorneto.ride.R
import com.lorneto.ride.checkDestinationLoc
import java.nio.charset.StandardCharsets

class AddLocationClickListener(private val fragment: RideFragment) : (View) -> Unit {
    override fun invoke(p1: View) = onClick(p1)

    /**
     * Clears the temporary name and detail values before the add dialog opens.
     */
    fun onClick(view: View) {
        fragment.preferenceVM.clearDataValue(PrefKey.TEMPADDNAMELOCATION)
        fragment.preferenceVM.clearDataValue(PrefKey.TEMPADDDETAILLOCATION)
        // The destination is read from the current back stack entry while it is still this screen.
        CustomeEntity("TYPE_ADD", checkDestinationLoc(fragment.findNavController().currentBackStackEntry?.destination)).toJson().let { json ->
            val idFragment = R.id.rideFragment
            val navOptions = NavOptions.Builder().setPopUpTo(idFragment, false).build()
            // entityString stays empty when adding. The JSON is URL-encoded as UTF-8 so its quotes
            // and braces survive as a query value.
            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://com.selrizo.lorneto/" + "locationAddEditDialog?entityString=&typeStr=" + json.urlEncoder(StandardCharsets.UTF_8.toString()))).build()
            fragment.findNavController().navigate(request, navOptions)
        }
    }
}
