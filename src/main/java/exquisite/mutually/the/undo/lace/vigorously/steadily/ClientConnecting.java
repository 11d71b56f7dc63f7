/*
 * Tracks the connecting phase of an API client. It counts down the outstanding results, keeps a
 * step counter, and keeps the first failure seen. When the count reaches zero, a recorded failure
 * sends the state holder to disconnected; otherwise the caller may advance to the next step.
 * Sign-in and account fields are kept alongside. A lock is provided for callers to guard these
 * fields.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import com.google.android.gms.common.ConnectionResult;
import exquisite.mutually.the.undo.lace.artfully.IAccountAccessor;
import exquisite.mutually.the.undo.lace.vigorously.Api;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** The connecting phase of an API client: counts the pending steps and records the first failure. */
public class ClientConnecting {
    public final Lock lock = new ReentrantLock();
    public final ClientStateHolder stateHolder;
    public int step;
    public int remaining;
    public boolean signInOptional;
    public boolean signInCompleted;
    public boolean saveAccount;
    public boolean accountRequested;
    public IAccountAccessor accountAccessor;
    public ConnectionResult failure;
    public Api<?> failedApi;

    public ClientConnecting(ClientStateHolder stateHolder, int remaining) {
        this.stateHolder = stateHolder;
        this.remaining = remaining;
    }

    /**
     * Lets a caller check that a callback belongs to the current step before acting on it.
     */
    public boolean checkStep(int step) {
        return this.step == step;
    }

    /**
     * Only the first failure is kept, so the reported cause is the earliest one.
     */
    public void recordFailure(ConnectionResult result, Api<?> api, boolean flag) {
        if (failure == null) {
            failure = result;
            failedApi = api;
        }
    }

    /**
     * Example: with remaining at 2, the first call makes it 1 and returns false. The second call
     * makes it 0 and returns true, or, if a failure was recorded, fails and returns false.
     */
    public boolean readyToAdvance() {
        remaining--;
        if (remaining > 0) {
            return false;
        }
        if (failure != null) {
            fail(failure);
            return false;
        }
        return true;
    }

    public void advance() {
        step++;
    }

    public boolean shouldResolve(ConnectionResult result) {
        // Resolution applies only when sign-in is optional and the result is not a success.
        return signInOptional && !result.isSuccess();
    }

    public void resetSignIn() {
        signInCompleted = false;
        accountAccessor = null;
    }

    /**
     * Hands the result to the state holder, which enters the disconnected state.
     */
    public void fail(ConnectionResult result) {
        stateHolder.enterDisconnected(result);
    }
}
