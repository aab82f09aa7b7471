/*
 * Resolves an AnalyticsVM through Koin each time it is invoked, passing the fragment, qualifier,
 * owner supplier and parameters.
 */
package com.selrizo.profile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AnalyticsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> com.selrizo.profile.analytics.viewmodels.AnalyticsVM {
    override fun invoke(): com.selrizo.profile.analytics.viewmodels.AnalyticsVM {
        // The store named by the owner function holds the instance, so repeated calls with the
        // same owner return the existing ViewModel rather than a new one.
        return fragment.getViewModel<AnalyticsVM>(qualifier, owner, parameters)
    }
}
