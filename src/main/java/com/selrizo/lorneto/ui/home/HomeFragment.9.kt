package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.setColorStatusBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.setTransparantStatusBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.CustomeShowcaseIntro
import com.selrizo.lorneto.core.data.local.entity.MenuConfigHome
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.data.response.lorneto.ContentCounter
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.utils.HomeType
import com.selrizo.lorneto.utils.Transport
import com.codertainment.materialintro.shape.Focus
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.utils.materialIntroSequence
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.gson.Gson
import com.lorneto.food.adapter.resto.PromoBannerAdapter

/**
 * Home screen fragment. It handles pull-to-refresh, menu and banner callbacks, the location and
 * showcase intros, and the toolbar styling as the header collapses.
 */
class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, UIExtensions.SwipeListener,
    MenuAdapter.Callback, PromoBannerAdapter.CallbackBanner, BaseItemInterface {
    lateinit var binding: FragmentHomeLornetoBinding

    @JvmField
    var dragOffsetX = 0f

    @JvmField
    val cachedItems = ArrayList<Any>()

    @JvmField
    var items: List<MenuConfigHome?>? = ArrayList()

    @JvmField
    var accentColor: String = ""

    fun checkLocationPermission(act: Activity) {
        // Does nothing while the home screen is not marked visible. The promo popup then appears
        // when the server flag is "1" or the location check passes.
        if (!visibleToUser) return
        PermissionHelper(act).checkLocationBooleanPermission {
            if (apiHelper.isCheckLocation == "1" || it) {
                showHomePopupPromo(act)
            }
        }
    }

    fun openRideMenu(act: Activity, menu: MenuConfigHome) {
        // Menus typed as SOON or "1" only show the coming-soon dialog and never navigate.
        if (menu.type == HomeType.SOON.value || menu.type == "1") {
            ErrorHelper().dialogSoonFiture(act, "Ride", menu.imageBig)
            return
        }
        // Keeps the current service id if it is already one of the three ride variants. Any other
        // value is reset to plain RIDE.
        if (apiHelper.dataIDLayanan != Transport.RIDE.value &&
            apiHelper.dataIDLayanan != Transport.RIDE_SPESIAL.value &&
            apiHelper.dataIDLayanan != Transport.RIDE_PELAJAR.value
        ) {
            apiHelper.dataIDLayanan = Transport.RIDE.value
        } else {
            apiHelper.dataIDLayanan = apiHelper.dataIDLayanan
        }
        // Clears the old destination and payment before navigating, so the ride flow starts
        // without them.
        apiHelper.removeLocDestination()
        apiHelper.removeDataPayment()
        findNavController().navigateSafeById(R.id.action_global_mobile_nav_ride)
    }

    fun showShowcaseHome(act: Activity, shown: String) {
        // An empty string or unparseable JSON both give an empty list, so no showcase runs.
        val showcase = try {
            if (apiHelper.showcaseData.isNotEmpty()) {
                Gson().fromJson(
                    apiHelper.showcaseData,
                    Array<CustomeShowcaseIntro>::class.java
                ).toMutableList()
            } else arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        // Runs only when the stored flag is "0" and there is data. The steps play in the order
        // they are added: menu, points, location, then detail.
        if (showcase.isNotEmpty() && shown == "0")
            materialIntroSequence {
                addConfig(ShowcaseMenuStep(this@HomeFragment, showcase, act, this))
                addConfig(ShowcasePoinStep(this@HomeFragment, showcase, act, this))
                addConfig(ShowcaseLocationStep(this@HomeFragment, showcase, act, this))
                addConfig(ShowcaseDetailStep(this@HomeFragment, showcase, act, this))
            }
    }


    fun verifyUserPhone(act: Activity) {

        val phone = apiHelper.dataUser.phone
        // An empty phone number shows the unregister dialog instead of calling the server.
        if (phone.length > 0) {
            showLoading()
            apiHelper.getEncryptPayment(
                apiHelper.accessToken, act, act as LifecycleOwner, 1, 1, 0, "home"
            ) { response ->
                dismissLoading()
                SCHelper().checkServerConfigSc(act, SessionCheckCallback(act, phone, this, response))
            }
        } else {
            showUnregisterDialog()
        }
    }

    @JvmField
    var firstTime = true
    /**
     * The firstTime guard makes the callback and tooltip run once per fragment instance, even if
     * the preference read reports more than once.
     */
    fun showTooltipLocation(view: View, callback: () -> Unit) {
        preferenceVM.getSecureDataValue(PrefKey.SHOW_SHOWCASE_LOCATION, "") { shownLocation ->
            if (firstTime) {
                firstTime = false
                callback.invoke()
                // Shows the tooltip only when nothing is stored yet. Storing "location" afterwards
                // keeps it from showing again.
                if (shownLocation.isEmpty()) {
                    MaterialIntroView.Builder(requireActivity())
                        .enableDotAnimation(false)
                        .enableIcon(false)
                        .setFocusGravity(FocusGravity.CENTER)
                        .setFocusType(Focus.ALL)
                        .setDelayMillis(400)
                        .enableFadeAnimation(false)
                        .performClick(false)
                        .setInfoText(getString(R.string.tooltip_ubah_lokasi))
                        .setTarget(view)
                        .setUsageId("intro_card1") //THIS SHOULD BE UNIQUE ID
                        .setShowTextOnDismiss(getString(R.string.saya_mengerti))
                        .setDismissFromOutsideTouch(true)
                        .dismissOnTouch(false)
                        .setDelayMillis(2000)
                        .show()

                    preferenceVM.persistSecureData(PrefKey.SHOW_SHOWCASE_LOCATION, "location")
                }
            }
        }

    }

    fun observeBackStackLifecycle(act: Activity) {
        val currentEntry = findNavController().currentBackStackEntry
        val destination = currentEntry?.destination

        // Uses the history entry when history is the current destination, and the home entry
        // otherwise. getBackStackEntry throws if that destination is not on the back stack.
        val backStackEntry =
            if (currentEntry != null && destination != null && destination.id == R.id.navigation_history) {
                findNavController().getBackStackEntry(R.id.navigation_history)
            } else {
                findNavController().getBackStackEntry(R.id.navigation_home)
            }
        val fragment = this@HomeFragment

        val obvLocation = LifecycleEventObserver { owner, event ->
            observeLocationResult(
                backStackEntry,
                fragment,
                owner,
                event
            )
        }
        val obvAddLocation = LifecycleEventObserver { owner, event ->
            observeAddLocationResult(
                backStackEntry,
                fragment,
                act,
                owner,
                event
            )
        }
        backStackEntry.lifecycle.addObserver(obvLocation)
        backStackEntry.lifecycle.addObserver(obvAddLocation)

        // Each view lifecycle event is passed to removeLocationObservers along with both
        // observers. This lets them be detached from the back stack entry, which can outlive the
        // view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            removeLocationObservers(
                backStackEntry,
                obvLocation,
                obvAddLocation,
                owner,
                event
            )
        })
    }



    fun stopUpdates() {
        // Failures here are logged and swallowed. unregisterReceiver throws if the receiver is not
        // registered, and that also skips clearHandler.
        try {
            if (getRabbitDataReceiver().isNotNull()) baseActivity?.unregisterReceiver(
                getRabbitDataReceiver()
            )
            getOrderAdapter().clearHandler()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshReferral(isGenerate: Int) {
        openReferralWebview()
    }

    fun openReferralWebview() {
        baseActivity?.let { b ->
            try {
                // On any exception while building the URL or starting the activity, the error is
                // logged and no screen opens.
                val referralUrl = apiHelper.getBaseUrlReferal(b)
                val baseForm = apiHelper.getBaseForm(b)
                val location = referralUrl + "?user_id=" + baseForm.id_user +
                        "&id_kota=" + baseForm.id_kota +
                        "&location=" + baseForm.location +
                        "&uuid=" + baseForm.uuid +
                        "&version_code=" + baseForm.version_code +
                        "&version_name=" + baseForm.version_name +
                        "&via=" + baseForm.via + "&token=" + apiHelper.accessToken
                Intent(requireContext(), RefferalWebviewActivity::class.java).also {
                    it.putExtras(RefferalWebviewActivity.sendBundle(location))
                    it.putExtra("analytics_page", "nft_rank")
                    startActivity(it)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Stops the spinner first, then refreshes the cart count and order visibility.
     */
    fun onRefreshComplete() {
        binding.srlHomepage.isRefreshing = false
        refreshCartCount()
        refreshOrderVisibility()
    }

    fun updateVideoProgress(data: ContentCounter) {
        baseActivity?.let { b ->
            binding.lytEmptyAreaOperasional.also { lyt ->
                val lineTakeVideo = lyt.lineTakeVideo
                val lpiProgressVideo = lyt.lpiProgressVideo
                val tvCountProgressVideo = lyt.tvCountProgressVideo
                val tvLabelCreatePostToClaimBt = lyt.tvLabelCreatePostToClaimBt
                val mbUploadVideo = lyt.mbUploadVideo

                // Example: with max 10 and current 3, the bar shows 3 of 10 and the row stays.
                // Once current reaches 10 or more, the whole row is hidden.
                val max = data.max_bonus_content.toInt(10)
                val current = data.current_content.toInt(0)
                if (current >= max) lineTakeVideo.gone()
                else {
                    lineTakeVideo.visible()
                    tvCountProgressVideo.text = data.count_content
                    tvLabelCreatePostToClaimBt.text = b.resources.getString(
                        R.string.upload_video_dapat_bonus_tunai_rp,
                        Locales.moneyNoFraction(data.bonus_amount, false)
                    ).setCustomeTextHTML()

                    lpiProgressVideo.max = max
                    lpiProgressVideo.progress = current

                    mbUploadVideo.setOnClickListener {
                        sendCreateVideoBroadcast(b, it)
                    }
                }
            }
        }
    }

    fun onToolbarOffsetChanged(context: Activity, offset: Float) {
        // An offset from 0.65 to 1.0 applies the collapsed style, and 0.0 to 0.15 applies the
        // expanded style. Offsets in between change nothing, so the last applied style stays.
        if (0.65f <= offset && offset <= 1.0f) {
            binding.ivLogo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_delivery_home,
                    context.theme
                )
            )
            binding.ivLogo.layoutParams.width =
                context.resources.getDimensionPixelSize(R.dimen._18sdp)
            binding.ivLogo.layoutParams.height =
                context.resources.getDimensionPixelSize(R.dimen._18sdp)

            binding.toolbarChangeLocation.visible()
            binding.cvInfoScPoin.gone()
            applyMargins(0, 0, binding.infoIntro)
            // accentColor must hold a valid color string before the collapsed range is reached.
            // Color.parseColor throws IllegalArgumentException on an empty or malformed value.
            binding.mainToolbar.background = ColorDrawable(Color.parseColor(accentColor))
            binding.ctlMainLayout.apply {
                setContentScrim(ColorDrawable(Color.parseColor(accentColor)))
            }
            context.window?.apply {
                setColorStatusBar(Color.parseColor(accentColor))
            }
        } else if (0.0f <= offset && offset <= 0.15f) {
            if (Device.isLorneto()) {
                binding.ivLogo.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_logo_horizontal,
                        context.theme
                    )
                )
                binding.ivLogo.layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen._100sdp)
                binding.ivLogo.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                binding.ivLogo.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_logo_homepage_app,
                        context.theme
                    )
                )

                binding.ivLogo.layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen._40sdp)
                binding.ivLogo.layoutParams.height =
                    context.resources.getDimensionPixelSize(R.dimen._40sdp)
            }



            binding.toolbarChangeLocation.gone()
            // The points card shows only for logged-in users ("1"), with a top margin on the intro
            // info.
            if (apiHelper.isLoginUser() == "1") {
                binding.cvInfoScPoin.visible()
                val marginTop = context.resources.getDimensionPixelSize(R.dimen._12sdp)
                applyMargins(marginTop, 0, binding.infoIntro)
            } else {
                binding.cvInfoScPoin.gone()
            }
            // "#00000000" is fully transparent ARGB, so the toolbar and scrim let the header show
            // through.
            binding.mainToolbar.background = ColorDrawable(Color.parseColor("#00000000"))
            binding.ctlMainLayout.apply {
                setContentScrim(ColorDrawable(Color.parseColor("#00000000")))
            }
            context.window?.apply {
                setTransparantStatusBar()
            }
        }
    }


    companion object {
        /**
         * Kept in the companion, so this flag is shared by every HomeFragment instance.
         */
        @JvmField
        var visibleToUser = false
    }

}
