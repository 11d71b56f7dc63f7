/*
 * Turns queued log entries into click URLs and either writes them to a file or sends them through
 * AdUtils. Callers add entries with enqueue, which drops an entry when 100 are already waiting.
 * processQueue is a blocking loop: it takes each entry, merges the shared queryParams with the
 * entry's own parameters using per-name ParamMerger rules, adds every pair to clickUrl, then
 * appends "&it=" and the label. setEventTypes changes the shared e parameter that all later URLs
 * carry.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzbv;

import exquisite.the.the.undo.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

@AdsComponent
public final class ClickUrlLogger {
    public String clickUrl;
    public Context context;
    public String key;
    /**
     * Bounded to 100 entries; enqueue uses offer, so a full queue rejects new entries instead of
     * blocking the caller.
     */
    public BlockingQueue<LogEntry> queue = new ArrayBlockingQueue<>(100);
    /**
     * When true, processQueue writes each URL to logFile; when false, it sends each URL through
     * AdUtils.sendUrl.
     */
    public AtomicBoolean enabled;
    public ExecutorService executor;
    public File logFile;
    /**
     * Base parameters for every URL, kept in insertion order; mergeParams copies them, so merging
     * never changes this map.
     */
    public LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
    /**
     * Per-name merge rules; a name with no entry here falls back to ParamMerger.DEFAULT.
     */
    public Map<String, ParamMerger> mergers = new HashMap<>();

    /**
     * Copies oldParams into a new LinkedHashMap, so old keys keep their order and new keys go at
     * the end. Each merger receives the existing value, or null if the key is absent, plus the new
     * value. Example: old {e=a} and new {e=b, x=1} with no mergers gives {e=DEFAULT.merge(a, b),
     * x=DEFAULT.merge(null, 1)}.
     */
    public final Map<String, String> mergeParams(Map<String, String> oldParams,
            Map<String, String> newParams) {
        Map<String, String> mergedParams = new LinkedHashMap<>(oldParams);
        if (newParams == null) {
            return mergedParams;
        }
        Iterator<Map.Entry<String, String>> iter = newParams.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String paramName = entry.getKey();
            String paramValue = entry.getValue();
            String existingValue = mergedParams.get(paramName);
            ParamMerger merger = mergers.get(paramName);
            if (merger == null) {
                merger = ParamMerger.DEFAULT;
            }
            mergedParams.put(paramName, merger.merge(existingValue, paramValue));
        }

        return mergedParams;
    }

    public final void processQueue() {
        while (true) {
            boolean isEmpty;
            LogEntry item;
            String label;
            try {
                // Blocks until an entry arrives; an interrupt is the only normal way out of the
                // loop.
                item = queue.take();
                label = item.getLabel();
                isEmpty = TextUtils.isEmpty(label);
            } catch (InterruptedException e) {
                return;
            }
            // Entries with a null or empty label are dropped before any URL is built.
            if (isEmpty) {
                continue;
            }
            Map<String, String> params = mergeParams(queryParams, item.getParams());
            Uri.Builder builder = Uri.parse(clickUrl).buildUpon();
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String value = entry.getValue();
                builder.appendQueryParameter(key, value);
            }

            // The label is appended to the built string rather than added through the builder, so
            // it always comes after the merged parameters.
            String url =
                    StringHelper.append(new StringBuilder(builder.build().toString()),
                            "&it=",
                            label);
            // When enabled, the URL is appended to the log file instead of being sent
            if (enabled.get()) {
                // With file logging on but logFile null, the entry is dropped.
                File file = logFile;
                if (file != null) {
                    FileOutputStream fileStream = null;
                    try {
                        // Append mode makes each URL one new line at the end of the file; getBytes
                        // uses the platform default charset.
                        fileStream = new FileOutputStream(file, true);
                        fileStream.write(url.getBytes());
                        fileStream.write('\n');
                    } catch (IOException e) {
                        if (fileStream != null) {
                            try {
                                fileStream.close();
                            } catch (IOException e1) {
                            }
                        }
                        continue;
                    } catch (Throwable e) {
                        if (fileStream != null) {
                            try {
                                fileStream.close();
                            } catch (IOException e1) {
                            }
                        }
                        throw e;
                    }

                    try {
                        fileStream.close();
                    } catch (IOException e) {
                    }
                    continue;
                } else {
                    continue;
                }
            } else {
                zzbv.zzek();
                AdUtils.sendUrl(this.context, this.key, url);
                continue;
            }
        }
    }

    public final void setEventTypes(List<String> eventTypes) {
        // A null or empty list leaves any earlier e value in place; otherwise the list replaces
        // it, so [click, view] gives e=click,view.
        if (eventTypes != null && !eventTypes.isEmpty()) {
            this.queryParams.put("e",
                    TextUtils.join(",", eventTypes));
        }
    }

    /**
     * Returns false at once when the queue already holds 100 entries.
     */
    public final boolean enqueue(LogEntry element) {
        return this.queue.offer(element);
    }
}
