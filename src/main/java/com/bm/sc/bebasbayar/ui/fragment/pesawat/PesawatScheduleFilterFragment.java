/*
 * A dialog that narrows a flight schedule by airline, departure and arrival hour windows, price
 * range and transit count, and hands the chosen values back as a FilterData. setupDefaultBundle
 * packs positional arguments into a Bundle. onViewCreated reads that Bundle back, builds the
 * airline grid, both time lists and the price range bar, and restores any earlier FilterData.
 * Prices sit on the bar divided by priceScale and are multiplied back when read. The search button
 * validates the choices, passes the filter to onDialogClosingListener and dismisses; the reset
 * menu item restores the defaults.
 */
package com.bm.sc.bebasbayar.ui.fragment.pesawat;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.R.ViewIds;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.TimesAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.grid.MaskapaiGridAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class PesawatScheduleFilterFragment extends BaseDialogFragment implements AdapterInvoker<ProdukListEntity>, MenuItem.OnMenuItemClickListener, RangeBar.OnRangeBarChangeListener
{
  /**
   * Bar bounds in scaled units (real price / priceScale); zeroed if the bar rejects its ticks, and
   * used as fallbacks when a price tag cannot be parsed.
   */
  public double minPrice, maxPrice;
  /**
   * Divisor between real prices and range bar values, e.g. a price of 1,250,000 sits on the bar as
   * 1250.
   */
  public final double priceScale = 1000; //Ribuan
  public RangeBar priceRangeBar;
  public TextView minPriceText, maxPriceText;
  public CheckBox checkBoxTransit0, checkBoxTransit1, checkBoxTransit2, checkBoxTransit3;
  public MaskapaiGridAdapter maskapaiAdapter;
  public TimesAdapter departureTimesAdapter, arrivalTimesAdapter;
  /**
   * Copy of the airline list from the arguments, cast to ProdukListEntity on each use; restore and
   * reset change the enabled flag of its entities.
   */
  public ArrayList selectedMaskapai;
  public RecyclerView departureList, arrivalList;


  /**
   * Puts every control back to its default: all airlines enabled, both time lists cleared, pins at
   * the full price range, and all four transit boxes checked. It uses views and adapters set in
   * onViewCreated, so it must not run before that.
   */
  private void resetFilter()
  {
    //Status [Enable/Disable]
    for (ProdukListEntity entity : (ArrayList<ProdukListEntity>) selectedMaskapai)
      entity.setIs_enabled(true);
    maskapaiAdapter.notifyDataSetChanged();

    //Reset filter waktu
    Objects.requireNonNull(((TimesAdapter) Objects.requireNonNull(departureList.getAdapter()))).reset();
    Objects.requireNonNull(((TimesAdapter) Objects.requireNonNull(arrivalList.getAdapter()))).reset();

    //Reset Harga
    priceRangeBar.setRangePinsByValue((float) minPrice, (float) maxPrice);

    checkBoxTransit0.setChecked(true);
    checkBoxTransit1.setChecked(true);
    checkBoxTransit2.setChecked(true);
    checkBoxTransit3.setChecked(true);
  }

  /**
   * No-op: checked airlines are collected only when search is pressed, through getCheckedEntity.
   */
  @Override
  public void adapterResult(BaseAdapter adapter, ProdukListEntity payload, int invoker)
  {
  }

  @Override
  public String getFragmentName()
  {
    return getClass().getSimpleName();
  }

  @Override
  public Activity getInvokerActivity()
  {
    return getActivity();
  }

  @Override
  public void onClick(View v)
  {
    if (v.getId() == ViewIds.btn_search)
    {
      //View: Filter Maskapai
      ArrayList<String> filteredMaskapai = maskapaiAdapter.getCheckedEntity();
      // At least one airline must stay checked; otherwise a message is shown and the dialog stays
      // open.
      if (filteredMaskapai.isEmpty())
      {
        Affinity.info(getActivity(), false, "Minimal sertakan 1 maskapai dalam filter maskapai");
        return;
      }

      //View: Filter Transit
      if (!(checkBoxTransit0.isChecked() || checkBoxTransit1.isChecked() || checkBoxTransit2.isChecked() || checkBoxTransit3.isChecked()))
      {
        Affinity.info(getActivity(), false, "Minimal sertakan 1 jenis transit yang akan difilter");
        return;
      }

      //View: Filter Harga
      double currentMinVal = Var.toDouble(WidgetHelper.getProductIdTag(minPriceText), minPrice) * priceScale;
      double currentMaxVal = Var.toDouble(WidgetHelper.getProductIdTag(maxPriceText), maxPrice) * priceScale;

      //Data yang sudah difilter
      FilterData filter = new FilterData();

      //Set isi data yang sudah difilter (dari UI View ke Logical Data)
      filter.setFilter_maskapai(filteredMaskapai);
      {//Time filter
        int minDeparture = departureTimesAdapter.getMin(), maxDeparture = departureTimesAdapter.getMax(); //Keberangkatan
        int minArrival = arrivalTimesAdapter.getMin(), maxArrival = arrivalTimesAdapter.getMax(); //Kedatangan
        // A window is stored only when both ends are above -1; otherwise the hour field stays
        // null, which onViewCreated treats as no saved window.
        if (minDeparture > -1 && maxDeparture > -1)
          filter.setJam_berangkat(new int[]{minDeparture, maxDeparture});
        if (minArrival > -1 && maxArrival > -1)
          filter.setJam_tiba(new int[]{minArrival, maxArrival});
      }
      filter.setFilter_harga(new double[]{currentMinVal, currentMaxVal});
      // Flag order matches checkboxes 0 to 3, and onViewCreated reads them back by the same index.
      filter.setFilter_transit(new boolean[]{checkBoxTransit0.isChecked(), checkBoxTransit1.isChecked(), checkBoxTransit2.isChecked(), checkBoxTransit3.isChecked()});

      //Memberikan Hasil berupa data yang sudah terfilter
      if (onDialogClosingListener != null)
      {
        if (ApiConfig.isLoggable())
          Log.d(getFragmentName(), filter.toString());
        onDialogClosingListener.onDialogClosing(this, filter);
      }
      this.dismiss();
    }
    else
    {
      super.onClick(v);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, @NotNull MenuInflater inflater)
  {
    super.onCreateOptionsMenu(menu, inflater);
    // The reset item must exist in the menu inflated by the base class; setVisible returns the
    // item, so the listener chains onto it.
    MenuItem menuReset = menu.findItem(ViewIds.menu_reset);
    menuReset.setVisible(true).setOnMenuItemClickListener(this);
  }

  @Override
  public boolean onMenuItemClick(@NonNull MenuItem item)
  {
    // Returning true marks the click as handled.
    resetFilter();
    return true;
  }

  @Override
  public void onRangeChangeListener(RangeBar rangeBar, int leftIndex, int rightIndex, String leftValue, String rightValue)
  {
    // The tag keeps the raw bar value for onClick, while the text shows money after scaling back,
    // e.g. leftValue "500" shows money(500000).
    WidgetHelper.setProductIdTag(minPriceText, leftValue, Locales.money(Var.toDouble(leftValue, minPrice) * priceScale));
    WidgetHelper.setProductIdTag(maxPriceText, rightValue, Locales.money(Var.toDouble(rightValue, maxPrice) * priceScale));
  }

  @Override
  public void onTouchEnded(RangeBar rangeBar)
  {
  }

  @Override
  public void onTouchStarted(RangeBar rangeBar)
  {
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, Bundle savedInstanceState)
  {
    Bundle bundle = getArguments();

    //Jika pengaturan parameter salah
    if (bundle == null)
    {
      this.dismiss();
      return;
    }

    //Ambil parameter
    PesawatScheduleFilterFragment.FilterData lastFilterData = (PesawatScheduleFilterFragment.FilterData) bundle.getSerializable("auto:filtered:data");
    ArrayList<ProdukListEntity> validMaskapai = (ArrayList<ProdukListEntity>) bundle.getSerializable("selected:maskapai");
    // requireNonNull throws if no airline list was passed.
    selectedMaskapai = new ArrayList<>(Objects.requireNonNull(validMaskapai));

    // An airline stays enabled only if its aria_data is in the previous filter's airline list.
    if (lastFilterData != null)
    {
      //Jika terdapat filter terakhir (Set ke Aria Enabled / Disable)
      for (ProdukListEntity maskapai : (ArrayList<ProdukListEntity>) selectedMaskapai)
        maskapai.setIs_enabled(lastFilterData.isContainMaskapai(maskapai.getAria_data()));
    }

    //View: Filter Maskapai
    maskapaiAdapter = new MaskapaiGridAdapter(this);
    maskapaiAdapter.updateList(selectedMaskapai);
    // Column count comes from a resource, so it can differ by screen configuration.
    StaggeredGridLayoutManager slayout = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.maskapai_grid_column), StaggeredGridLayoutManager.VERTICAL);
    RecyclerView rlists = view.findViewById(ViewIds.fpsf_plane);
    rlists.setLayoutManager(slayout);
    rlists.setAdapter(maskapaiAdapter);


    //View: Filter Jam
    departureTimesAdapter = new TimesAdapter(null);
    departureTimesAdapter.updateList(TimesAdapter.times());

    arrivalTimesAdapter = new TimesAdapter(null);
    arrivalTimesAdapter.updateList(TimesAdapter.times());

    if (lastFilterData != null)
    {
      //Keberangkatan
      if (lastFilterData.getJam_berangkat() != null)
      {
        int lastStartDep = lastFilterData.getJam_berangkat()[0];
        int lastEndDep = lastFilterData.getJam_berangkat()[1];
        // A slot is checked only when it lies entirely inside the saved window, e.g. a saved [6,
        // 12] checks a 6–9 slot but not an 11–14 slot.
        for (TimesAdapter.TimeEntity entity : departureTimesAdapter.getCollection())
          entity.setChecked(entity.getTimeStart() >= lastStartDep && entity.getTimeEnd() <= lastEndDep);
        departureTimesAdapter.notifyDataSetChanged();
      }

      //Kedatangan
      if (lastFilterData.getJam_tiba() != null)
      {
        int lastStartArr = lastFilterData.getJam_tiba()[0];
        int lastEndArr = lastFilterData.getJam_tiba()[1];
        for (TimesAdapter.TimeEntity entity : arrivalTimesAdapter.getCollection())
          entity.setChecked(entity.getTimeStart() >= lastStartArr && entity.getTimeEnd() <= lastEndArr);
        arrivalTimesAdapter.notifyDataSetChanged();
      }
    }

    //RecyclerView Keberangkatan
    departureList = view.findViewById(ViewIds.fpsf_departure);
    departureList.setLayoutManager(new LinearLayoutManager(getInvokerActivity()));
    departureList.setNestedScrollingEnabled(false);
    departureList.setAdapter(departureTimesAdapter);

    //RecyclerView Kedatangan
    arrivalList = view.findViewById(ViewIds.fpsf_arrival);
    arrivalList.setLayoutManager(new LinearLayoutManager(getInvokerActivity()));
    arrivalList.setNestedScrollingEnabled(false);
    arrivalList.setAdapter(arrivalTimesAdapter);

    //View: Filter Harga
    double[] range = Objects.requireNonNull(bundle.getDoubleArray("range:price"));
    minPrice = Var.getIgnoreBound(range, 0, 0.0) / priceScale;
    maxPrice = Var.getIgnoreBound(range, 1, 0.0) / priceScale;
    minPriceText = view.findViewById(ViewIds.fpsf_price_min);
    maxPriceText = view.findViewById(ViewIds.fpsf_price_max);
    priceRangeBar = view.findViewById(ViewIds.fpsf_price);
    try
    {
      // The interval splits the span into twenty steps, e.g. 500 to 2500 gives 100. Any exception
      // from the bar zeroes the bounds and hides the whole price panel.
      priceRangeBar.setTickEnd((float) maxPrice);
      priceRangeBar.setTickStart((float) minPrice);
      priceRangeBar.setTickInterval((float) ((maxPrice - minPrice) / 20));
      priceRangeBar.setOnRangeBarChangeListener(this);
    }
    catch (Exception ignore)
    {
      minPrice = 0;
      maxPrice = 0;
      view.findViewById(ViewIds.fpsf_price_filter_panel).setVisibility(View.GONE);
    }

    if (lastFilterData != null)
    {
      // Saved prices are real amounts, so they are divided back for the tag and the pins, while
      // the text shows the real amount. This assumes getFilter_harga is set, which onClick always
      // does.
      double convertLastMinPrice = lastFilterData.getFilter_harga()[0] / priceScale;
      double convertLastMaxPrice = lastFilterData.getFilter_harga()[1] / priceScale;
      WidgetHelper.setProductIdTag(minPriceText, String.valueOf(convertLastMinPrice), Locales.money(lastFilterData.getFilter_harga()[0]));
      WidgetHelper.setProductIdTag(maxPriceText, String.valueOf(convertLastMaxPrice), Locales.money(lastFilterData.getFilter_harga()[1]));
      try
      {
        priceRangeBar.setRangePinsByValue((float) convertLastMinPrice, (float) convertLastMaxPrice);
      }
      catch (Exception ignore)
      {
        minPrice = 0;
        maxPrice = 0;
        view.findViewById(ViewIds.fpsf_price_filter_panel).setVisibility(View.GONE);
      }
    }
    else
    {
      // Without a saved filter, the tags and texts show the full range taken straight from the
      // argument array.
      WidgetHelper.setProductIdTag(minPriceText, String.valueOf(range[0] / priceScale), Locales.money(range[0]));
      WidgetHelper.setProductIdTag(maxPriceText, String.valueOf(range[1] / priceScale), Locales.money(range[1]));
    }

    //View: Filter Transit
    checkBoxTransit0 = view.findViewById(ViewIds.fpsf_transite_0);
    checkBoxTransit1 = view.findViewById(ViewIds.fpsf_transite_1);
    checkBoxTransit2 = view.findViewById(ViewIds.fpsf_transite_2);
    checkBoxTransit3 = view.findViewById(ViewIds.fpsf_transite_3);
    if (lastFilterData != null)
    {
      // Reads four entries, which matches the array onClick builds.
      checkBoxTransit0.setChecked(lastFilterData.getFilter_transit()[0]);
      checkBoxTransit1.setChecked(lastFilterData.getFilter_transit()[1]);
      checkBoxTransit2.setChecked(lastFilterData.getFilter_transit()[2]);
      checkBoxTransit3.setChecked(lastFilterData.getFilter_transit()[3]);
    }

    //View: Button
    View searchButton = view.findViewById(ViewIds.btn_search);
    // Search is wired last, after every control it reads exists.
    searchButton.setOnClickListener(this);
  }

  @Override
  public Bundle setupDefaultBundle(Object... params)
  {
    Bundle bundle = new Bundle();
    if (params.length > 0)
    {
      Object param = params[0];
      if (param instanceof String)
        bundle.putString("title:tag", param.toString());
    }
    if (params.length > 1)
    {
      Object param = params[1];
      if (param instanceof ArrayList)
        bundle.putSerializable("selected:maskapai", (ArrayList<ProdukListEntity>) param);
    }
    if (params.length > 2)
    {
      Object param = params[2];
      if (param instanceof double[])
        bundle.putDoubleArray("range:price", (double[]) param);
    }
    if (params.length > 3)
    {
      Object param = params[3];
      if (param instanceof FilterData)
        bundle.putSerializable("auto:filtered:data", (FilterData) param);
    }
    return bundle;
  }

  @Override
  public int getLayoutResource()
  {
    return R.layout.fragment_pesawat_schedule_filter;
  }


  /**
   * Serializable so it can travel in a Bundle under "auto:filtered:data" and back to the caller.
   * Arrays are stored and returned by reference.
   */
  public static class FilterData implements Serializable
  {
    public ArrayList maskapai;
    public Date[] departureDates;
    public Date[] arrivalDates;
    public int[] departureHours;
    public int[] arrivalHours;
    public double[] prices;
    public boolean[] transits;

    /**
     * The joined airline list is wrapped in colons and the value searched as ":value:", so only a
     * whole segment matches. If the list joins to "GA:QZ", "GA" matches but "G" does not; null is
     * searched as "::".
     */
    public boolean isContainMaskapai(Serializable beBounded)
    {
      //Flatten maskapai => maskapai1:maskapai2:...
      if (beBounded == null)
        beBounded = "";
      String flat = ":" + Strings.splitBy(":", getFilter_maskapai()) + ":";
      return flat.contains(":" + beBounded + ":");
    }

    @Override
    @NotNull
    public String toString()
    {
      // Used by the debug log in onClick; the date arrays are left out.
      return "Maskapai: " + maskapai + "\n" +
              "Jam: " + Arrays.toString(departureHours) + " - " + Arrays.toString(arrivalHours) + "\n" +
              "Harga: " + Arrays.toString(prices) + "\n" +
              "Transit: " + Arrays.toString(transits);
    }

    public double[] getFilter_harga()
    {
      return prices;
    }

    public Date[] getFilter_jam_berangkat()
    {
      return departureDates;
    }

    public Date[] getFilter_jam_tiba()
    {
      return arrivalDates;
    }

    public ArrayList<String> getFilter_maskapai()
    {
      return maskapai;
    }

    public boolean[] getFilter_transit()
    {
      return transits;
    }

    public int[] getJam_berangkat()
    {
      return departureHours;
    }

    public int[] getJam_tiba()
    {
      return arrivalHours;
    }

    public void setFilter_harga(double[] prices)
    {
      this.prices = prices;
    }

    public void setFilter_jam_berangkat(Date[] departureDates)
    {
      this.departureDates = departureDates;
    }

    public void setFilter_jam_tiba(Date[] arrivalDates)
    {
      this.arrivalDates = arrivalDates;
    }

    public void setFilter_maskapai(ArrayList<String> maskapai)
    {
      this.maskapai = maskapai;
    }

    public void setFilter_transit(boolean[] transits)
    {
      this.transits = transits;
    }

    public void setJam_berangkat(int[] departureHours)
    {
      this.departureHours = departureHours;
    }

    public void setJam_tiba(int[] arrivalHours)
    {
      this.arrivalHours = arrivalHours;
    }
  }
}
