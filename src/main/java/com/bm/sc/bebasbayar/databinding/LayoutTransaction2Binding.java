/*
 * Gives typed access to the seven required views of the layout_transaction2 layout, whose root is
 * a RelativeLayout: an image, container and label for the insufficient-balance area, two
 * FloatingActionButtons, a logo image and a CoordinatorLayout holder. inflate builds the tree and
 * delegates to bind, which resolves each view by id in a fixed order. bind returns a binding only
 * when all seven are found; otherwise it throws a NullPointerException naming the first missing
 * id. The object holds these references and nothing else.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class LayoutTransaction2Binding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView balanceInsufficientBtn;

  @NonNull
  public final LinearLayout balanceInsufficientContainer;

  @NonNull
  public final TextView balanceInsufficientLabel;

  @NonNull
  public final FloatingActionButton btnPrintInvoice;

  @NonNull
  public final FloatingActionButton btnToDeposit;

  @NonNull
  public final ImageView toastLogo;

  @NonNull
  public final CoordinatorLayout transactionViewHolder;

  /**
   * Assigns each view directly in the same order as the parameters, with no lookup or null check;
   * bind is the checked way to build an instance.
   */
  public LayoutTransaction2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView balanceInsufficientBtn,
      @NonNull LinearLayout balanceInsufficientContainer,
      @NonNull TextView balanceInsufficientLabel, @NonNull FloatingActionButton btnPrintInvoice,
      @NonNull FloatingActionButton btnToDeposit, @NonNull ImageView toastLogo,
      @NonNull CoordinatorLayout transactionViewHolder) {
    this.rootView = rootView;
    this.balanceInsufficientBtn = balanceInsufficientBtn;
    this.balanceInsufficientContainer = balanceInsufficientContainer;
    this.balanceInsufficientLabel = balanceInsufficientLabel;
    this.btnPrintInvoice = btnPrintInvoice;
    this.btnToDeposit = btnToDeposit;
    this.toastLogo = toastLogo;
    this.transactionViewHolder = transactionViewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransaction2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransaction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the layout's own RelativeLayout root; attaching, if
    // asked, happens after with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_transaction2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransaction2Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id on the first view not
    // found; for example, if the three balance views exist but btn_print_invoice does not, the
    // exception names btn_print_invoice.
    missingId: {
      id = R.id.balance_insufficient_btn;
      ImageView balanceInsufficientBtn = ViewBindings.findChildViewById(rootView, id);
      if (balanceInsufficientBtn == null) {
        break missingId;
      }

      id = R.id.balance_insufficient_container;
      LinearLayout balanceInsufficientContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceInsufficientContainer == null) {
        break missingId;
      }

      id = R.id.balance_insufficient_label;
      TextView balanceInsufficientLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceInsufficientLabel == null) {
        break missingId;
      }

      id = R.id.btn_print_invoice;
      FloatingActionButton btnPrintInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintInvoice == null) {
        break missingId;
      }

      id = R.id.btn_to_deposit;
      FloatingActionButton btnToDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnToDeposit == null) {
        break missingId;
      }

      id = R.id.toast_logo;
      ImageView toastLogo = ViewBindings.findChildViewById(rootView, id);
      if (toastLogo == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when all six earlier views were found.
      id = R.id.transaction_view_holder;
      CoordinatorLayout transactionViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (transactionViewHolder == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; the CoordinatorLayout here is a child,
      // not the root.
      return new LayoutTransaction2Binding((RelativeLayout) rootView, balanceInsufficientBtn,
          balanceInsufficientContainer, balanceInsufficientLabel, btnPrintInvoice, btnToDeposit,
          toastLogo, transactionViewHolder);
    }
    // Reached only through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
