/*
 * Two-page setup screen: a connect page followed by a scan page in a ViewPager2 with swiping
 * turned off. Because swiping is off, the Next button is the only way from page 0 to page 1.
 * Selecting a page updates the two indicator dots and the toolbar action. On page 1 that action
 * becomes a refresh icon, and edit() uses it to start a scan on the scan fragment. Destroying the
 * screen disconnects the shared EditorManager.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrafen.lib_common_ui.base.BaseNormalActivity;
import com.cyrafen.lib_common_ui.base.BaseNormalFragment;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.databinding.ActConnectEditorBinding;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接编址仪的界面
 */
public class ActConnectNfc extends BaseNormalActivity<ActConnectEditorBinding> {

    private List<BaseNormalFragment> fragmentList = new ArrayList<>();
    @Override
    protected void initView() {
        super.initView();
        setTitle(getString(R.string.connect_editor));
        setBackImage(R.mipmap.icon_back);
        // Page order is fixed: index 0 is the connect page and index 1 is the scan page. edit()
        // casts page 1 to FtEditorScan, so reordering the list breaks that cast.
        fragmentList.add(FtConnectEditor.newInstance(1));
        fragmentList.add(FtEditorScan.newInstance());
        // With swiping off, page 1 is reached only through the Next button's handler.
        mViewBinding.viewpager.setUserInputEnabled(false);
        mViewBinding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        mViewBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    mViewBinding.ivDot1.setImageResource(R.drawable.dot_select);
                    mViewBinding.ivDot2.setImageResource(R.drawable.dot_normal);
                    mViewBinding.btNext.setText(R.string.next);
                    // 0 is passed here instead of an icon resource for the first page.
                    setEditImage(0);
                } else {
                    mViewBinding.ivDot1.setImageResource(R.drawable.dot_normal);
                    mViewBinding.ivDot2.setImageResource(R.drawable.dot_select);
                    // On page 1 the Next button is hidden and the toolbar action becomes refresh,
                    // which edit() turns into a scan.
                    mViewBinding.btNext.setVisibility(View.GONE);
                    setEditImage(R.mipmap.icon_refresh);
                }
            }
        });
        //"下一步"按钮的点击事件
        mViewBinding.setClickCommand(new BindingCommand<>(view -> {
            // Only moves forward from page 0; a click while any other page is shown does nothing.
            if (mViewBinding.viewpager.getCurrentItem() == 0){
                mViewBinding.viewpager.setCurrentItem(1);
            }
        }));

    }

    @Override
    protected void edit() {
        super.edit();
        // The pager tags each page "f" + its position; after a recreation it shows the fragments
        // it restored, not the ones in fragmentList.
        ((FtEditorScan)getSupportFragmentManager().findFragmentByTag("f1")).startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a configuration-change recreation, so the editor link
        // is dropped then as well.
        EditorManager.instance().disconnect();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.act_connect_editor;
    }
}
