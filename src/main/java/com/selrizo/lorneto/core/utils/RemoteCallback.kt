/*
 * Reports a result of type T as success or failure, tagged by an Int id.
 */
package com.selrizo.lorneto.core.utils

interface RemoteCallback<T> {
        fun do_callback(id: Int, value: T)
        fun failed_callback(id: Int, value: T)
    }
