/*
 * Shows the user's saved products, grouped by merchant, in a RecyclerView driven by
 * WishlistHeaderAdapter, with a search filter, empty-state views and a floating cart bar.
 * onViewCreated reads the decrypted maximum range from the data store and wires the search box,
 * scroll and back handling. It then calls loadWishlist, which fetches the list through mainVM and
 * passes it to applyWishlist; that fills the adapter, recomputes the empty state and refreshes the
 * cart bar. Removing a product posts the removal and reloads the whole list. The cart bar's
 * visibility is shared by refreshCartBar, the scroll listener and ScrollSlideTask, which reads
 * cartCount.
 */
package com.lorneto.food.ui.home

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideUp
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataProductWishlist
import com.selrizo.lorneto.core.data.response.lorneto.DataWishlist
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.lorneto.food.R
import com.lorneto.food.adapter.WishlistHeaderAdapter
import com.lorneto.food.databinding.FragmentWishlistBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment is also the adapter callback and the click listener, so header, child and wishlist
 * taps, plus the toolbar, button and cart-bar clicks, all arrive at methods here.
 */
class WishlistFragment :
    BaseFragment(),
    WishlistHeaderAdapter.Callback,
    View.OnClickListener {

    /**
     * Built lazily on first use in onViewCreated, when requireActivity() is valid. It receives the
     * maxRange Int by value, so later changes reach it only through setMaxRange, and new lists
     * arrive only through insertData.
     */
    private val headerAdapter by lazy {
        WishlistHeaderAdapter(
            requireActivity(), wishlistData, maxRange, this,
        )
    }
    private lateinit var binding: FragmentWishlistBinding
    /**
     * Set only in onCreateView when isLoginUser() returns "1"; as a lateinit it throws if read
     * before that, and fetchWishlist reads it only behind the same check.
     */
    private lateinit var user: User
    /**
     * Compared against the scaled merchant distance in onChildClick; it stays 0 until the
     * preference flow emits a decryptable, non-empty value.
     */
    var maxRange = 0
    /**
     * Tracks whether the search box holds non-blank text, so analytics events fire only when that
     * changes, not on every keystroke.
     */
    var isSearching = false
    /**
     * Last count from getCountListCart; ScrollSlideTask slides the cart bar back up only when it
     * is above zero.
     */
    private var cartCount = 0
    private var wishlistData: MutableList<DataWishlist> = ArrayList()
    /**
     * Replaced after each cancel, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var timer = Timer()
    private var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWishlistBinding.inflate(
            inflater, container, false,
        )
        if (apiHelper.isLoginUser() == "1") {
            user = apiHelper.dataUser
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { activity ->
            StatusBar
                .changeToLightStatusBar(
                    activity, ContextCompat
                        .getColor(activity, R.color.b_0),
                    1,
                )
            binding.rvWishlist.apply {
                edgeEffectFactory =
                    BounceEdgeEffectFactory(2)
                adapter = headerAdapter
            }

            // The max range is stored encrypted in the preferences
            val preferenceVM = this@WishlistFragment.preferenceVM
            // The collect keeps running while the view lifecycle lives, so each later change to
            // the stored value updates maxRange and the adapter.
            viewLifecycleOwner.lifecycleScope.launch {
                val repository = preferenceVM.dataStoreRepository
                repository.getValueFlow(
                    repository.dataStore, PrefKey.BASE_MAX_RANGE, "0",
                ).collect { value ->
                    val secretKeySpec = repository.secretKeySpec
                    if (secretKeySpec != null) {
                        val decrypted = repository.security
                            .decryptAES(value.toString(), secretKeySpec)
                        // If the key is null or decryption returns null, nothing changes. Empty
                        // text keeps the previous maxRange but still pushes it to the adapter.
                        // Non-numeric text makes toInt throw NumberFormatException.
                        if (decrypted != null) {
                            if (decrypted.isNotEmpty()) {
                                maxRange = decrypted.toInt()
                            }
                            headerAdapter.setMaxRange(maxRange)
                        }
                    }
                }
            }

            binding.searchSrcText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?, start: Int, count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        sequence: CharSequence?, start: Int, before: Int,
                        count: Int,
                    ) {
                        // Reads the box text rather than sequence. For example, typing "ab" and
                        // then deleting both characters logs one inserted event and one erased
                        // event.
                        if (binding.searchSrcText.text.toString()
                                .isNotBlank()
                        ) {
                            if (!isSearching) {
                                isSearching = true
                                FirebaseHelper.sendLogEventMap(
                                    binding.root.context,
                                    apiHelper, "user_insert_text",
                                    Device.getDeviceInfoMap(
                                        binding.root.context,
                                    ).apply {
                                        put("page", "wishlist")
                                        put(
                                            "status",
                                            "search_food_inserted",
                                        )
                                    },
                                )
                            }
                        } else if (isSearching) {
                            isSearching = false
                            FirebaseHelper.sendLogEventMap(
                                binding.root.context,
                                apiHelper, "user_insert_text",
                                Device.getDeviceInfoMap(
                                    binding.root.context,
                                ).apply {
                                    put("page", "wishlist")
                                    put(
                                        "status",
                                        "search_food_erased",
                                    )
                                },
                            )
                        }
                    }

                    // The adapter's Filter publishes its results asynchronously, so the 300 ms
                    // wait gives it time before updateEmptyState reads itemCount. This coroutine
                    // uses the fragment's lifecycleScope, not the view's.
                    override fun afterTextChanged(editable: Editable?) {
                        lifecycleScope.launch {
                            headerAdapter.filter.filter(editable)
                            delay(300)
                            updateEmptyState()
                        }
                    }
                },
            )
            with(binding) {
                toolbar.title.text = "Disimpan"
                toolbar.iconBack.setOnClickListener(this@WishlistFragment)
                toolbar.iconFilter.gone()
                button.setOnClickListener(this@WishlistFragment)
                lytFloatingCart.setOnClickListener(
                    this@WishlistFragment,
                )
                rvWishlist.addOnScrollListener(
                    object :
                        RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int, dy: Int,
                        ) {
                            // && binds tighter than ||, so any downward scroll hides the bar,
                            // while an upward scroll hides it only while it is shown.
                            if (dy > 0 || dy < 0 && binding.lytFloatingCart.isShown) {
                                binding.lytFloatingCart
                                    .slideDown(200)
                                lytFloatingCart.clearAnimation()
                                lytFloatingCart.gone()
                            }
                        }

                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int,
                        ) {
                            // Each idle state cancels the pending task and schedules a new one for
                            // 800 ms later, so the bar reappears only after the list has stayed
                            // still that long.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                timer.cancel()
                                timer = Timer()
                                timer.schedule(
                                    ScrollSlideTask(
                                        this@WishlistFragment,
                                    ),
                                    800,
                                )
                            }
                            super.onScrollStateChanged(
                                recyclerView, newState,
                            )
                        }
                    },
                )
            }
            // Tied to viewLifecycleOwner, so it is removed with the view. Disabling it before
            // onBack sends a second back press to the dispatcher's other handlers instead of
            // popping twice.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object :
                    OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                },
            )
            loadWishlist(activity)
        }
    }

    /**
     * A null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.icon_back -> onBack()
            R.id.button -> findNavController().navigate(
                R.id.nearbyFragment,
            )

            R.id.lyt_floating_cart -> findNavController().navigate(
                R.id.cartFragment,
            )
        }
    }

    private fun loadWishlist(activity: Activity) {
        fetchWishlist(activity, apiHelper.tokenGlobal)
    }

    /**
     * The bar and viewEmpty show only when the cart has items and the adapter has at least one
     * row; for example, 3 cart items with an empty wishlist hides both. cartCount is stored either
     * way.
     */
    private fun refreshCartBar(activity: Activity) {
        apiHelper.getCountListCart(activity) { countCart, priceCart ->
            cartCount = countCart
            if (countCart > 0 && getAdapter().itemCount > 0) {
                binding.lytFloatingCart.visible()
                binding.viewEmpty.visible()
                binding.tvCountCart.text =
                    activity.resources
                        .getString(
                            R.string.text_count_floating_cart,
                            countCart.toString(),
                        )
                binding.tvCountPrice.text =
                    Locales.moneyNoFraction(priceCart.toString())
            } else {
                binding.lytFloatingCart.gone()
                binding.viewEmpty.gone()
            }
        }
    }

    /**
     * The adapter is filled before updateEmptyState and refreshCartBar, because both read its
     * itemCount.
     */
    private fun applyWishlist(data: MutableList<DataWishlist>) {
        isFirstLoad = false
        wishlistData = data
        getAdapter().insertData(data)
        updateEmptyState()
        baseActivity?.let { activity ->
            refreshCartBar(activity)
        }
    }

    /**
     * Four outcomes. With search text, emptyWishlist hides and lineSearch shows; the list or
     * emptyFilter shows, depending on itemCount. Without it, emptyFilter hides; either the list
     * with lineSearch shows, or emptyWishlist alone does. Whitespace-only text counts as filtering
     * here (isNotEmpty), though logging uses isNotBlank.
     */
    private fun updateEmptyState() {
        val isFiltering = binding.searchSrcText.text.isNotEmpty()
        if (isFiltering) {
            binding.emptyWishlist.gone()
            binding.lineSearch.visible()
            if (getAdapter().itemCount > 0) {
                binding.rvWishlist.visible()
                binding.emptyFilter.gone()
            } else {
                binding.rvWishlist.gone()
                binding.emptyFilter.visible()
            }
        } else {
            binding.emptyFilter.gone()
            if (getAdapter().itemCount > 0) {
                binding.rvWishlist.visible()
                binding.lineSearch.visible()
                binding.emptyWishlist.gone()
            } else {
                binding.rvWishlist.gone()
                binding.lineSearch.gone()
                binding.emptyWishlist.visible()
            }
        }
    }

    /**
     * Opens the merchant's resto page with idProduk 0. setPopUpTo with inclusive false pops the
     * back stack down to nearbyFragment but keeps it.
     */
    override fun onClickHeader(
        position: Int, data: DataWishlist,
    ) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(
                R.id.nearbyFragment,
                false,
            ).build()
        val bundle = bundleOf(
            "idMerchant" to data.id_merchant,
            "isShareMenu" to false,
            "idProduk" to 0,
        )
        findNavController().navigate(
            R.id.restoFragment, bundle, navOptions,
        )
    }

    override fun onChildClick(
        dataHeader: DataWishlist, childPosition: Int,
        childData: DataProductWishlist,
    ) {
        // jarak is scaled by 1000 before the comparison with maxRange; for example, 2.5 becomes
        // 2500.0, which counts as closed-range when maxRange is 2000.
        val actualDistance = dataHeader.jarak.toDouble() * 1000
        val detailResto = ProdukDetailResto(
            childData.id_produk,
            childData.nama_produk,
            image_produk = childData.image_produk,
            harga_publish = childData.harga_publish,
            harga_coret = childData.harga_coret,
            is_simple_produk = childData.is_simple_produk,
        )
        // isClosed is true only when is_operasional equals 0; is_available is widened to Long for
        // the navigation argument.
        val action = WishlistFragmentDirections
            .actionWishlistFragmentToFoodDetailFragment(
                detailResto,
                dataHeader.nama_merchant,
                dataHeader.id_merchant.toLong(),
                null,
                "",
                isAvailable = childData.is_available.toLong(),
                isClosedRange = actualDistance > maxRange,
                isClosed = dataHeader.is_operasional == 0,
                isJastip = dataHeader.is_jastip,
            )
        findNavController().navigate(action)
    }

    /**
     * On a success code, the fragment logs the removal and refetches the whole list instead of
     * editing it locally. Any other code shows the server message in a snackbar; a failure
     * callback pops back.
     */
    override fun onWishlistClick(
        dataHeader: DataWishlist, childPosition: Int,
        childData: DataProductWishlist,
    ) {
        baseActivity?.let { activity ->
            mainVM.postRemoveWishlist(
                activity, apiHelper.tokenGlobal,
                user.id_user.toInt(),
                dataHeader.id_merchant,
                childData.id_produk,
            ).observe(viewLifecycleOwner) { resource ->
                handleApiCallback(
                    this, activity, resource, true, object :
                    RemoteCallback<String> {
                    override fun failed_callback(id: Int, t: String) {
                        onBack()
                    }

                    override fun do_callback(id: Int, t: String) {
                    }
                },
                ) { message: WishlistResponse2?, code: Int ->
                    if (code == RC().SUCCESS) {
                        FirebaseHelper.sendLogEventMap(
                            binding.root.context,
                            apiHelper, "user_toggle_wishlist",
                            Device.getDeviceInfoMap(
                                binding.root.context,
                            ).apply {
                                put("page", "wishlist")
                                put(
                                    "picked_item_id",
                                    childData.id_produk.toString(),
                                )
                                put(
                                    "status",
                                    "removed_from_wishlist",
                                )
                            },
                        )
                        loadWishlist(activity)
                    } else {
                        showSnackBar(activity, message?.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Guests are sent id 0, with the location from apiHelper.dataLocation. A non-success code or a
     * null body leaves the shown list unchanged. Each call observes a new LiveData bound to
     * viewLifecycleOwner.
     */
    private fun fetchWishlist(activity: Activity, userToken: String) {
        val idUser = if (apiHelper.isLoginUser() == "1") {
            user.id_user.toInt()
        } else {
            0
        }
        mainVM.postListWishlist(
            activity, userToken, idUser,
            apiHelper.dataLocation.latitude,
            apiHelper.dataLocation.longitude,
        ).observe(
            viewLifecycleOwner,
        ) { resource ->
            handleApiCallback(
                this, activity, resource, true, object :
                RemoteCallback<String> {
                override fun failed_callback(id: Int, t: String) {
                    onBack()
                }

                override fun do_callback(id: Int, t: String) {
                }
            },
            ) { message: WishlistResponse?, code: Int ->
                if (code == RC().SUCCESS && message != null) {
                    applyWishlist(message.data as MutableList<DataWishlist>)
                }
            }
        }
    }

    private fun onBack() {
        // launchWhenResumed holds the pop until the fragment is resumed, so a failure callback
        // that arrives while paused does not navigate until then.
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    private fun getAdapter() = headerAdapter

    /**
     * TimerTask.run executes on the Timer's background thread, so the view work is posted with
     * runOnUiThread; if the fragment is detached, activity is null and nothing runs.
     */
    class ScrollSlideTask(private val fragment: WishlistFragment) : TimerTask() {
        override fun run() {
            fragment.activity?.runOnUiThread { showCartAfterDelay(fragment) }
        }

        fun showCartAfterDelay(fragment: WishlistFragment) {
            // Clears any running slide-down before sliding up, so the two animations do not
            // overlap.
            fragment.binding.lytFloatingCart.clearAnimation()
            if (fragment.cartCount > 0) {
                fragment.binding.lytFloatingCart.slideUp(200)
            }
        }
    }
}
