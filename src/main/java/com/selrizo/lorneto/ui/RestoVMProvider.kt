/*
 * Wraps Koin's activity ViewModel lookup in a zero-argument function that always resolves RestoVM.
 * The lookup uses the qualifier, owner supplier and parameter supplier given at construction. Each
 * call does a fresh lookup against that owner's store.
 */
package com.selrizo.lorneto.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.selrizo.eatline_resto.viewmodels.RestoVM
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RestoVMProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
): () -> ViewModel {
    /**
     * The declared return type is ViewModel, so callers need a cast to use RestoVM members.
     */
    override fun invoke(): ViewModel =
        /**
         * [getViewModel] - ext function from koin, implemented in androidx module
         */
        activity.getViewModel<RestoVM>(qualifier, owner, parameters)
}
