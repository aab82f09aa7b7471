/*
 * Two string constants for API response status codes.
 */
package com.bm.aci.chat.api

const val RESPONSE_OK = "00"
const val RESPONSE_BAD = "401"
