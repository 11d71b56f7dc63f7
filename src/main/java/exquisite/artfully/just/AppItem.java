package exquisite.artfully.just;

/**
 * The items in the edit app list.
 */
public class AppItem {
    
    /**
     * Indicates whether the app is selected.
     */
    public boolean selected;
    
    /**
     * The package name of the app.
     */
    public String packageName;
    
    /**
     * The app label of the app.
     */
    public String label;
    
    /**
     * selected starts false; the constructor sets only the name and the label.
     */
    public AppItem(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }
}
