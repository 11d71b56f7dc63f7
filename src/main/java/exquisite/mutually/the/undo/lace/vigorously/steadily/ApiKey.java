/*
 * Builds map keys for an Api. The two-argument constructor makes a value key, equal to any other
 * value key with equal api and options. The one-argument constructor makes a key equal only to
 * itself. The hash is computed once in the constructor, and hashCode just returns it.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import java.util.Arrays;

public final class ApiKey<O extends exquisite.mutually.the.undo.lace.vigorously.Api.ApiOptions> {
    public final boolean identityBased;
    public final exquisite.mutually.the.undo.lace.vigorously.Api<O> api;
    public final O options;
    public final int cachedHash;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) object;
        // If either side is identity-based this gives false, so an identity key can match only
        // through the reference check above.
        return !this.identityBased && !other.identityBased && exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.equal(this.api, other.api) && exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.equal(this.options, other.options);
    }

    public ApiKey(exquisite.mutually.the.undo.lace.vigorously.Api<O> api, O options) {
        this.identityBased = false;
        this.api = api;
        this.options = options;
        // Hashes the same two fields that equals compares, so two value keys built from equal api
        // and options get the same hash.
        this.cachedHash = Arrays.hashCode(new Object[]{this.api, this.options});
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    // key that is only equal to itself
    public ApiKey(exquisite.mutually.the.undo.lace.vigorously.Api<O> api) {
        this.identityBased = true;
        this.api = api;
        this.options = null;
        // Identity hash of the new object, which fits its equality by reference only.
        this.cachedHash = System.identityHashCode(this);
    }
}
