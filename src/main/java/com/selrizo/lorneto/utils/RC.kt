package com.selrizo.lorneto.utils

/**
 * HTTP status codes the responses are compared with. SUCCESS..SUCCESS3 spans every 2xx code; OOR
 * is the out-of-range answer (416).
 */
data class RC(
    val SUCCESS: Int = 200,
    val CREATED: Int = 201,
    val ACCEPTED: Int = 202,
    val NON_AUTHORITATIVE: Int = 203,
    val SUCCESS3: Int = 299,
    val BAD: Int = 400,
    val UNAUTHORIZED: Int = 401,
    val FORBIDDEN: Int = 403,
    val NOT_FOUND: Int = 404,
    val NOT_ACCEPTABLE: Int = 406,
    val PRECONDITION_FAILED: Int = 412,
    val OOR: Int = 416,
    val MISDIRECTED: Int = 421,
    val UNAVAILABLE_FOR_LEGAL_REASONS: Int = 451,
    val ERROR: Int = 500
)
