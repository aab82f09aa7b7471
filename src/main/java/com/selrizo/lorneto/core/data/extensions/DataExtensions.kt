package com.selrizo.lorneto.core.data.extensions

import android.util.Log
import retrofit2.Response

private const val TAG = "LORNETO"

fun Any?.isNotNull(): Boolean = this != null

@JvmName("isNotNullOf")
fun isNotNull(value: Any?): Boolean = value != null

@get:JvmName("isNotNullValue")
val Any?.isNotNull: Boolean get() = this != null

fun Any?.isNull(): Boolean = this == null

@JvmName("isNullOf")
fun isNull(value: Any?): Boolean = value == null

/**
 * True for a 2xx answer that carries a body.
 */
fun <T> Response<T>.isSuccessAndNotNull(): Boolean = isSuccessful && body() != null

@get:JvmName("isSuccessAndNotNullValue")
val <T> Response<T>.isSuccessAndNotNull: Boolean get() = isSuccessful && body() != null

/**
 * Debug log of a text, tagged with the app name.
 */
fun String.log() {
    Log.d(TAG, this)
}

/**
 * Error-level log of message, tagged with the class of the object it is about.
 */
fun Any.logError(message: String?) {
    Log.e(this::class.java.simpleName.ifEmpty { TAG }, message.toString())
}

@JvmName("logErrorOf")
fun logError(source: Any?, message: String?) {
    Log.e(source?.let { it::class.java.simpleName }?.ifEmpty { TAG } ?: TAG, message.toString())
}
