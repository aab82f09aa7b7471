/*
 * Shows one ride promo in detail and lets the user select or deselect it, then hands the promo
 * back to the previous screen. onCreateView builds the promo from navigation args, either as an
 * object or as URI-encoded JSON, and the fare data from optional JSON. onViewCreated then fills
 * the labels, the terms list and the claim button from those fields, so it relies on onCreateView
 * having run first. Results go into the previous back stack entry's SavedStateHandle, under
 * "applyPromoDetail" when the claim button is pressed and "backDetail" on back, and
 * "backSearchDetail" is set in both cases before the stack is popped.
 */
package com.lorneto.ride.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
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
import com.lorneto.ride.R
import com.lorneto.ride.adapter.RideDetailPromoAdapter
import com.lorneto.ride.databinding.FragmentRidePromoDetailBinding

class RidePromoDetailFragment : BaseFragment() {
    private val args by navArgs<RidePromoDetailFragmentArgs>()
    private lateinit var b : FragmentRidePromoDetailBinding
    /**
     * Placeholders that onCreateView replaces; the fare data keeps an empty RideCekOngkir when no
     * ongkirJson is passed.
     */
    private var ongkir = RideCekOngkir()
    private var promo = DataRideListNftItem()
    /**
     * Set by the checkIsIdLayanan callbacks and read just after that call; the two empty callbacks
     * leave it unchanged.
     */
    private var minTransaksi = ""
    private val pageName = "ride_promo_detail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        b = FragmentRidePromoDetailBinding.inflate(inflater, container, false)
        // The promo object is used when present; otherwise promoJson is URI-decoded before Gson
        // parses it.
        promo = args.promo ?: Gson().fromJson(
            Uri.decode(args.promoJson),
            DataRideListNftItem::class.java
        )
        ongkir = if (isNotNull(args.ongkirJson)) {
            Gson().fromJson(args.ongkirJson, RideCekOngkir::class.java)
        } else {
            RideCekOngkir()
        }
        return b.root
    }

    /**
     * Sets the button label from promo.is_checked; the chosen apply method also sets the colours
     * and the click handler, so it must run again whenever is_checked changes.
     */
    private fun refreshClaimState(act: Activity) {
        if (promo.is_checked) {
            b.btnClaim.text = "Batal Pilih"
            b.btnClaim.setTextColor(
                ContextCompat.getColor(
                    act,
                    R.color.p_50
                )
            )
            applyCheckedState(act)
        } else {
            b.btnClaim.text = "Pilih Promo"
            applyUncheckedState(act)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { act ->
            refreshClaimState(act)
            b.banner.load(act, promo.asset_banner_url)
            b.tvPromoName.text = promo.nama_promo
            OrderPaymentHelper.checkIsIdLayanan(
                promo.id_jenis_layanan,
                {
                    b.lineMinOngkir.gone()
                    b.lineCashback.gone()
                    minTransaksi =
                        if (promo.max_jarak_tempuh_layanan > 0) "Maksimal Jarak Tempuh ${
                            RouteMap.getDistanceToMOrKm(promo.max_jarak_tempuh_layanan.toString())
                        }" else "Tanpa Minimum Jarak"
                },
                {
                    b.lineMinOngkir.gone()
                    b.lineCashback.gone()
                    minTransaksi =
                        if (promo.max_jarak_tempuh_layanan > 0) "Maksimal Jarak Tempuh ${
                            RouteMap.getDistanceToMOrKm(promo.max_jarak_tempuh_layanan.toString())
                        }" else "Tanpa Minimum Jarak"

                },
                { minTransaksi = if (promo.min_belanja > 0) "Min. pembelian ${Locales.moneyNoFraction(promo.min_belanja.toString())}" else "Tanpa minimal pembelian" },
                {},
                {}
            )
            b.tvMinTransaksi.text = minTransaksi
            // Each limit of 0 or less shows its "no limit" text instead; for example,
            // max_diskon_belanja 0 shows "Tanpa maksimal diskon".
            b.tvMaxPromo.text =
                if (promo.max_diskon_belanja > 0) "Maksimal Diskon ${
                    Locales.moneyNoFraction(
                        promo.max_diskon_belanja.toString()
                    )
                }" else "Tanpa maksimal diskon"
            b.tvMinJarak.text =
                if (promo.min_jarak > 0) "Minimal Jarak ${
                    RouteMap.getDistanceToMOrKm(
                        promo.min_jarak.toString()
                    )
                }" else "Tanpa minimal jarak"
            b.tvMaxOngkir.text =
                if (promo.max_diskon_ongkir > 0) "Maksimal Ongkir ${
                    Locales.moneyNoFraction(
                        promo.max_diskon_ongkir.toString()
                    )
                }" else "Tanpa maksimal ongkir"
            // Only the value 1 means no end date; otherwise end_period is parsed as yyyy-MM-dd and
            // shown as dd MMMM yyyy.
            if (promo.is_forever == 1) {
                b.tvExpDate.text = "Tanpa batas waktu"
            } else {
                b.tvExpDate.text = "Berlaku Hingga " + FormatDateTime.format(
                    FormatDateTime.parse(promo.end_period, "yyyy-MM-dd"),
                    "dd MMMM yyyy"
                )
            }
            // Each terms line is shown with the "&#8226;" bullet marker and starts from an empty
            // list.
            val adapter = RideDetailPromoAdapter(
                act,
                "&#8226;", arrayListOf()
            )
            b.rvSk.adapter = adapter
            // Copies the terms into a new list so the adapter receives its own ArrayList instead
            // of the promo's list.
            ArrayList<String>().apply {
                addAll(promo.syarat_ketentuan)
            }.run {
                adapter.insertData(this)
            }
            // Looks up payment details for the promo in the fare's city and passes the result to
            // the same terms adapter.
            checkPaymentName(
                act,
                act,
                apiHelper,
                preferenceVM,
                promo,
                ongkir.id_kota,
                ongkir.nama_kota
            ) {
                adapter.insertData(it)
            }
            b.ivBack.setOnClickListener {
                onBackClicked(it)
            }
            // Registered with this fragment's view as lifecycle owner, so it is removed when the
            // view is destroyed. It disables itself on the first press so onBack pops only once;
            // later presses fall through to the next handler.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true){
                // isEnabled is cleared before onBack so repeated presses do not pop the stack
                // twice.
                override fun handleOnBackPressed() {
                    if (isEnabled){
                        isEnabled = false
                        onBack()
                    }
                }
            })
        }
    }

    private fun applyCheckedState(act: Activity) {
        // Compares the promo's payment methods with the currently selected payment ID. A selected
        // promo stays enabled even without a match, but it shows the not-available notice.
        val matchingPayments = promo.payment_method.filter { it == apiHelper.dataIDPayment.value }
        if (matchingPayments.isEmpty()) {
            b.tvNotAvail.visible()
        }
        UIExtensions.enable(b.btnClaim)
        b.btnClaim.strokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
        b.btnClaim.strokeColor = ContextCompat.getColorStateList(act, R.color.p_50)
        b.btnClaim.backgroundTintList =
            ContextCompat.getColorStateList(act, R.color.b_0)
        // Pressing while selected deselects: the promo goes back with is_checked false, and an
        // unchecked event is logged.
        b.btnClaim.setOnSafeClickListener {
            returnWithResult(false)
            checkStatusItem(false)
        }
    }

    /**
     * The button is enabled only when the selected payment is among the promo's methods; otherwise
     * it is greyed out, disabled and the notice is shown.
     */
    private fun applyUncheckedState(act: Activity) {
        val matchingPayments = promo.payment_method.filter { it == apiHelper.dataIDPayment.value }
        if (matchingPayments.isNotEmpty()) {
            UIExtensions.enable(b.btnClaim)
            b.btnClaim.setTextColor(
                ContextCompat.getColor(
                    act,
                    R.color.b_0
                )
            )
            b.btnClaim.backgroundTintList =
                ContextCompat.getColorStateList(act, R.color.p_50)
            b.tvNotAvail.gone()
        } else {
            UIExtensions.disable(b.btnClaim)
            b.btnClaim.setTextColor(ContextCompat.getColor(act, R.color.b_50))
            b.btnClaim.backgroundTintList =
                ContextCompat.getColorStateList(act, R.color.d_100)
            b.tvNotAvail.visible()
        }
        // The handler is attached in both branches; the disabled state from UIExtensions.disable
        // is what blocks presses when no payment matches.
        b.btnClaim.setOnSafeClickListener {
            returnWithResult(true)
            checkStatusItem(true)
        }
    }

    /**
     * is_checked is updated before the promo is serialized, so the previous screen gets the new
     * selection state under "applyPromoDetail". Both values are written before popBackStack.
     * Nothing happens if baseActivity is null.
     */
    private fun returnWithResult(isClaim: Boolean) {
        baseActivity?.let {
            promo.is_checked = isClaim
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "backSearchDetail",
                promo.is_search
            )
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "applyPromoDetail",
                toJson(
                    promo
                )
            )
            findNavController().popBackStack()
        }
    }

    private fun onBackClicked(view: View) {
        onBack()
    }

    /**
     * Same hand-off as returnWithResult, but is_checked is left unchanged and the promo goes under
     * "backDetail", so the previous screen can tell a plain back apart from a selection.
     */
    private fun onBack() {
        baseActivity?.let {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "backSearchDetail",
                promo.is_search
            )
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "backDetail",
                toJson(
                    promo
                )
            )
            findNavController().popBackStack()
        }
    }


    /**
     * Builds the analytics payload from the device info map plus the promo name, the check status
     * and this page's name, then sends it as a "user_pick_item" event. It is called after
     * returnWithResult has requested the pop, and it reads its context from the binding root.
     */
    private fun checkStatusItem(isChecked: Boolean) {
        val ctxA = b.root.context
        val map = Device.getDeviceInfoMap(ctxA)
        map["picked_item_id"] = "${promo.nama_promo}"
        if (isChecked) {
            map["status"] = "promo_item_checked"
        } else {
            map["status"] = "promo_item_unchecked"
        }
        map["page"] = pageName
        FirebaseHelper.sendLogEventMap(
            ctxA,
            apiHelper,
            "user_pick_item",
            map
        )
    }
}
