/*
 * Runs one Bluetooth discovery pass on the calling thread and returns the devices it found, keyed
 * by address. The constructor registers a single receiver for found, started and finished
 * broadcasts. scan starts discovery, polls a volatile flag that the receiver sets when discovery
 * ends, then cancels discovery and unregisters the receiver. Found devices pass through addDevice,
 * which keeps one entry per address and prefers the entry with more detail. An instance serves one
 * scan only, because scan unregisters the receiver and clears the adapter.
 */
package cn.jiguang.bluetooth;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.jiguang.btdevice.BtDeviceInfo;
import cn.jiguang.log.Logger;

import java.util.concurrent.Callable;

@TargetApi(21)
public class BluetoothScanCallable implements Callable {

    /*
     * Store newly discovered devices
     */
    private ArrayMap<String, BtDeviceInfo> devices = new ArrayMap<String, BtDeviceInfo>();
    /**
     * Null when getDefaultAdapter throws or finds no adapter; scan sets it back to null when it is
     * done.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private Context context;

    /**
     * Set by the receiver on ACTION_DISCOVERY_FINISHED, or when discovery can't start. scan polls
     * it once a second and returns after it turns true or the thread is interrupted.
     */
    private volatile boolean discoveryFinished = false;

    /**
     * Each registration needs senders to hold the BLUETOOTH permission and passes a null handler,
     * so onReceive runs on the main thread; scan should run off the main thread, since its sleep
     * loop would otherwise block delivery of the finished broadcast.
     */
    public BluetoothScanCallable(Context context) {

        this.context = context;
        // A throwing adapter lookup is swallowed, which leaves the adapter null, so startDiscovery
        // ends the scan at once.
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Throwable e) {

        }

        // Register for broadcasts when a device is discovered
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND),
            Manifest.permission.BLUETOOTH, null);

        // Register for broadcasts when discovery starts
        context.registerReceiver(receiver, new IntentFilter(
            BluetoothAdapter.ACTION_DISCOVERY_STARTED), Manifest.permission.BLUETOOTH, null);

        // Register for broadcasts when discovery has finished
        context.registerReceiver(receiver, new IntentFilter(
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED), Manifest.permission.BLUETOOTH, null);
    }

    /**
     * 按地址保存设备，地址已存在时由 shouldReplace 决定是否替换。
     */
    private void addDevice(BtDeviceInfo pBluetoothDeviceInfo) {
        // Null info is ignored.
        if (pBluetoothDeviceInfo == null) {
            return;
        }
        // shouldReplace is only reached when the address is already stored, and it relies on that
        // to look up the old entry.
        if (!devices.containsKey(pBluetoothDeviceInfo.getAddress()) || shouldReplace(pBluetoothDeviceInfo)) {
            devices.put(pBluetoothDeviceInfo.getAddress(), pBluetoothDeviceInfo);
        }
    }

    private void startDiscovery() {
        Logger.debug("JBtCallable", "doDiscovery() and state is "
            + (mBluetoothAdapter != null ? String.valueOf(mBluetoothAdapter.getState()) : "null"));

        if (mBluetoothAdapter != null
            && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            // An ongoing discovery is cancelled first so that a fresh pass starts.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            // Request discover from BluetoothAdapter
            if (!mBluetoothAdapter.startDiscovery()) {
                // Discovery did not start, so no finished broadcast will come; marking it finished
                // keeps scan from waiting forever.
                discoveryFinished = true;
            }
        } else {
            // The adapter is missing or not on, so the scan ends with whatever is already in the
            // map, normally empty.
            discoveryFinished = true;
        }
    }

    /**
     * 同一个地址有不同的值时，以更全的值为准：新值有服务列表而已存的没有，或新值有名称而已存的没有时替换。
     */
    private boolean shouldReplace(BtDeviceInfo info) {
        // Example: the stored entry has null uuids and no name, and a new info has the name "Pad"
        // and no uuids; this block is skipped, and the name check below replaces the entry.
        if (info.getUuids() != null && info.getUuids().length > 0) {
            if (devices.get(info.getAddress()).getUuids() == null) {
                return true;
            }
            if (devices.get(info.getAddress()).getUuids().length == 0) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(info.getName())
            && TextUtils.isEmpty(devices.get(info.getAddress()).getName())) {
            return true;
        }
        return false;
    }

    public ArrayMap<String, BtDeviceInfo> scan() {

        try {
            startDiscovery();

            // Checked once a second with no other timeout, so the wait lasts until the finished
            // broadcast, a failed start or an interrupt.
            while (!discoveryFinished) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Restores the interrupt status for the caller and stops waiting; the devices
                    // found so far are returned.
                    Thread.currentThread().interrupt();
                    break;
                } catch (Throwable e) {

                }
            }

            if (mBluetoothAdapter != null) {
                // Stops discovery in case the wait ended early through an interrupt.
                mBluetoothAdapter.cancelDiscovery();
            }
        } finally {
            // In finally so the receiver is removed even if discovery throws; one call removes it
            // from all three filters.
            context.unregisterReceiver(this.receiver);
        }
        mBluetoothAdapter = null;

        Logger.debug("JBtCallable", "devices size is "+devices.size());
        return devices;
    }


    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Signal strength of the found device
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);

                // rssi is 0 when the intent carries no RSSI extra.
                BtDeviceInfo info = new BtDeviceInfo(device, rssi);
                addDevice(info);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Logger.debug("JBtCallable", "scan bt finish");
                // Read by the scan loop on another thread; the field is volatile so the loop sees
                // the change.
                discoveryFinished = true;

            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Logger.debug("JBtCallable", "scan bt start");

            }
        }
    };

    @Override
    public Object call() {
        // Returns the same map as scan, typed as Object for the raw Callable.
        return scan();
    }
}
