package exquisite.mutually.the.undo.artistically.undo;

/** A task the ads SDK keeps track of while it runs. */
public class TrackedTask {
}
