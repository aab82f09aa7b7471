package com.selrizo.profile.analytics.vo

/** Outcome of an API call carried by ApiResponse. */
enum class ApiCall { SUCCESS, FAILED }
