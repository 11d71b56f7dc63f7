/*
 * AdCache keys entries by placementKey and adUnitId and stamps time on each put.
 */
package lace.undo.undo.half;

/**
 * Plain data holder for one cache entry; it has no behaviour of its own.
 */
public class CachedAd {
    public String placementKey;
    public String adUnitId;
    public long time;
    public Object ad;
    public Object extra;
}
