/*
 * Shows a list of payment methods in a RecyclerView and turns each method's flags, together with
 * adapter-wide amounts, into its badge, subtitle, shortfall text, buttons and selection radio. Two
 * lists are kept: entities drives what is drawn and is changed in place by clicks, while
 * entityCopies is only rebuilt by updateSelection and handed to Callback as the full selection
 * state. Selecting a row clears is_checked on the others, rebinds every row and reports a fresh
 * checked copy. total, poinLorneto and saldoSc are set through setPoinLorneto and setSaldoSC
 * without a rebind, so they must be set before data is inserted or the list is refreshed.
 * entityCopies should be filled through insertDataCopy with at least as many items as entities
 * before any selection, because updateSelection writes into it by index.
 */
package com.lorneto.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.lorneto.shop.R
import com.lorneto.shop.databinding.ComponentShopPaymentTypeBinding

/**
 * userActivationSc matters only for the SPEEDCASH row, where a value of 1 shows the balance and
 * allows top-up and selection. callback receives every selection, top-up and paylater tap.
 */
class ShopPaymentListAdapter(
    val context: Context,
    val userActivationSc: Int,
    val callback: Callback
) : RecyclerView.Adapter<ShopPaymentListAdapter.ViewHolder>() {
    /**
     * entities is the displayed list and is mutated in place: is_checked by selection and is_first
     * by setCollapsing. entityCopies is never bound to a view and is the list passed to callbacks.
     */
    private var entities = mutableListOf<CustomePaymentEntity>()
    private var entityCopies = mutableListOf<CustomePaymentEntity>()

    /**
     * total and the two balances below are kept as strings and converted to integers with toInt at
     * bind time; the "0" defaults mean no shortfall is shown until the setters run.
     */
    private var total = "0"

    private var poinLorneto = "0"

    private var saldoSc = "0"

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Replaces the displayed items and rebinds all rows; the clear is guarded by isNotNull before
     * the new items are appended.
     */
    fun insertData(list: List<CustomePaymentEntity>): Unit {
        if(list.isNotNull()) this.entities.clear()
        this.entities.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Fills the callback list the same way; the full rebind redraws rows even though entityCopies
     * is not displayed.
     */
    fun insertDataCopy(list: List<CustomePaymentEntity>): Unit {
        if(list.isNotNull()) this.entityCopies.clear()
        this.entityCopies.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Finds the row by indexOf (equals), flips is_first on it and rebinds only that position,
     * which makes bindItem run the chevron rotation and show or hide the tenor list.
     */
    fun setCollapsing(data: CustomePaymentEntity) {
        val getPosition = this.entities.indexOf(data)
        this.entities[getPosition].is_first = !data.is_first
        this.notifyItemChanged(getPosition)
    }

    /**
     * Each selection hook gets a copy of the chosen entity plus the list from updateSelection,
     * except the non-selectable path, which passes entityCopies unchanged; onClickPaylater gets
     * the bound position and the live entity.
     */
    interface Callback {
        fun onClickItemView(entity: CustomePaymentEntity, entityList: List<CustomePaymentEntity>)
        fun onClickPaylater(position: Int, item: CustomePaymentEntity)
        fun onClickTopUp(entity: CustomePaymentEntity, entityList: List<CustomePaymentEntity>)
    }

    /**
     * Clears is_checked on every displayed entity and rebinds all rows so every radio shows
     * unchecked; entityCopies is left as it was.
     */
    fun setViucashActive() {
        for (x in entities) {
            if(x.is_checked) x.is_checked = false
        }
        this@ShopPaymentListAdapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(entities[position], position, callback)
    }

    // Builds a new entity from the given one; desc, is_new and is_first take their defaults
    private fun copyWithChecked(data: CustomePaymentEntity, isChecked: Boolean): CustomePaymentEntity {
        // Because a new object is returned, callbacks receive a snapshot whose is_checked can
        // differ from the live entity in entities.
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

    /**
     * Rows are recycled, so bindItem resets most view states on every call, and sections further
     * down overwrite what earlier ones set, for example the is_open block resets mbArrowRight
     * alpha and clickability set by the SPEEDCASH block.
     */
    inner class ViewHolder(val binding: ComponentShopPaymentTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItem(data: CustomePaymentEntity, position: Int, callback: Callback) {
            // Glide is started with the adapter's context and cross-fades the method image into
            // ivTypePay.
            Glide.with(context)
                .load(data.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivTypePay)
            // Every row shows the same poinLorneto value, not a per-item amount.
            binding.tvPoinPay.text = "( ${Locales.moneyNoFraction(poinLorneto)} )"
            binding.tvNamePay.text = data.name
            // The description view is hidden when desc is empty, so no blank line is left in the
            // row.
            binding.tvDescPay.isVisible = data.desc.isNotEmpty()
            binding.tvDescPay.text = data.desc

            // is_open "0" takes precedence over is_new: an unopened method always gets the first
            // badge label and colour. An opened method with is_new equal to 1 gets the second
            // label, and any other row hides the badge.
            with(binding.mbBadge) {
                if (data.is_open == "0") {
                    visible()
                    text = "Soon"
                    backgroundTintList = AppCompatResources.getColorStateList(
                        this.context,
                        R.color.fox_tails
                    )
                } else {
                    if (data.is_new.toInt() == 1) {
                        visible()
                        text = "Baru"
                        backgroundTintList = AppCompatResources.getColorStateList(
                            this.context,
                            R.color.p_50
                        )

                    } else {
                        gone()
                    }
                }
            }

            // The title uses only the first plan's installment_amount, and a new tenor adapter and
            // layout manager are created on every bind to list all plans.
            if (data.plan_payment.isNotEmpty()) {
                binding.title.text = setCustomeTextHTML("Pesan sekarang, bayar nanti ${Locales.moneyNoFraction(data.plan_payment[0].installment_amount.toString())}")
                val paymentAdapter = ShopPaymentTenorListAdapter(context)
                binding.rvInqPaymentList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.rvInqPaymentList.adapter = paymentAdapter
                paymentAdapter.insertData(data.plan_payment)
                // is_first true means collapsed: the chevron turns to 180 degrees and the tenor
                // list and its divider are hidden when the 200 ms animation ends. false turns it
                // back to 0 and shows them.
                if(data.is_first) binding.image.animate()
                    .rotation(180f)
                    .setDuration(200)
                    .withEndAction(Runnable {
                        binding.rvInqPaymentList.gone()
                        binding.mdInqPaymentList.gone()
                    })
                else {
                    binding.image.animate()
                        .rotation(0f)
                        .setDuration(200)
                        .withEndAction(Runnable {
                            binding.rvInqPaymentList.visible()
                            binding.mdInqPaymentList.visible()
                        })
                }
                // Tapping the header toggles is_first through setCollapsing, and the rebind of
                // this row then plays the animation above.
                binding.lineTopTitle.setOnSafeClickListener {
                    setCollapsing(data)
                }
                binding.lineBottom.visible()
            } else binding.lineBottom.gone()

            // The label is reset to hidden first so a recycled row does not keep it. It is shown
            // only for methods that open neither in a browser nor as cash, have a package name and
            // whose app is not installed.
            binding.tvAppNotInstalled.gone()
            if(data.is_inbrowser == "0" && data.is_cash == "0"){
                if(data.package_app.isNotBlank()) {
                   if(!isAppInstalled(context, data.package_app)){
                       binding.tvAppNotInstalled.visible()
                   }else{
                       binding.tvAppNotInstalled.gone()
                   }
                }
            }

            // For an activated SPEEDCASH row, the top-up button and shortfall text appear when
            // total is greater than saldoSc, and the arrow appears when saldoSc covers total, so
            // exactly one of the two shows. For example, total 50000 and saldoSc 20000 show top-up
            // with a shortfall of 30000.
            if (data.value == PaymentType.SPEEDCASH.value) {
                if(userActivationSc == 1){
                    binding.tvSubtitlePay.apply {
                        visible()
                        text = Locales.moneyNoFraction(saldoSc)
                    }

                    binding.tvAppNotInstalled.gone()
                    binding.btnTopup.apply {
                        visibility = if (total.toInt().toInt(0) > saldoSc.toInt().toInt(0))
                            View.VISIBLE else View.GONE
                    }
                    binding.tvLessPayment.apply {
                        visibility = if (total.toInt().toInt(0) > saldoSc.toInt().toInt(0))
                            View.VISIBLE else View.GONE
                    }
                    binding.mbArrowRight.apply {
                        visibility = if (saldoSc.toInt().toInt(0) >= total.toInt().toInt(0)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    binding.tvLessPayment.text = HtmlCompat.fromHtml(
                        "Saldomu kurang: <b>${Locales.moneyNoFraction(
                            (total.toInt().toInt(0)
                                    - saldoSc.toInt()
                                .toInt(0)).toString()
                        )}</b>",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    // Top-up reports a checked copy and the list rebuilt by updateSelection, which
                    // also clears is_checked on the other displayed entities without rebinding.
                    binding.btnTopup.setOnClickListener {
                        callback.onClickTopUp(copyWithChecked(data, true),updateSelection(data, position))
                    }
                }else{
                    // A SPEEDCASH row without activation reuses the not-installed label for the
                    // not-active text and dims and disables the arrow.
                    binding.btnTopup.gone()
                    binding.tvLessPayment.gone()
                    binding.tvSubtitlePay.gone()
                    binding.tvAppNotInstalled.visible()
                    binding.tvAppNotInstalled.text = context.getString(R.string.text_speedcash_not_active)
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.isChecked = false
                    binding.mbArrowRight.alpha = 0.3f
                }

            } else {
                // Other methods hide the SPEEDCASH-only views and clear the subtitle so a recycled
                // SPEEDCASH row leaves no balance behind.
                binding.btnTopup.gone()
                binding.tvLessPayment.gone()
                binding.tvSubtitlePay.gone()
                binding.tvSubtitlePay.text = ""
                binding.mbArrowRight.visible()
            }

            // is_open "1" restores full opacity and clickability; any other value dims the image,
            // texts and arrow to 0.3 and disables clicks. The later branches may change this
            // again.
            if(data.is_open == "1") {
                binding.ivTypePay.alpha = 1f
                binding.tvNamePay.alpha = 1f
                binding.tvSubtitlePay.alpha = 1f
                binding.mbArrowRight.alpha = 1f
                binding.tvPoinPay.alpha = 1f
                itemView.isClickable = true
                binding.mbArrowRight.isClickable = true
            }else {
                binding.ivTypePay.alpha = 0.3f
                binding.tvNamePay.alpha = 0.3f
                binding.tvSubtitlePay.alpha = 0.3f
                binding.mbArrowRight.alpha = 0.3f
                binding.tvPoinPay.alpha = 0.3f
                itemView.isClickable = false
                binding.mbArrowRight.isClickable = false
            }
            // status_active 1 hides the paylater button and drops its listener so a recycled row
            // cannot fire it.
            if(data.status_active == 1){ // INI BUTTON PAYLATER
                binding.btnPaylater.gone()
                binding.btnPaylater.setOnClickListener(null)
            }else {
                // An inactive non-cash method shows the paylater button in place of the arrow. If
                // it needs an installed app that is missing, the button is dimmed to 0.3 and has
                // no listener; otherwise it calls onClickPaylater with this position.
                if (data.is_cash == "0") { // INI BUTTON PAYLATER
                    if(data.is_inbrowser == "0" && data.package_app.isNotBlank()) {
                        if(!isAppInstalled(context, data.package_app)){
                            binding.btnPaylater.alpha =  0.3f
                            binding.btnPaylater.isClickable = false
                            binding.btnPaylater.setOnClickListener(null)
                        }else{
                            binding.btnPaylater.alpha =  1f
                            binding.btnPaylater.isClickable = true
                            binding.btnPaylater.setOnSafeClickListener {
                                callback.onClickPaylater(position, data)
                            }
                        }
                    }else{
                        binding.btnPaylater.alpha =  1f
                        binding.btnPaylater.isClickable = true
                        binding.btnPaylater.setOnSafeClickListener {
                            callback.onClickPaylater(position, data)
                        }
                    }

                    binding.mbArrowRight.gone()
                    binding.btnPaylater.visible()
                } else {
                    // Inactive cash methods get no paylater button.
                    binding.btnPaylater.gone()
                    binding.btnPaylater.setOnClickListener(null)
                }
            }

            // Point-paid methods compare total against poinLorneto; for VIUCASH the point balance
            // is also shown in the subtitle.
            if(data.is_poin == "1"){
                if(data.value == PaymentType.VIUCASH.value){
                    binding.tvSubtitlePay.visible()
                    binding.tvSubtitlePay.text = Locales.number_format(poinLorneto.toDouble())
                }

                // Not enough points disables the row: the radio is forced off and both the radio
                // and the row only show a toast naming the method.
                if(total.toInt().toInt(0) > poinLorneto.toInt().toInt(0)) {
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.alpha = 0.3f
                    binding.tvLessPayment.apply {
                        visibility = if (total.toInt().toInt(0) >
                            poinLorneto.toInt().toInt(0)
                        )
                            View.VISIBLE else View.GONE
                    }
                    // Shortfall is total minus poinLorneto. For example, total 20000 and poinLorneto
                    // 5000 gives 15000.
                    binding.tvLessPayment.text = HtmlCompat.fromHtml(
                        "${data.name}mu kurang: <b>${Locales.moneyNoFraction(
                            (total.toInt().toInt(
                                0
                            ) - poinLorneto.toInt().toInt(0)).toString(), false
                        )}</b>",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    // The checked listener is detached before isChecked is set, so this
                    // programmatic change cannot fire a listener left on a recycled view.
                    binding.mbArrowRight.setOnCheckedChangeListener(null)
                    binding.mbArrowRight.isChecked = false
                    binding.mbArrowRight.setOnClickListener {
                        binding.mbArrowRight.isChecked = false
                        context.showToast( "${data.name} Anda belum mencukupi")
                    }
                    itemView.setOnClickListener {
                        binding.mbArrowRight.isChecked = false
                        context.showToast( "${data.name} Anda belum mencukupi")
                    }
                }else{
                    // Enough points: the radio is re-enabled and shows the entity's stored
                    // is_checked, set while no listener is attached.
                    this@ShopPaymentListAdapter.apply{
                        binding.mbArrowRight.alpha = 1f
                        itemView.isClickable = true
                        binding.mbArrowRight.isClickable = true
                        binding.mbArrowRight.setOnCheckedChangeListener(null)
                        binding.mbArrowRight.isChecked = data.is_checked
                        // Only a change to checked is handled. An active, open method marks
                        // itself, unchecks every other selectable entity, rebinds all rows and
                        // reports the selection; otherwise the radio is switched back off and a
                        // toast chosen by is_open is shown.
                        binding.mbArrowRight.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                if (data.status_active == 1 && data.is_open == "1") {
                                    data.is_checked = isChecked
                                    val selectedPosition = entities.filter { it.is_selectable }
                                    // deselect all other items
                                    for (item in selectedPosition) {
                                        if (item != data) {
                                            item.is_checked = false
                                        }
                                    }
                                    this@ShopPaymentListAdapter.notifyDataSetChanged()
                                    callback.onClickItemView(copyWithChecked(data, true),updateSelection(data, position))
                                }else{
                                    buttonView.isChecked = false
                                    if(data.is_open == "0"){
                                        context.showToast( "Metode pembayaran akan segera datang")
                                    }else{
                                        context.showToast( "Metode pembayaran belum aktif")
                                    }
                                }
                            }

                        }
                        // A row click is attached only while the row is unchecked, and a checked
                        // row has its click listener removed. The row click unchecks other entries
                        // by comparing value, not by is_selectable as the radio does.
                        if(!data.is_checked){
                            if (data.status_active == 1 && data.is_open == "1")  {
                                itemView.setOnClickListener {
                                    data.is_checked = true
                                    for (item in entities) {
                                        if (item.value != data.value) {
                                            item.is_checked = false
                                        }
                                    }
                                    this@ShopPaymentListAdapter.notifyDataSetChanged()
                                    callback.onClickItemView(copyWithChecked(data, true),updateSelection(data, position))
                                }
                            }else{
                                itemView.setOnClickListener {
                                    if(data.is_open == "0"){
                                        context.showToast( "Metode pembayaran akan segera datang")
                                    }else{
                                        context.showToast( "Metode pembayaran belum aktif")
                                    }
                                }
                            }

                        } else {
                            itemView.setOnClickListener(null)
                        }
                    }
                }

            } else {
                // The remaining rows are split by is_selectable; non-selectable rows still report
                // a tap, with an unchecked copy and the untouched entityCopies.
                if(data.is_selectable) {
                        // Non-cash methods can be chosen only when total is above zero; with a
                        // total of 0 the radio is dimmed and disabled.
                        if (data.is_cash != "1") {
                            if (total.toInt().toInt(0) > 0) {
                                this@ShopPaymentListAdapter.apply {
                                    binding.mbArrowRight.alpha = 1f
                                    itemView.isClickable = true
                                    binding.mbArrowRight.isClickable = true
                                    binding.mbArrowRight.setOnCheckedChangeListener(null)
                                    binding.mbArrowRight.isChecked = data.is_checked
                                    // Same radio handling as the points branch: it acts only on
                                    // becoming checked, and the selection is kept single among
                                    // selectable entities.
                                    binding.mbArrowRight.setOnCheckedChangeListener { buttonView, isChecked -> // NGATUR radibutton nya
                                        if (isChecked) {
                                            if (data.status_active == 1 && data.is_open == "1") {
                                                data.is_checked = isChecked
                                                val selectedPosition = entities.filter { it.is_selectable }
                                                // deselect all other items
                                                for (item in selectedPosition) {
                                                    if (item != data) {
                                                        item.is_checked = false
                                                    }
                                                }
                                                this@ShopPaymentListAdapter.notifyDataSetChanged()
                                                callback.onClickItemView(
                                                    copyWithChecked(data, true),
                                                    updateSelection(data, position)
                                                )
                                            } else {
                                                buttonView.isChecked = false
                                                if (data.is_open == "0") {
                                                    context.showToast( "Metode pembayaran akan segera datang")
                                                } else {
                                                    context.showToast( "Metode pembayaran belum aktif")
                                                }
                                            }
                                        }

                                    }
                                    if (!data.is_checked) {
                                        // SPEEDCASH is selectable by row tap only when activated,
                                        // open and total is no more than saldoSc. For example,
                                        // total 30000 and saldoSc 30000 passes because the
                                        // comparison is less-or-equal.
                                        if (data.value == PaymentType.SPEEDCASH.value) {
                                            if(userActivationSc == 1 && data.is_open == "1") {
                                                if (total.toInt().toInt(0) <= saldoSc.toInt().toInt(0)) {
                                                    itemView.setOnClickListener {
                                                        for (item in entities) {
                                                            if (item.value != data.value) {
                                                                item.is_checked = false
                                                            }
                                                        }
                                                        data.is_checked = true
                                                        this@ShopPaymentListAdapter.notifyDataSetChanged()
                                                        callback.onClickItemView(
                                                            copyWithChecked(data, true),
                                                            updateSelection(
                                                                data,
                                                                position
                                                            )
                                                        )
                                                    }
                                                } else {
                                                    // With too little balance the row tap only shows a
                                                    // toast, whose text is chosen by is_open.
                                                    itemView.setOnClickListener {
                                                        if (data.is_open == "0") {
                                                            context.showToast(
                                                                "Metode pembayaran akan segera datang"
                                                            )
                                                        } else {
                                                            context.showToast(
                                                                "Saldo ${data.name} Anda belum mencukupi"
                                                            )
                                                        }
                                                    }
                                                }
                                            }else{
                                                // Without activation or when not open, only the
                                                // radio is disabled here and no row listener is set.
                                                binding.mbArrowRight.isClickable = false
                                                binding.mbArrowRight.alpha = 0.3f
                                            }
                                        } else {
                                            // Other non-cash methods follow the usual rule: active
                                            // and open rows select on tap, others show a toast
                                            // chosen by is_open.
                                            if (data.status_active == 1 && data.is_open == "1") {
                                                itemView.setOnClickListener {
                                                    for (item in entities) {
                                                        if (item.value != data.value) {
                                                            item.is_checked = false
                                                        }
                                                    }
                                                    data.is_checked = true
                                                    this@ShopPaymentListAdapter.notifyDataSetChanged()
                                                    callback.onClickItemView(
                                                        copyWithChecked(data, true),
                                                        updateSelection(data, position)
                                                    )
                                                }
                                            } else {
                                                itemView.setOnClickListener {
                                                    if (data.is_open == "0") {
                                                        context.showToast(
                                                            "Metode pembayaran akan segera datang"
                                                        )
                                                    } else {
                                                        context.showToast( "Metode pembayaran belum aktif")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                // A total of zero or less leaves non-cash methods visible but not
                                // selectable.
                                binding.mbArrowRight.alpha = 0.3f
                                itemView.isClickable = false
                                binding.mbArrowRight.isClickable = false
                            }
                        } else {
                            // The CASH method shows the order total as its subtitle, and only when
                            // total is above zero.
                            if (data.value == PaymentType.CASH.value) {
                                if (total.toInt() > 0) binding.tvSubtitlePay.visible()
                                else binding.tvSubtitlePay.gone()
                                binding.tvSubtitlePay.text = Locales.moneyNoFraction(total)
                            }
                            // Cash methods are selectable regardless of total, with the same radio
                            // and row-tap rules as the other branches.
                            this@ShopPaymentListAdapter.apply{
                                binding.mbArrowRight.alpha = 1f
                                itemView.isClickable = true
                                binding.mbArrowRight.isClickable = true
                                binding.mbArrowRight.setOnCheckedChangeListener(null)
                                binding.mbArrowRight.isChecked = data.is_checked
                                binding.mbArrowRight.setOnCheckedChangeListener { buttonView, isChecked ->
                                    if (isChecked) {
                                        if (data.status_active == 1 && data.is_open == "1") {
                                            data.is_checked = true
                                            val selectedPosition = entities.filter { it.is_selectable }
                                            // deselect all other items
                                            for (item in selectedPosition) {
                                                if (item != data) {
                                                    item.is_checked = false
                                                }
                                            }
                                            notifyDataSetChanged()
                                            callback.onClickItemView(copyWithChecked(data, true),updateSelection(data, position))
                                        }else{
                                            buttonView.isChecked = false
                                            if(data.is_open == "0"){
                                                context.showToast( "Metode pembayaran akan segera datang")
                                            }else{
                                                context.showToast( "Metode pembayaran belum aktif")
                                            }
                                        }
                                    }

                                }
                                // The row tap is bound only while unchecked, so tapping an already
                                // chosen cash row does nothing new.
                                if(!data.is_checked){
                                    if (data.status_active == 1 && data.is_open == "1")  {
                                        itemView.setOnClickListener {
                                            for (item in entities) {
                                                if (item.value != data.value) {
                                                    item.is_checked = false
                                                }
                                            }
                                            data.is_checked = true
                                            notifyDataSetChanged()
                                            callback.onClickItemView(copyWithChecked(data, true),updateSelection(data, position))
                                        }
                                    }else{
                                        itemView.setOnClickListener {
                                            if(data.is_open == "0"){
                                                context.showToast( "Metode pembayaran akan segera datang")
                                            }else{
                                                context.showToast( "Metode pembayaran belum aktif")
                                            }
                                        }
                                    }

                                }
                            }
                        }
                }else{
                    // Non-selectable rows are dimmed and their radio forced off with the old
                    // listener removed first. Taps on the radio or the row still reach
                    // onClickItemView, marked unchecked.
                    binding.mbArrowRight.alpha = 0.3f
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.setOnCheckedChangeListener(null)
                    binding.mbArrowRight.isChecked = false
                    binding.mbArrowRight.setOnClickListener {
                        binding.mbArrowRight.isChecked = false
                        callback.onClickItemView(copyWithChecked(data, false),entityCopies)
                    }
                    itemView.setOnClickListener {
                        binding.mbArrowRight.isChecked = false
                        callback.onClickItemView(copyWithChecked(data, false),entityCopies)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds entityCopies to match a single selection. At the chosen position it stores a
     * checked copy of data, and at every other index it clears is_checked on the live entity and
     * stores that same object. For example, with three rows and position 1, copies become
     * [entities[0] unchecked, checked copy, entities[2] unchecked]. entityCopies must already have
     * an element at each index of entities, because it is written by index.
     */
    private fun updateSelection(data: CustomePaymentEntity, position: Int):List<CustomePaymentEntity>{
        val modifier = copyWithChecked(data, true)
        for ((key, _data) in this@ShopPaymentListAdapter.entities.withIndex()) {
            // data is normally entities[position], so the value check makes the chosen index take
            // the first branch even after the radio listener has already set is_checked.
            if ((key == position && _data.is_checked) || (key == position && _data.value == modifier.value)) {
                if(_data.value == modifier.value) {
                    this@ShopPaymentListAdapter.entityCopies[position] = modifier
                } else {
                    // A checked entry at the chosen position whose value differs from data is
                    // cleared rather than replaced.
                    _data.is_checked = false
                    this@ShopPaymentListAdapter.entityCopies[key] = _data
                }
            } else {
                _data.is_checked = false
                this@ShopPaymentListAdapter.entityCopies[key] = _data
            }
        }
        // The field itself is returned, not a new list, so a later selection changes the list a
        // callback received earlier.
        return this@ShopPaymentListAdapter.entityCopies
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated against the parent without attaching, because RecyclerView attaches
        // the view itself.
        return ViewHolder(
            ComponentShopPaymentTypeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Stores the point balance and the order total without rebinding; rows read them on their next
     * bind. total is shared with setSaldoSC, so the value from the later call is used.
     */
    fun setPoinLorneto(poin: String, total: String) {
        this.total = total
        this.poinLorneto = poin
    }

    /**
     * Sets the SpeedCash balance; also replaces total, as setPoinLorneto does.
     */
    fun setSaldoSC(poin: String, total: String) {
        // Like setPoinLorneto, this does not rebind rows, so already drawn SPEEDCASH rows keep
        // their old amounts until refreshed.
        this.total = total
        this.saldoSc = poin
    }
}
