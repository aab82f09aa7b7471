/*
 * Pairs a count with a date string; the default date uses yyyy-MM-dd form.
 */
package com.selrizo.profile.analytics.models

class BaseAnalyticsCount {
    var count: Int = 0
    var date: String = "2020-01-01"
}
