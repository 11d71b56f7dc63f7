package com.duapps.ad;

/**
 * Stand-in for the DU Ad Platform's DuAdListener (DU ads are not served). The app's listener
 * implements no callbacks of it, so none are declared.
 */
public interface DuAdListener {
}
