/*
 * Resolves an ApiHelper from the Koin container reached through the given ComponentCallbacks,
 * passing along the optional qualifier and parameters. Being a () -> ApiHelper, it can be used
 * wherever such a function is expected.
 */
package com.bm.aci.chat.ui

import android.content.ComponentCallbacks
import com.selrizo.lorneto.core.helper.ApiHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiHelperProvider(
    val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ApiHelper {

    /**
     * Every call does a fresh lookup, so whether the same instance comes back depends on how
     * ApiHelper is defined in Koin.
     */
    override fun invoke(): ApiHelper {
        val scope = (callbacks).getKoin()
        return scope.get<ApiHelper>(com.selrizo.lorneto.core.helper.ApiHelper::class, qualifier, parameters)
    }

}
