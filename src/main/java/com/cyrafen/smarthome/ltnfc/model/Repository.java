/*
 * Wraps an ObjectBox store to save, list, fetch and delete DaliTemplate records. Writes go
 * straight to the template box, while reads go through queries built by BoxBuilderFactory over the
 * same store.
 */
package com.cyrafen.smarthome.ltnfc.model;

import io.objectbox.BoxStore;

import java.util.List;

public class Repository {
    private BoxStore mBoxStore;
    protected BoxBuilderFactory mBoxBuilderFactory;

    public Repository(BoxStore boxStore) {
        mBoxStore = boxStore;
        mBoxBuilderFactory = new BoxBuilderFactory(mBoxStore);
    }

    public long saveTemplate(DaliTemplate daliTemplate) {
        // put returns the id of the stored object.
        return mBoxStore.boxFor(DaliTemplate.class).put(daliTemplate);
    }


    public List<DaliTemplate> queryTemplateList() {
        return mBoxBuilderFactory.queryTemplate().build().find();
    }

    public DaliTemplate queryTemplateById(long id) {
        // findFirst yields null when no template matches the id.
        return mBoxBuilderFactory.queryTemplateById(id).build().findFirst();
    }

    public void deleteTemplate(DaliTemplate daliTemplate) {
        mBoxStore.runInTx(() -> mBoxStore.boxFor(DaliTemplate.class).remove(daliTemplate));
    }

    public void deleteTemplateList() {
        // All templates are loaded first, then the whole list is removed inside one transaction.
        List<DaliTemplate> daliTemplates = queryTemplateList();
        mBoxStore.runInTx(() -> mBoxStore.boxFor(DaliTemplate.class).remove(daliTemplates));
    }

}
