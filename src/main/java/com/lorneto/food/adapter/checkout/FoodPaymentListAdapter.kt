/*
 * Shows checkout payment methods in a RecyclerView, one row per CustomePaymentEntity, and lets the
 * user choose one of them with a row tap or a switch. The host fills entities with insertData and
 * entityCopies with insertDataCopy, and sets the points, SpeedCash balance and order total with
 * setPoinLorneto or setSaldoSC. bindItem then works out each row's badge, tenor list, app notice,
 * balance check, paylater button and click listeners. A selection sets is_checked on the shared
 * entities, refreshes the list and reports to Callback with a detached copy of the row plus
 * entityCopies as rebuilt by updateCheckedState. entityCopies must hold at least as many items as
 * entities before any selection, because updateCheckedState writes into it by index.
 */
package com.lorneto.food.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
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
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentPaymentTypeBinding

/**
 * Adapter for the payment method rows. userActivationSc is compared only against 1: the value 1
 * enables the SpeedCash balance display and top-up, and any other value treats SpeedCash as not
 * activated.
 */
class FoodPaymentListAdapter(val context: Context, val userActivationSc: Int, val callback: Callback) :
    RecyclerView.Adapter<FoodPaymentListAdapter.ViewHolder>() {

    /**
     * Rows shown by the adapter, in display order. Bind and click code mutates is_checked and
     * is_first directly on these objects, so any holder of the same instances sees the changes.
     */
    private var entities : MutableList<CustomePaymentEntity> = mutableListOf()
    /**
     * Parallel list returned to Callback. updateCheckedState overwrites it slot by slot using
     * indexes from entities, so it has to be at least as long as entities.
     */
    private var entityCopies : MutableList<CustomePaymentEntity> = mutableListOf()
    /**
     * Points balance as a numeric string. It is shown on every row and compared with totalAmount
     * for rows whose is_poin is "1".
     */
    private var poinLorneto = "0"
    /**
     * SpeedCash balance as a numeric string, compared with totalAmount for the SpeedCash row.
     */
    private var saldoPoin = "0"
    /**
     * Order total as a numeric string. setPoinLorneto and setSaldoSC both overwrite it, so the
     * later call sets the value every row compares against.
     */
    private var totalAmount = "0"

    interface Callback {
        /**
         * Receives a detached copy of the tapped row and the rebuilt entityCopies list;
         * onClickTopUp receives the same pair.
         */
        fun onClickItemView(data: CustomePaymentEntity, entity: MutableList<CustomePaymentEntity>)
        fun onClickTopUp(data: CustomePaymentEntity, entity: MutableList<CustomePaymentEntity>)
        /**
         * Gets the live entity and its adapter position, not a copy.
         */
        fun onClickPaylater(position: Int,item: CustomePaymentEntity)
    }

    /**
     * Captures the layout's original text for the app notice once, when the holder is created.
     * bindItem restores this text because the SpeedCash branch replaces it, and a recycled holder
     * would otherwise keep that replacement.
     */
    inner class ViewHolder(val binding: ComponentPaymentTypeBinding): RecyclerView.ViewHolder(binding.root){
        private val appNotInstalledText = binding.tvAppNotInstalled.text
        fun bindItem(data:CustomePaymentEntity, position: Int, callback: Callback){
            // Loads the method icon into ivTypePay with a cross-fade on every bind.
            Glide.with(context).load(data.image).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivTypePay)

            // Every row shows the points balance in parentheses, whether or not the row is a
            // points method.
            binding.tvPoinPay.text = "( ${Locales.moneyNoFraction(poinLorneto)} )"

            binding.tvNamePay.text = data.name
            // The description view is hidden when desc is empty, so rows without a description
            // take less space.
            binding.tvDescPay.isVisible = (data.desc.isNotEmpty())
            binding.tvDescPay.text = data.desc

            binding.mbBadge.apply {

                // A closed method ("0") always gets the "Soon" badge, even if it is also marked
                // new. The "Baru" badge appears only for open rows whose is_new converts to 1.
                if (data.is_open == "0"){

                    visible()

                    setText("Soon")
                    backgroundTintList  =  AppCompatResources.getColorStateList(context,R.color.fox_tails)

                } else if (data.is_new.toInt() == 1){

                    visible()

                    setText("Baru")
                    backgroundTintList  =  AppCompatResources.getColorStateList(context,R.color.p_50)


                } else {
                    gone()
                }


            }


            // Only rows with installment plans get the collapsible tenor section. All other rows
            // hide lineBottom.
            if(data.plan_payment.isNotEmpty())
            {
                // The header quotes the installment amount of the first plan only.
                val installmentAmount : String = data.plan_payment.get(0).installment_amount.toString()
                binding.title.text = setCustomeTextHTML("Pesan sekarang, bayar nanti ${Locales.moneyNoFraction(installmentAmount)}")
                // A new nested adapter and layout manager are created on every bind, and they
                // receive the full plan_payment list.
                val inquiryPaymentAdapter = FoodPaymentTenorListAdapter(context)
                binding.rvInqPaymentList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.rvInqPaymentList.adapter = inquiryPaymentAdapter
                inquiryPaymentAdapter.insertData(data.plan_payment)

                // is_first true means collapsed: the chevron turns to 180 degrees and the list
                // hides when the animation ends. false turns it back to 0 and then shows the list.
                if (data.is_first){
                    binding.image.animate().rotation(180f).setDuration(200).withEndAction{ hideTenorList() }
                }else{
                    binding.image.animate().rotation(0f).setDuration(200).withEndAction{ showTenorList() }
                }
                // A header tap calls setCollapsing. That flips is_first and rebinds only this row,
                // which runs the animation above in the other direction.
                binding.lineTopTitle.setOnSafeClickListener {
                    setCollapsing(data)
                }
                binding.lineBottom.visible()
            }else{
                binding.lineBottom.gone()
            }

            // The installed-app notice applies only to methods that are neither in-browser nor
            // cash and that name a package. Other rows hide it.
            binding.tvAppNotInstalled.gone()
            binding.tvAppNotInstalled.text = appNotInstalledText
            // The installed check runs only for methods that open neither in a browser nor as
            // cash, and only when package_app is not blank.
            if (data.is_inbrowser =="0" && data.is_cash =="0"){
                if(data.package_app.isNotBlank()){

                    val isAppInstalled  = UIExtensions.isAppInstalled(context, data.package_app)

                    if(!isAppInstalled){
                        binding.tvAppNotInstalled.visible()
                    }else{
                        binding.tvAppNotInstalled.gone()
                    }

                }
            }

            // The SpeedCash row shows its balance and compares it with the order total.
            if (data.value == PaymentType.SPEEDCASH.value){

                // Activated SpeedCash example: total 50000 and balance 30000 show the top-up
                // button and "Saldomu kurang: 20000" and hide the arrow. With a balance of 60000,
                // only the arrow shows.
                if (userActivationSc ==1){

                    binding.tvSubtitlePay.visible()
                    binding.tvSubtitlePay.text = Locales.moneyNoFraction(saldoPoin).toString()
                    binding.tvAppNotInstalled.gone()


                    // Total and balance are converted to whole numbers before the comparison, so
                    // any fraction is not compared.
                    val paymentAmountMissing = totalAmount.toInt().toInt(0)
                    val mySpeedCash = saldoPoin.toInt().toInt(0)
                    binding.btnTopup.visibility  = if(paymentAmountMissing > mySpeedCash) View.VISIBLE else View.GONE
                    binding.tvLessPayment.visibility  = if(paymentAmountMissing > mySpeedCash) View.VISIBLE else View.GONE
                    binding.mbArrowRight.visibility  = if(mySpeedCash >= paymentAmountMissing) View.VISIBLE else View.GONE
                    // This shortfall text is built in every case. When the balance covers the
                    // total, the difference is zero or negative, but the view is hidden.
                    val text = "Saldomu kurang: <b>${Locales.moneyNoFraction((paymentAmountMissing - mySpeedCash).toString())}</b>"
                    binding.tvLessPayment.text = HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_COMPACT)

                    // Top-up sends a checked copy of this row and also rebuilds entityCopies with
                    // this position as the checked entry.
                    binding.btnTopup.setOnClickListener { onTopUpClick(this@FoodPaymentListAdapter, data, position, callback) }

                }else{
                    binding.btnTopup.gone()
                    binding.tvLessPayment.gone()
                    binding.tvSubtitlePay.gone()
                    // When SpeedCash is not activated, the app notice view is reused to show the
                    // not-activated message. It also disables the row and the switch and unchecks
                    // the switch.
                    binding.tvAppNotInstalled.visible()
                    binding.tvAppNotInstalled.text = context.getString(R.string.text_speedcash_not_active)
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.isChecked = false
                    binding.mbArrowRight.alpha = 0.3f
                }

            }else{
                // Non-SpeedCash rows clear the SpeedCash-only views so a recycled holder does not
                // show an old balance or top-up button.
                binding.btnTopup.gone()
                binding.tvLessPayment.gone()
                binding.tvSubtitlePay.gone()
                binding.tvSubtitlePay.text = ""
                binding.mbArrowRight.visible()
            }

            //reset
            if (data.is_open == "1"){
                // Opacity and clickability are set from is_open here. The selection blocks below
                // can still change the arrow and row state again for the same bind.
                binding.ivTypePay.alpha = 1f
                binding.tvNamePay.alpha = 1f
                binding.tvSubtitlePay.alpha = 1f
                binding.mbArrowRight.alpha = 1f
                binding.tvPoinPay.alpha = 1f
                itemView.isClickable =true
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


            // paylater button
            if (data.status_active == 1){
                // Methods with status_active 1 never show a paylater button, and its listener is
                // removed.
                binding.btnPaylater.gone()

                binding.btnPaylater.setOnClickListener(null)
            }else if (data.is_cash =="0"){

                // A non-cash method that needs an app shows a dimmed, inactive paylater button
                // while the package is missing. Browser methods and installed apps get a working
                // button.
                if(data.is_inbrowser =="0" &&  data.package_app.isNotBlank()){
                    val appInstalled  = UIExtensions.isAppInstalled(context, data.package_app)

                    if(!appInstalled){

                        binding.btnPaylater.alpha = 0.3F
                        binding.btnPaylater.isClickable = false
                        binding.btnPaylater.setOnClickListener(null)
                    }else{

                        binding.btnPaylater.alpha = 1F
                        binding.btnPaylater.isClickable = true
                        binding.btnPaylater.setOnSafeClickListener {
                            callback.onClickPaylater(position, data)
                        }

                    }
                }else{

                    binding.btnPaylater.alpha = 1F
                    binding.btnPaylater.isClickable = true
                    binding.btnPaylater.setOnSafeClickListener {
                        callback.onClickPaylater(position, data)
                    }

                }
                // When the paylater button is shown, it replaces the selection arrow in the row.
                binding.mbArrowRight.gone()
                binding.btnPaylater.visible()
            }else{
                binding.btnPaylater.gone()
                binding.btnPaylater.setOnClickListener(null)
            }


            //setup
            binding.mbArrowRight.setOnClickListener(null)
            // Old listeners are removed before any state is set, for two reasons. Setting
            // isChecked below must not trigger a previous row's checked-change handler, and a
            // recycled row must not keep click handlers from another method.
            binding.mbArrowRight.setOnCheckedChangeListener(null)
            itemView.setOnClickListener(null)
            // Points methods can be chosen only when the points balance covers the order total.
            if (data.is_poin == "1"){
                if (data.value == PaymentType.VIUCASH.value){
                    binding.tvSubtitlePay.visible()
                    binding.tvSubtitlePay.text = Locales.number_format(poinLorneto.toDouble())
                }

                //check saldo poin cukup ga klo cukup enabled
                val paymentAmountMissing = totalAmount.toInt().toInt(0)
                // Example: total 20000 and points 15000 take the insufficient branch, which shows
                // "<name>mu kurang: 5000". Points of 20000 or more take the selectable branch.
                val mySpeedCash = poinLorneto.toInt().toInt(0)
                if(paymentAmountMissing > mySpeedCash){

                    // The row is marked not clickable, but setOnClickListener below makes the view
                    // clickable again. As a result, taps on the row or arrow still show the "not
                    // enough" toast.
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.alpha = 0.3f

                    val paymentAmountMissing = totalAmount.toInt().toInt(0)
                    val mySpeedCash = poinLorneto.toInt().toInt(0)
                    binding.tvLessPayment.visibility  = if(paymentAmountMissing > mySpeedCash) View.VISIBLE else View.GONE
                    val text = "${data.name}mu kurang: <b>${Locales.moneyNoFraction((paymentAmountMissing - mySpeedCash).toString(),false)}</b>"
                    binding.tvLessPayment.text = HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_COMPACT)

                    binding.mbArrowRight.setOnClickListener { onArrowInsufficientClick(this, this@FoodPaymentListAdapter, data) }
                    itemView.setOnClickListener { onRowInsufficientClick(this, this@FoodPaymentListAdapter, data) }
                }else{

                    //set switch
                    binding.mbArrowRight.alpha = 1f
                    // The same switch pattern appears in the cash and non-cash branches. The
                    // switch state is restored from is_checked while no listener is attached, and
                    // the listener is added only afterwards.
                    itemView.isClickable = true
                    binding.mbArrowRight.isClickable = true
                    binding.mbArrowRight.setOnCheckedChangeListener(null)
                    binding.mbArrowRight.isChecked = data.is_checked
                    // Only turning the switch on is handled. Turning it off leaves is_checked and
                    // the callback untouched.
                    binding.mbArrowRight.setOnCheckedChangeListener{ _, isChecked ->
                        if (isChecked){
                            // An inactive or closed method springs the switch back off. Closed
                            // methods show a "coming soon" toast, and other inactive methods show
                            // a "not active" toast.
                            if (data.status_active == 1 && data.is_open == "1"){
                                data.is_checked = isChecked

                                // The switch path clears only other entries whose is_selectable is
                                // true. The row tap path clears every entry whose value differs.
                                val selectableEntities = mutableListOf<CustomePaymentEntity>()
                                selectableEntities.addAll(entities.filter { it.is_selectable == true })

                                selectableEntities.forEach {
                                    if(it != data) it.is_checked = false
                                }

                                // The full refresh rebinds every row, so the other switches show
                                // their cleared state. After that, the callback receives the copy
                                // and the rebuilt list.
                                notifyDataSetChanged()
                                callback.onClickItemView(copyWithChecked(data,true), updateCheckedState(data,position))
                            }else{
                                binding.mbArrowRight.isChecked = false
                                if (data.is_open == "0"){
                                    UIExtensions.showToast(context,"Metode pembayaran akan segera datang")
                                }else{
                                    // metode pembayaran not active
                                    UIExtensions.showToast(context,"Metode pembayaran belum aktif")
                                }
                            }

                        }
                    }
                    // The select-on-tap listener is attached only while the row is unchecked.
                    // Tapping an already checked row does nothing.
                    if (!data.is_checked) {
                        if (data.status_active == 1 && data.is_open == "1") {
                            itemView.setOnClickListener {

                                // The row is marked checked before the other entries are cleared.
                                // The loop skips entries with the same value, so this row keeps
                                // its check.
                                data.is_checked = true

                                entities.forEach {
                                    if (it.value != data.value) it.is_checked = false
                                }

                                notifyDataSetChanged()

                                callback.onClickItemView(
                                    copyWithChecked(data, true),
                                    updateCheckedState(data, position)
                                )
                            }
                        }else{
                            // For an unchecked row that cannot be selected, a tap only shows the
                            // "coming soon" or "not active" toast.
                            itemView.setOnClickListener {
                                if (data.is_open == "0"){
                                    UIExtensions.showToast(context,"Metode pembayaran akan segera datang")
                                }else{
                                    UIExtensions.showToast(context,"Metode pembayaran belum aktif")
                                }
                            }
                        }
                    }
                }
            }else{
                // Non-points methods are split into three cases: cash, non-cash when there is an
                // amount to pay, and rows that are not selectable.
                if (data.is_selectable){

                    if(data.is_cash =="1"){

                        // The cash row shows the order total as its subtitle, but only when the
                        // total is above zero.
                        if (data.value == PaymentType.CASH.value){
                            if (totalAmount.toInt()>0){
                                binding.tvSubtitlePay.visible()
                            }else{
                                binding.tvSubtitlePay.gone()
                            }
                            binding.tvSubtitlePay.text = Locales.moneyNoFraction(totalAmount)
                        }

                        //set switch
                        binding.mbArrowRight.alpha = 1f
                        // Cash rows follow the same switch-and-tap selection as points rows,
                        // without any balance check.
                        itemView.isClickable = true
                        binding.mbArrowRight.isClickable = true
                        binding.mbArrowRight.setOnCheckedChangeListener(null)
                        binding.mbArrowRight.isChecked = data.is_checked
                        binding.mbArrowRight.setOnCheckedChangeListener{ _, isChecked ->
                            if (isChecked){
                                if (data.status_active == 1 && data.is_open == "1"){//cash
                                    data.is_checked = isChecked

                                    val selectableEntities = mutableListOf<CustomePaymentEntity>()
                                    selectableEntities.addAll(entities.filter { it.is_selectable == true })

                                    selectableEntities.forEach {
                                        if(it != data) it.is_checked = false
                                    }

                                    notifyDataSetChanged()
                                    callback.onClickItemView(copyWithChecked(data,true), updateCheckedState(data,position))
                                }else{
                                    binding.mbArrowRight.isChecked = false
                                    if (data.is_open == "0"){
                                        UIExtensions.showToast(context,"Metode pembayaran akan segera datang")
                                    }else{
                                        // metode pembayaran not active
                                        UIExtensions.showToast(context,"Metode pembayaran belum aktif")
                                    }
                                }

                            }
                        }
                        // The order differs from the points branch: other entries are cleared
                        // first and then this row is checked. The result is the same.
                        if (!data.is_checked) {
                            if (data.status_active == 1 && data.is_open == "1") {
                                itemView.setOnClickListener {
                                    entities.forEach {
                                        if (it.value != data.value) it.is_checked = false
                                    }
                                    data.is_checked = true
                                    notifyDataSetChanged()

                                    callback.onClickItemView(
                                        copyWithChecked(data, true),
                                        updateCheckedState(data, position)
                                    )
                                }
                            }else{
                                itemView.setOnClickListener {
                                    if (data.is_open == "0"){
                                        UIExtensions.showToast(context,"Metode pembayaran akan segera datang")
                                    }else{
                                        UIExtensions.showToast(context,"Metode pembayaran belum aktif")
                                    }
                                }
                            }
                        }


                    }else {

                        // Non-cash methods can be selected only when the total is above zero. With
                        // a total of 0 or less, the else branch dims and disables the row.
                        if (totalAmount.toInt().toInt(0) > 0) {
                            //set switch
                            binding.mbArrowRight.alpha = 1f
                            itemView.isClickable = true
                            binding.mbArrowRight.isClickable = true
                            binding.mbArrowRight.setOnCheckedChangeListener(null)
                            binding.mbArrowRight.isChecked = data.is_checked
                            // A switch tap selects the method whenever it is active and open. The
                            // SpeedCash balance check applies only to the row tap listener below.
                            binding.mbArrowRight.setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    if (data.status_active == 1 && data.is_open == "1") {
                                        data.is_checked = true

                                        val selectableEntities = mutableListOf<CustomePaymentEntity>()
                                        selectableEntities.addAll(entities.filter { it.is_selectable == true })

                                        selectableEntities.forEach {
                                            if (it != data) it.is_checked = false
                                        }

                                        notifyDataSetChanged()
                                        callback.onClickItemView(
                                            copyWithChecked(data, true),
                                            updateCheckedState(data, position)
                                        )
                                    } else {
                                        binding.mbArrowRight.isChecked = false
                                        if (data.is_open == "0") {
                                            UIExtensions.showToast(
                                                context,
                                                "Metode pembayaran akan segera datang"
                                            )
                                        } else {
                                            // metode pembayaran not active
                                            UIExtensions.showToast(
                                                context,
                                                "Metode pembayaran belum aktif"
                                            )
                                        }
                                    }

                                }
                            }

                            if (!data.is_checked) {
                                // An unchecked SpeedCash row needs all three: activation, an open
                                // method, and a balance of at least the total. Example: total
                                // 50000 with balance 50000 selects the row, while balance 49999
                                // shows the "Saldo <name> Anda belum mencukupi" toast.
                                if (data.value == PaymentType.SPEEDCASH.value) {
                                    if (userActivationSc == 1 && data.is_open == "1") {
                                        val paymentAmountMissing = totalAmount.toInt().toInt(0)
                                        val mySpeedCash = saldoPoin.toInt().toInt(0)
                                        if (mySpeedCash >= paymentAmountMissing) {
                                            itemView.setOnClickListener {
                                                entities.forEach {
                                                    if (it.value != data.value) it.is_checked = false
                                                }
                                                data.is_checked = true
                                                notifyDataSetChanged()


                                                callback.onClickItemView(
                                                    copyWithChecked(data, true),
                                                    updateCheckedState(data, position)
                                                )
                                            }
                                        } else {
                                            // The is_open "0" branch here cannot be reached,
                                            // because this path already requires is_open "1".
                                            // Every tap here shows the balance toast.
                                            itemView.setOnClickListener {
                                                if (data.is_open == "0") {
                                                    UIExtensions.showToast(
                                                        context,
                                                        "Metode pembayaran akan segera datang"
                                                    )
                                                } else {
                                                    UIExtensions.showToast(
                                                        context,
                                                        "Saldo ${data.name} Anda belum mencukupi"
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        // Not-activated or closed SpeedCash only dims the arrow.
                                        // No row listener is attached, since the listeners were
                                        // cleared above.
                                        binding.mbArrowRight.isClickable = false
                                        binding.mbArrowRight.alpha = 0.3f
                                    }
                                } else if (data.status_active == 1 && data.is_open == "1") {
                                    // Any other active, open, unchecked non-cash row becomes
                                    // selectable by a row tap.
                                    itemView.setOnClickListener {
                                        entities.forEach {
                                            if (it.value != data.value) it.is_checked = false
                                        }

                                        data.is_checked = true
                                        notifyDataSetChanged()

                                        callback.onClickItemView(
                                            copyWithChecked(data, true),
                                            updateCheckedState(data, position)
                                        )
                                    }
                                } else {
                                    itemView.setOnClickListener {
                                        if (data.is_open == "0") {
                                            UIExtensions.showToast(
                                                context,
                                                "Metode pembayaran akan segera datang"
                                            )
                                        } else {
                                            UIExtensions.showToast(
                                                context,
                                                "Metode pembayaran belum aktif"
                                            )
                                        }
                                    }
                                }
                            }
                        } else {

                            // With no amount to pay, non-cash rows stay dimmed, have no listeners,
                            // and cannot be chosen.
                            binding.mbArrowRight.alpha = 0.3f
                            itemView.isClickable = false
                            binding.mbArrowRight.isClickable = false
                        }
                    }

                }
                else{
                    // Rows that are not selectable are dimmed and unchecked. Unchecking cannot
                    // fire a handler, because the checked-change listener was removed above.
                    binding.mbArrowRight.alpha = 0.3f
                    itemView.isClickable = false
                    binding.mbArrowRight.isClickable = false
                    binding.mbArrowRight.isChecked = false

                    // These taps still reach the callback, with an unchecked copy of the row. The
                    // list passed along still gets a checked copy at this position from
                    // updateCheckedState.
                    binding.mbArrowRight.setOnClickListener { onArrowClick(this, this@FoodPaymentListAdapter, data, position, callback) }
                    itemView.setOnClickListener { onRowClick(this, this@FoodPaymentListAdapter, data, position, callback) }
                }
            }

        }
        /**
         * Shows the tenor list together with its divider. It runs as the end action of the chevron
         * animation.
         */
        private fun showTenorList(){
            binding.rvInqPaymentList.visible()
            binding.mdInqPaymentList.visible()
        }

        /**
         * Hides the tenor list and its divider once the collapse animation ends.
         */
        private fun hideTenorList(){
            binding.rvInqPaymentList.gone()
            binding.mdInqPaymentList.gone()

        }


        /**
         * Sends a checked copy of the row and the rebuilt entityCopies to onClickTopUp.
         */
        private fun onTopUpClick(adapter: FoodPaymentListAdapter, data: CustomePaymentEntity, position: Int, callback: Callback) {

            callback.onClickTopUp(adapter.copyWithChecked(data, true),adapter.updateCheckedState(data,position))
        }

        /**
         * Turns the switch back off and reports the row as unchecked through onClickItemView.
         */
        fun onArrowClick(holder: ViewHolder, adapter: FoodPaymentListAdapter, data: CustomePaymentEntity, position: Int, callback: Callback) {
            holder.binding.mbArrowRight.isChecked = false
            callback.onClickItemView(adapter.copyWithChecked(data, false), adapter.updateCheckedState(data,position))
        }

        /**
         * Handles a row tap the same way onArrowClick handles an arrow tap.
         */
        fun onRowClick(holder: ViewHolder, adapter: FoodPaymentListAdapter, data: CustomePaymentEntity, position: Int, callback: Callback) {
            holder.binding.mbArrowRight.isChecked = false
            callback.onClickItemView(adapter.copyWithChecked(data, false), adapter.updateCheckedState(data,position))
        }
        /**
         * Turns the switch back off and shows the "not enough" toast, without calling the
         * callback.
         */
        fun onArrowInsufficientClick(holder: ViewHolder, adapter: FoodPaymentListAdapter, data: CustomePaymentEntity, ) {
            holder.binding.mbArrowRight.isChecked = false
            UIExtensions.showToast(adapter.context,"${data.name} Anda belum mencukupi")
        }

        /**
         * Handles a row tap the same way onArrowInsufficientClick handles an arrow tap.
         */
        fun onRowInsufficientClick(holder: ViewHolder, adapter: FoodPaymentListAdapter, data: CustomePaymentEntity, ) {
            holder.binding.mbArrowRight.isChecked = false
            UIExtensions.showToast(adapter.context,"${data.name} Anda belum mencukupi")
        }

    }

    /**
     * Builds a new entity, so the object handed to Callback is not the one in entities. Later
     * changes to is_checked in the adapter do not reach it. plan_payment is the same list
     * reference as the original.
     */
    private fun copyWithChecked(data: CustomePaymentEntity, isChecked: Boolean): CustomePaymentEntity {
        // fields not listed here keep their defaults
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
     * Marks the entry at position as the checked one in entityCopies. Every other entry is
     * unchecked, both in entities and in entityCopies. Example with three rows and position 1:
     * entityCopies becomes [entities[0] unchecked, checked copy of data, entities[2] unchecked].
     * If the item at position has a different value from data, that item is stored unchecked
     * instead of the copy.
     */
    private fun updateCheckedState(data: CustomePaymentEntity, position: Int): MutableList<CustomePaymentEntity> {
        val newData = copyWithChecked(data, true)
        entities.forEachIndexed { index, item ->
            if (index == position && item.is_checked) {
                if (item.value == newData.value) {
                    // The slot gets the new copy, while entities keeps its original object.
                    entityCopies[position] = newData
                } else {
                    item.is_checked = false
                    entityCopies[index] = item
                }
            } else if (index == position && item.value == newData.value) {
                entityCopies[position] = newData
            } else {
                item.is_checked = false
                // Other slots get the same object as entities, not a copy, so both lists share it.
                entityCopies[index] = item
            }
        }
        // Returns the adapter's own list, not a snapshot, so later calls change what a caller
        // holds.
        return entityCopies
    }

    /**
     * Replaces the displayed rows with the given items. The adapter keeps its own list, but the
     * entity objects are shared with the caller.
     */
    fun insertData(list: MutableList<CustomePaymentEntity>){
        if (list.isNotNull()) entities.clear()
        entities.addAll(list)
        notifyDataSetChanged()

    }
    /**
     * Fills entityCopies, which updateCheckedState writes into by index. Call this before any
     * selection, with at least as many items as insertData received.
     */
    fun insertDataCopy(list: MutableList<CustomePaymentEntity>){
        if (list.isNotNull()) entityCopies.clear()
        entityCopies.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * data must be present in entities. Otherwise indexOf returns -1 and the assignment throws.
     * Only the affected row is rebound.
     */
    fun setCollapsing(data: CustomePaymentEntity){
        val getIndex = entities.indexOf(data)
        val firstCollapsing = !data.is_first
        entities[getIndex].is_first = firstCollapsing

        notifyItemChanged(getIndex)
    }


    /**
     * Clears the selection on every row and rebinds them all.
     */
    fun setViucashActive(){
        val item = entities.iterator()
        while (item.hasNext()){
            val entity = item.next()
            entity.is_checked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the points balance and the total without refreshing. The rows pick up the new values
     * on their next bind, for example after insertData.
     */
    fun setPoinLorneto(poin: String, total:String){
        totalAmount = total
        poinLorneto = poin
    }

    /**
     * Stores the SpeedCash balance and the total without refreshing. It also replaces the total
     * set by setPoinLorneto.
     */
    fun setSaldoSC(poin: String, total:String){
        totalAmount = total
        saldoPoin = poin
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Every row gets the adapter's single callback and its current adapter position. Click
        // handlers keep that position until the row is bound again.
        viewHolder.bindItem(entities[position], position, callback)
    }

    override fun getItemCount(): Int {
        // The row count comes only from entities; entityCopies is not counted.
        return entities.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflates each row with the parent for layout parameters, without attaching it, as
        // RecyclerView requires.
        val binding = ComponentPaymentTypeBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false)
        return ViewHolder(binding)
    }
}
