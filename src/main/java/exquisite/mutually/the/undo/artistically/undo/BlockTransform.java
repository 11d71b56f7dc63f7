/*
 * Maps an input byte array into an output array that the caller supplies.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** One stage of the bitsliced block transform. */
public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
