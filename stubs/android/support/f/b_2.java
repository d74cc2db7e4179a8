package android.support.f;

import android.app.Application;

/**
 * Stands in for the support library's MultiDexApplication under its obfuscated name, the base of
 * MmApplication. The runtimes the app runs on load every dex file themselves, so there is nothing
 * for it to add to Application.
 */
public class b_2 extends Application {
}
