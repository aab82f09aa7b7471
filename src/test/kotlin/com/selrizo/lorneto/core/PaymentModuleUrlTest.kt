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
        pump(10) { server.asked.any { it.endsWith("user/check") } }
        assertEquals(listOf("sc-api/user/check"), server.asked.filter { it.endsWith("user/check") }.distinct())
    }
}
