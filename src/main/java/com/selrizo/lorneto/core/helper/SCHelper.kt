/*
 * Manages the account session for the app: startup configuration, phone checks, OTP request and
 * validation, login, then loading privileges, account details and menu data, and finally logout.
 * Each network method builds a request message, sets up a MessageComposer with an endpoint and
 * flags, and attaches a MessageProcess. That handler's afterProcess wraps the reply in a typed
 * message and either writes fields to a session store or calls the caller's callback. The composer
 * and message are then passed to MessageSender.execute. The methods share state through
 * AppSession, DataSession and ConfigSession keys. doLogin writes the merchant id, PIN and token
 * that getAccess, getDetailAccount, getMenu and reload read back, so those calls only make sense
 * after a successful login, and logoutSc clears the stores again.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.os.Build
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.bm.sc.bebasbayar.R
import com.bm.sc.bebasbayar.adapter.entity.ScOtpTypeEntity
import com.bm.sc.bebasbayar.handler.MessageComposer
import com.bm.sc.bebasbayar.handler.MessageSender
import com.bm.sc.bebasbayar.helper.Affinity
import com.bm.sc.bebasbayar.helper.AsapHelper
import com.bm.sc.bebasbayar.helper.FirebaseHelper
import com.bm.sc.bebasbayar.helper.Socket
import com.bm.sc.bebasbayar.iface.MessageProcess
import com.bm.sc.bebasbayar.message.BaseMessage
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper
import com.bm.sc.bebasbayar.message.mp.DetailMessage
import com.bm.sc.bebasbayar.message.mp.LoginMessage
import com.bm.sc.bebasbayar.message.mp.MenuMessage
import com.bm.sc.bebasbayar.setting.ApiConfig
import com.bm.sc.bebasbayar.setting.Privilege
import com.bm.sc.bebasbayar.setting.Variant
import com.bm.sc.bebasbayar.setting.session.AppSession
import com.bm.sc.bebasbayar.setting.session.BaseSession
import com.bm.sc.bebasbayar.setting.session.ConfigSession
import com.bm.sc.bebasbayar.setting.session.DataSession
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity
import com.bm.sc.util.android.Device
import com.bm.sc.util.common.Var
import com.bm.sc.util.format.DateTime
import com.bm.sc.util.format.Mapper
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * The class extends BaseActivity so that importConfigMap and checkServerConfigSc can call
 * getString for their error texts. The state constants and the static delegates to Affinity live
 * in the companion object.
 */
class SCHelper: BaseActivity(){
    /**
     * Fetches the OTP type settings and parses the JSON reply into a local ScOtpTypeEntity. Of the
     * parsed fields, only the SMS-retrieve hash is written to AppSession, under hash:sms:retrieve.
     * doLogin calls this after every successful login and does not wait for it to finish.
     */
    fun fetchOtpType(act: Activity){
        val session = AppSession(act)
        ApiConfig.fetchScOtpType(act) { _, message ->
            try {
                val messageJson = JSONObject(message)
                val scOtpTypeEntity = ScOtpTypeEntity()
                // getString throws JSONException when a key is missing, and the catch below
                // handles it. So a reply without type, initial or phone_to_message stops here,
                // before the hash can be stored.
                scOtpTypeEntity.type = messageJson.getString("type")
                // isNull is true both for an absent key and for an explicit JSON null, and either
                // case maps to false. Calling getBoolean directly would throw on both.
                if (messageJson.isNull("is_otp_initiate")) {
                    scOtpTypeEntity.is_otp_initiate = false
                } else {
                    scOtpTypeEntity.is_otp_initiate = messageJson.getBoolean("is_otp_initiate")
                }
                scOtpTypeEntity.initial = messageJson.getString("initial")
                scOtpTypeEntity.phoneToMessage = messageJson.getString("phone_to_message")
                scOtpTypeEntity.hashSmsRetrieve =
                    Var.toString(messageJson.getString("hash_sms_retrieve"), "")
                // An empty hash skips the store call, so any hash saved by an earlier run stays in
                // the session.
                if (scOtpTypeEntity.hashSmsRetrieve.isNotEmpty()) {
                    session.store("hash:sms:retrieve", scOtpTypeEntity.hashSmsRetrieve)
                }
            } catch (e: JSONException) {
                // A parse failure is only printed. No caller is notified, and the session is left
                // as it was.
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns "102" when the variant check passes and "103" otherwise. getAccess stores this value
     * as prop:app:level. logoutSc later compares that key against "101" to decide which FCM topic
     * to leave.
     */
    fun getVariantCode(): String {
        return if (Variant.isSpeedCash()) "102" else "103"
    }

    /**
     * Returns null when ConfigSession.importMap succeeds. When it fails, the method returns the
     * error_json_import text followed by the exception's string. Only IllegalAccessException is
     * caught, so any other exception from importMap reaches the caller.
     */
    fun importConfigMap(act: Activity, map: HashMap<String, Any>): String? {
        var errorDescription: String?
        val session = ConfigSession(act)
        try {
            session.importMap(map)
            errorDescription = null
        } catch (e: IllegalAccessException) {
            errorDescription = getString(R.string.error_json_import) + " " + e
        }
        return errorDescription
    }

    /**
     * Chains three steps: fetch the remote config, fetch the start configuration, then import it
     * into ConfigSession. The callback receives true only when the import returns no error. It
     * receives false if the remote fetch fails, the import reports an error, or the reply cannot
     * be parsed.
     */
    fun checkServerConfigSc(act: Activity, callback: (Boolean) -> Unit){
        ApiConfig.fetchRemoteConfig(act) { _, success ->
            if (success) {
                ApiConfig.fetchScStartConfFromFirebase(act) { _, message ->
                    try {
                        // Mapper.jsonToMap turns the JSON reply into a map, and
                        // BaseMessage.getEmptyInstance wraps it so the response_code can be
                        // checked. Malformed JSON throws here and lands in the outer catch.
                        val result: BaseMessage = BaseMessage.getEmptyInstance(Mapper.jsonToMap(JSONObject(message)))
                        var errorDescription: String?
                        if (result.response_code != "NOT") {
                            val map = result.map
                            errorDescription = importConfigMap(act, map)
                        } else {
                            // Fall back to the bundled failover configuration
                            try {
                                // If the failover text itself fails to parse, the error becomes
                                // the error_json_parse text plus " 0 on Splash". That error is
                                // shown in a dialog and the callback receives false.
                                val failoverConfig = Mapper.jsonToMap(JSONObject(
                                        ApiConfig.getFailoverConfig()))
                                errorDescription = importConfigMap(act, failoverConfig)
                            } catch (e1: JSONException) {
                                errorDescription = getString(R.string.error_json_parse) + " 0 on Splash"
                            }
                        }
                        // The dialog's button handler does nothing, and the callback runs right
                        // after the dialog is shown. In the catch branch below, by contrast,
                        // callback(false) runs only from the dialog's button handler.
                        if (errorDescription != null) {
                            Affinity.info(act, -1, getString(R.string.title_confirm), errorDescription) { _, _ -> }
                        }
                        callback(errorDescription == null)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Reached when the start-config reply is not valid JSON. Here the caller
                        // hears false only after the user dismisses the dialog.
                        Affinity.info(act, -1,
                            act.resources.getString(R.string.title_confirm),
                            act.resources.getString(R.string.error_json_parse) + " " + e
                        ) { _, _ ->
                            callback(false)
                        }
                    }
                }
            } else {
                callback(false)
            }
        }
    }

    /**
     * Posts the phone number to user/check. The callback receives the response code, a description
     * text and an isUserWA flag. The flag is read from the reply only on success or "404"; every
     * other path passes 0.
     */
    fun checkUserv2(
        activity: Activity,
        phone: String,
        callback: (String, String, Int) -> Unit
    ) {
        val api = APIMessageWrapper()
        api.setItem("phone", phone)
        api.setItem("via", "BBVIUITUBP")
        api.setItem("app_id", "SPEEDCASH")
        api.setItem("location", "0,0")
        api.setItem("appid", "lorneto")
        val uuid = Device.getDeviceUUID(activity.applicationContext)
        api.setItem("uuid", uuid)
        api.setItem("version_code", 291)
        api.setItem("version_name", "2.0.6")

        val messageComposer = MessageComposer(MessageComposer.TO_API, "user/check")
        messageComposer.request_method = "POST"
        messageComposer.data_type = 1
        messageComposer.setIs_encrypted(false)
        messageComposer.setIs_credential(false)
        messageComposer.setIs_show_progress(false)
        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}
            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}

            override fun afterProcess(msg: BaseMessage) {
                val wrapper = APIMessageWrapper(msg)

                // "404" is handled like success, so an unknown phone still reaches the callback
                // with a description. A 404 reply usually has no data rows, so isUserWA falls back
                // to 0.
                if (wrapper.isOK() || wrapper.response_code == "404") {
                    // A null or empty data list gives an empty map. For example, data [{isUserWA:
                    // 1}] yields a callback with 1, while a null list yields 0.
                    val data: Map<*, *> = if (wrapper.getData()?.size ?: 0 > 0) {
                        Var.toHashMap<Any?, Any?>(wrapper.getData()[0])!!
                    } else {
                        HashMap<Any?, Any?>()
                    }
                    val isUserWA: Int = Var.toInt(data["isUserWA"], 0)
                    callback(
                        wrapper.response_code,
                        wrapper.response_description,
                        isUserWA)
                } else {
                    // The description's source depends on the error code. For 504, 524 and 408 it
                    // is the raw "data" entry. For DC and 05 it is the message description. For
                    // any other code it is the "description" entry.
                    when (wrapper.response_code) {
                        "504", "524", "408" -> callback(wrapper.response_code, Var.toString(wrapper.getMap()["data"], ""),0)
                        "DC", "05" -> callback(wrapper.response_code, Var.toString(wrapper.getMessageDescription(), ""),0)

                        else -> callback(wrapper.response_code, Var.toString(wrapper.getMap()["description"], ""),0)
                    }
                }
            }
        })

        val sender = MessageSender(activity, messageComposer)
        sender.setRequestMessage(api)

        // Only execute is guarded. If it throws, the error is logged through logError and the
        // callback never runs.
        try {
            sender.execute()
        } catch (e: Exception) {
            logError(this, "MessageSender NullPointerException in MessageSender: " + e.message)
        }
    }

    /**
     * Sends phone, PIN and OTP to login/v2/motp. On success, it stores the merchant identity and
     * credentials in the sessions. The callback receives (success, response code, description),
     * and the description is empty on success.
     */
    fun doLogin(
        activity:Activity,
        hp: String?,
        pin: String?,
        otp: String?,
        state: Int,
        isFromLink: Boolean,
        type: String,
        callback: (Boolean, String, String) -> Unit
    ) {
        val message = LoginMessage(hp, pin)
        // STATE_CHANGE_PIN sends "RESET", the same as STATE_RESET. Values 4 to 6 (finger, WA and
        // PIN login) and any other number add no state item at all.
        when (state) {
            STATE_RESET -> message.setItem("state", "RESET")
            STATE_REGISTER -> message.setItem("state", "REGISTER")
            STATE_LOGIN -> message.setItem("state", "LOGIN")
            STATE_CHANGE_PIN -> message.setItem("state", "RESET")
        }
        when {
            type.equals("sms", ignoreCase = true) -> message.setItem("type", "SMS")
            type.equals("call", ignoreCase = true) -> message.setItem("type", "CALL")
            else -> message.setItem("type", "WA")
        }

        // The additional-data slots are positional. Slot 4 holds the device UUID, 5 the OTP, 6 the
        // Android release, 7 and 8 the device name with the build product, 9 the location "0,0",
        // and 11 the version code 291 as a string.
        message.setIncludesValue("product_code", "SIGNONT")
        message.setAdditional_dataValue(5, otp)
        message.setAdditional_dataValue(4, Device.getDeviceUUID(activity).toString())
        message.setAdditional_dataValue(6, "Android " + Build.VERSION.RELEASE)
        message.setAdditional_dataValue(
            7, Device.getDeviceName() + " (" + Build.PRODUCT + ")"
        )
        message.setAdditional_dataValue(
            8, Device.getDeviceName() + " (" + Build.PRODUCT + ")"
        )
        message.setAdditional_dataValue(9, "0,0")
        message.setAdditional_dataValue(11,
            Var.toString(291, ""))
        message.setItem("client_device_spec", Device.getFullSpec(activity))
        message.setItem("campaign", MessageSender.getFirebaseSession(activity))
        // The OTP is sent twice, once in additional-data slot 5 and again as the token item.
        message.setItem("token", otp)
        message.setItem("via", "BBVIUITUBP")
        message.setItem("appid", "lorneto")
        message.setItem("app_id", "SPEEDCASH")
        message.setItem("uuid", Device.getDeviceUUID(activity.applicationContext))
        message.setItem("version_code", 291)
        message.setItem("version_name", "2.0.6")

        val messageComposer = MessageComposer(MessageComposer.TO_API, "login/v2/motp")
        messageComposer.setIs_credential(false)
        messageComposer.setIs_show_progress(false)
        messageComposer.setIs_encrypted(false)

        messageComposer.data_type = 1
        messageComposer.request_method = "POST"
        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}

            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}

            override fun afterProcess(msg: BaseMessage) {
                val resultMessage = LoginMessage(msg)

                // On success, the OTP is stored as prop:app:token and the PIN as
                // prop:app:merchantpin. getDetailAccount, getMenu and reload read these back to
                // build their requests.
                if (resultMessage.isOK) {
                    val appSession: BaseSession = AppSession(activity)
                    val configSession: BaseSession = ConfigSession(activity)
                    appSession.store("prop:app:merchantid", resultMessage.outlet_id)
                    appSession.store("prop:app:token", otp)
                    appSession.store("prop:app:merchantpin", pin)
                    // Each successful login resets PIN-for-transaction back to "false".
                    appSession.store("prop:app:enable_pin_transaction", "false")
                    appSession.store("prop:app:balance", resultMessage.balance.toString())
                    appSession.store("prop:app:newmail", resultMessage.inbox)
                    appSession.store("prop:app:privilege", resultMessage.setting)
                    appSession.store("prop:app:login:via", type)
                    appSession.store("login:flag", "ready:for:scheduled:get:balance")
                    // The reply's access_token goes to ConfigSession rather than AppSession.
                    // logoutSc removes this key explicitly, because it does not clear
                    // ConfigSession as a whole.
                    configSession.store(
                        "prop:conf:app:centralapi2",
                        Var.toString(resultMessage.getItem("access_token"), "")
                    )
                    fetchOtpType(activity)
                    callback(true, resultMessage.response_code, "")
                } else {
                    // On failure, nothing is stored. The callback receives the server's message
                    // description.
                    callback(false, resultMessage.response_code, resultMessage.messageDescription)
                }
            }
        })

        val sender = MessageSender(activity, messageComposer)
        sender.setRequestMessage(message)
        sender.execute()
    }

    /**
     * Requests the privilege list for the stored merchant id. Nothing is stored and nothing is
     * reported when the reply is not OK.
     */
    fun getAccess(act: Activity) {
        val session = AppSession(act)
        val message = APIMessageWrapper()
        message.setItem("id", session.retrieve("prop:app:merchantid"))
        message.setItem("action", "akses")
        message.setItem("via", "BBVIUITUBP")
        message.setItem("appid", "lorneto")
        message.setItem("app_id", "SPEEDCASH")
        message.setItem("uuid", Device.getDeviceUUID(act))
        message.setItem("version_code", 291)
        message.setItem("version_name", "2.0.6")

        val messageComposer = MessageComposer(MessageComposer.TO_API, "login/privileges")
        messageComposer.data_type = 1
        messageComposer.request_method = "POST"
        messageComposer.setIs_encrypted(false)
        messageComposer.setIs_show_progress(false)

        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}

            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}

            override fun afterProcess(msg: BaseMessage) {
                val resultObject = APIMessageWrapper(msg)
                if (resultObject.isOK) {
                    val data: HashMap<*, *> = Var.toHashMap<Any?, Any?>(resultObject.getItem("data"))

                    // If the data map has no hak_akses entry, Var.toString falls back to
                    // Privilege.getLimitedPrivilege() and stores that instead.
                    session.storeSync(
                        "prop:app:privilege",
                        Var.toString(data["hak_akses"],
                        Privilege.getLimitedPrivilege())
                    ) { _, success ->
                        if (success) {
                            // The level is written only after the privilege store reports success,
                            // so a failed privilege write leaves the old level in place.
                            // getDetailAccount also writes prop:app:level, and whichever reply is
                            // processed last wins.
                            session.storeSync("prop:app:level", getVariantCode()) { _, _ -> }
                        }
                    }
                }
            }
        })
        val sender = MessageSender(act, messageComposer)
        sender.setRequestMessage(message)
        sender.execute()
    }

    /**
     * Requests account details with product code GDETAILACC, using the merchant id, PIN and token
     * that doLogin stored. The composer is marked cacheable.
     */
    fun getDetailAccount(act: Activity) {
        val session = AppSession(act)
        val message = DetailMessage(
            session.retrieve("prop:app:merchantid"),
            session.retrieve("prop:app:merchantpin"),
            session.retrieve("prop:app:token")
        )
        message.setProductCode("GDETAILACC")
        val messageComposer = MessageComposer(MessageComposer.TO_MP, "")
        messageComposer.setIs_credential(false)
        messageComposer.setIs_show_progress(false)
        messageComposer.data_type = 1
        messageComposer.request_method = "POST"
        messageComposer.setIs_cacheable(true)
        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}

            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}

            override fun afterProcess(msg: BaseMessage) {
                val messageResult = DetailMessage(msg)
                if (messageResult.isOK) {
                    // The reply's additional_datas is read by position, not by key. The highest
                    // index read is 35, so the reply must carry at least 36 entries. For example,
                    // index 7 is the merchant name and index 5 the handphone.
                    val additionalDatas = messageResult.additional_datas
                    session.store("prop:app:ownername", additionalDatas[0])
                    session.store("prop:app:merchantname", additionalDatas[7])
                    session.store("prop:app:handphone", additionalDatas[5])
                    session.store("prop:app:email", additionalDatas[11])
                    session.store("prop:app:merchantaddress", additionalDatas[1])
                    session.store("prop:app:merchantprovince", additionalDatas[4])
                    session.store("prop:app:merchantcity", additionalDatas[3])
                    session.store("prop:app:merchantpostcode", additionalDatas[2])
                    session.store("prop:app:level", additionalDatas[16])
                    session.store("prop:app:gender", additionalDatas[35])
                    session.store("prop:app:date:registrasi", additionalDatas[6])
                    session.store("prop:app:date:active", additionalDatas[10])
                }
            }
        })
        val sender = MessageSender(act, messageComposer)
        sender.setRequestMessage(message)
        sender.execute()
    }

    /**
     * Loads menu lookup data with the session credentials. On success, each lookup is copied into
     * DataSession under prop:temp:*. Nothing happens when the reply is not OK.
     */
    fun getMenu(act: Activity) {
        val session = AppSession(act)
        val message = MenuMessage(
            session.retrieve("prop:app:merchantid"),
            session.retrieve("prop:app:merchantpin"),
            session.retrieve("prop:app:token")
        )

        val messageComposer = MessageComposer(MessageComposer.TO_MP, "")
        messageComposer.setIs_credential(false)
        messageComposer.setIs_show_progress(false)
        messageComposer.data_type = 1
        messageComposer.request_method = "POST"
        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}

            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}

            override fun afterProcess(msg: BaseMessage) {
                val menuMessage = MenuMessage(msg)
                if (menuMessage.isOK) {
                    val dataSession: BaseSession = DataSession(act)
                    dataSession.store("prop:temp:bank", Var.toString(menuMessage.includes["bank"], ""))
                    // data_va is a list, so it is serialized to JSON text before storing. The
                    // other entries are stored as strings, with "" when the entry is missing.
                    dataSession.store(
                        "prop:temp:bank:va",
                        Mapper.collectionToJSON(Var.toArrayList(menuMessage.includes["data_va"])).toString()
                    )
                    dataSession.store(
                        "prop:temp:province",
                        Var.toString(menuMessage.includes["propinsi"], "")
                    )
                    dataSession.store(
                        "prop:temp:city",
                        Var.toString(menuMessage.includes["kota"], "")
                    )
                    dataSession.store(
                        "prop:temp:payment",
                        Var.toString(menuMessage.includes["produk_payment"], "")
                    )
                    dataSession.store(
                        "prop:temp:pulsa",
                        Var.toString(menuMessage.includes["produk_pulsa"], "")
                    )
                    dataSession.store(
                        "prop:temp:game",
                        Var.toString(menuMessage.includes["produk_game"], "")
                    )
                    dataSession.store(
                        "prop:temp:cash",
                        Var.toString(menuMessage.includes["produk_cash"], "")
                    )
                    // This is the only AppSession write in getMenu. reload stores the same
                    // DataSession keys but does not set this flag.
                    session.store(
                        "prop:app:is_home_expanded_adapter",
                        Var.toString("true", "")
                    )
                }
            }
        })
        val sender = MessageSender(act, messageComposer)
        sender.setRequestMessage(message)
        sender.execute()
    }

    /**
     * Each of the two DataSession keys is checked on its own. When both are empty,
     * refreshDataGroupProductEmoneyGame is called twice.
     */
    fun getdataGroupProductEmoneyGame(act: Activity) {
        val dataSession: BaseSession = DataSession(act)
        val asapSession = dataSession.retrieve("prop:temp:game_asap")
        if (asapSession.length == 0) {
            refreshDataGroupProductEmoneyGame(act)
        }
        val eMoneySession = dataSession.retrieve("prop:temp:e_money")
        if (eMoneySession.length == 0) {
            refreshDataGroupProductEmoneyGame(act)
        }
    }

    /**
     * Tears down the logged-in state in order. It destroys the socket, swaps the FCM topics from
     * logged to unlogged, reports the registration id, and leaves the personal or premium topic
     * before clearing the sessions.
     */
    fun logoutSc(base: Activity) {
        Socket(base).destroySocket()

        //re-subscribing FCM
        FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_UNLOGGED)
        FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_LOGGED)

        //Send FCM reg id to server
        val session = AppSession(base)
        val merchantId = session.retrieve("prop:app:merchantid")
        // The registration id is sent only when the stored merchant id differs from the configured
        // default id.
        if (merchantId != ConfigSession(base).retrieve("prop:conf:app:defid")) {
            FirebaseHelper.sendFCMRegId(base, merchantId)
        }
        // The level must be read before session.clear below. Otherwise it would be gone, and the
        // premium topic would always be the one unsubscribed.
        if (Var.toString(session.retrieve("prop:app:level"), "") == "101") {
            FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_PERSONAL)
        } else {
            FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_PREMIUM)
        }

        //Clear all session data
        session.clear()
        DataSession(base).clear()
        ConfigSession(base).remove("prop:conf:app:centralapi2")
    }

    fun refreshDataGroupProductEmoneyGame(act: Activity) {
        // Passes the "game" group and AppSession to AsapHelper. The callback is a no-op, so
        // callers are not told when the refresh finishes.
        AsapHelper.getGameEmoneyAsapDataStoreToSession(act, AppSession(act), GROUP_PRODUCT_GAME) { _, _ -> }
    }

    /**
     * Does the same menu fetch as getMenu, but the composer is flagged as credentialed. It also
     * stores the setting_menu privilege, restarts all services with ignoreCache true, and saves
     * the balance. If the reply is not OK, it shows a toast.
     */
    fun reload(activity: Activity) {
        val dataSession = DataSession(activity)
        val appSession = AppSession(activity)
        val message = MenuMessage(
            appSession.retrieve("prop:app:merchantid"),
            appSession.retrieve("prop:app:merchantpin"),
            appSession.retrieve("prop:app:token")
        )
        val messageComposer = MessageComposer(MessageComposer.TO_MP, "")
        messageComposer.setIs_credential(true)
        messageComposer.data_type = 1
        messageComposer.request_method = "POST"
        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}
            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}
            override fun afterProcess(msg: BaseMessage) {
                val menuMessage = MenuMessage(msg)
                if (menuMessage.isOK) {
                    appSession.store(
                        "prop:app:privilege",
                        menuMessage.getValueFromIncludes("setting_menu")
                    )
                    dataSession.store(
                        "prop:temp:bank",
                        Var.toString(menuMessage.includes["bank"], "")
                    )
                    dataSession.store(
                        "prop:temp:bank:va", Mapper.collectionToJSON(
                        Var.toArrayList(menuMessage.includes["data_va"])
                    ).toString())
                    dataSession.store(
                        "prop:temp:province",
                        Var.toString(menuMessage.includes["propinsi"], "")
                    )
                    dataSession.store(
                        "prop:temp:city",
                        Var.toString(menuMessage.includes["kota"], "")
                    )
                    dataSession.store(
                        "prop:temp:payment",
                        Var.toString(menuMessage.includes["produk_payment"], "")
                    )
                    dataSession.store(
                        "prop:temp:pulsa",
                        Var.toString(menuMessage.includes["produk_pulsa"], "")
                    )
                    dataSession.store(
                        "prop:temp:game",
                        Var.toString(menuMessage.includes["produk_game"], "")
                    )
                    dataSession.store(
                        "prop:temp:cash",
                        Var.toString(menuMessage.includes["produk_cash"], "")
                    )

                    //service
                    runAllServices(activity, true)

                    //balance
                    val balance = menuMessage.getValueFromIncludes("balance")
                    // The balance is written with storeSync after runAllServices has been started,
                    // and its completion is ignored.
                    appSession.storeSync("prop:app:balance", balance) { _, _ -> }
                } else {
                    Affinity.toast(activity, "Muat ulang gagal")
                }
            }
        })
        val sender = MessageSender(activity, messageComposer)
        sender.setRequestMessage(message)
        sender.execute()
    }

    /**
     * Asks the server to send an OTP. The callback receives (time of the next allowed request,
     * response code, description, 0, token), and the fourth argument is always 0.
     */
    fun requestOTPv2(
        activity: Activity,
        phone: String,
        state: Int,
        type: String,
        callback: (Date, String, String, Int, String) -> Unit
    ) {
        val api = APIMessageWrapper()
        when (state) {
            STATE_RESET -> api.setItem("state", "RESET")
            STATE_REGISTER -> api.setItem("state", "REGISTER")
            STATE_LOGIN -> api.setItem("state", "LOGIN")
            STATE_CHANGE_PIN -> api.setItem("state", "RESET")
        }

        when {
            type.equals("sms", ignoreCase = true) -> api.setItem("type", "SMS")
            type.equals("call", ignoreCase = true) -> api.setItem("type", "CALL")
            else -> api.setItem("type", "WA")
        }
        api.setItem("phone", phone)
        api.setItem("via", "BBVIUITUBP")
        api.setItem("app_id", "SPEEDCASH")
        api.setItem("location", "0,0")
        api.setItem("version_code", 291)
        api.setItem("version_name", "2.0.6")
        val uuid = Device.getDeviceUUID(activity.getBaseContext())
        api.setItem("uuid", uuid)

        val messageComposer = MessageComposer(MessageComposer.TO_API, "otp/generate")
        messageComposer.request_method = "POST"
        messageComposer.data_type = 1
        messageComposer.setIs_encrypted(false)
        messageComposer.setIs_credential(false)
        messageComposer.setIs_show_progress(false)
        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}
            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}
            override fun afterProcess(msg: BaseMessage) {
                val result = APIMessageWrapper(msg)
                // Formatting the current time to seconds and parsing it back drops the
                // milliseconds. For example, 10:00:05.742 becomes 10:00:05.000, so the wait time
                // computed below lands on a whole second.
                val cl: Calendar = Calendar.getInstance()
                cl.setTime(
                    DateTime.parse(
                        DateTime.format(
                            cl.getTime(), "yyyy-MM-dd HH:mm:ss"
                        ), "yyyy-MM-dd HH:mm:ss"
                    )
                )
                if (result.isOK) {
                    // This assumes an OK reply carries at least one data row that is a map. Unlike
                    // checkUserv2, there is no empty-list guard here.
                    val data = result.data[0] as Map<*, *>
                    val waitSeconds: Int = Var.toInt(data["next_request_in_second"], 0)
                    val token = Var.toString(data["token"], "")
                    // For example, a base time of 10:00:05 with next_request_in_second 60 gives
                    // 10:01:05. A missing value gives 0, so the result is the base time itself.
                    cl.add(Calendar.SECOND, waitSeconds)
                    callback(cl.getTime(), result.response_code, result.response_description, 0, token)
                } else {
                    // On error, the time passed is the current Date() and the token is empty. The
                    // description source follows the same code mapping as checkUserv2.
                    when (result.response_code) {
                        "504", "524", "408" ->
                            callback(Date(), result.response_code, Var.toString(result.getMap()["data"], ""), 0, "")
                        "DC", "05" ->
                            callback(Date(), result.response_code, Var.toString(result.getMessageDescription(), ""), 0, "")

                        else ->
                            callback(Date(), result.response_code, result.response_description, 0, "")
                    }
                }
            }
        })
        val sender = MessageSender(activity, messageComposer)
        sender.setRequestMessage(api)
        sender.execute()
    }

    fun sessionValid(act: Activity): Boolean {
        return AppSession(act).isSessionValid()
    }

    /**
     * Checks the OTP token for a phone number. The callback receives the current time, the
     * response code and a description. Unlike requestOTPv2, the time is never pushed forward, even
     * on success.
     */
    fun validateOTPv2(
        activity: Activity,
        phone: String, token: String, state: Int, type: String,
        callback: (Date, String, String) -> Unit
    ) {
        val api = APIMessageWrapper()
        when (state) {
            STATE_RESET -> api.setItem("state", "RESET")
            STATE_REGISTER -> api.setItem("state", "REGISTER")
            STATE_LOGIN -> api.setItem("state", "LOGIN")
            STATE_CHANGE_PIN -> api.setItem("state", "RESET")
        }
        when {
            type.equals("sms", ignoreCase = true) -> api.setItem("type", "SMS")
            type.equals("call", ignoreCase = true) -> api.setItem("type", "CALL")
            else -> api.setItem("type", "WA")
        }

        api.setItem("phone", phone)
        api.setItem("via", "BBVIUITUBP")
        api.setItem("app_id", "SPEEDCASH")
        api.setItem("location", "0,0")
        // The token sent here is the OTP value being checked. The state and type items must match
        // the ones used for requestOTPv2.
        api.setItem("token", token)
        api.setItem("version_code", 291)
        api.setItem("appid", "lorneto")
        val uuid = Device.getDeviceUUID(activity.applicationContext)
        api.setItem("uuid", uuid)
        api.setItem("version_code", 291)
        api.setItem("version_name", "2.0.6")

        val messageComposer = MessageComposer(MessageComposer.TO_API, "otp/validate")
        messageComposer.request_method = "POST"
        messageComposer.data_type = 1
        messageComposer.setIs_encrypted(false)
        messageComposer.setIs_credential(false)
        messageComposer.setIs_show_progress(false)
        messageComposer.setMessageProcess(object : MessageProcess {
            override fun preProcess() {}
            override fun backgroundProcess(bytesRead: Long, contentLength: Long, done: Boolean) {}
            override fun afterProcess(msg: BaseMessage) {
                val result = APIMessageWrapper(msg)
                if (result.isOK) {
                    callback(Date(), result.response_code, result.response_description)
                } else {
                    // Failure codes choose the description the same way as requestOTPv2, but no
                    // token or counter is passed back.
                    when (result.response_code) {
                        "504", "524", "408" ->
                            callback(Date(), result.response_code, Var.toString(result.getMap().get("data"), ""))
                        "DC", "05" ->
                            callback(Date(), result.response_code, Var.toString(result.getMessageDescription(), ""))
                        else -> callback(Date(), result.response_code, result.response_description)
                    }
                }
            }
        })
        val sender = MessageSender(activity, messageComposer)
        sender.setRequestMessage(api)
        sender.execute()
    }

    /**
     * Callers pass the STATE_* values as the state argument of doLogin, requestOTPv2 and
     * validateOTPv2. Only values 0 to 3 add a state item to those requests.
     */
    companion object {
        const val STATE_RESET = 0
        const val STATE_REGISTER = 1
        const val STATE_LOGIN = 2
        const val STATE_CHANGE_PIN = 3
        const val STATE_LOGIN_FINGER = 4
        const val STATE_LOGIN_WA = 5
        const val STATE_LOGIN_PIN = 6
        const val RESULT_OK = "00"
        const val GROUP_PRODUCT_GAME = "game"

        fun info(act: Activity, success: Boolean, message: String) {
            Affinity.info(act, success, message)
        }

        fun launch(act: Activity) {
            Affinity.launch(act, BottomNavigationActivity::class.java)
        }

        /**
         * reload calls this with ignoreCache true after a successful menu reply. The work itself
         * is done by Affinity.runAllServices.
         */
        fun runAllServices(act: Activity, ignoreCache: Boolean) {
            Affinity.runAllServices(act, ignoreCache)
        }
    }
}
