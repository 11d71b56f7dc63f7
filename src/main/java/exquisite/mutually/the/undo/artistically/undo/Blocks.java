package exquisite.mutually.the.undo.artistically.undo;

/** Block source handed to InverseRoundTransform (not read by it). */
public class Blocks {
}
