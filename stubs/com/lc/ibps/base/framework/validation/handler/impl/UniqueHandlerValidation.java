package com.lc.ibps.base.framework.validation.handler.impl;

/**
 * Stand-in for the platform's uniqueness validation type. The stand-in has no validators.
 */
public class UniqueHandlerValidation {
}
