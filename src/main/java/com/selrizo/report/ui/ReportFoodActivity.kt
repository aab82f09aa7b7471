/*
 * Report flow for menu items: sends the collected choice through ReportVM.reportFood and tags
 * analytics with the page name "report_food".
 */
package com.selrizo.report.ui

@Suppress("unused")
class ReportFoodActivity : ReportBaseActivity() {

    override fun getAnalyticsPageName(): String {
        return "report_food"
    }

    override fun sendReportData(blockUser: Boolean, blockPost: Boolean, then: (isSuccess: Boolean, message: String) -> Unit) {
        vm.reportFood(this,
            mReportModel.type_selected,
            mReportModel.reportedId,
            mReportModel.reason_selected_id,
            mReportModel.reason_selected_id_child,
            mReportModel.reason_selected_name,
            when {
                // The flags collapse into one code: both set gives 3, post only 2, user only 1,
                // neither 0. For example, blockUser alone gives 1.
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
