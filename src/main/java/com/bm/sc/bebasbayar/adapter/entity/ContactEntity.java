/*
 * Represents one contact as a FlexibleAdapter list row that can be filtered by text and marked as
 * selected. The adapter takes the row layout from getLayoutRes, wraps the inflated view with
 * createViewHolder, and fills it in bindViewHolder, while filter decides whether the row stays in
 * a search. Identity rests on name and phone; the mutable selected flag only changes how the row
 * is drawn.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class ContactEntity extends AbstractFlexibleItem<ContactEntity.ViewHolder> implements IFilterable<String> {
    /**
     * id is stored but takes no part in equality, filtering or binding.
     */
    public final String name, phone, id;
    public boolean selected = false;

    public ContactEntity(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Names match ignoring case and phones must match exactly, so "ALPHA"/0812 equals
     * "alpha"/0812. Neither id nor selected is compared.
     */
    @Override
    public boolean equals(Object inObject) {
        if(inObject instanceof ContactEntity) {
            ContactEntity cast = (ContactEntity) inObject;
            return (cast.name.equalsIgnoreCase(this.name) && cast.phone.equals(this.phone));
        } else return false;
    }

    /**
     * Hashing only the phone stays consistent with equals, because equal contacts always share a
     * phone.
     */
    @Override
    public int hashCode() {
        return this.phone.hashCode();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, ContactEntity.ViewHolder viewHolder, int position, List<Object> list) {
        viewHolder.nameView.setText(this.name);
        viewHolder.phoneView.setText(this.phone);

        if(selected) {
            viewHolder.actionView.setImageResource(R.drawable.ic_check_circle_black_24dp);
            viewHolder.actionView.setColorFilter(
                    ContextCompat.getColor(viewHolder.actionView.getContext(), R.color.colorPrimary),
                    PorterDuff.Mode.MULTIPLY
            );
        } else {
            // Views are recycled, so without clearing the image a row could keep the check icon of
            // a selected contact bound to it earlier.
            viewHolder.actionView.setImageDrawable(null);
        }
    }

    @Override
    public ContactEntity.ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
        return new ContactEntity.ViewHolder(view, flexibleAdapter);
    }

    @Override
    public boolean filter(String s) {
        // Name matching ignores case but phone matching is a plain substring test, so query "LP"
        // matches name "Alpha" and query "81" matches phone "0812".
        return (this.name.toLowerCase().contains(s.toLowerCase()) || this.phone.contains(s));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_contact;
    }

    public static class ViewHolder extends ExpandableViewHolder {
        public final TextView nameView, phoneView;
        public final ImageView actionView;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            this.nameView = view.findViewById(R.id.name);
            this.phoneView = view.findViewById(R.id.phones);
            this.actionView = view.findViewById(R.id.action);
        }
    }
}
