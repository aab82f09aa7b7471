/*
 * Lets the user filter train schedules by a price range and by departure and arrival time slots,
 * and returns the choice as FilterData. setupDefaultBundle builds the arguments: a title, the
 * price range in full currency units and an optional earlier FilterData. onViewCreated reads them,
 * checks the time slots that fall inside the earlier filter and scales the range bar to thousands.
 * Moving the pins stores each pin value on a price TextView through WidgetHelper. The search
 * button reads those values back, scales them up, passes FilterData to onDialogClosingListener and
 * dismisses, while the reset menu item clears both time lists and returns the pins to the full
 * range.
 */
package com.bm.sc.bebasbayar.ui.fragment.kereta;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.TimesAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class TrainScheduleFilterFragment
        extends BaseDialogFragment
        implements AdapterInvoker<ProdukListEntity>, RangeBar.OnRangeBarChangeListener, MenuItem.OnMenuItemClickListener {
    public RangeBar priceBar;
    public RecyclerView departureList, arrivalList;
    public TimesAdapter arrivalAdapter, departureAdapter;
    /**
     * Bar positions and price tags are in thousands; multiplying by this gives currency amounts,
     * e.g. a pin at 150 means 150000.
     */
    public final double priceMultiplier = 1000;
    /**
     * Bar bounds in thousands, set in onViewCreated and forced to 0 when the bar rejects the
     * range.
     */
    public double minPrice, maxPrice;
    public TextView minPriceText, maxPriceText;

    /**
     * Carries the chosen filters back to the caller and, when passed in again, restores them.
     * filterPrice is {low, high} in full currency units, the hour arrays are {start, end} from the
     * time adapters, and onClick fills only the price and hour fields.
     */
    public static class FilterData implements Serializable {
        public double [] filterPrice;
        public Date [] filterDepartureDates, filterArrivalDates;
        public int [] departureHours, arrivalHours;

        public double[] getFilter_harga() {
            return filterPrice;
        }

        public Date[] getFilter_jam_berangkat() {
            return filterDepartureDates;
        }

        public Date[] getFilter_jam_tiba() {
            return filterArrivalDates;
        }

        public int[] getJam_berangkat() {
            return departureHours;
        }

        public int[] getJam_tiba() {
            return arrivalHours;
        }

        public void setFilter_harga(double[] filter_harga) {
            filterPrice = filter_harga;
        }

        public void setFilter_jam_berangkat(Date[] filter_jam_berangkat) {
            filterDepartureDates = filter_jam_berangkat;
        }

        public void setFilter_jam_tiba(Date[] filter_jam_tiba) {
            filterArrivalDates = filter_jam_tiba;
        }

        public void setJam_berangkat(int[] jam_berangkat) {
            departureHours = jam_berangkat;
        }

        public void setJam_tiba(int[] jam_tiba) {
            arrivalHours = jam_tiba;
        }
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_train_schedule_filter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // findItem returns null when menu_reset is not in the menu, so the item must already be
        // inflated or setVisible throws.
        MenuItem menuItem = menu.findItem(R.id.menu_reset);
        menuItem.setVisible(true);
        menuItem.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
        // Returning true marks the click as consumed.
        resetFilters();
        return true;
    }

    /**
     * Needs onViewCreated to have run first, since both lists and the price bounds are set there.
     */
    public final void resetFilters() {
        ((TimesAdapter) Objects.requireNonNull(departureList.getAdapter())).reset();
        ((TimesAdapter) Objects.requireNonNull(arrivalList.getAdapter())).reset();
        priceBar.setRangePinsByValue((float) minPrice, (float) maxPrice);
    }

    /**
     * Reads parameters by position: a String title as "title:tag", a double[] {min, max} in full
     * currency as "range:price", and a FilterData as "auto:filtered:data". A missing parameter or
     * one of the wrong type is skipped, but onViewCreated needs "range:price" and throws without
     * it.
     */
    @Override
    public Bundle setupDefaultBundle(Object... params) {
        Bundle bundle = new Bundle();

        if (params.length > 0 && params[0] instanceof String) {
            bundle.putString("title:tag", params[0].toString());
        }

        if (params.length > 1 && params[1] instanceof double[]){
            bundle.putDoubleArray("range:price", (double []) params[1]);
        }

        if (params.length > 2 && params [2] instanceof FilterData) {
            bundle.putSerializable("auto:filtered:data", (FilterData) params[2]);
        }

        return bundle;
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity data, int action) {

    }

    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();

        if (v.getId() == R.id.btn_search) {
            // Tag values are in thousands, so they are scaled back up below; e.g. a tag of 150
            // gives a low of 150000.
            double low = Var.toDouble(WidgetHelper.getProductIdTag(minPriceText), minPrice),
                    high = Var.toDouble(WidgetHelper.getProductIdTag(maxPriceText), maxPrice);
            low = low * priceMultiplier;
            high = high * priceMultiplier;

            // collect filter values
            FilterData filterData = new FilterData();

            int jam_berangkat_start = departureAdapter.getMin();
            int jam_berangkat_end = departureAdapter.getMax();
            int jam_tiba_start = arrivalAdapter.getMin();
            int jam_tiba_end = arrivalAdapter.getMax();

            // An hour range is stored only when both ends are non-negative, so a list whose min or
            // max is below 0 leaves that field null.
            if (jam_berangkat_start > -1 && jam_berangkat_end > -1)
                filterData.setJam_berangkat(new int [] {jam_berangkat_start, jam_berangkat_end});

            if (jam_tiba_start > -1 && jam_tiba_end > -1) {
                filterData.setJam_tiba(new int [] {jam_tiba_start, jam_tiba_end});
            }

            // The price pair is always set, unlike the hour ranges.
            filterData.setFilter_harga(new double[]{low, high});

            // With no listener registered the dialog still closes and the chosen filter is
            // dropped.
            if (onDialogClosingListener != null)
                onDialogClosingListener.onDialogClosing(this, filterData);

            dismiss();
        }
    }

    @Override
    public void onViewCreated (@NonNull @NotNull View view, Bundle savedInstanceState) {
        // retrieve data bundle
        Bundle data = getArguments();

        // Without arguments there is no price range to show, so the dialog closes before any view
        // is set up.
        if (data == null) {
            dismiss();
            return;
        }

        FilterData filterData = (FilterData) data.getSerializable("auto:filtered:data");

        // Both time lists start from the same TimesAdapter.times() slots, each list in its own
        // adapter.
        departureAdapter = new TimesAdapter(null);
        departureAdapter.updateList(TimesAdapter.times());

        arrivalAdapter = new TimesAdapter(null);
        arrivalAdapter.updateList(TimesAdapter.times());

        if (filterData != null) {
            if (filterData.getJam_berangkat() != null) {
                int startTime = filterData.getJam_berangkat()[0];
                int endTime = filterData.getJam_berangkat()[1];

                for (TimesAdapter.TimeEntity time: departureAdapter.getCollection()) {
                    // A slot is checked only if it lies wholly inside the saved range; with a
                    // saved {6, 12}, a slot from 6 to 12 is checked and one from 12 to 18 is not.
                    time.setChecked(time.getTimeStart() >= startTime && time.getTimeEnd() <= endTime);
                }

                departureAdapter.notifyDataSetChanged();
            }

            if (filterData.getJam_tiba() != null) {
                int startTime = filterData.getJam_tiba()[0];
                int endTime = filterData.getJam_tiba()[1];

                for (TimesAdapter.TimeEntity time: arrivalAdapter.getCollection()) {
                    time.setChecked(time.getTimeStart() >= startTime && time.getTimeEnd() <= endTime);
                }

                arrivalAdapter.notifyDataSetChanged();
            }
        }

        // prepare times list adapter
        departureList = view.findViewById(R.id.ftsf_departure);
        departureList.setLayoutManager(new LinearLayoutManager(getInvokerActivity()));
        departureList.setNestedScrollingEnabled(false);
        departureList.setAdapter(departureAdapter);


        arrivalList = view.findViewById(R.id.ftsf_arrival);
        arrivalList.setLayoutManager(new LinearLayoutManager(getInvokerActivity()));
        arrivalList.setNestedScrollingEnabled(false);
        arrivalList.setAdapter(arrivalAdapter);

        // prepare price filter bar
        double [] priceRange = Objects.requireNonNull(data.getDoubleArray("range:price"));

        // The range comes in full currency and is scaled to the bar's units; e.g. {150000, 450000}
        // gives 150 and 450.
        minPrice = Var.getIgnoreBound(priceRange, 0, 0.0) / priceMultiplier;
        maxPrice = Var.getIgnoreBound(priceRange, 1, 0.0) / priceMultiplier;

        minPriceText = view.findViewById(R.id.ftsf_price_min);
        maxPriceText = view.findViewById(R.id.ftsf_price_max);

        priceBar = view.findViewById(R.id.ftsf_price);

        // The interval gives 20 steps over the range, e.g. 150..450 has steps of 15. If the bar
        // rejects these values, the price filter is hidden and the tags keep the given range.
        try {
            priceBar.setTickEnd((float) maxPrice);
            priceBar.setTickStart((float) minPrice);
            priceBar.setTickInterval((float) ((maxPrice - minPrice) / 20));
            priceBar.setOnRangeBarChangeListener(this);
        } catch (Exception e) {
            // Zeroed bounds mean resetFilters and the pin callbacks then work from 0.
            minPrice = maxPrice = 0;
            view.findViewById(R.id.ftsf_price_filter_panel).setVisibility(View.GONE);
        }

        if (filterData != null) {
            // Saved prices are in full currency; the tag gets the scaled value and the visible
            // text the full amount, e.g. 200000 gives a tag of 200 and money text for 200000.
            double min = filterData.getFilter_harga() [0] / priceMultiplier;
            double max = filterData.getFilter_harga() [1] / priceMultiplier;

            WidgetHelper.setProductIdTag(minPriceText, String.valueOf(min),
                    Locales.money(filterData.getFilter_harga() [0]));
            WidgetHelper.setProductIdTag(maxPriceText, String.valueOf(max),
                    Locales.money(filterData.getFilter_harga() [1]));

            try {
                // A saved range the bar rejects, such as one outside the current ticks, hides the
                // price panel just as a bad range does above.
                priceBar.setRangePinsByValue((float) min, (float) max);
            } catch (Exception e) {
                minPrice = maxPrice = 0;
                view.findViewById(R.id.ftsf_price_filter_panel).setVisibility(View.GONE);
            }
        } else {
            // With no saved filter, the tags start at the full range from the arguments.
            WidgetHelper.setProductIdTag(minPriceText, String.valueOf(priceRange [0] / priceMultiplier),
                    Locales.money(priceRange [0]));
            WidgetHelper.setProductIdTag(maxPriceText, String.valueOf(priceRange [1] / priceMultiplier), Locales.money(priceRange [1]));
        }

        // attach button listener
        view.findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {

    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {

    }

    /**
     * Pin values arrive as strings in thousands; the tag keeps that string and the shown text is
     * scaled back to currency, e.g. "175" is shown as the money text for 175000.
     */
    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue,
                                      String rightPinValue) {
        WidgetHelper.setProductIdTag(minPriceText, leftPinValue,
                Locales.money(Var.toDouble(leftPinValue, minPrice) * priceMultiplier));
        WidgetHelper.setProductIdTag(maxPriceText, rightPinValue,
                Locales.money(Var.toDouble(rightPinValue, maxPrice) * priceMultiplier));
    }
}
