/*
 * Shows the payment methods for a ride or car checkout, lets the user pick one, saves it encrypted
 * and returns it to the previous screen. onViewCreated parses the navigation arguments into the
 * fare and payment groups and finds the pre-checked value. It then attaches the adapter and loads
 * the user detail and tenor list before filling it. Tapping a selectable item, pressing back or
 * tapping the back arrow all end in onBack. onBack resolves selectedValue to a payment object and
 * writes "applyPayment" and "applyRedeem" into the previous back stack entry before navigating up.
 */
package com.lorneto.ride.ui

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
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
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
import com.google.gson.Gson
import com.lorneto.ride.R
import com.lorneto.ride.adapter.checkout.RideHeadPaymentListAdapter
import com.lorneto.ride.databinding.FragmentRidePaymentListBinding
import com.lorneto.ride.isRides
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RidePaymentListFragment : BaseFragment() {
    private lateinit var binding: FragmentRidePaymentListBinding
    /**
     * Copied from the isRedeem argument and handed back unchanged as a string under "applyRedeem".
     */
    private var redeem : Int = 0
    /**
     * Value of the chosen payment, looked up by onBack through getPaymentObj; stays 0 if nothing
     * is checked in the arguments and nothing is tapped.
     */
    private var selectedValue : Int = 0
    /**
     * Built on first access rather than at construction, because requireContext only works once
     * the fragment is attached.
     */
    private val adapterLazy: Lazy<RideHeadPaymentListAdapter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RideHeadPaymentListAdapter(requireContext(), object : RideHeadPaymentListAdapter.Callback {
            override fun onClickItemView(
                entity: CustomePaymentEntity,
                entityList: List<PaymentListByGroup>
            ) {
                // The analytics event is sent for every tap, including non-selectable items,
                // before the selectable check.
                FirebaseHelper.sendLogEventMap(requireContext(),apiHelper, "user_apply_setting",deviceInfoMap(entity))
                if(entity.is_selectable){
                    // The adapter's current group list replaces paymentGroups before the choice is
                    // saved and the screen closes.
                    paymentGroups = entityList
                    selectedValue = entity.value
                    setDataPayment(entity)
                } else {
                    with(UIExtensions) {
                        // Non-selectable entries keep the screen open and only show a snackbar
                        // with the entity's app_name.
                        requireActivity().showSnackBar("Aplikasi ${entity.app_name} Kamu belum terpasang")
                    }
                }
            }

            override fun onClickPaylater(item: CustomePaymentEntity) {
                // The stored profile form data is cleared before the paylater form is opened
                // through its deep link.
                preferenceVM.clearDataValue(PrefKey.DATA_FORM_PROFILE)
                val uri = "android-app://com.selrizo.lorneto/ridePaylaterFormFragment".toUri()
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
            }

            override fun onClickTopUp(
                entity: CustomePaymentEntity,
                entityList: List<PaymentListByGroup>
            ) {
                // Top-up ignores the tapped entity and list; it always opens the same top-up page.
                openTopUp()
            }

        })
    }
    private val argsLazy: NavArgsLazy<RidePaymentListFragmentArgs> = navArgs<RidePaymentListFragmentArgs>()

    private fun getArgs(): RidePaymentListFragmentArgs {
        return argsLazy.value
    }

    private fun getRideHeadAdapter() = adapterLazy.value

    private var paymentGroups : List<PaymentListByGroup> = ArrayList()

    private var ongkir = RideCekOngkir()

    private val pageName: String
    private var serviceId = 0
    /**
     * Runs at construction, so pageName is fixed from the service id at that moment, for example
     * "car_checkout_payment" whenever isRides returns false; serviceId is read again in
     * loadInitialData.
     */
    init {
        serviceId = apiHelper.dataIDLayanan
        pageName = if(isRides(serviceId)) "ride_checkout_payment" else "car_checkout_payment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRidePaymentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { act ->
            with(StatusBar) {
                act.changeToLightStatusBar(
                    ContextCompat.getColor(act, R.color.b_0), 1
                )
            }
            // The callback is bound to the view lifecycle and disables itself before calling
            // onBack, so a second system back press while the payment lookup runs skips this
            // callback instead of starting another onBack.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )

            binding.ivBack.setOnSafeClickListener {
                onBack()
            }

            // Must run before setupRecyclerView, because fetchUserDetail reads paymentGroups,
            // ongkir and serviceId.
            loadInitialData()
            setupRecyclerView(act)
        }
    }

    private fun loadInitialData() {
        // A null argument or any parse failure falls back to an empty RideCekOngkir; the !! turns
        // a null Gson result into an exception caught here.
        ongkir = try {
            if (getArgs().dataOngkir.isNotNull()) {
                Gson().fromJson(getArgs().dataOngkir, RideCekOngkir::class.java)!!
            } else {
                RideCekOngkir()
            }
        } catch (e: Exception) {
            RideCekOngkir()
        }

        paymentGroups = try {
            if (getArgs().dataPaymentList.isNotNull()) {
                // The JSON array is parsed into an Array and converted to a mutable list.
                val list = Gson().fromJson(getArgs().dataPaymentList, Array<PaymentListByGroup>::class.java).toMutableList()
                list
            } else {
                ArrayList()
            }
        } catch (e: Exception) {
            ArrayList()
        }

        // If several items are checked, the last one in iteration order wins; if none is,
        // selectedValue is left untouched.
        paymentGroups.forEach { eachPayment ->
            eachPayment.payment_list.forEach {
                if(it.is_checked){
                    selectedValue = it.value
                }
            }
        }

        redeem = getArgs().isRedeem
        serviceId = apiHelper.dataIDLayanan
    }

    private fun setupRecyclerView(act: BaseActivity) {
        binding.rvListPayment.apply {
            layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            adapter = getRideHeadAdapter()
        }
        fetchUserDetail(act)
    }

    private fun fetchUserDetail(act: BaseActivity) {
        // The adapter is filled only after both the user request and the tenor-list request
        // return, and the progress bar stays visible until then.
        apiHelper.getUserDetail(act, apiHelper.accessToken) { user ->
            logError("cicil1 ${paymentGroups.toJson()}")
            getInqPaymentTenorList(act, act, paymentGroups.toMutableList(), preferenceVM, apiHelper, ongkir.id_ongkir.toString(), serviceId,
                ongkir.id_kota, ongkir.nama_kota) { listDataPayment ->
                logError("cicil2 ${listDataPayment.toJson()}")
                getRideHeadAdapter().insertData(listDataPayment)
                getRideHeadAdapter().insertDataCopy(listDataPayment)
                // Points and Selrizo balance are each passed with the grand total, both reduced to
                // digits by regexOnlyNumber, with "0" as the fallback given to toString.
                getRideHeadAdapter().setPoinLorneto(toString(regexOnlyNumber(user.data.poin), "0"), toString(regexOnlyNumber(ongkir.grand_total.toString()), "0"))
                getRideHeadAdapter().setSaldoSC(toString(regexOnlyNumber(user.data.saldo_jk), "0"), toString(regexOnlyNumber(ongkir.grand_total.toString()), "0"))
                getRideHeadAdapter().setUserActivationSc(user.data.users_activation_jk)
                with(UIExtensions) {
                    binding.pbLoading.gone()
                }
            }
        }
    }

    /**
     * Device info plus the page name, a fixed status and the picked entity's name form the
     * analytics payload.
     */
    private fun deviceInfoMap(entity: CustomePaymentEntity) : HashMap<String,String>{
        return Device.getDeviceInfoMap(requireContext()).apply {
            put("page", pageName)
            put("status","payment_method_picked")
            put("picked_item_id",entity.name)
        }
    }

    /**
     * The entity's JSON is encrypted with the repository key; if the key or the encryption result
     * is null, nothing is stored. The write runs in viewModelScope, so it is not tied to the
     * fragment's lifecycle.
     */
    private fun setDataPayment(dataPayment: CustomePaymentEntity) {
        val vm = preferenceVM
        val json = dataPayment.toJson()
        // store the selected payment AES-encrypted in the data store
        vm.viewModelScope.launch {
            val repository = vm.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(json, secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, PrefKey.DATA_PAYMENT, encrypted)
                }
            }
        }
        with(UIExtensions) {
            binding.pbLoading.gone()
        }
        // onBack later stores DATA_PAYMENT again with the object resolved from selectedValue,
        // overwriting this write.
        onBack()
    }

    private fun onBack() {
        baseActivity?.let { act ->
            showLoading()
            // launchWhenResumed holds the block until the fragment is resumed, so the save and
            // navigation do not run while it is stopped.
            getPaymentObj(act,selectedValue,apiHelper) { raw ->
                lifecycleScope.launchWhenResumed {
                    val vm = preferenceVM
                    val json = raw.toJson()
                    // store the selected payment AES-encrypted in the data store
                    vm.viewModelScope.launch {
                        val repository = vm.dataStoreRepository
                        val secretKeySpec = repository.secretKeySpec
                        if (secretKeySpec != null) {
                            val encrypted = repository.security.encryptAES(json, secretKeySpec)
                            if (encrypted != null) {
                                repository.setSecureValue(repository.dataStore, PrefKey.DATA_PAYMENT, encrypted)
                            }
                        }
                    }
                    // The encryption launched above is not awaited; this fixed 200 ms pause only
                    // precedes dismissing the loader and navigating.
                    delay(200)
                    dismissLoading()
                    // Results go back as strings through the previous entry's savedStateHandle;
                    // with no previous entry, the ?. calls set nothing.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("applyPayment", raw.toJson())
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("applyRedeem", redeem.toString())
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * An encrypted payment token is requested first. Its value goes into the payment base URL
     * together with the access token, and the page opens in WebviewActivity tagged "open_top_up"
     * for analytics.
     */
    fun openTopUp(){
        baseActivity?.let { act ->
            showLoading()
            apiHelper.getEncryptPayment(apiHelper.accessToken,act,act,1,1,0,"home"){ data ->
                dismissLoading()
                val url = "${apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT)}v2/list-va?user=${apiHelper.accessToken}&data=${data.enc.token}"
                Intent(act, WebviewActivity::class.java).apply {
                    val bundle = WebviewActivity.sendBundle(url)
                    putExtras(bundle)
                    putExtra("analytics_page","open_top_up")
                    startActivity(this)
                }
            }
        }
    }

}
