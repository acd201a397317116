package com.lc.ibps.base.core.util;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Stand-in for the platform's i18n helper: a message of the Spring MessageSource in the current locale.
 */
public final class I18nUtil {
	private I18nUtil() {
	}

	public static String getMessage(String key) {
		return AppUtil.context.getMessage(key, null, LocaleContextHolder.getLocale());
	}
}
