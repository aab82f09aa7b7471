/*
 * Connects the views of the activity_auto_debit layout to typed public final fields, for activity
 * code to use in place of its own lookups. inflate builds the tree from that layout and calls
 * bind, and bind can also wrap a tree built elsewhere. bind resolves each required id in declared
 * order and throws a NullPointerException naming the first one absent, so a returned instance has
 * no null field. The root must be a ConstraintLayout.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.DCStepper;

/**
 * Unlike the add-screen binding, the root here is a ConstraintLayout, and getRoot returns that
 * type.
 */
public final class ActivityAutoDebitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout autoHeader;

  @NonNull
  public final RecyclerView autoListView;

  @NonNull
  public final RecyclerView autoListViewTwo;

  /**
   * Typed as DCStepper, so the view under auto_stepper must be that class or a subclass, or the
   * lookup's cast throws ClassCastException.
   */
  @NonNull
  public final DCStepper autoStepper;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final TextView btnTopup;

  /**
   * Bound as plain View, so any view class under divider_balance is accepted.
   */
  @NonNull
  public final View dividerBalance;

  /**
   * Typed TextView here, though the add layout binds an id of the same name as EditText. Each
   * binding follows its own layout, and an EditText would still satisfy this type.
   */
  @NonNull
  public final TextView inputDateEnd;

  @NonNull
  public final TextView inputDateStart;

  @NonNull
  public final LinearLayout lineAddChange;

  @NonNull
  public final LinearLayout lineInfoDebit;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final TextView tvTotalTagihan;

  public ActivityAutoDebitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoHeader, @NonNull RecyclerView autoListView,
      @NonNull RecyclerView autoListViewTwo, @NonNull DCStepper autoStepper,
      @NonNull ImageButton btnSearch, @NonNull TextView btnTopup, @NonNull View dividerBalance,
      @NonNull TextView inputDateEnd, @NonNull TextView inputDateStart,
      @NonNull LinearLayout lineAddChange, @NonNull LinearLayout lineInfoDebit,
      @NonNull LinearLayout linearBalance, @NonNull TextView tvTotalTagihan) {
    this.rootView = rootView;
    this.autoHeader = autoHeader;
    this.autoListView = autoListView;
    this.autoListViewTwo = autoListViewTwo;
    this.autoStepper = autoStepper;
    this.btnSearch = btnSearch;
    this.btnTopup = btnTopup;
    this.dividerBalance = dividerBalance;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.lineAddChange = lineAddChange;
    this.lineInfoDebit = lineInfoDebit;
    this.linearBalance = linearBalance;
    this.tvTotalTagihan = tvTotalTagihan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root itself comes back. parent, if given, only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached before bind checks ids, so a failure leaves it inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAutoDebitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view for the
    // error below.
    missingId: {
      // Lookup order fixes which id the error names. For example, with both auto_header and
      // tv_total_tagihan missing, the message names auto_header.
      id = R.ViewIds.auto_header;
      LinearLayout autoHeader = ViewBindings.findChildViewById(rootView, id);
      if (autoHeader == null) {
        break missingId;
      }

      id = R.ViewIds.auto_list_view;
      RecyclerView autoListView = ViewBindings.findChildViewById(rootView, id);
      if (autoListView == null) {
        break missingId;
      }

      id = R.ViewIds.auto_list_view_two;
      RecyclerView autoListViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (autoListViewTwo == null) {
        break missingId;
      }

      id = R.ViewIds.auto_stepper;
      DCStepper autoStepper = ViewBindings.findChildViewById(rootView, id);
      if (autoStepper == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.btn_topup;
      TextView btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.ViewIds.divider_balance;
      View dividerBalance = ViewBindings.findChildViewById(rootView, id);
      if (dividerBalance == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_end;
      TextView inputDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (inputDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_start;
      TextView inputDateStart = ViewBindings.findChildViewById(rootView, id);
      if (inputDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.line_add_change;
      LinearLayout lineAddChange = ViewBindings.findChildViewById(rootView, id);
      if (lineAddChange == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_debit;
      LinearLayout lineInfoDebit = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDebit == null) {
        break missingId;
      }

      id = R.ViewIds.linear_balance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_tagihan;
      TextView tvTotalTagihan = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTagihan == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another class.
      // Arguments must follow the constructor's parameter order, since same-typed views swapped
      // here would compile silently.
      return new ActivityAutoDebitBinding((ConstraintLayout) rootView, autoHeader, autoListView,
          autoListViewTwo, autoStepper, btnSearch, btnTopup, dividerBalance, inputDateEnd,
          inputDateStart, lineAddChange, lineInfoDebit, linearBalance, tvTotalTagihan);
    }
    // getResourceName gives the full resource name for the message. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
