/*
 * Turns a JSON file or stream into plain Java maps and lists, then walks a path of keys through
 * them. readFile opens the file and hands the stream to readStream, which reads it whole, parses
 * one JSON object and converts it recursively through toMap and toValue. getValue follows the keys
 * one level at a time, and getMap keeps the result only if it is a map. Every failure gives null
 * rather than an exception.
 */
package lib.io.files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Reads saved JSON config files into nested maps and looks maps up inside them. */
public class FileStore {

    /** The file's JSON object as nested maps and lists, or null if it is missing or unreadable. */
    public static Map<String, ?> readFile(File file) {
        // A null path, an absent file or a directory gives null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            // readStream closes the stream itself. The catch here covers FileInputStream failing
            // to open.
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    /** The stream's JSON object as nested maps and lists (the stream is closed), or null if bad. */
    public static Map<String, ?> readStream(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two reads still decodes correctly.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The top level must be a JSON object; an array or plain value makes JSONObject throw,
            // and null is returned.
            return toMap(new JSONObject(out.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The map at the key path inside root, or null when a step is missing or not a map. */
    public static Map<String, ?> getMap(Map<String, ?> root, String... keys) {
        Object value = getValue(root, keys);
        // A value that exists but is a list or scalar yields null here, even though getValue would
        // return it.
        return value instanceof Map ? (Map<String, ?>) value : null;
    }

    /** The value at the key path inside root, or null when a step is missing. */
    public static Object getValue(Map<String, ?> root, String... keys) {
        // With no keys, root itself is returned.
        Object value = root;
        for (String key : keys) {
            // A path that runs into a list or scalar stops with null. For example, keys a then b
            // on {a: 5} give null.
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Arrays become lists, and each element is converted in turn so nested objects
                // also become maps.
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSON null becomes Java null, so getValue cannot tell a null value apart from a missing
        // key.
        return value == JSONObject.NULL ? null : value;
    }
}
