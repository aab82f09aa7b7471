/*
 * Generic single-method callback that delivers one result of type T.
 */
package com.selrizo.eatline_core.interfaces

interface HashtagCallback<T> {
    fun onCallback(result: T)
}
