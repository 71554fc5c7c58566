/*
 * Static helpers that turn arrays into strings, giving an empty string or null instead of empty
 * output.
 */
package cn.jiguang.device;

import android.annotation.TargetApi;
import android.os.ParcelUuid;

@TargetApi(19)
public class ArrayUtil {
    public static String arrayToString(Object[] array) {
        // length - 1 != -1 holds only for a non-empty array; null or empty gives "" rather than
        // "[]", and {1, 2} gives "[1, 2]".
        if (array != null && array.length - 1 != -1) {
            StringBuilder b = new StringBuilder();
            int iMax = array.length - 1;

            b.append('[');
            int i = 0;
            do {
                b.append(String.valueOf(array[i]));
                if (i == iMax) {
                    return b.append(']').toString();
                }
                b.append(", ");
                i++;
            } while (true);
        }
        return "";
    }

    public static String[] uuidsToStrings(ParcelUuid[] uuids) {
        if (uuids == null) return null;
        // An empty array also gives null; every element must be non-null.
        if (uuids.length == 0) return null;
        int l = uuids.length;
        String[] strUuids = new String[l];
        for (int i = 0; i < l; i++) {
            strUuids[i] = uuids[i].toString();
        }
        return strUuids;
    }
}
