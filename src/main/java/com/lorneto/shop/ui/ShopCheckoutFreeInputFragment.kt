/*
 * Builds the buy-for-me checkout from the cart held in apiHelper, shows it, and reruns the fare
 * check whenever the address, payment, promo, bonus toggle or an item note changes.
 * setLocationLoading is the hub: it loads the payment groups, then calls checkOngkirShop and hands
 * the results to CheckoutResultHandler, while isProcessing keeps a second reload from starting.
 * Results from the payment and promo screens arrive as saved-state keys on this back stack entry;
 * each key is read once and then reset. The order button is enabled only from selectPayment and
 * leads through a confirm sheet to a token check. A fragment restored from saved state is sent to
 * the splash screen instead.
 */
package com.lorneto.shop.ui

import android.app.Activity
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
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.OrderCheckForm
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.DataCartItem
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckoutShop
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getPaymentList
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.showInfoDialog
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.openAddEditLocation
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transport
import com.lorneto.shop.R
import com.lorneto.shop.adapter.ShopHeadItemListAdapter
import com.lorneto.shop.adapter.ShopServiceFeeAdapter
import com.lorneto.shop.databinding.FragmentShopCheckoutFreeInputBinding
import java.util.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checkout of a buy-for-me order: the delivery address, the shopping list per store, the fare,
 * bonus points, promo and payment, then the order (u5/order-shop/checkout, user/check/order,
 * u5/order-shop/create-order).
 */
class ShopCheckoutFreeInputFragment : BaseFragment() {

    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentShopCheckoutFreeInputBinding
    private val args: ShopCheckoutFreeInputFragmentArgs by navArgs()

    /**
     * Sent as the "page" value of the bonus toggle log event.
     */
    val pageName = "checkout_shop"
    /**
     * Replaced in onViewCreated by the cart kept in apiHelper. Every summary view and the payment
     * and promo navigations read from it, so it must be set before refreshSummary runs.
     */
    var checkoutData = DataCheckoutShop()
    val summary get() = checkoutData
    /**
     * The promo chosen on the promo list screen. Its id_promo and id_transaksi go into every fare
     * check, and it is serialized into the promo list deep link.
     */
    var promoList = DataNftClaimObj()
    /**
     * Payment type value sent with the fare check. It starts as CASH and is overwritten by a
     * non-zero applied payment and by each payment picked in selectPayment.
     */
    var cashOrderData = PaymentType.CASH.value
    /**
     * While true, setLocationLoading only refreshes the address text and starts no new request.
     */
    var isProcessing = false

    /**
     * Rebuilt in selectPayment with the chosen value marked, then passed as JSON to the payment
     * list screen.
     */
    private var paymentGroups: List<PaymentListByGroup> = listOf()
    /**
     * Debounces the bonus switch. A cancelled java.util.Timer cannot schedule again, so each
     * change cancels the old timer and creates a new one.
     */
    private var bonusTimer = Timer()
    /**
     * "1" when the fragment was restored from saved state, otherwise "0".
     */
    private var afterOrderState = "0"
    /**
     * Created once per view in onViewCreated and reused, with fresh content, each time the order
     * is confirmed.
     */
    private lateinit var dialogConfirmOrder: BottomSheetDialog
    /**
     * Lazy, so the context is resolved on first use in onViewCreated. Editing an item note starts
     * a full reload.
     */
    private val itemAdapter by lazy {
        ShopHeadItemListAdapter(requireContext(), object : ShopHeadItemListAdapter.Callback {
            override fun onCLickDetailEditNote(pos: Int, item: DataCartItem) = setLocationLoading(requireActivity(), true)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopCheckoutFreeInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops a pending bonus task from running against a view that no longer exists.
        bonusTimer.cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every save marks the state, so any restore of this fragment ends in kickToSplash during
        // onViewCreated.
        outState.putString("state_after_order", "1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the base activity nothing is set up and the view stays blank.
        val act = baseActivity ?: return
        // Without saved state, or without the key, this is "0" and the checkout loads normally.
        afterOrderState = savedInstanceState?.getString("state_after_order", "0") ?: "0"
        StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
        // On the first press the callback disables itself before calling onBack, so repeated
        // presses while the pop is pending do not run onBack again.
        act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    isEnabled = false
                    onBack()
                }
            }
        })
        // Created before the early return so the property is initialized even on the splash path.
        dialogConfirmOrder = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
        // The observers are attached before the restore check, so they exist even when the
        // fragment heads to the splash screen.
        observeResults(act)
        if (afterOrderState == "1") {
            kickToSplash(act)
            return
        }
        // Must come before refreshSummary and showRedeemInfo, which both read checkoutData.
        checkoutData = apiHelper.dataCartShopOrder
        binding.iconBack.setOnSafeClickListener { onBack() }
        binding.rvHeadShop.layoutManager = LinearLayoutManager(act)
        binding.rvHeadShop.adapter = itemAdapter
        binding.rvFeeService.layoutManager = LinearLayoutManager(act)
        binding.tvEditMapsCheckout.setOnSafeClickListener { changeLocation(act) }
        binding.tvItemEditShop.setOnSafeClickListener { findNavController().popBackStack() }
        binding.layoutPayment.clPaymentMethode.setOnSafeClickListener {
            findNavController().navigate(
                R.id.shopPaymentListFragment,
                bundleOf("data_pesanan_string" to checkoutData.toJson(), "data_payment_list" to paymentGroups.toJson())
            )
        }
        binding.lineNftContent.mcvNftOpen.setOnSafeClickListener { openPromoList() }
        // The bonus row appears only when the config allows the toggle and the user's is_redeem is
        // 1. The switch starts checked when auto-apply is 1 (an unparsable value counts as 0) or
        // when the cart already redeems.
        apiHelper.getConfigShop(act) { config ->
            binding.clPoint.visibility = if (config.show_bonus_poin_toggle && apiHelper.dataUser.is_redeem == 1) View.VISIBLE else View.GONE
            setBonusChecked(act, config.auto_apply_bonus_poin.toInt(0) == 1 || checkoutData.is_redeem == 1)
        }
        // The cached cart is shown at once, and the reload two lines down then requests fresh
        // figures.
        refreshSummary()
        showRedeemInfo(act, checkoutData.is_redeem)
        setLocationLoading(act, true)
        // With changeLocation set, the address flow opens at the stored coordinates straight away.
        if (args.changeLocation) {
            val location = apiHelper.dataLocation
            openLocation(act, LatLng(location.latitude.toDouble(), location.longitude.toDouble()))
        }
        openAddEditLocation(args.detailFrom, args.detailLocation)
    }

    private fun observeResults(act: Activity) {
        // This is the handle of this fragment's own entry, where popped screens leave results.
        // Without an entry, no results are observed.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        // Each observer resets its key before acting. LiveData hands its latest value to every new
        // observer, so a value left in place would run again when the view is recreated.
        handle.getLiveData<Boolean>("onBackCheckoutPayment").observe(viewLifecycleOwner) {
            if (it) {
                handle["onBackCheckoutPayment"] = false
                setLocationLoading(act, true)
            }
        }
        // A location change is handled in a coroutine in the fragment's lifecycleScope.
        handle.getLiveData<Boolean>("location").observe(viewLifecycleOwner) {
            if (it) {
                handle["location"] = false
                lifecycleScope.launch(block = DelayedLocationReset(this@ShopCheckoutFreeInputFragment, act))
            }
        }
        handle.getLiveData<String>("applyPayment").observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                handle["applyPayment"] = ""
                // A payment value of 0 keeps the current cashOrderData, but the checkout still
                // reloads.
                val payment = Gson().fromJson(it, CustomePaymentEntity::class.java)
                if (payment.value != 0) cashOrderData = payment.value
                setLocationLoading(act, true)
            }
        }
        handle.getLiveData<String>("applyPromo").observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                handle["applyPromo"] = ""
                // A JSON null yields an empty promo, so the next fare check runs without one.
                promoList = Gson().fromJson(it, DataNftClaimObj::class.java) ?: DataNftClaimObj()
                setLocationLoading(act, true)
            }
        }
        handle.getLiveData<String>("backPromo").observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                handle["backPromo"] = ""
                // Coming back without a promo only restores the promo card and removes the
                // shimmer; nothing is reloaded.
                resetState()
            }
        }
    }

    /** Shows the stored address; with [reload] the checkout is requested again for it. */
    fun setLocationLoading(act: Activity, reload: Boolean) {
        // The address text is refreshed on every call, even when no reload follows.
        val location = apiHelper.dataLocation
        binding.tvLocalityNameCheckout.text = location.title_address
        binding.tvAddressCheckout.text = location.address
        // With reload set to false, or while a request is running, the method stops here. The
        // first caller sets the flag and shows the shimmer.
        if (!reload || isProcessing) return
        isProcessing = true
        showShimmer()
        // The payment groups are loaded first, and the fare check runs inside their callback. The
        // switch is read at request time, so the bonus flag is 1 only if the switch is checked
        // when the groups arrive.
        getPaymentList(
            act, act as LifecycleOwner, mutableListOf(), preferenceVM, apiHelper,
            checkoutData.id_ongkir.toString(), Transport.SHOP.value, location.id_kota, location.nama_kota
        ) { groups ->
            apiHelper.checkOngkirShop(
                act, act, cashOrderData, Transport.SHOP.value, if (binding.swApplyPoint.isChecked) 1 else 0,
                0, promoList.claimed_nft.id_promo, promoList.id_transaksi.toInt(0),
                location.nama_kota, location.id_kota, location.id_address, location,
                apiHelper.dataLocationItemList, "checkout_shop", {
                    // On failure the busy flag is cleared and the checkout is left.
                    isProcessing = false
                    onBack()
                },
                CheckoutResultHandler(this, act, CustomePaymentEntity(value = cashOrderData), groups)
            )
        }
    }

    /**
     * Entry point for the bonus timer task; it behaves the same as setLocationLoading.
     */
    fun updateBonusPoints(act: Activity, reload: Boolean) = setLocationLoading(act, reload)

    /** The shopping list per store and the fee list of [checkoutData]. */
    fun refreshSummary() {
        // Called whenever checkoutData changes. A new fee adapter is built each time, because the
        // fee list comes from the new data.
        itemAdapter.insertData(checkoutData.detail_pesanan)
        binding.rvFeeService.adapter = ShopServiceFeeAdapter(requireContext(), checkoutData.kategori_biaya, object : ShopServiceFeeAdapter.Callback {
            // The dialog title replaces underscores in the category name with spaces.
            override fun onServiceFee(data: KategoriBiaya) = showInfoDialog(requireActivity(), data.nama_kategori_biaya.replace("_", " "), data.keterangan)
        })
        // Counts cart entries across all stores. For example, stores with 2 and 3 entries show "5
        // barang".
        binding.tvTotalItem.text = "${checkoutData.detail_pesanan.sumOf { it.cart.size }} barang"
        binding.tvOngkir.text = checkoutData.ongkos_kirim.moneyNoFraction()
        binding.layoutPayment.tvFinalPrice.text = checkoutData.grand_total.moneyNoFraction()
        binding.tvBonusPoint.text = checkoutData.bonus_poin.moneyNoFraction(false)
        binding.tvSaldoPoin.text = apiHelper.dataUser.bonus_poin.moneyNoFraction(false)
        // A promo code replaces the promo title and description. Without one, only the description
        // changes to the default hint.
        if (checkoutData.kode_promo.isNotEmpty()) {
            binding.tvTitlePromo.text = checkoutData.kode_promo
            binding.lineNftContent.tvNftDescription.text = setCustomeTextHTML(checkoutData.kode_promo)
        } else {
            binding.lineNftContent.tvNftDescription.text = "Pakai promo biar makin hemat"
        }
        // The sub-line of the promo card is hidden on every refresh.
        binding.lineNftContent.tvSubNft.gone()
    }

    /** Bonus point deduction and the auto-redeem notice. */
    fun showRedeemInfo(act: Activity, isRedeem: Int) {
        // The deduction is shown as a negative amount. For example, a discount of 5000 appears as
        // -5000 in money format. The row is hidden unless redeeming is on and the discount is
        // above zero.
        if (isRedeem == 1 && checkoutData.diskon_potongan_user > 0) {
            binding.lytBonusPoint.visible()
            binding.tvPotonganSaldo.text = (checkoutData.diskon_potongan_user * -1).moneyNoFraction()
        } else binding.lytBonusPoint.gone()
        if (checkoutData.auto_redeem_promo.message.isNotEmpty()) {
            binding.tvAlertBonusPoin.visible()
            binding.tvAlertBonusPoin.text = setCustomeTextHTML(checkoutData.auto_redeem_promo.message)
        } else binding.tvAlertBonusPoin.gone()
        if (checkoutData.auto_redeem_promo.status) binding.ivCheckAutoredeem.visible() else binding.ivCheckAutoredeem.gone()
        // The switch follows isRedeem without firing its listener.
        setBonusChecked(act, isRedeem == 1)
    }

    private fun setBonusChecked(act: Activity, checked: Boolean) {
        // The listener is removed before the switch is set, so a change made in code neither logs
        // an event nor schedules a reload; the listener is attached again afterwards.
        binding.swApplyPoint.setOnCheckedChangeListener(null)
        binding.swApplyPoint.isChecked = checked
        binding.swApplyPoint.setOnCheckedChangeListener { _, isChecked ->
            FirebaseHelper.sendLogEventMap(act, apiHelper, "user_toggle_setting", Device.getDeviceInfoMap(act).apply {
                put("page", pageName)
                put("status", if (isChecked) "bonus_point_included" else "bonus_point_excluded")
            })
            bonusTimer.cancel()
            bonusTimer = Timer()
            // Runs 300 ms after the last toggle. For example, two toggles 100 ms apart produce a
            // single task.
            bonusTimer.schedule(BonusPointsTimerTask(act, this), 300L)
        }
    }

    fun setBonusVisible(visible: Boolean) {
        // Only hiding does anything: it unchecks the switch silently. Passing true leaves the
        // switch as it is.
        if (!visible) setBonusChecked(requireActivity(), false)
    }

    /**
     * Shows the payment for [value] (0 picks one from the balances) and whether the balance covers
     * [total], then hands the payment and its groups to [callback].
     */
    fun showPaymentSheet(
        act: Activity, value: Int, total: Int, saldo: Int, list: List<PaymentListByGroup>,
        callback: (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit
    ) {
        if (value == 0) {
            // The balances are fetched first, and BalanceCheckCallback carries the list and the
            // callback onward.
            apiHelper.getUserDetail(act, apiHelper.accessToken, BalanceCheckCallback(this, list, act, callback))
            return
        }
        selectPayment(act, value, total, saldo, list, PaymentSelectForwarder(callback))
    }

    fun selectPayment(
        act: Activity, value: Int, total: Int, saldo: Int, list: List<PaymentListByGroup>,
        callback: (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit
    ) {
        // Rebuilds every group so that each payment is mapped against the chosen value.
        paymentGroups = list.map { group ->
            PaymentListByGroup(group.group_id, group.group_name, group.payment_list.map { ReturnObj.paymentByIdBayar(value, it) }.toMutableList())
        }
        getPaymentObj(act, value, apiHelper) { payment ->
            cashOrderData = payment.value
            Glide.with(act).load(payment.image).into(binding.layoutPayment.icPaymentMethod)
            binding.layoutPayment.tvPrice.text = payment.name
            // Any payment other than SPEEDCASH counts as enough. SPEEDCASH needs the balance to
            // cover the total: a balance of 40000 against a total of 55000 is not enough, and the
            // line shows 15000 as the shortfall.
            val enough = payment.value != PaymentType.SPEEDCASH.value || saldo >= total
            if (payment.value == PaymentType.SPEEDCASH.value) {
                binding.layoutPayment.tvLessPayment.visible()
                val text = if (enough) act.getString(R.string.text_saldo_sekarang, saldo.moneyNoFraction())
                else act.getString(R.string.text_kurang_saldo, (total - saldo).moneyNoFraction())
                binding.layoutPayment.tvLessPayment.setTextColor(
                    ContextCompat.getColorStateList(act, if (enough) R.color.b_100 else R.color.danger_main)
                )
                binding.layoutPayment.tvLessPayment.text = setCustomeTextHTML(text)
            } else binding.layoutPayment.tvLessPayment.gone()
            // The chosen payment is stored as JSON in secure preferences.
            preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT, payment.toJson())
            // The order button follows the balance check, then the shimmer is removed. The caller
            // receives the payment together with the rebuilt groups.
            setOrderButton(act, enough)
            hideShimmer()
            callback(payment, paymentGroups)
        }
    }

    /** With [pickRequired] no payment is chosen yet, so the order button waits. */
    fun setPaymentEnabled(pickRequired: Boolean) {
        // With pickRequired set to false the button is left as it is, and only the shimmer goes
        // away.
        if (pickRequired) setOrderButton(requireActivity(), false)
        hideShimmer()
    }

    private fun setOrderButton(act: Activity, enabled: Boolean) {
        // The bonus note under the button is hidden when the config text is empty.
        val bonusText = apiHelper.getBonusPoinConfig().after_order_shop
        binding.layoutPayment.tvBonusPoin.visibility = if (bonusText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutPayment.tvBonusPoin.text = bonusText
        val color = if (enabled) R.color.d_0 else R.color.b_50
        binding.layoutPayment.tvPesanSekarang.setTextColor(ContextCompat.getColorStateList(act, color))
        binding.layoutPayment.mbBtnOrderNow.background = AppCompatResources.getDrawable(
            act, if (enabled) R.drawable.panel_round_p50_10dp else R.drawable.panel_round_d50_10dp
        )
        // When disabled, the click listener is removed, so tapping the button does nothing.
        if (enabled) binding.layoutPayment.mbBtnOrderNow.setOnSafeClickListener { showConfirmOrderDialog(act) }
        else binding.layoutPayment.mbBtnOrderNow.setOnClickListener(null)
    }

    /** A failed payment pick opens the payment list again. */
    fun retryPayment() {
        // Triggers the payment row's own listener, which navigates with the current checkout and
        // groups.
        binding.layoutPayment.clPaymentMethode.performClick()
    }

    fun resetState() {
        binding.sflNftOpen.stoped()
        binding.lineNftContent.mcvNftOpen.visible()
        hideShimmer()
    }

    fun launchWithRequestCode(act: Activity, delayMillis: Long) {
        // Runs in the fragment's lifecycleScope. After the delay it scrolls the summary block to
        // the top of the scroll view.
        lifecycleScope.launch {
            delay(delayMillis)
            binding.nsCheckoutPayment.smoothScrollTo(0, binding.lineSummaryPayment.top)
        }
    }

    private fun openPromoList() {
        // The promo JSON is URL-encoded, so its slashes and braces do not split the deep link
        // path. The checkout ID is the last segment.
        findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(
                "android-app://com.selrizo.lorneto/shopPromoListFragment/${urlEncoder(promoList.toJson())}/${checkoutData.id_checkout}".toUri()
            ).build()
        )
    }

    private fun changeLocation(act: Activity) {
        val location = apiHelper.dataLocation
        // A latitude or longitude of exactly 0.0 counts as no stored location, and the address
        // board callback is used instead.
        if (location.latitude.toDouble() != 0.0 && location.longitude.toDouble() != 0.0) {
            PermissionHelper(act).checkLocationBooleanPermission(LocationPermissionCallback(this, act, location))
        } else {
            PermissionHelper(act).checkLocationBooleanPermission(LocationBoardCallback(act, this))
        }
    }

    fun openLocation(act: Activity, latLng: LatLng) {
        apiHelper.getListsAddress(act, true, AddLocationNavigator(latLng, this))
    }

    fun onLocationSelected(act: Activity, latLng: LatLng) = openLocation(act, latLng)

    private fun showConfirmOrderDialog(act: Activity) {
        val view = layoutInflater.inflate(R.layout.widget_confirm_order, null)
        dialogConfirmOrder.setContentView(view)
        // The sheet is shown only while the activity is not finishing and the sheet is not already
        // open. Its state is set to expanded in every case.
        if (!act.isFinishing && !dialogConfirmOrder.isShowing) dialogConfirmOrder.show()
        dialogConfirmOrder.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        view.findViewById<ImageView>(R.id.iv_service_order)!!.setImageResource(R.drawable.ic_ilusi_confirm_order)
        view.findViewById<TextView>(R.id.tv_title_service)!!.text = "Pastikan daftar belanjamu sudah sesuai ya!"
        view.findViewById<TextView>(R.id.tv_subtitle_service)!!.text =
            "Pesanan yang sudah dibayar tidak dapat dibatalkan. Driver akan langsung membelikan pesananmu."
        view.findViewById<MaterialButton>(R.id.mb_btn_cek)!!.setOnClickListener { dialogConfirmOrder.dismiss() }
        // Ordering runs the guest check and then asks for a valid token; AccessTokenHandler
        // receives the result.
        view.findViewById<MaterialButton>(R.id.mb_btn_order)!!.setOnSafeClickListener {
            dialogConfirmOrder.dismiss()
            apiHelper.checkAsGuestDialog(act, true) {
                apiHelper.getValidTokenCallback(act, act as LifecycleOwner, true, AccessTokenHandler(this, act))
            }
        }
    }

    /** user/check/order: the answer decides between the phone OTP and creating the order. */
    fun requestOrderCheck(act: Activity, token: String) {
        // The service is set to SHOP before the base form is built for the check.
        apiHelper.setDataIDLayanan(Transport.SHOP.value)
        val form = OrderCheckForm(apiHelper.getBaseForm(act), apiHelper.dataUser.email)
        // Observed with the activity as lifecycle owner, so the observer is tied to the activity
        // rather than to this view. A null response code is passed on as 0.
        mainVM.postOrderCheck(token, form).observe(act as LifecycleOwner) {
            handleApiCallback(act, it, true, OrderCheckCallback(this, act)) { response, code ->
                OrderCheckResponseHandler(this, act).invoke(response, code ?: 0)
            }
        }
    }

    private fun showShimmer() {
        // Replaces the summary and the payment row with their shimmers. hideShimmer reverses this,
        // and is called from selectPayment, setPaymentEnabled and resetState.
        binding.lineSummaryPayment.gone()
        binding.sflSummary.showing()
        binding.layoutPayment.clPaymentMethode.gone()
        binding.layoutPayment.sflPaymentMethode.showing()
    }

    private fun hideShimmer() {
        binding.lineSummaryPayment.visible()
        binding.sflSummary.stoped()
        binding.layoutPayment.clPaymentMethode.visible()
        binding.layoutPayment.sflPaymentMethode.stoped()
    }

    fun onBack() {
        // Cancels any pending bonus task and clears the stored payment before leaving.
        // launchWhenResumed delays the pop until the fragment is resumed, so it never runs while
        // the fragment is paused.
        bonusTimer.cancel()
        apiHelper.removeDataPayment()
        lifecycleScope.launchWhenResumed { findNavController().popBackStack() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1100 leaves the checkout; every other result goes to the base class.
        if (requestCode == 1100) onBack() else super.onActivityResult(requestCode, resultCode, data)
    }
}
