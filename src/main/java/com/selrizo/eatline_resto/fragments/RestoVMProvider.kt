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
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: (() -> ParametersHolder)?
) {
    /**
     * Resolves RestoVM through Koin against the owner from function1. Calls with the same owner
     * and qualifier share one instance.
     */
    operator fun invoke() =
        fragment.getViewModel<RestoVM>(qualifier, function1, function2)
}
