/*
 * Builds an IsBoardingCreatePostCollector around the view model's repository, helper and
 * isBoardingCreatePost, then collects the flow returned for IS_BOARDING_CREATE_POST, with
 * installationId passed alongside the key.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

/**
 * Reads the stored flag and lets the collector decrypt it into [isBoardingCreatePost].
 */
internal class IsBoardingCreatePostLoader(
    private val viewModel: DataStoreViewModel,
    private val IS_BOARDING_CREATE_POST: Preferences.Key<String>,
    private val installationId: String,
    private val helper: ApiHelper,
    private val isBoardingCreatePost: Ref.ObjectRef<String>
) {
    suspend fun load() {
        val repository = viewModel.dataStoreRepository
        // collect suspends until the flow completes; each emission replaces isBoardingCreatePost.
        repository.getValueFlow(repository.dataStore, IS_BOARDING_CREATE_POST, installationId).collect(IsBoardingCreatePostCollector(repository, helper, isBoardingCreatePost))
    }
}
