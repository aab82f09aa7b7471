/*
 * Acts as a result callback for a ride or car fare check. The incoming resource goes through
 * ApiHelper.handleApiCallback. On success, the fare block that matches transportCode is saved
 * encrypted under PrefKey.DATA_CEK_ONGKIR, but only if that service reports itself available. The
 * caller's function receives the response on success and also on failure, where a toast first
 * shows the server message. Saving runs in a coroutine on the helper's preference view model, so
 * it may finish after function has already run.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Transport
import kotlinx.coroutines.launch

class CheckOngkirRideCarHandler(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val transportCode:Int,
    private val function: (RideCarCekOngkirResponse) -> Unit,
) : (Resource<RideCarCekOngkirResponse>) -> Unit {
    /**
     * Because the class implements the function type, an instance can be passed directly wherever
     * a Resource callback is expected.
     */
    override fun invoke(voidResource: Resource<RideCarCekOngkirResponse>) {
        helper.handleApiCallback(activity, voidResource,false, RideCarOngkirCallback(), { response: RideCarCekOngkirResponse?, i: Int ->
            if(i == RC().SUCCESS){
                if(response != null){
                    // Only the branch equal to transportCode runs; for example, with
                    // Transport.CAR.value only the car block is checked. A code that matches none
                    // of the four stores nothing.
                    if(transportCode == Transport.RIDE_SPESIAL.value){
                        // An unavailable service leaves any earlier DATA_CEK_ONGKIR value in place
                        // rather than clearing it.
                        if(response.data.ride_spesial.is_available.status){
                            storeSecureDataValue(
                                helper.preferenceVM,
                                PrefKey.DATA_CEK_ONGKIR,
                                ReturnObj.rideOngkirObj(response.data.ride_spesial).toJson(),
                            )
                        }
                    }
                    else if(transportCode == Transport.RIDE_PELAJAR.value){
                        if(response.data.ride_pelajar.is_available.status){
                            storeSecureDataValue(
                                helper.preferenceVM,
                                PrefKey.DATA_CEK_ONGKIR,
                                ReturnObj.rideOngkirObj(response.data.ride_pelajar).toJson(),
                            )
                        }
                    }
                    else if(transportCode == Transport.RIDE.value){
                        if(response.data.ride.is_available.status){
                            storeSecureDataValue(
                                helper.preferenceVM,
                                PrefKey.DATA_CEK_ONGKIR,
                                ReturnObj.rideOngkirObj(response.data.ride).toJson(),
                            )
                        }
                    }
                    else if(transportCode == Transport.CAR.value){
                        // The car block is converted with carOngkirObj, while the three ride
                        // variants share rideOngkirObj.
                        if(response.data.car.is_available.status){
                            storeSecureDataValue(
                                helper.preferenceVM,
                                PrefKey.DATA_CEK_ONGKIR,
                                ReturnObj.carOngkirObj(response.data.car).toJson(),
                            )
                        }
                    }
                    // Runs for each non-null successful response, whether or not anything was
                    // stored.
                    function.invoke(response)
                }
            }
            else{
                // Non-success codes still hand the response to function after the toast, so
                // callers must check it themselves.
                if(response != null){
                    activity.showToast(message = response.message)
                    function.invoke(response)
                }
            }
        })
    }

    // Encrypts the value and writes it to the secure data store on the view model's scope.
    private fun storeSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
        model.viewModelScope.launch {
            val dataStoreRepository = model.dataStoreRepository
            val secretKeySpec = dataStoreRepository.secretKeySpec
            // If no key spec is set or encryption returns null, the write is skipped silently.
            if (secretKeySpec != null) {
                val encrypted = dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
                if (encrypted != null) {
                    dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
                }
            }
        }
    }
}
