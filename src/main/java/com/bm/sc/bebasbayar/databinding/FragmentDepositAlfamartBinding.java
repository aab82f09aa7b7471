/*
 * Gives typed, final access to the five instruction TextViews of the fragment_deposit_alfamart
 * layout, whose root is a ScrollView. Callers inflate through either overload, both of which
 * finish in bind, or call bind on a root they already hold. bind checks the labels in order from 1
 * to 5. It returns only a complete binding and otherwise throws NullPointerException with the
 * resource name of the first label it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentDepositAlfamartBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView alfaInstLabel1;

  @NonNull
  public final TextView alfaInstLabel2;

  @NonNull
  public final TextView alfaInstLabel3;

  @NonNull
  public final TextView alfaInstLabel4;

  @NonNull
  public final TextView alfaInstLabel5;

  public FragmentDepositAlfamartBinding(@NonNull ScrollView rootView,
      @NonNull TextView alfaInstLabel1, @NonNull TextView alfaInstLabel2,
      @NonNull TextView alfaInstLabel3, @NonNull TextView alfaInstLabel4,
      @NonNull TextView alfaInstLabel5) {
    this.rootView = rootView;
    this.alfaInstLabel1 = alfaInstLabel1;
    this.alfaInstLabel2 = alfaInstLabel2;
    this.alfaInstLabel3 = alfaInstLabel3;
    this.alfaInstLabel4 = alfaInstLabel4;
    this.alfaInstLabel5 = alfaInstLabel5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositAlfamartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the caller must
    // place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositAlfamartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, which is what bind
    // must receive. Attaching is done afterwards by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deposit_alfamart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositAlfamartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If labels 1 and 2 are found but label 3 is not, id still holds alfa_inst_label_3 when the
    // block is left. That name is reported, and labels 4 and 5 are never looked up.
    missingId: {
      id = R.id.alfa_inst_label_1;
      TextView alfaInstLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (alfaInstLabel1 == null) {
        break missingId;
      }

      id = R.id.alfa_inst_label_2;
      TextView alfaInstLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (alfaInstLabel2 == null) {
        break missingId;
      }

      id = R.id.alfa_inst_label_3;
      TextView alfaInstLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (alfaInstLabel3 == null) {
        break missingId;
      }

      id = R.id.alfa_inst_label_4;
      TextView alfaInstLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (alfaInstLabel4 == null) {
        break missingId;
      }

      id = R.id.alfa_inst_label_5;
      TextView alfaInstLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (alfaInstLabel5 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentDepositAlfamartBinding((ScrollView) rootView, alfaInstLabel1,
          alfaInstLabel2, alfaInstLabel3, alfaInstLabel4, alfaInstLabel5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
