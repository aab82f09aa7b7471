/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes. Each message's
 * notification and data payloads are logged, then the data map is wrapped in FirebaseCore and
 * routed by its typeNotification to one matching send method. New registration tokens are handed
 * to FirebaseHelper.updateFCMToken together with the injected view models and ApiHelper.
 */
package com.selrizo.lorneto.service

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.NotificationSocialType
import com.selrizo.lorneto.utils.NotificationType
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Koin resolves these lazily on first access, so they are only built when a message or token
     * callback first uses them.
     */
    val preferenceVM: DataStoreViewModel by inject()
    val contentVM: ContentViewModel by inject()
    val mainVM: MainViewModel by inject()
    val apiHelper: ApiHelper by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val notification = remoteMessage.notification
        // Data-only messages carry no notification block, so in that case only the data map is
        // logged.
        if (notification != null) {
            logError("Message notification body ${notification.toJson()}")
        }
        logError("Data ${data.toJson()}")

        //===== Android Custom Notification ======
        val finalData = FirebaseCore(context = this, data = data)
        // Each branch compares typeNotification with an enum's value string, and several types
        // share one handler. For example, LIKE and FOLLOW are both social types, but only the
        // first group goes to sendSocialImage. Any value matching no listed type, including
        // unexpected ones, falls to sendChat, which alone receives apiHelper.
        when (finalData.typeNotification) {
            NotificationSocialType.LIKE.value,
            NotificationSocialType.COMMENT.value,
            NotificationSocialType.COMMENTED.value,
            NotificationSocialType.MENTION_POST.value,
            NotificationSocialType.PENDING_POST.value,
            NotificationSocialType.APPROVED_POST.value,
            NotificationSocialType.REJECTED_POST.value -> finalData.sendSocialImage()
            NotificationSocialType.MENTION_COMMENT.value,
            NotificationSocialType.MENTION_COMMENTED.value,
            NotificationSocialType.FOLLOW.value -> finalData.sendSocial()
            NotificationType.MAINTENANCE.value,
            NotificationType.INFO.value,
            NotificationType.PROMO.value -> finalData.sendInfo()
            NotificationType.CASHOUT.value,
            NotificationType.PAYMENT.value,
            NotificationType.CASHBACK_REFUND.value,
            NotificationType.NFT.value -> finalData.sendCashback()
            NotificationType.NFT_LOGIN.value -> finalData.sendInfoNft()
            NotificationType.PROMO_RESTO.value -> finalData.sendPromoResto()
            NotificationType.WEBVIEW.value -> finalData.sendWebview()
            NotificationType.HOME.value -> finalData.sendHome()
            NotificationType.EATLINE.value -> finalData.sendEatline()
            NotificationType.CART.value -> finalData.sendCart()
            NotificationType.ORDER_STATUS.value -> finalData.sendFcmStatusOrder()
            else -> finalData.sendChat(apiHelper)
        }
    }

    /**
     * FCM calls this when it issues a new registration token. The empty onApiSuccess means nothing
     * further happens here after the update call succeeds.
     */
    override fun onNewToken(token: String) {
        FirebaseHelper.updateFCMToken(
            context = this,
            preferenceVM = preferenceVM,
            contentVM = contentVM,
            mainVM = mainVM,
            fcmToken = token,
            apiHelper = apiHelper,
            onApiSuccess = {}
        )
    }
}
