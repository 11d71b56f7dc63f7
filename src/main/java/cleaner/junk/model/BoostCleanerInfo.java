/*
 * Holds the text for one boost or cleaner entry, a title, description and button name, together
 * with an int drawable value, and exposes getters for the three strings and a toString that lists
 * all four fields.
 */
package cleaner.junk.model;

import common.util.StringBuilders;

public class BoostCleanerInfo {
    public String title;
    public String describe;
    public int drawable;
    public String buttonName;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and drawable is written bare, e.g.
        // BoostCleanerInfo{title='A', describe='B', drawable=3, buttonName='C'}.
        return StringBuilders.start("BoostCleanerInfo{title='").append(title).append('\'')
                .append(", describe='").append(describe).append('\'')
                .append(", drawable=").append(drawable)
                .append(", buttonName='").append(buttonName).append('\'')
                .append('}').toString();
    }

    public String getButtonName() {
        return buttonName;
    }
}
