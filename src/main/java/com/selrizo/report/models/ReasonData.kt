/*
 * Wraps the list of top-level reasons, each able to hold subreasons.
 */
package com.selrizo.report.models

import androidx.annotation.Keep

@Keep
class ReasonData {
    val reason: ArrayList<ReasonParent> = arrayListOf()
}
