/*
 * Turns a push-message data map into Android notifications. Each send method reads fields from
 * data through the getters and builds a tap target, either a navigation deep link or a
 * MainActivity intent tagged with click_action. It hands that target to one of the build methods,
 * which choose channel, style and, in most cases, a sound, then posts the result with
 * NotificationManagerCompat; most send methods also send a broadcast first. sendFcmStatusOrder and
 * sendChat do their work in a block posted to the main looper. The notification id decides
 * replacement: a repeated id updates the shown notification, while ids hashed from the current
 * time give each call its own.
 */
package com.selrizo.lorneto.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.AppApplication
import com.selrizo.lorneto.R
import com.selrizo.lorneto.startChatIntent
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.NotificationHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.NotificationSocialType
import com.selrizo.lorneto.utils.NotificationType
import com.selrizo.lorneto.utils.STATE_ORDER
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.gson.Gson

/**
 * Wraps a context and a message map; every getter below reads the map again on each access, so
 * nothing is cached.
 */
class FirebaseCore(val context: Context, val data: Map<String, String>) {
    /**
     * A missing key makes data[...] null, and null.toString() is the text "null", so that text,
     * not a null, reaches the two-argument helper together with the default.
     */
    val title: String get() = toString(data[KEY_TITLE].toString(), "")
    val message: String get() = toString(data[KEY_MESSAGE].toString(), "")
    val body: String get() = toString(data[KEY_BODY].toString(), "")
    /**
     * Used as the notification id by most send methods, so two messages with the same mid value
     * replace each other in the shade; toInt is given 0 as the fallback argument.
     */
    val messageID: Int get() = toInt(data[KEY_MESSAGE_ID].toString(), 0)
    val type: String get() = toString(data[KEY_DISPLAY_TYPE].toString(), "")
    val dataOrder: String get() = toString(data[KEY_DATA_ORDER].toString(), "")
    val orderID: String get() = toString(data[KEY_ORDER_ID].toString(), "")
    /**
     * Parsed as an Int and compared with NotificationType and NotificationSocialType values by
     * sendCashback and sendSocial; sendInfo also forwards it as the "type" argument.
     */
    val typeNotification: Int get() = toInt(data[KEY_NOTIFICATION_TYPE].toString(), 0)
    val typeUpgrade: String get() = toString(data[TYPE_UPGRADE].toString(), "")
    val iconUrl: String get() = toString(data[KEY_ICON_URL].toString(), "")
    val imageUrl: String get() = toString(data[KEY_IMAGE_URL].toString(), "")
    val clickAction: String get() = toString(data[KEY_CLICK_ACTION].toString(), "")


    /**
     * Builds a notification on the "Info" channel with custom collapsed and expanded layouts
     * showing title, message and an optional image downloaded from the icon URL; the call blocks
     * while that image loads.
     */
    fun buildInfoNotification(
        title: String, message: String, icon: String, pIntent: PendingIntent
    ): Notification {
        val notBuilder = NotificationCompat.Builder(context, "Info")

        val notificationSoundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notif_utama)

        // Channels exist only from API 26, so the helper is asked for the channel before the
        // notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createGeneralNChannel(context, notificationSoundUri)
        }
        var bitmap: Bitmap? = null
        var futureTarget : FutureTarget<Bitmap>? = null
        try {
            // submit() starts a load and get() blocks the calling thread until it ends; any
            // exception, a failed load included, is swallowed and leaves bitmap null.
            futureTarget = Glide.with(context).asBitmap().load(icon).submit()
            bitmap = futureTarget.get()
        } catch (e : Exception) {}

        // The layouts are inflated from the package named by this literal string, not from
        // context.packageName.
        val notView =
            RemoteViews("com.selrizo.lorneto", R.layout.widget_notification)
        val expView =
            RemoteViews("com.selrizo.lorneto", R.layout.widget_notification_large)

        // An empty icon string or a failed load hides the image view instead of leaving an empty
        // slot; the expanded layout gets the same test below.
        if (icon.isEmpty() || bitmap == null) {
            notView.setViewVisibility(R.id.image, View.GONE)
        } else {
            notView.setImageViewBitmap(R.id.image, bitmap)
        }

        if (icon.isEmpty() || bitmap == null) {
            expView.setViewVisibility(R.id.image_expanded, View.GONE)
        } else {
            expView.setImageViewBitmap(R.id.image_expanded, bitmap)
        }

        notView.setTextViewText(R.id.title, title)
        notView.setTextViewText(R.id.message, message)
        expView.setTextViewText(R.id.title_expanded, title)
        expView.setTextViewText(R.id.message_expanded, message)

        // The target is cleared only after the bitmap has been handed to both RemoteViews; clear()
        // cancels the request and frees its resources, and any error here is ignored.
        try {
            if (futureTarget != null) {
                Glide.with(context).clear(futureTarget)
            }
        } catch (e : Exception) {}

        notBuilder.setSmallIcon(R.drawable.ic_logo)
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
        notBuilder.setAutoCancel(true)
        notBuilder.setContentTitle(title)
        // The message may contain HTML; it is parsed to styled text for the standard content line,
        // while the custom views above receive the raw string.
        notBuilder.setContentText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
        notBuilder.setContentIntent(pIntent)
        notBuilder.priority = NotificationCompat.PRIORITY_HIGH
        // Vibration and lights follow device defaults, while the sound is the custom URI set just
        // below.
        notBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        notBuilder.setAllowSystemGeneratedContextualActions(false)
        notBuilder.setSound(notificationSoundUri)
        // DecoratedCustomViewStyle keeps the system header and actions around the custom views set
        // on the next two lines.
        notBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notBuilder.setCustomContentView(notView)
        notBuilder.setCustomBigContentView(expView)
        notBuilder.color = ContextCompat.getColor(context, R.color.p_50)

        return notBuilder.build()
    }

    /**
     * Builds an order-status notification on the "Ordering" channel with BigTextStyle, so the full
     * message shows when expanded; no custom views and no image are used.
     */
    fun buildOrderNotification(
        title: String, message: String, pIntent: PendingIntent
    ): Notification {
        val notBuilder = NotificationCompat.Builder(context, "Ordering")

        // No setSound call follows in this method: the URI only reaches the order channel helper,
        // which on API 26+ is where the sound is defined, and the defaults below cover only
        // vibration and lights.
        val notificationSoundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notif_ordering)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createOrderNChannel(context, notificationSoundUri)
        }

        val person = Person.Builder().setName(title).build()
        val style = NotificationCompat.BigTextStyle().bigText(message)

        val messageStyle = NotificationCompat.MessagingStyle(person)

        notBuilder.setSmallIcon(R.drawable.ic_logo)
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
        notBuilder.setAutoCancel(true)
        notBuilder.setContentTitle(title)
        notBuilder.setContentIntent(pIntent)

        notBuilder.setContentText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
        notBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        notBuilder.setAllowSystemGeneratedContextualActions(false)
        notBuilder.setStyle(style)
        notBuilder.color = ContextCompat.getColor(context, R.color.p_50)

        return notBuilder.build()
    }
    /**
     * Same build as buildOrderNotification except for the channel id "Lorneto"; the channel helper
     * is still createOrderNChannel with the ordering sound. sendFcmStatusOrder uses this builder.
     */
    fun buildLornetoNotification(
        title: String, message: String, icon: String, pIntent: PendingIntent
    ): Notification {
        val notBuilder = NotificationCompat.Builder(context, "Lorneto")

        val notificationSoundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notif_ordering)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createOrderNChannel(context, notificationSoundUri)
        }

        val person = Person.Builder().setName(title).build()
        val style = NotificationCompat.BigTextStyle().bigText(message)

        val messageStyle = NotificationCompat.MessagingStyle(person)

        notBuilder.setSmallIcon(R.drawable.ic_logo)
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
        notBuilder.setAutoCancel(true)
        notBuilder.setContentTitle(title)
        notBuilder.setContentIntent(pIntent)

        notBuilder.setContentText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
        notBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        notBuilder.setAllowSystemGeneratedContextualActions(false)
        notBuilder.setStyle(style)
        notBuilder.color = ContextCompat.getColor(context, R.color.p_50)

        return notBuilder.build()
    }

    /**
     * Builds a chat notification on the "Chat" channel and marks it as the summary of the "Chat"
     * group, with the custom chat sound.
     */
    fun buildChatNotification(
        title: String, message: String, pIntent: PendingIntent
    ): Notification {
        val notBuilder = NotificationCompat.Builder(context, "Chat")

        val notificationSoundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.chat)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChatNChannel(context, notificationSoundUri)
        }

        val person =
            Person.Builder().setIcon(IconCompat.createWithResource(context, R.drawable.ic_logo))
                .setName(title).build()

        val messageStyle = NotificationCompat.MessagingStyle(person)

        notBuilder.setSmallIcon(R.drawable.ic_logo)
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
        notBuilder.setAutoCancel(true)
        notBuilder.setContentTitle(title)
        notBuilder.setContentText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
        notBuilder.priority = NotificationCompat.PRIORITY_HIGH
        // setDefaults(0) turns off default vibration, lights and sound, leaving only the chat
        // sound set below.
        notBuilder.setDefaults(0)
        notBuilder.setAllowSystemGeneratedContextualActions(false)
        notBuilder.setContentIntent(pIntent)
        notBuilder.setSound(notificationSoundUri)
        notBuilder.setGroup("Chat")
        notBuilder.setGroupSummary(true)
        notBuilder.color = ContextCompat.getColor(context, R.color.p_50)

        return notBuilder.build()
    }

    /**
     * Same layout path as buildInfoNotification, but on the "Bonus poin" channel with its own
     * sound; sendCashback picks it for the NFT notification type.
     */
    fun buildBonusNotification(
        title: String, message: String, icon: String, pIntent: PendingIntent
    ): Notification {
        val notBuilder = NotificationCompat.Builder(context, "Bonus poin")

        val notificationSoundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notif_nft)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNFTNChannel(context, notificationSoundUri)
        }

        var bitmap: Bitmap? = null
        var futureTarget :FutureTarget<Bitmap>? = null
        try {
            // Blocking load as in buildInfoNotification; a failure leaves bitmap null and hides
            // both image views.
            futureTarget = Glide.with(context).asBitmap().load(icon).submit()
            bitmap = futureTarget.get()
        } catch (e : Exception) {}

        val notView =
            RemoteViews("com.selrizo.lorneto", R.layout.widget_notification)
        val expView =
            RemoteViews("com.selrizo.lorneto", R.layout.widget_notification_large)

        if (icon.isEmpty() || bitmap == null) {
            notView.setViewVisibility(R.id.image, View.GONE)
        } else {
            notView.setImageViewBitmap(R.id.image, bitmap)
        }

        if (icon.isEmpty() || bitmap == null) {
            expView.setViewVisibility(R.id.image_expanded, View.GONE)
        } else {
            expView.setImageViewBitmap(R.id.image_expanded, bitmap)
        }

        notView.setTextViewText(R.id.title, title)
        notView.setTextViewText(R.id.message, message)
        expView.setTextViewText(R.id.title_expanded, title)
        expView.setTextViewText(R.id.message_expanded, message)

        try {
            if (futureTarget != null) {
                Glide.with(context).clear(futureTarget)
            }
        } catch (e : Exception) {}

        notBuilder.setSmallIcon(R.drawable.ic_logo)
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
        notBuilder.setAutoCancel(true)
        notBuilder.setContentTitle(title)
        notBuilder.setContentText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
        notBuilder.setContentIntent(pIntent)

        notBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        notBuilder.setAllowSystemGeneratedContextualActions(false)
        notBuilder.setSound(notificationSoundUri)
        notBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notBuilder.setCustomContentView(notView)
        notBuilder.setCustomBigContentView(expView)
        notBuilder.color = ContextCompat.getColor(context, R.color.p_50)

        return notBuilder.build()
    }

    /**
     * Builds a one-line social notification: the message is parsed from HTML, inserted into the
     * title_notification string format and shown in the notification_social layout with its image
     * view hidden.
     */
    fun buildSocialNotification(title: String, message: String, pIntent: PendingIntent): Notification {
        val notBuilder = NotificationCompat.Builder(context, "Social")
        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notif_utama)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createSocialNChannel(context, soundUri)
        }

        val customNotif = context.getString(R.string.title_notification)
        // String.format turns the parsed Spanned into plain text through its placeholder, so HTML
        // styling from the message does not survive; the format string must hold a placeholder for
        // the message to appear at all.
        val text = String.format(customNotif, HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))

        val notView =
            RemoteViews("com.selrizo.lorneto", R.layout.notification_social)

        notView.setTextViewText(R.id.title, text)
        // Only a custom collapsed view is set, with no expanded view, content title or content
        // text, so the layout text is the whole visible body.
        notView.setViewVisibility(R.id.image, View.GONE)

        notBuilder.setSmallIcon(R.drawable.ic_logo)
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
        notBuilder.setAutoCancel(true)
        notBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        notBuilder.setAllowSystemGeneratedContextualActions(false)
        notBuilder.setCustomContentView(notView)
        notBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notBuilder.setContentIntent(pIntent)
        notBuilder.setSound(soundUri)
        notBuilder.color = ContextCompat.getColor(context, R.color.p_50)

        // On API 24+ the style is replaced by a new DecoratedCustomViewStyle, the same kind
        // already set above; on older versions the earlier one stands.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val customStyle = NotificationCompat.DecoratedCustomViewStyle()
            notBuilder.setStyle(customStyle)
        }

        return notBuilder.build()
    }

    /**
     * Like buildSocialNotification, but the layout shows the HTML-parsed message directly, with no
     * string format, plus an image loaded from the image URL that falls back to the app logo.
     */
    fun buildSocialImageNotification(title: String, message: String, image: String, pIntent: PendingIntent): Notification {
        val notBuilder = NotificationCompat.Builder(context, "Social")
        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notif_utama)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createSocialNChannel(context, soundUri)
        }

        var customImage : Bitmap? = null

        // The catch substitutes the decoded app logo whenever get() throws, so customImage is
        // never left null past this block.
        val futureTarget = Glide.with(context).asBitmap().load(image).error(R.drawable.ic_logo).submit()
        try {
            customImage = futureTarget.get()
        }catch (e: Exception) {
            customImage = BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo)
        }

        val customView =
            RemoteViews("com.selrizo.lorneto", R.layout.notification_social)

        customView.setTextViewText(R.id.title, HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))

        // An empty image string hides the view even though a bitmap, possibly the logo fallback,
        // was produced; visibility is set explicitly in both branches.
        if (image.isEmpty()) {
            customView.setViewVisibility(R.id.image, View.GONE)
        } else {
            customView.setImageViewBitmap(R.id.image, customImage)
            customView.setViewVisibility(R.id.image, View.VISIBLE)
        }
        // clear() runs after setImageViewBitmap has taken the bitmap; here it is not wrapped in a
        // try as it is in the info builder.
        Glide.with(context).clear(futureTarget)

        notBuilder.setSmallIcon(R.drawable.ic_logo)
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
        notBuilder.setAutoCancel(true)
        notBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        notBuilder.setAllowSystemGeneratedContextualActions(false)
        notBuilder.setCustomContentView(customView)
        notBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notBuilder.setContentIntent(pIntent)
        notBuilder.setSound(soundUri)
        notBuilder.color = ContextCompat.getColor(context, R.color.p_50)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val customStyle = NotificationCompat.DecoratedCustomViewStyle()
            notBuilder.setStyle(customStyle)
        }

        return notBuilder.build()
    }

    /**
     * Opens detailNotificationFragment in mobile_nav_home on tap; the "message" argument carries
     * body, and "image" comes from the raw "image" key rather than from imageUrl's "image_url"
     * key.
     */
    fun sendInfo() {
        val pendingIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.detailNotificationFragment)
            .setArguments(bundleOf(
                "title" to title,
                "message" to body,
                "icon" to iconUrl,
                "image" to (data["image"] ?: ""),
                "type" to typeNotification
            ))
            .createPendingIntent()

        val notification = buildInfoNotification(title, body, iconUrl, pendingIntent)
        val doneIntent = Intent(BROADCAST_NOTIFICATION)

        // LocalBroadcastManager delivers only to receivers registered in this process; the
        // broadcast carries no extras and goes out before notify.
        LocalBroadcastManager.getInstance(context).sendBroadcast(doneIntent)
        // Posting with messageID replaces any shown notification that has the same id.
        NotificationManagerCompat.from(context).notify(messageID, notification)
    }

    /**
     * Sends an info notification that opens the mobile_nav_home destination, with no broadcast.
     */
    fun sendInfoNft() {
        val pendingIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.mobile_nav_home)
            .createPendingIntent()

        val notification = buildInfoNotification(title, body, iconUrl, pendingIntent)
        // The id hashes a string with the current millisecond, so each call normally posts a
        // separate notification instead of replacing one.
        NotificationManagerCompat.from(context)
            .notify("nft_info-${System.currentTimeMillis()}".hashCode(), notification)
    }

    /**
     * The tap target is a fresh MainActivity task: NEW_TASK with CLEAR_TASK drops the existing
     * task, and the click_action extra "home" tags the launch.
     */
    fun sendHome() {
        val intent = Intent(context, MainActivity::class.java).let {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.putExtras(bundleOf("click_action" to "home"))

            // Request code "home".hashCode() with FLAG_UPDATE_CURRENT means every home
            // notification shares one PendingIntent whose extras the latest call overwrites.
            getPendingIntentActivity(
                context, "home".hashCode(), arrayOf(it), PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notification: Notification = buildInfoNotification(title, body, iconUrl, intent)
        val done = Intent(BROADCAST_NOTIFICATION)

        LocalBroadcastManager.getInstance(context).sendBroadcast(done)
        with(NotificationManagerCompat.from(context)) {
            notify(messageID, notification)
        }
    }

    /**
     * Same launch pattern as sendHome, tagged "eatline" and using "eatline".hashCode() as its
     * request code.
     */
    fun sendEatline() {
        val pIntent = Intent(context, MainActivity::class.java).let { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtras(bundleOf("click_action" to "eatline"))

            getPendingIntentActivity(
                context, "eatline".hashCode(), arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // run makes the built notification this, which is what notify receives.
        buildInfoNotification(title, body, iconUrl, pIntent).run {
            val intent = Intent(BROADCAST_NOTIFICATION)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            NotificationManagerCompat.from(context).notify(messageID, this)
        }
    }

    /**
     * The local val data shadows the property, so fields are read through this.data; two arguments
     * are positional, so CashoutCashback's parameter order decides where the image and payment
     * values land.
     */
    fun sendCashback() {
        val data = CashoutCashback(
            sent_at = this.data["sent_at"] ?: "",
            this.data["image"] ?: "",
            order_id = this.data["order_id"]?.toInt() ?: 0,
            id_transaksi = this.data["id_transaksi"]?.toInt() ?: 0,
            status_transaksi = this.data["status_transaksi"]?.toInt() ?: 0,
            nominal_penarikan = this.data["nominal_penarikan"],
            nominal_admin = this.data["nominal_admin"],
            bank_tujuan = this.data["bank_tujuan"],
            nomor_rekening = this.data["nomor_rekening"],
            nama_rekening = this.data["nama_rekening"],
            this.data["payment"],
        )

        // typeNotification is widened to Long for the "type" argument; the comparison below
        // narrows it back with toInt().
        val type = typeNotification.toLong()

        // bundleOf stores the CashoutCashback object itself, so its type must be one a Bundle can
        // hold, otherwise bundleOf throws.
        val pIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.infoCashoutFragment)
            .setArguments(
                bundleOf(
                    "data" to data,
                    "type" to type
                )
            )
            .createPendingIntent()

        // If type equals NotificationType.NFT.value, the bonus builder with its own channel and
        // sound is used; any other value gets the info builder.
        val notification = if (type.toInt() == NotificationType.NFT.value) {
            buildBonusNotification(title, body, iconUrl, pIntent)
        } else {
            buildInfoNotification(title, body, iconUrl, pIntent)
        }

        val doneIntent = Intent(BROADCAST_NOTIFICATION)
        LocalBroadcastManager.getInstance(context).sendBroadcast(doneIntent)
        NotificationManagerCompat.from(context).notify(messageID, notification)
    }

    /**
     * Same launch pattern as sendHome, tagged "cart" and using "cart".hashCode() as its request
     * code.
     */
    fun sendCart() {
        val pendingIntent = Intent(context, MainActivity::class.java).let { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtras(bundleOf("click_action" to "cart"))

            getPendingIntentActivity(
                context, "cart".hashCode(), arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notification = buildInfoNotification(title, body, iconUrl, pendingIntent)
        val doneIntent = Intent(BROADCAST_NOTIFICATION)
        LocalBroadcastManager.getInstance(context).sendBroadcast(doneIntent)
        NotificationManagerCompat.from(context).notify(messageID, notification)
    }


    /**
     * Opens restoFragment on tap with the id_merchant value from the message as its argument.
     */
    fun sendPromoResto() {
        val idMerchant = this.data["id_merchant"] ?: 0

        val pIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.restoFragment)
            .setArguments(
                bundleOf(
                    "id_merchant" to idMerchant
                )
            )
            .createPendingIntent()

        val notification = buildInfoNotification(title, body, iconUrl, pIntent)
        val intent = Intent(BROADCAST_NOTIFICATION)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NotificationManagerCompat.from(context).notify(messageID, notification)
    }

    /**
     * Opens webviewActivity through the nav graph with the web_url value; when the key is absent,
     * Device.isLorneto() chooses between two fixed default addresses.
     */
    fun sendWebview() {
        val urlWeb = this.data["web_url"] ?: if (Device.isLorneto())
            "https://brand-one.example/"
        else
            "https://brand-two.example/"

        val pendingIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.webviewActivity)
            .setArguments(
                bundleOf(
                    "url" to urlWeb
                )
            )
            .createPendingIntent()

        val notification = buildInfoNotification(title, body, iconUrl, pendingIntent)
        val intent = Intent(BROADCAST_NOTIFICATION)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NotificationManagerCompat.from(context).notify(messageID, notification)
    }

    /**
     * Chooses the tap target by social type: FOLLOW opens otherProfileFragment for the account in
     * id_parent, and any other value opens the eatline item named by id_parent.
     */
    fun sendSocial() {
        val pIntent = when (typeNotification) {
            NotificationSocialType.FOLLOW.value -> {
                val gson = Gson()
                // The Friend carries only serverId from id_parent, an empty username and
                // accountType 1, and travels as JSON in the "userJson" argument; a missing
                // id_parent becomes the text "null" through toString().
                val friend = Friend()
                friend.serverId = data["id_parent"].toString()
                friend.username = ""
                friend.accountType = 1

                val userJson = gson.toJson(friend, Friend::class.java)

                NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.otherProfileFragment)
                    .setArguments(
                        bundleOf(
                            "userJson" to userJson,
                            "showOrderButton" to true
                        )
                    )
                    .createPendingIntent()
            }
            else -> {
                val mainKey = data["id_parent"].toString()

                NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.navigation_eatline_by_id)
                    .setArguments(
                        bundleOf(
                            "mainKey" to mainKey,
                            "openComment" to false
                        )
                    )
                    .createPendingIntent()
            }
        }

        // Shown with a time-based id, so social notifications stack instead of replacing each
        // other.
        val notification = buildSocialNotification(title, body, pIntent)
        val doneIntent = Intent(BROADCAST_NOTIFICATION)

        LocalBroadcastManager.getInstance(context).sendBroadcast(doneIntent)
        NotificationManagerCompat.from(context)
            .notify("social-${System.currentTimeMillis()}".hashCode(), notification)
    }

    /**
     * Always opens the eatline item for id_parent with openComment false, and shows imageUrl
     * inside the notification.
     */
    fun sendSocialImage() {
        val mainKey = data["id_parent"].toString()

        val pendingIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.navigation_eatline_by_id)
            .setArguments(
                bundleOf(
                    "mainKey" to mainKey,
                    "openComment" to false
                )
            )
            .createPendingIntent()

        val notification = buildSocialImageNotification(title, body, imageUrl,  pendingIntent)
        val doneIntent = Intent(BROADCAST_NOTIFICATION)
        LocalBroadcastManager.getInstance(context).sendBroadcast(doneIntent)
        NotificationManagerCompat.from(context)
            .notify("social_image-${System.currentTimeMillis()}".hashCode(), notification)
    }

    /**
     * Posts an order notification with a tap target supplied by the caller.
     */
    fun sendStatusOrder(pIntent: PendingIntent) {
        val notification = buildOrderNotification(title, body, pIntent)
        // A present, non-zero order id becomes the notification id, so updates for one order
        // replace each other; an id that is not numeric makes toInt throw. For example, "1234"
        // posts as id 1234, while "" or "0" falls back to a time-based hash.
        NotificationManagerCompat.from(context)
            .notify(
                if (orderID.isNotEmpty() && orderID != "0") orderID.toInt() else "order_status-${System.currentTimeMillis()}".hashCode(),
                notification
            )
    }

    /**
     * Parses the order JSON in data["data"] and, on the main looper, picks a tap target from type,
     * state_order and status_bayar, builds the notification, broadcasts the raw JSON and posts it
     * under the order id.
     */
    fun sendFcmStatusOrder() {
        // The try covers only creating the Handler and posting; anything thrown inside the posted
        // block runs later on the main thread, outside this catch.
        try {
            val mainHandler = Handler(Looper.getMainLooper())

            mainHandler.post {
                // A missing "data" key leaves dataOrder null through ?.; each field is then read
                // as dataOrder?.get(...).toString(), so absent fields reach the helpers as the
                // text "null".
                val dataOrder = data["data"]?.toJsonObject()
                val orderId = toString(dataOrder?.get("order_id").toString(), "")
                val serviceId = toInt(dataOrder?.get("id_jenis_layanan").toString(), 0)
                val statusDisplay = toString(dataOrder?.get("notif_type").toString(), "")
                val type = toInt(dataOrder?.get("type").toString(), 0)
                val statusOrder = toInt(dataOrder?.get("status_bayar").toString(), -1)
                val state = toString(dataOrder?.get("state_order").toString(), "")

                // driver_info is a nested JSON value turned into a map; its fields feed the driver
                // bundle, which is only used in the else branch of the tap-target choice.
                val driver = jsonToMap(dataOrder?.get("driver_info").toString())

                val idDriver = toInt(driver["id_driver"].toString(), -1)
                val namaDriver = toString(driver["nama_driver"].toString(), "")
                val nopol = toString(driver["nopol"].toString(), "")
                val kategoriKendaraan = toString(driver["kategori_kendaraan"].toString(), "")
                val jenisKendaraan = toString(driver["jenis_kendaraan"].toString(), "")
                val warnaKendaraan = toString(driver["warna_kendaraan"].toString(), "")
                val phoneNumber = toString(driver["no_hp"].toString(), "")
                val photo = toString(driver["foto_profil"].toString(), "")


                // For a finished order (type 1 with state SUCCESS) the title and message are fixed
                // texts; otherwise the map keeps the incoming title and the order_status field.
                val map = hashMapOf<String, Any>().apply {
                    put(
                        KEY_TITLE,
                        if (type == 1 && state == STATE_ORDER().SUCCESS) "Yey! Pesananmu Selesai"
                        else title
                    )

                    put(
                        KEY_MESSAGE,
                        if (type == 1 && state == STATE_ORDER().SUCCESS) "Yuk cek riwayat pesananmu sekarang"
                        else toString(
                            dataOrder?.get("order_status").toString(), ""
                        )
                    )

                    put(KEY_ORDER_ID, orderId)
                    put(KEY_DATA_ORDER, body)
                }

                // Trace: type 1 with SUCCESS opens order history; type 1 with
                // PAYMENT_FAILED_OR_EXPIRED and status_bayar 1 also opens history;
                // DRIVER_NOT_FOUND, CANCEL_BY_DRIVER or CANCEL_BY_USER open history for any type;
                // every other case goes to checkIdLayanan with the driver bundle.
                val pIntent = when {
                    type == 1 && state == STATE_ORDER().SUCCESS -> createPendingIntentHistory(context)
                    type == 1 && state == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED && statusOrder == 1 -> createPendingIntentHistory(context)
                    state == STATE_ORDER().DRIVER_NOT_FOUND || state == STATE_ORDER().CANCEL_BY_DRIVER || state == STATE_ORDER().CANCEL_BY_USER -> createPendingIntentHistory(context)
                    else -> {
                        // checkIdLayanan receives the service id, the context and the driver
                        // bundle; its result is asserted non-null, so a null return throws inside
                        // the posted block.
                        RabbitService().checkIdLayanan(
                            serviceId,
                            context,
                            sendBundleObjDriver(
                                idDriver = idDriver,
                                namaDriver = namaDriver,
                                nopol = nopol,
                                kategoriKendaraan = kategoriKendaraan,
                                jenisKendaraan = jenisKendaraan,
                                warnaKendaraan = warnaKendaraan,
                                noHp = phoneNumber,
                                fotoProfil = photo,
                                idJenisLayanan = serviceId,
                                orderId = orderId,
                                notifType = statusDisplay
                            )
                        )!!
                    }
                }
                // Only the completed case uses the fixed texts from map; every other case shows
                // title and body, not the order_status text stored in map.
                val completed = type == 1 && state == STATE_ORDER().SUCCESS
                val notification = buildLornetoNotification(
                    if (completed) map[KEY_TITLE].toString() else title,
                    if (completed) map[KEY_MESSAGE].toString() else body,
                    iconUrl, pIntent
                )
                // A normal broadcast limited to this package by setPackage, unlike the local
                // broadcasts elsewhere, carrying the raw order JSON under order_notif_data.
                val done = Intent("notif").setPackage(context.packageName).putExtra("order_notif_data", data["data"])

                context.sendBroadcast(done)
                logError(this, "FCM ORDER ID $orderId")

                // Same id rule as sendStatusOrder: a numeric, non-zero order id replaces the
                // previous notice for that order.
                NotificationManagerCompat.from(context)
                    .notify(
                        if (orderId.isNotEmpty() && orderId != "0") orderId.toInt() else "order_status-${System.currentTimeMillis()}".hashCode(),
                        notification
                    )
            }

        } catch (e: Exception) {
            logError(this, e.message.toString())
        }
    }

    /**
     * Reads driver and order fields first, then on the main looper builds a chat tap target from
     * the signed-in user in apiHelper and the driver, broadcasts all fields to in-process
     * listeners and posts a chat notification.
     */
    fun sendChat(apiHelper: ApiHelper) {
        val phone = this.data[KEY_DRIVER_PHONE] ?: ""
        val driver = this.data[KEY_DRIVER_NAME] ?: ""
        val nopol = this.data[KEY_DRIVER_NOPOL] ?: ""
        val motor = this.data[KEY_DRIVER_MOTOR] ?: ""
        val photo = this.data[KEY_DRIVER_PHOTO] ?: ""
        // Rating defaults to "0.0" and mode_order to "0" when absent; the other fields default to
        // an empty string.
        val rating = this.data[KEY_DRIVER_RATING] ?: "0.0"
        val modeOrder = this.data[KEY_MODE_ORDER] ?: "0"
        val trip = this.data[KEY_DRIVER_TRIP] ?: ""
        val tipeSender = this.data[KEY_TIPE_SENDER] ?: ""
        val orderCreated = this.data[KEY_TIMESTAMP] ?: ""
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            val pendingIntent = startChatIntent(
                context,
                if(tipeSender == "user"){
                    apiHelper.dataUser.id_user
                }else{
                    apiHelper.dataUser.phone
                },
                apiHelper.dataUser.name,
                apiHelper.dataUser.photo,
                apiHelper.fcmToken,
                phone,
                driver,
                photo,
                apiHelper.baseUrlChat,
                orderCreated,
                tipeSender,
            )

            val notification = buildChatNotification(title, body,  pendingIntent)

            // The broadcast repeats each driver field under the key it was read from, and adds
            // body as KEY_MESSAGE and the order timestamp.
            val doneIntent = Intent(BROADCAST_NOTIFICATION_CHAT)
            doneIntent.putExtra(KEY_DRIVER_NAME, driver)
            doneIntent.putExtra(KEY_DRIVER_PHONE, phone)
            doneIntent.putExtra(KEY_DRIVER_NOPOL, nopol)
            doneIntent.putExtra(KEY_DRIVER_MOTOR, motor)
            doneIntent.putExtra(KEY_DRIVER_PHOTO, photo)
            doneIntent.putExtra(KEY_DRIVER_RATING, rating)
            doneIntent.putExtra(KEY_MODE_ORDER, modeOrder)
            doneIntent.putExtra(KEY_DRIVER_TRIP, trip)
            doneIntent.putExtra(KEY_TIPE_SENDER, tipeSender)

            doneIntent.putExtra(KEY_MESSAGE, body)
            doneIntent.putExtra(KEY_TIMESTAMP, orderCreated)

            LocalBroadcastManager.getInstance(context).sendBroadcast(doneIntent)
            // The notification is only shown while the app is not in the foreground
            if (!AppApplication.IN_APP)
                // The id hashes the driver phone together with the order timestamp, so a new
                // message in the same chat replaces the earlier notification while another chat
                // gets its own.
                NotificationManagerCompat.from(context)
                    .notify("chat_from_$phone-$orderCreated".hashCode(), notification)
        }
    }

    /**
     * Broadcast actions and the keys and type names used in message maps; the getters and send
     * methods above read their fields through these keys.
     */
    companion object {
        const val BROADCAST_NOTIFICATION = "notification"
        const val BROADCAST_NOTIFICATION_CHAT = "notification_chat"

        /**
         * These keys are var, so reassigning one at runtime changes what every getter and send
         * method reads.
         */
        var KEY_TITLE = "title"
        var KEY_MESSAGE = "message"
        var KEY_BODY = "body"
        var KEY_MESSAGE_ID = "mid"
        var KEY_NOTIFICATION_TYPE = "type_notification"
        var KEY_USER_ID = "id_user"
        var KEY_PARENT_ID = "id_parent"
        var KEY_DRIVER_ID = "id_driver"
        var KEY_DRIVER_NAME = "nama_driver"
        var KEY_DRIVER_PHONE = "notelp_driver"
        var KEY_DRIVER_NOPOL = "nopol_driver"
        var KEY_DRIVER_MOTOR = "motor_driver"
        var KEY_DRIVER_PHOTO = "foto_profil"
        var KEY_DRIVER_RATING = "rating_driver"
        var KEY_MODE_ORDER = "mode_order"
        var KEY_DRIVER_TRIP = "total_trip"
        var KEY_TIMESTAMP = "timestamp"
        var KEY_URL_TO = "next"
        var KEY_BALANCE = "balance"
        var KEY_COMMAND = "command"
        var KEY_IMAGE_URL = "image_url"
        var KEY_ICON_URL = "icon"
        var KEY_IMAGE_BASE64 = "image_base64"
        var KEY_PAGE_URL = "page_url"
        var KEY_DISPLAY_TYPE = "display"
        var KEY_UNREAD_MAIL = "unread_mail"
        var KEY_CHAT = "chat_message"
        var KEY_DATA_ORDER = "data_order"
        var KEY_ORDER_ID = "order_id"
        var KEY_CLICK_ACTION = "click_action"
        var KEY_TIPE_SENDER = "tipe_sender"

        var TYPE_PAGE = "page"
        var TYPE_POPUP = "popup"
        var TYPE_FLASH = "flash"
        var TYPE_IMPORTANT = "important"
        var TYPE_MENU = "menu"
        var TYPE_BALANCE = "balance"
        var TYPE_ADS = "ads"
        var TYPE_SURVEY_REGISTER = "srv_reg"
        var TYPE_LINK = "link"
        /**
         * TYPE_UPGRADE also serves as a data key, read by the typeUpgrade getter.
         */
        var TYPE_UPGRADE = "upgrade"
        var TYPE_ORDER = "order"
        var TYPE_ORDER_PENDING = "order_pending"
        var TYPE_CHAT = "chat"

        var COMMAND_LOGOUT = "logout"

        /**
         * Packs driver and order details into a Bundle: the driver as a Serializable
         * CustomeDriverInfo under driver_info_obj, plus order_id, notif_type, service_id and
         * click_action "order_ongoing".
         */
        fun sendBundleObjDriver(
            idDriver: Int,
            namaDriver: String,
            nopol: String,
            kategoriKendaraan: String,
            jenisKendaraan: String,
            warnaKendaraan: String,
            noHp: String,
            fotoProfil: String,
            idJenisLayanan: Int,
            orderId: String,
            notifType: String,
        ) : Bundle {
            val bundle = Bundle()
            // Most arguments are positional and only nopol is named, so their order must match the
            // CustomeDriverInfo constructor.
            val driver = CustomeDriverInfo(
                idDriver,
                namaDriver,
                nopol = nopol,
                kategoriKendaraan,
                jenisKendaraan,
                warnaKendaraan,
                noHp,
                fotoProfil
            )
            bundle.apply {
                putSerializable("driver_info_obj", driver)
                putString("order_id" , orderId)
                putString("notif_type" , notifType)
                putInt("service_id", idJenisLayanan)
                putString("click_action", "order_ongoing")
            }

            return bundle
        }
    
        /**
         * All history notifications share request code "order_history".hashCode() with
         * FLAG_UPDATE_CURRENT, so they reuse one PendingIntent that starts MainActivity in a new,
         * cleared task tagged order_history.
         */
        fun createPendingIntentHistory(context: Context) : PendingIntent {
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtras(bundleOf("click_action" to "order_history"))
            }

            return getPendingIntentActivity(
                context, "order_history".hashCode(), arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Adds the mutability flag required by the running Android version
        fun getPendingIntentActivity(
            context: Context, id: Int, intent: Array<Intent>, flag: Int
        ): PendingIntent {
            // API 31+ rejects a PendingIntent without an explicit mutability flag, so FLAG_MUTABLE
            // is added there, FLAG_IMMUTABLE on API 23 to 30, and neither before 23, where they do
            // not exist; getActivities returns null only with FLAG_NO_CREATE, which !! would turn
            // into an exception.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivities(context, id, intent, flag or PendingIntent.FLAG_MUTABLE)!!
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivities(context, id, intent, flag or PendingIntent.FLAG_IMMUTABLE)!!
            } else {
                PendingIntent.getActivities(context, id, intent, flag)!!
            }
        }
    }

}
