package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for com.google.android.gms.common.api.internal.BasePendingResult (play-services-base): a pending
 * result; setReleaseCallback sets the callback told when the result is released.
 */
public abstract class BasePendingResult<R> {
    public R result;
    public ReleaseCallback releaseCallback;

    public interface ReleaseCallback {
        void onReleased(BasePendingResult<?> result);
    }

    protected abstract R createFailedResult(Status status);

    /**
     * This only stores the result; the real one also releases awaiting callers and delivers it to
     * the result callback.
     */
    public final void setResult(R result) {
        this.result = result;
    }

    public final void setReleaseCallback(ReleaseCallback callback) {
        this.releaseCallback = callback;
    }
}
