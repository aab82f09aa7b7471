/*
 * Contract a host implements so report fragments can read shared report state and hand back picks
 * and navigation.
 */
package com.selrizo.report.interfaces

import com.selrizo.report.models.ReasonBase
import com.selrizo.report.models.ReasonParent
import com.selrizo.report.models.ReportModel
import java.util.ArrayList

interface ReportInterface {
    
    fun onReasonPicked(id: String, reason: String, desc: String, type: Int, position: Int)
    /**
     * isMisc is true when reason is typed text rather than a listed sub-reason.
     */
    fun onReasonPickedFromChild(id: String, reason: String, isMisc: Boolean)
    
    fun getReportModel(): ReportModel

    fun getReportedType(): Int
    fun getReportedTypeName(): String
    /**
     * SubReasonFragment treats a negative value as no parent and then builds no sub-reason list.
     */
    fun getReasonParentPos(): Int
    fun getReasonData(): ArrayList<ReasonParent>
    fun getSubReasonData(parentPos: Int): ArrayList<ReasonBase>

    fun onNextActionPicked(action: Int, selected: Boolean)
    fun onSendReport()

    fun onPageChanged(title: String)
}
