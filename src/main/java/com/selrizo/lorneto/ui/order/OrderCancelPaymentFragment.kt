/*
 * Shows a cancellation form for one order: a summary card for its service type and price, a list
 * of cancellation reasons fetched from the server, and a submit button. Navigation arguments are
 * copied into fields, the views and reason list are built from them, and adapter callbacks keep
 * the selected reason and the submit button's enabled state up to date. On submit, the
 * cancelByUser argument picks one of two endpoints. The result either opens the order's detail
 * screen with the back stack cleared up to home, or pops back and may flag the previous screen to
 * refresh.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderCancelReasonAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.HapusPesananAktifForm
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListReasonCancel
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentCancelOrderPaymentBinding
import com.selrizo.lorneto.utils.RC
import com.google.gson.Gson

class OrderCancelPaymentFragment : BaseFragment() {

    private val args: OrderCancelPaymentFragmentArgs by navArgs()

    /**
     * Stays 0 when the argument is absent. It picks the branch in both
     * OrderPaymentHelper.checkIsIdLayanan calls and is the type id sent when fetching reasons.
     */
    private var serviceTypeId = 0

    private var orderId: Int = 0

    /**
     * reasonId and reasonText hold the latest reason chosen or typed in the adapter; submit sends
     * them as they stand.
     */
    private var reasonId: Int = 0

    private var reasonText = ""

    private var serviceName = ""
    private var nominal = "0"
    private var image = ""

    private var reasonList: List<ListReasonCancel> = ArrayList()
    private var orderHistory = DataRiwayatPesananItem()

    /**
     * Lazy because requireContext() only works once the fragment is attached; setupViews is the
     * first to touch it.
     */
    private val reasonAdapter by lazy {
        OrderCancelReasonAdapter(
            requireContext(),
            object : OrderCancelReasonAdapter.Callback {
                // Runs when a reason row is picked. For "lainnya" (compared lowercased), the text
                // sent is the user's own reason, and the button is enabled only if that text is
                // non-empty. Any other row sends its fixed alasan label and always enables the
                // button.
                override fun onClickItemView(
                    view: View,
                    entity: ListReasonCancel,
                    entityList: List<ListReasonCancel>
                ) {
                    logError(
                        this,
                        "onReasonChanged: Clicked ${entity.alasan.lowercase()}"
                    )
                    reasonList = entityList
                    reasonId = entity.id
                    reasonText = if (entity.alasan.lowercase() == "lainnya") {
                        if (entity.reason.isEmpty()) {
                            binding.mbSubmitPaycancel.disable()
                        } else {
                            binding.mbSubmitPaycancel.enable()
                        }
                        entity.reason
                    } else {
                        binding.mbSubmitPaycancel.enable()
                        entity.alasan
                    }
                    logError(this, "listReasonCancel: ${reasonList.toJson()}")
                }

                // Runs as the free-text reason changes. A "lainnya" entry needs at least 15
                // characters to enable submit: 14 typed characters disable it, 15 enable it. For
                // other entries, reasonText still takes entity.reason, but the button is left as
                // it was.
                override fun onReasonChanged(entity: ListReasonCancel) {
                    reasonId = entity.id
                    reasonText = entity.reason
                    logError(this, "onReasonChanged: ${entity.alasan.lowercase()}")
                    if (entity.alasan.lowercase() == "lainnya") {
                        if (entity.reason.isEmpty()) {
                            binding.mbSubmitPaycancel.disable()
                        } else if (entity.reason.count() >= 15) {
                            binding.mbSubmitPaycancel.enable()
                        } else {
                            binding.mbSubmitPaycancel.disable()
                        }
                    }
                }
            }
        )
    }

    /**
     * Set in onCreateView; any use before inflation throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCancelOrderPaymentBinding

    /**
     * Pops this screen once the fragment is resumed, so a pop is never attempted while the
     * fragment is stopped. Only in the cancelByUser == 0 flow does it first write onRefresh=true
     * into the previous entry's saved state, so that screen can reload.
     */
    fun onBack() {
        if (baseActivity != null) {
            lifecycleScope.launchWhenResumed {
                if (args.cancelByUser == 0) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "onRefresh",
                        true
                    )
                }
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelOrderPaymentBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    /**
     * All setup sits inside baseActivity?.let. With no BaseActivity, no listeners are attached and
     * no reasons are loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(
                activity,
                ContextCompat.getColor(activity, R.color.b_0),
                1
            )
            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            // Disabling first makes a second back press during the deferred pop
                            // fall through to other handlers instead of calling onBack again.
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )

            binding.ivBack.setOnSafeClickListener { onBack() }
            binding.mbCancelPaycancel.setOnSafeClickListener { onBack() }

            // Must run before setupViews, which reads serviceTypeId, serviceName, nominal and
            // orderHistory.is_shop.
            loadArguments()
            setupViews(activity)
        }
    }

    private fun loadArguments() {
        serviceTypeId = if (args.idJenisLayanan.isNotNull()) {
            args.idJenisLayanan
        } else {
            0
        }
        orderId = if (args.orderId.isNotNull()) {
            args.orderId
        } else {
            0
        }
        if (args.title.isNotNull()) {
            serviceName = args.title.toString()
        }
        if (args.nominalOrder.isNotNull()) {
            nominal = args.nominalOrder.toString()
        }
        if (args.image.isNotNull()) {
            image = args.image.toString()
        }
        // A missing or unparsable history falls back to an empty item
        orderHistory = try {
            val item = if (args.isNotNull()) {
                Gson().fromJson(args.dataHistory, DataRiwayatPesananItem::class.java)
            } else {
                DataRiwayatPesananItem()
            }
            item!!
        } catch (e: Exception) {
            DataRiwayatPesananItem()
        }

    }

    private fun setupViews(activity: BaseActivity) {
        binding.rvListAlasanCancelOrder.also {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.adapter = reasonAdapter
        }

        // The helper is given five branches, each styling the summary card with an icon and, on
        // Lorneto devices, a background colour. The third branch also uses orderHistory.is_shop ==
        // 1 to choose a store icon over a food or groceries one. Outside Lorneto it sets a white
        // card.
        OrderPaymentHelper.checkIsIdLayanan(
            serviceTypeId,
            {
                if (Device.isLorneto()) {
                    binding.cvLayanan.setCardBackgroundColor(
                        ContextCompat.getColor(activity, R.color.heaven_gates)
                    )
                }
                binding.ivLayanan.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.ic_motorbike)
                )
            },
            {
                if (Device.isLorneto()) {
                    binding.cvLayanan.setCardBackgroundColor(
                        ContextCompat.getColor(activity, R.color.transparent_blue)
                    )
                }
                binding.ivLayanan.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.ic_home_car)
                )
            },
            {
                if (Device.isLorneto()) {
                    binding.ivLayanan.setImageResource(
                        if (orderHistory.is_shop == 1) {
                            R.drawable.ic_store
                        } else {
                            R.drawable.ic_groceries
                        }
                    )
                    binding.cvLayanan.setCardBackgroundColor(
                        ContextCompat.getColor(activity, R.color.champagne)
                    )
                } else {
                    binding.ivLayanan.setImageResource(
                        if (orderHistory.is_shop == 1) {
                            R.drawable.ic_home_store
                        } else {
                            R.drawable.ic_home_food
                        }
                    )
                    binding.cvLayanan.setCardBackgroundColor(
                        ContextCompat.getColor(activity, R.color.white)
                    )
                }
            },
            {
                if (Device.isLorneto()) {
                    binding.cvLayanan.setCardBackgroundColor(
                        ContextCompat.getColor(activity, R.color.fine_linen)
                    )
                }
                binding.ivLayanan.setImageResource(R.drawable.ic_kurir_delivery)
            },
            {
                if (Device.isLorneto()) {
                    binding.cvLayanan.setCardBackgroundColor(
                        ContextCompat.getColor(activity, R.color.light_bluish_green)
                    )
                }
                binding.ivLayanan.setImageResource(R.drawable.ic_shop_icon)
            },
        )
        binding.tvNamaLayanan.text = serviceName
        // nominal must be an integer string, or toInt() throws. For example, "15000" is positive
        // and goes through Locales.money with an "Rp " prefix, while "0" shows "GRATIS".
        binding.tvNominal.text =
            if (nominal.toInt() > 0) {
                Locales.money(nominal, "Rp ")
            } else {
                "GRATIS"
            }

        // The same cancelByUser flag that controls onBack's refresh picks the endpoint: 0 posts to
        // postCancelByUser, and any other value posts to postHapusPesananAktif.
        binding.mbSubmitPaycancel.setOnSafeClickListener {
            if (args.cancelByUser == 0) {
                cancelByUser(activity, orderId, reasonId, reasonText)
            } else {
                deleteActiveOrder(activity, orderId, reasonId, reasonText)
            }
        }

        loadReasons(activity)
    }

    private fun loadReasons(act: BaseActivity) {
        // The service key depends on the same cancelByUser flag as the submit endpoint, so the
        // reasons listed match the chosen cancellation path.
        val service = if (args.cancelByUser == 0) {
            "cancel_order_by_user"
        } else {
            ""
        }

        apiHelper.getListReasonCancel(
            act,
            serviceTypeId,
            service,
            {
                // The same list is given to both insertData and insertDataCopy. The progress bar
                // is hidden only in this success callback.
                reasonAdapter.insertData(it.data)
                reasonAdapter.insertDataCopy(it.data)
                binding.pbLoading.gone()
            }
        )
    }

    private fun navigateToOrderDetail() {
        // Pops everything up to and including mobile_nav_home before opening the detail screen, so
        // pressing back from the detail does not return to this form.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.mobile_nav_home, true).build()

        OrderPaymentHelper.checkIsIdLayanan(
            serviceTypeId,
            {
                // This first branch receives a value from the helper and passes it on as layananId
                // next to orderId.
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.selrizo.lorneto/orderDetailRideFragment?orderId=${orderId}&layananId=$it"
                        .toUri())
                    .build()
                findNavController().navigate(request, navOptions)
            },
            {
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.selrizo.lorneto/orderDetailCarFragment?orderId=${orderId}"
                        .toUri())
                    .build()
                findNavController().navigate(request, navOptions)
            },
            {
                // The order history is sent as JSON and URL-encoded, because its quotes,
                // ampersands and equals signs would otherwise break the query string of the deep
                // link.
                val request = NavDeepLinkRequest.Builder
                    .fromUri(
                        ("android-app://com.selrizo.lorneto/orderDetailFragment?" +
                                "orderId=${orderId}" +
                                "&merchantId=${orderHistory.id_merchant}" +
                                "&dataHistory=${orderHistory.toJson().urlEncoder()}" +
                                "&imageMerchant=")
                            .toUri()
                    )
                    .build()
                findNavController().navigate(request, navOptions)
            },
            {
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.selrizo.lorneto/orderDetailCourierFragment?orderId=${orderId}"
                        .toUri())
                    .build()
                findNavController().navigate(request, navOptions)
            },
            {
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.selrizo.lorneto/orderDetailShopFragment?orderId=${orderId}"
                        .toUri())
                    .build()
                findNavController().navigate(request, navOptions)
            }
        )
    }

    /**
     * Wraps the shared base form with the order and reason into HapusPesananAktifForm and posts
     * it. The response is assumed non-null, since it!! throws otherwise.
     */
    private fun cancelByUser(act: BaseActivity, orderID: Int, idAlasan: Int, descAlasan: String) {
        val baseForm = apiHelper.getBaseForm(act)
        val form = HapusPesananAktifForm(baseForm, orderID, idAlasan, descAlasan)
        apiHelper.postCancelByUser(
            act,
            form,
            {
                UIExtensions.showSnackBar(act, it!!.data.message)
                // A NOT_ACCEPTABLE code returns to the previous screen through onBack. Any other
                // code opens the order detail while the flag is 0, and goes back otherwise.
                if (it.code == RC().NOT_ACCEPTABLE) {
                    onBack()
                } else {
                    if (args.cancelByUser == 0) {
                        navigateToOrderDetail()
                    } else {
                        onBack()
                    }
                }
            }
        )
    }

    /**
     * Uses the same form shape as cancelByUser but another endpoint. On success it always shows a
     * fixed toast and pops. This path runs only when cancelByUser is not 0, so onBack sets no
     * refresh flag here.
     */
    private fun deleteActiveOrder(act: BaseActivity, orderID: Int, idAlasan: Int, descAlasan: String) {
        val baseForm = apiHelper.getBaseForm(act)
        val form = HapusPesananAktifForm(baseForm, orderID, idAlasan, descAlasan)
        apiHelper.postHapusPesananAktif(
            act,
            form,
            {
                UIExtensions.showToast(act, "Pembayaran berhasil dibatalkan")
                onBack()
            }
        )
    }
}
