/*
 * Builds a read-only receipt detail screen. It reads a serialized list of titled groups from the
 * launching intent and merges each group's detail rows into one row per warehouse. It also shows
 * grand totals. initData fills the shared row list, numbers the rows, writes the totals and only
 * then notifies the adapter; the numbering is what OrderAcceptMintxiAdapter relies on to mark
 * where each goods block starts.
 */
package com.solrinix.app.orderaccept;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 收货明细
 */
public class OrderAcceptMingxiActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sumNum)
    TextView tv_sumNum;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.tv_sumDivMoney)
    TextView tv_sumDivMoney;
    @BindView(R.id.tv_sumJsMoney)
    TextView tv_sumJsMoney;
    private OrderAcceptMintxiAdapter listAdapter;
    /**
     * The adapter holds this same list, so rows are appended to it in place and the adapter is
     * notified at the end; replacing the list would disconnect it from the adapter.
     */
    private List<OrderAcceptDetailBean.DetailsBean> retailStoreList = new ArrayList<>();
    //合计信息
    int sumNum = 0;
    double sumMoney = 0;
    double sumDivMoney = 0;
    double sumJsMoney = 0;
    String index = "";
    /**
     * A field rather than a local so the grouping lambda can assign it; it is shared by all
     * warehouse groups and is reset after each shown group.
     */
    boolean hasData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accept_mingxi);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        ibBack.setOnClickListener(this);
        listAdapter = new OrderAcceptMintxiAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderAcceptMingxiActivity.this));
        mRecyclerView.setAdapter(listAdapter);

        List<OrderAcceptDetailTitleBean> list = (List<OrderAcceptDetailTitleBean>) getIntent().getSerializableExtra("retailStoreList");

        for (int i = 0; i < list.size(); i++) {
            List<OrderAcceptDetailBean.DetailsBean> list2 = list.get(i).getDetails();
            // groupingBy returns a map, so warehouses come out in that map's iteration order, not
            // in the order of the details.
            list2.stream()
                    .collect(Collectors.groupingBy(OrderAcceptDetailBean.DetailsBean::getComWarehouseId))
                    .forEach((k, v) -> {
                        // The group's first bean becomes the summary row, so its quantity and
                        // amount fields are overwritten with the group totals below.
                        OrderAcceptDetailBean.DetailsBean firstBean = v.get(0);
                        //按照仓库汇总
                        double money = 0;
                        double favourable = 0;
                        double total = 0;
                        int remainNum = 0;
                        for (int j = 0; j < v.size(); j++) {
                            // Cancelled items add nothing, but one uncancelled item is enough to
                            // show the group; if its remaining quantity is 0 the row shows zero
                            // totals.
                            if (!v.get(j).isCancelCheck()) {
                                hasData = true;
                                if (Mutils.string2int(v.get(j).getRemainNum()) > 0) {
                                    // The sum goes through Arith as text and has trailing zeros
                                    // stripped, so it can be parsed back to an int.
                                    remainNum = Mutils.string2int(Mutils.removeZero("" + Arith.add(remainNum + "", v.get(j).getRemainNum())));
                                    money = Arith.add(money + "", v.get(j).getMoney());
                                    favourable = Arith.add(favourable + "", v.get(j).getFavourable());
                                    total = Arith.add(total + "", v.get(j).getTotal());
                                    firstBean.setComWarehouseId(v.get(j).getComWarehouseId());
                                    firstBean.setComWarehouseName(v.get(j).getComWarehouseName());
                                }
                            }
                        }
                        //如果商品全部已撤消则不显示
                        if (hasData) {
                            // Totals are stored as text without trailing zeros: a money sum of
                            // 100.0 is shown as "100" and 12.5 stays "12.5".
                            firstBean.setRemainNum(removeZero(remainNum + ""));
                            firstBean.setMoney(removeZero(money + ""));
                            firstBean.setFavourable(removeZero(favourable + ""));
                            firstBean.setTotal(removeZero(total + ""));
                            retailStoreList.add(firstBean);
                            hasData = false;
                            sumNum = Mutils.string2int(Mutils.removeZero("" + Arith.add(sumNum + "", remainNum + "")));
                            sumMoney = Arith.add(sumMoney + "", money + "");
                            sumDivMoney = Arith.add(sumDivMoney + "", favourable + "");
                            sumJsMoney = Arith.add(sumJsMoney + "", total + "");
                        }
                    });
        }
        // Each row is compared only with the row before it: goods ids A, A, B are numbered 1, 1,
        // 2, while A, B, A are numbered 1, 2, 3.
        for (int i = 0; i < retailStoreList.size(); i++) {
            if (i == 0) {
                retailStoreList.get(i).setIndexNum(i + 1);
            } else {
                if (retailStoreList.get(i - 1).getGoodsId().equals(retailStoreList.get(i).getGoodsId())) {
                    //相同分类下的序号保持不变
                    retailStoreList.get(i).setIndexNum(retailStoreList.get(i - 1).getIndexNum());
                } else {
                    //不同分类下的序号分批累加
                    retailStoreList.get(i).setIndexNum(retailStoreList.get(i - 1).getIndexNum() + 1);
                }
            }
        }
        tv_sumNum.setText(removeZero(sumNum + ""));
        tv_sumMoney.setText(removeZero(sumMoney + ""));
        tv_sumDivMoney.setText(removeZero(sumDivMoney + ""));
        tv_sumJsMoney.setText(removeZero(sumJsMoney + ""));
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Trailing zeros are stripped first, so "5.00" parses as 5; empty text, fractional values such
     * as "5.5" and any other parse failure return 0.
     */
    public int string2int(String str) {
        int i = 0;
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            i = Integer.valueOf(removeZero(str));
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * Commas are removed before parsing, so "1,234.5" gives 1234.5; empty or unparseable text
     * gives 0.
     */
    public double string2double(String str) {
        double d = 0;
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            d = Double.valueOf(str.replaceAll(",", ""));
        } catch (Exception e) {
        }
        return d;
    }

    /**
     * BigDecimal turns "12.500" into "12.5" and "100.0" into "100", and toPlainString avoids
     * exponent form; text that is not a number is returned unchanged.
     */
    public String removeZero(String str) {
        try {
            str = new BigDecimal(str).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
