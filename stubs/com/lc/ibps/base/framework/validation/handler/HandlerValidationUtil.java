package com.lc.ibps.base.framework.validation.handler;

/**
 * Stand-in for the platform's validation helper. The stand-in has no validators, so there is nothing to release.
 */
public final class HandlerValidationUtil {
	private HandlerValidationUtil() {
	}

	public static void processAfterInvoke(IHandlerValidator<?> validator) {
	}
}
