/*
 * Reads the time once into ref through firstOrNull, which stops after the first snapshot; if none
 * arrives, ref keeps its prior value.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlinx.coroutines.flow.firstOrNull
import kotlin.jvm.internal.Ref

internal suspend fun fetchLastEatlineTime(context: Context, ref: Ref.LongRef) = LastEatlineTimeFlow(DataStoreHelper.getDataStore(context.applicationContext).data, ref)
    .firstOrNull()
