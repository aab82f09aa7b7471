package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataDriverHistory
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_orderdetail.view.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Loads one car order by the "orderId" nav argument and shows its driver, title and route text.
 * Contact taps open a support bottom sheet.
 */
@AndroidEntryPoint
open class OrderDetailCarFragment : Fragment() {

    @Inject
    lateinit var apiHelper: ApiHelperViu

    private val dataStoreViewModel: DataStoreViewModel by viewModels()
    private var namaPengguna : String? = null
    private var dataOrder : DataOrder? = null
    var dataOrderId : Int? = null
    private var dataDriverHistory : DataDriverHistory? = null
    private var titleString : String? = null
    private val layoutId : Int = R.layout.fragment_orderdetail
    private var contactDriverString : String? = null
    private var perjalananData : MutableList<RutePerjalananItem?>? = null

    lateinit var handlePolylineData : HandlePolylineData



    private val args : OrderDetailCarFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(layoutId, container, false)

        rootView.btn_selesai.visibility = View.GONE
        rootView.ic_message.setOnClickListener {
            // contactDriverString is set only after the order detail arrives. Until then
            // toString() passes the text "null".
            chooseSupportCenter(contactDriverString.toString())
        }

        rootView.btn_back.setOnClickListener { Navigation.findNavController(rootView).navigateUp()}

        return rootView
    }

    /**
     * Coroutines here run on the main dispatcher and live until onDestroy cancels them, not just
     * while the view exists.
     */
    val scope = MainScope()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        scope.launch {
            // If no auth token is stored, the fetch is skipped. args.orderId is "0" when the
            // argument was not supplied.
            getAuthHeader()?.let { getDetailOrderCar(authorization = it, orderId = args.orderId, view = null) }

            // getDetailOrderCar launches in lifecycleScope and returns at once, so this collection
            // starts without waiting for the order. namaPengguna follows each emitted value.
            getEncryptedUserData("userfirstname")?.collect {
                it?.let { nama -> namaPengguna = nama }
            }


        }




    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }



    /**
     * Gives "Bearer <stored token>", or null when nothing is stored under "auth".
     */
    private fun getAuthHeader() : String? {
        return if (requireActivity().dataStore.getEncryptedUserData("auth") != null){
            "Bearer ${requireActivity().dataStore.getEncryptedUserData("auth")}"
        } else {
            null
        }

    }

    private fun getDetailOrderCar(authorization : String, orderId : String, view: View?){
        lifecycleScope.launch {
            detailOrderCarFlow(authorization, orderId).collect { orderData ->
                when(orderData?.status){
                    0 -> {

                        orderData.data.let { data ->

                            setDataOrder(data)


                            // Uses the first history entry. A null history gives a null name, and
                            // an empty list throws.
                            setNameDriver(data.history_driver?.get(0)?.driver_name)


                        }

                    }
                }
            }
        }

    }

    // region Get Value On SharedPreferences

    private fun getSharedValues(key: String): String? {
        val mySharedPref = this.requireContext().let { context ->
            context.getSharedPreferences(
                context.resources.getString(R.string.preference_file_key),
                AppCompatActivity.MODE_PRIVATE
            )
        }

        return mySharedPref.getString(key, null)
    }

    // endregion

    private fun setDataOrder(order : DataOrder){
        // An unset "driverid" becomes the text "null" here.
        val driverId : String = getSharedValues("driverid").toString()
        dataOrder = order
        dataOrderId = order.order_id
        val namaLayanan : String = order.aci_layanan_perjalanan?.nama_layanan.toString()
        // get(0) needs at least one history entry whose id_driver text equals the stored driver
        // id, or it throws.
        dataDriverHistory = order.history_driver?.filter { it.id_driver.toString() == driverId }
            ?.get(0)

        // The contact number comes from the first history entry, not from the matched driver
        // above.
        order.history_driver?.get(0)?.driver_phone
            ?.let { contactDriverString = UIExtensions.normalizationPhonePrefix62(it) }

        // These two writes run in separate coroutines, so their completion order is not fixed. A
        // null id is stored as the text "null".
        scope.launch { setSecureDataValue(dataStoreViewModel, stringPreferencesKey("driver_id"), order.history_driver?.get(0)?.id_driver) }
        scope.launch { setSecureDataValue(dataStoreViewModel, stringPreferencesKey("order_id"), order.order_id) }


        // The survey status is requested only when the stored driver matched an entry.
        dataDriverHistory?.let { getSurveyCompletionStatus(order.order_id, it.id_driver) }

        // A missing nama_layanan shows as "null" inside the title.
        titleString = "Pesanan $namaLayanan Kamu"

    }

    /**
     * Both ids must be non-null, otherwise nothing is requested.
     */
    private fun getSurveyCompletionStatus(order_id : Int?, driver_id : Int?){

        scope.launch {
            order_id?.let {
                driver_id?.let { it1 ->
                    getSurveyComplitionStatus(authorization = "Bearer YOUR_API_TOKEN",
                        it, it1
                    )
                }
            }
        }

    }

    private fun setNameDriver(name : String?){
        view?.tv_driver_name?.text = name
    }


    /**
     * Stores value.toString() AES-encrypted under key. If the repository has no key, or encryption
     * returns null, nothing is written.
     */
    private suspend fun setSecureDataValue(dataStoreViewModel: DataStoreViewModel, key : Preferences.Key<String>, value:Any?){
        val secretKey = dataStoreViewModel.dataStoreRepository.secretKeySpec
        secretKey?.let {
            val text = dataStoreViewModel.dataStoreRepository.security.encryptAES(value.toString(), secretKey)
            if (text != null){
                dataStoreViewModel.dataStoreRepository.setSecureValue(dataStoreViewModel.dataStoreRepository.dataStore, key, text)
            }
        }
    }

    // region Contact Support Center

    private fun chooseSupportCenter(hp: String?) {
        // Runs only when the host is a BaseActivity. Otherwise the tap does nothing.
        if (activity is BaseActivity) {
            (activity as BaseActivity).sendDataLayer("Helpdesk", "otherRide")
            val listingSheetCS: List<BottomSheetListingAdapter.ModalViewModelBottomSheet> =
                listOf(
                    BottomSheetListingAdapter.ModalViewModelBottomSheet(R.drawable.ic_call, "Hubungi Lewat Telepon", 0),
                    BottomSheetListingAdapter.ModalViewModelBottomSheet(R.drawable.ic_whatsapp, "Hubungi Lewat WhatsApp", 0),
                    BottomSheetListingAdapter.ModalViewModelBottomSheet(R.drawable.ic_chat_bubble_24px, "Hubungi Lewat Live Chat", 0)
                )
            val sheetCS = ModalBottomSheetListing()
            sheetCS.setContext(requireContext())
            sheetCS.setSupportCenterPref(hp.toString(),
                dataOrderId.toString())
            sheetCS.setListener(
                object : BottomSheetListingAdapter.ModalBottomSheetListener {
                    // A tap only logs the chosen label to the data layer.
                    override fun onClicks(
                        text: String?,
                        image: Int,
                        type: Int,
                        hp: String?,
                        live: String?,
                        ig: String?,
                        textMsgOrder: String?,
                    ) {
                        (activity as BaseActivity).sendDataLayer("Helpdesk", "otherRide", text)
                    }
                }).setInterface(listingSheetCS)
                .show(childFragmentManager, "")
        }
    }


    /**
     * An empty live link sends a WhatsApp message to hp. Otherwise live opens in WebviewActivity
     * if it is a valid URL, or a snackbar is shown.
     */
    class ContactAction(  private val activity : BaseActivity, private val fragment : OrderDetailCarFragment ){

        fun handle( hp: String, live: String, ig: String,  textMsgOrder: String){
            if (live.isEmpty()) {
                UIExtensions.sendingMsgWA(
                    activity,
                    UIExtensions.normalizationPhonePrefix62(hp),
                    textMsgOrder.replace("#order_id", fragment.dataOrderId.toString()),
                    fragment.apiHelper
                )
            } else {
                if (URLUtil.isValidUrl(live)) {
                    val intent = Intent(activity, WebviewActivity::class.java)
                    val bundle: Bundle = WebviewActivity.sendBundle(live)
                    intent.putExtras(bundle)
                    intent.putExtra("analytics_page", "support_center")
                    activity.startActivity(intent)
                } else {
                    UIExtensions.showSnackBar(activity,"Url tidak valid")
                }
            }
        }

    }

    // endregion


    // region lifecycle funs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        view.tv_title.text = titleString

        // The generic text is shown when no route item is active, or when every active item has
        // ision_current_lat. If any active item lacks it, the order-specific text is shown.
        if (checkAnyDriverData().isNullOrEmpty() || checkAnyDriverData()?.none { it?.ision_current_lat == null } == true){
            view.tv_endorsement.text = UIExtensions.fromHtml(resources.getString(R.string.endorsement_text, namaPengguna))
        }else{
            // Reaching this branch means perjalananData is non-empty, so last() has an element.
            view.tv_endorsement.text = UIExtensions.fromHtml(resources.getString(R.string.endorsment_text_this_order, namaPengguna, perjalananData?.last()?.geonameAlamat))
        }
    }

    private fun checkAnyDriverData() : MutableList<RutePerjalananItem?>? {

        // An item counts as active if isActiveDriver is true or status_ is ON_ROUTE_PICKUP,
        // ON_PICKUP or WAITING.
        return perjalananData?.filter { it?.isActiveDriver == true || it?.status_ == "ON_ROUTE_PICKUP" || it?.status_ == "ON_PICKUP" || it?.status_ == "WAITING"}?.toMutableList()
    }



    class SurveyNavigation(
        private val order: DataOrder,
        private val activity: Activity,
        private val history: DataDriverHistory,
        private val fragment : OrderDetailCarFragment
    ) {
        /**
         * Pops this fragment inclusively, so Back from the survey does not return to this detail.
         */
        private val options = NavOptions.Builder()
            .setPopUpTo(R.id.orderDetailCarFragment, true)
            .build()

        fun navigateToSurvey(view : View){
            // Example: order 42 and driver 7 give
            // ".../surveyFragment/42?title=<label>&driverid=7&useNumber=false".
            val uri : Uri = Uri.parse("android-app://com.selrizo.lorneto/surveyFragment/${order.order_id}?title=${activity.resources.getString(R.string.label_title_survey_car)}&driverid=${history.id_driver}&useNumber=${false}")

            val request = NavDeepLinkRequest.Builder.fromUri(uri)
                .build()

            fragment.findNavController().navigate(request, options)
        }

    }
    
    class FragmentArguments(private val fragment: Fragment) {

        /**
         * Throws instead of returning null when the fragment has no arguments.
         */
        operator fun invoke() : Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")



    }
    
    class UrutanComparator :  Comparator<RutePerjalananItem> {
        override fun compare(o1: RutePerjalananItem, o2: RutePerjalananItem): Int {
            // Sorts ascending by urutan_pengiriman. compareValues places a null urutan_pengiriman
            // first.
            return compareValues(o1.urutan_pengiriman, o2.urutan_pengiriman)
        }

    }

    // endregion
}
