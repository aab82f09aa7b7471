/*
 * Drives the PIN step of login. onCreate reads the phone, WhatsApp number, verification note and a
 * list of alternative login methods from saved state or the launch extras, drops the first method
 * on a fresh start, and wires up the PIN field. A completed PIN goes to AuthHelper.doLogin, and
 * onLoginResult then shows either an inline error, a bottom sheet of alternative methods, or an
 * info dialog. A method picked in that sheet opens the new-OTP screen, requests a call-based OTP
 * that leads to the WhatsApp screen, or, after a confirmation, requests a login link that opens
 * the SMS screen with a countdown end time. Focus returns to the PIN field after short delays on
 * create and on resume.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.LoginMethodEntity;
import com.bm.sc.bebasbayar.adapter.list.LoginMethodAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LoginPinActivity
        extends AuthActivity
        implements View.OnClickListener, OTPListener, LoginMethodAdapter.Callback {

    public OtpTextView otpInput;
    public TextView wrongPinView, pinOptionView;
    /**
     * Each showFailedLoginDialog call builds a new one. showDialog shows whichever dialog was
     * built last, so it must not run before the first build.
     */
    public DialogPlus dialog = null;
    public String phone;
    public String waNumber;
    public String infoVerif;
    /**
     * The failed-login sheet is filled from this list. It is read in onCreate and written back in
     * onSaveInstanceState under the same key.
     */
    public ArrayList loginMethods;

    /**
     * The clickable span in initRetryButton uses this to read this activity's phone.
     */
    public static String getPhone(LoginPinActivity activity) {
        return activity.phone;
    }

    /**
     * Reached only from onSmsConfirm after the user agrees. It first logs an analytics event whose
     * name is the class name minus "Activity" plus "MissCall", giving "LoginPinMissCall", with
     * zeroed location values. It then asks AuthHelper for a login link, and the reply arrives in
     * onLoginLinkResult.
     */
    private void requestLoginLink() {
        HashMap<String, String> args = new HashMap<>();
        args.put("app_latitude", "0");
        args.put("app_longitude", "0");
        args.put("app_gps_state", "0");
        args.put("app_uri", Var.toString(getApp_uri(), ""));
        args.put("state", Var.toString(5, ""));
        args.put("upline", "");
        args.put("name", "");
        FirebaseHelper.sendEventBoard(this, phone, "", this.getClass().getSimpleName().replace("Activity", "") + "MissCall", args);
        AuthHelper.generateLoginLink(this, phone, this::onLoginLinkResult);
    }

    /**
     * Runs 500 ms after onCreate through a Handler, following the immediate requestFocusOTP.
     */
    private void autoFocusOtp() {
        otpInput.performClick();
    }

    /**
     * Builds the extras that onCreate reads back (phone, wa_number, info_verif, login_entity), and
     * also stores pin and state. The caller's GPS bundle is merged in last with putAll, so any key
     * of the same name in it replaces the value set here.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, String waNumber, String pin, int requestState, String infoVerif, ArrayList<LoginMethodEntity> loginEntities) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("wa_number", waNumber);
        args.putString("pin", pin);
        args.putInt("state", requestState);
        args.putString("info_verif", infoVerif);
        args.putSerializable("login_entity", loginEntities);
        args.putAll(activity.getGPSBundle());
        return args;
    }

    /**
     * Builds the bottom sheet of alternative login methods under the given title. This activity is
     * the adapter callback, so taps in the sheet reach onClickMethod.
     */
    public final void showFailedLoginDialog(String title) {
        @SuppressLint("InflateParams")
        final View layout = View.inflate(this, R.layout.dialog_failed_login, null);
        LoginMethodAdapter mAdapterLoginMet = new LoginMethodAdapter(this);
        RecyclerView rvLoginMethod = layout.findViewById(R.id.login_method_rv);
        // Both scroll directions are disabled and nested scrolling is turned off, so the list
        // never scrolls on its own inside the sheet.
        rvLoginMethod.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvLoginMethod.setNestedScrollingEnabled(false);
        TextView mTvTitle = layout.findViewById(R.id.title_text);
        mTvTitle.setText(title);
        // An empty list leaves the adapter without items. infoVerif below is never null, because
        // onCreate always gives it at least an empty default.
        if (loginMethods.size() > 0) {
            mAdapterLoginMet.updateList(loginMethods);
        }
        mAdapterLoginMet.setCallback(this);
        rvLoginMethod.setAdapter(mAdapterLoginMet);
        // The note container is shown only when infoVerif has text; otherwise it is removed from
        // the layout.
        if (!infoVerif.isEmpty()) {
            layout.findViewById(R.id.login_method_info_container).setVisibility(View.VISIBLE);
            TextView tvInfoVerif = layout.findViewById(R.id.login_method_info_tv);
            tvInfoVerif.setText(infoVerif);
        } else {
            layout.findViewById(R.id.login_method_info_container).setVisibility(View.GONE);
        }

        dialog = DialogPlus.newDialog(LoginPinActivity.this)
                .setContentHolder(new ViewHolder(layout))
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM).create();
        // The dialog is shown 100 ms later through showDialog, not straight away.
        new Handler().postDelayed(this::showDialog, 100);
    }

    public final void showDialog() {
        dialog.show();
    }

    /**
     * Result of the login-link request. rc "00" and "XX" take the same path. The current time is
     * cut to whole seconds by formatting and reparsing it, and the countdown in seconds is added:
     * 10:15:30.750 with a countdown of 60 gives 10:16:30. That moment goes to LoginSMSActivity as
     * the end of its countdown. Any other rc shows the message in an info dialog.
     */
    public final void onLoginLinkResult(int responseCode, @NonNull AuthHelper.LoginLinkMessage o) {
        if (o.getRc().equals("00")) {
            Calendar c = Calendar.getInstance();
            c.setTime(DateTime.parse(DateTime.format(c.getTime(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"));
            c.add(Calendar.SECOND, o.getCountdown());
            Affinity.launch(this, LoginSMSActivity.class,
                    LoginSMSActivity.getBundle(phone, c.getTime()));
        } else if (o.getRc().equals("XX")) {
            Calendar c = Calendar.getInstance();
            c.setTime(DateTime.parse(DateTime.format(c.getTime(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"));
            c.add(Calendar.SECOND, o.getCountdown());
            Affinity.launch(this, LoginSMSActivity.class,
                    LoginSMSActivity.getBundle(phone, c.getTime()));
        } else {
            Affinity.info(this, false, o.getMessage());
        }
    }

    /**
     * Result of the call-based OTP request made from onClickMethod. On rc "00", the WhatsApp
     * contact flag in ConfigSession is set to "0" unless it already reads "1".
     * LoginWhatsappActivity then opens with the phone, the WhatsApp number and the response date.
     * Any other rc shows the message.
     */
    public final void onOtpResponse(int responseCode, @Nullable AuthHelper.OTPResponse otpResponse) {
        BaseSession session = new ConfigSession(this);
        String saveWaContact = Var.toString(session.retrieve("prop:conf:save:contact:wa"), "");
        if (otpResponse.getRc().equals("00")) {
            if (!saveWaContact.equals("1")) {
                session.store("prop:conf:save:contact:wa", "0");
            }
            Affinity.launch(this, LoginWhatsappActivity.class,
                    LoginWhatsappActivity.getBundle(this, phone, waNumber,
                            otpResponse.getDate()));
        } else {
            Affinity.info(this, false, otpResponse.getMessage());
        }
    }

    /**
     * Answer from the SMS confirmation dialog; only a true answer requests a login link.
     */
    public final void onSmsConfirm(int responseCode, @Nullable Boolean o) {
        if (o) {
            requestLoginLink();
        }
    }

    /**
     * Every outcome clears the PIN field, shows the wrong-PIN label and puts the field into its
     * error state. rc "02" stops there. rc "01" also opens the alternative-methods sheet, titled
     * with the server message. Any other rc shows the message in an info dialog.
     */
    public final void onLoginResult(int responseCode, @Nullable AuthHelper.LoginMessageNew loginMessage) {
        if (loginMessage.getRc().equals("02")) {
            otpInput.setOTP("");
            otpInput.showError();
            wrongPinView.setVisibility(View.VISIBLE);
        } else if (loginMessage.getRc().equals("01")) {
            otpInput.setOTP("");
            wrongPinView.setVisibility(View.VISIBLE);
            otpInput.showError();
            showFailedLoginDialog(loginMessage.getMessage());
        } else {
            otpInput.setOTP("");
            wrongPinView.setVisibility(View.VISIBLE);
            otpInput.showError();
            Affinity.info(this, false, loginMessage.getMessage());
        }
    }

    /**
     * Same click as autoFocusOtp, run 500 ms after each onResume.
     */
    public final void restoreOtpFocus() {
        otpInput.performClick();
    }

    /**
     * Turns the layout's own pin_option text into two links. Characters 10 to 20 open
     * InfoNewOTPActivity for this phone, and characters 27 to the end go back. Both ranges are
     * also coloured, underlined and bolded. The offsets are fixed, so the layout string must keep
     * its link words at these positions and be at least 27 characters long, or setSpan throws.
     * Empty text leaves the view as it is.
     */
    public void initRetryButton(String message) {
        if (!message.isEmpty()) {
            SpannableString ss = new SpannableString(message);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Affinity.launch(LoginPinActivity.this, InfoNewOTPActivity.class,
                            InfoNewOTPActivity.getBundle(LoginPinActivity.this,
                                    LoginPinActivity.getPhone(LoginPinActivity.this), 0));
                }
            };

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onBackPressed();
                }
            };

            ss.setSpan(clickableSpan, 10, 21, 0);
            ss.setSpan(clickableSpan1, 27, ss.length(), 0);

            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 10, 21, 0);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 27, ss.length(), 0);

            ss.setSpan(new UnderlineSpan(), 10, 21, 0);
            ss.setSpan(new UnderlineSpan(), 27, ss.length(), 0);

            ss.setSpan(new StyleSpan(Typeface.BOLD), 10, 21, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 27, ss.length(), 0);

            // The ClickableSpans respond to taps only with LinkMovementMethod set.
            pinOptionView.setMovementMethod(LinkMovementMethod.getInstance());
            pinOptionView.setText(ss, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bonjour_cs_phone) {
            Affinity.launch(this, LiveChatActivity.class);
        }
    }

    /**
     * Positions come from the failed-login sheet. Position 0 opens the new-OTP screen with an
     * empty PIN. Position 1 requests a call-based OTP, answered in onOtpResponse. Position 2 asks
     * for confirmation first, handled in onSmsConfirm. Any other position does nothing.
     */
    @Override
    public void onClickMethod(int pos, LoginMethodEntity entity) {
        if (pos == 0) {
            Affinity.launch(this, InfoNewOTPActivity.class,
                    InfoNewOTPActivity.getBundleWithPin(this, phone, ""));
        } else if (pos == 1) {
            AuthHelper.requestOTPCitCall(this, phone, 5, this::onOtpResponse);
        } else if (pos == 2) {
            Affinity.confirm(this, "Konfirmasi login menggunakan SMS",
                    "Apakah anda ingin login menggunakan SMS ?", this::onSmsConfirm);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved instance state takes priority, then the launch extras, then empty defaults. The
        // three string fields therefore end up non-null on every path.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "");
            waNumber = savedInstanceState.getString("wa_number", "");
            infoVerif = savedInstanceState.getString("info_verif", "");
            loginMethods = Var.toArrayList(savedInstanceState.getSerializable("login_entity"));
        } else if (getIntent().getExtras() != null) {
            final Bundle args = getIntent().getExtras();
            phone = args.getString("phone", "");
            waNumber = args.getString("wa_number", "");
            infoVerif = args.getString("info_verif", "");
            loginMethods = Var.toArrayList(args.getSerializable("login_entity"));
        } else {
            phone = "";
            waNumber = "";
            infoVerif = "";
            loginMethods = new ArrayList();
        }

        // The first method is dropped only on a fresh start, because a restored list already had
        // it removed. Removing again on every recreation would lose one more entry each time.
        if (savedInstanceState == null && loginMethods.size() > 0)
            loginMethods.remove(0);

        TextView csPhone = findViewById(R.id.bonjour_cs_phone);
        pinOptionView = findViewById(R.id.pin_option);
        wrongPinView = findViewById(R.id.tv_pin_wrong);
        otpInput = findViewById(R.id.input_otp_pin);
        otpInput.setOtpListener(this);
        otpInput.requestFocusOTP();
        // Focus is requested at once, and the field is clicked again 500 ms later through
        // autoFocusOtp.
        new Handler().postDelayed(this::autoFocusOtp, 500);
        csPhone.setText(Html.fromHtml(getString(R.string.bonjour_title_help)));
        csPhone.setOnClickListener(this);
        // The text already in the layout is passed back in to be turned into links.
        initRetryButton(Var.toString(pinOptionView.getText().toString(), ""));
    }

    /**
     * Saves the same keys onCreate reads, so a recreated activity takes its values from here
     * instead of the extras.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putString("wa_number", waNumber);
        outState.putString("info_verif", infoVerif);
        outState.putSerializable("login_entity", loginMethods);
    }

    /**
     * Any edit to the PIN hides the wrong-PIN label that onLoginResult shows.
     */
    @Override
    public void onInteractionListener() {
        wrongPinView.setVisibility(View.GONE);
    }

    /**
     * The full PIN is sent with this phone to AuthHelper.doLogin, and the answer arrives in
     * onLoginResult.
     */
    @Override
    public void onOTPComplete(String otp) {
        AuthHelper.doLogin(this, phone, otp, "", 6, this::onLoginResult);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login_pin;
    }

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    /**
     * Every time the screen resumes, focus is requested again with the same delayed click used in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        otpInput.requestFocusOTP();
        new Handler().postDelayed(this::restoreOtpFocus, 500);
    }
}
