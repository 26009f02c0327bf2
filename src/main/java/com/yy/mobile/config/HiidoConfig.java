package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * Config-center entry for the analytics batching; with no data the entity's defaults apply.
 */
public class HiidoConfig extends BaseConfig<HiidoBatchConfig> {
    @Override
    protected HiidoBatchConfig defaultValue() {
        return new HiidoBatchConfig();
    }

    public String getBssCode() {
        // The config server keys this entry's data by this code; QosConfigTest stores
        // hiido_strategy under it.
        return "base-union";
    }

    public String getName() {
        return "HiidoConfig";
    }

    public DataParser<HiidoBatchConfig> dataParser() {
        return new HiidoConfig$Parser();
    }
}
