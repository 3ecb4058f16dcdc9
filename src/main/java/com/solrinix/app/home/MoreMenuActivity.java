/*
 * Loads one section's menu entries from MenuUtil and lists each one, with a marker if it is
 * already on the home screen. Tapping an unmarked entry posts its id to the server. On a success
 * state the entry is marked, written back through MenuUtil, the result is set, and the list is
 * redrawn. show() and the click handler share the menus list, and list positions map straight onto
 * it, so its order must not change between drawing and a tap.
 */
package com.solrinix.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.SpMenu;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.MenuUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加快捷菜单: every granted entry of one home section (extra "Id": 1 support-sale, 3 after-sale,
 * 2 finance, 7 qzc, 4 auditing, 5 staff, 6 warehouse); tapping one not yet on the home screen adds
 * it as a shortcut (MobilePhoneAction saveShortcutMenu); once one is added the screen answers result 2 with
 * hasAdd, so the home reloads its shortcuts.
 */
public class MoreMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /** The home's "Id" extra to the menu section it stands for. */
    static int sectionOf(int id) {
        // Maps home ids to section keys: 4 to 12, 5 to 13, 6 to 14, 7 to 6. Any other id, such as
        // 1, 2 or 3, passes through unchanged.
        switch (id) {
            case 4: return 12;
            case 5: return 13;
            case 6: return 14;
            case 7: return 6;
            default: return id;
        }
    }

    private MenuUtil menuUtil;
    private List<SpMenu> menus;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_lv_detail);
        mTextViewTitle.setText("添加快捷菜单");
        mRadioGroup.setVisibility(View.GONE);
        menuUtil = new MenuUtil(this);
        // A missing Id extra defaults to 1, which maps to section 1.
        menus = menuUtil.getMenuList(sectionOf(getIntent().getIntExtra("Id", 1)));
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        show();
    }

    private void show() {
        List<String> rows = new ArrayList<>();
        for (SpMenu menu : menus) {
            // An isShow of "1" marks an entry already added. It gets the (已添加) suffix, and taps on
            // it are ignored.
            rows.add(menu.getTitle() + ("1".equals(menu.getIsShow()) ? "  (已添加)" : ""));
        }
        // A new adapter on each call rebuilds every row from the current menus list, which is how
        // the marker appears after a successful add.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SpMenu menu = menus.get(position);
        if ("1".equals(menu.getIsShow())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends only the tapped entry's id, turned into text by string concatenation.
        params.put("menuIds", menu.getId() + "");
        params.put("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string, so the parameter map holds no
        // null value.
        params.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=saveShortcutMenu", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ZCUtils.showMsg(MoreMenuActivity.this, "添加失败");
            }

            @Override
            public void onResponse(String s, int i) {
                BaseBean bean = ParseUtils.parseJson(s, BaseBean.class);
                // Only state 1 counts as success. Any other state, or a body that fails to parse,
                // shows the server's message or the generic failure text. The entry then stays
                // unmarked and can be tapped again.
                if (bean != null && bean.getState() == 1) {
                    // The shared SpMenu is changed in place, so the menus list and the copy passed
                    // to updateList agree.
                    menu.setIsShow("1");
                    List<SpMenu> changed = new ArrayList<>();
                    changed.add(menu);
                    menuUtil.updateList(changed);
                    // The result is set again on every success. The caller receives it when this
                    // screen finishes.
                    setResult(2, new Intent().putExtra("hasAdd", true));
                    show();
                } else {
                    ZCUtils.showMsg(MoreMenuActivity.this, bean == null ? "添加失败" : bean.getMessage());
                }
            }
        });
    }
}
