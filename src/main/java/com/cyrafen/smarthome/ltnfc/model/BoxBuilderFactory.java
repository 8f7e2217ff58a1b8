/*
 * Builds ObjectBox queries for DaliTemplate entities from one shared BoxStore, and returns each
 * builder unexecuted so callers can add conditions before running it.
 */
package com.cyrafen.smarthome.ltnfc.model;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

public class BoxBuilderFactory {
    private BoxStore mBoxStore;

    public BoxBuilderFactory(BoxStore boxStore) {
        mBoxStore = boxStore;
    }

    public QueryBuilder<DaliTemplate> queryTemplate() {
        // Results come in ascending templateIndex order.
        return mBoxStore.boxFor(DaliTemplate.class).query().order(DaliTemplate_.templateIndex);
    }

    public QueryBuilder<DaliTemplate> queryTemplateById(long id) {
        return mBoxStore.boxFor(DaliTemplate.class).query().equal(DaliTemplate_.id, id);
    }
}
