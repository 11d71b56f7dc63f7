/*
 * Ad listener whose constructor receives the controller and the target but keeps neither.
 */
package exquisite.artfully.about;

import com.duapps.ad.DuAdListener;

import app.core.AdTarget;

public class AdListenerImpl implements DuAdListener
{

    public AdListenerImpl(AdController controller, AdTarget target)
    {
    }
}
