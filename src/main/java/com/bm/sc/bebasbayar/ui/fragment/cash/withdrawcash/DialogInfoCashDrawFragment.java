/*
 * Shows cash-withdrawal information in a bottom sheet that fills the whole screen. onCreateView
 * turns on resize mode for the soft keyboard and sets an on-show hook that sets the peek height to
 * the display height and expands the sheet. onStart stretches the sheet's parent container to
 * MATCH_PARENT. Both the close button and the close icon dismiss the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class DialogInfoCashDrawFragment extends BottomSheetDialogFragment {

    public DialogInfoCashDrawFragment() {
        // Construct
    }

    /**
     * Create a new instance
     *
     * @return DialogInfoCashDrawFragment
     */
  public static DialogInfoCashDrawFragment newInstance() {
    return new DialogInfoCashDrawFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_dialog_info_cash_draw, container, false);

    // Throws right away if no dialog exists, for example when the fragment is not shown as a
    // dialog.
    final Dialog dialog = Objects.requireNonNull(getDialog());
    if (dialog.getWindow() != null) {
      getDialog().getWindow()
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    getDialog().setOnShowListener(this::onShowSetup);

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    ((ViewGroup) requireView().getParent())
            .getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Event Handler
    final View[] clicks = new View[]{
            view.findViewById(R.id.btn_close_info),
            view.findViewById(R.id.iv_close_dialog)
    };

    // The close button and the close icon share a single handler.
    for (View el : clicks) {
      el.setOnClickListener(this::onCloseClicked);
    }

  }

  private void onShowSetup(DialogInterface dialogInterface) {
    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
    expandSheet(dialog);
  }

  private void onCloseClicked(View view) {
    dismissDialog();
  }

  /**
   * Expand the bottom sheet to the screen height.
   *
   * @param dialog BottomSheetDialog Instance
   */
  private void expandSheet(BottomSheetDialog dialog) {
    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(
            R.id.design_bottom_sheet);
    // Uses the full display height in pixels from system resources, so the collapsed peek already
    // covers the screen.
    final int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);
    // Expanding on show opens the sheet fully at once, without waiting for a drag.
    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

  }

  /**
   * Dismiss this dialog
   */
  private void dismissDialog() {
    // The null check makes a second dismiss, or one after the dialog is gone, do nothing.
    if (getDialog() != null) {
      getDialog().dismiss();
    }
  }

}
