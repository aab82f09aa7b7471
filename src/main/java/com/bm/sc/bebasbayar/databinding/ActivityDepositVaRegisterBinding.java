/*
 * Holds typed references to the views of the activity_deposit_va_register layout, so callers use
 * fields instead of repeated id lookups. A binding comes from either inflate overload, both of
 * which end in bind, or from calling bind on a root inflated elsewhere. bind resolves each of the
 * fourteen ids beneath the root in a fixed order. It either passes all of them and the root to the
 * constructor, or throws a NullPointerException naming the first id it could not find. The fields
 * are final, so a binding keeps pointing at the same views for its lifetime.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityDepositVaRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so only a layout whose
   * top view is a LinearLayout or a subclass can produce a binding.
   */
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton depositAtm;

  @NonNull
  public final RadioGroup depositGroupRegis;

  @NonNull
  public final RadioButton depositIb;

  @NonNull
  public final RadioButton depositMb;

  @NonNull
  public final TextView fdtNominal;

  @NonNull
  public final TextView fdtNominalCopy;

  @NonNull
  public final TextView fdtTitle;

  @NonNull
  public final LinearLayout groupMandiripc;

  @NonNull
  public final LinearLayout groupVa;

  @NonNull
  public final TextView instructionVaTitle;

  @NonNull
  public final LinearLayout lineInfoDepositRealtime;

  @NonNull
  public final NestedScrollView nsNested;

  @NonNull
  public final RecyclerView rvDepositRealtimeRegis;

  @NonNull
  public final LinearLayout vaInstructionContainer;

  public ActivityDepositVaRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton depositAtm, @NonNull RadioGroup depositGroupRegis,
      @NonNull RadioButton depositIb, @NonNull RadioButton depositMb, @NonNull TextView fdtNominal,
      @NonNull TextView fdtNominalCopy, @NonNull TextView fdtTitle,
      @NonNull LinearLayout groupMandiripc, @NonNull LinearLayout groupVa,
      @NonNull TextView instructionVaTitle, @NonNull LinearLayout lineInfoDepositRealtime,
      @NonNull NestedScrollView nsNested, @NonNull RecyclerView rvDepositRealtimeRegis,
      @NonNull LinearLayout vaInstructionContainer) {
    this.rootView = rootView;
    this.depositAtm = depositAtm;
    this.depositGroupRegis = depositGroupRegis;
    this.depositIb = depositIb;
    this.depositMb = depositMb;
    this.fdtNominal = fdtNominal;
    this.fdtNominalCopy = fdtNominalCopy;
    this.fdtTitle = fdtTitle;
    this.groupMandiripc = groupMandiripc;
    this.groupVa = groupVa;
    this.instructionVaTitle = instructionVaTitle;
    this.lineInfoDepositRealtime = lineInfoDepositRealtime;
    this.nsNested = nsNested;
    this.rvDepositRealtimeRegis = rvDepositRealtimeRegis;
    this.vaInstructionContainer = vaInstructionContainer;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower LinearLayout type, so callers need no
   * cast to use the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositVaRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's layout params are not
    // built from any parent and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositVaRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent and bind receives the right view. parent is still passed so the root's layout params
    // can be generated from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_deposit_va_register, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositVaRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      // The fixed order decides what gets reported: if deposit_atm and deposit_ib were both
      // absent, the block breaks at deposit_atm and the message names that id.
      id = R.ViewIds.deposit_atm;
      // findChildViewById is generic, and its result is cast to RadioButton at this assignment. A
      // view with this id of another class therefore raises ClassCastException instead of reaching
      // the null check.
      RadioButton depositAtm = ViewBindings.findChildViewById(rootView, id);
      if (depositAtm == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_group_regis;
      RadioGroup depositGroupRegis = ViewBindings.findChildViewById(rootView, id);
      if (depositGroupRegis == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_ib;
      RadioButton depositIb = ViewBindings.findChildViewById(rootView, id);
      if (depositIb == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_mb;
      RadioButton depositMb = ViewBindings.findChildViewById(rootView, id);
      if (depositMb == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_nominal;
      TextView fdtNominal = ViewBindings.findChildViewById(rootView, id);
      if (fdtNominal == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_nominal_copy;
      TextView fdtNominalCopy = ViewBindings.findChildViewById(rootView, id);
      if (fdtNominalCopy == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_title;
      TextView fdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fdtTitle == null) {
        break missingId;
      }

      id = R.ViewIds.group_mandiripc;
      LinearLayout groupMandiripc = ViewBindings.findChildViewById(rootView, id);
      if (groupMandiripc == null) {
        break missingId;
      }

      id = R.ViewIds.group_va;
      LinearLayout groupVa = ViewBindings.findChildViewById(rootView, id);
      if (groupVa == null) {
        break missingId;
      }

      id = R.ViewIds.instruction_va_title;
      TextView instructionVaTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionVaTitle == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_deposit_realtime;
      LinearLayout lineInfoDepositRealtime = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDepositRealtime == null) {
        break missingId;
      }

      id = R.ViewIds.ns_nested;
      NestedScrollView nsNested = ViewBindings.findChildViewById(rootView, id);
      if (nsNested == null) {
        break missingId;
      }

      id = R.ViewIds.rv_deposit_realtime_regis;
      RecyclerView rvDepositRealtimeRegis = ViewBindings.findChildViewById(rootView, id);
      if (rvDepositRealtimeRegis == null) {
        break missingId;
      }

      id = R.ViewIds.va_instruction_container;
      LinearLayout vaInstructionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vaInstructionContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityDepositVaRegisterBinding((LinearLayout) rootView, depositAtm,
          depositGroupRegis, depositIb, depositMb, fdtNominal, fdtNominalCopy, fdtTitle,
          groupMandiripc, groupVa, instructionVaTitle, lineInfoDepositRealtime, nsNested,
          rvDepositRealtimeRegis, vaInstructionContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
