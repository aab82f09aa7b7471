/*
 * Shows a train booking's passenger list in a bottom sheet dialog. Callers build the arguments
 * with getBundle, and onViewCreated reads the "list_pax" list back and hands it to
 * TrainListPassengerAdapter. onCreateView sets resize soft-input mode, puts a global layout
 * listener on the activity's decor view and installs a show listener. When the dialog shows,
 * setupBottomSheet makes the sheet non-hideable and collapsed, at 60% of the screen height. The
 * decor-view listener is kept in fields so onDestroyView can remove it, and either close control
 * dismisses the sheet.
 */
package com.bm.sc.bebasbayar.ui.fragment.kereta;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.bm.sc.bebasbayar.adapter.list.TrainListPassengerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class TrainDetailPassengerFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public BottomSheetDialog bottomSheetDialog;

    private View layoutDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Stores the maps under "list_pax", the key onViewCreated reads, so the two must stay in step;
     * every value in the maps must itself be serializable for the bundle to be saved.
     */
    public static Bundle getBundle (ArrayList<HashMap<String, Object>> hashMaps) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("list_pax", hashMaps);

        return bundle;
    }

    /**
     * Returns 60% of the display height in pixels, used both as peek height and as sheet height.
     */
    private int computePeekHeight() {
        Display display;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The context is cast to Activity, so this throws ClassCastException if the fragment is
        // hosted by any other context.
        display = ((Activity) requireContext()).getWindowManager().getDefaultDisplay();

        display.getMetrics(displayMetrics);
        int peakHeight = displayMetrics.heightPixels;
        // The arithmetic is integer, so the division truncates before Math.round sees it; for a
        // 2000 px display, 2000 * 40 / 100 = 800 and the result is 1200.
        peakHeight = peakHeight - Math.round((peakHeight * 40) / 100);

        return peakHeight;
    }

    /**
     * Runs on every global layout of the decor view and gives the sheet content a bottom padding
     * of 5 pixels and no other padding.
     */
    private static void applyPaddingOnLayout(View view, View contentView) {
        Rect r = new Rect();

        view.getWindowVisibleDisplayFrame(r);

        contentView.setPadding(0, 0, 0, 5);
    }

    private void onSheetShown(DialogInterface dialog) {
        // Stored before setupBottomSheet runs, because that method reads this field to find the
        // sheet container.
        bottomSheetDialog = (BottomSheetDialog) dialog;

        setupBottomSheet();
    }

    private void setupBottomSheet() {
        // design_bottom_sheet is the Material library's sheet container; requireNonNull throws if
        // the dialog does not hold it.
        View view = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) Objects.requireNonNull(view));

        behavior.setHideable(false);
        behavior.setPeekHeight(computePeekHeight());
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams != null) {
            // With the layout height equal to the peek height, the collapsed state already shows
            // the whole sheet, so there is nothing further to expand.
            layoutParams.height = computePeekHeight();
        }

        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only the two close controls react; clicks on any other view are ignored.
        if (v.getId() == R.id.train_passenger_close_iv || v.getId() == R.id.train_passenger_close_button)
            dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewDialog = inflater.inflate(R.layout.fragment_train_detail_passenger, container, false);

        // getDialog is required here because the window and the show listener below both hang off
        // it; requireNonNull throws if the fragment is not shown as a dialog.
        if (Objects.requireNonNull(getDialog()).getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (getActivity() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            layoutDecorView = decorView;
            // The lambda is kept in a field so that onDestroyView can remove this exact instance
            // from the same decor view.
            layoutListener = () -> applyPaddingOnLayout(decorView, viewDialog);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // set behavior
        getDialog().setOnShowListener(this::onSheetShown);

        return viewDialog;
    }

    @Override
    public void onDestroyView() {
        // Nothing was registered when there was no activity, so both fields are checked before
        // removal.
        if (layoutDecorView != null && layoutListener != null) {
            layoutDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutDecorView = null;
        layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated (@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without a bundle; the cast is
        // unchecked and relies on getBundle having stored this exact type.
        ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) requireArguments()
                .getSerializable("list_pax");

        // ui binding
        RecyclerView listPax = view.findViewById(R.id.train_passenger_detail_rv);

        // init ui
        listPax.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        TrainListPassengerAdapter listPassengerAdapter = new TrainListPassengerAdapter(getActivity());
        listPassengerAdapter.updateList(list);
        // Turns off nested scrolling so the list does not pass its scroll to the sheet's behavior.
        listPax.setNestedScrollingEnabled(false);
        listPax.setAdapter(listPassengerAdapter);

        // click listener
        view.findViewById(R.id.train_passenger_close_iv)
                .setOnClickListener(this);

        view.findViewById(R.id.train_passenger_close_button)
                .setOnClickListener(this);
    }
}
