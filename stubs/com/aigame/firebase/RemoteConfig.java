package com.aigame.firebase;

/**
 * Stand-in for the outside remote config: there is no config server here, so every key has its
 * default value.
 */
public class RemoteConfig {

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
