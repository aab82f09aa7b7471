package com.selrizo.eatline.share.di

import com.selrizo.eatline.share.repos.ShareRepo
import com.selrizo.eatline.share.viewmodels.ShareViewModel

import kotlinx.coroutines.CoroutineScope

import org.koin.dsl.module

// Koin Module
val shareModule = module {
    // Injection for ViewModel
    single { ShareViewModel() }
    // Injection for Repo
    factory { (scope: CoroutineScope) -> ShareRepo(scope) }
}
