/*
 * Shows the detail screen of a single food or shop order, built from the order history response.
 * Navigation arguments supply the merchant id, the order id and an optional JSON copy of the
 * history item, which onBundleInit parses into orderItem. getInfoHistory then fills every section
 * from the response: driver and chat, payment retry or refund, ratings and reviews, the
 * multi-merchant summary, the price breakdown and the payment expiry. It stores expiredDate so
 * that startRetryCountdown can run a per-second countdown. onResume restarts the countdown and
 * onPause cancels it, so only one CountDownTimer is active at a time.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderHistoryListItemAdapter
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showInfoDialog
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeIdProduk
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.lorneto.ListItemProduk
import com.selrizo.lorneto.core.data.response.lorneto.PesananHistoryItem
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.changeStateOrder
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.paymentTypeRefund
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.viewDisableDiskon
import com.selrizo.lorneto.core.utils.viewEnableDiskon
import com.selrizo.lorneto.databinding.FragmentOrderDetailBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.paintFlags
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transport
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.adapter.checkout.OrderServiceFeeAdapter
import com.lorneto.history.startChatHIstory
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderDetailFragment : OrderDetailBaseFragment() {

	/**
	 * Assigned in getChildLayout. Any access before the view is inflated throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: FragmentOrderDetailBinding
	lateinit var orderListLocationAdapter: OrderListLocationAdapter
	lateinit var ordHistoryListItemAdapter: OrderHistoryListItemAdapter
	lateinit var orderServiceFeeAdapter: OrderServiceFeeAdapter

	/**
	 * Holds the single active countdown. It is cancelled before a new one is created and again in
	 * onPause, so stale timers never write to the views.
	 */
	private var retryTimer: CountDownTimer? = null
	/**
	 * Stays null until getInfoHistory parses expired_payment. While it is null,
	 * startRetryCountdown hides the retry controls.
	 */
	private var expiredDate: Date? = null
	private val navArgsLazy: NavArgsLazy<OrderDetailFragmentArgs> = navArgs()

	/**
	 * Each call reads the lazily resolved navigation arguments. They are parsed once and then
	 * cached by NavArgsLazy.
	 */
	fun getArgs(): OrderDetailFragmentArgs = navArgsLazy.value

	val pageName: String = "order_detail"
	override val dataMerchantId: String get() = getArgs().merchantId
	override val dataOrderId: String get() = getArgs().orderId
	/**
	 * The service type sent to the base class is always the FOOD value, even for shop orders.
	 * is_shop only changes the label and icon.
	 */
	override val dataIDJenisLayanan: Int get() = Transport.FOOD.value

	/**
	 * Starts empty and is replaced in onBundleInit. Later only its list_id_produk is read, when
	 * the review button is tapped.
	 */
	private var orderItem: DataRiwayatPesananItem = DataRiwayatPesananItem()

	override fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View {
		// Inflated without attaching to the container. The returned root is the fragment's view.
		binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Request code 1100 navigates back whatever the resultCode is. Every other request code is
		// passed on to the base class.
		if (requestCode == 1100) onBack()
		else super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onBundleInit(act: Activity) {
		// A missing dataHistory argument, a null parse result or any parse exception all fall back
		// to an empty DataRiwayatPesananItem, so orderItem is never null.
		orderItem = try {
			if (getArgs().dataHistory != null) {
				Gson().fromJson(getArgs().dataHistory, DataRiwayatPesananItem::class.java) ?: DataRiwayatPesananItem()
			} else {
				DataRiwayatPesananItem()
			}
		} catch (e: Exception) {
			DataRiwayatPesananItem()
		}
	}

	override fun onViewUIInit(act: Activity) {
		// Runs before the response arrives, so the label uses orderItem.is_shop with an empty
		// category, which gives "Makanan" or "Toko".
		updateServiceTypeLabel(act, orderItem.is_shop)
		// Both listeners are this fragment, so both taps are routed through onClick.
		binding.lytBaseDetailOrder.ivBackOrderDetail.setOnClickListener(this)
		binding.mbBtnSendCs.setOnClickListener(this)
	}

	override fun onResume() {
		super.onResume()
		// Restarts the countdown that onPause cancelled. Before getInfoHistory has run,
		// expiredDate is null and this only hides the retry controls.
		startRetryCountdown()
	}

	override fun onPause() {
		// The timer is cancelled first so that no tick updates the views while the fragment is
		// paused.
		retryTimer?.cancel()
		super.onPause()
	}

	private fun startDriverChat(thisObj: OrderDetailFragment, driverPhoto: String, driverHp: String, driverNama: String, dataOrder: DataOrder, view: View) {
		logError("Debug Conversation 3")
		// Does nothing when there is no baseActivity. The user's phone, name, photo, FCM token and
		// chat base URL come from apiHelper, and they are passed with the driver's data and the
		// order time parsed with the yyyy-MM-dd HH:mm:ss pattern.
		baseActivity?.also {
			val userPhone = apiHelper.dataUser.phone
			val userName = apiHelper.dataUser.name
			val userPhoto = apiHelper.dataUser.photo
			val keyApiChat = apiHelper.fcmToken
			val base_url_chat = apiHelper.baseUrlChat
			startChatHIstory(
				it,
				userPhone,
				userName,
				userPhoto,
				driverPhoto,
				keyApiChat,
				driverHp,
				driverNama,
				base_url_chat,
				FormatDateTime.parse(dataOrder.waktu_order, "yyyy-MM-dd HH:mm:ss").toString(),
			)
		}
	}

	private fun openBonusPointPage(thisObj: OrderDetailFragment, view: View) {
		try {
			// Opens the saldo deep link and pops the back stack to navigation_home, keeping that
			// destination. A navigation exception is printed and reported to Crashlytics, and the
			// user stays on this page.
			var navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_home, false).build()
			var request = NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/saldo/general".toUri()).build()
			findNavController().navigate(request, navOptions)
		} catch (e: Exception) {
			e.printStackTrace()
			FirebaseCrashlytics.getInstance().recordException(e)
		}
	}

	/**
	 * Fills the whole screen from one response. Order matters: several views get their visibility
	 * set more than once, and the last write wins. For example, lytPromoPrice is set in the
	 * multi-resto block and set again by the discount check further down, and tvHemat is hidden
	 * for multi-resto orders in two places.
	 */
	@SuppressLint("SetTextI18n")
	override fun getInfoHistory(act: Activity, obj: InfoOrderHistoryResponse) {

		logError("Debug Conversation 1")
		val dataDriver = obj.data.data_driver
		val dataOrder = obj.data.data_order
		val pembayaran = obj.data.pembayaran
		val orders = obj.data.order_terkait
		// The driver's photo, phone and name are read now, so the chat click lambda uses the
		// values from this response.
		val photo_driver = obj.data.data_driver.foto_driver
		val hp_driver = obj.data.data_driver.hp_driver
		val nama_driver = obj.data.data_driver.nama_driver


		// A mutable copy of the route, which is sorted later for the route adapter.
		val tempList: MutableList<RutePerjalananItem> = mutableListOf()
		obj.data.rute_perjalanan.forEach {
			tempList.add(it)
		}


		// The driver section, and the cancel reason row with it, are updated only when the driver
		// phone is non-empty. Without a driver, lineInfoReason keeps whatever visibility it had
		// before.
		if (dataDriver.hp_driver.isNotEmpty()) {
			logError("Debug Conversation 2")
			binding.lytBaseDetailOrder.lineInfoDriver.visible()
			binding.lytBaseDetailOrder.ivChatDriver.setOnClickListener {
				startDriverChat(
					this,
					photo_driver,
					hp_driver,
					nama_driver,
					dataOrder,
					it
				)
			}
			if (dataOrder.alasan_pembatalan_driver.isNotEmpty()) {
				binding.lineInfoReason.visible()
			} else {
				binding.lineInfoReason.gone()
			}
		} else {
			binding.lytBaseDetailOrder.lineInfoDriver.gone()
		}

		// Waiting for payment: the refund, return, payment detail and review rows are hidden, the
		// retry method, timer, payment options and retry button are shown, and the download and
		// order-again handlers are cleared.
		if (dataOrder.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
			binding.lytRefund.clInfoRefund.gone()
			binding.lytReturn.gone()

			binding.lineMethodePaymentDetail.gone()
			binding.lineReviewNReorder.gone()

			binding.lineMethodeRetry.visible()
			binding.lineTimeRetry.visible()
			binding.ibPaymentOption.visible()
			binding.ibPaymentOption.setOnSafeClickListener(CancelPaymentDialogOpener(act, obj, this, pembayaran, dataOrder))

			binding.mbBtnSendRetry.visible()
			binding.mbBtnSendRetry.setOnSafeClickListener {
				// The loading state is shown before the retry request. RepaymentResultHandler
				// receives its result together with pembayaran.
				showLoading()
				apiHelper.postRetryPayment(dataOrder.order_id, act, false, RepaymentResultHandler(pembayaran, this, act))
			}

			binding.mbBtnDownloadBill.gone()
			binding.mbBtnDownloadBill.setOnClickListener(null)
			binding.mbBtnOrderAgain.setOnClickListener(null)



		} else {
			// Any other state shows the payment detail and review rows and removes the retry
			// controls and their click handlers.
			binding.lineMethodePaymentDetail.visible()
			binding.lineReviewNReorder.visible()

			binding.lineMethodeRetry.gone()
			binding.lineTimeRetry.gone()
			binding.ibPaymentOption.gone()
			binding.ibPaymentOption.setOnClickListener(null)

			binding.mbBtnSendRetry.gone()
			binding.mbBtnSendRetry.setOnClickListener(null)

			binding.mbBtnDownloadBill.gone()
			binding.mbBtnDownloadBill.setOnSafeClickListener {

			}

			binding.mbBtnOrderAgain.setOnSafeClickListener {
				// Order again sends one add-to-cart request per merchant of the order. Each request
				// that succeeds opens the cart for this order id.
				obj.data.pesanan.distinctBy { it.id_merchant }.forEach {
					orderAgain(it.id_merchant.toString(), dataOrder.order_id.toString(), it)
				}
			}


			// The lambda's result is Unit, which is never null, so firstNotNullOfOrNull stops after
			// the first item of pesanan. Only that item's is_reviewed drives the review button. An
			// empty pesanan gives null, and the block does not run.
			obj.data.pesanan.firstNotNullOfOrNull { item ->


				when (dataOrder.state_order) {
					// Refund info appears only for cancelled or driver-not-found orders whose
					// payment succeeded. SPEEDCASH shows the refund without the bonus point link,
					// VIUCASH also shows the bonus point link, and any other refund type hides
					// both.
					STATE_ORDER().CANCEL_BY_DRIVER, STATE_ORDER().CANCEL_BY_USER, STATE_ORDER().DRIVER_NOT_FOUND -> {
						if (pembayaran.status_payment) {
							if (pembayaran.id_jenis_pembayaran_refund == PaymentType.SPEEDCASH.value) {
								binding.lytReturn.visible()
								binding.lytRefund.clInfoRefund.visible()
								binding.lytRefund.lytBonusPoint.gone()
							} else if (pembayaran.id_jenis_pembayaran_refund == PaymentType.VIUCASH.value) {
								binding.lytReturn.visible()
								binding.lytRefund.clInfoRefund.visible()
								binding.lytRefund.lytBonusPoint.visible()

								binding.lytRefund.lytBonusPoint.setOnClickListener {
									openBonusPointPage(this, it)
								}
							} else {
								binding.lytReturn.gone()
								binding.lytRefund.clInfoRefund.gone()
							}

							// Resolves the refund payment name and icon, then fills the refund
							// texts and the return row. It runs for every refund type, including
							// types whose rows were just hidden.
							paymentTypeRefund(pembayaran.id_jenis_pembayaran_refund, apiHelper) { name, icon ->
								binding.lytRefund.tvInfoRefund.text = setCustomeTextHTML(act.resources.getString(R.string.label_notice_refund, name))
								binding.lytRefund.tvPaymentRefund.text = setCustomeTextHTML(act.resources.getString(R.string.label_payment_refund, name))
								binding.ivPayReturn.load(act, icon)
								binding.tvPayReturn.text = name
							}
						} else {
							binding.lytReturn.gone()
							binding.lytRefund.clInfoRefund.gone()
						}
					}

					else -> {
						binding.lytReturn.gone()
						binding.lytRefund.clInfoRefund.gone()
					}
				}

				// Driver rating is hidden for cancelled, failed or expired, driver-not-found and
				// still-searching orders. Otherwise is_driver_reviewed == 1 shows the emoji row
				// disabled, and any other value shows it enabled.
				when (dataOrder.state_order) {
					STATE_ORDER().CANCEL_BY_DRIVER,
					STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED,
					STATE_ORDER().CANCEL_BY_USER,
					STATE_ORDER().DRIVER_NOT_FOUND,
					STATE_ORDER().ON_SEARCH_DRIVER,
					-> {
						binding.lytBaseDetailOrder.lineRateDriver.gone()
					}

					else -> {
						if (dataDriver.is_driver_reviewed == 1) {
							//sudah pernah di review, buat disabled in view
							disableEmoji(
								act,
								dataOrder.order_id,
								dataDriver,
								binding.lytBaseDetailOrder.lineRateDriver,
								binding.lytBaseDetailOrder.tvTitleDetailRate,
								binding.lytBaseDetailOrder.rvEmojiRate
							)
						} else {
							//belum di review
							enableEmoji(
								act,
								dataOrder.order_id,
								dataDriver,
								binding.lytBaseDetailOrder.lineRateDriver,
								binding.lytBaseDetailOrder.tvTitleDetailRate,
								binding.lytBaseDetailOrder.rvEmojiRate
							)

						}
					}
				}
				when (dataOrder.state_order) {
					STATE_ORDER().CANCEL_BY_DRIVER,
					STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED,
					STATE_ORDER().CANCEL_BY_USER,
					STATE_ORDER().DRIVER_NOT_FOUND,
					STATE_ORDER().ON_SEARCH_DRIVER,
					-> {
						binding.mbReviewOrder.gone()
					}

					else -> {
						// is_reviewed comes from the first pesanan item only. A value of 1 hides
						// the review button and clears its handler.
						if (item.is_reviewed == 1) {
							binding.mbReviewOrder.gone()
							binding.mbReviewOrder.setOnClickListener(null)
						} else {
							binding.mbReviewOrder.visible()
							binding.mbReviewOrder.setOnSafeClickListener {
								// The products to review come from orderItem, which was parsed
								// from the navigation arguments, not from the response. They are
								// mapped to CustomeIdProduk before ReviewNavigationAction receives
								// them.
								val reviewItem = orderItem
								mapProductsToIds(reviewItem.list_id_produk, ReviewNavigationAction(reviewItem, this))
							}
						}
					}
				}
				// Returning Unit gives firstNotNullOfOrNull a non-null result, which ends the iteration
				// at the first item.
				Unit
			}

			// The tip row shows only when is_tipped is 1 and tip_driver is neither empty nor the
			// exact string "0".
			if (pembayaran.is_tipped == 1) {
				if (pembayaran.tip_driver.isNotEmpty() && pembayaran.tip_driver != "0") {
					binding.lineInfoTipDriver.visible()
					binding.tvNominalTipDriver.text = pembayaran.tip_driver.moneyNoFraction()
				} else {
					binding.lineInfoTipDriver.gone()
				}
			} else {
				binding.lineInfoTipDriver.gone()
			}

		}

		// A non-empty order_terkait means a multi-merchant order. A combined summary row replaces
		// the promo, delivery fee, total and savings rows.
		if (orders.isNotEmpty()) {
			// The summary image always comes from the first related order.
			binding.ivImageRestoRelated.load(act, orders[0].image_merchant)
			var mergeMerchant = ""
			orders.forEachIndexed { i, merchant ->
				if (orders.size > 1) {
					// Names are joined as "A, B dan 1 resto lainnya" for orders A, B, C. Entries
					// are separated by ", ", the one before the last gets no comma, and the last
					// entry gets the suffix. The count in the
					// suffix is size - lastIndex.
					mergeMerchant += if (i == orders.lastIndex) {
						" dan ${orders.size - orders.lastIndex} resto lainnya"
					} else {
						if (i == orders.lastIndex - 1) {
							merchant.nama_merchant
						} else {
							"${merchant.nama_merchant}, "
						}
					}
				} else {
					// With a single related order, the text is just that merchant's name.
					mergeMerchant = merchant.nama_merchant
				}
			}
			binding.tvRestoNameRelated.text = mergeMerchant
			// The summary shows the whole bill's grand_total_tagihan, while tvTotal later shows
			// the per-merchant grand total.
			binding.tvTotalPriceRelated.text = "Total ${pembayaran.grand_total_tagihan.moneyNoFraction()}"

			binding.lineInfoMultiresto.setOnSafeClickListener(MultiRestoNavigationAction(orders, this))

			binding.lineTrxMultiresto.visible()
			binding.lytPromoPrice.gone()
			binding.lineOngkirHistory.gone()
			binding.lineTotalHistory.gone()
			binding.tvHemat.gone()
			binding.vCrossLine.gone()
		} else {
			binding.lineTrxMultiresto.gone()
			binding.lytPromoPrice.visible()
			binding.lineOngkirHistory.visible()
			binding.lineTotalHistory.visible()
			binding.tvHemat.visible()
			binding.vCrossLine.visible()
		}

		// The price info icon is shown only when app_price_info is non-empty. The click handler is
		// attached either way.
		apiHelper.getNftPref(act) {

			if (it.app_price_info.isNotEmpty()) {
				binding.ivPriceInfo.visible()
			} else {
				binding.ivPriceInfo.gone()
			}

			binding.ivPriceInfo.setOnSafeClickListener(PriceInfoClickHandler(this, act, it))
		}

		// 	Save location route history
		preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson())

		// 	Update order state
		binding.lytBaseDetailOrder.tvStatusOrderHistory.changeStateOrder(dataOrder.state_order, act)
		// The text is assigned after changeStateOrder, so the view shows status_order with each
		// word capitalized.
		binding.lytBaseDetailOrder.tvStatusOrderHistory.text = dataOrder.status_order.getCapitalizeEachWord()

		// 	Update order datetime
		val orderDatetime = FormatDateTime.parse(dataOrder.waktu_order, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH.mm")
		binding.lytBaseDetailOrder.tvDateTimeHistory.text = orderDatetime

		// 	Update order id
		binding.lytBaseDetailOrder.tvOrderIdHistory.text = "Order ID : #${dataOrder.order_id}"

		// 	Update driver
		if (dataDriver.foto_driver.isNotEmpty()) {
			// A non-empty photo URL is loaded as a circle, with the placeholder as fallback. An
			// empty URL sets the placeholder directly.
			binding.lytBaseDetailOrder.ivOrderHistory.loadCircle(dataDriver.foto_driver, R.drawable.ic_user_placeholder)
		} else {
			binding.lytBaseDetailOrder.ivOrderHistory.setImageResource(R.drawable.ic_user_placeholder)
		}
		binding.lytBaseDetailOrder.tvNameDriverHistory.text = dataDriver.nama_driver
		// Shown as "vehicle type | plate number".
		binding.lytBaseDetailOrder.tvSpecDriverHistory.text = "${dataDriver.jenis_kendaraan_driver} | ${dataDriver.nopol_kendaraan_driver}"

		// Service Type
		val serviceTypeLabel = if (dataOrder.kategori_merchant.isEmpty()) "" else dataOrder.kategori_merchant
		// updateServiceTypeLabel returns Unit, so only the first pesanan item's is_shop sets the
		// label. An empty pesanan leaves the label unset.
		obj.data.pesanan.firstNotNullOfOrNull { updateServiceTypeLabel(act, it.is_shop, serviceTypeLabel) }

		// 	Show cancel reason
		binding.tvCancelReason.text = dataOrder.alasan_pembatalan_driver

		//	Setup rute perjalanan
		binding.rvRouteHistory.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
		// The route list is shown sorted by urutan_pengiriman.
		orderListLocationAdapter = OrderListLocationAdapter(act, tempList.sortedBy { it.urutan_pengiriman })
		binding.rvRouteHistory.adapter = orderListLocationAdapter

		// 	Setup menu history
		binding.rvMenuHistory.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
		ordHistoryListItemAdapter = OrderHistoryListItemAdapter(act, obj.data.pesanan)
		binding.rvMenuHistory.adapter = ordHistoryListItemAdapter

		// 	Fee Services
		binding.rvFeeService.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
		// Tapping a fee first logs a user_show_dialog event with the fee name, then shows that
		// fee's name and description in an info dialog.
		orderServiceFeeAdapter = OrderServiceFeeAdapter(act, pembayaran.kategori_biaya, object : OrderServiceFeeAdapter.Callback {
			override fun onServiceFee(data: KategoriBiaya) {
				logDialogShown(act, data.nama_kategori_biaya)
				showInfoDialog(act, data.nama_kategori_biaya, data.keterangan)
			}
		})
		binding.rvFeeService.adapter = orderServiceFeeAdapter

		// 	Price Detail History
		binding.tvTotalHargaUnit.text = (if (orders.isNotEmpty()) pembayaran.total_biaya_pesanan_per_merchant else pembayaran.total_biaya_pesanan).moneyNoFraction()
		binding.tvStrikePrice.paintFlags()
		binding.tvStrikePrice.text = pembayaran.total_biaya_pesanan_coret.moneyNoFraction()
		binding.tvTotal.text = pembayaran.grand_total_tagihan.moneyNoFraction()
		binding.strikeOngkir.paintFlags()
		binding.strikeOngkir.text = pembayaran.ongkos_kirim_coret.moneyNoFraction()
		// ongkos_kirim must parse as an Int. A value of zero or less shows "GRATIS" instead of an
		// amount.
		binding.tvOngkir.text = if (pembayaran.ongkos_kirim.toInt() > 0) pembayaran.ongkos_kirim.moneyNoFraction() else "GRATIS"
		// Discounts are shown as negatives. For example, a discount of "5000" becomes -5000, and
		// that string is formatted as money.
		binding.tvPromoPrice.text = ((pembayaran.total_diskon_potongan_harga.toInt()) * (-1)).toString().moneyNoFraction()
		binding.tvFeePlatform.text = pembayaran.biaya_platform.moneyNoFraction()
		// The NFT row and the point row both show diskon_nft negated. The check on is_redeem
		// further down decides which of the two is visible.
		binding.tvPromoNft.text = ((pembayaran.diskon_nft) * (-1)).toString().moneyNoFraction()
		binding.tvPromoPoint.text = ((pembayaran.diskon_nft) * (-1)).toString().moneyNoFraction()

		when {
			// The struck-through original price is hidden for multi-merchant orders, and otherwise
			// appears only when total_biaya_pesanan_coret is above zero.
			orders.isNotEmpty() -> binding.tvStrikePrice.gone()
			pembayaran.total_biaya_pesanan_coret.toInt() > 0 -> binding.tvStrikePrice.visible()
			else -> binding.tvStrikePrice.gone()
		}

		// coret ongkir
		if (pembayaran.ongkos_kirim_coret.toInt() > 0) {
			// A crossed-out delivery fee turns on the discount styling for both the label and the
			// amount. Otherwise both are styled as not discounted.
			binding.strikeOngkir.visible()
			viewEnableDiskon(act, binding.tvLabelOngkir)
			viewEnableDiskon(act, binding.tvOngkir)
		} else {
			binding.strikeOngkir.gone()
			viewDisableDiskon(act, binding.tvLabelOngkir)
			viewDisableDiskon(act, binding.tvOngkir)
		}
		// promo diskon
		if (orders.isEmpty() && pembayaran.total_diskon_potongan_harga.toInt() > 0) {
			binding.lytPromoPrice.visible()
		} else {
			binding.lytPromoPrice.gone()
		}

		// 	Plattform Fee
		when {
			// The platform fee and the service fee list follow the same rule: hidden for
			// multi-merchant orders, otherwise shown only when there is a positive fee or at least
			// one fee category.
			orders.isNotEmpty() -> binding.lytPlatform.gone()
			pembayaran.biaya_platform.toInt() > 0 -> binding.lytPlatform.visible()
			else -> binding.lytPlatform.gone()
		}

		// 	Fee Services
		when {
			orders.isNotEmpty() -> binding.rvFeeService.gone()
			pembayaran.kategori_biaya.isNotEmpty() -> binding.rvFeeService.visible()
			else -> binding.rvFeeService.gone()
		}

		//	Fee Promo NFT
		if (pembayaran.diskon_nft > 0) {
			// A positive diskon_nft with is_redeem == 1 is shown as a point discount. Any other
			// is_redeem value shows it as an NFT discount.
			if (pembayaran.is_redeem == 1) {
				binding.lytPromoNft.gone()
				binding.lytPromoPoint.visible()
			} else {
				binding.lytPromoNft.visible()
				binding.lytPromoPoint.gone()
			}
		} else {
			binding.lytPromoNft.gone()
			binding.lytPromoPoint.gone()
		}

		when {
			orders.isNotEmpty() -> binding.tvHemat.gone()
			// The savings line needs a single order and a positive grand_total_diskon, formatted
			// as money inside the congratulation text.
			pembayaran.grand_total_diskon > 0 -> {
				val totalDiskon = pembayaran.grand_total_diskon.toString().moneyNoFraction()
				binding.tvHemat.text = "Selamat, kamu hemat $totalDiskon"
				binding.tvHemat.visible()
			}

			else -> binding.tvHemat.gone()
		}

		// 	Payment
		expiredDate = FormatDateTime.parse(pembayaran.expired_payment, "yyyy-MM-dd HH:mm:ss")

		getPaymentObjNoFilter(act, pembayaran.id_jenis_pembayaran, this.apiHelper, PaymentMethodImageBinder(act, this))

		// 	Final price
		val finalPrice = if (orders.isNotEmpty()) pembayaran.grand_total_tagihan_per_merchant.toString() else pembayaran.grand_total_tagihan
		binding.tvTotal.text = finalPrice.moneyNoFraction()
		binding.tvDatetimeExpired.text = FormatDateTime.parse(pembayaran.expired_payment, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy, HH.mm")

		// Starts the countdown as soon as expiredDate is known, without waiting for the next
		// onResume. Any running timer is cancelled first.
		startRetryCountdown()
	}

	// 	Utility
	private fun onBack() {
		// navigateUp waits until the fragment is at least RESUMED, so a call made while paused,
		// such as one from onActivityResult, runs once the fragment resumes.
		lifecycleScope.launchWhenResumed {
			this@OrderDetailFragment.findNavController().navigateUp()
		}
	}

	override fun onClick(v: View?) {
		when {
			v?.id == R.id.iv_back_order_detail -> {
				// With no previous destination, for example when opened directly, the back icon
				// goes to home and pops this fragment inclusively, so back does not return here.
				// Otherwise it uses the normal back path.
				val previousBackStackEntry = findNavController().previousBackStackEntry
				if (previousBackStackEntry == null) {
					val navOptions = NavOptions
						.Builder()
						.setPopUpTo(R.id.orderDetailFragment, true)
						.build()
					findNavController().navigate(R.id.action_global_mobile_nav_home, null, navOptions)
				} else {
					onBackPress()
				}

			}

			v?.id == R.id.mb_btn_send_cs -> {
				baseActivity?.also {
					// Needs baseActivity. SupportContactAction handles the customer support data
					// that is returned.
					apiHelper.getCustomerSupport(it, SupportContactAction(it, this))
				}
			}

			else -> super.onClick(v)
		}
	}

	override fun onBackPress() = onBack()

	/**
	 * isToko == 0 means food: primary color, food icon and "Makanan". Any other value means shop.
	 * A non-empty kategoriLabel replaces only the text, not the color or the icon.
	 */
	fun updateServiceTypeLabel(act: Activity, isToko: Int, kategoriLabel: String = "") {
		binding.lytBaseDetailOrder.mbJenisLayanan.setTextColor(
			if (isToko == 0) {
				ContextCompat.getColor(act, R.color.p_50)
			} else {
				ContextCompat.getColor(act, R.color.flamingo_diva)
			},
		)
		binding.lytBaseDetailOrder.mbJenisLayanan.text = kategoriLabel.ifEmpty {
			if (isToko == 0) {
				"Makanan"
			} else {
				"Toko"
			}
		}
		binding.lytBaseDetailOrder.mbJenisLayanan.backgroundTintList = ContextCompat.getColorStateList(act, R.color.amour)
		binding.lytBaseDetailOrder.mbJenisLayanan.icon = if (isToko == 0) {
			ContextCompat.getDrawable(act, R.drawable.ic_home_food)
		} else {
			ContextCompat.getDrawable(act, R.drawable.ic_home_store)
		}
	}

	private fun startRetryCountdown() {
		expiredDate?.also {
			if (it.after(Date())) {
				retryTimer?.cancel()
				// The duration is the time left from now until expiredDate, with a tick every
				// second.
				retryTimer = object : CountDownTimer(it.time - Date().time, 1000) {
					override fun onFinish() {
						// When time runs out, the retry button and payment options are hidden. The
						// time labels keep their last tick values.
						binding.mbBtnSendRetry.gone()
						binding.ibPaymentOption.gone()
					}

					override fun onTick(millisUntilFinished: Long) {
						val hours: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
						// minutes and seconds are the remaining time after the whole hours are
						// taken out.
						val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours)
						val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.HOURS.toSeconds(hours)

						val formattedHours: String = String.format(Locale.getDefault(), "%02d", hours)
						val formattedMinutes: String = String.format(Locale.getDefault(), "%02d", minutes)
						// Example: 3,725,000 ms gives hours 1, minutes 62 - 60 = 2 and seconds
						// 3725 - 3600 = 125. Subtracting 2 × 60 leaves 5, so the display reads
						// 01:02:05.
						val formattedSeconds: String = String.format(
							Locale.getDefault(),
							"%02d",
							seconds - TimeUnit.MINUTES.toSeconds(minutes),
						)

						binding.tvHoursRetry.text = formattedHours
						binding.tvMinutesRetry.text = formattedMinutes
						binding.tvSecondsRetry.text = formattedSeconds
					}
				}.start()

			} else {
				// An expiry already past, or an expiredDate that is null, hides the retry controls
				// without starting a timer.
				binding.mbBtnSendRetry.gone()
				binding.ibPaymentOption.gone()
			}
		} ?: run {
			binding.mbBtnSendRetry.gone()
			binding.ibPaymentOption.gone()
		}
	}

	private fun mapProductsToIds(rawData: List<ListItemProduk>, callback: (List<CustomeIdProduk>) -> Unit) {
		// Keeps the input order. An empty product list still calls the callback, with an empty
		// list.
		val mappedList = rawData.map { product ->
			CustomeIdProduk(product.id_produk, product.nama_produk, product.image_produk)
		}
		callback(mappedList)
	}

	fun orderAgain(token: String, orderId: String, entity: PesananHistoryItem) {
		// Returns without a request when there is no baseActivity.
		val act = baseActivity ?: return
		val location = apiHelper.dataLocation
		// The cart request carries the user id, the order id, this item's merchant id and the
		// current destination coordinates from apiHelper.dataLocation. token receives the merchant
		// id at the call site.
		val param = mapOf(
			"id_user" to apiHelper.dataUser.id_user,
			"order_id" to orderId,
			"id_merchant" to entity.id_merchant.toString(),
			"latitude_destination" to location.latitude,
			"longitude_destination" to location.longitude,
		)
		// The observer is tied to the fragment view's lifecycle. resource must never be null; a null
		// makes !! throw.
		mainVM.postAddToCartFromHistory(token, param).observe(viewLifecycleOwner) { resource ->
			handleApiCallback(act, resource!!, true, OrderAgainCallback(), OrderAgainResultHandler(this, "order_detail", act))
		}
	}

	fun loadAddressList(act: Activity, latLon: LatLng) {
		// Requests the address list. The callback only logs the given coordinates.
		apiHelper.getListsAddress(act) {
			logError("Address list loaded for $latLon")
		}
	}

	fun logDialogShown(ctx: Context, dialog: String) {
		// Logs a user_show_dialog event whose map holds the device info plus dialog_name and page
		// set to pageName.
		FirebaseHelper.sendLogEventMap(
			ctx,
			apiHelper,
			"user_show_dialog",
			Device.getDeviceInfoMap(ctx).apply {
				set("dialog_name", dialog)
				set("page", pageName)
			},
		)
	}
}
