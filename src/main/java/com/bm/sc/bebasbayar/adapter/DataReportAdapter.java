/*
 * Base for report list adapters whose rows are lists of strings, keeping the full unfiltered rows
 * so a search can be undone. setListData replaces master_collection and shows the new rows,
 * resetSearch shows master_collection again, and subclasses supply onSearch.
 */
package com.bm.sc.bebasbayar.adapter;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;

import java.util.ArrayList;

public abstract class DataReportAdapter extends BaseAdapter<ArrayList<String>, RecyclerView.ViewHolder> {

    /**
     * Changed only by setListData; the rows are copied into this list, so clearing the caller's
     * list afterwards leaves it intact.
     */
    protected final ArrayList<ArrayList<String>> master_collection = new ArrayList<>();
    protected final int colorPlus;
    protected final int colorMinus;

    public DataReportAdapter(AdapterInvoker<ArrayList<String>> invoker) {
        super(invoker);
        this.colorPlus = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorNominalPlus, null);
        this.colorMinus = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorNominalMinus, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ArrayList<String>> invoker) {
        return true;
    }

    public void resetSearch() {
        updateList(master_collection);
    }

    public abstract void onSearch(String s);

    public void setListData(ArrayList<ArrayList<String>> data) {
        master_collection.clear();
        master_collection.addAll(data);
        updateList(data);
    }

    /**
     * Empty hooks that subclasses may override around a search.
     */
    public void afterSearchEvent(ReportingMessage msg) {

    }

    public void beforeSearchEvent() {

    }


}
