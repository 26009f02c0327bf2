// Stand-in for the config-center client (Publess), which no registry serves.
package com.example.configcenter;

/** One config-center entry: where its data lives and how it is parsed. */
public abstract class BaseConfig<T> {
    protected abstract T defaultValue();

    public abstract String getBssCode();

    public abstract String getName();

    public abstract DataParser<T> dataParser();
}
