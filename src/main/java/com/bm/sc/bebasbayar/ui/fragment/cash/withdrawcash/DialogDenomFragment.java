/*
 * Shows the cash-withdrawal denominations in a bottom sheet and returns the one the user picks.
 * Before showing it, the caller supplies the list through setDenom and a receiver through
 * setOnSaveListener. onCreateView turns on resize mode for the soft keyboard and adds a layout
 * listener to the activity's decor view; onDestroyView removes it. It also sets an on-show hook
 * that pins the sheet open at 80% of the screen height and stops it from being swiped away.
 * Choosing a row hands the entity to the listener and then dismisses the sheet; the close icon
 * only dismisses.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.app.Activity;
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdDenomEntity;
import com.bm.sc.bebasbayar.adapter.list.CashWdDenomAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class DialogDenomFragment extends BottomSheetDialogFragment {

  /**
   * Holds whatever setDenom passed in; onViewCreated gives it to the adapter without checks.
   */
  public ArrayList denoms;

  public Context context;

  public OnSaveListener listener;

  /**
   * Both references are kept so onDestroyView can remove the exact listener instance that was
   * added.
   */
  private View layoutDecorView;

  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  public DialogDenomFragment() {
    // Construct
  }

  /**
     * Create a new instance
     *
     * @return DialogDenomFragment
     */
  public static DialogDenomFragment newInstance() {
    return new DialogDenomFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_dialog_denom, container, false);

    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    if (getActivity() != null) {
      // Adjust the bottom content on layout changes
      final View decorView = getActivity().getWindow().getDecorView();
      // Runs on every global layout pass of the decor view, so it resets this view's padding after
      // keyboard or layout changes.
      layoutListener = () -> adjustBottomPadding(decorView, view);
      layoutDecorView = decorView;
      decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    // The sheet is set up on show because the design_bottom_sheet container exists only once the
    // dialog is displayed.
    getDialog().setOnShowListener(this::configureBottomSheet);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Event Handler
    final View ivClose = view.findViewById(R.id.iv_close_dialog);

    ivClose.setOnClickListener(this::onCloseClicked);

    final RecyclerView rvDenom = view.findViewById(R.id.rv_denom);

    CashWdDenomAdapter adapter = new CashWdDenomAdapter(
            context,
            denoms,
            (byte) 2
    );

    // Each row tap goes to onDenomSelected.
    adapter.setDenomAction(this::onDenomSelected);

    rvDenom.setLayoutManager(
            new LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
            )
    );

    rvDenom.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    // The decor view belongs to the activity and outlives this view, so without removal the
    // listener would keep using the old view.
    if (layoutDecorView != null) {
      layoutDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      layoutDecorView = null;
      layoutListener = null;
    }
    super.onDestroyView();
  }

  @Override
  public int getTheme() {
    return R.style.bottom_sheet_dialog_theme;
  }

  /**
   * This method sets the bottom padding of the content.
   *
   * @param decorView BottomSheetDialogFragment having the main decor view with the grab handle.
   * @param view      Content in the {@link BottomSheetDialogFragment} without the grab handle.
   */
  private static void adjustBottomPadding(final View decorView,
                                          final View view) {
    decorView.getWindowVisibleDisplayFrame(new Rect());
    // Always sets a fixed bottom padding of 5 pixels with no padding on the other sides.
    view.setPadding(
        0,
        0,
        0,
        5);
  }

  private int computePeekHeight() {
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity) context)
            .getWindowManager().getDefaultDisplay()
            .getMetrics(displayMetrics);
    final int fullHeight = displayMetrics.heightPixels;
    // Takes 20% off the screen height, rounded, e.g. 2000 px minus 400 gives a 1600 px peek
    // height.
    final int reduceHeight = (int) Math.round((fullHeight * 20) / (double) 100);
    return fullHeight - reduceHeight;

  }

  /**
   * Configure the {@link BottomSheetBehavior}.
   *
   * @param dialogInterface DialogInterface Instance
   */
  private void configureBottomSheet(DialogInterface dialogInterface) {
    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
    FrameLayout bottomSheet = dialog.findViewById(
        R.id.design_bottom_sheet);
    // If the Material sheet container cannot be found, the sheet keeps its default behaviour.
    if (bottomSheet == null)
      return;
    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
    // Not hideable, so a swipe down cannot hide the sheet; it starts collapsed at the computed
    // peek height.
    behavior.setHideable(false);
    behavior.setPeekHeight(computePeekHeight());
    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    final ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
    if (params != null) {
      // The container's height is fixed to the peek height too, so the sheet never grows past 80%
      // of the screen.
      params.height = computePeekHeight();
    }
    bottomSheet.setLayoutParams(params);
  }

  private void onCloseClicked(View view) {
    dismissDialog();
  }

  public final void onDenomSelected(CashWdDenomEntity denomSelected) {
    // The listener gets the choice before the dialog closes; setOnSaveListener must have been
    // called first.
    listener.onSaveValue(denomSelected);
    dismissDialog();
  }

  /**
   * Dismiss this dialog
   */
  private void dismissDialog() {
    if (getDialog() != null)
      getDialog().dismiss();
  }

  /**
   * Set denomination
   *
   * @param denoms ArrayList
   */
  public void setDenom(ArrayList<CashWdDenomEntity> denoms) {
    this.denoms = denoms;
  }

  /**
   * Set dialog's save event listener
   *
   * @param listener OnSaveListener
   */
  public void setOnSaveListener(OnSaveListener listener) {
    this.listener = listener;
  }

  /**
   * Save listener interface
   */
  public interface OnSaveListener {
    void onSaveValue(CashWdDenomEntity selectedDenom);
  }

}
