/*
 * Sends the authentication requests of the auth screens (OTP send, check and validation, user
 * lookup, PIN change, registration, login and login-link generation) and turns each reply into a
 * small result object for a BBCallback. Every method fills a BaseMessage with items, configures a
 * MessageComposer with target, endpoint path, HTTP method and body format, attaches a
 * MessageProcess whose afterProcess reads the reply, and starts a MessageSender. Successful logins
 * write AppSession and ConfigSession keys and then move on to the fingerprint or bridge screen.
 * Registration chains into a login on success, and several failure codes open a dialog instead of
 * reaching the callback.
 */
package com.bm.sc.bebasbayar.helper;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.RegisterMessage;
import com.bm.sc.bebasbayar.message.mp.LoginMessage;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.FingerprintActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.InfoNewOTPActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.LoginSMSActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.OTPActivityOld;
import com.bm.sc.bebasbayar.ui.activity.showcase.BridgeActivity;
import com.bm.sc.bebasbayar.ui.widget.MessageSendingDialogOTP;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Encrypt;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields; every method is static and builds a fresh message, composer and sender per call,
 * so the only state shared between calls is what successful replies write into the session stores.
 */
public class AuthHelper
{

    /**
     * Changes the PIN at "otp/change_pin" on the TO_API target with phone, new PIN and OTP. Code
     * 131 on any screen other than OTPActivityOld opens a warning dialog and skips the callback.
     * Every other reply, success included, reaches the callback with the handling time and the
     * reply's code and description.
     */
    public static void changePIN(final AuthActivity activity, final String phone, String pin, String otp, final BBCallback<OTPResponse> callback)
    {
        // Request body; each item set below becomes one key of the JSON POST body configured on
        // the composer.
        final BaseMessage message = new APIMessageWrapper();
        message.setItem("no_telp", phone);
        // The PIN goes out exactly as passed in; unlike doRegister and doRegisterv3, no MD5 hash
        // is applied here.
        message.setItem("pin", pin);
        message.setItem("otp", otp);
        // Location is not measured; the literal "0,0" is sent, as in the other requests below.
        message.setItem("location", "0,0");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        // Unencrypted JSON POST without credentials, with the composer's progress flag on.
        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/change_pin");
        m.setIs_credential(false);
        m.setIs_show_progress(true);
        m.setIs_encrypted(false);
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);

        // Only afterProcess does work here; launchOtpActivity is a plain method of this anonymous
        // class, reachable only from the dialog lambda inside it.
        m.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                // Re-wrapping the raw reply gives typed access to its response code, description
                // and items.
                APIMessageWrapper message = new APIMessageWrapper(resp);
                // Code 131 is the only one given special handling; every other code goes straight
                // to the callback below.
                if (message.getResponse_code().equals("131"))
                {
                    // On OTPActivityOld a 131 reply falls through to the callback so that screen
                    // handles it; any other AuthActivity gets the dialog and no callback at all.
                    if (!(activity instanceof OTPActivityOld))
                    {
                        // Dialog text comes from the reply's "rd" item, with the fixed text as
                        // fallback when it is absent; the button handler ignores which and checked
                        // and calls launchOtpActivity.
                        Affinity.info(activity, 2, "Perhatian", Var.toString(message.getItem("rd"), "OTP tidak valid/kadaluarsa"), (which, checked) -> launchOtpActivity(activity, phone, which, checked));
                        // This return is what keeps the callback from also firing for the dialog
                        // case.
                        return;
                    }
                }
                // The date is the time the reply was handled, not a server time; token and
                // provider reference are empty strings.
                callback.do_callback(0, new OTPResponse(new Date(), message.getResponse_code(), message.getResponse_description(), "", ""));
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

            // Ignores i and b; opens OTPActivityOld for this phone with purpose 0 and finishes the
            // current screen so it leaves the back stack.
            public void launchOtpActivity(AuthActivity activity, final String phone, int i, Boolean b)
            {
                Affinity.launch(activity, OTPActivityOld.class, OTPActivityOld.getBundle(activity, phone, 0, null, ""));
                activity.finish();
            }
        });

        // The request body is attached before execute(), the same order every method in this
        // helper follows.
        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Same endpoint and body as changePIN plus a channel item "type". No code opens a dialog here,
     * so every reply reaches the callback; the shape of the result depends on the code.
     */
    public static void changePINv2(final AuthActivity activity, final String phone, String pin, String otp, String type, final BBCallback<OTPResponse> callback)
    {
        final BaseMessage message = new APIMessageWrapper();
        message.setItem("no_telp", phone);
        message.setItem("pin", pin);
        message.setItem("otp", otp);
        message.setItem("location", "0,0");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        // Channel mapping shared by the v2 methods: "sms" in any case gives SMS, "call" gives
        // CALL, and any other value, for example "wa" or "", gives WA. A null type throws here,
        // before anything is sent.
        if(type.equalsIgnoreCase("sms")){
            message.setItem("type", "SMS");
        }else if(type.equalsIgnoreCase("call")){
            message.setItem("type", "CALL");
        }else{
            message.setItem("type", "WA");
        }

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/change_pin");
        m.setIs_credential(false);
        m.setIs_show_progress(true);
        m.setIs_encrypted(false);
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);

        m.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);
                // Success carries the handling time; every failure result below uses a constructor
                // that leaves date null.
                if (message.isOK())
                    callback.do_callback(0, new OTPResponse(new Date(), message.getResponse_code(), message.getResponse_description(),"",""));
                else {
                    // DC and 05 take their text from getMessageDescription(); 504, 524 and 408
                    // take the "data" entry of the raw reply map; any other code uses the response
                    // description. Example: a 408 reply yields rc "408" with the text found under
                    // "data".
                    if (message.getResponse_code().equals("DC") || message.getResponse_code().equals("05")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMessageDescription(), "")));
                    } else if (message.getResponse_code().equals("504") || message.getResponse_code().equals("524") || message.getResponse_code().equals("408")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMap().get("data"), "")));
                    } else {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), message.getResponse_description()));
                    }
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Result carrier for OTP, PIN-change and user-check calls. rc and message are fixed at
     * construction; date is set only by constructors that take one, so results built from (rc,
     * description) or (rc, description, is_wa) have a null date.
     */
    public static class OTPResponse
    {
        public final String rc;
        public final String message;
        /**
         * Empty string, not null, whenever the chosen constructor takes no token or provider
         * reference.
         */
        public String token = "";
        public String providerRefId = "";
        /**
         * In requestOTP, and in the success or 429 replies of requestOTPCitCall and success of
         * requestOTPv2, this is the current or last-OTP time plus a seconds value from the reply;
         * elsewhere it is the handling time or null.
         */
        public Date date;
        /**
         * Both default to 0. Within this helper setCountdown is never called, and is_wa is
         * non-zero only when checkUserv2 reads a non-zero isUserWA.
         */
        public int countdown, is_wa;

        /**
         * Used where the handling time or a computed next-request time matters; token and
         * providerRefId stay empty.
         */
        public OTPResponse(Date date, String responseCode, String responseDescription)
        {
            this.date = date;
            this.rc = responseCode;
            this.message = responseDescription;
        }

        /**
         * Adds the OTP token returned by requestOTPv2 on success or left empty on data-not-found.
         */
        public OTPResponse(Date date, String responseCode, String responseDescription, String token)
        {
            this.date = date;
            this.rc = responseCode;
            this.message = responseDescription;
            this.token = token;
        }

        /**
         * No date: checkUserv2 passes the isUserWA value here, and the v2 failure branches pass 0.
         */
        public OTPResponse(String rc, String responseDescription, int is_wa)
        {
            this.is_wa = is_wa;
            this.rc = rc;
            this.message = responseDescription;
        }

        /**
         * Minimal form used by the changePINv2 failures; date stays null and is_wa 0.
         */
        public OTPResponse(String rc, String responseDescription)
        {
            this.rc = rc;
            this.message = responseDescription;
        }

        /**
         * Full form used by requestOTPCitCall to return a provider reference, and with empty
         * strings by several plain pass-through replies.
         */
        public OTPResponse(Date date, String responseCode, String responseDescription, String token, String providerRefId)
        {
            this.date = date;
            this.rc = responseCode;
            this.message = responseDescription;
            this.token = token;
            this.providerRefId = providerRefId;
        }

        public Date getDate()
        {
            return date;
        }

        public String getMessage()
        {
            return message;
        }

        public String getRc()
        {
            return rc;
        }

        public String getToken()
        {
            return token;
        }

        public int getIs_wa()
        {
            return is_wa;
        }

        public void setIs_wa(int is_wa)
        {
            this.is_wa = is_wa;
        }

        public String getProviderRefId() {
            return providerRefId;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }

    /**
     * Result of generateLoginLink: response code, description and a countdown in seconds read from
     * "limit_time_request", 120 when that entry is absent. All three are final.
     */
    public static class LoginLinkMessage
    {
        public final String rc;
        public final String message;
        public final int countdown;

        public LoginLinkMessage(String responseCode, String message, int countdown)
        {
            this.rc = responseCode;
            this.message = message;
            this.countdown = countdown;
        }

        public int getCountdown()
        {
            return countdown;
        }

        public String getMessage()
        {
            return message;
        }

        public String getRc()
        {
            return rc;
        }
    }

    /**
     * Validates an OTP at "otp/validation" with is_reset sent as "1" or "0". No code is treated
     * specially: every reply, success or failure, reaches the callback with the handling time, so
     * the caller must test rc itself.
     */
    public static void checkOTP(final AuthActivity activity, String phone, String otp, final boolean reset, final BBCallback<OTPResponse> callback)
    {
        final BaseMessage message = new APIMessageWrapper();
        message.setItem("no_telp", phone);
        message.setItem("otp", otp);
        message.setItem("is_reset", reset ? "1" : "0");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        // Here the device UUID is taken from the base context, where most other methods pass the
        // application context.
        message.setItem("uuid", Device.getDeviceUUID(activity.getBaseContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/validation");
        m.setIs_credential(false);
        m.setIs_encrypted(false);
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_show_progress(true);
        m.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessage resp2 = new APIMessageWrapper(resp);
                callback.do_callback(0, new OTPResponse(new Date(), resp2.getResponse_code(), resp2.getResponse_description()));
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }
        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Sends the caller's state string under the "token" key to "motp/otp/check" on the TO_MP_ALT
     * target. It runs its own MessageSendingDialogOTP while the request is pending and passes
     * every reply, unfiltered, to the callback.
     */
    public static void checkOTPCitCall(final AuthActivity activity, String phone, String state, int latestPurpose, final BBCallback<OTPResponse> callback)
    {
        // Created up front and captured by the process below: preProcess shows it, afterProcess
        // dismisses it on the UI thread.
        final MessageSendingDialogOTP progressDialog = new MessageSendingDialogOTP(activity, null);
        final BaseMessage message = new APIMessageWrapper();

        // Purpose to server state: 0 or 3 gives reset, 1 register, 2 login. Any other value, such
        // as 5, sends no state item at all.
        if (latestPurpose == 0 || latestPurpose == 3)
            message.setItem("state", "reset");
        else if (latestPurpose == 1)
            message.setItem("state", "register");
        else if (latestPurpose == 2)
            message.setItem("state", "login");

        message.setItem("phone", phone);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("location", "0,0");
        // The method's state argument is what goes out as "token"; the "state" item itself comes
        // from latestPurpose above.
        message.setItem("token", state);
        message.setItem("version_code", 291);
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_MP_ALT, "motp/otp/check");
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_encrypted(false);
        m.setIs_credential(false);
        // Composer progress is off, so the dialog shown in preProcess is the only progress
        // indicator for this call.
        m.setIs_show_progress(false);

        m.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess()
            {
                // The guard keeps a second show() off a dialog that is already visible.
                if (!progressDialog.isShowing())
                    progressDialog.show();
            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                // Dismissal is posted to the UI thread, and the callback below runs right away
                // without waiting for it.
                activity.runOnUiThread(() -> dismissOtpDialog(activity, progressDialog));

                APIMessage resp2 = new APIMessageWrapper(resp);
                callback.do_callback(0, new OTPResponse(new Date(), resp2.getResponse_code(), resp2.getResponse_description(), "", ""));
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete) {}

            // Leaves the dialog alone once the activity is destroyed, so a reply arriving after
            // the screen closes does not touch its window.
            public void dismissOtpDialog(AuthActivity activity, MessageSendingDialogOTP progressDialog)
            {
                if(!activity.isDestroyed()){
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Looks up a phone number at "motp/user/check" on TO_MP_ALT and hands every reply, with empty
     * token and reference, to the callback; checkUserv2 is the variant that also reads and stores
     * isUserWA.
     */
    public static void checkUser(final AuthActivity activity, String phone, final BBCallback<OTPResponse> callback)
    {
        final BaseMessage message = new APIMessageWrapper();
        message.setItem("phone", phone);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("location", "0,0");
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_MP_ALT, "motp/user/check");
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_encrypted(false);
        m.setIs_credential(false);
        m.setIs_show_progress(true);


        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess()
            {

            }
            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessage resp2 = new APIMessageWrapper(resp);
                callback.do_callback(0, new OTPResponse(new Date(), resp2.getResponse_code(), resp2.getResponse_description(), "", ""));
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Looks up a phone number at "user/check" on TO_API. Success and 404 both read isUserWA and
     * store it in AppSession before calling back; every other code calls back with is_wa 0 and a
     * text whose source depends on the code.
     */
    public static void checkUserv2(final AuthActivity activity, String phone, final BBCallback<OTPResponse> callback)
    {
        final BaseMessage message = new APIMessageWrapper();
        message.setItem("phone", phone);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("location", "0,0");
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "user/check");
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_encrypted(false);
        m.setIs_credential(false);
        m.setIs_show_progress(true);


        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess()
            {

            }
            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);
                // A 404 is handled like success, so the caller tells a known number from an
                // unknown one by rc while is_wa is still filled and stored.
                if (message.isOK() || message.getResponse_code().equals("404") ) {
                    // Only the first data entry is read; a null or empty data list gives an empty
                    // map, so is_wa falls back to 0. Example: data [{"isUserWA": 1}] gives is_wa
                    // 1, stored as "1".
                    HashMap<String, Object> dataDetail = message.getData() != null && message.getData().size() > 0 ? Var.toHashMap(message.getData().get(0)) : new HashMap<>();
                    int is_wa = Var.toInt(dataDetail.get("isUserWA"), 0);
                    // Stored before the callback runs, so code reached from the callback can
                    // already read "prop:app:registered:whatsapp".
                    new AppSession(activity).store("prop:app:registered:whatsapp", String.valueOf(is_wa));
                    callback.do_callback(0, new OTPResponse(message.getResponse_code(), message.getResponse_description(),is_wa));
                }else{

                    // DC uses getMessageDescription(); 05 and the final else read the raw
                    // "description" entry; 402 uses the response description; 504, 524 and 408
                    // read the raw "data" entry. Each falls back to "" when the value is missing.
                    if (message.getResponse_code().equals("DC")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMessageDescription(), ""),0));
                    } else if (message.getResponse_code().equals("05")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMap().get("description"), ""),0));
                    } else if (message.getResponse_code().equals("402")){
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getResponse_description(), ""),0));
                    } else if (message.getResponse_code().equals("504") || message.getResponse_code().equals("524") || message.getResponse_code().equals("408")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMap().get("data"), ""),0));
                    } else {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMap().get("description"), ""),0));
                    }
                }


            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Keeps the older signature and forwards with isFromLink false, so purpose 2 goes to
     * "login/motp" rather than "login/link".
     */
    public static void doLogin(final AuthActivity activity, final String phone, final String pin, final String token, int purpose, final BBCallback<LoginMessageNew> callback)
    {
        doLogin(activity, phone, pin, token, purpose, false, callback);
    }

    /**
     * Logs in through "login/v2/motp" with an explicit state and channel. On success it writes the
     * session, calls back, and navigates one second later; failures only call back. Unlike
     * doLogin, success also reaches the callback and stores the login channel and phone.
     */
    public static void doLoginv2(final AuthActivity activity, final String phone, final String pin, final String token, int purpose,String type, final BBCallback<LoginMessageNew> callback) {
        LoginMessage message = new LoginMessage(phone, pin);

        // Same purpose mapping as the OTP v2 calls but in upper case: 0 or 3 gives RESET, 1
        // REGISTER, 2 LOGIN; other purposes send no state.
        if(purpose == 0 || purpose == 3) {
            message.setItem("state", "RESET");
        }else if(purpose == 1){
            message.setItem("state", "REGISTER");
        }else if(purpose == 2) {
            message.setItem("state", "LOGIN");
        }

        if(type.equalsIgnoreCase("sms")){
            message.setItem("type", "SMS");
        }else if(type.equalsIgnoreCase("call")){
            message.setItem("type", "CALL");
        }else{
            message.setItem("type", "WA");
        }
        // The product code is fixed to SIGNONT here, whereas doLogin chooses between SIGNON and
        // SIGNONT from the token and purpose.
        message.setIncludesValue("product_code", "SIGNONT");
        // Additional-data slots by index: 5 token, 4 device UUID, 6 OS release, 7 and 8 device
        // name with build product, 9 location, 11 version code.
        message.setAdditional_dataValue(5, token);
        message.setAdditional_dataValue(4, Device.getDeviceUUID(activity).toString());
        message.setAdditional_dataValue(6, "Android " + Build.VERSION.RELEASE);
        message.setAdditional_dataValue(7, Device.getDeviceName() + " (" + Build.PRODUCT + ")");
        message.setAdditional_dataValue(8, Device.getDeviceName() + " (" + Build.PRODUCT + ")");
        message.setAdditional_dataValue(9, "0,0");
        // Version code 291 as text, matching the numeric version_code item set further down.
        message.setAdditional_dataValue(11, Var.toString(291, ""));
        message.setItem("client_device_spec", Device.getFullSpec(activity));
        // campaign carries whatever MessageSender.getFirebaseSession returns for this activity.
        message.setItem("campaign", MessageSender.getFirebaseSession(activity));
        message.setItem("token", token);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "login/v2/motp");
        m.setIs_credential(false);
        m.setIs_show_progress(false);
        m.setIs_encrypted(false);
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setRequest_method("POST");

        m.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage resp) {
                // The reply is read as a LoginMessage so outlet id, balance, inbox, setting and
                // additional data are at hand.
                LoginMessage message = new LoginMessage(resp);
                if(message.isOK()){

                    // Session writes come before the callback and before navigation, so both
                    // already see the new merchant id, token and balance.
                    AppSession session = new AppSession(activity);
                    BaseSession configSession = new ConfigSession(activity);
                    session.store("prop:app:merchantid", message.getOutlet_id());
                    session.store("prop:app:token", token);
                    session.store("prop:app:merchantpin", pin);
                    session.store("prop:app:balance", String.valueOf(message.getBalance()));
                    session.store("prop:app:newmail", message.getInbox());
                    session.store("prop:app:privilege", message.getSetting());
                    // Stores the raw type argument, for example "sms", not the upper-case channel
                    // sent to the server.
                    session.store("prop:app:login:via", type);
                    session.store("login:flag", "ready:for:scheduled:get:balance");
                    // access_token is read from the raw reply rather than the LoginMessage and
                    // lands in ConfigSession, not AppSession; it becomes "" when absent.
                    configSession.store("prop:conf:app:centralapi2", Var.toString(resp.getItem("access_token"), ""));
                    session.store("prop:app:handphone", phone);

                    // The callback gets the reply code and message description while the current
                    // screen is still up; navigation follows after the delay below.
                    callback.do_callback(0, new LoginMessageNew(message.getResponse_code(), message.getMessageDescription()));

                    int delay = 1000;
                    // Handler() binds to the looper of the thread running afterProcess; the
                    // navigation block runs on that thread after delay milliseconds, here 1000.
                    Handler h = new Handler();
                    h.postDelayed(() -> {
                        // Registration (purpose 1) always calls FirebaseHelper.sendFCMRegId,
                        // starts all services, marks new:registrant "true" and goes to
                        // BridgeActivity.
                        if (purpose == 1) {
                            FirebaseHelper.sendFCMRegId(activity, message.getOutlet_id());
                            Affinity.runAllServices(activity, true);
                            session.store("new:registrant", "true");
                            Affinity.purge(activity, BridgeActivity.class, BridgeActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                        } else {
                            // Fingerprint setup is considered only on API 23 and up, and only when
                            // a sensor exists and no fingerprint is set in the session.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Device.isSensorAvailable(activity) && !session.isFingerSet()) {
                                    // The Bomag variant skips the fingerprint screen and takes the
                                    // same path as the no-sensor case; other variants go to
                                    // FingerprintActivity without calling sendFCMRegId or starting
                                    // services at this point.
                                    if (Variant.isBomag()){
                                        FirebaseHelper.sendFCMRegId(activity, message.getOutlet_id());
                                        Affinity.runAllServices(activity, true);
                                        Affinity.purge(activity, BridgeActivity.class, BridgeActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                                    }else{
                                        Affinity.purge(activity, FingerprintActivity.class, FingerprintActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                                    }

                                } else {
                                        FirebaseHelper.sendFCMRegId(activity, message.getOutlet_id());
                                        Affinity.runAllServices(activity, true);
                                        Affinity.purge(activity, BridgeActivity.class, BridgeActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                                }
                            } else {
                                FirebaseHelper.sendFCMRegId(activity, message.getOutlet_id());
                                Affinity.runAllServices(activity, true);
                                Affinity.purge(activity, BridgeActivity.class, BridgeActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                            }
                            // Every non-registration login marks new:registrant "false", after the
                            // navigation call.
                            session.store("new:registrant", "false");
                        }
                    }, delay);
                }else {
                    // Failures only call back; there is no dialog and no navigation. DC and 05 use
                    // the message description with "" as fallback, 504, 524 and 408 the raw "data"
                    // entry, anything else the message description unchanged.
                    if (message.getResponse_code().equals("DC") || message.getResponse_code().equals("05")) {
                        callback.do_callback(0, new LoginMessageNew(message.getResponse_code(), Var.toString(message.getMessageDescription(), "")));
                    } else if (message.getResponse_code().equals("504") || message.getResponse_code().equals("524") || message.getResponse_code().equals("408")) {
                        callback.do_callback(0, new LoginMessageNew(message.getResponse_code(), Var.toString(message.getMap().get("data"), "")));
                    } else {
                        callback.do_callback(0, new LoginMessageNew(message.getResponse_code(), message.getMessageDescription()));
                    }
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete) {

            }
        });


        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Registers at "otp/registration" with name, phone, email, upline, OTP and an MD5 hash of the
     * PIN. On success the callback is not called; it logs in through doLogin with purpose 1, using
     * the OTP as token, and shows only that login's result in a dialog.
     */
    public static void doRegister(final AuthActivity activity, final String phone, String nama, String email, String upline, final String pin, final String otp, final BBCallback<String> callback)
    {
        BaseMessage message = new RegisterMessage(nama, phone);
        message.setItem("email", email);
        message.setItem("upline", upline);
        message.setItem("otp", otp);
        // Only the hash goes into this body; the plain pin argument is what the follow-up doLogin
        // receives.
        message.setItem("pin", Encrypt.md5(pin));
        // is_play_store is "1" only when upline equals the same literal sent as app_id; otherwise
        // the key is absent rather than "0".
        if (upline.equals("SPEEDCASH"))
            message.setItem("is_play_store", "1");
        message.setItem("location", "0,0");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("campaign", MessageSender.getFirebaseSession(activity));
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/registration");
        m.setIs_credential(false);
        m.setIs_show_progress(true);
        m.setIs_encrypted(false);
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);
                if (message.isOK())
                    doLogin(activity, phone, pin, otp, 1, (which, result) -> Affinity.info(activity, false, result.getMessage()));
                else {
                    // Code 131 on any screen but OTPActivityOld opens the dialog leading to
                    // OTPActivityOld and skips the callback; every other failure, and 131 on
                    // OTPActivityOld, calls back with the description and also shows it.
                    if (!message.getResponse_code().equals("131") || activity instanceof OTPActivityOld) {
                        callback.do_callback(0, message.getResponse_description());
                        Affinity.info(activity, false, Var.toString(message.getResponse_description(), ""));
                    }
                    else
                    {
                        Affinity.info(activity, 2, "Perhatian", Var.toString(message.getItem("rd"), "OTP tidak valid/kadaluarsa"), (which, checked) -> launchOtpAfterRegister(activity, phone, which, checked));
                    }

                }

            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

            // Opens OTPActivityOld with purpose 1 for this phone and finishes the current screen;
            // the dialog's which and checked are ignored.
            public void launchOtpAfterRegister(AuthActivity activity, final String phone, int i, Boolean b)
            {
                Affinity.launch(activity, OTPActivityOld.class, OTPActivityOld.getBundle(activity, phone, 1, null, ""));
                activity.finish();
            }
        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Registers at "otp/v2/registration" with region fields and a delivery channel. The PIN item
     * is sent empty; on success it continues with doLoginv2, passing the raw pin and the OTP as
     * token. Failures both call back and show the same text in a dialog.
     */
    public static void doRegisterv2(final AuthActivity activity, final String phone, String nama, String email, String upline, final String pin, final String otp, String type, String kota, String propinsi, final BBCallback<String> callback)
    {
        BaseMessage message = new RegisterMessage(nama, phone);
        message.setItem("email", email);
        message.setItem("upline", upline);
        message.setItem("otp", otp);
        // Empty PIN item; the pin argument reaches the server only through the follow-up
        // doLoginv2.
        message.setItem("pin", "");
        if (upline.equals("SPEEDCASH"))
            message.setItem("is_play_store", "1");
        message.setItem("location", "0,0");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        // Here appid carries the same literal as app_id, and no uuid or version items are added,
        // unlike doRegisterv3.
        message.setItem("appid", "SPEEDCASH");
        message.setItem("campaign", MessageSender.getFirebaseSession(activity));

        message.setItem("kota", kota);
        message.setItem("propinsi", propinsi);
        if(type.equalsIgnoreCase("sms")){
            message.setItem("type", "SMS");
        }else if(type.equalsIgnoreCase("call")){
            message.setItem("type", "CALL");
        }else{
            message.setItem("type", "WA");
        }

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/v2/registration");
        m.setIs_credential(false);
        m.setIs_show_progress(true);
        m.setIs_encrypted(false);
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);
                if (message.isOK()){
                    // doLoginv2 with purpose 1 sends state REGISTER and, on success, goes to
                    // BridgeActivity after one second with new:registrant "true"; its callback
                    // ends in onLoginV2Result.
                    doLoginv2(activity, phone, pin, otp, 1, type,(which, result) -> onLoginV2Result(which, result));
                }
                else {
                    // Text per code: DC and 05 the message description, 504, 524 and 408 the raw
                    // "data" entry, otherwise the response description; the same text goes to the
                    // callback and to the dialog.
                    if (message.getResponse_code().equals("DC") || message.getResponse_code().equals("05")) {
                        callback.do_callback(0, Var.toString(message.getMessageDescription(),""));
                        Affinity.info(activity, false, Var.toString(message.getMessageDescription(), ""));
                    } else if (message.getResponse_code().equals("504") || message.getResponse_code().equals("524") || message.getResponse_code().equals("408")) {
                        callback.do_callback(0, Var.toString(message.getMap().get("data"), ""));
                        Affinity.info(activity, false, Var.toString(message.getMap().get("data"), ""));
                    } else {
                        callback.do_callback(0, message.getResponse_description());
                        Affinity.info(activity, false, Var.toString(message.getResponse_description(), ""));
                    }
                }
            }

            private void onLoginV2Result(int which, AuthHelper.LoginMessageNew result) {
                // A successful login moves on by itself (doLoginv2); only a failed one is reported.
                if (!BaseMessage.RESULT_OK.equals(result.getRc())) {
                    callback.do_callback(0, Var.toString(result.getMessage(), ""));
                    Affinity.info(activity, false, Var.toString(result.getMessage(), ""));
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Same flow and endpoint as doRegisterv2, adding a kecamatan item, the device UUID and version
     * items, and sending the PIN as an MD5 hash instead of empty.
     */
    public static void doRegisterv3(final AuthActivity activity, final String phone, String nama, String email, String upline, final String pin, final String otp, String type, String kota, String propinsi, String kecamatan, final BBCallback<String> callback)
    {
        BaseMessage message = new RegisterMessage(nama, phone);
        message.setItem("email", email);
        message.setItem("upline", upline);
        message.setItem("otp", otp);
        // Hashed only in this registration body; doLoginv2 after success still receives the plain
        // pin argument.
        message.setItem("pin", Encrypt.md5(pin));
        if (upline.equals("SPEEDCASH"))
            message.setItem("is_play_store", "1");
        message.setItem("location", "0,0");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("appid", "SPEEDCASH");
        message.setItem("campaign", MessageSender.getFirebaseSession(activity));

        message.setItem("kota", kota);
        message.setItem("propinsi", propinsi);
        message.setItem("kecamatan", kecamatan);
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        if(type.equalsIgnoreCase("sms")){
            message.setItem("type", "SMS");
        }else if(type.equalsIgnoreCase("call")){
            message.setItem("type", "CALL");
        }else{
            message.setItem("type", "WA");
        }

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/v2/registration");
        m.setIs_credential(false);
        m.setIs_show_progress(true);
        m.setIs_encrypted(false);
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);
                // Same chaining as doRegisterv2: purpose 1 with the OTP as token and the login
                // result routed to onLoginV2Result.
                if (message.isOK())
                    doLoginv2(activity, phone, pin, otp, 1, type,(which, result) -> onLoginV2Result(which, result));
                else {
                    if (message.getResponse_code().equals("DC") || message.getResponse_code().equals("05")) {
                        callback.do_callback(0, Var.toString(message.getMessageDescription(),""));
                        Affinity.info(activity, false, Var.toString(message.getMessageDescription(), ""));
                    } else if (message.getResponse_code().equals("504") || message.getResponse_code().equals("524") || message.getResponse_code().equals("408")) {
                        callback.do_callback(0, Var.toString(message.getMap().get("data"), ""));
                        Affinity.info(activity, false, Var.toString(message.getMap().get("data"), ""));
                    } else {
                        callback.do_callback(0, message.getResponse_description());
                        Affinity.info(activity, false, Var.toString(message.getResponse_description(), ""));
                    }
                }
            }

            private void onLoginV2Result(int which, AuthHelper.LoginMessageNew result) {
                // A successful login moves on by itself (doLoginv2); only a failed one is reported.
                if (!BaseMessage.RESULT_OK.equals(result.getRc())) {
                    callback.do_callback(0, Var.toString(result.getMessage(), ""));
                    Affinity.info(activity, false, Var.toString(result.getMessage(), ""));
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Asks "login/link/generate" for a login link for an outlet id. Success and code XX call back
     * with a countdown; any other code shows a warning dialog whose button does nothing, and the
     * callback is not called.
     */
    public static void generateLoginLink(final AuthActivity activity, final String outletId, final BBCallback<LoginLinkMessage> callback)
    {
        BaseMessage message = new APIMessageWrapper();
        message.setItem("outlet_id", outletId);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "login/link/generate");
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_encrypted(false);
        m.setIs_credential(false);
        m.setIs_show_progress(true);
        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);

                if (message.isOK())
                {
                    // The outlet id is stored under the handphone key, the same key doLoginv2
                    // fills with the phone number.
                    new AppSession(activity).store("prop:app:handphone", outletId);
                    // Countdown comes from the first data entry's "limit_time_request", 120 when
                    // absent; the reply must carry at least one data entry. Example:
                    // {"limit_time_request": 60} gives 60.
                    int countdown = Var.toInt(((Map) message.getData().get(0)).get("limit_time_request"), 120);
                    callback.do_callback(0, new LoginLinkMessage(message.getResponse_code(), message.getResponse_description(), countdown));
                }
                else
                {
                    // XX is the only failure code that reaches the callback, with the countdown
                    // read the same way as on success.
                    if (message.getResponse_code().equals("XX"))
                    {
                        int countdown = Var.toInt(((Map) message.getData().get(0)).get("limit_time_request"), 120);
                        callback.do_callback(0, new LoginLinkMessage(message.getResponse_code(), message.getResponse_description(), countdown));
                    }
                    else
                        Affinity.info(activity, -1, activity.getString(R.string.title_warning), message.getResponse_description(), (which, checked) -> {

                        });
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Asks "otp/check_status" with a form-encoded GET when the next OTP may be requested, holding
     * btn read-only meanwhile. Every reply calls back, with date set to last_otp plus max_last_otp
     * seconds.
     */
    public static void requestOTP(final AuthActivity activity, String phone, final boolean reset, final boolean isRegister, final View btn, final BBCallback<OTPResponse> callback)
    {
        final BaseMessage message = new APIMessageWrapper();
        message.setItem("no_telp", phone);
        // is_reset and is_register are only added when true; false leaves the key out instead of
        // sending "0", unlike checkOTP.
        if (reset)
            message.setItem("is_reset", "1");
        if (isRegister)
            message.setItem("is_register", "1");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/check_status");
        m.setIs_credential(false);
        m.setIs_encrypted(false);
        m.setRequest_method("GET");
        m.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        m.setIs_show_progress(true);
        m.setMessageProcess(new MessageProcess()
        {

            @Override
            public void preProcess()
            {
                // Marks btn read-only before the request goes out; afterProcess releases it before
                // reading the reply.
                WidgetHelper.setReadonly(btn, true);
            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                WidgetHelper.setReadonly(btn, false);
                APIMessageWrapper message = new APIMessageWrapper(resp);

                // Parsed with the pattern yyyy-MM-dd HH:mm:ss; the result feeds calendar.setTime
                // directly.
                Date last_otp = DateTime.parse(Var.toString(message.getItem("last_otp"), ""), "yyyy-MM-dd HH:mm:ss");
                int max_last_otp = Var.toInt(message.getItem("max_last_otp"), 0);

                // Next allowed time is last_otp plus max_last_otp seconds. Example: last_otp
                // 10:00:00 with max_last_otp 90 gives 10:01:30; a missing max_last_otp counts as 0
                // and leaves last_otp itself.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(last_otp);
                calendar.add(Calendar.SECOND, max_last_otp);

                callback.do_callback(0, new OTPResponse(calendar.getTime(), message.getResponse_code(), message.getResponse_description()));
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Asks "motp/otp/send" on TO_MP_ALT for a code. Success returns token, provider reference and
     * the next allowed time; 429 returns the provider reference and the wait; any other code shows
     * a warning dialog and does not call back.
     */
    public static void requestOTPCitCall(final AuthActivity activity, String phone, int mode, final BBCallback<OTPResponse> callback)
    {
        BaseMessage message = new APIMessageWrapper();

        // Mode 5 is the only case that adds reqType "wa" alongside state login; modes outside 0 to
        // 3 and 5 send neither item.
        if (mode == 0 || mode == 3)
            message.setItem("state", "reset");
        else if (mode == 1)
            message.setItem("state", "register");
        else if (mode == 2)
            message.setItem("state", "login");
        else if (mode == 5)
        {
            message.setItem("state", "login");
            message.setItem("reqType", "wa");
        }

        message.setItem("phone", phone);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("location", "0,0");
        message.setItem("version_code", 291);
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_MP_ALT, "motp/otp/send");
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_encrypted(false);
        m.setIs_credential(false);
        m.setIs_show_progress(true);

        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);

                Calendar calendar = Calendar.getInstance();
                // Formatting to whole seconds and parsing back drops the milliseconds. Example:
                // 10:00:00.750 becomes 10:00:00, and a nextCall of 60 then gives 10:01:00.
                Date date_now = DateTime.parse(DateTime.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                calendar.setTime(date_now);

                if (message.isOK())
                {
                    // Success reads the first data entry, so the reply must carry at least one.
                    Map<String, Object> map = (Map) message.getData().get(0);

                    String token = Var.toString(map.get("token"), "");
                    String providerRefId = Var.toString(map.get("providerRefId"), "");
                    int next_request_in_second = Var.toInt(map.get("nextCall"), 0);

                    calendar.add(Calendar.SECOND, next_request_in_second);

                    callback.do_callback(0, new OTPResponse(calendar.getTime(), message.getResponse_code(), message.getResponse_description(), token, providerRefId));
                }
                else if (message.getResponse_code().equals("429"))
                {
                    // A 429 still carries data: providerRefId and countdown, the wait in seconds
                    // added to the truncated now; the token stays empty.
                    Map<String, Object> map = (Map) message.getData().get(0);

                    String providerRefId = Var.toString(map.get("providerRefId"), "");
                    int countdown = Var.toInt(map.get("countdown"), 0);

                    calendar.add(Calendar.SECOND, countdown);

                    callback.do_callback(0, new OTPResponse(calendar.getTime(), message.getResponse_code(), message.getResponse_description(), "", providerRefId));
                }
                else
                {
                    // Other codes end here with a dialog and an empty button handler; the callback
                    // is never called for them.
                    Affinity.info(activity, -1, activity.getString(R.string.title_warning), message.getResponse_description(), (which, checked) -> {

                    });
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Asks "otp/generate" on TO_API for an OTP with upper-case state and channel. Success returns
     * the token and next allowed time; data-not-found returns the truncated now with an empty
     * token; other failures return the code with text chosen per code. Every outcome reaches the
     * callback.
     */
    public static void requestOTPv2(final AuthActivity activity, String phone, int mode,String type, final BBCallback<OTPResponse> callback)
    {
        BaseMessage message = new APIMessageWrapper();

        if (mode == 0 || mode == 3)
            message.setItem("state", "RESET");
        else if (mode == 1)
            message.setItem("state", "REGISTER");
        else if (mode == 2)
            message.setItem("state", "LOGIN");
        if(type.equalsIgnoreCase("sms")){
            message.setItem("type", "SMS");
        }else if(type.equalsIgnoreCase("call")){
            message.setItem("type", "CALL");
        }else{
            message.setItem("type", "WA");
        }
        message.setItem("phone", phone);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("location", "0,0");
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");
        // This request sends no appid item, and the UUID comes from the base context.
        message.setItem("uuid", Device.getDeviceUUID(activity.getBaseContext()));

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/generate");
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_encrypted(false);
        m.setIs_credential(false);
        m.setIs_show_progress(false);

        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                APIMessageWrapper message = new APIMessageWrapper(resp);

                Calendar calendar = Calendar.getInstance();
                Date date_now = DateTime.parse(DateTime.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                calendar.setTime(date_now);

                if (message.isOK())
                {
                    Map<String, Object> map = (Map) message.getData().get(0);
                    // Added to the truncated now; 0 when absent, so the date then equals now.
                    int next_request_in_second = Var.toInt(map.get("next_request_in_second"), 0);
                    String token = Var.toString(map.get("token"), "");

                    calendar.add(Calendar.SECOND, next_request_in_second);

                    callback.do_callback(0, new OTPResponse(calendar.getTime(), message.getResponse_code(), message.getResponse_description(), token));
                }
                else if (message.isDataNotFound())
                {
                    // Data-not-found is not sent to a dialog: the callback receives the truncated
                    // current time and an empty token.
                    callback.do_callback(0, new OTPResponse(calendar.getTime(), message.getResponse_code(), message.getResponse_description(), ""));
                }
                else
                {
                    // DC, 05, 504, 524 and 408 use the no-date constructor with is_wa 0; any other
                    // failure gets new Date(), which keeps its milliseconds.
                    if (message.getResponse_code().equals("DC") || message.getResponse_code().equals("05")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMessageDescription(), ""),0));
                    } else if (message.getResponse_code().equals("504") || message.getResponse_code().equals("524") || message.getResponse_code().equals("408")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMap().get("data"), ""),0));
                    } else {
                        callback.do_callback(0, new OTPResponse(new Date(), message.getResponse_code(), message.getResponse_description()));
                    }
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Checks an OTP at "otp/validate" on TO_API. The state argument is sent as "token", while the
     * state item comes from mode. Success calls back with the handling time; failures use the same
     * code-based text as requestOTPv2.
     */
    public static void validateOTPv2(final AuthActivity activity, String phone, String state, int mode,String type, final BBCallback<OTPResponse> callback)
    {
        BaseMessage message = new APIMessageWrapper();

        if (mode == 0 || mode == 3)
            message.setItem("state", "RESET");
        else if (mode == 1)
            message.setItem("state", "REGISTER");
        else if (mode == 2)
            message.setItem("state", "LOGIN");
        if(type.equalsIgnoreCase("sms")){
            message.setItem("type", "SMS");
        }else if(type.equalsIgnoreCase("call")){
            message.setItem("type", "CALL");
        }else{
            message.setItem("type", "WA");
        }
        message.setItem("phone", phone);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("location", "0,0");
        message.setItem("token", state);
        message.setItem("version_code", 291);
        message.setItem("appid", "lorneto");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer m = new MessageComposer(MessageComposer.TO_API, "otp/validate");
        m.setRequest_method("POST");
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setIs_encrypted(false);
        m.setIs_credential(false);
        // No composer progress for this call, as in requestOTPv2.
        m.setIs_show_progress(false);

        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage resp) {
                APIMessageWrapper message = new APIMessageWrapper(resp);

                if (message.isOK()) {
                    // Success carries the handling time with empty token and provider reference.
                    callback.do_callback(0, new OTPResponse(new Date(), message.getResponse_code(), message.getResponse_description(),"",""));
                } else {

                    if (message.getResponse_code().equals("DC") || message.getResponse_code().equals("05")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMessageDescription(), ""),0));
                    } else if (message.getResponse_code().equals("504") || message.getResponse_code().equals("524") || message.getResponse_code().equals("408")) {
                        callback.do_callback(0, new OTPResponse(message.getResponse_code(), Var.toString(message.getMap().get("data"), ""),0));
                    } else {
                        callback.do_callback(0, new OTPResponse(new Date(), message.getResponse_code(), message.getResponse_description()));
                    }
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete) {

            }

        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }


    /**
     * Logs in, picking product code and endpoint from token, purpose and isFromLink. On success it
     * writes the session and navigates at once without calling back; 130 and 131 may open a dialog
     * leading to InfoNewOTPActivity; other failures call back with a LoginMessageNew.
     */
    public static void doLogin(final AuthActivity activity, final String phone, final String pin, final String token, int purpose, boolean isFromLink, final BBCallback<LoginMessageNew> callback)
    {
        final LoginMessage message = new LoginMessage(phone, pin);
        // A non-empty token gives SIGNONT unless purpose is 3 or 6, which give SIGNON; a null or
        // empty token always gives SIGNON. Example: token "x" with purpose 2 gives SIGNONT.
        if (token != null && !token.isEmpty())
        {
            if (purpose == 3 || purpose == 6)
                message.setIncludesValue("product_code", "SIGNON");
            else
                message.setIncludesValue("product_code", "SIGNONT");
        }
        else
            message.setIncludesValue("product_code", "SIGNON");

        // Slot 5 receives the token even when it is null or empty.
        message.setAdditional_dataValue(5, token);
        message.setAdditional_dataValue(4, Device.getDeviceUUID(activity).toString());
        message.setAdditional_dataValue(6, "Android " + Build.VERSION.RELEASE);
        message.setAdditional_dataValue(7, Device.getDeviceName() + " (" + Build.PRODUCT + ")");
        message.setAdditional_dataValue(8, Device.getDeviceName() + " (" + Build.PRODUCT + ")");
        message.setAdditional_dataValue(9, "0,0");
        message.setAdditional_dataValue(11, Var.toString(291, ""));
        message.setItem("client_device_spec", Device.getFullSpec(activity));
        message.setItem("campaign", MessageSender.getFirebaseSession(activity));
        message.setItem("token", token);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        // Purpose 2 or 5 uses "login/motp", except purpose 2 with isFromLink, which uses
        // "login/link"; every other purpose uses "login". Example: purpose 5 with isFromLink true
        // still goes to "login/motp".
        MessageComposer m = purpose == 2 || purpose == 5 ? isFromLink && purpose == 2 ? new MessageComposer(MessageComposer.TO_API, "login/link") : new MessageComposer(MessageComposer.TO_API, "login/motp") : new MessageComposer(MessageComposer.TO_API, "login");
        m.setIs_credential(false);
        m.setIs_show_progress(true);
        m.setIs_encrypted(false);
        m.setData_type(MessageComposer.FORMAT_JSON);
        m.setRequest_method("POST");

        m.setMessageProcess(new MessageProcess()
        {

            @Override
            public void preProcess()
            {

            }

            @Override
            public void afterProcess(BaseMessage resp)
            {
                final LoginMessage message = new LoginMessage(resp);
                // Unlike doLoginv2, success here stores no phone, channel or login flag, does not
                // call the callback, and navigates immediately.
                if (message.isOK())
                {

                    AppSession session = new AppSession(activity);
                    BaseSession configSession = new ConfigSession(activity);
                    session.store("prop:app:merchantid", message.getOutlet_id());
                    session.store("prop:app:token", token);
                    session.store("prop:app:merchantpin", pin);
                    session.store("prop:app:balance", String.valueOf(message.getBalance()));
                    session.store("prop:app:newmail", message.getInbox());
                    session.store("prop:app:privilege", message.getSetting());
                    configSession.store("prop:conf:app:centralapi2", Var.toString(resp.getItem("access_token"), ""));
                    // On API 23 and up with a sensor and no fingerprint in the session,
                    // FingerprintActivity comes first and sendFCMRegId and services are left out
                    // here; every other case calls sendFCMRegId, starts services and goes to
                    // BridgeActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        if (Device.isSensorAvailable(activity) && !session.isFingerSet())
                            Affinity.purge(activity, FingerprintActivity.class, FingerprintActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                        else
                        {
                            FirebaseHelper.sendFCMRegId(activity, message.getOutlet_id());
                            Affinity.runAllServices(activity, true);
                            Affinity.purge(activity, BridgeActivity.class, BridgeActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                        }
                    }
                    else
                    {
                        FirebaseHelper.sendFCMRegId(activity, message.getOutlet_id());
                        Affinity.runAllServices(activity, true);
                        Affinity.purge(activity, BridgeActivity.class, BridgeActivity.getBundle(message.getAdditional_datas(), activity.getApp_uri()));
                    }
                }
                else
                {
                    // Code 130 always opens a dialog leading to InfoNewOTPActivity while the
                    // current screen stays open; no callback.
                    if (message.getResponse_code().equals("130"))
                    {
                        Affinity.info(activity, 2, "Perhatian", message.getMessageDescription(), (which, checked) -> showNewOtpInfo(activity, phone, pin, which, checked));
                    }
                    else if (message.getResponse_code().equals("131"))
                    {
                        // Code 131 opens the dialog only outside OTPActivityOld and
                        // LoginSMSActivity, and that path finishes the current screen; those two
                        // screens instead receive the code through the callback.
                        if (!(activity instanceof OTPActivityOld) && !(activity instanceof LoginSMSActivity))
                            Affinity.info(activity, 2, "Perhatian", Var.toString(message.getItem("rd"), "OTP tidak valid/kadaluarsa"), (which, checked) -> launchNewOtpInfo(activity, phone, pin, which, checked));
                        else
                            callback.do_callback(0, new LoginMessageNew(message.getResponse_code(), message.getMessageDescription()));
                    }
                    else
                        callback.do_callback(0, new LoginMessageNew(message.getResponse_code(), message.getMessageDescription()));
                }
            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean complete)
            {

            }

            // Starts InfoNewOTPActivity with phone and pin and leaves the current screen open;
            // which and checked are ignored.
            public void showNewOtpInfo(AuthActivity activity, final String tlp, final String pin, int i, Boolean b)
            {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.SECOND, 6 * 60);
                Affinity.launch(activity, InfoNewOTPActivity.class, InfoNewOTPActivity.getBundleWithPin(activity, tlp, pin));
            }

            // Same launch as showNewOtpInfo, but finishes the current screen afterwards.
            public void launchNewOtpInfo(AuthActivity activity, final String tlp, final String pin, int i, Boolean b)
            {
                Affinity.launch(activity, InfoNewOTPActivity.class, InfoNewOTPActivity.getBundleWithPin(activity, tlp, pin));
                activity.finish();
            }
        });

        MessageSender mSender = new MessageSender(activity, m);
        mSender.setRequestMessage(message);
        mSender.execute();
    }

    /**
     * Result of doLogin and doLoginv2: reply code and description. doLogin hands it out only for
     * failures; doLoginv2 also for success.
     */
    public static class LoginMessageNew
    {
        public final String rc;
        public final String message;

        public LoginMessageNew(String responseCode, String message)
        {
            this.rc = responseCode;
            this.message = message;
        }

        public String getMessage()
        {
            return message;
        }

        public String getRc()
        {
            return rc;
        }
    }
}
