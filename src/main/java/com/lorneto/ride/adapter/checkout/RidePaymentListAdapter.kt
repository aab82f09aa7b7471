/*
 * Shows the checkout's payment methods as rows and lets the rider pick one. insertData fills the
 * displayed list, and insertDataCopy fills the list handed back on selection. setPoinLorneto and
 * setSaldoSC store balances without redrawing, so they need to run before a bind or be followed by
 * an insert. bindItem sets each row's badge, instalment sub-list, app-installed state, balance and
 * top-up, and pay-later button, and last its checkbox and row click handlers, chosen by payment
 * kind. A selection unchecks the other entries in payments, redraws, builds the callback list
 * through updateCheckedPayments and reports it to Callback.
 */
package com.lorneto.ride.adapter.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.isAppInstalled
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentRidePaymentTypeBinding

/**
 * userActivationSc controls the SPEEDCASH row: only 1 shows its balance and top-up, and any other
 * value shows the not-active notice and disables it. callback receives every selection, top-up and
 * pay-later tap.
 */
class RidePaymentListAdapter(val context: Context,val userActivationSc: Int, val callback: Callback) :
    RecyclerView.Adapter<RidePaymentListAdapter.ViewHolder>() {

    /**
     * Rows shown, in order; a row's position is its index here. Entries are changed in place by
     * selection (is_checked) and by collapsing (is_first).
     */
    var payments: MutableList<CustomePaymentEntity> = mutableListOf()
    /**
     * List passed to the callbacks. updateCheckedPayments writes into it by the index of payments,
     * so it must hold at least as many entries as payments before any selection, or the write
     * throws IndexOutOfBoundsException.
     */
    var paymentsCopy: MutableList<CustomePaymentEntity> = mutableListOf()

    /**
     * The lists passed out are paymentsCopy itself, the same list object each time, so later
     * selections change what a receiver already holds.
     */
    interface Callback {
        // Sent on a selection; data is a fresh copy with is_checked true, except from rows that
        // are neither point nor selectable, which send it false.
        fun onClickItemView(view: View, data: CustomePaymentEntity, paymentsList: List<CustomePaymentEntity>)
        // Sent from the pay-later button with the row index and the original entity, not a copy.
        fun onClickPaylater(position: Int, item: CustomePaymentEntity)
        // Sent from the SPEEDCASH top-up button; the second argument is a checked copy of the
        // row's entity.
        fun onClickTopUp(view: View, position: CustomePaymentEntity, paymentsList: List<CustomePaymentEntity>)
    }

    /**
     * Balances are kept as strings and parsed on every bind; totalBalance is compared against
     * poinBalance for point methods and against saldoBalance for SPEEDCASH.
     */
    var poinBalance: String = "0"
    var saldoBalance: String = "0"
    var totalBalance: String = "0"

    /**
     * Builds a new entity from data with the given check state. Only the fields listed are carried
     * over; the rest, such as desc, is_new and is_first, take the constructor's defaults.
     */
    private fun copyPayment(data: CustomePaymentEntity, isChecked: Boolean): CustomePaymentEntity =
        CustomePaymentEntity(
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

    // Writes the payments into the copy list by index, with only the chosen one left checked
    private fun updateCheckedPayments(data: CustomePaymentEntity, position: Int): MutableList<CustomePaymentEntity> {
        // Worked case: payments [A, B, C], position 1, data B. A and C are set unchecked and
        // stored at indices 0 and 2; index 1 gets the fresh checked copy of B. If the entry at
        // position has a different value from data, it is unchecked instead, and the result has
        // nothing checked.
        val paymentItem = copyPayment(data, true)
        // Entries other than the chosen one are the same objects as in payments, so unchecking
        // them here also changes the displayed rows, with no notify.
        payments.forEachIndexed { index, payment ->
            if (index == position && payment.is_checked) {
                // At the position, only a value match decides: both branches with a match store
                // the checked copy, and a mismatch stores the unchecked original.
                if (payment.value == paymentItem.value) {
                    paymentsCopy[position] = paymentItem
                } else {
                    payment.is_checked = false
                    paymentsCopy[index] = payment
                }
            } else if (index == position && payment.value == paymentItem.value) {
                paymentsCopy[position] = paymentItem
            } else {
                payment.is_checked = false
                paymentsCopy[index] = payment
            }
        }
        // Returns the shared list, not a new one.
        return paymentsCopy
    }

    /**
     * Replaces the displayed entries and redraws every row. The entries are held by reference, so
     * selection changes also reach the caller's objects.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun insertData(list: List<CustomePaymentEntity>) {
        payments.run {
            if (list.isNotNull()) payments.clear()
            payments.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the callback list the same way; it needs at least as many entries as insertData
     * received, since selection writes into it by row index.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun insertDataCopy(list: List<CustomePaymentEntity>) {
        paymentsCopy.run {
            if (list.isNotNull()) paymentsCopy.clear()
            paymentsCopy.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Toggles the instalment sub-list of the row holding data. data must be an element of
     * payments; otherwise indexOf gives -1 and the lookup below throws.
     */
    fun setCollapsing(data: CustomePaymentEntity) {
        val index = payments.indexOf(data)
        // copy is the same list as payments, so the write-back and reassignment leave payments as
        // it was apart from the flag.
        val copy = payments
        val item = copy[index]
        // is_first true means collapsed at the next bind; one tap on an expanded row (is_first
        // false) collapses it.
        item.is_first = !data.is_first
        copy[index] = item
        payments = copy
        // Only this row rebinds, which runs the rotation and then the collapse or expand.
        notifyItemChanged(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setViucashActive() {
        // Clears every check mark, selectable or not, and redraws all rows; paymentsCopy is left
        // unchanged.
        for (payment in payments) {
            payment.is_checked = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = payments.size

    /**
     * position is captured by the click handlers below, so they act on the index the row had at
     * bind time.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) =
        viewHolder.bindItem(payments[position], position, callback)

    /**
     * A single layout serves every row; there is one view type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentRidePaymentTypeBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Inner so its handlers can read the adapter's balances, lists, context and userActivationSc
     * directly.
     */
    inner class ViewHolder(val binding: ComponentRidePaymentTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Sets every part of the row on each bind, because recycled views keep the state of the
         * last row they showed. Later steps override earlier ones: the is_open block resets the
         * alpha and clickability set by the install and SPEEDCASH checks, and the final when sets
         * the selection handlers.
         */
        fun bindItem(
            data: CustomePaymentEntity,
            position: Int,
            callback: Callback,
        ) {
            Glide.with(context).load(data.image)
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivTypePay)
            // Every row shows the point balance here, whatever its payment type.
            binding.tvPoinPay.text = "( " + moneyNoFraction(poinBalance) + " )"
            binding.tvNamePay.text = data.name
            binding.tvDescPay.visibility = if (data.desc.isNotEmpty()) VISIBLE else GONE
            binding.tvDescPay.text = data.desc
            val textViewBadge = binding.mbBadge
            // is_open "0" shows the coming-soon badge before is_new is looked at; an open method
            // shows the new badge only when is_new converts to 1, otherwise the badge is hidden.
            if (data.is_open == "0") {
            textViewBadge.visible()
            textViewBadge.text = "Soon"
            textViewBadge.backgroundTintList =
                AppCompatResources.getColorStateList(textViewBadge.context, R.color.fox_tails)
            } else {
                if (data.is_new.toInt() == 1) {
                    textViewBadge.visible()
                    textViewBadge.text = "Baru"
                    textViewBadge.backgroundTintList =
                        AppCompatResources.getColorStateList(textViewBadge.context, R.color.p_50)
                } else {
                    textViewBadge.gone()
                }
            }


            // Rows with instalment plans get a title with the first plan's instalment amount and a
            // nested list of all plans; a new nested adapter is made on every bind.
            if (data.plan_payment.isNotEmpty()) {
                binding.title.text = setCustomeTextHTML("Pesan sekarang, bayar nanti ${moneyNoFraction(data.plan_payment[0].installment_amount.toString())}")
                val adapter = RidePaymentTenorListAdapter(context)
                binding.rvInqPaymentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.rvInqPaymentList.adapter = adapter
                adapter.insertData(data.plan_payment)
                // is_first true rotates the arrow to 180 over 200 ms and hides the nested list and
                // its companion view when the rotation ends; false rotates it to 0 and shows them.
                if (data.is_first) {
                    binding.image.animate()
                        .rotation(180f)
                        .setDuration(200)
                        .withEndAction {
                            collapseList(this)
                        }
                } else {
                    binding.image.animate()
                        .rotation(0f)
                        .setDuration(200)
                        .withEndAction {
                            expandList(this)
                        }
                }

                // A tap on the title flips is_first for this entry and rebinds the row.
                binding.lineTopTitle.setOnSafeClickListener {
                    setCollapsing(data)
                }
                binding.lineBottom.visible()
            } else {
                binding.lineBottom.gone()
            }

            // Only methods paid through another app are checked: not browser-based, not cash, and
            // with a package name. A missing app dims the row and makes it non-clickable, but for
            // open methods the is_open step below restores alpha and clickability, leaving only
            // the not-installed notice.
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
                // Other methods never show the not-installed notice.
                binding.tvAppNotInstalled.gone()
            }
            if (data.value == PaymentType.SPEEDCASH.value) {
                if (userActivationSc == 1) {
                    binding.tvSubtitlePay.visible()
                    binding.tvSubtitlePay.text = moneyNoFraction(saldoBalance)
                    binding.tvAppNotInstalled.gone()

                    // Both strings become whole numbers to compare. Example: total 50000 and saldo
                    // 30000 show the top-up button and a shortfall of 20000 and hide the checkbox;
                    // saldo 60000 hides both and shows the checkbox.
                    val total = totalBalance.toInt().toInt(0)
                    val saldo = saldoBalance.toInt().toInt(0)

                    binding.btnTopup.visibility = if (total > saldo) VISIBLE else GONE
                    binding.tvLessPayment.visibility = if (total > saldo) VISIBLE else GONE
                    binding.mbArrowRight.visibility = if (saldo >= total) VISIBLE else GONE
                    // less is computed even when saldo covers total; it is then zero or negative,
                    // but its text stays hidden.
                    val less = total - saldo
                    val text = "Saldomu kurang: <b>${moneyNoFraction(less.toString())}</b>"
                    binding.tvLessPayment.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // Top-up reports a checked copy and the updated callback list, which also
                    // unchecks the other entries in payments without a redraw.
                    binding.btnTopup.setOnClickListener { btn ->
                        val paymentItem = copyPayment(data, true)
                        val copyPayments = updateCheckedPayments(data, position)
                        callback.onClickTopUp(btn, paymentItem, copyPayments)
                    }
                } else {
                    // Not activated: the notice view carries the not-active text and the checkbox
                    // is cleared; later steps still set the final look and clickability.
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
                // Clears the balance views and subtitle text that a recycled SPEEDCASH row may
                // have left.
                binding.btnTopup.gone()
                binding.tvLessPayment.gone()
                binding.tvSubtitlePay.gone()
                binding.tvSubtitlePay.text = ""
                binding.mbArrowRight.visible()
            }
            // Sets the row's baseline look and clickability; is_open is compared with the string
            // "1", so any other value counts as closed.
            if (data.is_open == "1"){
                binding.ivTypePay.alpha = 1f
                binding.tvNamePay.alpha = 1f
                binding.tvSubtitlePay.alpha = 1f
                binding.mbArrowRight.alpha = 1f
                binding.tvPoinPay.alpha = 1f
                itemView.isClickable = true
                binding.mbArrowRight.isClickable = true
            }else{
                binding.ivTypePay.alpha = 0.3f
                binding.tvNamePay.alpha = 0.3f
                binding.tvSubtitlePay.alpha = 0.3f
                binding.mbArrowRight.alpha = 0.3f
                binding.tvPoinPay.alpha = 0.3f
                itemView.isClickable = false
                binding.mbArrowRight.isClickable = false
            }
            // Active methods (status_active 1) and cash hide the pay-later button and drop its
            // listener, so a recycled view cannot fire the old one. Inactive non-cash methods show
            // it in place of the checkbox.
            if (data.status_active == 1) {
                binding.btnPaylater.gone()
                binding.btnPaylater.setOnClickListener(null)
            } else if (data.is_cash == "0"){
                if (data.is_inbrowser == "0" && data.package_app.isNotBlank()) {
                    // For an app-based method, a missing app dims the button, disables it and
                    // drops its listener.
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
                }else{
                    // Browser-based methods, and those without a package name, always get an
                    // active pay-later button.
                    binding.btnPaylater.alpha = 1f
                    binding.btnPaylater.isClickable = true
                    binding.btnPaylater.setOnSafeClickListener {
                        callback.onClickPaylater(position, data)
                    }
                }
                // The checkbox is hidden here, but the when below still sets its state and
                // listeners.
                binding.mbArrowRight.gone()
                binding.btnPaylater.visible()
            } else {
                binding.btnPaylater.gone()
                binding.btnPaylater.setOnClickListener(null)
            }
            // Both listeners are cleared first so a recycled view drops the previous row's
            // handlers; only some branches set new ones, and a view left without one does nothing
            // on tap.
            binding.mbArrowRight.setOnClickListener(null)
            itemView.setOnClickListener(null)
            // Branches in order: point methods, then selectable methods (non-cash, then cash),
            // then all others. A point method takes the first branch even if it is also
            // selectable.
            when {
                data.is_poin == "1" -> {
                    if (data.value == PaymentType.VIUCASH.value) {
                        binding.tvSubtitlePay.visible()
                        binding.tvSubtitlePay.text = Locales.number_format(poinBalance.toDouble())
                    }
                    // Not enough points: the checkbox shows the stored state, but taps only
                    // uncheck it and show a toast. Example: total 20000 and points 15000 show a
                    // shortfall of 5000.
                    if (totalBalance.toInt().toInt(0) > poinBalance.toInt().toInt(0)) {
                        // setOnClickListener below makes these views clickable again, so taps
                        // still reach the toast despite these flags.
                        itemView.isClickable = false
                        binding.mbArrowRight.isClickable = false
                        binding.mbArrowRight.alpha = 0.3f
                        // The listener is removed before isChecked is restored, so restoring state
                        // does not fire a handler left from this view's previous row.
                        binding.mbArrowRight.setOnCheckedChangeListener(null)
                        binding.mbArrowRight.isChecked = data.is_checked
                        val total = totalBalance.toInt().toInt(0)
                        val poin = poinBalance.toInt().toInt(0)
                        binding.tvLessPayment.visibility = if (total > poin) VISIBLE else GONE
                        val text ="${data.name}mu kurang: <b>${moneyNoFraction((total - poin).toString(), false)}</b>"
                        binding.tvLessPayment.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        binding.mbArrowRight.setOnClickListener { view ->
                            binding.mbArrowRight.isChecked = false
                            UIExtensions.showToast(context, "${data.name} Anda belum mencukupi")
                        }
                        itemView.setOnClickListener { view ->
                            binding.mbArrowRight.isChecked = false
                            UIExtensions.showToast(context, "${data.name} Anda belum mencukupi")
                        }
                    } else {
                        binding.mbArrowRight.alpha = 1f
                        itemView.isClickable = true
                        binding.mbArrowRight.isClickable = true
                        binding.mbArrowRight.setOnCheckedChangeListener(null)
                        binding.mbArrowRight.isChecked = data.is_checked
                        // Checking acts only when the method is active and open: it marks this
                        // entry, unchecks the other selectable entries, redraws all rows and
                        // reports the checked copy. Otherwise the check is undone with a toast
                        // that tells coming-soon from inactive. Unchecking does nothing.
                        binding.mbArrowRight.setOnCheckedChangeListener { btn, isChecked ->
                            if (isChecked) {
                                if (data.status_active == 1 && data.is_open == "1") {
                                    data.is_checked = isChecked
                                    payments.filter { it.is_selectable }.forEach { if (it != data) it.is_checked = false }
                                    notifyDataSetChanged()
                                    val paymentItem = copyPayment(data, true)
                                    val copyPayments = updateCheckedPayments(data, position)
                                    // updateCheckedPayments has just unchecked every other entry,
                                    // selectable or not, before the callback runs.
                                    callback.onClickItemView(btn, paymentItem, copyPayments)
                                } else {
                                    binding.mbArrowRight.isChecked = false
                                    if (data.is_open == "0"){
                                        UIExtensions.showToast(context,"Metode pembayaran akan segera datang")
                                    }else{
                                        UIExtensions.showToast(context,"Metode pembayaran belum aktif")
                                    }
                                }
                            }
                        }
                        // An already checked row gets no row click handler, so tapping it again
                        // does nothing; the checkbox handler still applies.
                        if (!data.is_checked) {
                            if (data.status_active == 1 && data.is_open == "1") {
                                itemView.setOnClickListener { btn ->
                                    data.is_checked = true
                                    // Other entries are unchecked by value here, not by identity
                                    // as in the checkbox handler.
                                    payments.forEach { if (it.value != data.value) it.is_checked = false }
                                    notifyDataSetChanged()
                                    val paymentItem = copyPayment(data, true)
                                    val copyPayments = updateCheckedPayments(data, position)
                                    callback.onClickItemView(btn, paymentItem, copyPayments)
                                }
                            }else{
                                // Inactive or closed methods only answer with a toast.
                                itemView.setOnClickListener { view ->
                                    if (data.is_open == "0"){
                                        showToast(context,"Metode pembayaran akan segera datang")
                                    }else{
                                        showToast(context,"Metode pembayaran belum aktif")
                                    }
                                }
                            }
                        }
                    }
                }
                // Selectable, non-cash: usable only when the total is above zero; otherwise dimmed
                // and given no handlers.
                data.is_selectable -> {
                    if (data.is_cash != "1") {
                        if (totalBalance.toInt().toInt(0) > 0) {
                            binding.mbArrowRight.alpha = 1f
                            itemView.isClickable = true
                            binding.mbArrowRight.isClickable = true
                            binding.mbArrowRight.setOnCheckedChangeListener(null)
                            binding.mbArrowRight.isChecked = data.is_checked
                            binding.mbArrowRight.setOnCheckedChangeListener { btn, isChecked ->
                                if (isChecked) {
                                    if (data.status_active == 1 && data.is_open == "1") {
                                        data.is_checked = isChecked
                                        payments.filter { it.is_selectable }.forEach { if (it != data) it.is_checked = false }
                                        notifyDataSetChanged()
                                        val paymentItem = copyPayment(data, true)
                                        val copyPayments = updateCheckedPayments(data, position)
                                        callback.onClickItemView(btn, paymentItem, copyPayments)
                                    } else {
                                        binding.mbArrowRight.isChecked = false
                                        if (data.is_open == "0"){
                                            showToast(context,"Metode pembayaran akan segera datang")
                                        }else{
                                            showToast(context,"Metode pembayaran belum aktif")
                                        }
                                    }
                                }
                            }
                            if (!data.is_checked) {
                                // SPEEDCASH row click needs an activated user, an open method and
                                // saldo at least equal to total. Example: total 40000 and saldo
                                // 35000 give the insufficient-balance toast instead of a
                                // selection.
                                if (data.value == PaymentType.SPEEDCASH.value) {
                                    if (userActivationSc == 1 && data.is_open == "1") {
                                        val total = totalBalance.toInt().toInt(0)
                                        val saldo = saldoBalance.toInt().toInt(0)
                                        if (saldo >= total) {
                                            itemView.setOnClickListener { view ->
                                                for (payment in payments) {
                                                    if (payment.value != data.value) payment.is_checked = false
                                                }
                                                data.is_checked = true
                                                notifyDataSetChanged()
                                                val paymentItem = copyPayment(data, true)
                                                val copyPayments = updateCheckedPayments(data, position)
                                                callback.onClickItemView(view, paymentItem, copyPayments)
                                            }
                                        } else {
                                            itemView.setOnClickListener { view ->
                                                if (data.is_open == "0"){
                                                    showToast(context,"Metode pembayaran akan segera datang")
                                                }else{
                                                    showToast(context,"Saldo ${data.name} Anda belum mencukupi")
                                                }
                                            }
                                        }
                                    } else {
                                        // No row handler is set here, so the row stays inert.
                                        itemView.isClickable = false
                                        binding.mbArrowRight.isClickable = false
                                        binding.mbArrowRight.alpha = 0.3f
                                    }
                                } else {
                                    if (data.status_active == 1 && data.is_open == "1") {
                                        itemView.setOnClickListener { view ->
                                            payments.forEach { if (it.value != data.value) it.is_checked = false }
                                            data.is_checked = true
                                            notifyDataSetChanged()
                                            val paymentItem = copyPayment(data, true)
                                            val copyPayments = updateCheckedPayments(data, position)
                                            callback.onClickItemView(view, paymentItem, copyPayments)
                                        }
                                    } else {
                                        itemView.setOnClickListener { view ->
                                            if (data.is_open == "0") {
                                                showToast(context,"Metode pembayaran akan segera datang")
                                            } else {
                                                showToast(context, "Metode pembayaran belum aktif")
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            binding.mbArrowRight.alpha = 0.3f
                            itemView.isClickable = false
                            binding.mbArrowRight.isClickable = false
                        }
                    } else {
                        // Cash rows are usable whatever the total; the CASH type also shows the
                        // total as its subtitle when it is above zero.
                        if (data.value == PaymentType.CASH.value) {
                            if (totalBalance.toInt() > 0) {
                                binding.tvSubtitlePay.visible()
                            } else {
                                binding.tvSubtitlePay.gone()
                            }
                            binding.tvSubtitlePay.text = moneyNoFraction(totalBalance)
                        }
                        binding.mbArrowRight.alpha = 1f
                        itemView.isClickable = true
                        binding.mbArrowRight.isClickable = true
                        binding.mbArrowRight.setOnCheckedChangeListener(null)
                        binding.mbArrowRight.isChecked = data.is_checked
                        // Same check handler as for the other kinds, with is_checked set to true
                        // directly.
                        binding.mbArrowRight.setOnCheckedChangeListener { btn, isChecked ->
                            if (isChecked) {
                                if (data.status_active == 1 && data.is_open == "1") {
                                    data.is_checked = true
                                    payments.filter { it.is_selectable }.forEach { if (it != data) it.is_checked = false }
                                    notifyDataSetChanged()
                                    val paymentItem = copyPayment(data, true)
                                    val copyPayments = updateCheckedPayments(data, position)
                                    callback.onClickItemView(btn, paymentItem, copyPayments)
                                } else {
                                    binding.mbArrowRight.isChecked = false
                                    if (data.is_open == "0") {
                                        showToast(context, "Metode pembayaran akan segera datang")
                                    } else {
                                        showToast(context, "Metode pembayaran belum aktif")
                                    }
                                }
                            }
                        }
                        // Row click selects as for the other kinds, but only while this row is
                        // unchecked.
                        if (!data.is_checked) {
                            if (data.status_active == 1 && data.is_open == "1") {
                                itemView.setOnClickListener { view ->
                                    for (payment in payments) {
                                        if (payment.value != data.value) payment.is_checked = false
                                    }
                                    data.is_checked = true
                                    notifyDataSetChanged()
                                    val paymentItem = copyPayment(data, true)
                                    val copyPayments = updateCheckedPayments(data, position)
                                    callback.onClickItemView(view, paymentItem, copyPayments)
                                }
                            } else {
                                itemView.setOnClickListener { view ->
                                    if (data.is_open == "0") {
                                        showToast(context, "Metode pembayaran akan segera datang")
                                    } else {
                                        showToast(context, "Metode pembayaran belum aktif")
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Neither point nor selectable: shown dimmed, though setOnClickListener below
                    // makes the views tappable again. A tap clears the checkbox and reports an
                    // unchecked copy, while the list from updateCheckedPayments still holds a
                    // checked copy at this position when the values match.
                    binding.mbArrowRight.alpha = 0.3f
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.setOnCheckedChangeListener(null)
                    binding.mbArrowRight.isChecked = data.is_checked
                    binding.mbArrowRight.setOnClickListener { btn ->
                        binding.mbArrowRight.isChecked = false
                        val paymentItem = copyPayment(data, false)
                        val copyPayments = updateCheckedPayments(data, position)
                        callback.onClickItemView(btn, paymentItem, copyPayments)
                    }
                    itemView.setOnClickListener { view ->
                        binding.mbArrowRight.isChecked = false
                        val paymentItem = copyPayment(data, false)
                        val copyPayments = updateCheckedPayments(data, position)
                        callback.onClickItemView(view, paymentItem, copyPayments)
                    }
                }
            }
        }

        /**
         * Hides the nested plan list and the view paired with it; runs when the collapse rotation
         * ends.
         */
        private fun collapseList(holder: ViewHolder) {
            holder.binding.rvInqPaymentList.gone()
            holder.binding.mdInqPaymentList.gone()
        }

        /**
         * Shows both again when the expand rotation ends.
         */
        private fun expandList(holder: ViewHolder) {
            holder.binding.rvInqPaymentList.visible()
            holder.binding.mdInqPaymentList.visible()
        }

    }


    /**
     * Stores the point balance and the total; nothing rebinds, so rows show the new values only at
     * their next bind. Both setters write totalBalance, so the last one called decides it.
     */
    fun setPoinLorneto(poin: String, total: String) {
        totalBalance = total
        poinBalance = poin
    }

    /**
     * Stores the SPEEDCASH balance, passed as poin, and the total, under the same rebinding rule
     * as setPoinLorneto.
     */
    fun setSaldoSC(poin: String, total: String) {
        totalBalance = total
        saldoBalance = poin
    }

}
