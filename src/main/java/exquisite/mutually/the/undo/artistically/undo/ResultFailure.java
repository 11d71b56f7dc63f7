package exquisite.mutually.the.undo.artistically.undo;

/** Why a result failed. */
public class ResultFailure {
}
