/*
 * Runs the phone-number entry screen of the authentication flow, in login mode (4) or registration
 * mode (3) as passed to newInstance. A remote OTP-type fetch must succeed before the submit button
 * appears. A TextWatcher inserts dashes and gives the button a click listener once more than eight
 * digits are entered, and also requires the privacy checkbox to be ticked when configuration
 * enables it. Submitting normalises the number, logs an event and checks the user with AuthHelper.
 * Depending on the answer it opens a login or registration OTP chooser, whose options launch the
 * OTP screen or a WhatsApp draft.
 */
package com.bm.sc.bebasbayar.ui.fragment.bonjour;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ScOtpTypeEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.BonjourActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.codesgood.views.JustifiedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initial screen where user enters phone number for authentication.
 * Supports both login and registration flows with OTP verification
 * via WhatsApp or SMS.
 */
public class BonjourFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the mode and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Screen mode read in onCreate: 4 selects the login branch in onViewCreated, 3 the
     * registration branch, and any other value skips both and leaves the default button state.
     */
    private int mode;

    /** Callback interface for communicating with the parent {@link BonjourActivity}. */
    public interface IBonjour {
        void toBoarding();
        void onFocus(View v);
    }

    /**
     * Host callbacks, set in onAttach only when the host is a BonjourActivity; the back, warning
     * and focus paths all call it without a null check, so the fragment must be attached to that
     * activity.
     */
    private IBonjour listener;

    private BonjourActivity activity;
    private Context context;
    private AppSession session;

    /**
     * Stays null until onOtpTypesFetched parses the server reply, and is reset to null when
     * parsing fails; submitPhoneNumber relies on this to refuse submission.
     */
    private ScOtpTypeEntity otpType;
    /**
     * JSON form of the OTP types with backslashes stripped, forwarded to AuthOtpActivity by most
     * chooser options.
     */
    private String otpJson;

    private TextInputLayout phoneInputLayout;
    private TextInputEditText phoneInput;
    private TextView labelText;
    private TextView changePhoneText;
    private View separator;
    private CheckBox tosCheckBox;
    private AppCompatButton phoneAuthButton;
    /**
     * Read from remote config in onViewCreated, defaulting to false; when true the button also
     * requires the terms checkbox to be ticked.
     */
    private boolean privacyPolicyEnabled;

    public BonjourFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment
     * using the provided parameters.
     *
     * @param param1 Screen mode (4 for login, 3 for registration).
     * @return A new instance of BonjourFragment.
     */
    public static BonjourFragment newInstance(int param1) {
        // Carries the mode in the arguments Bundle so it survives fragment recreation, where the
        // empty constructor is used.
        BonjourFragment fragment = new BonjourFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The same object is cast to IBonjour and BonjourActivity, so every field here stays null
        // if the host is any other context.
        if (context instanceof BonjourActivity) {
            listener = (IBonjour) context;
            session = new AppSession(context);
            this.context = context;
            activity = (BonjourActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mode keeps its default of 0, which matches neither the login nor the
        // registration branch.
        if (getArguments() != null) {
            mode = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bonjour, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneAuthButton = view.findViewById(R.id.btn_phone_auth);
        LinearLayout phoneAuthCheckBox = view.findViewById(R.id.linearLayoutCheckbox);
        tosCheckBox = view.findViewById(R.id.regis_tos_cb);
        tosCheckBox.setText(requireContext().getString(R.string.setuju));

        ConfigSession pref = new ConfigSession(getContext());
        privacyPolicyEnabled = Var.toBoolean(pref.retrieveMap("prop:conf:custom:config", "enable_checkbox_privacy_policy"), false);

        // Hidden until onOtpTypesFetched parses the OTP types successfully, so the user cannot
        // submit before otpType exists.
        phoneAuthButton.setVisibility(View.GONE);

        // Asynchronous: the reply arrives in onOtpTypesFetched, which may run before or after the
        // rest of this method's setup.
        ApiConfig.fetchScOtpType(getActivity(), this::onOtpTypesFetched);

        AppCompatImageButton imageBack = view.findViewById(R.id.acib_back);
        imageBack.setOnClickListener(this::onBackClicked);

        phoneInputLayout = view.findViewById(R.id.input_destination_head);

        phoneInput = view.findViewById(R.id.input_handphone);

        // Must run after phoneInputLayout and phoneInput are found, because it wires listeners
        // onto both.
        setupPhoneInput();

        changePhoneText = view.findViewById(R.id.tv_change_phone);
        changePhoneText.setOnClickListener(this::openLiveChat);
        separator = view.findViewById(R.id.separator);
        labelText = view.findViewById(R.id.tv_label);

        // Login restores the stored number and enables the button if one exists; registration
        // starts with an inactive button.
        if(mode == 4){
            setLoginSubtext();
            scheduleLoadSavedPhone();
        }else if(mode == 3){
            setRegisterSubtext();
            setButtonInactive();
        }
        if (privacyPolicyEnabled) {
            phoneAuthCheckBox.setVisibility(View.VISIBLE);
            TextView disclaimer1 = view.findViewById(R.id.bonjour_text_disclaimer);
            JustifiedTextView disclaimer2 = view.findViewById(R.id.bonjour_text_info);
            ConfigSession configSession = new ConfigSession(getContext());
            String value = Var.toString(configSession.retrieveMap("prop:conf:url","privacy_policy"),"");
            String value1 = Var.toString(configSession.retrieveMap("prop:conf:url","syarat_ketentuan"),"");
            // Picks the disclaimer text from the configured URLs: no privacy URL uses the plain
            // text; both URLs use the variant with both links; only the privacy URL uses the
            // single-link variant. For example, privacy "p" with an empty terms URL selects the
            // third branch. LinkMovementMethod makes the HTML links tappable.
            if(value.equals("")){
                disclaimer1.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_login)));
                disclaimer1.setMovementMethod(LinkMovementMethod.getInstance());
            }else if(!value1.equals("")){
                disclaimer1.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_login_value_plus_snk,value,value1)));
                disclaimer1.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                disclaimer1.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_login_value, value)));
                disclaimer1.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                disclaimer1.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            ConfigSession cs = new ConfigSession(getContext());
            String checkJson = Var.toString(cs.retrieveMap("prop:conf:info_login_register_disclaimer", "login"),"");
            // Without a configured login disclaimer the bundled info string is shown after a fixed
            // capitalised word. A configured HTML message has its double-braced app-name
            // placeholder removed and gets the same prefix when it contains the placeholder
            // marker; otherwise it is rendered as is.
            if(checkJson.equals("")){
                disclaimer2.setText("v".toUpperCase() + "iuit".toLowerCase() + " " + Compat.Html_fromHtml(getString(R.string.info_disclaimer_login_info)));
            }else{
                String msgHtml =  Var.toString(checkJson,"");

                if(msgHtml.contains("{nama_aplikasi}}")){
                    String msgAfterParsingHtml =  msgHtml.replace("{{nama_aplikasi}}","");
                    disclaimer2.setText("v".toUpperCase() + "iuit".toLowerCase() + " " + Compat.Html_fromHtml(msgAfterParsingHtml));
                }else{
                    disclaimer2.setText(Compat.Html_fromHtml(Var.toString(checkJson,"")));
                }
            }

            // The second disclaimer view is filled only on API 26 and above, since its setup is
            // inside the justification-mode check.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                TextView disclaimer1_ = view.findViewById(R.id.bonjour_text_disclaimer1);
                disclaimer1_.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

                disclaimer1_.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_login_value, value)));
                disclaimer1_.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // With the policy checkbox shown, the button starts disabled and greyed until the box
            // is ticked.
            phoneAuthButton.setEnabled(false);
            phoneAuthButton.setBackgroundResource(R.drawable.button_rounded25dp_inactive);

            tosCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ticking enables the button and briefly paints it orange, then the digit
                    // count decides. For example, "8123-4567-8" has 9 digits, so it is activated
                    // with a click listener; "8123-4567" has 8, so it is set inactive. Unticking
                    // only greys the background, while setEnabled(false) blocks clicks.
                    phoneAuthButton.setEnabled(b);
                    if (b) {
                        phoneAuthButton.setBackgroundResource(R.drawable.button_rounded25dp_orange);

                        if(Objects.requireNonNull(phoneInput.getText()).toString().replace("-", "").length() > 8){
                            activateButton();
                        }else{
                            setButtonInactive();
                        }
                    } else {
                        phoneAuthButton.setBackgroundResource(R.drawable.button_rounded25dp_inactive);
                    }
                }
            });
        }else{
            phoneAuthCheckBox.setVisibility(View.GONE);
            // Without the checkbox the button is enabled at once, but it still has no click
            // listener until activateButton runs.
            phoneAuthButton.setEnabled(true);
        }
    }

    /**
     * Handles the warning modal, route back to onboarding screen.
     */
    private void onWarningConfirmed(int resp, Boolean isNegative){
        // Reached when the warning from submitPhoneNumber is confirmed; the arguments are ignored.
        listener.toBoarding();
    }

    /**
     * Stores the phone number and, depending on the check result, shows the
     * login or registration OTP chooser or an error message.
     *
     * @param phoneNum The user phone number.
     * @param resp     The response code of the check.
     * @param response The result of the user check.
     */
    private void handleCheckUserResponse(String phoneNum,int resp, AuthHelper.OTPResponse response) {
        // The number is stored whatever the result code, so the next login-mode screen restores it
        // through loadSavedPhone.
        session.store("prop:app:handphone", phoneNum);
        // "00" means an existing user and leads to the login chooser, with the WhatsApp flag also
        // saved to the session. "404" leads to the registration chooser. Any other code shows the
        // server message.
        if(response.getRc().equals("00")){
            otpType.setNumberWhatsAppOrSms(response.getIs_wa());
            session.store("prop:app:registered:whatsapp", String.valueOf((response.getIs_wa())));
            showLoginOtpChooser(phoneNum, response.getIs_wa());
        }else if (response.getRc().equals("404")) {
            otpType.setNumberWhatsAppOrSms(response.getIs_wa());
            showRegisterOtpChooser(phoneNum, response.getIs_wa());
        }else{
            Affinity.info((BonjourActivity) context, false, response.getMessage());
        }
    }

    /**
     * Handles JSON parse error when fetching OTP types.
     * Routes the user back to onboarding screen.
     */
    private void onJsonErrorConfirmed(int resp, Boolean isNegative){
        listener.toBoarding();
    }

    /**
     * Parses the OTP type configuration returned by {@link ApiConfig#fetchScOtpType}
     * and shows the submit button.
     *
     * @param resp       The response code.
     * @param otpTypeStr The JSON string representing ScOtpTypeEntity.
     */
    private void onOtpTypesFetched(int resp, String otpTypeStr) {
        // Any missing key makes getString throw a JSONException, which lands in the catch block
        // and keeps the button unusable.
        try {
            JSONObject obj = new JSONObject(otpTypeStr);
            otpType = new ScOtpTypeEntity();
            otpType.setType(obj.getString("type"));
            // A null or absent is_otp_initiate counts as false instead of failing the parse.
            if(obj.isNull("is_otp_initiate")){
                otpType.setIs_otp_initiate(false);
            }else{
                otpType.setIs_otp_initiate(obj.getBoolean("is_otp_initiate"));
            }
            otpType.setInitial(obj.getString("initial"));
            otpType.setPhoneToMessage(obj.getString("phone_to_message"));
            otpType.setHashSmsRetrieve(Var.toString(obj.getString("hash_sms_retrieve"),""));
            // Backslashes are removed because org.json escapes "/" as "\/" in toString, e.g. a URL
            // "a\/b" becomes "a/b".
            otpJson = obj.toString().replace("\\","");
            phoneAuthButton.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // Clearing otpType makes a later submit fail its null access and show a warning
            // instead of continuing with stale types.
            otpType = null;
            setButtonInactive();
            phoneAuthButton.setText(getString(R.string.error_json_parse));
            assert e.getMessage() != null;
            Affinity.info(getActivity(), -1,
                    getString(R.string.title_warning),
                    getString(R.string.error_json_parse), this::onJsonErrorConfirmed);
        }
    }

    /** Navigates back to the onboarding screen. */
    private void onBackClicked(View v){
        listener.toBoarding();
    }

    /** Opens the live chat screen. */
    private void openLiveChat(View v){
        Affinity.launch((BonjourActivity) context, LiveChatActivity.class);
    }

    /**
     * Called when the submit button is clicked.
     * Submits the entered phone number for OTP type check.
     */
    private void onSubmitClicked(View v){
        submitPhoneNumber();
    }

    /** Requests focus on the phone input field and notifies the parent activity. */
    private void focusPhoneInput(){
        phoneInput.requestFocus();
        listener.onFocus(phoneInput);
    }

    /** Clears the entered phone number and deactivates the button. */
    private void onClearPhoneClicked(View v){
        // An already empty field returns early, so the button state is left untouched.
        if(Objects.requireNonNull(phoneInput.getText()).toString().isEmpty()){
            return;
        }
        phoneInput.setText("");
        setButtonInactive();
    }

    /** Restores the previously saved phone number from session (login mode). */
    private void loadSavedPhone() {
        String phoneNum = Var.toString(session.retrieve("prop:app:handphone"), "");
        if (!phoneNum.isEmpty()) {
            // Undoes the normalisation done at submit: "6281234567890" loses "62", and
            // "081234567890" loses "0", leaving "81234567890" in the field.
            if (phoneNum.startsWith("62")) {
                phoneNum = phoneNum.substring(2);
            }
            if (phoneNum.startsWith("0")) {
                phoneNum = phoneNum.substring(1);
            }
            phoneInput.setText(phoneNum);
            phoneInput.setSelection(phoneNum.length());
            // A restored number counts as valid without a length check, even if the privacy
            // checkbox is not yet ticked.
            activateButton();
        }else{
            setButtonInactive();
        }
    }

    /** Shows a dialog to let the user choose OTP channel for login flow. */
    private void showLoginOtpChooser(String phoneNum, int waMode) {
        // Login flow: the OTP screen is opened with 2 as the third bundle argument, and the last
        // numeric argument is 0 for SMS and 1 for WhatsApp.
        ChooseOtpFragment chooseOtpFragment = ChooseOtpFragment.newInstance(phoneNum, waMode);
        chooseOtpFragment.setScOtpTypeEntity(otpType);
        chooseOtpFragment.setImplementsChooseOtp(new ChooseOtpFragment.IChooseOtp() {
            @Override
            public void onSms() {
                Affinity.launch((BonjourActivity) context, AuthOtpActivity.class,
                        AuthOtpActivity.getBundle(activity, phoneNum, 2, 0, otpJson));
            }

            @Override
            public void onWaDraft() {
                // Instead of opening the OTP screen, this prepares a WhatsApp message to the
                // configured number. The message contains the device UUID and the initial from
                // otpType, and the user sends it to request the code.
                String deviceID = Device.getDeviceUUID(context).toString();
                String otpContent = "*Request OTP Login "+deviceID+" "+otpType.getInitial()+"*"+"\n"+"Kirim pesan ini untuk mendapatkan konten OTP";
                Affinity.openDraftWhatsApp(activity, otpType.getPhoneToMessage(), otpContent);
            }

            @Override
            public void onWaNotif() {
                Affinity.launch(activity, AuthOtpActivity.class,
                        AuthOtpActivity.getBundle(activity, phoneNum, 2, 1, otpJson));
            }
        });
        chooseOtpFragment.show(activity.getSupportFragmentManager(), "otp-login");
    }

    /** Shows a dialog to let the user choose OTP channel for registration flow. */
    private void showRegisterOtpChooser(String phoneNum, int waMode) {
        // Registration flow: the OTP screen is opened with 1 as the third bundle argument. The
        // WhatsApp draft option calls the overload without otpJson.
        ChooseOtpFragment chooseOtpFragment = ChooseOtpFragment.newInstance(phoneNum, waMode);
        chooseOtpFragment.setScOtpTypeEntity(otpType);
        chooseOtpFragment.setImplementsChooseOtp(new ChooseOtpFragment.IChooseOtp() {
            @Override
            public void onSms() {
                Affinity.launch((BonjourActivity) context, AuthOtpActivity.class,
                        AuthOtpActivity.getBundle(activity, phoneNum, 1, 0, otpJson));
            }

            @Override
            public void onWaDraft() {
                Affinity.launch((BonjourActivity) context, AuthOtpActivity.class,
                        AuthOtpActivity.getBundle(activity, phoneNum, 1, 1));
            }

            @Override
            public void onWaNotif() {
                Affinity.launch(activity, AuthOtpActivity.class,
                        AuthOtpActivity.getBundle(activity, phoneNum, 1, 1, otpJson));
            }
        });
        chooseOtpFragment.show(activity.getSupportFragmentManager(), "otp-register");
    }

    /** Activates the phone auth button (orange style) and sets a click listener. */
    private void activateButton () {
        // Only the background and click listener change; whether the button is enabled is set
        // separately by the checkbox logic.
        phoneAuthButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.button_rounded25dp_orange, null));
        phoneAuthButton.setOnClickListener(this::onSubmitClicked);
    }

    /** Deactivates the phone auth button (greyed-out style) and removes the click listener. */
    private void setButtonInactive () {
        phoneAuthButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.button_rounded25dp_inactive, null));
        // Removing the listener, not disabling the view, is what blocks submission when the
        // checkbox is not in use.
        phoneAuthButton.setOnClickListener(null);
    }

    /**
     * Configures the phone input with custom formatting, validation,
     * clear button, and focus behavior.
     */
    private void setupPhoneInput(){
        // Handler() binds to the calling thread's looper, so the focus request runs 100 ms later
        // on the main thread, after view setup returns.
        new Handler().postDelayed(this::focusPhoneInput, 100);
        phoneInputLayout.setEndIconOnClickListener(this::onClearPhoneClicked);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits typed characters to digits and the dash the formatter inserts.
        phoneInput.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        phoneInput.addTextChangedListener(new TextWatcher() {
            boolean isFormatting = false;
            boolean isDeleting = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A change that removes more characters than it adds is marked as deletion, which
                // later skips dash insertion so backspace can remove a dash.
                isDeleting = i1 > i2;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String clearedText = charSequence.toString().replace("-", "");
                // Fires as soon as more than eight digits are present; this method never
                // deactivates, leaving that to afterTextChanged.
                if(clearedText.length() > 8){
                    if(tosCheckBox.isChecked()&&privacyPolicyEnabled){
                        activateButton();
                    }
                    if(!privacyPolicyEnabled){
                        activateButton();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numberOnlyPhone = s.toString().replace("-", "");

                // Example: with text "10" the second character is '0', so the first is removed,
                // leaving "0". The deletion itself re-enters this watcher.
                if(s.length() > 1){
                    char char1 = s.charAt(1);

                    if(char1 == '0'){
                        // jika karakter kedua adalah 0, karakter pertama dihapus
                        s.delete(0,1);
                    }else{
                        // With the checkbox in use but unticked, the button is set inactive;
                        // without the checkbox it is activated.
                        if(numberOnlyPhone.length() > 8){
                            if(tosCheckBox.isChecked()&&privacyPolicyEnabled){
                                activateButton();
                            }else{
                                setButtonInactive();
                            }
                            if(!privacyPolicyEnabled){
                                activateButton();
                            }
                        }
                    }
                }

                // Eight or fewer digits always leave the button inactive, whatever the checkbox
                // says.
                if(numberOnlyPhone.length() < 9){
                    setButtonInactive();
                }

                // restruktur struktur phone number
                if (isFormatting || isDeleting) return;
                // The flag stops the append or insert below, which re-enters this watcher, from
                // formatting a second time.
                isFormatting = true;

                try{
                    int textLength = s.length();

                    //jika lebih dari 13 abaikan
                    if(textLength < 14){
                        // The mask puts dashes at indexes 4 and 9. Typing the fourth digit gives
                        // length 4, mask[4] is '-', so "8123" becomes "8123-". If length 5 ends on
                        // a dash slot, e.g. "81234", a dash is inserted before the last digit:
                        // "8123-4". An empty field reads mask[-1], which throws and is swallowed
                        // by the catch.
                        if("####-####-####".charAt(textLength) != '#'){
                            s.append("####-####-####".charAt(textLength));
                        }else{
                            if("####-####-####".charAt(textLength-1) != '#'){
                                s.insert(textLength -1, "####-####-####",textLength -1, textLength);
                            }
                        }
                    }
                }catch (Exception e){
                    assert e.getMessage() != null;
                }

                // Reset after the catch as well, so a formatting exception does not disable
                // formatting for later edits.
                isFormatting = false;
            }
        });
    }

    /** Loads the saved phone number on the UI thread. */
    private void scheduleLoadSavedPhone(){
        // Called from onViewCreated on the main thread, where runOnUiThread runs the task
        // immediately, so the number is restored before that method returns.
        activity.runOnUiThread(this::loadSavedPhone);
    }

    /** Updates the label text to the login variant. */
    private void setLoginSubtext(){
        labelText.setText(getString(R.string.bonjour_subtext_login, getString(R.string.app_name)));
    }

    /** Updates the label text to the register variant and hides irrelevant UI elements. */
    private void setRegisterSubtext(){
        // Registration hides the change-number link and its separator, which only apply to
        // existing accounts.
        changePhoneText.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
        labelText.setText(getString(R.string.bonjour_subtext_register, getString(R.string.app_name)));
    }

    /**
     * Submits the phone number for OTP type checking.
     * Validates input, checks availability, and routes to login or register flow.
     */
    private void submitPhoneNumber(){
        try {
            // Reading otpType throws when the OTP types were never parsed, sending control to the
            // warning below.
            new StringBuilder().append("TYPE OTP : ").append(otpType.getType());

            // A non-empty hash from the OTP config is saved under a session key so SMS retrieval
            // can read it later.
            if(!otpType.getHashSmsRetrieve().isEmpty()){
                // save for sms retriever
                session.store("hash:sms:retrieve", otpType.getHashSmsRetrieve());
            }

        } catch (Exception e){
            Affinity.info(getActivity(), -1,
                    getString(R.string.title_warning),
                    getString(R.string.error_json_parse), this::onWarningConfirmed);
            return;
        }

        String phone = Objects.requireNonNull(phoneInput.getText()).toString();
        // An empty field shows a prompt and sends nothing.
        if (phone.isEmpty()) {
            Affinity.info((Activity) context, false, "Silakan isi nomor HP Anda");
            return;
        }

        phone = phone.replace("-", "");
        // Dashes are removed and a leading "8" gets a "0" prefix: "8123-4567-89" becomes
        // "08123456789".
        if (phone.startsWith("8")) {
            phone = "0" + phone;
        }
        // Parse app uri
        String url_scheme = Var.toString(((AuthActivity) context).getApp_uri(), "");
        // Firebase log event
        HashMap<String, String> extra = new HashMap<>();
        extra.put("app_latitude", "0");
        extra.put("app_longitude", "0");
        extra.put("app_gps_state", "0");
        extra.put("app_uri", url_scheme);
        // The event name comes from this class name, "BonjourFragment", which contains no
        // "Activity", giving "BonjourFragmentInputPhone". The location fields are sent as fixed
        // "0" values.
        FirebaseHelper.sendEventBoard(context, phone, "", getClass().getSimpleName().replace("Activity", "") + "InputPhone", extra);
        String finalPhone = phone.replace("-", "");
        // The reply is routed through handleCheckUserResponse with the normalised number, which
        // stores it and picks the login or registration chooser.
        AuthHelper.checkUserv2((BonjourActivity)context, phone, (resp, response) -> handleCheckUserResponse(finalPhone, resp, response));
    }
}
