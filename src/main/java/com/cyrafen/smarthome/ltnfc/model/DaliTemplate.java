/*
 * Describes one template as a named, indexed entity holding its group list and scene list. Nested
 * converters turn each list into a single Gson JSON string column. Saving a template therefore
 * writes every scene's 16 group slots and 64 light slots inside that one string.
 */
package com.cyrafen.smarthome.ltnfc.model;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模式
 */
public class DaliTemplate {
    private long id;
    /** 模式名 */
    private String name;
    /** 模式下标 */
    private int templateIndex;
    /** 灯组列表 */
    private List<DaliGroup> groupList;
    /** 场景列表 */
    private List<DaliScene> sceneList;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTemplateIndex() {
        return templateIndex;
    }

    public void setTemplateIndex(int templateIndex) {
        this.templateIndex = templateIndex;
    }

    /**
     * Creates the list lazily, so callers can add to it even after a load that set it to null.
     */
    public List<DaliGroup> getGroupList() {
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        return groupList;
    }

    /**
     * A null passed here is replaced by a new empty list on the next get.
     */
    public void setGroupList(List<DaliGroup> groupList) {
        this.groupList = groupList;
    }

    /**
     * Uses the same lazy creation as getGroupList; the returned list is the stored field, so
     * changes to it reach the entity.
     */
    public List<DaliScene> getSceneList() {
        if (sceneList == null) {
            sceneList = new ArrayList<>();
        }
        return sceneList;
    }

    public void setSceneList(List<DaliScene> sceneList) {
        this.sceneList = sceneList;
    }

    /**
     * A scene list is written as one JSON array of DaliScene objects, with each scene's null slots
     * kept by position.
     */
    public static class SceneListConverter implements PropertyConverter<List<DaliScene>, String> {

        @Override
        public List<DaliScene> convertToEntityProperty(String databaseValue) {
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<DaliScene>>() {}.getType());
        }

        /**
         * Any change to one scene rewrites the whole string, since scenes have no rows of their
         * own.
         */
        @Override
        public String convertToDatabaseValue(List<DaliScene> entityProperty) {
            return GsonUtils.toJson(entityProperty, new TypeToken<List<DaliScene>>() {}.getType());
        }
    }

    /**
     * Works the same way as SceneListConverter, but for DaliGroup elements.
     */
    public static class GroupListConverter implements PropertyConverter<List<DaliGroup>, String> {

        @Override
        public List<DaliGroup> convertToEntityProperty(String databaseValue) {
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<DaliGroup>>() {}.getType());
        }


        @Override
        public String convertToDatabaseValue(List<DaliGroup> entityProperty) {
            return GsonUtils.toJson(entityProperty, new TypeToken<List<DaliGroup>>() {}.getType());
        }
    }
}
