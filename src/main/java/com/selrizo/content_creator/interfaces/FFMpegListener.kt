/*
 * Declares two argument-free callbacks, one for failure and one for success.
 */
package com.selrizo.content_creator.interfaces

interface FFMpegListener {
    fun onFailed()
    fun onSuccess()
}
