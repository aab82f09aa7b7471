/*
 * Holds a single integer survey_status, which defaults to zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRateDriver(
    val survey_status: Int = 0
)
