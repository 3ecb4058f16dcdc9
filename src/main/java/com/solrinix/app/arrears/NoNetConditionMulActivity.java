/*
 * Offers a multi-select list whose options depend on the "title" extra, pre-ticks those named in
 * the comma-separated "ids" extra, and returns the ticks on confirm. A tap flips a NoNetBean's
 * select flag in listDatas and refreshes that row through NoNetMulAdapter. The operate button
 * joins the selected ids and names into comma-terminated strings and returns them with result code
 * 2. onCreate must build the adapter before initData runs, because initData calls
 * notifyDataSetChanged on it.
 */
package com.solrinix.app.arrears;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选
 */
public class NoNetConditionMulActivity extends BaseActivity {

    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Handed to the adapter; the click handler indexes it by adapter position, so both must hold
     * the rows in the same order.
     */
    private List<NoNetBean> listDatas = new ArrayList<>();
    private NoNetMulAdapter mAdapter;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.activity_no_net_condition_mul);
        if (!isMall()) {
            Watermark.getInstance().show(this,Constant.WATERMARK);
        }
        ViewUtils.inject(this);
        mRadioGroup.setVisibility(View.GONE);

        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlationType.equals("客户")||correlationType.equals("多客户")) {
            mTextViewTitle.setTextColor(getResources().getColor(R.color.black));
            mImageButton.setImageResource(R.drawable.ib_back);

            rlTitle.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        }

        mTextViewOperate.setVisibility(View.VISIBLE);
        mTextViewOperate.setText("确定");

        mAdapter = new NoNetMulAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles rather than sets, so a second tap on the same row unticks it; only that
                // row is redrawn.
                listDatas.get(position).setSelect(!listDatas.get(position).isSelect());
                mAdapter.notifyItemChanged(position);
            }
        });

        initData();
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        mTextViewTitle.setText(title);

        // Only this title fills the list; any other title leaves it empty, so nothing can be
        // ticked and confirm always shows the prompt. Each label is used as both id and name, and
        // the loop bound of 10 matches the array's length.
        if (title.equals("单据类型")) {
            String[] strings = {"入库", "入库退", "出库", "出库退", "盘盈", "盘亏", "调入", "调出", "拆分", "组合"};
            for (int i = 0; i < 10; i++) {
                NoNetBean bean = new NoNetBean();
                bean.setId(strings[i]);
                bean.setName(strings[i]);

                listDatas.add(bean);
            }
        }

        String ids = getIntent().getStringExtra("ids");
        // Ticks every row whose id equals any split token and ignores unknown tokens. A string
        // this screen returned, such as "入库,出库,", splits to two tokens because String.split drops
        // trailing empty strings, so earlier results round-trip.
        if (!TextUtils.isEmpty(ids)){
            String[] split = ids.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < listDatas.size(); j++) {
                    if (split[i].equals(listDatas.get(j).getId())){
                        listDatas.get(j).setSelect(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_baseactivity_operate:
                Intent intent = new Intent();
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                // Builds two parallel strings in row order, each entry followed by a comma.
                // Example: ticking rows 0 and 2 gives ids "入库,出库," and the same names, since ids
                // equal names here.
                for (int i = 0; i < listDatas.size(); i++) {
                    if (listDatas.get(i).isSelect()){
                        sb.append(listDatas.get(i).getId() + ",");
                        sb2.append(listDatas.get(i).getName() + ",");
                    }
                }
                // An empty builder means nothing is ticked: the screen shows a prompt and stays
                // open instead of returning an empty result.
                if (TextUtils.isEmpty(sb.toString())) {
                    ZCUtils.showMsg(this, "请先选择");
                    return;
                }
                intent.putExtra("ids", sb.toString());
                intent.putExtra("names", sb2.toString());
                setResult(2, intent);

                finish();
                break;
            default:
                break;
        }
    }
}
