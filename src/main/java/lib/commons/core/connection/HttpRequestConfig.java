/*
 * Holds the settings an HttpConnection sends: URL, method, timeout, target file, user agent and
 * headers. Setters return the same object for chaining, and Headers keeps a list of values per
 * name.
 */
package lib.commons.core.connection;

import android.os.Build;
import android.text.TextUtils;

import exquisite.shoes.the.lace.apparently.HttpMethod;
import lib.commons.core.connection.constants.Platform;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Request settings and headers of an HTTP connection.
 */
public class HttpRequestConfig
{
    /**
     * Never stored as a header, in any letter case; both add paths skip it.
     */
    public static final String CONTENT_LENGTH_HEADER_KEY = "Content-Length";
    public Headers headers;
    /**
     * Connection timeout in milliseconds.
     */
    public int timeout = 60 * 1000;
    public String url;
    public HttpMethod method;
    public File file;
    public String userAgent;

    public HttpRequestConfig(String url)
    {
        this.url = url;
        Platform platform = Platform.ANDROID;
        this.headers = new Headers();
        Boolean.valueOf(true);
        Boolean.valueOf(true);
        this.method = HttpMethod.GET;
        new ArrayList<>();
        new HashMap<>();
        // Built from the device maker, model, Android release and API level, so a device on API 33
        // ends with "/33)".
        this.userAgent = "HSHttpURLConnection (" + Build.MANUFACTURER + " " + Build.MODEL + "; Android "
                + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT + ")";
    }

    public HttpRequestConfig withRetry(int retries)
    {
        return this;
    }

    public HttpRequestConfig withTimeout(int timeout)
    {
        // Zero or negative values are ignored, so withTimeout(0) keeps the 60000 ms default.
        if (timeout > 0)
        {
            this.timeout = timeout;
        }
        return this;
    }

    public HttpRequestConfig withMethod(HttpMethod method)
    {
        this.method = method;
        return this;
    }

    public HttpRequestConfig withFile(File file)
    {
        this.file = file;
        return this;
    }

    public class Headers
    {
        /**
         * Maps each name to its values; keys are case-sensitive, so Accept and accept are separate
         * entries.
         */
        public Map<String, ArrayList<String>> values = new HashMap<>(0);

        /**
         * Replaces each given name's list with a single new value, unlike add: after add("Accept",
         * "a") and add("Accept", "b"), addAll with Accept=c leaves just [c]. A null or empty map
         * changes nothing.
         */
        public void addAll(Map<String, String> headers)
        {
            boolean shouldUpdate = headers == null ? false : !headers.isEmpty();

            if (!shouldUpdate)
            {
                return;
            }

            for (Map.Entry<String, String> entry : headers.entrySet())
            {
                String key = entry.getKey();
                String value = entry.getValue();

                if (TextUtils.isEmpty(key) || value == null)
                {
                    continue;
                }

                if (key.equalsIgnoreCase(CONTENT_LENGTH_HEADER_KEY))
                {
                    continue;
                }

                ArrayList<String> vals = new ArrayList<>(1);
                vals.add(value);
                this.values.put(key, vals);
            }
        }

        public void add(String name, String value)
        {
            boolean shouldUpdate = true;
            if (TextUtils.isEmpty(name))
            {
                shouldUpdate = false;
            }

            if (value == null)
            {
                shouldUpdate = false;
            }

            if (shouldUpdate && name.equalsIgnoreCase(CONTENT_LENGTH_HEADER_KEY))
            {
                shouldUpdate = false;
            }

            if (!shouldUpdate)
            {
                return;
            }
            // Appends to an existing list, so the same two adds give [a, b].
            ArrayList<String> vals = this.values.get(name);
            if (vals == null)
            {
                //noinspection unchecked
                vals = new ArrayList(1);
            }
            vals.add(value);
            this.values.put(name, vals);
        }
    }
}
