package com.lorneto.ride.di

import org.koin.dsl.module

/**
 * Koin module of the ride screens. They take their view models (MainViewModel, SubscribeViewModel,
 * OrderSubscribeViewModel) and ApiHelper from the core modules, so it declares nothing of its own.
 */
val rideModule = module { }
