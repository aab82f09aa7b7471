package com.selrizo.lorneto.core.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Rupiah and number texts in the Indonesian format: "." groups thousands, "," marks decimals.
 * Text that is not a number counts as 0.
 */
object Locales {
    fun capitalize(value: String): String = value.replaceFirstChar { it.titlecase() }

    private val indonesia = Locale("in", "ID")

    private fun number(value: Double, fraction: Int): String = NumberFormat.getNumberInstance(indonesia).apply {
        minimumFractionDigits = fraction
        maximumFractionDigits = fraction
    }.format(abs(value))

    /**
     * "15000" gives "Rp15.000", "-3000" gives "-Rp3.000"; without the prefix "15.000".
     */
    fun moneyNoFraction(value: String, prefix: Boolean = true, fraction: Int = 0): String {
        val amount = value.trim().toDoubleOrNull() ?: 0.0
        return (if (amount < 0) "-" else "") + (if (prefix) "Rp" else "") + number(amount, fraction)
    }

    @JvmName("moneyNoFractionOf")
    fun Any?.moneyNoFraction(prefix: Boolean = true): String = moneyNoFraction(this.toString(""), prefix)

    /**
     * With two decimals: money("15000", "Rp ") gives "Rp 15.000,00".
     */
    fun money(value: String, prefix: String): String {
        val amount = value.trim().toDoubleOrNull() ?: 0.0
        return (if (amount < 0) "-" else "") + prefix + number(amount, 2)
    }

    fun number_format(value: Double): String = (if (value < 0) "-" else "") + number(value, 0)

    fun replaceRegexOnlyNumeric(value: String): String = value.replace(Regex("[^0-9]"), "")

    @JvmName("replaceRegexOnlyNumericOf")
    fun String.replaceRegexOnlyNumeric(): String = replaceRegexOnlyNumeric(this)

    /**
     * A rating with at most one decimal: 4.76 gives "4.8", 5.0 gives "5".
     */
    fun normalisasiNumberFormat(value: Number): String =
        DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(value.toDouble())

    fun Float.normalisasiNumberFormat(): String = normalisasiNumberFormat(toDouble())
}
