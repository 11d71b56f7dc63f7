// Stand-in for the DU ad SDK's listener interface (no members are called by the app).
package com.duapps.ad;

public interface DuAdListener {
}
