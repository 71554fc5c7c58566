// Stand-in for the JPush SDK's cn.jiguang.btdevice.BtDeviceInfo (not served by any registry): a found Bluetooth device.
package cn.jiguang.btdevice;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

public class BtDeviceInfo {

    private final String address;
    private final String name;
    private final ParcelUuid[] uuids;

    public BtDeviceInfo(BluetoothDevice device, short rssi) {
        address = device.getAddress();
        name = device.getName();
        uuids = device.getUuids();
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public ParcelUuid[] getUuids() {
        return uuids;
    }
}
