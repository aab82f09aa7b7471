/*
 * Shows a bottom-sheet dialog where a PIN is typed on an on-screen keypad into an OtpTextView, and
 * hands the completed PIN to a listener. onCreateView makes the dialog window resize for the soft
 * keyboard and registers a global-layout listener on the activity's decor view. It also defers
 * sizing the sheet until the dialog is shown, and onDestroyView removes the layout listener again.
 * onViewCreated wires the keypad, the show-PIN toggle and the close and change-PIN controls. When
 * the OtpTextView reports completion, the PIN goes to the OnConfirmedOtp set through
 * setOnConfirmedOtp and the dialog is dismissed.
 */
package com.bm.sc.bebasbayar.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.library.in.aabhasjindal.otptextview.OTPListener;
import com.library.in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

public class ConfirmPinBottomFragment extends BottomSheetDialogFragment {
  /**
   * Uses the runtime simple class name, so a subclass reports its own name.
   */
  public final String tag = getClass().getSimpleName();
  /**
   * Set in onAttach only when the host context is an Activity, and stays null otherwise;
   * onChangePinClicked passes it on as it is.
   */
  public Activity activity;
  public OtpTextView otpView;
  public OnConfirmedOtp onConfirmedOtpListener;
  public AppCompatToggleButton showPinToggle;
  /**
   * Kept with keyboardLayoutListener so onDestroyView can unregister exactly the listener added in
   * onCreateView; both stay null when no activity was present at creation.
   */
  private View keyboardRootView;
  private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

  /**
   * Receives the full PIN string once the OtpTextView reports it complete.
   */
  public interface OnConfirmedOtp {
    void onOtp(String otp);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof Activity) this.activity = (Activity) context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_confirm_pin_bottom, container, false);

    // requireNonNull makes the view creation fail at once if the fragment has no dialog, for
    // example when used as a plain embedded fragment.
    Dialog dialog = Objects.requireNonNull(getDialog());
    if (dialog.getWindow() != null) {
      // ADJUST_RESIZE shrinks the dialog window when the soft keyboard opens, so the sheet content
      // stays above the keyboard.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    if (getActivity() != null) {
      final View activityRootView = getActivity().getWindow().getDecorView();
      keyboardRootView = activityRootView;
      // Runs on every layout pass of the decor view and captures the inflated view v; it is stored
      // so the same instance can be removed later.
      keyboardLayoutListener = () -> applyKeyboardPadding(activityRootView, v);
      activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    // Sizing must wait until the dialog is shown, because the design_bottom_sheet container only
    // exists inside the shown BottomSheetDialog.
    getDialog().setOnShowListener(this::setupBottomSheet);

    return v;
  }

  /**
   * Called on each global layout of the activity window; it resets the content view's padding to
   * zero on three sides and 5 pixels at the bottom.
   */
  private static void applyKeyboardPadding(View activityRootView, View v) {
    Rect r = new Rect();
    activityRootView.getWindowVisibleDisplayFrame(r);
    v.setPadding(0, 0, 0, 5);
  }

  /**
   * Sets the peek height to the full display height in pixels, so the collapsed state already
   * shows the whole sheet; on a 1920-pixel-high display the peek height is 1920. It returns early
   * if the container is not found.
   */
  private void setupBottomSheet(DialogInterface dialogInterface) {
    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
    View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
    if (bottomSheet == null) return;

    DisplayMetrics displayMetrics = new DisplayMetrics();
    // getActivity is dereferenced without a check, so the fragment must still be attached when the
    // dialog is shown.
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int height = displayMetrics.heightPixels;

    BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);
    // Hideable lets the sheet be dragged down out of view.
    BottomSheetBehavior.from(bottomSheet).setHideable(true);
  }

  @Override
  public void onDestroyView() {
    // Unregistering here stops the decor view from holding and calling into the destroyed view
    // after teardown.
    if (keyboardRootView != null) {
      keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
      keyboardRootView = null;
      keyboardLayoutListener = null;
    }
    super.onDestroyView();
  }

  public static ConfirmPinBottomFragment newInstance() {
    return new ConfirmPinBottomFragment();
  }

  @Override
  public int getTheme() {
    return R.style.bottom_sheet_dialog_theme;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    otpView = view.findViewById(R.id.input_pin);
    // Focus goes straight to the PIN field when the sheet opens.
    otpView.requestFocus();
    otpView.setOtpListener(new OTPListener() {
      @Override
      public void onInteractionListener() {
      }

      @Override
      public void onOTPComplete(String otp) {
        // The listener is called without a null check, so setOnConfirmedOtp must have been called
        // before a PIN completes; the dialog is dismissed only after the callback returns.
        onConfirmedOtpListener.onOtp(otp);
        dismissFragment();
      }
    });
    showPinToggle = view.findViewById(R.id.actb_showing);
    showPinToggle.setOnClickListener(this::onShowPinToggled);
    view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClicked);
    view.findViewById(R.id.tv_change_pin).setOnClickListener(this::onChangePinClicked);

    bindKeypadListeners(view);
  }

  private void dismissFragment() {
    Objects.requireNonNull(getDialog()).dismiss();
  }

  /**
   * Every keypad button shares one listener, and onKeypadClicked tells them apart by view id.
   */
  public final void bindKeypadListeners(View view) {
    View.OnClickListener onClick = view1 -> onKeypadClicked(view1);

    view.findViewById(R.id.button1).setOnClickListener(onClick);
    view.findViewById(R.id.button2).setOnClickListener(onClick);
    view.findViewById(R.id.button3).setOnClickListener(onClick);
    view.findViewById(R.id.button4).setOnClickListener(onClick);
    view.findViewById(R.id.button5).setOnClickListener(onClick);
    view.findViewById(R.id.button6).setOnClickListener(onClick);
    view.findViewById(R.id.button7).setOnClickListener(onClick);
    view.findViewById(R.id.button8).setOnClickListener(onClick);
    view.findViewById(R.id.button9).setOnClickListener(onClick);
    view.findViewById(R.id.button0).setOnClickListener(onClick);
    view.findViewById(R.id.buttonDel).setOnClickListener(onClick);
  }

  private void onCloseClicked(View view) {
    dismissFragment();
  }

  private void onChangePinClicked(View view) {
    // The dialog is dismissed first, then the host activity, which may be null, is passed to
    // Affinity.dialogSetPin.
    dismissFragment();
    Affinity.dialogSetPin(activity);
  }

  private void onShowPinToggled(View view) {
    // Checked shows the digits as plain text, and unchecked masks them.
    otpView.setShowText(((AppCompatToggleButton) view).isChecked());
  }

  /**
   * Maps each digit button id to appending that digit, for example button7 appends "7", and
   * buttonDel to deleteChar; any other id does nothing.
   */
  public final void onKeypadClicked(View component) {
    if (component.getId() == R.id.button1) otpView.appendChar("1");
    else if (component.getId() == R.id.button2) otpView.appendChar("2");
    else if (component.getId() == R.id.button3) otpView.appendChar("3");
    else if (component.getId() == R.id.button4) otpView.appendChar("4");
    else if (component.getId() == R.id.button5) otpView.appendChar("5");
    else if (component.getId() == R.id.button6) otpView.appendChar("6");
    else if (component.getId() == R.id.button7) otpView.appendChar("7");
    else if (component.getId() == R.id.button8) otpView.appendChar("8");
    else if (component.getId() == R.id.button8) otpView.appendChar("8");
    else if (component.getId() == R.id.button9) otpView.appendChar("9");
    else if (component.getId() == R.id.button0) otpView.appendChar("0");
    else if (component.getId() == R.id.buttonDel) otpView.deleteChar();
  }

  public void setOnConfirmedOtp(OnConfirmedOtp onConfirmedOtpListener) {
    this.onConfirmedOtpListener = onConfirmedOtpListener;
  }
}
