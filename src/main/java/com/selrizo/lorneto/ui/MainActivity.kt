package com.selrizo.lorneto.ui

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.eatline_resto.viewmodels.RestoVM
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.InAppUpdateHelper
import com.selrizo.lorneto.core.helper.TATSHelper
import com.selrizo.lorneto.databinding.ActivityMainBinding
import com.selrizo.lorneto.databinding.DialogPopupChatBinding
import com.selrizo.lorneto.databinding.DialogPopupGreetingChatBinding
import com.selrizo.lorneto.service.FirebaseCore
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.bm.aci.chat.ui.ChatRoomACIActivity
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import kotlin.text.contains
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    companion object {

        /**
         * The URI travels as a string under the "data_uri" key.
         */
        fun sendBundle(uri: Uri) = Bundle().apply {
            putString("data_uri", uri.toString())
        }

        //region DialogGreeting
        fun onGreetingDialClick(activity: MainActivity, phone: String, v: View) {
            activity.dialogGreetingChat.dismiss()
            UIExtensions.dialPhoneNumber(phone, activity, activity.apiHelper)
        }

        fun onGreetingCloseClick(activity: MainActivity, v: View) {
            activity.dialogGreetingChat.dismiss()
        }
        //endregion

        fun onChatDialClick(activity: MainActivity, phone: String, v: View) {
            activity.dialogChat.dismiss()
            UIExtensions.dialPhoneNumber(phone, activity, activity.apiHelper)
        }

        fun onChatCloseClick(activity: MainActivity, v: View) {
            activity.dialogChat.dismiss()
        }
    }

    lateinit var dialogChat: Dialog
    lateinit var dialogGreetingChat: Dialog
    lateinit var dialogChatBinding: DialogPopupChatBinding
    lateinit var dialogGreetingChatBinding: DialogPopupGreetingChatBinding
    lateinit var materialIntroView: MaterialIntroView
    lateinit var bottomNavigationView: BottomNavigationView

    val eatlineVM by viewModel<EatlineVM>()

    private val chatVM by viewModel<ChatForegroundVM>()

    private val greetingVM by viewModel<ChatForegroundVM>()
    private val accountPhoneViewModel by viewModel<AccountPhoneVM>()

    private val createVideoReceiver by lazy {
        VideoReceiver(this)
    }
    private val restoVM by viewModel<RestoVM>()
    private val commentVM by viewModel<CommentVM> { parametersOf(this) }
    val shareVM by viewModel<ShareViewModel>()
    /**
     * Lazy because it reads binding.root, which is lateinit and only valid once the layout is
     * inflated.
     */
    private val inAppUpdateHelper by lazy {
        InAppUpdateHelper(
            this,
            this,
            binding.root,
            firebaseVM,
            preferenceVM,
            apiHelper,
            "com.selrizo.lorneto"
        )
    }

    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    val backPressHelper = TATSHelper()

    var pendingMessage: String = ""
    var dataUri = ""

    var nextReceive: Date = Date()

    var chatId = "0"
    var chatExtra = ""

    val rabbitDataReceiver: RabbitDataReceiver by lazy {
        RabbitDataReceiver(RabbitReceiverCallback(this))
    }

    //region Receiver
    val notification_receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "notification") {
                apiHelper.getCountListNotification(this@MainActivity, this@MainActivity, apiHelper.getAccessToken(), NotificationStateAction(this@MainActivity))
            }
        }
    }

    val notification_chat_receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "notification_chat") {
                val extra = intent.extras

                // Missing extras fall back to empty strings, except rating ("0.0"), mode order
                // ("0") and timestamp ("0").
                val name = extra?.getString(FirebaseCore.KEY_DRIVER_NAME) ?: ""
                val phone = extra?.getString(FirebaseCore.KEY_DRIVER_PHONE) ?: ""
                val platNomor = extra?.getString(FirebaseCore.KEY_DRIVER_NOPOL) ?: ""
                val motor = extra?.getString(FirebaseCore.KEY_DRIVER_MOTOR) ?: ""
                val foto = extra?.getString(FirebaseCore.KEY_DRIVER_PHOTO) ?: ""
                val rating = extra?.getString(FirebaseCore.KEY_DRIVER_RATING) ?: "0.0"
                val modeOrder = extra?.getString(FirebaseCore.KEY_MODE_ORDER) ?: "0"
                val trip = extra?.getString(FirebaseCore.KEY_DRIVER_TRIP) ?: ""
                val tipeSender = extra?.getString(FirebaseCore.KEY_TIPE_SENDER) ?: ""
                logError(this,"Tipe Sender: ${tipeSender} __ ${rating}")
                val date = extra?.getString(FirebaseCore.KEY_TIMESTAMP) ?: "0"
                val message = extra?.getString(FirebaseCore.KEY_MESSAGE) ?: ""

                // With a null context the broadcast is ignored.
                context?.let {

                    // A new chat replaces any popup already on screen; the dismiss is skipped
                    // while the activity is finishing. dialogChat and dialogGreetingChat are
                    // lateinit, so they must be set before this receiver can fire.
                    if (dialogChat.isShowing && !this@MainActivity.isFinishing) {
                        dialogChat.dismiss()
                    }

                    if (dialogGreetingChat.isShowing && !this@MainActivity.isFinishing) {
                        dialogGreetingChat.dismiss()
                    }
                    // While the chat room is open, no popup is shown; the chat is marked read
                    // through the API behind a loading indicator.
                    if (!ChatRoomACIActivity.isOpenViewChat()) {
                        // Messages whose sender type is "user" never raise a popup and close both
                        // dialogs instead.
                        if (tipeSender != "user"){
                            // A message containing this phrase, matched ignoring case, gets the
                            // greeting popup with the full driver details; any other message gets
                            // the plain chat popup.
                            if (message.contains("ini pesan otomatis", true)) {
                                showGreetingPopup(it, name, phone, platNomor, motor,foto,rating,trip,message,date,modeOrder)
                            } else {
                                showChatPopup(it, name, phone, platNomor, motor,foto,message,date)
                            }
                        }else{
                            dialogChat.dismiss()
                            dialogGreetingChat.dismiss()
                        }
                    } else {
                        showLoading("Sedang dihubungkan")
                        // chatId must hold a plain integer here, since toInt() throws
                        // NumberFormatException on anything else; its default is "0".
                        apiHelper.getReadChat(this@MainActivity, chatId.toInt(), ChatResendAction(this@MainActivity))
                    }
                }
            }
        }
    }

    /**
     * No action check, so every broadcast delivered to this receiver opens the guest check.
     */
    val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            apiHelper.checkAsGuestDialog(this@MainActivity) { }
        }
    }
    //endregion

}
