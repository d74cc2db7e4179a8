package com.lansadex.android;

/**
 * Adds no members and inherits TRUE_VALUE unchanged.
 */
public class ExtendedBooleanConstants extends BooleanConstants {}
