/*
 * Data class for a DALI lamp group: an id, a group index and the list of light addresses in it.
 * ListIntConverter turns that list into JSON text and back, because the store holds it as a
 * String.
 */
package com.cyrafen.smarthome.ltnfc.model;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯组
 */
public class DaliGroup {
    private long id;
    /** 灯组下标 */
    private int groupIndex;
    /** 灯组内的灯地址 */
    private List<Integer> lightIds = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    /**
     * The getter hands back the live list and the setter keeps the given reference, so changes
     * either side are shared; a new group starts with an empty list, not null.
     */
    public List<Integer> getLightIds() {
        return lightIds;
    }

    public void setLightIds(List<Integer> lightIds) {
        this.lightIds = lightIds;
    }

    /**
     * The cursor stores lightIds as JSON text through this converter.
     */
    public static class ListIntConverter implements PropertyConverter<List<Integer>, String> {

        @Override
        public List<Integer> convertToEntityProperty(String databaseValue) {
            // Parses JSON text into a List<Integer>; for example "[1,5]" becomes [1, 5].
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<Integer>>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(List<Integer> entityProperty) {
            // Writes the list as JSON text, so [1, 5] becomes "[1,5]".
            return GsonUtils.toJson(entityProperty, new TypeToken<List<Integer>>() {}.getType());
        }
    }
}
