package com.selrizo.lorneto.core.helper

/**
 * Result of one API call: onSuccess or onFailed with the parsed response, then onCompleted.
 */
abstract class ApiBaseResponseHandler<T> {
    abstract fun onSuccess(process: T)

    abstract fun onFailed(process: T)

    open fun onCompleted() {}
}
