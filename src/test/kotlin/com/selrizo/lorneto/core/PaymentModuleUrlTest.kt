package com.selrizo.lorneto.core

import com.selrizo.lorneto.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

// The payment module joins its paths to the one base URL from Remote Config.
class PaymentModuleUrlTest : AppTest() {
    @Test
    fun signedInUserIsCheckedAtTheModulesBaseUrl() {
        val main = startApp().get()
        signIn(main)
        // The stand-in adds to what was asked while it answers, under the lock it answers each request under.
        pump(10) { synchronized(server.state) { server.asked.any { it.endsWith("user/check") } } }
        assertEquals(listOf("sc-api/user/check"), synchronized(server.state) { server.asked.filter { it.endsWith("user/check") }.distinct() })
    }
}
