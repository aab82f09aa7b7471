/*
 * Builds the navigation directions a restaurant review screen uses to move to other destinations.
 * Two nested data classes each pair a fixed action id with arguments that are packed into a Bundle
 * whenever `arguments` is read. The companion object's factory functions fill in default values
 * and build those classes. They also wrap a bare action id with no arguments, or forward global
 * actions unchanged to MobileNavHomeDirections. Every function returns NavDirections, the type
 * that Navigation's NavController.navigate accepts.
 */
package com.selrizo.lorneto.ui.review.reviewresto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.DataRateMerchantItem
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

class ReviewRestoFragmentDirections {
    /**
     * Carries the review entered so far to the video review step. Each property is stored under a
     * snake_case key, such as orderId under "order_id", so the destination must read it with that
     * exact key.
     */
    data class ActionReviewRestoFragmentToReviewVideoFragment(
        val orderId: String,
        val rating: Float,
        val note: String,
        val listResto: String,
        val listFeedback: String,
        val itemRestoObj: DataRateMerchantItem?,
        val itemRestoString: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_reviewRestoFragment_to_reviewVideoFragment

        /**
         * This is a getter, not a stored value. Each read builds a fresh Bundle from the current
         * properties, so changing a returned Bundle never changes this object.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("order_id", this.orderId)
            result.putFloat("rating", this.rating)
            result.putString("note", this.note)
            result.putString("list_resto", this.listResto)
            result.putString("list_feedback", this.listFeedback)
            // The check tests the declared class, not the runtime value. A null itemRestoObj is
            // therefore still written under "item_resto_obj" as a null Parcelable or Serializable.
            // If DataRateMerchantItem implements neither interface, the key is left out of the
            // Bundle entirely.
            if (Parcelable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
                result.putParcelable("item_resto_obj", this.itemRestoObj as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DataRateMerchantItem::class.java)) {
                result.putSerializable("item_resto_obj", this.itemRestoObj as Serializable?)
            }
            // Written after the object branch whichever branch ran, so the string form of the item
            // is present in every case.
            result.putString("item_resto_string", this.itemRestoString)
            return result
        }
    }

    /**
     * Only an integer position travels to the history destination, stored under "item_position".
     */
    data class ActionReviewRestoFragmentToNavigationHistory(
        val itemPosition: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_reviewRestoFragment_to_navigation_history

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("item_position", this.itemPosition)
            return result
        }
    }

    companion object {
        fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()

        fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

        /**
         * The empty-string defaults let a caller omit any id. The three values are handed on in
         * the same order to MobileNavHomeDirections.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
                imageMerchant)

        fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
                                                      "" ):
                NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
                driverString)

        fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
                NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

        /**
         * Unlike the other ongoing-order actions, this one also passes an Int idLayanan, which
         * defaults to 0.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
                idLayanan)

        fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
                                                   "" ):
                NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        /**
         * data defaults to null and dataJson to an empty string, though dataJson is nullable. type
         * defaults to 0L, and all three are forwarded unchanged.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        /**
         * ActionOnlyNavDirections supplies just the action id and an empty argument Bundle, since
         * this action takes no arguments.
         */
        fun actionReviewRestoFragmentToNavigationHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reviewRestoFragment_to_navigation_home)

        /**
         * Every parameter has a default, so a caller may pass only some of them. For example,
         * orderId "A1" and rating 4.5f yield a Bundle with "order_id"="A1", "rating"=4.5, empty
         * strings for the other string keys, and a null "item_resto_obj".
         */
        fun actionReviewRestoFragmentToReviewVideoFragment(
            orderId: String = "",
            rating: Float = 0f,
            note: String = "",
            listResto: String = "",
            listFeedback: String = "",
            itemRestoObj: DataRateMerchantItem? = null,
            itemRestoString: String = ""
        ): NavDirections =
            ActionReviewRestoFragmentToReviewVideoFragment(orderId, rating, note, listResto,
                listFeedback, itemRestoObj, itemRestoString)

        /**
         * Calling this with no argument sends item_position 0. Calling it with 3 gives a Bundle
         * holding "item_position"=3.
         */
        fun actionReviewRestoFragmentToNavigationHistory(itemPosition: Int = 0): NavDirections =
            ActionReviewRestoFragmentToNavigationHistory(itemPosition)
    }
}
