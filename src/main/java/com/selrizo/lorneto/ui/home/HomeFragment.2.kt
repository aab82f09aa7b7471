package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline.posting.adapters.PostThumbShareableAdapter
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.adapter.order.OrderActiveHomeAdapter
import com.selrizo.lorneto.adapter.review.ReviewRemainDriverAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.data.local.entity.BannerPopupPromoHome
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.Mission
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.ui.viewmodel.NotificationInViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.selrizo.lorneto.utils.STATE_ORDER
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.synnapps.carouselview.ViewListener
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class HomeFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    UIExtensions.SwipeListener,
    MenuAdapter.Callback,
    BaseItemInterface,
    PromoBannerAdapter.CallbackBanner {

    companion object {
        const val newCreated = "isNewCreated"

        /**
         * This lives in the companion, so its value is shared by every HomeFragment instance.
         */
        var visibleToUser = false

        fun isViewFragment(): Boolean {
            return visibleToUser
        }

        @JvmStatic
        fun handleAppBarOffset(fragment: HomeFragment, act: BaseActivity, layout: AppBarLayout, verticalOffset: Int) {
            // The fraction runs from 0 when fully expanded to 1 when fully collapsed. For example,
            // an offset of -150 with a scroll range of 300 gives 0.5.
            fragment.onToolbarOffsetChanged(act, abs(verticalOffset.toFloat() / layout.totalScrollRange))
        }

        @JvmStatic
        fun invokeAreaCallback(
            callback: (AreaOperasionalConfig, ArrayList<*>) -> Unit,
            dataArea: AreaOperasionalConfig,
            idKotaArea: ArrayList<*>
        ) {
            callback(dataArea, idKotaArea)
        }

        @JvmStatic
        fun handleRabbitMessage(data: String?, message: String, fragment: HomeFragment) {
            // The data argument takes precedence over the message. An empty payload changes
            // nothing.
            val payload = data ?: message
            if (payload.isNotEmpty()) {
                val json = payload.toJsonObject()
                // Each field falls back to the default passed in: "" for text and 0 for numbers.
                val orderStatus = json.get("order_status").toString().toString("")
                val stateOrder = json.get("state_order").toString().toString("")
                val orderId = json.get("order_id").toString().toString("")
                val type = json.get("type").toString().toInt().toInt(0)
                val notifType = json.get("notif_type").toString().toString("")
                // The unread count is replaced by every message, not added to.
                fragment.contentCount = json.get("unread").toString().toInt().toInt(0)
                // Only types 1 and 2 clear the periodic order data. A driver review is loaded only
                // when the state is SUCCESS.
                if (type == 1 || type == 2) {
                    if (stateOrder == STATE_ORDER().SUCCESS) {
                        fragment.loadReviewDriver()
                    }
                    fragment.preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                }
                // Active orders reload for a "notif" message or whenever the unread count is
                // positive.
                if (notifType == "notif" || fragment.contentCount > 0) {
                    fragment.loadProgressOrders()
                }
            }
        }

        @JvmStatic
        fun closeP3kShortcut(fragment: HomeFragment, view: View) {
            fragment.binding.lytP3KShortcutMove.visibility = View.GONE
            FirebaseHelper.sendAnalyticsEvent(
                fragment.binding.lytP3KShortcutMove.context,
                "eatline_remove_item",
                mapOf(
                    "removed_item_id" to "p3k_shortcut",
                    "page" to "misi_p3k",
                    "status" to "p3k_shortcut_closed"
                )
            )
        }

        @JvmStatic
        fun onP3kShortcutTouch(
            gestureDetector: GestureDetector,
            fragment: HomeFragment,
            view: View,
            event: MotionEvent
        ): Boolean {
            // The gesture detector sees every event before the drag logic, so taps are still
            // detected while the shortcut can be dragged.
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    fragment.dragging = true
                    // This stores the gap between the view position and the finger. For example, a
                    // view at x=100 touched at rawX=130 stores -30, and moving the finger to 200
                    // places the view at 170.
                    fragment.dragOffsetX = fragment.binding.clP3KShortcut.x - event.rawX
                    fragment.dragOffsetY = fragment.binding.clP3KShortcut.y - event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    fragment.dragging = false
                    // Clearing this flag lets the next drag send its move event again.
                    fragment.isLocationChecked = false
                }
                MotionEvent.ACTION_MOVE -> if (fragment.dragging) {
                    try {
                        // The move event is reported once per drag
                        if (!fragment.isLocationChecked) {
                            fragment.isLocationChecked = true
                            FirebaseHelper.sendAnalyticsEvent(
                                fragment.binding.clP3KShortcut.context,
                                "eatline_move_item",
                                mapOf("picked_item_id" to "p3k_shortcut", "page" to "misi_p3k")
                            )
                        }
                        var newX = fragment.dragOffsetX + event.rawX
                        var newY = fragment.dragOffsetY + event.rawY
                        // This is the largest x that keeps the shortcut inside its container. For
                        // example, a 1080 wide container and a 200 wide shortcut give 880.
                        val maxX = fragment.binding.lytP3KShortcutMove.width.toFloat() - fragment.binding.clP3KShortcut.width
                        val maxY = fragment.binding.lytP3KShortcutMove.height.toFloat() - fragment.binding.clP3KShortcut.height
                        // Keep the shortcut inside its container
                        if (newX < 0f) {
                            newX = 0f
                        } else if (newX > maxX) {
                            newX = maxX
                        }
                        if (newY < 0f) {
                            newY = 0f
                        } else if (newY > maxY) {
                            newY = maxY
                        }
                        fragment.binding.clP3KShortcut.x = newX
                        fragment.binding.clP3KShortcut.y = newY
                    } catch (ex: Exception) {
                    }
                }
            }
            // Returning true consumes the stream, so MOVE and UP events keep arriving after DOWN.
            return true
        }

        @JvmStatic
        fun onPopupBannerClose(fragment: HomeFragment, dialog: AlertDialog, view: View) {
            // The dialog is dismissed only from the callback handed to updatePopupPromo.
            fragment.updatePopupPromo { dialog.dismiss() }
        }

        @JvmStatic
        fun onPopupBannerClick(
            fragment: HomeFragment,
            configHome: BannerPopupPromoHome,
            userId: String,
            act: Context,
            dialog: AlertDialog,
            view: View
        ) {
            // Clicking the banner goes through updatePopupPromo2, and the dismissal is handed over
            // as that call's callback.
            fragment.updatePopupPromo2 { dialog.dismiss() }
        }

        @JvmStatic
        fun onScrollTouch(fragment: HomeFragment, act: BaseActivity, view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> fragment.hideFloatingButtons()
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> fragment.hideFloatingButtons()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Restart the delay after the touch ends
                    fragment.timer.cancel()
                    // A cancelled java.util.Timer cannot schedule again, so a new one is made.
                    // Only the last touch end leaves a pending task.
                    fragment.timer = Timer()
                    fragment.timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, so view changes are
                            // posted to the UI thread.
                            act.runOnUiThread { fragment.showFloatingButtons() }
                        }
                    }, 800L)
                }
            }
            // Returning false leaves the touch to the scrolling view, so scrolling still works.
            return false
        }

        @JvmStatic
        fun dismissBottomSheet(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onChangeNumberClick(dialog: BottomSheetDialog, fragment: HomeFragment, view: View) {
            // The sheet is dismissed first, so it closes even when navigation throws.
            dialog.dismiss()
            try {
                val request = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("android-app://com.selrizo.lorneto/otpchangenumber/true/0"))
                    .build()
                fragment.findNavController().navigateSafeByDeeplink(request)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Navigation failures are reported to Crashlytics rather than thrown.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    lateinit var materialIntroView: MaterialIntroView
    private var countDownTimer: CountDownTimer? = null
    var contentCount = 0
    var cartCount = 0
    var isLocationChecked = false
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    private var dragging = false
    var countRefresh = 0
    lateinit var binding: FragmentHomeLornetoBinding
    private var loadTimeTrace: Trace? = null
    private var carouselViewListener: ViewListener? = null
    var boostType: String? = "boost"
    var appNominalBonus: String? = ""
    private val postItems = arrayListOf<Any>()
    private val adapter by lazy {
        // This is created lazily because requireContext needs the fragment to be attached.
        PostThumbShareableAdapter(
            requireContext(), postItems, "home", this
        )
    }
    private val eatlineViewModel: EatlineVM by activityViewModels()
    private val notificationViewModel: NotificationVM by activityViewModels()
    private var activity: Activity = Activity()
    private val adapterMenu: MenuAdapter by lazy { MenuAdapter(activity, listViewMenu, this) }
    private val reviewRemainDriverAdapter: ReviewRemainDriverAdapter by lazy {
        ReviewRemainDriverAdapter(activity) { data ->
            try {
                val dataOrder = data.order_id
                findNavController().navigateSafeByDirections(
                    HomeFragmentDirections.actionNavigationHomeToOrderCourierComplete(
                        dataOrder.toString()
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private val rabbitDataReceiver: RabbitDataReceiver by lazy {
        RabbitDataReceiver { message: String ->
            handleRabbitMessage(null, message, this)
        }
    }

    private val orderActiveHomeAdapter: OrderActiveHomeAdapter by lazy {
        OrderActiveHomeAdapter(apiHelper) { data ->
            try {
                findNavController().navigateSafeByDirections(
                    HomeFragmentDirections.actionNavigationHomeToOrderCourierComplete(
                        data.order_id.toString()
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    internal val notificationInViewModel: NotificationInViewModel by activityViewModels()
    /**
     * This is replaced on every touch end in onScrollTouch.
     */
    private var timer: Timer = Timer()

    private var eatlineList = arrayListOf<Any>()

    private var banners: List<Any> = ArrayList()
    private var listViewMenu: List<Any> = MenuConfig.getListFeaturedMenu()


    private var mission: Mission = Mission()
    private var addressList = DataListAddrResponse()
    private var firstLoad = true


    private var isPopupShown = true
    private var cachedKey = ""
    private var orderStatus = ""

    private var accentColor = "#cb1010"

    private val pendingItems = arrayListOf<Any>()
    private val areaPrefKey = "area_operasional"

    private fun registerRabbitReceiver() {
        try {
            val baseActivity = baseActivity
            // Nothing is registered until a base activity is present. Registration errors are only
            // printed.
            if (baseActivity != null) {
                val filter = IntentFilter()
                // The receiver reacts only to broadcasts with the "notif" action.
                filter.addAction("notif")
                rabbitDataReceiver.compatRegisterReceiver(
                    baseActivity,
                    rabbitDataReceiver,
                    filter,
                    true
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupBundle() {
        if (arguments != null) {
            // "detail_from" may be missing, a Boolean, or a CustomeEntity. Missing and Boolean
            // both yield an empty entity.
            val data = if (arguments?.getSerializable("detail_from") == null) {
                CustomeEntity()
            } else if (arguments?.getSerializable("detail_from") is Boolean) {
                CustomeEntity()
            } else {
                arguments?.getSerializable("detail_from") as CustomeEntity
            }
            // A missing location yields an empty address item.
            val dataLocation = if (arguments?.getSerializable("detail_location") == null) {
                ListAddressItem()
            } else {
                arguments?.getSerializable("detail_location") as ListAddressItem
            }

            // Only the edit and add actions open the address dialog. The location and the entity
            // are each passed both as objects and as JSON.
            if (data.action == "TYPE_EDIT" || data.action == "TYPE_ADD") {
                val directions =
                    HomeFragmentDirections.actionNavigationHomeToLocationAddEditDialog(
                        dataLocation, dataLocation.toJson(), data, data.toJson()
                    )
                try {
                    findNavController().navigateSafeByDirections(directions)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

}
