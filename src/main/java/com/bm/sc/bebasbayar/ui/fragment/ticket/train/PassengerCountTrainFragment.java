/*
 * Shows a bottom-sheet dialog for choosing adult and baby counts for a train search and returns
 * them through OnSaveListener. The previous selection arrives through the constructor or
 * newInstance. Once the view is created, it seeds the count fields and the two number pickers,
 * whose change callbacks keep the fields current. Save hands the fields to the listener and
 * closes; close and cancel only close. A layout listener on the activity's decor view pads the
 * sheet above the keyboard until onDestroyView removes it.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket.train;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.common.Var;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Objects;

public class PassengerCountTrainFragment extends BottomSheetDialogFragment {

    public int adultCount = 1;
    public int babyCount;

    /**
     * Fixed at construction and read in onViewCreated under the keys "adult" and "baby".
     */
    public final HashMap paxData;

    public OnSaveListener saveListener;

    private View layoutRootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface OnSaveListener {
        void onSaveValue(int adult, int baby);
    }

    /**
     * Uses only the new value, so each count tracks the wheel's last value.
     */
    private void onAdultChanged(NumberPicker picker, int oldVal, int newVal) {
        this.adultCount = newVal;
    }

    private void onBabyChanged(NumberPicker picker, int oldVal, int newVal) {
        this.babyCount = newVal;
    }

    private void dismissDialog() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * paxData is kept as given and is not read until the view is created.
     */
    public PassengerCountTrainFragment(Context context, HashMap<String, Object> paxData) {
        this.paxData = paxData;
    }

    /**
     * The fragment framework uses this no-argument form when it recreates a fragment; it leaves
     * paxData null, so the counts fall back to one adult and no babies.
     */
    public PassengerCountTrainFragment() {
        this(null, null);
    }

    public static PassengerCountTrainFragment newInstance(Context context, HashMap<String, Object> paxData) {
        return new PassengerCountTrainFragment(context, paxData);
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_passenger_count_train, container, false);

        // Resize mode lets the window shrink for the soft keyboard; requireNonNull throws if the
        // fragment has no dialog.
        if (Objects.requireNonNull(this.getDialog()).getWindow() != null) {
            this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (this.getActivity() != null) {
            final View activityRootView = this.getActivity().getWindow().getDecorView();
            this.layoutRootView = activityRootView;
            // The lambda captures both views until onDestroyView unregisters it.
            this.layoutListener = () -> adjustPadding(activityRootView, view);
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(this.layoutListener);
        }
        // Deferred to the show callback because the sheet container exists only once the dialog is
        // shown.
        this.getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops adjustPadding from running on a destroyed layout and keeps reopened
        // dialogs from stacking listeners.
        if (this.layoutRootView != null && this.layoutListener != null) {
            this.layoutRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        this.layoutRootView = null;
        this.layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null map resets the counts to 1 and 0. A non-empty map supplies the values, with 1 and
        // 0 as fallbacks. An empty map leaves the fields as they are: one adult and no babies on a
        // fresh instance, or the last picked values if the view is recreated.
        if (paxData != null) {
            if (!paxData.isEmpty()) {
                this.adultCount = Var.toInt(paxData.get("adult"), 1);
                this.babyCount = Var.toInt(paxData.get("baby"), 0);
            }
        } else {
            this.adultCount = 1;
            this.babyCount = 0;
        }

        // set adult counter
        NumberPicker npAdult = view.findViewById(R.id.np_dewasa);
        // Both pickers span 0 to 6 and open on the seeded count.
        npAdult.setMinValue(0);
        npAdult.setMaxValue(6);
        npAdult.setValue(this.adultCount);
        npAdult.setOnValueChangedListener(
                (NumberPicker picker, int oldVal, int newVal) -> this.onAdultChanged(picker, oldVal, newVal));

        // set baby counter
        NumberPicker npBaby = view.findViewById(R.id.np_bayi);
        npBaby.setMinValue(0);
        npBaby.setMaxValue(6);
        npBaby.setValue(this.babyCount);
        npBaby.setOnValueChangedListener(
                (NumberPicker picker, int oldVal, int newVal) -> this.onBabyChanged(picker, oldVal, newVal));

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::handleClose);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::handleCancel);
        view.findViewById(R.id.btn_save).setOnClickListener(this::handleSave);
    }

    private void handleClose(final View view) {
        this.dismissDialog();
    }

    private void handleCancel(final View view) {
        this.dismissDialog();
    }

    /**
     * The listener must be set beforehand; the reported values are the fields, not a fresh read of
     * the pickers.
     */
    private void handleSave(final View view) {
        this.saveListener.onSaveValue(this.adultCount, this.babyCount);
        this.dismissDialog();
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    /**
     * Pads the bottom by the display height minus the visible-frame bottom. For example, 2000
     * minus 1200 gives 800 while the keyboard is up, and the padding is 0 once it closes. The
     * other sides are zeroed, and an unchanged value is not reapplied.
     */
    private static void adjustPadding(final View activityRootView, final View view) {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        final int heightPixels = activityRootView.getContext().getResources().getDisplayMetrics().heightPixels;
        final int heightDiff = heightPixels - r.bottom;
        if (heightDiff != 0) {
            if (view.getPaddingBottom() != heightDiff) {
                view.setPadding(0, 0, 0, heightDiff);
            }
        } else {
            if (view.getPaddingBottom() != 0) {
                view.setPadding(0, 0, 0, 0);
            }
        }
    }

    private static void expandBottomSheet(final DialogInterface dialogInterface) {
        final BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // If the Material sheet container is missing, the sheet keeps its default state.
        final View bottomSheetInternal = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal == null) {
            return;
        }

        // Opens half expanded and is hideable, so a downward swipe dismisses it.
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        BottomSheetBehavior.from(bottomSheetInternal).setHideable(true);
    }
}
