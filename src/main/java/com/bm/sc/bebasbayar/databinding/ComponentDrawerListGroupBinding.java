/*
 * Inflates or wraps the component_drawer_list_group layout and keeps typed references to its
 * ConstraintLayout root and six child views, one of them a SwitchMaterial. bind finds the children
 * by id in a fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. The drawerListGroupRoot field is not looked up. It is the root view
 * itself, so it refers to the same object as rootLayout.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ComponentDrawerListGroupBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView drawerListGroup;

    @NonNull
    public final ImageView drawerListGroupIcon;

    @NonNull
    public final ImageView drawerListGroupPointer;

    /**
     * Same object as rootLayout, because bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout drawerListGroupRoot;

    @NonNull
    public final TextView drawerListGroupSub;

    @NonNull
    public final SwitchMaterial drawerListGroupSwitchLogin;

    @NonNull
    public final ImageView drawerListNewGroup;

    public ComponentDrawerListGroupBinding(
        ConstraintLayout rootLayout,
        TextView drawerListGroup,
        ImageView drawerListGroupIcon,
        ImageView drawerListGroupPointer,
        ConstraintLayout drawerListGroupRoot,
        TextView drawerListGroupSub,
        SwitchMaterial drawerListGroupSwitchLogin,
        ImageView drawerListNewGroup
    ) {
        this.rootLayout = rootLayout;
        this.drawerListGroup = drawerListGroup;
        this.drawerListGroupIcon = drawerListGroupIcon;
        this.drawerListGroupPointer = drawerListGroupPointer;
        this.drawerListGroupRoot = drawerListGroupRoot;
        this.drawerListGroupSub = drawerListGroupSub;
        this.drawerListGroupSwitchLogin = drawerListGroupSwitchLogin;
        this.drawerListNewGroup = drawerListNewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentDrawerListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDrawerListGroupBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach stays false so the call returns the layout root rather than parent, which bind
        // needs; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.component_drawer_list_group, parent, false);
        // With true, parent must be non-null because the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDrawerListGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out leaves it naming the view that was not
        // found.
        missingId: {
            id = R.ViewIds.drawer_list_group;
            TextView drawerListGroup = ViewBindings.findChildViewById(rootView, id);
            if (drawerListGroup == null) {
                break missingId;
            }

            id = R.ViewIds.drawer_list_group_icon;
            ImageView drawerListGroupIcon = ViewBindings.findChildViewById(rootView, id);
            if (drawerListGroupIcon == null) {
                break missingId;
            }

            id = R.ViewIds.drawer_list_group_pointer;
            ImageView drawerListGroupPointer = ViewBindings.findChildViewById(rootView, id);
            if (drawerListGroupPointer == null) {
                break missingId;
            }

            // The root is taken by cast, not by findChildViewById, because that lookup searches
            // the root's children and would not match the root's own id; a root that is not a
            // ConstraintLayout throws ClassCastException.
            ConstraintLayout drawerListGroupRoot = (ConstraintLayout) rootView;

            id = R.ViewIds.drawer_list_group_sub;
            TextView drawerListGroupSub = ViewBindings.findChildViewById(rootView, id);
            if (drawerListGroupSub == null) {
                break missingId;
            }

            id = R.ViewIds.drawer_list_group_switch_login;
            // A view with this id but another class fails the implicit cast to SwitchMaterial with
            // ClassCastException, not the missing-view error.
            SwitchMaterial drawerListGroupSwitchLogin = ViewBindings.findChildViewById(rootView, id);
            if (drawerListGroupSwitchLogin == null) {
                break missingId;
            }

            id = R.ViewIds.drawer_list_new_group;
            ImageView drawerListNewGroup = ViewBindings.findChildViewById(rootView, id);
            if (drawerListNewGroup == null) {
                break missingId;
            }

            return new ComponentDrawerListGroupBinding((ConstraintLayout) rootView,
                drawerListGroup, drawerListGroupIcon, drawerListGroupPointer, drawerListGroupRoot,
                drawerListGroupSub, drawerListGroupSwitchLogin, drawerListNewGroup);
        }
        // Example: if drawer_list_group_sub is absent, the first three lookups pass, id stays at
        // drawer_list_group_sub and the message names it; the switch and new-group views are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
