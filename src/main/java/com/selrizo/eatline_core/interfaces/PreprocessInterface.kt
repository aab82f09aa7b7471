/*
 * Two-outcome callback reporting whether a preprocessing step succeeded or failed.
 */
package com.selrizo.eatline_core.interfaces

interface PreprocessInterface {
    fun onSuccess()
    fun onFailed()
}
