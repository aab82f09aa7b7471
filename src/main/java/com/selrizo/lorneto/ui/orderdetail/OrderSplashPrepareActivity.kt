package com.selrizo.lorneto.ui.orderdetail

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.navigation.NavDeepLinkBuilder

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.databinding.ActivityOrderSplashPrepareBinding
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.order.OrderOngoingCarFragment
import com.selrizo.lorneto.ui.order.OrderOngoingCourierFragment
import com.selrizo.lorneto.ui.order.OrderOngoingFragment
import com.selrizo.lorneto.ui.order.OrderOngoingRideFragment
import com.selrizo.lorneto.ui.order.OrderOngoingShopFragment
import com.selrizo.lorneto.util.OtherUtil
import com.selrizo.lorneto.utils.Transaction

class OrderSplashPrepareActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderSplashPrepareBinding

    /**
     * Holds "0" on a fresh start and "1" only when read back from the bundle written in
     * onSaveInstanceState.
     */
    private var orderState: String = "0"

    /**
     * Bound to the main looper so the delayed routing runs on the UI thread; onDestroy clears it.
     */
    private val routeHandler = Handler(Looper.getMainLooper())

    /**
     * super is not called, so back never closes the screen while routing is pending; it only shows
     * the message.
     */
    override fun onBackPressed() {
        UIExtensions.showSnackBar(this, "Sedang diproses, mohon ditunggu...")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderSplashPrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UIExtensions.setTransparantStatusBar(window)
        StatusBar.changeToLightStatusBar(this)

        // A recreated activity whose state was saved goes back to the splash screen
        orderState = savedInstanceState?.getString("state_after_order") ?: "0"
        // Any recreation with saved state, such as rotation or restore after process death, reads
        // "1" here, so the sound and routing do not run a second time.
        if (orderState == "1") {
            kickToSplash(this)
        } else {
            startSuccessSequence()
        }

        /** CLICK ACTION */
        binding.icRefresh.setOnClickListener {
            // Runs routing at once, without waiting for the delay in startSuccessSequence.
            handleDeepLink()
        }
    }

    private fun startSuccessSequence(){
        stateTransactionLottie(this,binding.lavStateOrder,Transaction.ORDER_SUCCESS.value)
        playSuccessSound(this)

        // The 1500 ms delay gives the animation and sound time to play before the screen is left.
        routeHandler.postDelayed({
            handleDeepLink()
        }, 1500)
    }

    /**
     * Save state to know the order was already handled
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save, so any later recreation from this bundle counts the order as
        // already handled.
        outState.putString("state_after_order", "1")
    }

    override fun onDestroy() {
        // Drops the pending routing callback so it cannot start another screen or call finish
        // after this activity is destroyed.
        routeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun playSuccessSound(context: Context) {
        try{
            // MediaPlayer.create can return null; calling the listener setter on null would then
            // throw, and the catch below handles that like any other playback error.
            val mediaPlayer = MediaPlayer.create(context, R.raw.short_success_sound)
            // The player is released when playback ends, since no field keeps a reference to it.
            mediaPlayer.setOnCompletionListener { mp ->
                mp.release()
            }
            mediaPlayer.start()
        }catch (e: Exception) {
            e.printStackTrace()
            logError(this@OrderSplashPrepareActivity, Unit.toString())
        }
    }

    /** ROUTING **/
    private fun handleDeepLink(){
        // A URI in the Intent takes precedence; extras are read only when there is no data.
        val data = intent.data
        val extras = intent.extras
        if(data != null){
            // Order deep link: open the ongoing order screen of its service
            val deepLinkUri = Uri.parse(data.toString().replace("&amp;", "&"))
            val urlBuilder = deepLinkUri.toString()
            if(urlBuilder.contains("lorneto://order")){
                logError(this,"TAGORDER checkDeepLink2: " + deepLinkUri)

                // A missing parameter is interpolated as the text "null" and handed to toInt with
                // 0 as its second argument.
                val idLayanan = toInt("${deepLinkUri.getQueryParameter("id_jenis_layanan")}",0)

                // The five callbacks are passed in the fixed order ride, car, general, courier,
                // shop; checkIsIdLayanan decides which one runs for idLayanan.
                OrderPaymentHelper.checkIsIdLayanan(
                    idLayanan,
                    ({
                        // Builds a PendingIntent that opens MainActivity at the ride destination
                        // with the parsed URI as arguments, sends it, then finishes so this screen
                        // does not stay behind it.
                        NavDeepLinkBuilder(this)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(
                                OrderOngoingRideFragment.sendBundle(true,deepLinkUri))
                            .setDestination(R.id.orderOngoingRideFragment)

                            .createPendingIntent()
                            .send()
                        finish()
                    }),
                    ({
                        // Same pattern as the ride branch, targeting the car screen with the URI.
                        NavDeepLinkBuilder(this)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(
                                OrderOngoingCarFragment.sendBundle(true,deepLinkUri)
                            )
                            .setDestination(R.id.orderOngoingCarFragment)
                            .createPendingIntent()
                            .send()
                        finish()
                    }),
                    ({
                        // Same pattern, targeting the general ongoing-order screen.
                        NavDeepLinkBuilder(this)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(
                                OrderOngoingFragment.sendBundle(true,deepLinkUri)
                            )
                            .setDestination(R.id.orderOngoingFragment)
                            .createPendingIntent()
                            .send()
                        finish()
                    }),
                    ({
                        // Same pattern, targeting the courier screen.
                        NavDeepLinkBuilder(this)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(
                                OrderOngoingCourierFragment.sendBundle(
                                    true,deepLinkUri)
                            )
                            .setDestination(R.id.orderOngoingCourierFragment)
                            .createPendingIntent()
                            .send()
                        finish()
                    }),
                    ({
                        // Same pattern, targeting the shop screen.
                        NavDeepLinkBuilder(this)
                            .setComponentName(MainActivity::class.java)
                            .setGraph(R.navigation.mobile_nav_home)
                            .setArguments(
                                OrderOngoingShopFragment.sendBundle(true,deepLinkUri)
                            )
                            .setDestination(R.id.orderOngoingShopFragment)
                            .createPendingIntent()
                            .send()
                        finish()
                    })
                )
            }else routeToHomeOrInterest()
        }else{
            if(extras != null){
                // Defaults to false, so only extras with is_cash set to true reach an
                // ongoing-order screen; otherwise the user goes home.
                val isNormalOrder = extras.getBoolean("is_cash", false)
                // An absent order_id becomes an empty string and is still forwarded to the chosen
                // screen.
                val orderId = extras.getString("order_id", "")
                val idLayanan = extras.getInt("service_id", 0)

                if(isNormalOrder){
                    logError(this,"TAGORDER checkDeepLink3: $isNormalOrder $orderId $idLayanan")
                    // Unlike the URI path, the screens receive only the order id; the ride
                    // callback also gets the service id supplied by checkIsIdLayanan.
                    OrderPaymentHelper.checkIsIdLayanan(
                        idLayanan,
                        ({ serviceId ->
                            NavDeepLinkBuilder(this)
                                .setComponentName(MainActivity::class.java)
                                .setGraph(R.navigation.mobile_nav_home)
                                .setArguments(
                                    OrderOngoingRideFragment.sendBundle(orderId,serviceId))
                                .setDestination(R.id.orderOngoingRideFragment)
                                .createPendingIntent()
                                .send()
                            finish()
                        }),
                        ({
                            NavDeepLinkBuilder(this)
                                .setComponentName(MainActivity::class.java)
                                .setGraph(R.navigation.mobile_nav_home)
                                .setArguments(OrderOngoingCarFragment.sendBundle(orderId))
                                .setDestination(R.id.orderOngoingCarFragment)
                                .createPendingIntent()
                                .send()
                            finish()
                        }),
                        ({
                            NavDeepLinkBuilder(this)
                                .setComponentName(MainActivity::class.java)
                                .setGraph(R.navigation.mobile_nav_home)
                                .setArguments(OrderOngoingFragment.sendBundle(orderId))
                                .setDestination(R.id.orderOngoingFragment)
                                .createPendingIntent()
                                .send()
                            finish()
                        }),
                        ({
                            NavDeepLinkBuilder(this)
                                .setComponentName(MainActivity::class.java)
                                .setGraph(R.navigation.mobile_nav_home)
                                .setArguments(
                                    OrderOngoingCourierFragment.sendBundle(orderId))
                                .setDestination(R.id.orderOngoingCourierFragment)
                                .createPendingIntent()
                                .send()
                            finish()
                        }),
                        ({
                            NavDeepLinkBuilder(this)
                                .setComponentName(MainActivity::class.java)
                                .setGraph(R.navigation.mobile_nav_home)
                                .setArguments(OrderOngoingShopFragment.sendBundle(orderId))
                                .setDestination(R.id.orderOngoingShopFragment)
                                .createPendingIntent()
                                .send()
                            finish()
                        })
                    )
                }else{
                    routeToHomeOrInterest()
                }
            }else{
                routeToHomeOrInterest()
            }
        }
    }

    /**
     * Picks one of three outcomes: MainActivity when the user (logged in or guest) has interests,
     * interest setup when they have none, or MainActivity in registration mode for everyone else.
     */
    fun routeToHomeOrInterest(){
        /**
         * logged in user with interest
         * kick to home
         */
        val listInterest = apiHelper.interestList
        val userId = apiHelper.dataUser.id_user
        // A user counts as logged in only when the id is non-empty and not "0".
        if (userId.isNotEmpty() && userId != "0") {
            // Both the null check and the emptiness check must pass before the user goes straight
            // to MainActivity.
            if(listInterest.isNotNull() && listInterest.isNotEmpty()){
                startActivity(Intent(this@OrderSplashPrepareActivity,MainActivity::class.java))
                finish()
            }else{
                // With no interests, interest handling is left to OtherUtil.skipInterest with the
                // flag true; this activity does not finish itself here.
                OtherUtil.skipInterest(
                    this@OrderSplashPrepareActivity,
                    preferenceVM,
                    apiHelper,
                    true)
            }
        } else {
            /**
             * check notregistered user
             */
            if (apiHelper.isGuestUser() == "1") {
                // process notregistered user
                if(listInterest.isNotNull() && listInterest.isNotEmpty()){
                    startActivity(Intent(this@OrderSplashPrepareActivity,MainActivity::class.java))
                    finish()
                }else{
                    OtherUtil.skipInterest(
                        this@OrderSplashPrepareActivity,
                        preferenceVM,
                        apiHelper,
                        true
                    )
                }
            } else {
                val i = Intent(this@OrderSplashPrepareActivity, MainActivity::class.java)
                // Neither logged in nor a guest, so MainActivity is opened with auth_register set
                // to true.
                i.putExtra("auth_register", true)
                startActivity(i)
                finish()
            }
        }
    }
}
