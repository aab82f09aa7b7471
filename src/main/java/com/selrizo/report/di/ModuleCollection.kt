/*
 * Koin module supplying ReportVM as a view model and, being a factory, a new ReportRepo on each
 * request.
 */
package com.selrizo.report.di

import com.selrizo.report.repos.ReportRepo
import com.selrizo.report.viewmodels.ReportVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val reportModule = module {
    viewModel {
        ReportVM()
    }

    factory {
        ReportRepo()
    }
}
