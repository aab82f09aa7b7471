/*
 * Serves as a deferred supplier of SendVM. Each invoke asks Koin's getViewModel for the fragment,
 * using the stored qualifier, owner supplier and parameters.
 */
package com.selrizo.profile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.content_creator.prepare.viewmodels.SendVM
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel Factory
 */
internal class ProfileSendVmFactory(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<SendVM>
{
    /**
     * The instance comes from the owner's ViewModelStore, so calls that share an owner share one
     * SendVM.
     */
    override fun invoke(): SendVM {
        return fragment.getViewModel<SendVM>(qualifier, owner, parameters)
    }
}
