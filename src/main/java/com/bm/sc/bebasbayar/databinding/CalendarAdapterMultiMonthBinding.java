/*
 * Wraps the views of the calendar_adapter_multi_month layout so callers reach them through typed
 * final fields instead of repeated ID lookups. Either inflate overload builds the view tree and
 * hands it to bind, which resolves twelve children by ID and passes them with the root to the
 * constructor. bind can also be called on a view that was inflated elsewhere. Every field is fixed
 * at construction, so a binding stays tied to the one view tree it was built from.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CalendarAdapterMultiMonthBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind always supplies the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutHari;

  @NonNull
  public final ConstraintLayout layoutJudul;

  @NonNull
  public final RecyclerView recyclerViewDate;

  /**
   * textView2 through textView8 each have their own ID, and bind requires every one of them, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewBulanMulti;

  @NonNull
  public final TextView textViewTahunMulti;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that ensures each
   * one was found under its expected ID.
   */
  public CalendarAdapterMultiMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHari, @NonNull ConstraintLayout layoutJudul,
      @NonNull RecyclerView recyclerViewDate, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textViewBulanMulti, @NonNull TextView textViewTahunMulti) {
    this.rootView = rootView;
    this.layoutHari = layoutHari;
    this.layoutJudul = layoutJudul;
    this.recyclerViewDate = recyclerViewDate;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textViewBulanMulti = textViewBulanMulti;
    this.textViewTahunMulti = textViewTahunMulti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's root, typed narrowly as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CalendarAdapterMultiMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is attached nowhere;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarAdapterMultiMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and addView follows, so this method always returns the layout
    // root rather than the parent; parent is still passed so the root's layout attributes resolve
    // against it.
    View root = inflater.inflate(R.layout.calendar_adapter_multi_month, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CalendarAdapterMultiMonthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A successful pass returns from inside this block, so falling out of it by break means id
    // still holds the ID whose lookup returned null.
    missingId: {
      // Order matters for the message: if layoutJudul and textView5 are both absent, bind stops at
      // layoutJudul and never looks up textView5.
      id = R.id.layoutHari;
      ConstraintLayout layoutHari = ViewBindings.findChildViewById(rootView, id);
      if (layoutHari == null) {
        break missingId;
      }

      id = R.id.layoutJudul;
      ConstraintLayout layoutJudul = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudul == null) {
        break missingId;
      }

      // recycler_view_date is also looked up by CalendarMonthlyItemHolderBinding, but each lookup
      // searches only below its own root.
      id = R.id.recycler_view_date;
      RecyclerView recyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewBulanMulti;
      TextView textViewBulanMulti = ViewBindings.findChildViewById(rootView, id);
      if (textViewBulanMulti == null) {
        break missingId;
      }

      id = R.id.textViewTahunMulti;
      TextView textViewTahunMulti = ViewBindings.findChildViewById(rootView, id);
      if (textViewTahunMulti == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-ID message.
      return new CalendarAdapterMultiMonthBinding((ConstraintLayout) rootView, layoutHari,
          layoutJudul, recyclerViewDate, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textViewBulanMulti, textViewTahunMulti);
    }
    // Converts the integer ID into its package-qualified resource name so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
