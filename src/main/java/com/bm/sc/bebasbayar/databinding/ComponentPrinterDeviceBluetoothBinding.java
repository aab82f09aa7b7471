/*
 * Gives typed access to the component_printer_device_bluetooth layout, whose root is a CardView
 * holding three TextViews and one ImageView. Both inflate overloads create the layout and defer to
 * bind, which finds the four children in a fixed order and builds the binding only once all are
 * present. A missing child stops the search and is reported as a NullPointerException with that
 * ID's resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPrinterDeviceBluetoothBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cpdbPrinterAddress;

  @NonNull
  public final TextView cpdbPrinterCode;

  @NonNull
  public final ImageView cpdbPrinterIcon;

  @NonNull
  public final TextView cpdbPrinterName;

  /**
   * Stores the references without checking them; bind is the path that ensures all four are
   * non-null.
   */
  public ComponentPrinterDeviceBluetoothBinding(@NonNull CardView rootView,
      @NonNull TextView cpdbPrinterAddress, @NonNull TextView cpdbPrinterCode,
      @NonNull ImageView cpdbPrinterIcon, @NonNull TextView cpdbPrinterName) {
    this.rootView = rootView;
    this.cpdbPrinterAddress = cpdbPrinterAddress;
    this.cpdbPrinterCode = cpdbPrinterCode;
    this.cpdbPrinterIcon = cpdbPrinterIcon;
    this.cpdbPrinterName = cpdbPrinterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPrinterDeviceBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPrinterDeviceBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's CardView root rather than the parent;
    // parent, if given, still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.component_printer_device_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPrinterDeviceBluetoothBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Example: if only cpdb_printer_name is absent, the first three lookups succeed and the block
    // exits with id set to R.id.cpdb_printer_name.
    missingId: {
      id = R.id.cpdb_printer_address;
      TextView cpdbPrinterAddress = ViewBindings.findChildViewById(rootView, id);
      if (cpdbPrinterAddress == null) {
        break missingId;
      }

      id = R.id.cpdb_printer_code;
      TextView cpdbPrinterCode = ViewBindings.findChildViewById(rootView, id);
      if (cpdbPrinterCode == null) {
        break missingId;
      }

      id = R.id.cpdb_printer_icon;
      // The generic lookup casts at this assignment, so a view with this ID that is not an
      // ImageView throws ClassCastException.
      ImageView cpdbPrinterIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpdbPrinterIcon == null) {
        break missingId;
      }

      id = R.id.cpdb_printer_name;
      TextView cpdbPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (cpdbPrinterName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found.
      return new ComponentPrinterDeviceBluetoothBinding((CardView) rootView, cpdbPrinterAddress,
          cpdbPrinterCode, cpdbPrinterIcon, cpdbPrinterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
