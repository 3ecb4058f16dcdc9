/*
 * Lists the analysis menu entries from Constant and lets the user mark or unmark each one as a
 * shortcut, keeping each change in step with the server. onCreate wires the views, URLs and
 * network listener, creates the adapter, then asks for the current shortcut set. The reply becomes
 * a comma-joined id string, and initDate uses it to build checked or unchecked rows. A row click
 * stores its position in currentPosition and posts an add or delete request. The shared listener
 * matches each reply by URL and, on success, updates that row through the adapter. Leaving the
 * screen returns result code 1 with a "Refresh" flag.
 */
package com.solrinix.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.adapter.NewChartInfoSetAdapter;
import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.app.bean.ShortCutBackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCustomChartActivity extends BaseActivity {

    private ImageButton mIbBack;

    private ListView mChartInfoList;
    private NewChartInfoSetAdapter mAdapter;
    private SpUtils spUtils;
    /**
     * Menu ids from the shortcut query, each followed by a comma, e.g. "12,34,"; it stays null
     * until a query succeeds.
     */
    private String fxResultString;

    /**
     * Becomes true once any add or delete succeeds; onKeyDown hands it back to the caller as the
     * "Refresh" extra.
     */
    private boolean mRefresh = false;
    /**
     * One listener serves all three requests, so each callback tells them apart by comparing the
     * URL it receives with the url_ fields set in initView.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String url) {
            // Skips all UI work once the activity is finishing, so a late reply does not touch the
            // dialog or the adapter.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            if (url.equals(url_shortCutMenu)) {
                ShortCutBackBean bean = ParseUtils.parseJson(response, ShortCutBackBean.class);
                // Any state other than 1 adds no rows and leaves the list empty.
                if (bean.getState() == 1) {
                    StringBuilder data = new StringBuilder();
                    List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> fxResult = bean.getFxResult();
                    // Appends every id with a trailing comma, so ids 12 and 34 give "12,34,".
                    for (int i = 0; i < fxResult.size(); i++) {
                        String s = fxResult.get(i).getMenuId()+",";
                        data.append(s);
                    }
                    fxResultString = data.toString();
                    initDate();
                }
            } else if (url.equals(url_addShortCut)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Here state is compared as the string "1", unlike the int state of the query
                    // bean.
                    if (jsonObject.getString("state").equals("1")) {
                        mRefresh = true;
                        // currentPosition holds the row of the most recent click, set before the
                        // request was sent.
                        mAdapter.updateCheckState(currentPosition);
                    } else {
                        // On a refusal the row data is left unchanged and the list is only
                        // redrawn, then the server's message is shown.
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.showShortToast("数据解析失败，请稍候重试！");
                }
            } else if (url.equals(url_deleteShortCut)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("state").equals("1")) {
                        mRefresh = true;
                        mAdapter.updateCheckState(currentPosition);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.showShortToast("数据解析失败，请稍候重试！");
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String url) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Maps the raw error text to a message: "timed out" or "TimeoutException" gives a
            // timeout notice, "refused" a server notice, and anything else is shown as is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(NewCustomChartActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(NewCustomChartActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(NewCustomChartActivity.this, error);
            }

        }
    };
    /**
     * Built in initView from base_url and must be set before any request is sent, because the
     * listener compares against these fields.
     */
    private String url_shortCutMenu;
    private String url_addShortCut;
    private String url_deleteShortCut;
    /**
     * Row index of the latest click, read back when an add or delete reply arrives.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_custom_chart);
        // Order matters: initView sets the URLs and listener, setListener creates mAdapter, and
        // only then is the query sent, so the reply handler finds both in place.
        initView();
        setListener();
        getShortCutMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns mRefresh, so the caller sees true only if a toggle succeeded; super
        // is still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            data.putExtra("Refresh", mRefresh);
            setResult(1, data);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // This path always reports true, whatever mRefresh holds.
        Intent intent = new Intent();
        intent.putExtra("Refresh", true);
        setResult(1, intent);
        finish();
    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mChartInfoList = (ListView) findViewById(R.id.lvChartList);

        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // All three endpoints share base_url and differ only in the method query parameter.
        url_shortCutMenu = base_url+"/MobilePhoneAction.do?method=getShortcutMenu";
        url_addShortCut = base_url+"/MobilePhoneAction.do?method=saveShortcutMenu";
        url_deleteShortCut = base_url+"/MobilePhoneAction.do?method=deleteShortcutMenu";
    }

    private void getShortCutMenu() {
        myProgressDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string, so the body parameter is never
        // null.
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(url_shortCutMenu,requestParams);
    }

    private void addShortCut(String menuId) {
        myProgressDialog.show();
        RequestParams requestParams = new RequestParams();
        // The add call names its parameter "menuIds", while delete uses "menuId".
        requestParams.addBodyParameter("menuIds", menuId);
        requestParams.addBodyParameter("tokenId", tokenId);
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(url_addShortCut,requestParams);
    }

    protected void deleteShortCut(String menuId) {
        myProgressDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("menuId", menuId);
        requestParams.addBodyParameter("tokenId", tokenId);
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Rebuilds the same URL that initView set before posting.
        url_deleteShortCut = base_url+"/MobilePhoneAction.do?method=deleteShortcutMenu";
        netUtil.getNetPostRequest(url_deleteShortCut,requestParams);
    }

    private void initDate(){
        // With no configured analysis menus nothing is added and the list stays empty.
        if(Constant.ANALYSIS_MENU_IDS.size()!=0){
            // Replacing null with "" keeps the membership test below from matching against the
            // text "null".
            if(TextUtils.isEmpty(fxResultString)){
                fxResultString = "";
            }
                // ANALYSIS_MENU_NAMES is read at the same index, so it must have at least as many
                // entries as ANALYSIS_MENU_IDS.
                for (int i = 0; i < Constant.ANALYSIS_MENU_IDS.size(); i++) {
                    String analysis_menu_id = Constant.ANALYSIS_MENU_IDS.get(i);
                    // Wrapping both sides in commas makes the test match whole ids. For "12,34,"
                    // the check for id 34 searches ",12,34," for ",34," and matches. The check for
                    // id 3 looks for ",3," and does not match, even though "3" occurs inside "34".
                    mAdapter.addItem(Constant.ANALYSIS_MENU_NAMES.get(i),
                            analysis_menu_id, ("," + fxResultString)
                                    .contains("," + Constant.ANALYSIS_MENU_IDS.get(i) + ","));
                }
                mAdapter.notifyDataSetChanged();
        }

    }

    private void setListener(){
        // The adapter is created here, before getShortCutMenu runs, because initDate and the reply
        // handlers use it.
        mAdapter = new NewChartInfoSetAdapter(getBaseContext());
        mChartInfoList.setAdapter(mAdapter);
        spUtils = SpUtils
                .getInstance(getApplicationContext());
        // The back button routes to onClick below through the activity itself.
        mIbBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                Intent iReturn = new Intent();
                // Same as onBackPressed: always reports Refresh as true.
                iReturn.putExtra("Refresh", true);
                setResult(1,iReturn);
                finish();
                break;
        }
    }

    private NewChartInfoSetAdapter.OnItemClickListener mOnItemClickListener = new NewChartInfoSetAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Stored first so the reply handler knows which row to update.
            currentPosition = position;
            // A checked row is removed as a shortcut and an unchecked one is added.
            if (mAdapter.getDataList().get(position).isCheck()) {
                deleteShortCut(mAdapter.getDataList().get(position).getMenuId());
            } else {
                addShortCut(mAdapter.getDataList().get(position).getMenuId());
            }
        }
    };

}
