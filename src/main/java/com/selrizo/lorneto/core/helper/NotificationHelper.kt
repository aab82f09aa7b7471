/*
 * Registers the app's notification channels with the system NotificationManager on Android 8.0 and
 * later. createNotificationChannels resolves one sound URI, by default a raw resource of this app,
 * and passes it to the order, social, general and chat channel methods in turn. Each channel
 * method calls NotificationChannelInit.init(), builds a channel through
 * NotificationChannelBuilder, applies the same vibration, light and sound settings, and registers
 * it. The methods differ only in name constant, importance and description. The companion also
 * holds channel and notification ID constants.
 */
package com.selrizo.lorneto.core.helper

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.selrizo.lorneto.core.R
import unnamed.NotificationChannelBuilder
import unnamed.NotificationChannelInit

class NotificationHelper {

    companion object {
        @RequiresApi(Build.VERSION_CODES.O)
        fun createNotificationChannels(context: Context,
                                       sound: Uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.applicationContext.packageName + "/" + R.raw.sound_global)
        ) {
                    // Every channel gets the same sound URI. Calling this again is harmless,
                    // because re-registering an existing channel ID does not reset the settings
                    // the user controls.
                    createOrderNChannel(context,sound)
                    createSocialNChannel(context,sound)
                    createGeneralNChannel(context,sound)
                    createChatNChannel(context,sound)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun createOrderNChannel(context: Context,sound: Uri) {
            // NotificationChannelInit.init() runs before each NotificationChannelBuilder.build
            // call in every method here, so a new channel method should keep that order.
            NotificationChannelInit.init()
            // The name constant is passed as both the first and second argument. IMPORTANCE_HIGH
            // lets the system show order notifications as heads-up notifications.
            val channel = NotificationChannelBuilder.build(
                CHANNEL_NAME_ORDER,
                CHANNEL_NAME_ORDER,
                NotificationManager.IMPORTANCE_HIGH
            )


            // A channel sound needs AudioAttributes. Sonification content type with
            // assistance-sonification usage marks it as a short alert tone rather than media
            // playback.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build()

            // Once a channel is first created, its sound, vibration, lights and importance are
            // fixed by the system. Later calls can only update the name and description, so
            // changes to these values reach only fresh installs or a channel with a new ID.
            channel.apply {
                enableVibration(true)
                description = "Order notifications"
                enableLights(true)
                lightColor = Color.BLACK
                setSound(sound, audioAttributes)
                // The pattern alternates off and on times in milliseconds: 0 ms delay, 250 ms
                // buzz, 250 ms pause, 250 ms buzz. That gives two short pulses over 750 ms.
                vibrationPattern = longArrayOf(0, 250, 250, 250)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID already exists does not replace it, so repeated startup
            // calls are cheap.
            notificationManager.createNotificationChannel(channel)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun createSocialNChannel(context: Context,sound: Uri) {
            NotificationChannelInit.init()
            // Social notifications use IMPORTANCE_DEFAULT, so they make a sound but do not pop up
            // as heads-up notifications.
            val channel = NotificationChannelBuilder.build(
                CHANNEL_NAME_SOCIAL,
                CHANNEL_NAME_SOCIAL,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build()

            channel.apply {
                enableVibration(true)
                description = "Social notifications"
                enableLights(true)
                lightColor = Color.BLACK
                setSound(sound, audioAttributes)
                vibrationPattern = longArrayOf(0, 250, 250, 250)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun createGeneralNChannel(context: Context,sound: Uri) {
            NotificationChannelInit.init()
            // Same settings as the social channel, differing only in the name constant and
            // description.
            val channel = NotificationChannelBuilder.build(
                CHANNEL_NAME_INFO,
                CHANNEL_NAME_INFO,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build()

            channel.apply {
                enableVibration(true)
                description = "General notifications"
                enableLights(true)
                lightColor = Color.BLACK
                setSound(sound, audioAttributes)
                vibrationPattern = longArrayOf(0, 250, 250, 250)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun createNFTNChannel(context: Context,sound: Uri) {
            NotificationChannelInit.init()
            val channel = NotificationChannelBuilder.build(
                CHANNEL_NAME_NFT,
                CHANNEL_NAME_NFT,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build()

            channel.apply {
                enableVibration(true)
                description = "Poin notifications"
                enableLights(true)
                lightColor = Color.BLACK
                setSound(sound, audioAttributes)
                vibrationPattern = longArrayOf(0, 250, 250, 250)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun createChatNChannel(context: Context,sound: Uri) {
            NotificationChannelInit.init()
            // Chat uses IMPORTANCE_HIGH like the order channel, so chat messages can appear as
            // heads-up notifications.
            val channel = NotificationChannelBuilder.build(
                CHANNEL_NAME_CHAT,
                CHANNEL_NAME_CHAT,
                NotificationManager.IMPORTANCE_HIGH
            )

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build()

            channel.apply {
                // The setters run in a different order than in the other methods. This makes no
                // difference, because all of them apply before the channel is registered.
                description = "Chat notifications"
                enableLights(true)
                lightColor = Color.BLACK
                enableVibration(true)
                setSound(sound, audioAttributes)
                vibrationPattern = longArrayOf(0, 250, 250, 250)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        //Notification Channels IDs
        const val CHANNEL_ID = "Lorneto"
        const val CHANNEL_ID_RABBIT = "RabbitService"

        //Notification Channels names
        const val CHANNEL_NAME_CHAT = "Chat"
        const val CHANNEL_NAME_ORDER = "Ordering"
        const val CHANNEL_NAME_SOCIAL = "Social"
        const val CHANNEL_NAME_INFO = "Info"
        const val CHANNEL_NAME_NFT = "Bonus poin"
        const val CHANNEL_NAME_RABBIT = "Foreground Service Channel"

        //Notification IDs
        const val DEFAULT_NOTIFICATION_ORDER_ID = 2
        /**
         * Posting a notification with an ID already in use replaces the earlier one, so these IDs
         * must stay distinct from each other and from any other IDs the app posts.
         */
        const val DEFAULT_NOTIFICATION_RABBIT_ID = 99
    }
}
