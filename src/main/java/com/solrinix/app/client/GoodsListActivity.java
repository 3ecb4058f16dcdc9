/*
 * Builds a plain text list from the Intent extras: a ShopCarBean under "shopCarBean" supplies the
 * rows when present, otherwise "size" indexed GoodBean entries are read. Each row becomes the
 * goods name, two spaces, "x" and the number, shown through an ArrayAdapter on Android's one-line
 * list item layout.
 */
package com.solrinix.app.client;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All goods of an order being placed: a quick order's goods ("size" and "GoodBean_0" ...) or the
 * cart's ("shopCarBean"), one name and number a row.
 */
public class GoodsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("商品清单");
        initContentView(R.layout.activity_goods_list);
        List<String> rows = new ArrayList<>();
        // Precondition: the Intent must carry extras, since getExtras() returns null otherwise and
        // the next line would throw.
        Bundle extras = getIntent().getExtras();
        ShopCarBean shopCarBean = (ShopCarBean) extras.getSerializable("shopCarBean");
        // The cart form wins: when both forms are present the indexed goods are ignored.
        if (shopCarBean != null) {
            for (ShopCarBean.ShopCar car : shopCarBean.getResult()) {
                rows.add(car.getGoodsName() + "  x" + car.getNum());
            }
        } else {
            Integer size = (Integer) extras.getSerializable("size");
            // A missing "size" gives null and the loop runs zero times, leaving the list empty;
            // size 3 reads GoodBean_0, GoodBean_1 and GoodBean_2, and each of them must be
            // present.
            for (int i = 0; size != null && i < size; i++) {
                GoodsBean.GoodBean goods = (GoodsBean.GoodBean) extras.getSerializable("GoodBean_" + i);
                rows.add(goods.getGoodsName() + "  x" + goods.getBuyNumber());
            }
        }
        ListView list = findViewById(R.id.lv_goods_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
