/*
 * Applies a chosen display language by mapping a language tag to a Locale and setting it on the
 * context's resource configuration. On API 24 and above, selectLanguage returns a new
 * configuration context carrying the locale. Below that, it updates the given context's resources
 * in place and returns the same context, so callers should always use the returned context.
 */
package com.welberix.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguageUtils {
	public static Context selectLanguage(Context context, String language) {

		if (Build.VERSION.SDK_INT >= 24) {
			return createConfigurationResources(context, language);
		} else {
			applyLanguage(context, language);
			return context;
		}
	}


	private static void applyLanguage(Context context, String language) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale locale = getLocale(language);
		if (Build.VERSION.SDK_INT >= 24) {
			configuration.setLocale(locale);
		} else {
			configuration.locale = locale;
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}

	}

	private static Locale getLocale(String language) {
		// Only the exact tags "en", "zh-rTW" and "zh-rCN" match; any other tag falls back to the
		// device default locale, and a null tag throws NullPointerException.
		switch (language) {
			case "en":
				return Locale.ENGLISH;
			case "zh-rTW":
				return Locale.TAIWAN;
			case "zh-rCN":
				return Locale.SIMPLIFIED_CHINESE;
			default:
				return Locale.getDefault();
		}
	}

	@TargetApi(24)
	private static Context createConfigurationResources(Context context, String language) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale locale = getLocale(language);
		configuration.setLocale(locale);
		return context.createConfigurationContext(configuration);
	}
}
