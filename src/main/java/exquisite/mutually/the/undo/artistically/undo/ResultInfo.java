package exquisite.mutually.the.undo.artistically.undo;

/** Extra information on a result. */
public class ResultInfo {
}
