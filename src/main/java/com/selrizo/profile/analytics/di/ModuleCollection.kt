/*
 * Registers the analytics Koin bindings: both view models through the viewModel DSL.
 */
package com.selrizo.profile.analytics.di

import com.selrizo.profile.analytics.repos.AnalyticsRepo
import com.selrizo.profile.analytics.repos.ProfilesRepo
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.analytics.viewmodels.ProfilesVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val analyticsModule = module {

    viewModel {
        AnalyticsVM()
    }

    viewModel {
        ProfilesVM()
    }

    // Factory scope makes each injection build a new repo instance rather than sharing one.
    factory {
        AnalyticsRepo()
    }

    factory {
        ProfilesRepo()
    }
}
