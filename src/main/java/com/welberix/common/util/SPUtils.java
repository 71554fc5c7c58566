/*
 * Wraps SharedPreferences for typed reads and writes of simple values, all kept in one private
 * preferences file. It also stores whole objects as Base64 text of their Java serialization. The
 * overloads without a Context use the instance returned by BCApplication.getApplication(). Simple
 * writes use apply, while object writes use commit, and an object must be read back with the same
 * file name and key it was saved under.
 */
package com.welberix.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.welberix.common.app.BCApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Sharedpreferences封装抽取工具
 */
public class SPUtils {

    /**
     * Keys are matched exactly, so writers and readers must use the same constant.
     */
    public static final String USER_ID = "USER_ID";
    public static final String TOKEN = "TOKEN";
    public static final String USER_NAME = "USER_NAME";
    public static final String PHONE = "PHONE";

    /**
     * 获取 preferences
     */
    private static SharedPreferences preferences(Context context) {
        // Every simple getter and setter opens this one file, so all their keys share one
        // namespace and clear() removes every one of them.
        return context.getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE);
    }

    /**
     * 获取 editor
     */
    private static SharedPreferences.Editor editor(Context context) {
        return context.getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE).edit();
    }

    /**
     * String
     */
    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right afterwards sees the new value.
        editor(context).putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences preferences = preferences(context);
        return preferences.getString(key, defaultValue);
    }

    /**
     * Int
     */
    public static void putInt(Context context, String key, int value) {
        editor(context).putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as -1, which cannot be told apart from a stored -1; use contains()
        // when that matters. Reading a key stored with another type throws ClassCastException.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences = preferences(context);
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Long
     */
    public static void putLong(Context context, String key, long value) {
        editor(context).putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences preferences = preferences(context);
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Float
     */
    public static void putFloat(Context context, String key, float value) {
        editor(context).putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences preferences = preferences(context);
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * Boolean
     */
    public static void putBoolean(Context context, String key, boolean value) {
        editor(context).putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = preferences(context);
        return preferences.getBoolean(key, defaultValue);
    }


    /**
     * All
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences preferences = preferences(context);
        // Returns every entry in the shared file, each value with the type it was stored as; the
        // returned map must not be modified.
        return preferences.getAll();
    }

    /**
     * delete
     */
    public static void remove(Context context, String key) {
        editor(context).remove(key).apply();
    }

    /**
     * while contain
     *
     * @return whether exist or not
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences preferences = preferences(context);
        return preferences.contains(key);
    }

    /**
     * clear
     */
    public static void clear(Context context) {
        editor(context).clear().apply();
    }

    /**
     * String
     */
    public static void putString(String key, String value) {
        // Goes through the application context, so the value lands in the same file the Context
        // overload writes to.
        SPUtils.putString(BCApplication.getApplication(), key, value);
    }

    public static String getString(String key) {
        return SPUtils.getString(BCApplication.getApplication(), key);
    }


    /**
     * 保存实体对象 自定义文件名
     */
    public static <T> void saveObj2SP(Context context, T obj, String fileName, String name) {
        // fileName selects a preferences file of its own, separate from the one the simple helpers
        // use.
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        ByteArrayOutputStream bytes = null;
        ObjectOutputStream out = null;
        try {
            //Serializable转换成Base64字符串
            bytes = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bytes);
            // obj and its non-transient fields must be Serializable; otherwise a
            // NotSerializableException, which is an IOException, is caught below and nothing is
            // saved. A null obj is written as a null reference and reads back as null.
            out.writeObject(obj);
            String objStr = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);

            //保存到sp
            SharedPreferences.Editor editor = shared.edit();
            editor.putString(name, objStr);
            // commit() writes synchronously on the calling thread, and its success flag is
            // ignored.
            editor.commit();

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Closing the object stream also closes the byte stream it wraps; errors while closing
            // are only logged.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存实体对象
     */
    public static <T> void saveObj2SP(Context context, T obj, String name) {
        // Uses name as both the file name and the key, so each object saved this way gets a
        // preferences file of its own.
        saveObj2SP(context, obj, name, name);
    }

    /**
     * 获取对象
     */
    public static <T> T getObjFromSp(Context context, String fileName, String name) {
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key yields no bytes, so the ObjectInputStream constructor fails with an
        // IOException and the method returns null. Bytes that are not a serialization stream end
        // the same way.
        String objStr = shared.getString(name, "");
        byte[] mobileBytes = Base64.decode(objStr, Base64.DEFAULT);
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            bais = new ByteArrayInputStream(mobileBytes);
            ois = new ObjectInputStream(bais);
            // The cast is unchecked, so a stored object of another type surfaces as a
            // ClassCastException where the caller assigns the result, not inside this method.
            @SuppressWarnings("unchecked")
            T obj = (T) ois.readObject();
            return obj;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ClassNotFoundException e) {
            // Raised when the stored class cannot be found at runtime; the caller gets null, as
            // with a missing key.
            e.printStackTrace();
            return null;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取对象
     */
    public static <T> T getObjFromSp(Context context, String name) {
        // Reads from a file named after the key, matching the two-argument saveObj2SP.
        return getObjFromSp(context, name, name);
    }

    /**
     * Int
     */
    public static void putInt(String key, int value) {
        SPUtils.putInt(BCApplication.getApplication(), key, value);
    }

}
