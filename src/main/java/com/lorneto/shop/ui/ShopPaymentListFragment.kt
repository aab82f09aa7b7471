/*
 * Shows the payment methods for a shop checkout and returns the one the user picks to the previous
 * screen. The navigation arguments carry the checkout and the payment groups as JSON.
 * loadCheckoutData parses them and notes the method already checked. setupViews then fetches the
 * user detail and a refreshed payment list, which fill the adapter. Tapping a selectable item, the
 * back icon or system back all run onBack, which resolves paymentValue into a payment object,
 * stores it encrypted and hands it back through the previous entry's saved state before popping.
 */
package com.lorneto.shop.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckoutShop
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
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transport
import com.google.gson.Gson
import com.lorneto.shop.R
import com.lorneto.shop.adapter.ShopHeadPaymentListAdapter
import com.lorneto.shop.databinding.FragmentShopPaymentListBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShopPaymentListFragment : BaseFragment() {

    private val args: ShopPaymentListFragmentArgs by navArgs()

    private val pageName = "shop_checkout_payment"

    lateinit var binding: FragmentShopPaymentListBinding
    var checkoutShop: DataCheckoutShop = DataCheckoutShop()
    var paymentLists: List<PaymentListByGroup> = arrayListOf()
    /**
     * Value that onBack resolves and returns; it stays 0 until a checked item is found in the
     * arguments or the user taps a selectable item.
     */
    var paymentValue = 0
    var chosenPaymentValue = 0

    /**
     * Lazy because requireContext needs an attached fragment; it is first touched in setupViews,
     * after the view exists.
     */
    private val headAdapter: ShopHeadPaymentListAdapter by lazy {
        ShopHeadPaymentListAdapter(requireContext(), object : ShopHeadPaymentListAdapter.Callback {
            override fun onClickItemView(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>) {
                baseActivity?.let { act ->
                    FirebaseHelper.sendLogEventMap(act, apiHelper, "user_apply_setting", Device.getDeviceInfoMap(act).apply {
                        put("page", pageName)
                        put("status", "payment_method_picked")
                        put("picked_item_id", entity.name)
                    })

                    // Only an explicit true counts as selectable; null or false shows a snackbar
                    // saying the named app is not installed.
                    if (entity.is_selectable == true) {
                        // The adapter's list replaces the one parsed from the arguments.
                        paymentLists = entityList
                        paymentValue = entity.value
                        onPaymentSelected(entity)
                    } else {
                        UIExtensions.showSnackBar(act, "Aplikasi ${entity.app_name} Kamu belum terpasang")
                    }
                }
            }

            override fun onClickPaylater(item: CustomePaymentEntity) {
                // Stored profile form data is cleared before the paylater form opens, which is
                // reached by deep link URI rather than by a generated direction.
                preferenceVM.clearDataValue(PrefKey.DATA_FORM_PROFILE)
                val uri = "android-app://com.selrizo.lorneto/shopPaylaterFormFragment".toUri()
                findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
            }

            override fun onClickTopUp(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>) {
                openTopUpPage()
            }
        })
    }

    private fun onPaymentSelected(dataPayment: CustomePaymentEntity) {
        UIExtensions.gone(binding.pbLoading)
        // A value of 0 skips this block, and VIUCASH never updates chosenPaymentValue, yet onBack
        // still runs with the paymentValue set by the caller.
        if (dataPayment.value != 0) {
            logError("pay1 ${dataPayment.toJson()}")
            if (dataPayment.value != PaymentType.VIUCASH.value) {
                chosenPaymentValue = dataPayment.value
            }
        }
        onBack()
    }

    private fun loadCheckoutData() {
        checkoutShop = try {
            // fromJson can return null, and the !! turns that into an exception, so null or
            // malformed input ends in an empty DataCheckoutShop.
            Gson().fromJson(args.dataPesananString, DataCheckoutShop::class.java)!!
        } catch (e: Exception) {
            DataCheckoutShop()
        }
        paymentLists = try {
            // A missing argument or a parse failure both leave an empty list, so the rest of the
            // screen works on no groups.
            if (args.dataPaymentList.isNotNull()) {
                Gson().fromJson(args.dataPaymentList, Array<PaymentListByGroup>::class.java).toMutableList()
            } else mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
        // Every group is scanned and each checked item overwrites the values, so the last checked
        // one wins: checked values 3 then 7 leave paymentValue at 7.
        paymentLists.forEach { item -> item.payment_list.forEach { payment ->
            if (payment.is_checked == true) {
                chosenPaymentValue = payment.value
                paymentValue = payment.value
            }
        }}
    }

    private fun setupViews(act: BaseActivity) {
        StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
        binding.rvMorePayment.apply {
            layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
            adapter = headAdapter
        }
        // Uses paymentLists and checkoutShop, so loadCheckoutData must have run first, as
        // onViewCreated does.
        loadUserDetail(act)
    }

    private fun loadUserDetail(act: BaseActivity) {
        apiHelper.getUserDetail(act, apiHelper.accessToken) {
            // A copy of paymentLists is passed with the shipping id, the SHOP transport and the
            // destination city to fetch the updated list.
            getInqPaymentTenorList(act, act, paymentLists.toMutableList(), preferenceVM, apiHelper, checkoutShop.id_ongkir.toString(), Transport.SHOP.value, checkoutShop.id_kota, checkoutShop.nama_kota) { listDataPayment ->
                // Keep only groups that offer at least one non-cash method
                val data = listDataPayment.filter { group ->
                    group.payment_list.filter { it.value != PaymentType.CASH.value }.isNotEmpty()
                }.toMutableList()
                // The filter drops whole groups only: a group holding CASH plus any other method
                // is kept with its CASH item. The same filtered list goes to both adapter inserts.
                headAdapter.insertData(data)
                headAdapter.insertDataCopy(data)
                // User points and the saldo_jk balance are each paired with grand_total, and every
                // value passes through regexOnlyNumber with "0" as the toString fallback.
                headAdapter.setPoinLorneto(toString(it.data.poin.regexOnlyNumber(), "0"), toString(checkoutShop.grand_total.toString().regexOnlyNumber(), "0"))
                headAdapter.setSaldoSC(toString(it.data.saldo_jk.regexOnlyNumber(), "0"), toString(checkoutShop.grand_total.toString().regexOnlyNumber(), "0"))
                headAdapter.setUserActivationSc(it.data.users_activation_jk)
                // The spinner stays visible until the refreshed list arrives.
                UIExtensions.gone(binding.pbLoading)
            }
        }
    }

    private fun onBack() {
        baseActivity?.let { act ->
            showLoading()
            getPaymentObj(act, paymentValue, apiHelper) {
                lifecycleScope.launch {
                    val viewModel = preferenceVM
                    val paymentJson = it.toJson()
                    // Store the chosen payment encrypted; skipped when no key is available
                    viewModel.viewModelScope.launch {
                        val repository = viewModel.dataStoreRepository
                        val keySpec = repository.secretKeySpec
                        if (keySpec != null) {
                            val encrypted = repository.security.encryptAES(paymentJson.toString(), keySpec)
                            // An encryption result of null also skips the write.
                            if (encrypted != null) {
                                repository.setSecureValue(repository.dataStore, PrefKey.DATA_PAYMENT, encrypted)
                            }
                        }
                    }
                    // Short fixed pause before the loading indicator is dismissed and the screen
                    // closes.
                    delay(200)
                    dismissLoading()
                    // The previous screen reads the JSON under "applyPayment". With no previous
                    // entry the safe calls skip this, but the pop still runs.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("applyPayment", it.toJson())
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun openTopUpPage() {
        baseActivity?.let { act ->
            showLoading()
            // Fetches an encrypted token, then opens the payment list URL built from the access
            // token and that token in WebviewActivity.
            apiHelper.getEncryptPayment(apiHelper.accessToken, act, act, 1, 1, 0, "home") { res ->
                dismissLoading()
                val url = apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) + "v2/list-va?user=${apiHelper.accessToken}&data=${res.enc.token}"
                startActivity(Intent(act, WebviewActivity::class.java).apply {
                    putExtras(WebviewActivity.sendBundle(url))
                    putExtra("analytics_page", "open_top_up")
                })
            }
        }
    }

    /**
     * The binding is assigned only here; touching the lateinit binding earlier throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopPaymentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // The callback disables itself before calling onBack, so repeated presses cannot
                // start a second save and pop; later presses fall through to default back
                // handling.
                override fun handleOnBackPressed() { if (isEnabled) { isEnabled = false; onBack() } }
            })
            // The back icon follows the same path as system back, but without the disable guard.
            binding.ivBack.setOnSafeClickListener { onBack() }
            // Parsing must come before setupViews, because the list fetch reads paymentLists and
            // checkoutShop.
            loadCheckoutData()
            setupViews(act)
        }
    }
}
