/*
 * Reads the fresh flag once into ref; firstOrNull stops after one snapshot, and if none arrives it
 * returns null and leaves ref unchanged.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlinx.coroutines.flow.firstOrNull
import kotlin.jvm.internal.Ref

internal suspend fun fetchFreshStatus(context: Context, ref: Ref.BooleanRef) = FreshStatusFlow(DataStoreHelper.getDataStore(context.applicationContext).data, ref)
    .firstOrNull()
