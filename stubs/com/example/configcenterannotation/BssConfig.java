// Stand-in for the config-center client's annotations, which no registry serves.
package com.example.configcenterannotation;

/** Marks an entity that the config center fills: its config name and business code. */
public @interface BssConfig {
    String name();

    String bssCode();
}
