package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

// Stores the NFT JSON from the first DataStore snapshot into ref ("" when unset).
internal suspend fun loadNftJson(context: Context, ref: Ref.ObjectRef<String?>) =
    NftJsonFlow(DataStoreHelper.getDataStore(context.applicationContext).data, ref).firstOrNull()
