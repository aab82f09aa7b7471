/*
 * Binds event maps to rows that show a start date and a summary, through BaseAdapter's inflate and
 * bind hooks. Both date colors are read once from the invoker activity's resources when the
 * adapter is built.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.HashMap;
import java.util.Objects;

public class EventAdapter extends BaseAdapter<HashMap<String, Object>, EventAdapter.ViewHolder> {
    private final int redColor;
    private final int accentColor;
    private final String dateEndKey = "date_end";

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView summaryView;

        public ViewHolder(View row) {
            super(row);

            dateView = row.findViewById(R.id.event_date);
            summaryView = row.findViewById(R.id.event_summary);
        }
    }

    /**
     * The invoker must already return an activity at construction, because both colors are
     * resolved here.
     */
    public EventAdapter(AdapterInvoker<HashMap<String, Object>> invoker) {
        super(invoker);

        Resources rez = invoker.getInvokerActivity().getResources();
        redColor = ResourcesCompat.getColor(rez, R.color.Red, null);
        accentColor = ResourcesCompat.getColor(rez, R.color.colorAccent, null);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_event;
    }

    @Override
    public ViewHolder getViewHolder(View itemView, int i) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindLayoutInflated(ViewHolder vh, int position) {
        HashMap<String, Object> date = getCollection().get(position);
        // date_start is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as day then short
        // month name; a missing value is passed on as an empty string.
        String time = DateTime.parse(Var.toString(date.get("date_start"), ""), "yyyy-MM-dd HH:mm:ss", "d-MMM");
        vh.dateView.setText(time);
        // A missing type throws NullPointerException; only the String "0" selects red, and any
        // other value, including the Integer 0, selects the accent color.
        vh.dateView.setTextColor(Objects.requireNonNull(date.get("type")).equals("0") ? redColor : accentColor);
        // A missing summary is shown as a dash.
        vh.summaryView.setText(Var.toString(date.get("summary"), "-"));
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<HashMap<String, Object>> invoker) {
        return true;
    }
}
