/*
 * Runs the one-time-code step of login, registration and PIN reset. It picks a delivery channel
 * from the launch extras, asks AuthHelper to send a code, and checks the code once the OtpTextView
 * reports every digit entered. The code can be typed, filled by BBFourDigitReceiver from a
 * broadcast, read from a notification passed to sendEvent, or, in WhatsApp-token mode, taken
 * straight from the extras. A three-entry timeline (send, verify, final step) is rewritten in
 * place and pushed to the adapter after each server reply, and a passed check moves on after one
 * second to login, registration or the new-PIN screen. Notification access is checked one second
 * after start; without it, a bottom dialog sends the user to system settings before the code is
 * requested again.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.OnBoardTimeLineEntity;
import com.bm.sc.bebasbayar.adapter.list.OnBoardTimeLineAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.iface.NotificationListener;
import com.bm.sc.bebasbayar.service.BBFourDigitReceiver;
import com.bm.sc.bebasbayar.service.BBNotificationService;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Set;

public class OTPActivity extends AuthActivity implements
    View.OnClickListener, NotificationListener, OTPListener, OnBoardTimeLineAdapter.Callback {

  private final String tag = getClass().getSimpleName();

  /**
   * Values for the "state" extra. requestOtp and validateOtp branch only on LOGIN and on
   * RESET/CHANGE_PIN. Every other value, including 4 to 7, takes the registration path and the
   * "Isi data akun" final step.
   */
  public static final int STATE_RESET = 0;
  public static final int STATE_REGISTER = 1;
  public static final int STATE_LOGIN = 2;
  public static final int STATE_CHANGE_PIN = 3;
  public static final int STATE_LOGIN_FINGER = 4;
  public static final int STATE_LOGIN_WA = 5;
  public static final int STATE_LOGIN_PIN = 6;
  public static final int STATE_LOGIN_SMS = 7;

  /**
   * Created in onCreate, registered in onResume and unregistered in onPause. It copies a code from
   * the last_four_digit broadcast into otpInput.
   */
  private BBFourDigitReceiver smsReceiver;

  private int state;
  private String phone, thirdStepTitle;

  private TextView subheadingView;
  private TextView retrySmsView;
  private TextView retryWaView;
  private OtpTextView otpInput;
  private TextView warningView;
  OnBoardTimeLineAdapter timelineAdapter;
  /**
   * Holds exactly three OnBoardTimeLineEntity items, added in onCreate. Index 0 is sending, 1 is
   * verifying and 2 is the final step. Callers only set these indexes, so the list size never
   * changes.
   */
  ArrayList timelineEntities;
  /**
   * otpChannel is fixed in onCreate and used for every validation and default resend.
   * selectedChannel is only the last channel the user chose with a retry button, and only feeds
   * the warning text.
   */
  String otpChannel,selectedChannel;
  /**
   * Either "not:wa:otp" for normal entry, or a token from the "wa:otp" extra that is validated at
   * once in place of a typed code.
   */
  String waOtpMode;
  private DialogPlus notifDialog;
  private String callerToken;
  /**
   * Every countdown started by startWarningCountdown, kept so onDestroy can cancel any that have
   * not fired yet.
   */
  private final ArrayList<CountDownTimer> warningTimers = new ArrayList<>();

  private static boolean isNotificationListenerEnabled(Context context) {
    // Access is granted when this app's package appears among the enabled notification-listener
    // packages.
    Set<String> enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(context);
    return enabledPackages.contains(context.getPackageName());
  }

  /**
   * Focuses and clicks the input so the keyboard comes up, then asks for a new code on the channel
   * set in onCreate.
   */
  private void resendOtp() {
    otpInput.requestFocusOTP();
    otpInput.performClick();
    requestOtp(state, otpChannel);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // This request code matches the one used in openNotificationSettings. On return, the dialog is
    // closed and a code is re-requested only if access was really granted. Otherwise nothing
    // happens, and the non-cancelable dialog stays up so the user can try again.
    if (requestCode == 2374){
      if (isNotificationListenerEnabled(this)) {
        if (notifDialog != null) {
          notifDialog.dismiss();
        }
        // The 500 ms delay lets the activity finish resuming before the input is focused and the
        // request goes out.
        new Handler().postDelayed(this::resendOtpAfterSettings, 500);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  private void resendOtpAfterSettings() {
    otpInput.requestFocusOTP();
    otpInput.performClick();
    requestOtp(state, otpChannel);
  }

  /**
   * Scheduled one second after onCreate in manual mode only. With access granted, it rebinds the
   * listener service, requests the code after 500 ms and starts the 60-second hint countdown.
   * Without access, it shows the settings dialog instead.
   */
  private void checkNotificationAccess() {
    if (isNotificationListenerEnabled(this)) {
        enableNotificationService();
      new Handler().postDelayed(this::resendOtp, 500);
      startWarningCountdown();
    } else {
      showNotifDialog();
    }
  }

  /**
   * Launch extras for this screen that also carry the caller's GPS bundle. The keys must match the
   * ones read in onCreate. No "wa:otp" is set, so the screen starts in manual mode.
   */
  public static Bundle getBundle(AuthActivity activity, String phone, int state, int isWA) {
    Bundle bundle = new Bundle();
    bundle.putAll(activity.getGPSBundle());
    bundle.putString("phone", phone);
    bundle.putInt("state", state);
    bundle.putInt("is_wa", isWA);
    return bundle;
  }

  private void loginWithOtp(String otp) {
    // Called after validateOtp succeeds for login. Rc "00" marks the final timeline step; any
    // other rc only shows the server message. Leaving the screen is left to AuthHelper.
    AuthHelper.doLoginv2(this, phone, "", otp, 2, otpChannel,
            (actionId, lmn) -> {
                if (lmn.getRc().equals("00")) {
                    timelineEntities.set(2,new OnBoardTimeLineEntity(thirdStepTitle,"",new Date(),true,true,false,false));
                  timelineAdapter.refreshList(timelineEntities);
                } else {
                    Affinity.info(this, false, lmn.getMessage());

                }
            });

  }
  /**
   * Marks step 0 as sending, then requests a code. The numeric flag passed to AuthHelper follows
   * the state: 2 for login, 0 for reset or change PIN, 1 for everything else. deviceOtpPreference
   * only picks the channel for this one request; otpChannel is left as it was.
   */
  private void requestOtp(int state, String deviceOtpPreference) {
      timelineEntities.set(0, new OnBoardTimeLineEntity("Kirim kode otp", "tunggu sebentar ya...", new Date(), false, true, true, false));
      timelineAdapter.refreshList(timelineEntities);
      switch (state) {
          case STATE_LOGIN:
              AuthHelper.requestOTPv2(
                      this, phone, 2, deviceOtpPreference, (actionId, res) -> {
                          if (res.getRc().equals("00")) {
                              // Success uses the server's date for step 0 and opens step 1 for
                              // input.
                              timelineEntities.set(0, new OnBoardTimeLineEntity("Kirim kode otp", "Kode OTP berhasil dikirim", res.getDate(), true, true, true, false));
                              timelineEntities.set(1, new OnBoardTimeLineEntity("Verifikasi kode otp", "", new Date(), false, true, false, false));
                              timelineAdapter.refreshList(timelineEntities);
                          } else {
                              // On failure, step 0 is marked failed only after the warning dialog
                              // is closed, and only row 0 is redrawn.
                              Affinity.info(this,-1,getString(R.string.title_warning),res.getMessage(),(a, bb)->{
                                  timelineEntities.set(0,new OnBoardTimeLineEntity("Kirim kode otp","Gagal mengirim OTP",new Date(),false,false,false,true));
                                  timelineAdapter.notifyItemChanged(0);
                              });
                          }
                      });
            break;
        case STATE_RESET:
        case STATE_CHANGE_PIN:
                AuthHelper.requestOTPv2(
                        this, phone, 0, deviceOtpPreference, (actionId, res) -> {
                            if (res.getRc().equals("00")) {
                                timelineEntities.set(0, new OnBoardTimeLineEntity("Kirim kode otp", "Kode OTP berhasil dikirim", res.getDate(), true, true, true, false));
                                timelineEntities.set(1, new OnBoardTimeLineEntity("Verifikasi kode otp", "", new Date(), false, true, false, false));
                                timelineAdapter.refreshList(timelineEntities);
                            } else {
                                Affinity.info(this,-1,getString(R.string.title_warning),res.getMessage(),(a, bb)->{
                                    timelineEntities.set(0,new OnBoardTimeLineEntity("Kirim kode otp","Gagal mengirim OTP",new Date(),false,false,false,true));
                                    timelineAdapter.notifyItemChanged(0);
                                });
                            }
                        });
            break;
        default:
            AuthHelper.requestOTPv2(
                    this, phone, 1, deviceOtpPreference, (actionId, res) -> {
                        if (res.getRc().equals("00")) {
                            timelineEntities.set(0, new OnBoardTimeLineEntity("Kirim kode otp", "Kode OTP berhasil dikirim", res.getDate(), true, true, true, false));
                            timelineEntities.set(1, new OnBoardTimeLineEntity("Verifikasi kode otp", "", new Date(), false, true, false, false));
                            timelineAdapter.refreshList(timelineEntities);
                            // Only for the call channel, the token from the reply is broadcast
                            // under the extra "phoneCaller". If the token is null, the broadcast
                            // goes out with no extra.
                            if (deviceOtpPreference.equalsIgnoreCase("call")) {
                                callerToken = res.getToken();
                                Intent toCaller = new Intent();
                                if (callerToken != null) {
                                    toCaller.putExtra("phoneCaller", callerToken);
                                }
                                this.sendBroadcast(toCaller);
                            }
                        } else {
                            Affinity.info(this,-1,getString(R.string.title_warning),res.getMessage(),(a, bb)->{
                                timelineEntities.set(0,new OnBoardTimeLineEntity("Kirim kode otp","Gagal mengirim OTP",new Date(),false,false,false,true));
                                timelineAdapter.notifyItemChanged(0);
                            });
                        }
                    });
      }
  }

  /**
   * Java matches switch labels by value, not by position. So STATE_CHANGE_PIN and STATE_RESET
   * reach their own case below even though default comes first, and default's break keeps it from
   * falling into them. Each success marks steps 0 and 1 done, opens step 2, and moves on after one
   * second.
   */
  private void validateOtp(int state, String otp) {
        switch (state) {
            case STATE_LOGIN:
                AuthHelper.validateOTPv2(
                        this, phone, otp, 2, otpChannel, (actionId, res) -> {
                            if (res.getRc().equals("00")) {
                                timelineEntities.set(0, new OnBoardTimeLineEntity("Kirim kode otp", "", res.getDate(), true, true, false, false));
                                timelineEntities.set(1, new OnBoardTimeLineEntity("Verifikasi kode otp", "", new Date(), true, true, false, false));
                                timelineEntities.set(2, new OnBoardTimeLineEntity(thirdStepTitle, "", new Date(), false, true, false, false));
                                timelineAdapter.refreshList(timelineEntities);
                                new Handler().postDelayed(()->{
                                    loginAfterDelay(otp);
                                },1000);
                            } else {
                                // A failed login goes back to BonjourActivity through a dialog
                                // when rc is "131" or the code came from a WhatsApp token. Any
                                // other login failure only shows the message and keeps the typed
                                // digits.
                                if (res.getRc().equals("131") || !waOtpMode.equals("not:wa:otp")) {
                                    Affinity.info(this,1,"Informasi",res.getMessage(),(a, b)->purgeToBonjour(a,b) );
                                } else {
                                    Affinity.info(this,false,res.getMessage());
                                }
                            }
                        });
                break;
            default:
                AuthHelper.validateOTPv2(
                        this, phone, otp, 1, otpChannel, (actionId, res) -> {
                            if (res.getRc().equals("00")) {
                                timelineEntities.set(0, new OnBoardTimeLineEntity("Kirim kode otp", "", res.getDate(), true, true, false, false));
                                timelineEntities.set(1, new OnBoardTimeLineEntity("Verifikasi kode otp", "", new Date(), true, true, false, false));
                                timelineEntities.set(2, new OnBoardTimeLineEntity(thirdStepTitle, "", new Date(), false, true, false, false));
                                timelineAdapter.refreshList(timelineEntities);
                                new Handler().postDelayed(()->{
                                    naviateToRegister(otp);
                                },1000);

                            } else {
                                // Failures on the registration path clear the input so the user
                                // can type the code again.
                                Affinity.info(this,false,res.getMessage());
                                otpInput.setOTP("");
                            }
                        });
                break;
            case STATE_CHANGE_PIN:
            case STATE_RESET:
                AuthHelper.validateOTPv2(
                        this, phone, otp, 0, otpChannel, (actionId, res) -> {
                            if (res.getRc().equals("00")) {
                                timelineEntities.set(0, new OnBoardTimeLineEntity("Kirim kode otp", "", res.getDate(), true, true, false, false));
                                timelineEntities.set(1, new OnBoardTimeLineEntity("Verifikasi kode otp", "", new Date(), true, true, false, false));
                                timelineEntities.set(2, new OnBoardTimeLineEntity(thirdStepTitle, "", new Date(), false, true, false, false));
                                timelineAdapter.refreshList(timelineEntities);
                                new Handler().postDelayed(()->{
                                    navigateToChangePin(otp);
                                },1000);
                            } else {
                                Affinity.info(this, false, res.getMessage());
                                otpInput.setOTP("");
                            }
                        });
    }

  }

  private void loginAfterDelay(String otp) {
      loginWithOtp(otp);
  }

  /**
   * Matches the dialog callback's (int, Boolean) shape; both arguments are ignored.
   */
  private void purgeToBonjour(int a, Boolean b) {
      Affinity.purge(this, BonjourActivity.class);
  }

  private void navigateToChangePin(String otp) {
      timelineEntities.set(2, new OnBoardTimeLineEntity(thirdStepTitle, "", new Date(), true, true, false, false));
      timelineAdapter.refreshList(timelineEntities);
      // Clears the stack and opens GantiPINActivity with the phone, the verified code and the
      // channel, so the next screen can reuse the code.
      Affinity.purge(this, GantiPINActivity.class, GantiPINActivity.getBundle(this, phone,
              otp, 0, otpChannel));
  }

  private void naviateToRegister(String otp) {
      timelineEntities.set(2, new OnBoardTimeLineEntity(thirdStepTitle, "", new Date(), true, true, false, false));
      timelineAdapter.refreshList(timelineEntities);
      // Clears the stack and opens RegisterActivity with the verified code and channel.
      Affinity.purge(this,
              RegisterActivity.class, RegisterActivity.getBundle(this, phone, otp, otpChannel));
  }

  /**
   * OtpTextView listener, set only in manual mode. It fires once all digits are filled, whether
   * typed, from the receiver or from sendEvent.
   */
  @Override
  public void onOTPComplete(String otp) {
      // Marks step 1 as in progress before the server call.
      timelineEntities.set(1,new OnBoardTimeLineEntity("Verifikasi kode otp","",new Date(),false,true,true,false));
      timelineAdapter.refreshList(timelineEntities);
      validateOtp(state, otp);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.otp_retry_wa) {
      selectedChannel = "WhatsApp";
      subheadingView.setText(Compat.Html_fromHtml(getString(R.string.bonjour_otp_subheading, "WhatsApp", phone)));
      requestOtp(state,"WhatsApp");

    } else if (v.getId() == R.id.otp_retry_sms) {
      // When the channel from onCreate is "call", the SMS button carries the "Missed Call" label
      // and asks for another call instead of an SMS.
      if (otpChannel.equalsIgnoreCase("call")) {
        selectedChannel = "call";
        subheadingView.setText(Compat.Html_fromHtml(getString(R.string.bonjour_otp_subheading_call, phone)));
        requestOtp(state,"call");
      } else {
        selectedChannel = "SMS";
        subheadingView.setText(Compat.Html_fromHtml(getString(R.string.bonjour_otp_subheading, "SMS", phone)));
        requestOtp(state,"SMS");
      }

    } else if (v.getId() == R.id.toolbar_help_container) {
      Affinity.launch(this, LiveChatActivity.class);

    }
  }

  /**
   * Launch extras without GPS data. A non-null waOtp other than "not:wa:otp" makes onCreate
   * validate that token right away instead of waiting for input.
   */
  public static Bundle getBundle(String phone, int state, int isWA, String waOtp) {
    Bundle bundle = new Bundle();
    bundle.putString("phone", phone);
    bundle.putInt("state", state);
    bundle.putInt("is_wa", isWA);
    bundle.putString("wa:otp", waOtp);
    return bundle;
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_auth_otp_old;
  }

  @Override
  public int getRootLayoutId() {
    return 0;
  }

  @Override
  public void onInteractionListener() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Launch values come from saved state first, then intent extras, then defaults (empty phone,
    // registration). waOtpMode is read only from the intent, so after recreation from saved state
    // it stays "not:wa:otp".
    super.onCreate(savedInstanceState);
    int is_wa = 0;
    if(waOtpMode==null){
        waOtpMode = "not:wa:otp";
    }
    if (savedInstanceState != null) {
      phone = savedInstanceState.getString("phone", "");
      state = savedInstanceState.getInt("state", 1);
      is_wa = savedInstanceState.getInt("is_wa", 0);
    } else if (getIntent().getExtras() != null){
        BaseBundle intentBundle = getIntent().getExtras();
        phone = intentBundle.getString("phone","");
        state = intentBundle.getInt("state",1);
        is_wa = intentBundle.getInt("is_wa",0);
        waOtpMode = intentBundle.getString("wa:otp","not:wa:otp");

    } else {
        phone = "";
        state = STATE_REGISTER;
        is_wa = 0;
    }
    int colorTransparent =
            ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);
    if (bb_toolbar != null) {
      bb_toolbar.setBackgroundColor(colorTransparent);
      bb_toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
      Objects.requireNonNull(bb_toolbar.getNavigationIcon())
              .setColorFilter(getResources().getColor(R.color.new_button_text_color), PorterDuff.Mode.SRC_ATOP);
      TextView titleText = findViewById(R.id.toolbar_title);
      // thirdStepTitle is assigned only here, inside the toolbar check. It becomes the label of
      // timeline step 2 below.
      if (state == STATE_LOGIN) {
        titleText.setText(getString(R.string.bonjour_toolbar_login));
        thirdStepTitle = "Masuk akun";
      } else if(state==STATE_RESET || state==STATE_CHANGE_PIN){
        thirdStepTitle = "Buat PIN baru";
        titleText.setText(getString(R.string.bonjour_toolbar_reset));
      } else{
        titleText.setText(getString(R.string.bonjour_toolbar_register));
        thirdStepTitle = "Isi data akun";
      }
    }
    // && binds tighter than ||. Worked cases: is_wa 0 with login, reset or change PIN gives SMS;
    // is_wa 0 with register gives call; is_wa 1, or is_wa 0 with states 4 to 7, gives WhatsApp.
    if (is_wa == 0 && state == STATE_LOGIN || is_wa == 0 && state == STATE_CHANGE_PIN||is_wa == 0 && state == STATE_RESET) {
      otpChannel = "SMS";
    } else if (is_wa == 0 && state == STATE_REGISTER) {
      otpChannel = "call";
    } else {
      otpChannel = "WhatsApp";
    }
    // Builds the three timeline steps, all inactive, before any request. Later code only replaces
    // these entries by index.
    timelineEntities = new ArrayList();
    timelineEntities.add(new OnBoardTimeLineEntity("Kirim kode otp","tunggu sebentar ya...",new Date(),false,false,false,false));
    timelineEntities.add(new OnBoardTimeLineEntity("Verifikasi kode otp", "", new Date(),false,false,false, false));
    timelineEntities.add(new OnBoardTimeLineEntity(thirdStepTitle,"", new Date(),false,false,false,false));
    timelineAdapter = new OnBoardTimeLineAdapter(this, timelineEntities);
    timelineAdapter.setCallback(this);
    RecyclerView timelineView = findViewById(R.id.timeline_rv);
    timelineView.setLayoutManager(new LinearLayoutManager(this));
    timelineView.setNestedScrollingEnabled(false);
    timelineView.setAdapter(timelineAdapter);

    subheadingView = findViewById(R.id.otp_subheading_tv);
    retryWaView = findViewById(R.id.otp_retry_wa);
    retrySmsView = findViewById(R.id.otp_retry_sms);

    // Retry options follow the channel. For call, the WhatsApp retry is hidden and the SMS button
    // is relabeled. For SMS, only the WhatsApp retry is hidden. For WhatsApp, both stay visible.
    if (otpChannel.equalsIgnoreCase("call")) {
        subheadingView.setText(Compat.Html_fromHtml(getString(R.string.bonjour_otp_subheading_call, phone)));
        retryWaView.setVisibility(View.GONE);
        retrySmsView.setText("Missed Call");
    } else if (otpChannel.equalsIgnoreCase("sms")) {
        subheadingView.setText(Compat.Html_fromHtml(getString(R.string.bonjour_otp_subheading, otpChannel, phone)));
        retryWaView.setVisibility(View.GONE);
    } else {
      subheadingView.setText(Compat.Html_fromHtml(getString(R.string.bonjour_otp_subheading, otpChannel, phone)));
      retryWaView.setVisibility(View.VISIBLE);
    }

    otpInput = findViewById(R.id.input_otp);
    findViewById(R.id.toolbar_help_container).setOnClickListener(this);
    BBNotificationService notificationService = new BBNotificationService();


    // Token mode hides the retry buttons, fills the visible input with a fixed string and
    // validates the token from the extras. The OTP listener is not set here, so filling the input
    // does not start a second validation.
    if (!waOtpMode.equals("not:wa:otp")) {
        findViewById(R.id.ly_retry_layout).setVisibility(View.GONE);
        otpInput.setOTP("0912");
        timelineEntities.set(0,new OnBoardTimeLineEntity("Kirim kode otp", "tunggu sebentar ya...", new Date(), false, true, true, false));
        timelineAdapter.refreshList(timelineEntities);
        validateOtp(state, waOtpMode);
    } else {
        otpInput.setOtpListener(this);
        notificationService.setListener(this);
      // The one-second delay lets the screen finish showing before the access check may open the
      // dialog.
      new android.os.Handler().postDelayed(this::checkNotificationAccess,1000);

    }

      smsReceiver = new BBFourDigitReceiver();
      // onError is left empty, so a failed read leaves the input as it is.
      smsReceiver.setFourDigitReceiverListener(new BBFourDigitReceiver.FourDigitReceiverListener() {
          @Override
          public void onError(String context) {
          }

          @Override
          public void onSuccess(String otp) {
              otpInput.setOTP(otp);
          }
      });


  }

  @Override
  public void onPause() {
      super.onPause();
      // Unregistering a receiver that is not registered throws; the catch keeps onPause from
      // crashing in that case.
      try {
          if (smsReceiver != null) {
              unregisterReceiver(smsReceiver);
          }
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        // Registered on each resume and removed on each pause, so codes are only taken while the
        // screen is in front. The false argument is passed through to Compat.
        filter.addAction("android.intent.action.last_four_digit");
        Compat.compatRegisterReceiver(this, smsReceiver, filter, false);
        // After 500 ms the input is clicked so it takes focus once the window is ready.
        new Handler().postDelayed(this::triggerOtpClick, 500);
    }

    private void triggerOtpClick() {
        otpInput.performClick();
    }

    @Override
    public void onDestroy() {
        // Cancels every pending hint timer so none of them touches views after the activity is
        // gone.
        for (CountDownTimer timer : warningTimers) {
            timer.cancel();
        }
        warningTimers.clear();
        super.onDestroy();
    }


    /**
     * Adapter callback. True enables both retry buttons and highlights the main one: the SMS
     * button when WhatsApp is hidden, otherwise the WhatsApp one. False removes their click
     * listeners and greys them out.
     */
    @Override
  public void onfinish(boolean b) {
    if (Var.toBoolean(b, false)) {
      retryWaView.setOnClickListener(this);
      retrySmsView.setOnClickListener(this);
      if (retryWaView.getVisibility() == View.GONE) {
        retrySmsView.setBackgroundResource(R.drawable.bb_background_gradient_round_25);
        retrySmsView.setTextColor(getResources().getColor(R.color.White));
      } else {
        retryWaView.setBackgroundResource(R.drawable.bb_background_gradient_round_25);
        retrySmsView.setBackgroundResource(R.drawable.panel_new_button_rounded_thin);
        retrySmsView.setTextColor(getResources().getColor(R.color.new_button_text_color));
      }
    } else {
      retryWaView.setOnClickListener(null);
      retrySmsView.setOnClickListener(null);

      if (retryWaView.getVisibility() == View.GONE) {
        retrySmsView.setBackgroundResource(R.drawable.panel_smoke_rounded_4dp);
        retrySmsView.setTextColor(getResources().getColor(R.color.White));
      } else {
        retryWaView.setBackgroundResource(R.drawable.panel_smoke_rounded_4dp);
        retrySmsView.setBackgroundResource(R.drawable.panel_white_rounded);
        retrySmsView.setTextColor(getResources().getColor(R.color.LightGrey));
      }
    }
  }

  /**
   * Starts the hint countdown before leaving for system settings. The result comes back through
   * onActivityResult with the same request code.
   */
  public void openNotificationSettings(View view) {
    startWarningCountdown();
    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    startActivityForResult(intent,2374);
  }

  /**
   * For users who say they enabled access by hand. Access is not checked again; the dialog closes
   * and a code is requested after 500 ms.
   */
  public void onManualNotifConfirm(View view) {
    notifDialog.dismiss();
    new Handler().postDelayed(this::resendAfterManualConfirm, 500);
    startWarningCountdown();
  }

  private void resendAfterManualConfirm() {
    otpInput.requestFocusOTP();
    otpInput.performClick();
    requestOtp(state, otpChannel);
  }

  /**
   * Reads a code from notification text. Both a ':' anywhere in the text and at least one '#'
   * followed by text are required, and the trimmed piece after the first '#' is used. For example,
   * "Kode: # 123456 #" gives "123456". Setting the input runs on the main looper because views may
   * only be changed there.
   */
  @Override
  public void sendEvent(String logo, String id, String notification, String text, ArrayList<String> people) {
      String[] parts = text.split("#");
      if(text.contains(":") && parts.length > 1){
          String value = parts[1];
          String onlyOtp = value.trim();
          new Handler(Looper.getMainLooper()).post(()->{
              setOtpText(onlyOtp);
          });

      }
  }

  private void setOtpText(String onlyOtp) {
      otpInput.setOTP(onlyOtp);

  }

  /**
   * Each call adds a new 60-second timer. When one finishes, the warning view appears, naming
   * selectedChannel if the user picked one, or SMS / WA if not. Several calls can therefore set
   * the same text more than once.
   */
  private void startWarningCountdown() {
    warningTimers.add(new CountDownTimer(60_000, 1_000) {
      @Override
      public void onTick(long l) {
      }

      @Override
      public void onFinish() {
        warningView = findViewById(R.id.tv_warning);
        if (selectedChannel != null) {
          warningView.setText("Mohon membuka pesan " + selectedChannel + " anda untuk melihat kode OTP");
        } else {
          warningView.setText("Mohon membuka pesan SMS / WA anda untuk melihat kode OTP");
        }
        warningView.setVisibility(View.VISIBLE);
      }
    }.start());
  }

    // Toggles the listener component off and on so the system rebinds it.
    private void enableNotificationService() {
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, BBNotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, BBNotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

  private void showNotifDialog() {
    // Not cancelable, so the user can only leave through one of its two buttons. The click
    // handlers are attached after show, through the holder view.
    notifDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(View.inflate(this, R.layout.dialog_confirm_activate_notif, null)))
                .setCancelable(false)
                .setContentWidth(MATCH_PARENT)
                .setContentHeight(WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                .create();

        notifDialog.show();

        View root = notifDialog.getHolderView();
        root.findViewById(R.id.confirm_notif_button).setOnClickListener(v -> openNotificationSettings(v));
        root.findViewById(R.id.confirm_notif_manual).setOnClickListener(v -> onManualNotifConfirm(v));
  }
}
