/*
 * Report request that names the reported food item by id.
 */
package com.selrizo.report.models.requests

import androidx.annotation.Keep

@Keep
class ReportFoodRequest : ReportBaseRequest() {
    @Keep var id_food: String = ""
}
