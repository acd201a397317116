package com.lc.ibps.base.web.context;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Sign-in stand-in: the current user's id is the request header X-User-Id; with none the caller is anonymous.
 */
public final class ContextUtil {
	private ContextUtil() {
	}

	/** The current user's id, or null for an anonymous caller. */
	public static String getCurrentUserId() {
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		return attributes == null ? null : attributes.getRequest().getHeader("X-User-Id");
	}
}
