/*
 * Runs the sign-up form for a phone number that an earlier screen has already supplied, along with
 * an optional OTP and type. Those values come from saved instance state, then intent extras, then
 * empty strings. The referral code (upline) is filled from a stored utm_source first; if that
 * yields nothing, both the Play install-referrer lookup and the Firebase dynamic-link lookup are
 * started. Each source accepts only all-digit codes of five or more digits and then locks the
 * referral field. City and district pickers are fed by GET requests, and choosing a city clears
 * the district and loads that city's district map. Submit stays disabled until the terms box is
 * ticked; it then checks the name and PIN and calls AuthHelper's v3 or v2 registration depending
 * on the build variant.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Layout;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.core.content.res.ResourcesCompat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.codesgood.views.JustifiedTextView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class RegisterActivityOld extends AuthActivity implements View.OnClickListener, OptionListFragment.OnOptionChoosenListener {

    public static final String TAG = RegisterActivityOld.class.getSimpleName();

    /**
     * Request codes passed to OptionListFragment and compared in onOptionChoosen to tell which
     * picker returned a choice.
     */
    protected static final int KOTA_KABUPATEN_ID_REQUEST_CODE = 54972;
    protected static final int DISTRICT_KECAMATAN_OPTION_REQUEST_CODE = 26265;

    private EditText emailInput;
    private EditText nameInput;
    private EditText pinInput;
    private EditText pinConfirmInput;
    private EditText referralInput;

    /**
     * Written to the saved instance state under "current_view_state"; nothing in this class
     * assigns it, so it holds its default of 0.
     */
    byte viewState;

    /**
     * phone, otp, fullName, email, upline and type come from saved state or extras in onCreate;
     * email, fullName and upline are overwritten again when the form is submitted.
     */
    String phone;
    String otp;
    String fullName;
    String email;
    /**
     * Referral code: set by the attribution sources only when it is a code of at least five
     * digits, and read back from the referral field when the form is submitted.
     */
    private String upline;
    String type;
    /**
     * Filled by fetchCities; while it is empty, a tap on the city field fetches the list instead
     * of opening the picker.
     */
    private ArrayList cityOptions;

    private EditText cityInput;
    private EditText districtInput;
    /**
     * Stays null until the district callback for the chosen city arrives, and is reset to null on
     * every new city choice, which blocks the district picker meanwhile.
     */
    private HashMap districtMap;
    private InstallReferrerClient referrerClient;
    /**
     * Raw referrer string from the install-referrer service; starts as "" so it is never null
     * before the lookup finishes.
     */
    private String installReferrer = "";

    /**
     * Extends the two-argument bundle with otp and type, using the same keys that onCreate reads
     * back.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, String otp, String type){
        Bundle bundle = getBundle(activity, phone);
        bundle.putString("otp", otp);
        bundle.putString("type", type);
        return bundle;
    }

    /**
     * Holds only the phone plus the caller's GPS entries, so onCreate reads name, email and upline
     * as their "" defaults when started with this bundle.
     */
    public static Bundle getBundle(AuthActivity activity, String phone) {
        final Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putAll(activity.getGPSBundle());
        return bundle;
    }

    @Override
    @LayoutRes
    public int getLayoutResource() {
        return R.layout.activity_auth_register;
    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BaseSession configSession = new ConfigSession(this);
        final RegisterActivityOld self = this;
        EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));
        // Saved state takes priority over the intent so recreation keeps the values; getString
        // with a "" default also returns "" for missing or null keys, so the later equals("")
        // checks get a string.
        if(savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "");
            otp = savedInstanceState.getString("otp", "");
            fullName = savedInstanceState.getString("name", "");
            email = savedInstanceState.getString("email", "");
            upline = savedInstanceState.getString("upline", "");
            type = savedInstanceState.getString("type", "");
        }
        else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                phone = extras.getString("phone", "");
                otp = extras.getString("otp", "");
                fullName = extras.getString("name", "");
                email = extras.getString("email", "");
                upline = extras.getString("upline", "");
                type = extras.getString("type", "");
            } else {
                phone = "";
                otp = "";
                fullName = "";
                email = "";
                upline = "";
                type = "";
            }
        }

        referralInput = findViewById(R.id_2.input_referral);

        // In the ArthaSukma variant the user cannot edit the referral field, but the attribution
        // code below can still set its text.
        if (Variant.isArthaSukma()){
            referralInput.setEnabled(false);
        }

        int colorId = ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);
        // bb_toolbar comes from the parent activity and is skipped when absent; otherwise it is
        // made transparent and given a tinted back chevron and the register title.
        if (bb_toolbar != null) {
            bb_toolbar.setBackgroundColor(colorId);
            bb_toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
            Drawable navIcon = bb_toolbar.getNavigationIcon();
            // Throws NullPointerException if the navigation icon could not be loaded, rather than
            // tinting nothing.
            Objects.requireNonNull(navIcon);
            navIcon.setColorFilter(getResources().getColor(R.color.new_button_text_color), PorterDuff.Mode.SRC_ATOP);
            ((TextView)findViewById(R.id_2.toolbar_title)).setText(getString(R.string.bonjour_toolbar_register));
        }

        // Registration needs the phone, so with none the info dialog is shown and its callback
        // finishes the activity; the return skips all the view wiring below.
        if(Var.toString(phone, "").isEmpty()){
            Affinity.info(this, -1, "Perhatian", "Nomor HP tidak boleh kosong", self::finishOnPhoneEmpty);
            return;
        }

        final TextView btnSubmit = findViewById(R.id_2.btn_submit);
        btnSubmit.setOnClickListener(this);

        final byte state = 1;
        new StringBuilder().append("onCreate: isCall : ").append(type).append(" state : ").append(state);

        // Starts empty so the first city tap triggers fetchCities.
        cityOptions = new ArrayList();

        emailInput = findViewById(R.id_2.input_email);
        nameInput = findViewById(R.id_2.input_nama);
        nameInput.setText(fullName);
        final CheckBox tosCb = findViewById(R.id_2.regis_tos_cb);

        pinInput = findViewById(R.id_2.input_pin);
        pinConfirmInput = findViewById(R.id_2.input_pin_confirm);

        // The district row is shown only in the DalangCash variant, the same variant in which
        // doRegister sends districtCode through the v3 call.
        RelativeLayout searchKecamatan = findViewById(R.id_2.regis_search_district_kecamatan);
        searchKecamatan.setVisibility(View.GONE);
        if (Variant.isDalangCash()) {
            searchKecamatan.setVisibility(View.VISIBLE);
        }

        cityInput = findViewById(R.id_2.input_kabupaten_kota);
        // Turning off touch focus means a tap does not open the keyboard but reaches the click
        // listener, which opens the picker; the district field below works the same way.
        cityInput.setFocusableInTouchMode(false);

        districtInput = findViewById(R.id_2.reg_input_district_kecamatan);
        districtInput.setFocusableInTouchMode(false);

        // The 500 ms delay lets the layout settle before the name field is focused and the
        // keyboard is raised.
        new Handler().postDelayed(self::focusNameAndShowKeyboard, 500);
        TextView disclaimer = findViewById(R.id_2.main_text_disclaimer);
        JustifiedTextView disclaimerInfo = findViewById(R.id_2.main_text_disclaimer_info);
        // The URLs come from the "prop:conf:url" config map and are "" when absent; the terms URL
        // is used only when a privacy URL is present, giving three text variants: static, privacy
        // only, or privacy plus terms.
        String privacyPolicyUrl = Var.toString(configSession.retrieveMap("prop:conf:url", "privacy_policy"), "");
        String syaratKetentuanUrl = Var.toString(configSession.retrieveMap("prop:conf:url", "syarat_ketentuan"), "");
        if(privacyPolicyUrl.equals("")) {
            disclaimer.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_reg)));
            // LinkMovementMethod makes the anchors in the HTML text respond to taps.
            disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else{
            if(syaratKetentuanUrl.equals("")) {
                disclaimer.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_reg_value, privacyPolicyUrl)));
                disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else{
                disclaimer.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_login_value_plus_snk, privacyPolicyUrl, syaratKetentuanUrl)));
                disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // The inner check means justification is applied only on API 29 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                disclaimer.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }

        // An empty config text falls back to the app name plus a string resource. Config text
        // containing the name placeholder has the placeholder removed and the app name prefixed.
        // Any other config text is rendered as HTML unchanged.
        String disclaimerInfoText = Var.toString(configSession.retrieveMap("prop:conf:info_login_register_disclaimer", "register"), "");
        if(disclaimerInfoText.equals("")) {
            disclaimerInfo.setText("s".toUpperCase()+"ampleapp".toLowerCase() + " " +Compat.Html_fromHtml(getString(R.string.info_disclaimer_register_info)));
        }
        else{
            String replaceDisclaimerInfoText;
            disclaimerInfoText=Var.toString(disclaimerInfoText, "");
            if (disclaimerInfoText.contains("{nama_aplikasi}}")){
                replaceDisclaimerInfoText = disclaimerInfoText.replace("{{nama_aplikasi}}", "");
                disclaimerInfo.setText("s".toUpperCase()+"ampleapp".toLowerCase() + " " + Compat.Html_fromHtml(replaceDisclaimerInfoText));
            }
            else{
                disclaimerInfo.setText(Compat.Html_fromHtml(Var.toString(disclaimerInfoText, "")));
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                disclaimerInfo.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }

            // Submit starts disabled with the grey background; the checkbox listener below keeps
            // the enabled state and the background in step.
            btnSubmit.setEnabled(false);

            tosCb.setText(getString(R.string.setuju));

            btnSubmit.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
            tosCb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    btnSubmit.setEnabled(isChecked);
                    if (isChecked) {
                        btnSubmit.setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    } else {
                        btnSubmit.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    }
                }
            });

        // Both picker fields, both search rows and the help button all go through onClick, which
        // dispatches on the view id.
        cityInput.setOnClickListener(RegisterActivityOld.this);
        districtInput.setOnClickListener(RegisterActivityOld.this);
        findViewById(R.id_2.regis_search_district).setOnClickListener(this);
        findViewById(R.id_2.regis_search_district_kecamatan).setOnClickListener(RegisterActivityOld.this);
        findViewById(R.id_2.toolbar_help_container).setOnClickListener(RegisterActivityOld.this);
        FirebaseSession firebaseSession = new FirebaseSession(this);
        // First referral source, the stored utm_source. matches() requires the whole string to
        // fit, so "12345" is accepted while "1234" and "ab12345" are rejected.
        if(upline.equals("")) {
            String utm = Var.toString(firebaseSession.retrieve("utm_source"), "");
            if(!utm.isEmpty()) {
                if(Pattern.compile("[0-9]{5,}").matcher(utm).matches()) {
                    upline = utm;
                    referralInput.setText(upline);
                    // setReadonly locks the field so an attributed referral cannot be edited
                    // before submit.
                    if(!upline.isEmpty())
                        WidgetHelper.setReadonly(referralInput, true, true);
                }
            }
        }
        // Second source, resolved asynchronously, so upline is still "" when the next check runs
        // and the dynamic-link lookup starts as well.
        if(upline.equals("")){
            getInstallReferrerUpline();
        }

        // Third source; the Activity-scoped success listener is removed when this activity stops,
        // so a late result after that is not delivered.
        if(upline.equals(""))
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, pendingDynamicLinkData -> self.handleDynamicLink(firebaseSession, pendingDynamicLinkData));
    }

    /**
     * Connects to the Play install-referrer service. On OK it parses the referrer as a query
     * string, and when utm_source is a code of at least five digits it stores all five utm_*
     * values, sets upline and locks the field. The other response codes and disconnects take no
     * action.
     */
    public void getInstallReferrerUpline() {
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                            // Kept on the field as well as used below for parsing.
                            installReferrer = response.getInstallReferrer();
                            String version = response.getInstallVersion();
                            FirebaseSession session = new FirebaseSession(RegisterActivityOld.this);
                            Map<String, String> referrer = null;
                            try {
                                Objects.requireNonNull(installReferrer);
                                referrer = Mapper.queryStringToMap(installReferrer);

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            Objects.requireNonNull(referrer);
                            if (referrer.containsKey("utm_source")) {
                                String utm = Var.toString(referrer.get("utm_source"), "");
                                if (!utm.isEmpty()) {
                                    if (Pattern.compile("[0-9]{5,}").matcher(utm).matches()) {
                                        // Keys missing from the referrer are stored as "", so each
                                        // utm_* entry is overwritten even when the referrer lacks
                                        // it.
                                        session.store("utm_term",
                                                Var.toString(referrer.get("utm_term"), ""));
                                        session.store("utm_campaign",
                                                Var.toString(referrer.get("utm_campaign"), ""));
                                        session.store("utm_source",
                                                Var.toString(referrer.get("utm_source"), ""));
                                        session.store("utm_content",
                                                Var.toString(referrer.get("utm_content"), ""));
                                        session.store("utm_medium",
                                                Var.toString(referrer.get("utm_medium"), ""));
                                        upline = utm;
                                        referralInput.setText(upline);
                                        if (!upline.isEmpty())
                                            WidgetHelper.setReadonly(referralInput, true, true);
                                    }
                                }
                            }

                            new StringBuilder().append("Referrer is :").append(referrerUrl)
                                    .append(" Referrer Click Time is : ").append(referrerClickTime)
                                    .append(" App Install Time : ").append(appInstallTime)
                                    .append(" App Install Date Time : ").append(new Date(appInstallTime))
                                    .append(" instantExperienceLaunched ").append(instantExperienceLaunched)
                                    .append(" version ").append(version);
                            // The connection is closed once the details are read, and also in the
                            // RemoteException branch, so the service binding is released on both
                            // paths.
                            referrerClient.endConnection();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            referrerClient.endConnection();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    public static void onRegisterV3Result(int b, String m) {
    }

    public static void onRegisterV2Result(int b, String m) {
    }

    /**
     * If every field is empty, the user goes straight back to BonjourActivity; otherwise a bottom
     * sheet asks for confirmation. The city counts through its id tag, so a chosen city alone
     * triggers the dialog.
     */
    @Override
    public void onBackPressed() {
        final String name = Var.toString(nameInput.getText(), "");
        final String pin = Var.toString(pinInput.getText(), "");
        final String pinConfirm = Var.toString(pinConfirmInput.getText(), "");
        final String cityId = WidgetHelper.getProductIdTag(cityInput, "");
        final String email = Var.toString(emailInput.getText(), "");
        final String referral = Var.toString(referralInput.getText(), "");
        if(name.isEmpty() && pin.isEmpty() && pinConfirm.isEmpty() && cityId.isEmpty() && email.isEmpty() && referral.isEmpty()) {
            Affinity.purge(this, BonjourActivity.class);
        }
        else {
            View dialogView = View.inflate(this, R.layout.dialog_abort_registration, null);
            final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();
            // The show is delayed 100 ms, so the three button listeners below are attached before
            // the dialog appears.
            new Handler().postDelayed(dialog::show, 100);
            dialogView.findViewById(R.id_2.abort_btn_confirm).setOnClickListener(RegisterActivityOld.this::onAbortConfirm);
            dialogView.findViewById(R.id_2.abort_btn_cancel).setOnClickListener((v) -> dismissOnCancel(dialog, v));
            dialogView.findViewById(R.id_2.dialog_close_button).setOnClickListener((v) -> dismissOnClose(dialog, v));
        }
    }

    /**
     * The cancel button and the close icon have separate handlers, but both only dismiss the sheet
     * and leave the form as it is.
     */
    public static void dismissOnCancel(DialogPlus dialog, View component) {
        dialog.dismiss();
    }

    public static void dismissOnClose(DialogPlus dialog, View component) {
        dialog.dismiss();
    }

    /**
     * Confirming abandons the form the same way as the empty-form back press, via Affinity.purge
     * to BonjourActivity.
     */
    public final void onAbortConfirm(View component) {
        Affinity.purge(this, BonjourActivity.class);
    }

    /**
     * Callback of the empty-phone dialog; it ignores both arguments and closes the activity.
     */
    private void finishOnPhoneEmpty(int b, Boolean y) {
        finish();
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id_2.btn_submit) {
            // The name is required; the email is optional because a blank one is replaced below.
            if (nameInput.getText().length() == 0) {
                Affinity.info(this, false, "Silahkan isi nama Anda");
            } else {
                if (emailInput.getText().length() == 0) {
                    // %04d zero-pads the random 0..9999, so nextInt returning 7 with phone 0812
                    // gives "user.0812.0007@" followed by the fixed domain.
                    String rand = String.format("%04d", new Random().nextInt(10000));
                    email = "user." + phone + "." + rand + "@payapp.example";
                    fullName = nameInput.getText().toString();
                    // Taken from the referral field's id tag here, but doRegister overwrites
                    // upline again with the field's visible text.
                    upline = WidgetHelper.getProductIdTag(referralInput);
                    validatePinAndRegister();
                } else {
                    email = emailInput.getText().toString();
                    fullName = nameInput.getText().toString();
                    upline = WidgetHelper.getProductIdTag(referralInput);
                    validatePinAndRegister();
                }
            }
        }
        else if(v.getId() == R.id_2.regis_search_district || v.getId() == R.id_2.input_kabupaten_kota){
            // Cities are cached after the first successful fetch; fetchCities opens the picker
            // itself when its response arrives.
            if(cityOptions.size()>0) {
                OptionListFragment cityOptionListFragment = new OptionListFragment();
                cityOptionListFragment.setArguments(
                        cityOptionListFragment.setupDefaultBundle(KOTA_KABUPATEN_ID_REQUEST_CODE, "Pilih Kabupaten", cityOptions, true)
                );
                cityOptionListFragment.show(getSupportFragmentManager(), "list_district_option");
            }
            else {
                fetchCities();
            }
        }
        else if(v.getId() == R.id_2.regis_search_district_kecamatan || v.getId()==R.id_2.reg_input_district_kecamatan ){
            // The district picker needs both the city text and the loaded map, so a tap in the gap
            // between choosing a city and the district response only shows the hint.
            if (cityInput.getText().toString().isEmpty() || districtMap == null){
                Affinity.info(this, false, "Pastikan sudah memilih kabupaten/kota terlebih dahulu");
            }else {
                // Each map entry becomes one option, with the key as code and the value as name,
                // shown with a city icon.
                final Set entrySet = districtMap.entrySet();
                ArrayList < ProdukListEntity > arrayList = new ArrayList();
                Iterator iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ProdukListEntity entity = new ProdukListEntity(((String) entry.getKey()), ((String) entry.getValue()));
                    entity.setDrawable_res(R.drawable.ic_location_city_black_24dp);
                    arrayList.add(entity);
                }
                final OptionListFragment fragment = new OptionListFragment();
                fragment.setArguments(
                        fragment.setupDefaultBundle(DISTRICT_KECAMATAN_OPTION_REQUEST_CODE, "Pilih Kecamatan", arrayList, true)
                );
                fragment.show(getSupportFragmentManager(), "prov_city_option");
            }
        }
        else if(v.getId() == R.id_2.toolbar_help_container){
            Affinity.launch(this, LiveChatActivity.class);
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty, length not 6, mismatch with the
     * confirmation, then three simple patterns. "12345" gets the 6-digit message; "123456" typed
     * twice gets the too-simple message.
     */
    public final void validatePinAndRegister() {
        final String p = pinInput.getText().toString();
        final String pc = pinConfirmInput.getText().toString();
        if(p.isEmpty()) {
            Affinity.info(this, false, "Silakan isi PIN akun Anda");
        }
        else if(p.length() != 6) {
            Affinity.info(this, false, "PIN akun harus 6 digit");
        }
        else if(!p.equals(pc)) {
            Affinity.info(this, false, "PIN tidak sesuai");
        }else if(p.equals("000000") ){
            Affinity.info(this, false, "PIN Anda terlalu sederhana, silakan ganti dengan PIN yang lebih acak dan tidak mudah ditebak orang lain.");

        }else if(p.equals("123456")) {
            Affinity.info(this, false, "PIN Anda terlalu sederhana, silakan ganti dengan PIN yang lebih acak dan tidak mudah ditebak orang lain.");

        }else if(p.equals("121212")) {
            Affinity.info(this, false, "PIN Anda terlalu sederhana, silakan ganti dengan PIN yang lebih acak dan tidak mudah ditebak orang lain.");
        }
        else {
            doRegister();
        }
    }

    /**
     * Reads the PIN and name from the fields and takes upline from the referral field's text, then
     * logs an input event and registers. cityCode, provinceId and districtCode are still null if
     * nothing was picked.
     */
    private void doRegister() {
        final String pin = pinInput.getText().toString();
        final HashMap params = new HashMap<String, String>();
        fullName = nameInput.getText().toString();
        upline = referralInput.getText().toString();
        // The location parameters are sent as literal "0" rather than read from the GPS bundle.
        params.put("app_latitude", "0");
        params.put("app_longitude", "0");
        params.put("app_gps_state", "0");
        params.put("app_uri", Var.toString(getApp_uri(), ""));
        params.put("upline", this.upline);
        params.put("name", this.fullName);
        FirebaseHelper.sendEventBoard(RegisterActivityOld.this, phone, email, getClass().getSimpleName().replace("Activity","")+"Input", params);
        // DalangCash uses v3, which also carries districtCode; other variants use v2 with city and
        // province only.
        if (Variant.isDalangCash()){
            AuthHelper.doRegisterv3(RegisterActivityOld.this, phone, fullName, email, upline, pin, otp, type, cityCode, provinceId, districtCode, RegisterActivityOld::onRegisterV3Result);
        }else {
            AuthHelper.doRegisterv2(RegisterActivityOld.this, phone, fullName, email, upline, pin, otp, type, cityCode, provinceId, RegisterActivityOld::onRegisterV2Result);
        }
    }

    /**
     * Set from the chosen city option; provinceId comes from the option's IdPel1, where
     * fetchCities put the provinceId.
     */
    private String cityCode;

    private String provinceId;
    /**
     * Set only from the district picker and reset to null whenever a new city is chosen.
     */
    private String districtCode;
    /**
     * Rebuilt from each successful district response, one entry per item with its kecamatan name
     * and id.
     */
    private ArrayList districtOptions;

    /**
     * The request code b selects the target field. A city choice records city and province, clears
     * the district state so a district from the previous city cannot be submitted, and then loads
     * the new city's districts.
     */
    @Override
    public void onOptionChoosen(OptionListFragment optionListFragment, int b, ProdukListEntity object) {
        String label = object.getName();
        if(b==KOTA_KABUPATEN_ID_REQUEST_CODE){
            cityCode = Var.toString(object.getCode(), "");
            provinceId = Var.toString(object.getIdPel1(), "");
            new StringBuilder().append("onOptionChoosen: ").append(label);
            WidgetHelper.setProductIdTag(cityInput, cityCode, label);
            districtCode = null;
            districtMap = null;
            districtInput.setText("");

            loadDistricts(object.getCode());
        }
        else if(b == DISTRICT_KECAMATAN_OPTION_REQUEST_CODE){
            try {
                districtCode = Var.toString(object.getCode(), "");
                WidgetHelper.setProductIdTag(districtInput, districtCode, label);
            }
            catch (Exception e){
            }

        }
    }

    /**
     * The value received here is sent unchanged as the "cityId" request item.
     */
    private void loadDistricts(String districtId) {
        getListDistrictKecamatan(RegisterActivityOld.this, districtId, (code,dis) -> storeDistrictMap(code,dis));
    }

    /**
     * The status code is not read; the JSON array is converted by MessageParser into the map the
     * district picker iterates.
     */
    public final void storeDistrictMap(int code, JSONArray arrayId) {
        districtMap = MessageParser.getDistrictJsonToMap(arrayId);
    }

    /**
     * Sends a GET to location/districts without credentials or encryption and with a progress
     * indicator. Only on rc "00" is the callback called, with code 0 and the raw data array; on
     * any other rc a toast appears and districtMap stays null.
     */
    public void getListDistrictKecamatan(Activity activity, String districtId, BBCallback<JSONArray> callback) {
        final BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("limit", "1000");
        requestMessage.setItem("cityId", districtId);
        requestMessage.setItem("via", "SAMPLEVIA");
        requestMessage.setItem("app_id", "SAMPLEPAY");
        requestMessage.setItem("appid", "sampleapp");
        requestMessage.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        // Fixed version values are sent, not ones read from the installed package.
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "location/districts");
        messageComposer.setIs_credential(false);
        messageComposer.setIs_show_progress(true);
        messageComposer.setIs_encrypted(false);
        messageComposer.setRequest_method("GET");
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage responseMessage) {
                final APIMessage apiMessage = new APIMessageWrapper(responseMessage);
                if(Var.toString(responseMessage.getItem("rc"), "").equals("00")) {
                    districtOptions = new ArrayList<ProdukListEntity>();
                    for(HashMap<String, Object> item : apiMessage.getData()){
                        String key = Var.toString(item.get("districtId"), "");
                        String value = Var.toString(item.get("districtName"), "");
                        ProdukListEntity drawer = new ProdukListEntity(key, value);
                        drawer.setDrawable_res(0);
                        drawer.setDrawable_resid(0);
                        drawer.setSubname(Var.toString(item.get("kecamatanName"),""));
                        drawer.setIdPel1(Var.toString(item.get("kecamatanId"),""));

                        districtOptions.add(drawer);
                    }

                    // The callback receives the raw "data" list converted to JSON, not the
                    // districtOptions entities built above.
                    final JSONArray arrayId = Mapper.collectionToJSON(Var.toArrayList(responseMessage.getItem("data")));

                    callback.do_callback(0, arrayId);
                }
                else {
                    Affinity.toast(activity, "Req District Invalid");
                }
            }

            @Override
            public void preProcess() { }

            @Override
            public void backgroundProcess(long serverTimeMillis, long percentage, boolean completed) { }
        });
        MessageSender messageSender = new MessageSender(activity, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }
    /**
     * After super handles the result, doRegister runs for any request code and result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        doRegister();
    }
    /**
     * These keys match the ones onCreate reads, with fullName stored under "name".
     */
    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByte("current_view_state", viewState);
        outState.putString("phone", phone);
        outState.putString("otp", otp);
        outState.putString("name", fullName);
        outState.putString("email", email);
        outState.putString("upline", upline);
        outState.putString("type", type);
    }

    private void focusNameAndShowKeyboard() {
        nameInput.requestFocus();
        showKeyboard(nameInput);
    }

    /**
     * Sends a GET to "cities", form-encoded, with a limit of 1000. On success it rebuilds
     * cityOptions, with the province name as subname and provinceId in IdPel1, and opens the
     * picker; on failure it shows the server's response description.
     */
    private void fetchCities() {
        MessageComposer c = new MessageComposer(MessageComposer.TO_API, "cities");
        c.setRequest_method("GET");
        c.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        c.setIs_show_progress(true);
        c.setIs_encrypted(false);
        c.addMessage("limit", 1000);
        c.addMessage("via", "SAMPLEVIA");
        c.addMessage("app_id", "SAMPLEPAY");
        c.addMessage("appid", "sampleapp");
        c.addMessage("uuid", Device.getDeviceUUID(this));
        c.addMessage("version_code", 291);
        c.addMessage("version_name", "2.0.6");

        c.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() { }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                APIMessageWrapper apiMessage = new APIMessageWrapper(responseMessage);
                // Reset before the isOK check, so a failed fetch leaves the list empty and the
                // next tap retries.
                cityOptions = new ArrayList<ProdukListEntity>();
                if(apiMessage.isOK()) {
                    for (HashMap<String, Object> item : apiMessage.getData()) {
                        String cityId = Var.toString(item.get("cityId"), "");
                        String cityName = Var.toString(item.get("cityName"), "");
                        ProdukListEntity entity = new ProdukListEntity(cityId, cityName);
                        entity.setDrawable_res(0);
                        entity.setDrawable_resid(0);
                        entity.setSubname(Var.toString(item.get("provinceName"), ""));
                        entity.setIdPel1(Var.toString(item.get("provinceId"), ""));
                        cityOptions.add(entity);
                    }
                    OptionListFragment f = new OptionListFragment();
                    f.setArguments(
                        f.setupDefaultBundle(KOTA_KABUPATEN_ID_REQUEST_CODE, "Pilih Kabupaten", cityOptions)
                    );
                    f.show(getSupportFragmentManager(), "list_district_option");
                }
                else {
                    Affinity.info(RegisterActivityOld.this, false, apiMessage.getResponse_description());
                }
            }

            @Override
            public void backgroundProcess(long serverTimeMillis, long percentage, boolean completed) { }
        });

        new MessageSender(this, c).execute();
    }

    /**
     * Resolves a dynamic-link id through merchants/declinkafiliasi without credentials or
     * progress. The first data element is used when it is a code of at least five digits: it
     * becomes the locked referral and is stored as utm_term. Failed or non-matching responses
     * leave everything unchanged.
     */
    private void fetchAffiliateUpline(String id) {
        MessageComposer c = new MessageComposer(MessageComposer.TO_API, "merchants/declinkafiliasi");
        c.setIs_credential(false);
        c.setIs_show_progress(false);
        c.setRequest_method("GET");
        c.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        c.addMessage("id", id);
        c.addMessage("via", "SAMPLEVIA");
        c.addMessage("app_id", "SAMPLEPAY");
        c.addMessage("appid", "sampleapp");
        c.addMessage("uuid", Device.getDeviceUUID(this));
        c.addMessage("version_code", 291);
        c.addMessage("version_name", "2.0.6");

        MessageProcess mp = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                final BaseMessage resMessage = new ApiMpMessageWrapper(responseMessage);
                if(resMessage.isOK()) {
                    final List res = Var.toArrayList(resMessage.getItem("data"));
                    if(!res.isEmpty()) {
                        final String upc = Var.toString(res.get(0), "");
                        if(!upc.isEmpty() && Pattern.compile("[0-9]{5,}").matcher(upc).matches()) {
                            upline = upc;
                            referralInput.setText(upline);
                            if(!upline.isEmpty())
                                WidgetHelper.setReadonly(referralInput, true, true);
                            FirebaseSession fbs = new FirebaseSession(RegisterActivityOld.this);
                            fbs.store("utm_term", upc);
                        }
                    }
                }

            }

            @Override
            public void backgroundProcess(long serverTimeMillis, long percentage, boolean completed) {

            }
        };

        c.setMessageProcess(mp);
        new MessageSender(this, c).execute();
    }

    /**
     * A null result or link does nothing. For the app's own host, the "b" parameter is resolved on
     * the server. For other hosts, the decoded "referrer" parameter is itself parsed as a query
     * string, so "utm_source=12345&utm_medium=x" yields the referral 12345.
     */
    public final void handleDynamicLink(FirebaseSession fb, PendingDynamicLinkData pendingDynamicLinkData) {
        if(pendingDynamicLinkData != null) {
            Uri deepLink = pendingDynamicLinkData.getLink();
            if(deepLink != null) {
                String host = deepLink.getHost();
                // A link without a host throws here instead of falling through to the referrer
                // branch.
                Objects.requireNonNull(host);
                if(host.contains("payapp.example")) {
                    fetchAffiliateUpline(deepLink.getQueryParameter("b"));
                } else {
                    String referrer = deepLink.getQueryParameter("referrer");
                    if (referrer == null) return;
                    Map<String, String> referrerKV = null;
                    try {
                        Objects.requireNonNull(referrer);
                        referrerKV = Mapper.queryStringToMap(referrer);
                        if(referrerKV.containsKey("utm_source")) {
                            String ref = Var.toString(referrerKV.get("utm_source"), "");
                            if(!ref.isEmpty()) {
                                if(Pattern.compile("[0-9]{5,}").matcher(ref).matches()) {
                                    upline = ref;
                                    referralInput.setText(upline);
                                    if(!upline.isEmpty())
                                        WidgetHelper.setReadonly(referralInput, true, true);
                                    // Unlike the install-referrer path, only utm_term is stored
                                    // here, holding the accepted code.
                                    fb.store("utm_term", ref);
                                }
                            }
                        }
                    } catch(UnsupportedEncodingException ignored) {}
                }
            }
        }
    }
}
