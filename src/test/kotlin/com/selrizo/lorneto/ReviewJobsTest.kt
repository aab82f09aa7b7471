package com.selrizo.lorneto

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.stub.OrderState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReviewJobsTest : AppTest() {
    private val ratings get() = server.state.part(OrderState::class) { OrderState() }.ratings

    /** The app's version as the stand-in got it in each of [paths], and as the app holds it. */
    private fun versions(main: MainActivity, vararg paths: String) = synchronized(server.state) {
        paths.map { p -> server.got[p]?.let { b -> listOf("version_name", "version_code").map { b.get(it)?.asString } } } } to
        paths.map { listOf(main.apiHelper.versionName, main.apiHelper.versionCode) }

    @Test
    fun driversToReviewListsFinishedOrders() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        seedOrder(uid, 3, "00")
        open(main, "rate_driver_list", 1)
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t)
    }

    /** A finished order's row: five stars picked in the list, a reason, a note and, from the user's SpeedCash (Rp50.000,
     *  active, so no "Aktifkan" shows), a Rp5.000 tip, sent as the driver's rating. */
    @Test
    fun rateTheDriverOfAFinishedOrder() {
        val main = startApp().get()
        val user = signIn(main)
        val o = synchronized(server.state) {
            server.state.user(user["id_user"].asInt)!!.apply { addProperty("users_activation_jk", 1); addProperty("saldo_jk", "50000") }
            seedOrder(user["id_user"].asInt, 3, "00")
        }
        open(main, "rate_driver_list", 1)
        val stars = { main.findViewById<RecyclerView>(R.id.rv_review_driver_list)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_emoji_rate) }
        pump(10) { (stars()?.childCount ?: 0) >= 5 }
        tap(stars()!!.getChildAt(4))
        pump(5) { main.navController.currentDestination?.id == R.id.reviewDriverFragment }
        waitForText(main, "Tepat waktu")
        clickText(main, "Tepat waktu")
        type(main.findViewById<EditText>(R.id.tie_review_driver)!!, "Cepat dan sopan")
        val shown = waitForText(main, "Rp5.000") // the tip chips come with the member's SpeedCash
        assertTrue(shown.toString(), "Aktifkan" !in shown) // SpeedCash is active: nothing to activate
        clickText(main, "Rp5.000")
        tap(main.findViewById<View>(R.id.mb_sending_review_driver)!!)
        pump(8) { synchronized(server.state) { ratings.any { it.order == o.id } && o.reviewed == 1 } } // the stand-in marks the order after keeping the rating
        val (r, reviewed) = synchronized(server.state) { ratings.single { it.order == o.id } to o.reviewed }
        assertEquals(listOf("driver", "5", "Cepat dan sopan", "5000", "1"), listOf(r.target, "${r.rating}", r.text, "${r.tip}", "$reviewed"))
        versions(main, "rate/driver/list-rating").let { (got, app) -> assertEquals(app, got) }
    }

    /** The order detail's review link for the restaurant: three stars and a note, then the screen shows the review sent. */
    @Test
    fun rateTheRestaurantOfAnOrder() {
        val main = startApp().get()
        val o = seedOrder(signIn(main)["id_user"].asInt, 3, "00")
        val resto = Uri.encode("""{"namaResto":"Warung Gudeg Bu Sri","idResto":"1","listIdProduk":[],"fotoResto":""}""")
        open(main, "review_resto?order_id=${o.id}&rating=0.0&list_resto=$resto&from=order_detail", 1)
        val stars = { main.findViewById<RecyclerView>(R.id.rv_emoji_rate) }
        pump(10) { (stars()?.childCount ?: 0) >= 3 }
        tap(stars()!!.getChildAt(2))
        pump(1)
        type(main.findViewById<EditText>(R.id.tie_review_resto)!!, "Gudegnya manis pas")
        tap(main.findViewById<View>(R.id.mb_review_resto)!!)
        pump(8) { synchronized(server.state) { ratings.any { it.order == o.id } } }
        val r = synchronized(server.state) { ratings.single { it.order == o.id } }
        assertEquals(listOf("merchant", "3", "Gudegnya manis pas"), listOf(r.target, "${r.rating}", r.text))
        val t = waitForText(main, "3/5", 5)
        assertTrue(t.toString(), "3/5" in t)
        versions(main, "rate/merchant/list", "rate/${o.id}/merchant").let { (got, app) -> assertEquals(app, got) }
    }

    /** The video review (no caller in the app; opened by the restaurant review's action with the review the server
     *  answered): its button opens the camera for the order's restaurant, and the posted video leads to the history. */
    @Test
    fun videoReviewOpensTheCameraForTheRestaurant() {
        val main = startApp().get()
        val o = seedOrder(signIn(main)["id_user"].asInt, 3, "00")
        val resto = """{"namaResto":"Warung Gudeg Bu Sri","idResto":"1","listIdProduk":[],"fotoResto":""}"""
        open(main, "review_resto?order_id=${o.id}&rating=0.0&list_resto=${Uri.encode(resto)}&from=order_detail", 1)
        val review = """{"id_ulasan":1,"order_id":"${o.id}","id_merchant":"1","nama_merchant":"Warung Gudeg Bu Sri"}"""
        main.navController.navigate(com.selrizo.lorneto.ui.review.reviewresto.ReviewRestoFragmentDirections
            .actionReviewRestoFragmentToReviewVideoFragment(orderId = "${o.id}", rating = 5f, listResto = resto, itemRestoString = review))
        pump(5) { main.navController.currentDestination?.id == R.id.reviewVideoFragment }
        tap(main.findViewById<View>(R.id.mb_video_review)!!)
        val camera = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult!!.intent
        val merchant = camera.getParcelableExtra<com.selrizo.eatline_resto.models.MerchantModel>("merchant")!!
        assertEquals(listOf(com.selrizo.content_creator.camera.activities.CameraActivity::class.java.name, o.id, "1", "Warung Gudeg Bu Sri"),
            listOf(camera.component?.className, camera.getIntExtra("id_order", 0), merchant.business_id, merchant.merchant_name))
        org.robolectric.Shadows.shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, null)
        pump(5) { main.navController.currentDestination?.parent?.id == R.id.mobile_nav_history }
        assertEquals(R.id.mobile_nav_history, main.navController.currentDestination?.parent?.id)
    }

    /** The tip screen for a member whose active SpeedCash holds less than the least tip (Rp500): it says the balance
     *  is too low and shows it. */
    @Test
    fun tipScreenSaysTheBalanceIsTooLow() {
        val main = startApp().get()
        val user = signIn(main)
        val o = synchronized(server.state) {
            server.state.user(user["id_user"].asInt)!!.apply { addProperty("users_activation_jk", 1); addProperty("saldo_jk", "500") }
            seedOrder(user["id_user"].asInt, 3, "00")
        }
        open(main, "tipDriverFragment?orderid=${o.id}&idlayanan=1", 1)
        val t = waitForText(main, "Saldo SpeedCash tidak mencukupi")
        assertTrue(t.toString(), t.any { "Saldo SpeedCash tidak mencukupi" in it && "500" in it })
    }
}
