/*
 * Converts editor template data into a DaliTemplate of 16 groups and 16 scenes, and turns a
 * converted template into lists of byte-sized ints. convertTemplate reads each light state's group
 * and scene bitmasks through getList. It builds the groups first, because the scene pass looks up
 * group membership in that group list. getLightTemplateData then walks the template for one
 * address to build that light's record. The shared instance holds an editor template list that is
 * created on the first instance() call.
 */
package com.cyrafen.smarthome.ltnfc.ui.template;

import com.cyrafen.smarthome.ltnfc.model.DaliGroup;
import com.cyrafen.smarthome.ltnfc.model.DaliScene;
import com.cyrafen.smarthome.ltnfc.model.DaliState;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.EditorTemplateData;
import com.cyrafen.smarthome.ltnfc.source.SourceHelper;

import java.util.ArrayList;
import java.util.List;

public class TemplateHelper {
	
	public static final int FF         = 0xFF;
	/**
	 * Written into a scene slot when the light is not in that scene; the colour-temperature marker
	 * still passes through SourceHelper.convertKtoCt before it is split into bytes.
	 */
	public static final int BRT_INVALID       = 255;
	public static final int CT_INVALID       = 65535;
	/**
	 * Assigned only inside instance(), so an object built with new TemplateHelper() has this list
	 * as null.
	 */
	public List<DaliTemplate> editorTemplateList;
	public static TemplateHelper INSTANCE;
	/**
	 * The first call creates the shared object and its empty list, and later calls return that
	 * same object.
	 */
	public static TemplateHelper instance(){
		if(INSTANCE == null){
			INSTANCE = new TemplateHelper();
			INSTANCE.editorTemplateList = new ArrayList<>();
		}
		return INSTANCE;
	}
	
	/**
	 * Fills the given daliTemplate in place and returns that same object; stateList must be
	 * non-null and sceneGroupData must hold at least 16 entries.
	 */
	public DaliTemplate convertTemplate(EditorTemplateData editorData, DaliTemplate daliTemplate){
		daliTemplate.setTemplateIndex(editorData.templateIndex);
		daliTemplate.setName(editorData.name);
		List<DaliGroup> groupList = new ArrayList<>();
		// Group i gets the address of every non-null light whose groupNumber has bit i set; for
		// example, groupNumber 0x0005 puts that light in groups 0 and 2.
		for(int i=0; i<16; i++){
			//新增组
			DaliGroup daliGroup = new DaliGroup();
			daliGroup.setGroupIndex(i);
			for(int j=0; j<editorData.stateList.size(); j++){
				EditorTemplateData.LightState lightState = editorData.stateList.get(j);
				if(lightState != null){
					List<Integer> groupNumberList = getList(lightState.groupNumber);
					if(groupNumberList.contains(i)){
						//将该灯加入组中
						daliGroup.getLightIds().add(lightState.address);
					}
				}
			}
			groupList.add(daliGroup);
		}
		daliTemplate.setGroupList(groupList);
		List<DaliScene> sceneList = new ArrayList<>();
		for(int i=0; i<16; i++){
			int index = -1;
			DaliScene daliScene = new DaliScene();
			daliScene.setSceneIndex(i);
			// index becomes the lowest set bit of this scene's group word, or stays -1 when the
			// word is 0; for example, 0x0006 gives index 1, so only group 1 can receive a group
			// state for this scene.
			if(editorData.sceneGroupData[i] != 0){
				for(int k=0; k<16; k++){
					int binIndex = (editorData.sceneGroupData[i]>>k) & 0x01;
					if(binIndex == 1){
						index = k;
						break;
					}
				}
			}
			
			for(int j=0; j<editorData.stateList.size(); j++){
				EditorTemplateData.LightState lightState = editorData.stateList.get(j);
				if(lightState == null){
					continue;
				}
				List<Integer> sceneNumberList = getList(lightState.sceneNumber);
				if(sceneNumberList.contains(i)){
					// Here lights are placed by their position j in stateList, not by
					// lightState.address, and set() needs the scene's light list to already have
					// slot j.
					DaliState daliState = new DaliState(j);
					daliState.brt = lightState.sceneBrtArray[i];
					daliState.ct = lightState.sceneCtArray[i];
					daliScene.getLightStateList().set(j, daliState);
					if(index != -1){
						// Each matching light overwrites the group state at index, so the last
						// matching light in stateList decides it.
						if(groupList.get(index).getLightIds().contains(j)){
							daliScene.getGroupStateList().set(index, new DaliState(index, daliState));
						}
					}
				}
			}
			sceneList.add(daliScene);
		}
		daliTemplate.setSceneList(sceneList);
		return daliTemplate;
	}

	/**
	 * Returns the set bit positions of the low 16 bits in ascending order, so 0x0011 gives [0, 4]
	 * and 0 gives an empty list; higher bits are ignored.
	 */
	public List<Integer> getList(int value){
		List<Integer> numberList = new ArrayList<>();
		for (int i = 0; i <16 ; i++) {
			if(((value >> i) & 0x01) == 1){
				numberList.add(i);
			}
		}
		return numberList;
	}
	
	/**
	 * Always returns 53 entries: the address, the group mask as low then high byte, the scene mask
	 * as low then high byte, and then 16 triples of brightness and colour-temperature low and high
	 * byte.
	 */
	public List<Integer> getLightTemplateData(DaliTemplate daliTemplate,
											  int address){
		List<Integer> lightTemplateInfoList = new ArrayList<>();  //template


		lightTemplateInfoList.add(address); //Byte	灯光地址
		List<DaliGroup> dgList = daliTemplate.getGroupList();
		int groupMask = 0;
		for(int i=0; i<dgList.size(); i++){
			DaliGroup daliGroup = dgList.get(i);
			if(daliGroup.getLightIds().contains(address)){
				// Adding 1<<groupIndex acts as a bitwise OR while each group index occurs once;
				// for example, group 9 sets bit 9, which ends up in the high byte.
				groupMask = groupMask + (1<<daliGroup.getGroupIndex());
			}
		}
		lightTemplateInfoList.add(groupMask & 0xFF); //Byte	灯所在组标识（Bit0 ~ Bit7，有该灯留置存在，否则为0，以0开始）
		lightTemplateInfoList.add((groupMask >> 8)& 0xFF); //Byte	灯所在组标识（Bit8 ~ Bit15，有该灯留置存在，否则为0，以8开始）

		int[] brtArray = new int[16]; //场景亮度Byte[16]
		int[] ctArray = new int[16]; //场景光色（开尔文）Byte[16]
		List<DaliScene> dsList = daliTemplate.getSceneList();
		int sceneMask = 0;
		for(int i=0; i<dsList.size(); i++){
			DaliScene daliScene = dsList.get(i);
			// The light list is indexed by address, and the inner loop copies the first non-null
			// state whose address field matches. If none matches, the mask bit is still set but
			// the slot keeps 0 for both values.
			if(daliScene.getLightStateList().get(address) != null){
				sceneMask = sceneMask + (1<<daliScene.getSceneIndex());
				List<DaliState> daliStateList = daliScene.getLightStateList();
				for(DaliState daliState : daliStateList){
					if(daliState != null){
						if(daliState.address == address){
							brtArray[i] = daliState.brt;
							ctArray[i] = daliState.ct;
							break;
						}
					}
				}
			} else {
				brtArray[i] = BRT_INVALID;
				ctArray[i] = CT_INVALID;
			}
		}

		lightTemplateInfoList.add(sceneMask & 0xFF); //Byte	灯所在场景标识（Bit0 ~ Bit7，有该灯场景存在，否则为0，以0开始）
		lightTemplateInfoList.add((sceneMask>>8) & 0xFF); //Byte	灯所在场景标识（Bit8~Bit15，有该灯场景存在，否则为0，以8开始）
		for(int i=0; i<16; i++){
			lightTemplateInfoList.add(brtArray[i]);//场景亮度#16
			// The converted value is written low byte first.
			int ct = SourceHelper.convertKtoCt(ctArray[i]);
			lightTemplateInfoList.add(ct&0xFF);//场景光色#16 (Byte)
			lightTemplateInfoList.add((ct>>8)& 0xFF);//场景光色#16 (Byte)
		}
		return lightTemplateInfoList;
	}

	/**
	 * Always gives two zero entries per scene, whatever the groups hold; a 16-scene template gives
	 * 32 zeros.
	 */
	public List<Integer> getSceneGroupRelation(DaliTemplate daliTemplate){
		List<DaliScene> dsList = daliTemplate.getSceneList();
		List<Integer> sceneGroupInfoList = new ArrayList<>();  //场景所在组信息，每个场景两个字节，均为0
		for(int i=0; i<dsList.size(); i++){
			sceneGroupInfoList.add(0);
			sceneGroupInfoList.add(0);
		}
		return sceneGroupInfoList;
	}
}
