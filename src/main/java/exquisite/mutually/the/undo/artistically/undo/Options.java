package exquisite.mutually.the.undo.artistically.undo;

/** Options handed to the transform stages (not read by them). */
public class Options {
}
