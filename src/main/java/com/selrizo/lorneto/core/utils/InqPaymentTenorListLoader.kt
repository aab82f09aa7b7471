/*
 * Builds the grouped payment-method list handed to a callback and stores the in-app deeplinks of
 * those methods encrypted in the DataStore. A non-empty cached list is reused as is. Otherwise
 * each group is rebuilt with only its active entries, and each entry is marked selectable when it
 * opens in a browser or its app package passes checkPackageReady. The deeplinks are encrypted and
 * saved on the view model's scope, then after a 100 ms pause the action receives the list.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity

import androidx.lifecycle.viewModelScope

import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class InqPaymentTenorListLoader(
    private val cached: MutableList<PaymentListByGroup>,
    private val groups: List<PaymentListByGroup>,
    private val model: DataStoreViewModel,
    private val action: (List<PaymentListByGroup>) -> Unit,
    private val activity: Activity
) {

    suspend fun invokeSuspend() {
        // The ref holds the result so either branch can set it; the cached branch assigns the
        // caller's own list, so the action receives that same list object.
        val collectedPaymentMethodList = Ref.ObjectRef<MutableList<PaymentListByGroup>>()
        val listApp = arrayListOf<String>()
        collectedPaymentMethodList.element = arrayListOf()
        if (cached.isNotEmpty()) {

            // Deeplinks here come from every entry in groups, without the is_active filter applied
            // in the rebuild branch.
            collectedPaymentMethodList.element = cached
            groups.forEach { group ->
                group.payment_list.forEach { entity ->
                    listApp.add("${entity.deeplink_inapp.toString("")}")
                }
            }
        } else {
            // Groups are added one by one, so if an exception escapes, the groups already added
            // stay in the result and the remaining ones are dropped.
            try {
                groups.forEach { group ->
                    val listPayment = arrayListOf<CustomePaymentEntity>()
                    group.payment_list.forEach { entity ->
                        if (entity.is_active.toString("0") == "1") {

                            // Only in-app entries that name a package need the package check; for
                            // example, is_inbrowser "1" or an empty package_app gives true without
                            // checking.
                            val isReady = if (entity.is_inbrowser.toString("0") == "0" && entity.package_app.toString("").isNotEmpty()) {
                                checkPackageReady(activity, entity.package_app.toString(""))
                            } else {
                                true
                            }

                            // Copies each field into a new entity, converting value with toInt(0)
                            // and taking is_selectable from isReady.
                            CustomePaymentEntity(
                                name = entity.name.toString(""),
                                desc = entity.desc.toString(""),
                                app_name = entity.app_name.toString(""),
                                image = entity.image.toString(""),
                                is_active = entity.is_active.toString("0"),
                                is_open = entity.is_open.toString("0"),
                                value = entity.value.toInt(0),
                                is_inbrowser = entity.is_inbrowser.toString("0"),
                                is_cash = entity.is_cash.toString("0"),
                                is_poin = entity.is_poin.toString("0"),
                                is_new = entity.is_new.toString("0"),
                                package_app = entity.package_app.toString(""),
                                deeplink_inapp = entity.deeplink_inapp.toString(""),
                                is_selectable = isReady,
                                is_checked = entity.is_checked,
                                is_first = entity.is_first,
                                plan_payment = entity.plan_payment,
                                status_active = entity.status_active
                            ).run {
                                listPayment.add(this)
                                listApp.add("${entity.deeplink_inapp.toString("")}")
                            }

                        }
                    }
                    // A group is added even when none of its entries are active, with an empty
                    // payment_list.
                    collectedPaymentMethodList.element.add(
                        PaymentListByGroup(
                            group_id = group.group_id,
                            group_name = group.group_name,
                            payment_list = listPayment
                        )
                    )
                }
            } catch (e: Exception) {
                arrayListOf<PaymentListByGroup>()
            }
        }
        // Encrypt and store the collected deeplinks
        val deeplinkKey = PrefKey.DATA_DEEPLINK_PAYMENT_APP
        val deeplinkJson = listApp.toJson()
        // The save is launched on the view model's scope and not awaited, so the action below may
        // run before it finishes.
        model.viewModelScope.launch {
            model.dataStoreRepository.run {
                // Nothing is stored when there is no key spec or when encryption returns null.
                secretKeySpec?.let { keySpec ->
                    security.encryptAES(deeplinkJson.toString(), keySpec)?.let { encrypted ->
                        setSecureValue(dataStore, deeplinkKey, encrypted)
                    }
                }
            }
        }
        delay(100L)
        action(collectedPaymentMethodList.element)
    }
}
