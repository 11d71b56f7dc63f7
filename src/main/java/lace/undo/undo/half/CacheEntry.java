package lace.undo.undo.half;

/**
 * Plain data holder for one cache entry; it has no behaviour of its own.
 */
public class CacheEntry {
    public String name;
    public String key;
    public long time;
    public Object payload;
    public Object extra;
}
