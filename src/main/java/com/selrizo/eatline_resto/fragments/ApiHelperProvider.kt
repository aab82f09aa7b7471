/*
 * Fetches an ApiHelper from the Koin container reachable through the given component callbacks on
 * every call, passing the optional qualifier and the lazy parameter supplier.
 */
package com.selrizo.eatline_resto.fragments

import android.content.ComponentCallbacks
import com.selrizo.lorneto.core.helper.ApiHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) {
    operator fun invoke() =
        callbacks.getKoin().get<ApiHelper>(
            qualifier,
            function
        )
}
