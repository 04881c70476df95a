/*
 * Compile-time constants for this release build: build type, distribution channel, debug flag,
 * package name, and version code and name.
 */
package com.torveren.twister;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "google";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.torveren.twister";
    public static final int VERSION_CODE = 34;
    public static final String VERSION_NAME = "3.4";
}
