/*
 * Lists the navigation targets reachable from SaldoFragment as NavDirections. The saldo-rekening
 * and detail-riwayat actions use this screen's own action ids. Every other factory forwards its
 * arguments unchanged to MobileNavHomeDirections, so the global actions and their defaults must be
 * kept in step there. Callers get a NavDirections to pass to NavController.navigate.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class SaldoFragmentDirections {
    /**
     * Private, so it is reached only through its factory below; as a data class two instances with
     * the same typeTransaction are equal.
     */
    private data class ActionSaldoFragmentToDetailRiwayatPoinFragment(
        val typeTransaction: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_saldoFragment_to_detailRiwayatPoinFragment

        /**
         * A new Bundle is built on each read, holding typeTransaction under the key
         * "type_transaction".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type_transaction", this.typeTransaction)
                return result
            }
    }

    companion object {
        /**
         * Carries no arguments.
         */
        public fun actionSaldoFragmentToSaldoRekeningFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_saldoFragment_to_saldoRekeningFragment)

        public
        /**
         * typeTransaction defaults to an empty string when the caller gives none.
         */
        fun actionSaldoFragmentToDetailRiwayatPoinFragment(typeTransaction: String = ""):
                NavDirections = ActionSaldoFragmentToDetailRiwayatPoinFragment(typeTransaction)

        /**
         * All three text arguments default to empty strings and are forwarded in the same order.
         */
        public fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
                    orderId,
                    driverString, imageMerchant
                )

        public fun actionGlobalToLocationBoardFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        public fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(
                    orderId,
                    driverString
                )

        /**
         * idLayanan defaults to 0 and goes through with the order id and driver text.
         */
        public fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
                    orderId,
                    driverString, idLayanan
                )

        public fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        public fun actionGlobalToLocationChoosenFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        public fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(
                    orderId,
                    driverString
                )

        public fun actionGlobalToScanQrCodeFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        /**
         * The global destinations below take no arguments and return whatever
         * MobileNavHomeDirections builds.
         */
        public fun actionGlobalMobileNavHome(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavHome()

        public fun actionGlobalMobileNavRide(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavRide()

        public fun actionGlobalMobileNavCourier(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavCourier()

        public fun actionGlobalMobileNavShop(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavShop()

        public fun actionGlobalMobileNavEatline(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavEatline()

        public fun actionGlobalMobileNavHistory(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavHistory()

        public fun actionGlobalMobileNavSurvey(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        public fun actionGlobalMobileNavTwibbon(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        public fun actionGlobalKameraFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalKameraFragment()

        /**
         * data may be null and defaults to null, dataJson defaults to an empty string and type to
         * 0.
         */
        public fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)
    }
}
