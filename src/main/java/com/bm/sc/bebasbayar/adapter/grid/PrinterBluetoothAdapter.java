/*
 * Lists Bluetooth printers for the printing screen and lets the user pick one to connect to.
 * Devices are added with appendDevice and removed with deleteDevice, and connectOnlyPosition marks
 * which one is connected. Tapping a row that has a Bluetooth device asks for confirmation, and a
 * positive answer passes that device state to the invoker through adapterResult. Each row shows
 * the generic name, coloured by connection state, along with the Bluetooth name, the address and a
 * printer image loaded with Glide.
 */
package com.bm.sc.bebasbayar.adapter.grid;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.BluetoothDeviceState;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.PrintingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PrinterBluetoothAdapter extends BaseAdapter<BluetoothDeviceState, PrinterBluetoothAdapter.PrinterViewHolder> {
    /**
     * Built from the application context, so its requests are not tied to the invoking activity's
     * lifecycle.
     */
    public final RequestManager glideManager;
    public final int primaryColor;
    public final int dangerColor;
    public final int successColor;

    public PrinterBluetoothAdapter(AdapterInvoker<BluetoothDeviceState> invoker) {
        super(invoker);

        glideManager = Glide.with(invoker.getInvokerActivity().getApplicationContext());

        Resources res = invoker.getInvokerActivity().getResources();
        primaryColor = ResourcesCompat.getColor(res, R.color.colorButtonPrimary, null);
        dangerColor = ResourcesCompat.getColor(res, R.color.colorButtonDanger, null);
        successColor = ResourcesCompat.getColor(res, R.color.colorButtonSuccess, null);
    }

    public void appendDevice(BluetoothDeviceState deviceState) {
        // Duplicates, as judged by BluetoothDeviceState's equals, are ignored, so finding the same
        // device again does not add a second row.
        if (!collection.contains(deviceState)) {
            collection.add(deviceState);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the connected flag on every entry, and only the entry at positionTarget becomes true.
     * For three devices and positionTarget 1, the flags become false, true, false. A position
     * outside the list clears them all.
     */
    public void connectOnlyPosition(int positionTarget) {
        for (int a = 0; a < collection.size(); a++) {
            BluetoothDeviceState deviceState = collection.get(a);
            deviceState.setIs_connected(positionTarget == a);
        }
        notifyDataSetChanged();
    }

    public final void onConnectConfirmed(final int position, int which, Boolean isConfirmed) {
        // A negative answer leaves the list and the invoker untouched.
        if (isConfirmed)
            invoker.adapterResult(this, collection.get(position), position);
    }

    /**
     * Matches by hardware address, ignoring case, and removes only the first match. Breaking right
     * after the removal also stops the loop from running over indices that have just shifted.
     * Entries without a Bluetooth device never match.
     */
    public void deleteDevice(BluetoothDevice target) {
        for (int a = 0; a < collection.size(); a++) {
            BluetoothDevice device = collection.get(a).getBt_device();

            if (device != null && device.getAddress().equalsIgnoreCase(target.getAddress())) {
                collection.remove(a);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public final void onDeviceClicked(BluetoothDeviceState deviceState, final int position, View itemView) {
        // The message includes the device's generic name, and the dialog's answer goes to
        // onConnectConfirmed.
        Affinity.confirm(invoker.getInvokerActivity(), invoker.getInvokerActivity().getString(R.string.title_confirm),
                invoker.getInvokerActivity().getString(R.string.print_confirm_connect, deviceState.getDevice_generic_name()),
                (which, isConfirmed) -> onConnectConfirmed(position, which, isConfirmed));
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker invoker) {
        return invoker.getInvokerActivity() instanceof PrintingActivity;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_printer_device_bluetooth;
    }

    @Override
    public PrinterViewHolder getViewHolder(View v, int viewType) {
        PrinterViewHolder holder = new PrinterViewHolder(v);

        // In a staggered grid, the progress row and the empty placeholder span all columns instead
        // of taking one cell.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams && (viewType == VIEW_TYPE_PROGRESS_VIEW || viewType == VIEW_TYPE_EMPTY_LIST_PLACEHOLDER))
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);

        return holder;
    }

    @Override
    public int getLayoutEmpty() {
        // Layout used for the empty-list placeholder view type.
        return R.layout.component_printer_device_empty;
    }

    @Override
    public void bindLayoutInflated(PrinterViewHolder view, final int position) {
        BluetoothDeviceState deviceState = collection.get(position);

        view.nameText.setText(deviceState.getDevice_generic_name());

        // Entries without a Bluetooth device hide the name and address lines, leaving only the
        // generic name.
        if (collection.get(position).getBt_device() != null) {
            view.codeText.setVisibility(View.VISIBLE);
            view.addressText.setVisibility(View.VISIBLE);

            // From Android 12 (API 31), reading the device name needs the BLUETOOTH_CONNECT
            // runtime permission. Without it, the permission is requested with request code 43238,
            // which arrives in the activity's permission result callback, and binding stops for
            // this row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(invoker.getInvokerActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(invoker.getInvokerActivity(), new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 43238);
                return;
            }

            view.codeText.setText(deviceState.getBt_device().getName());
            view.addressText.setText(deviceState.getBt_device().getAddress());
        } else {
            view.codeText.setVisibility(View.GONE);
            view.addressText.setVisibility(View.GONE);
        }

        // Colour priority is connected, then paired, and a device that is neither gets the danger
        // colour.
        if (deviceState.is_connected())
            view.nameText.setTextColor(primaryColor);
        else if (deviceState.is_paired())
            view.nameText.setTextColor(successColor);
        else
            view.nameText.setTextColor(dangerColor);

        // The listener is cleared for entries without a device, because a recycled holder would
        // otherwise keep the listener of the device it showed before.
        if (deviceState.getBt_device() != null)
            view.itemView.setOnClickListener(v -> onDeviceClicked(deviceState, position, v));
        else
            view.itemView.setOnClickListener(null);

        // The request is sized to the icon view's current width and height and cached on disk. The
        // unknown-printer image is shown while loading and on error.
        if (deviceState.getImg_url() != null)
            glideManager
                    .load(deviceState.getImg_url())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.bb_unknown_printer)
                                    .override(view.printerIcon.getWidth(), view.printerIcon.getHeight())
                                    .error(R.drawable.bb_unknown_printer)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(view.printerIcon);
        else {
            // Clearing first cancels any load still pending for a recycled holder, so a late
            // result cannot replace the default image.
            glideManager.clear(view.printerIcon);
            view.printerIcon.setImageResource(R.drawable.bb_unknown_printer);
        }
    }

    public static class PrinterViewHolder extends RecyclerView.ViewHolder {
        public final ImageView printerIcon;
        public final TextView nameText;
        public final TextView codeText;
        public final TextView addressText;

        public PrinterViewHolder(View itemView) {
            super(itemView);

            printerIcon = (ImageView) itemView.findViewById(R.id.cpdb_printer_icon);
            nameText = (TextView) itemView.findViewById(R.id.cpdb_printer_name);
            codeText = (TextView) itemView.findViewById(R.id.cpdb_printer_code);
            addressText = (TextView) itemView.findViewById(R.id.cpdb_printer_address);
        }
    }
}
