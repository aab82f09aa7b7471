/*
 * Singleton list callback that ignores the variant list it receives.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian

internal object NoOpListCallback : (List<ListEditVarian>) -> Unit {
    override fun invoke(list: List<ListEditVarian>) {
    }
}
