/*
 * Registers the profile screens' four view models with Koin so fragments can obtain them. Each
 * constructor takes no arguments, so building one resolves no other dependency.
 */
package com.selrizo.profile.di

import com.selrizo.profile.fragments.accountphone.AccountPhoneViewModel
import com.selrizo.profile.fragments.likevideo.LikeVideoViewModel
import com.selrizo.profile.fragments.setting.SettingViewModel
import com.selrizo.profile.fragments.yourvideo.YourVideoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module() {
    viewModel {
        SettingViewModel()
    }
    viewModel {
        YourVideoViewModel()
    }
    viewModel {
        LikeVideoViewModel()
    }
    viewModel {
        AccountPhoneViewModel()
    }
}
