/*
 * Stores the first preferences snapshot, mapped to a BasePrimaryRequest, in the ref, or null if
 * the store emits nothing.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import com.selrizo.eatline_core.models.BasePrimaryRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

suspend fun primaryCredentialAwait (context: Context, ref: Ref.ObjectRef<BasePrimaryRequest?>){
    val ctx = context.applicationContext
    ref.element = PrimaryCredentialFlow(DataStoreHelper.getDataStore(ctx).data).firstOrNull()
}
