/*
 * Holder whose constructor takes a TriggerManager but keeps nothing from it.
 */
package exquisite.artfully;

public class TriggerHolder {

    public TriggerHolder(TriggerManager triggerManager) {

    }
}
