/*
 * Backs a ListView of ProdukListEntity rows that each show a name, a subname and a bell icon for
 * whether the item is enabled. The adapter owns its items list. updateList replaces the contents,
 * and toggleNotification flips one item's flag, and both notify so getView redraws. getView reuses
 * recycled rows through a holder stored as a view tag, and it resolves the two tint colours once
 * from the first context it sees. A static map turns a channel type string into a string resource
 * id.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationPreferenceAdapter extends android.widget.BaseAdapter {

    /**
     * These are null until the first getView call resolves them, so the boxed Integer type marks
     * them as not yet loaded.
     */
    public Integer successColor;
    public Integer dangerColor;

    public static class ViewHolder {

        public final ImageView clp_cursor;
        public final TextView clp_name;
        public final TextView clp_sub_name;

        /**
         * The shared product-row layout is reused here. Its drawable and price views are hidden
         * and its labels padded, and the null checks let layouts without those views pass.
         */
        public ViewHolder(View v) {
            clp_cursor = v.findViewById(R.id.clp_cursor);
            clp_name = v.findViewById(R.id.clp_name);
            clp_sub_name = v.findViewById(R.id.clp_sub_name);

            View clp_drawable = v.findViewById(R.id.clp_drawable);
            if (clp_drawable != null) {
                clp_drawable.setVisibility(View.GONE);
            }

            View clp_price = v.findViewById(R.id.clp_price);
            if (clp_price != null) {
                clp_price.setVisibility(View.GONE);
            }

            View clp_labels = v.findViewById(R.id.clp_labels);
            if (clp_labels != null) {
                // setPadding takes raw pixels, so this is 8 px on each side, not 8 dp.
                clp_labels.setPadding(8, 8, 8, 8);
            }
        }
    }

    /**
     * The list is final and updated in place, so the reference returned by getCollection stays
     * current after updateList.
     */
    public final ArrayList<ProdukListEntity> items = new ArrayList<>();

    /**
     * A raw map from the four type strings to string resource ids.
     */
    public static final HashMap textResByType = new HashMap();

    static {
        textResByType.put("EMAIL", R.string.detail_notification_email);
        textResByType.put("SMS", R.string.detail_notification_sms);
        textResByType.put("IM", R.string.detail_notification_im);
        textResByType.put("GCM", R.string.detail_notification_gcm);
    }

    public static int getNotificationTextRes(String type) {
        // Looks up the resource for type and passes it to Var.toInt, with the default notification
        // string as the second argument for types outside the four keys.
        return Var.toInt(textResByType.get(type), R.string.detail_notification_default);
    }

    public NotificationPreferenceAdapter() {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProdukListEntity getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.component_list_product, null);
            holder = new ViewHolder(view);
            ViewTagger.setTag(view, R.id.adapter_view_attach, holder);
        } else {
            // A recycled view yields its stored holder. If the tag is absent, holder is null and
            // the binding below is skipped.
            holder = (ViewHolder) ViewTagger.getTag(view, R.id.adapter_view_attach);
        }

        Resources res = viewGroup.getContext().getResources();
        // The colours are resolved only once per adapter instance, from the first parent's
        // resources.
        if (dangerColor == null) {
            dangerColor = ResourcesCompat.getColor(res, R.color.colorButtonDanger, null);
        }
        if (successColor == null) {
            successColor = ResourcesCompat.getColor(res, R.color.colorButtonSuccess, null);
        }

        ProdukListEntity prodItem = getItem(i);

        if (holder != null) {
            holder.clp_name.setText(prodItem.getName());

            holder.clp_sub_name.setText(prodItem.getSubname());

            // An enabled item shows the active bell tinted with the success colour, and a disabled
            // one shows the off bell tinted with the danger colour. SRC_ATOP tints only the icon's
            // drawn pixels.
            holder.clp_cursor.setImageResource(prodItem.is_enabled() ? R.drawable.ic_notifications_active_black_36dp : R.drawable.ic_notifications_off_black_36dp);
            holder.clp_cursor.setColorFilter(prodItem.is_enabled() ? successColor : dangerColor, PorterDuff.Mode.SRC_ATOP);
        }

        return view;
    }

    /**
     * Flips the flag on the stored entity object, so any other holder of the same reference sees
     * the change, then redraws the list.
     */
    public void toggleNotification(int position) {
        boolean isEnabled = getItem(position).is_enabled();
        getItem(position).setIs_enabled(!isEnabled);
        notifyDataSetChanged();
    }

    public void updateList(ArrayList<ProdukListEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<ProdukListEntity> getCollection() {
        return items;
    }

}
