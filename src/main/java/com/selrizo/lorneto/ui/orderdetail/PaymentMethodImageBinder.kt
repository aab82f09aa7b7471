/*
 * Shows one payment method in three places. The same image URL is loaded with a cross-fade into
 * both the retry-section icon and the main icon. The method's name is written into the retry label
 * and the payment-history label.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

// Menampilkan ikon dan nama metode pembayaran pada tampilan detail pesanan.
class PaymentMethodImageBinder(
    private val activity: Activity,
    private val fragment: OrderDetailFragment
) : (CustomePaymentEntity) -> Unit {
    override fun invoke(data: CustomePaymentEntity) {
        // Glide is tied to the activity, so these loads follow the activity's lifecycle rather
        // than the fragment's view.
        Glide.with(activity)
            .load(data.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.ivMethodePayRetry)

        Glide.with(activity)
            .load(data.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.ivMethodePay)

        fragment.binding.tvMethodePayRetry.text = data.name
        fragment.binding.tvMethodePaymentHistory.text = data.name
    }
}
