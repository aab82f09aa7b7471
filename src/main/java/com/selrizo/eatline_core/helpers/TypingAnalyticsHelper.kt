/*
 * Sends an analytics event only when the typed text switches between empty and non-empty. A flag
 * makes keystrokes that don't change that state send nothing.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context

class TypingAnalyticsHelper {

    constructor(context: Context, pageName: String, insertedStatus: String, erasedStatus: String) {
        this.context = context
        this.pageName = pageName
        this.insertedStatus = insertedStatus
        this.erasedStatus = erasedStatus
    }

    constructor()

    private var context: Context? = null
    private var pageName = ""
    /**
     * Whether the last processed text was non-blank; it starts false, so the first non-blank text
     * reports insertedStatus.
     */
    private var inserted = false
    private var insertedStatus = "inserted"
    private var erasedStatus = "erased"

    /**
     * Example: calls with "", "a", "ab", " " send insertedStatus at "a" and erasedStatus at " ",
     * since whitespace-only text counts as empty. Both transitions use the event name
     * eatline_insert_text and differ only in status.
     */
    fun processAnalytics(currentText: String) {
        // With the no-argument constructor pageName stays empty, so every call returns here and
        // nothing is sent.
        if (pageName.isNullOrBlank() || insertedStatus.isNullOrBlank() || erasedStatus.isNullOrBlank()) return
        if (currentText.trim().isNotBlank()) {
            if (!inserted) {
                inserted = true
                // Without a context the flag still flips, so the transition is consumed without an
                // event.
                if (context != null)
                    FirebaseHelper.sendAnalyticsEvent(
                        context!!,
                        "eatline_insert_text",
                        mapOf("page" to pageName, "status" to insertedStatus)
                    )
            }
        } else {
            if (inserted) {
                inserted = false
                if (context != null)
                    FirebaseHelper.sendAnalyticsEvent(
                        context!!,
                        "eatline_insert_text",
                        mapOf("page" to pageName, "status" to erasedStatus)
                    )
            }
        }
    }

}
