/*
 * Exposes a named date range as start and end strings.
 */
package com.selrizo.profile.analytics.interfaces

interface AnalyticsInterface {
    val dateRangeName: String
    val dateRangeEnd: String
    val dateRangeStart: String
}
