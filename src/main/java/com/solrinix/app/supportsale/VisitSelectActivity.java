/*
 * Shows a paged list of clients that the server filters, and returns the one the user picks to the
 * caller with result code 2. On create, the activity injects its views and builds the
 * sort/distance popup and the compound condition window. It then reads the coordinates and
 * preference flags and requests the first page. getDataFromNet increments pageNo and posts every
 * current filter; MyOnResponseListener appends the returned page to resultList or, on failure,
 * rolls pageNo back. Tabs, search, the popup and the condition window each clear resultList and
 * set pageNo to 0 before requesting, so the pre-increment asks for page 1.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.upclientinfo.acitvity.AuditingApplyActivity;
import com.solrinix.app.upclientinfo.acitvity.AuditingApplyActivity2;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.MenuUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.PopRvWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择客户
 */

public class VisitSelectActivity extends BaseActivity {
    /**
     * Same text as the literal "isadd" extra key sent to ClientInfoDetailNewActivity below.
     */
    public static final String ISADD = "isadd";
	
	@ViewInject(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	/**
	 * Built over resultList; each change to resultList in this class is followed by
	 * notifyDataSetChanged, and item clicks index resultList by adapter position.
	 */
	private VisitClientInfoQueryAdapter clientInfoAdapter;

	@ViewInject(R.id.btn_search)
	private Button btnClientQuerySearch;
	@ViewInject(R.id.et_input)
	private EditText etClientQueryInput;
	@ViewInject(R.id.iv_search_clear)
	private ImageView ivClientQueryClear;
	
	@ViewInject(R.id.ll_about_me)
	private LinearLayout llAboutMe;
	@ViewInject(R.id.ll_rest)
	private LinearLayout llRest;
	@ViewInject(R.id.ll_new)
	private LinearLayout llNew;
	@ViewInject(R.id.view_1)
	private View view1;
	@ViewInject(R.id.view_2)
	private View view2;
	@ViewInject(R.id.view_3)
	private View view3;
	@ViewInject(R.id.llNewClient)
	private LinearLayout mLlNewClient;//线上存在新客户资料新增入口菜单
	@ViewInject(R.id.llOtherClient)
	private LinearLayout mLlOtherClient;//同行客户资料新增入口菜单
	
	/**
	 * Starts at 0 and getDataFromNet increments it before sending, so a fresh query asks for page
	 * 1; each failed or rejected response decrements it so the next load retries the same page.
	 */
	private int pageNo; // 分页页码
	@ViewInject(R.id.sSmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;
	/**
	 * True only after a successful non-empty page; it starts false, and load-more is skipped while
	 * it is false.
	 */
	public boolean hasMoreData;

	@ViewInject(R.id.llCondition)
	private LinearLayout llCondition; //筛选条件

	// 筛选按钮
	@ViewInject(R.id.tvSearch)
	private TextView tvSearch;
	@ViewInject(R.id.tvSort)
	private TextView tvSort;
	@ViewInject(R.id.tv_distance)
	private TextView tv_distance;
	private CompoundConditionWindow mCompoundConditionWindow;
	
	@ViewInject(R.id.ll_foot)
	private LinearLayout llFoot;



	/**
	 * Filled from the "lat" and "log" intent extras (default 0) and sent with every request as
	 * latitude/longitude.
	 */
	private double startLatitude;
	private double startLongitude;


	private String getClientUrl;// 获取客户数据的接口url
	private String getClientUrl2;// 获取可修改客户数据的接口url

	private String fromPurview = "";//区分客户权限，默认线上拜访客户
	MyOnResponseListener myOnResponseListener = null;
    private List<ClientListBean.ResultEntity> resultList;

	private String clientSortName = "0"; // 0:不排序 1：升序 2：降序
    private String distanceRange = "1"; // 检索范围：0不过滤/1：5公里以内/2:10公里以内/3:15公里以内
    /**
     * One popup shared by sort and distance; the type field decides which options it holds and
     * which filter a pick changes.
     */
    private PopRvWindow popupRvWindow;
    private int type;  // 1：排序 2：距离范围

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_visit_select);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		ViewUtils.inject(this);
		// The popup and condition window are built before any request can fire; setLinstener must
		// register the response listener before the first getDataFromNet so that page is handled.
		initpopupRvWindow();
		initData();

		setLinstener();

		// With no connection no page is requested here and the list stays empty until a search or
		// tab change.
		if (isConnected) {
			myProgressDialog.show();
			getDataFromNet();
		}
	}
    
	/**
	 * Rebuilt by initPopuDatas each time the popup opens; the popup's click listener reads it by
	 * position, so it must match what the window shows.
	 */
	private List<PopuItemBean> popDatas = new ArrayList<PopuItemBean>();

	private void initData() {
		Intent intent = getIntent();
		startLatitude = intent.getDoubleExtra("lat",0);
		startLongitude = intent.getDoubleExtra("log",0);

		//复合条件
        String[] leftConditions = new String[]{"公司(1)","省份","地市","县(市)","区域(1)"};
		mCompoundConditionWindow = new CompoundConditionWindow(this);
		mCompoundConditionWindow.setLeftCondition(leftConditions);
		mCompoundConditionWindow.showSearchTie(true);
		mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        mRadioGroup.setVisibility(View.GONE);

		MenuUtil menuUtil = new MenuUtil(getBaseContext());
		// The operate button shows "添加" only when the menu check for this id passes; otherwise it
		// is hidden.
		boolean isAddClick = menuUtil.isExistMenu(400720); // 判断是否有添加按钮
		if(isAddClick){
			mTextViewOperate.setVisibility(View.VISIBLE);
			mTextViewOperate.setText("添加");
		}else {
			mTextViewOperate.setVisibility(View.GONE);
		}

        String showOtherClient=SpUtils.getInstance(this).getString("show_other_client","");
        String showNewClient =SpUtils.getInstance(this).getString("show_new_client","");
        //根据权限显示或隐藏下方入口
		if(!"1".equals(showOtherClient) && !"1".equals(showNewClient)){
			llFoot.setVisibility(View.GONE);
			fromPurview="";
		}else {
			llFoot.setVisibility(View.VISIBLE);
			view1.setVisibility(View.VISIBLE);
			if("1".equals(showOtherClient)) {
				mLlOtherClient.setVisibility(View.VISIBLE);
			}
			if("1".equals(showNewClient)){
				mLlNewClient.setVisibility(View.VISIBLE);
			}
			view2.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			fromPurview="1";
		}

        mTextViewTitle.setText("选择客户");
        etClientQueryInput.setHint("请输入客户名称/编号/简码");


		// 获取客户数据的接口url
		String baseUrl = base_url + "/PhoneComPersonnelWorkLogAction.do?method=";
		getClientUrl = baseUrl + "getClient4Visit"; // 获取客户数据的接口url
		getClientUrl2 = baseUrl + "getClient4ModifyApply";
		
        resultList = new ArrayList<>();
        clientInfoAdapter = new VisitClientInfoQueryAdapter(resultList);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(clientInfoAdapter);

		//设置Item点击事件

        clientInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
            	intent.putExtra("Id",resultList.get(position).getId());
				intent.putExtra("Name",resultList.get(position).getName());
                intent.putExtra("DevelopeSign",resultList.get(position).getDevelopeSign());
            	setResult(2, intent);
				finish();
            }
        });

		// Only pull-up loading is used. When hasMoreData is false, the "没有更多内容了" message is shown
		// and the load animation ends after 500 ms without a request.
		mSmartRefreshLayout.setEnableRefresh(false); // 禁用下拉刷新
		// 上拉加载
		mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				if (hasMoreData) {
					getDataFromNet();
				} else {
					ZCUtils.showMsg(VisitSelectActivity.this, "没有更多内容了");
					mSmartRefreshLayout.finishLoadMore(500);
				}
			}
		});

		// 搜索框增加监听
		etClientQueryInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button's click listener is reattached on every non-empty change;
				// clearing the text also fires this watcher, and afterTextChanged hides the
				// button.
				if (!TextUtils.isEmpty(s)) {
					if (ivClientQueryClear != null) {
						ivClientQueryClear.setVisibility(View.VISIBLE); // 显示清除按钮
						ivClientQueryClear.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							// 点击清除按钮，即清空搜索框
								if (etClientQueryInput != null) {
									etClientQueryInput.getText().clear();
									ivClientQueryClear.setVisibility(View.GONE);
								}
							}
						});
					}
				}
                // 输入变化时取消距离过滤
                if (!"0".equals(distanceRange)) {
                    // Nothing is requested here; the reset filter only takes effect on the next
                    // request.
                    distanceRange = "0";
                    tv_distance.setText("不过滤");
                }
            }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override
			public void afterTextChanged(Editable s) {
				if (etClientQueryInput.getText().toString().equals("")) {
					ivClientQueryClear.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Sends the current tab, text, sort, distance, coordinates and condition ids as form fields;
	 * the reply arrives asynchronously in MyOnResponseListener. Callers that start a new query
	 * must clear resultList and zero pageNo first, or pages would be appended after stale results.
	 */
	private void getDataFromNet() {
		pageNo++;
		String name = etClientQueryInput.getText().toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNo", "" + pageNo);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("clientName", name);
		params.addBodyParameter("fromPurview", fromPurview);
        params.addBodyParameter("clientDevelopeSign", "1");
		params.addBodyParameter("latitude", startLatitude+"");
		params.addBodyParameter("longitude", startLongitude+"");
		params.addBodyParameter("clientSortName", clientSortName);

        params.addBodyParameter("comIds",mCompoundConditionWindow.getConditionIds("公司"));
        params.addBodyParameter("provinceIds",mCompoundConditionWindow.getConditionIds("省份"));
        params.addBodyParameter("cityIds",mCompoundConditionWindow.getConditionIds("地市"));
        params.addBodyParameter("countyIds",mCompoundConditionWindow.getConditionIds("县(市)"));
        params.addBodyParameter("areaIds",mCompoundConditionWindow.getConditionIds("区域"));
        params.addBodyParameter("distanceRange",distanceRange);


		// Tab "2" queries the modify-apply endpoint; every other value, including "", uses the
		// visit endpoint.
		if("2".equals(fromPurview)){
			netUtil.getNetPostRequest(getClientUrl2,params);
		}else {
			netUtil.getNetPostRequest(getClientUrl,params);
		}
	}


	/**
	 * The activity itself handles all these clicks through onClick, and the same response listener
	 * serves every request made by netUtil.
	 */
	public void setLinstener() {
		llAboutMe.setOnClickListener(this);
		llRest.setOnClickListener(this);
		llNew.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        tv_distance.setOnClickListener(this);

		btnClientQuerySearch.setOnClickListener(this);

		myOnResponseListener = new MyOnResponseListener();
		netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
		mTextViewOperate.setOnClickListener(this);
	}
    @Override
    public void onClick(View v) {
		// Taps that ZCUtils.isFastClick reports as too quick are dropped before dispatch,
		// including the back button.
		if (ZCUtils.isFastClick()) { return; }
        switch (v.getId()) {
		
		case R.id.ib_baseactivity_back:
        	finish();
			break;
            
		case R.id.btn_alert_no:
			alertDialog.dismiss();
			break;
		// Confirming the alert closes every activity tracked by activityManager; this is the
		// relogin alert raised when a response cannot be parsed.
		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			activityManager.finishAllActivity();
			break;
			
		// Each tab reloads only when it is not already selected. For example, tapping ll_rest
		// while fromPurview is "1" sets "0", moves the marker to view2, empties the list and
		// requests page 1.
		case R.id.ll_about_me:
			if(!fromPurview.equals("1")) {
			fromPurview="1";
				mTextViewOperate.setText("添加");
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);
				view3.setVisibility(View.GONE);
				resultList.clear();
				clientInfoAdapter.notifyDataSetChanged();
				pageNo = 0;
				if (isConnected) {
					myProgressDialog.show();
					getDataFromNet();
				}
			}
			break;
        case R.id.ll_rest:
			if(!fromPurview.equals("0")) {
				fromPurview="0";
				mTextViewOperate.setText("添加");
			view2.setVisibility(View.VISIBLE);
			view1.setVisibility(View.GONE);
				view3.setVisibility(View.GONE);
				resultList.clear();
				clientInfoAdapter.notifyDataSetChanged();
				pageNo = 0;
				if (isConnected) {
					myProgressDialog.show();
					getDataFromNet();
				}
			}
			break;

		case R.id.ll_new:
			if(!fromPurview.equals("2")) {
				fromPurview="2";
				// In this tab the operate button becomes "申请" and leads to the apply screen
				// instead of the detail page.
				mTextViewOperate.setText("申请");
				view3.setVisibility(View.VISIBLE);
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
				resultList.clear();
				clientInfoAdapter.notifyDataSetChanged();
				pageNo = 0;
				if (isConnected) {
					myProgressDialog.show();
					getDataFromNet();
				}
			}
			break;
		case R.id.btn_search:
            // judgeNetWork runs first so isConnected reflects the current network before a fresh
            // search replaces the list.
            judgeNetWork();
            if (isConnected) {
                resultList.clear();
                clientInfoAdapter.notifyDataSetChanged();
                pageNo = 0;
                myProgressDialog.show();
                hideSoftKeyboard();
                getDataFromNet();
            }
			break;

			// 筛选
		case R.id.tvSearch:
			// The condition window opens below llCondition at offset (0, 5); its results are
			// applied in mOnClickWindowListener.onEnter.
			mCompoundConditionWindow.show(llCondition, 0, 5);
			break;
            // 排序
		case R.id.tvSort:
            if(KeyboardUtils.isSoftInputVisible(this)){
                KeyboardUtils.hideSoftInput(this);
            }
		    // type must be set before initPopuDatas, because it decides which options are loaded
		    // and which filter the popup's click listener changes.
		    type=1;
		    initPopuDatas();
			popupRvWindow.show(llCondition);
			break;
        case R.id.tv_distance:
            if(KeyboardUtils.isSoftInputVisible(this)){
                KeyboardUtils.hideSoftInput(this);
            }
            type=2;
            initPopuDatas();
            popupRvWindow.show(llCondition);
            break;
		case R.id.tv_baseactivity_operate:
			// 添加客户：新客户走申请页面，否则跳转至客户详情页面
			if ("2".equals(fromPurview)) {
				Intent intent=null;
				if(Contents.LOGINPARMASCONSTANT.equals("comzcsoftzhichengsoft_hylt001")){
					intent = new Intent(this, AuditingApplyActivity2.class);
				}else{
					 intent = new Intent(this, AuditingApplyActivity.class);
				}
				intent.putExtra("title","添加客户信息申请");
				intent.putExtra("clientName",etClientQueryInput.getText().toString());
				intent.putExtra("showOldImg",false);
				intent.putExtra("reviseInfo",true);
				intent.putExtra("isAdd",true);
				intent.putExtra("applyType","1");
				startActivityForResult(intent, 1);
			}else{
				// Opens the detail page in add mode, prefilled with the typed name.
				Intent intent = new Intent(this, ClientInfoDetailNewActivity.class);
				intent.putExtra("clientName",etClientQueryInput.getText().toString());
				intent.putExtra("isadd",true);
				startActivityForResult(intent, 1);
			}

			break;
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				//添加成功后，跳转至客户详情界面
				if(resultCode==1 && !"2".equals(fromPurview)){
					Intent intent = new Intent(this, ClientInfoDetailNewActivity.class);
					intent.putExtra("isadd",true);
					startActivityForResult(intent, 1);
				}

				break;
		}
	}
	//设置网络请求接口的回调方法
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
		@Override
		public void onResponseSucceed(String resultJson, String url) {
			// Skips UI work when the reply arrives after the activity began finishing.
			if (!isFinishing()) {
			myProgressDialog.dismiss();
			// Ends the load-more animation whether the request was a fresh query or a next page.
			mSmartRefreshLayout.finishLoadMore();

			try {
				ClientListBean clientListBean = ParseUtils.parseJson(resultJson, ClientListBean.class);
				if (clientListBean.getState() == 1) {
					// An empty page keeps the list as is and sets hasMoreData false. For example,
					// if pageNo is 3 and 0 items come back, "没有更多内容了" is shown; on page 1 it shows
					// "暂无数据".
					if (clientListBean.getResult().size() == 0) {
						if (pageNo == 1) {
							ZCUtils.showMsg(VisitSelectActivity.this, "暂无数据");
						} else {
							ZCUtils.showMsg(VisitSelectActivity.this, "没有更多内容了");
						}
						hasMoreData = false;
					} else {
						hasMoreData = true;
					}
					resultList.addAll(clientListBean.getResult());
					clientInfoAdapter.notifyDataSetChanged();
				} else {
					// A state other than 1 rolls pageNo back so the next load asks for the same
					// page again, and shows the server's message.
					pageNo--;
					ZCUtils.showMsg(VisitSelectActivity.this, clientListBean.getMessage());
				}
			} catch (Exception e) {
				// Any exception while parsing or reading the result opens the relogin alert with
				// only the confirm button, and only if no alertDialog exists yet.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
				}
			}
		}
		}
		@Override
		public void onResponseFailure(String msg, String errorUrl) {
			if (!isFinishing()) {
			if (null != myProgressDialog) {
				myProgressDialog.dismiss();
			}
			mSmartRefreshLayout.finishLoadMore();
			// The page that failed is requested again on the next load; the message is picked by
			// substring, falling back to the raw text.
			pageNo--;

			if (msg.contains("timed out") || msg.contains("TimeoutException")) {
				ZCUtils.showMsg(VisitSelectActivity.this, "连接超时，请稍候重试！");
			} else if (msg.contains("refused")) {
				ZCUtils.showMsg(VisitSelectActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(VisitSelectActivity.this, msg);
			}
		}
		}
	}


	//初始化类型下拉菜单
	private void initpopupRvWindow() {
        // The listener applies the picked option to sort or distance according to type. It then
        // clears the list and requests page 1; the position indexes popDatas as initPopuDatas last
        // filled it.
        popupRvWindow = new PopRvWindow(this);
        popupRvWindow.showButton(true);
        popupRvWindow.setOnClickSearchListener(new PopRvWindow.OnClickSearchListener() {
            @Override
            public void onClick(int position) {
                if (type == 1) {
                    tvSort.setText(popDatas.get(position).getName());
                    clientSortName = popDatas.get(position).getValue();
                } else if (type == 2) {
                    tv_distance.setText(popDatas.get(position).getName());
                    distanceRange = popDatas.get(position).getValue();
                }

                resultList.clear();
                clientInfoAdapter.notifyDataSetChanged();
                pageNo = 0;
                myProgressDialog.show();
                hideSoftKeyboard();
                getDataFromNet();
            }
        });
	}

	/**
	 * Refills popDatas for the current type and preselects the option whose value matches the
	 * current filter. For example, distanceRange "0" selects index 3 "不过滤". With no match, or a
	 * type other than 1 or 2, index 0 is selected.
	 */
	private void initPopuDatas() {
		popDatas.clear();
		if (type == 1) {
            popupRvWindow.showTitle("按客户名称排序");
			popDatas.add(new PopuItemBean("不排序", "0"));
			popDatas.add(new PopuItemBean("升序","1"));
			popDatas.add(new PopuItemBean("降序","2"));
			for (int i=0; i<popDatas.size(); i++) {
				if (popDatas.get(i).getValue().equals(clientSortName)) {
                    popupRvWindow.setPopDatas(popDatas,i);
					return;
				}
			}

		} else if (type == 2) {
            popupRvWindow.showTitle("距离范围");
            popDatas.add(new PopuItemBean("5公里以内","1")); // 检索范围：0不过滤/1：5公里以内/2:10公里以内/3:15公里以内
			popDatas.add(new PopuItemBean("10公里以内","2"));
			popDatas.add(new PopuItemBean("15公里以内","3"));
			popDatas.add(new PopuItemBean("不过滤","0"));
			for (int i=0; i<popDatas.size(); i++) {
				if (popDatas.get(i).getValue().equals(distanceRange)) {
                    popupRvWindow.setPopDatas(popDatas,i);
					return;
				}
			}

		}
        popupRvWindow.setPopDatas(popDatas,0);
	}

    /**
     * Only onEnter acts: it closes the window, drops the distance filter to "0" and reloads page 1
     * with the chosen conditions when connected; the other callbacks do nothing.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener=new CompoundConditionWindow.OnClickWindowListener(){

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();
            if (!"0".equals(distanceRange)) {
                distanceRange = "0";
                tv_distance.setText("不过滤");
            }
            judgeNetWork();
            if (isConnected) {
                resultList.clear();
                clientInfoAdapter.notifyDataSetChanged();
                pageNo = 0;
                myProgressDialog.show();
                getDataFromNet();
            }
        }

        @Override
        public void onClear(View v) {

        }

        @Override
        public void onClick(View v) {

        }
    };


}
