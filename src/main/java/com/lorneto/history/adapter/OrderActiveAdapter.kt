package com.lorneto.history.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.STATE_ORDER
import com.lorneto.history.databinding.ComponentOrderActiveBinding
import com.lorneto.history.databinding.ComponentWaitingOrderActiveBinding
import com.lorneto.history.ui.orderactive.DestinationLocalityBuilder
import com.lorneto.history.ui.orderactive.MerchantLabelBuilder
import com.lorneto.history.ui.orderactive.ReceiverLabelBuilder
import com.lorneto.history.ui.orderactive.ShopLabelBuilder

import kotlin.jvm.internal.Ref

/**
 * Active orders of one group. An order waiting for payment gets the payment row; the others show
 * their state, the driver with call and chat, and the unread chat count while the page is shown.
 */
class OrderActiveAdapter(
    val context: Activity,
    private val onPage: Boolean,
    private val apiHelper: ApiHelper,
    private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<PesananAktifItem> = mutableListOf()

    interface Callback {
        fun onClickCall(position: Int, entity: PesananAktifItem)
        fun onClickChat(view: View, entity: PesananAktifItem)
        fun onClickItemView(view: View, entity: PesananAktifItem)
        fun onClickOptionPayment(pos: Int, entity: PesananAktifItem)
        fun onClickRetryPayment(pos: Int, entity: PesananAktifItem)
        fun onClickWaitingPayment(position: Int, entity: PesananAktifItem, imageMerchant: String)
    }

    fun insertData(list: List<PesananAktifItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].data_pesanan.firstOrNull()?.state_order == STATE_ORDER().ON_WAITING_PAYMENT) WAITING else ACTIVE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == WAITING) WaitingHolder(ComponentWaitingOrderActiveBinding.inflate(inflater, parent, false))
        else ActiveHolder(ComponentOrderActiveBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val first = item.data_pesanan.firstOrNull() ?: DataPesananItem()
        if (holder is WaitingHolder) bindWaiting(holder.binding, item, first, position)
        else if (holder is ActiveHolder) bindActive(holder.binding, item, first, position)
    }

    private fun bindWaiting(binding: ComponentWaitingOrderActiveBinding, item: PesananAktifItem, first: DataPesananItem, position: Int) {
        val label = Ref.ObjectRef<String>().apply { element = "" }
        val merchant = Ref.ObjectRef<Any?>().apply { element = "" }
        OrderPaymentHelper.checkIsIdLayanan(
            item.id_jenis_layanan, MotorbikeIconBinder2(binding, this), CarIconBinder(binding, this),
            ShopIconBinder2(binding, this, first), {}, ShopIconBinder2(binding, this, first)
        )
        OrderPaymentHelper.checkIsIdLayanan(
            item.id_jenis_layanan, DestinationLabelBuilder(item, binding, label), DestinationLocalityLabelBuilder(item, binding, label),
            RestoNameLabelBuilder(item, binding, label), RecipientNameLabelBuilder(item, binding, label),
            MerchantNameUpdater(item, binding, merchant)
        )
        binding.tvStatusOrderActive.text = first.deskripsi_state_order
        binding.tvGrandTotalPay.text = Locales.moneyNoFraction(item.grand_total_tagihan)
        binding.tvDatetimePayExpired.text = item.expired_payment
        binding.btnRetryPay.setOnSafeClickListener { callback.onClickWaitingPayment(position, item, first.image_merchant) }
        binding.ibPaymentOption.setOnSafeClickListener { callback.onClickOptionPayment(position, item) }
        binding.root.setOnSafeClickListener { callback.onClickWaitingPayment(position, item, first.image_merchant) }
    }

    private fun bindActive(binding: ComponentOrderActiveBinding, item: PesananAktifItem, first: DataPesananItem, position: Int) {
        val label = Ref.ObjectRef<String>().apply { element = "" }
        val image = Ref.ObjectRef<String>().apply { element = "" }
        OrderPaymentHelper.checkIsIdLayanan(
            item.id_jenis_layanan, { binding.ivOrderActive.setImageResource(com.lorneto.history.R.drawable.ic_motorbike) },
            CarIconUpdater(binding, this), FoodStoreIconUpdater(binding, this, first), KurirIconUpdater(binding, this),
            ShopIconUpdater(binding, this)
        )
        OrderPaymentHelper.checkIsIdLayanan(
            item.id_jenis_layanan, com.lorneto.history.ui.orderactive.DestinationLabelBuilder(item.data_pesanan, label),
            DestinationLocalityBuilder(item.data_pesanan, label), MerchantLabelBuilder(item.data_pesanan, image, label),
            ReceiverLabelBuilder(item.data_pesanan, label), ShopLabelBuilder(item.data_pesanan, label)
        )
        binding.tvNameOrderActive.text = label.element
        binding.tvStatusOrderActive.text = first.deskripsi_state_order
        binding.tvTimeOrderActive.text = first.waktu_order
        binding.tvSubEstimationTime.text = first.waktu_penyelesaian_order
        if (first.waktu_penyelesaian_order.isNotEmpty()) binding.lineInfoEstimate.visible() else binding.lineInfoEstimate.gone()
        val driver = item.data_driver
        if (driver.nama_driver.isNotEmpty()) {
            binding.lineInfoDriver.visible()
            binding.tvDriverNameOrderActive.text = driver.nama_driver
            binding.tvDriverSpecOrderActive.text = "${driver.jenis_kendaraan_driver} \u2022 ${driver.nopol_kendaraan_driver}"
            Glide.with(context).load(driver.foto_driver).circleCrop().into(binding.ivDriverOrderActive)
            binding.ivDriverCallActive.setOnSafeClickListener { callback.onClickCall(position, item) }
            binding.ivDriverChatOrderActive.setOnSafeClickListener { callback.onClickChat(it, item) }
            if (onPage) handler.post { apiHelper.getCountChatting(context, apiHelper.dataUser.phone, driver.hp_driver, ChatCounterUpdater(binding)) }
            else binding.flCounterChat.gone()
        } else {
            binding.lineInfoDriver.gone()
        }
        if (first.state_order == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED) {
            binding.lineWaitingPayment.visible()
            binding.tvGrandTotalPay.text = Locales.moneyNoFraction(item.grand_total_tagihan)
            binding.tvDatetimePayExpired.text = item.expired_payment
            binding.mbBtnSendRetry.setOnSafeClickListener { callback.onClickRetryPayment(position, item) }
            binding.ibPaymentOption.setOnSafeClickListener { callback.onClickOptionPayment(position, item) }
        } else {
            binding.lineWaitingPayment.gone()
        }
        binding.root.setOnSafeClickListener { callback.onClickItemView(it, item) }
    }

    inner class WaitingHolder(val binding: ComponentWaitingOrderActiveBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ActiveHolder(val binding: ComponentOrderActiveBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ACTIVE = 0
        private const val WAITING = 1
        private val handler = android.os.Handler(android.os.Looper.getMainLooper())

        /** Drops the chat-count lookups still queued for the rows. */
        fun stopHandler() = handler.removeCallbacksAndMessages(null)
    }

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
                if (orderItem.is_shop == 0) {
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
                if (orderItem.is_shop == 0) {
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
