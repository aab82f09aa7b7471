/*
 * Koin modules that register three view models and three repositories; each repository is built
 * fresh on every request around a CoroutineScope passed in by the caller.
 */
package com.selrizo.content_creator.di

import com.selrizo.content_creator.editor.FinalPreviewRepo
import com.selrizo.content_creator.editor.FinalPreviewVM
import com.selrizo.content_creator.editor.picksound.repos.SoundRepo
import com.selrizo.content_creator.editor.picksound.viewmodels.SoundViewModel
import com.selrizo.content_creator.prepare.repos.SendRepo
import com.selrizo.content_creator.prepare.viewmodels.SendVM
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val soundModule = module {
    // The Android Application comes from the Koin context, so startKoin must be given an
    // androidContext.
    viewModel { SoundViewModel(androidApplication()) }
    // The scope is a required injection parameter; resolving SoundRepo without parametersOf(scope)
    // throws.
    factory { (scope: CoroutineScope) -> SoundRepo(scope) }
}

val sendModule = module {
    viewModel { SendVM() }
    factory { (scope: CoroutineScope) -> SendRepo(scope) }
}

val editorModule = module {
    viewModel { FinalPreviewVM() }
    factory { (scope: CoroutineScope) -> FinalPreviewRepo(scope) }
}
