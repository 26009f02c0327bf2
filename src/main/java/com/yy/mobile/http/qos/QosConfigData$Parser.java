/*
 * Builds a QosConfigDataEntity from the config-center map by reading the JSON held under
 * "srvRspStatistics". If the key is absent, the entity keeps its defaults.
 */
package com.yy.mobile.http.qos;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QosConfigData$Parser implements DataParser<QosConfigDataEntity> {
    @Override
    public QosConfigDataEntity parse(Map<String, String> config) {
        Gson gson = Publess.gson();
        QosConfigDataEntity data = new QosConfigDataEntity();
        String dataString = config.get("srvRspStatistics");
        if (dataString != null) {
            try {
                JSONObject object = new JSONObject(dataString);
                // "switch" is read as a string and then parsed as an int, e.g. "30" becomes 30.
                Integer percentage = Integer.valueOf(object.getString("switch"));
                data.setMQosPercentage(percentage);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }

        // Parsed separately so that a JSONException from the "switch" block does not stop the
        // black list from loading, and vice versa.
        if (dataString != null) {
            try {
                JSONObject object = new JSONObject(dataString);
                String blackListJson = object.getString("black_list");
                // The "black_list" value is itself a JSON array string, which Gson decodes into a
                // String[].
                String[] blackList = gson.fromJson(blackListJson, new TypeToken<String[]> () {}.getType());
                data.setBlackList(blackList);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return data;
    }
}
