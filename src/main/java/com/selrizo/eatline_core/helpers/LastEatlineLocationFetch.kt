/*
 * Fills ds from the first preferences snapshot; if the flow ends without one, firstOrNull returns
 * null and ds stays unchanged.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun fetchLastEatlineLocation(context: Context, ds: Array<Double>) = LastEatlineLocationFlow(DataStoreHelper.getDataStore(context.applicationContext).data, ds)
    .firstOrNull()
