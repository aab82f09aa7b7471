package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.EncryptForm
import com.selrizo.lorneto.core.data.form.InfoOrderCourierForm
import com.selrizo.lorneto.core.data.form.InfoOrderForm
import com.selrizo.lorneto.core.data.form.NftDeleteForm
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.data.local.entity.BannerPopupPromoHome
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.data.local.entity.CustomeHostConfig
import com.selrizo.lorneto.core.data.local.entity.HomeEntity
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback

class ApiHelper(
    val dataStoreViewModel: DataStoreViewModel,
    val mainViewModel: MainViewModel,
    val contentVM: ContentViewModel,
) {

    fun getLinkReferral(
        activity: Activity,
        nftCode: String,
        callback: (String, String) -> Unit,
    ) {
        getNftConfig(activity) { nftConfig ->
            var pack = 0
            // pack ends up as the id_pack of the last active entry, because each active entry
            // overwrites it. If the detail is null or nothing is active, it stays 0.
            postNftDetail(activity, getDataUser().id_user.toInt()) { nftDetail ->
                nftDetail?.data?.forEach {
                    if (it.is_active) {
                        pack = it.id_pack
                    }
                }
                val linkShare = "${AppConstant.BASE_URL}/share/user-nft/$nftCode"
                var nftRegister = ""
                // Debug builds look up the referral text in the dev list and release builds in the
                // prod list. Both use the same pack match.
                if (JwtManager.isBuildConfigDebug) {
                    nftConfig.desc_nft_referral_dev.firstOrNull { prod -> prod.id_pack == pack }
                        ?.let {
                            callback(linkShare, it.nft_register)
                        } ?: kotlin.run {
                        callback(linkShare, nftRegister)
                    }
                } else {
                    nftConfig.desc_nft_referral_prod.firstOrNull { prod -> prod.id_pack == pack }
                        ?.let {
                            callback(linkShare, it.nft_register)
                        } ?: kotlin.run {
                        callback(linkShare, nftRegister)
                    }
                }
            }
        }
    }

    fun getDataPhoneLoginUser(): CustomeGoogleAccount {
        var customeGoogleAccount = CustomeGoogleAccount()
        // The stored value only replaces the default if getSecureDataValue runs this block before
        // the method returns. Otherwise an empty CustomeGoogleAccount comes back. The same rule
        // holds for every getter below.
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_USER_PHONE_LOGIN, "") {
            customeGoogleAccount = this
        }
        return customeGoogleAccount
    }

    fun getDataUser(): User {
        // Every call reads the store again. Methods that call getDataUser() twice, such as
        // getEncryptPayment, do two separate reads.
        var user = User()
        dataStoreViewModel.getSecureDataValue(PrefKey.USER, "") {
            user = this
        }
        return user
    }

    fun getFCMNeedUpdate(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.FCM_NEED_UPDATE, "0") {
            data = this
        }
        return data
    }

    fun getIsCheckLocation(): String {
        var data = "0"
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_ISCHECKLOCATION, "0") {
            data = this
        }
        return data
    }

    fun getIsUserActivation(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_USER_ACTIVATION, "") {
            data = this
        }
        return data
    }

    fun getHostRabbitConfig(): CustomeHostConfig {
        var data = CustomeHostConfig()
        dataStoreViewModel.getSecureDataValue(PrefKey.BASE_HOST_CONFIG, "") {
            data = this
        }
        return data
    }

    fun getIsBoardingCreatePost(): String {
        // This falls back to "1" both locally and in the store.
        var data = "1"
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_BOARDING_ACI_CREATE_POST, "1") {
            data = this
        }
        return data
    }

    fun getIsSubscribeRide(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_SUBSCRIBE_RIDE, "") {
            data = this
        }
        return data
    }

    fun getHomePopupPromoConfig(): BannerPopupPromoHome {
        var data = BannerPopupPromoHome()
        dataStoreViewModel.getSecureDataValue(PrefKey.HOME_POPUP_PROMO_CONFIG, "") {
            data = this
        }
        return data
    }

    fun getFcmToken(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.FCM_TOKEN, "") {
            data = this
        }
        return data
    }

    fun getHomeConfig(): HomeEntity {
        var data = HomeEntity()
        dataStoreViewModel.getSecureDataValue(PrefKey.HOME_CONFIG, "") {
            data = this
        }
        return data
    }

    fun getFormUpdateProfile(): ProfileUpdateForm {
        var data = ProfileUpdateForm()
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_FORM_PROFILE, "") {
            data = this
        }
        return data
    }

    fun getInterestList(): List<ListInterest> {
        // This returns an empty list, not null, when nothing is read.
        var data: List<ListInterest> = listOf()
        dataStoreViewModel.getSecureDataValue(PrefKey.INTEREST, "") {
            data = this
        }
        return data
    }

    fun getDeleteNft(
        act: Activity,
        showError: Boolean,
        cartList: List<Int>,
        idTransaksi: Int,
        idOngkir: Int,
        idCheckout: Int,
        idJenisLayanan: Int,
        callback: () -> Unit,
    ) {
        // The argument order is idTransaksi, cartList, idJenisLayanan, idOngkir, idCheckout. This
        // differs from the parameter order of this method, so keep it aligned with NftDeleteForm's
        // constructor.
        val bodyCheckSubsNew =
            NftDeleteForm(
                getBaseForm(act),
                idTransaksi,
                cartList,
                idJenisLayanan,
                idOngkir,
                idCheckout
            )
        val data = mainViewModel.postDeleteNft(getTokenGlobal(), bodyCheckSubsNew)
        // The callback runs from inside the observer, so it fires once for each emission that
        // handleApiCallback passes to responseHandler, not strictly once. A null resource throws.
        data.observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                this@ApiHelper,
                act,
                resource!!,
                showError,
                requestHandler = {},
                responseHandler = {
                    callback()
                }
            )
        }
    }

    fun getEncryptPayment(
        token: String,
        act: Activity,
        lifecycle: LifecycleOwner,
        grossAmount: Int,
        gopayFee: Int,
        orderId: Int,
        fromPage: String,
        callback: (DataEncryptItem) -> Unit,
    ) {
        val phoneNormalization =
            UIExtensions.normalizationPhonePrefix62(getDataUser().phone)
        val bodyEncrypt = EncryptForm(
            getBaseForm(act),
            phoneNormalization,
            grossAmount,
            gopayFee,
            orderId,
            "",
            fromPage,
            getDataUser().name
        )
        val dataEncrypt = contentVM.postEncrypt(token, bodyEncrypt)
        // The observer is bound to act, while lifecycle is only handed to getNewToken. If act is
        // not a LifecycleOwner, this cast throws ClassCastException.
        dataEncrypt.observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                this@ApiHelper,
                act,
                resource!!,
                false,
                requestHandler = {
                    getNewToken(act, lifecycle) {
                        // This retry runs inside requestHandler after getNewToken. It calls the
                        // method again with getTokenGlobal(), so the token parameter is only used
                        // on the first attempt. Each retry builds a new request and adds another
                        // observer on act.
                        getEncryptPayment(
                            getTokenGlobal(),
                            act,
                            lifecycle,
                            grossAmount,
                            gopayFee,
                            orderId,
                            fromPage,
                            callback
                        )
                    }
                },
                responseHandler = {
                    callback(it!!.data!!)
                }
            )
        }
    }

    fun getEncryptPaymentTipDriver(
        token: String,
        act: Activity,
        lifecycle: LifecycleOwner,
        grossAmount: Int,
        gopayFee: Int,
        orderId: Int,
        noHpDriver: String,
        callback: (DataEncryptItem) -> Unit,
    ) {
        val phoneNormalization =
            UIExtensions.normalizationPhonePrefix62(getDataUser().phone)
        val name = getDataUser().name
        // This uses the same form as getEncryptPayment, but fromPage is fixed to "tip" and the
        // driver's phone goes into the slot that getEncryptPayment leaves empty.
        val bodyEncrypt = EncryptForm(
            getBaseForm(act),
            phoneNormalization,
            grossAmount,
            gopayFee,
            orderId,
            noHpDriver,
            "tip",
            name
        )
        val dataEncrypt = contentVM.postEncrypt(token, bodyEncrypt)
        dataEncrypt.observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                this@ApiHelper,
                act,
                resource!!,
                false,
                requestHandler = {
                    getNewToken(act, lifecycle) {
                        getEncryptPaymentTipDriver(
                            getTokenGlobal(),
                            act,
                            lifecycle,
                            grossAmount,
                            gopayFee,
                            orderId,
                            noHpDriver,
                            callback
                        )
                    }
                },
                responseHandler = {
                    callback(it!!.data!!)
                }
            )
        }
    }

    fun getImageEatline(
        activity: Activity,
        context: LifecycleOwner,
        token: String,
        callback: (List<String>) -> Unit,
    ) {
        val bodyImage = getMapBaseForm(activity)
        val data = contentVM.getImageEatline(token, bodyImage)
        data.observe(context) { resource ->
            handleApiCallback(
                this@ApiHelper,
                activity,
                resource!!,
                false,
                requestHandler = {},
                responseHandler = {
                    callback(
                        it?.image_url?.ride_hailing!!
                    )
                }
            )
        }
    }

    fun getInfoOrderRideHailing(
        activity: Activity,
        lifecycle: LifecycleOwner,
        orderId: Int,
        callFailed: () -> Unit,
        callback: (InfoOrderMultirestoResponse?) -> Unit,
    ) {
        // The user id comes from the stored User at call time, and the token comes from
        // getTokenGlobal(), not from a parameter.
        val body = InfoOrderForm(getBaseForm(activity), getDataUser().id_user.toInt(), orderId)

        val data = mainViewModel.postInfoOrderRideHailing(getTokenGlobal(), body)
        data.observe(lifecycle) { resource ->
            handleApiCallback(
                this@ApiHelper,
                activity,
                resource!!,
                false,
                requestHandler = { callFailed() },
                responseHandler = { callback(it) }
            )
        }

    }

    fun getInfoOrderCourier(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showError: Boolean,
        orderId: Int,
        callFailed: () -> Unit,
        callback: (InfoOrderCourierResponse?) -> Unit,
    ) {
        // Same flow as getInfoOrderRideHailing, except that showError decides whether
        // handleApiCallback surfaces errors.
        val body = InfoOrderCourierForm(getBaseForm(activity), getDataUser().id_user.toInt(), orderId)

        val data = mainViewModel.postInfoOrderCourier(getTokenGlobal(), body)
        data.observe(lifecycle) { resource ->
            handleApiCallback(
                this@ApiHelper,
                activity,
                resource!!,
                showError,
                requestHandler = { callFailed() },
                responseHandler = { callback(it) }
            )
        }

    }
}
