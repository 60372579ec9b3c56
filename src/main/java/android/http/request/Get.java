package android.http.request;

import java.net.URI;

/**
 * An HTTP GET of one URI; the key is the access key of the resource it fetches.
 */
public class Get {

    private final URI uri;
    private String key;

    public Get(URI uri) {
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
