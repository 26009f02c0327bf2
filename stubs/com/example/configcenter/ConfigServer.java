// Stand-in for the config server, which can't be had here: it holds each business code's
// key/value map in memory; whoever runs the app puts them here.
package com.example.configcenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigServer {
    private static final Map<String, Map<String, String>> sConfigs = new ConcurrentHashMap<>();

    private ConfigServer() {
    }

    public static void put(String bssCode, Map<String, String> config) {
        sConfigs.put(bssCode, config);
    }

    public static void remove(String bssCode) {
        sConfigs.remove(bssCode);
    }

    static Map<String, String> get(String bssCode) {
        return sConfigs.get(bssCode);
    }
}
