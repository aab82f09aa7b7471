/*
 * Collects one report in progress: the kind of item reported, the chosen parent and child reason,
 * follow-up actions, and the reported item's ids and username.
 */
package com.selrizo.report.models

class ReportModel {
    /**
     * Expected to hold a TYPE_REPORT_* code; the default 0 matches none of them.
     */
    var type_reported: Int = 0
    var type_selected: Int = ReasonBase.TYPE_MISC
    var reason_selected_id: String = ""
    var reason_selected_name: String = ""
    var reason_selected_id_child: String = ""
    var reason_selected_name_child: String = ""
    var reason_selected_desc: String = ""

    var nextAction: ArrayList<Int> = arrayListOf()

    var reportedId: String = ""
    var reportedIdParent: String = ""
    var reportedUsername: String = ""

    companion object {
        const val TYPE_REPORT_POST = 1
        const val TYPE_REPORT_COMMENT = 2
        const val TYPE_REPORT_FOOD = 3
    }
}
