/*
 * Shows a full-height, non-draggable bottom sheet listing three fixed Telkomsel package categories
 * built from string resources, and turns a tap into either launching a package screen or notifying
 * the owner through CallBackEvent. newInstance stores two strings as arguments, onCreate copies
 * them into firstParam and secondParam, and onProviderSelected forwards them to the launched
 * activity. onViewCreated must fill groupLabels before populateProviders reads it. The context
 * saved in onAttach is used for strings, for the adapter and, cast to Activity, for launching
 * screens.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProviderEntity;
import com.bm.sc.bebasbayar.adapter.list.TelkomselCategoryAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataRegulerActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.TelkomselPerzonaActivity;
import com.bm.sc.util.common.Var;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ListTelFragment extends BottomSheetDialogFragment {


    /**
     * Created in onViewCreated, so populateProviders may only run after the view exists.
     */
    public TelkomselCategoryAdapter categoryAdapter;
    public String firstParam;
    public String secondParam;
    /**
     * Raw map from the Integer keys 1, 2 and 3 to two-element String arrays holding a label at
     * index 0 and a description at index 1.
     */
    public HashMap groupLabels;
    /**
     * Optional; onProviderSelected checks for null before calling it.
     */
    public CallBackEvent callback;
    /**
     * Cast to Activity when launching screens, so the host must be an Activity.
     */
    public Context context;

    public ListTelFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach (@NonNull Context context){
        super.onAttach(context);
        this.context = context;
        if(context instanceof PaketDataActivity){
            BaseActivity activity = (BaseActivity) context;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keys match those written by newInstance; both values stay null when no arguments
            // were set.
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_telkomsel, container,
                false);
        // Throws if the fragment has no dialog, because everything below configures that dialog.
        Objects.requireNonNull(getDialog());
        if(getDialog().getWindow()!=null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The bottom sheet container is looked up only once the dialog is shown, when its view
        // hierarchy is in place.
        getDialog().setOnShowListener(this::onDialogShow);
        return rootView;
    }

    private void onDialogShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        setupBottomSheet(dialog);
    }

    /**
     * Opens the sheet expanded and disables dragging. Peek height is set to the full screen height
     * (for example 2400 px on a 2400 px display), so even the collapsed state covers the screen.
     * The state is set to expanded again after the peek height changes.
     */
    private void setupBottomSheet(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setDraggable(false);
        int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(deviceHeight);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the sheet container to full height; requireView works here because onStart
        // runs after onCreateView has returned the view.
        ViewGroup.LayoutParams params = ((ViewGroup) this.requireView().getParent()).getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClicked);
        // The int keys are autoboxed to Integer, matching the autoboxed loop index that
        // populateProviders uses for lookups.
        groupLabels = new HashMap();
        groupLabels.put(1, new String[]{context.getString(R.string.telkomsel_data_promo_perzona_label), context.getString(R.string.telkomsel_data_promo_perzona)});
        groupLabels.put(2, new String[]{context.getString(R.string.telkomsel_paket_data_nasional_label), context.getString(R.string.telkomsel_paket_data_nasional)});
        groupLabels.put(3, new String[]{context.getString(R.string.telkomsel_paket_data_voucher_label), context.getString(R.string.telkomsel_paket_data_voucher)});

        RecyclerView rv = view.findViewById(R.id.rv_provider);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        rv.setNestedScrollingEnabled(false);
        categoryAdapter = new TelkomselCategoryAdapter(context);
        categoryAdapter.setCallback(this::onProviderSelected);
        rv.setAdapter(categoryAdapter );
        populateProviders();
    }

    private void onProviderSelected(int position, ProviderEntity produk) {
        // Ids "1" to "3" come from populateProviders. "3" (voucher) launches nothing and only
        // notifies the callback; the sheet stays open. "2" (nasional) opens the regular screen
        // with firstParam, "DATA" and secondParam. Any other id, meaning "1" (perzona), opens the
        // perzona screen with secondParam only.
        if (produk.getIdGroupProduk().equals("3")) {
            if (callback != null)
                callback.onClose();
        } else {
            if (produk.getIdGroupProduk().equals("2")) {
                Bundle data = PaketDataRegulerActivity.getPaketDataBundle(firstParam, "DATA", secondParam);
                Affinity.launch((Activity) context, PaketDataRegulerActivity.class, data);
            } else {
                Bundle data = TelkomselPerzonaActivity.getPaketDataBundle(secondParam);
                Affinity.launch((Activity) context, TelkomselPerzonaActivity.class, data);
            }
        }
    }

    public final void populateProviders() {
        ArrayList<ProviderEntity> list = new ArrayList<>();
        // Builds exactly three entries in key order 1, 2, 3, so list position i shows group i+1.
        for (int i = 1; i <= 3; i++) {
            ProviderEntity data = new ProviderEntity();
            data.setGroupProduk(((String[]) Objects.requireNonNull(groupLabels.get(i)))[0]);
            data.setDescProduk(((String[]) Objects.requireNonNull(groupLabels.get(i)))[1]);
            // The resulting id is the value compared against "2" and "3" in onProviderSelected.
            data.setIdGroupProduk(Var.toString(i, "1"));
            // All three entries share the same image and an empty prefix.
            data.setImageUrl("https://storage.googleapis.com/static-es/provider/telkomsel.png");
            data.setPrefix("");
            list.add(data);
        }
        categoryAdapter.updateList(list);
    }

    private void onCloseClicked(View view) {
        dismissDialog();
    }

    private void dismissDialog() {
        // Throws if no dialog is attached.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Arguments are read back under the same keys in onCreate.
     */
    public static ListTelFragment newInstance(String param1, String param2) {
        ListTelFragment fragment = new ListTelFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fired only when the voucher category (id "3") is picked.
     */
    public interface CallBackEvent{
        void onClose();
    }
    public void setCallBackEvent(CallBackEvent call){
        this.callback = call;
    }
}
