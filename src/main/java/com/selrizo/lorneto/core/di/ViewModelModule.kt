/*
 * Registers each screen's view model with Koin so that it can be created on demand, with its
 * constructor arguments taken from the Koin graph.
 */
package com.selrizo.lorneto.core.di

import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.HistoryViewModel
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainSlaveViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.ui.viewmodel.NotificationInViewModel
import com.selrizo.lorneto.core.ui.viewmodel.NotificationViewModel
import com.selrizo.lorneto.core.ui.viewmodel.OrderSubscribeViewModel
import com.selrizo.lorneto.core.ui.viewmodel.RestoViewModel
import com.selrizo.lorneto.core.ui.viewmodel.SaldoViewModel
import com.selrizo.lorneto.core.ui.viewmodel.SubscribeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved by the type of the parameter it fills when the view model is first
 * requested, so a missing binding in another loaded module fails at that point.
 */
val viewModelModule = module {
    // viewModel ties each instance to the requesting owner's ViewModelStore, so it survives
    // configuration changes and is built anew for another owner.
    viewModel { RestoViewModel(get(), get()) }
    viewModel { HistoryViewModel() }

    viewModel { FirebaseRemoteConfigViewModel(get()) }
    viewModel { DataStoreViewModel(get()) }
    viewModel { MainViewModel(get(), get()) }
    viewModel { MainSlaveViewModel(get(), get()) }
    viewModel { SubscribeViewModel(get()) }
    viewModel { LocalViewModel(get()) }
    viewModel { ContentViewModel(get()) }
    // These three take no constructor arguments, so nothing else must be bound for them to be
    // created.
    viewModel { NotificationInViewModel() }
    viewModel { NotificationViewModel() }
    viewModel { SaldoViewModel() }
    viewModel { OrderSubscribeViewModel(get()) }
}
