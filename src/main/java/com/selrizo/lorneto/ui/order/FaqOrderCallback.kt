/*
 * Adapter callback that forwards each FAQ item click to the fragment's
 * faqOrderAdapter.setCollapsing with the clicked entity; the clicked View is not read.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.data.local.entity.ListFaqEntity
import com.selrizo.lorneto.core.ui.adapter.FaqOrderAdapter

/** FAQ section callback — toggle expand/collapse of FAQ items. */
internal class FaqOrderCallback(
    private val fragment: OrderOngoingBaseFragment
) : FaqOrderAdapter.Callback {
    override fun onClickListener(view: View, menu: ListFaqEntity) {
        fragment.faqOrderAdapter.setCollapsing(menu)
    }
}
