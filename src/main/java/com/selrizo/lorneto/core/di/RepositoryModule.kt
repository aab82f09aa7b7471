/*
 * Declares the Koin module that wires the repository layer: the Room database and its DAO are
 * factories, while each repository is a singleton built on first request, with constructor
 * arguments resolved from the Koin graph at that moment. Network-backed repositories take
 * RetrofitInstance and NetworkHelper from the graph, and the local ones draw on the database
 * definitions here.
 */
package com.selrizo.lorneto.core.di

import android.content.Context
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.local.room.RoomDB
import com.selrizo.lorneto.core.data.local.room.RoomDao
import com.selrizo.lorneto.core.data.repository.ContentRepository
import com.selrizo.lorneto.core.data.repository.FirebaseRemoteConfigRepository
import com.selrizo.lorneto.core.data.repository.LocalRepository
import com.selrizo.lorneto.core.data.repository.MainRepository
import com.selrizo.lorneto.core.data.repository.MainSlaveRepository
import com.selrizo.lorneto.core.data.repository.SubscribeRepository
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.SecurityHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val repoModule = module {
    // With factory scope, every get<RoomDB>() runs buildDatabase again with the application
    // context, so Koin never holds one shared database instance.
    factory { RoomDB.buildDatabase(androidApplication()) }
    factory {
        // Resolving RoomDao therefore triggers a fresh RoomDB resolution and returns that
        // database's dao property.
        val roomDB: RoomDB = get<RoomDB>()
        roomDB.dao
    }
    single { FirebaseRemoteConfigRepository(context = get<Context>()) }
    single { DataStoreRepository(applicationContext = get<Context>(), securityHelper = get<SecurityHelper>()) }
    single { MainRepository(retrofitInstance = get<RetrofitInstance>(), networkHelper = get<NetworkHelper>(), storeDataHelper = get<StoreDataHelper>()) }
    single { MainSlaveRepository(retrofitInstance = get<RetrofitInstance>(), networkHelper = get<NetworkHelper>(), storeDataHelper = get<StoreDataHelper>()) }
    single { SubscribeRepository(retrofitInstance = get<RetrofitInstance>(), networkHelper = get<NetworkHelper>()) }
    // ContentRepository captures the RoomDB resolved when it is first created and keeps it for the
    // singleton's lifetime.
    single { ContentRepository(retrofitInstance = get<RetrofitInstance>(), networkHelper = get<NetworkHelper>(), appDatabase = get<RoomDB>()) }
    // Likewise, LocalRepository keeps the one RoomDao resolved at its creation.
    single { LocalRepository(roomDao = get<RoomDao>()) }

}
