/*
 * Saves a claim's bonus value under PrefKey.BONUS_POIN, but only when id_promo is positive.
 */
package com.selrizo.lorneto.ui.voucher

import androidx.lifecycle.viewModelScope

import com.selrizo.lorneto.core.data.response.lorneto.ClaimCode
import com.selrizo.lorneto.core.utils.PrefKey

import kotlinx.coroutines.launch

internal fun ParseListBonus(fragment: ClaimCodeFragment, claimCode: ClaimCode) {
    if (claimCode.id_promo > 0) {
        val model = fragment.preferenceVM
        val key = PrefKey.BONUS_POIN
        val value = claimCode.bonus_value

        // Launched in the view model's scope, so the caller returns before the write completes.
        model.viewModelScope.launch {
            setSecureDataValue(model, key, value)
        }
    }
}
