package com.selrizo.lorneto

import org.junit.Assert.assertTrue
import org.junit.Test

class ReviewJobsTest : AppTest() {
    @Test
    fun driversToReviewListsFinishedOrders() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        seedOrder(uid, 3, "00")
        open(main, "rate_driver_list", 1)
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t)
    }
}
