/*
 * Builds the global navigation action to the chat screen, carrying orderId and idJenisLayanan as
 * Int arguments, through a factory on the companion since the constructors are private.
 */
package com.selrizo.lorneto

import android.os.Bundle
import androidx.navigation.NavDirections

class MainNavigationDirections private constructor() {
    private data class ActionGlobalChatFragment(
        val orderId: Int,
        val idJenisLayanan: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_chatFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read; its keys must match the argument names the
                // destination reads.
                val result = Bundle()
                result.putInt("orderId", this.orderId)
                result.putInt("idJenisLayanan", this.idJenisLayanan)
                return result
            }
    }

    companion object {
        fun actionGlobalChatFragment(orderId: Int, idJenisLayanan: Int): NavDirections =
            ActionGlobalChatFragment(orderId, idJenisLayanan)
    }
}
