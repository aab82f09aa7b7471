/*
 * Builds navigation actions leading away from the account-management screen: one with no arguments
 * to the deleted-account screen and one to the phone screen that carries an activation flag and a
 * previous ID. The phone action writes its two values into a Bundle under "is_activation" and
 * "prevID", the same keys AccountPhoneFragmentArgs reads back. Equality and hashing cover both
 * fields.
 */
package com.selrizo.profile.fragments.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.profile.R

class AccountManageFragmentDirections private constructor() {
    class ToAccountPhoneAction(
        val activation: Boolean,
        val prevID: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_accountManageFragment_to_accountPhoneFragment

        /**
         * A new Bundle is built on every read, so changing one returned bundle does not alter
         * later ones.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_activation", this.activation)
                result.putString("prevID", this.prevID)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAccountPhoneAction) return false
            if (this.activation != other.activation) return false
            if (this.prevID != other.prevID) return false
            return true
        }

        override fun hashCode(): Int {
            var result = activation.hashCode()
            result = 31 * result + prevID.hashCode()
            return result
        }

        override fun toString(): String = ("ActionAccountManageFragmentToAccountPhoneFragment(" +
                "isActivation=" + activation +
                ", prevID=" + prevID +
                ")")
    }

    companion object {
        fun actionAccountManageFragmentToAccountDeletedFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_accountManageFragment_to_accountDeletedFragment)

        /**
         * These defaults, false and "0", match the values AccountPhoneFragmentArgs uses when a key
         * is absent.
         */
        fun actionAccountManageFragmentToAccountPhoneFragment(
            isActivation: Boolean = false,
            prevID: String = "0",
        ): NavDirections = ToAccountPhoneAction(isActivation, prevID)
    }
}
