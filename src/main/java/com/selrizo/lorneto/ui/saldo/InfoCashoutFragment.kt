/*
 * Shows the detail screen for one transaction notification and lets the user reach customer
 * support from it. onCreateView inflates the binding, and onViewCreated fills the shared data and
 * type fields from the navigation arguments. It then turns status_transaksi into a status label
 * and calls one of four show methods chosen by type. Each show method writes its own labels, icon
 * and status styling into the same layout. The show methods read the lateinit binding and data, so
 * they only work after both have been assigned in that order.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadDrawable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62
import com.selrizo.lorneto.core.data.extensions.UIExtensions.sendingMsgWA
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentInfoCashoutBinding
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.loadCircleDrawable
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import com.selrizo.lorneto.utils.NotificationType
import com.google.gson.Gson

/**
 * One layout serves every transaction kind, and each show method overwrites the texts, icons and
 * visibility that differ between kinds.
 */
class InfoCashoutFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every later use finds it set.
     */
    lateinit var binding: FragmentInfoCashoutBinding
    /**
     * Assigned in onViewCreated from the navigation arguments and read by every show method;
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var data: CashoutCashback
    /**
     * Holds args.type as an Int so it can be matched against the NotificationType values in
     * onViewCreated.
     */
    var type: Int = 0

    val args: InfoCashoutFragmentArgs by navArgs()

    /**
     * Fills the screen for a cashback refund and picks the destination row from
     * id_jenis_pembayaran.
     */
    fun showCashbackRefundDetail(b: Activity, status: String) {
        // sent_at must match "yyyy-MM-dd HH:mm:ss"; it is re-rendered as day, short month, year
        // and a dot-separated hour and minute.
        val sentAt = FormatDateTime.format(
            FormatDateTime.parse(data.sent_at, "yyyy-MM-dd HH:mm:ss"),
            "dd MMM yyyy, HH.mm"
        )
        binding.title.text = status
        // orEmpty hands an empty string to the formatter when nominal_penarikan is null.
        binding.subtitle.text = Locales.moneyNoFraction(data.nominal_penarikan.orEmpty())
        binding.tvDateTime.text = sentAt
        binding.tvNameTrans.text = "Refund"
        binding.view2Label.text = "Detail Refund"
        binding.tvLabel20.text = "Masuk ke"
        // An empty id or "0" means no payment channel, so the fixed "Bonus Tunai" row is shown
        // instead of a lookup; any other value must be numeric for toInt to succeed.
        if (data.id_jenis_pembayaran.isNotEmpty() && data.id_jenis_pembayaran != "0") {
            // The lookup answers through a callback, so the icon and name of the destination row
            // are set only when it fires and keep their layout values until then.
            getPaymentObj(
                b,
                data.id_jenis_pembayaran.toInt(),
                apiHelper
            ) { paymentObj: CustomePaymentEntity ->
                binding.ivIconLabel21.load(b, paymentObj.image)
                binding.tvLabel21.text = paymentObj.name
            }
        } else {
            AppCompatResources.getDrawable(b, R.drawable.ic_bonus_tunai_rp)?.let {
                binding.ivIconLabel21.loadDrawable(it)
            }
            binding.tvLabel21.text = "Bonus Tunai"
        }

        // Only payment details show the order-id row; every other kind hides it.
        binding.lineIdPesanan.gone()

        // A status that matched none of the companion labels arrives as "", which falls to the
        // else branch and only sets the neutral title color.
        when (status) {
            pending -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.b_100))
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_pending)
            }

            success -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.s_75))
                binding.lottieLayerName.gone()
                binding.logo.visible()
                AppCompatResources.getDrawable(b, R.drawable.ic_payment_success)
                    ?.let { binding.logo.loadCircleDrawable(it) }
            }

            fail -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.p_fail))
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_fail)
            }

            else -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.b_100))
            }
        }
    }

    /**
     * Fills the screen for a cashout, whose destination is always shown with the fixed cashout
     * icon and the name in metode_pembayaran.
     */
    fun showCashoutDetail(b: Activity, status: String) {
        binding.title.text = status
        val sentAt = FormatDateTime.format(
            FormatDateTime.parse(data.sent_at, "yyyy-MM-dd HH:mm:ss"),
            "dd MMM yyyy, HH.mm"
        )
        binding.subtitle.text = Locales.moneyNoFraction(data.nominal_penarikan.orEmpty())
        binding.tvDateTime.text = sentAt
        binding.tvNameTrans.text = "Cashout"
        binding.view2Label.text = "Detail Cashout"
        binding.tvLabel20.text = "Masuk ke"
        AppCompatResources.getDrawable(b, R.drawable.ic_speedcash)?.let {
            binding.ivIconLabel21.loadDrawable(
                it
            )
        }
        binding.tvLabel21.text = data.metode_pembayaran
        binding.lineIdPesanan.gone()

        // With no else branch, an empty status leaves the title color, logo and animation as the
        // layout defines them.
        when (status) {
            pending -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.b_100))
                binding.subtitle.text = Locales.moneyNoFraction(data.nominal_penarikan.orEmpty())
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_pending)
            }

            success -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.s_75))
                binding.lottieLayerName.gone()
                binding.logo.visible()
                AppCompatResources.getDrawable(b, R.drawable.ic_payment_success)
                    ?.let { binding.logo.loadCircleDrawable(it) }
            }

            fail -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.p_fail))
                binding.subtitle.text = Locales.moneyNoFraction(data.nominal_penarikan.orEmpty())
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_fail)
            }
        }
    }

    /**
     * Fills the screen for a reward; the amount gets a leading "+" and the destination is always
     * the fixed "Bonus Poin" row.
     */
    fun showRewardDetail(b: Activity, status: String) {
        val sentAt = FormatDateTime.format(
            FormatDateTime.parse(data.sent_at, "yyyy-MM-dd HH:mm:ss"),
            "dd MMM yyyy, HH.mm"
        )
        binding.title.text = status
        binding.subtitle.text = "+" + Locales.moneyNoFraction(data.nominal_penarikan.orEmpty())
        binding.tvDateTime.text = sentAt
        binding.tvNameTrans.text = "Reward"
        binding.view2Label.text = "Detail Reward"
        binding.tvLabel20.text = "Masuk ke"
        AppCompatResources.getDrawable(b, R.drawable.ic_bonus_poin)?.let {
            binding.ivIconLabel21.loadDrawable(
                it
            )
        }
        binding.tvLabel21.text = "Bonus Poin"

        binding.lineIdPesanan.gone()

        // Pending and fail show a Lottie animation with the logo hidden, while success shows the
        // static circular icon with the animation hidden; the same split holds in every show
        // method.
        when (status) {
            pending -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.b_100))
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_pending)
            }

            success -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.s_75))
                binding.lottieLayerName.gone()
                binding.logo.visible()
                AppCompatResources.getDrawable(b, R.drawable.ic_payment_success)
                    ?.let { binding.logo.loadCircleDrawable(it) }
            }

            fail -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.p_fail))
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_fail)
            }

            else -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.b_100))
            }
        }
    }

    /**
     * Fills the screen for a payment: the method icon comes from image_url, and the order-id row
     * is shown with view1Line3 hidden.
     */
    fun showPaymentDetail(b: Activity, status: String) {
        val sentAt = FormatDateTime.format(
            FormatDateTime.parse(data.sent_at, "yyyy-MM-dd HH:mm:ss"),
            "dd MMM yyyy, HH.mm"
        )
        binding.title.text = status
        binding.subtitle.text = Locales.moneyNoFraction(data.nominal_penarikan.orEmpty())
        binding.tvDateTime.text = sentAt
        binding.tvNameTrans.text = "Pembayaran"
        binding.view2Label.text = "Detail Pembayaran"
        binding.tvLabel20.text = "Metode Pembayaran"
        binding.ivIconLabel21.loadCircle(data.image_url)
        binding.tvLabel21.text = data.metode_pembayaran
        binding.lineIdPesanan.visible()
        binding.view1Line3.gone()
        binding.view1TvOrderId.text = data.order_id.toString()

        when (status) {
            pending -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.b_100))
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_pending)
            }

            success -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.s_75))
                binding.lottieLayerName.gone()
                binding.logo.visible()
                AppCompatResources.getDrawable(b, R.drawable.ic_payment_success)
                    ?.let { binding.logo.loadCircleDrawable(it) }
            }

            fail -> {
                binding.title.setTextColor(ContextCompat.getColor(b, R.color.p_fail))
                binding.logo.gone()
                binding.lottieLayerName.visible()
                binding.lottieLayerName.setAnimation(R.raw.payment_fail)
            }
        }
    }

    /**
     * Reads the arguments, decides status and kind, renders the details and wires the buttons;
     * nothing happens when baseActivity is null.
     */
    @Suppress("WRONG_CONSTANT")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = baseActivity
        if (b != null) {
            // Switches to a light status bar on the b_0 background color.
            StatusBar.changeToLightStatusBar(b, ContextCompat.getColor(b, R.color.b_0), 1)

            // A parcelled data argument wins over dataJson; the JSON string is parsed with Gson
            // only when the parcelled value is absent.
            if (args.data != null) {
                args.data?.let {
                    data = it
                }
            } else if (args.dataJson?.isNotEmpty() == true) {
                val dataModel = Gson().fromJson(args.dataJson, CashoutCashback::class.java)
                data = dataModel
            }

            // Must run before the dispatch below, which compares this field with the
            // NotificationType values.
            type = args.type.toInt()
            // Logs the resolved data as JSON together with the kind, which also needs data to be
            // assigned by one of the two branches above.
            logError(this, "Data ${data.toJson()}, Type $type")

            // status_transaksi: 0 = in process, 1 = success, 2 = failed
            val status = when (data.status_transaksi) {
                0 -> pending
                1 -> success
                2 -> fail
                else -> ""
            }

            // Bound to viewLifecycleOwner, so the callback is removed with the view; system back
            // then pops this destination through the navigation controller.
            b.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigateUp()
                    }
                })

            // A type that matches none of the four kinds leaves the detail fields as laid out;
            // only the toolbar title and the buttons are still set.
            when (type) {
                NotificationType.CASHOUT.value -> {
                    showCashoutDetail(b, status)
                }

                NotificationType.PAYMENT.value -> {
                    showPaymentDetail(b, status)
                }

                NotificationType.CASHBACK_REFUND.value -> {
                    showCashbackRefundDetail(b, status)
                }

                NotificationType.NFT.value -> {
                    showRewardDetail(b, status)
                }
            }

            binding.toolbar.tvTitleToolbar.text = "Detail Transaksi"

            // The support lookup returns a phone and a link. An empty link sends a WhatsApp
            // message to the phone, normalized to the 62 prefix. A valid URL opens WebviewActivity
            // tagged "support_center" for analytics, and an invalid one only shows a snackbar.
            binding.btnComplaint.setOnClickListener {
                apiHelper.getCustomerSupport(b) { phone, link, _ ->
                    if (link.isEmpty()) {
                        sendingMsgWA(
                            b,
                            UIExtensions.normalizationPhonePrefix62(phone),
                            "",
                            apiHelper
                        )
                    } else {
                        if (URLUtil.isValidUrl(link)) {
                            val intent = Intent(b, WebviewActivity::class.java)
                            intent.putExtras(WebviewActivity.sendBundle(link))
                            intent.putExtra("analytics_page", "support_center")
                            startActivity(intent)
                        } else {
                            UIExtensions.showSnackBar(b, "Url tidak valid")
                        }
                    }
                }
            }

            // The toolbar back arrow does the same navigateUp as the system back callback.
            binding.toolbar.ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Inflates without attaching to the container, since the fragment manager attaches the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoCashoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These Indonesian labels are used both as the visible title text and as the keys the show
     * methods match on, so one label serves both roles.
     */
    companion object {
        const val success = "Berhasil"
        const val fail = "Gagal"
        const val pending = "Sedang diproses"
    }
}
