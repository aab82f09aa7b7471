package com.lorneto.food.ui.checkout

import android.app.Activity
import android.view.ViewGroup
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.lorneto.food.R
import com.lorneto.food.adapter.LocationFoodRegionAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FoodPaylaterFormFragment : BaseViuFragment() {

    override fun onCreateLayout(
        container: ViewGroup?
    ) = R.layout.fragment_paylater_location_formfragment

    private fun showRegionPicker(
        activity: Activity,
        label: String,
        isRegency: Boolean,
        list: List<RegencyData>
    ) {
    }

    private fun requestOtp(activity: Activity, title: String, nextOtp: Int) {
    }

    private fun requestWaOtp(activity: Activity, phone: String, ref: String, type: Int) {
    }

    private fun requestSmsOtp(activity: Activity, phone: String, ref: String, type: Int) {
    }

    private fun navigateToOtpPage(response: OTPResponse?, phone: String, ref: String, type: Int) {
    }

    // Encrypts the value and stores it in the secure data store, in the background
    private inline fun setSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any) {
        // Runs in the view model's scope, so the write is not cancelled when this fragment's view
        // goes away. The value is stored as its toString() text.
        model.viewModelScope.launch {
            val secretKeySpec = model.dataStoreRepository.secretKeySpec
            // With no key, or if encryption returns null, nothing is stored and nothing is
            // reported.
            if (secretKeySpec != null) {
                val encryptData = model.dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
                if (encryptData != null) {
                    model.dataStoreRepository.setSecureValue(model.dataStoreRepository.dataStore, key, encryptData)
                }
            }
        }
    }

    class WaOtpResponseHandler(private val fragment: FoodPaylaterFormFragment,
                               private val phone: String,
                               private val ref: String,
                               private val type: Int,
                               private val activity: Activity
    ) : Function2<OTPResponse?, Int, Unit> {
        override fun invoke(response: OTPResponse?, responseCode: Int) {
            handleWaResponse(response, responseCode)
        }

        private fun handleWaResponse(result: OTPResponse?, responseCode: Int) {
            // On success, a null result shows nothing, and a result without data shows its rd
            // message. On failure, a message appears only if a result came back.
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    if (isNotNull(result.data)) {
                        fragment.navigateToOtpPage(result, phone, ref, type)
                    } else UIExtensions.showSnackBar(activity, result.rd)
                }
            } else if (result != null) UIExtensions.showSnackBar(activity, result.rd)
        }
    }

    class SmsOtpResponseHandler(private val fragment: FoodPaylaterFormFragment,
                                private val phone: String,
                                private val ref: String,
                                private val type: Int,
                                private val activity: Activity
    ) : Function2<OTPResponse?, Int, Unit> {
        override fun invoke(response: OTPResponse?, responseCode: Int) {
            handleSmsResponse(response, responseCode)
        }

        private fun handleSmsResponse(result: OTPResponse?, responseCode: Int) {
            // Same rules as the WhatsApp handler. Success with data opens the OTP page; otherwise
            // rd is shown only when a result exists.
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    if (isNotNull(result.data)) {
                        fragment.navigateToOtpPage(result, phone, ref, type)
                    } else UIExtensions.showSnackBar(activity, result.rd)
                }
            } else if (result != null) UIExtensions.showSnackBar(activity, result.rd)
        }
    }

    class WaOtpRemoteCallback(private val fragment: FoodPaylaterFormFragment,
                              private val activity: Activity,
                              private val ref: String,
                              private val type: Int
    ) : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {
            // Any failure of this step leaves the form by going back.
            fragment.onBack()
        }

        override fun do_callback(id: Int, data: String) {
            // The string handed back by the callback is used as the phone number for the request.
            fragment.requestWaOtp(activity, data, ref, type)
        }
    }

    class SmsOtpRemoteCallback(private val fragment: FoodPaylaterFormFragment,
                               private val activity: Activity,
                               private val ref: String,
                               private val type: Int
    ) : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {
            // Any failure of this step leaves the form by going back.
            fragment.onBack()
        }

        override fun do_callback(id: Int, data: String) {
            fragment.requestSmsOtp(activity, data, ref, type)
        }
    }

    class RegencyRemoteCallback() : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {

        }

        override fun do_callback(id: Int, data: String) {

        }
    }

    class RegencyListCallback(private val fragment: FoodPaylaterFormFragment,
                              private val activity: Activity
    ) : Function2<ListRegencyResponse?, Int, Unit> {
        override fun invoke(response: ListRegencyResponse?, responseCode: Int) {
            handleRegencyList(response, responseCode)
        }

        private fun handleRegencyList(result: ListRegencyResponse?, responseCode: Int) {
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        // A successful response with null data opens no picker and shows no
                        // message.
                        fragment.showRegionPicker(activity, "Pilih Kota/Kabupaten", true, data.list_kota)
                    }
                }
            } else if (result != null) {
                // An error toast appears only when the response carries an rd text.
                result.rd?.let { UIExtensions.showToast(activity, it) }
            }
        }
    }

    class ProvinceRemoteCallback() : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {

        }

        override fun do_callback(id: Int, data: String) {

        }
    }

    class ProvinceListCallback(private val fragment: FoodPaylaterFormFragment,
                               private val activity: Activity
    ) : Function2<ListProvinceResponse?, Int, Unit> {
        override fun invoke(response: ListProvinceResponse?, responseCode: Int) {
            handleProvinceList(response, responseCode)
        }

        private fun handleProvinceList(result: ListProvinceResponse?, responseCode: Int) {
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        // Provinces are reshaped into RegencyData so one picker can show both
                        // lists. The regency id is 0 and the regency name is empty, and passing
                        // false for isRegency tells the two lists apart.
                        val list = ArrayList<RegencyData>()
                        data.list_provinsi.forEach {
                            list.add(
                                RegencyData(
                                    0,
                                    "",
                                    it.id_provinsi,
                                    it.provinsi,
                                    it.is_active
                                )
                            )
                        }
                        fragment.showRegionPicker(activity, "Pilih Provinsi", false, list)
                    }
                }
            } else if (result != null) {
                // An error toast appears only when the response carries an rd text.
                result.rd?.let { UIExtensions.showToast(activity, it) }
            }
        }
    }

    class OtpConfigHandler(private val fragment: FoodPaylaterFormFragment,
                           private val activity: Activity
    ) : Function1<ConfigOtp, Unit> {
        override fun invoke(configOtp: ConfigOtp) {
            handleOtpConfig(configOtp)
        }

        private fun handleOtpConfig(configOtp: ConfigOtp) {
            // Sorting by nomor makes the lowest-numbered channel the one tried first, whatever
            // order the config lists them in.
            val data = configOtp.list_otp.sortedBy { it.nomor }
            if (data.isNotEmpty()) {
                // An inactive first OTP channel falls back to the one it points to
                if (data[0].is_active == 0) {
                    // Picks the channel whose nomor equals the first channel's next_otp. If none
                    // matches, no OTP is requested. For example, if nomor 1 is inactive with
                    // next_otp 2, the request uses channel 2's title and channel 2's own next_otp.
                    val item = configOtp.list_otp.sortedBy { it.nomor }
                        .filter { it.nomor == data[0].next_otp }
                    logError(fragment,"Otp ${toJson(item)}")
                    if (item.isNotEmpty()) fragment.requestOtp(activity, item[0].title, item[0].next_otp)
                } else
                    fragment.requestOtp(activity, data[0].title, data[0].next_otp)
            }
        }
    }

    /**
     * Used wherever an action must be supplied but nothing should happen.
     */
    class NoOpAction: Function0<Unit> {
        override fun invoke() {}
    }

    class FilterTextAction(private val adapter: LocationFoodRegionAdapter): Function1<String, Unit> {
        override fun invoke(text: String) {
            // Filtering runs through the adapter's Filter, which may deliver its results
            // asynchronously.
            adapter.filter.filter(text)
        }
    }

    class FilterRegionAction(private val adapter: LocationFoodRegionAdapter,
                             private val isRegency: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            // Sets the adapter's filter flags; filtering itself happens through FilterTextAction.
            adapter.isFilter = true
            adapter.isRegency = isRegency
        }
    }

    /**
     * Equality and hashCode follow the wrapped function. A fresh wrapper around the same function
     * therefore matches an observer that is already registered, for example when it is removed.
     */
    internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

        override val functionDelegate
            get() = function

        override fun equals(other: Any?): Boolean {
            return (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
