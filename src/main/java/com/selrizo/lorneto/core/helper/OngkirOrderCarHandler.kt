/*
 * Routes a car shipping-cost resource through handleApiCallback. It pairs a no-op remote callback
 * with OngkirOrderCarCallback, which stores the data and forwards the response to the given
 * callback.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.Resource

/**
 * Remote Api Filter for post ongkir order car
 */
class OngkirOrderCarHandler(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val checkStatusCode: Boolean,
    private val callback: (CarCekOngkirResponse) -> Unit
) : (Resource<CarCekOngkirResponse>) -> Unit {

    override fun invoke(resource: Resource<CarCekOngkirResponse>) {
        // A new pair of callbacks is built for every resource, and checkStatusCode is passed
        // through unchanged.
        handleApiCallback(
            helper,
            activity,
            resource,
            checkStatusCode,
            OngkirOrderCarRemoteCallback(),
            OngkirOrderCarCallback(helper, callback, activity)
        )
    }
}
