// Stand-in for the config-center client (Publess), which no registry serves; it pulls from the
// in-memory ConfigServer.
package com.example.configcenter;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

public final class Publess<T> {
    private static final Gson sGson = new Gson();
    private static final Logger sLogger = new Logger();

    private final Class<T> mEntity;

    private Publess(Class<T> entity) {
        mEntity = entity;
    }

    public static <T> Publess<T> of(Class<T> entity) {
        return new Publess<>(entity);
    }

    public static Gson gson() {
        return sGson;
    }

    public static Logger logger() {
        return sLogger;
    }

    /** Emits the parsed config, or the entry's default value when the server holds none. */
    public Single<T> pull() {
        return Single.fromCallable(() -> {
            BaseConfig<T> config = findConfig();
            Map<String, String> data = ConfigServer.get(config.getBssCode());
            return data == null ? config.defaultValue() : config.dataParser().parse(data);
        });
    }

    @SuppressWarnings("unchecked")
    private BaseConfig<T> findConfig() throws ReflectiveOperationException {
        Map<Class<?>, BaseConfig<?>> configs = new HashMap<>();
        ((PluginInitialization) Class.forName(mEntity.getName() + "$$Initializer")
                .getDeclaredConstructor().newInstance()).loadInto(configs);
        return (BaseConfig<T>) configs.get(mEntity);
    }

    public static final class Logger {
        public void e(Throwable throwable) {
            Log.e("Publess", "config error", throwable);
        }
    }
}
