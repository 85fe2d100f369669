/** Stand-in for the form-request builder of an HTTP request library (not served). */
package k.f.i;

import com.syvarel.novel.entity.ApiConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** A form POST request to ApiConfig.baseUrl + path. */
public class p {
    final String url;
    final Map<String, String> fields = new LinkedHashMap<>();

    p(String url) {
        this.url = url;
    }

    /** Starts a form POST to ApiConfig.baseUrl + path. */
    public static p n(String path) {
        return new r(ApiConfig.baseUrl + path);
    }

    /** Adds a form field; the value is sent as String.valueOf(value). */
    public p d(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }
}
