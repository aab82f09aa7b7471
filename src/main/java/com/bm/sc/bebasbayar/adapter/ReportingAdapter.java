/*
 * Abstract base for report tables whose rows are lists of strings. master_collection keeps the
 * full data set while the shown list can be narrowed. setListData replaces both, a subclass's
 * onSearch can show a subset through updateList, and resetSearch restores the full set. The
 * constructor resolves the plus and minus colours from the invoker's activity and installs the
 * subclass's header view. Subclasses describe the table through the abstract title, sort, code and
 * namespace getters.
 */
package com.bm.sc.bebasbayar.adapter;

import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ReportingAdapter extends BaseAdapter<ArrayList<String>, RecyclerView.ViewHolder> {

    public ReportingAdapter(AdapterInvoker<ArrayList<String>> invoker) {
        super(invoker);

        // The invoker must already return an activity here, because both colours are read from its
        // resources at construction.
        colorPlus = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorNominalPlus, null);
        colorMinus = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorNominalMinus, null);

        // getHeaderView runs inside this constructor, before any subclass field initialisers, so
        // an override cannot depend on the subclass's own fields. A null header means none is set.
        View header = getHeaderView();
        if (header != null) {
            setHeader(header);
        }
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ArrayList<String>> invoker) {
        // Only invokers whose activity is a ReportingActivity are accepted.
        return invoker.getInvokerActivity() instanceof ReportingActivity;
    }

    protected final ArrayList<ArrayList<String>> master_collection = new ArrayList<>();

    /**
     * This base version ignores hm and returns a new empty list.
     */
    public ArrayList<ArrayList<String>> processToDataTables(ArrayList<HashMap> hm) {
        return new ArrayList<>();
    }

    @StringRes
    public abstract int getTitleRes();

    // Searching
    public void resetSearch() {
        updateList(master_collection);
    }

    /**
     * master_collection gets its own copy of the row references before anything is shown, so
     * resetSearch can bring back every row after a filtered updateList.
     */
    public void setListData(ArrayList<ArrayList<String>> dataTables) {
        master_collection.clear();
        master_collection.addAll(dataTables);
        updateList(dataTables);
    }

    public abstract void onSearch(String keyword);

    protected final int colorPlus;
    protected final int colorMinus;

    public abstract View getHeaderView();

    public void beforeSearchEvent() {

    }

    public void afterSearchEvent(ReportingMessage msg) {

    }

    public abstract boolean isReverseOrder();

    /**
     * Defaults to true, and the option string below defaults to empty.
     */
    public boolean asDataTables() {
        return true;
    }

    public abstract String getWikiNamespace();

    public abstract int getSortCol();

    public abstract String getSortOrder();

    public abstract String getTableCode();

    public String getOption() {
        return "";
    }

}
