/*
 * Shows the details of one order, picked by the order and merchant ids passed as navigation
 * arguments, with a retry countdown and a customer-support button. When the view is created,
 * loadOrderInfo reads the ids, requestOrderInfo posts them through mainVM, and the LiveData result
 * goes to handleApiCallback; a failed call leaves the screen. The retry countdown runs from the
 * deadline field: onResume starts it and onPause cancels it. Click handling for the back and
 * support buttons is routed through onClick, because setupUI registers the fragment itself as the
 * listener.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderListItemAdapter
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.InfoOrderHistoryForm
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentOrderDetailMultirestoBinding
import com.lorneto.food.adapter.checkout.OrderServiceFeeAdapter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderDetailMultirestoFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any use before that point throws.
     */
    lateinit var binding: FragmentOrderDetailMultirestoBinding
    var locationAdapter: OrderListLocationAdapter? = null
    var itemAdapter: OrderListItemAdapter? = null
    var serviceFeeAdapter: OrderServiceFeeAdapter? = null
    /**
     * At most one timer is kept; it is cancelled before being replaced and again when the fragment
     * pauses.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * When this is null or already past, updateRetryCountdown hides the retry button and the
     * payment option at once.
     */
    var deadline: Date? = null
    private val pageName = "order_detail_multi"
    /**
     * Adds the dialog name and this page's name to the device info map, then sends it all as a
     * "user_show_dialog" event.
     */
    fun logDialogShown(context: Context, dialogName: String) {
        val data = Device.getDeviceInfoMap(context)
        data.put("dialog_name",dialogName)
        data.put("page",pageName)
        FirebaseHelper.sendLogEventMap(context, apiHelper, "user_show_dialog", data)
    }

    /**
     * When a fee category is chosen, the dialog is logged under the category name before the info
     * dialog with that name and its description is shown.
     */
    class OrderServiceFeeCallback(private val fragment:OrderDetailMultirestoFragment,private val activity: Activity): OrderServiceFeeAdapter.Callback{
        override fun onServiceFee(data: KategoriBiaya) {
            fragment.logDialogShown(activity,data.nama_kategori_biaya)
            UIExtensions.showInfoDialog(activity, data.nama_kategori_biaya, data.keterangan)
        }
    }

    /**
     * An isToko of 0 picks the food colour, icon and fallback label; any other value picks the
     * store ones. A non-empty kategoriLabel always replaces the fallback label. The
     * Device.isLorneto branch decides the background tint, the icon set and whether the food
     * fallback reads "Makanan" or "Food".
     */
    fun bindServiceType(act: Activity, isToko: Int, kategoriLabel: String =""){
        if(Device.isLorneto()){
            binding.mbJenisLayanan.setTextColor(if (isToko == 0) ContextCompat.getColor(act, R.color.p_50) else ContextCompat.getColor(act, R.color.flamingo_diva))
            binding.mbJenisLayanan.text = kategoriLabel.ifEmpty { if (isToko == 0) "Makanan" else "Toko" }
            binding.mbJenisLayanan.backgroundTintList = ContextCompat.getColorStateList(act, R.color.champagne)
            binding.mbJenisLayanan.icon = if (isToko == 0) ContextCompat.getDrawable(act, R.drawable.ic_groceries) else ContextCompat.getDrawable(act, R.drawable.ic_store)
        }
        else{
            binding.mbJenisLayanan.setTextColor(if (isToko == 0) ContextCompat.getColor(act, R.color.p_50) else ContextCompat.getColor(act, R.color.flamingo_diva))
            binding.mbJenisLayanan.text = kategoriLabel.ifEmpty { if (isToko == 0) "Food" else "Toko" }
            binding.mbJenisLayanan.backgroundTintList = ContextCompat.getColorStateList(act, R.color.amour)
            binding.mbJenisLayanan.icon = if (isToko == 0) ContextCompat.getDrawable(act, R.drawable.ic_category_merchant_general) else ContextCompat.getDrawable(act, R.drawable.ic_home_store)
        }
    }

    fun updateRetryCountdown(){
        if(deadline != null && deadline!!.after(Date())) {

            countDownTimer?.cancel()
            // This is positive because the check above has just confirmed the deadline is after
            // now.
            val diff = deadline!!.time - Date().time
            countDownTimer =
                object : CountDownTimer(diff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Example: at 3,725,000 ms this gives hours 1, minutes 62 and seconds 3725
                        // − 3720 = 5, so the display shows 01:02:05.
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        // Seconds are the remainder within the current minute, found by taking
                        // away the total whole minutes in seconds.
                        val seconds =
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                minutes
                            )

                        binding.tvHoursRetry.text = String.format(Locale.getDefault(), "%02d", hours)
                        // Minutes shown as the remainder within the current hour
                        binding.tvMinutesRetry.text =
                            String.format(Locale.getDefault(), "%02d", minutes - TimeUnit.HOURS.toMinutes(hours))
                        binding.tvSecondsRetry.text =
                            String.format(Locale.getDefault(), "%02d", seconds)
                    }

                    // When time runs out, the same views are hidden as when there is no deadline.
                    override fun onFinish() {
                        binding.mbBtnSendRetry.gone()
                        binding.ibPaymentOption.gone()
                    }

                }.start()
            // Returning here keeps the retry views visible while the timer is counting.
            return
        }
        binding.mbBtnSendRetry.gone()
        binding.ibPaymentOption.gone()
    }
    private val args: OrderDetailMultirestoFragmentArgs by navArgs()
    private var orderId = ""
    private var merchantId = ""
    /**
     * The ids are stored as strings, with "0" as the fallback text. orderId is kept because the
     * support message later puts it in place of "#order_id".
     */
    private fun loadOrderInfo(act: Activity) {
        orderId = args.orderId.toString("0")
        merchantId = args.merchantId.toString("0")
        requestOrderInfo(act,orderId.toInt(0),merchantId.toInt(0))
        setupUI()



    }

    /**
     * The fragment itself is the listener, so taps arrive in onClick and are matched there by view
     * id.
     */
    private fun setupUI(

    ) {
        binding.ivBackOrderDetail.setOnClickListener(this)
        binding.mbBtnSendCs.setOnClickListener(this)
    }

    fun
            /**
             * The observer is bound to the fragment's view lifecycle. The location
             * is sent as a single "latitude,longitude" string.
             */
            requestOrderInfo( b: Activity,orderId:Int,merchantId:Int) {
        // The form holds the base form, the user id as an Int, both ids and the location; the
        // global token is sent alongside it.
        mainVM.postInfoOrderFood(
            apiHelper.tokenGlobal,
            InfoOrderHistoryForm(
                apiHelper.getBaseForm(b),
                apiHelper.dataUser.id_user.toInt(),
                orderId,
                merchantId,
                apiHelper.dataLocation.latitude.toString()+","+apiHelper.dataLocation.longitude.toString()
            )
        ).observe(
            viewLifecycleOwner
        ) { r ->
            handleApiCallback(
                b,
                r!!,
                true,
                object :RemoteCallback<String>{
                    // Nothing is done in this success callback.
                    override fun do_callback(id: Int, t: String) {

                    }

                    // A failed request sends the user back out of this screen.
                    override fun failed_callback(id: Int, t: String) {
                        onBack()
                    }
                },
                InfoHistoryCallback(this@OrderDetailMultirestoFragment, b)
            )
        }
    }
    /**
     * launchWhenResumed holds the navigation until the fragment is resumed, so a callback that
     * arrives while paused navigates only after the user returns.
     */
    fun onBack(){
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 1100, OK and any other result both lead back out of the screen.
        if (requestCode == 1100) {
            if (resultCode == Activity.RESULT_OK) {
                onBack()
            } else {
                onBack()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onClick(v: View?) {
        when {
            v?.id == R.id.iv_back_order_detail -> {
                onBack()
            }
            v?.id == R.id.mb_btn_send_cs -> {
                // Nothing happens when baseActivity is null. The support lookup gives a phone
                // number, a live-chat value and a message template. An empty live value sends a
                // WhatsApp message to the normalized number with the order id filled in. A valid
                // URL opens it in WebviewActivity, tagged with "support_center" for analytics. Any
                // other value shows a snackbar.
                baseActivity?.let { act->
                    apiHelper.getCustomerSupport(act) { hp: String, live: String, _: String, textMsgOrder: String ->
                        if(live.isEmpty()){
                            UIExtensions.sendingMsgWA(
                                act,
                                UIExtensions.normalizationPhonePrefix62(hp),
                                textMsgOrder.replace("#order_id",orderId),
                                apiHelper
                            )
                        }
                        else if(URLUtil.isValidUrl(live)) {
                            val i = Intent(act, WebviewActivity::class.java)
                            i.putExtras(WebviewActivity.sendBundle(live))
                            i.putExtra("analytics_page","support_center")
                            act.startActivity(i)
                        }
                        else{
                            UIExtensions.showSnackBar(act,"Url tidak valid")
                        }
                    }
                }
            }
            else -> {
                // Clicks on any other view are passed to BaseFragment.
                super.onClick(v)
            }

        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentOrderDetailMultirestoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The countdown is rebuilt from the current time on each resume, so time spent paused is
        // counted, and a deadline that passed meanwhile hides the retry views.
        updateRetryCountdown()
    }

    override fun onPause() {
        // The timer is stopped before pausing so its ticks stop touching the binding while the
        // fragment is not visible.
        countDownTimer?.cancel()
        super.onPause()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a base activity, the order is never requested and the status bar is left
        // unchanged.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act)
            loadOrderInfo(act)
        }
    }

}
