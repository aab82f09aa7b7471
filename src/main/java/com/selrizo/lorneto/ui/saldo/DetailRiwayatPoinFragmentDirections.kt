/*
 * Lists the navigation actions reachable from this screen, each returning the NavDirections built
 * by the matching global action in MobileNavHomeDirections. The class keeps no state, and every
 * function passes its parameters straight through by name. Callers hand the result to a
 * NavController, so adding or renaming a global action means editing both this object and
 * MobileNavHomeDirections.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class DetailRiwayatPoinFragmentDirections private constructor() {
	companion object {
		/**
		 * Actions without parameters return whatever NavDirections the shared call builds,
		 * unchanged.
		 */
		fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()

		fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

		fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

		fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

		fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

		fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

		fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

		fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

		fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

		fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

		fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

		/**
		 * The three strings default to "", so calling with no arguments still builds a complete
		 * action with empty identifiers.
		 */
		fun actionGlobalToOrderOngoingFragment(
			orderId: String = "",
			driverString: String = "",
			imageMerchant: String = ""
		): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
			        orderId = orderId,
			        driverString = driverString, imageMerchant = imageMerchant
			    )

		fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
		    ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(
			        orderId = orderId,
			        driverString = driverString
			    )

		fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
		    NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(
			        orderId = orderId,
			        driverString = driverString
			    )

		fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
		    NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(
			        orderId = orderId,
			        driverString = driverString
			    )

		/**
		 * The defaults null, "" and 0L match the defaults in InfoCashoutFragmentArgs, so omitted
		 * arguments read back the same on the receiving screen.
		 */
		fun actionGlobalToInfoCashoutFragment(
			`data`: CashoutCashback? = null,
			dataJson: String? = "",
			type: Long = 0L
		): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(`data` = `data`,
			        dataJson = dataJson, type = type)

		/**
		 * idLayanan defaults to 0 and is passed by name together with the two strings.
		 */
		fun actionGlobalToOrderOngoingRideFragment(
			orderId: String = "",
			driverString: String = "",
			idLayanan: Int = 0
		): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId = orderId,
			        driverString = driverString, idLayanan = idLayanan)

		/**
		 * The two QR-code actions take no arguments and, like the others, only forward the call.
		 */
		fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

		fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()
	}
}
