/*
 * Binds the dialog_smart_route_info layout to typed fields: a ConstraintLayout root with two text
 * views and a plain View. inflate hands the new tree to bind, which resolves subtitle, title and
 * view1 in that order and builds the binding. If a child cannot be found, bind throws with that
 * child's ID.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class DialogSmartRouteInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view1;

    public DialogSmartRouteInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitle, @NonNull TextView title, @NonNull View view1) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSmartRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSmartRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached against parent for layout params, then attaches only if attachToParent
        // is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_smart_route_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSmartRouteInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ResourceIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.ResourceIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.ResourceIds.view1;
            // Declared as View, so any view class with this ID is accepted and no cast can fail
            // for it.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The root cast happens only after all three lookups succeed; a root that is not a
            // ConstraintLayout then fails with ClassCastException.
            return new DialogSmartRouteInfoBinding((ConstraintLayout) rootView, subtitle, title, view1);
        }
        // getResourceName converts the failing numeric ID into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
