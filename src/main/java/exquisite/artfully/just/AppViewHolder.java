package exquisite.artfully.just;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view holder.
 */
public class AppViewHolder {
    
    /**
     * The icon.
     */
    public ImageView imageIcon;
    
    /**
     * The app name.
     */
    public TextView appName;
    
    /**
     * The edit icon.
     */
    public ImageView editIcon;
    
    /**
     * The constructor.
     */
    public AppViewHolder(AppAdapter adapter) {
        
    }
}
