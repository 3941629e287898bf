// Stand-in for the stark resource API client: pages of tag resources and child tags over HTTP, parsed into beans.
package stark.common.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.base.ResultCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * Requests go to the base address of system property {@value #BASE_PROPERTY} (scheme, host and
 * port), keeping the given URL's path and query. Answers are {"code":0,"msg":..,"data":[..]};
 * any other code, an HTTP error or no connection calls back onResult(false, message, null).
 */
public class StkResApi {

    public static final String BASE_PROPERTY = "stk.res.base";

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stk-res-api");
        t.setDaemon(true);
        return t;
    });

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    public static void getTagResourceList(Object owner, String url, Map<String, Object> params,
                                          ResultCallback<List<StkResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    /** withResource is taken as called; the tabs only need the child tags themselves. */
    public static void getChildTagAndResource(Object owner, String url, Map<String, Object> params, boolean withResource,
                                              ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    private static <T> void request(Object owner, String url, Map<String, Object> params, Type type,
                                    ResultCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            boolean success = false;
            String msg;
            T result = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(target(url, params)).openConnection();
                try {
                    int status = conn.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        msg = "HTTP " + status;
                    } else {
                        try (InputStream in = conn.getInputStream()) {
                            JsonObject answer = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                            msg = answer.get("msg").getAsString();
                            success = answer.get("code").getAsInt() == 0;
                            if (success) {
                                result = new Gson().fromJson(answer.get("data"), type);
                            }
                        }
                    }
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                msg = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            boolean ok = success;
            String message = msg;
            T data = result;
            main.post(() -> {
                // Like a request bound to its owner's lifecycle: nothing is delivered to a destroyed screen.
                if (owner instanceof Activity && ((Activity) owner).isDestroyed()) {
                    return;
                }
                callback.onResult(ok, message, data);
            });
        });
    }

    private static String target(String url, Map<String, Object> params) throws Exception {
        URL given = new URL(url);
        String base = System.getProperty(BASE_PROPERTY);
        StringBuilder sb = new StringBuilder(base == null ? given.getProtocol() + "://" + given.getAuthority()
                : base.replaceAll("/+$", ""));
        sb.append(given.getPath());
        char sep = '?';
        if (given.getQuery() != null) {
            sb.append('?').append(given.getQuery());
            sep = '&';
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            sep = '&';
        }
        return sb.toString();
    }
}
