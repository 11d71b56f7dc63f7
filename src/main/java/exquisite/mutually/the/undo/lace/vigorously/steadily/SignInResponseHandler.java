/*
 * A StateTask that applies a sign-in response to a ClientConnecting when perform runs, and acts
 * only at step 0. If both the sign-in and account results succeed, it copies the account accessor
 * and flags and advances. If sign-in succeeds but the account result fails, it logs that through
 * Log.wtf and fails the flow with the account result. If sign-in fails, it either resets sign-in
 * and advances, when shouldResolve accepts the result, or fails the flow with it.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;

public final class SignInResponseHandler
extends StateTask {
    public final SignInResponse response;
    public final ClientConnecting connecting;

    @Override
    public final void perform() {
        ClientConnecting connecting = this.connecting;
        SignInResponse signInResponse = this.response;
        if (connecting.checkStep(0)) {
            ConnectionResult result = signInResponse.getConnectionResult();
            // Both the sign-in result and the resolve-account result must pass isSuccess() before the
            // account fields are copied and the flow advances.
            if (result.isSuccess()) {
                ResolveAccountResponse accountResponse = signInResponse.getResolveAccountResponse();
                // result is reused, so from here on a failure refers to the account result, not
                // the sign-in result.
                result = accountResponse.getConnectionResult();
                if (result.isSuccess()) {
                    connecting.signInCompleted = true;
                    connecting.accountAccessor = accountResponse.getAccountAccessor();
                    connecting.saveAccount = accountResponse.getSaveDefaultAccount();
                    connecting.accountRequested = accountResponse.isFromCrossClientAuth();
                    connecting.advance();
                    return;
                }
                String text = String.valueOf(result);
                // The capacity is the text length plus 48, the length of the fixed prefix
                // including its trailing space, so the builder never needs to grow.
                int n = text.length();
                // The new Exception only supplies a stack trace for the log; execution then goes
                // on to fail below.
                Log.wtf("GoogleApiClientConnecting", new StringBuilder(n + 48).append("Sign-in succeeded with resolve account failure: ").append(text).toString(), new Exception());
            } else if (connecting.shouldResolve(result)) {
                // A failure that shouldResolve accepts does not fail the flow: sign-in state is
                // reset and connecting moves on.
                connecting.resetSignIn();
                connecting.advance();
                return;
            }
            // Reached after an account failure has been logged, or for a sign-in failure that
            // shouldResolve rejected.
            connecting.fail(result);
        }
    }

    public SignInResponseHandler(ClientState state, ClientConnecting connecting, SignInResponse signInResponse) {
        super(state);
        this.connecting = connecting;
        this.response = signInResponse;
    }
}
