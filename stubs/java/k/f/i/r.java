/** Stand-in for the form-request class of an HTTP request library (not served): sends the form, parses JSON. */
package k.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/** A form POST whose JSON answer is parsed with Gson. */
public class r extends p {
    r(String url) {
        super(url);
    }

    /** Returns a call that, when subscribed, POSTs the fields and parses the JSON answer into type. */
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(UTF_8));
            }
            int status = c.getResponseCode();
            if (status / 100 != 2) throw new IOException("HTTP " + status + " from " + url);
            try (Reader in = new InputStreamReader(c.getInputStream(), UTF_8)) {
                T value = new Gson().fromJson(in, type);
                if (value == null) throw new IOException("empty body from " + url);
                return value;
            }
        });
    }
}
