/*
 * Builds the common request envelope of product id, version and channel id that API calls send.
 * getParam(Map) takes its channel from ChatApi.channelid, nests the caller's map under "param" and
 * serializes it with fastjson, while getParam() and getParam1() use fixed channel values and
 * return a JSON string or the bare map.
 */
package com.example.walking_punch.constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ParamUtil {
    public static Map getParam1() {
        try {
            Map paramsMap = new HashMap<>();
            paramsMap.put("productid", "step1");
            paramsMap.put("version", "1.1.2");

            paramsMap.put("channelid", "10000");
            return paramsMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getParam(Map map) {
        Map paramsMap = new HashMap<>();
        paramsMap.put("productid", "step1");
        paramsMap.put("version", "1.1.2");
        paramsMap.put("channelid", ChatApi.channelid);
        LogUtil.d("==--", ChatApi.channelid);
        // The caller's map is nested as one value, so a map holding only a userId ends up under
        // the "param" key beside the three fixed fields.
        paramsMap.put("param", map);
        return new JSONObject(paramsMap).toString();
    }

    public static String getParam() {
        try {
            Map paramsMap = new HashMap<>();
            paramsMap.put("productid", "step1");
            paramsMap.put("version", "1.1.2");

            paramsMap.put("channelid", "A0000");
            return JSON.toJSONString(paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
