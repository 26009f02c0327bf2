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
        // Both fields come from the same "srvRspStatistics" JSON; a missing key leaves the
        // entity's defaults in place.
        Gson gson = Publess.gson();
        QosConfigDataEntity data = new QosConfigDataEntity();
        String dataString = config.get("srvRspStatistics");
        if (dataString != null) {
            try {
                JSONObject object = new JSONObject(dataString);
                // The percentage is stored as a string under "switch"; a non-numeric value throws
                // NumberFormatException, which is not caught here.
                Integer percentageStr = Integer.valueOf(object.getString("switch"));
                data.setMQosPercentage(percentageStr);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }

        String dataString2 = config.get("srvRspStatistics");
        if (dataString2 != null) {
            try {
                JSONObject object = new JSONObject(dataString2);
                // "black_list" holds a JSON array encoded as a string, so it is parsed a second
                // time with Gson.
                String blackListArry = object.getString("black_list");
                String[] blackList = (String[]) gson.fromJson(blackListArry, new TypeToken<String[]> () {}.getType());
                data.setBlackList(blackList);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return data;
    }
}
