package com.selrizo.lorneto.core.di

import com.selrizo.lorneto.core.data.domain.network.OkHttpClients
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.SecurityHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * App-wide helpers, one instance each. The view models they take are resolved here through their
 * viewModel definitions, so each helper holds its own instances for the life of the app.
 */
val appModule = module {
    single { SecurityHelper() }
    single { NetworkHelper(androidContext()) }
    single { PermissionHelper(androidContext()) }
    single { OkHttpClients() }
    single { RetrofitInstance(get(), get()) }
    single { StoreDataHelper(androidContext(), CoroutineScope(SupervisorJob() + Dispatchers.Main), get(), get()) }
    single {
        ApiHelper(
            androidContext(), CoroutineScope(SupervisorJob() + Dispatchers.Main),
            get(), get(), get(), get(), get()
        )
    }
}
