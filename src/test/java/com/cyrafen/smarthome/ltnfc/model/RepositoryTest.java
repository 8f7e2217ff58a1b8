/*
 * Runs Repository against a real ObjectBox store in a new temporary directory for each test; the
 * store is closed and its files deleted afterwards. The single test saves two templates with
 * nested groups and scenes, then checks the list order, lookup by id, the nested values that come
 * back, and both single and full deletion.
 */
package com.cyrafen.smarthome.ltnfc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import io.objectbox.BoxStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RepositoryTest {
    private BoxStore store;
    private Repository repository;

    @Before
    public void open() throws Exception {
        // A new directory per test keeps tests from seeing each other's data.
        File dir = Files.createTempDirectory("objectbox").toFile();
        store = MyObjectBox.builder().directory(dir).build();
        repository = new Repository(store);
    }

    @After
    public void close() {
        store.close();
        // deleteAllFiles is called after close, as the store must be closed before its files are
        // removed.
        store.deleteAllFiles();
    }

    /**
     * Builds one group, index 3 with lights 4 and 5, and one scene whose light state slot 4 is
     * replaced; set, unlike add, needs the scene's list to hold at least five entries already.
     */
    private static DaliTemplate template(String name, int index) {
        DaliTemplate template = new DaliTemplate();
        template.setName(name);
        template.setTemplateIndex(index);
        DaliGroup group = new DaliGroup();
        group.setGroupIndex(3);
        group.getLightIds().addAll(Arrays.asList(4, 5));
        template.setGroupList(Arrays.asList(group));
        DaliScene scene = new DaliScene();
        scene.getLightStateList().set(4, new DaliState(4, 120, 370));
        template.setSceneList(Arrays.asList(scene));
        return template;
    }

    @Test
    public void templatesAreStoredOrderedQueriedAndDeleted() {
        // B, with index 5, is saved before A, with index 1, so the expected order 1, 5 rules out
        // insertion order; since A also sorts first by name, the test doesn't tell name order from
        // index order.
        long second = repository.saveTemplate(template("B", 5));
        repository.saveTemplate(template("A", 1));

        List<DaliTemplate> list = repository.queryTemplateList();
        assertEquals(Arrays.asList(1, 5), Arrays.asList(list.get(0).getTemplateIndex(), list.get(1).getTemplateIndex()));

        // saveTemplate's return value is the id used for the lookup.
        DaliTemplate read = repository.queryTemplateById(second);
        assertEquals("B", read.getName());
        assertEquals(Arrays.asList(4, 5), read.getGroupList().get(0).getLightIds());
        assertEquals(120, read.getSceneList().get(0).getLightStateList().get(4).brt);

        repository.deleteTemplate(read);
        // Looking up a deleted id yields null rather than throwing.
        assertNull(repository.queryTemplateById(second));
        repository.deleteTemplateList();
        assertEquals(0, repository.queryTemplateList().size());
    }
}
