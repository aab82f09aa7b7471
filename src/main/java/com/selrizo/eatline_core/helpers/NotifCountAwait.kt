/*
 * Reads the stored notification count once into the caller's ref, then returns Unit, or null when
 * no preferences are emitted.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

suspend fun notifCountAwait (context: Context, ref: Ref.IntRef): Unit? {
    val ctx = context.applicationContext
    return NotifCountFlow(DataStoreHelper.getDataStore(ctx).data, ref).firstOrNull()
}
