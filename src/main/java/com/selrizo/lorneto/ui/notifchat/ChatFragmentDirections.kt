/*
 * Builds the navigation requests (NavDirections) that the chat screen can hand to a NavController.
 * Only one is local: it leads to the chat history destination and carries a sender phone string
 * and a driver name in a Bundle. Every other function is a global action that forwards to
 * MobileNavHomeDirections with its arguments unchanged. The class keeps no state. The Bundle keys
 * written here must match the keys that ChatHistoryFragmentArgs reads on the receiving side.
 */
package com.selrizo.lorneto.ui.notifchat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor leaves the companion functions as the only entry point, and every one of
 * them returns a fresh NavDirections value.
 */
public class ChatFragmentDirections private constructor() {
    /**
     * The class is private, so callers only ever see NavDirections. Being a data class, two
     * instances with the same two strings are equal, which lets tests compare the directions they
     * expect.
     */
    private data class ChatFragmentToChatHistoryAction(
        public val phoneSender: String,
        public val driverName: String,
    ) : NavDirections {
        /**
         * This resource id must name an action declared from the chat destination in the
         * navigation graph, or navigating with it fails at run time.
         */
        public override val actionId: Int = R.id.action_chatFragment_to_chatHistoryFragment

        /**
         * The getter builds a new Bundle on every read. For example, phoneSender "a" and
         * driverName "b" give {phone_sender="a", driver_name="b"}, which
         * ChatHistoryFragmentArgs.fromBundle turns back into the same pair. Renaming a key here
         * would make the history screen silently fall back to "".
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phone_sender", this.phoneSender)
                result.putString("driver_name", this.driverName)
                return result
            }

        /**
         * Overrides the data-class text so the action name appears in logs instead of the private
         * class name.
         */
        public override fun toString(): String =
            "ActionChatFragmentToChatHistoryFragment(phoneSender=" + phoneSender + ", driverName=" + driverName + ")"
    }

    public companion object {
        /**
         * Both defaults are "", the same value the history screen uses when a key is absent, so
         * calling with no arguments and omitting the keys look alike downstream.
         */
        public fun actionChatFragmentToChatHistoryFragment(phoneSender: String = "",
            driverName: String = ""): NavDirections =
            ChatFragmentToChatHistoryAction(phoneSender, driverName)

        /**
         * From here on, each function is a pass-through, so any change to a global action's
         * arguments belongs in MobileNavHomeDirections.
         */
        public fun actionGlobalToLocationChoosenFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        public fun actionGlobalToLocationBoardFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        public fun actionGlobalToUploadQrCodeFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
            ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
            driverString)

        public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
            ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
            driverString)

        /**
         * idLayanan defaults to 0 and is forwarded as-is; no range check happens here.
         */
        public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String
            = "", idLayanan: Int = 0): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
            idLayanan)

        public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String
            = ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        public fun actionGlobalToScanQrCodeFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        /**
         * data may be null (its default), and dataJson may be null even though it defaults to "";
         * both are passed through together with type (default 0L).
         */
        public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String?
            = "", type: Long = 0L): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        public fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ):
                NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

        public fun actionGlobalMobileNavHome():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

        public fun actionGlobalMobileNavHistory():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

        public fun actionGlobalMobileNavSurvey():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        public fun actionGlobalMobileNavEatline():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

        public fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

        public fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

        public fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        public fun actionGlobalMobileNavTwibbon():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        public fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()
    }
}
