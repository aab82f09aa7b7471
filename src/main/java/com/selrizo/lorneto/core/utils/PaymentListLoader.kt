/*
 * Prepares payment groups for display and stores the in-app deeplinks of every payment, encrypted,
 * under one preference key. loadPaymentList is a suspend function, so it must be called from a
 * coroutine. When existing has entries, the given groups are reused and only their selectable
 * flags are updated. Otherwise the groups are rebuilt with their active payments only. The
 * deeplink save is launched in the view model's scope and is not awaited, and onResult receives
 * the groups after a 100 ms pause.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentListLoader (
    private val existing: List<CustomePaymentEntity>,
    private val groups: List<PaymentListByGroup>,
    private val model: DataStoreViewModel,
    private val onResult: (List<PaymentListByGroup>) -> Unit,
    private val activity: Activity
) {

    suspend fun loadPaymentList() {
        val result: MutableList<PaymentListByGroup> = ArrayList()
        val deeplinks: MutableList<String> = ArrayList()

        // Only whether existing is empty matters here; its entries are never read.
        if (existing.isNotEmpty()) {
            for (i in groups) {
                for (j in i.payment_list) {

                    // Every payment contributes its deeplink, one per payment in group order.
                    deeplinks.add(j.deeplink_inapp.toString(""))

                    // an in-app payment with a package is selectable only when that package is installed
                    j.is_selectable =
                        if (j.is_inbrowser.toString("0") != "0" || j.package_app.toString("").isEmpty()) true
                        else { activity.checkPackageReady(j.package_app.toString("")) }
                }
            }
            // The result holds the same group objects that were passed in, so the flag changes
            // above are also visible to whoever owns groups.
            result.addAll(groups)
            result.distinct()

        } else {
            // rebuild each group with its active payments only
            try {
                for (i in groups) {
                    val payments: MutableList<CustomePaymentEntity> = ArrayList()
                    for (j in i.payment_list) {
                        // Only an is_active value of exactly "1" is kept. For example, a group
                        // with three payments, one of them active, becomes a group with one
                        // entity, yet it still adds three deeplinks.
                        if (j.is_active.toString("0") == "1") {
                            payments.add(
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
                                    else { activity.checkPackageReady(j.package_app.toString("")) },
                                    j.is_checked,
                                    j.is_first,
                                    j.plan_payment,
                                    j.status_active
                                )
                            )
                        }
                        deeplinks.add(j.deeplink_inapp.toString(""))
                    }
                    // A group is added even when none of its payments is active, in which case it
                    // carries an empty list.
                    result.add(PaymentListByGroup(i.group_id, i.group_name, payments))
                }
            }catch (e:Exception) {
                // A failure is only logged. Groups added before it stay in result, and the save
                // and onResult still run.
                Log.e("PaymentListLoader", "Failed to build payment list", e)
            }
        }

        // set deeplink payment app
        val key = PrefKey.DATA_DEEPLINK_PAYMENT_APP
        val value = deeplinks.toJson()
        // The save runs independently of this function and is not awaited.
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

        // onResult is called 100 ms later, whether or not the save has finished.
        delay(100)
        onResult(result)
    }
}
