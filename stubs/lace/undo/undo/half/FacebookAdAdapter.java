package lace.undo.undo.half;

/**
 * Stand-in for the Facebook native adapter (its SDK is not served): see StandInAdAdapter.
 */
public class FacebookAdAdapter extends StandInAdAdapter {
}
