/*
 * Exposes remote-config lookups to the UI as LiveData, all routed through one
 * FirebaseRemoteConfigRepository. Construction first launches a setXMLAndListener call with a
 * no-op observer and reports any exception to Crashlytics. Each fetch method then creates a fresh
 * MutableLiveData and launches a coroutine in viewModelScope. That coroutine calls
 * setXMLAndListener with the same XML resource and an observer object built around that LiveData,
 * and the method returns the LiveData at once. Values arrive only when the observer sets them, so
 * callers must observe the returned instance; the failed callbacks are only handed on to the
 * observers.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.repository.FirebaseRemoteConfigRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

/**
 * Takes the repository as its only dependency; the init block and every fetch method go through
 * this one instance.
 */
class FirebaseRemoteConfigViewModel constructor(
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : ViewModel() {
    /**
     * Read-only accessor that returns the same repository instance passed to the constructor, so
     * other code can reach it without holding a second reference.
     */
    val repository: FirebaseRemoteConfigRepository get() = firebaseRemoteConfigRepository

    /**
     * Runs once per view model instance, during construction, so the initial setXMLAndListener
     * call is launched before any fetch method can be called on the object.
     */
    init {
        initRemoteConfig()
    }

    /**
     * Sets up the repository with the XML resource and NoOpObserver, so this call has no LiveData
     * to deliver results to.
     */
    private fun initRemoteConfig() {
        // viewModelScope ties the coroutine to this view model's lifetime: it is cancelled when
        // the view model is cleared, so pending work does not outlive the owner. Every fetch
        // method below relies on the same scope.
        viewModelScope.launch {
            try {
                firebaseRemoteConfigRepository.setXMLAndListener(R.xml.remote_config_firebase, NoOpObserver)
            } catch (e: Exception) {
                // An exception from the initial setup is recorded in Crashlytics instead of
                // escaping the launched coroutine, so a failure here is logged rather than thrown
                // out of the scope.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Each call returns a new LiveData whose value is null until AreaOperasionalObserver sets one.
     * This is the only fetch that takes no failure callback, so its observer receives just the
     * LiveData and this view model.
     */
    fun fetchAreaOperasional(): MutableLiveData<Any> {
        val response: MutableLiveData<Any> = MutableLiveData()
        // The method does not wait for this coroutine. The LiveData is returned whether or not the
        // repository call has finished, and a result can reach it only through the observer.
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                AreaOperasionalObserver(response, this@FirebaseRemoteConfigViewModel)
            )
        }
        // Callers must observe this exact instance. Calling the method again creates a separate
        // LiveData and a separate observer, so two calls give two independent results.
        return response
    }

    /**
     * Typed as List<String>, unlike most fetches here, which use Any. ConfigListObserver takes the
     * view model first and the LiveData second, the reverse of most observer constructors in this
     * class, which matters when swapping observer types.
     */
    fun fetchBaseAll(failed: () -> Unit): MutableLiveData<List<String>> {
        val resposne: MutableLiveData<List<String>> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                ConfigListObserver(this@FirebaseRemoteConfigViewModel, resposne, failed)
            )
        }
        return resposne
    }

    /**
     * The failure callback is not invoked here; it is only forwarded to BaseApiTokenObserver, so
     * whether and when it runs depends entirely on that observer.
     */
    fun fetchBaseApiToken(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseApiTokenObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * From here on, each fetch passes the same R.xml.remote_config_firebase resource as the init
     * block. Only the observer class and the LiveData type vary between methods.
     */
    fun fetchBaseApiUser(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseApiUserObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseAppUpdate(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseAppUpdateObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseBannerSession(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseBannerSessionObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseBoarding(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseBoardingObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseBoardingCreatePost(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseBoardingCreatePostObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseBoardingNft(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseBoardingNftObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * Typed as String rather than Any, so ConfigNftObserver has to set a String. Changing what
     * that observer produces means changing this signature and every subscriber to it.
     */
    fun fetchBaseConfigNft(failed: () -> Unit): MutableLiveData<String> {
        val resposne: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                ConfigNftObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * Shares the String type with fetchBaseConfigNft. ConfigOtpPoster takes its arguments in the
     * common order: LiveData, then view model, then callback.
     */
    fun fetchBaseConfigOtp(failed: () -> Unit): MutableLiveData<String> {
        val resposne: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                ConfigOtpPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseFaqOrder(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseFaqOrderPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseHostConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseHostConfigPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * The value is typed Any, so subscribers must cast it; its actual shape is whatever
     * MaxRangePoster sets.
     */
    fun fetchBaseMaxRange(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                MaxRangePoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseMaxResto(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseMaxRestoPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseMinCashout(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                MinCashoutPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * The element list is nullable, so the LiveData may hold null as a set value as well as before
     * any value arrives. Subscribers need to handle a null list separately from an empty one.
     */
    fun fetchBasePayment(failed: () -> Unit): MutableLiveData<List<Any>?> {
        val resposne: MutableLiveData<List<Any>?> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BasePaymentListPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBasePaymentGroup(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BasePaymentGroupPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseTimerUser(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                TimerUserPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchBaseTokenGlobal(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseTokenGlobalPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * Uses ArrayList<String> rather than List, so the observer must set that concrete type. Like
     * ConfigListObserver, BaseUrlListPoster takes the view model before the LiveData.
     */
    fun fetchBaseUrl(failed: () -> Unit): MutableLiveData<ArrayList<String>> {
        val resposne: MutableLiveData<ArrayList<String>> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseUrlListPoster(this@FirebaseRemoteConfigViewModel, resposne, failed)
            )
        }
        return resposne
    }

    fun fetchBaseUrlReferal(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BaseUrlReferalPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }


    /**
     * Follows the common pattern: a fresh LiveData, the shared XML resource, and
     * BonusPointConfigPoster given the LiveData, this view model and the callback in that order.
     */
    fun fetchBonusPoinConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                BonusPointConfigPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchCourierConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                CourierConfigPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchDetailPoinConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                ConfigDetailPointPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchFoodConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                FoodConfigPoster(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * Each call registers a new HomeConfigObserver through the repository, so repeated calls from
     * one screen set up several observers, each writing to its own LiveData.
     */
    fun fetchHomeConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                HomeConfigObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchHomePopupPromoConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                HomePopupPromoObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchPromoDetailResto(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                PromoDetailRestoObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * The result type is Any, as in most fetches, so callers of fetchQRISConfig cast the value
     * that PaymentQrisObserver sets.
     */
    fun fetchQRISConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                PaymentQrisObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchRideCarConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                RideCarConfigObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchSearchCategoryPopularConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                SearchConfigObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    fun fetchShopConfig(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                ShopConfigObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }

    /**
     * Adding another lookup repeats the same three steps: create a LiveData, launch
     * setXMLAndListener with a new observer wrapping it and the failure callback, and return the
     * LiveData.
     */
    fun fetchShowcaseIntro(failed: () -> Unit): MutableLiveData<Any> {
        val resposne: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            firebaseRemoteConfigRepository.setXMLAndListener(
                R.xml.remote_config_firebase,
                ShowcaseIntroObserver(resposne, this@FirebaseRemoteConfigViewModel, failed)
            )
        }
        return resposne
    }
}
