/*
 * Refreshes the stored access token while letting concurrent callers share a single request
 * through PendingRequest's listener list and requesting flag. Every caller adds its listener, but
 * only the one that finds no refresh in flight sets the flag and goes on to the network call. The
 * stored user picks the request: a blank social token leads to a guest client-credentials refresh,
 * and otherwise a refresh is sent with account and device details. Each path that makes the
 * request, or finds no stored user, ends by passing success or failure to
 * PendingRequest.setRefreshTokenStatus. runBlocking holds the calling thread until the request
 * finishes.
 */
package com.selrizo.eatline_core.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.DeviceHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.PendingRequest
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.interfaces.http.AuthInterface
import com.selrizo.eatline_core.models.RequestTokenData
import kotlinx.coroutines.runBlocking

class GlobalRepo {

    fun refreshToken(context : Context, listener : PendingRequest.SignedInRefreshTokenListener){
        // Locking on PendingRequest makes adding the listener and checking and setting the flag
        // one atomic step, so two callers arriving together cannot both start a request.
        val shouldRequest = synchronized(PendingRequest) {
            PendingRequest.signedInListener.add(listener)
            if (!PendingRequest.signedInRequesting) {
                PendingRequest.signedInRequesting = true
                true
            } else false
        }
        if (shouldRequest){

            val eatlineUser = DataStoreHelper.getEatlineUserAwait(context)
            if (eatlineUser != null){
                val deviceInfo = DeviceHelper.deviceInfo(context)
                runBlocking {
                    val service = HttpHelper.getService2(AuthInterface::class.java, 2)
                    // without a social-media token the guest token is refreshed
                    if (eatlineUser.token_sosmed.isBlank()){
                        try {
                            val headers = HttpHelper.buildHeader(context, useBasicAuth = true)
                            val request = service.refreshGuestToken(headers, "client_credentials")
                            val body = request.body()
                            // The token is saved only when the response succeeded and has a body,
                            // but the status reported next follows isSuccessful alone.
                            if (request.isSuccessful && body != null){
                                DataStoreHelper.setOnlyTokenGuest(context, body.access_token)
                            }
                            PendingRequest.setRefreshTokenStatus(request.isSuccessful)
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            PendingRequest.setRefreshTokenStatus(false)
                        }
                    }else{
                        val send = RequestTokenData()
                        send.grant_type = "refresh_tokens"
                        send.email = eatlineUser.email
                        // The via value depends on whether the running app is the merchant app.
                        send.via = if (Utility.isMerchantApp(context)) "ACI merchant" else "ACI user"
                        send.version_name = deviceInfo.build_version_release_name
                        send.version_code = deviceInfo.build_version_release
                        send.client_device_spec = deviceInfo

                        try {
                            val headers = HttpHelper.buildHeader(context)
                            val request = service.refreshToken(headers, send)
                            val body = request.body()
                            if (request.isSuccessful && body != null){
                                DataStoreHelper.setOnlyToken(context, body.access_token)
                            }
                            PendingRequest.setRefreshTokenStatus(request.isSuccessful)
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            PendingRequest.setRefreshTokenStatus(false)
                        }
                    }
                }
            } else  PendingRequest.setRefreshTokenStatus(false)
        }
    }
}
