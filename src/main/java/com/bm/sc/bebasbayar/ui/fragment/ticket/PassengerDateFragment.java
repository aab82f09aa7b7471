/*
 * Shows a bottom sheet with a DatePicker. Save formats the picked day as dd-MM-yyyy, passes it to
 * OnSaveListener and closes the sheet, while the close icon only closes it. The sheet opens
 * half-expanded. A global layout listener pads the bottom of the sheet by the part of the screen
 * below the visible window frame, and onDestroyView removes that listener.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class PassengerDateFragment extends BottomSheetDialogFragment {
    public PassengerDateFragment() {

    }

    public PassengerDateFragment(Activity activity) {

    }

    public static PassengerDateFragment newInstance(Activity activity) {
        return new PassengerDateFragment(activity);
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    public DatePicker datePicker;
    /**
     * Must be set through setOnSaveListener before Save is tapped, because onSaveClicked calls it
     * directly.
     */
    public OnSaveListener saveListener;

    private View layoutDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Removes the layout listener from the decor view, so the activity window no longer calls back
     * into this fragment's view after it is gone.
     */
    @Override
    public void onDestroyView() {
        if (layoutDecorView != null && layoutListener != null) {
            layoutDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutDecorView = null;
        layoutListener = null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_passenger, container, false);

        if (Objects.requireNonNull(getDialog()).getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (getActivity() != null) {
            final View decorView = getActivity().getWindow().getDecorView();
            layoutDecorView = decorView;
            layoutListener = () -> adjustBottomPadding(decorView, view);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        getDialog().setOnShowListener(PassengerDateFragment::halfExpandBottomSheet);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.datePicker = view.findViewById(R.id.date_picker);

        view.findViewById(R.id.iv_close_dialog).setOnClickListener((v) -> onCloseClicked(v));
        view.findViewById(R.id.btn_save).setOnClickListener((v) -> onSaveClicked(v));
    }

    private void onSaveClicked(View v) {
        // DatePicker months are zero-based, hence +1. For example, day 5, month index 2 and year Y
        // give "05-03-Y" with Y padded to four digits.
        String value = String.format("%02d-%02d-%04d", datePicker.getDayOfMonth(), datePicker.getMonth()+1, datePicker.getYear());

        saveListener.onSaveValue(value);
        dismissDialog();
    }

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Opens at half height rather than fully expanded. setHideable lets a swipe down dismiss it.
     */
    private static void halfExpandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bottomSheet == null) {
            return;
        }

        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }

    /**
     * Screen height minus the bottom of the visible frame gives the padding. For example,
     * heightPixels 2000 and rect.bottom 1200 give 800. When the two match, the padding goes back
     * to 0, and setPadding is only called when the value changes.
     */
    private static void adjustBottomPadding(View activityView, View view) {
        Rect rect = new Rect();
        activityView.getWindowVisibleDisplayFrame(rect);

        int usableViewHeight = activityView.getContext().getResources().getDisplayMetrics().heightPixels;
        int rootViewPaddingBottom = usableViewHeight - rect.bottom;

        if (rootViewPaddingBottom != 0) {
            if (view.getPaddingBottom() != rootViewPaddingBottom) {
                view.setPadding(0, 0, 0, rootViewPaddingBottom);
            }
        } else if (view.getPaddingBottom() != 0) {
            view.setPadding(0, 0, 0, 0);
        }
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public interface OnSaveListener {
        void onSaveValue(String value);
    }
}
