/*
 * Retrofit coroutine endpoints for getting OAuth tokens: a form-encoded guest token request and a
 * JSON-body token refresh. Both return RefreshTokenResponse wrapped in Response, so callers can
 * check the HTTP status before reading the body.
 */
package com.selrizo.eatline_core.interfaces.http

import com.selrizo.eatline_core.models.RefreshTokenResponse
import com.selrizo.eatline_core.models.RequestTokenData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AuthInterface : BaseHttpInterface {
    /**
     * Because this is form-encoded, only grant_type goes in the body, and any other values must
     * come through the header map.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshGuestToken(@HeaderMap headers: Map<String, String>, @Field("grant_type") grantType: String): Response<RefreshTokenResponse>

    @POST("oauth/refresh-token")
    suspend fun refreshToken(@HeaderMap headers: Map<String, String>,@Body body: RequestTokenData): Response<RefreshTokenResponse>
}
