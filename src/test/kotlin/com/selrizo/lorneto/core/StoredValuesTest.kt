package com.selrizo.lorneto.core

import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread

// Values the app stores are read back at once through ApiHelper's getters, which take the value their callback gave.
class StoredValuesTest : AppTest() {
    @Test
    fun pickedLocationIsReadBackAtOnce() {
        val main = startApp().get()
        val nearest = server.state.places.minBy { (it.lat - LAT) * (it.lat - LAT) + (it.lng - LNG) * (it.lng - LNG) }
        waitForText(main, nearest.name, 20)
        // The user picks another address (as the address list stores it); the next request reads it at once,
        // on the main thread or in a worker.
        val picked = ListAddressItem(title_address = "Tugu Yogyakarta", latitude = "-7.7829", longitude = "110.3671")
        main.apiHelper.setLocationData(picked, main.apiHelper.dataLocation)
        assertEquals(picked, main.apiHelper.dataLocation)
        var inWorker: ListAddressItem? = null
        thread { inWorker = main.apiHelper.dataLocation }.join()
        assertEquals(picked, inWorker)
    }

    @Test
    fun homeLeftOpenKeepsItsAddressAndAsksOnce() {
        val main = startApp().get()
        val nearest = server.state.places.minBy { (it.lat - LAT) * (it.lat - LAT) + (it.lng - LNG) * (it.lng - LNG) }
        waitForText(main, nearest.name, 20)
        val asked = server.asked.size
        pump(8)
        // What a stored location starts: banners, addresses, payment methods, points, drivers nearby.
        val again = server.asked.drop(asked).filter { it != "user/detail" }.groupingBy { it }.eachCount()
        assertTrue(again.toString(), again.values.all { it <= 2 })
        assertEquals(nearest.name, main.apiHelper.dataLocation.title_address)
    }
}
