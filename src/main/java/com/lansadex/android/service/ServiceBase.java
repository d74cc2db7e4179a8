package com.lansadex.android.service;

/**
 * Common base of the service implementations.
 */
public abstract class ServiceBase {
}
