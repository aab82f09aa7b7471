/*
 * Merges ApiService, ApiContent and ApiSubscribe into one interface, so a single Retrofit proxy
 * serves all three.
 */
package com.selrizo.lorneto.core.data.domain.network

import com.selrizo.lorneto.core.data.api.ApiContent
import com.selrizo.lorneto.core.data.api.ApiService
import com.selrizo.lorneto.core.data.api.ApiSubscribe

interface RetrofitRoutes :
    ApiService,
    ApiContent,
    ApiSubscribe
