/*
 * Shows a payment-method picker for a food checkout. It reads the order and a grouped payment list
 * from navigation arguments as JSON and remembers which option was already checked. It then loads
 * the user detail and a refreshed payment list into the adapter, together with point and balance
 * figures. Picking a selectable item, the back button and system back all end in onBack. onBack
 * turns selectedPaymentValue into a payment object, stores it encrypted in DataStore, passes its
 * JSON to the previous back-stack entry under "applyPayment" and pops this screen.
 */
package com.lorneto.food.ui.checkout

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
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan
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
import com.lorneto.food.R
import com.lorneto.food.adapter.checkout.FoodHeadPaymentListAdapter
import com.lorneto.food.databinding.FragmentCheckoutPaymentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckoutPaymentFragment: BaseFragment() {

    lateinit var binding: FragmentCheckoutPaymentBinding

    val args by navArgs<CheckoutPaymentFragmentArgs>()
    /**
     * Lazy, so requireActivity() runs only on first use, which is in setupRecyclerView after the
     * view exists. The callback handles three item actions: paylater, top-up and picking an item.
     */
    val foodAdapter: FoodHeadPaymentListAdapter by lazy {
        FoodHeadPaymentListAdapter(requireActivity(),
        object : FoodHeadPaymentListAdapter.Callback {
            override fun onClickPaylater(item: CustomePaymentEntity) {
                // Clears the DATA_FORM_PROFILE preference, then opens the paylater form through a
                // deep-link URI instead of a generated navigation action.
                preferenceVM.clearDataValue(PrefKey.DATA_FORM_PROFILE)
                findNavController()
                        .navigate(
                                NavDeepLinkRequest.Builder
                                        .fromUri("android-app://com.selrizo.lorneto/foodPaylaterFormFragment".toUri())
                                        .build()
                        )
            }

            override fun onClickTopUp(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>) {
                openTopUpPage()
            }

            override fun onClickItemView(entity: CustomePaymentEntity, entityList: List<PaymentListByGroup>) {
                // The analytics event is sent before the selectable check, so it is logged even
                // for items that cannot be applied.
                baseActivity?.let { activity ->
                    FirebaseHelper.sendLogEventMap(
                        activity,
                        apiHelper,
                        "user_apply_setting",
                        Device.getDeviceInfoMap(activity).apply {
                            put("page", analyticsPageName)
                            put("status", "payment_method_picked")
                            put("picked_item_id", entity.name)
                        }
                    )

                    // Only selectable items replace paymentList and selectedPaymentValue and then
                    // leave the screen. Other items only show a snackbar that names the item's
                    // app_name.
                    if (entity.is_selectable) {
                        paymentList = entityList
                        selectedPaymentValue = entity.value
                        setDataPayment(entity)
                    } else {
                        showSnackBar(
                                activity,
                                "Aplikasi ${entity.app_name} Kamu belum terpasang"
                        )
                    }
                }
            }
        }
        )
    }

    /**
     * Stays 0 when no item is checked or picked, and onBack passes it to getPaymentObj unchanged
     * in that case.
     */
    var selectedPaymentValue: Int = 0
    val analyticsPageName = "checkout_payment"

    var pesanan: DataPesanan = DataPesanan()
    var paymentList: List<PaymentListByGroup> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutPaymentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(
                activity = activity,
                colorInt = ContextCompat.getColor(activity, R.color.b_0),
                openAnim = 1
            )

            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    // The callback disables itself before calling onBack, so onBack runs only once
                    // from system back. Later presses go to the dispatcher's next handler while
                    // the asynchronous pop is still pending.
                    if(isEnabled){
                        isEnabled = false
                        onBack()
                    }
                }
            })

            // The toolbar back button calls onBack directly without disabling the system-back
            // callback, so both paths can start onBack.
            binding.ivBack.setOnSafeClickListener {
                onBack()
            }

            // Order matters: the arguments must be parsed first, because fetchUserDetail reads
            // pesanan and paymentList.
            loadPesananAndPayments()
            setupRecyclerView(activity)
        }
    }

    private fun loadPesananAndPayments() {
        // 1. Parse DataPesanan
        pesanan = try {
            // Malformed or missing JSON falls back to an empty DataPesanan instead of throwing.
            Gson().fromJson(args.dataPesananString, DataPesanan::class.java)
        } catch (e: Exception) {
            DataPesanan()
        }

        // 2. Parse List PaymentListByGroup
        paymentList = try {
            // A null argument or a parse failure both give an empty list, so the checked-item scan
            // below simply finds nothing.
            if (args.dataPaymentList.isNotNull()) {
                Gson().fromJson(args.dataPaymentList, Array<PaymentListByGroup>::class.java).toMutableList()
            } else {
                mutableListOf()
            }
        } catch (e: Exception) {
            mutableListOf()
        }

        // 3. Cari item yang sedang terpilih (is_checked) sebelumnya
        paymentList.forEach { group ->
            group.payment_list.forEach { item ->
                if (item.is_checked) {
                    selectedPaymentValue = item.value
                }
            }
        }
    }

    private fun setupRecyclerView(activity: com.selrizo.lorneto.core.base.BaseActivity) {
        binding.rvMorePayment.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = foodAdapter
        }

        // Called after the adapter is attached, so the insertData calls in the callback update a
        // bound RecyclerView.
        fetchUserDetail(activity)
    }

    private fun fetchUserDetail(activity: com.selrizo.lorneto.core.base.BaseActivity) {
        apiHelper.getUserDetail(activity, apiHelper.accessToken) { lornetoUser ->
            val location = apiHelper.dataLocation

            // Passes a copy of paymentList, the order's id_ongkir as a string, the FOOD transport
            // value and the city from apiHelper.dataLocation. The list returned in favoriteList
            // replaces the adapter's contents.
            getInqPaymentTenorList(
                activity,
                activity,
                paymentList.toMutableList(),
                preferenceVM,
                apiHelper,
                pesanan.id_ongkir.toString(),
                Transport.FOOD.value,
                location.id_kota,
                location.nama_kota
            ) { favoriteList ->
                foodAdapter.insertData(favoriteList)
                // The same list goes to both insertData and insertDataCopy.
                foodAdapter.insertDataCopy(favoriteList)

                // Both the point figure and the balance figure are paired with the same order
                // grand total. Each value passes through regexOnlyNumber, and toString falls back
                // to "0".
                foodAdapter.setPoinLorneto(
                        poin = toString(regexOnlyNumber(lornetoUser.data.poin), "0"),
                        total = toString(regexOnlyNumber(pesanan.grand_total_tagihan.toString()), "0")
                )

                foodAdapter.setSaldoSC(
                        poin = toString(regexOnlyNumber(lornetoUser.data.saldo_jk), "0"),
                        total = toString(regexOnlyNumber(pesanan.grand_total_tagihan.toString()), "0")
                )

                foodAdapter.setUserActivationSc(lornetoUser.data.users_activation_jk)

                // The progress bar is hidden only when the tenor-list callback fires, which is
                // nested inside the user-detail callback.
                binding.pbLoading.gone()
            }
        }
    }

    /**
     * Called when a selectable item is picked. It stores that item encrypted, then calls onBack,
     * which resolves selectedPaymentValue (set just before by the caller) and stores its own
     * result under the same key.
     */
    fun setDataPayment(dataPayment: CustomePaymentEntity) {
        // Simpan data pembayaran terenkripsi ke DataStore
        val dataStoreVM = preferenceVM
        val paymentJson = dataPayment.toJson()
        // Runs in the view model's scope, so the write can finish after this fragment is popped.
        // Nothing is stored if secretKeySpec is null or encryption returns null.
        dataStoreVM.viewModelScope.launch {
            val repository = dataStoreVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(paymentJson.toString(), secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, PrefKey.DATA_PAYMENT, encrypted)
                }
            }
        }
        // Hides the progress bar before leaving, in case the list load has not finished yet.
        binding.pbLoading.gone()
        onBack()
    }

    fun openTopUpPage() {
        baseActivity?.let { activity ->
            showLoading()
            // Requests an encrypted payment token with fixed values: grossAmount 1, gopayFee 1,
            // orderId 0 and fromPage "home". Loading is dismissed only inside the callback.
            apiHelper.getEncryptPayment(
                apiHelper.accessToken,
                activity,
                activity,
                grossAmount = 1,
                gopayFee = 1,
                orderId = 0,
                fromPage = "home"
            ) { encryptPayment ->
                dismissLoading()

                // The URL combines the payment base URL, the access token and the returned
                // enc.token. It opens in WebviewActivity with an analytics_page extra.
                val urlPayment =
                    "${apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT)}v2/list-va?user=${apiHelper.accessToken}&data=${encryptPayment.enc.token}"
                                Intent(activity, WebviewActivity::class.java).apply {
                                    putExtras(WebviewActivity.sendBundle(urlPayment))
                                    putExtra("analytics_page", "open_top_up")
                                    startActivity(this)
                                }
            }
        }
    }

    private fun onBack() {
        baseActivity?.let { activity ->
            showLoading()
            // Shows loading, then resolves the selected value into a payment object
            // asynchronously. Everything after that waits in launchWhenResumed until the fragment
            // is resumed.
            getPaymentObj(
                activity,
                selectedPaymentValue,
                apiHelper
            ) { payment ->
                lifecycleScope.launchWhenResumed {
                    // Simpan data pembayaran terenkripsi ke DataStore
                    val dataStoreVM = preferenceVM
                    val paymentJson = payment.toJson()
                    // Launched separately in the view model's scope and not awaited, so the delay
                    // below does not wait for encryption to finish.
                    dataStoreVM.viewModelScope.launch {
                        val repository = dataStoreVM.dataStoreRepository
                        val secretKeySpec = repository.secretKeySpec
                        if (secretKeySpec != null) {
                            val encrypted = repository.security.encryptAES(paymentJson.toString(), secretKeySpec)
                            if (encrypted != null) {
                                repository.setSecureValue(repository.dataStore, PrefKey.DATA_PAYMENT, encrypted)
                            }
                        }
                    }

                    // A fixed 200 ms pause before dismissing loading and navigating.
                    delay(200)
                    dismissLoading()

                    // Kirim pembayaran terpilih ke fragment sebelumnya
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "applyPayment",
                            payment.toJson()
                    )

                    // The result is placed on the previous entry's savedStateHandle before
                    // popping, so the previous screen can read "applyPayment" as JSON once it is
                    // shown again.
                    findNavController().popBackStack()
                }
            }
        }
    }

}
