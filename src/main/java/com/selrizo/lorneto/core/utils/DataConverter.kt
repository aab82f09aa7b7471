package com.selrizo.lorneto.core.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

/**
 * Conversions shared by every part. Each comes as an extension and as a plain function taking the
 * value first; the number and boolean forms give the default for null or unparsable input.
 */
fun Any?.toJson(): String = Gson().toJson(this)

@JvmName("toJsonOf")
fun toJson(data: Any?): String = Gson().toJson(data)

fun Any?.toInt(default: Int): Int = this?.toString()?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: default

@JvmName("toIntOf")
fun toInt(value: Any?, default: Int): Int = value.toInt(default)

fun Any?.toLong(default: Long): Long = this?.toString()?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: default

fun Any?.toDouble(default: Double): Double = this?.toString()?.trim()?.toDoubleOrNull() ?: default

@JvmName("toDoubleOf")
fun toDouble(value: Any?, default: Double): Double = value.toDouble(default)

fun Any?.toFloat(default: Float): Float = this?.toString()?.trim()?.toFloatOrNull() ?: default

@JvmName("toFloatOf")
fun toFloat(value: Any?, default: Float): Float = value.toFloat(default)

fun Any?.toBoolean(default: Boolean): Boolean = this?.toString()?.trim()?.lowercase()?.toBooleanStrictOrNull() ?: default

@JvmName("toBooleanOf")
fun toBoolean(value: Any?, default: Boolean): Boolean = value.toBoolean(default)

fun Any?.toString(default: String): String = this?.toString() ?: default

@JvmName("toStringOf")
fun toString(value: Any?, default: String): String = value.toString(default)

/**
 * Throws JSONException when the text is not a JSON object.
 */
fun String.toJsonObject(): JSONObject = JSONObject(this)

@JvmName("toJsonObjectOf")
fun toJsonObject(json: String): JSONObject = JSONObject(json)

fun String.jsonToMap(): HashMap<String, Any> =
    Gson().fromJson(this, object : TypeToken<HashMap<String, Any>>() {}.type) ?: hashMapOf()

@JvmName("jsonToMapOf")
fun jsonToMap(json: String): HashMap<String, Any> = json.jsonToMap()

@JvmName("jsonObjectToMapOf")
fun jsonToMap(json: JSONObject): HashMap<String, Any> = json.toString().jsonToMap()

/**
 * Null for blank text, otherwise the JSON array as a list of Gson values.
 */
fun String?.jsonToList(): List<Any>? =
    if (isNullOrBlank()) null else Gson().fromJson(this, object : TypeToken<List<Any>>() {}.type)

@JvmName("jsonToListOf")
fun jsonToList(json: String?): List<Any>? = json.jsonToList()

// Spaces as %20: the deep links' receivers read their arguments with Uri.decode, which leaves a "+" as it is.
fun String.urlEncoder(charset: String = "UTF-8"): String = URLEncoder.encode(this, charset).replace("+", "%20")

@JvmName("urlEncoderOf")
fun urlEncoder(value: String, charset: String = "UTF-8"): String = value.urlEncoder(charset)

/**
 * "PESANAN SELESAI" and "pesanan selesai" both give "Pesanan Selesai".
 */
fun String.getCapitalizeEachWord(): String = lowercase(Locale.getDefault()).split(" ")
    .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

@JvmName("getCapitalizeEachWordOf")
fun getCapitalizeEachWord(text: String): String = text.getCapitalizeEachWord()
