/** Stand-in for the media picker's options (not served): pictures only and a maximum count. */
package com.quexin.pickmedialib;

public class PickerParameter {
    boolean pictureOnly;
    int maxCount = 1;

    /** Restricts the picker to pictures. */
    public void pictureOnly() {
        pictureOnly = true;
    }

    /** Sets how many items may be picked. */
    public void maxCount(int count) {
        maxCount = count;
    }
}
