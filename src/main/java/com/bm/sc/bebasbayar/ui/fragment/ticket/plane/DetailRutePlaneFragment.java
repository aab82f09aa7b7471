/*
 * Shows a bottom-sheet dialog with the details of one plane schedule and lets the user confirm it.
 * Callers create it with newInstance, set the schedule, title, date subtitle, chosen date,
 * listener and button flag through the setters, and then show it. onAttach keeps the host activity
 * and a DataSession built from it. onCreateView inflates the layout and hooks the layout and
 * on-show listeners. onViewCreated builds the route list through TicketingHelper and fills the
 * header texts. The apply button closes the sheet and hands the built route list to the
 * OnChooseListener.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket.plane;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.adapter.entity.AirplaneRoute2Entity;
import com.bm.sc.bebasbayar.adapter.entity.PlaneScheduleEntity;
import com.bm.sc.bebasbayar.adapter.list.AirplaneRouteDetailAdapter;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.format.Locales;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

public class DetailRutePlaneFragment extends BottomSheetDialogFragment {

    public String title, dateSchedule, dateSubtitle;
    /**
     * Route list built in setupFlightList; it feeds the adapter and is passed back unchanged to
     * the listener, so the user confirms exactly the list they saw.
     */
    public ArrayList calendar;
    public PlaneScheduleEntity schedule;
    public Activity activity;
    public DataSession session;

    public OnChooseListener chooseListener;
    /**
     * When false, onViewCreated hides the apply button, so no listener is needed; when true,
     * chooseListener must be set before the user taps it.
     */
    public boolean activeChooseButton = true;

    private View layoutRootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface OnChooseListener {
        void onClicked(ArrayList<AirplaneRoute2Entity> calendar);
    }

    /**
     * Runs on each global layout of the activity's decor view and sets a fixed 5-pixel bottom
     * padding on the sheet content, clearing any other padding.
     */
    private static void applyBottomPadding(View root, View v) {
        root.getWindowVisibleDisplayFrame(new Rect());
        v.setPadding(0, 0, 0, 5);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /**
         * Ticket builder
         */
        setupFlightList(view);

        view.findViewById(com.bm.sc.bebasbayar.R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);

        ((TextView) view.findViewById(com.bm.sc.bebasbayar.R.id.cps_price)).setText(Locales.moneyNoFraction(schedule.getPrice()));
        ((TextView) view.findViewById(com.bm.sc.bebasbayar.R.id.tv_date)).setText(dateSubtitle);
        ((TextView) view.findViewById(com.bm.sc.bebasbayar.R.id.tv_hours)).setText(schedule.getTransitSum());
        ((TextView) view.findViewById(com.bm.sc.bebasbayar.R.id.tv_rute_destination)).setText(title);


        // Both branches look up the same button: it either confirms the selection or is removed
        // from the layout.
        if(activeChooseButton) {
            view.findViewById(com.bm.sc.bebasbayar.R.id.btn_apply_filter).setOnClickListener(this::onApplyClick);
        } else {
            view.findViewById(com.bm.sc.bebasbayar.R.id.btn_apply_filter).setVisibility(View.GONE);
        }



    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    private void onApplyClick(View view) {
        // Dismisses before notifying, so the listener runs with the sheet already closing and may
        // safely open another screen.
        dismissDialog();
        chooseListener.onClicked(calendar);
    }

    public static DetailRutePlaneFragment newInstance() {
        return new DetailRutePlaneFragment();
    }

    public void setOnChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }
    public void setScheduleData(PlaneScheduleEntity schedule) {
        this.schedule = schedule;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateSubtitle(String dateSubtitle) {
        this.dateSubtitle = dateSubtitle;
    }

    public void buildDateScheduleSelected(String dateSchedule) {
        this.dateSchedule = dateSchedule;
    }

    public final void setupFlightList(View v) {

        // The selected route comes from the session together with the schedule; buildCalendar then
        // combines it with dateSchedule, so buildDateScheduleSelected must be called before the
        // view is created.
        ArrayList routeSelected = TicketingHelper.buildRouteSelected(session, schedule);
        calendar = TicketingHelper.buildCalendar(routeSelected, dateSchedule);

        AirplaneRouteDetailAdapter adapter = new AirplaneRouteDetailAdapter(activity);
        // The adapter gets the same date that was used to build the list, so its rows match the
        // calendar entries.
        adapter.buildDateSchedule(dateSchedule);

        RecyclerView flightHistoryList = v.findViewById(com.bm.sc.bebasbayar.R.id.plane_flight_route);
        flightHistoryList.setLayoutManager(new LinearLayoutManager(activity));
        // Stops the list from passing nested scroll events to the bottom-sheet behavior, so
        // dragging inside the list does not drag the sheet.
        flightHistoryList.setNestedScrollingEnabled(false);
        flightHistoryList.setAdapter(adapter);

        adapter.setCollection(calendar);

    }

    public void setActiveChooseButton(boolean activeChooseButton) {
        this.activeChooseButton = activeChooseButton;
    }

    /**
     * Runs once the dialog is shown, when the Material sheet container exists; it returns quietly
     * if the container is not found.
     */
    private void setupBottomSheet(DialogInterface dialogInterface){
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if(bottomSheetInternal == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // A peek height equal to the full display height makes the sheet open at full height
        // instead of half-collapsed; for example, on a 1920-pixel display the sheet opens 1920
        // pixels tall.
        BottomSheetBehavior.from(bottomSheetInternal).setPeekHeight(height);
        BottomSheetBehavior.from(bottomSheetInternal).setHideable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  inflater.inflate(com.bm.sc.bebasbayar.R.layout.fragment_detail_rute_plane, container, false);

        // Throws if the fragment is used as a plain fragment rather than shown as a dialog, since
        // the window and show listener set below need one.
        Dialog dialog = Objects.requireNonNull(getDialog());
        if (dialog.getWindow() != null) {
            // Lets the dialog window resize when the soft keyboard appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }


        if (getActivity() != null) {
            View rootView = getActivity().getWindow().getDecorView();
            layoutRootView = rootView;
            layoutListener = () -> applyBottomPadding(rootView, v);
            rootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(layoutListener);
        }
        getDialog().setOnShowListener( dialogInterface -> setupBottomSheet(dialogInterface));

        return v;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops the decor view, which outlives this view, from holding and
        // re-padding a destroyed view; both fields are set together, so one check covers them.
        if (layoutListener != null) {
            layoutRootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
            layoutRootView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(context instanceof Activity) {
            activity = (Activity) context;
            // The session is only built when attached to an Activity; otherwise activity and
            // session stay null for setupFlightList.
            session = new DataSession(activity);
        }
    }

    @Override
    public int getTheme() {
        return com.bm.sc.bebasbayar.R.style.bottom_sheet_dialog_theme;
    }

    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }
}
