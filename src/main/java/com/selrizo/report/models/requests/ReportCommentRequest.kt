/*
 * Report request for a comment, with type_comment telling whether it is a parent or child comment.
 */
package com.selrizo.report.models.requests

import androidx.annotation.Keep

@Keep
class ReportCommentRequest : ReportBaseRequest() {
    @Keep var id_comment: String = ""
    @Keep var type_comment: Int = REPORT_COMMENT_TYPE_PARENT

    companion object {
        const val REPORT_COMMENT_TYPE_PARENT = 1
        const val REPORT_COMMENT_TYPE_CHILD = 2
    }
}
