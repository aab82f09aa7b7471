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
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) {
    /**
     * Fetches DataStoreViewModel through Koin from the given owner. A repeat call
     * with the same owner and qualifier returns the same instance.
     */
    operator fun invoke() = fragment.getViewModel<DataStoreViewModel>(qualifier, owner, parameters)
}
