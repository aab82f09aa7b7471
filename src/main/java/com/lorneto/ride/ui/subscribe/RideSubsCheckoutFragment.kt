/*
 * Shows the checkout page for a ride subscription plan and submits the subscription. setupUi
 * parses the plan and tariff JSON from the navigation arguments and sets up the bottom sheet. It
 * listens on the back-stack savedStateHandle for results from the payment list screen, then calls
 * populateCheckout. populateCheckout fills the sheet, loads the payment groups and picks a method,
 * and setPayment shows that method and turns the send button on or off. The send button calls
 * registerSubscribe. The fields subscribeTarifList, subscribeTarifData, paymentList and
 * selectedPaymentType carry state between these steps, and actionOnMapReady reads
 * subscribeTarifList to place the route markers.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.SubscribeRegisterForm
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubsPendingItem
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeDestination
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifData
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifList
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.getPaymentIsActive
import com.selrizo.lorneto.core.utils.getPaymentList
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lorneto.ride.R
import com.lorneto.ride.adapter.subscribe.RideSubscribeSnkAdapter
import com.lorneto.ride.databinding.FragmentRideSubsCheckoutBinding
import com.lorneto.ride.ui.RideBaseFragment
import kotlinx.coroutines.launch

class RideSubsCheckoutFragment : RideBaseFragment() {
  /**
   * Both dataStr and cekTarif arrive as JSON strings. setupUi decodes them into subscribeTarifList
   * and subscribeTarifData.
   */
  val navArgs by navArgs<RideSubsCheckoutFragmentArgs>()
  lateinit var binding: FragmentRideSubsCheckoutBinding
  /**
   * Back presses go through onBack, so navigation waits until the fragment is resumed.
   */
  override fun onBackPress() = onBack()
  lateinit var subscribeSnkAdapter: RideSubscribeSnkAdapter
  /**
   * This field is assigned in setupUi. Because it is lateinit, reading it earlier throws.
   */
  lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

  // from previous page
  var subscribeTarifList = SubscribeTarifList()
  /**
   * Only id_kota and nama_kota are read from this object, as the city arguments of the payment
   * list request.
   */
  var subscribeTarifData = SubscribeTarifData()

  /**
   * getPaymentList receives this list, and setPayment replaces it with the remapped groups. The
   * click handler serializes its value at the moment of the tap and sends it to the payment list
   * screen.
   */
  var paymentList = mutableListOf<PaymentListByGroup>()
  /**
   * Starts as cash. It is overwritten by the applyPayment result, by the stored payment id, or by
   * the config value inside setPayment. It goes into the register form and decides whether a
   * successful registration opens the detail page.
   */
  var selectedPaymentType: Int = PaymentType.CASH.value

  override fun getMapIdView(): Int {
    return R.id.pick_subs_checkout
  }

  override fun getLayout(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): View {
    binding = FragmentRideSubsCheckoutBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Tags both the map gesture analytics and the payment change log event.
   */
  val pageName = "checkout_subscribe_ride"

  override fun actionOnMapReady(act: BaseActivity) {
    val splitOri =
      subscribeTarifList.origin.split(",")
    val splitDestin =
      if (subscribeTarifList.destination.isNotEmpty()) subscribeTarifList.destination.first().titik_tujuan.split(
        ","
      )
      else SubscribeDestination().titik_tujuan.split(",")
    val lonOri = splitOri[0]
    val latOri = splitOri[1]
    val lonDest = splitDestin[0]
    val latDest = splitDestin[1]

    // Set start and end locations
    val startLatLng = LatLng(lonOri.toDouble(0.0), latOri.toDouble(0.0))
    val endLatLng = LatLng(lonDest.toDouble(0.0), latDest.toDouble(0.0))
    showOriginDestinationMarkers(act, startLatLng, endLatLng)
  }

  /**
   * Calls initMapGestureAnalyticsHelper before every use, because the helper is nullable. If it is
   * still null, the safe call skips the analytics. During a move a zoom of 0.0f is reported;
   * onCameraMoveCancel reports the real zoom.
   */
  override fun onCameraMove(act: BaseActivity) {
    initMapGestureAnalyticsHelper(
      act,
      pageName
    )
    mapGestureAnalyticsHelper?.processAnalytics(0.0f)
  }

  override fun onCameraMoveStart(
    act: BaseActivity,
    reason: Int
  ) {
    initMapGestureAnalyticsHelper(
      act,
      pageName
    )
    // Forwards the map's move-start reason code so the helper can tell gesture moves from other
    // camera moves.
    mapGestureAnalyticsHelper?.onStartMove(reason)
  }

  override fun onCameraMoveCancel(act: BaseActivity) {
    initMapGestureAnalyticsHelper(
      act,
      pageName
    )
    mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
  }

  override fun setupUi(
    b: BaseActivity,
    savedInstanceState: Bundle?
  ) {
    StatusBar.changeToLightStatusBar(b, ContextCompat.getColor(b, R.color.b_0), 1)
    // A missing or malformed argument falls back to an empty SubscribeTarifList, because any Gson
    // exception is caught. The page then shows defaults instead of crashing.
    subscribeTarifList = try {
      if (isNotNull(navArgs.dataStr)) Gson().fromJson(
        navArgs.dataStr, SubscribeTarifList::class.java
      )
      else SubscribeTarifList()
    } catch (e: Exception) {
      SubscribeTarifList()
    }
    subscribeTarifData = try {
      if (isNotNull(navArgs.cekTarif)) Gson().fromJson(
        navArgs.cekTarif, SubscribeTarifData::class.java
      )
      else SubscribeTarifData()
    } catch (e: Exception) {
      SubscribeTarifData()
    }

    // The payment screen sets this flag on the back-stack entry. LiveData redelivers its last
    // value to a new observer, so the flag is reset to false after repopulating. Otherwise a
    // recreated view would run populateCheckout again.
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
      "onBackCheckoutPayment"
    )
      ?.observe(
        viewLifecycleOwner
      ) {
        logError(
          this, "On Back Checkout payment $it"
        )
        if (it) {
          populateCheckout(b)
          findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "onBackCheckoutPayment", false
          )
        }
      }
    // The payment screen returns a CustomePaymentEntity here as JSON, and an empty string means
    // nothing is pending. The send button is disabled until setPayment runs again and enables it.
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("applyPayment")
      ?.observe(
        viewLifecycleOwner
      ) { data ->
        if (data.isNotEmpty()) {
          if (isNotNull(data)) {
            setSendButtonEnabled(b, false)
            val dataPayment = Gson().fromJson(data, CustomePaymentEntity::class.java)
            // A value of 0 keeps the current type, so an entity without a value never clears the
            // selection.
            selectedPaymentType =
              if (dataPayment.value == 0) selectedPaymentType else dataPayment.value
            // log event for the payment change
            val activity = b
            // This data shadows the lambda's data parameter. It is the device info map with the
            // page and status added for the user_apply_setting event.
            val data = Device.getDeviceInfoMap(b).apply {
              put(
                "page", pageName
              )
              put(
                "status", "payment_change"
              )
            }
            FirebaseHelper.sendLogEventMap(
              activity, apiHelper, "user_apply_setting", data
            )
          }
          // Resetting to an empty string makes the isNotEmpty check skip this value when it is
          // delivered again.
          findNavController().currentBackStackEntry?.savedStateHandle?.set("applyPayment", "")
        }
      }


    // Make sure to initialize binding before setting animation.
    binding.icon3.setAnimation(R.raw.lottie_location_marker)
    binding.icon3.playAnimation()
    /** SET PEEK HEIGHT */
    bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutMapBottom.lineSubsRide)

    with(binding.layoutMapBottom.lineSubsRide) {
      resetBehaviorBottomSheet(
        this,
        bottomSheetBehavior, true,
        BottomSheetBehavior.STATE_COLLAPSED,
        getPeekHeight()
      )
    }
    binding.coordinator.apply {
      if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        val h = measuredHeight
        with(binding.layoutMapBottom.lineSubsRide) {
          resetBehaviorBottomSheet(
            this,
            bottomSheetBehavior, true, BottomSheetBehavior.STATE_COLLAPSED, h
          )
        }
      } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // Removing the listener first makes this run only once, on the first layout after it
            // is added.
            v.removeOnLayoutChangeListener(
              this
            )

            val h = v.measuredHeight
            with(binding.layoutMapBottom.lineSubsRide) {
              resetBehaviorBottomSheet(
                this,
                bottomSheetBehavior, true, BottomSheetBehavior.STATE_COLLAPSED, h
              )
            }
          }
        })
      }
    }
    // consumeTouchEvent always returns true, so touches on the sheet never fall through to the map
    // underneath.
    binding.layoutMapBottom.lineSubsRide.setOnTouchListener { v, event ->
      consumeTouchEvent(
        v, event
      )
    }

    binding.ivBack.setOnSafeClickListener {
      onBack()
    }

    populateCheckout(b)
  }

  /**
   * Returns half the screen height. The multiply comes before the divide, so with a 2340 px screen
   * it gives 2340*50/100 = 1170. If baseActivity is null, the metrics stay at zero and this
   * returns 0.
   */
  private fun getPeekHeight(): Int {
    val displayMetrics = DisplayMetrics()
    baseActivity?.windowManager?.defaultDisplay?.getMetrics(
      displayMetrics
    )
    val screenHeight = displayMetrics.heightPixels
    return 50 * screenHeight / 100
  }


  /**
   * The RideCekOngkir carries only grand_total, captured when the listener is set up. popUpTo with
   * inclusive false keeps this fragment on the back stack, so the payment screen can return
   * results through its savedStateHandle. isRedeem is always sent as 0.
   */
  private fun setupPaymentMethodClick() {
    val replaceOngkir =
      RideCekOngkir(grand_total = subscribeTarifList.grand_total)
    binding.layoutMapBottom.linePaymentMethode.setOnClickListener {
      val navOptions =
        NavOptions.Builder().setPopUpTo(R.id.rideSubsCheckoutFragment, false).build()
      findNavController().navigate(
        R.id.action_rideSubsCheckoutFragment_to_ridePaymentListFragment,
        Bundle().apply {
          putString(
            "dataOngkir", replaceOngkir.toJson()
          )
          putString(
            "dataPaymentList", paymentList.toJson()
          )
          putInt("isRedeem", 0)
        }, navOptions
      )
    }
  }

  /**
   * clear() drops the markers of any earlier call. The camera move waits for the map-loaded
   * callback, since a newLatLngBounds update needs the map to have a size. width is read but not
   * passed on; only height reaches animateToBounds.
   */
  private fun showOriginDestinationMarkers(
    act: Activity,
    latLonOrigin: LatLng,
    latLonDestin: LatLng
  ) {
    mMap.clear()
    mMap.addMarker(
      MarkerOptions().position(latLonOrigin).icon(
        Imagery.bitmapDescriptorFromVector(
          act, R.drawable.ic_pickmap_destination
        )
      )
    )
    mMap.addMarker(
      MarkerOptions().position(latLonDestin).icon(
        Imagery.bitmapDescriptorFromVector(
          act, R.drawable.ic_pickmap_now
        )
      )
    )
    val builder = LatLngBounds.Builder()
    builder.include(latLonOrigin)
    builder.include(latLonDestin)
    val bounds = builder.build()
    val displayMetrics = act.resources.displayMetrics
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels
    mMap.setOnMapLoadedCallback {
      animateToBounds(
        bounds, this, height
      )
    }
  }

  /**
   * Fits both markers with 100 px of bounds padding. The map padding is 100 left and right, 500 at
   * the top, and 40% of the screen height at the bottom. For example, a 2000 px height gives a
   * bottom padding of 800 px.
   */
  fun animateToBounds(
    bounds: LatLngBounds,
    fragment: RideSubsCheckoutFragment,
    height: Int
  ) {
    val padding = 100
    val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(bounds, padding)
    fragment.mMap.setPadding(padding, padding + 400, padding, (height * 0.4).toInt())
    fragment.mMap.animateCamera(newLatLngBounds)
  }

  /**
   * Hides the payment row behind a shimmer while the payment list loads. hideShimmer undoes this
   * at the end of the setPayment callback.
   */
  private fun showShimmer() {
    UIExtensions.gone(
      binding.layoutMapBottom.linePayment
    )
    UIExtensions.showing(
      binding.layoutMapBottom.sflPaymentMethode
    )
  }

  private fun hideShimmer() {
    UIExtensions.visible(
      binding.layoutMapBottom.linePayment
    )
    UIExtensions.stoped(
      binding.layoutMapBottom.sflPaymentMethode
    )
  }

  /**
   * When disabled, the click listener is removed as well, so a tap does nothing even if the view
   * still reacts. When enabled, a new safe-click listener calls registerSubscribe.
   */
  private fun setSendButtonEnabled(
    b: Activity, isActiveBtn: Boolean
  ) {
    if (isActiveBtn) {
      UIExtensions.enable(binding.layoutMapBottom.mbSendSubs)
      binding.layoutMapBottom.mbSendSubs.setOnSafeClickListener {
        registerSubscribe(
          b
        )
      }
    } else {
      UIExtensions.disable(binding.layoutMapBottom.mbSendSubs)
      binding.layoutMapBottom.mbSendSubs.setOnClickListener(
        null
      )
    }
  }

  /**
   * Each entry of every group is rebuilt through ReturnObj.paymentByIdBayar with the chosen
   * paymentType. The result replaces paymentList. After that, getPaymentObj resolves the config
   * that drives the icon, the label, selectedPaymentType and the send button.
   */
  fun setPayment(
    activity: Activity, paymentType: Int,
    grandTotal: Int,
    saldo: Int, listDataPayment: List<PaymentListByGroup>
  ) {
    // This local list shadows the parameter of the same name. The casts rely on map returning a
    // mutable list at runtime.
    val listDataPayment: MutableList<PaymentListByGroup> =
      listDataPayment.map { items ->
        val a = items.payment_list.map { res ->
          ReturnObj.paymentByIdBayar(
            paymentType, res
          )
        }
        PaymentListByGroup(
          group_id = items.group_id,
          group_name = items.group_name,
          payment_list = a as MutableList<CustomePaymentEntity>
        )
      } as MutableList<PaymentListByGroup>
    paymentList = listDataPayment
    logError(
      this, "SETPAYMENT ${paymentType} __ ${grandTotal}"
    )
    activity.getPaymentObj(
      paymentType, apiHelper
    ) {
      val dataConfigs = it
      logError(
        this, "Config base_payment ${dataConfigs.toJson()}"
      )
      selectedPaymentType = dataConfigs.value
      binding.layoutMapBottom.ivPaymentMethode.run {
        Glide.with(
          activity
        )
            .load(
              dataConfigs.image
            )
            .transition(
              DrawableTransitionOptions.withCrossFade()
            ).into(
              this
            )
      }
      // Worked example: with a grandTotal of 150000 and a saldo of 100000, the difference is
      // 50000. For SPEEDCASH that shortfall is shown in the danger color and the send button is
      // disabled. With a saldo of 150000 or more, the current saldo is shown and the button is
      // enabled.
      val differenceSaldo = grandTotal - saldo
      val textCustom = activity.resources.getString(
        R.string.text_kurang_saldo, Locales.moneyNoFraction(differenceSaldo.toString())
      )
      val currentSaldo = activity.resources.getString(
        R.string.text_saldo_sekarang, Locales.moneyNoFraction(saldo.toString())
      )
      val color: Int
      val textData: String

      if (paymentType == PaymentType.SPEEDCASH.value) {
        UIExtensions.visible(binding.layoutMapBottom.tvLessPayment)
        // show the shortfall when the saldo is below the grand total
        if (saldo < grandTotal) {
          textData = textCustom
          color = R.color.danger_main
          setSendButtonEnabled(
            activity, false
          )
        } else {
          textData = currentSaldo
          color = R.color.b_100
          setSendButtonEnabled(
            activity, true
          )
        }
      } else {
        // Methods other than SPEEDCASH always enable sending and hide the balance line. No balance
        // check is made for them.
        textData = ""
        color = R.color.b_100
        setSendButtonEnabled(
          activity, true
        )
        UIExtensions.gone(binding.layoutMapBottom.tvLessPayment)
      }
      binding.layoutMapBottom.tvLessPayment.setTextColor(
        ContextCompat.getColorStateList(
          activity, color
        )
      )
      binding.layoutMapBottom.tvLessPayment.text = setCustomeTextHTML(
        textData
      )
      binding.layoutMapBottom.tvPrice.text = dataConfigs.name
      // store the chosen payment encrypted
      val dataPaymentJson = dataConfigs.toJson()
      // The chosen config is stored as AES-encrypted JSON under PrefKey.DATA_PAYMENT. If the key
      // spec or the encryption result is null, nothing is written.
      preferenceVM.viewModelScope.launch {
        with(
          preferenceVM.dataStoreRepository
        ) {
          val keySpec = secretKeySpec ?: return@launch
          val encrypted = security.encryptAES(dataPaymentJson.toString(), keySpec) ?: return@launch
          setSecureValue(
            dataStore, PrefKey.DATA_PAYMENT, encrypted
          )
        }
      }
      hideShimmer()
    }
  }

  /**
   * Sends the base form, user id, plan, ongkir id and selectedPaymentType. Integer.parseInt throws
   * if id_user is not numeric.
   */
  fun registerSubscribe(b: Activity) {
    val form = SubscribeRegisterForm(
      apiHelper.getBaseForm(
        b
      ), Integer.parseInt(apiHelper.dataUser.id_user),
      subscribeTarifList.id_plan,
      subscribeTarifList.id_ongkir,
      selectedPaymentType
    )

    // The observer follows this fragment's view, so it goes with the view when the page is left.
    subscribeVM.postSubscribeRegister(
      apiHelper.tokenGlobal, form
    ).observe(
      viewLifecycleOwner
    ) { res ->
      handleApiCallback(
        this, b, res, true,
        object : RemoteCallback<String> {
          override fun do_callback(
            id: Int,
            t: String
          ) {

          }

          // When handleApiCallback reports a failure, the page closes through onBack.
          override fun failed_callback(
            id: Int,
            t: String
          ) {
            onBack()
          }

        }) { nullableData, code ->
        if (code == RC().SUCCESS) {
          // Only the first list_langganan entry is used. Only the cash type leads to the detail
          // page, through a deep link carrying the order as URL-encoded JSON. For other types,
          // success does nothing here.
          nullableData?.let { data ->
            data.data?.let { rs ->
              if (rs.list_langganan.isNotEmpty()) {
                val nextData = rs.list_langganan.first()
                if (selectedPaymentType == PaymentType.CASH.value) {
                  val objDetail = OrderSubsPendingItem(
                    id_langganan = nextData.id_langganan.toInt(0),
                    grand_total = nextData.grand_total.toString(),
                    total_trip = nextData.total_trip
                  )

                  // safe navigation
                  val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/" + "ride_subscribe_detail" + "?data=" + urlEncoder(
                      objDetail.toJson()
                    )
                  )
                  val request = NavDeepLinkRequest.Builder.fromUri(
                    uri
                  ).build()
                  findNavController().navigateSafeByDeeplink(
                    request
                  )
                }

              } else {
                // A success response with an empty list shows a dialog, and dismissing it leaves
                // the page.
                dialogAlertOneButton(
                  b,
                  com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning,
                  "Data tidak ditemukan",
                  "",
                  "Kembali"
                ) { dialog ->
                  dialog.dismiss()
                  onBack()
                }
              }
            }
          }
        } else {
          // Any other code shows the server message, but only when a body is present. With a null
          // body, nothing is shown.
          nullableData?.let { data ->
            dialogAlertOneButton(
              b,
              com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning,
              data.message,
              "",
              "Kembali"
            ) { dialog ->
              dialog.dismiss()
              onBack()
            }
          }
        }
      }
    }
  }

  /**
   * Called from setupUi and again when the payment screen signals a return. Each call makes a new
   * adapter and starts a new payment lookup. The struck-through price is shown only when
   * grand_total_coret is above 0.
   */
  fun populateCheckout(activity: Activity) {
    binding.tvOrigin.text = subscribeTarifList.nama_origin
    binding.tvDestination.text =
      if (subscribeTarifList.destination.isNotEmpty()) subscribeTarifList.destination.first().nama_tempat_tujuan else ""

    subscribeSnkAdapter = RideSubscribeSnkAdapter(activity)
    binding.layoutMapBottom.rvSubplan.apply {
      layoutManager = LinearLayoutManager(
        activity, RecyclerView.VERTICAL, false
      )
      adapter = subscribeSnkAdapter
    }
    subscribeSnkAdapter.insertData(
      subscribeTarifList.deskripsi_plan
    )

    binding.layoutMapBottom.tvTitlePlan.text = subscribeTarifList.nama_plan
    // harga coret ---
    binding.layoutMapBottom.tvHargaPokok.text =
      Locales.moneyNoFraction(subscribeTarifList.grand_total.toString())
    binding.layoutMapBottom.tvHargaCoret.text =
      Locales.moneyNoFraction(subscribeTarifList.grand_total_coret.toString())
    with(UIExtensions) { binding.layoutMapBottom.tvHargaCoret.paintFlags() }
    if (subscribeTarifList.grand_total_coret > 0) {
      UIExtensions.visible(binding.layoutMapBottom.tvHargaCoret)
    } else {
      UIExtensions.gone(binding.layoutMapBottom.tvHargaCoret)
    }

    /** get payment list + set current */
    showShimmer()
    getPaymentList(
      activity, activity as LifecycleOwner, paymentList, preferenceVM, apiHelper, subscribeTarifList.id_ongkir.toString(), Transport.RIDE.value,
            subscribeTarifData.id_kota,
            subscribeTarifData.nama_kota
    ) { listDataPayment ->
      val idPayment = apiHelper.dataIDPayment.value
      logError(
        this, "PAYMENT ${idPayment}"
      )
      if (idPayment != 0) {
        selectedPaymentType = idPayment
        setPayment(
          activity,
          selectedPaymentType,
          subscribeTarifList.grand_total,
          apiHelper.dataUser.saldo_jk.regexOnlyNumber().toInt(0), listDataPayment
        )
      } else {

        // Each `return@getUserDetail` stops at the first method that qualifies, so exactly one
        // setPayment call runs per lookup.
        apiHelper.getUserDetail(activity, apiHelper.accessToken) { user ->
          val saldo = user.data.saldo_jk.regexOnlyNumber().toInt(0)
          val poin = user.data.poin.regexOnlyNumber().toInt(0)

          // poin
          val paymentViucash = PaymentType.VIUCASH
          val isStatusPoin = poin >= subscribeTarifList.grand_total && activity.getPaymentIsActive(
            paymentViucash.value, apiHelper
          )
          if (isStatusPoin) {
            setPayment(
              activity, paymentViucash.value, subscribeTarifList.grand_total, saldo, listDataPayment
            )
            return@getUserDetail
          }

          // speedcash
          val paymentSpeedcash = PaymentType.SPEEDCASH
          val isStatusSaldo = saldo >= subscribeTarifList.grand_total && activity.getPaymentIsActive(
            paymentSpeedcash.value, apiHelper
          )
          if (isStatusSaldo) {
            setPayment(
              activity, paymentSpeedcash.value, subscribeTarifList.grand_total, saldo, listDataPayment
            )
            return@getUserDetail
          }
          val cash = PaymentType.CASH
          val isActiveCash = activity.getPaymentIsActive(cash.value, apiHelper)
          if (isActiveCash) {
            setPayment(
              activity, cash.value, subscribeTarifList.grand_total, saldo, listDataPayment
            )
          } else {
            setPayment(
              activity, selectedPaymentType, subscribeTarifList.grand_total, saldo, listDataPayment
            )
          }
        }
      }
      // get payment method click to change payment
      setupPaymentMethodClick()
    }
  }

  /**
   * launchWhenResumed defers navigateUp until the fragment is resumed, so calls made while it is
   * paused, such as from dialogs or API callbacks, wait and then run.
   */
  fun onBack() {
    lifecycleScope.launchWhenResumed {
      findNavController().navigateUp()
    }
  }

  companion object {
    /**
     * Always returns true, marking every touch event as handled by the view it is attached to.
     */
    fun consumeTouchEvent(
      v: View,
      event: MotionEvent
    ): Boolean {
      // Consume the touch event to prevent it from reaching the map
      return true
    }
  }
}
