/*
 * Resolves a DataStoreViewModel from the Koin container reached through the given
 * ComponentCallbacks each time it is invoked, passing along the optional qualifier and parameter
 * factory.
 */
package com.bm.aci.chat.ui

import android.content.ComponentCallbacks
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DataStoreViewModelProvider(
    val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DataStoreViewModel {

    /**
     * Nothing is cached here; the Koin definition decides whether repeated calls return the same
     * instance.
     */
    override fun invoke(): DataStoreViewModel {
        val scope = (callbacks).getKoin()
        return scope.get<DataStoreViewModel>(com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel::class, qualifier, parameters)
    }

}
