/*
 * Shows the QRIS payment screen for one order, which arrives as a JSON navigation argument. It
 * displays the amount and the expiry time, counts down to that expiry, and listens for broadcast
 * order updates. A broadcast reporting a successful payment for the same order id launches the
 * order splash activity. When the countdown ends, a non-cancelable dialog appears that leads to
 * order history. Back navigation sends a deep-link pending intent to the ongoing-order screen
 * chosen by the service id. The receiver is registered from onViewCreated and onResume behind a
 * flag and unregistered in onDestroyView, while the countdown runs from onStart or onViewCreated
 * until onStop.
 */
package com.selrizo.lorneto.ui.qris

import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.QrisInfoAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.PaymentQRISConfig
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentQrisPaymentBinding
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.order.OrderOngoingCarFragment
import com.selrizo.lorneto.ui.order.OrderOngoingCourierFragment
import com.selrizo.lorneto.ui.order.OrderOngoingFragment
import com.selrizo.lorneto.ui.order.OrderOngoingRideFragment
import com.selrizo.lorneto.ui.order.OrderOngoingShopFragment
import com.selrizo.lorneto.utils.PAYMENT_STATUS
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.Date

class QrisPaymentFragment : BaseFragment() {
    val args: QrisPaymentFragmentArgs by navArgs()
    private lateinit var binding: FragmentQrisPaymentBinding

    private var paymentType: String = ""
    private var serviceId: String = ""
    /**
     * Starts as an empty item and is replaced in onCreate, so every later read sees a non-null
     * order even if parsing the argument fails.
     */
    private var order: DataSubOrderItem = DataSubOrderItem()
    /**
     * Lives on the fragment, not the view, so it stays false when the view is recreated from the
     * back stack and resets only when the fragment itself is recreated.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Kept so each startCountdown call can cancel the previous timer; otherwise two timers would
     * write to the same minute and second views.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isRabbitReceiverRegistered: Boolean = false

    /**
     * Lazy so one receiver instance is shared by register and unregister; unregisterReceiver must
     * be given the same object that was registered.
     */
    private val rabbitDataReceiver by lazy {
        RabbitDataReceiver(object : RabbitDataReceiver.Listener {
            override fun rabbitOrderUpdate(message: String?) {
                message?.run {
                    val response = this.toJsonObject()

                    // The waiting status value is passed as the fallback for the status read.
                    val paymentStatus = response["status_bayar"].toInt(PAYMENT_STATUS.WAITING.value)
                    val orderId = response["order_id"].toString("0")

                    // Messages about other orders are ignored; the order id is compared as a
                    // string against the parsed order.
                    if (paymentStatus == PAYMENT_STATUS.SUCCESS.value && order.order_id == orderId) {
                        openOrderSplash()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentType = args.paymentType
        serviceId = args.serviceId

        try {
            // If parsing throws, the empty order is kept, and the screen then works from its
            // default expiry, amount and id.
            order = Gson().fromJson(args.order, DataSubOrderItem::class.java)
        } catch (_: Exception) {
            order = DataSubOrderItem()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQrisPaymentBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbars)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration is tied to the view, so leaving the back stack entry's view also stops the
        // broadcast listening.
        unregisterRabbitReceiver()
    }

    override fun onResume() {
        // Registration happens before super.onResume. onViewCreated also registers; the flag keeps
        // the receiver from being registered twice.
        registerRabbitReceiver()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        startCountdown()
    }

    override fun onStop() {
        // Cancelled while not visible; onStart recomputes the remaining time from the current
        // clock, so the display stays correct after returning.
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { mActivity ->
            with(StatusBar) { mActivity.changeToLightStatusBar() }
            // Tied to viewLifecycleOwner, so the callback is removed with the view and not added
            // twice on recreation.
            mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    if(isEnabled) {
                        // Disabling on the first press means rapid repeated presses send only one
                        // deep link; this code never re-enables it, so any later press falls
                        // through to default back handling.
                        isEnabled = false
                        onBack()
                    }
                }
            })

            binding.ivBack.setOnClickListener { onBackButtonClick() }
            binding.btnPayment.setOnClickListener { onSharePaymentClick() }

            // The adapter is set in the config callback, so the how-to-pay list stays empty until
            // the config arrives.
            apiHelper.getConfigQRIS(mActivity) { config: PaymentQRISConfig ->
                binding.rvInfo.adapter = QrisInfoAdapter(config.how_to_pay)
            }

            val formattedExpDate = with(FormatDateTime) {
                // Parses the expiry with the "yyyy-MM-dd HH:mm:ss" pattern and reformats it as
                // day, full month name, year, then hour and minute separated by a dot.
                format(parse(order.transaction_expired, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH.mm")
            }
            binding.tvExpDate.text = formattedExpDate
            binding.tvNominal.text = Locales.moneyNoFraction(order.amount.toString())

            // On first display, onViewCreated runs before onStart, so the countdown starts twice;
            // the cancel at the top of startCountdown discards the first timer.
            startCountdown()
            registerRabbitReceiver()

            // Ask the server to resend the order notification only on the first view creation
            if (isFirstLoad) RabbitService().sendMessage(mActivity, "notif.resend", RabbitService.getJsonMessageDefault(order.order_id.toInt(), apiHelper.dataUser.phone))
            isFirstLoad = false
        }
    }

    fun startCountdown() {
        countDownTimer?.cancel()

        val countDownInterval = 1000L
        val countdownDate = with(FormatDateTime) {
            parse(order.transaction_expired, "yyyy-MM-dd HH:mm:ss")
        }.time - Date().time

        countDownTimer = object : CountDownTimer(countdownDate, countDownInterval) {
            override fun onFinish() {
                binding.tvMinute.text = "00"
                binding.tvSecond.text = "00"
                showExpiredDialog()
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, 125400 ms gives 125 seconds, which shows as minutes "02" and
                // seconds "05". Minutes are not wrapped at 60, so 90 minutes shows as "90" and 100
                // or more shows three digits.
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds/60
                val seconds = (totalSeconds%60).toInt()
                val stringMinutes = if(minutes.toString().length >= 2) minutes.toString() else "0$minutes"
                val stringSeconds = if(seconds.toString().length >= 2) seconds.toString() else "0$seconds"

                binding.tvMinute.text = stringMinutes
                binding.tvSecond.text = stringSeconds
            }
        }

        countDownTimer?.start()
    }

    /**
     * Reuses the voucher dialog layout and overrides its image, texts and buttons. Views are
     * looked up as nullable, so missing ids are skipped, except for the cancel button.
     */
    fun showExpiredDialog() {
        baseActivity?.let { mActivity ->
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_claim_voucher, null, false)
            val dialog = AlertDialog.Builder(mActivity, R.style.PopupDialogStyle).create()

            dialog.setView(view)
            // Not cancelable, so back or an outside tap cannot close it; the history button is the
            // only way out.
            dialog.setCancelable(false)

            val ivImage: ImageView? = view.findViewById(R.id.ic_banner)
            val tvTitle: TextView? = view.findViewById(R.id.title)
            val tvSubTitle: TextView? = view.findViewById(R.id.subtitle)

            with(UIExtensions) {
                ivImage?.let { AppCompatResources.getDrawable(mActivity, R.drawable.ic_warning_triangle)?.let { drawable -> it.loadDrawable(drawable) } }
            }
            tvTitle?.let {
                it.text = "Pemesanan Kedaluwarsa"
                it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            tvSubTitle?.let {
                it.text = "Waktu pemesanan kamu telah habis, silahkan lakukan pemesanan ulang"
                it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            val btnCancel: View = view.findViewById(R.id.btn_cancel)
            // Hiding the cancel button leaves going to history as the single action.
            with(UIExtensions) { btnCancel.gone() }
            val btnOpenHistory: MaterialButton? = view.findViewById(R.id.btn_process)

            btnOpenHistory?.let {
                it.text = "Ke riwayat pesanan"
                it.setOnClickListener { _->
                    if (dialog.isShowing) dialog.dismiss()
                    try {
                        val navHost = findNavController()
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.mobile_nav_home, inclusive = false)
                            .build()
                        navHost.navigate(R.id.action_global_mobile_nav_history, bundleOf("item_position" to 1, "is_history" to true), navOptions)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            // Guards against calling show on a dialog that is already showing.
            if (!dialog.isShowing) dialog.show()
        }
    }

    private fun onBack() {
        baseActivity?.let { mActivity ->
            try {
                // Passes the service id and five navigation actions, one per ongoing-order screen,
                // to the helper, which decides which one runs. Only the ride branch receives an
                // extra value from the helper.
                OrderPaymentHelper.checkIsIdLayanan(
                    serviceId.toInt(),
                    {
                        // Each branch sends a pending intent to MainActivity with the home graph,
                        // so the target screen opens with the back stack that the graph defines.
                        NavDeepLinkBuilder(mActivity)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingRideFragment.sendBundle(order.order_id, it))
                            .setDestination(R.id.orderOngoingRideFragment)
                            .createPendingIntent()
                            .send()
                    },
                    {
                        NavDeepLinkBuilder(mActivity)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingCarFragment.sendBundle(order.order_id))
                            .setDestination(R.id.orderOngoingCarFragment)
                            .createPendingIntent()
                            .send()
                    },
                    {
                        NavDeepLinkBuilder(mActivity)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingFragment.sendBundle(order.order_id))
                            .setDestination(R.id.orderOngoingFragment)
                            .createPendingIntent()
                            .send()
                    },
                    {
                        NavDeepLinkBuilder(mActivity)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingCourierFragment.sendBundle(order.order_id))
                            .setDestination(R.id.orderOngoingCourierFragment)
                            .createPendingIntent()
                            .send()
                    },
                    {
                        NavDeepLinkBuilder(mActivity)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingShopFragment.sendBundle(order.order_id))
                            .setDestination(R.id.orderOngoingShopFragment)
                            .createPendingIntent()
                            .send()
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun onSharePaymentClick() {
        try {
            // The order JSON is URI-encoded because quotes, braces and ampersands in it would
            // otherwise break parsing of the query string.
            NavDeepLinkRequest.Builder
                .fromUri(("android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${paymentType}&serviceId=" +
                        "${serviceId}&order=${android.net.Uri.encode(order.toJson())}").toUri())
                .build()
                .run { findNavController().navigate(this) }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun onBackButtonClick() {
        onBack()
    }

    private fun registerRabbitReceiver() {
        try {
            baseActivity?.let {
                // This return leaves registerRabbitReceiver entirely, so a registered receiver is
                // never added a second time.
                if (isRabbitReceiverRegistered) return
                val filter = IntentFilter().apply { addAction("notif") }
                // Listens only for broadcasts with the "notif" action.
                rabbitDataReceiver.compatRegisterReceiver(it, rabbitDataReceiver, filter, false)
                isRabbitReceiverRegistered = true
            }
        } catch ( e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregisterRabbitReceiver() {
        try {
            // The flag is cleared before unregistering, so a later register call is attempted
            // again even if unregistering throws; when it throws, dismissLoading is skipped.
            isRabbitReceiverRegistered = false
            baseActivity?.unregisterReceiver(rabbitDataReceiver)
            dismissLoading()
        } catch (e: Exception) {
            "stopUpdate: $e"
        }
    }

    fun openOrderSplash() {
        baseActivity?.let {
            Intent().apply {
                // The extras come from the order id plus payment and service ids held by
                // apiHelper, not from this screen's navigation arguments.
                val intentData = OrderPaymentHelper.intentCashToOngoingOrder(order.order_id, apiHelper.dataIDPayment.value, apiHelper.dataIDLayanan)
                // The target activity is named by string, so it is resolved when the intent starts
                // rather than when the code is compiled.
                setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity")
                putExtras(intentData)
            }.run { it.startActivity(this) }
        }
    }
}
