/*
 * Wraps a finished request's status code and body; isSuccess classifies the code, and toString
 * shows only the code.
 */
package android.http.response;

import java.nio.ByteBuffer;

/**
 * The status and body of a finished HTTP request.
 */
public class HttpResponse {

    private final int code;
    private final ByteBuffer data;

    public HttpResponse(int code, ByteBuffer data) {
        this.code = code;
        this.data = data;
    }

    /**
     * True only for 2xx codes: 204 counts as success, while 304 and 404 do not.
     */
    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + "}";
    }
}
