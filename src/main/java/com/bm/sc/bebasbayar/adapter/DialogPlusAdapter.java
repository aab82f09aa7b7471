/*
 * Supplies list rows from DialogPlusOption entries, each showing text, an image resource and an
 * optional subtext. getView inflates a row only when none is passed in. It stores the row's
 * DialogPlusViewHolder on the view through ViewTagger under R.id.adapter_view_attach and reads it
 * back when the row is reused, so findViewById runs once per row.
 */
package com.bm.sc.bebasbayar.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.util.android.ViewTagger;

import java.util.ArrayList;

public class DialogPlusAdapter extends android.widget.BaseAdapter {
    public final Activity activity;
    /**
     * Held by reference, and getCount and getItem read it directly, so the caller's later edits
     * change what they return.
     */
    public final ArrayList options;

    public DialogPlusAdapter(Activity activity, ArrayList<DialogPlusOption> options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an option's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DialogPlusViewHolder holder;
        if (view == null) {
            // Inflated without a parent.
            view = View.inflate(activity, R.layout.component_dialog_plus_content, null);
            holder = new DialogPlusViewHolder(view);
            ViewTagger.setTag(view, R.id.adapter_view_attach, holder);
        } else {
            holder = (DialogPlusViewHolder) ViewTagger.getTag(view, R.id.adapter_view_attach);
        }
        DialogPlusOption option = (DialogPlusOption) getItem(position);
        holder.text.setText(option.getText());
        holder.image.setImageResource(option.getRes_id());
        // Both branches set the text and the visibility because a reused row may still show the
        // previous option's subtext.
        if (option.getSubtext() != null) {
            holder.subtext.setText(option.getSubtext());
            holder.subtext.setVisibility(View.VISIBLE);
        } else {
            holder.subtext.setText("");
            holder.subtext.setVisibility(View.GONE);
        }
        return view;
    }

    public static class DialogPlusViewHolder {
        public final TextView text;
        public final TextView subtext;
        public final ImageView image;

        public DialogPlusViewHolder(View view) {
            this.text = view.findViewById(R.id.cdp_text);
            this.subtext = view.findViewById(R.id.cdp_subtext);
            this.image = view.findViewById(R.id.cdp_drawable);
        }
    }
}
