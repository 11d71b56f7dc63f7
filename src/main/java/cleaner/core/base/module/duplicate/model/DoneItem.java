/*
 * Plain holder of one row's folder name, description, file count text and icon resource.
 */
package cleaner.core.base.module.duplicate.model;

/**
 * One row of the duplicate-files done list.
 */
public class DoneItem {
    public String folderName;
    public String describe;
    public String fileCount;
    public int iconRes;
}
