/*
 * Gathers one ConnectionResult per API key and completes a single task once all of them have
 * arrived. The constructor seeds results with a null entry per handle, and each onResult stores
 * the result and message and counts down. At zero the task fails with an AvailabilityException
 * holding every result if any result was unsuccessful. Otherwise it succeeds with the map of
 * messages.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.support.v4.util.ArrayMap;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

public final class ConnectionResultCollector {
    public final exquisite.mutually.the.undo.mutually.CompletionSource<Map<ApiKey<?>, String>> resultTask;
    public final ArrayMap<ApiKey<?>, String> errorMessages;
    public final ArrayMap<ApiKey<?>, ConnectionResult> results;
    public boolean hasFailure;
    public int pendingCount;

    public ConnectionResultCollector(Iterable<? extends exquisite.mutually.the.undo.lace.vigorously.ApiHandle<?>> iterable) {
        this.errorMessages = new ArrayMap<>();
        this.resultTask = new exquisite.mutually.the.undo.mutually.CompletionSource<>();
        this.hasFailure = false;
        this.results = new ArrayMap<>();
        for (exquisite.mutually.the.undo.lace.vigorously.ApiHandle<?> handle : iterable) {
            this.results.put(handle.apiKey, null);
        }
        // Counts distinct keys, not handles: three handles, two of which share an equal ApiKey,
        // give a count of 2.
        this.pendingCount = this.results.keySet().size();
    }

    public final void onResult(ApiKey<?> apiKey, ConnectionResult connectionResult, String message) {
        this.results.put(apiKey, connectionResult);
        this.errorMessages.put(apiKey, message);
        // Nothing checks for repeats, so reaching zero assumes exactly one onResult call per
        // seeded key.
        --this.pendingCount;
        // Any result whose isSuccess() is false marks the whole set as failed.
        if (!connectionResult.isSuccess()) {
            this.hasFailure = true;
        }
        // The task is completed only when the count lands exactly on zero.
        if (this.pendingCount == 0) {
            if (this.hasFailure) {
                // The exception gets the full results map, successful entries included.
                exquisite.mutually.the.undo.lace.vigorously.AvailabilityException exception = new exquisite.mutually.the.undo.lace.vigorously.AvailabilityException(this.results);
                this.resultTask.task.setException(exception);
                return;
            }
            this.resultTask.task.setResult(this.errorMessages);
        }
    }
}
