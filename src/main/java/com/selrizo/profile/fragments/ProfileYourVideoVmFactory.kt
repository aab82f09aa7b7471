/*
 * Serves as a deferred supplier of YourVideoViewModel. Each invoke asks Koin's getViewModel for
 * the fragment, using the stored qualifier, owner supplier and parameters.
 */
package com.selrizo.profile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.profile.fragments.yourvideo.YourVideoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel Factory
 */
internal class ProfileYourVideoVmFactory(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<YourVideoViewModel> {
    /**
     * The instance comes from the owner's ViewModelStore, so calls that share an owner get the
     * same YourVideoViewModel.
     */
    override fun  invoke(): YourVideoViewModel {
        return fragment.getViewModel<YourVideoViewModel>(qualifier, owner, parameters)
    }
}
