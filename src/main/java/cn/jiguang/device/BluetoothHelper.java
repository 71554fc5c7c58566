/*
 * Reads Bluetooth and location facts: a coarse type code for a remote device, the local adapter
 * address, and whether location is on. getDeviceType maps seven major classes directly, otherwise
 * tries the matchesDeviceClass groups in a fixed order, and falls back to the raw device class.
 * getBluetoothAddress and isLocationEnabled catch every Throwable and return a default instead.
 */
package cn.jiguang.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import cn.jiguang.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BluetoothHelper {

    /**
     * bluetoothDevice must be non-null. Codes 1 to 7 come straight from the major class; any other
     * major goes on to the group checks.
     */
    public static int getDeviceType(BluetoothDevice bluetoothDevice) {
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        if (bluetoothClass != null) {
            switch (bluetoothClass.getMajorDeviceClass()) {
                case BluetoothClass.Device.Major.COMPUTER:
                    return 1;
                case BluetoothClass.Device.Major.PHONE:
                    return 2;
                case BluetoothClass.Device.Major.PERIPHERAL:
                    return 3;
                case BluetoothClass.Device.Major.IMAGING:
                    return 4;
                case BluetoothClass.Device.Major.WEARABLE:
                    return 5;
                case BluetoothClass.Device.Major.TOY:
                    return 6;
                case BluetoothClass.Device.Major.HEALTH:
                    return 7;
                default:
                    break;
            }
        }

        // Fall back to the class / service checks of matchesDeviceClass
        if (bluetoothClass != null) {
            // Group 0 is tried before groups 1 and 6, so a class matching both returns 8; for
            // example device class 1056 is listed in both groups 0 and 1.
            if (matchesDeviceClass(bluetoothClass, 0)) {
                return 8;
            } else if (matchesDeviceClass(bluetoothClass, 1)
                || matchesDeviceClass(bluetoothClass, 6)) {
                return 9;
            } else if (matchesDeviceClass(bluetoothClass, 2)) {
                return 10;
            } else if (matchesDeviceClass(bluetoothClass, 3)) {
                return 11;
            }
        }

        // Groups 4 and 5 run the same test, so both give 12.
        if (bluetoothClass != null) {
            if (matchesDeviceClass(bluetoothClass, 4)) {
                return 12;
            } else if (matchesDeviceClass(bluetoothClass, 5)) {
                return 12;
            }
        }

        // With no class the result is the UNCATEGORIZED major constant; otherwise it is the raw
        // device class, which can be any value not caught above.
        return bluetoothClass != null ? bluetoothClass.getDeviceClass()
            : BluetoothClass.Device.Major.UNCATEGORIZED;
    }

    @SuppressLint("MissingPermission")
    public static String getBluetoothAddress(Context context) {
        // Returned when the address can't be read, including when the adapter is null, which
        // throws inside the try.
        String bluetoothAddress = "02:00:00:00:00:00";
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // API levels 23 to 26 inclusive take the reflective path; all other levels call
            // getAddress directly.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 26) {
                // On these versions the address is read through the adapter's hidden manager service
                Field mServiceField = bluetoothAdapter.getClass().getDeclaredField("mService");
                mServiceField.setAccessible(true);
                Object btManagerService = mServiceField.get(bluetoothAdapter);
                if (btManagerService == null) {
                    // A null service leaves nothing to ask, so the default is returned.
                    return bluetoothAddress;
                }
                Method getAddressMethod = btManagerService.getClass().getMethod("getAddress");
                // The invoked method's result is returned as is, so it may be null.
                return (String) getAddressMethod.invoke(btManagerService);
            } else {
                return bluetoothAdapter.getAddress();
            }
        } catch (Throwable e) {
            Logger.warn("JBtHelper", "get bt ma fail. error is " + e.getMessage());
        }
        return bluetoothAddress;
    }

    /**
     * Tests bc against a group picked by classID: most groups match on a service bit or a listed
     * device class, and ids outside 0 to 6 return false.
     */
    public static boolean matchesDeviceClass(BluetoothClass bc, int classID) {
        if (classID == 1) {
            if (bc.hasService(BluetoothClass.Service.RENDER)) return true;
            switch (bc.getDeviceClass()) {
                case 1044:
                case 1048:
                case 1056:
                case 1064:
                    return true;
            }
        } else if (classID == 6) {
            if (bc.hasService(BluetoothClass.Service.CAPTURE)) return true;
            switch (bc.getDeviceClass()) {
                case 1060:
                case 1064:
                case 1068:
                    return true;
            }
        } else if (classID == 0) {
            if (bc.hasService(BluetoothClass.Service.RENDER)) return true;
            switch (bc.getDeviceClass()) {
                case 1028:
                case 1032:
                case 1056:
                    return true;
            }
        } else if (classID == 2) {
            if (bc.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) return true;
            switch (bc.getDeviceClass()) {
                case 256:
                case 260:
                case 264:
                case 268:
                case 272:
                case 276:
                case 280:
                case 512:
                case 516:
                case 520:
                case 524:
                case 528:
                case 532:
                    return true;
            }
        } else if (classID == 3) {
            // Masks with 0x500 (1280) and needs both bits set: class 1284 (0x504) masks to 1280
            // and matches, while 1024 (0x400) masks to 1024 and does not.
            if ((bc.getDeviceClass() & 0x500) == 1280) {
                return true;
            }
        } else if (classID == 4 ||
            classID == 5) {
            if (bc.hasService(BluetoothClass.Service.NETWORKING)) return true;
            // Same test with 0x300 (768): 772 masks to 768 and matches, while 512 masks to 512 and
            // does not.
            if ((bc.getDeviceClass() & 0x300) == 768) {
                return true;
            }
        } else {
            return false;
        }
        // Reached when a known group finds neither its service nor a listed class.
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        try {
            LocationManager locationManager = ((LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE));
            // GPS or passive counts as enabled alongside network, so any one of the three
            // providers being on gives true.
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
            boolean network_enabled = locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER);
            return gps_enabled || network_enabled;
        } catch (Throwable e) {
        }
        // Also reached when the manager is null or a provider lookup throws.
        return false;

    }
}
