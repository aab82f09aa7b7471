/*
 * Collects the profile details for a new account whose phone number arrives in the launch extras
 * or saved state, then submits them through AuthHelper. One layout holds two steps: a name step,
 * with kabupaten/kecamatan pickers shown only when a stored config flag allows, and an
 * email/referral step. backConfirmEnabled records which step is showing, and both onClick and
 * onBackPressed branch on it. A referral number (upline) is taken from the extras, then a stored
 * utm_source, then the Play install referrer or a Firebase dynamic link, and an accepted value is
 * set read-only through WidgetHelper.setReadonly. City and district lists are fetched on demand
 * and shown in OptionListFragment pickers whose choices come back through onOptionChoosen.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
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
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener, and one onClick serves the submit button, the help container
 * and both location fields by switching on the view id. It also implements
 * OptionListFragment.OnOptionChoosenListener, and onOptionChoosen tells the two pickers apart by
 * the request code each was opened with.
 */
public class RegisterActivity extends AuthActivity implements View.OnClickListener,
    OptionListFragment.OnOptionChoosenListener {
  public static final String TAG = RegisterActivity.class.getSimpleName();
  /**
   * Request code for the kabupaten (city) picker, both when fetchCities opens it and when a cached
   * list is reopened; onOptionChoosen compares against it. DISTRICT_ID_REQUEST_CODE below has the
   * same value.
   */
  protected static final int KOTA_KABUPATEN_ID_REQUEST_CODE = 54972;
  /**
   * DISTRICT_KECAMATAN_OPTION_REQUEST_CODE marks the kecamatan picker opened from onClick; its
   * value differs from the kabupaten code, so onOptionChoosen can route each selection.
   */
  protected static final int DISTRICT_ID_REQUEST_CODE = 54972, DISTRICT_KECAMATAN_OPTION_REQUEST_CODE = 26265;

  /**
   * The kabupaten and kecamatan inputs are made non-focusable in touch mode in onCreate, so a tap
   * raises a click that opens a picker instead of the keyboard.
   */
  private TextInputEditText emailInput, nameInput, kabupatenInput, kecamatanInput, referralInput;
  /**
   * Read once in onCreate from the "prop:conf:menu:visible" config map, defaulting to false; it
   * decides whether the location group is shown, validated and sent through doRegisterv3 or
   * replaced by doRegisterv2.
   */
  private boolean kabupatenKecamatanVisible;
  private String phone, name, email, upline, otp, type;
  private byte viewState;
  /**
   * True while the name step is showing and false on the email step; onClick and onBackPressed
   * both branch on it.
   */
  private boolean backConfirmEnabled = true;
  /**
   * Holds the parsed referral config with "enable", "label" and "hint" keys; it stays null until
   * the asynchronous fetch succeeds, and again after a parse failure, in which case the referral
   * group is left as it is.
   */
  private JSONObject referralConfig = null;
  private ArrayList pendingItems;
  private View nameGroup, emailGroup, referralGroup,kabKecGroup;
  private TextView kabupatenLabel,kecamatanLabel;
  /**
   * kabupatenCode is the chosen city's code and kabupatenId the entity's idPel1, which fetchCities
   * fills from provinceId; both are passed to doRegisterv3.
   */
  private String promoCode, kabupatenId, kabupatenCode, kabupatenName, kecamatanCode,kecamatanName;
  /**
   * cities caches the list from the first successful fetchCities call so later taps reopen the
   * picker without another request.
   */
  private ArrayList cities, districts;
  /**
   * Maps district codes to names, built from the district response by storeDistrictMap; it is null
   * from each new kabupaten choice until that response arrives, and the kecamatan field refuses to
   * open while it is null.
   */
  private HashMap districtMap;
  private ConfigSession configSession;

  @Override
  public @LayoutRes
  int getLayoutResource() {
    return R.layout.activity_register;
  }

  @Override
  public int getRootLayoutId() {
    return 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // ConfigSession is created here because kabupatenKecamatanVisible must be known before the
    // location group visibility is set at the end of onCreate.
    super.onCreate(savedInstanceState);

    this.configSession = new ConfigSession(RegisterActivity.this);
    this.kabupatenKecamatanVisible= Var.toBoolean(configSession.retrieveMap("prop:conf:menu:visible",
        "visible_kabupaten_kecamatan_on_register"),false);


    // The screen name sent is the class's simple name without "Activity", giving "Register".
    EventHelper.sendAllEvents(this, "screen_view", this.getClass().getSimpleName().replace("Activity", ""));

    // Saved instance state takes precedence over the launch extras, so a recreated activity keeps
    // the values written by onSaveInstanceState; with neither present every field starts as an
    // empty string, never null.
    if (savedInstanceState != null) {
      phone = savedInstanceState.getString("phone", "");
      otp = savedInstanceState.getString("otp", "");
      name = savedInstanceState.getString("name", "");
      email = savedInstanceState.getString("email", "");
      upline = savedInstanceState.getString("upline", "");
      type = savedInstanceState.getString("type", "");
    } else if (getIntent().getExtras() != null) {
      Bundle extras = getIntent().getExtras();
      phone = extras.getString("phone", "");
      otp = extras.getString("otp", "");
      name = extras.getString("name", "");
      email = extras.getString("email", "");
      upline = extras.getString("upline", "");
      type = extras.getString("type", "");
    } else {
      phone = "";
      otp = "";
      name = "";
      email = "";
      upline = "";
      type = "";
    }

    // The toolbar is made transparent and its back chevron is tinted with the button text colour
    // so it stays visible on the screen background.
    int transparentColor = ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);
    if (bb_toolbar != null) {
      bb_toolbar.setBackgroundColor(transparentColor);

      bb_toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
      bb_toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.new_button_text_color),
          PorterDuff.Mode.SRC_ATOP);

      TextView tv_toolbar_title = findViewById(R.id.toolbar_title);

      tv_toolbar_title.setText(getString(R.string.bonjour_toolbar_register));
    }

    // Without a phone number the screen cannot register anything: a dialog is shown and the
    // activity finishes when it closes. None of the views below are bound on this path, which is
    // why kabKecGroup is null-checked later.
    if (Var.toString(phone, "").isEmpty()) {
      Affinity.info(this,
          -1,
          "Perhatian",
          "Nomor HP tidak boleh kosong",
          this::finishAfterPhoneError);
    } else {

      AppCompatButton btn_submit = findViewById(R.id.btn_submit);
      btn_submit.setOnClickListener(this);

      // Lists start empty so the first tap on the kabupaten field sees size zero and triggers
      // fetchCities.
      pendingItems = new ArrayList();
      cities = new ArrayList();
      emailInput = findViewById(R.id.input_email);

      nameInput = findViewById(R.id.input_nama);
      nameInput.setText(name);

      referralInput = findViewById(R.id.input_referral);

      // Fetched early and asynchronously; the result is only read when the user moves to the email
      // step.
      fetchReferralConfig();

      nameGroup = findViewById(R.id.group_view_name);
      kabKecGroup=findViewById(R.id.group_view_kab_kec);
      emailGroup = findViewById(R.id.group_view_email);
      referralGroup = findViewById(R.id.group_view_referral);
      kabupatenLabel=findViewById(R.id.tv_input_kabupaten);
      kecamatanLabel=findViewById(R.id.tv_input_kecamatan);
      kabupatenInput = findViewById(R.id.input_kabupaten);
      kabupatenInput.setFocusableInTouchMode(false);

      kecamatanInput = findViewById(R.id.input_kecamatan);
      kecamatanInput.setFocusableInTouchMode(false);

      kabupatenInput.setOnClickListener(this);
      findViewById(R.id.til_input_kabupaten).setOnClickListener(this);
      kecamatanInput.setOnClickListener(this);
      findViewById(R.id.til_input_kecamatan).setOnClickListener(this);

      // Focus and the keyboard are requested 500 ms after creation instead of at once.
      new Handler().postDelayed(this::focusNameInputOnStart, 500);

      View help_container = findViewById(R.id.toolbar_help_container);
      help_container.setOnClickListener(this);

      AppCompatImageButton acib_back = findViewById(R.id.acib_back);
      acib_back.setOnClickListener(this::goBack);

      FirebaseSession firebaseSession = new FirebaseSession(this);

      // The first upline source after the extras is a utm_source stored in FirebaseSession. The
      // pattern with matches() requires the whole value to be five or more digits: "12345" is
      // accepted, "1234" or "12a45" are not.
      if (upline.equals("")) {
        String _upline = Var.toString(firebaseSession.retrieve("utm_source"), "");

        if (!_upline.isEmpty() && Pattern.compile("[0-9]{5,}").matcher(_upline).matches()) {
          upline = _upline;
          referralInput.setText(upline);
          if (!upline.isEmpty())
            WidgetHelper.setReadonly(referralInput, true, true);
        }
      }

      // Install referrer lookup is asynchronous, so the dynamic link check below still sees an
      // empty upline and also starts; when both yield a value, the later result overwrites the
      // referral field.
      if (upline.equals("") || upline.isEmpty()) {
        getInstallReferrerUpline();
      }

      if (upline.equals("")) {
        // The success listener is bound to this activity, so it is dropped if the activity stops
        // first; a null result is handled inside handleDynamicLink.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(getIntent())
            .addOnSuccessListener(this, pendingDynamicLinkData -> {
                  handleDynamicLink(firebaseSession, pendingDynamicLinkData);

                }
            );
      }

    }

    // Runs on every creation, including the missing-phone path, removing the "sc:sof:ref" entry
    // from AppSession.
    clearStoredReferrer();
    // kabKecGroup is null when the missing-phone branch skipped view binding.
    if (kabKecGroup != null) {
      if (kabupatenKecamatanVisible){
        kabKecGroup.setVisibility(View.VISIBLE);
      }else{
        kabKecGroup.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Dialog callback for the missing-phone case; the arguments are ignored and the activity always
   * finishes.
   */
  private void finishAfterPhoneError(int requestCode, Boolean userAction) {
    finish();
  }

  /**
   * Target of the 500 ms delayed post in onCreate.
   */
  private void focusNameInputOnStart() {
    nameInput.requestFocus();
    showKeyboard(nameInput);
  }

//Bagian Kabupaten Kecamatan

  public void getListDistrictKecamatan(final Activity caller, String kabupatenId, BBCallback<JSONArray> callback) {
    // Items are set on the request message rather than on the composer, unlike fetchCities; limit
    // 1000 asks for up to that many districts of the given city id.
    BaseMessage requestMessage = new APIMessageWrapper();
    requestMessage.setItem("limit", "1000");
    requestMessage.setItem("cityId", kabupatenId);
    requestMessage.setItem("via", "YOUR_VIA_ID");
    requestMessage.setItem("app_id", "YOUR_APP_ID");
    requestMessage.setItem("appid", "YOUR_APPID");
    requestMessage.setItem("uuid", Device.getDeviceUUID(caller.getApplicationContext()));
    requestMessage.setItem("version_code", 291);
    requestMessage.setItem("version_name", "2.0.6");

    // GET on "location/districts", unencrypted, without credentials and with a progress indicator.
    MessageComposer dnd = new MessageComposer(MessageComposer.TO_API, "location/districts");
    dnd.setIs_credential(false);
    dnd.setIs_show_progress(true);
    dnd.setIs_encrypted(false);
    dnd.setRequest_method("GET");
    dnd.setMessageProcess(new MessageProcess() {
      @Override
      public void preProcess() {
      }

      @Override
      public void backgroundProcess(long now, long total, boolean done) {
      }

      @Override
      public void afterProcess(BaseMessage response) {
        APIMessage responseMessage = new APIMessageWrapper(response);
        String rc = Var.toString(response.getItem("rc"), "");
        // Only rc "00" counts as success; any other code, or a missing one that becomes "", shows
        // a toast and the callback is never invoked, so districtMap stays null.
        if (rc.equals("00")) {
          ArrayList list = responseMessage.getData();
          // Each district becomes a ProdukListEntity with districtId as code, districtName as
          // name, kecamatanName as subname and kecamatanId in idPel1; the kecamatan picker is
          // built from districtMap instead of this list.
          districts = new ArrayList();

          for (Object item : list) {
            String districtId = Var.toString(((HashMap) item).get("districtId"), "");
            String districtName = Var.toString(((HashMap) item).get("districtName"), "");
            ProdukListEntity e = new ProdukListEntity(districtId, districtName);
            e.setDrawable_res(0);
            e.setDrawable_resid(0);
            e.setSubname(Var.toString(((HashMap) item).get("kecamatanName"), ""));

            e.setIdPel1(Var.toString(((HashMap) item).get("kecamatanId"), ""));
            districts.add(e);
          }
          // The raw "data" items are converted to a JSONArray for the callback, which for
          // fetchDistricts is storeDistrictMap.
          JSONArray array = Mapper.collectionToJSON(Var.toArrayList(response.getItem("data")));

          callback.do_callback(0, array);
        } else {
          Affinity.toast(caller, "Req District Invalid");
        }

      }
    });
    MessageSender req = new MessageSender(caller, dnd);
    req.setRequestMessage(requestMessage);
    req.execute();
  }

  /**
   * Resolves an affiliate tag from a dynamic link into an upline through a GET on
   * "merchants/declinkafiliasi", sent without a progress indicator.
   */
  private void loadAffiliateLink(String affTag) {

    MessageComposer dnd = new MessageComposer(MessageComposer.TO_API, "merchants/declinkafiliasi");
    dnd.setIs_credential(false);
    dnd.setIs_show_progress(false);
    dnd.setRequest_method("GET");
    dnd.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
    dnd.addMessage("id", affTag);
    dnd.addMessage("via", "YOUR_VIA_ID");
    dnd.addMessage("app_id", "YOUR_APP_ID");
    dnd.setMessageProcess(new MessageProcess() {
      @Override
      public void preProcess() {
      }

      @Override
      public void backgroundProcess(long now, long total, boolean done) {

      }

      @Override
      public void afterProcess(BaseMessage response) {
        // The response is wrapped in ApiMpMessageWrapper, and success is judged by its isOK
        // instead of an rc comparison.
        BaseMessage rm = new ApiMpMessageWrapper(response);
        if (rm.isOK()) {
          List items = Var.toArrayList(rm.getItem("data"));
          if (!items.isEmpty()) {
            // Only the first element of "data" is used, and it must pass the same
            // five-or-more-digits rule as the other sources.
            String _upline = Var.toString(items.get(0), "");
            if (!_upline.isEmpty() && Pattern.compile("[0-9]{5,}").matcher(_upline).matches()) {
              upline = _upline;
              referralInput.setText(upline);
              if (!upline.isEmpty())
                WidgetHelper.setReadonly(referralInput, true, true);

              // The resolved upline is stored under "utm_term", not "utm_source", so onCreate's
              // stored-source check does not pick it up next time.
              FirebaseSession firebaseSession = new FirebaseSession(RegisterActivity.this);
              firebaseSession.store("utm_term", upline);
            }
          }
        }
      }
    });
    MessageSender s = new MessageSender(this, dnd);
    s.execute();

  }

  /**
   * Raw referrer string, a URL query such as "utm_source=12345&utm_medium=x", parsed into a map
   * below.
   */
  private String installReferrer = "";
  /**
   * Kept as a field so the anonymous listener can read referrer details from it and end the
   * connection in every handled response code.
   */
  protected InstallReferrerClient installReferrerClient;

  public void getInstallReferrerUpline() {
    // A fresh client is built on each call; the result arrives later in
    // onInstallReferrerSetupFinished.
    installReferrerClient = InstallReferrerClient.newBuilder(this).build();
    installReferrerClient.startConnection(new InstallReferrerStateListener() {
      @Override
      public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
          case InstallReferrerClient.InstallReferrerResponse.OK:
            try {
              ReferrerDetails referrerDetails = installReferrerClient.getInstallReferrer();
              String referrerUrl = referrerDetails.getInstallReferrer();
              long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
              long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();
              boolean instantExperienceLaunched = referrerDetails.getGooglePlayInstantParam();
              installReferrer = referrerDetails.getInstallReferrer();
              String version = referrerDetails.getInstallVersion();

              Map<String, String> referrerUrlParsed;

              FirebaseSession firebaseSession = new FirebaseSession(RegisterActivity.this);


              try {
                // queryStringToMap turns "utm_source=12345&utm_term=a" into {utm_source=12345,
                // utm_term=a}; on an encoding error the map is set to null and requireNonNull on
                // the next step throws NullPointerException, which the RemoteException catch does
                // not handle.
                referrerUrlParsed = Mapper.queryStringToMap(Objects.requireNonNull(installReferrer));
              } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                referrerUrlParsed = null;
              }


              Objects.requireNonNull(referrerUrlParsed);
              // All five utm values are stored only when utm_source passes the digit rule; an
              // absent key is stored as "".
              if (referrerUrlParsed.containsKey("utm_source")) {
                String _upline = Var.toString(referrerUrlParsed.get("utm_source"), "");
                if (!_upline.isEmpty() && Pattern.compile("[0-9]{5,}").matcher(_upline).matches()) {
                  firebaseSession.store("utm_term", Var.toString(referrerUrlParsed.get("utm_term"), ""));
                  firebaseSession.store("utm_campaign", Var.toString(referrerUrlParsed.get("utm_campaign"), ""));
                  firebaseSession.store("utm_source", Var.toString(referrerUrlParsed.get("utm_source"), ""));
                  firebaseSession.store("utm_content", Var.toString(referrerUrlParsed.get("utm_content"), ""));
                  firebaseSession.store("utm_medium", Var.toString(referrerUrlParsed.get("utm_medium"), ""));

                  upline = _upline;
                  // Goes through getReferralInput, which returns the same referralInput field used
                  // elsewhere.
                  getReferralInput().setText(upline);
                  if (!upline.isEmpty())
                    WidgetHelper.setReadonly(getReferralInput(), true, true);


                }
              }

              // The connection is closed on success and on RemoteException. The not-supported and
              // unavailable codes close it in their own cases.
              installReferrerClient.endConnection();
            } catch (RemoteException e) {
              e.printStackTrace();
              installReferrerClient.endConnection();
            }
            break;

          case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
            installReferrerClient.endConnection();
            break;

          case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
            installReferrerClient.endConnection();
            break;

        }
      }

      @Override
      public void onInstallReferrerServiceDisconnected() {

      }
    });
  }

  /**
   * Handles the dynamic link result: links whose host contains the affiliate host in the condition
   * are resolved through loadAffiliateLink with their "b" parameter; any other link must carry a
   * "referrer" parameter holding a URL-encoded utm query.
   */
  private void handleDynamicLink(FirebaseSession firebaseSession,
                                 PendingDynamicLinkData pendingDynamicLinkData) {
    // A null result means the activity was not opened from a dynamic link, and nothing is changed.
    if (pendingDynamicLinkData != null) {
      Uri deepLink = pendingDynamicLinkData.getLink();

      if (deepLink != null) {

        if (deepLink.getHost().contains("payapp.example")) {
          String b = deepLink.getQueryParameter("b");
          loadAffiliateLink(b);
        } else {
          // Without a "referrer" parameter there is no upline to extract, so the method returns
          // early.
          String firebaseReferrerString = deepLink.getQueryParameter("referrer");
          if (firebaseReferrerString == null) {
            return;
          }
          Map<String, String> firebaseReferrerParsed;
          String _upline;
          try {
            firebaseReferrerParsed = Mapper.queryStringToMap(Objects.requireNonNull(firebaseReferrerString));
            if (firebaseReferrerParsed.containsKey("utm_source")) {
              _upline = Var.toString(firebaseReferrerParsed.get("utm_source"), "");

              // Same whole-string five-or-more-digits rule as the other sources; the value is
              // stored as "utm_term".
              if (!_upline.isEmpty() && Pattern.compile("[0-9]{5,}").matcher(_upline).matches()) {
                upline = _upline;
                referralInput.setText(_upline);
                if (!upline.isEmpty())
                  WidgetHelper.setReadonly(referralInput, true, true);

                firebaseSession.store("utm_term", _upline);
              }
            }
          } catch (UnsupportedEncodingException e) {
          }
        }
      }

    }
  }

  private void clearStoredReferrer() {
    AppSession appSession = new AppSession(this);
    appSession.remove("sc:sof:ref");
  }

  /**
   * Asynchronous; parseReferralConfig receives the response code and body string.
   */
  private void fetchReferralConfig() {
    ApiConfig.fetchReferralRegisterConfig(this, this::parseReferralConfig);
  }

  /**
   * The rc argument is not checked; any body that is not a JSON object clears referralConfig and
   * shows a warning dialog.
   */
  private void parseReferralConfig(int rc, String data) {
    try {
      referralConfig = new JSONObject(data);
    } catch (JSONException e) {
      referralConfig = null;
      Objects.requireNonNull(e.getMessage());
      Affinity.info(this,
          -1,
          getString(R.string.title_warning),
          getString(R.string.error_json_parse),
          RegisterActivity::doNothing);
    }
  }


  /**
   * Dialog callback that does nothing when the dialog closes.
   */
  private static void doNothing(int requestCode, Boolean dummy) {
  }

  private TextInputEditText getReferralInput() {
    return referralInput;
  }

  /**
   * Loads up to 1000 cities with a GET on "cities" and, on success, opens the kabupaten picker
   * directly with the result.
   */
  private void fetchCities() {
    MessageComposer dnd = new MessageComposer(MessageComposer.TO_API, "cities");
    dnd.setRequest_method("GET");
    dnd.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
    dnd.setIs_show_progress(true);
    dnd.setIs_encrypted(false);

    dnd.addMessage("limit", 1000);
    dnd.addMessage("via", "YOUR_VIA_ID");
    dnd.addMessage("app_id", "YOUR_APP_ID");
    dnd.addMessage("appid", "YOUR_APPID");
    dnd.addMessage("uuid", Device.getDeviceUUID(this));
    dnd.addMessage("version_code", 291);
    dnd.addMessage("version_name", "2.0.6");

    dnd.setMessageProcess(new MessageProcess() {
      @Override
      public void preProcess() {

      }

      @Override
      public void backgroundProcess(long now, long total, boolean done) {

      }

      @Override
      public void afterProcess(BaseMessage response) {
        APIMessageWrapper responseMessage = new APIMessageWrapper(response);

        // The cache is reset before isOK is checked, so after a failed request it stays empty and
        // the next tap fetches again.
        cities = new ArrayList();
        if (responseMessage.isOK()) {
          ArrayList list = responseMessage.getData();
          for (Object item : list) {
            // Each city becomes an entity with cityId as code, cityName as name, provinceName as
            // subname and provinceId in idPel1, which onOptionChoosen later copies into
            // kabupatenId.
            String cityId = Var.toString(((HashMap) item).get("cityId"), "");
            String cityName = Var.toString(((HashMap) item).get("cityName"), "");
            ProdukListEntity e = new ProdukListEntity(cityId, cityName);
            e.setDrawable_res(0);
            e.setDrawable_resid(0);
            e.setSubname(Var.toString(((HashMap) item).get("provinceName"), ""));
            e.setIdPel1(Var.toString(((HashMap) item).get("provinceId"), ""));
            cities.add(e);
          }

          OptionListFragment prodResult = new OptionListFragment();
          // This overload is called without the trailing true that onClick passes when reopening
          // the cached list.
          Bundle prodListData = prodResult.setupDefaultBundle(KOTA_KABUPATEN_ID_REQUEST_CODE, "Pilih Kabupaten", cities);
          prodResult.setArguments(prodListData);
          prodResult.show(getSupportFragmentManager(), "list_district_option");
        } else
          Affinity.info(RegisterActivity.this, false, responseMessage.getResponse_description());
      }
    });
    MessageSender request = new MessageSender(this, dnd);
    request.execute();
  }

  /**
   * Passes the city code to the district request; storeDistrictMap receives the JSON array only on
   * rc "00".
   */
  private void fetchDistricts(String kabupatenID) {
    getListDistrictKecamatan(this, kabupatenID, this::storeDistrictMap);
  }

  private static void cancelDialog(DialogPlus dialog, View v) {
    dialog.dismiss();
  }

  private static void closeDialog(DialogPlus dialog, View v) {
    dialog.dismiss();
  }

  /**
   * Abort confirmation in the back dialog: calls Affinity.purge with BonjourActivity as the
   * target.
   */
  private void purgeOnAbortConfirm(View v) {
    Affinity.purge(this, BonjourActivity.class);
  }

  @Override
  public void onOptionChoosen(OptionListFragment caller, int id, ProdukListEntity selection) {
    // The selection's display name is written as the tag text of whichever field matches the
    // request code.
    String strValue = selection.getName();

    view:
    {
      // A new kabupaten invalidates the earlier kecamatan: its tag and districtMap are cleared
      // before the districts of the new city are requested, so the kecamatan picker stays blocked
      // until they arrive.
      if (id == KOTA_KABUPATEN_ID_REQUEST_CODE) {
        kabupatenCode = Var.toString(selection.getCode(), "");

        kabupatenId = Var.toString(selection.getIdPel1(),"");

        kecamatanInput.setTag(null);
        WidgetHelper.removeProductIdTag(kecamatanInput);
        districtMap = null;
        WidgetHelper.setProductIdTag(kabupatenInput, kabupatenCode, strValue);
        fetchDistricts(selection.getCode());

      } else if (id == DISTRICT_KECAMATAN_OPTION_REQUEST_CODE) {
        // An exception while tagging the kecamatan breaks out of the labelled block, which leaves
        // the method with kecamatanCode possibly already set.
        try {
          kecamatanCode = Var.toString(selection.getCode(),"");
          WidgetHelper.setProductIdTag(kecamatanInput, kecamatanCode, strValue);
        } catch (Exception e) {
          break view;
        }
      }
    }
  }

  private void goBack(View view) {
    onBackPressed();
  }

  /**
   * Dialog callbacks such as this one wait 500 ms after the dialog closes before moving focus and
   * the keyboard to their field.
   */
  private void focusNameInputDelayed(int requestCode, Boolean userAction) {
    new Handler().postDelayed(this::focusNameInput, 500);
  }

  private void focusNameInput() {
    nameInput.requestFocus();
    showKeyboard(nameInput);
  }

  private void goBackAfterNameError() {
    onBackPressed();
  }

  /**
   * Validation failures in submitRegistration wait 100 ms, then call onBackPressed; since the
   * email step is showing, that returns the user to the name step unless every text field is
   * empty, in which case it purges to BonjourActivity.
   */
  private void handleNameError(int requestCode, Boolean userAction) {
    new Handler().postDelayed(this::goBackAfterNameError, 100);
  }

  private void focusKabupatenDelayed(int requestCode, Boolean userAction) {
    new Handler().postDelayed(this::focusKabupatenInput, 500);
  }

  private void focusKabupatenInput() {
    kabupatenInput.requestFocus();
    showKeyboard(kabupatenInput);
  }

  private void goBackAfterKabupatenError() {
    onBackPressed();
  }

  private void handleKabupatenError(int requestCode, Boolean userAction) {
    new Handler().postDelayed(this::goBackAfterKabupatenError, 100);
  }

  private void focusKecamatanDelayed(int requestCode, Boolean userAction) {
    new Handler().postDelayed(this::focusKecamatanInput, 500);
  }
  private void focusKecamatanInput() {
    kecamatanInput.requestFocus();
    showKeyboard(kecamatanInput);
  }

  private void goBackAfterKecamatanError() {
    onBackPressed();
  }

  private void handleKecamatanError(int requestCode, Boolean userAction) {
    new Handler().postDelayed(this::goBackAfterKecamatanError, 100);
  }

  /**
   * Both result handlers purge to BonjourActivity with the bundle built in their show method.
   */
  private void purgeToBonjourAfterV2(Bundle bundle, int requestCode, Boolean userAction) {
    Affinity.purge(this, BonjourActivity.class, bundle);
  }

  private void purgeToBonjourAfterV3(Bundle bundle, int requestCode, Boolean userAction) {
    Affinity.purge(this, BonjourActivity.class, bundle);
  }
  /**
   * Result of doRegisterv2, also used with the same bundle by the v3 handler: the message is shown
   * whatever rc is, and closing it passes a bundle with "direct:bonjour" set to 3 on to
   * BonjourActivity.
   */
  private void showRegisterV2Result(int rc, String message) {
    Bundle bundle = new Bundle();
    bundle.putByte("direct:bonjour", (byte) 3);
    Affinity.info(this,
        -1,
        "Perhatian",
        message,
        (requestCode, userAction) -> this.purgeToBonjourAfterV2(bundle, requestCode, userAction));
  }

  private void showRegisterV3Result(int rc, String message) {
    Bundle bundle = new Bundle();
    bundle.putByte("direct:bonjour", (byte) 3);
    Affinity.info(this,
        -1,
        "Perhatian",
        message,
        (requestCode, userAction) -> this.purgeToBonjourAfterV3(bundle, requestCode, userAction));
  }

  /**
   * Callback for fetchDistricts; the map's keys and values become code and name of the kecamatan
   * options in onClick.
   */
  private void storeDistrictMap(int rc, JSONArray jsonArray) {
    districtMap = MessageParser.getDistrictJsonToMap(jsonArray);
  }
  @Override
  public void onClick(View v) {
    // With backConfirmEnabled true the name step is showing and the tap validates it; otherwise
    // the email step is showing and the tap submits.
    if (v.getId() == R.id.btn_submit) {
      final TextInputEditText _inputName = findViewById(R.id.input_nama);

      if (backConfirmEnabled) {
        // Location fields are checked in order, kabupaten then kecamatan, before the name, and
        // each failure returns after its dialog; the nested visibility check repeats the outer
        // one.
        if (kabupatenKecamatanVisible){
          if (((TextInputEditText)findViewById(R.id.input_kabupaten)).getText().length() == 0) {
            backConfirmEnabled = true;
            Affinity.info(this,
                -1,
                "",
                "Silahkan pilih Kabupaten",
                this::focusKabupatenDelayed);
            return;
          }

          if (kabupatenKecamatanVisible){
            if (((TextInputEditText)findViewById(R.id.input_kecamatan)).getText().length() == 0) {
              backConfirmEnabled = true;
              Affinity.info(this,
                  -1,
                  "",
                  "Silahkan pilih Kecamatan",
                  this::focusKecamatanDelayed);
              return;
            }
          }
        }
        if (_inputName.getText().length() == 0) {
          backConfirmEnabled = true;
          Affinity.info(this,
              -1,
              "",
              "Silahkan isi nama Anda",
              this::focusNameInputDelayed);
        } else {
          // Moving to the email step hides the name and location groups and clears
          // backConfirmEnabled, so a back press returns here instead of showing the abort dialog.
          upline = WidgetHelper.getProductIdTag(getReferralInput());

          nameGroup.setVisibility(View.GONE);
          kabKecGroup.setVisibility(View.GONE);
          emailGroup.setVisibility(View.VISIBLE);
          backConfirmEnabled = false;
          if (referralConfig != null) {
            try {
              // getBoolean throws when "enable", "label" or "hint" is missing, and the catch then
              // skips the rest of the block, including the variant check.
              boolean _visibility = Var.toBoolean(referralConfig.getBoolean("enable"), true);
              if (_visibility) {
                referralGroup.setVisibility(View.VISIBLE);
                referralInput.setHint(referralConfig.getString("hint"));
                ((TextView)findViewById(R.id.tv_input_referral)).setText(referralConfig.getString("label"));
              }

              boolean enable = referralConfig.getBoolean("enable");
              String label = referralConfig.getString("label");
              String hint = referralConfig.getString("hint");


              // For this build variant the referral label and input are hidden even when the
              // config enables them.
              if (Variant.isDalangCash()) {
                findViewById(R.id.tv_input_referral).setVisibility(View.GONE);
                ((View) getReferralInput()).setVisibility(View.GONE);
              }

            } catch (JSONException e) {
              Objects.requireNonNull(e.getMessage());
            }
          }
        }

        upline = WidgetHelper.getProductIdTag(getReferralInput());
      } else {
        email = emailInput.getText().toString();
        // An empty email is allowed; only a non-empty entry must match Patterns.EMAIL_ADDRESS, and
        // a mismatch stops submission.
        if (emailInput.getText().length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText()).matches()) {
          Affinity.info(this, false, getString(R.string.pkb_warning_email));
          return;
        } else if (emailInput.getText().length() == 0) {
          // No email entered: build a placeholder address from the phone number
          Random random = new Random();
          // nextInt(10000) gives 0 to 9999 and %04d pads it, so 42 becomes "0042" and the
          // generated address reads "user.<phone>.0042@" followed by the fixed domain.
          String currentRandom = String.format("%04d", random.nextInt(10000));

          email = "user." + phone + "." + currentRandom + "@payapp.example";

          name = _inputName.getText().toString();
        }

        name = _inputName.getText().toString();
        upline = WidgetHelper.getProductIdTag(getReferralInput());

        // Location names are read from the field text here and again in submitRegistration before
        // being validated.
        if (kabupatenKecamatanVisible) {
          kabupatenName = kabupatenInput.getText().toString();
          kecamatanName = kecamatanInput.getText().toString();
        }
        submitRegistration();
      }
    } else if (v.getId() == R.id.toolbar_help_container) {
      Affinity.launch(this, LiveChatActivity.class);
    } else if (v.getId() == R.id.til_input_kabupaten || v.getId() == R.id.input_kabupaten) {

      // A cached city list opens the picker at once; an empty one triggers fetchCities, which
      // opens the picker itself after loading.
      if (cities.size() > 0) {
        OptionListFragment prodResult = new OptionListFragment();
        Bundle prodListData = prodResult.setupDefaultBundle(KOTA_KABUPATEN_ID_REQUEST_CODE, "Pilih Kabupaten", cities, true);
        prodResult.setArguments(prodListData);
        prodResult.show(getSupportFragmentManager(), "list_district_option");
      } else {
        fetchCities();
      }

    } else if (v.getId() == R.id.til_input_kecamatan || v.getId() == R.id.input_kecamatan) {

      // The kecamatan picker requires both a kabupaten text and a loaded districtMap; the map is
      // null until the district response for the current kabupaten arrives, and stays null if that
      // request fails.
      if (kabupatenInput.getText().toString().isEmpty() || districtMap == null) {
        Affinity.info(this, false, "Pastikan sudah memilih kabupaten/kota terlebih dahulu");
      } else {
        // districtMap is a raw HashMap, so its entries are taken as strings through an unchecked
        // conversion; each entry becomes an option with the city icon.
        Set<Map.Entry<String, String>> set = districtMap.entrySet();
        ArrayList<ProdukListEntity> items = new ArrayList<>();
        for (Map.Entry<String, String> pair : set) {
          ProdukListEntity e = new ProdukListEntity(pair.getKey(), pair.getValue());

          e.setDrawable_res(R.drawable.ic_location_city_black_24dp);
          items.add(e);
        }

        OptionListFragment prodResult = new OptionListFragment();
        Bundle prodListData = prodResult.setupDefaultBundle(DISTRICT_KECAMATAN_OPTION_REQUEST_CODE, "Pilih Kecamatan", items, true);
        prodResult.setArguments(prodListData);
        prodResult.show(getSupportFragmentManager(), "prov_city_option");
      }
    }
  }

  /**
   * Builds launch extras with the "phone" key onCreate reads, plus the caller's GPS bundle.
   */
  public static Bundle getBundle(AuthActivity caller, String phone) {
    Bundle bundle = new Bundle();
    bundle.putString("phone", phone);
    bundle.putAll(caller.getGPSBundle());

    return bundle;
  }

  /**
   * Adds the "otp" and "type" keys to the phone bundle; "name", "email" and "upline" are not set
   * here and default to "" in onCreate.
   */
  public static Bundle getBundle(AuthActivity caller, String phone, String otp, String type) {
    Bundle bundle = getBundle(caller, phone);
    bundle.putString("otp", otp);
    bundle.putString("type", type);

    return bundle;
  }

  private void submitRegistration() {
    // Name and upline are re-read from the inputs; upline here is the referral field's text,
    // replacing the tag value read in onClick.
    name = nameInput.getText().toString();
    upline = referralInput.getText().toString();

    if (name.isEmpty() || name.length() == 0) {
      Affinity.info(this,
          -1,
          "",
          "Silahkan periksa nama Anda",
          this::handleNameError);
    } else {
      // Location names are required only when the location group is enabled; each missing one
      // shows a dialog and stops submission.
      if (kabupatenKecamatanVisible) {
        kabupatenName = kabupatenInput.getText().toString();
        kecamatanName = kecamatanInput.getText().toString();

        if (kabupatenName.isEmpty() || kabupatenName.length() == 0) {

          Affinity.info(this,
              -1,
              "",
              "Silahkan pilih kabupaten",
              this::handleKabupatenError);
          return;
        }

        if (kecamatanName.isEmpty() || kecamatanName.length() == 0) {

          Affinity.info(this,
              -1,
              "",
              "Silahkan pilih kecamatan",
              this::handleKecamatanError);
          return;
        }
      }

      // Event data with zero coordinates and GPS state, the app URI, upline and name; the event
      // name is "RegisterInput".
      HashMap tuds = new HashMap<>();
      tuds.put("app_latitude", "0");
      tuds.put("app_longitude", "0");
      tuds.put("app_gps_state", "" + 0);
      tuds.put("app_uri", "" + Var.toString(getApp_uri(), ""));
      tuds.put("upline", upline);
      tuds.put("name", name);

      FirebaseHelper.sendEventBoard(this,
          phone, email, this.getClass().getSimpleName().replace("Activity", "") + "Input",
          tuds);

      // No promo code is collected on this screen, so an empty one is always sent.
      promoCode = "";

      String _email = email;

      // With the location group enabled, doRegisterv3 also gets the kabupaten code, kabupaten id
      // and kecamatan code; otherwise doRegisterv2 gets empty strings for those slots and
      // kabupatenId is cleared.
      if (kabupatenKecamatanVisible) {

        AuthHelper.doRegisterv3(RegisterActivity.this,
            phone,
            name,
            _email,
            upline,
            promoCode,
            otp,
            type,
            kabupatenCode,
            kabupatenId,
            kecamatanCode,
            this::showRegisterV3Result);


      } else {
        kabupatenId="";
        AuthHelper.doRegisterv2(RegisterActivity.this,
            phone,
            name,
            _email,
            upline,
            promoCode,
            otp,
            type,
            "",
            "",
            this::showRegisterV2Result);
      }
    }
  }

  /**
   * Only delegates to the superclass; no request code is handled here.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
  }


  /**
   * Back with the name, email and referral fields all empty purges straight to BonjourActivity.
   * Otherwise the name step shows an abort dialog, and the email step goes back to the name step.
   */
  @Override
  public void onBackPressed() {
    String _nameInput = Var.toString(nameInput.getText().toString(), "");
    String emailInput = Var.toString(this.emailInput.getText(), "");
    String referralInput = Var.toString(this.referralInput.getText(), "");

    if (
        _nameInput.isEmpty() &&
            emailInput.isEmpty() &&
            referralInput.isEmpty()
    ) {
      Affinity.purge(this, BonjourActivity.class);
    } else {

      if (backConfirmEnabled) {
        View v = View.inflate(this, R.layout.dialog_abort_registration, null);
        DialogPlus dialog = DialogPlus.newDialog(this)
            .setContentHolder(new ViewHolder(v))
            .setContentBackgroundResource(R.color.colorTransparent)
            .setGravity(Gravity.BOTTOM)
            .create();

        // The dialog is shown 100 ms later while the keyboard is hidden at once.
        new Handler().postDelayed(dialog::show, 100);

        hideKeyboard(v);

        // Confirm purges to BonjourActivity; cancel and the close button only dismiss the dialog.
        View v_btn_confirm = v.findViewById(R.id.abort_btn_confirm);
        v_btn_confirm.setOnClickListener(this::purgeOnAbortConfirm);

        View v_btn_cancel = v.findViewById(R.id.abort_btn_cancel);
        v_btn_cancel.setOnClickListener(v1 -> { cancelDialog(dialog, v1); });

        View v_btn_close_button = v.findViewById(R.id.dialog_close_button);
        v_btn_close_button.setOnClickListener(v12 -> { closeDialog(dialog, v12); });
      } else {
        // Going back from the email step restores the name step and hides the email and referral
        // groups; the location group reappears only when its config flag is set.
        backConfirmEnabled = true;
        nameGroup.setVisibility(View.VISIBLE);
        emailGroup.setVisibility(View.GONE);
        referralGroup.setVisibility(View.GONE);

        if(nameGroup.getVisibility() == View.VISIBLE){
          if (kabupatenKecamatanVisible) {
            kabKecGroup.setVisibility(View.VISIBLE);
          }else{
            kabKecGroup.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * Saves the values onCreate restores ahead of the intent extras when the activity is recreated.
   */
  @Override
  @CallSuper
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putByte("current_view_state", viewState);
    savedInstanceState.putString("phone", phone);
    savedInstanceState.putString("otp", otp);
    savedInstanceState.putString("name", name);
    savedInstanceState.putString("email", email);
    savedInstanceState.putString("upline", upline);
    savedInstanceState.putString("type", type);
  }
}
