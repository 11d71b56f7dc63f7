/*
 * Hands out increasing decimal strings starting at "1"; the synchronized next gives concurrent
 * callers distinct values, and BigInteger never overflows.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.math.BigInteger;

@AdsInternal
public final class SequenceCounter {
    public BigInteger current = BigInteger.ONE;

    public final synchronized String next() {
        String value = this.current.toString();
        this.current = this.current.add(BigInteger.ONE);
        return value;
    }
}
