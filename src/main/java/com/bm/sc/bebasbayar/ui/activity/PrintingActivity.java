/*
 * Lists nearby Bluetooth printers, connects to the one the user taps over an RFCOMM serial socket,
 * and prints the receipt text passed in the intent extras. onCreate builds the device grid and
 * calls checkBluetoothEnabled, which leads through confirm dialogs, permission requests and the
 * enable-Bluetooth screen to checkDiscoveryPermissions and then startDeviceDiscovery.
 * discoveryReceiver turns each found device into a BluetoothDeviceState in the grid, and a tap
 * comes back through adapterResult to connectToDevice, whose success starts printReceipt.
 * Permission answers re-enter this chain through onRequestPermissionsResult, keyed by request
 * code. The adapter, socket, streams, paired-device set and logo flag are fields shared by these
 * steps, and cleanupPrinter stops discovery and closes the connection before each new connection
 * and on destroy.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.BluetoothDeviceState;
import com.bm.sc.bebasbayar.adapter.grid.PrinterBluetoothAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.PrinterCommands;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.SuperActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.PrinterSupportedFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.PrintingUtil;
import com.bm.sc.util.common.Var;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Being the adapter's invoker is what routes a tapped grid item back into adapterResult, and being
 * the click listener serves both the discover button and the retry button.
 */
public class PrintingActivity extends SuperActivity implements AdapterInvoker<BluetoothDeviceState>, View.OnClickListener {

    public static final String TAG_IS_EDIT_STRUK = "tag:is:edit:struk";
    public static final String TAG_PRODUCT_CODE = "tag:product:code";

    /**
     * Builds the extras that onCreate and printReceipt read. The value under "tag:inv" is the text
     * printReceipt sends to the printer. TAG_USE_FILTER is not set here, so onCreate falls back to
     * filtering the device list.
     */
    public static Bundle getBundle(String invoice_no, String pCode, boolean isEditStruk) {
        Bundle extra = new Bundle();
        extra.putString("tag:inv", invoice_no);
        extra.putString(TAG_PRODUCT_CODE, pCode);
        extra.putBoolean(TAG_IS_EDIT_STRUK, Var.toBoolean(isEditStruk, false));
        return extra;
    }

    /**
     * Read in onCreate with a default of true. When it is false, discoveryReceiver lists every
     * found device instead of only those matching the configured printer patterns.
     */
    public static final String TAG_USE_FILTER = "tag:dis:filter";
    /**
     * Each code is distinct so onRequestPermissionsResult can resume the step that asked. A grant
     * for bluetooth reruns checkBluetoothEnabled, position reruns startDeviceDiscovery, scan
     * reruns checkDiscoveryPermissions, print reruns printReceipt, and scanStop reruns
     * cleanupPrinter.
     */
    public final int bluetoothPermissionRequestCode = 43233;
    public final int positionPermissionRequestCode = 43235;
    public final int scanPermissionRequestCode = 43236;
    public final int scanStopRequestCode = 43237;
    public final int connectPermissionRequestCode = 43238;
    public final int printPermissionRequestCode = 43239;

    /**
     * Assigned in checkBluetoothEnabled. Discovery, printing and cleanup all read it afterwards.
     */
    public BluetoothAdapter bluetoothAdapter;

    public Button discoverButton;
    public View loadingView;
    public TextView loadingStatusView;

    public PrinterBluetoothAdapter deviceAdapter;

    /**
     * Opened on the background thread of connectToDevice and closed in cleanupPrinter.
     * printReceipt, feedLine, writeAlignedBytes and printPhoto all write to outputStream, so they
     * need a finished connection.
     */
    public BluetoothSocket bluetoothSocket;
    /**
     * Raw set of BluetoothDevice. It is filled from the bonded devices in startDeviceDiscovery and
     * kept current by bondStateReceiver, and discoveryReceiver checks it to mark a found device as
     * paired.
     */
    public Set pairedDevices;
    public ConfigSession configSession;
    public String productCode;

    public OutputStream outputStream;
    public InputStream inputStream;

    /**
     * Copied from the chosen device's state after a successful connect. When it is true,
     * printReceipt prints the logo before the text.
     */
    public boolean logoPrinted;
    /**
     * Registered in startDeviceDiscovery and unregistered in onDestroy. Broadcasts that arrive
     * before pairedDevices has been created are ignored.
     */
    public final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action) ||
                    pairedDevices == null) {
                return;
            }

            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // Only two transitions change the set: BONDING to BONDED adds the device and BONDED to
            // NONE removes it. Any other pair, such as BONDING to NONE after a failed pairing,
            // leaves the set as it was.
            if (bondState == BluetoothDevice.BOND_BONDED && prevState == BluetoothDevice.BOND_BONDING) {
                pairedDevices.add(device);
            } else if (bondState == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDED) {
                pairedDevices.remove(device);
            }
        }
    };
    /**
     * Taken from the extras in onCreate. When it is true, printPhoto prints no logo.
     */
    public boolean isEditStruk = false;
    public boolean useFilter = true;
    /**
     * Registered by startDeviceDiscovery just after discovery starts and unregistered by
     * cleanupPrinter. It is the only place where grid entries are created.
     */
    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // A new scan clears the list and shows the progress bar. When the adapter is already
            // hidden its hidden state does not change, so notifyDataSetChanged redraws the now
            // empty list instead.
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {

                findViewById(R.id.print_device_listing_progress).setVisibility(View.VISIBLE);
                deviceAdapter.clear();

                if (!deviceAdapter.isHidden()) {
                    deviceAdapter.setHiddenState(true);
                } else {
                    deviceAdapter.notifyDataSetChanged();
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                findViewById(R.id.print_device_listing_progress).setVisibility(View.GONE);

                if (deviceAdapter.isHidden()) {
                    deviceAdapter.setHiddenState(false);
                } else {
                    deviceAdapter.notifyDataSetChanged();
                }

            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothDeviceState state = null;

                // Each configured entry is split on "::" into a generic name, a regex for the
                // device name and an image URL, with an optional fourth field. String.matches
                // needs the whole name to match, so with pattern "MP-.*" a device named "MP-58"
                // matches and one named "XMP-58" does not. The loop stops at the first matching
                // entry.
                if (useFilter) {
                    Iterator<String> iter = configSession.retrieveSet("prop:conf:list:bt:printer").iterator();

                    while (iter.hasNext()) {
                        String next = iter.next();
                        String[] props = next.split("::");
                        // When logging is enabled on Android 12 and later without
                        // BLUETOOTH_CONNECT, the permission is requested and the handler returns.
                        // The device in that broadcast is then not listed.
                        if (ApiConfig.isLoggable()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                    ContextCompat.checkSelfPermission(PrintingActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(PrintingActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, connectPermissionRequestCode);
                                return;
                            }
                        }

                        // A device whose name is null can never match a pattern, so with the
                        // filter on it is not listed.
                        if (device.getName() != null) {
                            if (device.getName().matches(props[1])) {

                                state = new BluetoothDeviceState();
                                state.setBt_device(device);
                                state.setDevice_generic_name(props[0]);
                                state.setImg_url(props[2]);
                                state.setIs_paired(pairedDevices.contains(device));

                                // Any entry with a fourth field turns logo printing off for its
                                // devices, whatever that field holds.
                                if (props.length > 3) {
                                    state.setIs_logo_printed(false);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // Without the filter every found device is listed. Its generic name is the hex
                    // major class followed by the hex device class, so major 0x600 with class
                    // 0x680 gives "600680".
                    int deviceClass = device.getBluetoothClass().getDeviceClass();
                    int majorDeviceClass = device.getBluetoothClass().getMajorDeviceClass();

                    state = new BluetoothDeviceState();
                    state.setBt_device(device);
                    state.setDevice_generic_name("" + Integer.toHexString(majorDeviceClass) + "" + Integer.toHexString(deviceClass));
                    state.setImg_url("https://static-cdn.example/android/printer/printer-unknown.jpg");
                    state.setIs_paired(pairedDevices.contains(device));
                }

                // state stays null only when the filter is on and no entry matched, and such a
                // device is left out. The first device that is added makes a hidden list visible.
                if (null != state) {
                    deviceAdapter.appendDevice(state);
                    if (deviceAdapter.isHidden()) {
                        deviceAdapter.setHiddenState(false);
                    }
                }
            }
        }
    };

    /**
     * onBackPressed only asks, so this callback is the only path that reaches the default back
     * behaviour, and only after the user confirms.
     */
    private void onExitConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            super.onBackPressed();
        }
    }

    /**
     * The activity closes whatever the answer is, because without extras onCreate set nothing up.
     */
    private void onEmptyDataConfirmed(int requestCode, Boolean confirmed) {
        finish();
    }

    /**
     * The discover button is made read-only for the check and released at the end. Dialogs return
     * later through callbacks, so the button is released before the user answers them. With no
     * adapter a toast is shown. With Bluetooth off the user is asked to grant permissions or to
     * enable Bluetooth, and the enable screen's result arrives at onActivityResult as 7717. With
     * Bluetooth on, the flow goes straight to checkDiscoveryPermissions.
     */
    public final void checkBluetoothEnabled() {
        WidgetHelper.setReadonly(discoverButton, true, true);
        BluetoothManager bm = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // requireNonNull throws if the system returns no BluetoothManager, while a null adapter is
        // handled just below.
        bluetoothAdapter = Objects.requireNonNull(bm).getAdapter();

        if (null == bluetoothAdapter) {
            Affinity.toast(this, getString(R.string.print_error_no_device));
        } else if (!bluetoothAdapter.isEnabled()) {
            // On Android 12 and later the permission dialog appears only when CONNECT and SCAN are
            // both missing. Otherwise the user is asked to enable Bluetooth.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_posisi_not_enable), (requestCode, confirmed) -> onBluetoothPermissionConfirmed(requestCode, confirmed));
                } else {
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_bluetooth_not_enable), (requestCode, confirmed) -> onBluetoothEnableConfirmed(requestCode, confirmed));
                }
            } else {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_bluetooth_not_enable), (requestCode, confirmed) -> onLegacyBluetoothEnableConfirmed(requestCode, confirmed));
            }
        } else {
            checkDiscoveryPermissions();
        }

        WidgetHelper.setReadonly(discoverButton, false, true);
    }

    /**
     * On Android 12 and later the checks run in order: CONNECT and SCAN both missing leads to a
     * confirm dialog, SCAN alone missing leads to a direct system request, and a missing fine
     * location leads to a dialog. Only when all of these pass does discovery start. Older versions
     * check fine location alone. A grant returns here through scanPermissionRequestCode, or
     * through 8828 straight to startDeviceDiscovery.
     */
    public final void checkDiscoveryPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_posisi_not_enable), (requestCode, confirmed) -> onScanPermissionConfirmed(requestCode, confirmed));
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, scanPermissionRequestCode);
            } else if (!Affinity.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_location_permission), (requestCode, confirmed) -> onLocationPermissionConfirmed(requestCode, confirmed));
            } else {
                startDeviceDiscovery();
            }
        } else if (!Affinity.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_location_permission), (requestCode, confirmed) -> onLegacyLocationPermissionConfirmed(requestCode, confirmed));
        } else {
            startDeviceDiscovery();
        }
    }

    /**
     * Hides the retry and progress controls, stops discovery, unregisters discoveryReceiver and
     * closes the output stream, input stream and socket. Each step has its own try, so a null
     * field or a failing close does not skip the steps after it. On Android 12 and later without
     * BLUETOOTH_SCAN it returns early after requesting the permission, and a grant under
     * scanStopRequestCode runs the cleanup again.
     */
    public final void cleanupPrinter() {
        findViewById(R.id.print_retry_control).setVisibility(View.GONE);
        findViewById(R.id.print_device_listing_progress).setVisibility(View.GONE);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, scanStopRequestCode);
                return;
            } else if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            // ignored
        }

        // unregisterReceiver throws IllegalArgumentException when discovery was never started in
        // this activity.
        try {
            unregisterReceiver(discoveryReceiver);
        } catch (IllegalArgumentException e) {
            //ignored
        }

        try {
            outputStream.close();
        } catch (Exception e) {
            // ignored
        }

        try {
            inputStream.close();
        } catch (Exception e) {
            // ignored
        }

        try {
            bluetoothSocket.close();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Prints the text stored under "tag:inv" in the current intent, which onNewIntent can replace.
     * onPreExecute runs on the UI thread and stops discovery and shows the loading view.
     * doInBackground strips the layout tags and writes to outputStream, and onPostExecute reports
     * the result. It is started after a successful connect, by the retry button and by a granted
     * print permission. requireNonNull throws if the intent has no extras.
     */
    @SuppressLint("StaticFieldLeak")
    public final void printReceipt() {
        Bundle extra = getIntent().getExtras();

        AsyncTask<String, Void, Exception> task = new AsyncTask<String, Void, Exception>() {

            @Override
            protected void onPreExecute() {
                // The dialog is only shown, and the task carries on. A later grant under
                // printPermissionRequestCode calls printReceipt again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        ContextCompat.checkSelfPermission(PrintingActivity.this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    Affinity.confirm(PrintingActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_posisi_not_enable), (requestCode, confirmed) -> onPermissionConfirmed(requestCode, confirmed));
                }

                // Any running scan is stopped before the print job.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }

                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingStatusView.setText(R.string.print_status_printing);
                }
            }

            // Same answer handling as the activity's other confirm callbacks, with
            // printPermissionRequestCode so that a grant restarts printing.
            private void onPermissionConfirmed(int requestCode, Boolean confirmed) {
                if (confirmed) {
                    ActivityCompat.requestPermissions(PrintingActivity.this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, printPermissionRequestCode);
                } else {
                    Affinity.info(PrintingActivity.this, false, getString(R.string.transaction_posisi_denied));
                }
            }

            @Override
            protected Exception doInBackground(String... params) {
                // params[0] is the receipt text from the extras.
                String msg = params[0];

                msg = msg.replace("", "");
                msg = msg.replace("", "");
                msg = msg.replace("", "");
                msg = msg.replace("", "");
                msg = msg.replace("<small>", "");
                msg = msg.replace("</small>", "");

                msg = msg.replace("", "");
                msg = msg.replace("", "");
                // Layout tags are removed and not turned into printer commands. Each closing tag
                // is removed together with its newline before the bare form, so
                // "<center>Total</center>\n" becomes "Total". Reversing the order would leave the
                // newline in place.
                msg = msg.replace("<center>", "");
                msg = msg.replace("</center>\n", "");
                msg = msg.replace("</center>", "");
                msg = msg.replace("<left>", "");
                msg = msg.replace("</left>\n", "");
                msg = msg.replace("</left>", "");
                msg = msg.replace("<right>", "");
                msg = msg.replace("</right>\n", "");
                msg = msg.replace("</right>", "");

                try {

                    // The logo is written first and centred, ahead of any text.
                    if (logoPrinted) {
                        printPhoto();
                    }

                    // Receipt-specific code
                    outputStream.write(PrinterCommands.SELECT_FONT_SMALL);
                    // getBytes uses the platform default charset. writeAlignedBytes left-aligns
                    // the text and adds one feed, and the two feeds after it push the paper
                    // further out.
                    writeAlignedBytes(msg.getBytes());
                    feedLine();
                    feedLine();

                    // Sends any buffered bytes to the socket before the task reports success.
                    outputStream.flush();
                } catch (IOException ex) {
                    // The IOException is returned rather than thrown so that onPostExecute, on the
                    // UI thread, can show the failure.
                    return ex;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Exception error) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    loadingStatusView.setText("-");
                }

                // The retry control appears only after a print that succeeded. Both outcomes show
                // an info message whose success flag follows the error.
                if (null == error) {
                    findViewById(R.id.print_retry_control).setVisibility(View.VISIBLE);
                }

                Affinity.info(PrintingActivity.this, (null == error), getString((null == error) ?
                        R.string.print_success :
                        R.string.print_error_printing));
            }
        };

        task.execute(Objects.requireNonNull(extra).getString("tag:inv"));
    }

    /**
     * A grant returns as bluetoothPermissionRequestCode, which reruns checkBluetoothEnabled.
     */
    public final void onBluetoothPermissionConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, bluetoothPermissionRequestCode);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_posisi_denied));
        }
    }

    /**
     * The system enable screen returns through onActivityResult with code 7717.
     */
    public final void onBluetoothEnableConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBluetooth, 7717);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_bluetooth_permission_denied));
        }
    }

    /**
     * Used before Android 12, with the same 7717 round trip as onBluetoothEnableConfirmed.
     */
    public final void onLegacyBluetoothEnableConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBluetooth, 7717);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_bluetooth_permission_denied));
        }
    }

    /**
     * A grant returns as scanPermissionRequestCode, which runs checkDiscoveryPermissions again.
     */
    public final void onScanPermissionConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, scanPermissionRequestCode);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_posisi_denied));
        }
    }

    /**
     * Code 8828 leads to startDeviceDiscovery on a grant, or to the print_cl_request_cancelled
     * toast on a denial.
     */
    public final void onLocationPermissionConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 8828);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_location_permission_denied));
        }
    }

    /**
     * Used before Android 12, with the same 8828 handling as onLocationPermissionConfirmed.
     */
    public final void onLegacyLocationPermissionConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 8828);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_location_permission_denied));
        }
    }

    /**
     * A grant returns as positionPermissionRequestCode, which reruns startDeviceDiscovery.
     */
    public final void onPositionPermissionConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, positionPermissionRequestCode);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_posisi_denied));
        }
    }

    /**
     * Reached when only BLUETOOTH_CONNECT is missing, and uses the same request and code as
     * onPositionPermissionConfirmed.
     */
    public final void onLegacyPositionPermissionConfirmed(int requestCode, Boolean confirmed) {
        if (confirmed) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, positionPermissionRequestCode);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_posisi_denied));
        }
    }

    /**
     * On Android 12 and later it needs BLUETOOTH_CONNECT and sends the user to a confirm dialog
     * when it is missing. Both branches then do the same work: take the bonded devices, register
     * bondStateReceiver, restart discovery and register discoveryReceiver again.
     */
    public final void startDeviceDiscovery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_posisi_not_enable), (requestCode, confirmed) -> onPositionPermissionConfirmed(requestCode, confirmed));
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_posisi_not_enable), (requestCode, confirmed) -> onLegacyPositionPermissionConfirmed(requestCode, confirmed));
            } else {
                // The bonded devices are copied into a HashSet so that bondStateReceiver can add
                // and remove entries.
                pairedDevices = new HashSet<>(bluetoothAdapter.getBondedDevices());
                IntentFilter discoveryIntent = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                Compat.compatRegisterReceiver(this, bondStateReceiver, discoveryIntent, true);

                // A running scan is cancelled so that startDiscovery begins a fresh one, whose
                // started broadcast clears the grid.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }

                bluetoothAdapter.startDiscovery();

                try {
                    // Unregistering first leaves one registration of discoveryReceiver after each
                    // call. The exception is expected on the first call, when nothing is
                    // registered yet.
                    unregisterReceiver(discoveryReceiver);
                } catch (IllegalArgumentException e) {
                    // ignored
                }


                IntentFilter intent = new IntentFilter();
                intent.addAction(BluetoothDevice.ACTION_FOUND);
                intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
                intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                Compat.compatRegisterReceiver(this, discoveryReceiver, intent, true);
            }
        } else {
            pairedDevices = new HashSet<>(bluetoothAdapter.getBondedDevices());
            IntentFilter discoveryIntent = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            Compat.compatRegisterReceiver(this, bondStateReceiver, discoveryIntent, true);

            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }

            bluetoothAdapter.startDiscovery();

            try {
                unregisterReceiver(discoveryReceiver);
            } catch (IllegalArgumentException e) {
                // ignored
            }


            IntentFilter intent = new IntentFilter();
            intent.addAction(BluetoothDevice.ACTION_FOUND);
            intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            Compat.compatRegisterReceiver(this, discoveryReceiver, intent, true);
        }

    }

    /**
     * onPreExecute runs cleanupPrinter so that any earlier socket is closed and discovery is
     * stopped before connecting. doInBackground opens an RFCOMM socket to the device. On success
     * the grid marks only this position as connected, the logo flag is copied and printing starts.
     * On failure the user sees print_error_on_connect.
     */
    @SuppressLint("StaticFieldLeak")
    public final void connectToDevice(final BluetoothDeviceState state, final int position) {
        AsyncTask<BluetoothDevice, Void, Exception> connectTask = new AsyncTask<BluetoothDevice, Void, Exception>() {
            @Override
            protected void onPreExecute() {
                cleanupPrinter();

                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingStatusView.setText(R.string.print_status_connecting_to_device);
                }

            }

            // A grant under connectPermissionRequestCode has no branch in
            // onRequestPermissionsResult, so the user has to tap the device again.
            private void onPermissionConfirmed(int requestCode, Boolean confirmed) {
                if (confirmed) {
                    ActivityCompat.requestPermissions(PrintingActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, connectPermissionRequestCode);
                } else {
                    Affinity.info(PrintingActivity.this, false, getString(R.string.transaction_posisi_denied));
                }
            }

            @Override
            protected Exception doInBackground(BluetoothDevice... devices) {
                try {

                    // This is the standard Serial Port Profile UUID, which the printer's RFCOMM
                    // service is looked up by.
                    UUID uuid = java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                            ContextCompat.checkSelfPermission(PrintingActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        Affinity.confirm(PrintingActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_posisi_not_enable), (requestCode, confirmed) -> onPermissionConfirmed(requestCode, confirmed));
                    }

                    // connect blocks until the link is up or fails, which is why it runs in
                    // doInBackground. Any exception it throws becomes the task result.
                    bluetoothSocket = devices[0].createRfcommSocketToServiceRecord(uuid);
                    bluetoothSocket.connect();
                    outputStream = bluetoothSocket.getOutputStream();
                    inputStream = bluetoothSocket.getInputStream();
                } catch (Exception e) {
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Exception error) {

                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    loadingStatusView.setText("-");
                }

                if (null == error) {
                    // Only a connection that succeeded updates the grid and starts printing.
                    deviceAdapter.connectOnlyPosition(position);
                    logoPrinted = state.is_logo_printed();
                    printReceipt();
                } else {
                    Affinity.info(PrintingActivity.this, false, getString(R.string.print_error_on_connect));
                }
            }
        };

        connectTask.execute(state.getBt_device());
    }


    /**
     * Errors are printed and swallowed, so a failed feed does not end the print job.
     * writeAlignedBytes, by contrast, rethrows its own write errors.
     */
    public final void feedLine() {
        try {
            outputStream.write(PrinterCommands.FEED_LINE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getContentResource() {
        return R.layout.activity_printing;
    }

    @Override
    public int getToolbarIconResource() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getMenuResource() {
        return R.menu.print;
    }

    /**
     * Only code 7717, the enable-Bluetooth screen, is handled. RESULT_OK continues to
     * checkDiscoveryPermissions. Cancel or any other result shows a message through showMessage,
     * which also makes the list visible.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 7717) {
            if (resultCode == Activity.RESULT_OK) {
                checkDiscoveryPermissions();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showMessage(R.string.print_bt_request_cancelled);
            } else {
                showMessage(R.string.print_error_no_adapter);
            }
        }
    }

    /**
     * Back does not leave the activity at once. onExitConfirmed finishes the back action only when
     * the user confirms.
     */
    @Override
    public void onBackPressed() {
        Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.print_confirm_exit), (requestCode, confirmed) -> onExitConfirmed(requestCode, confirmed));
    }

    /**
     * The discover button starts the whole Bluetooth check again, and retry prints once more over
     * the open connection.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.print_start_discovering) {
            checkBluetoothEnabled();
        } else if (v.getId() == R.id.print_retry) {
            printReceipt();
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extra = getIntent().getExtras();
        if (null != extra) {
            useFilter = extra.getBoolean(TAG_USE_FILTER, true);

            configSession = new ConfigSession(this);

            deviceAdapter = new PrinterBluetoothAdapter(this);
            deviceAdapter.setLoadingState(false);
            deviceAdapter.setHiddenState(true);

            RecyclerView mDeviceList = (RecyclerView) findViewById(R.id.print_device_list);
            mDeviceList.setLayoutManager(new StaggeredGridLayoutManager(
                    getResources().getInteger(R.integer.print_device_grid_column),
                    StaggeredGridLayoutManager.VERTICAL));
            mDeviceList.setNestedScrollingEnabled(false);
            mDeviceList.setAdapter(deviceAdapter);

            loadingView = findViewById(R.id.print_loading);
            loadingStatusView = (TextView) findViewById(R.id.print_loading_status);
            discoverButton = (Button) findViewById(R.id.print_start_discovering);
            discoverButton.setOnClickListener(this);

            View retryButton = findViewById(R.id.print_retry);
            retryButton.setOnClickListener(this);

            productCode = extra.getString(TAG_PRODUCT_CODE, "");
            isEditStruk = extra.getBoolean(TAG_IS_EDIT_STRUK, false);

            checkBluetoothEnabled();
        } else {
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.print_error_empty_data), (requestCode, confirmed) -> onEmptyDataConfirmed(requestCode, confirmed));
        }
    }

    /**
     * bondStateReceiver is unregistered here, not in cleanupPrinter, and the exception covers the
     * case where discovery never ran. cleanupPrinter then closes the connection.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(bondStateReceiver);
        } catch (IllegalArgumentException e) {
            // ignored
        }
        cleanupPrinter();
        super.onDestroy();
    }

    /**
     * setIntent is needed because printReceipt reads its text from getIntent. Settings read in
     * onCreate, such as the filter flag and product code, are not reloaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * One item opens the system Bluetooth settings and the other shows the supported printer
     * dialog. Every item is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_print_setting) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
        } else if (item.getItemId() == R.id.menu_item_print_info) {
            PrinterSupportedFragment dialog = new PrinterSupportedFragment();
            dialog.setArguments(dialog.setupDefaultBundle(getString(R.string.print_device_list)));
            dialog.show(getSupportFragmentManager(), "supported_printer");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the first grant result is checked. For the two-permission requests that result is
     * BLUETOOTH_CONNECT. Apart from 8828, a denial is ignored without any message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 8828) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDeviceDiscovery();
            } else {
                showMessage(R.string.print_cl_request_cancelled);
            }
        } else if (requestCode == bluetoothPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkBluetoothEnabled();
            }
        } else if (requestCode == 47232) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkBluetoothEnabled();
            }
        } else if (requestCode == positionPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDeviceDiscovery();
            }
        } else if (requestCode == 47234) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDeviceDiscovery();
            }
        } else if (requestCode == scanPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkDiscoveryPermissions();
            }
        } else if (requestCode == printPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                printReceipt();
            }
        } else if (requestCode == scanStopRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cleanupPrinter();
            }
        }
    }

    /**
     * Left alignment is sent before the bytes and one line feed after them. The IOException is
     * rethrown so that doInBackground returns it as a failed print.
     */
    public final void writeAlignedBytes(byte[] line) throws IOException {
        try {
            outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
            outputStream.write(line);
            feedLine();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The product code picks which drawable is decoded, and PrintingUtil.decodeBitmap turns it
     * into printer bytes that are sent centred. Nothing is printed when isEditStruk is set or
     * decoding returns null. Every exception is caught, so a failed logo still lets the receipt
     * text print.
     */
    public void printPhoto() {
        try {
            Bitmap bmp;
            if (productCode.equals("PKBJATIM")) {
                bmp = BitmapFactory.decodeResource(
                        getResources(), R.drawable.ic_launcher_print_pkbjatim);
            } else {
                bmp = BitmapFactory.decodeResource(
                        getResources(), R.drawable.ic_launcher_print);
            }

            if (bmp != null && !isEditStruk) {
                byte[] command = PrintingUtil.decodeBitmap(bmp);
                outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                outputStream.write(command);
                feedLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is made visible before the toast, so a message is never shown over a hidden grid.
     */
    public final void showMessage(int resId) {
        if (deviceAdapter.isHidden()) {
            deviceAdapter.setHiddenState(false);
        }

        Affinity.toast(this, getString(resId));
    }

    /**
     * Only items that hold a Bluetooth device start a connection. The grid position is passed on
     * so the connected mark lands on the tapped item.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, BluetoothDeviceState object, int position) {
        if (object.getBt_device() != null) {
            connectToDevice(object, position);
        }
    }

    /**
     * Returns this activity to the adapter, which uses it as its invoker.
     */
    @Override
    public Activity getInvokerActivity() {
        return this;
    }
}
