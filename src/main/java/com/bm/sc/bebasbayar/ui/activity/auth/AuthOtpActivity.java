/*
 * Drives the screen where a user enters a four-digit one-time code to log in, register, or reset
 * or change a PIN, with the code sent by SMS or WhatsApp. onCreate reads the phone, state and
 * is_wa values and picks the delivery method. It then either parses a WhatsApp config passed in
 * the intent or fetches the OTP type from the server; both paths call sendWaOtpIfNeeded and then
 * startOtpFlow. A code can arrive by typing, by an SMS Retriever broadcast, by the last-four-digit
 * broadcast or through sendEvent, and reaching four characters triggers validateOtp. Its server
 * reply picks the next screen, or shows the resend view while a CountDownTimer runs the cooldown
 * display.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ViewIds;
import com.bm.sc.bebasbayar.adapter.entity.ScOtpTypeEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.NotificationListener;
import com.bm.sc.bebasbayar.service.BBFourDigitReceiver;
import com.bm.sc.bebasbayar.service.BBSmsReceiver;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.dialogplus.DialogPlus;

import in.aabhasjindal.otptextview.OTPListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an OTPListener, onOTPComplete validates a finished code. As a NotificationListener, sendEvent
 * receives codes pulled from notifications. The only click routed through View.OnClickListener is
 * the toolbar help container.
 */
public class AuthOtpActivity extends AuthActivity implements View.OnClickListener, NotificationListener, OTPListener {
    // STATE
    public static final int STATE_RESET = 0;
    /**
     * State 1 is also the fallback when saved state or the intent has no "state" value, so a bare
     * launch behaves as registration.
     */
    public static final int STATE_REGISTER = 1;
    public static final int STATE_LOGIN = 2;
    public static final int STATE_CHANGE_PIN = 3;
    /**
     * States 4 to 7 match none of the explicit checks below. validateOtp sends them through type-1
     * validation, requestOtp sends them to its final branch handled by onCallOtpResponse, and
     * their method is always "WhatsApp".
     */
    public static final int STATE_LOGIN_FINGER = 4;
    public static final int STATE_LOGIN_WA = 5;
    public static final int STATE_LOGIN_PIN = 6;
    public static final int STATE_LOGIN_SMS = 7;

    /**
     * waOtp is either the "not:wa:link:otp" sentinel or a code passed in through the "wa:otp"
     * extra. callToken is filled only by a successful "call" request.
     */
    private String waOtp, callToken;
    private DialogPlus dialog;
    private TextInputEditText otpInput;
    /**
     * Both flags are read from intent extras and change only the toolbar title and the successful
     * STATE_RESET outcome.
     */
    private Boolean disablePinTransaction, enablePinTransaction;
    /**
     * Both receivers and smsFilter stay null until registerOtpReceivers builds them, which is why
     * every register and unregister site checks for null.
     */
    private BBSmsReceiver smsReceiver;
    private BBFourDigitReceiver fourDigitReceiver;
    private IntentFilter smsFilter;
    private View cooldownLayout, resendLayout;
    private TextView cooldownText;
    /**
     * startCooldown cancels the previous timer before it starts a new one, so at most one runs;
     * onDestroy cancels the last one.
     */
    private CountDownTimer cooldownTimer;
    /**
     * Kept so setupOtpWatcher can remove the previous watcher first. Otherwise each new listening
     * round would add another watcher, and a single four-digit entry would be validated several
     * times.
     */
    private TextWatcher otpWatcher;
    private AppCompatButton smsButton, waButton, validateButton;
    private ScOtpTypeEntity otpType;
    private String otpMethod, phone;
    /**
     * When isWa is 0, states 0 to 3 use SMS. Any other isWa value, or any other state, selects
     * WhatsApp.
     */
    private int state, isWa;
    private final String logTag = this.getClass().getSimpleName();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_auth_otp;
    }

    @Override
    public void onInteractionListener() {
    }

    /**
     * Carries the caller's GPS bundle but no WhatsApp config, so onCreate fetches the OTP type
     * from the server.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, int state, int isWa) {
        Bundle bundle = new Bundle();
        bundle.putAll(activity.getGPSBundle());
        bundle.putString("phone", phone);
        bundle.putInt("state", state);
        bundle.putInt("is_wa", isWa);
        return bundle;
    }

    /**
     * Carries no GPS data. The "wa:otp" code becomes waOtp, and once the OTP type is known,
     * startOtpFlow fills that code in and validates it instead of requesting a new one.
     */
    public static Bundle getBundle(String phone, int state, int isWa, String otpMode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putInt("state", state);
        bundle.putInt("is_wa", isWa);
        bundle.putString("wa:otp", otpMode);
        return bundle;
    }

    /**
     * The config_wa JSON string is parsed in onCreate through buildScOtpTypeEntity, which skips
     * the server fetch when the string parses.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, int state, int isWa, String configWa) {
        Bundle bundle = new Bundle();
        bundle.putAll(activity.getGPSBundle());
        bundle.putString("phone", phone);
        bundle.putInt("state", state);
        bundle.putInt("is_wa", isWa);
        bundle.putString("config_wa", configWa);
        return bundle;
    }

    /**
     * Requires the keys type, initial, phone_to_message and hash_sms_retrieve. is_otp_initiate is
     * optional and becomes false when it is absent or JSON null, so
     * {"type":"wa:notification","initial":"A","phone_to_message":"P","hash_sms_retrieve":"H"}
     * gives false. Invalid JSON or a missing required key returns null, and onCreate then falls
     * back to fetching.
     */
    public static ScOtpTypeEntity buildScOtpTypeEntity(String configWa) {
        ScOtpTypeEntity otp = new ScOtpTypeEntity();

        try {
            JSONObject json = new JSONObject(configWa);
            otp.setType(json.getString("type"));
            if (json.isNull("is_otp_initiate")) {
                otp.setIs_otp_initiate(false);
            } else {
                otp.setIs_otp_initiate(json.getBoolean("is_otp_initiate"));
            }
            otp.setInitial(json.getString("initial"));
            otp.setPhoneToMessage(json.getString("phone_to_message"));
            otp.setHashSmsRetrieve(Var.toString(json.getString("hash_sms_retrieve"), ""));
        } catch (JSONException e) {
            otp = null;
            e.printStackTrace();
        }
        return otp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen name sent is the class name with "Activity" removed, here "AuthOtp".
        EventHelper.sendAllEvents(this, "screen_view", this.getClass().getSimpleName().replace("Activity", ""));

        // Set before reading extras, so a restore from saved state leaves both flags false.
        enablePinTransaction = disablePinTransaction = false;

        waOtp = "not:wa:link:otp";

        // A restore reads only phone, state and is_wa. waOtp, the PIN flags and config_wa keep
        // their defaults, so otpType is fetched again.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "");
            state = savedInstanceState.getInt("state", 1);
            isWa = savedInstanceState.getInt("is_wa", 0);
        } else if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            phone = bundle.getString("phone", "");
            state = bundle.getInt("state", 1);
            isWa = bundle.getInt("is_wa", 0);
            waOtp = bundle.getString("wa:otp", "not:wa:link:otp");
            disablePinTransaction = bundle.getBoolean("disable_pin_trasaction", false);
            enablePinTransaction = bundle.getBoolean("enable_pin_trasaction", false);
            String configWa = bundle.getString("config_wa", "");
            // An empty config string leaves otpType null, and the fetch below then supplies it.
            if (configWa.isEmpty()) otpType = null;
            else otpType = buildScOtpTypeEntity(configWa);
        } else {
            phone = "";
            state = 1;
            isWa = 0;
        }

        // Paints the toolbar with the transparent color resource and tints the back chevron.
        int primaryColor = ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);

        if (bb_toolbar != null) {
            bb_toolbar.setBackgroundColor(primaryColor);
            bb_toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
            Objects.requireNonNull(bb_toolbar.getNavigationIcon()).setColorFilter(getResources().getColor(R.color.new_button_text_color), PorterDuff.Mode.SRC_ATOP);
            TextView tv_toolbar_title = findViewById(ViewIds.toolbar_title);
            // Login gets the login title, and reset or change-PIN get the reset title. Every other
            // state, 4 to 7 included, gets the register title.
            if (state == STATE_LOGIN) {
                tv_toolbar_title.setText(getString(R.string.bonjour_toolbar_login));
            } else if (state == STATE_RESET || state == STATE_CHANGE_PIN) {
                tv_toolbar_title.setText(getString(R.string.bonjour_toolbar_reset));
            } else {
                tv_toolbar_title.setText(getString(R.string.bonjour_toolbar_register));
            }
            // For STATE_RESET, the disable or enable PIN-transaction flag overrides the reset
            // title; the enable check runs last.
            if (state == STATE_RESET && disablePinTransaction) {
                tv_toolbar_title.setText(getString(R.string.disable_pin_confirm_title_));
            }
            if (state == STATE_RESET && enablePinTransaction)
                tv_toolbar_title.setText(getString(R.string.enable_pin_confirm_title_));
        }

        //SMS
        if (isWa == 0 && state == STATE_LOGIN
                || isWa == 0 && state == STATE_CHANGE_PIN
                || isWa == 0 && state == STATE_RESET
                || isWa == 0 && state == STATE_REGISTER) {
            // Example: isWa 0 with state 2 gives "SMS", while isWa 0 with state 5, or isWa 1 with
            // any state, gives "WhatsApp".
            otpMethod = "SMS";
        } else {
            otpMethod = "WhatsApp";
        }

        cooldownLayout = findViewById(ViewIds.vg_cooldown);
        TextView tvLabel = findViewById(ViewIds.tv_label);
        cooldownText = findViewById(ViewIds.tv_timeline_cooldown);
        resendLayout = findViewById(ViewIds.vg_resend_otp);

        AppCompatImageButton bb_acib_back = findViewById(ViewIds.acib_back);
        smsButton = findViewById(ViewIds.sms_button);
        waButton = findViewById(ViewIds.wa_button);
        bindButtons();

        bb_acib_back.setOnClickListener(this::onBackClicked);
        // The subheading is an HTML string resource with the phone number formatted in.
        tvLabel.setText(Compat.Html_fromHtml(getString(R.string.bonjour_otp_subheading_override, phone)));

        otpInput = findViewById(ViewIds.input_otp);

        findViewById(ViewIds.toolbar_help_container).setOnClickListener(this);

        validateButton = findViewById(ViewIds.btn_validate_otp);
        // The fetch is asynchronous. onOtpTypeFetched ends with the same two calls as the else
        // branch, sendWaOtpIfNeeded and then startOtpFlow, in that order.
        if (otpType == null) {
            ApiConfig.fetchScOtpType(this, this::onOtpTypeFetched);
        } else {

            sendWaOtpIfNeeded();

            startOtpFlow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.last_four_digit");
        // Registered on every resume and unregistered in onPause, so the pair stays balanced
        // across pause cycles.
        Compat.compatRegisterReceiver(this, fourDigitReceiver, intentFilter, false);


        // Only above Android 8.1 (API 27) are the input focus and keyboard applied, 500 ms after
        // resume.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            new Handler().postDelayed(this::focusOtpInput, 500);
        }

        // The SMS receiver exists only after registerOtpReceivers has run, so it is re-registered
        // here on later resumes.
        if (smsReceiver != null && smsFilter != null) {
            Compat.compatRegisterReceiver(this, smsReceiver, smsFilter, true);
        }

    }

    /**
     * Clicks and focuses the code field, then opens the keyboard through the inherited
     * showKeyboard.
     */
    private void focusOtpInput() {

        otpInput.performClick();
        otpInput.setFocusable(true);
        showKeyboard(otpInput);
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            if (fourDigitReceiver != null) {
                unregisterReceiver(fourDigitReceiver);
            }

            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after destruction.
        // The unregister calls usually repeat onPause's, so their exceptions are swallowed.
        super.onDestroy();

        if (cooldownTimer != null) {
            cooldownTimer.cancel();
        }

        try {
            if (fourDigitReceiver != null) {
                unregisterReceiver(fourDigitReceiver);
            }

            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getRootLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.toolbar_help_container) {
            Affinity.launch(this, LiveChatActivity.class);
        }
    }

    @Override
    public void onOTPComplete(String otp) {
        validateOtp(state, otp);
    }

    /**
     * The duration is target minus now. For 90000 ms, onTick gives minutes 1 and seconds 90 - 60 =
     * 30, shown as "01:30", then "01:29" and so on. A target at or before now, as in
     * startOtpFlow's new Date(), makes CountDownTimer call onFinish at once, so the resend view
     * appears straight away.
     */
    private void startCooldown(Date time) {
        cooldownLayout.setVisibility(View.VISIBLE);

        if (cooldownTimer != null) {
            cooldownTimer.cancel();
        }
        cooldownTimer = new CountDownTimer(time.getTime() - new Date().getTime(), 1000) {
            @Override
            public void onTick(long millis) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
                String timerText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                cooldownText.setText(getString(R.string.bonjour_otp_cooldown_tick, timerText));
            }

            @Override
            public void onFinish() {
                showResendView();
            }
        }.start();
    }

    /**
     * Called again from showResendView; each call replaces the earlier listeners rather than
     * adding to them.
     */
    private void bindButtons() {
        waButton.setOnClickListener(this::onWaButtonClick);
        smsButton.setOnClickListener(this::onSmsButtonClick);
    }

    /**
     * Parses the server's OTP type with the same rules as buildScOtpTypeEntity; respCode is
     * ignored. On a parse failure otpType stays null, the validate button turns gray and a warning
     * is shown, and startOtpFlow is not reached.
     */
    private void onOtpTypeFetched(int respCode, String respContent) {
        try {
            JSONObject json = new JSONObject(respContent);
            otpType = new ScOtpTypeEntity();
            otpType.setType(json.getString("type"));
            if (json.isNull("is_otp_initiate")) {
                otpType.setIs_otp_initiate(false);
            } else {
                otpType.setIs_otp_initiate(json.getBoolean("is_otp_initiate"));
            }
            otpType.setInitial(json.getString("initial"));
            otpType.setPhoneToMessage(json.getString("phone_to_message"));
            otpType.setHashSmsRetrieve(Var.toString(json.getString("hash_sms_retrieve"), ""));

            sendWaOtpIfNeeded();

            startOtpFlow();
        } catch (JSONException e) {
            otpType = null;
            resetValidateButton();
            Objects.requireNonNull(e.getMessage());
            Affinity.info(this, -1, getString(R.string.title_warning), getString(R.string.error_json_parse),
                    (code, ack) -> onErrorAck(code, ack));
        }
    }

    /**
     * No-op acknowledgement callbacks for dialogs that need no follow-up.
     */
    private static void onWarningAck(int respCode, Boolean ack) {
        // Do nothing
    }

    private static void onErrorAck(int respCode, Boolean ack) {
        // Do nothing
    }

    /**
     * Requests a fresh OTP for the current state and method. registerOtpReceivers posts it 500 ms
     * after starting the SMS Retriever, so the request goes out after listening has begun.
     */
    private void retryStartSmsRetriever() {
        requestOtp(state, otpMethod);
    }

    /**
     * Rebuilds both receivers from scratch: it unregisters and drops the old ones and creates new
     * listeners. Success writes the code into otpInput, where the watcher picks it up, and an
     * error shows the resend view. The method then registers the receivers only if already
     * resumed, starts the SMS Retriever and schedules the OTP request.
     */
    private void registerOtpReceivers() {

        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                // Unregistering throws IllegalArgumentException when the receiver is not
                // registered, for example while paused. finally still clears the field.
                Objects.requireNonNull(e.getMessage());
            } finally {
                smsReceiver = null;
            }
        }
        if (smsFilter != null) {
            smsFilter = null;
        }

        // The Play Services SMS Retriever broadcast action.
        smsFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

        smsReceiver = new BBSmsReceiver();
        smsReceiver.setSmsReceiverListener(new BBSmsReceiver.SmsReceiverListener() {
            @Override
            public void onSuccess(String content) {
                // Setting the text fires the watcher that startOtpListening attaches, which
                // validates once the text is four characters long.
                otpInput.setText(content);
            }

            @Override
            public void onError(String content) {
                showResendView();
            }
        });

        if (fourDigitReceiver != null) {
            try {
                unregisterReceiver(fourDigitReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        fourDigitReceiver = new BBFourDigitReceiver();
        fourDigitReceiver.setFourDigitReceiverListener(new BBFourDigitReceiver.FourDigitReceiverListener() {
            @Override
            public void onSuccess(String content) {
                otpInput.setText(content);
            }

            @Override
            public void onError(String content) {
                showResendView();
            }
        });


        // Before the first resume, onResume registers both receivers; registering here too would
        // deliver each broadcast twice.
        boolean resumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (resumed)
            Compat.compatRegisterReceiver(this, fourDigitReceiver, new IntentFilter("android.intent.action.last_four_digit"), false);

        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(this);
        smsRetrieverClient.startSmsRetriever();

        // A failure of this retriever task falls back to the resend view; the success handler does
        // nothing because the receiver delivers the message.
        Task<Void> smsRetrieverTask = smsRetrieverClient.startSmsRetriever();
        smsRetrieverTask.addOnSuccessListener(this::onSmsRetrieverSuccess);
        smsRetrieverTask.addOnFailureListener(this::onSmsRetrieverFailure);


        if (resumed && smsReceiver != null && smsFilter != null) {
            Compat.compatRegisterReceiver(this, smsReceiver, smsFilter, true);
        }

        new Handler().postDelayed(this::retryStartSmsRetriever, 500);
    }

    private void onSmsRetrieverSuccess(Void aVoid) {

    }

    private void onSmsRetrieverFailure(Exception activityException) {
        showResendView();
    }

    /**
     * Fills the WhatsApp draft for otpType's target number with an asterisk-wrapped line. For
     * initial "A" it reads "*Request OTP Login <device UUID> A*", followed by an Indonesian line
     * asking the user to send the message to get the OTP. Requires otpType to be non-null.
     */
    private void openWhatsAppOtp() {
        String deviceId = Device.getDeviceUUID(this).toString();
        String toWa = otpType.getPhoneToMessage();
        String message = "*" + "Request OTP Login" + " " + deviceId + " " + otpType.getInitial() + "*" + "\n" + "Kirim pesan ini untuk mendapatkan konten OTP";

        Affinity.openDraftWhatsApp(this, toWa, message);
    }

    /**
     * The gray background marks the button as inactive. Removing its click handler is done
     * separately in resetOtpViews.
     */
    private void resetValidateButton() {
        validateButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.button_rounded25dp_gray, null));
    }

    /**
     * Does nothing while otpType is null. For an initiated WhatsApp-notification login, the
     * zero-length cooldown shows the resend view and no request is sent, since the user sends the
     * WhatsApp draft instead. With no link code, listening starts; otherwise the passed code is
     * filled in and validated after 500 ms.
     */
    private void startOtpFlow() {
        if (otpType != null) {
            if (otpType.getType().equals("wa:notification") && isWa == 1 && otpType.isIs_otp_initiate() && state == STATE_LOGIN) {
                startCooldown(new Date());
                setupOtpWatcher();
            } else if (waOtp.equals("not:wa:link:otp")) {
                startOtpListening();
            } else {
                otpInput.setText(waOtp);
                otpInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(otpInput, InputMethodManager.SHOW_IMPLICIT);
                new Handler().postDelayed(this::retryValidateOtp, 500);
            }
        }
    }

    private void retryLogin(String otp) {
        loginWithOtp(otp);
    }

    private void loginWithOtp(String otp) {
        // Always logs in as STATE_LOGIN with an empty string in the second position and the
        // current otpMethod.
        AuthHelper.doLoginv2(this, phone, "", otp, STATE_LOGIN, otpMethod, this::onLoginResponse);
    }

    /**
     * On rc "00" the running cooldown is stopped; any other rc shows the server message.
     */
    private void onLoginResponse(int respCode, AuthHelper.LoginMessageNew loginMessage) {
        if (loginMessage.getRc().equals("00")) {
            cooldownTimer.cancel();
        } else {
            Affinity.info(this, false, loginMessage.getMessage());
        }
    }

    private void retryValidateOtp() {
        validateOtp(state, waOtp);
    }

    /**
     * Both variants open BonjourActivity through Affinity.purge with the prepared bundle and
     * ignore the dialog's code and ack.
     */
    private void navigateToBonjour(Bundle bundle, int respCode, Boolean ack) {
        Affinity.purge(this, BonjourActivity.class, bundle);
    }

    private void navigateToRegister(String otp) {
        Affinity.purge(this, RegisterActivity.class, RegisterActivity.getBundle(this, phone, otp, otpMethod));
    }

    private void navigateToBonjourRetry(Bundle bundle, int respCode, Boolean ack) {
        Affinity.purge(this, BonjourActivity.class, bundle);
    }

    /**
     * Focuses the field and opens the keyboard. It then swaps in a fresh watcher that reacts only
     * when the text becomes exactly four characters long; a fifth character does not re-trigger
     * it, but deleting back to four does.
     */
    private void setupOtpWatcher() {
        otpInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(otpInput, InputMethodManager.SHOW_IMPLICIT);
        if (otpWatcher != null) {
            otpInput.removeTextChangedListener(otpWatcher);
        }
        otpInput.addTextChangedListener(otpWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    // Each time the text reaches four characters, the 500 ms wait posts one more
                    // validation.
                    new Handler().postDelayed(() -> {
                        applyCompleteOtp(s);
                    }, 500);
                }
            }

            private void applyCompleteOtp(Editable s) {
                // The gradient background marks the button as active before validation runs with
                // the live Editable's text.
                validateButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bb_background_gradient_round_25, null));
                validateButton.setOnClickListener(view -> {
                    submitOtpInput(s, view);
                });
                otpInput.performClick();
                showKeyboard(otpInput);
                validateOtp(state, s.toString());
            }

            private void submitOtpInput(Editable s, View view) {
                validateOtp(state, s.toString());
            }
        });
    }

    /**
     * SMS with a stored retriever hash goes through registerOtpReceivers, which requests the code
     * itself after 500 ms. WhatsApp requests it after 500 ms. SMS without a stored hash sends no
     * request. In every case the field is cleared and a new watcher is attached.
     */
    private void startOtpListening() {
        AppSession ss = new AppSession(this);
        String hashSmsRetrieve = Var.toString(ss.retrieve("hash:sms:retrieve"), "");
        if (otpMethod.equals("SMS") && !hashSmsRetrieve.isEmpty()) {
            registerOtpReceivers();
        } else if (otpMethod.equals("WhatsApp")) {
            new Handler().postDelayed(() -> retryRequestOtp(), 500);
        }
        otpInput.setText("");
        setupOtpWatcher();
    }

    private void sendWaOtpIfNeeded() {
        // Opens the WhatsApp draft when the OTP type is a WA notification that has to be initiated during login
        if (otpType != null) {
            // Same condition as the first branch of startOtpFlow, so the draft opens in exactly
            // the case where no OTP request is sent.
            if (otpType.getType().equals("wa:notification") && isWa == 1 && otpType.isIs_otp_initiate() && state == STATE_LOGIN) {
                openWhatsAppOtp();
            }
        }
    }

    /**
     * The state parameter shadows the field. The type code sent is 2 for login and 0 for reset or
     * change PIN; every other state, including register and 4 to 7, sends 1. Each path has its own
     * response handler.
     */
    private void validateOtp(int state, String otp) {

        resetOtpViews();

        if (state == STATE_LOGIN) {
            AuthHelper.validateOTPv2(this, phone, otp, 2, otpMethod, (responseCode, response)
                    -> onValidateOtpResponse(otp, responseCode, response));
        } else if (state != STATE_RESET && state != STATE_CHANGE_PIN) {
            AuthHelper.validateOTPv2(this, phone, otp, 1, otpMethod,
                    (responseCode, response) -> onValidateRegisterResponse(otp, responseCode, response));
        } else
            AuthHelper.validateOTPv2(this, phone, otp, 0, otpMethod,
                    (responseCode, response) -> onValidateStateResponse(state, otp, responseCode, response));
    }

    /**
     * Clears the field and resets the views first. The type codes match validateOtp's, but
     * REGISTER and states 4 to 7 both send 1 yet get different handlers.
     */
    private void requestOtp(int state, String method) {
        otpInput.setText("");

        resetOtpViews();

        if (state == STATE_LOGIN) {
            AuthHelper.requestOTPv2(this, phone, 2, method, (responseCode, response)
                    -> onRequestOtpResponse(responseCode, response));
        } else if (state == STATE_RESET || state == STATE_CHANGE_PIN) {
            AuthHelper.requestOTPv2(this, phone, 0, method,
                    (responseCode, response) -> onOtpRequestResult(responseCode, response));
        } else if (state == STATE_REGISTER) {
            AuthHelper.requestOTPv2(this, phone, 1, method,
                    (responseCode, response) -> onWaOtpRequestResponse(responseCode, response));
        } else
            AuthHelper.requestOTPv2(this, phone, 1, method,
                    (responseCode, response) -> onCallOtpResponse(method, responseCode, response));
    }

    /**
     * Removes the validate handler, hides the resend view and shows placeholder cooldown text
     * until the timer's first tick. When isWa is 0, the WhatsApp button is also disabled and
     * grayed.
     */
    private void resetOtpViews() {
        validateButton.setOnClickListener(null);
        cooldownLayout.setVisibility(View.VISIBLE);
        resendLayout.setVisibility(View.GONE);
        cooldownText.setText(getString(R.string.info_unverified_account_head));
        if (isWa == 0) {
            waButton.setEnabled(false);
            waButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
            waButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp_disable, 0, 0, 0);
        }
    }

    /**
     * rc "00" starts the cooldown toward the server's date. rc "01" shows a warning and starts the
     * same cooldown once the dialog is acknowledged. Any other rc shows a warning only.
     */
    private void onRequestOtpResponse(int respCode, AuthHelper.OTPResponse response) {
        if (response.getRc().equals("00")) {
            startCooldown(response.getDate());
        } else if (response.getRc().equals("01")) {
            Affinity.info(this, -1, getString(R.string.title_warning), response.getMessage(), (code, ack) -> onRetryCooldown(response, code, ack));
        } else {
            Affinity.info(this, -1, getString(R.string.title_warning), response.getMessage(), (code, ack) -> onRetryDismissed(code, ack));
        }
    }

    private static void onRetryDismissed(int respCode, Boolean ack) {
        // Do nothing
    }

    private void onRetryCooldown(AuthHelper.OTPResponse response, int respCode, Boolean ack) {
        startCooldown(response.getDate());
    }

    /**
     * Same three-way handling as onRequestOtpResponse, used for reset and change-PIN requests.
     */
    private void onOtpRequestResult(int respCode, AuthHelper.OTPResponse response) {
        if (response.getRc().equals("00")) {
            startCooldown(response.getDate());
        } else if (response.getRc().equals("01")) {
            Affinity.info(this, -1, getString(R.string.title_warning), response.getMessage(), (code, ack) -> onRetryCooldownAck(response, code, ack));
        } else {
            Affinity.info(this, -1, getString(R.string.title_warning), response.getMessage(), (code, ack) -> onResetDismissed(code, ack));
        }
    }

    private static void onResetDismissed(int respCode, Boolean ack) {
        // Do nothing
    }

    private void onRetryCooldownAck(AuthHelper.OTPResponse response, int respCode, Boolean ack) {
        startCooldown(response.getDate());
    }

    /**
     * On rc "00", a reset with the disable or enable flag stores the PIN-transaction property and
     * opens the bottom navigation screen. Any other success opens the change-PIN screen after 1 s
     * with the validated code. A failure shows the message and the resend view.
     */
    private void onValidateStateResponse(int state, String otp, int respCode, AuthHelper.OTPResponse response) {
        if (response.getRc().equals("00")) {
            if (state == STATE_RESET && disablePinTransaction) {
                AppSession ss = new AppSession(AuthOtpActivity.this);
                // Stored as the string "false"; the enable branch stores "true".
                ss.store("prop:app:enable_pin_transaction", String.valueOf(false));
                Affinity.launch(this, BottomNavigationActivity.class);
            } else if (state == STATE_RESET && enablePinTransaction) {
                AppSession ss = new AppSession(AuthOtpActivity.this);
                ss.store("prop:app:enable_pin_transaction", String.valueOf(true));
                Affinity.launch(this, BottomNavigationActivity.class);
            } else {
                new Handler().postDelayed(() -> navigateToChangePin(otp), 1000);
            }
        } else {
            Affinity.info(this, false, response.getMessage());
            showResendView();
        }
    }

    private void navigateToChangePin(String otp) {
        Affinity.purge(this, GantiPINActivity.class, GantiPINActivity.getBundle(this, phone, otp, 0, otpMethod));
    }

    /**
     * On rc "00", the current time is formatted to whole seconds and parsed back, which drops the
     * milliseconds, and 10 s is added. For example, 10:00:05.700 gives a target of 10:00:15, about
     * a 9.3 s cooldown, and login runs 1 s later. rc "131", or any failure while a link code was
     * used, offers Bonjour with direct:bonjour 4.
     */
    private void onValidateOtpResponse(String otp, int respCode, AuthHelper.OTPResponse response) {
        if (response.getRc().equals("00")) {
            Calendar now = Calendar.getInstance();
            Date d = DateTime.parse(DateTime.format(now.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            now.setTime(d);
            now.add(Calendar.SECOND, 10);
            startCooldown(now.getTime());
            new Handler().postDelayed(() -> retryLogin(otp), 1000);
        } else if (response.getRc().equals("131") || !waOtp.equals("not:wa:link:otp")) {
            Bundle bundle = new Bundle();
            bundle.putByte("direct:bonjour", (byte) 4);
            Affinity.info(this, -1, "Informasi", response.getMessage(), (code, ack) -> navigateToBonjour(bundle, code, ack));
            showResendView();
        } else {
            Affinity.info(this, false, response.getMessage());
            showResendView();
        }
    }

    /**
     * rc "00" opens registration after 1 s with the code and method. rc "131" offers Bonjour with
     * direct:bonjour 3. Other failures show the message; every failure also shows the resend view.
     */
    private void onValidateRegisterResponse(String otp, int respCode, AuthHelper.OTPResponse response) {
        if (response.getRc().equals("00")) {
            new Handler().postDelayed(() -> navigateToRegister(otp), 1000);
        } else if (response.getRc().equals("131")) {
            Bundle bundle = new Bundle();
            bundle.putByte("direct:bonjour",  (byte) 3);
            Affinity.info(this, -1, "Informasi", response.getMessage(), (code, ack) -> navigateToBonjourRetry(bundle, code, ack));
            showResendView();
        } else {
            Affinity.info(this, false, response.getMessage());
            showResendView();
        }
    }

    /**
     * Hides the cooldown, clears the code, grays the validate button and rebinds both method
     * buttons. The WhatsApp button is enabled only when the stored "prop:app:registered:whatsapp"
     * value reads as non-zero.
     */
    private void showResendView() {
        cooldownLayout.setVisibility(View.GONE);
        resendLayout.setVisibility(View.VISIBLE);

        otpInput.setText("");

        resetValidateButton();
        bindButtons();

        AppSession ss = new AppSession(this);

        if (Var.toInt(ss.retrieve("prop:app:registered:whatsapp"), 0) == 0) {
            waButton.setEnabled(false);
            waButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
            waButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp_disable, 0, 0, 0);
        } else {
            waButton.setEnabled(true);
            waButton.setTextColor(ContextCompat.getColor(this, R.color.green_whatsapp));
            waButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp, 0, 0, 0);
        }
    }

    /**
     * Handles STATE_REGISTER requests, with the same "00" / "01" / other rc handling as the other
     * request handlers.
     */
    private void onWaOtpRequestResponse(int respCode, AuthHelper.OTPResponse response) {
        if (response.getRc().equals("00")) {
            startCooldown(response.getDate());
        } else if (response.getRc().equals("01")) {
            Affinity.info(this, -1, getString(R.string.title_warning), response.getMessage(), (code, ack) -> onRetryCooldownAck2(response, code, ack));
        } else {
            Affinity.info(this, -1, getString(R.string.title_warning), response.getMessage(), (code, ack) -> onLimitDismissed(code, ack));
        }
    }

    private static void onLimitDismissed(int respCode, Boolean ack) {
        // Do nothing
    }

    private void onRetryCooldownAck2(AuthHelper.OTPResponse response, int respCode, Boolean ack) {
        startCooldown(response.getDate());
    }

    /**
     * Reached only for states 4 to 7. On success with method "call", compared case-insensitively,
     * the token is stored and a broadcast is sent carrying it as "phoneCaller" when present. Other
     * methods do nothing on success, and failures show a warning.
     */
    private void onCallOtpResponse(String method, int respCode, AuthHelper.OTPResponse response) {
        if (response.getRc().equals("00")) {
            if (method.equalsIgnoreCase("call")) {
                callToken = response.getToken();
                final Intent in = new Intent();
                if (callToken != null)
                    in.putExtra("phoneCaller", callToken);
                sendBroadcast(in);

            }

        } else {
            Affinity.info(this, -1, getString(R.string.title_warning), response.getMessage(), (code, ack) -> onWarningAck(code, ack));
        }
    }

    /**
     * True when this app's package is among the packages granted notification-listener access.
     */
    private static boolean isNotificationListenerEnabled(Context context) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        return packageNames.contains(context.getPackageName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 2374:
                if (isNotificationListenerEnabled(this)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    new Handler().postDelayed(this::retryRequestOtpOnResult, 500);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void retryRequestOtpOnResult() {
        requestOtp(state, otpMethod);
    }

    private void setOtpText(String content) {
        otpInput.setText(content);
    }

    /**
     * Expects a key like "x:y#1234". A key containing ":" and a "#" is split on "#", and the trimmed
     * second part (here "1234") is placed into the input on the main thread.
     */
    @Override
    public void sendEvent(String category, String action, String label, String key, ArrayList<String> values) {
        String[] otp = key.split("#");
        // A key with no "#" splits into one element, so the length check skips it. The category,
        // action, label and values are not used.
        if (key.contains(":") && otp.length > 1) {
            final String oOtp = otp[1].trim();
            new Handler(Looper.getMainLooper()).post(() -> setOtpText(oOtp));
        }
    }

    private void retryRequestOtp() {
        requestOtp(state, otpMethod);
    }

    /**
     * Opens the WhatsApp draft for an initiated WhatsApp-notification login; otherwise it switches
     * to WhatsApp delivery. Any exception, such as otpType still being null before the fetch
     * returns, is caught and dropped.
     */
    private void onWaButtonClick(View view) {
        try {
            if (otpType.getType().equals("wa:notification") && state == STATE_LOGIN && otpType.isIs_otp_initiate()) {
                openWhatsAppOtp();
            } else {
                onWaMethodSelected();
            }
        } catch (Exception e) {
            Objects.requireNonNull(e.getMessage());
        }
    }

    private void onSmsButtonClick(View view) {
        onSmsMethodSelected();
    }

    /**
     * Both selectors overwrite otpMethod before startOtpListening, so the next request and the
     * validation use the chosen channel.
     */
    private void onWaMethodSelected() {
        otpMethod = "WhatsApp";
        startOtpListening();
    }

    private void onSmsMethodSelected() {
        otpMethod = "SMS";
        startOtpListening();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }


}
