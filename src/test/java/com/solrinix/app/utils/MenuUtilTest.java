/*
 * Checks MenuUtil's menu store. Menus parsed from a login answer are filed by parent id: -1 gives
 * the top-level menus and a parent's id gives its children. Changes saved with updateList are seen
 * by a new MenuUtil on the same application, so the store outlives the instance. updateMenu sets a
 * menu's isShow back to "0", and clear removes every menu.
 */
package com.solrinix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.app.bean.SpMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuUtilTest {
    @Test
    public void grantedMenusAreKeptBySectionAndShortcutMarksStick() {
        LoginBackBean.DataEntity data = new Gson().fromJson("{\"menu\":[{\"menuId\":1,\"title\":\"销售\",\"children\":"
                + "[{\"menuId\":400701,\"title\":\"客户\"},{\"menuId\":400706,\"title\":\"订单\"}]},"
                + "{\"menuId\":5,\"title\":\"我的\"}]}", LoginBackBean.DataEntity.class);
        MenuUtil menus = new MenuUtil(RuntimeEnvironment.getApplication());
        menus.setList(data);
        // The two top-level menus are ids 1 and 5.
        assertEquals(2, menus.getMenuList(-1).size());
        List<SpMenu> sales = menus.getMenuList(1);
        // Children keep the answer's order, so index 1 is menu 400706.
        assertEquals("订单", sales.get(1).getTitle());
        assertTrue(menus.isExistMenu(400706));
        // 400720 is not in the answer, so it is not granted.
        assertFalse(menus.isExistMenu(400720));

        sales.get(1).setIsShow("1");
        menus.updateList(sales);
        assertEquals("1", new MenuUtil(RuntimeEnvironment.getApplication()).getMenuList(1).get(1).getIsShow());
        menus.updateMenu(400706);
        assertEquals("0", menus.getMenuList(1).get(1).getIsShow());
        menus.clear();
        assertFalse(menus.isExistMenu(1));
    }
}
