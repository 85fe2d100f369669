/** Stand-in for LitePal's FluentQuery (not served): WHERE/LIMIT/OFFSET query builder. */
package org.litepal;

import java.util.Arrays;
import java.util.List;

/** A pending query; rows come back ordered by id. */
public class FluentQuery {
    private final String[] conditions;
    private int limit = -1;
    private int offset;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public FluentQuery offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** Runs the query; condition values are bound as selection arguments. */
    public <T> List<T> find(Class<T> c) {
        boolean w = conditions != null && conditions.length > 0;
        String tail = (w ? " WHERE " + conditions[0] : "") + " ORDER BY id LIMIT " + limit
                + " OFFSET " + offset;
        return LitePal.query(c, tail, w ? Arrays.copyOfRange(conditions, 1, conditions.length) : null);
    }
}
