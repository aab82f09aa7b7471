/*
 * Fills a cancelled-order screen from the navigation arguments in args and wires its buttons to
 * navigation or customer-support actions. onViewCreated runs the steps in order: status bar and
 * back handling, payment image, service-specific label and buttons, a status-dependent header,
 * order total, payment and refund sections, and then the click listeners. Payment and refund data
 * arrive later through callbacks from getPaymentObjNoFilter and paymentTypeRefund, which use
 * apiHelper from BaseFragment. Back press, the back icon and the home button all share onBack,
 * while the retry button returns to the previous screen with a reorder flag.
 */
package com.selrizo.lorneto.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62
import com.selrizo.lorneto.core.data.extensions.UIExtensions.sendingMsgWA
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.paymentTypeRefund
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.databinding.FragmentOrderCancelDriverBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OrderCancelDriverFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that call; every view lookup in
     * onViewCreated goes through it.
     */
    lateinit var binding: FragmentOrderCancelDriverBinding
    /**
     * Generated Safe Args accessor, resolved from the fragment's arguments the first time it is
     * read.
     */
    val args: OrderCancelDriverFragmentArgs by navArgs()
    /**
     * Starts at 1 but is overwritten with args.status before it is read; 1 selects the first
     * header layout and any other value selects the second.
     */
    var status: Int = 1

    /**
     * Returns to home through a deep link and pops the back stack down to mobile_nav_home without
     * removing that destination itself.
     */
    private fun onBack() {
        try {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(
                    R.id.mobile_nav_home,
                    false
                )
                .build()
            val request =
                NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/navigation_home".toUri())
                    .build()
            // navigate can throw, for example when no graph destination matches the deep link or
            // the controller cannot be found, so the catch logs the exception and reports it to
            // Crashlytics instead of crashing.
            findNavController().navigate(request, navOptions)
        }catch (e:Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOrderCancelDriverBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs only while the fragment is attached to a base activity; if baseActivity
        // is null, the screen is inflated but nothing is filled or wired.
        baseActivity?.apply {
            StatusBar.changeToLightStatusBar(
                this,
                ContextCompat.getColor(this, R.color.p_orange),
                1
            )
            // Registered with viewLifecycleOwner, so the callback is removed when this view is
            // destroyed and cannot act on a stale view.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (this.isEnabled) {
                        // Disabling the callback before onBack means repeated back presses during
                        // the transition cannot trigger a second navigation.
                        this.isEnabled = false
                        onBack()
                    }
                }

            })

            // The payment logo arrives asynchronously and is loaded into img2 with a cross-fade
            // once the lookup answers.
            getPaymentObjNoFilter(this, args.idJenisPembayaran, apiHelper) {
                Glide.with(this).load(it.image).transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.img2)
            }
            status = args.status

            // Filled by whichever callback checkIsIdLayanan runs; the status fallback title below
            // reads it, so it holds a label only if a callback has already run by then.
            var namairead = ""
            // Five callbacks are passed in a fixed order; each sets the service label and shows
            // exactly one of mbBackToHome or mbTryAgain. Only the third callback shows the home
            // button and also looks at args.isToko.
            OrderPaymentHelper.checkIsIdLayanan(
                args.idJenisLayanan,
                {
                    namairead = if (Device.isLorneto()) "Ride" else "JogjaRide"
                    binding.mbBackToHome.gone()
                    binding.mbTryAgain.visible()
                },
                {
                    namairead = if (Device.isLorneto()) "Car" else "JogjaCar"
                    binding.mbBackToHome.gone()
                    binding.mbTryAgain.visible()
                },
                {
                    // An isToko value of 1 gives the Toko label; any other value, including 0,
                    // gives the Food label.
                    namairead = when (args.isToko) {
                        1 -> if (Device.isLorneto()) "Toko" else "JogjaToko"
                        else -> if (Device.isLorneto()) "Food" else "JogjaFood"
                    }
                    binding.mbBackToHome.visible()
                    binding.mbTryAgain.gone()
                },
                {
                    namairead = if (Device.isLorneto()) "Kurir" else "JogjaKurir"
                    binding.mbBackToHome.gone()
                    binding.mbTryAgain.visible()
                },
                {
                    namairead = if (Device.isLorneto()) "Shop" else "JogjaShop"
                    binding.mbBackToHome.gone()
                    binding.mbTryAgain.visible()
                }
            )

            with(binding) {
                when (status) {
                    1 -> {
                        // The two branches size img1 differently, so its layout params are set in
                        // each case rather than left to the XML.
                        img1.layoutParams.height = resources.getDimensionPixelSize(R.dimen._66sdp)
                        img1.layoutParams.width = resources.getDimensionPixelSize(R.dimen._83sdp)
                        img1.setImageDrawable(ContextCompat.getDrawable(this@apply, R.drawable.ic_map_cancel))
                        // A non-empty args.orderStatus always wins; the built-in sentence is used
                        // only when it is empty.
                        title.text =
                            args.orderStatus.ifEmpty { "Maaf, saat ini tidak ditemukan driver di sekitarmu" }
                        subtitle.visible()
                    }
                    else -> {
                        img1.layoutParams.height = resources.getDimensionPixelSize(R.dimen._108sdp)
                        img1.layoutParams.width = resources.getDimensionPixelSize(R.dimen._108sdp)
                        img1.setImageDrawable(ContextCompat.getDrawable(this@apply, R.drawable.ic_cancel_circle_big))
                        // The fallback title embeds namairead, so a label set by one of the
                        // callbacks above appears here.
                        title.text =
                            args.orderStatus.ifEmpty { "Yah, driver batalin pesanan " + namairead + " kamu" }
                        subtitle.gone()
                    }
                }
                tvOrderId.text = "#" + args.orderId
                // nominalOrder is turned into a string and parsed with the toInt(0) extension,
                // with 0 used when it is null. For example, 15000 is passed to moneyNoFraction as
                // "15000", while 0 or a negative value shows "GRATIS".
                val total =
                    if (isNotNull(args.nominalOrder))
                        args.nominalOrder.toString().toInt(0)
                    else 0

                tvTotal.text =
                    if (total > 0) Locales.moneyNoFraction(total.toString()) else "GRATIS"
                tvPayment.text = args.jenisPembayaran
                // Only SPEEDCASH and VIUCASH show the return and refund info; VIUCASH also shows
                // the bonus point entry. Every other payment id hides lytReturn and the bonus
                // entry.
                when (args.idJenisPembayaran) {
                    PaymentType.SPEEDCASH.value -> {
                        binding.lytReturn.visible()
                        binding.lytRefund.clInfoRefund.visible()
                        binding.lytRefund.lytBonusPoint.gone()
                    }
                    PaymentType.VIUCASH.value -> {
                        binding.lytReturn.visible()
                        binding.lytRefund.clInfoRefund.visible()
                        binding.lytRefund.lytBonusPoint.visible()
                        // Opens the saldo/general deep link and pops back to navigation_home,
                        // which keeps that destination on the stack.
                        binding.lytRefund.lytBonusPoint.setOnClickListener {
                            try {
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(
                                        R.id.navigation_home,
                                        false
                                    )
                                    .build()
                                val request =
                                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/saldo/general".toUri())
                                        .build()
                                findNavController().navigate(request, navOptions)
                            }catch (e:Exception){
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                    else -> {
                        binding.lytReturn.gone()
                        binding.lytRefund.lytBonusPoint.gone()
                    }
                }
                // Runs when the refund payment type is resolved and fills both refund labels, the
                // return icon and the return name with the same name, passing the strings through
                // the HTML helper.
                paymentTypeRefund(args.idJenisPembayaranRefund, apiHelper) { name, img ->
                    binding.lytRefund.tvInfoRefund.text =
                        setCustomeTextHTML(resources.getString(R.string.label_notice_refund, name))
                    binding.lytRefund.tvPaymentRefund.text =
                        resources.getString(R.string.label_payment_refund, name)
                            .setCustomeTextHTML()
                    binding.ivPayCancelReturn.load(this@apply, img)
                    binding.tvPayCancelReturn.text = name
                }

                iconBack.setOnClickListener {
                    onBack()
                }
                mbBackToHome.setOnClickListener {
                    onBack()
                }
                // Builds the detail deep link for the service type using the same five-callback
                // order as above; only the first callback's argument is forwarded, as layananId.
                mbHistory.setOnClickListener {
                    try {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(
                                R.id.navigation_home,
                                false
                            )
                            .build()
                        OrderPaymentHelper.checkIsIdLayanan(
                            args.idJenisLayanan,
                            {
                                val request =
                                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/orderDetailRideFragment?orderId=${args.orderId}&layananId=${it}".toUri())
                                        .build()
                                findNavController().navigate(request, navOptions)
                            },
                            {
                                val request =
                                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/orderDetailCarFragment?orderId=${args.orderId}".toUri())
                                        .build()
                                findNavController().navigate(request, navOptions)
                            },
                            {
                                // dataHistory and imageMerchant are sent as empty query values,
                                // and merchantId comes from args.
                                val request =
                                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/orderDetailFragment?orderId=${args.orderId}&merchantId=${args.merchantId}&dataHistory=&imageMerchant=".toUri())
                                        .build()
                                findNavController().navigate(request, navOptions)
                            },
                            {
                                val request =
                                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/orderDetailCourierFragment?orderId=${args.orderId}".toUri())
                                        .build()
                                findNavController().navigate(request, navOptions)
                            },
                            {
                                val request =
                                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/orderDetailShopFragment?orderId=${args.orderId}&dataHistory=".toUri())
                                        .build()
                                findNavController().navigate(request, navOptions)
                            }
                        )
                    }catch (e:Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                mbTryAgain.setOnClickListener {
                    // Waits until the fragment is resumed so that navigation happens only in a
                    // stable lifecycle state.
                    this@OrderCancelDriverFragment.lifecycleScope.launchWhenResumed {
                        // The flag is written to the previous entry's savedStateHandle before
                        // navigateUp, so that screen can read "reorder" when it becomes active
                        // again. If there is no previous entry, the flag is skipped but navigateUp
                        // still runs.
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(
                                "reorder",
                                true
                            )

                        findNavController().navigateUp()
                    }
                }
                btnComplaint.setOnClickListener {
                    // The support lookup gives a phone number and a live-chat value. An empty live
                    // value falls back to WhatsApp using the phone number normalized to the 62
                    // prefix.
                    apiHelper.getCustomerSupport(this@apply) { hp, live, _ ->
                        if (live.isEmpty()) {
                            sendingMsgWA(this@apply, normalizationPhonePrefix62(hp), "", apiHelper)
                        } else {
                            // Only a value that URLUtil accepts as a URL opens the web view;
                            // anything else shows a snackbar instead of starting the activity.
                            if (URLUtil.isValidUrl(live)) {
                                this@OrderCancelDriverFragment.startActivity(Intent(
                                    this@apply,
                                    WebviewActivity::class.java
                                ).apply {
                                    putExtras(WebviewActivity.sendBundle(live))
                                    // Tags the opened web view with the support_center page name
                                    // for analytics.
                                    putExtra("analytics_page", "support_center")
                                })
                            } else {
                                showSnackBar(this@apply, "Url tidak valid")
                            }
                        }

                    }
                }
            }
        }
    }

}
