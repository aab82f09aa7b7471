package com.selrizo.lorneto.core.helper

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxResponse
import com.selrizo.lorneto.core.utils.PrefKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun saveActiveOrder(
    helper: ApiHelper,
    response: OrderTrxResponse,
    callback: (DataOrderTrx) -> Unit
) {
    val preference = helper.preferenceVM
    // The write runs in the view model's scope and is not awaited, so the callback may run before
    // it finishes.
    preference.viewModelScope.launch {
        preference.setOrderActiveSecureData(
            secureKey = PrefKey.COUNTER_ACTIVE_ORDER,
            value = response.data.jumlah_pesanan_aktif.toString()
        )
    }
    // Gives the counter write time to start before the callback runs
    delay(300)
    callback(response.data)
}
