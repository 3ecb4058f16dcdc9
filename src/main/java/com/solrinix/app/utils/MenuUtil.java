package com.solrinix.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.app.bean.SpMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The menus the login granted, kept in the settings store: the sections (parent -1) and their
 * entries, each with its shortcut mark isShow ("1" when it is a home shortcut).
 */
public class MenuUtil {
    private static final String KEY = "menu_list";
    private final SpUtils spUtils;
    private final Gson gson = new Gson();

    public MenuUtil(Context context) {
        spUtils = SpUtils.getInstance(context);
    }

    private List<SpMenu> all() {
        List<SpMenu> list = gson.fromJson(spUtils.getString(KEY, "[]"), new TypeToken<List<SpMenu>>() {
        }.getType());
        return list == null ? new ArrayList<SpMenu>() : list;
    }

    private void save(List<SpMenu> list) {
        spUtils.putString(KEY, gson.toJson(list));
    }

    private SpMenu menu(int id, int parentId, String title) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("parentId", parentId);
        json.addProperty("title", title);
        json.addProperty("isShow", "0");
        return gson.fromJson(json, SpMenu.class);
    }

    /** Stores the sections and entries of the login answer. */
    public void setList(LoginBackBean.DataEntity data) {
        List<SpMenu> list = new ArrayList<>();
        if (data != null && data.getMenu() != null) {
            for (LoginBackBean.DataEntity.MenuEntity section : data.getMenu()) {
                list.add(menu(section.getMenuId(), -1, section.getTitle()));
                if (section.getChildren() != null) {
                    for (LoginBackBean.DataEntity.MenuEntity.ChildrenEntity child : section.getChildren()) {
                        list.add(menu(child.getMenuId(), section.getMenuId(), child.getTitle()));
                    }
                }
            }
        }
        save(list);
    }

    public void clear() {
        spUtils.remove(KEY);
    }

    /** The entries of a section, or the sections for -1. */
    public List<SpMenu> getMenuList(int parentId) {
        List<SpMenu> list = new ArrayList<>();
        for (SpMenu menu : all()) {
            if (menu.getParentId() == parentId) {
                list.add(menu);
            }
        }
        return list;
    }

    public boolean isExistMenu(int id) {
        for (SpMenu menu : all()) {
            if (menu.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /** Saves changed entries over the stored ones with the same id. */
    public void updateList(List<SpMenu> changed) {
        List<SpMenu> list = all();
        for (int i = 0; i < list.size(); i++) {
            for (SpMenu menu : changed) {
                if (menu.getId() == list.get(i).getId()) {
                    list.set(i, menu);
                }
            }
        }
        save(list);
    }

    /** The entry is no longer a home shortcut. */
    public void updateMenu(int id) {
        List<SpMenu> list = all();
        for (SpMenu menu : list) {
            if (menu.getId() == id) {
                menu.setIsShow("0");
            }
        }
        save(list);
    }
}
