package exquisite.mutually.the.undo.artistically.undo;

/** One stage of the bitsliced block transform; each stage implements the step under one of these names. */
public interface BlockTransform {
    default void undo(byte[] src, byte[] dst) {}

    default void transform(byte[] src, byte[] dst) {}

    default void process(byte[] src, byte[] dst) {}
}
