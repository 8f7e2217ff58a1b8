/*
 * Holds a template while it is being edited: the name, the index, 16 scene-group values and 64
 * per-light slots.
 */
package com.cyrafen.smarthome.ltnfc.model;

import java.util.ArrayList;
import java.util.List;

//模式编辑数据
public class EditorTemplateData {
    public int[] sceneGroupData = new int[16];
    public List<LightState> stateList = new ArrayList<>();
    public int templateIndex;
    public String name = "";

    /**
     * Pre-fills 64 null slots so a light's state can be placed by index with set.
     */
    public EditorTemplateData( ) {
        for (int i = 0; i < 64; i++) {
            stateList.add(null);
        }
    }


    /** 每个灯的场景数据 */
    public static class LightState {
        public int address;
        public int[] sceneBrtArray = new int[16];
        public int[] sceneCtArray = new int[16];

        public int groupNumber;
        public int sceneNumber;
    }
}
