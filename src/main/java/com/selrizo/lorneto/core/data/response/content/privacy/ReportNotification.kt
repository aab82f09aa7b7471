/*
 * Holds the report_notification list, which has no default and must be supplied.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class ReportNotification(
    val report_notification: List<ListReportNotification>
)
