/*
 * Requests province and regency lists from a remote service and turns the loosely typed map in
 * each reply into lists of model objects. Each method builds a Retrofit call with headers taken
 * from the context, then enqueues it with an HttpResponse handler that is also given a way to
 * re-run the same request. Results reach the caller only through the then callback. Exceptions
 * thrown while building the call or parsing the reply are reported to Crashlytics and end with
 * then receiving an empty list.
 */
package com.selrizo.profile.analytics.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.profile.analytics.interfaces.ProfileHttpInterface
import com.selrizo.profile.analytics.models.ProfileProvinceData
import com.selrizo.profile.analytics.models.ProfileRegencyData
import com.selrizo.profile.analytics.models.form.ListProfileProvinceForm
import com.selrizo.profile.analytics.models.form.ListProfileRegencyForm
import com.selrizo.lorneto.core.data.extensions.logError
import com.google.gson.internal.LinkedTreeMap
import org.koin.core.component.KoinComponent
import retrofit2.Call

/**
 * Holds no state, so one instance can serve any number of overlapping requests.
 */
class ProfilesRepo : KoinComponent {
    /**
     * An empty list reaches then for an unsuccessful reply, a parse failure or a failure to build
     * the call, so the caller cannot tell these cases apart.
     */
    fun postProfileProvinceList(
        context: Context,
        form: ListProfileProvinceForm,
        then: (MutableList<ProfileProvinceData>) -> Unit
    ) {
        try {
            val service =
                HttpHelper.getService2(ProfileHttpInterface::class.java, 2)
                    .postProfileProvinceList(headers = HttpHelper.buildHeader(context), form = form)
            // Captures the original arguments so the response handler can repeat this exact
            // request with the same form and callback.
            val retry = { postProfileProvinceList(context, form, then) }
            (service as Call<BaseResponse>).enqueue(object : HttpResponse(context, retry) {
                override fun onResult(result: Map<String, Any>) {
                    val datas: MutableList<ProfileProvinceData> = ArrayList()
                    try {
                        // success is inherited from HttpResponse; when it is false the body is not
                        // read and the still empty list is delivered.
                        if (success) {
                            // A missing list_provinsi key makes this cast throw, which lands in
                            // the catch below and yields an empty list.
                            val list = result["list_provinsi"] as ArrayList<LinkedTreeMap<String, Any>>
                            list.forEach {
                                val e = ProfileProvinceData()
                                // Gson reads JSON numbers in untyped maps as Double, so an id of
                                // 12 arrives as 12.0, and going through the string "12.0" and
                                // Double gives back the Int 12. A missing id becomes the text
                                // "null", fails to parse and empties the whole list, not just this
                                // row.
                                e.id_provinsi = it["id_provinsi"].toString().toDouble().toInt()
                                e.provinsi = it["provinsi"].toString()
                                // Kept as text, so a null value is stored as the string "null".
                                e.is_active = it["is_active"].toString()
                                datas.add(e)
                            }
                            then.invoke(datas)
                        } else {
                            then.invoke(datas)
                        }
                    } catch (e: Exception) {
                        logError("RESULT2 $e")
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(ArrayList())
                    }
                }
            })
        } catch (e: Exception) {
            // Reached when building the service or headers throws; then is invoked at once on the
            // calling thread.
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(ArrayList())
        }
    }

    fun postProfileRegencyList(
        context: Context,
        form: ListProfileRegencyForm,
        then: (MutableList<ProfileRegencyData>) -> Unit
    ) {
        try {
            val service =
                HttpHelper.getService2(ProfileHttpInterface::class.java, 2)
                    .postProfileRegencyList(headers = HttpHelper.buildHeader(context), form = form)
            val retry = { postProfileRegencyList(context, form, then) }
            (service as Call<BaseResponse>).enqueue(object : HttpResponse(context, retry) {
                override fun onResult(result: Map<String, Any>) {
                    val datas: MutableList<ProfileRegencyData> = ArrayList()
                    try {
                        if (success) {
                            // Same parsing rules as the province list: each id goes through String
                            // and Double to Int, and one bad row empties the whole result.
                            val list = result["list_kota"] as ArrayList<LinkedTreeMap<String, Any>>
                            list.forEach {
                                val e = ProfileRegencyData()
                                e.id_kota = it["id_kota"].toString().toDouble().toInt()
                                e.kota = it["kota"].toString()
                                e.id_provinsi = it["id_provinsi"].toString().toDouble().toInt()
                                e.provinsi = it["provinsi"].toString()
                                e.is_active = it["is_active"].toString()
                                datas.add(e)
                            }
                            then.invoke(datas)
                        } else {
                            then.invoke(datas)
                        }
                    } catch (e: Exception) {
                        // Unlike the province path, failures here go to Crashlytics without a
                        // local log line.
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(ArrayList())
                    }
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(ArrayList())
        }
    }
}
