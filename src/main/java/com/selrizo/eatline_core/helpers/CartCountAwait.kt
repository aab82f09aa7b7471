/*
 * Reads the cart count once from the preference store into count, returning Unit, or null if
 * nothing was emitted.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun Context.getCartCountAwait(count: Ref.IntRef): Unit? {
    return CartCountFlow(
        DataStoreHelper.getDataStore(this.applicationContext).data,
        count
    ).firstOrNull()
}
