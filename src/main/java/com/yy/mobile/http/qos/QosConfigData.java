/*
 * Registers QosConfigDataEntity with the config center under a fixed bss code and name. It falls
 * back to an empty entity and parses through QosConfigData$Parser.
 */
package com.yy.mobile.http.qos;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class QosConfigData extends BaseConfig<QosConfigDataEntity> {
    @Override
    protected QosConfigDataEntity defaultValue() {
        return new QosConfigDataEntity();
    }

    public String getBssCode() {
        return "meipai-union";
    }

    public String getName() {
        return "QosConfigData";
    }


    public DataParser<QosConfigDataEntity> dataParser() {
        return new QosConfigData$Parser();
    }
}
