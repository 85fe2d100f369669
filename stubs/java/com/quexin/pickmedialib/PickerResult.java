/** Stand-in for the media picker's result (not served): the picked items, if any. */
package com.quexin.pickmedialib;

import java.util.List;

public class PickerResult {
    private final List<MediaModel> items;

    public PickerResult(List<MediaModel> items) {
        this.items = items;
    }

    /** True when at least one item was picked. */
    public boolean isPicked() {
        return !items.isEmpty();
    }

    public List<MediaModel> getItems() {
        return items;
    }
}
