/*
 * Draws a receipt-style report as key and value rows from ReportBodyEntity. Each row's bold style
 * and line limit come from the entity's type strings and key. Text marked bold gets the text_bold
 * style through the setTextAppearance form that suits the API level. Because that style changes a
 * recycled TextView, the holder saves the typeface, size and max lines from the inflated layout
 * and reapplies them to rows that are not bold. A status icon shows a check for a value of
 * "Berhasil" or a cancel mark for "Transaksi Gagal".
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ReportBodyEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

public class ReportTransactionAdapter extends BaseAdapter<ReportBodyEntity, ReportTransactionAdapter.AdapterHolder> {

    /**
     * Colors are resolved once, in the constructor, from the invoker activity's resources.
     */
    public final int blackColor, defaultColor, blueColor;
    public final String blackColorName = "black";
    public final String normalType = "normal";
    public final String blueColorName = "blue";
    public final String boldType = "bold";

    public final String successLabel = "Berhasil";
    public final String failureLabel = "Transaksi Gagal";
    public final String terbilangLabel = "Terbilang";

    public ReportTransactionAdapter(AdapterInvoker<ReportBodyEntity> invoker) {
        super(invoker);

        // The constructor reads getInvokerActivity(), so the invoker must already have its
        // activity when the adapter is created.
        Resources resources = invoker.getInvokerActivity().getResources();
        defaultColor = ResourcesCompat.getColor(resources, R.color.colorNeutral, null);
        blackColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorNeutral, null);
        blueColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorPrimaryAlt, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ReportBodyEntity> invoker) {
        // Any invoker with a non-null activity is accepted.
        return invoker.getInvokerActivity() != null;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_report_transaction;
    }

    @Override
    public AdapterHolder getViewHolder(View view, int viewType) {
        return new AdapterHolder(view);
    }

    @Override
    public void bindLayoutInflated(AdapterHolder holder, int position) {
        // collection comes from BaseAdapter and holds the entities in display order.
        ReportBodyEntity ent = collection.get(position);

        AdapterHolder.getKeyText(holder).setText(ent.getKey());
        AdapterHolder.getKeyText(holder).setTextColor(ent.getKeyColor().equals(blackColorName) ? blackColor : defaultColor);
        AdapterHolder.getKeyText(holder).setTextColor(ent.getKeyColor().equals(blueColorName) ? blueColor : defaultColor);
        // equals is called on getKeyType(), so the key type must not be null.
        if (ent.getKeyType().equals(boldType)) {
            // From API 23 (M), setTextAppearance takes only the style. Earlier levels need a
            // Context, so the invoker activity is passed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AdapterHolder.getKeyText(holder).setTextAppearance(R.style.text_bold);
            } else {
                AdapterHolder.getKeyText(holder).setTextAppearance(invoker.getInvokerActivity(), R.style.text_bold);
            }
        } else {
            // Non-bold keys get back the typeface and pixel size saved from the layout, undoing a
            // bold style left on the recycled view.
            AdapterHolder.getKeyText(holder).setTypeface(holder.keyTypeface);
            AdapterHolder.getKeyText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.keyTextSize);
        }

        AdapterHolder.getValueText(holder).setText(ent.getValue());
        AdapterHolder.getValueText(holder).setTextColor(ent.getValueColor().equals(blackColorName) ? blackColor : defaultColor);
        AdapterHolder.getValueText(holder).setTextColor(ent.getValueColor().equals(blueColorName) ? blueColor : defaultColor);
        if (ent.getValueType().equals(boldType)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AdapterHolder.getValueText(holder).setTextAppearance(R.style.text_bold);
            } else {
                AdapterHolder.getValueText(holder).setTextAppearance(invoker.getInvokerActivity(), R.style.text_bold);
            }
        } else {
            // Same restore as for the key, using the value's saved typeface and pixel size.
            AdapterHolder.getValueText(holder).setTypeface(holder.valueTypeface);
            AdapterHolder.getValueText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.valueTextSize);
        }
        // A key of "Terbilang", ignoring case, lets the value wrap to 10 lines. Every other row
        // goes back to the layout's own limit, so a recycled view does not keep the 10-line limit.
        if (ent.getKey().equalsIgnoreCase(terbilangLabel)) {
            AdapterHolder.getValueText(holder).setMaxLines(10);
        } else {
            AdapterHolder.getValueText(holder).setMaxLines(holder.valueMaxLines);
        }
        // A check icon shows for a success value and the icon is hidden for any other value. The
        // failure test below runs afterwards and switches the same icon to the cancel drawable.
        holder.statusIcon.setVisibility(ent.getValue().equalsIgnoreCase(successLabel) ? View.VISIBLE : View.GONE);
        holder.statusIcon.setBackgroundResource(R.drawable.ic_check_circle);
        // The separator line follows the entity's flag on each bind.
        AdapterHolder.getSeparator(holder).setVisibility(ent.isSeparator() ? View.VISIBLE : View.GONE);

        if (ent.getValue().equalsIgnoreCase(failureLabel)) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setBackgroundResource(R.drawable.ic_cancel);
        }

        new StringBuilder()
                .append(ent.getKey())
                .append("-")
                .append(ent.getValue());

    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        public final View separator;
        public final TextView valueText;
        public final TextView keyText;
        public ImageView statusIcon;
        /**
         * Values captured from the inflated layout before any bind changes them.
         */
        private final Typeface keyTypeface, valueTypeface;
        private final float keyTextSize, valueTextSize;
        private final int valueMaxLines;

        public AdapterHolder(View view) {
            super(view);
            separator = view.findViewById(R.id.v_separator);
            valueText = view.findViewById(R.id.tv_value);
            keyText = view.findViewById(R.id.tv_key);
            statusIcon = view.findViewById(R.id.iv_ic);
            keyTypeface = keyText.getTypeface();
            valueTypeface = valueText.getTypeface();
            keyTextSize = keyText.getTextSize();
            valueTextSize = valueText.getTextSize();
            // TextViewCompat.getMaxLines reads the limit on every API level.
            valueMaxLines = TextViewCompat.getMaxLines(valueText);
        }

        /**
         * Static accessors that take the holder explicitly, used by bindLayoutInflated.
         */
        public static TextView getKeyText(AdapterHolder holder) {
            return holder.keyText;
        }

        public static TextView getValueText(AdapterHolder holder) {
            return holder.valueText;
        }

        public static View getSeparator(AdapterHolder holder) {
            return holder.separator;
        }
    }
}
