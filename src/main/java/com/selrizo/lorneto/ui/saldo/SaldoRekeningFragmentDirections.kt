/*
 * Builds the navigation actions that the saldo rekening screen can take, each returned as a
 * NavDirections object that a NavController can navigate with. Two actions are local: one to an
 * OTP verification screen carrying eight values, and one to a bank picker dialog carrying an
 * optional Bank array. Each local action is a data class whose arguments getter copies its fields
 * into a Bundle under fixed keys. The companion object offers factory functions with default
 * values. The global ones pass their arguments unchanged to MobileNavHomeDirections, so their ids
 * and bundles come from there.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.Bank
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class SaldoRekeningFragmentDirections {
    /**
     * The receiving screen must read exactly these Bundle key strings, which are snake_case except
     * prevID. Renaming a property here does not change its key. A null phone, transactionId or
     * nextReceive is stored as a null entry under its key, not left out.
     */
    data class ActionSaldoRekeningFragmentToOtpVerifyWaFragment(
        val phone: String?,
        val detailFrom: Boolean,
        val transactionId: String?,
        val nextReceive: String?,
        val nextOtp: Int,
        val isActivation: Boolean,
        val isRegister: Boolean,
        val prevID: String
    ) : NavDirections {
        /**
         * The nav graph resource id of this action, from which the NavController resolves the
         * destination.
         */
        override val actionId: Int = R.id.action_saldoRekeningFragment_to_otpVerifyWaFragment

        /**
         * A fresh Bundle is built on every read, so a receiver that changes the returned Bundle
         * does not affect later reads or this object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phone", this.phone)
                result.putBoolean("detail_from", this.detailFrom)
                result.putString("transaction_id", this.transactionId)
                result.putString("next_receive", this.nextReceive)
                result.putInt("next_otp", this.nextOtp)
                result.putBoolean("is_activation", this.isActivation)
                result.putBoolean("is_register", this.isRegister)
                result.putString("prevID", this.prevID)
                return result
            }
    }

    /**
     * putParcelableArray only accepts Parcelable elements, so Bank must stay Parcelable for this
     * to compile. A null listBank is stored as a null entry under "listBank".
     */
    data class ActionSaldoRekeningFragmentToSaldoRekeningBankDialog(
        val listBank: Array<Bank>?
    ) : NavDirections {
        override val actionId: Int = R.id.action_saldoRekeningFragment_to_saldoRekeningBankDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("listBank", this.listBank)
                return result
            }
    }

    companion object {
        /**
         * Every parameter has a default: empty strings, zero, false, and "0" for prevID. For
         * example, passing only phone gives a Bundle with detail_from false, next_otp 0,
         * is_activation false, is_register false and prevID "0".
         */
        fun actionSaldoRekeningFragmentToOtpVerifyWaFragment(
            phone: String? = "",
            detailFrom: Boolean = false,
            transactionId: String? = "",
            nextReceive: String? = "",
            nextOtp: Int = 0,
            isActivation: Boolean = false,
            isRegister: Boolean = false,
            prevID: String = "0"
        ): NavDirections {
            return ActionSaldoRekeningFragmentToOtpVerifyWaFragment(
                phone,
                detailFrom,
                transactionId,
                nextReceive,
                nextOtp,
                isActivation,
                isRegister,
                prevID
            )
        }

        /**
         * The list has no default, so callers must pass it explicitly, even if only as null.
         */
        fun actionSaldoRekeningFragmentToSaldoRekeningBankDialog(listBank: Array<Bank>?): NavDirections {
            return ActionSaldoRekeningFragmentToSaldoRekeningBankDialog(listBank)
        }

        /**
         * This and every global action below return the MobileNavHomeDirections result unchanged
         * and add no arguments of their own.
         */
        fun actionGlobalKameraFragment(): NavDirections {
            return MobileNavHomeDirections.actionGlobalKameraFragment()
        }

        fun actionGlobalMobileNavCourier(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavCourier()
        }

        fun actionGlobalMobileNavEatline(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavEatline()
        }

        fun actionGlobalMobileNavHistory(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavHistory()
        }

        fun actionGlobalMobileNavHome(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavHome()
        }

        fun actionGlobalMobileNavRide(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavRide()
        }

        fun actionGlobalMobileNavShop(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavShop()
        }

        fun actionGlobalMobileNavSurvey(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavSurvey()
        }

        fun actionGlobalMobileNavTwibbon(): NavDirections {
            return MobileNavHomeDirections.actionGlobalMobileNavTwibbon()
        }

        /**
         * The defaults are null data, empty dataJson and type 0L. All three are passed on in the
         * same order.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null, dataJson: String? = "",
            type: Long = 0L
        ): NavDirections {
            return MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(
                data,
                dataJson,
                type
            )
        }

        fun actionGlobalToLocationBoardFragment(): NavDirections {
            return MobileNavHomeDirections.actionGlobalToLocationBoardFragment()
        }

        fun actionGlobalToLocationChoosenFragment(): NavDirections {
            return MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()
        }

        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections {
            return MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(
                orderId,
                driverString
            )
        }

        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections {
            return MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(
                orderId,
                driverString
            )
        }

        /**
         * imageMerchant is the only extra argument over the car, courier and shop variants, and it
         * defaults to an empty string.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "", driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections {
            return MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
                orderId,
                driverString, imageMerchant
            )
        }

        /**
         * idLayanan defaults to 0 and is passed on as the third argument.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "", idLayanan: Int = 0
        ): NavDirections {
            return MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
                orderId,
                driverString, idLayanan
            )
        }

        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections {
            return MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(
                orderId,
                driverString
            )
        }

        fun actionGlobalToScanQrCodeFragment(): NavDirections {
            return MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()
        }

        fun actionGlobalToUploadQrCodeFragment(): NavDirections {
            return MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
        }
    }
}
