/*
 * Shows a bottom-sheet filter for plane schedules with a price range bar, a chip per carrier from
 * maskapaiList, three time-slot chips each for departure and arrival, and optional transit chips.
 * The setters for prices, carrier list, previous FilterData, transit flag and listener must be
 * called before the view is created, because onViewCreated reads them to size the range bar and to
 * build and preselect the chips. Each chip's check listener keeps the selected lists and the
 * transit fields in step with what is checked, and the price pins write tick values onto the two
 * price TextViews. onApplyClicked gathers all of this into a new FilterData, hands it to the
 * OnApplyListener and dismisses the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket.plane;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneScheduleActivity.FilterData;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Registers itself as the range bar listener so that pin moves update the price labels; the touch
 * start and end callbacks do nothing.
 */
public class FilterPlaneFragment extends BottomSheetDialogFragment implements RangeBar.OnRangeBarChangeListener{
    private ChipGroup cgMaskapai;

    /**
     * Bounds of the price range in currency units, set through setMinPrice and setMaxPrice before
     * the view is created, since onViewCreated derives the tick bounds from them.
     */
    private double minPrice;
    private double maxPrice;
    /**
     * Tick bounds computed in onViewCreated as price divided by satuan; clampTick keeps restored
     * pin positions inside them.
     */
    private double maxPriceTick;
    private double minPriceTick;
    /**
     * Prices are divided by this to get tick values and tick values are multiplied by it to get
     * prices, so a price of 450000 becomes tick 450.
     */
    private final double satuan=1000;        //satuan harga per tick range bar
    /**
     * Carriers to show as chips; this must be set before the view is created, because
     * populateMaskapaiChips iterates it directly.
     */
    private ArrayList<ProdukListEntity> maskapaiList;
    private TextView tvPriceLow;
    private TextView tvPriceHigh;
    /**
     * Slot labels in a fixed order: the check handlers match a chip's tag against index 0, 1 and 2
     * to choose the hour pair 0–12, 12–18 or 18–23, so reordering or renaming these changes which
     * hours a slot sends.
     */
    private ArrayList<String> slotWaktuKeterangan = new ArrayList<>(Arrays.asList("Pagi (00:00 - 12:00)", "Siang (12:00 - 18:00)", "Malam (18:00 - 24:00)"));

    /**
     * Aria_data values of the checked carrier chips; recreated empty in populateMaskapaiChips and
     * filled by onMaskapaiChecked.
     */
    private ArrayList<String> selectedMaskapai;
    /**
     * Each entry pairs a slot label with its start and end hour strings, for example the second
     * label with ("12","18"); both lists are recreated empty before their chips are built.
     */
    private ArrayList<Pair<String, Pair<String,String>>> selectedDeparturePairs;
    private ArrayList<Pair<String, Pair<String,String>>> selectedArrivalPairs;

    private ChipGroup cgDeparture;
    private ChipGroup cgArrival;

    /**
     * Captured in onAttach and used to construct every Chip.
     */
    private Context context;

    private ChipGroup cgTransit;
    private OnApplyListener onSaveListener;
    /**
     * Decides only whether the transit section is shown; when false, its label, separator and chip
     * group are hidden and no transit chips are created.
     */
    private boolean transit=false;
    /**
     * State of the transit chips: after any check change at most one of the two booleans is true,
     * and transitFlag holds the label of the last checked transit chip, or null once that chip is
     * unchecked.
     */
    private boolean isTransit = false;
    private boolean isNonTransit = false;
    private String transitFlag;
    private TextView tvTransit;
    private View viewSeparatorTransit;
    /**
     * The filter applied previously; it is only read, to restore the range pins and the checked
     * chips.
     */
    private FilterData fData;
    /**
     * Kept so that onDestroyView can remove the same listener instance from the activity's decor
     * view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    /**
     * Receives the FilterData built in onApplyClicked; the listener has to be set before Apply is
     * tapped, since it is called unconditionally.
     */
    public interface OnApplyListener {
        void onSaveFilter(FilterData fData);
    }

    public static FilterPlaneFragment newInstance() {
        return new FilterPlaneFragment();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Inflates the filter layout and makes the dialog window resize for the soft keyboard. It then
     * hooks a global layout listener on the activity's decor view and defers sizing the sheet to
     * the dialog's show event, when the design_bottom_sheet view can be found.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_plane, container, false);

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        if (getActivity() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            // Runs on every layout pass of the activity window for as long as this view lives, and
            // is removed again in onDestroyView.
            layoutListener = () -> applyBottomPadding(decorView, view);
            decorView
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(layoutListener);
        }

        getDialog().setOnShowListener(dialog -> configureBottomSheet(dialog));

        return view;
    }

    //region Layout
    private static void applyBottomPadding(View decorView, View view) {
        // Reads the activity window's visible frame, then gives the sheet content a bottom padding
        // of 5 pixels and no other padding.
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        view.setPadding(0, 0, 0, 5);
    }


    /**
     * Sets the sheet's peek height to the display height in pixels and lets it be hidden by
     * dragging; returns without changes when the sheet view is not found.
     */
    private void configureBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down so that applyBottomPadding is not
        // called for a destroyed view; setting it to null makes a second call do nothing.
        if (layoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Limits a tick value to the range minPriceTick to maxPriceTick: with bounds 450 and 1250, 449
     * becomes 450 and 1300 becomes 1250.
     */
    private float clampTick(float value) {
        return (float) Math.max(minPriceTick, Math.min(maxPriceTick, value));
    }

    /**
     * Supplies the style the bottom-sheet dialog is built with.
     */
    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }
    //endregion

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: the ticks are computed before the range bar is configured, the pins
        // are restored before this fragment becomes the range listener, and each populate method
        // recreates its selection list before restored chips are checked.
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClicked);
        //inisiasi komponen
        cgTransit = view.findViewById(R.id.cg_transit);
        tvTransit = view.findViewById(R.id.tv_transit);
        viewSeparatorTransit = view.findViewById(R.id.separator_transit);
        cgMaskapai = view.findViewById(R.id.cg_maskapai);
        cgArrival = view.findViewById(R.id.cg_arrival);
        cgDeparture = view.findViewById(R.id.cg_departure);
        // For example, a minPrice of 450000 and a maxPrice of 1250000 give ticks 450 and 1250.
        minPriceTick = minPrice /satuan;
        maxPriceTick = maxPrice /satuan;
        RangeBar rbPrice = view.findViewById(R.id.rangebar_price_limit);
        tvPriceLow = view.findViewById(R.id.tv_price_low_nominal);
        tvPriceHigh = view.findViewById(R.id.tv_price_high_nominal);
        tvPriceLow.setText(Locales.money(minPrice));
        tvPriceHigh.setText(Locales.money(maxPrice));


        // The end tick is set only when the bar reports at least two ticks.
        if (rbPrice.getTickCount() >= 2) {
            try {
                rbPrice.setTickEnd((float) maxPriceTick);
            } catch (Exception e) {
                Objects.requireNonNull(e.getMessage());
            }
        }

        try {
            rbPrice.setTickStart((float) minPriceTick);
            // Divides the range into twenty steps: ticks 450 to 1250 give an interval of 40.
            rbPrice.setTickInterval((float) ((maxPriceTick - minPriceTick)/20f));
        } catch (Exception e) {
            Objects.requireNonNull(e.getMessage());
        }


        // Restores the previous price filter only when one of its bounds is above zero; a bound of
        // zero falls back to the end of the full range.
        if(fData!=null){
            if(fData.getFilterHargaMin()>0 || fData.getFilterHargaMax()>0){
                // The tag holds the tick value, so a previous 500000 becomes 500.0, and the text
                // holds the formatted price; onApplyClicked reads the tag back.
                WidgetHelper.setProductIdTag(tvPriceLow, String.valueOf(fData.getFilterHargaMin()>0 ? fData.getFilterHargaMin() / satuan : minPriceTick), Locales.money(fData.getFilterHargaMin()>0 ? fData.getFilterHargaMin() : minPrice));
                WidgetHelper.setProductIdTag(tvPriceHigh, String.valueOf(fData.getFilterHargaMax()>0 ? fData.getFilterHargaMax() / satuan : maxPriceTick), Locales.money(fData.getFilterHargaMax()>0 ? fData.getFilterHargaMax() : maxPrice));
                // Pins are placed one tick inside the previous bounds and then clamped: a previous
                // minimum of 500000 gives (int) 500000 / 1000 + 1 = 501, and a maximum of 900000
                // gives 899, while the tags above keep 500.0 and 900.0.
                rbPrice.setRangePinsByValue(clampTick(fData.getFilterHargaMin()>0 ? (float) ((int) fData.getFilterHargaMin() / satuan) + 1f : (float) minPriceTick),
                        clampTick(fData.getFilterHargaMax()>0 ? (float) ((int) fData.getFilterHargaMax() / satuan) - 1f : (float) maxPriceTick));
            }
        }

        // Registered only after the pins are placed, so placing them cannot reach
        // onRangeChangeListener and overwrite the restored tags.
        rbPrice.setOnRangeBarChangeListener(this);

        //========================================================Transit==========================================================================================================

        if (!transit) {
            // With the section hidden, isTransit, isNonTransit and transitFlag keep their initial
            // values of false, false and null.
            tvTransit.setVisibility(View.GONE);
            viewSeparatorTransit.setVisibility(View.GONE);
            cgTransit.setVisibility(View.GONE);
        } else {
            createTransitChips();
        }

        //========================================================Maskapai Populate==========================================================================================================

        populateMaskapaiChips();
        // Each populate method recreates its selection list first, so any chip checked while fData
        // is restored lands in a fresh list.
        populateArrivalChips();
        populateDepartureChips();
        view.findViewById(R.id.btn_apply_filter).setOnClickListener(this::onApplyClicked);

    }

    //=========================================================================================================Transit===============================================================================
    private void createTransitChips() {
        // Builds one chip per transit label (none, transit, direct), each tagged with its label.
        // The listener is attached before a matching chip is checked, so restoring fData's transit
        // flag also runs onTransitChecked and restores isTransit, isNonTransit and transitFlag.
        cgTransit.removeAllViews();
        boolean existingTransitValue = false;
        for (String keterangan : Arrays.asList(getString(R.string.filter_transit_none), getString(R.string.filter_transit), getString(R.string.filter_direct))) {
            Chip chip = new Chip(context);

            // Converts two density-independent pixels to pixels for the chip padding; the other
            // chip builders use the same value.
            int paddingDp = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics()
            );
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setText(keterangan);
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));
            chip.setTag(keterangan);

            chip.setOnCheckedChangeListener((compoundButton, b) -> {
                onTransitChecked(chip, compoundButton, b);
            });


            if (fData != null && fData.getTransitFlag() != null && fData.getTransitFlag().equals(keterangan)) {
                existingTransitValue = true;
            }

            cgTransit.addView(chip);
        }

        // The matching chip is checked in a second pass over the group's children, after all the
        // chips have been added.
        if (existingTransitValue) {
            for (int i = 0; i < cgTransit.getChildCount(); i++) {
                Chip c = (Chip) cgTransit.getChildAt(i);
                if (c.getTag().toString().equals(fData.getTransitFlag())) {
                    c.setChecked(true);
                    c.setChipBackgroundColorResource(R.color.material_blue_500);
                    c.setTextColor(Color.WHITE);
                }
            }
        }
    }

    //=========================================================================================================Interface===============================================================================
    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        // Pin values arrive as tick strings; each one is stored as the tag and shown multiplied by
        // satuan, so a left pin of "490" shows 490000.
        WidgetHelper.setProductIdTag(tvPriceLow, leftPinValue, Locales.money(Var.toDouble(leftPinValue, minPriceTick) *satuan));

        WidgetHelper.setProductIdTag(tvPriceHigh, rightPinValue, Locales.money(Var.toDouble(rightPinValue, maxPriceTick) *satuan));
    }

    /**
     * Nothing is needed when a drag starts or ends, because the prices are updated only from
     * onRangeChangeListener.
     */
    @Override
    public void onTouchStarted(RangeBar rangeBar) {
    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {
    }


    //=========================================================================================================
    private void onTransitChecked(Chip chip, CompoundButton compoundButton, boolean b) {
        // Checking a chip sets both booleans and transitFlag to match its label; unchecking
        // clears the matching boolean, and transitFlag too when it names the unchecked chip.
        if (b) {
            if (Var.toString(compoundButton.getTag(), "").equals(getString(R.string.filter_transit))) {
                isTransit = true;
                isNonTransit = false;
                transitFlag = getString(R.string.filter_transit);
            } else if (Var.toString(compoundButton.getTag(), "").equals(getString(R.string.filter_direct))) {
                isTransit = false;
                isNonTransit = true;
                transitFlag = getString(R.string.filter_direct);
            } else {
                isTransit = false;
                isNonTransit = false;
                transitFlag = getString(R.string.filter_transit_none);
            }
            chip.setChipBackgroundColorResource(R.color.material_blue_500);
            chip.setTextColor(Color.WHITE);

        } else {
            if (Var.toString(compoundButton.getTag(), "").equals(transitFlag)) transitFlag = null;
            if (Var.toString(compoundButton.getTag(), "").equals(getString(R.string.filter_transit))) {
                isTransit = false;
            } else if (Var.toString(compoundButton.getTag(), "").equals(getString(R.string.filter_direct))) {
                isNonTransit = false;
            }
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Builds one chip per carrier, labelled with its name and tagged with the whole
     * ProdukListEntity. A chip is pre-checked when its aria_data equals an entry of
     * fData.getFilterMaskapai(), and because its listener is already attached, onMaskapaiChecked
     * adds that value to selectedMaskapai. A duplicate entry checks a chip that is already
     * checked, which fires no listener, so no value is added twice.
     */
    private void populateMaskapaiChips() {
        selectedMaskapai = new ArrayList<>();
        cgMaskapai.removeAllViews();
        for (ProdukListEntity p : maskapaiList) {
            Chip chip = new Chip(context);
            int paddingDp = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics()
            );
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);

            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setText(p.getName());
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));
            chip.setTag(p);

            chip.setOnCheckedChangeListener((compoundButton, b) -> {
                onMaskapaiChecked(chip, compoundButton, b);
            });
            if(fData!=null)
                if (fData.getFilterMaskapai().size() > 0) {
                for (String selectedMaskapai : fData.getFilterMaskapai())
                    if (selectedMaskapai.equals(p.getAria_data())) {
                        chip.setChecked(true);
                        chip.setChipBackgroundColorResource(R.color.material_blue_500);
                        chip.setTextColor(Color.WHITE);
                    }
            }

            cgMaskapai.addView(chip);
        }
    }

    /**
     * Follows the carrier pattern for the three slot chips, each tagged with its label. A chip is
     * checked when fData has an arrival pair whose first element is that label, and
     * onArrivalTimeChecked then puts the pair into selectedArrivalPairs.
     */
    private void populateArrivalChips() {
        cgArrival.removeAllViews();
        selectedArrivalPairs = new ArrayList<>();
        for (String slot : slotWaktuKeterangan) {
            Chip chip = new Chip(context);

            int paddingDp = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics()
            );
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setText(slot);
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));
            chip.setTag(slot);

            chip.setOnCheckedChangeListener((compoundButton, b) -> {
                onArrivalTimeChecked(chip, slot, compoundButton, b);
            });

            if (fData != null && fData.getSelectedArrivalPair().size() > 0)
                for (Pair<String, Pair<String,String>> selectedArrivalPairs : fData.getSelectedArrivalPair())
                    if (selectedArrivalPairs.first.equals(slot)) {
                        chip.setChecked(true);
                        chip.setChipBackgroundColorResource(R.color.material_blue_500);
                        chip.setTextColor(Color.WHITE);
                    }

            cgArrival.addView(chip);
        }
    }

    /**
     * Mirrors populateArrivalChips for departure slots, matching against
     * fData.getSelectedDeparturePair() and filling selectedDeparturePairs.
     */
    private void populateDepartureChips() {
        cgDeparture.removeAllViews();
        selectedDeparturePairs = new ArrayList<>();
        for (String slot : slotWaktuKeterangan) {
            Chip chip = new Chip(context);

            int paddingDp = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics()
            );
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setText(slot);
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));
            chip.setTag(slot);

            chip.setOnCheckedChangeListener((compoundButton, b) -> {
                onDepartureTimeChecked(chip, slot, compoundButton, b);
            });

            if (fData != null && fData.getSelectedDeparturePair().size() > 0)
                for (int i = 0; i < fData.getSelectedDeparturePair().size(); i++)
                    if (fData.getSelectedDeparturePair().get(i).first.equals(slot)) {
                        chip.setChecked(true);
                        chip.setChipBackgroundColorResource(R.color.material_blue_500);
                        chip.setTextColor(Color.WHITE);
                    }
            cgDeparture.addView(chip);
        }
    }

    /**
     * Maps the chip's tag to its hour range by its position in slotWaktuKeterangan and adds or
     * removes that pair. Removal builds a new Pair; android.util.Pair compares both elements with
     * equals, so it matches the pair added earlier. Unchecking the second slot, for example,
     * removes (label, ("12","18")). A tag that matches no label changes only the colours.
     */
    private void onDepartureTimeChecked(Chip chip, String slot, CompoundButton compoundButton, boolean b) {
        String value = compoundButton.getTag().toString();
        if (b) {
            chip.setChipBackgroundColorResource(R.color.material_blue_500);
            chip.setTextColor(Color.WHITE);

            if (value.equals(slotWaktuKeterangan.get(0)))
                selectedDeparturePairs.add(new Pair<>(slot, new Pair<>("0", "12")));
            else if (value.equals(slotWaktuKeterangan.get(1)))
                selectedDeparturePairs.add(new Pair<>(slot, new Pair<>("12", "18")));
            else if (value.equals(slotWaktuKeterangan.get(2)))
                selectedDeparturePairs.add(new Pair<>(slot, new Pair<>("18", "23")));
        } else {
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));

            if (value.equals(slotWaktuKeterangan.get(0)))
                selectedDeparturePairs.remove(new Pair<>(slot, new Pair<>("0", "12")));
            else if (value.equals(slotWaktuKeterangan.get(1)))
                selectedDeparturePairs.remove(new Pair<>(slot, new Pair<>("12", "18")));
            else if (value.equals(slotWaktuKeterangan.get(2)))
                selectedDeparturePairs.remove(new Pair<>(slot, new Pair<>("18", "23")));
        }
    }

    /**
     * Applies the same label-to-hours mapping as onDepartureTimeChecked, but to
     * selectedArrivalPairs.
     */
    private void onArrivalTimeChecked(Chip chip, String slot, CompoundButton compoundButton, boolean b) {
        String value = compoundButton.getTag().toString();
        if (b) {
            chip.setChipBackgroundColorResource(R.color.material_blue_500);
            chip.setTextColor(Color.WHITE);

            if (value.equals(slotWaktuKeterangan.get(0)))
                selectedArrivalPairs.add(new Pair<>(slot, new Pair<>("0", "12")));
            else if (value.equals(slotWaktuKeterangan.get(1)))
                selectedArrivalPairs.add(new Pair<>(slot, new Pair<>("12", "18")));
            else if (value.equals(slotWaktuKeterangan.get(2)))
                selectedArrivalPairs.add(new Pair<>(slot, new Pair<>("18", "23")));
        } else {
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));

            if (value.equals(slotWaktuKeterangan.get(0)))
                selectedArrivalPairs.remove(new Pair<>(slot, new Pair<>("0", "12")));
            else if (value.equals(slotWaktuKeterangan.get(1)))
                selectedArrivalPairs.remove(new Pair<>(slot, new Pair<>("12", "18")));
            else if (value.equals(slotWaktuKeterangan.get(2)))
                selectedArrivalPairs.remove(new Pair<>(slot, new Pair<>("18", "23")));
        }
    }

    /**
     * Adds or removes the carrier's aria_data string; remove takes out one equal string, so
     * checking and then unchecking a chip leaves the list as it was.
     */
    private void onMaskapaiChecked(Chip chip, CompoundButton compoundButton, boolean b) {
        ProdukListEntity p = (ProdukListEntity) compoundButton.getTag();
        if (b) {
            selectedMaskapai.add((String) p.getAria_data());
            chip.setChipBackgroundColorResource(R.color.material_blue_500);
            chip.setTextColor(Color.WHITE);
        } else {
            selectedMaskapai.remove((String) p.getAria_data());
            chip.setChipBackgroundColorResource(R.color.colorSubHeadingInverse);
            chip.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void onCloseClicked(View view) {
        dismissDialog();
    }

    private void onApplyClicked(View view) {
        FilterData fd = new FilterData();
        fd.setFilterMaskapai(selectedMaskapai);
        double hargaMin = Var.toDouble(WidgetHelper.getProductIdTag(tvPriceLow), minPriceTick)* satuan;
        double hargaMax = Var.toDouble(WidgetHelper.getProductIdTag(tvPriceHigh), maxPriceTick)* satuan;
        fd.setFilterHargaMin(hargaMin);
        fd.setFilterHargaMax(hargaMax);
        fd.setSelectedDeparturePair(selectedDeparturePairs);
        fd.setSelectedArrivalPair(selectedArrivalPairs);
        fd.setTransitFilter(isTransit);
        fd.setNonTransitFilter(isNonTransit);
        fd.setTransitFlag(transitFlag);
        onSaveListener.onSaveFilter(fd);
        dismissDialog();
    }

    /**
     * Dismisses the dialog only when one exists.
     */
    private void dismissDialog() {
        if (getDialog() != null)
            getDialog().dismiss();
    }

    public void setOnSaveListener(OnApplyListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    public void setMaskapaiList(ArrayList<ProdukListEntity> maskapaiList) {
        this.maskapaiList = maskapaiList;
    }

    /**
     * Must be set before the view is created; null leaves every chip unchecked and the pins at the
     * full range.
     */
    public void setSelectedFilterData(FilterData fData) {
        this.fData = fData;
    }

    /**
     * Together with setMaxPrice, this gives the range bar's bounds in currency units; both values
     * are divided by satuan in onViewCreated.
     */
    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Controls only whether the transit section is shown; the option the user picks is kept in
     * isTransit, isNonTransit and transitFlag.
     */
    public void setTransit(boolean transit) {
        this.transit = transit;
    }
}
