/*
 * T is the type of item the scan or clean works on, and size is the byte total of the items in
 * list.
 */
package exquisite.shoes.lace.undo.undo;

import java.util.List;

/**
 * Callbacks every junk scan and clean gives, on the Handler of the listener.
 */
public interface JunkListener<T> {
    void onStarted();

    void onSucceeded(List<T> list, long size);

    void onFailed(int code, String message);
}
