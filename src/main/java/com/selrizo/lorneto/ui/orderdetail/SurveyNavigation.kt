/*
 * Click handler for the car order detail screen. On each tap it puts the order id, the localized
 * survey title, the driver id and a fixed useNumber=false flag into a deep-link URI. It then
 * navigates the fragment's NavController to that URI with the options below.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.DataDriverHistory
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder

/**
 * Opens the car survey for the order. Inclusive popUpTo removes the detail screen, so back from
 * the survey does not return to it.
 */
class SurveyNavigation(
    private val order: DataOrder,
    private val activity: Activity,
    private val driver: DataDriverHistory,
    private val fragment: OrderDetailCarFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The third argument is saveState=false, so the popped detail screen's state is not kept
        // for a later restore.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.orderDetailCarFragment, true, false)
            .build()
        // The order id goes in the path, and the title, driver id and flag go in as query
        // parameters. All of them are read at click time, so current values are used.
        val uri =
            "android-app://com.selrizo.lorneto/surveyFragment/${order.order_id}?title=${activity.resources.getString(R.string.label_title_survey_car)}&driverid=${driver.id_driver}&useNumber=false".toUri()
        // Navigation throws if no destination in the graph has a deep link that matches this URI.
        fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), options)
    }
}
