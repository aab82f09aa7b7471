package com.selrizo.lorneto.ui

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.Locales.normalisasiNumberFormat
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.DialogPopupChatBinding
import com.selrizo.lorneto.databinding.DialogPopupGreetingChatBinding
import com.selrizo.lorneto.loadCircleUser
import com.selrizo.lorneto.utils.OrderMode
import com.codertainment.materialintro.view.MaterialIntroView

class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    /**
     * initDialogs must run before either show method, or reading these lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogChat: Dialog
    private lateinit var dialogGreetingChat: Dialog

    private lateinit var dialogPopupChatBinding: DialogPopupChatBinding

    private lateinit var dialogGreetingChatBinding: DialogPopupGreetingChatBinding
    private lateinit var introView: MaterialIntroView

    private var chatId = ""
    private var rabbitDataReceiver: BroadcastReceiver? = null
    private var notificationReceiver: BroadcastReceiver? = null
    private var chatNotificationReceiver: BroadcastReceiver? = null

    // Builds the chat and greeting popup dialogs; both are untitled, transparent and not cancelable.
    private fun initDialogs() {
        dialogChat = Dialog(this)
        dialogPopupChatBinding = DialogPopupChatBinding.inflate(LayoutInflater.from(this), null, false)
        dialogChat.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogChat.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogChat.setContentView(dialogPopupChatBinding.root)
        // Back press and outside touches do not close it; only the close and reply buttons dismiss
        // it.
        dialogChat.setCancelable(false)

        // The greeting dialog takes a custom theme; the chat dialog above uses the default one.
        dialogGreetingChat = Dialog(this, R.style.ThemeDialogPercantage)
        dialogGreetingChatBinding = DialogPopupGreetingChatBinding.inflate(LayoutInflater.from(this), null, false)
        dialogGreetingChat.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogGreetingChat.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogGreetingChat.setContentView(dialogGreetingChatBinding.root)
        dialogGreetingChat.setCancelable(false)
    }

    /**
     * Fills the chat popup from the given driver and message data and shows it; the info line is
     * HTML built from the plate and vehicle.
     */
    private fun showChatPopup(
        context: Context,
        name: String,
        phone: String,
        nopol: String,
        motor: String,
        photo: String,
        message: String,
        checkerOrderMode: String
    ) {
        dialogPopupChatBinding.tvName.text = name
        dialogPopupChatBinding.tvInfo.text = HtmlCompat.fromHtml(
            String.format(context.resources.getString(R.string.description_notification), nopol, motor),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        dialogPopupChatBinding.tvMessage.text = message

        // setOnClickListener replaces any earlier listener, so each showing binds the current
        // phone without stacking handlers.
        dialogPopupChatBinding.icCall.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel: $phone")
            this@MainActivity.startActivity(intent)
        }

        dialogPopupChatBinding.btnClose.setOnClickListener {
            dialogChat.dismiss()
        }

        dialogPopupChatBinding.btnReply.setOnSafeClickListener {
            showLoading("Sedang dihubungkan")
            // chatId starts as "" and toInt throws on it, so chatId must hold a numeric string
            // before the reply button is tapped.
            getApiHelper().getReadChat(this@MainActivity, chatId.toInt(), object : ApiHelper.onCheckerCompleted {
                override fun onSuccess(status: Boolean, errorMessage: String) {
                    deactiveDialog(context)
                    // The same string is compared with NORMAL_MODE and sent as the order id extra;
                    // in any other mode no chat room is opened.
                    if (checkerOrderMode.toInt() == OrderMode.NORMAL_MODE.value) {
                        val intent = Intent(context, ChatRoomActivity::class.java)
                        intent.putExtra(IntentKey.INTENT_CHAT_ID, chatId)
                        intent.putExtra(IntentKey.INTENT_DRIVER_IMAGE, photo)
                        intent.putExtra(IntentKey.INTENT_DRIVER_NAME, name)
                        intent.putExtra(IntentKey.INTENT_DRIVER_PHONE, phone)
                        intent.putExtra(IntentKey.INTENT_ORDER_ID, checkerOrderMode)
                        context.startActivity(intent)
                    }
                }

                override fun onError(errorMessage: String) {}

                // Hides the loading indicator, then re-sends with this same callback, so the
                // retried request runs with no loading indicator shown.
                override fun onRetry() {
                    stopLoading()
                    getApiHelper().getReadChat(this@MainActivity, chatId.toInt(), this)
                }

            })
            // The popup closes as soon as the request is sent; the chat room opens later in
            // onSuccess using the values captured by this listener.
            dialogChat.dismiss()
        }

        dialogChat.show()
    }

    /**
     * Fills and shows the greeting popup; rating and trip together decide which rows are visible
     * and what the rating text says.
     */
    private fun showGreetingPopup(
        context: Context, nameDriver: String, phone: String,
        noPolisi: String, jenisKendara: String, image: String,
        rating: String, trip: String, pesan: String, mode: String, orderMode: String
    ) {
        // Empty or non-numeric orderMode falls back to 0, so the popup still shows and only the
        // silent-mode badge depends on the parsed value.
        val checkerOrderMode = if (orderMode.isNotEmpty()) {
            try {
                orderMode.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        } else 0
        if (checkerOrderMode == OrderMode.SILENT_MODE.value) {
            dialogGreetingChatBinding.mcvSilentMode.visible()
        } else {
            dialogGreetingChatBinding.mcvSilentMode.gone()
        }

        dialogGreetingChatBinding.ivGreetingDriver.setOnSafeClickListener {
            // Shows the driver's photo in a separate dialog
            val previewDialog = Dialog(this@MainActivity)
            val previewImage = ImageView(this@MainActivity)
            previewImage.loadCircleUser(image)
            previewDialog.setContentView(previewImage)
            previewDialog.show()
        }
        dialogGreetingChatBinding.ivGreetingDriver.loadCircleUser(image)
        dialogGreetingChatBinding.tvGreetingVehicleDriver.text = "$noPolisi | $jenisKendara".setCustomeTextHTML()
        dialogGreetingChatBinding.tvGreetingNameDriver.text = nameDriver.setCustomeTextHTML()
        dialogGreetingChatBinding.tvGreetingChatDriver.text = pesan.setCustomeTextHTML()

        // A non-empty rating must parse as a float; an empty one counts as unrated.
        val checkerRating: Float = if (rating.isNotEmpty()) rating.toFloat() else 0.0F
        val checkerTrip: Int = if (trip.isNotEmpty()) trip.trim().regexOnlyNumber().toInt() else 0

        val ratingValue: String
        val ratingDescription: String
        val ratingColor: Int
        val checkerTripValue: String

        // A rated driver shows the rating, a driver with trips but no rating is "NEW",
        // and a driver with neither shows the first-customer text.
        if (checkerRating > 0F) {
            // A rated driver with no trips shows only the rating row, and the trip text is forced
            // to "0". For rating "4.8" and trip "", checkerTrip is 0, so the divider and trip row
            // are hidden.
            if (checkerTrip <= 0) {
                ratingValue = rating.toFloat().normalisasiNumberFormat()
                ratingDescription = "Rating"
                ratingColor = ContextCompat.getColor(context, R.color.b_75)
                dialogGreetingChatBinding.lineRating.visible()
                dialogGreetingChatBinding.vDivider.gone()
                dialogGreetingChatBinding.lineTrip.gone()
                checkerTripValue = "0"
            } else {
                ratingValue = rating.toFloat().normalisasiNumberFormat()
                ratingDescription = "Rating"
                ratingColor = ContextCompat.getColor(context, R.color.b_75)
                dialogGreetingChatBinding.lineRating.visible()
                dialogGreetingChatBinding.vDivider.visible()
                dialogGreetingChatBinding.lineTrip.visible()
                // Shows the trip string as received, not the parsed checkerTrip number.
                checkerTripValue = trip
            }
        } else {
            when (checkerTrip > 0) {
                true -> {
                    ratingValue = "NEW"
                    ratingDescription = "Rating"
                    ratingColor = ContextCompat.getColor(context, R.color.b_75)
                    dialogGreetingChatBinding.lineRating.visible()
                    dialogGreetingChatBinding.vDivider.visible()
                    dialogGreetingChatBinding.lineTrip.visible()
                    checkerTripValue = trip
                }
                else -> {
                    ratingValue = "Kamu pelanggan pertama"
                    ratingDescription = "Keamanan dan kenyamanan kamu terjamin"
                    ratingColor = ContextCompat.getColor(context, R.color.s_75)
                    dialogGreetingChatBinding.lineRating.visible()
                    dialogGreetingChatBinding.vDivider.gone()
                    dialogGreetingChatBinding.lineTrip.gone()
                    checkerTripValue = "0"
                }
            }
        }

        dialogGreetingChatBinding.tvGreetingValueDriver.text = ratingValue
        // Every case uses b_75 except the first-customer text, which uses s_75.
        dialogGreetingChatBinding.tvGreetingStarLabel.setTextColor(ratingColor)
        dialogGreetingChatBinding.tvGreetingStarLabel.text = ratingDescription
        dialogGreetingChatBinding.tvGreetingTripDriver.text = checkerTripValue

        dialogGreetingChatBinding.ivGreetingCallDriver.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel: $phone")
            this@MainActivity.startActivity(intent)
        }

        dialogGreetingChatBinding.btnGreetingClose.setOnClickListener {
            dialogGreetingChat.dismiss()
        }

        dialogGreetingChatBinding.btnGreetingReply.setOnSafeClickListener {
            showLoading("Sedang dihubungkan")
            getApiHelper().getReadChat(this@MainActivity, chatId.toInt(), object : ApiHelper.onCheckerCompleted {
                override fun onSuccess(status: Boolean, errorMessage: String) {
                    deactiveDialog(context)
                    // Unlike orderMode above, mode is converted with a bare toInt, so it must hold
                    // an integer string or this callback throws NumberFormatException.
                    if (mode.toInt() == OrderMode.NORMAL_MODE.value) {
                        val intent = Intent(context, ChatRoomActivity::class.java)
                        intent.putExtra(IntentKey.INTENT_CHAT_ID, chatId)
                        intent.putExtra(IntentKey.INTENT_DRIVER_IMAGE, image)
                        intent.putExtra(IntentKey.INTENT_DRIVER_NAME, nameDriver)
                        intent.putExtra(IntentKey.INTENT_DRIVER_PHONE, phone)
                        intent.putExtra(IntentKey.INTENT_ORDER_ID, mode)
                        context.startActivity(intent)
                    }
                }

                override fun onError(errorMessage: String) {}

                override fun onRetry() {
                    stopLoading()
                    getApiHelper().getReadChat(this@MainActivity, chatId.toInt(), this)
                }

            })
            dialogGreetingChat.dismiss()
        }

        dialogGreetingChat.show()
    }

}
