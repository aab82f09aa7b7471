/*
 * Wraps Firebase services in static companion functions: app setup, reading incoming dynamic
 * links, building short share links, Remote Config fetching, Crashlytics reporting and Analytics
 * events. An incoming link goes from getDynamicLinks to parseDynamicLink, which decodes a Base64
 * path segment into owner and post identifiers and hands them to an FListener. Outgoing links read
 * a JSON config from Remote Config, so initRemoteConfig should have fetched and activated values
 * before getDynamicLinkX runs; until then it sees defaults or earlier values. Each analytics event
 * first re-applies the user properties through setUserProperties and then logs.
 */
package com.selrizo.eatline_core.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.selrizo.eatline_core.R
import com.selrizo.eatline_core.models.configs.DynamicLinkConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Holds no instance state: every function lives in the companion object, and the class body adds
 * only the two callback interfaces.
 */
class FirebaseHelper: KoinComponent {

    /**
     * Parameter keys and event names shared with callers of sendAnalyticsEvent; inside this file
     * only KEY_APP is read, where it carries the package name.
     */
    companion object{
        const val KEY_ADJUST_NAME = "adjust_name"
        const val KEY_ADJUST_VALUE = "adjust_value"
        const val KEY_ADDED_ITEM_ID = "added_item_id"
        const val KEY_PICKED_ITEM_ID = "picked_item_id"
        const val KEY_REMOVED_ITEM_ID = "removed_item_id"
        const val KEY_CREATOR_ID = "creator_id"
        const val KEY_REASON = "reason"
        const val KEY_APP = "app_package"
        const val KEY_POST_ID = "post_id"
        const val KEY_CREATOR_TYPE = "creator_type"
        const val KEY_MIME_TYPE = "mime_type"
        const val KEY_SIZE = "size"
        const val KEY_DURATION = "duration"
        const val KEY_MERCHANT_TAGGED = "merchant_tagged"
        const val KEY_POST_MERCHANT_TAGGED = "post_merchant_tagged"
        const val KEY_POST_SELF_OWNED = "post_self_owned"
        const val KEY_TEXT_LENGTH_ORI = "text_length_ori"
        const val KEY_TAG_MERCHANT = "tag_merchant"
        const val KEY_VIA = "via"
        const val KEY_IS_REVIEW = "is_review"
        const val KEY_MENU_ID = "menu_id"
        const val KEY_DOWNLOADED_ITEM = "downloaded_item"
        const val KEY_CURRENT_COUNT = "current_count"
        const val KEY_EXTENSION = "extension"
        const val KEY_PAGE = "page"
        const val KEY_FROM_GALLERY = "from_gallery"
        const val KEY_PARENT_ID = "parent_id"
        const val KEY_USING_AUDIO = "using_audio"
        const val KEY_USING_DUB = "using_dub"
        const val KEY_STATUS = "status"
        const val KEY_VIEW_DURATION = "view_duration"

        const val EVENT_SINGLE_TAP = "eatline_single_tap"
        const val EVENT_MAP_GESTURE = "eatline_map_gesture"

        const val EVENT_PICK_TAB = "eatline_pick_tab"
        const val EVENT_PICK_ITEM = "eatline_pick_item"

        const val EVENT_ADD_ITEM = "eatline_add_item"
        const val EVENT_REMOVE_ITEM = "eatline_remove_item"
        const val EVENT_MOVE_ITEM = "eatline_move_item"
        const val EVENT_SWIPE_PICK = "eatline_swipe_pick"

        const val EVENT_REMOVE_FROM_CART = "eatline_remove_from_cart"
        const val EVENT_ADD_TO_CART = "eatline_add_to_cart"
        const val EVENT_UPDATE_COUNT_CART = "eatline_update_count_cart"

        const val EVENT_SHOW_RELATED_MENU_PICKER = "eatline_show_related_menu_picker"
        const val EVENT_SHOW_RELATED_MENU = "eatline_show_related_menu"
        const val EVENT_OPEN_MENU_ITEM = "eatline_open_menu_item"

        const val EVENT_TOGGLE_FOLLOW = "eatline_toggle_follow"
        const val EVENT_TOGGLE_BLOCK = "eatline_toggle_block"

        const val EVENT_SHOW_SOCIAL_MEDIA = "eatline_show_social_media"
        const val EVENT_SHOW_SHARE_PICKER = "eatline_show_share_picker"
        const val EVENT_SHARE_MERCHANT = "eatline_share_merchant"
        const val EVENT_SHARE_PROFILE = "eatline_share_profile"
        /**
         * The %s placeholder must be filled, for example with String.format, before the name is
         * logged, because sendAnalyticsEvent passes event names to logEvent unchanged.
         */
        const val EVENT_SHARE_NFT = "%s_share_nft_rank"
        const val EVENT_SHARE_HASHTAG = "eatline_share_hashtag"
        const val EVENT_SHARE_FOOD = "eatline_share_food"
        const val EVENT_SHARE_POSTING = "eatline_share_post"
        const val EVENT_SHARE_SOUND = "eatline_share_sound"

        const val EVENT_DOWNLOAD = "eatline_download"

        const val EVENT_READ_COMMENTS = "eatline_read_comments"
        const val EVENT_SEND_COMMENT = "eatline_send_comment"
        const val EVENT_SEND_POSTING = "eatline_send_post"
        const val EVENT_SEND_REPLY_COMMENT = "eatline_send_reply_comment"

        const val EVENT_LIKE_VIDEO = "eatline_like_video"
        const val EVENT_UNLIKE_VIDEO = "eatline_unlike_video"

        const val EVENT_REPORT_VIDEO = "eatline_report_video"
        const val EVENT_SEND_REPORT = "eatline_send_report"
        const val EVENT_FORCE_SHOW_CENSORED_CONTENT = "eatline_force_show_censored_content"

        const val EVENT_PICK_RECORD_TIMER = "eatline_pick_record_timer"
        const val EVENT_ADJUST_SETTING = "eatline_adjust_setting"
        const val EVENT_APPLY_SETTING = "eatline_apply_setting"
        const val EVENT_TOGGLE_CAMERA = "eatline_toggle_camera"
        const val EVENT_TOGGLE_FLASH = "eatline_toggle_flash"
        const val EVENT_START_RECORD_VIDEO = "eatline_start_record_video"
        const val EVENT_STOP_RECORD_VIDEO = "eatline_stop_record_video"
        const val EVENT_REMOVE_VIDEO_CLIP = "eatline_remove_video_clip"

        const val EVENT_RECORD_DUB = "eatline_record_dub"

        const val EVENT_CREATE_VIDEO = "eatline_create_video"
        const val EVENT_CREATE_POST = "eatline_create_post"

        const val EVENT_EXPAND_TEXT = "eatline_expand_text"
        const val EVENT_SHRINK_TEXT = "eatline_shrink_text"
        const val EVENT_INSERT_TEXT = "eatline_insert_text"

        const val EVENT_TOGGLE_PLAY = "eatline_toggle_play"
        const val EVENT_VIEW_VIDEO = "eatline_view_video"
        const val EVENT_PLAY_VIDEO = "eatline_play_video"
        const val EVENT_PAUSE_VIDEO = "eatline_pause_video"

        /**
         * Firebase getInstance calls below need a default FirebaseApp, so this has to run before
         * any of them.
         */
        fun initFirebaseApp(context: Context) {
            FirebaseApp.initializeApp(context)
        }

        /**
         * Asks Firebase for the pending dynamic link carried by the intent; the result arrives
         * asynchronously, so the listener fires after this returns, and a null listener means the
         * result is dropped.
         */
        fun getDynamicLinks(context: Context, intent: Intent, listener: FListener? = null) {
            FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(intent)
                .addOnCompleteListener { parseDynamicLink(listener, it) }
        }

        /**
         * Turns the task outcome into exactly one listener call: onDynamicLinksFailed when the
         * task failed, otherwise onDynamicLinksSuccessful with either empty strings or whatever
         * identifiers were decoded.
         */
        private fun parseDynamicLink(
            listener: FListener?,
            it: Task<PendingDynamicLinkData>,
        ) {
            if (it.isSuccessful) {
                if (it.result != null) {
                    val pendingDynamicLinkData = it.result
                    if (pendingDynamicLinkData != null) {
                        pendingDynamicLinkData?.let {
                            val deepLink: Uri? = it.link

                            // These stay empty for any link that matches neither path form or
                            // fails decoding, so the listener still receives three strings.
                            var share_owner = ""
                            var post_owner = ""
                            var post_id = ""

                            deepLink?.let {

                                Timber.e("url ${deepLink}")

                                val appLink = deepLink.toString()

                                // A substring match on the whole URL: links containing /eatline
                                // carry three slash-separated values, those containing /hashtag
                                // carry two, and /eatline wins if both appear.
                                if (appLink.contains("/eatline")){

                                    // Segment 1 must be the version marker v1 and segment 2 holds
                                    // the Base64 payload; for a path /x/v1/abc the segments are
                                    // [x, v1, abc].
                                    val s = (deepLink?.pathSegments?.getOrNull(1)?:"")
                                    if (s == "v1"){

                                        val code = (deepLink?.pathSegments?.getOrNull(2)?:"")
                                        // Malformed Base64 gives an empty array instead of an
                                        // exception, which decodes to an empty string and leaves
                                        // all three identifiers empty.
                                        val byteArray: ByteArray = try { Base64.decode(code, Base64.NO_WRAP) } catch (ex: IllegalArgumentException) { ByteArray(0) }

                                        val plain = String(byteArray, StandardCharsets.UTF_8).split("/")
                                        if (plain.size > 0){
                                            try {
                                                // Indexing happens in the log call before any
                                                // assignment, so a payload such as a/b with only two
                                                // parts throws here and all three values stay empty
                                                // rather than half filled; extra parts are ignored,
                                                // so a/b/c/d yields post_id c.
                                                Timber.e("${plain[0]} ${plain[1]} ${plain[2]}")

                                                share_owner = plain[0]
                                                post_owner = plain[1]
                                                post_id = plain[2]
                                            }catch (ex: Exception){
                                            }
                                        }
                                    }

                                }else if (appLink.contains("/hashtag")){

                                    val s = (deepLink?.pathSegments?.getOrNull(1)?:"")
                                    if (s == "v1"){

                                        // Same version check and decoding as the /eatline branch.
                                        val code = (deepLink?.pathSegments?.getOrNull(2)?:"")
                                        val byteArray: ByteArray = try { Base64.decode(code, Base64.NO_WRAP) } catch (ex: IllegalArgumentException) { ByteArray(0) }

                                        val plain = String(byteArray, StandardCharsets.UTF_8).split("/")
                                        if (plain.size > 0){
                                            try {
                                                // Only two parts are read: the first becomes
                                                // share_owner and the second post_id, while
                                                // post_owner stays empty; a one-part payload throws
                                                // here and leaves both empty.
                                                Timber.e("${plain[0]} ${plain[1]}")

                                                share_owner = plain[0]
                                                post_id = plain[1]
                                            }catch (ex: Exception){
                                            }
                                        }
                                    }

                                }
                            }
                            // Reported as success even when nothing matched, so callers must treat
                            // empty strings as no usable link.
                            listener?.onDynamicLinksSuccessful(share_owner, post_owner, post_id)
                        }
                    } else {
                        // A successful task without pending link data also counts as success, with
                        // all values empty.
                        listener?.onDynamicLinksSuccessful("", "", "")
                    }
                } else {
                    listener?.onDynamicLinksSuccessful("", "", "")
                }
            } else {
                // Only a failed task reaches this callback.
                listener?.onDynamicLinksFailed()
            }
        }

        /**
         * Builds a short dynamic link for sharing and hands its text to then, once on either
         * outcome: the short link on success, or an empty string after the error goes to
         * Crashlytics. The tracking source and medium in the link come from the remote config.
         */
        fun getDynamicLinkX(
            activity: Activity,
            link: String,
            meta_title: String,
            meta_desc: String,
            meta_image: String,
            utm_content: String,
            utm_campaign: String,
            utm_source: String,
            utm_medium: String,
            type: String,
            s1: String,
            then: (link: String) -> Unit
        ) {
            // The JSON comes from the Remote Config key dynamic_link_config, so the values in use
            // are the last activated ones or the defaults.
            val dynamicLinkConfig = Gson()
                .fromJson(
                    getStringConfig("dynamic_link_config"),
                    DynamicLinkConfig::class.java
                )
            val shortLinkBuilder =
                ShortLinkConfigurer(
                    dynamicLinkConfig,
                    link,
                    meta_title,
                    meta_desc,
                    meta_image,
                    utm_content,
                    utm_campaign
                )
            val resultHandler = ShortLinkResultHandler(then)

            // shortLinkAsync runs the configurer on the builder; Suffix.SHORT asks Firebase for
            // the shortest suffix rather than an unguessable one.
            Firebase.dynamicLinks
                .shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
                    shortLinkBuilder(this)
                }
                .addOnSuccessListener { resultHandler(it) }
                .addOnFailureListener {
                    Timber.e("link new ")
                    sendCrashlytics(it)
                    then("")
                }
        }

        /**
         * fetch only downloads values and activate makes them visible to getString, so success is
         * reported after activation completes, whatever the activation outcome; a failed fetch
         * logs its exception and reports failure without activating.
         */
        private fun onRemoteConfigFetched(
            remoteConfig: FirebaseRemoteConfig,
            listener: ConfigListener?,
            dataTask: Task<Void>,
        ) {
            if (dataTask.isSuccessful) {
                remoteConfig.activate().addOnCompleteListener {
                    Timber.e("waktu ${System.currentTimeMillis()}")
                    listener?.onRemoteConfigSuccessful()
                }
            } else {

                dataTask.exception?.let {
                    Timber.e(it)
                }

                listener?.onRemoteConfigFailed()
            }
        }

        /**
         * Returns the active value for the key, falling back to the defaults set in
         * initRemoteConfig when no fetched value is active.
         */
        fun getStringConfig(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

        fun getFirebaseAnalytics(context: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        fun sendCrashlytics(e: Exception){
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }

        /**
         * 3600 seconds is one hour: within that window fetch serves cached values instead of
         * reaching the server again.
         */
        fun getFetchInterval() = 3600L

        /**
         * Settings and defaults are applied asynchronously and fetch starts right after without
         * waiting for them; the listener hears the outcome later through onRemoteConfigFetched.
         */
        fun initRemoteConfig(
            mConfigListener: ConfigListener? = null,
        ) {
            Timber.e("waktu ${System.currentTimeMillis()}")

            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(getFetchInterval())
                .build()

            remoteConfig.setConfigSettingsAsync(configSettings)

            remoteConfig.setDefaultsAsync(R.xml.remote_config_default)

            remoteConfig.fetch()
                .addOnCompleteListener {
                    onRemoteConfigFetched(remoteConfig, mConfigListener, it)
                }
        }

        /**
         * Copies the stored user's id, token kind, advertising id, names, contact details and
         * account type, plus the package name and version code, into Analytics user properties.
         * When no stored user is returned, only version_code is set; exceptions other than the
         * advertising id one propagate to setUserProperties.
         */
        fun processUP(
            context: Context,
            mFirebaseAnalytics: FirebaseAnalytics
        ){
            val pInfo = context.applicationContext.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
            // The token property is guest when token_sosmed is blank, for example empty or only
            // spaces, and sosmed otherwise.
            DataStoreHelper.getEatlineUserAwait(context)?.let {
                // Get user id
                mFirebaseAnalytics.setUserId(it.serverId)

                // Get user token kind (sosmed, else guest)
                mFirebaseAnalytics.setUserProperty(
                    "token",
                    if (it.token_sosmed.isBlank()) "guest" else "sosmed"
                )

                // Get user ads id
                try {
                    // getAdvertisingIdInfo must not be called on the main thread and can fail
                    // without Play services; its exception is swallowed so the remaining
                    // properties are still set.
                    mFirebaseAnalytics.setUserProperty(
                        "ads_id",
                        AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext).id
                    )
                }catch (e: Exception){
                }

                // Get username
                mFirebaseAnalytics.setUserProperty(
                    "username",
                    it.username
                )

                // Get fullname
                mFirebaseAnalytics.setUserProperty(
                    "fullname",
                    it.name
                )

                // Get phone
                mFirebaseAnalytics.setUserProperty(
                    "phone",
                    it.phone
                )

                // Get email
                mFirebaseAnalytics.setUserProperty(
                    "email",
                    it.email
                )

                // Get account type
                mFirebaseAnalytics.setUserProperty(
                    "account_type",
                    it.accountType.toString()
                )

                // Get package
                mFirebaseAnalytics.setUserProperty(
                    "app_package",
                    context.applicationContext.packageName
                )
            }
            // version_code comes from the package info and is set whether or not a user was found.
            if (pInfo != null) {
                mFirebaseAnalytics.setUserProperty(
                    "version_code",
                    pInfo.versionCode.toString()
                )
            }
        }

        /**
         * Runs before every sendAnalyticsEvent, so properties are refreshed ahead of each event; a
         * failure in processUP is only logged and the instance is still returned, so the event is
         * logged anyway.
         */
        fun setUserProperties(context: Context): FirebaseAnalytics {
            val mFirebaseAnalytics = getFirebaseAnalytics(context)
            try {
                processUP(context, mFirebaseAnalytics)
            }catch (e: Exception){
                Timber.e(e.toString())
            }
            return mFirebaseAnalytics
        }

        fun sendAnalyticsEvent(
            context: Context,
            event: String,
            data: Map<String, String>
        ){
            val bundle = Bundle()

            // Analytics limits parameter values to 100 characters, so each value keeps only its
            // first 100: a 130-character value keeps characters 0 to 99.
            data.entries.forEach {
                bundle.putString(
                    it.key,
                    if (it.value.length > 100){
                        it.value.substring(0, 100)
                    }else it.value)
            }

            // The package name is cut from the front instead, keeping its last 100 characters, so
            // a 120-character name drops its first 20. It is put after the loop, so it overrides
            // any KEY_APP entry in data.
            bundle.putString(KEY_APP,
                context.applicationContext.packageName.let {
                    if (it.length > 100){
                        it.substring(it.length - 100)
                    }else it
                })

            // Send analytics event
            setUserProperties(context).logEvent(
                event,
                bundle
            )

            Timber.e("sendAnalyticsEvent ${data}")
        }
    }

    /**
     * Receives the result of parseDynamicLink, where an empty string means that value was not
     * found.
     */
    interface FListener{
        fun onDynamicLinksSuccessful(share_owner: String, post_owner: String, post_id: String)
        fun onDynamicLinksFailed()
    }

    /**
     * Told when Remote Config fetching ends: success after activation, failure when the fetch
     * itself failed.
     */
    interface ConfigListener{
        fun onRemoteConfigSuccessful()
        fun onRemoteConfigFailed()
    }
}
