package com.selrizo.lorneto.core

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.service.LocationListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.launch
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
        // MainActivity starts LocationListenerService, which stores each position the device reports (LOCATION_PERIODIC).
        val intent = generateSequence { shadowOf(main).nextStartedService }.first { it.component?.className == LocationListenerService::class.java.name }
        val service = Robolectric.buildService(LocationListenerService::class.java, intent).create().startCommand(0, 1)
        val asked = server.asked.size
        try {
            for (i in 1..3) {
                service.get().locationListener.onLocationUpdated(Location("fused").apply { latitude = LAT + i * 1e-5; longitude = LNG })
                pump(3)
            }
        } finally { service.destroy() }
        // What a stored location starts: banners, addresses, payment methods, points, drivers nearby.
        val again = synchronized(server.state) { server.asked.drop(asked) }.filter { it != "user/detail" }.groupingBy { it }.eachCount()
        assertTrue(again.toString(), again.values.all { it <= 2 })
        assertEquals(nearest.name, main.apiHelper.dataLocation.title_address)
    }

    @Test
    fun userStoredFromTheMainThreadAndPhotoRightAfterBothStay() {
        val main = startApp().get()
        val user = signIn(main)
        val photo = "https://contoh.id/foto/sari.jpg"
        // The app stores the signed-in user from a coroutine on the main thread (setEatlineUser, suspend) and the
        // profile stores the photo right after, blocking the main thread (setPhoto, runBlocking) on the same store.
        main.preferenceVM.viewModelScope.launch {
            DataStoreHelper.setEatlineUser(main, EatlineUser().also { it.serverId = user["id_user"].asString; it.name = user["name"].asString; it.photo = photo })
        }
        // Were both to wait on each other, the main thread is let go after 10 s (runBlocking ends on an interrupt).
        val mainThread = Thread.currentThread()
        val watchdog = thread { try { Thread.sleep(10_000); mainThread.interrupt() } catch (_: InterruptedException) {} }
        try { DataStoreHelper.setPhoto(main, photo) }
        catch (e: InterruptedException) { throw AssertionError("setPhoto and setEatlineUser waited on each other", e) }
        finally { watchdog.interrupt(); watchdog.join() }
        pump(10) { DataStoreHelper.getEatlineUserAwait(main)?.serverId == user["id_user"].asString }
        val stored = DataStoreHelper.getEatlineUserAwait(main)!!
        assertEquals(listOf(user["id_user"].asString, user["name"].asString, photo), listOf(stored.serverId, stored.name, stored.photo))
    }
}
