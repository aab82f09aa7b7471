/*
 * Runs the food checkout screen. onViewCreated takes the order from the navigation args or
 * apiHelper, binds the restaurant and fee lists and shows the summary. refreshCheckout then
 * verifies the checkout by loading the payment groups and calling checkOngkirFood with the chosen
 * payment, the point switch and the promo claim. Other screens hand results back through this
 * back-stack entry's saved state, and each observed result runs the same refresh. The fields
 * paymentTypeValue, nftClaim, balanceSufficient and paymentGroups carry choices from one refresh
 * to the next. The order button opens a confirmation sheet. The promo card is dimmed and
 * unclickable while points are applied with the point row shown.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.selrizo.lorneto.core.utils.openAddEditLocation
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.form.CheckoutCartForm
import com.selrizo.lorneto.core.data.form.CheckoutMerchantForm
import com.selrizo.lorneto.core.data.form.OrderCheckForm
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.local.entity.ServiceFoodConfig
import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananCheckout
import com.selrizo.lorneto.core.data.response.lorneto.DataVerifikasi2Item
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.lorneto.ListCheckoutCart
import com.selrizo.lorneto.core.data.response.lorneto.PesananResponse
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.utils.getPaymentList
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transport
import com.lorneto.food.R
import com.lorneto.food.adapter.checkout.CheckoutHeadFoodAdapter
import com.lorneto.food.adapter.checkout.OrderServiceFeeAdapter
import com.lorneto.food.databinding.FragmentCheckoutDetailBinding
import java.util.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Food checkout: the delivery address, the orders per restaurant, the fare summary, bonus points,
 * the promo or NFT voucher and the payment method, then the order itself (b5/checkout,
 * user/check/order, u5/order-food/create-order).
 */
class CheckoutDetailFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by all the view code below. Because the property is lateinit,
     * touching it before then throws.
     */
    lateinit var binding: FragmentCheckoutDetailBinding
    /**
     * Read for dataPesanan, changeLocation, detailFrom, detailLocation and idNft.
     */
    private val args: CheckoutDetailFragmentArgs by navArgs()

    /**
     * Sent as the "page" value of each analytics event logged in this fragment.
     */
    val pageName = "checkout_food"
    /**
     * The order being checked out. It is taken from the args or apiHelper on first load and read
     * by the summary, the adapters, the promo card and each refresh.
     */
    var dataPesanan = DataPesanan()
    /**
     * The promo claim sent with each refresh. It is seeded with the order's NFT transaction id,
     * replaced by an applyPromo result and reset to empty after unapplying.
     */
    var nftClaim = DataNftClaimObj()
    /**
     * Payment value sent to checkOngkirFood. It starts as cash and then follows a non-zero value
     * from the payment screen or the payment resolved in setDataPayment.
     */
    var paymentTypeValue = PaymentType.CASH.value
    /**
     * Gates the order button in setupPaymentView. setDataPayment sets it false when a SPEEDCASH
     * balance is below the total.
     */
    var balanceSufficient = true
    var firstLoad = true
    /**
     * On first load the switch starts on only when this flag and the config's
     * auto_apply_bonus_poin value of 1 both hold.
     */
    var autoApplyEnabled = true
    var timer = Timer()
    val debounceDelay = 300L

    /**
     * Null until the getConfigFood callback runs. setupBonusPoint treats null as not hiding the
     * point toggle.
     */
    private var foodConfig: ServiceFoodConfig? = null
    /**
     * Payment groups as remapped by setDataPayment. The list is empty until then and is passed as
     * JSON to the payment screen.
     */
    private var paymentGroups: List<PaymentListByGroup> = listOf()
    /**
     * Holds "1" when the fragment is restored from saved state, and "0" otherwise.
     */
    private var afterOrderState = "0"
    /**
     * Created for each view and reused by showConfirmOrderDialog, which replaces its content on
     * every open.
     */
    private lateinit var dialogConfirmOrder: BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every saved bundle is marked. A fragment restored from it calls kickToSplash in
        // onViewCreated instead of rebuilding the checkout.
        outState.putString("state_after_order", "1")
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity, none of the setup below runs.
        val act = baseActivity ?: return
        afterOrderState = savedInstanceState?.getString("state_after_order", "0") ?: "0"
        StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
        // Bound to viewLifecycleOwner, so the callback is removed with the view and added again
        // for each new view.
        act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    // Disabling the callback first means a second press passes it by, so onBack
                    // does not run twice.
                    isEnabled = false
                    onBack()
                }
            }
        })
        dialogConfirmOrder = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
        // Observers are registered before any refresh is started, so a result already waiting on
        // this entry is handled by the first observation.
        observeResults(act)
        // A restored instance stops here, before dataPesanan or any view is set up.
        if (afterOrderState == "1") {
            kickToSplash(act)
            return
        }
        if (firstLoad) {
            // A null order argument falls back to the cart order held by apiHelper.
            dataPesanan = args.dataPesanan ?: apiHelper.dataCartOrder
            // Seeding the claim with the order's transaction id makes the first refresh send the
            // NFT already tied to this order.
            nftClaim = DataNftClaimObj(id_transaksi = dataPesanan.nft.id_transaksi_nft)
        }
        setupViews(act)
        setupBundle()
        setupUI(act, dataPesanan.is_redeem)
        // The info buttons get their listeners only inside this asynchronous callback.
        apiHelper.getConfigFood(act) { config ->
            foodConfig = config
            binding.ivOngkirInfo.setOnSafeClickListener(ShippingInfoClick(this, act, config))
            // A single order with is_jastip 1 anywhere in the list switches the price info to the
            // jastip text.
            val info = if (dataPesanan.pesanan.any { it.is_jastip == 1 }) config.food_price_info_jastip else config.food_price_info_reguler
            binding.ivPriceInfo.setOnSafeClickListener(FoodPriceInfoClick(this, act, info))
            // For example, autoApplyEnabled true and auto_apply_bonus_poin "1" start the switch on
            // even when is_redeem is 0. Any other config value falls back to is_redeem, and
            // toInt(0) turns an unparsable value into 0.
            if (firstLoad) setupBonusPoint(act, if (autoApplyEnabled && config.auto_apply_bonus_poin.toInt(0) == 1) 1 else dataPesanan.is_redeem)
        }
        // A result handed back to this entry (payment, promo, location) verifies the checkout itself once observed.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        val resultPending = handle != null && (handle.get<Boolean>("onBackCheckoutPayment") == true || handle.get<Boolean>("location") == true ||
            !handle.get<String>("applyPayment").isNullOrEmpty() || !handle.get<String>("applyPromo").isNullOrEmpty())
        // With a result pending, only the address text is set here and the observer runs the
        // refresh, so one returned result causes one verification rather than two.
        setLocationAddress(act, !resultPending)
        // Runs only on first load, and only when the caller asked for a location change. The
        // address list then starts from the stored coordinates.
        if (firstLoad && args.changeLocation) {
            val location = apiHelper.dataLocation
            apiHelper.getListsAddress(
                act, true,
                EditLocationNavigator(LatLng(location.latitude.toDouble(), location.longitude.toDouble()), this)
            )
        }
        openAddEditLocation(args.detailFrom, args.detailLocation)
    }

    /** Results that other screens leave on this entry when they return here. */
    private fun observeResults(act: Activity) {
        // Without a current back-stack entry, no results are observed at all.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<Boolean>("onBackCheckoutPayment").observe(viewLifecycleOwner) {
            if (it) {
                // Each observer resets its key before acting. LiveData gives its last value to
                // every new observer, so without the reset a result would be handled again after
                // the view is recreated.
                handle["onBackCheckoutPayment"] = false
                setLocationAddress(act, true)
            }
        }
        handle.getLiveData<Boolean>("location").observe(viewLifecycleOwner) {
            if (it) {
                handle["location"] = false
                lifecycleScope.launch { delayedLocationUpdate(this@CheckoutDetailFragment, act) }
            }
        }
        handle.getLiveData<String>("applyPayment").observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                handle["applyPayment"] = ""
                val payment = Gson().fromJson(it, CustomePaymentEntity::class.java)
                // A value of 0 keeps the previous payment choice, but the refresh below still
                // runs.
                if (payment.value != 0) paymentTypeValue = payment.value
                FirebaseHelper.sendLogEventMap(act, apiHelper, "user_apply_setting", Device.getDeviceInfoMap(act).apply {
                    put("page", pageName)
                    put("status", "payment_change")
                })
                setLocationAddress(act, true)
            }
        }
        handle.getLiveData<String>("applyPromo").observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                handle["applyPromo"] = ""
                // A null parse result resets the claim to empty instead of keeping the previous
                // claim.
                nftClaim = Gson().fromJson(it, DataNftClaimObj::class.java) ?: DataNftClaimObj()
                setLocationAddress(act, true)
            }
        }
        handle.getLiveData<String>("backPromo").observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                handle["backPromo"] = ""
                // Unlike applyPromo, a backPromo result only redraws the promo card and makes no
                // refresh.
                updateNftSection()
            }
        }
    }

    private fun setupViews(act: Activity) {
        binding.ivBack.setOnSafeClickListener { onBack() }
        binding.rvHeadRestoFood.layoutManager = LinearLayoutManager(act)
        binding.rvFeeService.layoutManager = LinearLayoutManager(act)
        binding.tvEditMapsCheckout.setOnSafeClickListener { changeLocation(act) }
        binding.ivMaps.setOnSafeClickListener { changeLocation(act) }
        binding.tvRestoEditFood.setOnSafeClickListener { navigateToCart(false) }
        binding.layoutPayment.clPaymentMethode.setOnSafeClickListener {
            // paymentGroups is still an empty list here until setDataPayment has run at least
            // once.
            findNavController().navigate(
                CheckoutDetailFragmentDirections.actionCheckoutDetailFragmentToCheckoutPaymentFragment(
                    dataPesanan.toJson(), paymentGroups.toJson()
                )
            )
        }
    }

    /** Binds the restaurants with their menus and the fee list of [dataPesanan]. */
    fun setupBundle() {
        binding.rvHeadRestoFood.adapter = CheckoutHeadFoodAdapter(requireContext(), dataPesanan.pesanan, object : CheckoutHeadFoodAdapter.Callback {
            override fun onClickDetailResto(position: Int, entity: DataPesananCheckout) {
                findNavController().navigate(
                    R.id.restoFragment, bundleOf("idMerchant" to entity.id_merchant, "isShareMenu" to false, "idProduk" to 0)
                )
            }

            override fun onClickEditFoodDetail(position: Int, order: DataPesananCheckout, entity: ListCheckoutCart) {
                // The menu item is passed as JSON, together with its restaurant's id, name and
                // is_jastip flag.
                findNavController().navigate(
                    R.id.foodDetailFragment, bundleOf(
                        "resto_id" to order.id_merchant.toLong(),
                        "resto_name" to order.nama_merchant,
                        "menuString" to entity.toJson(),
                        "is_jastip" to order.is_jastip
                    )
                )
            }

            override fun onClickEditFood(position: Int, entity: DataPesananCheckout) {
                // Goes to the cart with autoCheckout false, the same as the tvRestoEditFood link.
                navigateToCart(false)
            }

            override fun onClickEditNote(position: Int, idMerchant: Int, entity: ListCheckoutCart) {
                openNoteDialog(idMerchant, entity)
            }
        })
        binding.rvFeeService.adapter = OrderServiceFeeAdapter(requireContext(), dataPesanan.kategori_biaya, object : OrderServiceFeeAdapter.Callback {
            override fun onServiceFee(data: KategoriBiaya) {
                logDialogShown(requireActivity(), "food_service_fee_explanation")
                // Underscores in the category name become spaces in the dialog title, so a_b is
                // shown as "a b".
                showInfoDialog(data.nama_kategori_biaya.replace("_", " "), data.keterangan)
            }
        })
    }

    private fun showInfoDialog(title: String, message: String) {
        com.selrizo.lorneto.core.utils.showInfoDialog(requireActivity(), title, message)
    }

    /** Shows the fare summary of [dataPesanan]. */
    fun setupUI(act: Activity, isRedeem: Int) {
        with(dataPesanan) {
            // For example, jarak_optimal 0 with jarak_normal 2500 passes "2500". Any positive
            // jarak_optimal is used instead.
            binding.tvTotalDistance.text = RouteMap.getDistanceToMOrKm((if (jarak_optimal > 0) jarak_optimal else jarak_normal).toString())
            binding.tvOngkir.text = ongkos_kirim.moneyNoFraction()
            // The struck-through fare shows only when it is larger than the charged one; equal
            // values hide it.
            if (ongkos_kirim_coret > ongkos_kirim) {
                binding.strikeOngkir.visible()
                binding.strikeOngkir.text = ongkos_kirim_coret.moneyNoFraction()
                // OR-ing the flag keeps the text view's other paint flags.
                binding.strikeOngkir.paintFlags = binding.strikeOngkir.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else binding.strikeOngkir.gone()
            if (total_biaya_pesanan_coret > total_biaya_pesanan) {
                binding.tvStrikePrice.visible()
                binding.tvStrikePrice.text = total_biaya_pesanan_coret.moneyNoFraction()
                binding.tvStrikePrice.paintFlags = binding.tvStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else binding.tvStrikePrice.gone()
            // Both discounts are shown as one negative line, so 5000 plus 3000 shows -8000. A sum
            // of zero hides the row.
            val discount = grand_total_diskon_total_harga + grand_total_diskon_ongkos_kirim
            if (discount > 0) {
                binding.lytPromoPrice.visible()
                binding.tvPromoPrice.text = (discount * -1).moneyNoFraction()
            } else binding.lytPromoPrice.gone()
            if (diskon_nft > 0) {
                binding.lytPromoNft.visible()
                binding.tvPromoNft.text = (diskon_nft * -1).moneyNoFraction()
            } else binding.lytPromoNft.gone()
            if (biaya_extra_platform > 0) {
                binding.lytPlatform.visible()
                binding.tvFeePlatform.text = biaya_extra_platform.moneyNoFraction()
                binding.infoAdditionalFee.lytAdditionalFee.visible()
            } else {
                binding.lytPlatform.gone()
                binding.infoAdditionalFee.lytAdditionalFee.gone()
            }
            // The deduction row needs both the passed isRedeem of 1 and a positive deduction. A
            // deduction with the switch off stays hidden.
            if (isRedeem == 1 && potongan_bonus_poin > 0) {
                binding.lytBonusPoint.visible()
                binding.tvPotonganSaldo.text = (potongan_bonus_poin * -1).moneyNoFraction()
            } else binding.lytBonusPoint.gone()
            // Point counts use moneyNoFraction(false), unlike the money rows above.
            binding.tvBonusPoint.text = bonus_poin.moneyNoFraction(false)
            if (auto_redeem_promo.message.isNotEmpty()) {
                binding.tvAlertBonusPoin.visible()
                binding.tvAlertBonusPoin.text = setCustomeTextHTML(auto_redeem_promo.message)
            } else binding.tvAlertBonusPoin.gone()
            if (auto_redeem_promo.status) binding.ivCheckAutoredeem.visible() else binding.ivCheckAutoredeem.gone()
            // The campaign row shows when any restaurant order carries at least one campaign.
            val campaign = pesanan.flatMap { it.info_campaign.list_campaign }
            if (campaign.isNotEmpty()) binding.lytCampaign.visible() else binding.lytCampaign.gone()
            binding.layoutPayment.tvFinalPrice.text = grand_total_tagihan.moneyNoFraction()
        }
        // The point balance comes from the stored user, not from dataPesanan.
        binding.tvSaldoPoin.text = apiHelper.dataUser.bonus_poin.moneyNoFraction(false)
        // On first load the switch is left to setupBonusPoint, which runs from the food config
        // callback.
        if (firstLoad) return
        setApplyPointChecked(isRedeem == 1)
    }

    private fun setupBonusPoint(act: Activity, isRedeem: Int) {
        val user = apiHelper.dataUser
        // Non-digits are stripped before parsing, and a value that still does not parse counts as
        // 0 points.
        val points = regexOnlyNumber(user.bonus_poin).toInt(0)
        // The point row needs the user's is_redeem of 1, a positive balance and a config that does
        // not set the toggle off. A config not yet loaded does not hide it.
        binding.clPoint.visibility = if (user.is_redeem == 1 && points > 0 && foodConfig?.show_bonus_poin_toggle != false) View.VISIBLE else View.GONE
        setApplyPointChecked(isRedeem == 1)
        // Applying points with the row visible dims the promo card, the same rule updateNftSection
        // applies.
        if (isRedeem == 1 && binding.clPoint.visibility == View.VISIBLE) disableNftSection()
    }

    /** Sets the switch without a reload, then listens for the user's toggles. */
    fun setApplyPointChecked(checked: Boolean) {
        baseActivity?.let { act ->
            binding.swApplyPoint.setOnCheckedChangeListener(null)
            binding.swApplyPoint.isChecked = checked
            val toggle = ToggleChangedCallback(this, act)
            binding.swApplyPoint.setOnCheckedChangeListener { button, isChecked -> toggle(button, isChecked) }
        }
    }

    fun logBonusPointToggle(checked: Boolean) {
        val act = baseActivity ?: return
        FirebaseHelper.sendLogEventMap(act, apiHelper, "user_toggle_setting", Device.getDeviceInfoMap(act).apply {
            put("page", pageName)
            put("status", if (checked) "bonus_point_included" else "bonus_point_excluded")
        })
    }

    fun logDialogShown(act: Activity, name: String) {
        FirebaseHelper.sendLogEventMap(act, apiHelper, "user_open_dialog", Device.getDeviceInfoMap(act).apply {
            put("page", pageName)
            put("dialog_name", name)
        })
    }

    /** Shows the stored address; with [setLatLng] the checkout is verified again for it. */
    fun setLocationAddress(act: Activity, setLatLng: Boolean) {
        val location = apiHelper.dataLocation
        binding.tvLocalityNameCheckout.text = location.title_address
        binding.tvAddressCheckout.text = location.address
        // Callers pass false when a refresh is already coming from elsewhere, as onViewCreated
        // does for a pending result.
        if (setLatLng) refreshCheckout(act)
    }

    private fun refreshCheckout(act: Activity) {
        // Placeholders replace the summary, payment row and promo card first. hideShimmer and
        // updateNftSection bring those sections back.
        showShimmer()
        val location = apiHelper.dataLocation
        // The payment groups for the order's id_ongkir and the stored city are loaded first, and
        // the verification call runs inside their callback.
        getPaymentList(
            act, act as LifecycleOwner, mutableListOf(), preferenceVM, apiHelper,
            dataPesanan.id_ongkir.toString(), Transport.FOOD.value, location.id_kota, location.nama_kota
        ) { groups ->
            val merchants = dataPesanan.pesanan.map { order ->
                CheckoutMerchantForm(order.id_merchant, order.cart.map { CheckoutCartForm(it.id_cart, it.sub_total) })
            }
            // The switch state is read at call time and sent as 1 or 0. An unparsable transaction
            // id is sent as 0, and a missing idNft argument as an empty list.
            apiHelper.checkOngkirFood(
                act, act, false, paymentTypeValue, Transport.FOOD.value,
                if (binding.swApplyPoint.isChecked) 1 else 0, 0,
                nftClaim.claimed_nft.id_promo, nftClaim.id_transaksi.toInt(0),
                location.nama_kota, location.id_kota, location.id_address, location,
                args.idNft?.toList() ?: listOf(), merchants, "food", { onBack() },
                CheckoutResponseCallback(this, act, CustomePaymentEntity(value = paymentTypeValue), groups)
            )
        }
    }

    /**
     * Resolves payment [value] (0 picks one from the balances), shows it with the balance left
     * and hands the payment and its groups to [callback].
     */
    fun setDataPayment(
        act: Activity,
        value: Int,
        total: Int,
        saldo: Int,
        list: List<PaymentListByGroup>,
        callback: (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit
    ) {
        // Value 0 hands the choice to PaymentMethodChooser after loading the user details, and
        // nothing below runs in this call.
        if (value == 0) {
            apiHelper.getUserDetail(act, apiHelper.accessToken, PaymentMethodChooser(total, list, this, act, callback))
            return
        }
        // Each payment in every group is passed through ReturnObj.paymentByIdBayar with the chosen
        // value, and the rebuilt list replaces paymentGroups.
        paymentGroups = list.map { group ->
            PaymentListByGroup(group.group_id, group.group_name, group.payment_list.map { ReturnObj.paymentByIdBayar(value, it) }.toMutableList())
        }
        getPaymentObj(act, value, apiHelper) { payment ->
            paymentTypeValue = payment.value
            Glide.with(act).load(payment.image).into(binding.layoutPayment.icPaymentMethod)
            binding.layoutPayment.tvPrice.text = payment.name
            if (payment.value == PaymentType.SPEEDCASH.value) {
                binding.layoutPayment.tvLessPayment.visible()
                // For example, saldo 20000 and total 35000 make balanceSufficient false, and the
                // text shows the 15000 shortfall. Equal amounts count as sufficient.
                balanceSufficient = saldo >= total
                val text = if (balanceSufficient) act.getString(R.string.text_saldo_sekarang, saldo.moneyNoFraction())
                else act.getString(R.string.text_kurang_saldo, (total - saldo).moneyNoFraction())
                binding.layoutPayment.tvLessPayment.setTextColor(
                    ContextCompat.getColorStateList(act, if (balanceSufficient) R.color.b_100 else R.color.danger_main)
                )
                binding.layoutPayment.tvLessPayment.text = setCustomeTextHTML(text)
            } else {
                // Payment methods other than SPEEDCASH always count as sufficient and hide the
                // balance line.
                balanceSufficient = true
                binding.layoutPayment.tvLessPayment.gone()
            }
            // The payment is stored securely under PrefKey.DATA_PAYMENT; onBack calls
            // removeDataPayment when leaving.
            preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT, payment.toJson())
            // Runs after balanceSufficient is settled, because setupPaymentView reads that flag to
            // style and enable the button.
            setupPaymentView(act)
            callback(payment, paymentGroups)
        }
    }

    /** Shows the payment row and the order button, enabled while the order can be paid. */
    fun setupPaymentView(act: Activity) {
        binding.layoutPayment.clPaymentMethode.visible()
        binding.layoutPayment.sflPaymentMethode.stoped()
        // The bonus line is hidden when the config's after_order text is empty.
        val bonusText = apiHelper.getBonusPoinConfig().after_order
        binding.layoutPayment.tvBonusPoin.visibility = if (bonusText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutPayment.tvBonusPoin.text = bonusText
        val color = if (balanceSufficient) R.color.d_0 else R.color.b_50
        binding.layoutPayment.tvPesanSekarang.setTextColor(ContextCompat.getColorStateList(act, color))
        binding.layoutPayment.tvBonusPoin.setTextColor(ContextCompat.getColorStateList(act, color))
        binding.layoutPayment.mbBtnOrderNow.background = AppCompatResources.getDrawable(
            act, if (balanceSufficient) R.drawable.panel_round_p50_10dp else R.drawable.panel_round_d50_10dp
        )
        // With too little balance the click listener is removed, so the button stays visible but
        // does nothing.
        if (balanceSufficient) binding.layoutPayment.mbBtnOrderNow.setOnSafeClickListener { showConfirmOrderDialog(act) }
        else binding.layoutPayment.mbBtnOrderNow.setOnClickListener(null)
    }

    /** Shows the promo card for the claimed voucher, or the entry to the promo list. */
    fun updateNftSection() {
        val act = baseActivity ?: return
        binding.sflNftOpen.stoped()
        binding.lineNftContent.mcvNftOpen.visible()
        // Either the server's is_claim flag or a local claim with a positive id_promo counts as
        // claimed.
        val claimed = dataPesanan.nft.is_claim == 1 || nftClaim.claimed_nft.id_promo > 0
        if (claimed) {
            // An empty local code falls back to the name of the promo that the server reports on
            // the order.
            val code = nftClaim.claimed_nft.code.ifEmpty { dataPesanan.nft.claimed_nft.name }
            binding.lineNftContent.tvNftDescription.text = setCustomeTextHTML(code)
            binding.lineNftContent.ivCheckApplyPromo.visible()
            binding.lineNftContent.ivUnApplyNft.visible()
            // Unapplying hides the card behind its placeholder and deletes the claim on the
            // server. Only after that returns are nftClaim cleared and the checkout refreshed.
            binding.lineNftContent.ivUnApplyNft.setOnClickListener {
                binding.lineNftContent.mcvNftOpen.gone()
                binding.sflNftOpen.showing()
                apiHelper.getDeleteNft(
                    act, false, emptyList(), nftClaim.id_transaksi.toInt(0), 0, dataPesanan.id_checkout, Transport.FOOD.value
                ) {
                    nftClaim = DataNftClaimObj()
                    setLocationAddress(act, true)
                }
            }
        } else {
            binding.lineNftContent.tvNftDescription.text = "Pakai promo biar makin hemat"
            binding.lineNftContent.ivCheckApplyPromo.gone()
            binding.lineNftContent.ivUnApplyNft.gone()
        }
        binding.lineNftContent.tvSubNft.gone()
        // With points applied and the point row visible, the card is dimmed; otherwise it opens
        // the promo list.
        if (binding.swApplyPoint.isChecked && binding.clPoint.visibility == View.VISIBLE) disableNftSection() else enableNftSection()
    }

    fun enableNftSection() {
        binding.lineNftContent.mcvNftOpen.alpha = 1f
        // The promo list receives the current claim as JSON and the checkout id.
        binding.lineNftContent.mcvNftOpen.setOnSafeClickListener {
            findNavController().navigate(
                CheckoutDetailFragmentDirections.actionCheckoutDetailFragmentToFoodPromoListFragment(
                    nftClaim.toJson(), dataPesanan.id_checkout
                )
            )
        }
    }

    fun disableNftSection() {
        // Halving the alpha and removing the listener together make the card look and act
        // disabled.
        binding.lineNftContent.mcvNftOpen.alpha = 0.5f
        binding.lineNftContent.mcvNftOpen.setOnClickListener(null)
    }

    /** Groups the verification changes by discount type, keeping the indexes of each type. */
    fun groupDiscountTypes(verification: DataVerifikasi2Item, callback: (List<PesananResponse.ItemVoucher>) -> Unit) {
        // For example, changes (A,[0]), (B,[1]) and (A,[2,3]) give A with [0,2,3], then B with
        // [1]. groupBy keeps the order in which types first appear.
        callback(
            verification.data_perubahan.groupBy { it.tipe_diskon }.map { (type, items) ->
                PesananResponse.ItemVoucher(tipe_diskon = type, index = items.flatMap { it.index })
            }
        )
    }

    fun showDiscountInfo(items: List<PesananResponse.ItemVoucher>) {
        val act = baseActivity ?: return
        // Each type becomes an HTML bullet line with underscores shown as spaces, and the lines
        // are joined with <br>.
        val types = items.joinToString("<br>") { "&#8226; ${it.tipe_diskon.replace("_", " ")}" }
        dialogAlertButtonNoTitle(
            act, com.selrizo.lorneto.core.R.drawable.ic_ilus_voucher_used, "",
            "Ada perubahan diskon di pesananmu:<br>$types", "Ubah pesanan", "Lanjut",
            true, false, false, NavigateToCartAction(this), ConfirmAndDismissAction(this), SheetNoopFour
        )
        // The placeholders are removed as soon as the dialog is shown, not when it closes.
        hideShimmer()
    }

    fun postScrollToPayment(act: Activity, delayMillis: Long) {
        // Runs in the fragment's lifecycleScope, so the scroll is cancelled if the fragment is
        // destroyed during the delay.
        lifecycleScope.launch {
            delay(delayMillis)
            binding.nsCheckoutPayment.smoothScrollTo(0, binding.lineSummaryPayment.top)
        }
    }

    /** Location flow: a saved address is offered first, without one the current position. */
    private fun changeLocation(act: Activity) {
        val location = apiHelper.dataLocation
        // Both coordinates must be non-zero. A value of 0.0 in either one takes the branch for no
        // saved location.
        if (location.latitude.toDouble() != 0.0 && location.longitude.toDouble() != 0.0) {
            PermissionHelper(act).checkLocationBooleanPermission(LocationChosenCallback(this, act, location))
        } else {
            PermissionHelper(act).checkLocationBooleanPermission(LocationBoardCallback(act, this))
        }
    }

    fun onLatLngSelected(act: Activity, latLng: LatLng) {
        // The selected point goes to the address list, whose result AddLocationNavigator receives.
        apiHelper.getListsAddress(act, true, AddLocationNavigator(latLng, this))
    }

    private fun openNoteDialog(idMerchant: Int, cart: ListCheckoutCart) {
        val act = baseActivity ?: return
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
        dialog.setContentView(layoutInflater.inflate(R.layout.dialog_note_cart, null))
        val edtRequest = dialog.findViewById<TextInputEditText>(R.id.edt_request)
        // The watcher is attached before setText, so it also sees the prefilled note.
        edtRequest?.addTextChangedListener(NoteLengthWatcher(dialog))
        edtRequest?.setText(cart.catatan)
        dialog.findViewById<MaterialButton>(R.id.btn_cancel)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<MaterialButton>(R.id.btn_request)?.setOnClickListener {
            // The note is written into the passed cart object, which editNote then sends.
            cart.catatan = edtRequest?.text.toString()
            editNote(act, idMerchant, cart)
            // The sheet closes at once, without waiting for the edit result.
            dialog.dismiss()
        }
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        logDialogShown(act, "food_note_editor")
        dialog.show()
    }

    private fun editNote(act: Activity, idMerchant: Int, cart: ListCheckoutCart) {
        val location = apiHelper.dataLocation
        // The edit resends the whole cart line (product, quantity and variant ids) with the new
        // note and the stored destination coordinates.
        val form = CartFormV2(
            primary_credential = apiHelper.getBaseForm(act),
            id_cart = cart.id_cart,
            id_user = apiHelper.dataUser.id_user.toInt(0),
            id_merchant = idMerchant,
            id_produk = cart.id_produk,
            qty = cart.qty,
            varian = cart.varian.map { it.id_varian },
            catatan = cart.catatan,
            latitude_destination = location.latitude,
            longitude_destination = location.longitude
        )
        // Observed with the activity as owner, so the observer lives as long as the activity
        // rather than this view.
        mainVM.postEditCart(apiHelper.tokenGlobal, form).observe(act as LifecycleOwner) {
            // EditNoteResultHandler runs only while a host activity exists. A null code is passed
            // to it as 0.
            handleApiCallback(act, it, true, EditNoteRemoteCallback(this)) { response, code ->
                baseActivity?.let { EditNoteResultHandler(this, it).invoke(response, code ?: 0) }
            }
        }
    }

    private fun showConfirmOrderDialog(act: Activity) {
        val view = layoutInflater.inflate(R.layout.widget_confirm_order, null)
        dialogConfirmOrder.setContentView(view)
        // Showing is skipped while the activity is finishing or the sheet is already up, but the
        // content is still replaced.
        if (!act.isFinishing && !dialogConfirmOrder.isShowing) dialogConfirmOrder.show()
        dialogConfirmOrder.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // These !! calls require widget_confirm_order to contain each of these ids, or they throw.
        view.findViewById<ImageView>(R.id.iv_service_order)!!.setImageResource(R.drawable.ic_ilusi_confirm_order)
        view.findViewById<TextView>(R.id.tv_title_service)!!.text = "Pastikan pesananmu sudah sesuai ya!"
        view.findViewById<TextView>(R.id.tv_subtitle_service)!!.text =
            "Pesanan yang sudah dibayar tidak dapat dibatalkan. Resto akan langsung menyiapkan pesananmu."
        view.findViewById<MaterialButton>(R.id.mb_btn_cek)!!.setOnClickListener { dialogConfirmOrder.dismiss() }
        view.findViewById<MaterialButton>(R.id.mb_btn_order)!!.setOnSafeClickListener {
            dialogConfirmOrder.dismiss()
            // The order first passes the guest check, then a valid-token check whose result goes
            // to AccessTokenCallback.
            apiHelper.checkAsGuestDialog(act, true) {
                apiHelper.getValidTokenCallback(act, act as LifecycleOwner, true, AccessTokenCallback(this, act))
            }
        }
    }

    /** user/check/order: the answer decides between the phone OTP and creating the order. */
    fun checkUserOrder(act: Activity, token: String) {
        // The food service id is set before the check is posted.
        apiHelper.setDataIDLayanan(Transport.FOOD.value)
        val form = OrderCheckForm(apiHelper.getBaseForm(act), apiHelper.dataUser.email)
        mainVM.postOrderCheck(token, form).observe(act as LifecycleOwner) {
            // A null code is passed to UserOrderCheckCallback as 0.
            handleApiCallback(act, it, true, AddressListRemoteCallback(this)) { response, code ->
                UserOrderCheckCallback(this, act).invoke(response, code ?: 0)
            }
        }
    }

    fun navigateToCart(autoCheckout: Boolean) {
        // Popping up to and including this fragment removes the checkout from the back stack, so
        // going back from the cart does not return here.
        findNavController().navigate(
            R.id.cartFragment,
            bundleOf("dataPosition" to 0, "autoCheckout" to autoCheckout),
            NavOptions.Builder().setPopUpTo(R.id.checkoutDetailFragment, true).build()
        )
    }

    fun showShimmer() {
        // Each hidden section gets its placeholder. hideShimmer restores only the summary and
        // payment row; the promo card returns through updateNftSection.
        binding.lineSummaryPayment.gone()
        binding.sflSummary.showing()
        binding.layoutPayment.clPaymentMethode.gone()
        binding.layoutPayment.sflPaymentMethode.showing()
        binding.lineNftContent.mcvNftOpen.gone()
        binding.sflNftOpen.showing()
    }

    fun hideShimmer() {
        binding.lineSummaryPayment.visible()
        binding.sflSummary.stoped()
        binding.layoutPayment.clPaymentMethode.visible()
        binding.layoutPayment.sflPaymentMethode.stoped()
    }

    /** Leaves the checkout; the stored payment is cleared so the next checkout starts fresh. */
    fun onBack() {
        timer.cancel()
        apiHelper.removeDataPayment()
        // launchWhenResumed holds the navigation until the fragment is resumed, so it is not
        // attempted while the fragment is paused.
        lifecycleScope.launchWhenResumed {
            // The flag is set on the previous entry before popping, so that screen can observe it
            // once it is current again.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment", true)
            findNavController().popBackStack()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1100 leaves the checkout; any other code goes to the base class.
        if (requestCode == 1100) onBack() else super.onActivityResult(requestCode, resultCode, data)
    }
}
