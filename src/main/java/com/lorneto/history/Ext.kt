/*
 * Opens a chat screen between the current user and another party in three variants: order chat,
 * order-history chat and user-to-user chat. Each function builds a Credential from its arguments
 * in the same pattern, logs it to Firebase as a key-value map, and only then opens
 * ChatRoomACIActivity, so the event is sent before the screen starts. The variants differ only in
 * the event name, the open method and its numeric argument, and whether an order id is passed.
 */
package com.lorneto.history

import android.content.Context

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.HashUtils
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJson
import com.bm.aci.chat.core.data.Credential
import com.bm.aci.chat.ui.ChatRoomACIActivity

const val TAG = "ExtChat"
fun startChat(
    context: Context, userphone: String, usernames: String, userphotopath: String,
    driverphotopath: String, token: String, driverid: String, drivername: String, urlChat: String,order_created:String,orderId:Int
) {
    // Both the user's phone and the target id go through phone normalization, so the target id is
    // expected in phone form. The token is stored only as its SHA-1 hash, so the logged map
    // carries the hash, not the raw token.
    val credential = Credential(
        UIExtensions.normalizationPhone(userphone),
        usernames,
        usernames,
        userphotopath,
        "",
        HashUtils.sha1(token),
        UIExtensions.normalizationPhone(driverid),
        drivername,
        drivername,
        driverphotopath,
        "",
        "",false,order_created
    )
    // The credential is turned into JSON and parsed back into a map because the logging helper
    // takes a map of event parameters.
    FirebaseHelper.sendLogEventMap(context,null,"credential_start_chat_user_to_driver",credential.toJson().jsonToMap())
    ChatRoomACIActivity.open(context,urlChat,1,credential,true,orderId)

}
// this will start chat from order history
fun startChatHIstory(
    context: Context, userphone: String, usernames: String, userphotopath: String,
    targetphotopath: String, token: String, targetid: String,
    targetname: String, urlChat: String,order_created:String
) {
    val credential = Credential(
        UIExtensions.normalizationPhone(userphone),
        usernames,
        usernames,
        userphotopath,
        "",
        HashUtils.sha1(token),
        UIExtensions.normalizationPhone(targetid),
        targetname,
        targetname,
        targetphotopath,
        "",
        "",false,order_created
    )
    FirebaseHelper.sendLogEventMap(context,null,"credential_start_chat_history_user_to_driver",credential.toJson().jsonToMap())
    // Unlike startChat, this variant passes no order id to the activity.
    ChatRoomACIActivity.openAsHistory(context,urlChat,1,credential,true)

}

fun startChatUser(
    context: Context, userphone: String, usernames: String, userphotopath: String,
    targetphotopath: String, token: String, targetid: String, targetname: String, urlChat: String,
    order_created: String
) {
    val credential = Credential(
        UIExtensions.normalizationPhone(userphone),
        usernames,
        usernames,
        userphotopath,
        "",
        HashUtils.sha1(token),
        UIExtensions.normalizationPhone(targetid),
        targetname,
        targetname,
        targetphotopath,
        "",
        "",false,order_created
    )
    FirebaseHelper.sendLogEventMap(context,null,"credential_start_chat_user_to_user",credential.toJson().jsonToMap())
    ChatRoomACIActivity.openUsertoUser(context,urlChat,5,credential,true)
}
