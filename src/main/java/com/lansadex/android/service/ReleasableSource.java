package com.lansadex.android.service;

import java.io.Closeable;

/**
 * A source holding resources that are released on close.
 */
public interface ReleasableSource extends Closeable
{


}
