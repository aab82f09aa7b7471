/*
 * A bottom sheet that offers two options, changing the price or printing, and reports the choice
 * as a boolean through OnSaveListener. The confirm button starts disabled and grey. Tapping either
 * checkbox or one of its labels selects that option alone, sets printChecked and turns the button
 * orange and enabled. Confirm passes printChecked to the listener and dismisses; close only
 * dismisses. A global layout listener on the activity's decor view is added in onCreateView and
 * removed in onDestroyView.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OpsiEditStrukFragment extends BottomSheetDialogFragment {

    /**
     * Set in onAttach only when the context is an Activity; not read anywhere else in this class.
     */
    public Activity activity;

    /**
     * true means the print option. false covers both the price option and the state before any
     * choice, but the confirm button cannot be pressed until one option is picked.
     */
    public boolean printChecked = false;

    /**
     * Kept so onDestroyView removes the same listener instance from the same observer. Otherwise
     * the listener would keep firing and hold the inflated view after it is gone.
     */
    private View layoutDecorView;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Must be set through setOnSaveListener before confirm is tapped, because onResetClick calls
     * it without a null check.
     */
    public OnSaveListener saveListener;

    public interface OnSaveListener {
        /**
         * Receives printChecked: true for print, false for the price change.
         */
        void onSaveValue(Boolean value);
    }

    public void setInitView() {}

    /**
     * Required empty public constructor
     */
    public OpsiEditStrukFragment() {

    }

    /**
     * Creates the fragment without arguments; the listener has to be attached separately.
     */
    public static OpsiEditStrukFragment newInstance() {
        OpsiEditStrukFragment fragment = new OpsiEditStrukFragment();
        return fragment;
    }

    private void dismissDialog() {
        getDialog().dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opsi_edit_struk, container, false);
        // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens instead of
        // being covered.
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getActivity() != null) {
            View decorView = getActivity().getWindow().getDecorView();

            layoutDecorView = decorView;
            // The lambda captures the decor view and the inflated sheet view, so adjustForKeyboard
            // runs on every layout pass of the activity window.
            layoutListener = () -> adjustForKeyboard(decorView, view);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        // Expansion waits for the show event, because the bottom sheet container exists only once
        // the dialog is shown.
        getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));
        return view;
    }

    /**
     * Expects a BottomSheetDialog, or the cast throws. It returns quietly if the sheet container
     * is not found. Hideable lets a downward swipe dismiss the fully expanded sheet.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }

    /**
     * Measures the visible window frame into r and sets the sheet view's padding to zero on all
     * four sides on each call.
     */
    private static void adjustForKeyboard(View decorWindow, View view) {
        Rect r = new Rect();

        decorWindow.getWindowVisibleDisplayFrame(r);
        view.setPadding(0, 0,
                0, 0);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckBox cbUbahHarga = view.findViewById(R.id.cb_ubah_harga);
        CheckBox cbCetak = view.findViewById(R.id.cb_cetak);

        TextView tvUbahHarga2 = view.findViewById(R.id.tv_ubah_harga2);

        TextView tvCetak = view.findViewById(R.id.tv_cetak);
        TextView tvUbahHarga = view.findViewById(R.id.tv_ubah_harga);

        // The price checkbox and both of its labels behave the same way. A click toggles the
        // CheckBox before this listener runs, and setChecked(true) then forces it back on, so
        // tapping an already checked box never clears it.
        cbUbahHarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cbUbahHarga.setChecked(true);
                cbCetak.setChecked(false);

                view.findViewById(R.id.btn_reset).setEnabled(true);
                printChecked = false;
                view.findViewById(R.id.btn_reset).setBackgroundResource(R.drawable.button_rounded16dp_orange_gradient);
                view.findViewById(R.id.btn_reset).setEnabled(true);
            }
        });
        tvUbahHarga2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cbUbahHarga.setChecked(true);
                cbCetak.setChecked(false);

                view.findViewById(R.id.btn_reset).setEnabled(true);
                printChecked = false;
                view.findViewById(R.id.btn_reset).setBackgroundResource(R.drawable.button_rounded16dp_orange_gradient);
                view.findViewById(R.id.btn_reset).setEnabled(true);
            }
        });
        tvUbahHarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cbUbahHarga.setChecked(true);
                cbCetak.setChecked(false);

                view.findViewById(R.id.btn_reset).setEnabled(true);
                printChecked = false;
                view.findViewById(R.id.btn_reset).setBackgroundResource(R.drawable.button_rounded16dp_orange_gradient);
                view.findViewById(R.id.btn_reset).setEnabled(true);
            }
        });

        // Mirror of the price handlers: the print checkbox and its label select printing and set
        // printChecked to true.
        cbCetak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cbUbahHarga.setChecked(false);
                cbCetak.setChecked(true);

                view.findViewById(R.id.btn_reset).setEnabled(true);
                printChecked = true;
                view.findViewById(R.id.btn_reset).setBackgroundResource(R.drawable.button_rounded16dp_orange_gradient);
                view.findViewById(R.id.btn_reset).setEnabled(true);
            }
        });
        tvCetak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cbUbahHarga.setChecked(false);
                cbCetak.setChecked(true);

                view.findViewById(R.id.btn_reset).setEnabled(true);
                printChecked = true;
                view.findViewById(R.id.btn_reset).setBackgroundResource(R.drawable.button_rounded16dp_orange_gradient);
                view.findViewById(R.id.btn_reset).setEnabled(true);
            }
        });


        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);

        // Until an option is tapped, the confirm button is disabled and shown with the grey
        // inactive background.
        view.findViewById(R.id.btn_reset).setEnabled(false);
        view.findViewById(R.id.btn_reset).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
        view.findViewById(R.id.btn_reset).setOnClickListener(this::onResetClick);

    }

    @Override
    public void onDestroyView() {
        // Both fields stay null when getActivity() was null in onCreateView, so removal is skipped
        // in that case.
        if (layoutDecorView != null && layoutListener != null) {
            layoutDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutDecorView = null;
        layoutListener = null;
        super.onDestroyView();
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * Reachable only after an option enabled the button. It hands the current choice to the
     * listener, then closes the sheet.
     */
    private void onResetClick(View view) {

        saveListener.onSaveValue(printChecked);
        dismissDialog();
    }

    @Override
    public int getTheme() {
        // Supplies the style used to build the bottom sheet dialog.
        return R.style.bottom_sheet_dialog_theme;
    }

    public void setOnSaveListener(OnSaveListener listener){
        this.saveListener = listener;
    }

}
