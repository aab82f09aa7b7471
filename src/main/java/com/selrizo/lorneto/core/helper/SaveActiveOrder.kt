package com.selrizo.lorneto.core.helper

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxResponse
import com.selrizo.lorneto.core.utils.PrefKey
import kotlinx.coroutines.launch

suspend fun saveActiveOrder(
    helper: ApiHelper,
    response: OrderTrxResponse,
    callback: (DataOrderTrx) -> Unit
) {
    val preference = helper.preferenceVM
    // The write runs in the view model's scope and is awaited before the callback runs.
    val job = preference.viewModelScope.launch {
        preference.setOrderActiveSecureData(
            secureKey = PrefKey.COUNTER_ACTIVE_ORDER,
            value = response.data.jumlah_pesanan_aktif.toString()
        )
    }
    // Waits for the counter write to finish before the callback runs
    job.join()
    callback(response.data)
}
