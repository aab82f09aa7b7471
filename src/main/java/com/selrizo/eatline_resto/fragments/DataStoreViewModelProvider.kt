package com.selrizo.eatline_resto.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class DataStoreViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: (() -> ParametersHolder)?
) {
    /**
     * Fetches DataStoreViewModel through Koin from the owner given by function1. A repeat call
     * with the same owner and qualifier returns the same instance.
     */
    operator fun invoke() = fragment.getViewModel<DataStoreViewModel>(qualifier, function1, function2)
}
