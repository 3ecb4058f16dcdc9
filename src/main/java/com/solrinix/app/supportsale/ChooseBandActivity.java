/*
 * Fetches rows from the server page by page, filtered by the text box, and lets the user tick
 * several of them, then hands the picked ids and names back to the calling screen. The "flag"
 * extra selects one of two modes. With 0 it posts to getTag and leaves a code-1 result that item
 * taps fill in. With 1 it posts to another action, pre-ticks the names passed in "names", and
 * returns code 55 on leaving. A search sets pagerNo to 0 so getDataFromNet clears the list and
 * asks for page 1, and each pull from the list's end asks for the next page. bandList and
 * bandListName hold the ticked ids and names and feed both the adapter's checks and the returned
 * extras.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ChoosBandkBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.ChooseBandAdapter;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择品牌
 */
public class ChooseBandActivity extends BaseActivity implements View.OnTouchListener{
    private EditText mEtBand;
    private ImageView mIvOperateDetailDateClear1;
    private TextView mTvReportDetailSearch;
    private PullToRefreshListView mListViewRightPop;
    /**
     * Rows shown in the list. The adapter is built over this same list object, so changes here
     * appear after notifyDataSetChanged.
     */
    private ArrayList<ChoosBandkBean.ResultBean> filterRightList;
    private ChooseBandAdapter filterRightAdapter;
    /**
     * Number of the last page requested. 0 marks a fresh search, which makes getDataFromNet clear
     * the rows. One is added before each request, so the first request asks for page 1, and
     * failures subtract it again.
     */
    private int pagerNo;
    /**
     * False once a page comes back empty or pagerNo reaches the server's total page count. onTouch
     * then swallows pulls at the list's end.
     */
    private boolean filterHasMoreData;
    private long noMoreDownTime; // the pull whose "no more" toast is shown
    /**
     * Ids of the ticked rows, joined into the "bandId" extra.
     */
    private ArrayList<String> bandList = new ArrayList<>();
    /**
     * Names of the ticked rows, kept beside bandList and joined into "bandName" or "names".
     */
    private ArrayList<String> bandListName = new ArrayList<>();
    private ImageButton mIbBaseactivityBack;
    private TextView mTvBaseactivityTitle;
    private TextView mTvBaseactivityOperate;
    private EditText mTxtBand;
    private PullToRefreshListView mLvRightPop;
    private String nameValue;
    /**
     * Result intent registered in onCreate. Item taps add their extras to this object, while
     * leaving in flag 1 mode replaces it with a new one.
     */
    private Intent intent;
    private TextView tv_flage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_band_activity);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        initView();

        // Must be 0 before the first load so the list starts empty and page 1 is requested.
        pagerNo = 0;
        getDataFromNet("");

        intent = new Intent();
        // Code 1 stands as the result unless flag 1 mode sets 55 on leaving.
        setResult(1, intent);
        Log.e("---------", "onStop: "+getConditionIds(bandList)+"bandListName  "+getConditionNames(bandListName));

        // Flag 1 mode: the comma-separated "names" extra lists earlier picks, which are marked
        // checked before any rows arrive. Example: "a,b" splits into the list [a, b].
        if (getIntent().getIntExtra("flag", 0) == 1) {
            String  names = getIntent().getStringExtra("names");
            if(names!= null&&!TextUtils.isEmpty(names)){
                String[] split = names.split(",");
                ArrayList<String> nameList = new ArrayList<>();
                for (int i=0;i<split.length;i++){
                    String   name= split[i];
                    nameList.add(name);
                }
                filterRightAdapter.setChecked(nameList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_operate_detail_date_clear1:
                mEtBand.setText("");
                break;
            case R.id.tv_report_detail_search:
                // Resetting the page makes getDataFromNet drop the old rows and start the new
                // query at page 1.
                pagerNo = 0;
                nameValue = mEtBand.getText().toString().trim();
                getDataFromNet(nameValue);
                break;
            case R.id.tv_baseactivity_operate:
                // The confirm button leaves through the same path as the back key, so flag 1 mode
                // still returns its picks.
                onBackPressed();
                break;
            default:

                break;
        }
    }

    private void initView() {

        mEtBand = (EditText) findViewById(R.id.txt_band);
        tv_flage = (TextView) findViewById(R.id.tv_flage);
        mIvOperateDetailDateClear1 = (ImageView) findViewById(R.id.iv_operate_detail_date_clear1);
        mIvOperateDetailDateClear1.setOnClickListener(this);
        mTvReportDetailSearch = (TextView) findViewById(R.id.tv_report_detail_search);
        mTvReportDetailSearch.setOnClickListener(this);
        mListViewRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);
        // Flag 0, which is also the value when the extra is absent, gets the brand label and hint.
        // Any other value gets the generic condition label.
        if (getIntent().getIntExtra("flag", 0) == 0) {
            tv_flage.setText("品牌 :");
            mEtBand.setHint("请输入品牌名称");
        }else {
            tv_flage.setText("条件 :");
            mEtBand.setHint("请输入");
        }
        //初始化列表
        filterRightList = new ArrayList<>();
        filterRightAdapter = new ChooseBandAdapter(ChooseBandActivity.this,filterRightList);
        mListViewRightPop.setAdapter(filterRightAdapter);
        //设置上拉
        mListViewRightPop.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListViewRightPop.setOnRefreshListener(new MyOnRefreshListener());
        // Routes list touches to onTouch so pulls can be swallowed once no pages remain.
        mListViewRightPop.setOnTouchListener(this);

        mListViewRightPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The reported position runs one ahead of the row's index in filterRightList,
                // hence the minus one.
                ChoosBandkBean.ResultBean bean = filterRightList.get(position - 1);
                // The same tapped row is passed twice, once with the id list and once with the
                // name list. Both lists are then joined into the extras below.
                setFilterCondition2(view, bandList, bean);
                setFilterConditionName(view, bandListName, bean);

                //把选中的项放入返回的intent
                intent.putExtra("bandId",getConditionIds(bandList));
                // Flag 0 joins names with getConditionNames; any other flag uses
                // getConditionNames1, which separates them with commas.
                if (getIntent().getIntExtra("flag", 0) == 0) {
                    intent.putExtra("bandName",getConditionNames(bandListName));
                }else {
                    intent.putExtra("bandName",getConditionNames1(bandListName));
                }


                Log.e("--------", "onItemClick: posotion "+position+"bandListName  "+bandListName+"bandList  "+bandList);
            }
        });

        //返回操作
        mIbBaseactivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        mIbBaseactivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 leaves with the result set up in onCreate and filled by taps. Any other
                // flag builds a fresh intent with the current picks under code 55, matching
                // onBackPressed.
                if (getIntent().getIntExtra("flag", 0) == 0) {
                finish();
                }else {
                    intent = new Intent();
                    intent.putExtra("bandId",getConditionIds(bandList));
                    intent.putExtra("names", getConditionNames1(bandListName));
                    setResult(55, intent);
                    finish();
                }
            }
        });
        //设置标题
        mTvBaseactivityTitle = (TextView) findViewById(R.id.tv_baseactivity_title);
        // The title follows the same flag as the label and hint set above.
        if (getIntent().getIntExtra("flag", 0) == 0) {
            mTvBaseactivityTitle.setText("请选择品牌");
        }else {
            mTvBaseactivityTitle.setText("选择未合作原因");
        }
        mTvBaseactivityOperate = (TextView) findViewById(R.id.tv_baseactivity_operate);
        // Shows the confirm button, whose clicks onClick sends to onBackPressed.
        mTvBaseactivityOperate.setVisibility(View.VISIBLE);
        mTvBaseactivityOperate.setText("确定");

        mTxtBand = (EditText) findViewById(R.id.txt_band);
        mLvRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);
        //点击确定返回结果
        mTvBaseactivityOperate.setOnClickListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Joins names with commas: [a, b] builds "a,b," and the substring drops the last comma, giving
     * "a,b". An empty list returns "" directly, since cutting one character from an empty string
     * would throw.
     */
    public String getConditionNames1(ArrayList<String> choosedNames) {
        if (choosedNames.size() > 0) {
            String temp = "";
            for (int i = 0; i < choosedNames.size(); i++) {
                temp = temp + choosedNames.get(i) + ",";
            }
            return temp.substring(0, temp.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * 根据输入框的值请求网络，获取符合要求的数据
     */
    private void getDataFromNet(final String value) {

        // A fresh search (pagerNo 0) empties the list first so rows from the earlier query do not
        // stay.
        if (pagerNo == 0) {
            filterRightList.clear();
            filterRightAdapter.notifyDataSetChanged();
        }
        // Counts up before the request so pageNo names the page being asked for. Callbacks read
        // pagerNo later, when the reply arrives.
        this.pagerNo += 1;
        // Flag 1 posts to its own action without notForbid. Every other flag goes to getTag in the
        // else branch.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            Map<String, String> paramas = new HashMap<>();
            paramas.put("tokenId", tokenId);
            paramas.put("tagName", value);
            paramas.put("pageNo", this.pagerNo +"");
            netUtil.httpUtilsPostRequest(base_url +"/PhoneComPersonnelWorkLogAction.do?method=getJcNotCooperationReason", paramas, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Callbacks do nothing once the screen has begun finishing.
                    if (isFinishing()) return;
                    // Undoes the count so the next pull asks for the same page again. Example: a
                    // failed request for page 3 leaves pagerNo at 2, and the next pull raises it
                    // back to 3.
                    pagerNo -= 1;
                    // Ends the pull spinner so another pull can start.
                    mListViewRightPop.onRefreshComplete();
                    ZCUtils.showMsg(ChooseBandActivity.this, "连接服务器失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    if (isFinishing()) return;
                    Log.e("-------", "onResponse:    "+response );
                    ChoosBandkBean bean = ParseUtils.parseJson(response, ChoosBandkBean.class);
                    // State "1" marks success; any other state undoes the page count and shows the
                    // server's message.
                    if ("1".equals(bean.getState())) {
//                        判断list的长度
                        int size = bean.getResult().size();
                        // An empty page, or a page whose number equals totalPage, ends paging.
                        // Example: with totalPage 3, the reply for pagerNo 3 sets the flag false,
                        // so onTouch blocks further pulls.
                        if (size == 0) {
                            ZCUtils.showMsg(ChooseBandActivity.this, "暂无数据");
                            filterHasMoreData = false;
                        } else if (bean.getTotalPage() == pagerNo) {
                            filterHasMoreData = false;
                        } else {
                            filterHasMoreData = true;
                        }
                        List<ChoosBandkBean.ResultBean> result = bean.getResult();
                        // Each page is appended after the earlier ones, so the list grows with
                        // every pull.
                        filterRightList.addAll(result);
                        filterRightAdapter.notifyDataSetChanged();
                        mListViewRightPop.onRefreshComplete();
                        //将已经选择的项勾上checkBox
                        if (getIntent().getIntExtra("flag", 0) == 1) {
                            String  names = getIntent().getStringExtra("names");
                            if(names!= null&&!TextUtils.isEmpty(names)){
                                String[] split = names.split(",");
                                ArrayList<String> nameList = new ArrayList<>();
                                for (int i=0;i<split.length;i++){
                                    String   name= split[i];
                                    nameList.add(name);
                                }
                                // An earlier pick's row on this page joins the picks by its id and
                                // name, as a tap would, so it shows checked, stays in the result and a
                                // tap takes it out.
                                for (ChoosBandkBean.ResultBean row : result) {
                                    if (nameList.contains(row.getName())) {
                                        bandList.add(row.getId());
                                        bandListName.add(row.getName());
                                    }
                                }
                                filterRightAdapter.setChecked(bandList);
                            }
                        }else {
                            filterRightAdapter.setChecked(bandList);
                        }

                    } else {
                        pagerNo -= 1;
                        mListViewRightPop.onRefreshComplete();
                        ZCUtils.showMsg(ChooseBandActivity.this,bean.getMessage());
                    }
                }
            });
        }
        else {
            // This branch also sends notForbid=1 and otherwise uses the same paging fields.
            Map<String, String> paramas = new HashMap<>();
            paramas.put("tokenId", tokenId);
            paramas.put("tagName", value);
            paramas.put("pageNo", this.pagerNo +"");
            paramas.put("notForbid",1+"");
            netUtil.httpUtilsPostRequest(base_url +"/MobilePhoneAction.do?method=getTag", paramas, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (isFinishing()) return;
                    pagerNo -= 1;
                    mListViewRightPop.onRefreshComplete();
                    ZCUtils.showMsg(ChooseBandActivity.this, "连接服务器失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    if (isFinishing()) return;
                    Log.e("-------", "onResponse:    "+response );
                    ChoosBandkBean bean = ParseUtils.parseJson(response, ChoosBandkBean.class);
                    if ("1".equals(bean.getState())) {
//                        判断list的长度
                        int size = bean.getResult().size();
                        if (size == 0) {
                            ZCUtils.showMsg(ChooseBandActivity.this, "暂无数据");
                            filterHasMoreData = false;
                        } else if (bean.getTotalPage() == pagerNo) {
                            filterHasMoreData = false;
                        } else {
                            filterHasMoreData = true;
                        }
                        // Appends this page after the earlier ones before refreshing the checks
                        // below.
                        filterRightList.addAll(bean.getResult());
                        filterRightAdapter.notifyDataSetChanged();
                        mListViewRightPop.onRefreshComplete();

                        if (getIntent().getIntExtra("flag", 0) == 1) {
                            String  names = getIntent().getStringExtra("names");
                            if(names!= null&&!TextUtils.isEmpty(names)){
                                String[] split = names.split(",");
                                ArrayList<String> nameList = new ArrayList<>();
                                for (int i=0;i<split.length;i++){
                                    String   name= split[i];
                                    nameList.add(name);
                                }
                                filterRightAdapter.setChecked(nameList);
                            }
                        }else{
                            // Checks on the newly loaded rows follow the ids ticked so far.
                            filterRightAdapter.setChecked(bandList);
                        }

                    } else {
                        pagerNo -= 1;
                        mListViewRightPop.onRefreshComplete();
                        ZCUtils.showMsg(ChooseBandActivity.this,bean.getMessage());
                    }
                }
            });
        }



    }
    /**
     * 监听上拉加载更多
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Reads the current box text for the next page. pagerNo is not reset here, so the
            // request continues the page count of the list already shown.
            getDataFromNet(mEtBand.getText().toString().trim());
        }
    }

    @Override
    public void onBackPressed() {
        // Flag 0 keeps the default back behaviour and the result from onCreate. Any other flag
        // returns the picked ids and comma-joined names under code 55 before finishing.
        if (getIntent().getIntExtra("flag", 0) == 0) {
            super.onBackPressed();
        }else {
            intent = new Intent();
            intent.putExtra("bandId",getConditionIds(bandList));
            intent.putExtra("names", getConditionNames1(bandListName));
            setResult(55, intent);
            finish();
        }

    }
    /**
     * 滑动列表时，若没有更多数据则提示并拦截
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.lv_right_pop:
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The pull layout gets moves only once it takes over a pull at the list's
                    // end (the rows scroll inside it). Returning true consumes the move, so the
                    // pull-up does not reach the list once no pages remain. The toast shows once
                    // a pull: its moves share their down time.
                    if (filterHasMoreData) return false;
                    else {
                        if (event.getDownTime() != noMoreDownTime) {
                            noMoreDownTime = event.getDownTime();
                            ToastUtil.showShortToast("无更多数据了!");
                        }
                        return true;
                    }
                }
                // Other actions on the list fall through to return false, so taps and downs still
                // reach it.
                break;

            default:
                break;
        }
        return false;
    }
}
