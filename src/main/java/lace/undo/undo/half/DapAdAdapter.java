/*
 * Adapter for "dap" entries whose methods all do nothing, so it never notifies the manager.
 */
package lace.undo.undo.half;

public class DapAdAdapter extends BaseAdAdapter {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean loadFromCache() {
        return false;
    }

    @Override
    public void show() {
    }

    @Override
    public void destroy() {
    }
}
