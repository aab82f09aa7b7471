/*
 * Shows one food product's detail screen, with banner images, variant categories, quantity and a
 * note, and saves the item to the cart as a new entry or as an edit of an existing one.
 * onCreateView reads the product, the optional existing cart entry (editVarian) and the shop flags
 * from navigation args. onViewCreated builds both adapters, wires listeners and calls
 * setupObserve, which requests variants, banners and wishlist state; response handler classes then
 * call back into public methods such as bindVarianData, setupBanner, hideShimmer and
 * navigateAfterCartSave. Variant toggles arrive through onCheckedChange, which refreshes
 * menuOptional, the price and the add button's state. Results from the hashtag and sound
 * activities come back through onActivityResult and are routed to deep links by processAction.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.invisible
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.getIdNavigation
import com.selrizo.lorneto.core.data.extensions.UIExtensions.getWidthHeight
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.moneyNoFraction
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CartForm
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.form.VarianForm
import com.selrizo.lorneto.core.data.response.content.ListBannerResto
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ListKategoriVarian
import com.selrizo.lorneto.core.data.response.lorneto.ListSummaryVarian
import com.selrizo.lorneto.core.data.response.lorneto.ListVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.HomeType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.FoodVarianAdapter
import com.lorneto.food.adapter.resto.RestoImageFoodAdapter
import com.lorneto.food.databinding.FragmentFoodDetailsBinding
import com.zhpan.indicator.enums.IndicatorSlideMode
import com.zhpan.indicator.enums.IndicatorStyle
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.nio.charset.StandardCharsets
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import com.selrizo.eatline_core.helpers.FirebaseHelper as EatlineFirebaseHelper

class FoodDetailFragment : BaseFragment(), ShareViewModel.ShareListener, AppBarLayout.OnOffsetChangedListener,
    View.OnClickListener, FoodVarianAdapter.Callback {

    /**
     * Filled by shareProduct, with this fragment passed as its listener.
     */
    private val shareViewModel: ShareViewModel by viewModel()

    lateinit var binding: FragmentFoodDetailsBinding
    /**
     * Created in onViewCreated and replaced on pull-to-refresh and in onDestroyView;
     * bindVarianData, updateActionVisibility and addToCart read whichever instance is current.
     */
    private lateinit var variantAdapter: FoodVarianAdapter
    private lateinit var bannerAdapter: RestoImageFoodAdapter
    /**
     * Assigned in onCreateView from args.menu or from the JSON in args.menuString, so every reader
     * depends on onCreateView having run first.
     */
    lateinit var product: ProdukDetailResto
    /**
     * Non-null means the screen edits an existing cart line: onViewCreated restores its qty and
     * note, bindVarianData marks its varians and addToCart sends the edit form. onCreateView
     * replaces the initial value with args.varian or the parsed args.varianString.
     */
    var editVarian: ListEditVarian? = ListEditVarian()

    /**
     * Holds the same category elements last given to variantAdapter.insertData; addToCart walks it
     * to collect the selected varian ids.
     */
    private val selectedVarians = ArrayList<ListKategoriVarian>()
    private var closed: Boolean = false
    /**
     * A value of 0 marks the product unavailable in updateActionVisibility.
     */
    private var available: Long = 0
    private var jastip: Int = 0

    private val mainViewModelLazy: MainViewModel by viewModel()
    lateinit var user: User
    /**
     * Index of the visible banner page, kept in step by onPageSelected and by the swipe handlers,
     * and sent to the full-screen banner in openBanner.
     */
    private var bannerPosition = 0
    private var typingHelper: TypingAnalyticsHelper? = null
    /**
     * Sum returned by variantAdapter.getTotalAddMenu; updateTotalPrice adds it once per unit of
     * qty.
     */
    var menuOptional = 0
    var idNFT = 0L
    val analyticsPageName: String = "food_detail_varian"

    /**
     * Each bookmark tap cancels this timer and makes a new one, because a cancelled
     * java.util.Timer cannot schedule further tasks.
     */
    private var timer = Timer()
    private val debounceDelay = 500L

    val args: FoodDetailFragmentArgs by navArgs()

    /**
     * Taken from args.isClosedRange; when true, its out-of-range message wins over the unavailable
     * message in updateActionVisibility.
     */
    private var closedRange = false


    override fun onPostReported(postId: String, showProgressList: Boolean) {

    }

    override fun onProfileBlocked(userId: String) {

    }

    override fun onPostDeleted(postId: String) {

    }

    override fun onShareCountIncreased(postId: String) {

    }

    /**
     * Hands the banners and the jastip flag to the adapter, then sizes the page indicator so its
     * segments share the display width. Example: width 1080 px and 3 items gives segments of 1080
     * / 3 - 5 = 355 px with a 5 px gap. The itemCount > 0 guard keeps the division away from zero;
     * the adapter read here is bannerAdapter, attached in onViewCreated.
     */
    fun setupBanner(data: List<ListBannerResto>) {
        bannerAdapter.insertData(data, jastip)
        //indicator
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val itemCount = binding.image.adapter!!.itemCount
        if (itemCount > 0) {
            binding.indicatorView.apply {
                setSliderColor(
                    ContextCompat.getColor(context, R.color.b_25),
                    ContextCompat.getColor(context, R.color.b_0)
                )
                setSlideMode(IndicatorSlideMode.NORMAL)
                setIndicatorStyle(IndicatorStyle.ROUND_RECT)
                setPageSize(itemCount)
                setSliderWidth((width / itemCount - 5).toFloat(), (width / itemCount - 5).toFloat())
                setSliderHeight(context.resources.getDimensionPixelSize(R.dimen._3sdp))
                setSliderGap(5)
                notifyDataChanged()
            }
        }
    }

    /**
     * Kept between 1 and 99 by the ic_min and ic_plus handlers, and restored from editVarian.qty
     * in onViewCreated.
     */
    var qty = 1
    var defaultQty = 1
    private var restoName = ""
    var restoId = 0L
    /**
     * Sends a wishlist toggle event tagged with this page's name, the item id and the given
     * status; it does nothing once the fragment has no context.
     */
    fun analyticsWishlist(status: String, id: String) {
        context?.let { con ->
            FirebaseHelper.sendLogEventMap(
                con, apiHelper, "user_toggle_wishlist", Device.getDeviceInfoMap(con).apply {
                    put("page", analyticsPageName)
                    put("picked_item_id", id)
                    put("status", status)
                }
            )
        }
    }

    /**
     * Serialises a Friend carrying the id and username to JSON, URL-encodes it and puts it in the
     * path of the profile deep link. A blank id leaves the screen where it is.
     */
    private fun goToOtherProfile(userID: String, username: String) {

        if (userID.isNotBlank()) {
            val gson = Gson()
            val param = gson.toJson(Friend().apply {
                this.serverId = userID
                this.username = username
            }, Friend::class.java)
            val paramEnc = urlEncoder(param, StandardCharsets.UTF_8.toString())
            val request = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("android-app://com.selrizo.profile/otherProfileFragment/$paramEnc/false"))
                .build()
            findNavController().navigate(request)
        }
    }

    fun hideShimmer() {
        binding.sflVariant.stoped()
        binding.rvMenu.visible()
    }

    /**
     * Deferred with launchWhenResumed, so a back request made while the fragment is not resumed
     * runs once it resumes. Before popping, it writes args.categoryProductId under
     * "onBackPosition" and true under "onBackCheckoutPayment" into the previous entry's saved
     * state; if there is no previous entry, those writes are skipped and the pop still runs.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            logError("food detail ${args.categoryProductId}")
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "onBackPosition", args.categoryProductId
            )

            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "onBackCheckoutPayment", true
            )

            findNavController().popBackStack()
        }
    }

    /**
     * Routes on the "action" extra; a missing action becomes an empty string and matches no
     * branch, so nothing happens. Most deep-link branches swallow navigation exceptions, and the
     * ride branches report them to Crashlytics instead.
     */
    private fun processAction(data: Intent) {
        val action = data.getStringExtra("action") ?: ""

        when (action) {
            "toOtherProfile" -> {
                val userID = data.getStringExtra("user_id") ?: ""
                val username = data.getStringExtra("username") ?: ""
                goToOtherProfile(userID, username)
            }

            "toHashtag" -> {
                context?.let { contextTemp ->
                    val hashStr = data.getStringExtra("hashtag") ?: ""
                    // Request codes 10041 and 10042 bring this activity's result back through
                    // onActivityResult into processAction, so one screen can hand off to another.
                    startActivityForResult(Intent(contextTemp, HashtagListActivity::class.java).putExtra(
                        "hashtag", hashStr
                    ), 10041)
                }
            }

            "toSound" -> {
                context?.let { contextTemp ->
                    val idSound = data.getIntExtra("soundId", 0)
                    startActivityForResult(Intent(contextTemp, SoundPostListActivity::class.java).putExtra(
                        "soundId", idSound
                    ), 10042)
                }
            }

            "toReportList" -> {
                try {
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse("android-app://com.selrizo.profile/blockContentFragment"))
                        .build()

                    findNavController().navigate(request)
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }

            "openPageUri" -> {
                try {
                    val page = data.getStringExtra("uri") ?: ""
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse(page))
                        .build()

                    findNavController().navigate(request)
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }

            "toAllFeatures" -> {
                try {
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse(ActivitiesManager.getInstance().homePage.toString()))
                        .build()

                    findNavController().navigate(request)
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }

            "toSend" -> {
                try {
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse(ActivitiesManager.getInstance().sendPage.toString()))
                        .build()

                    findNavController().navigate(request)
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }

            "toPromoCode" -> {
                try {
                    baseActivity?.let { kickToReferralWebview(it, apiHelper) }
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }

            "toNearbyShop" -> {
                try {
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse(ActivitiesManager.getInstance().shopPage.toString()))
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }

            "toNearbyPlace" -> {
                try {
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse(ActivitiesManager.getInstance().nearbyPage.toString()))
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }

            "toRide" -> {
                // With all four address extras present it goes to the ride checkout page; without
                // them it opens the plain ride page.
                if (data.hasExtra("title_address") && data.hasExtra("address") && data.hasExtra("latitude") && data.hasExtra(
                        "longitude"
                    )
                ) {
                    activity?.let { act ->
                        val intent = ActivitiesManager.getInstance().rideCheckoutPage
                        val menu = apiHelper.homeConfig.menu

                        // An empty home menu means the checkout branch does nothing.
                        if (menu.isNotEmpty()) {
                            // Picks the first menu whose title contains "ride" in any letter case;
                            // when there is none, rideMenu is null, both type checks fail and
                            // navigation goes ahead.
                            val rideMenu = menu.firstOrNull { item ->
                                item.title.lowercase().contains("Ride".lowercase())
                            }

                            // Type SOON or "1" shows the coming-soon dialog and returns from
                            // processAction without navigating.
                            if (rideMenu?.type == HomeType.SOON.value || rideMenu?.type == "1") {
                                ErrorHelper().dialogSoonFiture(act, "Ride", rideMenu.imageBig)

                                return
                            }
                            // Navigation only runs inside the guest-check callback.
                            apiHelper.checkAsGuestDialog(act) {
                                try {
                                    val request = NavDeepLinkRequest.Builder
                                        .fromUri(Uri.parse("$intent"))
                                        .build()
                                    findNavController().navigate(request)
                                } catch (e: Exception) {
                                    EatlineFirebaseHelper.sendCrashlytics(e)
                                }
                            }
                        }
                    }
                } else {
                    val intent = ActivitiesManager.getInstance().ridePage
                    try {
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(Uri.parse("$intent"))
                            .build()
                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        EatlineFirebaseHelper.sendCrashlytics(e)
                    }
                }
            }
        }
    }

    /**
     * Shows the shimmer before the three requests start. The token chosen by login state ("1" uses
     * accessToken, otherwise authToken) goes only to the banner request; variants and wishlist use
     * tokenGlobal. Banner and wishlist requests need baseActivity, while loadVarianByProduct
     * checks for it on its own.
     */
    private fun setupObserve() {
        showShimmer()
        val token = if (apiHelper.isLoginUser() == "1") {
            apiHelper.accessToken
        } else {
            apiHelper.authToken
        }
        loadVarianByProduct(apiHelper.tokenGlobal)
        baseActivity?.let { activity ->
            loadBannerByProduk(activity, token)
            checkWishlist(activity)
        }
    }

    /**
     * Until updateActionVisibility runs, the note is disabled and the disabled total bar is shown
     * in place of the active one.
     */
    private fun showShimmer() {
        binding.apply {
            sflVariant.showing()
            rvMenu.gone()
            lytTotal.gone()
            lytTotalDisable.visible()
            lytNote.disable()
        }
    }

    /**
     * Re-enables the note, then shows the active total and quantity row only when the shop is in
     * range, not closed, the product is available and the adapter reports its required varians
     * filled. Messages: closedRange shows out-of-range; otherwise available 0 shows unavailable
     * unless closed, in which case both are hidden. Example: closedRange false, closed false,
     * available 0 gives the disabled bar plus tvUnavailable. With available non-zero and
     * closedRange false, the message views keep their current state.
     */
    fun updateActionVisibility() {
        binding.lytNote.enable()
        if (closedRange.not() && closed.not() && available.toInt() != 0 && variantAdapter.checkRequiredVarian()) {
            binding.lytTotal.visible()
            binding.lineQty.visible()
            binding.lytTotalDisable.gone()
        } else {
            binding.lytTotal.gone()
            // invisible rather than gone, so the quantity row keeps its space in the layout.
            binding.lineQty.invisible()
            binding.lytTotalDisable.visible()
        }

        if (closedRange) {
            binding.tvOutofrange.visible()
            binding.tvUnavailable.gone()
        } else if (available.toInt() == 0) {
            if (closed) {
                binding.tvUnavailable.gone()
                binding.tvOutofrange.gone()
            } else {
                binding.tvUnavailable.visible()
                binding.tvOutofrange.gone()
            }
        }
    }

    /**
     * Requests the product's banners and passes the response to BannerCallback and
     * BannerResponseHandler. Observing with viewLifecycleOwner ends delivery when the view is
     * destroyed.
     */
    fun loadBannerByProduk(b: Activity, token: String) {
        contentVM.fetchMenuByProduk(
            token,
            product.id_produk.toString(),
            10,
            apiHelper.getMapBaseForm(b)
        ).observe(viewLifecycleOwner) { resource ->
            handleApiCallback(this, b, resource, true, BannerCallback(this, b), BannerResponseHandler(this))
        }
    }

    /**
     * A guest user sends 0 as the user id; the variant response goes to VariantResponseHandler and
     * errors go to VarianErrorCallback.
     */
    fun loadVarianByProduct(token: String) {
        baseActivity?.let { b ->
            val areEqual = apiHelper.isLoginUser() == "1"
            val forms = VarianForm(
                null,
                product.id_produk,
                restoId.toInt(),
                if (areEqual) user.id_user.toInt() else 0
            )

            mainVM.postVarianByProduct(token, forms)
                .observe(viewLifecycleOwner) { resource ->
                    handleApiCallback(this, b, resource, false, VarianErrorCallback(this), VariantResponseHandler(this))
                }
        }
    }

    /**
     * Builds the banner deep link from the product id, the current page, the jastip flag and a
     * URL-encoded JSON array of the adapter's image. Example: image "a.jpg" gives ["a.jpg"] and a
     * blank image gives []. Any failure is printed and recorded in Crashlytics instead of being
     * thrown.
     */
    fun openBanner() {
        try {
            val fileImage = bannerAdapter.getImage()
            val imageList: Array<String> = if (fileImage.isNotBlank()) {
                arrayOf(fileImage)
            } else {
                arrayOf()
            }
            val banner =
                "android-app://com.selrizo.lorneto/banner_food/${product.id_produk}?currentPos=$bannerPosition&isJastip=$jastip&relatedImageStr=${
                    Uri.encode(
                        Gson().toJson(imageList, Array<String>::class.java)
                    )
                }"

            val request = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse(banner))
                .build()
            findNavController().navigate(request)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Picks where to go after the cart is saved, based on the destination under this one in the
     * back stack. The product id, qty and cart id are sent as JSON to the resto screen ("addCart")
     * or the cart screen ("editCart") through the previous entry's saved state before popping. The
     * search screen and the post and banner screens listed in isFromNav are simply popped. Any
     * other origin opens the resto screen for restoId, popping back to home while keeping home.
     */
    fun navigateAfterCartSave(activity: Activity, idCart: String, isEdit: Boolean) {
        val map = mapOf(
            "id_produk" to product.id_produk.toString(),
            "qty_purchase" to qty.toString(),
            "id_cart" to idCart
        )
        val navBack = findNavController().previousBackStackEntry?.destination?.id
        val home = getIdNavigation(activity, "navigation_home")
        val navToSearch = getIdNavigation(activity, "searchFragment")
        val isFromNav = navBack == R.id.viewPostList
                || navBack == R.id.viewPostListByComment
                || navBack == R.id.navigation_eatline_list
                || navBack == R.id.navigation_eatline_by_id
                || navBack == R.id.viewBannerFood
                || navBack == R.id.viewBannerMerchant
        if (isEdit) {
            if (navBack == R.id.restoFragment) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "addCart", map.toJson()
                )
                findNavController().popBackStack()
            } else if (navBack == R.id.cartFragment) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "editCart", map.toJson()
                )
                findNavController().popBackStack()
            } else if (navBack == R.id.checkoutDetailFragment) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "onBackCheckoutPayment", true
                )
                findNavController().popBackStack()
            } else if (navBack == navToSearch || isFromNav) {
                findNavController().popBackStack()
            } else {
                val navOption = NavOptions.Builder()
                    .setPopUpTo(home, false).build()
                findNavController().navigate(
                    R.id.restoFragment, bundleOf(
                        "id_merchant" to restoId.toInt()
                    ), navOption
                )
            }
        } else {
            // When adding from the wishlist, this opens the cart and pops everything above the
            // wishlist entry, which stays in the stack.
            val wishlist = R.id.wishlistFragment
            if (navBack == R.id.restoFragment) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "addCart", map.toJson()
                )
                findNavController().popBackStack()
            } else if (navBack == wishlist) {
                val navWishlist = NavOptions.Builder()
                    .setPopUpTo(wishlist, false).build()
                findNavController().navigate(
                    R.id.cartFragment, bundleOf(), navWishlist
                )
            } else if (navBack == navToSearch || isFromNav) {
                findNavController().popBackStack()
            } else {
                val navCart =
                    NavOptions.Builder().setPopUpTo(home, false).build()
                findNavController().navigate(
                    R.id.restoFragment, bundleOf(
                        "idMerchant" to restoId.toInt()
                    ), navCart
                )
            }
        }
    }

    /**
     * Edits the note in a bottom sheet capped at 100 characters, with a remaining-count label. The
     * current note is copied into the sheet's field and only copied back when the request button
     * is pressed. Every dismissal clears focus from edtNote, so its focus listener can reopen this
     * sheet on the next tap.
     */
    fun openNoteDialog() {
        activity?.let { ctx ->
            val bottomSheetDialog = BottomSheetDialog(ctx, R.style.BottomSheetDialog)
            bottomSheetDialog.setContentView(
                bottomSheetDialog.layoutInflater.inflate(
                    R.layout.dialog_note_cart, null
                )
            )
            val field = bottomSheetDialog.findViewById<TextInputEditText>(R.id.edt_request)
            val charCount =
                bottomSheetDialog.findViewById<TextView>(R.id.info1)
            val isErasing = Ref.BooleanRef()
            isErasing.element = true
            field?.requestFocus()
            field?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Fewer characters inserted than replaced means erasing. Example: deleting one
                    // character gives before 1 and count 0, so count < before.
                    isErasing.element = count < before

                    if (isErasing.element) {
                        binding.lytNote.enable()
                        if (field.text.toString().isNotEmpty()) {
                            charCount?.visible()
                            charCount?.text =
                                (100 - s.length).toString() + "/100"
                        } else {
                            charCount?.invisible()
                        }
                    } else {
                        // Trims overflow from the end. Example: pasting up to 105 characters drops
                        // the last 5. The setText call fires this watcher again with before 105
                        // and count 100, so that pass takes the erasing branch and shows 0/100.
                        if (s.length > 100) {
                            field.setText(field.text.toString().dropLast(s.length - 100))
                        } else if (s.length >= 0) {
                            binding.lytNote.enable()
                            charCount?.visible()
                            charCount?.text =
                                (100 - s.length).toString() + "/100"
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
            // Pre-fills the field with the existing note and moves the cursor to its end.
            if (binding.edtNote.text.toString().isNotEmpty()) {
                field?.setText(binding.edtNote.text.toString())
                binding.edtNote.text?.length?.let { field?.setSelection(it) }
            }
            isErasing.element = false
            val btnRequest =
                bottomSheetDialog.findViewById<View>(R.id.btn_request) as Button?
            val btnCancel =
                bottomSheetDialog.findViewById<View>(R.id.btn_cancel) as Button?
            btnRequest?.setOnClickListener { view: View? ->
                binding.edtNote.setText(field?.text.toString())
                bottomSheetDialog.dismiss()
                binding.edtNote.clearFocus()
            }
            btnCancel?.setOnClickListener { view: View? -> bottomSheetDialog.dismiss() }
            bottomSheetDialog.setOnDismissListener { dialog: DialogInterface? -> binding.edtNote.clearFocus() }
            // Opens the sheet fully expanded instead of at its peek height.
            bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetDialog.show()
        }
    }

    /**
     * When editing, marks every varian in the fresh server data that matches the cart entry's
     * summary, first by category id and then by varian id. Example: a summary entry for category 3
     * with varian 12 sets is_selected on item 12 inside category 3; items not in the summary keep
     * the flag the server sent. It then stores the list, fills the adapter, recomputes
     * menuOptional, hides the shimmer and refreshes the button state and the price.
     */
    fun bindVarianData(data: List<ListKategoriVarian>) {
        for (varian in editVarian?.summary_varian ?: emptyList<ListSummaryVarian>()) {
            for (categoryVarian in data) {
                if (categoryVarian.id_kategori_varian == varian.id_kategori_varian) {
                    for (edit in varian.varian) {
                        for (item in categoryVarian.varian) {
                            if (edit.id_varian == item.id_varian) {
                                item.is_selected = true
                            }
                        }
                    }
                }
            }
        }

        selectedVarians.clear()
        selectedVarians.addAll(data)
        variantAdapter.insertData(data)
        menuOptional = variantAdapter.getTotalAddMenu()
        hideShimmer()
        binding.let {
            updateActionVisibility()
        }
        updateTotalPrice()
    }

    /**
     * Shares the product as "id*name" with the shop as owner; without a stored user nothing is
     * prepared. Setting openShare to true is the last step, after prepareData.
     */
    fun shareProduct() {
        context?.let { con ->
            val storedUser = DataStoreHelper.getEatlineUserAwait(con)
            storedUser?.let {
                shareViewModel.prepareData(
                    currentUserId = it.serverId,
                    currentSharedThing = "${product.id_produk}*${product.nama_produk}",
                    currentPostingUrl = "",
                    currentOwnerUsername = restoName,
                    currentSharedOwnerType = 1,
                    currentPostCaption = product.nama_produk,
                    currentOwnerId = restoId.toString(),
                    currentMetaImage = product.image_produk,
                    currentShareType = 5,
                    currentStatusBlocked = false,
                    mShareListener = this@FoodDetailFragment,
                    currentJastipFlag = jastip)
                shareViewModel.openShare.postValue(true)
            }
        }
    }

    /**
     * Moves back only from index 1 or above, so page 0 stays put.
     */
    fun showPreviousBanner() {
        if (bannerPosition > 0) {
            bannerPosition--
            binding.image.setCurrentItem(bannerPosition, true)
            logBannerSwipe(bannerPosition)
        }
    }

    /**
     * Moves forward only while below the last index. Example: with 3 banners, position 2 does not
     * move.
     */
    fun showNextBanner() {
        if (bannerPosition >= 0 && bannerPosition < (bannerAdapter.itemCount - 1)) {
            bannerPosition++
            binding.image.setCurrentItem(bannerPosition, true)
            logBannerSwipe(bannerPosition)
        }
    }

    /**
     * Total = qty × price + menuOptional × qty, where price is harga_publish after
     * regexOnlyNumber, parsed as Int. Example: qty 2, price 25000 and menuOptional 5000 give 2 ×
     * 25000 + 5000 × 2 = 60000. Both total labels get the same value, and minus is enabled only
     * above qty 1.
     */
    fun updateTotalPrice() {
        binding.tvTotal.moneyNoFraction(
            (qty * product.harga_publish.regexOnlyNumber().toInt() + menuOptional * qty).toString()
        )
        binding.tvTotalDsb.moneyNoFraction(
            (qty * product.harga_publish.regexOnlyNumber().toInt() + menuOptional * qty).toString()
        )
        binding.tvQty.text = qty.toString()
        if (qty > 1) {
            binding.icMin.enable()
        } else {
            binding.icMin.disable()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only an OK result that carries an "action" extra is routed.
            10041, 10042 -> {
                if (resultCode == Activity.RESULT_OK && data?.hasExtra("action") == true) {
                    processAction(data)
                }
            }

            // For request code 10046, a "user_id" extra opens that profile with an empty username
            // and takes priority over any "action" extra.
            10046 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("user_id")) {
                        val userID = data.getStringExtra("user_id") ?: ""
                        goToOtherProfile(userID, "")
                    } else if (data.hasExtra("action")) {
                        processAction(data)
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Logs the pick, then refreshes the button state, menuOptional and the price; menuOptional
     * must be recomputed before updateTotalPrice or the total would use the previous sum.
     */
    override fun onCheckedChange(data: ListVarian, position: Int, view: View) {
        context?.let { con ->
            FirebaseHelper.sendLogEventMap(con, apiHelper, "user_pick_item", Device.getDeviceInfoMap(con).apply {
                put("page", analyticsPageName)
                put("status", if (data.is_selected) "varian_checked" else "varian_unchecked")
                put("picked_item_id", data.varian)
            })
        }
        updateActionVisibility()
        menuOptional = variantAdapter.getTotalAddMenu()
        updateTotalPrice()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> {
                onBack()
            }

            R.id.line_merchant -> {
                //show merchant detail
                try {
                    // popUpTo this fragment with inclusive false keeps the food detail under the
                    // merchant screen.
                    val navBuilder =
                        NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/merchant/$restoId/false/0".toUri())
                    val navOptions =
                        NavOptions.Builder().setPopUpTo(R.id.foodDetailFragment, false)
                            .build()
                    val request = navBuilder.build()
                    findNavController().navigate(request, navOptions)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            R.id.icon_cart -> {
                findNavController().navigate(
                    R.id.cartFragment, Bundle().apply { putInt("dataPosition", 0) })
            }

            // Taps within 500 ms of each other collapse into one checkWishlist call after the last
            // tap. The TimerTask runs on the timer's own thread, so the call is posted back to the
            // UI thread.
            R.id.icon_bookmark -> {
                baseActivity?.let { activity ->
                    apiHelper.checkAsGuestDialog(activity) {
                        timer.cancel()
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                activity.runOnUiThread {
                                    checkWishlist(activity)
                                }
                            }
                        }, debounceDelay)
                    }
                }
            }

            R.id.icon_zoom -> {
                logSingleTap("banner_tapped", "zoom_button")
                openBanner()
            }

            R.id.icon_share -> {
                shareProduct()
            }

            // The tap is logged even when qty is already 1 and cannot drop further.
            R.id.ic_min -> {
                logUpdateCount(product.id_produk.toString(), false)
                if (qty > 1) qty--
                updateTotalPrice()
            }

            R.id.ic_plus -> {
                logUpdateCount(product.id_produk.toString(), true)
                // Upper limit of 99; the tap is still logged at the limit.
                if (qty < 99) qty++
                updateTotalPrice()
            }

            R.id.lyt_total -> {
                // After the guest check, the adapter's required-varian test decides between saving
                // and showing the "Varian belum diisi" snackbar.
                apiHelper.checkAsGuestDialog(requireActivity()) {
                    if (variantAdapter.getRequiredVarian()) {
                        addToCart()
                    } else {
                        requireActivity().showSnackBar("Varian belum diisi")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Guests get an empty User, so later forms carry its id_user.
        user = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser
        } else {
            User()
        }
        if (args.menu != null) {
            args.menu?.let {
                product = it
            }
        } else {
            product = Gson().fromJson(args.menuString, ProdukDetailResto::class.java)
        }
        // A parcelled args.varian takes priority; otherwise args.varianString is parsed.
        editVarian =
            args.varian ?: Gson().fromJson(args.varianString, ListEditVarian::class.java)

        restoName = args.restoName
        restoId = args.restoId
        idNFT = args.idNFT
        closedRange = args.isClosedRange
        closed = args.isClosed
        available = args.isAvailable
        jastip = args.isJastip
        // ADJUST_NOTHING keeps the keyboard from resizing or panning this layout.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        binding =
            FragmentFoodDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Puts the state back to its starting values while the fragment object may live on in the back
     * stack; onCreateView reassigns product and editVarian from args when the view is rebuilt.
     * Cancelling the timer drops any pending wishlist check for the old view.
     */
    override fun onDestroyView() {
        //reset all
        editVarian = ListEditVarian()
        selectedVarians.clear()
        variantAdapter = FoodVarianAdapter(ArrayList(), this)
        qty = 1
        menuOptional = 0
        binding.edtNote.setText("")
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). Once the
     * visible toolbar height falls below twice its minimum height and the bar is fully collapsed,
     * the title fades in, bookmark and share fade out and the scrim turns opaque. Example: height
     * 600, min 100, offset -450 gives 150 < 200; with a scroll range of 500 that is not fully
     * collapsed, so nothing changes.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        binding.swipeLayout.isEnabled = verticalOffset == 0
        if (baseActivity != null) {
            if (binding.collapsingToolbar.height + verticalOffset < 2 * ViewCompat.getMinimumHeight(
                    binding.collapsingToolbar
                )
            ) {
                val result = abs(verticalOffset) - binding.appBars.totalScrollRange == 0
                if (result) {
                    binding.tvMenuFoodName.animate().alpha(1f).duration = 150
                    //hide button
                    binding.iconBookmark.animate().alpha(0f).setDuration(150)
                        .withEndAction { binding.iconBookmark.gone() }
                    binding.iconShare.animate().alpha(0f).setDuration(150)
                        .withEndAction { binding.iconShare.gone() }
                    binding.collapsingToolbar.setContentScrimResource(R.color.b_0)
                }
            } else {
                binding.tvMenuFoodName.animate().alpha(0f).duration = 150
                //show button
                binding.iconBookmark.animate().alpha(1f).setDuration(150)
                    .withEndAction { binding.iconBookmark.visible() }
                binding.iconShare.animate().alpha(1f).setDuration(150)
                    .withEndAction { binding.iconShare.visible() }
                binding.collapsingToolbar
                    .setContentScrimResource(R.color.b_04)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBars.addOnOffsetChangedListener(this)
        binding.iconBack.setOnClickListener(this)
        binding.iconCart.setOnClickListener(this)
        binding.iconCart.gone()
        binding.iconShare.setOnClickListener(this)
        binding.iconZoom.setOnClickListener(this)
        binding.icMin.setOnClickListener(this)
        binding.icPlus.setOnClickListener(this)
        binding.lytTotal.setOnClickListener(this)
        binding.iconBookmark.setOnClickListener(this)
        binding.lineMerchant.setOnClickListener(this)


        // The merchant row is shown only when the previous screen is one of the two search
        // screens.
        val navBack = findNavController().previousBackStackEntry?.destination?.id
        baseActivity?.let {
            val navToSearch = getIdNavigation(it, "searchFragment")
            if (navBack == navToSearch || navBack == R.id.searchFoodFragment) {
                binding.lineMerchant.visible()
            } else {
                binding.lineMerchant.gone()
            }
        }
        binding.tvMerchantName.text = restoName

        // old data
        editVarian?.let {
            qty = it.qty
            binding.edtNote.setText(it.catatan.toString())
        }
        val cartLabel = getString(R.string.label_cart)
        // The label prefix "Perbarui " marks edit mode and "Tambah ke " marks add mode, followed
        // by the cart label.
        binding.info2.text = "${if (editVarian.isNotNull()) {
            "Perbarui "
        } else {
            "Tambah ke "
        }}$cartLabel"

        // Created before setupObserve so setupBanner has an adapter when the banner response
        // arrives.
        bannerAdapter = RestoImageFoodAdapter(
            requireContext(),
            ArrayList(),
            product.image_produk,
            object : RestoImageFoodAdapter.CallbackBanner {
                override fun onClickBannerResto(pos: Int) {
                    logSingleTap("banner_tapped", "video")
                    openBanner()
                }

                override fun onClickImage(urlImage: String) {
                    logSingleTap("banner_tapped", "video")
                    openBanner()
                }

                override fun onSwipeLeft() {
                    showPreviousBanner()
                }

                override fun onSwipeRight() {
                    showNextBanner()
                }
            })
        binding.image.adapter = bannerAdapter
        binding.image.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // While the pager scrolls, pull-to-refresh is turned off so horizontal swipes do
                // not trigger it; this is skipped during an active refresh.
                if (!binding.swipeLayout.isRefreshing) {
                    binding.swipeLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bannerPosition = position
            }
        })
        binding.indicatorView.setupWithViewPager(binding.image)
        // Must exist before setupObserve, since the variant response calls into it.
        variantAdapter = FoodVarianAdapter(ArrayList(), this)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.isAutoMeasureEnabled = true
        binding.rvMenu.layoutManager = linearLayoutManager
        binding.rvMenu.adapter = variantAdapter

        val fragment = this@FoodDetailFragment

        binding.let { bind ->
            with(bind) {
                // A refresh swaps in an empty adapter and reloads everything; the spinner stops at
                // once and the shimmer shows progress instead.
                swipeLayout.setOnRefreshListener {
                    variantAdapter = FoodVarianAdapter(ArrayList(), fragment)
                    rvMenu.adapter = variantAdapter
                    rvMenu.invalidate()
                    setupObserve()
                    swipeLayout.isRefreshing = false
                    updateTotalPrice()
                }
                setupObserve()
                tvName.text = product.nama_produk
                tvMenuFoodName.text = product.nama_produk
                tvDesc.text = product.deskripsi_produk
                tvDesc.visibility = if (product.deskripsi_produk.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvTotal.moneyNoFraction(product.harga_publish)
                tvTotalDsb.moneyNoFraction(product.harga_publish)
                normalPrice.paintFlags()
                // This sets the note from the product when no note was restored from
                // editVarian above.
                if (editVarian == null) binding.edtNote.setText(product.catatan)

                // Gaining focus opens the note sheet, which shows the note in its own field.
                edtNote.setOnFocusChangeListener { view1, b ->
                    if (b) {
                        openNoteDialog()
                    }
                }

                // A positive harga_coret shows it as the struck-through normal price beside
                // harga_publish; otherwise only harga_publish is shown.
                if (product.harga_coret.toInt() > 0) {
                    normalPrice.visible()
                    normalPrice.moneyNoFraction(product.harga_coret)
                    promoPrice.moneyNoFraction(product.harga_publish)
                } else {
                    normalPrice.gone()
                    promoPrice.moneyNoFraction(product.harga_publish)
                }


                // Uses the second value of lineBottom.getWidthHeight() as the bottom margin, so
                // the scrolled content can end above lineBottom.
                val result = binding.lineBottom.getWidthHeight()
                val params = nestedScroll.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, result.second)
                nestedScroll.layoutParams = params

                updateTotalPrice()
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; back presses go
        // through onBack and its saved-state writes.
        baseActivity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })
    }

    /**
     * Collects the ids of every selected varian across all categories. Edit mode sends CartFormV2
     * with editVarian's id_cart and id_produk, and add mode sends CartForm, which includes idNFT.
     * Both are observed with the activity as lifecycle owner, so delivery follows the activity
     * rather than this view.
     */
    fun addToCart() {
        baseActivity?.let { act ->
            val varianIds = arrayListOf<Int>()

            selectedVarians.forEach { kategori ->
                kategori.varian.forEach { varian ->
                    if (varian.is_selected) {
                        varianIds.add(varian.id_varian)
                    }
                }
            }

            val dataLocation = apiHelper.dataLocation
            val baseForm = apiHelper.getBaseForm(act)
            val form = CartForm(
                //baseform
                baseForm,
                user.id_user.toInt(),// id_user
                restoId.toInt(),// id_merchant
                product.id_produk,// id_produk
                qty,// qty_purchase
                varianIds,//id_kategori_varian
                binding.edtNote.text.toString(),//catatan
                dataLocation.latitude,
                dataLocation.longitude,
                idNFT.toInt()
            )

            if (editVarian.isNotNull()) {
                val formEdit = CartFormV2(
                    //baseform
                    apiHelper.getBaseForm(act),
                    editVarian?.id_cart!!,// id_cart
                    user.id_user.toInt(),// id_user
                    restoId.toInt(),// id_merchant
                    editVarian?.id_produk!!,// id_produk
                    qty,// qty_purchase
                    varianIds,//id_kategori_varian
                    binding.edtNote.text.toString(),//catatan
                    dataLocation.latitude,
                    dataLocation.longitude
                )
                mainVM.postEditCart(apiHelper.tokenGlobal, formEdit)
                    .observe(act) { resource ->
                        handleApiCallback(this, act, resource, true, AddToCartResultCallback(this), AddToCartResultHandler(this, act))
                    }
            } else {
                mainVM.postAddToCart(
                    apiHelper.tokenGlobal, form
                ).observe(act) { resource ->
                    handleApiCallback(this, act, resource, true, AddToCartDetailCallback(this), AddToCartDetailHandler(act, this))
                }
            }
        }
    }

    fun logAddToCart(id: String) {
        context?.let { con ->
            FirebaseHelper.sendLogEventMap(con, apiHelper, "user_add_item", Device.getDeviceInfoMap(con).apply {
                put("page", analyticsPageName)
                put("added_item_id", id)
                put("status", "added_to_cart")
                put("via", "add_food")
            })
        }
    }

    fun logApplyCount(id: String, isIncreased: Boolean) {
        context?.let { con ->
            FirebaseHelper.sendLogEventMap(con, apiHelper, "user_apply_setting", Device.getDeviceInfoMap(con).apply {
                put("picked_item_id", id)
                put("page", analyticsPageName)
                put("status", "cart_item_count_" + if (isIncreased) "increased" else "decreased")
            })
        }
    }

    /**
     * Creates the TypingAnalyticsHelper on first use and reuses it, passing it the inserted and
     * erased event names.
     */
    fun logNoteTyping(currentText: String) {
        context?.let { con ->
            if (typingHelper == null) {
                typingHelper = TypingAnalyticsHelper(
                    con, analyticsPageName,
                    "food_note_inserted", "food_note_erased", apiHelper
                )
            }
            typingHelper?.processAnalytics(currentText)
        }
    }

    fun logSingleTap(status: String, via: String) {
        context?.let { con ->
            FirebaseHelper.sendLogEventMap(con, apiHelper, "user_single_tap", Device.getDeviceInfoMap(con).apply {
                put("page", analyticsPageName)
                put("status", status)
                // A blank via leaves the key out of the event.
                if (via.isNotBlank()) {
                    put("via", via)
                }
            })
        }
    }

    fun logBannerSwipe(position: Int) {
        context?.let { con ->
            FirebaseHelper.sendLogEventMap(con, apiHelper, "user_swipe_pick", Device.getDeviceInfoMap(con).apply {
                put("page", analyticsPageName)
                put("picked_item_id", "position_index_$position")
                put("status", "food_banner_swiped")
            })
        }
    }

    fun logUpdateCount(id: String, isIncreased: Boolean) {
        context?.let { con ->
            FirebaseHelper.sendLogEventMap(con, apiHelper, "user_update_count", Device.getDeviceInfoMap(con).apply {
                put("picked_item_id", id)
                put("page", analyticsPageName)
                put("status", "cart_item_count_" + if (isIncreased) "increased" else "decreased")
            })
        }
    }

    /**
     * Sends the user, shop and product ids; a guest sends the empty User's id_user. The result
     * goes to WishlistIconUpdater.
     */
    fun checkWishlist(b: Activity) {
        mainVM.postCekProdukWishlist(
            b,
            apiHelper.tokenGlobal,
            user.id_user.toInt(),
            restoId.toInt(),
            product.id_produk
        ).observe(viewLifecycleOwner) { resource ->
            handleApiCallback(this, b, resource, false, CekWishlistCallback(this), WishlistIconUpdater(this, b))
        }
    }
}
