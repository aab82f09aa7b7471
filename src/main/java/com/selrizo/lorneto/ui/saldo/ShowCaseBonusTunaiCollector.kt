package com.selrizo.lorneto.ui.saldo

import android.app.Activity
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.codertainment.materialintro.utils.materialIntro
import kotlinx.coroutines.flow.FlowCollector

// Shows the bonus-cash showcase only while the stored flag decrypts to empty text; the intro stores the flag.
class ShowCaseBonusTunaiCollector<T>(
    private val repository: DataStoreRepository,
    private val fragment: SaldoFragment,
    private val activity: Activity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val secretKey = repository.secretKeySpec ?: return
        if (repository.security.decryptAES(value.toString(), secretKey) == "") {
            fragment.materialIntro(show = true, func = ShowCaseBonusTunaiIntro(fragment, activity))
        }
    }
}
