/*
 * Holds one Bluetooth device together with a display name, an image URL and three flags. The
 * paired and connected flags start false and the logo flag starts true, so a new instance reads as
 * unpaired and unconnected with logo printing on. The snake_case getters and setters read and
 * write the same public fields, so assigning a field directly and calling its setter have the same
 * effect.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.bluetooth.BluetoothDevice;

public class BluetoothDeviceState {
    public BluetoothDevice bluetoothDevice;
    public String deviceGenericName;
    public String imgUrl;

    public boolean paired = false;
    public boolean connected = false;
    public boolean logoPrinted = true;

    public BluetoothDevice getBt_device() {
        return bluetoothDevice;
    }

    public String getDevice_generic_name() {
        return deviceGenericName;
    }

    public String getImg_url() {
        return imgUrl;
    }


    public boolean is_connected() {
        return connected;
    }

    public boolean is_logo_printed() {
        return logoPrinted;
    }

    public boolean is_paired() {
        return paired;
    }


    public void setBt_device(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setDevice_generic_name(String deviceGenericName) {
        this.deviceGenericName = deviceGenericName;
    }

    public void setImg_url(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public void setIs_connected(boolean connected) {
        this.connected = connected;
    }

    public void setIs_logo_printed(boolean logoPrinted) {
        this.logoPrinted = logoPrinted;
    }

    public void setIs_paired(boolean paired) {
        this.paired = paired;
    }
}
