/*
 * Base fragment for order detail screens that loads an order's history and shows a driver
 * emoji-rating row. When the view is created it picks a loader from the service type id: the
 * ride-hailing and single-history loaders post forms through mainVM and hand the result to
 * callback objects, while the courier loader reshapes its own response, so each successful load
 * with a response ends in the subclass's getInfoHistory. Subclasses then call enableEmoji or
 * disableEmoji, which rebuild the shared emojiRateAdapter. Tapping a positive rating opens a
 * driver review screen by deep link.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.InfoOrderForm
import com.selrizo.lorneto.core.data.form.InfoOrderHistoryForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.data.response.lorneto.DataDriverHistory
import com.selrizo.lorneto.core.data.response.lorneto.DataInfoOrderHistory
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.ui.adapter.ReviewEmojiRateAdapter
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toString

/**
 * Subclasses supply the layout, read their arguments in onBundleInit, set up views in
 * onViewUIInit, handle back presses and render the loaded history in getInfoHistory; this class
 * runs those hooks in lifecycle order.
 */
abstract class OrderDetailBaseFragment : BaseFragment() {

    abstract fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun onBundleInit(act: Activity)

    abstract fun onViewUIInit(act: Activity)

    abstract fun onBackPress()

    abstract fun getInfoHistory(act: Activity,obj: InfoOrderHistoryResponse)

    /**
     * These three values are read in onViewCreated to choose and parameterise the history request,
     * so subclasses must have them ready by the end of onBundleInit; dataIDJenisLayanan is also
     * written into the review deep link.
     */
    abstract val dataIDJenisLayanan: Int
    abstract val dataOrderId: String
    abstract val dataMerchantId: String

    /**
     * Created anew by each emojiRate call; loadEmojiRates and disableClickEmoji throw
     * UninitializedPropertyAccessException if they run before the first emojiRate call.
     */
    lateinit var emojiRateAdapter: ReviewEmojiRateAdapter

    /**
     * Picks the emoji list by exact float match, so only 1 to 5 select a rated list; 0, negative
     * values and fractions such as 2.5 all fall to listEmojiRate0.
     */
    private fun loadEmojiRates(rating: Float) {
        when (rating) {
            1F -> emojiRateAdapter.addData(MenuConfig.listEmojiRate1)
            2F -> emojiRateAdapter.addData(MenuConfig.listEmojiRate2)
            3F -> emojiRateAdapter.addData(MenuConfig.listEmojiRate3)
            4F -> emojiRateAdapter.addData(MenuConfig.listEmojiRate4)
            5F -> emojiRateAdapter.addData(MenuConfig.listEmojiRate5)
            else -> emojiRateAdapter.addData(MenuConfig.listEmojiRate0)
        }
    }

    // Loads the order history from the endpoint that matches the service type
    private fun setupEmojiByService(act: BaseActivity) {
        // Both ids arrive as strings from the subclass and are converted here with 0 passed to
        // toInt.
        val orderId = dataOrderId.toInt(0)
        val merchantId = dataMerchantId.toInt(0)

        // Five branches are passed in order: the first two load ride-hailing history, the third
        // and fifth load single-order history with the merchant id, and the fourth loads courier
        // info.
        OrderPaymentHelper.checkIsIdLayanan(
            dataIDJenisLayanan,
            { fetchRideHailingHistory(act, orderId) },
            { fetchRideHailingHistory(act, orderId) },
            { fetchSingleHistory(act, orderId, merchantId) },
            { fetchCourierOrderInfo(act, orderId) },
            { fetchSingleHistory(act, orderId, merchantId) }
        )

    }

    fun disableClickEmoji(isDisable: Boolean){
        emojiRateAdapter.setDisableRating(isDisable)
    }

    /**
     * Shows the rating row as read-only with the title for an already rated driver; the adapter is
     * rebuilt first because disableClickEmoji needs the new adapter.
     */
    fun disableEmoji (
        act: Activity,
        orderId: Int,
        dataDriver: DataDriverHistory,
        lineRateDriver: LinearLayout,
        tvTitleDetailRate: TextView,
        rvEmojiRate: RecyclerView,
        modeOrder: Int = 0
    ){

        lineRateDriver.visible()

        tvTitleDetailRate.setTextColor(ContextCompat.getColor(act, R.color.b_100))
        tvTitleDetailRate.text = "Rating driver darimu"

        // This must come before disableClickEmoji, since it replaces emojiRateAdapter and a flag
        // set earlier would be applied to the discarded adapter.
        emojiRate(act, rvEmojiRate, orderId, modeOrder, dataDriver)

        disableClickEmoji(true)
    }

    /**
     * Sets up a horizontal emoji list and a new adapter whose click handler first shows the tapped
     * rating, then either opens the review screen or clears the selection.
     */
    fun emojiRate (
        act: Activity,
        rvEmojiRate: RecyclerView,
        orderId: Int,
        modeOrder: Int,
        dataDriver: DataDriverHistory,
    ){
        rvEmojiRate.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
        rvEmojiRate.edgeEffectFactory = BounceEdgeEffectFactory(1)

        emojiRateAdapter = ReviewEmojiRateAdapter(
            act,
            0,
            object : ReviewEmojiRateAdapter.Callback {
                override fun onClickEmojiRate(pos: Int, star: CustomeEmojiRate) {
                    logError("RATING ${star.idStar} -- ${star.name}")
                    // Shows the tapped rating at once, before navigating, so the row reflects the
                    // choice while the review screen opens.
                    loadEmojiRates(star.idStar)

                    val driverId = dataDriver.id_driver
                    val driverName = dataDriver.nama_driver
                    val driverPhoto = dataDriver.foto_driver
                    val driverPlat = dataDriver.nopol_kendaraan_driver
                    val driverJenis = dataDriver.jenis_kendaraan_driver
                    var driverNoHp = dataDriver.hp_driver

                    if (star.idStar > 0f)  {

                        // Text fields are Uri.encoded so spaces or ampersands in names cannot
                        // break the query; idStar is a Float, so tapping the fourth emoji writes
                        // rate=4.0.
                        val checkDeeplink = "android-app://com.selrizo.lorneto/review_driver/$orderId?driverId=$driverId&name=${Uri.encode(driverName)}&photo=${Uri.encode(driverPhoto)}&nopol=${Uri.encode(driverPlat)}&vehicle=${Uri.encode(driverJenis)}&rate=${star.idStar}&idJenisLayanan=${dataIDJenisLayanan}&noHpDriver=${Uri.encode(driverNoHp)}&modeOrder=${modeOrder}"

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(checkDeeplink.toUri()).build()

                        findNavController().navigate(request)

                        // After 300 ms the row returns to the unrated list, so it shows no
                        // selection when the user comes back from the review screen.
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadEmojiRates(0f)
                        }, 300)
                    } else {
                        loadEmojiRates(0f)
                    }
                }
            }
        )

        // The driver's stored rate picks the initial selection, for example a rate of 3 shows
        // listEmojiRate3 and 0 shows the unrated list.
        loadEmojiRates(dataDriver.rate_driver.toFloat())


        emojiRateAdapter.setSizeDefault(false)
        rvEmojiRate.adapter = emojiRateAdapter
    }

    /**
     * Same setup as disableEmoji, with a prompt title and colour and with taps left enabled so the
     * user can choose a rating.
     */
    fun enableEmoji(
        act: Activity,
        orderId: Int,
        dataDriver: DataDriverHistory,
        lineRateDriver: LinearLayout,
        tvTitleDetailRate: TextView,
        rvEmojiRate: RecyclerView,
        modeOrder: Int = 0
    ) {

        lineRateDriver.visible()

        tvTitleDetailRate.setTextColor(ContextCompat.getColor(act, R.color.p_50))
        tvTitleDetailRate.text = "Kasih rating driver yuk"

        emojiRate(act, rvEmojiRate, orderId, modeOrder, dataDriver)
        disableClickEmoji(false)

    }

    fun fetchCourierOrderInfo(act: Activity, orderId: Int) {
        showLoading()
        // The observer is bound to this fragment's view lifecycle. The first lambda handles failure
        // by repeating the same request with the same order id.
        apiHelper.getInfoOrderCourier(act, viewLifecycleOwner, false, orderId, {
            dismissLoading()

            fetchCourierOrderInfo(act, orderId)
        }, { obj: InfoOrderCourierResponse ->
            dismissLoading()

            // The courier endpoint returns payment and summary data in its own shape; it is copied
            // field by field into an InfoOrderHistoryResponse so getInfoHistory receives the same
            // type as from the other loaders.
            val dataPayment = obj.data.pembayaran
            val dataSummary = obj.data.summary_order

            val historyResponse = InfoOrderHistoryResponse(
                DataInfoOrderHistory(
                    PembayaranHistory(
                        expired_payment = dataPayment.expired_payment,
                        ongkos_kirim = dataPayment.ongkos_kirim.toString("0"),
                        total_biaya_pesanan = dataPayment.total_biaya_pesanan,
                        total_biaya_pesanan_coret = dataPayment.total_biaya_pesanan_coret.toString("0"),
                        total_diskon_potongan_harga = dataPayment.total_diskon_potongan_harga.toString("0"),
                        ongkos_kirim_coret = dataPayment.ongkos_kirim_coret.toString("0"),
                        ongkos_kirim_normal = dataPayment.ongkos_kirim_normal.toString("0"),
                        id_jenis_pembayaran = dataPayment.id_jenis_pembayaran,
                        jenis_pembayaran = dataPayment.jenis_pembayaran,
                        grand_total_diskon_harga_coret = dataPayment.grand_total_diskon_harga_coret,
                        grand_total_diskon = dataPayment.grand_total_diskon.toInt(0),
                        grand_total_tagihan = dataPayment.grand_total_tagihan.toString("0"),
                        biaya_platform = dataPayment.biaya_platform.toString("0"),
                        biaya_layanan = dataPayment.biaya_layanan,
                        status_payment = dataPayment.status_payment,
                        diskon_nft = dataPayment.diskon_nft,
                        id_nft = dataPayment.id_nft,
                        tip_driver = dataPayment.tip_driver,
                        is_tipped = dataPayment.is_tipped,
                        id_jenis_pembayaran_refund = dataPayment.id_jenis_pembayaran_refund,
                        diskon_potongan_user = dataPayment.diskon_potongan_user
                    ),
                    DataDriverHistory(
                        hp_driver = dataSummary.hp_driver,
                        nama_driver = dataSummary.nama_driver,
                        foto_driver = dataSummary.image_profil_driver,
                        nopol_kendaraan_driver = dataSummary.nopol_kendaraan_driver,
                        jenis_kendaraan_driver = dataSummary.jenis_kendaraan_driver,
                        dataSummary.is_reviewed,
                        rate_driver = dataSummary.rate_driver,
                        id_driver = dataSummary.id_driver,
                    ),
                    DataOrder(
                        dataSummary.order_id,
                        waktu_order = dataSummary.waktu_order,
                        status_order = dataSummary.status_order,
                        alasan_pembatalan_driver = dataSummary.alasan_pembatalan_driver,
                        state_order = dataSummary.state_order,
                        is_redeem = dataSummary.is_redeem,
                        is_smart_routing = dataSummary.is_smart_routing,
                    ),
                    obj.data.rute_perjalanan
                )
            )

            getInfoHistory(act, historyResponse)
        })
    }

    /**
     * Builds a form from the base form, the logged-in user's id and the order id, and observes the
     * result on the view lifecycle so updates stop when the view is destroyed.
     */
    fun fetchRideHailingHistory(act: Activity, orderId: Int) {
        val base = apiHelper.getBaseForm(act)
        val userId = apiHelper.dataUser.id_user.toInt()

        val form = InfoOrderForm(
            base,
            userId,
            orderId
        )

        mainVM.postInfoHistoryRideHailing(apiHelper.tokenGlobal, form)
            .observe(viewLifecycleOwner) { response ->
                handleApiCallback(
                    this,
                    act,
                    response,
                    true,
                    object : RemoteCallback<String> {
                        override fun do_callback(id: Int, t: String) {

                        }

                        override fun failed_callback(id: Int, t: String) {

                        }

                    },
                    RideHailingHistoryCallback(this@OrderDetailBaseFragment, act)
                )
            }
    }

    /**
     * Like fetchRideHailingHistory, but the form also carries the merchant id and the device
     * location joined as "latitude,longitude", for example "-6.2" and "106.8" give "-6.2,106.8".
     */
    fun fetchSingleHistory(act: Activity, orderId: Int, merchantId: Int) {
        val base = apiHelper.getBaseForm(act)
        val userId = apiHelper.dataUser.id_user.toInt()

        val form = InfoOrderHistoryForm(
            base,
            userId,
            orderId,
            merchantId,
            apiHelper.dataLocation.latitude + "," + apiHelper.dataLocation.longitude
        )

        mainVM.postInfoOrderHistory(apiHelper.tokenGlobal, form)
            .observe(viewLifecycleOwner) { response ->
                handleApiCallback(
                    this,
                    act,
                    response,
                    true,
                    object : RemoteCallback<String> {
                        override fun do_callback(id: Int, t: String) {

                        }

                        override fun failed_callback(id: Int, t: String) {

                        }

                    },
                    SingleHistoryCallback(this@OrderDetailBaseFragment, act)
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onBundleInit runs here, before any view exists, so the abstract values are set before
        // onViewCreated reads them; with no baseActivity it is skipped.
        baseActivity?.let { act ->
            onBundleInit(act)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getChildLayout(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act)

            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and is not added twice if the view is recreated.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(isEnabled) {
                        // Disabling before onBackPress makes the handler run once; a later back
                        // press goes to the dispatcher's other callbacks or default handling.
                        isEnabled = false
                        onBackPress()
                    }
                }
            })

            // The history request starts before the subclass sets up its views, and its result
            // reaches getInfoHistory asynchronously.
            setupEmojiByService(act)
            onViewUIInit(act)
        }

    }


}
