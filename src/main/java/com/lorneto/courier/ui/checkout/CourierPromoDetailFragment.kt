/*
 * Shows one promo decoded from a JSON navigation argument, fills in its banner, name, limits,
 * expiry and terms, and lets the user apply or cancel it. onViewCreated registers a back handler
 * and then calls loadPromo before bindData, because bindData and the claim-button styling read
 * promoItem. updateClaimState picks the checked or available style from promoItem.is_checked, and
 * each style installs a click listener that ends in markCheckedAndBack. Each exit writes into the
 * previous back stack entry's savedStateHandle before popping: "backSearchDetail" always, plus
 * "backDetail" for a plain return or "applyPromoDetail" after applying or cancelling, so the
 * caller can tell the two apart.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.checkPaymentName
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.google.gson.Gson
import com.lorneto.courier.R
import com.lorneto.courier.adapter.promo.CourierDetailPromoAdapter
import com.lorneto.courier.databinding.FragmentCourierPromoDetailBinding

class CourierPromoDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so bindData and the style methods
     * can use it.
     */
    private lateinit var binding: FragmentCourierPromoDetailBinding
    private val args: CourierPromoDetailFragmentArgs by navArgs()

    /**
     * Starts as an empty item so bindData never sees null; loadPromo replaces it, and cancelling
     * resets it to a fresh empty item.
     */
    private var promoItem = DataRideListNftItem()
    private var idOngkir = 0
    /**
     * Set only inside the fifth callback passed to checkIsIdLayanan; if that callback does not
     * run, tvMinTransaksi shows this initial value.
     */
    private var minDistanceText = ""

    /**
     * Sent as the "page" value in both pick events.
     */
    private val pageName = "courier_promo_detail"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below runs only when baseActivity is non-null; otherwise there is no status
        // bar change, no back handler and no data binding.
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it, ContextCompat.getColor(it, R.color.b_0), 1)
            // Bound to viewLifecycleOwner, so the callback is removed when the fragment's view is
            // destroyed.
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling before calling onBack makes repeated system back presses run
                        // onBack only once; later presses go to the dispatcher's other callbacks.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )
            // Must come before bindData, which reads promoItem as loaded here.
            loadPromo()
            bindData(it)
        }
    }

    // Hands the current promo back to the previous screen without applying it
    private fun onBack() {
        // launchWhenResumed holds the write-and-pop until the fragment is resumed, so navigation
        // does not run while it is paused.
        lifecycleScope.launchWhenResumed {
            // With no previous entry the safe calls skip both writes, but popBackStack still runs.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("backSearchDetail", promoItem.is_search)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("backDetail", promoItem.toJson())
            findNavController().popBackStack()
        }
    }

    private fun loadPromo() {
        promoItem = try {
            // A null argument gives an empty item; malformed JSON, or JSON that decodes to null
            // and trips the !!, throws and falls to the catch, which also yields an empty item.
            if (args.promoJson != null) Gson().fromJson(args.promoJson, DataRideListNftItem::class.java)!!
            else DataRideListNftItem()
        } catch (e: Exception) {
            DataRideListNftItem()
        }
        idOngkir = args.idOngkir
    }

    private fun bindData(act: BaseActivity) {
        // Runs first so the claim button has its label, colours and listener before the other
        // fields are filled.
        updateClaimState(act)
        binding.banner.load(act, promoItem.asset_banner_url)
        binding.tvPromoName.text = promoItem.nama_promo

        // Of the callbacks passed here, only the fifth does any work: it hides the minimum-fare
        // and cashback rows and builds the distance text.
        OrderPaymentHelper.checkIsIdLayanan(
            promoItem.id_jenis_layanan,
            {},
            {},
            {},
            {
                binding.lineMinOngkir.gone()
                binding.lineCashback.gone()
                // For example, a max of 0 gives "Tanpa Minimum Jarak"; a positive value is passed
                // as a string to RouteMap.getDistanceToMOrKm for formatting.
                minDistanceText = if (promoItem.max_jarak_tempuh_layanan > 0) {
                    "Maksimal Jarak Tempuh ${RouteMap.getDistanceToMOrKm(promoItem.max_jarak_tempuh_layanan.toString())}"
                } else {
                    "Tanpa Minimum Jarak"
                }
            },
            {}
        )

        binding.tvMinTransaksi.text = minDistanceText

        // Zero or a negative value shows the no-limit text; a positive value is formatted as money
        // without fraction digits.
        binding.tvMaxPromo.text = if (promoItem.max_diskon_belanja > 0) {
            "Maksimal Diskon ${Locales.moneyNoFraction(promoItem.max_diskon_belanja.toString())}"
        } else {
            "Tanpa maksimal diskon"
        }

        val minJarak = if (promoItem.min_jarak > 0) {
            "Minimal Jarak ${RouteMap.getDistanceToMOrKm(promoItem.min_jarak.toString())}"
        } else {
            "Tanpa minimal jarak"
        }
        binding.tvMinJarak.text = minJarak

        binding.tvMaxOngkir.text = if (promoItem.max_diskon_ongkir > 0) {
            "Maksimal Ongkir ${Locales.moneyNoFraction(promoItem.max_diskon_ongkir.toString())}"
        } else {
            "Tanpa maksimal ongkir"
        }

        // Only an is_forever of exactly 1 counts as unlimited; any other value parses end_period
        // as yyyy-MM-dd and shows it as dd MMMM yyyy.
        if (promoItem.is_forever == 1) {
            binding.tvExpDate.text = "Tanpa batas waktu"
        } else {
            binding.tvExpDate.text =
                "Berlaku Hingga ${FormatDateTime.format(FormatDateTime.parse(promoItem.end_period, "yyyy-MM-dd"), "dd MMMM yyyy")}"
        }

        // The adapter starts empty, receives the terms list, and later receives whatever list
        // checkPaymentName passes to its callback.
        val adapter = CourierDetailPromoAdapter(act, arrayListOf())
        binding.rvSk.adapter = adapter

        val listSk = arrayListOf<String>()
        listSk.addAll(promoItem.syarat_ketentuan)
        adapter.insertData(listSk)

        // The sender's city id and name are passed to checkPaymentName along with the promo.
        val sender = apiHelper.dataLocationSender
        checkPaymentName(act, act, apiHelper, preferenceVM, promoItem, sender.data_location.id_kota, sender.data_location.nama_kota, {
            adapter.insertData(it)
        })

        binding.ivBack.setOnClickListener {
            onBack()
        }
    }

    // Stores the checked state and hands the promo back to the previous screen
    private fun markCheckedAndBack(checked: Boolean) {
        // is_checked is set inside the coroutine just before toJson, so the JSON sent back under
        // "applyPromoDetail" carries the new state.
        lifecycleScope.launchWhenResumed {
            promoItem.is_checked = checked
            findNavController().previousBackStackEntry?.savedStateHandle?.set("backSearchDetail", promoItem.is_search)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("applyPromoDetail", promoItem.toJson())
            findNavController().popBackStack()
        }
    }

    private fun applyAvailableStyle(act: Activity) {
        // The button is enabled only when payment_method contains the current dataIDPayment value;
        // otherwise it is greyed out and the not-available notice is shown.
        if (promoItem.payment_method.filter { it == apiHelper.dataIDPayment.value }.isNotEmpty()) {
            binding.btnClaim.enable()
            binding.btnClaim.setTextColor(ContextCompat.getColor(act, com.selrizo.lorneto.core.R.color.b_0))
            binding.btnClaim.backgroundTintList = ContextCompat.getColorStateList(act, com.selrizo.lorneto.core.R.color.p_50)
            binding.tvNotAvail.gone()
        } else {
            binding.btnClaim.disable()
            binding.btnClaim.setTextColor(ContextCompat.getColor(act, com.selrizo.lorneto.core.R.color.b_50))
            binding.btnClaim.backgroundTintList = ContextCompat.getColorStateList(act, com.selrizo.lorneto.core.R.color.d_100)
            binding.tvNotAvail.visible()
        }
        binding.btnClaim.setOnSafeClickListener {
            // markCheckedAndBack only launches a coroutine, so the logging below runs before
            // navigation completes.
            markCheckedAndBack(true)
            val deviceInfoMap: HashMap<String, String> = Device.getDeviceInfoMap(binding.root.context)
            deviceInfoMap["picked_item_id"] = promoItem.nama_promo.toString()
            deviceInfoMap["status"] = "promo_item_checked"
            deviceInfoMap["page"] = pageName
            FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_pick_item", deviceInfoMap)
        }
    }

    private fun applyCheckedStyle(act: Activity) {
        // In the checked state this only shows the notice; it never hides it or changes whether
        // the button is enabled.
        if (promoItem.payment_method.none { it == apiHelper.dataIDPayment.value }) {
            binding.tvNotAvail.visible()
        }
        binding.btnClaim.strokeWidth = act.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp)
        binding.btnClaim.strokeColor = ContextCompat.getColorStateList(act, com.selrizo.lorneto.core.R.color.p_50)
        binding.btnClaim.backgroundTintList = ContextCompat.getColorStateList(act, com.selrizo.lorneto.core.R.color.b_0)
        binding.btnClaim.setOnSafeClickListener {
            // The name is captured first because promoItem is replaced next; markCheckedAndBack
            // then returns the empty item with is_checked false as "applyPromoDetail".
            val cancelledName = promoItem.nama_promo.toString()
            promoItem = DataRideListNftItem()
            markCheckedAndBack(false)
            val deviceInfoMap: HashMap<String, String> = Device.getDeviceInfoMap(binding.root.context)
            deviceInfoMap["picked_item_id"] = cancelledName
            deviceInfoMap["status"] = "promo_item_unchecked"
            deviceInfoMap["page"] = pageName
            FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_pick_item", deviceInfoMap)
        }
    }

    private fun updateClaimState(act: Activity) {
        // The is_checked value decoded from the argument decides the button label, text colour and
        // which style method runs.
        if (promoItem.is_checked) {
            binding.btnClaim.text = "Batal Pakai"
            binding.btnClaim.setTextColor(ContextCompat.getColor(act, com.selrizo.lorneto.core.R.color.p_50))
            applyCheckedStyle(act)
        } else {
            binding.btnClaim.text = "Pakai Promo"
            binding.btnClaim.setTextColor(ContextCompat.getColor(act, com.selrizo.lorneto.core.R.color.b_0))
            applyAvailableStyle(act)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root view
        // itself.
        binding = FragmentCourierPromoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }
}
