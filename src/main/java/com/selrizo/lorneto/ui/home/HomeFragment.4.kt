package com.selrizo.lorneto.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.load
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Timer
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class HomeFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    UIExtensions.SwipeListener,
    MenuAdapter.Callback,
    PromoBannerAdapter.CallbackBanner, BaseItemInterface {
    private val selectedItems = arrayListOf<Any>()

    private var countDownTimer: CountDownTimer? = null
    private var count = 0
    private val postItems = arrayListOf<Any>()

    private var timer: Timer? = null
    private var dataList: ArrayList<Any>? = null

    private var banners: List<Any>? = null
    private var itemList: List<Any>? = null
    private var textValue: String? = null
    private var accentColor: String? = null

    var lastProgress = 0f

    companion object {
        /**
         * This flag is shared by every HomeFragment instance, not held per fragment.
         */
        var visibleToUser = false

        fun isViewFragment(): Boolean = visibleToUser

        fun navigateToCourier(view: View) {
            view.findNavController().navigateSafeById(
                R.id.action_global_mobile_nav_courier
            )
        }

        fun navigateToShop(fragment: HomeFragment) {
            // The deep link passes detail_from, detail_location and change_location as empty
            // values.
            fragment.findNavController().navigateSafeByDeeplink(
                NavDeepLinkRequest.Builder.fromUri(
                    "android-app://com.selrizo.lorneto/shopFragment?detail_from=&detail_location=&change_location=".toUri()
                ).build()
            )
        }
    }

    private lateinit var binding: FragmentHomeLornetoBinding

    private var firstLoad = false

    private fun setupUI() {
        // Without an attached activity the whole setup is skipped, so no listeners or adapters are
        // bound.
        val context = baseActivity ?: return
        // Login state is the string "1". Any other value, including guests, greets with the
        // fallback name instead of a username.
        val usernameUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.username else "nih"
        binding.infoIntro.text = String.format(context.resources.getString(R.string.intro_user), usernameUser)

        binding.rvFeaturedMenus.apply {
            // Featured menus are laid out four per row.
            layoutManager = GridLayoutManager(context, 4)
            edgeEffectFactory = BounceEdgeEffectFactory()
            adapter = menuAdapter
        }

        val conf = apiHelper.homeConfig

        accentColor = conf.color
        lifecycleScope.launch(block = SetupUiCoroutine(conf, this@HomeFragment))

        if (conf.image_kode_sakti.isNotEmpty()) {
            with(UIExtensions) { binding.lytBannerKs.visible() }
            binding.ivBannerKs.load(context, conf.image_kode_sakti)
            binding.cvImage.setOnSafeClickListener {
                apiHelper.checkAsGuestDialog(context) {
                    navigateToQuickAccess()
                }
            }
        } else {
            with(UIExtensions) { binding.lytBannerKs.gone() }
            // The card's click listener is cleared when there is no banner image. This stops a
            // listener from an earlier setup from navigating from a hidden card.
            binding.cvImage.setOnClickListener(null)
        }

        binding.rvReviewDriverHome.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvReviewDriverHome.edgeEffectFactory = BounceEdgeEffectFactory(RecyclerView.VERTICAL)
        // Saved scroll position is applied only once the review adapter has items, not to an empty
        // list.
        reviewAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.rvReviewDriverHome.adapter = reviewAdapter
        preferenceVM.viewModelScope.launch(block = GetSecureDataValueCoroutine(preferenceVM, PrefKey.BANNER_SESSION, "", cancel = null, this@HomeFragment, context))

        binding.apply {
            ivSearchMain.setOnClickListener(this@HomeFragment)
            ivNotifMain.setOnClickListener(this@HomeFragment)
            ivBuyMain.setOnClickListener(this@HomeFragment)
            tvReviewDriverHomeAll.setOnClickListener(this@HomeFragment)
            srlHomepage.setOnRefreshListener(this@HomeFragment)
            lytFloatingCart.setOnClickListener(this@HomeFragment)
            lytFloatingEatline.setOnClickListener(this@HomeFragment)
            lineSwipeEatline.setOnClickListener(this@HomeFragment)
        }

        listBanner()

        binding.tvAddressHome.isSelected = true ///ini wajib pake buat scroll text

        // configScPoin runs on both paths. Only the non-first load refreshes cart, notifications
        // and order visibility.
        if (firstLoad) {
            openLocationScreen()
            configScPoin(context)
        } else {
            refreshCartCount()
            apiHelper.getCountNotification(context, object : ApiHelper.OnCountNotifListener {
                override fun onSuccess(countUnreadNotif: Long) {
                    val unread = countUnreadNotif.toInt()
                    // The listener may report on a background thread, so the view update is moved
                    // to the UI thread. toInt() keeps only the low 32 bits of the Long count.
                    context.runOnUiThread { refreshOrderHistory(unread) }
                }

                override fun onFailure() {}
            })
            postNotificationIn()
            configScPoin(context)
            refreshOrderVisibility()
        }

        binding.nestedHome.setOnTouchListener { view, event ->
            onUserTouch(this@HomeFragment, context, view, event)
        }

        binding.rvFeaturedMenus.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // onGlobalLayout fires on every layout pass, so the listener removes itself first.
                // This keeps the showcase to at most one attempt per setupUI call.
                binding.rvFeaturedMenus.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (apiHelper.isLoginUser() == "1") {
                    val showcaseName = apiHelper.showShowcase
                    context.showShowcaseHome(showcaseName)
                }
            }
        })
    }

    private fun showShimmer() {
        with(UIExtensions) {
            binding.lineSaldoSpeedcash.gone()
            binding.sflSc.showing()
        }
    }

    fun setListData(listData: List<Any>) {
        // The list is kept in banners before processing, so it stays available after this call.
        banners = listData
        processListData(listData)
    }

    // check area operation
    fun checkOperationalArea(callback: (AreaOperasionalConfig, ArrayList<Int>) -> Unit) {
        val dataArea = apiHelper.areaOperasional
        val idKotaList = arrayListOf<Int>()
        // An empty supported_area_list still invokes the callback, with an empty id list.
        dataArea.supported_area_list.forEach { item -> idKotaList.add(item.id_kota) }
        // The callback always runs on the main thread after a 100 ms delay, even when this is
        // called from another thread. Callers must not expect it to run synchronously.
        Handler(Looper.getMainLooper()).postDelayed({
            invokeAreaCallback(callback, dataArea, idKotaList)
        }, 100L)
    }

    fun showTrendingVideos(data: List<Any>) {
        if (data.isEmpty()) {
            with(UIExtensions) { binding.lineTrendingVideos.gone() }
        } else {
            postItems.addAll(data)
            adapter.notifyItemInserted(0)
            with(UIExtensions) { binding.lineTrendingVideos.visible() }
        }
    }

    fun logShowcaseRead(activity: Activity, showcaseName: String) {
        FirebaseHelper.sendLogEventMap(
            activity,
            apiHelper,
            "user_showcase_ok",
            Device.getDeviceInfoMap(activity).apply {
                put("page", "home")
                // A showcase named "promo" is logged with status "promo_read" on page "home".
                put("status", showcaseName + "_read")
            }
        )
    }

    fun loadBalance() {
        baseActivity?.let { activity ->
            val dateStart = FormatDateTime.getDateMinus30("yyyy-MM-dd")
            val dateEnd = FormatDateTime.getDateNow("yyyy-MM-dd")

            apiHelper.getValidTokenCallback(activity, activity) { isValid ->
                if (isValid && apiHelper.isLoginUser() == "1") {
                    apiHelper.getListSaldo(
                        activity,
                        apiHelper.accessToken,
                        1,
                        "point",
                        dateStart,
                        dateEnd,
                        refundObserver(activity)
                    )
                }
            }
        }
    }
}
