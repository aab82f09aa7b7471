/*
 * Gives typed access to the activity_daftar_teman layout: a LinearLayout root with the
 * rvDaftarTemanPersonal RecyclerView and three TextViews. inflate creates the tree and passes its
 * root to bind. bind finds the four ids in order and returns a binding only when every one exists;
 * otherwise it throws, naming the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityDaftarTemanBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull public final RecyclerView rvDaftarTemanPersonal;

  @NonNull public final TextView tvAjakTemanContent;

  @NonNull public final TextView tvAjakTemanTitle;

  @NonNull public final TextView tvAjakTemanTrx;

  public ActivityDaftarTemanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDaftarTemanPersonal, @NonNull TextView tvAjakTemanContent,
      @NonNull TextView tvAjakTemanTitle, @NonNull TextView tvAjakTemanTrx) {
    this.rootView = rootView;
    this.rvDaftarTemanPersonal = rvDaftarTemanPersonal;
    this.tvAjakTemanContent = tvAjakTemanContent;
    this.tvAjakTemanTitle = tvAjakTemanTitle;
    this.tvAjakTemanTrx = tvAjakTemanTrx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaftarTemanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaftarTemanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the inflated root rather than the parent. The
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daftar_teman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaftarTemanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null one ends the block with id still holding the
    // absent id. If rv_daftar_teman_personal is missing, for example, the remaining three ids are
    // never searched.
    missingId: {
      id = R.ViewIds.rv_daftar_teman_personal;
      RecyclerView rvDaftarTemanPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rvDaftarTemanPersonal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ajak_teman_content;
      TextView tvAjakTemanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAjakTemanContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ajak_teman_title;
      TextView tvAjakTemanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAjakTemanTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ajak_teman_trx;
      TextView tvAjakTemanTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvAjakTemanTrx == null) {
        break missingId;
      }

      // Only reached with four non-null views. The cast requires the root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityDaftarTemanBinding((LinearLayout) rootView, rvDaftarTemanPersonal,
          tvAjakTemanContent, tvAjakTemanTitle, tvAjakTemanTrx);
    }
    // Turns the numeric id into its resource name for the exception text, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
