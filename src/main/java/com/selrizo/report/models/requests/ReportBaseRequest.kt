/*
 * Fields shared by each report request body; the nullable ones may be omitted.
 */
package com.selrizo.report.models.requests

import androidx.annotation.Keep

@Keep
abstract class ReportBaseRequest {
    @Keep var report_category: String = ""
    @Keep var report_sub_category: String? = null
    @Keep var type_block: Int = 0
    @Keep var other_reason: String? = null
}
