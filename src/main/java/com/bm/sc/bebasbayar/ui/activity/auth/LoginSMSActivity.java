/*
 * Handles login by an SMS link token. The screen receives the phone, the time until which the
 * resend option stays hidden, and optionally a link URI whose trailing token is copied into the
 * token field. Each text change that leaves more than five characters sends the token to
 * AuthHelper.doLogin with the phone stored in AppSession, and only failures are reported. A
 * countdown built from nextReceiveTime hides the resend option until it ends. The resend link
 * calls generateLoginLink, and do_callback then moves nextReceiveTime forward and restarts the
 * countdown. The timer is cancelled in onPause and rebuilt in onResume.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoginSMSActivity
        extends AuthActivity
        implements View.OnClickListener, BBCallback<AuthHelper.LoginLinkMessage>, TextWatcher {

    public EditText tokenInput;
    public TextView smsOptionView, countdownLabel;
    /**
     * Null means no countdown. It is set from the extras or saved state, and again by do_callback
     * after a successful resend.
     */
    public Date nextReceiveTime;
    public String phone, uri;
    /**
     * Created in onCreate. verifySmsToken reads the phone from this session rather than from the
     * phone field.
     */
    public AppSession session;
    /**
     * Only one timer is kept, and updateCountdown cancels the old one before starting another.
     */
    public CountDownTimer countdownTimer;

    public static TextView getSmsOptionView(LoginSMSActivity activity) {
        return activity.smsOptionView;
    }

    public static TextView getCountdownLabel(LoginSMSActivity activity) {
        return activity.countdownLabel;
    }

    /**
     * The resend span in initRetryButton uses this to read the phone.
     */
    public static String getPhone(LoginSMSActivity activity) {
        return activity.phone;
    }

    /**
     * While nextReceiveTime is still in the future, the resend option is hidden and a one-second
     * CountDownTimer runs for the remaining milliseconds. It refreshes the label on each tick and
     * swaps the option back when it finishes. A null or past time shows the option at once.
     */
    private void updateCountdown() {
        if (nextReceiveTime != null && nextReceiveTime.after(new Date())) {
            countdownLabel.setVisibility(View.VISIBLE);
            smsOptionView.setVisibility(View.GONE);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new CountDownTimer(nextReceiveTime.getTime() - (new Date()).getTime(), 1000) {

                public void onTick(long millisUntilFinished) {
                    // Whole minutes and the seconds left over: 125000 ms gives 2 minutes and 125 -
                    // 120 = 5 seconds, shown as "02:05".
                    String countdown = String.format(Locale.getDefault(), "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                    countdownLabel.setText(getString(R.string.bonjour_label_sms_countdown, countdown));
                }

                public void onFinish() {
                    countdownLabel.setVisibility(View.GONE);
                    smsOptionView.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            countdownLabel.setVisibility(View.GONE);
            smsOptionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These are the extras onCreate reads. The Date is stored as a Serializable.
     */
    public static Bundle getBundle(String phone, Date next_receive) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putSerializable("next_receive", next_receive);
        return args;
    }

    /**
     * Also adds the link URI as a string, converted through Var.toString with an empty default.
     */
    public static Bundle getBundle(String phone, Date next_receive, Uri uri) {
        Bundle args = getBundle(phone, next_receive);
        args.putString("uri", Var.toString(uri, ""));
        return args;
    }

    /**
     * Uses the phone saved in AppSession under prop:app:handphone, not the phone extra, and sends
     * nothing when that entry is empty. The reply goes to onVerifyResult.
     */
    @SuppressWarnings("ConstantConditions")
    public final void verifySmsToken(String token) {
        String phone = Var.toString(session.retrieve("prop:app:handphone"), "");
        if (!phone.isEmpty()) {
            AuthHelper.doLogin(this, phone, "", token, 2, true, this::onVerifyResult);
        }
    }

    /**
     * Only a non-null reply whose rc is not "00" produces a message here; a "00" reply shows
     * nothing from this method.
     */
    public final void onVerifyResult(int responseCode, @Nullable AuthHelper.LoginMessageNew loginMessage) {
        if (loginMessage != null && !loginMessage.getRc().equals("00")) {
            Affinity.info(this, false, loginMessage.getMessage());
        }
    }

    public final void focusTokenInput() {
        tokenInput.requestFocus();
    }

    /**
     * Same link pattern as the PIN screen. Characters 21 to 40 of the layout text request a new
     * login link, with this activity as the callback; characters 48 to the end go back. Both
     * ranges are coloured, underlined and bolded, so the layout string must be at least 48
     * characters long and keep its link words at these offsets.
     */
    public void initRetryButton(String message) {
        if (!message.isEmpty()) {
            SpannableString ss = new SpannableString(message);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    AuthHelper.generateLoginLink(LoginSMSActivity.this, getPhone(LoginSMSActivity.this), LoginSMSActivity.this);
                }
            };

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    onBackPressed();
                }
            };

            ss.setSpan(clickableSpan, 21, 41, 0);
            ss.setSpan(clickableSpan1, 48, ss.length(), 0);

            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 21, 41, 0);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 48, ss.length(), 0);

            ss.setSpan(new UnderlineSpan(), 21, 41, 0);
            ss.setSpan(new UnderlineSpan(), 48, ss.length(), 0);

            ss.setSpan(new StyleSpan(Typeface.BOLD), 21, 41, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 48, ss.length(), 0);

            smsOptionView.setMovementMethod(LinkMovementMethod.getInstance());
            smsOptionView.setText(ss, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.bonjour_cs_phone) {
            Affinity.launch(this, LiveChatActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        TextView linkSms = findViewById(R.id.link_sms_label);
        TextView csPhone = findViewById(R.id.bonjour_cs_phone);
        tokenInput = findViewById(R.id.input_sms_token);
        countdownLabel = findViewById(R.id.sms_label_countdown);
        smsOptionView = findViewById(R.id.login_sms_option);
        TextView titleText = findViewById(R.id.title_text);
        // Restored state takes priority over the launch extras.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "");
            nextReceiveTime = (Date) savedInstanceState.getSerializable("next_receive");
            uri = savedInstanceState.getString("uri", "");
        } else if (getIntent().getExtras() != null) {
            final Bundle args = getIntent().getExtras();
            phone = args.getString("phone", "");
            nextReceiveTime = (Date) args.getSerializable("next_receive");
            uri = args.getString("uri", "");
        }
        // Without an end time the resend option is shown straight away. Otherwise updateCountdown
        // in onResume decides.
        if (nextReceiveTime == null) {
            smsOptionView.setVisibility(View.VISIBLE);
            countdownLabel.setVisibility(View.GONE);
        }
        titleText.setText(Compat.Html_fromHtml(getString(R.string.bonjout_tittle_info_sms, phone)));
        csPhone.setText(Html.fromHtml(getString(R.string.bonjour_title_help)));
        csPhone.setOnClickListener(this);
        linkSms.setText("https://app.payments.example/");
        tokenInput.requestFocus();
        tokenInput.addTextChangedListener(this);
        // the token is the path segment after the link host
        if (!uri.isEmpty() && uri.startsWith("https://app.payments.example/")) {
            // The +9 skips the nine characters of the marker itself. Setting the text fires
            // onTextChanged, so a token longer than five characters is verified right away.
            String token = uri.substring(uri.lastIndexOf(".example/") + 9);
            tokenInput.setText(token);
        }
        // The layout's resend text is passed back in to be turned into links.
        initRetryButton(Var.toString(smsOptionView.getText().toString(), ""));

        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    /**
     * A link that arrives while this screen exists refills the token field in the same way as
     * onCreate. The new intent must carry extras, or requireNonNull throws.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            Objects.requireNonNull(bundle);
            uri = Var.toString(bundle.getString("uri"), "");
            if (!uri.isEmpty() && uri.startsWith("https://app.payments.example/")) {
                String token = uri.substring(uri.lastIndexOf(".example/") + 9);
                tokenInput.setText(token);
            }
        }
    }

    /**
     * The countdown is rebuilt from nextReceiveTime because onPause cancelled the timer. The token
     * field takes focus after 500 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCountdown();
        new Handler().postDelayed(this::focusTokenInput, 500);
    }

    /**
     * Stops the ticking while the screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Uses the same keys as getBundle, so onCreate reads either source the same way.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putSerializable("next_receive", nextReceiveTime);
        outState.putString("uri", uri);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_smsactivity;
    }

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }

    /**
     * Every change that leaves six or more characters triggers a verification, so each keystroke
     * past the sixth sends another request.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String token = Var.toString(tokenInput.getText(), "");
        new StringBuilder().append("onTextChanged: ").append(token);
        if (token.length() > 5) {
            verifySmsToken(token);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing to do
    }

    /**
     * Reply to the resend link; null replies are ignored. On "00", the new end time is now cut to
     * whole seconds plus the countdown (09:00:05.400 with 30 gives 09:00:35), and a toast confirms
     * the SMS. Otherwise the token field is cleared and the message is shown. In both cases
     * updateCountdown then refreshes the label and the resend option.
     */
    @Override
    public void do_callback(int responseCode, @Nullable AuthHelper.LoginLinkMessage o) {
        if (o == null) {
            return;
        }
        if (o.getRc().equals("00")) {
            Calendar c = Calendar.getInstance();
            c.setTime(DateTime.parse(DateTime.format(c.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            c.add(Calendar.SECOND, o.getCountdown());
            nextReceiveTime = c.getTime();
            Affinity.toast(this, "SMS telah dikirim ke nomor " + phone);
        } else {
            tokenInput.setText("");
            Affinity.info(this, false, o.getMessage());
        }
        updateCountdown();
    }
}
