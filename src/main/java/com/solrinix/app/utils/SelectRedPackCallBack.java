package com.solrinix.app.utils;

import com.solrinix.app.bean.MyRedPackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that wait for a red-pack choice; a screen adds itself while it lives.
 */
public class SelectRedPackCallBack {
    private static final SelectRedPackCallBack INSTANCE = new SelectRedPackCallBack();
    private final List<SelectRedPackCb> callbacks = new ArrayList<>();

    public static SelectRedPackCallBack get() {
        return INSTANCE;
    }

    public void add(SelectRedPackCb cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void del(SelectRedPackCb cb) {
        callbacks.remove(cb);
    }

    /** Hands the chosen red pack to each waiting screen. */
    public void select(MyRedPackBean.ResultBean value) {
        for (SelectRedPackCb cb : new ArrayList<>(callbacks)) cb.selectRedPackcb(value);
    }

    public interface SelectRedPackCb {
        void selectRedPackcb(MyRedPackBean.ResultBean value);

        void selectRedPackcb(List<MyRedPackBean.ResultBean> value);
    }
}
