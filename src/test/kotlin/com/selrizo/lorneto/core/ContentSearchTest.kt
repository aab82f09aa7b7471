package com.selrizo.lorneto.core

import com.selrizo.lorneto.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

// ContentRepository's search pagers take their base URL while the main thread waits for them.
class ContentSearchTest : AppTest() {
    @Test
    fun foodSearchFindsARestaurantByName() {
        val main = startApp().get()
        open(main, "foodSearch?keyword=gudeg", 1)
        val shown = waitForText(main, "Warung Gudeg Bu Sri", 10)
        assertTrue(shown.toString(), "Warung Gudeg Bu Sri" in shown)
    }
}
