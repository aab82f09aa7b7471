/*
 * Shows the QRIS payment code for one pending order, with its merchant, NMID, amount, expiry time
 * and either share/download buttons or a paylater button, chosen by the payment type. Navigation
 * arguments supply the payment type, the service id and the order as JSON, and an async QRIS
 * config call then fills the screen. A countdown to the order's transaction_expired time drives
 * the timer and an expiry dialog, while a broadcast receiver for "notif" opens the order splash
 * once payment succeeds for this order. The QR panel is drawn into a bitmap on the UI thread, then
 * shared or saved as a PNG after the storage permission request. Back navigation sends a deep link
 * to the ongoing-order screen picked from the service id.
 */
package com.selrizo.lorneto.ui.qris

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.view.View.TEXT_ALIGNMENT_TEXT_START
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.QrisIconAvailableAdapter
import com.selrizo.lorneto.adapter.QrisInfoAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadDrawable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideUp
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentQrisShareBinding
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.order.OrderOngoingCarFragment
import com.selrizo.lorneto.ui.order.OrderOngoingCourierFragment
import com.selrizo.lorneto.ui.order.OrderOngoingFragment
import com.selrizo.lorneto.ui.order.OrderOngoingRideFragment
import com.selrizo.lorneto.ui.order.OrderOngoingShopFragment
import com.selrizo.lorneto.utils.PAYMENT_STATUS
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.PaymentType.GopayLater
import com.selrizo.lorneto.utils.PaymentType.Kredivo
import com.selrizo.lorneto.utils.PaymentType.QRISTTM
import com.selrizo.lorneto.utils.PaymentType.SPayLater
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.FutureTask

/**
 * Fragment whose view state is rebuilt from the config callback, so every binding access after an
 * async call depends on the view still existing.
 */
class QrisShareFragment : BaseFragment() {

    /**
     * Set in onCreateView; async callbacks must not touch it after the view is gone, which is why
     * loadPaymentConfig checks view first.
     */
    private lateinit var binding: FragmentQrisShareBinding

    /**
     * Injected through Koin; the share flow sets its bitmap and posts openShare on it.
     */
    val shareViewModel by inject<ShareViewModel>()

    val args: QrisShareFragmentArgs by navArgs()

    /**
     * Kept as the raw navigation string and parsed with toInt at each use, then compared against
     * PaymentType values to choose the layout and behaviour.
     */
    private var paymentType = ""

    private var serviceId = ""

    private var timeShared = ""

    /**
     * Falls back to an empty order when the JSON argument cannot be parsed, so later reads of
     * order_id, nmid or amount see default values rather than crashing onCreate.
     */
    private var orderItem = DataSubOrderItem()

    /**
     * Sent as the "page" value in every analytics event logged here.
     */
    private val pageName = "qris_share_download"
    /**
     * A fragment field, so it outlives view recreation: "notif.resend" is sent on the first
     * onViewCreated of this instance and skipped when the view is rebuilt from the back stack.
     */
    private var firstResume = true
    /**
     * Only one timer runs at a time; startCountdown cancels the old one before creating a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Remembered so onFinish does not stack a second expiry dialog over one already showing.
     */
    private var expiredDialog: android.app.AlertDialog? = null
    /**
     * A java.util.Timer runs its task off the main thread, so the scheduled task posts its view
     * work back through runOnUiThread.
     */
    private var savedLabelTimer: Timer? = null
    /**
     * Guards registerRabbitReceiver, which is reached from both onResume and the config callback,
     * so the receiver is registered once per view.
     */
    private var isRabbitReceiverRegistered = false
    /**
     * Starts expanded; only QRISTTM taps flip it in toggleIllustration.
     */
    private var illustrationExpanded = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity?.let { StatusBar.changeToLightStatusBar(activity = it) }

        paymentType = args.paymentType
        serviceId = args.serviceId

        // Gson throws on malformed JSON, and the catch turns that into an empty order instead of a
        // crash.
        orderItem = try {
            Gson().fromJson(args.order, DataSubOrderItem::class.java)
        } catch (e: Exception) {
            DataSubOrderItem()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentQrisShareBinding.inflate(inflater, container, false)
        // The toolbar is wired before the root is returned, so base-class toolbar handling is
        // ready before onViewCreated runs.
        setBaseToolbar(binding.toolbars)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops onTick and onFinish from writing to a binding whose view has been destroyed.
        countDownTimer?.cancel()
        unregisterRabbitReceiver()
    }

    private fun unregisterRabbitReceiver() {
        try {
            // The flag is cleared before unregistering, so even if unregisterReceiver throws (for
            // example because nothing was registered), the next register call will try again.
            isRabbitReceiverRegistered = false
            baseActivity?.unregisterReceiver(rabbitDataReceiver)
            dismissLoading()
        } catch (e: Exception) {
            "stopUpdate: $e"
        }
    }

    override fun onResume() {
        // Registered before super.onResume and before the countdown restarts, so a payment update
        // that arrives while the timer is rebuilt is still caught.
        registerRabbitReceiver()
        super.onResume()
        // Restarting here recomputes the remaining time from the clock, so time spent paused is
        // reflected when the screen comes back.
        startCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { b ->

            b.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The callback disables itself on the first press, so repeated back
                        // presses send only one deep link; it is tied to viewLifecycleOwner and
                        // goes away with the view.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })

            // Asynchronous; the views that depend on payment type stay in their layout defaults
            // until the callback runs.
            loadPaymentConfig(b)

            binding.ivBack.setOnClickListener {
                onBackButtonClick(it)
            }

            binding.lineInfo1.setOnClickListener {
                onInfoLineClick(b, it)
            }

            binding.btnShare.setOnClickListener {
                onShareClick(b, it)
            }

            binding.btnDownload.setOnClickListener {
                onDownloadClick(it)
            }
            binding.btnPaylater.setOnClickListener {
                onPaylaterClick(b, it)
            }
            if (firstResume) {
                // Asks the backend to resend notifications for this order id and the user's phone,
                // so a status the receiver may have missed can arrive again.
                RabbitService().sendMessage(
                    b,
                    "notif.resend",
                    RabbitService.getJsonMessageDefault(orderItem.order_id.toInt(), apiHelper.dataUser.phone)
                )
            }

            firstResume = false
        }
    }

    private fun onBackButtonClick(view: View) {
        onBack()
    }

    private fun onInfoLineClick(b: BaseActivity, view: View) {
        toggleIllustration(b)
    }

    private fun onShareClick(b: BaseActivity, view: View) {
        // Logs the share tap before any work, so the event is recorded even if capturing the QR
        // fails.
        FirebaseHelper.sendLogEventMap(
            b, apiHelper, "user_single_tap",
            Device.getDeviceInfoMap(b).apply {
                this["page"] = pageName
                this["status"] = "prepare_share_qris_ttm"
            }
        )

        // Passing false hides the "saved" label at once, with no animation or timer.
        showSavedLabel(false)

        val eatlineUser = DataStoreHelper.getEatlineUserAwait(b)
        // Fills the share view model with the user's server id, the order's nmid and the username,
        // using "0" and account type 2 when no user is stored; the listener callbacks are left
        // empty because this screen reacts to none of them.
        shareViewModel.prepareData(
            (eatlineUser?.serverId ?: "0"), orderItem.nmid, "", eatlineUser?.username ?: "",
            eatlineUser?.accountType ?: 2,
            "", (eatlineUser?.serverId ?: "0"), "", 8, false,
            object : ShareViewModel.ShareListener {
                override fun onShareCountIncreased(postId: String) {
                }

                override fun onPostReported(postId: String, showProgressList: Boolean) {
                }

                override fun onPostDeleted(postId: String) {
                }

                override fun onProfileBlocked(userId: String) {
                }
            })

        // Captured after prepareData, so the share sheet opened by openShare receives this bitmap.
        shareViewModel.currentBitmap = getQrBitmap(b)
        shareViewModel.openShare.postValue(true)

        // Capturing swaps the QR panel's background for a solid colour; this puts the rounded
        // bordered background back.
        refreshQrView(b)
    }

    private fun onDownloadClick(view: View) {
        requestStoragePermission()
    }

    private fun onPaylaterClick(b: BaseActivity, view: View) {
        openPaymentPicker(b)
        // Besides opening the paylater app, this starts the permission flow, which saves the QR
        // when the permission result reports every permission granted.
        requestStoragePermission()
    }

    private fun loadPaymentConfig(b: Activity) {
        apiHelper.getConfigQRIS(b) {
            // The config request can finish after the view is destroyed; returning here avoids
            // touching a stale binding.
            if (view == null) return@getConfigQRIS
            // The first paylater_info entry whose value equals the payment type overrides the
            // default illustration and how-to-pay steps; if none matches, the top-level config
            // values are used.
            val filterItem = it.paylater_info.filter { item -> item.value == paymentType.toInt() }

            val illustrationImage =
                if (filterItem.isNotEmpty()) filterItem[0].illustration_image
                else it.illustration_image
            val howToPay =
                if (filterItem.isNotEmpty()) filterItem[0].how_to_pay
                else it.how_to_pay
            val supportingApps = it.supporting_apps

            // Shows the PaymentType constant name found for this code; the same name is put into
            // the paylater button label.
            binding.title.text = getPaymentTypeName(paymentType.toInt())
            binding.btnPaylater.text = String.format(
                b.resources.getString(R.string.button_paylater),
                getPaymentTypeName(paymentType.toInt())
            )

            binding.image.load(
                b, illustrationImage
            )
            binding.rvInfo.adapter = QrisInfoAdapter(
                howToPay
            )

            binding.rvIconQris.adapter =
                QrisIconAvailableAdapter(b, supportingApps)

            /**
             * Jam Kadaluwarsa
             */
            val expDate = FormatDateTime.format(
                FormatDateTime.parse(orderItem.transaction_expired, "yyyy-MM-dd HH:mm:ss"),
                "dd MMMM yyyy, HH.mm"
            )

            binding.tvAppName.text = it.merchant_name
            binding.tvNmid.text = String.format(
                b.resources.getString(R.string.text_qr_nmid), orderItem.nmid
            )
            binding.tvNominal.text =
                Locales.moneyNoFraction(orderItem.amount.toString())

            // The callback given to load starts an automatic save for every payment type except
            // QRISTTM, so paylater QR codes are stored without a button tap.
            binding.imgQris.load(b, orderItem.url_action) {
                if (paymentType.toInt() != QRISTTM.value) {
                    downloadQr()
                }
            }

            binding.tvExpDate.text = String.format(
                b.resources.getString(R.string.text_qr_exp_date), expDate
            )

            when (paymentType.toInt()) {

                // Paylater types hide the countdown, share and download controls and show the
                // paylater button and the auto-save note instead.
                GopayLater.value,
                SPayLater.value,
                Kredivo.value -> {
                    binding.lytCountdown.gone()
                    binding.btnPaylater.visible()
                    binding.btnShare.gone()
                    binding.btnDownload.gone()
                    binding.infoAutomaticSavedQr.visible()
                    binding.iconCollapsed.gone()
                    binding.tvCollapsed.textAlignment = TEXT_ALIGNMENT_CENTER
                    // Needed because the countdown block above is gone and the info and QR blocks
                    // must be re-chained in this layout.
                    applyPaymentConstraints()

                    val rvLayoutManager = binding.rvIconQris.layoutManager
                    // findLastCompletelyVisibleItemPosition returns -1 when no item is fully laid
                    // out, so an empty supporting_apps list (size 0, size - 1 = -1) also triggers
                    // the permission request.
                    val lastChildIndex =
                        (rvLayoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    logError(this, "Post Qris ${supportingApps.size} || $lastChildIndex")
                    // For example, with 4 supporting apps and index 3 fully visible, every icon
                    // fits and the permission request starts at once.
                    if ((supportingApps.size - 1) == lastChildIndex) {
                        requestStoragePermission()
                    }
                }
                else -> {
                    binding.lytCountdown.visible()
                    binding.btnShare.visible()
                    binding.btnDownload.visible()
                    binding.btnPaylater.gone()
                    binding.infoAutomaticSavedQr.gone()
                    binding.iconCollapsed.visible()
                    binding.tvCollapsed.textAlignment = TEXT_ALIGNMENT_TEXT_START
                    // QRISTTM and every other type not listed above get the countdown, share and
                    // download, and the illustration pops up in a dialog straight away.
                    showIllustrationDialog(illustrationImage)
                }
            }

            // The config callback restarts the countdown and registers the receiver too, on top
            // of what onResume does; the receiver is registered only once.
            startCountdown()
            registerRabbitReceiver()
        }
    }

    private fun applyPaymentConstraints() {
        val lytParent = binding.lytParent
        val cs = ConstraintSet()
        // Cloning copies every current constraint of the parent, so only the two TOP links below
        // change when it is applied again.
        cs.clone(lytParent)
        cs.connect(binding.lytInfoPayment.id, ConstraintSet.TOP, binding.lytCountdown.id, ConstraintSet.BOTTOM)
        cs.connect(binding.lytViewQr.id, ConstraintSet.TOP, binding.lytInfoPayment.id, ConstraintSet.BOTTOM)
        cs.applyTo(lytParent)
    }

    private fun onBack() {
        baseActivity?.let { b ->
            try {
                // The helper chooses one of five lambdas from the service id; each builds a
                // PendingIntent into MainActivity's home graph for a different ongoing-order
                // screen and sends it at once.
                OrderPaymentHelper.checkIsIdLayanan(
                    serviceId.toInt(),
                    {

                        // Only the ride screen's bundle also gets the value the helper passes into
                        // this lambda, together with the order id.
                        val pendingIntent = NavDeepLinkBuilder(b)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(
                                OrderOngoingRideFragment.sendBundle(
                                    orderItem.order_id,
                                    it
                                )
                            )
                            .setDestination(R.id.orderOngoingRideFragment)
                            .createPendingIntent()

                        pendingIntent.send()
                    },

                    {

                        val pendingIntent = NavDeepLinkBuilder(b)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingCarFragment.sendBundle(orderItem.order_id))
                            .setDestination(R.id.orderOngoingCarFragment)
                            .createPendingIntent()

                        pendingIntent.send()
                    },

                    {

                        val pendingIntent = NavDeepLinkBuilder(b)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingFragment.sendBundle(orderItem.order_id))
                            .setDestination(R.id.orderOngoingFragment)
                            .createPendingIntent()

                        pendingIntent.send()
                    },

                    {

                        val pendingIntent = NavDeepLinkBuilder(b)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(
                                OrderOngoingCourierFragment.sendBundle(orderItem.order_id)
                            )
                            .setDestination(R.id.orderOngoingCourierFragment)
                            .createPendingIntent()

                        pendingIntent.send()
                    },

                    {
                        val pendingIntent = NavDeepLinkBuilder(b)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(OrderOngoingShopFragment.sendBundle(orderItem.order_id))
                            .setDestination(R.id.orderOngoingShopFragment)
                            .createPendingIntent()

                        pendingIntent.send()
                    })

            } catch (e: Exception) {
                // Any failure, including a bad service id or a PendingIntent that cannot be sent,
                // is logged and reported to Crashlytics, leaving the user on this screen.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    @SuppressLint("setTextI18n")
    private fun startCountdown() {
        // Cancelling first prevents two timers from writing the same labels when onResume and the
        // config callback both start a countdown.
        if (countDownTimer != null) countDownTimer?.cancel()
        // The duration is expiry minus now in milliseconds; when it is zero or negative,
        // CountDownTimer calls onFinish straight away, so an order that has already expired shows
        // the dialog at once.
        countDownTimer = object : CountDownTimer(
            FormatDateTime.parse(
                orderItem.transaction_expired,
                "yyyy-MM-dd HH:mm:ss"
            ).time - Date().time,
            1000
        ) {
            override fun onTick(p0: Long) {
                // Example: 125500 ms becomes 125 s, so minutes = 2 and seconds = 5, shown as "02"
                // and "05"; minutes are not capped at 59, so 90 minutes shows as "90".
                val millisUntilFinished = p0 / 1000
                val minutes = millisUntilFinished / 60
                val seconds = (millisUntilFinished % 60).toInt()

                val minutesText =
                    if (minutes.toString().length >= 2) "$minutes"
                    else "0$minutes"
                val secondsText =
                    if (seconds.toString().length >= 2) "$seconds"
                    else "0$seconds"

                binding.tvMinute.text = minutesText
                binding.tvSecond.text = secondsText
            }

            override fun onFinish() {
                binding.tvMinute.text = "00"
                binding.tvSecond.text = "00"
                // The != true check also covers a null dialog, so the first finish always shows it
                // and later finishes do not add another.
                if (expiredDialog?.isShowing != true) showVoucherExpiredDialog()
            }
        }.also { it.start() }
    }

    private fun showVoucherExpiredDialog() {
        baseActivity?.let { b ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_claim_voucher, null, false)
            // Stored in expiredDialog before it is shown, so the showing check in onFinish sees it
            // right away.
            val mBuilder =
                android.app.AlertDialog.Builder(b, R.style.PopupDialogStyle).create()
            expiredDialog = mBuilder
            mBuilder.setView(view)
            // Not cancelable, so the only way out is the button leading to order history.
            mBuilder.setCancelable(false)

            val image = view.findViewById<ImageView>(R.id.ic_banner)
            val title = view.findViewById<TextView>(R.id.title)
            val desc = view.findViewById<TextView>(R.id.subtitle)

            image?.let { img ->
                AppCompatResources.getDrawable(b, R.drawable.ic_warning_triangle)?.let { draw ->
                    img.loadDrawable(draw)
                }
            }

            title?.let {
                it.text = "Pemesanan Kedaluwarsa"
                it.textAlignment = TEXT_ALIGNMENT_CENTER
            }

            desc?.let {
                it.text = "Waktu pemesanan kamu telah habis, silahkan lakukan pemesanan ulang"
                it.textAlignment = TEXT_ALIGNMENT_CENTER
            }

            val btnSecondary =
                view.findViewById<View>(R.id.btn_cancel)
            // The layout has two buttons, but this dialog offers a single action, so the cancel
            // button is hidden.
            btnSecondary.gone()

            val btnPrimary =
                view.findViewById<MaterialButton>(R.id.btn_process)
            btnPrimary?.text = "Ke riwayat pesanan"
            btnPrimary?.setOnClickListener {
                navigateToOrderHistory(mBuilder, it)
            }


            if (!mBuilder.isShowing) mBuilder.show()
        }
    }

    private fun navigateToOrderHistory(mBuilder: android.app.AlertDialog, view: View) {
        // Dismissed before navigating so the dialog does not outlive the fragment it belongs to.
        if (mBuilder.isShowing) mBuilder.dismiss()
        try {
            // Pops back to the home graph while keeping it, then opens history with item_position
            // 1 and is_history true; navigation errors are only reported.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.mobile_nav_home, false)
                .build()

            findNavController().navigate(
                R.id.action_global_mobile_nav_history,
                bundleOf("item_position" to 1, "is_history" to true), options
            )

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    internal fun openOrderSplash() {
        baseActivity?.let { b ->

            val targetName = "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity"
            // Starts the splash activity by its class name string, so a renamed class would fail
            // only when the intent is sent.
            val sendIntent = Intent().setClassName("com.selrizo.lorneto", targetName)

            // The extras are built from the order id plus the payment id and service id currently
            // held by apiHelper, not from the navigation arguments.
            sendIntent.putExtras(
                OrderPaymentHelper.intentCashToOngoingOrder(
                    orderItem.order_id,
                    apiHelper.dataIDPayment.value,
                    apiHelper.dataIDLayanan
                )
            )

            b.startActivity(sendIntent)
        }
    }

    private fun toggleIllustration(b: Activity) {
        // Only QRISTTM has the collapsible illustration; taps for other types do nothing.
        if (paymentType.toInt() == QRISTTM.value) {
            illustrationExpanded = !illustrationExpanded

            if (illustrationExpanded) {
                // The visibility change runs in the end action, so the 150 ms alpha animation ends
                // before the panel and divider change visibility.
                binding.lytContentIllustration.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .withEndAction {
                        showIllustrationPanel()
                    }

                // Down arrow while expanded, up arrow while collapsed.
                AppCompatResources.getDrawable(b, R.drawable.ic_arrow_drop_down)?.let {
                    binding.iconCollapsed.loadDrawable(it)
                }

            } else {
                binding.lytContentIllustration.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .withEndAction {
                        hideIllustrationPanel()
                    }

                AppCompatResources.getDrawable(b, R.drawable.ic_arrow_drop_up)?.let {
                    binding.iconCollapsed.loadDrawable(it)
                }
            }
        }
    }

    private fun showIllustrationPanel() {
        binding.lytContentIllustration.visible()
        binding.view1.visible()
    }

    private fun hideIllustrationPanel() {
        binding.lytContentIllustration.gone()
        binding.view1.gone()
    }

    private fun showIllustrationDialog(imageIllus: String?) {
        baseActivity?.let { b ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_illustration_qris, null, false)

            val mBuilder =
                android.app.AlertDialog.Builder(b, R.style.PopupDialogStyle).create()

            mBuilder.setView(view)
            mBuilder.setCancelable(false)

            // The window sits at the top, and the transparent inset background leaves a margin,
            // with a larger top inset, around the dialog content.
            val window = mBuilder.window
            window?.setGravity(Gravity.TOP)

            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            val insetDrawable = InsetDrawable(
                colorDrawable,
                b.resources.getDimensionPixelSize(R.dimen._12sdp),
                b.resources.getDimensionPixelSize(R.dimen._77sdp),
                b.resources.getDimensionPixelSize(R.dimen._12sdp),
                b.resources.getDimensionPixelSize(R.dimen._12sdp)
            )
            window?.setBackgroundDrawable(insetDrawable)

            view.findViewById<ImageView>(R.id.image)?.let {
                it.load(b, imageIllus.orEmpty())
            }

            val btnSecondary =
                view.findViewById<MaterialButton>(R.id.btn_process)
            // The dialog is not cancelable, so these two click handlers are the only ways to close
            // it; both simply dismiss it.
            btnSecondary?.setOnClickListener {
                dismissDialogOnClick(mBuilder, it)
            }


            val btnPrimary =
                view.findViewById<ImageView>(R.id.iv_back)
            btnPrimary?.setOnClickListener {
                dismissBackDialogOnClick(mBuilder, it)
            }

            if (!mBuilder.isShowing) mBuilder.show()
        }
    }

    private fun dismissDialogOnClick(mBuilder: android.app.AlertDialog, view: View) {
        if (mBuilder.isShowing)
            mBuilder.dismiss()
    }

    private fun dismissBackDialogOnClick(mBuilder: android.app.AlertDialog, view: View) {
        if (mBuilder.isShowing)
            mBuilder.dismiss()
    }

    private fun getQrBitmap(b: Activity): Bitmap {
        // A FutureTask lets the result come back from runOnUiThread; when the caller is already on
        // the UI thread, runOnUiThread runs the task at once, so get() returns without waiting.
        val task = FutureTask { captureQrBitmap(b) }
        b.runOnUiThread(task)
        return task.get()
    }

    private fun captureQrBitmap(b: Activity): Bitmap {
        val qr = binding.lytViewQr
        // Gives the capture a solid backdrop; callers must then call refreshQrView to restore the
        // bordered background.
        qr.setBackgroundColor(ContextCompat.getColor(b, R.color.b_0))
        // Uses the panel's laid-out size, so it must run after layout; Bitmap.createBitmap throws
        // for a zero width or height.
        val whiteBmp = Bitmap.createBitmap(qr.width, qr.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(whiteBmp)
        qr.draw(canvas)
        return whiteBmp
    }

    private fun getPaymentTypeName(code: Int): String? {
        // Returns the enum constant's name, or null when no PaymentType has this code.
        return PaymentType.values().find { code == it.value }?.name
    }

    private fun downloadQr() {
        baseActivity?.let { b ->
            showLoading()
            saveQrImage()

            FirebaseHelper.sendLogEventMap(
                b, apiHelper, "user_single_tap",
                Device.getDeviceInfoMap(b).apply {
                    this["page"] = pageName
                    this["status"] = "download_qris_ttm"
                }
            )
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permission ->

            var granted = true

            // The result counts as granted only if every requested permission is true; an empty
            // result map leaves granted true and goes straight to the download.
            for (getResult in permission.entries) {
                if (!getResult.value) {
                    granted = false
                    break
                }
            }

            if (granted)
                downloadQr()
            else
                showStoragePermissionDialog()
        }

    private fun requestStoragePermission() {

        // Checks the rationale only for WRITE_EXTERNAL_STORAGE and shows the settings dialog in
        // that case, even though the launcher asks for the PermissionHelper permission set.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStoragePermissionDialog()
        } else {
            launchPermissionRequest()
        }
    }

    private fun saveQrImage() {
        baseActivity?.let { b ->
            b.lifecycleScope.launch {

                val qrImage = getQrBitmap(b)

                refreshQrView(b)

                // A fresh bitmap of the same size and config; drawing the capture into it below
                // gives the PNG its own copy of the pixels.
                val immutable = Bitmap.createBitmap(
                    qrImage.width, qrImage.height, qrImage.config
                )

                try {
                    // On API levels above Q the file goes into a Utility-provided directory; on Q
                    // and below it goes into the public Downloads folder.
                    val outputPath =
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                            Utility.getOutputDirectory(b, "Acme Download").absolutePath
                        else
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

                    // Named from the nmid and order id, so saving the same order again overwrites
                    // the earlier file, since FileOutputStream truncates it.
                    val file = File(outputPath, "${orderItem.nmid}_${orderItem.order_id}.png")

                    Canvas(immutable).drawBitmap(qrImage, 0f, 0f, null)

                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    immutable.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val byteArray = stream.toByteArray()

                    "createQRImage: $file "

                    val fos = FileOutputStream(file)
                    fos.write(byteArray)
                    fos.flush()
                    fos.close()

                    // Only QRISTTM shows the "saved" label; automatic saves for paylater types
                    // finish without it.
                    showSavedLabel(paymentType.toInt() == QRISTTM.value)

                    Utility.setFileVisible(b, file.path)

                } catch (ioException: Exception) {
                    ioException.printStackTrace()
                    Toast.makeText(b, "Gagal menyimpan QR", Toast.LENGTH_SHORT).show()
                }

                dismissLoading()
            }
        }
    }

    private fun refreshQrView(b: Activity) {
        // Posted to the UI thread because callers may run it right after a capture, and it
        // restores the background that the capture replaced.
        b.runOnUiThread {
            applyQrBackground(b)
        }
    }

    private fun applyQrBackground(b: Activity) {
        binding.lytViewQr.background =
            ContextCompat.getDrawable(b, R.drawable.panel_border_b25_round_white_10dp)
    }

    private fun showSavedLabel(isShow: Boolean) {
        if (isShow) {
            // The label's slideUp animation starts at once, and a slideDown animation follows 2500
            // ms later from the timer.
            activity?.runOnUiThread {
                hideSavedLabel()
            }

            // Cancelling the previous timer restarts the 2.5 s window on each save, so an earlier
            // timer cannot end the animation too early.
            savedLabelTimer?.cancel()
            savedLabelTimer = Timer()
            savedLabelTimer?.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        binding.lineSavedQris.clearAnimation()
                        binding.lineSavedQris.slideDown(200)
                    }
                }
            }, 2500)
        } else {
            // Hides the label with no animation; a timer that is still pending is not cancelled
            // here.
            binding.lineSavedQris.gone()
        }
    }

    private fun hideSavedLabel() {
        binding.lineSavedQris.clearAnimation()
        binding.lineSavedQris.slideUp(200)
    }

    private fun showStoragePermissionDialog() {
        baseActivity?.let { b ->
            Widgets.showCustomDialog(
                b,
                "Tidak Dapat Mengakses Penyimpanan",
                "Izinkan aplikasi mengakses penyimpanan perangkat untuk menggunakan fitur ini.",
                "Izinkan",
                "Batal",
                false,
                object : AlertDialogInterface {
                    override fun onNegativeButtonClicked() {
                    }

                    // The only way forward is the app settings screen; the negative button just
                    // closes the dialog.
                    override fun onPositiveButtonClicked() {
                        PermissionHelper(b).openAppSetting()
                    }

                })
        }
    }

    private fun launchPermissionRequest() {
        permissionLauncher.launch(PermissionHelper.IMAGE_VIDEO_REQUIRED_PERMISSIONS)
    }

    private fun openPaymentPicker(b: Activity) {
        // Looks up the payment entry for this type without filtering and opens the app named by
        // its package_app.
        b.getPaymentObjNoFilter(
            values = paymentType.toInt(),
            apiHelper = apiHelper
        ) { paymentObj ->
            InternalDeepLink.openAnotherApp(b, paymentObj.package_app)
        }
    }

    /**
     * Created lazily once per fragment instance, so register and unregister always refer to the
     * same receiver object.
     */
    private val rabbitDataReceiver by lazy {
        RabbitDataReceiver(object : RabbitDataReceiver.Listener {
            override fun rabbitOrderUpdate(msgGet: String?) {
                msgGet?.let { msg ->
                    val msgObject = msg.toJsonObject()

                    // A missing status_bayar is treated as WAITING and a missing order_id as "0",
                    // so incomplete messages never match.
                    val statusPayment = msgObject["status_bayar"].toInt(PAYMENT_STATUS.WAITING.value)
                    val orderId = msgObject["order_id"].toString("0")

                    // Example: a message with status_bayar SUCCESS and order_id "123" opens the
                    // splash only when this order's id is also "123"; updates for other orders are
                    // ignored.
                    if (statusPayment == PAYMENT_STATUS.SUCCESS.value && orderItem.order_id == orderId)
                        openOrderSplash()
                }
            }
        })
    }

    private fun registerRabbitReceiver() {
        try {
            baseActivity?.let {
                // Returns without registering when the flag is set, which keeps the call from
                // onResume and the one from the config callback from registering the receiver
                // twice.
                if (isRabbitReceiverRegistered) return

                val filterIntent = IntentFilter()
                // Listens only for the "notif" action.
                filterIntent.addAction("notif")

                rabbitDataReceiver.compatRegisterReceiver(
                    it,
                    rabbitDataReceiver,
                    filterIntent,
                    false
                )
                // Set only after registration succeeds, so if it throws the next call tries again.
                isRabbitReceiverRegistered = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
