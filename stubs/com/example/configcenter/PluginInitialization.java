// Stand-in for the config-center client (Publess), which no registry serves.
package com.example.configcenter;

import java.util.Map;

/** Generated as EntityName$$Initializer: registers the BaseConfig of an entity class. */
public interface PluginInitialization {
    void loadInto(Map<Class<?>, BaseConfig<?>> config);
}
