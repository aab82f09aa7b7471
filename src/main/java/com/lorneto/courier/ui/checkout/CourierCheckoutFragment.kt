/*
 * Runs the courier checkout screen: it asks apiHelper.cekOngkirCourier for a quote using the
 * stored sender and recipients, then fills the sender, recipient, price, promo, bonus-poin and
 * payment sections from the returned DataCourierItem. Every reload goes through loadOngkir, which
 * shows shimmers and disables the order button; bindCourierData and the setPayment callback then
 * fill the views, hide the shimmers and decide whether ordering is allowed. Results from the
 * payment and promo screens come back through keys in this entry's savedStateHandle, and each
 * handler clears its key after use. Changes to promo, payment or the bonus-poin switch trigger a
 * fresh quote, because courierItem, promoItem, nftClaim and selectedPayment hold the state that
 * each request reads.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.log
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.NftClaimForm
import com.selrizo.lorneto.core.data.form.OrderCheckForm
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.lorneto.DataCourierItem
import com.selrizo.lorneto.core.data.response.lorneto.DetailOngkosKirimItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Device.getDeviceInfoMap
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RouteMap.getDistanceToMOrKm
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.dialogInstruction
import com.selrizo.lorneto.core.utils.getPaymentList
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.setOnSafeSwitchListener
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.viewDisableDiskon
import com.selrizo.lorneto.core.utils.viewEnableDiskon
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.lorneto.courier.R
import com.lorneto.courier.adapter.CourierCheckoutRecipientAdapter
import com.lorneto.courier.databinding.FragmentCourierCheckoutBinding
import java.util.Timer
import java.util.TimerTask

class CourierCheckoutFragment : BaseFragment() {

    private lateinit var binding: FragmentCourierCheckoutBinding

    private lateinit var loadTrace: Trace

    private lateinit var dialogConfirmOrder : BottomSheetDialog

    /**
     * Passed to cekOngkirCourier as its id_transaksi argument; nothing in this class changes it
     * from 0.
     */
    private var serviceType =  0
    /**
     * Taken from navArgs.isSmartRoute in onViewCreated, sent with every quote, and written back to
     * the previous entry as "applySmartRouting" by onBack.
     */
    private var smartRouting =  0

    /**
     * Set by the courier config and by setBonusPoinToggle; setupBonusPoinSwitch only checks the
     * switch when this is true and the redeem value is 1.
     */
    private var showBonusPoinToggle = false
    private val navArgs: CourierCheckoutFragmentArgs by navArgs()

    /**
     * True means the next tvRvCollapse click shows the summary card and hides the list; each click
     * flips it.
     */
    private var recipientsCollapsed = true

    /**
     * Read for id_transaksi by loadOngkir, openPromoList and every getDeleteNft call; this class
     * itself never assigns it.
     */
    var nftClaim = DataNftClaimObj()
    /**
     * Replaced by the "applyPromo" JSON and again on a successful claim; its payment_method list
     * decides whether a new payment keeps the promo.
     */
    var promoItem = DataRideListNftItem()

    /**
     * Replaced by the data of each successful quote; the payment screen, promo list and claim form
     * all read its id_ongkir.
     */
    var courierItem = DataCourierItem()

    /**
     * Filled by getPaymentList and rebuilt in setPayment; serialised as JSON for the
     * payment-method screen.
     */
    private var paymentGroups = mutableListOf<PaymentListByGroup>()
    /**
     * Starts as cash; the payment screen's result, apiHelper.dataIDPayment and getPaymentObj can
     * each replace it, and loadOngkir sends it as payment_id.
     */
    var selectedPayment: Int = PaymentType.CASH.value

    val pageName = "courier"

    /**
     * True only until the first quote callback returns, whatever its result; a recreated view then
     * rebinds the sender from courierItem instead of reloading.
     */
    private var needFetchOngkir: Boolean = true

    /**
     * Replaced on every switch change, because a cancelled Timer cannot schedule again.
     */
    private var bonusPoinTimer: Timer = Timer()
    /**
     * Milliseconds to wait after the last switch change before the quote is reloaded.
     */
    private val bonusPoinDelay = 300L

    // Set to "1" once the instance state has been saved; a restored fragment
    // then sends the user back to the splash screen instead of loading the checkout.
    private var afterOrderState: String = "0"

    // ─── Lazy adapter ────────────────────────────────────────────────────────
    private val recipientAdapter by lazy { CourierCheckoutRecipientAdapter(requireContext()) }
    // ─────────────────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started before any view exists, so the trace is ready when onViewCreated hands it to
        // traceScreenLoadTime; its name is the lower-cased class name plus "_loadtime".
        loadTrace = FirebasePerformance.startTrace("${CourierCheckoutFragment::class.java.simpleName.lowercase()}_loadtime")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourierCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save; on first creation onViewCreated gets no bundle and falls back to
        // "0".
        outState.putString("state_after_order", "1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything below needs the hosting BaseActivity; when baseActivity is null the view is
        // left unbound and the load trace is not handed on.
        baseActivity?.let { act ->

            afterOrderState = savedInstanceState?.getString("state_after_order", "0") ?: "0"

            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)

            smartRouting = navArgs.isSmartRoute
            // Tied to viewLifecycleOwner, so the callback is removed with the view and registered
            // again for a new one.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling first means a second back press during the pop is no longer
                    // handled here, so onBack runs once per view.
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })

            dialogConfirmOrder = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
            // Results from other destinations arrive as LiveData on this entry's savedStateHandle;
            // each handler resets its key so the same value is not applied again when a new view
            // observes it.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("onBackCheckoutPayment")?.observe(viewLifecycleOwner) { back ->
                logError("On Back Checkout payment $back")
                // A true value triggers a full reload; resetting to false keeps later observers
                // from reloading twice.
                if (back){
                    refreshCheckout(act)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment",false)
                }
            }
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("applyPayment")?.observe(viewLifecycleOwner) { data ->
                if (data.isNotEmpty()) {
                    "payment: $data".log()
                    if (data.isNotNull()) {
                        // A value of 0 in the parsed entity keeps the current payment, so
                        // selectedPayment is only replaced by a real id.
                        val dataPayment = Gson().fromJson(data, CustomePaymentEntity::class.java)
                        selectedPayment = if (dataPayment.value == 0) selectedPayment else dataPayment.value

                        // Example: promo payment_method [1, 3] and a new payment 3 keep the claim
                        // and just reload; a new payment 2 removes the claim through getDeleteNft
                        // before reloading.
                        val promoPayment = promoItem.payment_method.filter { it == selectedPayment }
                        if (promoPayment.isNotEmpty()){
                            refreshCheckout(act)
                        }else{
                            apiHelper.getDeleteNft(act, false, emptyList(), nftClaim.id_transaksi.toInt(), courierItem.id_ongkir, 0, Transport.SEND.value) {
                                refreshCheckout(act)
                            }
                        }
                        // The payment_change event is logged whether or not the promo was kept.
                        val appSetting = getDeviceInfoMap(act)
                        appSetting["page"] = pageName
                        appSetting["status"] = "payment_change"
                        FirebaseHelper.sendLogEventMap(act, apiHelper, "user_apply_setting", appSetting)
                    }
                    // An empty string marks the result as used; the isNotEmpty check above skips
                    // it.
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("applyPayment", "")
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("backPromo")?.observe(viewLifecycleOwner) { data ->
                if (data.isNotEmpty()) {
                    // Going back from the promo list without a choice rebinds the cached
                    // courierItem and does not request a new quote.
                    setOrderButtonState(act, false)
                    bindCourierData(act, courierItem)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("backPromo", "")
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("applyPromo")?.observe(viewLifecycleOwner) { data ->
                if (data.isNotEmpty()) {
                    "promo: $data".log()
                    if (data.isNotNull()) {
                        promoItem = Gson().fromJson(data, DataRideListNftItem::class.java)
                        showNftLoading()
                        // A positive id_promo means a promo was picked and is claimed; any other
                        // value is read as removal, which deletes the current claim and reloads
                        // the quote.
                        if (promoItem.id_promo > 0) {
                            claimNft(act, promoItem) {
                                bindPromoState(act, courierItem)
                            }
                        } else {
                            apiHelper.getDeleteNft(act, false, emptyList(), nftClaim.id_transaksi.toInt(), courierItem.id_ongkir, 0, Transport.SEND.value) {
                                refreshCheckout(act)
                            }
                        }
                    }
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("applyPromo", "")
                }
            }

            // A fragment restored from saved state goes back to the splash screen.
            if (afterOrderState == "1") {
                // kickToSplash replaces setupViews here, so a restored fragment binds nothing and
                // sends no quote request.
                kickToSplash(act)
            } else {
                setupViews(act)
            }

            // Runs for both the splash and the checkout path.
            traceScreenLoadTime(view, loadTrace)
        }
    }

    /**
     * Wires the list, back, payment and collapse controls, then either starts the first quote or
     * reuses the cached one.
     */
    private fun setupViews(b: BaseActivity) {
        binding.rvListRecipient.apply {
            layoutManager = LinearLayoutManager(b, LinearLayoutManager.VERTICAL, false)
            adapter = recipientAdapter
        }

        binding.ivBack.setOnSafeClickListener { onBack() }

        // The payment screen gets the current courier data and payment groups as JSON; its choice
        // returns through "applyPayment".
        binding.layoutPayment.clPaymentMethode.setOnSafeClickListener {
            logError("PAY ${paymentGroups.toJson()}")
            findNavController().navigate(
                CourierCheckoutFragmentDirections.actionCourierCheckoutFragmentToCourierPaymentFragment(courierItem.toJson(), paymentGroups.toJson())
            )
        }

        binding.tvRvCollapse.setOnSafeClickListener {
            // The count uses apiHelper.dataLocationRecipient, not the filtered delivery items;
            // with 3 recipients the text reads "Lihat 2 penerima lainnya", and with one it reads
            // "Sembunyikan".
            if (recipientsCollapsed) {
                val listRecipient = apiHelper.dataLocationRecipient
                binding.clCoRecipient.visible()
                binding.rvListRecipient.gone()
                binding.tvRvCollapse.text =
                    if (listRecipient.size > 1) "Lihat ${listRecipient.size - 1} penerima lainnya" else "Sembunyikan"
                recipientsCollapsed = false
            } else {
                binding.clCoRecipient.gone()
                binding.rvListRecipient.visible()
                binding.tvRvCollapse.text = "Sembunyikan"
                recipientsCollapsed = true
            }
        }

        // The info icon only shows when app_service_fee_info has text, and its dialog shows that
        // text.
        apiHelper.getNftPref(b) { nftData ->
            if (nftData.app_service_fee_info.isNotEmpty()) binding.ivServiceFeeInfo.visible() else binding.ivServiceFeeInfo.gone()
            binding.ivServiceFeeInfo.setOnSafeClickListener {
                b.dialogInstruction(this, getString(R.string.title_info_pelayanan), nftData.app_service_fee_info)
            }
        }

        if (needFetchOngkir) {
            // When the current courierItem already has is_redeem 1 the switch starts from that;
            // otherwise it starts from the config's auto_apply_bonus_poin.
            apiHelper.getConfigCourier(b) { config ->
                showBonusPoinToggle = config.show_bonus_poin_toggle
                setupBonusPoinSwitch(b, if (courierItem.is_redeem == 1) courierItem.is_redeem else config.auto_apply_bonus_poin.toInt())
            }
            // Sent next to the config request, not in its callback, so the quote does not wait for
            // the config.
            refreshCheckout(b)
        } else {
            // Taken when the view is rebuilt after the first quote; only the sender block is
            // rebound here, and other sections keep whatever the new layout shows until a result
            // handler reloads.
            bindSender(courierItem)
        }
    }

    /**
     * The same BottomSheetDialog is reused, but it gets a fresh content view on every call.
     */
    private fun showConfirmOrderDialog(b: Activity) {
        val viewOrder = layoutInflater.inflate(R.layout.widget_confirm_order, null)
        dialogConfirmOrder.setCancelable(true)
        dialogConfirmOrder.setContentView(viewOrder)

        // The sheet is not shown while the activity is finishing; the already-showing check
        // prevents a second show call.
        if (!b.isFinishing) {
            if (!dialogConfirmOrder.isShowing) dialogConfirmOrder.show()
        }

        // Forced to expanded after show so the whole confirmation is visible without dragging.
        dialogConfirmOrder.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val btnOrder = viewOrder.findViewById<MaterialButton>(R.id.mb_btn_order)
        val btnCheck = viewOrder.findViewById<MaterialButton>(R.id.mb_btn_cek)
        val ivService = viewOrder.findViewById<ImageView>(R.id.iv_service_order)
        val tvSubtitle = viewOrder.findViewById<TextView>(R.id.tv_subtitle_service)

        ivService.setImageResource(R.drawable.ic_ilusi_confirm_order)

        tvSubtitle.text = "Setelah bayar, pesananmu ga bisa batal. Driver langsung gercep ambil barang dan antar ke tujuan."
        btnCheck.setOnClickListener { dialogConfirmOrder.dismiss() }
        // The order check only starts inside the callback passed to requestPhoneStatePermission.
        btnOrder.setOnSafeClickListener {
            dialogConfirmOrder.dismiss()
            PermissionHelper(b).requestPhoneStatePermission {
                observeOrderCheck(b, apiHelper.tokenGlobal)
            }
        }

        // The dialog-shown event is logged even when the finishing check above kept the sheet from
        // appearing.
        context?.let { logDialogShown(it, "payment_preparation") }
    }

    /**
     * Sends a "user_show_dialog" event built from the device info map, with the dialog name and
     * this page added.
     */
    fun logDialogShown(ctx: Context, dialog: String) {
        val appSetting = getDeviceInfoMap(ctx)
        appSetting["dialog_name"] = dialog
        appSetting["page"] = pageName
        FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_show_dialog", appSetting)
    }

    /**
     * Undoes onBonusPoinChecked: the promo card is fully opaque and clickable again.
     */
    private fun onBonusPoinUnchecked() {
        binding.tvAlertBonusPoin.gone()
        binding.lineNftLayout.mcvNftOpen.setAlpha(1F)
        setBonusPoinToggle(false)
        setNftClickListener()
    }

    /**
     * While bonus poin is used the promo card is dimmed to 0.3 and loses its click listener, so
     * the promo list cannot be opened.
     */
    private fun onBonusPoinChecked() {
        binding.tvAlertBonusPoin.text = ""
        binding.tvAlertBonusPoin.gone()
        binding.lineNftLayout.mcvNftOpen.setAlpha(0.3F)
        binding.lineNftLayout.mcvNftOpen.setOnClickListener(null)
        setBonusPoinToggle(true)
    }

    /**
     * bindSender runs straight away from the cached courierItem; the rest of the screen waits for
     * the quote started by loadOngkir.
     */
    fun refreshCheckout(act: BaseActivity) {
        binding.apply {
            bindSender(courierItem)
            loadOngkir(act)
        }
    }

    /**
     * Swaps the promo shimmer for the promo card; hideShimmer leaves this shimmer running, so this
     * is where it stops.
     */
    fun showNftCard() {
        binding.lineNftLayout.mcvNftOpen.visible()
        binding.sflNftOpen.stoped()
    }

    /**
     * Fills prices, savings and balance from one quote, loads payment methods, and finally lays
     * out the promo and bonus-poin parts.
     */
    fun bindCourierData(b: BaseActivity, data: DataCourierItem) {

        binding.tvTitleAndDistance.text = b.resources.getString(R.string.app_text_title_n_distance, getDistanceToMOrKm(data.jarak.toString())).setCustomeTextHTML()
        // An ongkos_kirim_normal of 0 or less shows "GRATIS" instead of an amount.
        binding.tvOngkir.text = if (data.ongkos_kirim_normal> 0) data.ongkos_kirim_normal.toString().moneyNoFraction() else "GRATIS"
        binding.tvFeeService.text = data.fee_map.toString().moneyNoFraction()
        // The value is negated before formatting, so a diskon_potongan_user of 5000 is passed to
        // moneyNoFraction as "-5000".
        binding.tvBonusPoint.text = data.diskon_potongan_user.times(-1).toString().moneyNoFraction()
        binding.layoutPayment.tvFinalPrice.text = data.total.toString().moneyNoFraction()

        // Only the text is set here; bindPromoSection decides whether this alert is visible, and
        // both of its branches hide it.
        binding.tvAlertBonusPoin.text = data.response.auto_redeem_promo.message

        if (data.fee_map > 0) binding.lytService.visible() else binding.lytService.gone()

        if (data.diskon_potongan_user > 0) {
            binding.layoutPayment.apply {
                tvHemat.text = "Yeayyy! kamu hemat"
                tvHemat2.text = data.diskon_potongan_user.toString().moneyNoFraction()
                lytHemat.visible()
            }
            viewEnableDiskon(b, binding.tvLabelOngkir)
            viewEnableDiskon(b, binding.tvOngkir)
        } else {
            binding.layoutPayment.lytHemat.gone()
            viewDisableDiskon(b, binding.tvLabelOngkir)
            viewDisableDiskon(b, binding.tvOngkir)
        }

        // A non-zero apiHelper.dataIDPayment replaces selectedPayment; with 0 the user details are
        // fetched first so that saldo_jk is current, and the existing selection is kept.
        getPaymentList(b, b, paymentGroups, preferenceVM, apiHelper, courierItem.id_ongkir.toString(), Transport.SEND.value, courierItem.id_kota, courierItem.nama_kota) { listDataPayment ->
            val dataPayment = apiHelper.dataIDPayment.value
            if (dataPayment != 0) {
                selectedPayment = dataPayment
                setPayment(b, selectedPayment, data.total, regexOnlyNumber(apiHelper.dataUser.saldo_jk).toInt(), listDataPayment)
            } else {
                apiHelper.getUserDetail(b, apiHelper.accessToken) {
                    setPayment(b, selectedPayment, data.total, regexOnlyNumber(apiHelper.dataUser.saldo_jk).toInt(), listDataPayment)
                }
            }
        }

        // The remaining bonus_poin is inserted into the text_sisa_saldo_point format string.
        binding.tvSaldoPoin.text = String.format(b.resources.getString(R.string.text_sisa_saldo_point), data.bonus_poin.moneyNoFraction(true))

        binding.tvPotonganSaldo.text = data.diskon_potongan_user.toString().moneyNoFraction()

        // The promo card is laid out first; bindPromoSection then sets the card's alpha and click
        // listener from is_redeem and rebuilds the switch.
        bindPromoState(b, data)
        bindPromoSection(b, data)
    }

    /**
     * Fills the sender block from the given quote; the phone number goes through
     * normalizationPhone.
     */
    fun bindSender(data: DataCourierItem) {
        binding.tvNameSender.text = data.nama_pengirim
        binding.tvAddressSender.text = data.alamat_penjemputan
        binding.tvPhoneSender.text = data.no_hp_pengirim.normalizationPhone()
    }

    /**
     * Render the recipient list into the adapter AND summary card.
     *
     * @param data DataCourierItem containing detail_ongkos_kirim list.
     */
    fun bindRecipients(data: DataCourierItem) {
        // Rebinds the sender too, so the recipient and sender blocks always come from the same
        // quote.
        bindSender(data)

        // Build list of delivery (non-pickup) recipients
        val listLocation: MutableList<DataItemCourier> = mutableListOf()
        // Entries whose tipe is "pickup" in any letter case are dropped; only delivery stops reach
        // the list and the summary card.
        val deliveryItems: List<DetailOngkosKirimItem> = data.detail_ongkos_kirim
            .filter { it.tipe.lowercase() != "pickup" }
        // titik_pengiriman is split on commas, with the first part as latitude and the second as
        // longitude, so "-6.2,106.8" gives -6.2 and 106.8, with 0.0 passed as the fallback.
        deliveryItems.forEach { item ->
                val point = item.titik_pengiriman.split(",")
                val lat = point[0].toDouble(0.0)
                val lng = point[1].toDouble(0.0)
                listLocation.add(
                    DataItemCourier(
                        ListAddressItem(
                            id_address = -1,
                            title_address = item.nama_lokasi,
                            address = item.alamat_lokasi,
                            latitude = lat.toString(),
                            longitude = lng.toString(),
                            note_address = item.detail_lokasi,
                        ),
                        phone = item.no_hp_penerima.normalizationPhone(),
                        name = item.nama_penerima,
                        detail_item = item.jenis_barang,
                        driver_note = item.catatan_barang,
                    )
                )
            }

        //--ADAPTER---
        recipientAdapter.insertData(listLocation)

        // Update the summary card with the first recipient
        val hasRecipients = deliveryItems.isNotEmpty()
        // The adapter gets every delivery stop, while the summary card shows only the first;
        // without stops the card is left as it was and only the toggle is hidden.
        if (hasRecipients) {

            val firstRecipient = deliveryItems[0]
            // The heading is numbered only when there is more than one stop.
            binding.tvTitleHead.text = if (deliveryItems.size > 1) "Penerima 1" else "Penerima"
            binding.tvName.text = firstRecipient.nama_penerima
            binding.tvAddress.text = firstRecipient.alamat_lokasi
            binding.tvPhone.text = firstRecipient.no_hp_penerima.normalizationPhone()
            binding.tvItem.text = firstRecipient.jenis_barang
            // An empty note is shown as "-".
            binding.tvNote.text =firstRecipient.catatan_barang.ifEmpty { "-" }

            // The expand toggle only appears when some stops are not in the summary card.
            if (deliveryItems.size > 1) binding.tvRvCollapse.visible() else binding.tvRvCollapse.gone()
        } else {
            binding.tvRvCollapse.gone()
        }

    }

    /**
     * A positive id_promo hands the card to bindNftSection; otherwise the card goes back to its
     * no-promo look with the switch enabled and no border.
     */
    fun bindPromoState(act: BaseActivity, data: DataCourierItem) {

        binding.lineNftLayout.tvNftDescription.isSelected = true

        if (data.id_promo > 0) {
            bindNftSection(act, data)
        } else {
            binding.swApplyPoint.enable()
            binding.clPoint.alpha = 1F
            binding.tvPotonganSaldo.gone()
            binding.lineNftLayout.mcvNftOpen.strokeWidth = 0
            binding.lineNftLayout.mcvNftOpen.strokeColor = 0

            // The prompt text depends on Device.isLorneto().
            if (Device.isLorneto()) binding.lineNftLayout.tvNftDescription.text = "Pakai kode promo dulu!" else binding.lineNftLayout.tvNftDescription.text = "Pakai Kode Sakti biar semua untung"

            binding.lineNftLayout.tvSubNft.visible()

            binding.lineNftLayout.ivUnApplyNft.setColorFilter(ContextCompat.getColor(act, R.color.orange_pinata))
            binding.lineNftLayout.ivUnApplyNft.setImageResource(R.drawable.ic_chevron_right)
            binding.lineNftLayout.ivUnApplyNft.setOnClickListener(null)
        }

        // Runs on both branches, so the promo shimmer always ends here.
        showNftCard()
    }

    /**
     * The disabled form also removes the click listener, so a disabled button cannot open the
     * confirmation sheet.
     */
    private fun setOrderButtonState(activity: Activity, isActiveBtn: Boolean) {
        if (isActiveBtn) enableOrderButton(activity) else disableOrderButton(activity)
    }

    /**
     * auto_redeem_promo.status wins over promo_voucher.status; the bonus-poin flag follows
     * auto_redeem_promo.status before the switch is rebuilt.
     */
    fun bindPromoSection(act: BaseActivity, data: DataCourierItem) {

        // Example: auto_redeem_promo.status true and is_redeem 1 set the flag to true, dim the
        // promo card, and setupBonusPoinSwitch then leaves the switch checked.
        if (data.response.auto_redeem_promo.status) {
            binding.apply {
                tvAlertBonusPoin.gone()
                tvTitlePromo.text = act.getString(R.string.label_diskon_poin)
                lytBonusPoint.visible()
                ivCheckAutoredeem.visible()
                setBonusPoinToggle(true)
            }
        } else {
            binding.ivCheckAutoredeem.gone()
            if (data.response.promo_voucher.status) {
                binding.apply {
                    tvTitlePromo.text = act.getString(R.string.label_code_promo)
                    lytBonusPoint.visible()
                    lineNftLayout.ivCheckApplyPromo.visible()
                }
            } else {
                binding.apply {
                    lytBonusPoint.gone()
                    lineNftLayout.ivCheckApplyPromo.gone()
                }
            }

            binding.apply {
                tvAlertBonusPoin.gone()
                setBonusPoinToggle(false)
            }
        }

        // is_redeem 1 dims the card and blocks the promo list, matching onBonusPoinChecked.
        if (data.is_redeem == 1) {
            binding.lineNftLayout.mcvNftOpen.setAlpha(0.3F)
            binding.lineNftLayout.mcvNftOpen.setOnClickListener(null)
        } else {
            binding.lineNftLayout.mcvNftOpen.setAlpha(1F)
            setNftClickListener()
        }

        // Called last so that the flag set above is what decides whether the switch is checked.
        setupBonusPoinSwitch(act, data.is_redeem)
    }

    /**
     * Only reached with a positive id_promo; the auto_redeem_promo.status branch keeps the
     * no-promo look, while the other branch shows the promo code and a remove button.
     */
    fun bindNftSection(act: BaseActivity, data: DataCourierItem) {

        // In this branch the card loses its click listener as well, so neither the card nor the
        // icon opens anything.
        if (data.response.auto_redeem_promo.status) {
            binding.swApplyPoint.enable()

            binding.clPoint.alpha = 1F
            binding.tvPotonganSaldo.visible()

            binding.lineNftLayout.mcvNftOpen.strokeWidth = 0
            binding.lineNftLayout.mcvNftOpen.strokeColor = 0

            if (Device.isLorneto()) binding.lineNftLayout.tvNftDescription.text = "Pakai kode promo dulu!" else binding.lineNftLayout.tvNftDescription.text = "Pakai Kode Sakti biar semua untung"

            binding.lineNftLayout.tvSubNft.visible()

            binding.lineNftLayout.ivUnApplyNft.setColorFilter(ContextCompat.getColor(act, R.color.orange_pinata))
            binding.lineNftLayout.ivUnApplyNft.setImageResource(R.drawable.ic_chevron_right)
            binding.lineNftLayout.ivUnApplyNft.setOnClickListener(null)
            binding.lineNftLayout.mcvNftOpen.setOnClickListener(null)
        } else {
            // With a claimed code the bonus-poin switch is disabled and its row is dimmed to 0.6.
            binding.swApplyPoint.disable()

            binding.clPoint.alpha = 0.6F
            binding.tvPotonganSaldo.gone()

            // A 1sdp orange border marks the card as holding a claimed code.
            binding.lineNftLayout.mcvNftOpen.strokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
            binding.lineNftLayout.mcvNftOpen.strokeColor = ContextCompat.getColor(act, R.color.orange_pinata)
            binding.lineNftLayout.tvNftDescription.text = data.kode_promo.setCustomeTextHTML()
            binding.lineNftLayout.tvSubNft.gone()

            setNftClickListener()

            binding.lineNftLayout.ivUnApplyNft.setColorFilter(ContextCompat.getColor(act, R.color.b_75))
            binding.lineNftLayout.ivUnApplyNft.setImageResource(R.drawable.ic_cancel_circle)
            // The remove icon deletes the current claim by nftClaim.id_transaksi and then reloads
            // the whole quote.
            binding.lineNftLayout.ivUnApplyNft.setOnClickListener {
                showNftLoading()
                apiHelper.getDeleteNft(act, false, emptyList(), nftClaim.id_transaksi.toInt(), courierItem.id_ongkir, 0, Transport.SEND.value) {
                    refreshCheckout(act)
                }
            }
        }
    }

    /**
     * The opposite of showNftCard, used while a claim or removal is in progress.
     */
    fun showNftLoading() {
        binding.lineNftLayout.mcvNftOpen.gone()
        binding.sflNftOpen.showing()
    }

    /**
     * Shows the bonus-poin row, sets the switch's starting state, and sets up a delayed quote
     * reload for each user change.
     */
    fun setupBonusPoinSwitch(b: BaseActivity, swRedeem: Int) {
        val dataUser = apiHelper.dataUser
        val mpoin = regexOnlyNumber(dataUser.bonus_poin).toInt()
        // The row is shown only when the user's is_redeem is 1 and the digits of bonus_poin give
        // more than 0.
        binding.clPoint.visibility = if (dataUser.is_redeem == 1 && mpoin > 0) View.VISIBLE else View.GONE
        // Removing the listener first stops the programmatic isChecked change below from logging
        // and reloading the quote.
        binding.swApplyPoint.setOnCheckedChangeListener(null)
        setBonusPoinChecked(showBonusPoinToggle && swRedeem == 1)
        binding.swApplyPoint.setOnSafeSwitchListener(1000) { _, isChecked ->
            logBonusPoinToggle(isChecked)
            // Cancelling the pending task means only the last change within bonusPoinDelay
            // reloads; two changes 100 ms apart lead to one loadOngkir call.
            bonusPoinTimer.cancel()
            bonusPoinTimer = Timer()
            // Reload the shipping cost once the switch has settled
            bonusPoinTimer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so the reload is posted to the UI
                    // thread.
                    b.runOnUiThread { loadOngkir(b) }
                }
            }, bonusPoinDelay)
            // The card state changes at once; the quote follows after the delay and reads the
            // switch again in loadOngkir.
            if (isChecked) onBonusPoinChecked() else onBonusPoinUnchecked()
        }
    }

    /**
     * Sets the switch without clearing its listener; setupBonusPoinSwitch removes the listener
     * before calling this.
     */
    fun setBonusPoinChecked(isCheck: Boolean) {
        binding.swApplyPoint.isChecked = isCheck
    }

    /**
     * Logs bonus_point_included or bonus_point_excluded; nothing is logged when baseActivity is
     * null.
     */
    fun logBonusPoinToggle(checked: Boolean) {
        baseActivity?.let { b ->
            val appSetting = getDeviceInfoMap(b)
            appSetting["page"] = pageName
            appSetting["status"] = if (checked) "bonus_point_included" else "bonus_point_excluded"
            FirebaseHelper.sendLogEventMap(b, apiHelper, "user_toggle_setting", appSetting)
        }
    }

    /**
     * Marks the service as SEND and posts an order check with the user's email and the base form;
     * the callback and result handlers passed to handleApiCallback act on the response.
     */
    fun observeOrderCheck(b: Activity, token: String) {
        apiHelper.setDataIDLayanan(Transport.SEND.value)
        val userMail = apiHelper.dataUser.email
        val sd = apiHelper.getBaseForm(b)
        val orderCheckForm = OrderCheckForm(sd, userMail)
        val viewModel = mainVM
        // Each call creates a new LiveData and a new observer on it.
        val serv = viewModel.postOrderCheck(token, orderCheckForm)
        // The result is observed with the view as lifecycle owner, not the activity.
        serv.observe(viewLifecycleOwner) {
            handleApiCallback(this, b, it, true, UserOrderCheckCallback(this, b), OrderCreateResultHandler(this, b))
        }
    }

    /**
     * Claims the promo for the current courierItem.id_ongkir, user id and stored payment id;
     * onSuccess runs only after the success handlers.
     */
    fun claimNft(b: BaseActivity, item: DataRideListNftItem, onSuccess: (Any?) -> Unit) {
        val sd = apiHelper.getBaseForm(b)
        val idpromo = item.id_promo
        val idUser = apiHelper.dataUser.id_user
        // A user id that does not parse becomes 0 through toInt(0).
        val nftClaimForm = NftClaimForm(
            sd,
            idpromo,
            idUser.toInt(0),
            null,
            courierItem.id_ongkir,
            0,
            Transport.SEND.value,
            apiHelper.dataIDPayment.value
        )
        val viewModel = mainVM
        val serv = viewModel.postClaimNFT(apiHelper.tokenGlobal, nftClaimForm)
        // Observed with the activity as owner, so delivery does not depend on the fragment's view
        // lifecycle.
        serv.observe(b as LifecycleOwner) {
            // Both the failure and the success callbacks bring the promo card back.
            handleApiCallback(b, it, false, {
                showNftCard()
            }, { result ->
                promoItem = item
                showNftCard()
                // The claim is kept (nftClaim, id_promo) and the quote asked again with it.
                PromoClaimHandler(b, this, item, ClaimSuccessHandler(this, item, b)).invoke(result, RC().SUCCESS)
                onSuccess.invoke(result)
            })
        }
    }

    /**
     * Central reload: it reads the sender, recipients, payment, claim and switch at call time, and
     * only a SUCCESS result replaces courierItem.
     */
    fun loadOngkir(b: BaseActivity) {
        // The order button stays disabled until setPayment re-enables it for the new quote.
        setOrderButtonState(b, false)
        val sender = apiHelper.dataLocationSender
        val reciptient = apiHelper.dataLocationRecipient
        logError("RECIPIENT ${reciptient.toJson()}")
        // The shimmers stay until setPayment's callback calls hideShimmer, or, for the promo
        // shimmer, until showNftCard.
        showShimmer()
        val id_kota = sender.data_location.id_kota
        val nama_kota = sender.data_location.nama_kota
        val id_transaksi = serviceType
        // nftClaim.id_transaksi is sent so that the quote includes the claimed promo.
        val idPromoTrans = nftClaim.id_transaksi.toInt()
        val payment_id = selectedPayment
        // The switch state is read now, so the delayed reload from setupBonusPoinSwitch sends the
        // switch's final value.
        val is_redeem = if (binding.swApplyPoint.isChecked) 1 else 0
        apiHelper.cekOngkirCourier(b, false, sender, reciptient, id_kota, nama_kota, id_transaksi, idPromoTrans, payment_id, is_redeem, smartRouting){
            // SUCCESS rebinds the recipients before the prices; NOT_FOUND shows
            // data.is_available.deskripsi; any other code shows the message; both dialogs go back
            // on dismissal.
            if (it.code == RC().SUCCESS) {
                val data = it.data
                courierItem = data
                bindRecipients(data)
                bindCourierData(b, data)
            } else if (it.code == RC().NOT_FOUND) {
                dialogAlertOneButton(b, com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning, "Informasi", it.data.is_available.deskripsi, "Kembali", false, false) {
                    onBack()
                }
            } else {
                dialogAlertOneButton(b, com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning, "Informasi", it.message, "Kembali", false, false) {
                    onBack()
                }
            }
            // Cleared for failures too, so a recreated view never repeats the first quote request.
            needFetchOngkir = false
        }
    }

    /**
     * Opens the promo list with the current promo as JSON and the ids it needs; popUpTo this
     * checkout, not inclusive, keeps the checkout and removes entries above it.
     */
    fun openPromoList() {
        val navOptions: NavOptions = NavOptions.Builder().setPopUpTo(R.id.courierCheckoutFragment, false).build()
        val idOngkir = courierItem.id_ongkir
        val idPromo = courierItem.id_promo
        val idTransaksi = nftClaim.id_transaksi.toInt()

        logError("idtransaksi ${nftClaim.id_transaksi} __ search ${promoItem.token}")
        findNavController().navigate(
            CourierCheckoutFragmentDirections.actionCourierCheckoutFragmentToPromoListCourierFragment(promoItem.toJson(), idOngkir, idPromo, idTransaksi), navOptions
        )
    }

    /**
     * Clears the stored payment, then at resume reports smartRouting to the previous entry and
     * pops back to courierDeliveryFragment, which stays on the stack.
     */
    fun onBack() {
        apiHelper.removeDataPayment()
        // launchWhenResumed holds the navigation until the fragment is resumed, so calls from
        // dialogs or onActivityResult wait for that state.
        lifecycleScope.launchWhenResumed {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("applySmartRouting", "$smartRouting")
            findNavController().popBackStack(R.id.courierDeliveryFragment, false)
        }
    }

    /**
     * Only stores the flag; it takes effect the next time setupBonusPoinSwitch runs.
     */
    fun setBonusPoinToggle(bool: Boolean) {
        showBonusPoinToggle = bool
    }

    fun setNftClickListener() {
        binding.lineNftLayout.mcvNftOpen.setOnSafeClickListener {
            openPromoList()
        }
    }

    /**
     * promo_id receives the digits of saldo_jk from bindCourierData and is compared with
     * total_payment for SPEEDCASH.
     */
    fun setPayment(b: Activity, id_payment: Int, total_payment: Int, promo_id: Int, listDataPayment: List<PaymentListByGroup>) {
        // Every payment in every group goes through ReturnObj.paymentByIdBayar with the chosen id;
        // the resulting groups are what the payment screen receives next.
        paymentGroups = listDataPayment.map { item ->
            PaymentListByGroup(item.group_id, item.group_name, item.payment_list.map {
                ReturnObj.paymentByIdBayar(id_payment, it)
            }.toMutableList())
        }.toMutableList()
        logError("SETPAYMENT $id_payment __ $total_payment")

        getPaymentObj(b, id_payment, apiHelper) {

            selectedPayment = it.value
            Glide.with(b).load(it.image).transition(DrawableTransitionOptions.withCrossFade()).into(binding.layoutPayment.icPaymentMethod)

            // Example: total_payment 25000 and promo_id 10000 give 15000, shown with
            // text_kurang_saldo in danger color with the order button disabled; promo_id 30000
            // shows text_saldo_sekarang with 30000 and enables it.
            val balancePayment = total_payment - promo_id

            val labelLessPay =
                b.resources.getString(R.string.text_kurang_saldo, balancePayment.toString().moneyNoFraction())

            val labelCurrentBalance =
                b.resources.getString(R.string.text_saldo_sekarang, promo_id.toString().moneyNoFraction())

            val priceColor: Int
            val sumLessBalance: String
            // Only SPEEDCASH checks the balance; every other payment enables ordering and hides
            // the shortfall line.
            if (id_payment == PaymentType.SPEEDCASH.value) {
                binding.layoutPayment.tvLessPayment.visible()
                if (promo_id >= total_payment) {
                    sumLessBalance = labelCurrentBalance
                    priceColor = R.color.b_100
                    setOrderButtonState(b, true)
                } else {
                    sumLessBalance = labelLessPay
                    priceColor = R.color.danger_main
                    setOrderButtonState(b, false)
                }
            } else {
                priceColor = R.color.b_100
                setOrderButtonState(b, true)
                binding.layoutPayment.tvLessPayment.gone()
                sumLessBalance = ""
            }


            binding.layoutPayment.tvLessPayment.setTextColor(ContextCompat.getColorStateList(b, priceColor))

            binding.layoutPayment.tvLessPayment.text = sumLessBalance.setCustomeTextHTML()

            binding.layoutPayment.tvPrice.text = it.name

            // The chosen payment object is stored as JSON under PrefKey.DATA_PAYMENT through
            // preferenceVM.setSecureDataValue.
            preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT, it.toJson())

            // This is the only place the shimmers from showShimmer end, so a quote whose payment
            // lookup never calls back leaves the loading state up.
            hideShimmer()
        }
    }

    /**
     * Hides the real content and starts four shimmers; hideShimmer restores three of them, and
     * showNftCard handles the promo one.
     */
    private fun showShimmer() {
        binding.lineNftLayout.mcvNftOpen.gone()
        binding.clCoSender.gone()
        binding.layoutPayment.clPaymentMethode.gone()
        binding.lineSummaryPayment.gone()

        binding.sflNftOpen.showing()
        binding.layoutPayment.sflPaymentMethode.showing()
        binding.sflSummary.showing()
        binding.lytShimmer.sflPickup.showing()

    }

    private fun hideShimmer() {
        binding.clCoSender.visible()
        binding.layoutPayment.clPaymentMethode.visible()
        binding.lineSummaryPayment.visible()

        binding.layoutPayment.sflPaymentMethode.stoped()
        binding.sflSummary.stoped()
        binding.lytShimmer.sflPickup.stoped()

    }

    /**
     * Both button states show the same after_order_kurir text; they differ in colors, background
     * and whether a click opens the confirmation sheet.
     */
    fun enableOrderButton(b: Activity) {
        binding.layoutPayment.tvBonusPoin.visibility = if (apiHelper.getBonusPoinConfig().after_order_kurir.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutPayment.tvBonusPoin.text = apiHelper.getBonusPoinConfig().after_order_kurir
        binding.layoutPayment.tvPesanSekarang.setTextColor(ContextCompat.getColorStateList(b, R.color.d_0))
        binding.layoutPayment.tvBonusPoin.setTextColor(ContextCompat.getColorStateList(b, R.color.d_0))
        binding.layoutPayment.mbBtnOrderNow.background = AppCompatResources.getDrawable(b, R.drawable.panel_round_p50_10dp)
        // The click listener is set again on each enable, so only the latest one is active.
        binding.layoutPayment.mbBtnOrderNow.setOnSafeClickListener {
            showConfirmOrderDialog(b)
        }
    }

    fun disableOrderButton(activity: Activity) {
        binding.layoutPayment.tvBonusPoin.visibility = if (apiHelper.getBonusPoinConfig().after_order_kurir.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutPayment.tvBonusPoin.text = apiHelper.getBonusPoinConfig().after_order_kurir
        binding.layoutPayment.tvPesanSekarang.setTextColor(ContextCompat.getColorStateList(activity, R.color.b_50))
        binding.layoutPayment.tvBonusPoin.setTextColor(ContextCompat.getColorStateList(activity, R.color.b_50))
        binding.layoutPayment.mbBtnOrderNow.background = AppCompatResources.getDrawable(activity, R.drawable.panel_round_d50_10dp)
        // With no listener a click on the disabled button does nothing.
        binding.layoutPayment.mbBtnOrderNow.setOnClickListener(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1100 goes back through onBack whatever the result code; other requests go to the
        // default handling.
        if (requestCode == 1100) {
            when (resultCode) {
                Activity.RESULT_OK -> onBack()
                else -> onBack()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
