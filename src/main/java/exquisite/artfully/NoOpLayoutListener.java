/*
 * FullScreenListener variant whose layout callback does nothing, leaving TriggerManager's
 * fullScreen flag and screenRect unchanged.
 */
package exquisite.artfully;

public class NoOpLayoutListener extends FullScreenListener {

    public NoOpLayoutListener(TriggerManager triggerManager) {
        super(triggerManager);
    }

    @Override
    public void onGlobalLayout() {

    }
}
