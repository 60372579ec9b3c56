package com.alibaba.idst.nls.protocol;

import com.alibaba.fastjson.JSONObject;

import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.handler.codec.base64.Base64;
import org.jboss.netty.util.CharsetUtil;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in (stubs/) for the NLS SDK's recognition request, sent as the first text frame of a
 * session: {"version","app_key","format","sample_rate","vocabulary_id","authorization"}. The
 * authorization is "id:signature", the signature a Base64 HMAC-SHA1 of the other fields.
 */
public class NlsRequest {

    private final JSONObject json = new JSONObject(true);

    public void setVersion(String version) {
        json.put("version", version);
    }

    public void setAppkey(String appkey) {
        json.put("app_key", appkey);
    }

    public void setFormat(String format) {
        json.put("format", format);
    }

    public void setSampleRate(int sampleRate) {
        json.put("sample_rate", sampleRate);
    }

    public void setVocabularyId(String vocabularyId) {
        json.put("vocabulary_id", vocabularyId);
    }

    public void authorize(String id, String secret) {
        json.remove("authorization");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(CharsetUtil.UTF_8), "HmacSHA1"));
            byte[] sign = mac.doFinal(json.toJSONString().getBytes(CharsetUtil.UTF_8));
            json.put("authorization", id + ":" + Base64.encode(ChannelBuffers.wrappedBuffer(sign), false)
                    .toString(CharsetUtil.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String toJson() {
        return json.toJSONString();
    }
}
