/*
 * Registers the friend feature with Koin: one FriendVM view model, and a new FriendRepo per
 * injection, built from the CoroutineScope the caller passes.
 */
package com.selrizo.friend.di

import com.selrizo.friend.repos.FriendRepo
import com.selrizo.friend.viewmodels.FriendVM
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val friendModule = module {
    viewModel { FriendVM() }
    factory { (coroutinesScope: CoroutineScope) ->
        FriendRepo(coroutinesScope)
    }
}
