package com.lc.ibps.base.core.util;

import java.util.UUID;

/**
 * Stand-in for the platform's id generator: a random UUID without dashes.
 */
public final class UniqueIdUtil {
	private UniqueIdUtil() {
	}

	public static String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
