/*
 * Binds the views of the fragment_shop_free_input layout to typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root to bind, or hands an already inflated root straight to bind.
 * bind looks up twenty child views in a fixed order and, if every one is found, builds a holder
 * whose getRoot returns the RelativeLayout root. The first absent view stops the process with an
 * exception that names its resource.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.shop.R;

/**
 * Holds one final reference per bound view, all set once in the constructor and never reassigned.
 */
public final class FragmentShopFreeInputBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root it is given to that type; getRoot returns
   * this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clAddrOrigin;

  @NonNull
  public final ConstraintLayout clDestination;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivChangeAddress;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final LinearLayout lineAddrOrigin;

  @NonNull
  public final LinearLayout lineNameAddr;

  @NonNull
  public final LinearLayout lineNext;

  @NonNull
  public final MaterialButton mbAddItem;

  @NonNull
  public final RecyclerView rvFreeInput;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBelanjaDi;

  @NonNull
  public final TextView tvLocality;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so callers need their own cast to use any widget-specific methods on
   * it.
   */
  @NonNull
  public final View vRecipient;

  /**
   * Stores each argument as given, with no lookups or checks, so nothing here ensures the views
   * come from the same inflated tree.
   */
  public FragmentShopFreeInputBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clAddrOrigin,
      @NonNull ConstraintLayout clDestination, @NonNull TextInputEditText edtNote,
      @NonNull ImageView iconBack, @NonNull ImageView ivChangeAddress, @NonNull ImageView ivOrigin,
      @NonNull LinearLayout lineAddrOrigin, @NonNull LinearLayout lineNameAddr,
      @NonNull LinearLayout lineNext, @NonNull MaterialButton mbAddItem,
      @NonNull RecyclerView rvFreeInput, @NonNull TextInputLayout tilNote,
      @NonNull Toolbar toolbars, @NonNull TextView tvAddress, @NonNull TextView tvBelanjaDi,
      @NonNull TextView tvLocality, @NonNull TextView tvNote, @NonNull TextView tvTitle,
      @NonNull View vRecipient) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clAddrOrigin = clAddrOrigin;
    this.clDestination = clDestination;
    this.edtNote = edtNote;
    this.iconBack = iconBack;
    this.ivChangeAddress = ivChangeAddress;
    this.ivOrigin = ivOrigin;
    this.lineAddrOrigin = lineAddrOrigin;
    this.lineNameAddr = lineNameAddr;
    this.lineNext = lineNext;
    this.mbAddItem = mbAddItem;
    this.rvFreeInput = rvFreeInput;
    this.tilNote = tilNote;
    this.toolbars = toolbars;
    this.tvAddress = tvAddress;
    this.tvBelanjaDi = tvBelanjaDi;
    this.tvLocality = tvLocality;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.vRecipient = vRecipient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentShopFreeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when it is false, parent may be null.
   */
  @NonNull
  public static FragmentShopFreeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from the parent, while the explicit addView below does the attaching; this way bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_shop_free_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException naming
   * the first required view it cannot find.
   */
  @NonNull
  public static FragmentShopFreeInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Every failed lookup breaks out of this block; the only normal exit is the return at its end,
    // so reaching the code after the block means a view is missing.
    missingId: {
      // The id is assigned before each lookup so the error path reports exactly the one being
      // sought; for example, if btn_next is found but cl_addr_origin is not, the block exits with
      // id equal to R.IdRes2.cl_addr_origin.
      id = R.IdRes2.btn_next;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is cast to the variable's type, so a view of another class with this id fails with
      // ClassCastException here.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.IdRes2.cl_addr_origin;
      ConstraintLayout clAddrOrigin = ViewBindings.findChildViewById(rootView, id);
      if (clAddrOrigin == null) {
        break missingId;
      }

      id = R.IdRes2.cl_destination;
      ConstraintLayout clDestination = ViewBindings.findChildViewById(rootView, id);
      if (clDestination == null) {
        break missingId;
      }

      id = R.IdRes2.edt_note;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.IdRes2.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.IdRes2.iv_change_address;
      ImageView ivChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAddress == null) {
        break missingId;
      }

      id = R.IdRes2.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.IdRes2.line_addr_origin;
      LinearLayout lineAddrOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lineAddrOrigin == null) {
        break missingId;
      }

      id = R.IdRes2.line_name_addr;
      LinearLayout lineNameAddr = ViewBindings.findChildViewById(rootView, id);
      if (lineNameAddr == null) {
        break missingId;
      }

      id = R.IdRes2.line_next;
      LinearLayout lineNext = ViewBindings.findChildViewById(rootView, id);
      if (lineNext == null) {
        break missingId;
      }

      id = R.IdRes2.mb_add_item;
      MaterialButton mbAddItem = ViewBindings.findChildViewById(rootView, id);
      if (mbAddItem == null) {
        break missingId;
      }

      id = R.IdRes2.rv_free_input;
      RecyclerView rvFreeInput = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeInput == null) {
        break missingId;
      }

      id = R.IdRes2.til_note;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.IdRes2.toolbars;
      Toolbar toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.IdRes2.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.IdRes2.tv_belanja_di;
      TextView tvBelanjaDi = ViewBindings.findChildViewById(rootView, id);
      if (tvBelanjaDi == null) {
        break missingId;
      }

      id = R.IdRes2.tv_locality;
      TextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.IdRes2.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.IdRes2.v_recipient;
      View vRecipient = ViewBindings.findChildViewById(rootView, id);
      if (vRecipient == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed.
      return new FragmentShopFreeInputBinding((RelativeLayout) rootView, btnNext, clAddrOrigin,
          clDestination, edtNote, iconBack, ivChangeAddress, ivOrigin, lineAddrOrigin,
          lineNameAddr, lineNext, mbAddItem, rvFreeInput, tilNote, toolbars, tvAddress,
          tvBelanjaDi, tvLocality, tvNote, tvTitle, vRecipient);
    }
    // Turns the numeric id into its package-qualified resource name, so the message points at the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
