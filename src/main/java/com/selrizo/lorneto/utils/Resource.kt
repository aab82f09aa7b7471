package com.selrizo.lorneto.utils

import okhttp3.Request

enum class Status { SUCCESS, ERROR, LOADING }

/**
 * One state of a request: its status, the parsed body, the message, the HTTP code (0 when no
 * response arrived) and the request that produced it.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int?,
    val request: Request?
) {
    companion object {
        fun <T> success(data: T?, code: Int = 200, request: Request? = null): Resource<T> =
            Resource(Status.SUCCESS, data, null, code, request)

        fun <T> error(msg: String, code: Int, data: T? = null, request: Request? = null): Resource<T> =
            Resource(Status.ERROR, data, msg, code, request)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, null, null)
    }
}
