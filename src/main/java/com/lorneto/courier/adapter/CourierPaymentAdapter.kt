/*
 * Shows a list of payment methods in a RecyclerView and turns taps on its rows into Callback
 * calls. Each row has a logo, a name, a badge, an optional installment list and the mbArrowRight
 * toggle. The host supplies the rows through insertData, a parallel list through insertDataCopy,
 * and the amounts through setPoinLorneto and setSaldoSC. Those amounts are strings that are read
 * again on every bind, not when they are set. bindItem runs its checks in a fixed order (install
 * state, SpeedCash activation, open state, pay-later, then the point or selectable rules), and
 * each later block can overwrite the alpha, clickability and listeners set by an earlier one.
 * Selecting a row checks it in entities, unchecks other entries, redraws the list and reports a
 * checked copy together with the list that buildCopyList produces.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.isAppInstalled
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorneto.courier.R
import com.lorneto.courier.databinding.ComponentCourierPaymentTypeBinding

/**
 * context is used for Glide, colour and string resources and toasts; userActivationSc is compared
 * with 1 to decide whether SpeedCash rows count as activated.
 */
class CourierPaymentAdapter(
    val context: Context,
    val userActivationSc: Int,
    val callback: Callback
) :
    RecyclerView.Adapter<CourierPaymentAdapter.ViewHolder>() {

    /**
     * Receives taps from rows. onClickItemView and onClickTopUp get a copy of the entry together
     * with copyList as rebuilt for that tap (as it stands, for a tap on a dimmed row).
     */
    interface Callback {
        fun onClickItemView(item: CustomePaymentEntity, entities: List<CustomePaymentEntity>)
        fun onClickTopUp(item: CustomePaymentEntity, entities: List<CustomePaymentEntity>)
        /**
         * Unlike the other two methods, this one receives the adapter position captured at bind
         * time and the entity object itself, not a copy.
         */
        fun onClickPaylater(position: Int, item: CustomePaymentEntity)
    }

    /**
     * Point balance, set by setPoinLorneto. It is printed in brackets in every row and compared
     * with total on point rows.
     */
    private var poinLorneto = "0"
    /**
     * SpeedCash balance, set by setSaldoSC and compared with total on SpeedCash rows and in their
     * row-tap choice.
     */
    private var saldoSc = "0"
    /**
     * Order total. Both setters write it, so whichever setter is called last decides the value
     * that every comparison in bindItem uses.
     */
    private var total = "0"


    /**
     * Entries shown, one row each. Handlers and setCollapsing change is_checked and is_first on
     * these objects in place and then redraw.
     */
    private var entities: MutableList<CustomePaymentEntity> = mutableListOf()
    /**
     * List sent to the host with each selection. buildCopyList writes into it at every index of
     * entities, so it must hold at least as many items as entities.
     */
    private var copyList: MutableList<CustomePaymentEntity> = mutableListOf()
    /**
     * Clears entities when list.isNotNull() holds, appends the given entries, then redraws every
     * row.
     */
    fun insertData(list: List<CustomePaymentEntity>) {
        if (list.isNotNull()) entities.clear()

        entities.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Same steps for copyList. Keep it aligned index by index with entities: with 4 entities and 3
     * copies, buildCopyList's write at index 3 throws IndexOutOfBoundsException.
     */
    fun insertDataCopy(list: List<CustomePaymentEntity>) {
        if (list.isNotNull()) copyList.clear()

        copyList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * data must be an element of entities as found by indexOf. Flipping is_first and rebinding
     * only that row runs the chevron animation in bindItem, which collapses or expands the tenor
     * list.
     */
    fun setCollapsing(data: CustomePaymentEntity) {
        val index = entities.indexOf(data)
        entities[index].is_first = !data.is_first
        notifyItemChanged(index)
    }

    /**
     * Unchecks every entry, whatever its type, and redraws the whole list so that no toggle still
     * shows as checked.
     */
    fun setViucashActive() {
        for (index in entities) {
            index.is_checked = false
        }
        notifyDataSetChanged()
    }

    // Copy of the entry with the given checked state; desc, is_new and is_first keep their defaults
    fun copyEntity(data: CustomePaymentEntity, isChecked: Boolean): CustomePaymentEntity {
        return CustomePaymentEntity(
            name = data.name,
            app_name = data.app_name,
            image = data.image,
            is_active = data.is_active,
            is_open = data.is_open,
            value = data.value,
            is_inbrowser = data.is_inbrowser,
            is_cash = data.is_cash,
            is_poin = data.is_poin,
            package_app = data.package_app,
            deeplink_inapp = data.deeplink_inapp,
            is_selectable = data.is_selectable,
            is_checked = isChecked,
            plan_payment = data.plan_payment,
            status_active = data.status_active
        )
    }


    // Writes the selected entry into the copy list and unchecks every other entry
    fun buildCopyList(data: CustomePaymentEntity, position: Int): List<CustomePaymentEntity> {
        // Example: with three entities and position 1, index 1 gets the checked copy when its
        // value matches data.value. Indexes 0 and 2 get the entity objects themselves after they
        // are unchecked, so copyList then shares those objects with entities.
        val newItem = copyEntity(data, true)
        // Each entry other than the one at position is unchecked in entities itself, not only in
        // copyList, which is a side effect seen by the next bind.
        entities.forEachIndexed { index, item ->
            if (index == position) {
                // The outcome does not depend on item.is_checked, because both branches take the
                // same steps.
                if (item.is_checked) {
                    if (item.value == newItem.value) {
                        copyList[position] = newItem
                    } else {
                        item.is_checked = false
                        copyList[index] = item
                    }
                } else {
                    if (item.value == newItem.value) {
                        copyList[position] = newItem
                    } else {
                        item.is_checked = false
                        copyList[index] = item
                    }
                }
            } else {
                item.is_checked = false
                copyList[index] = item
            }
        }
        // Returns the copyList field itself, so the host receives the same list object that the
        // adapter keeps writing into.
        return copyList
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ComponentCourierPaymentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position passed here is the one at bind time, and every listener set in bindItem
        // captures that value.
        holder.bindItem(entities[position], position, callback)
    }

    override fun getItemCount() = entities.size

    /**
     * Declared inner so that bindItem and the handlers can read context, total, saldoSc,
     * poinLorneto and userActivationSc and call setCollapsing.
     */
    inner class ViewHolder(private val binding: ComponentCourierPaymentTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills one row from data. Every view property set in one branch must also be set in the
         * others, because recycled rows keep whatever an earlier bind left on them.
         */
        fun bindItem(data: CustomePaymentEntity, position: Int, callback: Callback) {
            // A recycled row drops the tap listener of the entry it showed before.
            itemView.setOnClickListener(null)
            // Glide loads data.image into the logo with a cross-fade.
            Glide.with(context)
                .load(data.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivTypePay)
            // Every row prints the point balance, whatever its payment type.
            binding.tvPoinPay.text = "( ${Locales.moneyNoFraction(poinLorneto)} )"
            binding.tvNamePay.text = data.name

            // An empty desc hides the description view altogether.
            binding.tvDescPay.isVisible = data.desc.isNotEmpty()
            binding.tvDescPay.text = data.desc

            binding.mbBadge.apply {
                context.let {
                    // Badge priority: is_open "0" shows "Soon" regardless of is_new. Otherwise an
                    // is_new of 1 shows "Baru", and any other row hides the badge.
                    if (data.is_open == "0") {
                        visible()
                        text = "Soon"
                        backgroundTintList =
                            AppCompatResources.getColorStateList(
                                context,
                                R.color.fox_tails
                            )
                    } else {
                        if (data.is_new.toInt() == 1) {
                            visible()
                            text = "Baru"
                            backgroundTintList =
                                AppCompatResources.getColorStateList(
                                    context,
                                    R.color.p_50
                                )
                        } else {
                            gone()
                        }
                    }
                }
            }

            // Only rows with installment plans get the expandable tenor list. The title quotes the
            // first plan's installment_amount, so the order of plan_payment decides the amount
            // shown.
            if (data.plan_payment.isNotEmpty()) {
                binding.title.text =
                    (setCustomeTextHTML("Pesan sekarang, bayar nanti " + Locales.moneyNoFraction(
                        data.plan_payment.first().installment_amount.toString()
                    )))
                // A new nested adapter and layout manager are set on every bind, so a recycled row
                // never keeps the plans of the entry it showed before.
                val adapter = CourierPaymentTenorListAdapter(context)
                binding.rvInqPaymentList.layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                binding.rvInqPaymentList.adapter = adapter
                adapter.insertData(data.plan_payment)
                // is_first true means collapsed: the chevron turns to 180 degrees and, once the
                // 200 ms animation ends, the list and mdInqPaymentList are hidden. false turns it
                // back to 0 and shows them.
                if (data.is_first) {
                    binding.image.animate().rotation(180f).apply {
                        duration = 200
                        withEndAction {
                            collapseTenorList(this@ViewHolder)
                        }
                    }
                } else {
                    binding.image.animate().rotation(0f).apply {
                        duration = 200
                        withEndAction {
                            expandTenorList(this@ViewHolder)
                        }
                    }
                }

                // A tap on the title goes through setCollapsing, whose notifyItemChanged rebinds
                // this row and so runs the animation above.
                binding.lineTopTitle.setOnSafeClickListener {
                    setCollapsing(data)
                }
                binding.lineBottom.visible()

            } else {
                binding.lineBottom.gone()
            }

            // The install check applies only to methods that are not in-browser, not cash and have
            // a package name. A missing app dims the row to 0.3 and makes it unclickable.
            if (data.is_inbrowser == "0" && data.is_cash == "0" && data.package_app.isNotBlank()) {
                if (!isAppInstalled(context, data.package_app)) {
                    binding.tvAppNotInstalled.visible()

                    binding.ivTypePay.alpha = 0.3f
                    binding.tvNamePay.alpha = 0.3f
                    binding.tvSubtitlePay.alpha = 0.3f
                    binding.mbArrowRight.alpha = 0.3f
                    binding.tvPoinPay.alpha = 0.3f

                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                } else {
                    binding.tvAppNotInstalled.gone()

                    binding.ivTypePay.alpha = 1f
                    binding.tvNamePay.alpha = 1f
                    binding.tvSubtitlePay.alpha = 1f
                    binding.mbArrowRight.alpha = 1f
                    binding.tvPoinPay.alpha = 1f

                    itemView.isClickable = true
                    binding.mbArrowRight.isClickable = true
                }
            } else {
                binding.tvAppNotInstalled.gone()
            }

            // SpeedCash rows show either the balance with a top-up path or, without activation,
            // the not-active message.
            if (data.value == PaymentType.SPEEDCASH.value) {
                if (userActivationSc == 1) {
                    binding.tvSubtitlePay.visible()
                    binding.tvSubtitlePay.text = Locales.moneyNoFraction(saldoSc)
                    binding.tvAppNotInstalled.gone()

                    // Example: total "150000" and saldoSc "100000" show the top-up button and a
                    // shortfall of 50000 and hide the arrow. With saldoSc "150000" the arrow shows
                    // and top-up stays hidden. The local saldoSc shadows the field until the end
                    // of this block.
                    val grandTotal = total.toInt().toInt(0)
                    val saldoSc = saldoSc.toInt().toInt(0)
                    binding.btnTopup.isVisible = grandTotal > saldoSc
                    binding.tvLessPayment.isVisible = grandTotal > saldoSc

                    binding.mbArrowRight.isVisible = saldoSc >= grandTotal

                    binding.tvLessPayment.text = HtmlCompat.fromHtml(
                        "Saldomu kurang: <b>${
                            Locales.moneyNoFraction(
                                (grandTotal - saldoSc).toString()
                            )
                        }</b>",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )

                    // The top-up tap goes to onTopUpClick with the position captured at bind time.
                    binding.btnTopup.setOnClickListener {
                        onTopUpClick(this@CourierPaymentAdapter, data, position, callback, it)
                    }
                } else {
                    // Without activation the row uses tvAppNotInstalled for the not-active text
                    // and is disabled with its toggle unchecked.
                    binding.btnTopup.gone()
                    binding.tvLessPayment.gone()
                    binding.tvSubtitlePay.gone()
                    binding.tvAppNotInstalled.visible()
                    binding.tvAppNotInstalled.text =
                        context.getString(R.string.text_speedcash_not_active)
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.isChecked = false
                    binding.mbArrowRight.alpha = 0.3f

                }
            } else {
                // Other methods clear the SpeedCash views. The arrow shown here can be hidden
                // again by the pay-later block.
                binding.btnTopup.gone()
                binding.tvLessPayment.gone()
                binding.tvSubtitlePay.gone()
                binding.tvSubtitlePay.text = ""
                binding.mbArrowRight.visible()
            }

            // This runs after the install and SpeedCash checks and keeps the row dimmed and
            // disabled when either of them applies. The point and selectable blocks below can dim
            // or disable the row again.
            val isUnavailable = (data.is_inbrowser == "0" && data.is_cash == "0" &&
                data.package_app.isNotBlank() && !isAppInstalled(context, data.package_app)) ||
                (data.value == PaymentType.SPEEDCASH.value && userActivationSc != 1)
            // An is_open other than "1" also dims the row, even when the app is present and
            // SpeedCash is active. The selectable cash branch below can also set the arrow alpha
            // and clickability back to enabled.
            if (data.is_open == "1" && !isUnavailable) {
                binding.ivTypePay.alpha = 1f
                binding.tvNamePay.alpha = 1f
                binding.tvSubtitlePay.alpha = 1f
                binding.mbArrowRight.alpha = 1f
                binding.tvPoinPay.alpha = 1f

                itemView.isClickable = true
                binding.mbArrowRight.isClickable = true
            } else {
                binding.ivTypePay.alpha = 0.3f
                binding.tvNamePay.alpha = 0.3f
                binding.tvSubtitlePay.alpha = 0.3f
                binding.mbArrowRight.alpha = 0.3f
                binding.tvPoinPay.alpha = 0.3f

                itemView.isClickable = false
                binding.mbArrowRight.isClickable = false
            }

            // status_active 1 hides pay-later. Otherwise cash rows hide it, and non-cash rows
            // replace the arrow with the pay-later button, which is dimmed and loses its listener
            // when the app is missing.
            if (data.status_active == 1) {
                binding.btnPaylater.gone()
                binding.btnPaylater.setOnClickListener(null)
            } else {
                if (data.is_cash == "0") {
                    if (data.is_inbrowser == "0" && data.package_app.isNotBlank()) {
                        if (!isAppInstalled(context, data.package_app)) {
                            binding.btnPaylater.alpha = 0.3f
                            binding.btnPaylater.isClickable = false
                            binding.btnPaylater.setOnClickListener(null)
                        } else {
                            binding.btnPaylater.alpha = 1f
                            binding.btnPaylater.isClickable = true
                            binding.btnPaylater.setOnSafeClickListener {
                                callback.onClickPaylater(position, data)
                            }
                        }
                    } else {
                        binding.btnPaylater.alpha = 1f
                        binding.btnPaylater.isClickable = true
                        binding.btnPaylater.setOnSafeClickListener {
                            callback.onClickPaylater(position, data)
                        }
                    }

                    // Every inactive non-cash row ends up with its arrow hidden. Later blocks
                    // change only its alpha and clickability, not its visibility.
                    binding.mbArrowRight.gone()
                    binding.btnPaylater.visible()
                } else {
                    binding.btnPaylater.gone()
                    binding.btnPaylater.setOnClickListener(null)
                }
            }

            // Point rows compare total with poinLorneto. Only the VIUCASH type also prints the
            // balance as a formatted number.
            if (data.is_poin == "1") {
                if (data.value == PaymentType.VIUCASH.value) {
                    binding.tvSubtitlePay.visible()
                    binding.tvSubtitlePay.text =
                        Locales.number_format(poinLorneto.toDouble())
                }

                // Example: total "20000" and poinLorneto "5000" give 20000 > 5000, so the row is
                // disabled and shows a shortfall of 15000. Equal amounts count as enough.
                val totalPrice = total.toInt().toInt(0)
                val viuCashSaldo = poinLorneto.toInt().toInt(0)
                if (totalPrice > viuCashSaldo) {
                    itemView.isClickable = false

                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.alpha = 0.3f
                    binding.tvLessPayment.isVisible = totalPrice > viuCashSaldo
                    binding.tvLessPayment.text = HtmlCompat.fromHtml(
                        "${data.name}mu kurang: <b>${Locales.moneyNoFraction((totalPrice - viuCashSaldo).toString(), false)}</b>",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    // In Android, setOnClickListener makes a view clickable again, so these taps
                    // still arrive despite the lines above. They only uncheck the toggle and show
                    // a toast.
                    binding.mbArrowRight.setOnClickListener {
                        onArrowClickPoinInsufficient(
                            this@ViewHolder,
                            this@CourierPaymentAdapter,
                            data,
                            it
                        )
                    }
                    itemView.setOnClickListener {
                        onItemClickPoinInsufficient(
                            this@ViewHolder,
                            this@CourierPaymentAdapter,
                            data,
                            it
                        )
                    }
                } else {
                    binding.mbArrowRight.alpha = 1f
                    itemView.isClickable = true
                    binding.mbArrowRight.isClickable = true
                    // The check listener is removed before isChecked is restored, so restoring the
                    // saved state does not fire onPoinSwitchChecked. It is added back right
                    // afterwards.
                    binding.mbArrowRight.setOnCheckedChangeListener(null)
                    binding.mbArrowRight.isChecked = data.is_checked
                    binding.mbArrowRight.setOnCheckedChangeListener { button, isChecked ->
                        onPoinSwitchChecked(data, this@CourierPaymentAdapter, position, callback, button, isChecked)
                    }
                    // A row that is already checked gets no row listener, because the listener
                    // cleared at the top of bindItem stays cleared. Only the toggle reacts.
                    if (!data.is_checked) {
                        if (data.status_active == 1 && data.is_open == "1") {
                            itemView.setOnClickListener {
                                selectItem(data, this@CourierPaymentAdapter, position, callback, it)
                            }
                        } else {
                            itemView.setOnClickListener {
                                showUnavailableToast(data, this@CourierPaymentAdapter, it)
                            }
                        }
                    }
                }
            } else {
                // Rows that are not point rows split first on is_selectable, then on is_cash.
                if (data.is_selectable) {
                    if (data.is_cash == "1") {
                        // Only the CASH type prints the total under its name, and only while the
                        // total is above zero.
                        if (data.value == PaymentType.CASH.value) {
                            if (total.toInt() > 0) {
                                binding.tvSubtitlePay.visible()
                            } else {
                                binding.tvSubtitlePay.gone()
                            }
                            binding.tvSubtitlePay.text=Locales.moneyNoFraction(total)
                        }
                        // These lines enable the toggle on every selectable cash row, including
                        // one that the open-state block above dimmed.
                        binding.mbArrowRight.alpha = 1f
                        itemView.isClickable = true
                        binding.mbArrowRight.isClickable = true
                        binding.mbArrowRight.setOnCheckedChangeListener(null)
                        binding.mbArrowRight.isChecked = data.is_checked
                        binding.mbArrowRight.setOnCheckedChangeListener { button, isChecked ->
                            onSwitchChecked(data, this@CourierPaymentAdapter, position, callback, button, isChecked)
                        }
                        if (!data.is_checked) {
                            if (data.status_active == 1 && data.is_open == "1") {
                                itemView.setOnClickListener {
                                    selectItemWithCallback(
                                        this@CourierPaymentAdapter,
                                        data,
                                        position,
                                        callback,
                                        it
                                    )
                                }
                            } else {
                                itemView.setOnClickListener {
                                    showPendingToast(data, this@CourierPaymentAdapter, it)
                                }
                            }
                        }
                    } else {
                        // Selectable non-cash rows are enabled only while total is above zero. A
                        // total of zero leaves them dimmed and unclickable.
                        if (total.toInt().toInt(0) > 0) {
                            binding.mbArrowRight.alpha = 1f
                            itemView.isClickable = true
                            binding.mbArrowRight.isClickable = true
                            binding.mbArrowRight.setOnCheckedChangeListener(null)
                            binding.mbArrowRight.isChecked = data.is_checked
                            binding.mbArrowRight.setOnCheckedChangeListener { button, isChecked ->
                                onSelectableSwitchChecked(data, this@CourierPaymentAdapter, position, callback, button, isChecked)
                            }
                            if (!data.is_checked) {
                                // An unchecked SpeedCash row needs activation and is_open "1"
                                // before a row tap can select it. For example, saldoSc 50000
                                // against total 60000 binds the shortfall toast instead.
                                if (data.value == PaymentType.SPEEDCASH.value) {
                                    if (userActivationSc == 1 && data.is_open == "1") {
                                        val grandTotal = total.toInt().toInt(0)
                                        val saldoSc = saldoSc.toInt().toInt(0)
                                        if (saldoSc >= grandTotal) {
                                            itemView.setOnClickListener {
                                                selectItemByBalance(
                                                    this@CourierPaymentAdapter,
                                                    data,
                                                    position,
                                                    callback,
                                                    it
                                                )
                                            }
                                        } else {
                                            itemView.setOnClickListener {
                                                showInsufficientToast(data, this@CourierPaymentAdapter, it)
                                            }
                                        }
                                    } else {
                                        // This dims and disables the toggle again, overriding the
                                        // enabling lines at the top of this branch.
                                        binding.mbArrowRight.isClickable = false
                                        binding.mbArrowRight.alpha = 0.3f
                                    }
                                } else {
                                    if (data.status_active == 1 && data.is_open == "1") {
                                        itemView.setOnClickListener {
                                            selectItemWithBalance(
                                                this@CourierPaymentAdapter,
                                                data,
                                                position,
                                                callback,
                                                it
                                            )
                                        }
                                    } else {
                                        itemView.setOnClickListener {
                                            showInactiveToast(data, this@CourierPaymentAdapter, it)
                                        }
                                    }
                                }
                            }
                        } else {
                            binding.mbArrowRight.alpha = 0.3f
                            itemView.isClickable = false
                            binding.mbArrowRight.isClickable = false
                        }
                    }
                } else {
                    // Non-selectable rows stay dimmed. The toggle shows data.is_checked with no
                    // check listener, and both click listeners below make their views clickable
                    // again, so taps reach the insufficient handlers.
                    binding.mbArrowRight.alpha = 0.3f
                    itemView.isClickable = false

                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.setOnCheckedChangeListener(null)
                    binding.mbArrowRight.isChecked = data.is_checked

                    binding.mbArrowRight.setOnClickListener {
                        onArrowClickInsufficient(
                            this@ViewHolder,
                            this@CourierPaymentAdapter,
                            data,
                            position,
                            callback,
                            it
                        )
                    }

                    itemView.setOnClickListener {
                        onItemClickInsufficient(
                            this@ViewHolder,
                            this@CourierPaymentAdapter,
                            data,
                            position,
                            callback,
                            it
                        )
                    }
                }
            }
        }

        /**
         * Unchecks the arrow, then reports an unchecked copy together with the copy list as it
         * stands, so the current selection is kept.
         */
        private fun onArrowClickInsufficient(
            holder: ViewHolder,
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            position: Int,
            callback: Callback,
            it: View
        ) {
            holder.binding.mbArrowRight.isChecked = false
            callback.onClickItemView(adapter.copyEntity(data, false), adapter.copyList)
        }

        private fun onItemClickInsufficient(
            holder: ViewHolder,
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            position: Int,
            callback: Callback,
            it: View
        ) {
            // Same steps as onArrowClickInsufficient, for a tap on the whole row. The check
            // listener was removed during bind, so unchecking the toggle here fires no handler.
            holder.binding.mbArrowRight.isChecked = false
            callback.onClickItemView(adapter.copyEntity(data, false), adapter.copyList)
        }

        private fun onArrowClickPoinInsufficient(
            holder: ViewHolder,
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            it: View
        ) {
            // Shows only a toast naming the entry. No callback runs and nothing in entities
            // changes.
            holder.binding.mbArrowRight.isChecked = false
            showToast(adapter.context, "${data.name} Anda belum mencukupi")
        }

        private fun onItemClickPoinInsufficient(
            holder: ViewHolder,
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            it: View
        ) {
            // Row-tap counterpart of onArrowClickPoinInsufficient, with the same steps.
            holder.binding.mbArrowRight.isChecked = false
            showToast(adapter.context, "${data.name} Anda belum mencukupi")
        }

        private fun onSwitchChecked(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            position: Int,
            callback: Callback,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // Only a change to checked is handled. Unchecking through the toggle leaves entities
            // alone and makes no callback.
            if (isChecked) {
                if (data.status_active == 1 && data.is_open == "1") {
                    data.is_checked = true
                    // Only selectable entries are unchecked here. buildCopyList, evaluated as the
                    // callback argument, then unchecks every other entry of entities as well.
                    adapter.entities
                        .asSequence()
                        .filter { it.is_selectable }
                        .forEach {
                            if (it != data) {
                                it.is_checked = false
                            }
                        }
                    // A full redraw is needed because the row that was checked before may be
                    // anywhere in the list.
                    adapter.notifyDataSetChanged()
                    callback.onClickItemView(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
                } else {
                    // Setting the toggle back to false calls this handler again with isChecked
                    // false, and the first check ignores that call.
                    button?.isChecked = false
                    if (data.is_open == "0") {
                        showToast(
                            adapter.context,
                            "Metode pembayaran akan segera datang"
                        )
                    } else {
                        showToast(
                            adapter.context,
                            "Metode pembayaran belum aktif"
                        )
                    }
                }
            }
        }

        private fun onSelectableSwitchChecked(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            position: Int,
            callback: Callback,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // Same steps as onSwitchChecked, bound to selectable non-cash rows that are enabled.
            if (isChecked) {
                if (data.status_active == 1 && data.is_open == "1") {
                    data.is_checked = true
                    adapter.entities
                        .asSequence()
                        .filter { it.is_selectable }
                        .forEach {
                            if (it != data) {
                                it.is_checked = false
                            }
                        }
                    adapter.notifyDataSetChanged()
                    callback.onClickItemView(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
                } else {
                    button?.isChecked = false
                    if (data.is_open == "0") {
                        showToast(
                            adapter.context,
                            "Metode pembayaran akan segera datang"
                        )
                    } else {
                        showToast(
                            adapter.context,
                            "Metode pembayaran belum aktif"
                        )
                    }
                }
            }
        }

        private fun onPoinSwitchChecked(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            position: Int,
            callback: Callback,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // Same steps as onSwitchChecked, for point rows. isChecked is true inside this branch,
            // so data.is_checked becomes true.
            if (isChecked) {
                if (data.status_active == 1 && data.is_open == "1") {
                    data.is_checked = isChecked
                    adapter.entities
                        .asSequence()
                        .filter { it.is_selectable }
                        .forEach {
                            if (it != data) {
                                it.is_checked = false
                            }
                        }
                    adapter.notifyDataSetChanged()
                    callback.onClickItemView(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
                } else {
                    button?.isChecked = false
                    if (data.is_open == "0") {
                        showToast(
                            adapter.context,
                            "Metode pembayaran akan segera datang"
                        )
                    } else {
                        showToast(
                            adapter.context,
                            "Metode pembayaran belum aktif"
                        )
                    }
                }
            }
        }

        private fun showPendingToast(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            it: View
        ) {
            // Bound to unchecked selectable cash rows that are inactive or not open. An is_open of
            // "0" gives one message, and every other case gives the second.
            if (data.is_open == "0") {
                showToast(
                    adapter.context,
                    "Metode pembayaran akan segera datang"
                )
            } else {
                showToast(
                    adapter.context,
                    "Metode pembayaran belum aktif"
                )
            }

        }

        private fun showInactiveToast(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            it: View
        ) {
            // Chooses its message the same way as showPendingToast, for selectable non-cash rows
            // other than SpeedCash.
            if (data.is_open == "0") {
                showToast(
                    adapter.context,
                    "Metode pembayaran akan segera datang"
                )
            } else {
                showToast(
                    adapter.context,
                    "Metode pembayaran belum aktif"
                )
            }
        }

        private fun showInsufficientToast(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            it: View
        ) {
            // It is bound only when is_open is "1", so from that bind the balance message is the
            // one reached.
            if (data.is_open == "0") {
                showToast(adapter.context, "Metode pembayaran akan segera datang")
            } else {
                showToast(adapter.context, "Saldo ${data.name} Anda belum mencukupi")
            }
        }

        private fun showUnavailableToast(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            it: View
        ) {
            // Bound to unchecked point rows that have enough balance but are inactive or not open.
            if (data.is_open == "0") {
                showToast(adapter.context, "Metode pembayaran akan segera datang")
            } else {
                showToast(adapter.context, "Metode pembayaran belum aktif")
            }
        }

        private fun onTopUpClick(
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            position: Int,
            callback: Callback,
            it: View
        ) {
            // Unlike the select handlers, this leaves data.is_checked as it is and requests no
            // redraw. The checked state reaches the host only through the copy and copyList.
            callback.onClickTopUp(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
        }

        private fun selectItemWithBalance(
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            position: Int,
            callback: Callback,
            it: View
        ) {

            // Unchecking matches on value, not identity, so entries that share data's value keep
            // their flag. Unlike the switch handlers, this also reaches non-selectable entries.
            adapter.entities.forEach {
                if (it.value != data.value) {
                    it.is_checked = false
                }
            }
            data.is_checked = true
            adapter.notifyDataSetChanged()
            callback.onClickItemView(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
        }

        private fun selectItemWithCallback(
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            position: Int,
            callback: Callback,
            it: View
        ) {
            // Same steps as selectItemWithBalance, bound to selectable cash rows that are active
            // and open.
            adapter.entities.forEach {
                if (it.value != data.value) {
                    it.is_checked = false
                }
            }
            data.is_checked = true
            adapter.notifyDataSetChanged()
            callback.onClickItemView(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
        }

        private fun selectItemByBalance(
            adapter: CourierPaymentAdapter,
            data: CustomePaymentEntity,
            position: Int,
            callback: Callback,
            it: View
        ) {

            // Same steps again, bound to open, activated SpeedCash rows whose balance covers
            // total.
            adapter.entities.forEach {
                if (it.value != data.value) {
                    it.is_checked = false
                }
            }
            data.is_checked = true
            adapter.notifyDataSetChanged()
            callback.onClickItemView(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
        }

        private fun selectItem(
            data: CustomePaymentEntity,
            adapter: CourierPaymentAdapter,
            position: Int,
            callback: Callback,
            it: View
        ) {
            // Checking data before the loop gives the same result as in the other select helpers,
            // because data's own value never passes the value test.
            data.is_checked = true
            adapter.entities.forEach {
                if (it.value != data.value) {
                    it.is_checked = false
                }
            }
            adapter.notifyDataSetChanged()
            callback.onClickItemView(adapter.copyEntity(data, true), adapter.buildCopyList(data, position))
        }

        private fun expandTenorList(holder: ViewHolder) {
            // Run from the chevron animation's end action when is_first is false.
            holder.binding.rvInqPaymentList.visible()
            holder.binding.mdInqPaymentList.visible()
        }

        private fun collapseTenorList(holder: ViewHolder) {
            // Run from the chevron animation's end action when is_first is true.
            holder.binding.rvInqPaymentList.gone()
            holder.binding.mdInqPaymentList.gone()
        }
    }

    fun setPoinLorneto(poin: String, total: String) {
        // Neither setter notifies the list, so rows pick up new amounts on their next bind.
        // Example: setPoinLorneto("500", "20000") followed by setSaldoSC("30000", "25000") leaves
        // total at "25000".
        this.total = total
        this.poinLorneto = poin
    }

    fun setSaldoSC(poin: String, total: String) {
        this.total = total
        // The argument named poin is stored as the SpeedCash balance saldoSc.
        this.saldoSc = poin
    }
}
