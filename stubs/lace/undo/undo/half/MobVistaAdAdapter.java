package lace.undo.undo.half;

/**
 * Stand-in for the MobVista native adapter (its SDK is not served): see StandInAdAdapter.
 */
public class MobVistaAdAdapter extends StandInAdAdapter {
}
