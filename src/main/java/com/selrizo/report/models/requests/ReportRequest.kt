/*
 * Report request that names the reported item by id_eatline.
 */
package com.selrizo.report.models.requests

import androidx.annotation.Keep

@Keep
class ReportRequest : ReportBaseRequest() {
    @Keep var id_eatline: String = ""
}
