/*
 * Holds a named queue of pending requests together with the latest request, which next can replace
 * while it takes the head of the queue.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.internal.ads.zzjj;

import java.util.LinkedList;

import exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils;

@AdsInternal
public final class PendingRequestBatch {
    public boolean finished;
    public final String name;
    public final LinkedList<PendingRequest> queue = new LinkedList<>();
    public zzjj request;
    public final int capacity;

    public PendingRequestBatch(zzjj request, String name, int capacity) {
        CommonUtils.checkNotNull(request);
        CommonUtils.checkNotNull(name);
        this.request = request;
        this.name = name;
        this.capacity = capacity;
    }

    public final int size() {
        return this.queue.size();
    }

    /**
     * A null argument keeps the current request; LinkedList.remove throws NoSuchElementException
     * when the queue is empty, so check size first.
     */
    public final PendingRequest next(zzjj request) {
        if (request != null) {
            this.request = request;
        }
        return this.queue.remove();
    }
}
