package exquisite.artfully.just;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view holder for a menu item view.
 */
public class FanMenuViewHolder {
    
    /**
     * The option icon view.
     */
    public ImageView imageIcon;
    
    /**
     * The app name view.
     */
    public TextView appName;
    
    /**
     * The delete icon view.
     */
    public ImageView deleteIcon;
    
    /**
     * The AD label view.
     */
    public ImageView adLabel;
    
    /**
     * The constructor.
     */
    public FanMenuViewHolder(FanMenuAdapter adapter, DeleteClickListener listener) {

    }
    
    /**
     * Whether the view was created for an ad item.
     */
    public boolean isAd;
}
