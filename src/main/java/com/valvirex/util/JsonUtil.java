/*
 * Converts between objects and JSON text with fastjson's JSON class.
 */
package com.valvirex.util;

import com.alibaba.fastjson.JSON;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class JsonUtil {

    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }

    public static <T> T toObject(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> T toObject(ByteBuffer json, Class<T> type) {
        // Decodes the buffer's remaining bytes as UTF-8, which moves its position to its limit,
        // then parses the resulting text.
        return toObject(StandardCharsets.UTF_8.decode(json).toString(), type);
    }
}
