/*
 * Resolves a ShareViewModel through Koin on each invocation, forwarding the fragment, qualifier,
 * owner supplier and parameters to getViewModel.
 */
package com.selrizo.profile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ShareViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> com.selrizo.eatline.share.viewmodels.ShareViewModel {
    override fun invoke(): com.selrizo.eatline.share.viewmodels.ShareViewModel {
        // Which store keeps the instance depends on the owner function, so calls sharing an owner
        // receive the same ViewModel while it lives.
        return fragment.getViewModel<ShareViewModel>(qualifier, owner, parameters)
    }
}
