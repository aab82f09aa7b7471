/*
 * Turns a loaded payment list into the list handed to onResult, and stores the in-app deeplinks of
 * paymentData, encrypted, under one preference key. Invoking the object like a lambda runs
 * onPaymentListLoaded, which does its work in the owner's lifecycle coroutine scope. A non-empty
 * input is passed through unchanged, and an empty one is rebuilt from the groups in paymentData.
 * The deeplink save runs in a separate view-model coroutine, and the callback fires after a fixed
 * pause without waiting for that save.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListData
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentListLoadedHandler(
    private val owner: LifecycleOwner, // e.g. Fragment
    private val paymentData: InqPaymentListData,
    private val model: DataStoreViewModel,
    private val onResult: (List<CustomePaymentEntity>) -> Unit,
    private val activity: Activity
) : (List<CustomePaymentEntity>) -> Unit {
    fun onPaymentListLoaded(
        paymentList: List<CustomePaymentEntity>
    ) {
        // The coroutine is bound to owner's lifecycle, so if the owner is destroyed before the
        // delay ends, onResult is never called.
        owner.lifecycleScope.launch {
            var result: List<CustomePaymentEntity> = ArrayList<CustomePaymentEntity>()
            val deeplinks: MutableList<String> = ArrayList()
            if (paymentList.isNotEmpty()) {
                result = paymentList

                // Deeplinks are taken from paymentData, not from paymentList, with one per payment
                // in group order, so the stored list can differ from the returned entries.
                for (i in paymentData.payment_group) {
                    for (j in i.payment_list) {
                        deeplinks.add(j.deeplink_inapp.toString(""))
                    }
                }

            } else {
                try {
                    // Each payment passed to this callback becomes a new entity appended to
                    // result. The selectable flag is true for a browser payment or one with no
                    // package; otherwise checkPackageReady decides it. For example, is_inbrowser
                    // "0" with package_app "" gives true, while "0" with a package name asks
                    // checkPackageReady.
                    getAddPaymentList(paymentData.payment_group) {
                        for (j in it) {
                            @Suppress("UNCHECKED_CAST")
                            (result as MutableList<CustomePaymentEntity>).add(
                                CustomePaymentEntity(
                                    j.name.toString(""),
                                    j.desc.toString(""),
                                    j.app_name.toString(""),
                                    j.image.toString(""),
                                    j.is_active.toString("0"),
                                    j.is_open.toString("0"),
                                    j.value.toInt(0),
                                    j.is_inbrowser.toString("0"),
                                    j.is_cash.toString("0"),
                                    j.is_poin.toString("0"),
                                    j.is_new.toString("0"),
                                    j.package_app.toString(""),
                                    j.deeplink_inapp.toString(""),
                                    if (j.is_inbrowser.toString("0") != "0" || j.package_app.toString("").isEmpty()) true
                                    else {
                                        activity.checkPackageReady(j.package_app.toString(""))
                                    },
                                    j.is_checked,
                                    j.is_first,
                                    j.plan_payment,
                                    j.status_active
                                )
                            )
                            deeplinks.add(j.deeplink_inapp.toString(""))
                        }
                    }
                } catch (e: Exception) {
                    // A failure while building is only logged, and the deeplink save and onResult
                    // still run with whatever had been collected by then.
                    Log.e("PaymentListLoadedHandler", "Failed to build payment list", e)
                }
            }

            // set deeplink payment app
            val key = PrefKey.DATA_DEEPLINK_PAYMENT_APP
            val value = deeplinks.toJson()
            // This runs in the view model's scope, so it is not cancelled along with owner and is
            // not awaited before onResult.
            model.viewModelScope.launch {
                val repository = model.dataStoreRepository
                val secretKeySpec = repository.secretKeySpec
                // If there is no key, or if encryption returns null, nothing is written.
                if (secretKeySpec != null) {
                    val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
                    if (encrypted != null) {
                        repository.setSecureValue(repository.dataStore, key, encrypted)
                    }
                }
            }

            // The callback runs 300 ms after the save is launched, whether or not the save has
            // finished.
            delay(300)
            onResult(result)
        }
    }

    // Implementasi invoke agar object bisa dipanggil seperti lambda
    override fun invoke(result: List<CustomePaymentEntity>) {
        onPaymentListLoaded(result)
    }
}
