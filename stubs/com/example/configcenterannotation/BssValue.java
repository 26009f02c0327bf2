// Stand-in for the config-center client's annotations, which no registry serves.
package com.example.configcenterannotation;

/** Marks a field read from the JSON held under property, at key. */
public @interface BssValue {
    String property();

    String key();
}
