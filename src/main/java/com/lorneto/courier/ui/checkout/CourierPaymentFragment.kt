/*
 * Shows the payment methods for a courier checkout and returns the one the user picks to the
 * previous screen. The courier item and payment groups arrive as JSON navigation arguments and are
 * decoded first. After that, the user detail is fetched, then the payment tenor list, and both
 * fill the adapter with balances. Picking a selectable method stores it and runs onBack. onBack
 * resolves the payment object for selectedValue, stores it under DATA_PAYMENT, sets it on the
 * previous back stack entry as "applyPayment" and pops. The system back press and the back icon
 * take the same path, and top-up opens a web view.
 */
package com.lorneto.courier.ui.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.DataCourierItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getInqPaymentTenorList
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.Transport
import com.google.gson.Gson
import com.lorneto.courier.adapter.CourierHeadPaymentAdapter
import com.lorneto.courier.databinding.FragmentCourierPaymentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CourierPaymentFragment : BaseFragment() {

    lateinit var binding: FragmentCourierPaymentBinding
    val args by navArgs<CourierPaymentFragmentArgs>()
    /**
     * Value of the current payment choice, starting at 0. It is set from checked entries in
     * parseSavedData or by a click, and onBack resolves the payment from it.
     */
    var selectedValue = 0
    val pageName = "courier_checkout_payment"

    /**
     * Groups decoded from the arguments and passed to getInqPaymentTenorList. A valid pick
     * replaces this with the adapter's own list.
     */
    var paymentList: MutableList<PaymentListByGroup> = mutableListOf()
    var courierItem = DataCourierItem()

    /**
     * Lazy because requireContext needs an attached fragment. The first access is in
     * setupRecyclerView, after the view exists.
     */
    val courierHeadPaymentAdapter by lazy {
        CourierHeadPaymentAdapter(
            requireContext(),
            object : CourierHeadPaymentAdapter.Callback {
                override fun onClickItemView(
                    entity: CustomePaymentEntity,
                    entityList: MutableList<PaymentListByGroup>
                ) {
                    FirebaseHelper.sendLogEventMap(
                        requireContext(), apiHelper,
                        "user_apply_setting", Device.getDeviceInfoMap(requireContext()).apply {
                            put("page", pageName)
                            put("status", "payment_method_picked")
                            put("picked_item_id", entity.name)
                        }
                    )
                    // A non-selectable entry only shows a snackbar naming its app_name.
                    // selectedValue and paymentList stay unchanged and the screen stays open.
                    if (entity.is_selectable) {
                        paymentList = entityList
                        selectedValue = entity.value

                        setDataPayment(entity)
                    } else {
                        UIExtensions.showSnackBar(requireActivity(), "Aplikasi ${entity.app_name} Kamu belum terpasang")
                    }
                }

                override fun onClickTopUp(
                    entity: CustomePaymentEntity,
                    entityList: MutableList<PaymentListByGroup>
                ) {
                    openTopUp()
                }

                override fun onClickPaylater(item: CustomePaymentEntity) {
                    // Stored profile form data is cleared before navigating by deep link URI to
                    // the paylater form.
                    preferenceVM.clearDataValue(PrefKey.DATA_FORM_PROFILE)
                    val deeplinkUri = "android-app://com.selrizo.lorneto/courierPaylaterFormFragment".toUri()
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(deeplinkUri)
                        .build()
                    findNavController().navigate(request)
                }

            }
        )

    }

    private fun parseSavedData() {
        // A null argument, a parse exception or a null result all end in an empty DataCourierItem.
        // The !! turns a null from Gson, such as for an empty string, into an exception that the
        // catch absorbs.
        courierItem = try {
            if (args.dataOngkir.isNotNull()) Gson().fromJson(args.dataOngkir, DataCourierItem::class.java)!!
            else DataCourierItem()
        } catch (e: Exception) {
            DataCourierItem()
        }

        // Same fallback as above: any failure gives an empty list, so later loops and the tenor
        // request see no groups instead of crashing.
        paymentList = try {
            if (args.dataPaymentList.isNotNull()) {
                Gson().fromJson(args.dataPaymentList, Array<PaymentListByGroup>::class.java).toMutableList()
            } else mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }

        // The last checked payment becomes the current selection
        paymentList.forEach { item ->
            item.payment_list.forEach { payment ->
                if (payment.is_checked) selectedValue = payment.value
            }
        }
        logError("Payment list ${toJson(paymentList)}")
    }

    private fun setupRecyclerView(act: BaseActivity) {
        binding.rvListPayment.apply {
            layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
            adapter = courierHeadPaymentAdapter
        }
        // Called after the adapter is attached, so the data inserted from the async callback lands
        // in a visible list.
        loadUserDetail(act)
    }

    private fun onBack() {
        val act = baseActivity
        if (act != null) {
            showLoading()
            // Does nothing when baseActivity is null. Loading is shown until the getPaymentObj
            // callback finishes inside lifecycleScope.
            getPaymentObj(act, selectedValue, apiHelper) {
                lifecycleScope.launch {
                    // Overwrites any DATA_PAYMENT value written by setDataPayment with the
                    // resolved object.
                    preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT, toJson(it))
                    delay(200)
                    dismissLoading()

                    // If there is no previous entry, the safe calls skip the result and the screen
                    // is still popped.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "applyPayment", toJson(it)
                    )
                    findNavController().popBackStack()
                }
            }
        }
    }

    fun loadUserDetail(act: BaseActivity) {
        // The requests are nested, so the tenor list is requested only after the user detail
        // returns. The progress bar is hidden only when both have answered.
        apiHelper.getUserDetail(act, apiHelper.accessToken) { resultUser ->
            getInqPaymentTenorList(
                act, act, paymentList, preferenceVM, apiHelper,
                courierItem.id_ongkir.toString(), Transport.SEND.value, courierItem.id_kota, courierItem.nama_kota
            ) {
                // The same list goes to both insertData and insertDataCopy.
                courierHeadPaymentAdapter.insertData(it)
                courierHeadPaymentAdapter.insertDataCopy(it)

                // Both balance setters get the same courier total text, passed through
                // regexOnlyNumber and toString("0").
                courierHeadPaymentAdapter.setPoinLorneto(
                    viucash = resultUser.data.poin.regexOnlyNumber().toString("0"),
                    total = "${courierItem.total}".regexOnlyNumber().toString("0")
                )
                courierHeadPaymentAdapter.setSaldoSC(
                    saldosc = resultUser.data.saldo_jk.regexOnlyNumber().toString("0"),
                    total = "${courierItem.total}".regexOnlyNumber().toString("0")
                )
                courierHeadPaymentAdapter.setUserActivationSc(resultUser.data.users_activation_jk)
                binding.pbLoading.gone()
            }

        }
    }

    fun setDataPayment(dataPayment: CustomePaymentEntity) {
        // Saved before onBack, which replaces it with the object returned by getPaymentObj for
        // selectedValue.
        preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT, toJson(dataPayment))

        binding.pbLoading.gone()
        onBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourierPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = baseActivity
        if (act != null) {
            StatusBar.changeToLightStatusBar(
                act,
                ContextCompat.getColor(act, com.lorneto.courier.R.color.b_0), 1
            )
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling the callback on the first press means repeated presses during
                        // loading do not start onBack again. Later presses fall through to the
                        // dispatcher's other handlers.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })

            binding.ivBack.setOnSafeClickListener { onBack() }

            // Must run before setupRecyclerView, because loadUserDetail reads courierItem and
            // paymentList.
            parseSavedData()
            setupRecyclerView(act)
        }
    }

    fun openTopUp() {
        val act = baseActivity
        if (act != null) {
            showLoading()
            // Loading stays visible until the encrypted token returns.
            apiHelper.getEncryptPayment(
                apiHelper.accessToken, act, act, 1, 1, 0, "home"
            ) { result ->
                dismissLoading()
                val baseUrlPayment = apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT)
                // The web view URL is built from the payment base URL, the access token and the
                // returned encrypted token.
                val url = "${baseUrlPayment}v2/list-va?user=${apiHelper.accessToken}&data=${result.enc.token}"
                Intent(act, WebviewActivity::class.java).apply {
                    this.putExtras(
                        WebviewActivity.sendBundle(url)
                    )
                    // Tags the web view launch with "open_top_up" for analytics.
                    this.putExtra("analytics_page", "open_top_up")
                    startActivity(this)
                }
            }
        }
    }
}
