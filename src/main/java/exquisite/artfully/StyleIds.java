/*
 * Style resource ids as fixed ints that must match the packaged resources.
 */
package exquisite.artfully;

/**
 * Swipe theme ids.
 */

public final class StyleIds {
  public static final int HalfTrunslucent=0x7f0e00cd;
  public static final int AppLockDialogStyle=0x7f0e0008;
  public static final int SwipeToastDialogStyle=0x7f0e0135;
}
