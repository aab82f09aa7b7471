package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.Mission
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.getCountLabel
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Calendar

class HomeFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    UIExtensions.SwipeListener,
    MenuAdapter.Callback,
    PromoBannerAdapter.CallbackBanner,
    BaseItemInterface {

    companion object {
        var visibleToUser = false
    }

    private lateinit var binding: FragmentHomeLornetoBinding
    private var addressList: DataListAddrResponse? = null
    private var countDownTimer: CountDownTimer? = null
    private var cartCount: Int = 0
    private var items: List<Any>? = null
    private var firstLoad: Boolean = true
    private var banners: List<Any>? = null
    private val itemList = ArrayList<Any>()
    private val areaPrefKey: String = ""
    private var mission: Mission? = null

    fun refreshCartCount() {
        val act = baseActivity ?: return
        apiHelper.getCountListCart(act) { count, price ->
            cartCount = count
            getCountLabel(act, R.color.p_50, R.color.white, binding.ivBuyMain, count)
            binding.tvCountCart.text =
                String.format(act.resources.getString(R.string.text_count_floating_cart), count.toString())
            binding.tvCountPrice.text = Locales.moneyNoFraction((price.toString()))

            // isLoginUser returns the string "1" for a logged-in user. Guests always get the
            // Eatline bar and never the cart bar, whatever the count.
            if (apiHelper.isLoginUser() == "1") {
                if (apiHelper.dataUser.flag_new_post == 0) {
                    apiHelper.getImageEatline(act, act, apiHelper.accessToken, FloatingBarsObserver(this, count))
                } else {
                    UIExtensions.gone(binding.lytFloatingEatline)
                    if (count > 0) {
                        UIExtensions.visible(binding.lytFloatingCart)
                    } else {
                        UIExtensions.gone(binding.lytFloatingCart)
                    }
                }
            } else {
                apiHelper.getImageEatline(act, act, apiHelper.authToken, AvatarImagesObserver(this))
                UIExtensions.visible(binding.lytFloatingEatline)
                UIExtensions.gone(binding.lytFloatingCart)
            }
        }
        // This is posted outside the callback, so it does not wait for the count result.
        getNotificationVM().cartCountIn.postValue(true)
    }

    fun putDetailFromArgument() {
        arguments?.putSerializable("detail_from", CustomeEntity())
    }

    fun refreshNotificationCount() {
        baseActivity?.let { act ->
            apiHelper.getCountListNotification(act, act, apiHelper.accessToken) {
                // The notification count is requested only after the notification list call has
                // finished.
                apiHelper.getCountNotification(act, NotifCountUpdater(act, this))
                postNotificationIn()
            }
        }
    }

    fun startExpiryCountdown(act: BaseActivity, date: String) {
        if (date.isNotEmpty()) {
            // Cancel the running timer first so only one countdown ever writes to tvExpP3k when
            // this is called again.
            countDownTimer?.cancel()

            val expiryDate = FormatDateTime.parse(date, "yyyy-MM-dd HH:mm:ss")
            val currentDate = Calendar.getInstance().time

            // Whole days left, truncated by integer division: 36 hours gives 1 ("1 hari lagi"),
            // and anything under 24 hours, or a date already past, gives 0 or less and shows
            // "Segera berakhir". The divisor is 86,400,000 ms, which still fits in an Int.
            val daysLeft = ((expiryDate.time - currentDate.time) / (1000 * 60 * 60 * 24)).toInt()
            binding.tvExpP3k.text = if (daysLeft > 0) "$daysLeft hari lagi" else "Segera berakhir"

            val diffMillis = expiryDate.time - currentDate.time
            // Ticks every second, but the label only changes when the whole-day count drops. When
            // the timer finishes, the P3K shortcut is hidden.
            countDownTimer = object : CountDownTimer(diffMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val remainingDays = (millisUntilFinished / (1000 * 60 * 60 * 24)).toInt()
                    binding.tvExpP3k.text = if (remainingDays > 0) "$remainingDays hari lagi" else "Segera berakhir"
                }

                override fun onFinish() {
                    UIExtensions.gone(binding.lytP3KShortcutMove)
                }
            }.start()
        } else {
            // An empty date means there is no expiry to show, so the card is hidden and no timer
            // is started.
            UIExtensions.gone(binding.mcvExpP3k)
        }
    }

    fun observeLocation(view: TextView) {
        // Nothing is observed unless the fragment is flagged visible. The flag lives in the
        // companion object, so every instance shares it.
        if (visibleToUser) {
            // Guests are passed id 0.
            val idUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
            val showShowcase = apiHelper.showShowcase
            val act = baseActivity
            if (act != null) {
                mainVM.dataLocation.observe(act, CallbackObserver(SavedLocationHandler(showShowcase, act, this, view, idUser)))
            }
        }
    }

    fun logTabPick(act: Activity, status: String) {
        FirebaseHelper.sendLogEventMap(
            act,
            apiHelper,
            "user_pick_tab",
            Device.getDeviceInfoMap(act).apply {
                put("page", areaPrefKey)
                put("status", status)
            }
        )
    }



    fun updateAddress(text: TextView, prefKey: String, addressText: String) {
        baseActivity?.let { act ->
            // The flag in between keeps its default value.
            apiHelper.getListsAddress(act, callback = AddressTextUpdater(addressText, this, text, prefKey))

            // The width is chosen from the text length at call time: more than 7 characters gets
            // _60sdp, otherwise _50sdp.
            if (binding.toolbarTvAddressHome.text.length > 7) {
                binding.toolbarTvAddressHome.width = act.resources.getDimension(R.dimen._60sdp).toInt()
            } else {
                binding.toolbarTvAddressHome.width = act.resources.getDimension(R.dimen._50sdp).toInt()
            }

            if (text.text.length > 7) {
                text.width = act.resources.getDimension(R.dimen._60sdp).toInt()
            } else {
                text.width = act.resources.getDimension(R.dimen._50sdp).toInt()
            }

            listBanner()

            setupMissionList(act)

            if (Device.isLorneto()) {
                setupNearDriver(act)
            } else {
                UIExtensions.gone(binding.lytInfoNearDriver.mcvNearDriver)
            }

            loadBalance()

            // The one-time work below runs only on the first call. While it runs, the address
            // labels are hidden and the location clicks are detached. They are shown and
            // re-attached at the end of every call, including this one.
            if (firstLoad) {
                UIExtensions.gone(binding.lineReviewDriverOrder)

                UIExtensions.gone(binding.tvAddressHome)
                UIExtensions.gone(binding.toolbarTvAddressHome)

                binding.lineChangeLocation.setOnClickListener(null)
                binding.toolbarChangeLocation.setOnClickListener(null)

                refreshCartCount()

                loadReviewDriver()
                checkLocationPermission(act)

                SCHelper().checkServerConfigSc(act) { requested ->
                    if (requested) {
                        SCHelper().checkUserv2(act, apiHelper.dataUser.phone) { _, _ -> }
                    }
                }
                refreshNotificationCount()

                firstLoad = false
            }

            UIExtensions.visible(binding.tvAddressHome)
            UIExtensions.visible(binding.toolbarTvAddressHome)

            binding.lineChangeLocation.setOnSafeClickListener {
                navigateWithLocation(true, true, true)
            }

            binding.toolbarChangeLocation.setOnSafeClickListener {
                navigateWithLocation(true, true, true)
            }
        }
    }

    fun checkServiceOrder(idJenisLayanan: Int, orderId: String, driverInfo: CustomeDriverInfo) {
        // Each service kind is given its own navigator, all built with the same order id and
        // driver info.
        OrderPaymentHelper.checkIsIdLayanan(
            idJenisLayanan,
            idLorneto = OrderRideNavigator(orderId, driverInfo, this@HomeFragment),
            idDelivery = OngoingCarNavigator(orderId, driverInfo, this@HomeFragment),
            idCluster = OngoingFragmentNavigator(orderId, driverInfo, this@HomeFragment),
            idCourir = CourierOrderNavigator(orderId, driverInfo, this@HomeFragment),
            idShop = ShopOrderNavigator(orderId, driverInfo, this@HomeFragment),
        )
    }

}
