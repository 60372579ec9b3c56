package android.http;

import android.http.request.Get;
import android.http.response.HttpResponse;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs HTTP requests off the calling thread and reports to a callback on OkHttp's thread.
 */
public class HttpConnector {

    public interface Callback {
        void onDone(HttpResponse resp);

        void onException(Exception ex);
    }

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * @param tag marks the request, e.g. with the key of the resource it fetches.
     */
    public static void postExecute(Get get, final Callback callback, String tag) {
        Request request = new Request.Builder().url(get.getUri().toString()).tag(tag).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onException(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callback.onDone(new HttpResponse(response.code(),
                            ByteBuffer.wrap(response.body().bytes())));
                } catch (IOException e) {
                    callback.onException(e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
