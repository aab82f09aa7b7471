/*
 * Shows a chosen payment method on the order detail screen: Glide loads its image with a
 * cross-fade into ivMethodePay, and its name is formatted into a string resource rendered as HTML
 * in tvPayDesc.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentBinder(
    private val activity: Activity,
    private val fragment: OrderDetailCarFragment

    ) : (CustomePaymentEntity)->Unit{

    override fun invoke(p1: CustomePaymentEntity) {
        bindPayment(p1)
    }

    fun bindPayment(data: CustomePaymentEntity){
        Glide.with(activity)
            .load(data.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.ivMethodePay)
        // The resource is formatted with two arguments, the method name and an empty second value.
        fragment.binding.tvPayDesc.text = setCustomeTextHTML(activity.resources.getString(R.string.app_text_payment_ride).format(data.name,""))

    }

}
