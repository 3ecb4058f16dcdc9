/*
 * Shows the detail rows of one receipt in a list whose rows can be dragged into a new order, then
 * posts the chosen order back to the server. On creation it injects the views, wires the drag
 * helper and adapter around the shared listDatas list, and requests the rows. Both requests share
 * one response listener, which branches on the inherited condition field set just before each
 * request is sent. Dropping a row renumbers the order numbers of the rows in place, and the OK
 * button sends the ids and numbers in list order.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ConfirmReceiveDetailSortAdapter;
import com.solrinix.app.bean.ConfirmReceiveAppDetailSortBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拖动排序
 */
public class ConfirmReceiveAppDetailSortActivity extends BaseActivity {

    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.tv_ok)
    private TextView tv_ok;

    private Context mContext;
    /**
     * Receipt id read from the "id" intent extra and posted as the "id" parameter when loading the
     * rows.
     */
    private String id;

    /**
     * Written into the inherited condition field so the shared listener knows which reply it is
     * handling.
     */
    private final int GET_DATA = 1;
    private final int CONFIRM_SORT = 2;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<ConfirmReceiveAppDetailSortBean.DetailBean> listDatas = new ArrayList<>();
    private ConfirmReceiveDetailSortAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_receive_app_detail_sort);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        mContext = this;
        initData();
    }

    // 网络请求监听
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String condition) {
            // Skips replies that arrive after the screen started closing, so no dialog or list
            // update runs on it.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                // Branches on the activity's condition field, last set by getDataFromNet or
                // confirmReceive, not on the string argument.
                if (ConfirmReceiveAppDetailSortActivity.this.condition == GET_DATA) {
                    Gson gson = new Gson();
                    ConfirmReceiveAppDetailSortBean bean = gson.fromJson(result, ConfirmReceiveAppDetailSortBean.class);
                    if (bean.getState().equals("1")) {

                        List<ConfirmReceiveAppDetailSortBean.DetailBean> detail = bean.getDetail();
                        listDatas.clear();
                        listDatas.addAll(detail);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(mContext, bean.getMessage());
                    }
                } else if (ConfirmReceiveAppDetailSortActivity.this.condition == CONFIRM_SORT) {
                    // A separate catch here means unparseable submit replies show a "result
                    // unknown" message instead of the login timeout dialog.
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getString("state").equals("1")) {
                            // Result code 2 is returned to the caller before the screen closes.
                            setResult(2);
                            ConfirmReceiveAppDetailSortActivity.this.finish();
                            ToastUtil.showShortToast("操作成功");
                        } else {
                            ToastUtil.showShortToast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ZCUtils.showMsg(mContext, "提交结果未知，请重新进入确认排序是否已保存");
                    }
                }
            } catch (Exception e1) {
                // Any other exception while handling a reply, such as a failed Gson parse or
                // missing state, is treated as an expired login; the dialog is built only once,
                // and its OK button closes every activity.
                if (null == alertDialog) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String condition) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The failure text is matched by substring to pick a friendlier message; anything
            // unmatched is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext,"连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(mContext,"检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, result);
            }
        }
    };

    private void initData() {
        // The listener is registered before any request is sent, so the first reply has a handler.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        id = getIntent().getStringExtra("id");

        ib_baseactivity_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        mAdapter = new ConfirmReceiveDetailSortAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The callback is attached to the RecyclerView before enableDragItem hands the helper to
        // the adapter.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        //设置拖动排序
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        //开启拖动
        mAdapter.enableDragItem(itemTouchHelper);
        //设置拖动样式和监听
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("hel", "onItemDragStart: " + pos);
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.calx));
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("hel", "onItemDragEnd: " + pos);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                // With one row or none there is nothing to renumber, so the drop only resets the
                // background.
                if(listDatas.size()>1){
                    // A row dropped at the top gets "1". If the next row is at most 1, it becomes
                    // "2" and each later row not above its predecessor is raised by one. Example:
                    // [5,1,3,3] after the drop becomes [1,2,3,4]. If the next row is already above
                    // 1, only the dropped row changes and the list is not redrawn here.
                    if (pos == 0) {
                        listDatas.get(pos).setOrderNum("1");
                        if(Mutils.string2int(listDatas.get(pos+1).getOrderNum())<=1){
                            listDatas.get(pos+1).setOrderNum("2");
                            for (int i = 1; i < listDatas.size(); i++) {
                                if (Mutils.string2int(listDatas.get(i).getOrderNum())<= Mutils.string2int(listDatas.get(i - 1).getOrderNum())) {
                                    listDatas.get(i).setOrderNum(Mutils.string2int(listDatas.get(i).getOrderNum())+1+"");
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    } else if (pos > 0) {
                        // The dropped row takes its predecessor's number, then each row from it
                        // onward that is not above the row before is raised by one. Example:
                        // [1,2,3] with the last row moved to position 1 is [1,3,2]; it becomes
                        // [1,1,2], then [1,2,2], then [1,2,3].
                        listDatas.get(pos).setOrderNum(listDatas.get(pos - 1).getOrderNum());
                        for (int i = pos; i < listDatas.size(); i++) {
                            if (Mutils.string2int(listDatas.get(i).getOrderNum())<= Mutils.string2int(listDatas.get(i - 1).getOrderNum())) {
                                listDatas.get(i).setOrderNum(Mutils.string2int(listDatas.get(i).getOrderNum())+1+"");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Each of the three scroll states is passed to the adapter; any other value is ignored.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mAdapter.setNewState(newState);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    mAdapter.setNewState(newState);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.setNewState(newState);
                }

            }
        });
        // The load runs last, after the adapter and listener are in place, so its reply can fill
        // the list.
        getDataFromNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                this.finish();
                break;
            case R.id.tv_ok:
                // Builds two parallel comma-separated strings in current list order, each with a
                // trailing comma. Example: ids 11 and 12 with numbers 1 and 2 give "11,12," and
                // "1,2,". An empty list sends two empty strings.
                StringBuilder detailIds = new StringBuilder();
                StringBuilder orderNum = new StringBuilder();
                for (int i = 0; i < listDatas.size(); i++) {
                    detailIds.append(listDatas.get(i).getDetailId() + ",");
                    orderNum.append(listDatas.get(i).getOrderNum() + ",");
                }
                confirmReceive(detailIds.toString(), orderNum.toString());
                break;
        }
    }

    /**
     * 加载明细
     */
    private void getDataFromNet() {
        // The condition is set before the request so the shared listener parses the reply as row
        // data.
        condition = GET_DATA;
        myProgressDialog.show();

        RequestParams param = new RequestParams();
        param.addBodyParameter("id", id);
        param.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string.
        param.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=queryReceiptDetail4Index", param);
    }

    /**
     * 提交排序
     */
    private void confirmReceive(String detailIds, String orderNum) {
        // The condition is set before posting so the listener reads the reply as a save result and
        // closes the screen on state "1".
        condition = CONFIRM_SORT;
        myProgressDialog.show();

        RequestParams param = new RequestParams();
        param.addBodyParameter("detailIds", detailIds);
        param.addBodyParameter("orderNum", orderNum);
        param.addBodyParameter("tokenId", tokenId);
        param.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=updateReceiptDetail4Index", param);
    }
}
