package com.lorneto.history.adapter

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.history.databinding.ComponentWaitingOrderActiveBinding

import kotlin.jvm.internal.Ref

class OrderActiveAdapter {
    private inner class MotorbikeIconBinder2(private val binding: ComponentWaitingOrderActiveBinding, private val adapter: OrderActiveAdapter) : (Int) -> Unit {
        /**
         * Called through invoke; the position argument is not used. On Lorneto devices the icon is
         * 40sdp square on a tinted card; elsewhere it is 70sdp and the card colour is left as it
         * was.
         */
        fun applyMotorbikeStyle(position: Int) {
            val layoutParams = binding.ivOrderActive.layoutParams as ViewGroup.LayoutParams
            if (Device.isLorneto()) {
                layoutParams.height = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._40sdp)
                layoutParams.width = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._40sdp)
                binding.cvOrderActive.setCardBackgroundColor(ContextCompat.getColor(adapter.context, com.lorneto.history.R.color.heaven_gates))
            } else {
                layoutParams.height = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._70sdp)
                layoutParams.width = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._70sdp)
            }
            // The edited params are assigned back so the view takes the new size.
            binding.ivOrderActive.layoutParams = layoutParams
            binding.ivOrderActive.setImageResource(com.lorneto.history.R.drawable.ic_motorbike)
        }

        override fun invoke(p1: Int) {
            applyMotorbikeStyle(p1)
        }
    }

    /**
     * Same layout as the motorbike binder but with a car icon and a blue card tint on Lorneto
     * devices.
     */
    private inner class CarIconBinder(private val binding: ComponentWaitingOrderActiveBinding, private val adapter: OrderActiveAdapter) : (Int) -> Unit {
        fun applyCarStyle(position: Int) {
            val layoutParams = binding.ivOrderActive.layoutParams as ViewGroup.LayoutParams
            if (Device.isLorneto()) {
                layoutParams.height = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._40sdp)
                layoutParams.width = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._40sdp)
                binding.cvOrderActive.setCardBackgroundColor(ContextCompat.getColor(adapter.context, com.lorneto.history.R.color.transparent_blue))
            } else {
                layoutParams.height = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._70sdp)
                layoutParams.width = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._70sdp)
            }
            binding.ivOrderActive.layoutParams = layoutParams
            binding.ivOrderActive.setImageResource(com.lorneto.history.R.drawable.ic_home_car)
        }

        override fun invoke(p1: Int) {
            applyCarStyle(p1)
        }
    }

    private inner class ShopIconBinder2(private val binding: ComponentWaitingOrderActiveBinding, private val adapter: OrderActiveAdapter, private val orderItem: DataPesananItem) : (Int) -> Unit {
        /**
         * An is_shop() value of 0 gets the food icon and any other value gets the store icon. The
         * icon is 50sdp on Lorneto devices and 77sdp on a white card elsewhere.
         */
        fun applyShopStyle(position: Int) {
            val layoutParams = binding.ivOrderActive.layoutParams as ViewGroup.LayoutParams
            if (Device.isLorneto()) {
                layoutParams.height = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._50sdp)
                layoutParams.width = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._50sdp)
                binding.ivOrderActive.layoutParams = layoutParams
                if (orderItem.is_shop() == 0) {
                    binding.cvOrderActive.setCardBackgroundColor(ContextCompat.getColor(adapter.context, com.lorneto.history.R.color.champagne))
                    binding.ivOrderActive.setImageResource(com.lorneto.history.R.drawable.ic_food_order)
                } else {
                    binding.cvOrderActive.setCardBackgroundColor(ContextCompat.getColor(adapter.context, com.lorneto.history.R.color.purplish_pink_shade))
                    binding.ivOrderActive.setImageResource(com.lorneto.history.R.drawable.ic_store)
                }
            } else {
                layoutParams.height = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._77sdp)
                layoutParams.width = adapter.context.resources.getDimensionPixelSize(com.lorneto.history.R.dimen._77sdp)
                binding.ivOrderActive.layoutParams = layoutParams
                binding.cvOrderActive.setCardBackgroundColor(ContextCompat.getColor(adapter.context, com.lorneto.history.R.color.white))
                if (orderItem.is_shop() == 0) {
                    binding.ivOrderActive.setImageResource(com.lorneto.history.R.drawable.ic_home_food)
                } else {
                    binding.ivOrderActive.setImageResource(com.lorneto.history.R.drawable.ic_home_store)
                }
            }
        }

        override fun invoke(p1: Int) {
            applyShopStyle(p1)
        }
    }

    /**
     * Builds the merchant label into ref, so whatever ref already holds becomes the prefix.
     */
    private inner class MerchantNameUpdater(private val item: PesananAktifItem, private val binding: ComponentWaitingOrderActiveBinding, private val ref: Ref.ObjectRef<Any?>) : (Int) -> Unit {
        fun updateMerchantText(position: Int) {
            // Names before the second-to-last are followed by ", ", and the second-to-last has no
            // separator. The last merchant is not named; the "dan … toko lainnya" phrase is added
            // in its place. With a single entry, ref is replaced by that name. With no entries,
            // the loop does nothing and ref keeps its earlier value.
            for ((index, pesanan) in item.data_pesanan.withIndex()) {
                if (item.data_pesanan.size > 1) {
                    if (item.data_pesanan.lastIndex == index) {
                        ref.element = "${ref.element} dan ${item.data_pesanan.size - item.data_pesanan.lastIndex} toko lainnya"
                    } else if (index == item.data_pesanan.lastIndex - 1) {
                        ref.element = "${ref.element}${pesanan.nama_merchant}"
                    } else {
                        ref.element = "${ref.element}${pesanan.nama_merchant}, "
                    }
                } else {
                    ref.element = pesanan.nama_merchant
                }
            }
            binding.tvNameOrderActive.text = "Belanja di ${ref.element}"
        }

        override fun invoke(p1: Int) {
            updateMerchantText(p1)
        }
    }

}
