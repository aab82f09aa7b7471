/*
 * Report flow for comments: sends the collected choice through ReportVM.reportComment, tagged with
 * the page name "report_comment".
 */
package com.selrizo.report.ui

@Suppress("unused")
class ReportCommentActivity : ReportBaseActivity() {

    override fun getAnalyticsPageName(): String {
        return "report_comment"
    }

    override fun sendReportData(blockUser: Boolean, blockPost: Boolean, then: (isSuccess: Boolean, message: String) -> Unit) {
        // The third argument is 1 when reportedIdParent is blank after trimming and 2 otherwise.
        // The last one packs the block flags as 3 for both, 2 for post, 1 for user and 0 for
        // neither.
        vm.reportComment(this,
            mReportModel.type_selected,
            mReportModel.reportedId,
            if (mReportModel.reportedIdParent.trim().isBlank())
                1
            else
                2,
            mReportModel.reason_selected_id,
            mReportModel.reason_selected_id_child,
            mReportModel.reason_selected_name,
            when {
                blockUser && blockPost ->
                    3
                blockPost ->
                    2
                blockUser ->
                    1
                else ->
                    0
            },
            then)
    }

}
