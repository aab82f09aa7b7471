/*
 * Report flow for posts: sends the collected choice through ReportVM.reportPost and tags analytics
 * with the page name "report".
 */
package com.selrizo.report.ui

@Suppress("unused")
class ReportActivity : ReportBaseActivity() {

    override fun getAnalyticsPageName(): String {
        return "report"
    }

    override fun sendReportData(blockUser: Boolean, blockPost: Boolean, then: (isSuccess: Boolean, message: String) -> Unit) {
        vm.reportPost(this,
            mReportModel.type_selected,
            mReportModel.reportedId,
            mReportModel.reason_selected_id,
            mReportModel.reason_selected_id_child,
            mReportModel.reason_selected_name,
            when {
                // Both block flags become one code: both set gives 3, post only 2, user only 1,
                // neither 0. For example, blockPost alone gives 2.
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
