/*
 * Callable that produces a SaldoViewModel through Koin's getViewModel on the given fragment,
 * passing the qualifier, an owner built from ownerProducer, and the parameters.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrizo.lorneto.core.ui.viewmodel.SaldoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SaldoFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> SaldoViewModel) {
    /**
     * Each call asks Koin again, and ownerProducer runs inside the owner lambda instead of at
     * construction.
     */
    override fun invoke(): SaldoViewModel {
        return fragment.getViewModel(qualifier, { ViewModelOwner.from(ownerProducer()) }, parameters)
    }
}
