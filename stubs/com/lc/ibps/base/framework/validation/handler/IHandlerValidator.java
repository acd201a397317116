package com.lc.ibps.base.framework.validation.handler;

/**
 * Stand-in for the platform's handler validator type. The stand-in has no validators.
 */
public interface IHandlerValidator<T> {
}
