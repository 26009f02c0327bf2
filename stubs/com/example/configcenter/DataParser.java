// Stand-in for the config-center client (Publess), which no registry serves.
package com.example.configcenter;

import java.util.Map;

/** Turns the key/value map that the config server holds into a config entity. */
public interface DataParser<T> {
    T parse(Map<String, String> config);
}
