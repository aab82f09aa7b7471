/*
 * Shows a bottom-sheet dialog where the user types an amount, and compares it with the balance
 * stored in the session. If the amount is at most that balance, the save button is shown;
 * otherwise the top-up button is shown. Save hands the entered value to the OnSaveListener and
 * then dismisses the dialog. Top-up dismisses the dialog and calls Affinity.purge with
 * DepositActivity. onCreateView hooks a layout listener onto the activity's decor view and
 * onDestroyView removes it, and a show listener sizes the sheet once it exists.
 */
package com.bm.sc.bebasbayar.ui.fragment.emoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.util.common.Var;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class EmoneyFreeDenomFragment extends BottomSheetDialogFragment {

    public Activity activity;
    public NominalEditText nominalInput;
    public TextView warnText;

    /**
     * onSaveClicked calls this without a null check, so setOnSaveListener must run before the save
     * button can be tapped.
     */
    public OnSaveListener saveListener;

    /**
     * The exact instance is kept so onDestroyView can remove the same listener from the decor
     * view; a new lambda would not match it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    public static EmoneyFreeDenomFragment newInstance() {
        return new EmoneyFreeDenomFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity host is stored; with any other Context the field keeps its earlier
        // value, which is null on first attach.
        if ( context instanceof Activity ) {
            activity = (Activity) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View retRoot = inflater.inflate(com.bm.sc.bebasbayar.R.layout.fragment_emoney_freedenom, container, false);
        // Throws NullPointerException here when the fragment is not shown as a dialog, before any
        // getDialog() use below.
        Objects.requireNonNull(this.getDialog());

        if (getDialog().getWindow() != null) {
            // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens, instead
            // of the keyboard covering the input.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (getActivity() != null) {
            final View activityRootView = getActivity().getWindow().getDecorView();
            // This fires on every layout pass of the activity window, including when the keyboard
            // opens and closes.
            keyboardLayoutListener = () -> {

                applyKeyboardPadding(activityRootView, retRoot);
            };
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }


        // The bottom sheet view only exists once the dialog is shown, so its sizing waits for the
        // show event.
        getDialog().setOnShowListener(this::setupBottomSheet);

        return retRoot;
    }

    @Override
    public void onDestroyView() {
        if (keyboardLayoutListener != null && getActivity() != null) {
            // The decor view outlives this fragment's view; without removal the listener keeps
            // running against a detached retRoot.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View retRoot, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(retRoot, savedInstanceState);

        AppSession appSession = new AppSession(getActivity());
        // The balance is kept as a string in the session; a missing or non-numeric value becomes
        // 0.0, so then every positive amount shows top-up.
        double balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0.0);

        nominalInput = retRoot.findViewById(com.bm.sc.bebasbayar.R.id.input_nominal);
        // Focus goes to the amount field so the keyboard types into it when the sheet opens.
        nominalInput.requestFocus();
        warnText = retRoot.findViewById(com.bm.sc.bebasbayar.R.id.text_warn);
        retRoot.findViewById(com.bm.sc.bebasbayar.R.id.iv_close_dialog).setOnClickListener(this::onCloseClicked);
        nominalInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field shows top-up and hides save, so save is never offered without an
                // amount.
                if (getNominalInput(EmoneyFreeDenomFragment.this).getText().toString().isEmpty()) {
                    retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_top_up).setVisibility(View.VISIBLE);
                    retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_save).setVisibility(View.GONE);
                } else {
                    if (!getNominalInput(EmoneyFreeDenomFragment.this).getText().toString().isEmpty()) {
                        // Double.parseDouble throws NumberFormatException if getValue returns
                        // non-numeric text.
                        double nominal_topup = Double.parseDouble(getNominalInput(EmoneyFreeDenomFragment.this).getValue());
                        // An amount equal to the balance counts as affordable: with a balance of
                        // 50000, an input of 50000 shows save, while 50001 shows top-up.
                        if (nominal_topup <= balance){
                            retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_top_up).setVisibility(View.GONE);
                            retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_save).setVisibility(View.VISIBLE);
                        }else{
                            retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_top_up).setVisibility(View.VISIBLE);
                            retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_save).setVisibility(View.GONE);
                        }

                    }

                }
            }
        });
        retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_top_up).setOnClickListener(this::onTopUpClicked);
        retRoot.findViewById(com.bm.sc.bebasbayar.R.id.btn_save).setOnClickListener(this::onSaveClicked);
    }

    private void onCloseClicked(View v) {

        dismissDialog();
    }

    private void onTopUpClicked(View v) {

        dismissDialog();
        // The dialog is dismissed before the purge call to open the deposit screen.
        Affinity.purge(getActivity(), DepositActivity.class);
    }

    private void onSaveClicked(View v) {

        // Passes the raw getValue string, the same text the watcher parsed; the dialog closes only
        // after the listener returns.
        saveListener.onSaveValue(nominalInput.getValue());
        dismissDialog();
    }

    private void dismissDialog() {
        this.getDialog().dismiss();
    }

    /**
     * Fills r with the visible frame of the activity window, then on each call sets the dialog
     * view's padding to 5 px at the bottom and 0 on the other sides.
     */
    private static void applyKeyboardPadding(View activityRootView, View dialogView) {

        //r will be populated with the coordinates of your view that area still visible.
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        dialogView.setPadding(0, 0, 0, 5);
    }

    @Override
    public int getTheme() {

        // BottomSheetDialogFragment builds its dialog with this style.
        return com.bm.sc.bebasbayar.R.style.bottom_sheet_dialog_theme;
    }

    private void setupBottomSheet(DialogInterface dialogInterface) {

        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Without the design_bottom_sheet view there is nothing to size, so the default behaviour
        // stays.
        if (bottomSheet == null) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getActivity() is expected to be non-null here, since this runs while the dialog is
        // showing.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int maxHeight = height;

        // The peek height equals the full display height in pixels: on a 1920 px tall display the
        // sheet peeks at 1920 px, so it opens at full size.
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(maxHeight);
        // Hideable lets the user drag the sheet down to hide it.
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }

    public void setOnSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Static accessor that the TextWatcher uses to reach the input field of the outer fragment.
     */
    public static NominalEditText getNominalInput(EmoneyFreeDenomFragment fragment) {
        return fragment.nominalInput;
    }

    public interface OnSaveListener {

        void onSaveValue(String value);
    }
}
