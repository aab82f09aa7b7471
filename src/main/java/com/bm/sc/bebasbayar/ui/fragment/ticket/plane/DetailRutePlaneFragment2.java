/*
 * Shows a read-only bottom sheet with the details of one flight that has already been booked or
 * selected. The flight summary map and route list arrive as serializable arguments under
 * "flight_detail" and "flight_route", and onCreate reads them before the view exists. onCreateView
 * inflates the same layout as the choosable sheet and adds the layout and on-show listeners.
 * onViewCreated hides the confirm controls, shows a close button, fills route, date and duration,
 * and hands the route list to AirplaneRouteDetailAdapter2. Both the close icon and the close
 * button go through onClick to dismiss the sheet.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket.plane;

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

import com.bm.sc.bebasbayar.adapter.list.AirplaneRouteDetailAdapter2;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DetailRutePlaneFragment2 extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Flight summary read from the "flight_detail" argument; the keys "route", "total_duration"
     * and "ori_date_departure" are read from it in onViewCreated.
     */
    public HashMap flightDetail;
    public ArrayList flightRoute;
    public Context context;
    private View layoutRoot;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Sets a fixed 5-pixel bottom padding on the sheet content each time the decor view lays out.
     */
    private static void applyBottomPadding(View root, View v) {
        root.getWindowVisibleDisplayFrame(new Rect());
        v.setPadding(0, 0, 0, 5);
    }

    /**
     * Called from the on-show listener; a peek height of the full display height opens the sheet
     * fully, and hideable lets a downward drag close it.
     */
    private void setupBottomSheet(DialogInterface dialogInterface){
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if(bottomSheetInternal == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        BottomSheetBehavior.from(bottomSheetInternal).setPeekHeight(height);
        BottomSheetBehavior.from(bottomSheetInternal).setHideable(true);
    }

    public static DetailRutePlaneFragment2 newInstance() {
        return new DetailRutePlaneFragment2();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments fall back to empty collections, so onViewCreated never reads from
            // a null map or list.
            flightDetail = Var.toHashMap(args.getSerializable("flight_detail"));
            flightRoute = Var.toArrayList(args.getSerializable("flight_route"));
        } else {
            flightDetail = new HashMap();
            flightRoute = new ArrayList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.bm.sc.bebasbayar.R.layout.fragment_detail_rute_plane, container, false);

        // Fails fast when no dialog exists, because the window settings and show listener below
        // need one.
        Dialog dialog = Objects.requireNonNull(getDialog());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }


        if (getActivity() != null) {
            View rootView = getActivity().getWindow().getDecorView();
            layoutRoot = rootView;
            layoutListener = () -> applyBottomPadding(rootView, v);
            rootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(layoutListener);
        }

        getDialog().setOnShowListener( dialogInterface -> setupBottomSheet(dialogInterface));


        return v;
    }

    @Override
    public void onDestroyView() {
        // The decor view outlives this view, so the listener is removed here; both fields are then
        // cleared so a later onCreateView starts fresh.
        if (layoutRoot != null && layoutListener != null) {
            layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutRoot = null;
        layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return com.bm.sc.bebasbayar.R.style.bottom_sheet_dialog_theme;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key shows "-" in place of text.
        String flightRouteText = Var.toString(flightDetail.get("route"), "-");
        String flightDuration = Var.toString(flightDetail.get("total_duration"), "-");
        String flightDate = Var.toString(flightDetail.get("ori_date_departure"), "-");

        // The departure date is stored as an eight-digit year-month-day string and is shown as
        // weekday, day, short month and year.
        String formattedDate = DateTime.convert(flightDate, "yyyyMMdd", "EEEE, dd MMM yyyy");

        // This sheet only displays details: the apply button and the middle block are hidden and a
        // close button is shown in their place.
        view.findViewById(com.bm.sc.bebasbayar.R.id.btn_apply_filter).setVisibility(View.GONE);
        view.findViewById(com.bm.sc.bebasbayar.R.id.cl_mid).setVisibility(View.GONE);
        view.findViewById(com.bm.sc.bebasbayar.R.id.btn_close_container).setVisibility(View.VISIBLE);

        TextView tvFlightRoute     = view.findViewById(com.bm.sc.bebasbayar.R.id.tv_rute_destination);
        TextView tvFlightDate      = view.findViewById(com.bm.sc.bebasbayar.R.id.tv_date);
        TextView tvFlightDuration  = view.findViewById(com.bm.sc.bebasbayar.R.id.tv_hours);

        tvFlightRoute.setText(flightRouteText);
        tvFlightDate.setText(formattedDate);
        tvFlightDuration.setText(flightDuration);

        // Both close controls share this fragment's onClick, which tells them apart by view id.
        view.findViewById(com.bm.sc.bebasbayar.R.id.iv_close_dialog).setOnClickListener(this);
        view.findViewById(com.bm.sc.bebasbayar.R.id.btn_close).setOnClickListener(this);

        AirplaneRouteDetailAdapter2 adapter = new AirplaneRouteDetailAdapter2(context);

        RecyclerView flightHistoryList = view.findViewById(com.bm.sc.bebasbayar.R.id.plane_flight_route);
        flightHistoryList.setLayoutManager(new LinearLayoutManager(context));
        flightHistoryList.setNestedScrollingEnabled(false);
        flightHistoryList.setAdapter(adapter);
        // The list is passed in after the adapter is attached, so the rows appear as soon as the
        // data is set.
        adapter.updateList(flightRoute);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.bm.sc.bebasbayar.R.id.iv_close_dialog ||
                v.getId() == com.bm.sc.bebasbayar.R.id.btn_close) {
            // Guards against a click arriving after the dialog is gone.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }
}
