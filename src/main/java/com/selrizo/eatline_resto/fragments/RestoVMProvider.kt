package com.selrizo.eatline_resto.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.eatline_resto.viewmodels.RestoVM
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RestoVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) {
    /**
     * Resolves RestoVM through Koin against the given owner. Calls with the same owner
     * and qualifier share one instance.
     */
    operator fun invoke() =
        fragment.getViewModel<RestoVM>(qualifier, owner, parameters)
}
