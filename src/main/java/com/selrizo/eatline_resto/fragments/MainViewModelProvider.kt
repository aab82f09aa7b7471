package com.selrizo.eatline_resto.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) {
    /**
     * Obtains MainViewModel via Koin, scoped to the given owner. The same owner and
     * qualifier yield the same ViewModel.
     */
    operator fun invoke() = fragment.getViewModel<MainViewModel>(qualifier, owner, parameters)
}
