/*
 * Models one scene as fixed-position slots: 16 group states and 64 light states, where a null slot
 * carries no state. Nested converters let ObjectBox keep a DaliState, or a list of them, as one
 * Gson JSON string column.
 */
package com.cyrafen.smarthome.ltnfc.model;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景
 */
public class DaliScene {
    private long id;
    /** 场景下标 */
    private int sceneIndex;
    /** 场景灯组 16灯组 */
    private List<DaliState> groupStateList = new ArrayList<>();
    /** 场景灯 64个灯 */
    private List<DaliState> lightStateList;
    /**
     * Filling every slot with null lets callers use set(index, state) by position; without it, set
     * on an empty ArrayList throws IndexOutOfBoundsException. Group indices run 0–15 and light
     * indices 0–63.
     */
    public DaliScene() {
        for (int i = 0; i < 16; i++) {
            groupStateList.add(null);
        }
        lightStateList = new ArrayList<>();
        for (int i = 0; i < 64; i++) {
            lightStateList.add(null);
        }
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSceneIndex() {
        return sceneIndex;
    }

    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
    }

    public List<DaliState> getGroupStateList() {
        return groupStateList;
    }

    /**
     * The list is replaced as given, so the 16-slot size is not checked here.
     */
    public void setGroupStateList(List<DaliState> groupStateList) {
        this.groupStateList = groupStateList;
    }

    public List<DaliState> getLightStateList() {
        return lightStateList;
    }

    /**
     * As with the group list, the 64-slot size is not enforced on replacement.
     */
    public void setLightStateList(List<DaliState> lightStateList) {
        this.lightStateList = lightStateList;
    }

    public static class DaliConverter implements PropertyConverter<DaliState, String> {

        /**
         * The anonymous TypeToken subclass carries the full type to Gson, which would otherwise
         * need the runtime class.
         */
        @Override
        public DaliState convertToEntityProperty(String databaseValue) {
            return GsonUtils.fromJson(databaseValue, new TypeToken<DaliState>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(DaliState entityProperty) {
            return GsonUtils.toJson(entityProperty, new TypeToken<DaliState>() {}.getType());
        }
    }

    /**
     * A generic type is needed here because erasure would otherwise turn the elements into untyped
     * maps on read.
     */
    public static class DaliListConverter implements PropertyConverter<List<DaliState>, String> {

        @Override
        public List<DaliState> convertToEntityProperty(String databaseValue) {
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<DaliState>>() {}.getType());
        }

        /**
         * Null slots go into the JSON array as null entries, so positions line up again after
         * reading.
         */
        @Override
        public String convertToDatabaseValue(List<DaliState> entityProperty) {
            return GsonUtils.toJson(entityProperty, new TypeToken<List<DaliState>>() {}.getType());
        }
    }

}
