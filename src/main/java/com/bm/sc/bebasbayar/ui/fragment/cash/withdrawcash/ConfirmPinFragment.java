/*
 * Takes the PIN for a cash withdrawal, sends the withdrawal request, and reacts to the server's
 * answer. newInstance carries the amount and a product string, which onCreate turns into fields.
 * onAttach sets the activity and the AppSession, but only when the host is a CashWithdrawActivity.
 * Once every PIN box is filled, the OtpTextView callback calls sendWithdraw, which posts an
 * encrypted JSON CashWithdrawMessage through MessageSender. afterProcess then takes one of three
 * paths: on success it tells the host through Event; when KYC is required it opens a KYC screen;
 * otherwise it shows the error under the PIN field and reopens the keyboard. The separate button
 * stores a session flag and opens AuthOtpActivity with the user's phone number.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdProductEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.CashWithdrawMessage;
import com.bm.sc.bebasbayar.message.mp.DepositMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.account.KYCActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCNewKtpActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.common.Var;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

public class ConfirmPinFragment extends Fragment {

  public Context appContext;

  public OtpTextView pinCode;

  public CashWithdrawActivity activity;

  public Event listener;

  public String nominal;

  public InputMethodManager inputMethodManager;

  public CashWdProductEntity product;

  public AppSession session;

  public TextView tvWarningError;

  /**
   * Constructor with empty body
   */
  public ConfirmPinFragment() {
  }

  /**
   * Creator
   *
   * @param nominal nominal dari pilihan denom tarik tunai
   * @param product informasi produk tarik tunai
   * @return ConfirmPinFragment
   */
  public static ConfirmPinFragment newInstance(String nominal, String product) {
    ConfirmPinFragment fragment = new ConfirmPinFragment();
    Bundle ears = new Bundle();
    ears.putString("param1", nominal);
    ears.putString("param2", product);
    fragment.setArguments(ears);
    return fragment;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof CashWithdrawActivity) {
      appContext = context;
      activity = (CashWithdrawActivity) context;
      // The session created here supplies the phone, login channel, merchant id and token read
      // later.
      session = new AppSession(appContext);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      nominal = getArguments().getString("param1");
      String selectedProduct = getArguments().getString("param2");
      product = CashWithdrawActivity.buildSelectedProduct(selectedProduct);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_confirm_pin, container, false);
  }

  @Override
  public void onStop() {
    // Hides the keyboard before stopping, so it is not left open after this screen goes away; this
    // relies on pinCode being set in onViewCreated.
    hideKeyboard();
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    pinCode = view.findViewById(R.id.input_pin);
    // The forced toggle in showKeyboard opens the keyboard even before the field has focus.
    showKeyboard();
    pinCode.requestFocus();

    pinCode.setOtpListener(new OTPListener() {
      @Override
      public void onInteractionListener() {

      }

      @Override
      public void onOTPComplete(String otp) {
        // Fires when every box holds a digit, so each complete entry sends one withdrawal request
        // with the current nominal and product.
        sendWithdraw(otp, nominal, product);
      }
    });

    tvWarningError = view.findViewById(R.id.tv_warning_error);

    final AppCompatButton btnActPin = (AppCompatButton) view.findViewById(R.id.tv_act_pin);

    btnActPin.setOnClickListener(v -> {
      this.onSubmitClicked(v);
    });

  }

  private void onSubmitClicked(View view) {
    // Hide keyboard dulu
    hideKeyboard();

    // The flag is stored before AuthOtpActivity is launched, so that screen can find it.
    session.store("btn_to_lost_password","yes");
    String phone = session.retrieve("prop:app:handphone");
    // Rewrites the 62 country prefix to a leading zero, e.g. "628123456789" becomes "08123456789";
    // other numbers pass unchanged.
    if (phone.startsWith("62")) {
      phone = '0' + phone.substring(2);
    }

    // A missing login-channel value falls back to "", which gives "0"; only a case-insensitive
    // "WhatsApp" gives "1", which is then parsed into the int extra.
    String isWa = Var.toString(session.retrieve("prop:app:login:via"), "").equalsIgnoreCase("WhatsApp") ? "1" : "0";

    Bundle ext = new Bundle();
    ext.putInt("state", 0);
    ext.putString("phone", phone);
    ext.putInt("is_wa", Integer.parseInt(isWa));
    Affinity.launch(activity, AuthOtpActivity.class, ext);
  }

  /**
   * set event from parent into fragment
   *
   * @param o Event
   */
  public void setEvent(Event o) {
    listener = o;
  }

  public interface Event {
    void onSuccessCreateToken();
  }

  /**
   * Hide keyboard
   */
  public final void hideKeyboard() {
    // Hide keyboard dulu
    inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // pinCode must exist before this runs, which holds once onViewCreated has run; this method is
    // called from onStop, onSubmitClicked and sendWithdraw.
    inputMethodManager.hideSoftInputFromWindow(pinCode.getWindowToken(), 0);
  }

  /**
   * Show keyboard
   */
  public final void showKeyboard() {
    inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.showSoftInput(pinCode, 0);
    // SHOW_FORCED keeps the keyboard open even when showSoftInput is ignored because the field is
    // not yet focused.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  public final void sendWithdraw(String pin, String nominal, CashWdProductEntity product) {

    hideKeyboard();

    // Buat object $message
    CashWithdrawMessage message = new CashWithdrawMessage(
        session.retrieve("prop:app:merchantid"),
        pin,
        session.retrieve("prop:app:token"),
            nominal);

    // The server request names the product by the id from the product parsed in onCreate.
    message.setCodeProduct(product.getIdProduk());

    // Buat object $composer
    MessageComposer composer = new MessageComposer(
        MessageComposer.TO_MP,
        "");
    composer.setRequest_method("POST");
    composer.setData_type(MessageComposer.FORMAT_JSON);
    // The request carries credentials, shows a progress indicator and is encrypted; it is sent as
    // a POST with a JSON body.
    composer.setIs_credential(true);
    composer.setIs_show_progress(true);
    composer.setIs_encrypted(true);
    composer.setMessageProcess(new MessageProcess() {

      @Override
      public void preProcess() {
        // Do nothing
      }

      @Override
      public void backgroundProcess(long l, long l1, boolean b) {
        // Do nothing
      }

      @Override
      public void afterProcess(BaseMessage response) {
        // Create object message
        DepositMessage msg = new DepositMessage(response);

        // Jika respon sukses
        if (msg.isOK()) {
          Affinity.info(activity, true, msg.getMessageDescription());
          listener.onSuccessCreateToken();
        } else if (msg.isNeedKyc()) {
          // Reads the "new_kyc_bigvision" entry of the custom config, with false used when no
          // boolean can be read; true sends the user to KYCNewKtpActivity, false to KYCActivity.
          boolean isKycKtp = Var.toBoolean(new ConfigSession(getActivity()).retrieveMap("prop:conf:custom:config", "new_kyc_bigvision"), false);
          if (isKycKtp) {
            Affinity.info(activity, 2, appContext.getString(R.string.title_warning), msg.getMessageDescription(), (i, aBoolean) -> {
              Affinity.purge(activity, KYCNewKtpActivity.class);
            });
          } else {
            Affinity.info(activity, 2, appContext.getString(R.string.title_warning), msg.getMessageDescription(), (i, aBoolean) -> {
              Affinity.purge(activity, KYCActivity.class);
            });
          }
        } else {
          // Every other failure lands here, and dismissing the dialog calls showPinRetry.
          Affinity.info(activity, 2,
              "Perhatian", msg.getMessageDescription(), (i, aBoolean) -> {
                showPinRetry(msg, i, aBoolean);
              });
        }
      }

      // Leaves the entered PIN as it is, shows the server message in tvWarningError and returns
      // focus to the PIN field for another try.
      public final void showPinRetry(DepositMessage msg, int i, Boolean aBoolean) {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(pinCode, 0);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        tvWarningError.setVisibility(View.VISIBLE);
        tvWarningError.setText(msg.getMessageDescription());
        pinCode.requestFocus();
      }
    });

    // Send message
    MessageSender sender = new MessageSender(
        appContext,
        composer);
    sender.setRequestMessage(message);
    // The outcome arrives through afterProcess on the MessageProcess set above.
    sender.execute();
  }

}
