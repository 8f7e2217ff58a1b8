/*
 * Checks that TemplateHelper turns editor data into a DaliTemplate, and that it turns that
 * template into the byte list for one light. Both tests build the same editor data: one light at
 * address 1, with bit masks for its groups and scenes and a group mask for scene 2. Each passes
 * that data through the singleton's convertTemplate. The second test then reads back light 1's
 * bytes with getLightTemplateData and checks its address, its two masks and its per-scene triples.
 */
package com.cyrafen.smarthome.ltnfc.ui.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.EditorTemplateData;
import com.cyrafen.smarthome.ltnfc.source.DaliSource;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;
import com.cyrafen.smarthome.ltnfc.source.SourceModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TemplateHelperTest {

    /**
     * The light sits in slot 1 of stateList with address 1; brightness and colour temperature are
     * filled only at index 2, the one scene whose bit is set in sceneNumber.
     */
    private static EditorTemplateData editorData() {
        EditorTemplateData data = new EditorTemplateData();
        data.templateIndex = 2;
        data.name = "Hall";
        EditorTemplateData.LightState light = new EditorTemplateData.LightState();
        light.address = 1;
        light.groupNumber = 0x0201;      // groups 0 and 9
        light.sceneNumber = 0x0004;      // scene 2
        light.sceneBrtArray[2] = 200;
        light.sceneCtArray[2] = 2700;
        data.stateList.set(1, light);
        data.sceneGroupData[2] = 0x0006; // lowest bit: group 1
        return data;
    }

    @Test
    public void convertTemplateFillsGroupsAndScenesFromMasks() {
        DaliTemplate template = TemplateHelper.instance().convertTemplate(editorData(), new DaliTemplate());
        assertEquals(2, template.getTemplateIndex());
        assertEquals("Hall", template.getName());
        assertEquals(16, template.getGroupList().size());
        assertEquals(Arrays.asList(1), template.getGroupList().get(0).getLightIds());
        assertEquals(Arrays.asList(1), template.getGroupList().get(9).getLightIds());
        assertEquals(Arrays.asList(), template.getGroupList().get(1).getLightIds());
        assertEquals(16, template.getSceneList().size());
        assertEquals(200, template.getSceneList().get(2).getLightStateList().get(1).brt);
        // Bit 3 is clear in the scene mask 0x0004, so the light has no state in scene 3.
        assertNull(template.getSceneList().get(3).getLightStateList().get(1));
        // The scene's group (1) does not hold the light, so no group state is set.
        assertNull(template.getSceneList().get(2).getGroupStateList().get(1));
    }

    @Test
    public void lightTemplateDataIsFiftyThreeBytes() {
        // getLightTemplateData runs with this static source model in place, and the test never
        // resets it.
        SourceHelper.sourceModel = new DaliSource(SourceModel.SE_40_W2D);
        DaliTemplate template = TemplateHelper.instance().convertTemplate(editorData(), new DaliTemplate());
        List<Integer> data = TemplateHelper.instance().getLightTemplateData(template, 1);
        assertEquals(53, data.size());
        // Address 1, then group mask 0x0201 and scene mask 0x0004, each sent low byte first.
        assertEquals(Arrays.asList(1, 0x01, 0x02, 0x04, 0x00), data.subList(0, 5));
        // scene 0: invalid markers; scene 2: brightness 200 and 2700 K as ct 370, low byte first
        assertEquals(Arrays.asList(255, 0xFF, 0xFF), data.subList(5, 8));
        // Each scene takes 3 bytes from offset 5, so scene 2 starts at 5 + 2 × 3 = 11, and 16
        // scenes give 5 + 48 = 53 bytes; 370 is 1,000,000 / 2700 rounded down, sent as 114 then 1.
        assertEquals(Arrays.asList(200, 370 & 0xFF, 370 >> 8), data.subList(11, 14));
        assertEquals(Arrays.asList(0, 0, 0, 0), TemplateHelper.instance().getSceneGroupRelation(template).subList(0, 4));
    }
}
