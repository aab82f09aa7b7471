/*
 * Holds typed references to the views of the fragment_story layout so callers need no repeated id
 * lookups. inflate builds the view tree and passes its root to bind, and bind can also be called
 * on a view that is already inflated. bind checks that text_notifications exists and throws a
 * NullPointerException naming the id if it does not. The root must be a ConstraintLayout because
 * bind casts it to one.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class FragmentStoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textNotifications;

    public FragmentStoryBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView textNotifications) {
        this.rootView = rootView;
        this.textNotifications = textNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view gets no layout params from a parent and is not
        // attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params while attaching is
        // left to the flag below; a true flag with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoryBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.text_notifications;
            TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
            if (textNotifications == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException, after
            // the child lookup has succeeded.
            return new FragmentStoryBinding((ConstraintLayout) rootView, textNotifications);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
