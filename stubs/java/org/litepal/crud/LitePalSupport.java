/** Stand-in for LitePal's LitePalSupport (not served): base class of stored models. */
package org.litepal.crud;

import org.litepal.LitePal;

/** Models extend this; their public fields are the table columns. */
public class LitePalSupport {
    /** Inserts (and sets a public id field) or updates this row; true on success. */
    public boolean save() {
        return LitePal.save(this);
    }
}
