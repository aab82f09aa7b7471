/*
 * Registers with Koin a single database built from the application context, chosen for whichever
 * user is stored at first use, and a new GlobalRepo on each request.
 */
package com.selrizo.eatline_core.di

import com.selrizo.eatline_core.datasources.EatDatabase
import com.selrizo.eatline_core.repos.GlobalRepo

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val globalModule = module {
    single { EatDatabase.getInstance(androidApplication()) }
    factory { GlobalRepo() }
}
