package exquisite.mutually.the.undo.artistically.undo;

/** Listener holder handed to AdFailedNotifier. */
public class AdListenerHolder extends ListenerHolder {
}
