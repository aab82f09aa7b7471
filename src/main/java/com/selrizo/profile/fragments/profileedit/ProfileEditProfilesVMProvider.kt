/*
 * Creates a ProfilesVM on demand by resolving it through Koin for the held fragment. It uses the
 * stored qualifier, owner factory and parameters, and can be passed wherever a () -> ViewModel
 * factory is expected.
 */
package com.selrizo.profile.fragments.profileedit

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.selrizo.profile.analytics.viewmodels.ProfilesVM
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileEditProfilesVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)? ,private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel{

    /**
     * The return type is narrowed to ProfilesVM.
     */
    override fun invoke(): ProfilesVM {
        return fragment.getViewModel<ProfilesVM>(qualifier, owner, parameters)
    }
}
