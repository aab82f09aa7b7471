/*
 * Pairs a result with an ApiCall status, and the companion factories build the FAILED or SUCCESS
 * variant from the payload alone.
 */
package com.selrizo.profile.analytics.vo

class ApiResponse<T> constructor(
    val apiCall: ApiCall,
    val result: T
) {
    companion object {
        fun <T> failed(data: T): ApiResponse<T> {
            return ApiResponse<T>(
                apiCall = ApiCall.FAILED,
                result = data
            )
        }

        fun <T> success(data: T): ApiResponse<T> {
            return ApiResponse<T>(
                apiCall = ApiCall.SUCCESS,
                result = data
            )
        }
    }
}
