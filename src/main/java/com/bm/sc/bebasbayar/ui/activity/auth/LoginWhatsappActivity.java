/*
 * A login screen that takes a one-time code typed by the user. It lists WhatsApp numbers the user
 * can save as a contact and, when the code is fully entered, sends it to AuthHelper.doLogin.
 * Callers build the launch extras with getBundle: phone, wa_number as a JSON list and next_receive
 * as a Date. onCreate reads these back, preferring the saved instance state over the intent, and
 * onSaveInstanceState writes them out again. The retry link is hidden while a countdown to
 * nextReceiveDate runs. updateCountdown restarts that countdown in onResume and after each resend
 * result, and onPause cancels it.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.LoginWhatsappEntity;
import com.bm.sc.bebasbayar.adapter.list.LoginWhatsappAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click listener, adapter callback, resend-result callback and OTP listener, so
 * each of these paths ends in the methods below.
 */
public class LoginWhatsappActivity extends AuthActivity implements View.OnClickListener, LoginWhatsappAdapter.Callback, BBCallback<AuthHelper.OTPResponse>, OTPListener {
    public ConfigSession        configSession;
    public String               phone;
    public View                 saveContactContainer;
    public View                 otpContainer;
    /**
     * Earliest time the retry option is shown again; null or a past date means the option is shown
     * at once.
     */
    public Date                 nextReceiveDate;
    public CountDownTimer       countDownTimer;
    public TextView             loginOptionView;
    public TextView             countdownLabel;

    /**
     * 0 shows the OTP container and 1 shows the save-contact container; setViewState changes no
     * visibility for any other value.
     */
    public byte viewState;

    public OtpTextView otpTextView;

    /**
     * The keys written here are the same ones onCreate reads. The GPS extras are merged last, so a
     * clashing key from getGPSBundle would replace one of these.
     */
    public static Bundle getBundle(AuthActivity activity, String phoneNumber, String waNumberList, Date nextReceiveDate) {
        Bundle b = new Bundle();
        b.putString("phone", phoneNumber);
        b.putString("wa_number", waNumberList);
        b.putSerializable("next_receive", nextReceiveDate);
        b.putAll(activity.getGPSBundle());
        return b;
    }

    private void updateCountdown() {
        // A timer is started only for a date strictly in the future; otherwise the label is hidden
        // and the retry option shown straight away.
        if (nextReceiveDate != null && nextReceiveDate.after(new Date())) {
            countdownLabel.setVisibility(View.VISIBLE);
            loginOptionView.setVisibility(View.GONE);

            // The old timer is cancelled first so two timers never write to the same label, since
            // this runs on every resume and every resend result.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // The duration is the remaining milliseconds at this moment, ticking once per second,
            // so a date 90 seconds ahead gives 90 ticks.
            countDownTimer = new CountDownTimer(nextReceiveDate.getTime() - new Date().getTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows minutes, then the leftover seconds. For example, 125000 ms gives 2
                    // minutes and 125 minus 120 equals 5 seconds, shown as "02:05".
                    String text = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                    countdownLabel.setText(getString(R.string.bonjour_label_sms_countdown, text));
                }

                @Override
                public void onFinish() {
                    countdownLabel.setVisibility(View.GONE);
                    loginOptionView.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            countdownLabel.setVisibility(View.GONE);
            loginOptionView.setVisibility(View.VISIBLE);
        }
    }

    private void setViewState(byte state) {
        viewState = state;

        switch (viewState) {
            case 0:
                otpContainer.setVisibility(View.VISIBLE);
                saveContactContainer.setVisibility(View.GONE);

                //focus and show keyboard for the input otp
                new Handler().postDelayed(this::focusOtpAndShowKeyboard, 500);
                break;
            case 1:
                saveContactContainer.setVisibility(View.VISIBLE);
                otpContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login_whatsapp;
    }

    @Override
    public void onInteractionListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bonjour_cs_phone) {
            Affinity.launch(this, LiveChatActivity.class);
        } else if (v.getId() == R.id.btn_save) {
            // Storing "1" means later onCreate calls no longer force the save-contact state,
            // because only the value "0" does that.
            viewState = 0;
            setViewState(viewState);
            configSession.store("prop:conf:save:contact:wa", "1");
        } else if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * Turns the existing label text into two tappable regions. One requests a new code through
     * AuthHelper.requestOTPCitCall, and its result arrives in do_callback. The other acts like the
     * back button. Empty text leaves the view unchanged.
     */
    public void initRetryButton(String html) {
        if (!html.isEmpty()) {
            SpannableString text = new SpannableString(html);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    AuthHelper.requestOTPCitCall(LoginWhatsappActivity.this, phone, 5, LoginWhatsappActivity.this);
                }
            };
            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    LoginWhatsappActivity.this.onBackPressed();
                }
            };

            // The spans use fixed character offsets: 21 to 46 for the resend link and 53 to the
            // end for the back link. The label text must be at least 53 characters long, or
            // setSpan throws IndexOutOfBoundsException.
            text.setSpan(span, 21, 46, 0);
            text.setSpan(span2, 53, text.length(), 0);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 21, 46, 0);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 53, text.length(), 0);
            text.setSpan(new UnderlineSpan(), 21, 46, 0);
            text.setSpan(new UnderlineSpan(), 53, text.length(), 0);
            text.setSpan(new StyleSpan(Typeface.BOLD), 21, 46, 0);
            text.setSpan(new StyleSpan(Typeface.BOLD), 53, text.length(), 0);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan
            // objects.
            loginOptionView.setMovementMethod(LinkMovementMethod.getInstance());
            loginOptionView.setText(text, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onClickSave(int position, LoginWhatsappEntity entity) {
        // Rows with an empty number do nothing; otherwise the contacts app opens with the number
        // set as a tel: URI.
        if (!entity.getWa_number().isEmpty()) {
            Intent intent = new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, ContactsContract.Contacts.CONTENT_URI);
            intent.setData(Uri.parse("tel:" + Var.toString(entity.getWa_number(), "")));
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "Example Pay");
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, "Example Company Ltd");
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String waNumberList = "";
        byte defaultViewState = 0; //init first view state to enter otp

        // Saved instance state wins over intent extras. With neither present, the defaults are
        // used and waNumberList stays empty, so the list shows no rows.
        if (savedInstanceState != null) {
            viewState = savedInstanceState.getByte("current_view_state", defaultViewState);
            waNumberList = savedInstanceState.getString("wa_number", "");
            phone = savedInstanceState.getString("phone", "");
            nextReceiveDate = (Date) savedInstanceState.getSerializable("next_receive");
        } else if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            viewState = b.getByte("current_view_state", defaultViewState);
            waNumberList = b.getString("wa_number", "");
            phone = b.getString("phone", "");
            nextReceiveDate = (Date) b.getSerializable("next_receive");
        } else {
            viewState = defaultViewState;
            phone = "";
            nextReceiveDate = null;
        }

        configSession = new ConfigSession(this);
        // Only the exact stored value "0" forces the save-contact state. A missing value or any
        // other value keeps the state read above.
        String isNeedToSetWA = Var.toString(configSession.retrieve("prop:conf:save:contact:wa"), "");
        if (isNeedToSetWA.equals("0")) {
            viewState = 1; //show save number view state
        }

        ArrayList<LoginWhatsappEntity> temps = new ArrayList<>();
        saveContactContainer = findViewById(R.id.save_contact_container);
        otpContainer = findViewById(R.id.input_otp_container);
        otpTextView = findViewById(R.id.input_otp_wa);
        otpTextView.setOtpListener(this);
        TextView subtitle = findViewById(R.id.tv_login_wa_title);
        TextView csButton = findViewById(R.id.bonjour_cs_phone);
        loginOptionView = findViewById(R.id.login_wa_option);
        countdownLabel = findViewById(R.id.label_countdown);
        // When a date is present, the visibility of the label and the retry option is left to
        // updateCountdown, which runs in onResume.
        if (nextReceiveDate == null) {
            loginOptionView.setVisibility(View.VISIBLE);
            countdownLabel.setVisibility(View.GONE);
        }
        subtitle.setText(Compat.Html_fromHtml(getString(R.string.bonjour_login_wa_title, phone)));
        csButton.setText(Html.fromHtml(getString(R.string.bonjour_title_help)));
        csButton.setOnClickListener(this);

        LoginWhatsappAdapter mAdapter = new LoginWhatsappAdapter(this);
        RecyclerView rv = findViewById(R.id.list_wa_number_rv);
        // Scrolling is disabled in both directions and nested scrolling is off, so the list
        // scrolls only as part of the surrounding layout.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rv.setNestedScrollingEnabled(false);

        mAdapter.setCallback(this);
        rv.setAdapter(mAdapter);

        if (!waNumberList.isEmpty()) {
            // Expects a JSON array of objects and builds one row per object from its "phone" key.
            // A missing key becomes an empty number, which onClickSave then ignores.
            ArrayList tempData = new ArrayList<>(Var.toArrayList(Mapper.jsonToList(waNumberList)));
            for (Object object : tempData) {
                HashMap map = (HashMap) object;
                LoginWhatsappEntity entity = new LoginWhatsappEntity(Var.toString(map.get("phone"), ""));
                temps.add(entity);
            }

            mAdapter.updateList(temps);
        }

        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);

        // Uses the label text from the layout, so it must run after loginOptionView is found. It
        // runs before any countdown can hide the view.
        initRetryButton(Var.toString(loginOptionView.getText().toString(), ""));

        // Runs last, after every view it touches has been looked up.
        setViewState(viewState);
    }

    public final void focusOtpAndShowKeyboard() {
        otpTextView.requestFocusOTP();
        showKeyboard(otpTextView);
    }

    @Override
    public void onOTPComplete(String otp) {
        // Called once the OTP view reports all digits entered. The result goes to onLoginResult.
        AuthHelper.doLogin(LoginWhatsappActivity.this, phone, "", otp, 5, false, (requestCode, loginMessage) -> onLoginResult(requestCode, loginMessage));
    }

    public final void onLoginResult(int requestCode, AuthHelper.LoginMessageNew loginMessage) {

        // Only a response code other than "00" shows the message here; a "00" result leads to no
        // action in this method.
        if (!loginMessage.getRc().equals("00")) {
            Affinity.info(this, false, loginMessage.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops ticks while the screen is paused. onResume builds a new timer from
        // the stored date, so the countdown stays correct.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByte("current_view_state", viewState);
        outState.putString("phone", phone);
        outState.putSerializable("next_receive", nextReceiveDate);
        Bundle extras = getIntent().getExtras();
        // wa_number is always copied from the launching intent, since the parsed list is not kept
        // in a field.
        outState.putString("wa_number", extras != null ? extras.getString("wa_number", "") : "");
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCountdown();
    }

    @Override
    public void do_callback(int requestCode, AuthHelper.OTPResponse result) {
        // On "00" the new wait date from the response replaces the old one, and the following
        // updateCountdown hides the retry option until that date.
        if (result.getRc().equals("00")) {
            nextReceiveDate = result.getDate();
            Affinity.toast(LoginWhatsappActivity.this, "OTP akan dikirimkan ke nomor WhatsApp " + phone);
        } else {
            // On failure the typed code is cleared and the server message is shown.
            // updateCountdown still runs with the previous date.
            otpTextView.setOTP("");
            Affinity.info(this, false, result.getMessage());
        }
        updateCountdown();
    }
}
