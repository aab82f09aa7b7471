/*
 * Inflates or wraps the component_favorit_grid layout, whose root is a RippleView. It keeps typed
 * references to three required children: a FloatingActionButton, a TextView and an
 * AspectImageView. bind finds them by id in that order and throws a NullPointerException naming
 * the first absent id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.library.andexert.RippleView;

public final class ComponentFavoritGridBinding implements ViewBinding {
    /**
     * Filled by casting the root view in bind, so the layout root must be a RippleView or binding
     * throws ClassCastException.
     */
    public final RippleView rootLayout;

    @NonNull
    public final FloatingActionButton cfgFave;

    @NonNull
    public final TextView cfgName;

    @NonNull
    public final AspectImageView cfgThumbnail;

    public ComponentFavoritGridBinding(
        RippleView rootLayout,
        FloatingActionButton cfgFave,
        TextView cfgName,
        AspectImageView cfgThumbnail
    ) {
        this.rootLayout = rootLayout;
        this.cfgFave = cfgFave;
        this.cfgName = cfgName;
        this.cfgThumbnail = cfgThumbnail;
    }

    @Override
    @NonNull
    public RippleView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentFavoritGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFavoritGridBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach stays false so the call returns the layout root, not parent, which bind needs;
        // with attachToParent true the root is added by hand and parent must be non-null.
        View root = inflater.inflate(R.layout.component_favorit_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFavoritGridBinding bind(@NonNull View rootView) {
        int id;
        // Any absent child breaks to the error path with id still set to that child's id; the
        // return runs only if all three are found.
        missingId: {
            id = R.ViewIds.cfg_fave;
            FloatingActionButton cfgFave = ViewBindings.findChildViewById(rootView, id);
            if (cfgFave == null) {
                break missingId;
            }

            id = R.ViewIds.cfg_name;
            TextView cfgName = ViewBindings.findChildViewById(rootView, id);
            if (cfgName == null) {
                break missingId;
            }

            id = R.ViewIds.cfg_thumbnail;
            // The generic lookup is cast to AspectImageView at this assignment, so a view with
            // this id but another class throws ClassCastException.
            AspectImageView cfgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (cfgThumbnail == null) {
                break missingId;
            }

            return new ComponentFavoritGridBinding((RippleView) rootView, cfgFave, cfgName,
                cfgThumbnail);
        }
        // Example: if cfg_name is absent, cfg_fave passes, id stays at cfg_name and the message
        // names it; cfg_thumbnail is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
