package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HiidoConfig$Parser implements DataParser<HiidoBatchConfig> {
    @Override
    public HiidoBatchConfig parse(Map<String, String> config) {
        // "enableBatch" is read from the JSON held under "hiido_strategy"; a missing key leaves
        // the entity's default in place.
        HiidoBatchConfig data = new HiidoBatchConfig();
        // With no "hiido_strategy" entry, parsing is skipped and the defaults are returned.
        String dataString = config.get("hiido_strategy");
        if (dataString != null) {
            try {
                JSONObject object = new JSONObject(dataString);
                data.setEnableBatch(object.getBoolean("enableBatch"));
            } catch (JSONException e) {
                // Malformed JSON or an unusable enableBatch is only logged, and the defaults are
                // returned.
                Publess.logger().e(e);
            }
        }
        return data;
    }
}
