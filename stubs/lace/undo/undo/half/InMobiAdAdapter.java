package lace.undo.undo.half;

/**
 * Stand-in for the InMobi native adapter (its SDK is not served): see StandInAdAdapter.
 */
public class InMobiAdAdapter extends StandInAdAdapter {
}
