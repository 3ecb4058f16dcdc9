/*
 * Loads the cart through the inherited netUtil, whose one listener parses each reply into
 * ShopCarBean, keeps it and fills the list with one text row per item. The request goes out when
 * the view is made and again each time the fragment is unhidden. The settle button reads whatever
 * cart the last good reply left. The owner supplies the tab switch through
 * ShopTableSelectListener.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.ShopOrderActivity;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's cart tab: the cart rows (goods, price, number) of the current shop, loaded each
 * time the tab shows. Settle opens the order screen with the whole cart; an empty cart offers a
 * way to the goods tab.
 */
public class ShopCarFragment extends BaseFragment {
    private ShopTableSelectListener shopTableSelectListener;
    private ListView listView;
    private TextView empty;
    /**
     * The last cart the server reported with state 1; it stays null until then, and settle treats
     * null like an empty cart.
     */
    private ShopCarBean shopCarBean;

    @Override
    public String getFragmentName() {
        return "ShopCarFragment";
    }

    public void setShopTableSelectListener(ShopTableSelectListener listener) {
        shopTableSelectListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_shopcar, container, false);
        listView = view.findViewById(R.id.lv_shopcar);
        empty = view.findViewById(R.id.tv_shopcar_empty);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for tab index 1, which is the goods position in MyTabWidget's label order;
                // while no listener is set, the tap does nothing.
                if (shopTableSelectListener != null) shopTableSelectListener.tableSelect(1);
            }
        });
        view.findViewById(R.id.tv_shopcar_settle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops on a cart that was never loaded, a missing result list or one with no
                // rows.
                if (shopCarBean == null || shopCarBean.getResult() == null || shopCarBean.getResult().isEmpty()) {
                    ZCUtils.showMsg(mActivity, "购物车是空的");
                    return;
                }
                Intent intent = new Intent(mActivity, ShopOrderActivity.class);
                intent.putExtra("goods", shopCarBean);
                boolean canUseItegralAndCouponShowSign = false;
                // The flag turns true once any checked row has an empty or "0" cannot-use-coupons
                // sign, and |= keeps it true from then on. Example: rows (checked, "1") then
                // (checked, "0") give false, then true; a single unchecked row with "0" leaves it
                // false. The whole bean goes along, unchecked rows included.
                for (ShopCarBean.ShopCar car : shopCarBean.getResult()) {
                    canUseItegralAndCouponShowSign |= car.isCheck() && (StringUtils.isEmpty(car.getCannotUseCouponsSign()) || "0".equals(car.getCannotUseCouponsSign()));
                }
                intent.putExtra("canUseItegralAndCouponShowSign", canUseItegralAndCouponShowSign);
                startActivity(intent);
            }
        });
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                ShopCarBean bean = ParseUtils.parseJson(result, ShopCarBean.class);
                // Only state 1 counts as success; any other state shows a message and leaves the
                // previous cart and list on screen.
                if (bean.getState() != 1) {
                    ZCUtils.showMsg(mActivity, "购物车加载失败");
                    return;
                }
                shopCarBean = bean;
                List<String> rows = new ArrayList<>();
                for (ShopCarBean.ShopCar car : bean.getResult()) {
                    // Each row is plain text: name Tea, price 12.5 and num 2 become "Tea  ￥12.5
                    // x2".
                    rows.add(car.getGoodsName() + "  ￥" + car.getPrice() + "  x" + car.getNum());
                }
                listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
                // The empty label shows only when the reply had no rows.
                empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponseFailure(String s, String url) {
                ZCUtils.showMsg(mActivity, s);
            }
        });
        // The listener is set before this call, so the first reply is handled.
        load();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unhiding reloads the cart; the first show is covered by the load in onCreateView.
        if (!hidden) load();
    }

    private void load() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null shop company id is sent as an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/MobilePhoneShoppingCartAction.do?method=pageQuery", params);
    }

    public interface ShopTableSelectListener {
        void tableSelect(int index);
    }
}
