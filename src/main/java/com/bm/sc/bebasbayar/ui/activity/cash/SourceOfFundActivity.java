/*
 * Runs a three-step payment screen for a request passed in through intent extras, and hands the
 * outcome back to the calling activity. onCreate checks the session, reads the request fields and
 * fetches a config list asynchronously; onConfigFetched picks the entry whose app_id matches
 * productCode and opens step 0 (inquiry). The next button opens step 1, where a complete PIN from
 * the OTP view enables submitPayment. A successful API reply stores the transaction id and opens
 * step 2, whose ten-second countdown ends in finishWithResult. The fields state, appInfo, pin,
 * success and transactionId carry data between these steps and back-navigation.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.SplashActivity;
import com.bm.sc.bebasbayar.ui.activity.showcase.StartPointActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for the next, pay and back buttons and as the OTP listener that
 * supplies the PIN.
 */
public class SourceOfFundActivity extends StartPointActivity implements View.OnClickListener, OTPListener {

    // 0 = inquiry, 1 = payment, 2 = detail
    public byte state;

    /**
     * Only one of these three panels is set VISIBLE by showStep at a time.
     */
    public View inquiryLayout, payLayout, detailLayout;
    public AppSession session;
    /**
     * The request fields come from intent extras and default to "" when absent; pin is set by
     * onOTPComplete and transactionId by a successful payment reply.
     */
    public String appId, nominal, description, reffId, pin, packageName, transactionId, productCode;
    /**
     * Holds the config entry matched in onConfigFetched; until a match arrives it is an empty map,
     * so lookups return null and Var.toString falls back to "".
     */
    public HashMap appInfo;
    /**
     * Stays false unless the payment reply is OK, so leaving before paying reports is_success
     * false.
     */
    public boolean success;
    public ImageView logoView, payLogoView;
    public TextView appNameView, payAppNameView, disclaimerView, payDisclaimerView, inquiryTitleView, detailSubheadingView, countdownView;
    public AppCompatEditText reffIdInput, descriptionInput, idInput, nominalInput;
    /**
     * Null until step 2 starts the countdown; finishWithResult checks it before cancelling.
     */
    private CountDownTimer countdownTimer;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_source_of_fund);

        session = new AppSession(this);
        inquiryLayout = findViewById(R.id.sof_inq_layout);

        // With no valid session, the inquiry panel is hidden and the app is sent back to the
        // splash screen instead of loading the request.
        if (session.isSessionValid()) {
            if (getIntent().getExtras()!=null) {
                Bundle extras = getIntent().getExtras();
                appId = extras.getString("app_id", "");
                nominal = extras.getString("nominal", "");
                description = extras.getString("description", "");
                reffId = extras.getString("reff_id", "");
                packageName = extras.getString("package_name", "");
                productCode = extras.getString("product_code", "");
            } else {
                appId = "";
                nominal = "";
                description = "";
                reffId = "";
                packageName = "";
                productCode = "";
            }
            logoView = findViewById(R.id.sof_logo_iv);
            payLogoView = findViewById(R.id.sof_pay_logo_iv);
            appNameView = findViewById(R.id.sof_app_name_tv);
            payAppNameView = findViewById(R.id.sof_pay_app_name_tv);
            idInput = findViewById(R.id.input_id_sc_sof);
            nominalInput = findViewById(R.id.input_nominal_sof);
            reffIdInput = findViewById(R.id.input_reff_id_soff);
            descriptionInput = findViewById(R.id.input_desc_sof);
            disclaimerView = findViewById(R.id.sof_disclaimer_tv);
            payDisclaimerView = findViewById(R.id.sof_pay_disclaimer_tv);
            inquiryTitleView = findViewById(R.id.sof_inq_title_tv);
            payLayout = findViewById(R.id.sof_pay_layout);
            detailLayout = findViewById(R.id.sof_detail_layout);
            detailSubheadingView = findViewById(R.id.sof_detail_subheading_tv);
            countdownView = findViewById(R.id.sof_detail_countdown_tv);

            // Turning off focus in touch mode means touching these fields does not focus them for
            // editing; they only display the request values.
            idInput.setFocusableInTouchMode(false);
            nominalInput.setFocusableInTouchMode(false);
            reffIdInput.setFocusableInTouchMode(false);
            descriptionInput.setFocusableInTouchMode(false);

            OtpTextView otpTextView = findViewById(R.id.input_pin);

            otpTextView.setOtpListener(this);
            findViewById(R.id.sof_btn_next).setOnClickListener(this);
            findViewById(R.id.sof_btn_pay).setOnClickListener(this);
            findViewById(R.id.sof_btn_back).setOnClickListener(this);

            // Set before the async fetch so showStep and submitPayment read an empty map rather
            // than null if they run before a config entry matches.
            appInfo = new HashMap();

            // The inquiry step is only shown from this callback, after the config has been fetched
            // and matched.
            ApiConfig.fetchConfig(this, R.xml.bb_sof_manifest, "bb_sof_manifest", (status, config) -> {
                onConfigFetched(status, config);
            });
        } else {
            inquiryLayout.setVisibility(View.GONE);
            Affinity.purge(this, SplashActivity.class);
        }
    }

    /**
     * The status argument is ignored; only the config text decides the outcome.
     */
    @SuppressWarnings("unchecked")
    private void onConfigFetched (int status, String config) {
        // Rejects null, the literal text "null" in any case, and the empty string before the JSON
        // is parsed.
        if (!Var.toString(config, "null").equalsIgnoreCase("null") && !config.isEmpty()) {
            ArrayList<HashMap> apps = Var.toArrayList(Mapper.jsonToList(config));

            for (HashMap app : apps) {
                String id = Var.toString(app.get("app_id"), "");

                // The match ignores case, and every matching entry replaces appInfo and re-runs
                // showStep(0), so with duplicate ids the last one wins; with no match this method
                // shows no step.
                if (id.equalsIgnoreCase(productCode)) {
                    appInfo = app;
                    showStep((byte)0);
                }
            }
        }
    }

    /**
     * state is written first so onBackPressed acts on the new step; values other than 0, 1 or 2
     * only change state.
     */
    private void showStep (byte next) {
        state = next;
        if (next==0) {
            inquiryLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);

            fadeIn(inquiryLayout);

            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

            // The logo is sized to the view's current width and height, uses the same rounded
            // panel drawable as placeholder and error image, and caches on disk.
            Glide
                .with(getApplicationContext())
                .load(Var.toString(appInfo.get("image_url"), ""))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .apply(new RequestOptions().override(logoView.getWidth(), logoView.getHeight()).placeholder(R.drawable.panel_smoke_rounded_4dp).error(R.drawable.panel_smoke_rounded_4dp).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(logoView);

            appNameView.setText(Var.toString(appInfo.get("app_name"), ""));
            // The merchant id comes from the session rather than from the extras.
            idInput.setText(session.retrieve("prop:app:merchantid"));
            nominalInput.setText(nominal);
            reffIdInput.setText(reffId);
            descriptionInput.setText(description);
            // The disclaimer string takes two URLs from the config entry and is rendered as HTML;
            // LinkMovementMethod makes its links clickable.
            disclaimerView.setText(Compat.Html_fromHtml(getString(R.string.sof_disclaimer_label, Var.toString(appInfo.get("url_snk"), ""), Var.toString(appInfo.get("url_pp"), ""))));
            disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
            inquiryTitleView.setText(getString(R.string.sof_inq_title, Var.toString(appInfo.get("app_name"), "")));
        } else {
            // Step 1 repeats the logo, name and disclaimer on the payment panel, where the PIN is
            // entered.
            if (next==1) {
                inquiryLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);

                fadeIn(payLayout);

                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

                Glide
                    .with(getApplicationContext())
                    .load(Var.toString(appInfo.get("image_url"), ""))
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .apply(new RequestOptions().override(payLogoView.getWidth(), payLogoView.getHeight()).placeholder(R.drawable.panel_smoke_rounded_4dp).error(R.drawable.panel_smoke_rounded_4dp).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(payLogoView);

                payAppNameView.setText(Var.toString(appInfo.get("app_name"), ""));
                payDisclaimerView.setText(Compat.Html_fromHtml(getString(R.string.sof_pay_disclaimer_label, Var.toString(appInfo.get("url_snk"), ""), Var.toString(appInfo.get("url_pp"), ""))));
                payDisclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                if (next==2) {
                    inquiryLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);

                    fadeIn(detailLayout);

                    // The subheading shows the nominal as money without a fractional part.
                    detailSubheadingView.setText(getString(R.string.sof_detail_title, Locales.moneyNoFraction(nominal)));

                    // A new timer is started each time step 2 is shown, replacing the reference
                    // held in countdownTimer.
                    startCountdown();
                }
            }
        }
    }

    /**
     * Fades the view from transparent to opaque over 500 ms; the listener is cleared at the end so
     * later animations on the same view do not run this callback again.
     */
    public static void fadeIn (final View view) {
        view.setAlpha(0f);
        view.animate().setDuration(500).alpha(1f).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                view.animate().setListener(null);
            }
        });
    }

    public final void startCountdown() {
        countdownView.setVisibility(View.VISIBLE);

        // The deadline is now plus 10 seconds, so the timer runs for about 10000 ms and ticks
        // every 1000 ms.
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.SECOND, 10);
        Date ttlDate = calendar.getTime();

        countdownTimer = new CountDownTimer(ttlDate.getTime() - new Date().getTime(), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Builds mm:ss from the remaining time; for example 75000 ms gives 1 minute and 75
                // - 60 = 15 seconds, shown as "01:15", and 9500 ms gives "00:09".
                String text = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );

                countdownView.setText(getString(R.string.sof_detail_countdown, text));
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero the screen closes on its own and returns the
                // payment result.
                finishWithResult();
            }

        }.start();
    }

    /**
     * Sends a form-encoded, unencrypted POST to transaction/payment with a progress indicator,
     * combining the request extras, session values, the matched entry's id_master and the entered
     * PIN.
     */
    public final void submitPayment () {
        MessageComposer message = new MessageComposer(MessageComposer.TO_API, "transaction/payment");

        message.setRequest_method("POST");
        message.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        message.setIs_encrypted(false);
        message.setIs_show_progress(true);

        message.addMessage("app_id", appId);
        message.addMessage("product_code", productCode);
        message.addMessage("reference_id", reffId);
        message.addMessage("merchant_id", Var.toString(session.retrieve("prop:app:merchantid"), ""));
        message.addMessage("search_id", Var.toString(appInfo.get("id_master"), ""));
        message.addMessage("pin", getPin());
        message.addMessage("note", description);
        message.addMessage("amount", nominal);
        message.addMessage("token", session.retrieve("prop:app:token"));
        message.addMessage("via", "BBVIUITUBP");
        message.addMessage("app_id", "SPEEDCASH");
        message.addMessage("appid", "lorneto");
        message.addMessage("uuid", Device.getDeviceUUID(this));
        message.addMessage("version_code", Integer.valueOf(291));
        message.addMessage("version_name", "2.0.6");
        // Only afterProcess does work; the pre- and background hooks are left empty.
        message.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                APIMessageWrapper wrapper = new APIMessageWrapper(msg);

                // On an OK reply the loop keeps the id_transaksi of the last data row, or "" if
                // there are none, before the activity is marked successful and moved to step 2.
                if (wrapper.isOK()) {
                    String idTrans = "";

                    for (HashMap<String, Object> data : wrapper.getData()) {
                        idTrans = Var.toString(data.get("id_transaksi"), "");
                    }

                    setIdTransaksi(idTrans);
                    setSuccess(true);
                    changeStep(SourceOfFundActivity.this, (byte)2);
                } else {
                    // On failure the API's description is shown and the screen stays on the
                    // payment step so the user can retry.
                    Affinity.info(SourceOfFundActivity.this, false, wrapper.getResponse_description());

                    setSuccess(false);
                }
            }

            @Override
            public void backgroundProcess(long param, long size, boolean finish) {
            }

        });


        MessageSender sender = new MessageSender(this, message);

        sender.execute();
    }

    /**
     * Called from the back button, back navigation in step 2, and the end of the countdown.
     */
    public final void finishWithResult () {
        Bundle bundle = new Bundle();

        // isSuccess is checked first; it is only true after setIdTransaksi has stored a non-null
        // string, so the id checks never run on a null id.
        if (isSuccess() && (!getIdTransaksi().equalsIgnoreCase("") || !getIdTransaksi().isEmpty())) {
            bundle.putBoolean("is_success", isSuccess());
            bundle.putString("payment_id", getIdTransaksi());
        } else {
            bundle.putBoolean("is_success", isSuccess());
            bundle.putString("payment_id", "");
        }

        // The result intent's action is the package name passed in the extras.
        Intent i = new Intent(packageName);

        i.putExtras(bundle);

        // RESULT_OK is returned whether or not the payment succeeded, so the caller must read
        // is_success and payment_id.
        setResult(Activity.RESULT_OK, i);
        // Cancelling the timer keeps its onFinish from calling this method again after a manual
        // exit.
        if (countdownTimer != null)
            countdownTimer.cancel();
        finish();
    }

    /**
     * Runs the default back behaviour only when the dialog returns a positive confirmation.
     */
    private void exitOnConfirm (int id, Boolean confirm) {
        if (confirm)
            super.onBackPressed();
    }

    @Override
    public void onBackPressed () {
        // On the inquiry step back asks for confirmation; on the payment step it returns to
        // inquiry; on the detail step it closes with the result.
        if (state==0) {
            Affinity.confirm(this, getString(R.string.btn_confirm), "Apakah kamu yakin ingin meninggalkan halaman ini?", (int id, Boolean confirm) -> {
                exitOnConfirm(id, confirm);
            });
        } else {
            if (state==1)
                showStep((byte)0);
            else
                if (state==2)
                    finishWithResult();
        }
    }

    @Override
    public void onClick (View v) {
        if (v.getId()==R.id.sof_btn_next) {
            showStep((byte)1);
        } else {
            if (v.getId()==R.id.sof_btn_pay) {
                // pin stays null until the OTP view reports a complete entry, so both null and
                // empty are rejected before any request is sent.
                if (getPin() == null || getPin().isEmpty())
                    Affinity.info(this, false, "PIN tidak boleh kosong!");
                else
                    submitPayment();
            } else {
                // Leaving through the back button before paying returns is_success false and an
                // empty payment_id.
                if (v.getId()==R.id.sof_btn_back)
                    finishWithResult();
            }
        }
    }

    public String getIdTransaksi () {
        return transactionId;
    }

    public String getPin () {
        return pin;
    }

    public boolean isSuccess () {
        return success;
    }

    public void setIdTransaksi (String id) {
        transactionId = id;
    }

    public void setPin (String pin) {
        this.pin = pin;
    }

    public void setSuccess (boolean success) {
        this.success = success;
    }

    @Override
    public void onInteractionListener () {
    }

    /**
     * Fires only for a complete OTP entry, so an incomplete edit leaves the last complete PIN
     * stored.
     */
    @Override
    public void onOTPComplete (String otp) {
        setPin(otp);
    }

    /**
     * Static accessors that reach members through a passed-in activity instance.
     */
    public static TextView getCountdownView (SourceOfFundActivity _this) {
        return _this.countdownView;
    }

    public static void finishFromCountdown (SourceOfFundActivity _this) {
        _this.finishWithResult();
    }

    /**
     * Used by the payment callback to move to step 2 through the outer activity instance.
     */
    public static void changeStep (SourceOfFundActivity _this, byte next) {
        _this.showStep(next);
    }

}
