/*
 * Callback reporting a chosen reason with its description, type and position.
 */
package com.selrizo.report.interfaces

interface ReasonInterface {
    fun onReasonSelected(id: String, reason: String, desc: String, type: Int, position: Int)
}
