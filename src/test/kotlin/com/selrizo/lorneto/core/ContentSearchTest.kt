package com.selrizo.lorneto.core

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.lorneto.food.adapter.search.SearchRestoPagingAdapter
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.core.data.repository.ContentRepository
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

// ContentRepository's search pagers take their base URL while the main thread waits for them.
class ContentSearchTest : AppTest() {
    @Test
    fun foodSearchFindsARestaurantByName() {
        val main = startApp().get()
        open(main, "foodSearch?keyword=gudeg", 1)
        val shown = waitForText(main, "Warung Gudeg Bu Sri", 10)
        assertTrue(shown.toString(), "Warung Gudeg Bu Sri" in shown)
    }

    @Test
    fun searchAsTheFirstReadOfANewProcessUsesTheStoredBaseUrl() {
        // An earlier run stored the config's base URLs; Android then starts the app in a new process (as AppTest
        // does between tests), where a search's pager, on the main thread, is the first to read the store.
        startApp()
        endProcess(); startServer()
        // Nor does a new process hold the old one's store files open (DataStore refuses a second store of a file).
        val store = Class.forName("androidx.datastore.core.SingleProcessDataStore")
        fun static(name: String) = store.getDeclaredField(name).apply { isAccessible = true }.get(null)!!
        (static("activeFiles") as MutableSet<*>).clear()
        RuntimeEnvironment.getApplication().onCreate()
        val adapter = SearchRestoPagingAdapter(RuntimeEnvironment.getApplication(), object : SearchRestoPagingAdapter.CallbackSearchResto {
            override fun onClickSearchResto(view: View, data: ListSearchUserResto) {}
        })
        val scope = MainScope()
        // The store's file opens slowly (as a device's disk at a process start may): until the pager waits for it.
        val mainThread = Thread.currentThread()
        val opening = CountDownLatch(1)
        val disk = thread { synchronized(static("activeFilesLock")) { opening.countDown(); pollUntil(10) {
            mainThread.state != Thread.State.RUNNABLE && mainThread.stackTrace.any { it.className.startsWith(ContentRepository::class.java.name) } } } }
        opening.await()
        // Were the base URL read to wait for the main thread its pager holds, the main thread is let go after 20 s.
        val watchdog = thread { try { Thread.sleep(20_000); mainThread.interrupt() } catch (_: InterruptedException) {} }
        val contentVM = GlobalContext.get().get<ContentViewModel>()
        try {
            contentVM.fetchSearchResto("", "gudeg", 20, LatLng(LAT, LNG), mutableMapOf()).observeForever { scope.launch { adapter.submitData(it) } }
            pump(10) { adapter.snapshot().items.isNotEmpty() }
        } catch (e: InterruptedException) { throw AssertionError("the search held the main thread", e) }
        finally { watchdog.interrupt(); watchdog.join(); disk.join(); scope.cancel(); contentVM.viewModelScope.cancel() }
        assertTrue(server.asked.toString(), "content/search/merchants" in server.asked)
        assertEquals(listOf("Warung Gudeg Bu Sri"), adapter.snapshot().items.map { it.nama })
    }

    private fun pollUntil(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end && !done()) Thread.sleep(5)
    }
}
