/*
 * Serves as a deferred supplier of FriendVM. Each invoke asks Koin's getViewModel for the
 * fragment, using the stored qualifier, owner supplier and parameters.
 */
package com.selrizo.profile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.friend.viewmodels.FriendVM
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel Factory
 */
internal class ProfileFriendVmFactory(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<FriendVM> {
    /**
     * The ViewModel is resolved through the owner's ViewModelStore, so repeated calls with the
     * same owner get the same instance.
     */
    override fun  invoke(): FriendVM {
        return fragment.getViewModel<FriendVM>(qualifier, owner, parameters)
    }
}
