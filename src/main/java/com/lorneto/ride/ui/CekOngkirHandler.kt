/*
 * Acts as a string callback: it parses the JSON fare into the fragment's ongkirData, then watches
 * the current back-stack entry's saved-state keys idLayanan, idBayar and isBayar. Each observer is
 * registered only inside the previous one's accepted value. When isBayar arrives as "1", the
 * phone-state permission is requested, and its callback runs the order check with the token,
 * service id, payment id and fare held on the fragment. Each key is reset to an empty string once
 * handled, and the empty checks skip that reset, so each value set is acted on once.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.helper.PermissionHelper
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson

/**
 * Implements the function type (String) -> Unit, so an instance can be passed wherever a string
 * callback is expected; it keeps no state of its own and writes every result onto the fragment.
 */
class CekOngkirHandler(
    private val fragment: RideCheckoutFragment,
    private val activity: BaseActivity
) : (String) -> Unit {
    // Waits for the picked service, then the payment method, then the pay confirmation. Each
    // step's observer replaces the one an earlier result left on its key.
    override fun invoke(cekOngkir: String) {
        if (cekOngkir.isNotEmpty()) {
            if (cekOngkir.isNotNull()) {
                fragment.ongkirData = Gson().fromJson(cekOngkir, RideCekOngkir::class.java)

                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("idLayanan")?.apply { removeObservers(fragment.viewLifecycleOwner) }?.observe(fragment.viewLifecycleOwner) { idLayanan ->
                    if (idLayanan.isNotEmpty()) {
                        if (idLayanan.isNotNull()) {
                            // Only a positive id is stored and moves on to the payment step; zero
                            // or a negative id is dropped, but the key is still cleared below.
                            if (idLayanan.toInt() > 0) {
                                fragment.idLayanan = idLayanan.toInt()

                                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("idBayar")?.apply { removeObservers(fragment.viewLifecycleOwner) }?.observe(fragment.viewLifecycleOwner) { idBayar ->
                                    if (idBayar.isNotEmpty()) {
                                        if (idBayar.isNotNull()) {
                                            if (idBayar.toInt() > 0) {
                                                fragment.paymentId = idBayar.toInt()

                                                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("isBayar")?.apply { removeObservers(fragment.viewLifecycleOwner) }?.observe(fragment.viewLifecycleOwner) { status ->
                                                    if (status.isNotEmpty()) {
                                                        // Any other non-empty status is consumed and cleared
                                                        // without placing an order.
                                                        if (status == "1")
                                                            PermissionHelper(activity).requestPhoneStatePermission {
                                                                fragment.userOrderCheck(activity, fragment.apiHelper.accessToken, fragment.idLayanan, fragment.paymentId, fragment.ongkirData)
                                                            }

                                                        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("isBayar", "")
                                                    }
                                                }
                                            }
                                            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("idBayar", "")
                                        }
                                    }
                                }
                            }
                            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("idLayanan", "")
                        }
                    }
                }
            }
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("cekOngkir", "")
        }
    }
}
