/*
 * Shows a bottom sheet with a one-column list of months built by CalendarMonthlyAdapter. The list
 * runs forward or backward for monthRange months, starting from a given calendar or from the
 * adapter's default start. The caller sets calendar, backward, headerLabel, monthRange and the
 * date listener before the view is created; if the host is a TrainActivity or PlaneActivity,
 * monthRange is then replaced by a stored preference with a fallback of 3. When the adapter
 * reports a picked date, the listener receives it and the sheet closes. On show, the sheet is
 * sized to 90% of the screen height, and a layout listener on the activity's decor view keeps the
 * content's padding at zero until onDestroyView removes it.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.list.CalendarMonthlyAdapter;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainActivity;
import com.bm.sc.util.common.Var;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Objects;

public class VerticalCalendarFragment extends BottomSheetDialogFragment {

    public Context context;
    public BottomSheetDialog bottomSheetDialog;

    public OnDateSelectedListener dateSelectedListener;
    public Calendar calendar;
    /**
     * Defaults to three months; onCreateView overwrites any value from setMonthRange when the host
     * is a TrainActivity or PlaneActivity.
     */
    public int monthRange = 3;
    public String headerLabel = "";
    /**
     * When true, the adapter builds months before the start date instead of after it.
     */
    public boolean backward;

    /**
     * The decor view and listener are kept so onDestroyView can detach the same listener instance.
     */
    private View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Method yang akan di panggil saat layout activity berubah
     * Method ini akan mengatur ulang padding contentView
     *
     * @param activityRootView activity rootView
     * @param contentView      view yang harus di sesuaikan
     */
    private static void resetPadding(final View activityRootView, final View contentView) {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Clears all four paddings on every layout pass of the activity.
        contentView.setPadding(0, 0, 0, 0);
    }

    /**
     * @return new instance
     */
    public static VerticalCalendarFragment newInstance() {
        return new VerticalCalendarFragment();
    }

    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_vartical_calendar, container, false);
        //agar view tidak di balik keyboard
        if (Objects.requireNonNull(getDialog()).getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (getActivity() != null) {
            final View activityRootView = getActivity().getWindow().getDecorView();
            globalLayoutListener = () -> resetPadding(activityRootView, view);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            decorView = activityRootView;
        }

        if (getActivity() instanceof TrainActivity) {
            ConfigSession configSession = new ConfigSession(getActivity());
            // The preference value goes through Var.toInt with 3 as the fallback argument.
            monthRange = Var.toInt(configSession.retrieveMap("prop:conf:preference", "kereta_schedule_range_month"), 3);
        }

        if (getActivity() instanceof PlaneActivity) {
            ConfigSession configSession = new ConfigSession(getActivity());
            monthRange = Var.toInt(configSession.retrieveMap("prop:conf:preference", "plane_schedule_range_month"), 3);
        }

        // Sheet sizing is deferred until the dialog is shown, when the sheet container exists.
        getDialog().setOnShowListener(this::onDialogShow);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);

        RecyclerView rvCalendar = view.findViewById(R.id.rv_vertical_calendar);
        // An empty label keeps the layout's own header text.
        if (!headerLabel.isEmpty()) {
            TextView tvHeader = view.findViewById(R.id.tv_header);
            tvHeader.setText(headerLabel);
        }
        CalendarMonthlyAdapter adapter = new CalendarMonthlyAdapter(context);

        // The direction comes from backward, and the start comes from calendar when it is set;
        // otherwise the adapter's own overload picks the start.
        if (backward) {
            // backward calendar
            if (calendar != null) {
                adapter.buildMonthlyBackward(monthRange, calendar);
            } else {
                adapter.buildMonthlyBackward(monthRange);
            }
        } else {
            // forward calendar
            if (calendar != null) {
                adapter.buildMonthlyForward(monthRange, calendar);
            } else {
                adapter.buildMonthlyForward(monthRange);
            }
        }

        // One column, so each month fills a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context.getApplicationContext(), 1);
        rvCalendar.setLayoutManager(gridLayoutManager);
        rvCalendar.setAdapter(adapter);

        // A pick in the adapter goes straight to notifyDateSelected, which reports it and closes
        // the sheet.
        adapter.setOnMonthlySelectedListener(this::notifyDateSelected);

    }

    @Override
    public void onDestroyView() {
        if (decorView != null && globalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        decorView = null;
        globalLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }


    /**
     * Method yang akan menutup dialog sheet
     *
     * @param view clicked view
     */
    private void onCloseClick(View view) {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Method untuk set backward calendar jika di perlukan
     *
     * @param backward true/false value
     */
    public void setBackward(boolean backward) {
        this.backward = backward;
    }

    /**
     * Method to set calendar date if necessary
     *
     * @param calendar its argument
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Method untuk mengatur data apabila di perlukan label header
     *
     * @param headerLabel given header label
     */
    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    /**
     * Method untuk sting range tanggal yang akan terbentuk
     *
     * @param monthRange month range
     */
    public void setMonthRange(int monthRange) {
        this.monthRange = monthRange;
    }

    /**
     * Method ini akan di panggil doialog muncul, dan menyeting bottom  sheet
     *
     * @param dialogInterface dialog interface
     */
    private void onDialogShow(DialogInterface dialogInterface) {
        // The shown dialog is stored so configureBottomSheet can look up the sheet frame inside
        // it.
        this.bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        configureBottomSheet();
    }

    private void configureBottomSheet() {
        FrameLayout bottomSheetLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetLayout);

        // enable hiding bottom sheet
        behavior.setHideable(true);
        // The peek height equals the frame height set below, so the collapsed state already shows
        // the whole sheet.
        behavior.setPeekHeight(computePeekHeight());
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // revisi height
        ViewGroup.LayoutParams params = bottomSheetLayout.getLayoutParams();
        // The frame's height is fixed to the same 90% value.
        if (params != null) {
            params.height = computePeekHeight();
        }
        bottomSheetLayout.setLayoutParams(params);
    }

    private int computePeekHeight() {
        // The cast expects requireContext to be an Activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // Integer division runs before Math.round, so the cut is rounded down: 2000 px gives 2000
        // - 200 = 1800, and 1999 px gives 1999 - 199 = 1800.
        return screenHeight - Math.round((screenHeight * 10) / 100);
    }

    public final void notifyDateSelected(Calendar calendar) {
        // The listener must be set before any date is picked; it is called before the dialog is
        // dismissed.
        dateSelectedListener.onDialogClosing(calendar);
        dismissDialog();
    }

    public void setOnDialogClosingListener(OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    /**
     * Receives the calendar picked in the month adapter.
     */
    public interface OnDateSelectedListener {
        void onDialogClosing(Calendar calendar);
    }
}
