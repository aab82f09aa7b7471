/*
 * Koin module: RestoVM as a view model, and a new RestoRepo for each injection.
 */
package com.selrizo.eatline_resto.di

import com.selrizo.eatline_resto.repos.RestoRepo
import com.selrizo.eatline_resto.viewmodels.RestoVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val restoModule = module {
    viewModel { RestoVM() }
    factory { RestoRepo() }
}
