/*
 * Inflates or wraps the component_drawer_list_item layout and keeps typed references to its
 * ConstraintLayout root, a label, an icon and a second image view. bind finds the three children
 * by id in order and throws a NullPointerException naming the first one that is absent. The root
 * is bound twice, as rootLayout and as drawerListItemRoot.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDrawerListItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView drawerListItem;

    @NonNull
    public final ImageView drawerListItemIcon;

    @NonNull
    public final ConstraintLayout drawerListItemRoot;

    @NonNull
    public final ImageView drawerListNewItem;

    public ComponentDrawerListItemBinding(
        ConstraintLayout rootLayout,
        TextView drawerListItem,
        ImageView drawerListItemIcon,
        ConstraintLayout drawerListItemRoot,
        ImageView drawerListNewItem
    ) {
        this.rootLayout = rootLayout;
        this.drawerListItem = drawerListItem;
        this.drawerListItemIcon = drawerListItemIcon;
        this.drawerListItemRoot = drawerListItemRoot;
        this.drawerListNewItem = drawerListNewItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentDrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDrawerListItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached so the returned view is the layout root; parent only supplies layout
        // params, and attachToParent true needs it non-null.
        View root = inflater.inflate(R.layout.component_drawer_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDrawerListItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block makes any null lookup jump past the return to the error path, with id
        // still holding the id just searched.
        missingId: {
            id = R.ViewIds.drawer_list_item;
            TextView drawerListItem = ViewBindings.findChildViewById(rootView, id);
            if (drawerListItem == null) {
                break missingId;
            }

            id = R.ViewIds.drawer_list_item_icon;
            ImageView drawerListItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (drawerListItemIcon == null) {
                break missingId;
            }

            // Cast rather than looked up, since findChildViewById searches the root's children and
            // not the root itself; this makes the field the same object as rootLayout.
            ConstraintLayout drawerListItemRoot = (ConstraintLayout) rootView;

            id = R.ViewIds.drawer_list_new_item;
            ImageView drawerListNewItem = ViewBindings.findChildViewById(rootView, id);
            if (drawerListNewItem == null) {
                break missingId;
            }

            return new ComponentDrawerListItemBinding((ConstraintLayout) rootView, drawerListItem,
                drawerListItemIcon, drawerListItemRoot, drawerListNewItem);
        }
        // Example: if drawer_list_item_icon is absent, drawer_list_item passes, id stays at
        // drawer_list_item_icon and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
