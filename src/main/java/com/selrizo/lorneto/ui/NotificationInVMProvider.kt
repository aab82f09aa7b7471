/*
 * Produces the NotificationInViewModel only when invoked, resolving it through Koin in the store
 * of the owner the owner producer returns, so that owner decides its lifetime.
 */
package com.selrizo.lorneto.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.selrizo.lorneto.core.ui.viewmodel.NotificationInViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NotificationInVMProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Calls with the same owner and qualifier get one shared instance, and null optional producers
     * pass through unchanged.
     */
    override fun invoke(): ViewModel = activity.getViewModel<NotificationInViewModel>(qualifier, ownerProducer, parametersProducer)
}
