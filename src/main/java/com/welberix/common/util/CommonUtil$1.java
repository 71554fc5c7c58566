package com.welberix.common.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The subclass keeps List<String> in its superclass signature, so Gson can read the element type
 * at runtime.
 */
final class CommonUtil$1 extends TypeToken<List<String>> {
    CommonUtil$1() {
    }
}
