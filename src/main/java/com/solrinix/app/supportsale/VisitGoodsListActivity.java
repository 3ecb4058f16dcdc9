/*
 * Shows and edits a list of visit goods detail rows. onCreate fills addVisitGoodsBeanList either
 * from an intent extra or from the list cached by SpUtils, and onDestroy writes the list back to
 * that cache. Adding and editing go through AddVisitGoodsActivity, with request code 66 for a new
 * row and 88 for an edit; the result is applied in onActivityResult. Deleting starts in
 * onDelteItem, is confirmed in onClick, and either removes the row at once or sends a request
 * whose reply MyOnResponseListener handles, using the index saved in DeltePoition.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.VisitGoodsListAdapter;
import com.solrinix.app.bean.AddVisitGoodsBean;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class VisitGoodsListActivity extends BaseActivity implements View.OnClickListener, VisitGoodsListAdapter.OnDelteInterface {
    @ViewInject(R.id.ib_baseactivity_back)
    ImageButton mIbBaseactivityBack;
    @ViewInject(R.id.tv_baseactivity_title)
    TextView mTvBaseactivityTitle;
    @ViewInject(R.id.tv_baseactivity_operate)
    TextView mTvBaseactivityOperate;
    @ViewInject(R.id.lv_add_goods)
    ListView mLvAddGoods;
    VisitGoodsListAdapter visitGoodsListAdapter;
    @ViewInject(R.id.tv_baseactivity_button)
    TextView mTvBaseactivityButton;
    /**
     * Index of the row being edited, saved on a row tap and read when the request 88 result comes
     * back to pick the bean to update.
     */
    private int selectPostion = 0;
    private MyOnResponseListener myOnResponseListenr = null;
    /**
     * Index of the row chosen for deletion. It is read both when OK is pressed and again when the
     * server reply arrives, so a new prompt opened before the reply would change which row gets
     * removed.
     */
    private int DeltePoition =0;
    /**
     * List backing the screen: it is filled in onCreate, grown or edited by onActivityResult, and
     * saved to SpUtils in onDestroy.
     */
    private List<AddVisitGoodsBean> addVisitGoodsBeanList = new ArrayList<AddVisitGoodsBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_goods_list);
        // Fills the @ViewInject fields from the layout, so it has to run after setContentView and
        // before any of those fields is used.
        ViewUtils.inject(this);
        mIbBaseactivityBack.setOnClickListener(this);
        mTvBaseactivityTitle.setText("添加明细");
        // When the extra is missing this defaults to true. A false value hides the add button, and
        // the row click handler checks the same flag again to block editing.
        boolean isMine = getIntent().getBooleanExtra("isMine", true);
        if (isMine) {
            mTvBaseactivityOperate.setVisibility(View.VISIBLE);
        } else {
            mTvBaseactivityOperate.setVisibility(View.GONE);
        }
        mTvBaseactivityOperate.setText("添加");
        mTvBaseactivityOperate.setOnClickListener(this);
        visitGoodsListAdapter = new VisitGoodsListAdapter(this);
        // The cast is unchecked, and the result is null when the extra is absent.
        List<AddVisitGoodsBean> addvistList = (List<AddVisitGoodsBean>) getIntent().getSerializableExtra("addvistList");
        String isFinishSign = getIntent().getStringExtra("isFinishSign");
        List<AddVisitGoodsBean> listString = SpUtils.getInstance(this).getListString();
        mLvAddGoods.setAdapter(visitGoodsListAdapter);
        // Only "1" takes rows from the intent. Any other value, null included, restores the
        // SpUtils list, so an unfinished visit reopens with the rows saved by onDestroy.
        if ("1".equals(isFinishSign)) {
            if (addvistList != null && addvistList.size() != 0) {
                addVisitGoodsBeanList.addAll(addvistList);
            }
        } else {
            if (listString != null && listString.size() != 0) {
                addVisitGoodsBeanList.addAll(listString);
            }
        }
        visitGoodsListAdapter.setDataList(addVisitGoodsBeanList);
        visitGoodsListAdapter.notifyDataSetChanged();
        visitGoodsListAdapter.setOnDelteItem(this);
        // Tapping a row opens the editor for that bean with request code 88, and the position is
        // remembered for when the result returns.
        mLvAddGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isMine = getIntent().getBooleanExtra("isMine", true);
                if(isMine) {
                    List<AddVisitGoodsBean> dataList = visitGoodsListAdapter.getDataList();
                    String isFinishSign = getIntent().getStringExtra("isFinishSign");
                    String visitId = getIntent().getStringExtra("visitId");
                    selectPostion = position;
                    startActivityForResult(new Intent(VisitGoodsListActivity.this, AddVisitGoodsActivity.class)
                            .putExtra("addVisitGoodsBean", dataList.get(position)).putExtra("isFinishSign", isFinishSign)
                            .putExtra("visitId", visitId), 88);
                }
            }
        });
        myOnResponseListenr = new MyOnResponseListener();
        // The listener is registered on the netUtil inherited from BaseActivity. The only request
        // this class sends is the delete, so every reply is treated as a delete result.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListenr);
    }

    @Override
    public void onClick(View v) {
        // The OK and NO cases belong to the alert dialog's buttons, whose listeners are set to
        // this activity in onDelteItem.
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_baseactivity_operate:
                String isFinishSign = getIntent().getStringExtra("isFinishSign");
                String visitId = getIntent().getStringExtra("visitId");
                startActivityForResult(new Intent(this, AddVisitGoodsActivity.class)
                        .putExtra("isFinishSign", isFinishSign).putExtra("visitId", visitId), 66);
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                List<AddVisitGoodsBean> dataList = visitGoodsListAdapter.getDataList();
                // A row with a non-empty detailId is sent to the server and stays in the list
                // until a successful reply removes it. A row without one is removed locally right
                // away.
                if(dataList.get(DeltePoition).getDetailId()!=null&&!TextUtils.isEmpty(dataList.get(DeltePoition).getDetailId())) {
                    myProgressDialog.show();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("tokenId", tokenId);
                    // null2Length0 sends an empty string when no default shop id is set.
                    params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                    params.addBodyParameter("detailId", addVisitGoodsBeanList.get(DeltePoition).getDetailId());
                    netUtil.getNetPostRequest(base_url + "/PhoneComPersonnelWorkLogAction.do?method=deleteDetail2", params);
                }else{
                    dataList.remove(DeltePoition);
                    visitGoodsListAdapter.setDataList(dataList);
                    visitGoodsListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving on destroy is what lets the next launch with isFinishSign other than "1" restore
        // these rows.
        SpUtils.getInstance(this).putListString(addVisitGoodsBeanList);
    }

    @Override
    public void onDelteItem(int postion) {
        DeltePoition = postion;
        showAlertDialog();
        mTextViewMsg.setText("确定删除吗？");
        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes have to match, the request code sent here and the result code set by
        // AddVisitGoodsActivity. Any other pair, such as a cancel, changes nothing. data is read
        // without a null check.
        if (resultCode == 66 && requestCode == 66) {
            AddVisitGoodsBean visitGoodsBean = (AddVisitGoodsBean) data.getSerializableExtra("addVisitGoodsBean");
            addVisitGoodsBeanList.add(visitGoodsBean);
            visitGoodsListAdapter.setDataList(addVisitGoodsBeanList);
            visitGoodsListAdapter.notifyDataSetChanged();
        } else if (resultCode == 88 && requestCode == 88) {
            // Fields are copied into the existing bean at selectPostion instead of replacing it,
            // so the object already in the list stays in place. For example, after editing row 2,
            // addVisitGoodsBeanList.get(2) holds the new type, tag, amounts and factory.
            AddVisitGoodsBean visitGoodsBean = (AddVisitGoodsBean) data.getSerializableExtra("addVisitGoodsBean");
            addVisitGoodsBeanList.get(selectPostion).setTypeId(visitGoodsBean.getTypeId());
            addVisitGoodsBeanList.get(selectPostion).setTypeName(visitGoodsBean.getTypeName());
            addVisitGoodsBeanList.get(selectPostion).setTagId(visitGoodsBean.getTagId());
            addVisitGoodsBeanList.get(selectPostion).setTagName(visitGoodsBean.getTagName());
            addVisitGoodsBeanList.get(selectPostion).setUseId(visitGoodsBean.getUseId());
            addVisitGoodsBeanList.get(selectPostion).setUseName(visitGoodsBean.getUseName());
            addVisitGoodsBeanList.get(selectPostion).setNum(visitGoodsBean.getNum());
            addVisitGoodsBeanList.get(selectPostion).setMoney(visitGoodsBean.getMoney());
            addVisitGoodsBeanList.get(selectPostion).setClassId(visitGoodsBean.getClassId());
            addVisitGoodsBeanList.get(selectPostion).setClassName(visitGoodsBean.getClassName());
            addVisitGoodsBeanList.get(selectPostion).setFactoryId(visitGoodsBean.getFactoryId());
            addVisitGoodsBeanList.get(selectPostion).setFactoryName(visitGoodsBean.getFactoryName());
            addVisitGoodsBeanList.get(selectPostion).setStoreNum(visitGoodsBean.getStoreNum());
            addVisitGoodsBeanList.get(selectPostion).setStoreMoney(visitGoodsBean.getStoreMoney());
            visitGoodsListAdapter.notifyDataSetChanged();
        }
    }

    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String json, String methodName) {
            // Returns early if the activity is already finishing, so no dialog or message is
            // touched on a screen that is closing.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                List<AddVisitGoodsBean> dataList = visitGoodsListAdapter.getDataList();
                BaseBean baseBean = ParseUtils.parseJson(json, BaseBean.class);
                // A state of 1 removes the row at DeltePoition. Any other state only shows the
                // server message and keeps the row. A parse error keeps the row and shows a failure message.
                if (baseBean.getState() == 1) {
                    dataList.remove(DeltePoition);
                    visitGoodsListAdapter.setDataList(dataList);
                    visitGoodsListAdapter.notifyDataSetChanged();
                    ZCUtils.showMsg(VisitGoodsListActivity.this, baseBean.getMessage());
                } else {
                    ZCUtils.showMsg(VisitGoodsListActivity.this, baseBean.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                ZCUtils.showMsg(VisitGoodsListActivity.this, "删除失败，请稍后再试");
            }
        }

        @Override
        public void onResponseFailure(String string, String methodName) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The error text is matched by substring: "timed out" or "TimeoutException" gives the
            // timeout message, "refused" asks the user to check the server, and any other text is
            // shown as is.
            if (string.contains("timed out") || string.contains("TimeoutException")) {
                ZCUtils.showMsg(VisitGoodsListActivity.this, "连接超时，请稍候重试！");
            } else if (string.contains("refused")) {
                ZCUtils.showMsg(VisitGoodsListActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(VisitGoodsListActivity.this, string);
            }
        }
    }
}
