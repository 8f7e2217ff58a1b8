/*
 * Connects the data binding runtime to this app's layouts. It turns an inflated layout's resource
 * id into the matching binding class, and it checks the root view's tag before building that
 * binding. INTERNAL_LAYOUT_ID_LOOKUP first maps the resource id to a small local number, and
 * getDataBinder then switches on that number. getLayoutId runs the other way: InnerLayoutIdLookup
 * turns a tag string back into a resource id. convertBrIdToString names a bindable property id
 * through InnerBrLookup, and collectDependencies returns the mappers of two other modules. All
 * state is static, filled once in static initializers and only read afterwards.
 */
package com.cyrafen.smarthome.ltnfc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.smarthome.ltnfc.databinding.ActConnectEditorBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActCurrentSettingBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActEditTemplateBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActEditorInfoBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActEditorMainBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActEditorSettingBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActEnginnerTestBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActMainBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActNfcScanBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActSelectBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActSetDimInterfaceBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActTemplateListBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActUpgradeBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActWebviewBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ActWelcomeBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.DialogScanNfcBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.DialogSelectBrtCtBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.DialogSelectListBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.DialogSinglePickerBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.DialogTimeSelectorBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.FtConnectNfcBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.FtCurrentAdBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.FtCurrentBleBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.FtCurrentDaliBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.FtNfcScanBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ItemBtDeviceBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ItemGoBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ItemSelectListBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ItemTemplateBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.LayoutRadioImageTextViewBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ViewCtRangeSeekbarBindingImpl;
import com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 32 with no gaps, and 0 is never used. SparseIntArray.get
   * returns 0 for a missing key, so 0 has to stay free to mean "layout not handled here". A new
   * constant must take the next unused positive value.
   */
  private static final int LAYOUT_ACTCONNECTEDITOR = 1;

  private static final int LAYOUT_ACTCURRENTSETTING = 2;

  private static final int LAYOUT_ACTEDITTEMPLATE = 3;

  private static final int LAYOUT_ACTEDITORINFO = 4;

  private static final int LAYOUT_ACTEDITORMAIN = 5;

  private static final int LAYOUT_ACTEDITORSETTING = 6;

  private static final int LAYOUT_ACTENGINNERTEST = 7;

  private static final int LAYOUT_ACTMAIN = 8;

  private static final int LAYOUT_ACTNFCSCAN = 9;

  private static final int LAYOUT_ACTSELECT = 10;

  private static final int LAYOUT_ACTSETDIMINTERFACE = 11;

  private static final int LAYOUT_ACTTEMPLATELIST = 12;

  private static final int LAYOUT_ACTUPGRADE = 13;

  private static final int LAYOUT_ACTWEBVIEW = 14;

  private static final int LAYOUT_ACTWELCOME = 15;

  private static final int LAYOUT_DIALOGSCANNFC = 16;

  private static final int LAYOUT_DIALOGSELECTBRTCT = 17;

  private static final int LAYOUT_DIALOGSELECTLIST = 18;

  private static final int LAYOUT_DIALOGSINGLEPICKER = 19;

  private static final int LAYOUT_DIALOGTIMESELECTOR = 20;

  private static final int LAYOUT_FTCONNECTNFC = 21;

  private static final int LAYOUT_FTCURRENTAD = 22;

  private static final int LAYOUT_FTCURRENTBLE = 23;

  private static final int LAYOUT_FTCURRENTDALI = 24;

  private static final int LAYOUT_FTNFCSCAN = 25;

  private static final int LAYOUT_ITEMBTDEVICE = 26;

  private static final int LAYOUT_ITEMGO = 27;

  private static final int LAYOUT_ITEMSELECTLIST = 28;

  private static final int LAYOUT_ITEMTEMPLATE = 29;

  private static final int LAYOUT_LAYOUTRADIOIMAGETEXTVIEW = 30;

  private static final int LAYOUT_VIEWCTRANGESEEKBAR = 31;

  private static final int LAYOUT_VIEWPOWERSTATESETTING = 32;

  /**
   * Maps an R.layout resource id to one of the local numbers above. The initial capacity of 32
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each layout appears in three places that must stay in step: this table, a case in the
    // single-view getDataBinder switch, and a tag entry in InnerLayoutIdLookup. If a layout is
    // added to only some of them, it is either ignored (null result) or it throws at bind time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_connect_editor, LAYOUT_ACTCONNECTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_current_setting, LAYOUT_ACTCURRENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_template, LAYOUT_ACTEDITTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_editor_info, LAYOUT_ACTEDITORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_editor_main, LAYOUT_ACTEDITORMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_editor_setting, LAYOUT_ACTEDITORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_enginner_test, LAYOUT_ACTENGINNERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_nfc_scan, LAYOUT_ACTNFCSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_select, LAYOUT_ACTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_set_dim_interface, LAYOUT_ACTSETDIMINTERFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_template_list, LAYOUT_ACTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_upgrade, LAYOUT_ACTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_webview, LAYOUT_ACTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_welcome, LAYOUT_ACTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_nfc, LAYOUT_DIALOGSCANNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_brt_ct, LAYOUT_DIALOGSELECTBRTCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_list, LAYOUT_DIALOGSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_picker, LAYOUT_DIALOGSINGLEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_selector, LAYOUT_DIALOGTIMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft_connect_nfc, LAYOUT_FTCONNECTNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft_current_ad, LAYOUT_FTCURRENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft_current_ble, LAYOUT_FTCURRENTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft_current_dali, LAYOUT_FTCURRENTDALI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft_nfc_scan, LAYOUT_FTNFCSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_device, LAYOUT_ITEMBTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_go, LAYOUT_ITEMGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_list, LAYOUT_ITEMSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_radio_image_text_view, LAYOUT_LAYOUTRADIOIMAGETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ct_range_seekbar, LAYOUT_VIEWCTRANGESEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_power_state_setting, LAYOUT_VIEWPOWERSTATESETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the resource id is not in the table. The method then skips every check
    // and falls through to the null return, and it throws nothing for a foreign layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is known, a null tag is an error and not a reason to return null. The root
      // view must carry its tag before it reaches this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 32 has a case here. Each case either returns a new binding or
      // throws, so no known layout can reach the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCONNECTEDITOR: {
          // The string literal is the receiver of equals. A tag that is not a String, or holds
          // different text, fails the test without an exception from the comparison itself, and
          // then reaches the IllegalArgumentException below.
          if ("layout/act_connect_editor_0".equals(tag)) {
            return new ActConnectEditorBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so a mismatch between a
          // layout and its expected tag text can be traced from the log.
          throw new IllegalArgumentException("The tag for act_connect_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCURRENTSETTING: {
          if ("layout/act_current_setting_0".equals(tag)) {
            return new ActCurrentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_current_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITTEMPLATE: {
          if ("layout/act_edit_template_0".equals(tag)) {
            return new ActEditTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_edit_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITORINFO: {
          if ("layout/act_editor_info_0".equals(tag)) {
            return new ActEditorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_editor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITORMAIN: {
          if ("layout/act_editor_main_0".equals(tag)) {
            return new ActEditorMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_editor_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITORSETTING: {
          if ("layout/act_editor_setting_0".equals(tag)) {
            return new ActEditorSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_editor_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTENGINNERTEST: {
          if ("layout/act_enginner_test_0".equals(tag)) {
            return new ActEnginnerTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_enginner_test is invalid. Received: " + tag);
        }
        // Same pattern as every case: the expected tag is "layout/" plus the layout name plus
        // "_0". The same text is the key for this layout in InnerLayoutIdLookup.
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNFCSCAN: {
          if ("layout/act_nfc_scan_0".equals(tag)) {
            return new ActNfcScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_nfc_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSELECT: {
          if ("layout/act_select_0".equals(tag)) {
            return new ActSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETDIMINTERFACE: {
          if ("layout/act_set_dim_interface_0".equals(tag)) {
            return new ActSetDimInterfaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_set_dim_interface is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTEMPLATELIST: {
          if ("layout/act_template_list_0".equals(tag)) {
            return new ActTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUPGRADE: {
          if ("layout/act_upgrade_0".equals(tag)) {
            return new ActUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEBVIEW: {
          if ("layout/act_webview_0".equals(tag)) {
            return new ActWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWELCOME: {
          if ("layout/act_welcome_0".equals(tag)) {
            return new ActWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANNFC: {
          if ("layout/dialog_scan_nfc_0".equals(tag)) {
            return new DialogScanNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_nfc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTBRTCT: {
          if ("layout/dialog_select_brt_ct_0".equals(tag)) {
            return new DialogSelectBrtCtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_brt_ct is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLIST: {
          if ("layout/dialog_select_list_0".equals(tag)) {
            return new DialogSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLEPICKER: {
          if ("layout/dialog_single_picker_0".equals(tag)) {
            return new DialogSinglePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMESELECTOR: {
          if ("layout/dialog_time_selector_0".equals(tag)) {
            return new DialogTimeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FTCONNECTNFC: {
          if ("layout/ft_connect_nfc_0".equals(tag)) {
            return new FtConnectNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ft_connect_nfc is invalid. Received: " + tag);
        }
        case  LAYOUT_FTCURRENTAD: {
          if ("layout/ft_current_ad_0".equals(tag)) {
            return new FtCurrentAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ft_current_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FTCURRENTBLE: {
          if ("layout/ft_current_ble_0".equals(tag)) {
            return new FtCurrentBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ft_current_ble is invalid. Received: " + tag);
        }
        case  LAYOUT_FTCURRENTDALI: {
          if ("layout/ft_current_dali_0".equals(tag)) {
            return new FtCurrentDaliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ft_current_dali is invalid. Received: " + tag);
        }
        case  LAYOUT_FTNFCSCAN: {
          if ("layout/ft_nfc_scan_0".equals(tag)) {
            return new FtNfcScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ft_nfc_scan is invalid. Received: " + tag);
        }
        // The item layouts follow the same rules as the activity and dialog layouts. Each is bound
        // from one root view whose tag must match exactly.
        case  LAYOUT_ITEMBTDEVICE: {
          if ("layout/item_bt_device_0".equals(tag)) {
            return new ItemBtDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bt_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGO: {
          if ("layout/item_go_0".equals(tag)) {
            return new ItemGoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_go is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTLIST: {
          if ("layout/item_select_list_0".equals(tag)) {
            return new ItemSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRADIOIMAGETEXTVIEW: {
          if ("layout/layout_radio_image_text_view_0".equals(tag)) {
            return new LayoutRadioImageTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_radio_image_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCTRANGESEEKBAR: {
          if ("layout/view_ct_range_seekbar_0".equals(tag)) {
            return new ViewCtRangeSeekbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ct_range_seekbar is invalid. Received: " + tag);
        }
        // Last of the 32 cases. A layout added later needs its own case after this one, or its
        // local number will pass the positive check and fall out of the switch to return null.
        case  LAYOUT_VIEWPOWERSTATESETTING: {
          if ("layout/view_power_state_setting_0".equals(tag)) {
            return new ViewPowerStateSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_power_state_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check on the boxed Integer has to come before unboxing. Returning tmpVal directly
    // when the key is missing would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyrafen.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class keeps this table apart from the outer static block. Its static
   * initializer runs the first time the class is used, which is the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all" and the other ten ids follow in alphabetical order of name. The numbers
      // must match the ids the binding classes use for the same properties, so renumbering here
      // changes which name each id reports.
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomTip");
      sKeys.put(2, "clickCommand");
      sKeys.put(3, "content");
      sKeys.put(4, "current");
      sKeys.put(5, "minUnit");
      sKeys.put(6, "pullVoltageEnable");
      sKeys.put(7, "secUnit");
      sKeys.put(8, "title");
      sKeys.put(9, "viewmodel");
      sKeys.put(10, "withUnit");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the inverse of the tag checks in getDataBinder: tag text to resource id. Its 32 keys
     * must be exactly the tag strings in the switch cases, or getLayoutId and getDataBinder will
     * disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys follow the "layout/<name>_0" pattern used in getDataBinder, and each value is the
      // R.layout id of that same name.
      sKeys.put("layout/act_connect_editor_0", R.layout.act_connect_editor);
      sKeys.put("layout/act_current_setting_0", R.layout.act_current_setting);
      sKeys.put("layout/act_edit_template_0", R.layout.act_edit_template);
      sKeys.put("layout/act_editor_info_0", R.layout.act_editor_info);
      sKeys.put("layout/act_editor_main_0", R.layout.act_editor_main);
      sKeys.put("layout/act_editor_setting_0", R.layout.act_editor_setting);
      sKeys.put("layout/act_enginner_test_0", R.layout.act_enginner_test);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_nfc_scan_0", R.layout.act_nfc_scan);
      sKeys.put("layout/act_select_0", R.layout.act_select);
      sKeys.put("layout/act_set_dim_interface_0", R.layout.act_set_dim_interface);
      sKeys.put("layout/act_template_list_0", R.layout.act_template_list);
      sKeys.put("layout/act_upgrade_0", R.layout.act_upgrade);
      sKeys.put("layout/act_webview_0", R.layout.act_webview);
      sKeys.put("layout/act_welcome_0", R.layout.act_welcome);
      sKeys.put("layout/dialog_scan_nfc_0", R.layout.dialog_scan_nfc);
      sKeys.put("layout/dialog_select_brt_ct_0", R.layout.dialog_select_brt_ct);
      sKeys.put("layout/dialog_select_list_0", R.layout.dialog_select_list);
      sKeys.put("layout/dialog_single_picker_0", R.layout.dialog_single_picker);
      sKeys.put("layout/dialog_time_selector_0", R.layout.dialog_time_selector);
      sKeys.put("layout/ft_connect_nfc_0", R.layout.ft_connect_nfc);
      sKeys.put("layout/ft_current_ad_0", R.layout.ft_current_ad);
      sKeys.put("layout/ft_current_ble_0", R.layout.ft_current_ble);
      sKeys.put("layout/ft_current_dali_0", R.layout.ft_current_dali);
      sKeys.put("layout/ft_nfc_scan_0", R.layout.ft_nfc_scan);
      sKeys.put("layout/item_bt_device_0", R.layout.item_bt_device);
      sKeys.put("layout/item_go_0", R.layout.item_go);
      sKeys.put("layout/item_select_list_0", R.layout.item_select_list);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/layout_radio_image_text_view_0", R.layout.layout_radio_image_text_view);
      sKeys.put("layout/view_ct_range_seekbar_0", R.layout.view_ct_range_seekbar);
      sKeys.put("layout/view_power_state_setting_0", R.layout.view_power_state_setting);
    }
  }
}
