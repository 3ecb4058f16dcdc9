/*
 * Shows the goods list of one promotion policy, whose id arrives in the intent extra "id". On
 * start, if connected, it first requests the policy's related client, area, city and warehouse
 * names, shows each non-empty group in the header, and then loads page one of the list. Pulling
 * from the bottom loads later pages, and confirming the compound filter window clears the list and
 * starts again from page one. Both list requests use the shared netUtil and one response listener,
 * and the inherited condition field, set just before each request, tells that listener which reply
 * it is parsing. Tapping a row opens the child screen, and the formula button opens a dialog
 * filled by its own callback request.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PromotionPolicyDetailAdapter;
import com.solrinix.app.bean.PolicyRelatedInfoBean;
import com.solrinix.app.bean.PromotionPolicyDetailBean;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 促销政策-政策信息列表 Activty
 */
public class PromotionPolicyDetailActivity extends BaseActivity {

	/**
	 * Values written to condition before a request, so the shared response listener knows which
	 * bean to parse: RELATED_INFO for the header names, POLICY_DETAIL for a page of the list.
	 */
	private static final int RELATED_INFO = 1;// 获取关联id集合
	private static final int POLICY_DETAIL = 2;// 政策详细列表

	// 返回键
	private ImageButton mIbBack;
	// 搜索框
	private TextView mTvSearch;
	// 整个标题栏
	private RelativeLayout mRlTitle;
	// 客户名称
	private TextView mTvClientName;
	// 客户分类
	private TextView mTvClientClass;
	// 客户类型
	private TextView mTvClientType;
	// 区域
	private TextView mTvArea;
	// 市
	private TextView mTvCity;
	// 仓库
	private TextView mTvStock;

	// 客户名称 包括下拉框
	private LinearLayout mLlClientName;
	// 客户分类 包括下拉框
	private LinearLayout mLlClientClass;
	// 客户类型 包括下拉框
	private LinearLayout mLlClientType;
	// 区域 包括下拉框
	private LinearLayout mLlArea;
	// 市 包括下拉框
	private LinearLayout mLlCity;
	// 仓库 包括下拉框
	private LinearLayout mLlStock;

	// 客户名称 下拉框
	private ImageView mIvClientName;
	// 客户分类 下拉框
	private ImageView mIvClientClass;
	// 客户类型 下拉框
	private ImageView mIvClientType;
	// 区域 下拉框
	private ImageView mIvArea;
	// 市 下拉框
	private ImageView mIvCity;
	// 仓库 下拉框
	private ImageView mIvStock;
	
	// ListView
	private PullToRefreshListView mLvDispatchList;
	
	/**
	 * Accumulates rows across pages: addDataList appends each loaded page, and clear() empties it
	 * before a new search starts at page one.
	 */
	private PromotionPolicyDetailAdapter mAdapter;
	
	/**
	 * Holds the filter selections that getDetail reads by label on every page request, so later
	 * pages keep the filters chosen for page one.
	 */
	private CompoundConditionWindow mCompoundConditionWindow;// 复合条件搜索框
	
	// 刷新 是否有更多数据
	private boolean mMoreData;
	// 请求数据 页码
	private int pageNo = 0;
	// 政策id
	private String mId = "";
	
	/**
	 * Refers to the formula dialog most recently opened; its close button dismisses whatever this
	 * field holds when the button is clicked.
	 */
	private MyDialog dialog;// 公式的dialog

	/**
	 * initData must run before setListenter, because it creates the adapter and filter window that
	 * listeners are attached to. If not connected, no request is sent and the list stays empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion_policy_detail);
		// 添加水印
		Watermark.getInstance().show(this, Constant.WATERMARK);
		// 初始化视图
		initView();
		// 对视图初始化, 赋值, 绑定数据等
		initData();
		// 设置监听
		setListenter();
		// 获取网络状态
		judgeNetWork();
		if (isConnected) {
			// 显示加载动画
			myProgressDialog.show();
			// 联网请求获取关联id
			getRelatedInfo();
		}

	}

	private void initView() {
		mIbBack = (ImageButton) findViewById(R.id.ibBack);
		mTvSearch = (TextView) findViewById(R.id.tvSearch);
		mRlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
		mTvClientName = (TextView) findViewById(R.id.tvClientName);
		mTvClientClass = (TextView) findViewById(R.id.tvClientClass);
		mTvClientType = (TextView) findViewById(R.id.tvClientType);
		mTvArea = (TextView) findViewById(R.id.tvArea);
		mTvCity = (TextView) findViewById(R.id.tvCity);
		mTvStock = (TextView) findViewById(R.id.tvStock);
		mLlClientName = (LinearLayout) findViewById(R.id.llClientName);
		mLlClientClass = (LinearLayout) findViewById(R.id.llClientClass);
		mLlClientType = (LinearLayout) findViewById(R.id.llClientType);
		mLlArea = (LinearLayout) findViewById(R.id.llArea);
		mLlCity = (LinearLayout) findViewById(R.id.llCity);
		mLlStock = (LinearLayout) findViewById(R.id.llStock);
		mIvClientName = (ImageView) findViewById(R.id.ivClientName);
		mIvClientClass = (ImageView) findViewById(R.id.ivClientClass);
		mIvClientType = (ImageView) findViewById(R.id.ivClientType);
		mIvArea = (ImageView) findViewById(R.id.ivArea);
		mIvCity = (ImageView) findViewById(R.id.ivCity);
		mIvStock = (ImageView) findViewById(R.id.ivStock);
		mLvDispatchList = (PullToRefreshListView) findViewById(R.id.lvDispatchList);
		
	}

	private void initData() {
		// May be null if the extra is absent; it is sent as "id" for the related names and as
		// "parentId" for the list.
		mId = getIntent().getStringExtra("id");
		// 政策详细列表 数据适配器
		mAdapter = new PromotionPolicyDetailAdapter(this);
		mLvDispatchList.setAdapter(mAdapter);
		// Only pulling past the bottom is enabled, so a refresh always means loading the next
		// page, never reloading the first.
		mLvDispatchList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// 复合搜索框
		mCompoundConditionWindow = new CompoundConditionWindow(this);
		// getDetail looks selections up by the bare labels such as "品牌" and "口寸", without the
		// bracketed suffix shown here.
		String[] leftCondition = { "类型(2)", "品牌(2)", "规格(2)", "花纹(2)", "口寸(1)" };
		mCompoundConditionWindow.setLeftCondition(leftCondition);
		mCompoundConditionWindow.showSearchTie(true);
	}

	private void setListenter() {
		// 返回键
		mIbBack.setOnClickListener(this);
		// 搜索框
		mTvSearch.setOnClickListener(this);
		// 客户名称
		mTvClientName.setOnClickListener(this);
		// 客户分类
		mTvClientClass.setOnClickListener(this);
		// 客户类型
		mTvClientType.setOnClickListener(this);
		// 区域
		mTvArea.setOnClickListener(this);
		// 市
		mTvCity.setOnClickListener(this);
		// 仓库
		mTvStock.setOnClickListener(this);
		// 客户名称 下拉框
		mIvClientName.setOnClickListener(this);
		// 客户分类 下拉框
		mIvClientClass.setOnClickListener(this);
		// 客户类型 下拉框
		mIvClientType.setOnClickListener(this);
		// 区域 下拉框
		mIvArea.setOnClickListener(this);
		// 市 下拉框
		mIvCity.setOnClickListener(this);
		// 仓库 下拉框
		mIvStock.setOnClickListener(this);
		
		// 搜索框 监听
		mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
		// 明细列表项点击事件
		mAdapter.setOnItemClickListener(mOnItemClickListener);
		// 刷新 监听
		mLvDispatchList.setOnRefreshListener(mOnRefreshListener);
		// 请求监听
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
	}
	
	/**
	 * Each header field and its arrow icon lead to the same selection screen, differing only in
	 * the title and the text passed along.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ibBack) {
			this.finish();
		} else if (id == R.id.tvSearch) {
			// 复合搜索框
			mCompoundConditionWindow.show(mRlTitle, 0, 0);
		} else if (id == R.id.tvClientName || id == R.id.ivClientName) {
			// 进到客户名称框
			Intent nameIntent = new Intent(this, ConditionSelectionActivity.class);
			nameIntent.putExtra("title", "客户名称");
			// The view holds the comma-joined names built by arrayToString, so the same string is
			// sent as both "ids" and "names"; isModify false is passed with it.
			nameIntent.putExtra("ids", mTvClientName.getText().toString());
			nameIntent.putExtra("names", mTvClientName.getText().toString());
			nameIntent.putExtra("isModify", false);
			startActivity(nameIntent);
		} else if (id == R.id.tvClientClass || id == R.id.ivClientClass) {
			// 进到客户分类
			Intent classIntent = new Intent(this, ConditionSelectionActivity.class);
			classIntent.putExtra("title", "客户分类");
			classIntent.putExtra("ids", mTvClientClass.getText().toString());
			classIntent.putExtra("names", mTvClientClass.getText().toString());
			classIntent.putExtra("isModify", false);
			startActivity(classIntent);
		} else if (id == R.id.tvClientType || id == R.id.ivClientType) {
			// 进到客户类型
			Intent clientTypeIntent = new Intent(this, ConditionSelectionActivity.class);
			clientTypeIntent.putExtra("title", "客户类型");
			clientTypeIntent.putExtra("ids", mTvClientType.getText().toString());
			clientTypeIntent.putExtra("names", mTvClientType.getText().toString());
			clientTypeIntent.putExtra("isModify", false);
			startActivity(clientTypeIntent);
		} else if (id == R.id.tvArea || id == R.id.ivArea) {
			// 进到客户区域
			Intent regionFilter = new Intent(this, ConditionSelectionActivity.class);
			regionFilter.putExtra("title", "客户区域");
			regionFilter.putExtra("ids", mTvArea.getText().toString());
			regionFilter.putExtra("names", mTvArea.getText().toString());
			regionFilter.putExtra("isModify", false);
			startActivity(regionFilter);
		} else if (id == R.id.tvCity || id == R.id.ivCity) {
			// 进到客户(市)
			Intent cityFilter = new Intent(this, ConditionSelectionActivity.class);
			cityFilter.putExtra("title", "客户(市)");
			cityFilter.putExtra("ids", mTvCity.getText().toString());
			cityFilter.putExtra("names", mTvCity.getText().toString());
			cityFilter.putExtra("isModify", false);
			startActivity(cityFilter);
		} else if (id == R.id.tvStock || id == R.id.ivStock) {
			// 进到仓库
			Intent stockIntent = new Intent(this, ConditionSelectionActivity.class);
			stockIntent.putExtra("title", "仓库");
			stockIntent.putExtra("ids", mTvStock.getText().toString());
			stockIntent.putExtra("names", mTvStock.getText().toString());
			stockIntent.putExtra("isModify", false);
			startActivity(stockIntent);
		} else if (id == R.id.btn_alert_ok) {
			alertDialog.dismiss();
			activityManager.finishAllActivity();
		} else if (id == R.id.btn_alert_no) {
			alertDialog.dismiss();
		}
	}

	/** 明细列表 点击事件 */
	private PromotionPolicyDetailAdapter.OnItemClickListener mOnItemClickListener = new PromotionPolicyDetailAdapter.OnItemClickListener() {

		@Override
		public void onItemClick(View view, int position) {
			// 进入下级
			Intent intent = new Intent(PromotionPolicyDetailActivity.this, PromotionPolicyChildActivity.class);
			// The row's own id is passed on as "id", so the child screen is keyed by this row, not
			// by the parent policy mId.
			intent.putExtra("id", mAdapter.getItem(position).getId());
			startActivity(intent);
		}

		@Override
		public void onFormulaClick(View view, int position) {
			// The formula request is sent with the tapped row's id.
			String salesPolicyId = mAdapter.getItem(position).getId();
			showFormulaDialog(salesPolicyId);
		}
	};

	// 刷新
	private PullToRefreshBase.OnRefreshListener<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

		// mMoreData starts false and is set only after a page arrives, so a pull before the first
		// page loads just shows "无更多数据".
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// 判断联网是否数据完了
			if (mMoreData) {
				judgeNetWork();
				if (isConnected) {
					// 显示加载动画
					myProgressDialog.show();
					// getDetail increments pageNo itself, so this asks for the page after the last
					// one loaded.
					getDetail();
				}
			} else {
				// With no more pages, the footer is closed and the toast shown after a 1000 ms
				// delay instead of at once.
				mLvDispatchList.postDelayed(new Runnable() {
					@Override
					public void run() {
						mLvDispatchList.onRefreshComplete();
						ToastUtil.showShortToast("无更多数据");
					}
				}, 1000);
			}
		}
	};

	// 复合搜索 回调监听
	private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {

		@Override
		public void onSearch(View v) {

		}

		// Clearing rows and setting pageNo to 0 makes getDetail request page 1 under the new
		// filter selections.
		@Override
		public void onEnter(View v) {
			mCompoundConditionWindow.dismiss();
			// 清除原有数据
			mAdapter.clear();
			// 页码归0
			pageNo = 0;
			// 判断网络是否连接
			judgeNetWork();
			if (isConnected) {
				// 显示加载动画
				myProgressDialog.show();
				getDetail();
			}
		}

		@Override
		public void onClick(View v) {

		}

		@Override
		public void onClear(View v) {

		}
	};
	
	// 请求回调监听
	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

		@Override
		public void onResponseSucceed(String result, String jsonStr) {
			// A reply arriving after the activity started finishing is dropped, so views are not
			// touched and no message is shown.
			if (isFinishing()) {// 判断当前activity是否还存在(即网络请求过程中是否切换了activity)
				return;
			}
			// 关闭加载动画
			myProgressDialog.dismiss();
			try {
				// Routing depends on condition as it stands when the reply arrives, i.e. on
				// whichever request was sent last.
				if (condition == RELATED_INFO) {
					PolicyRelatedInfoBean relatedInfoBean = ParseUtils.parseJson(result, PolicyRelatedInfoBean.class);
					if (relatedInfoBean.getState() == 1) {
						// arrayToString returns "" for a null or empty array, so a group becomes
						// visible only when it has at least one name; nothing here hides a group
						// again.
						if (!TextUtils.isEmpty(arrayToString(relatedInfoBean.getClientNames()))) {
							mLlClientName.setVisibility(View.VISIBLE);
							mTvClientName.setText(arrayToString(relatedInfoBean.getClientNames()));
						}
						if (!TextUtils.isEmpty(arrayToString(relatedInfoBean.getClientSortNames()))) {
							mLlClientClass.setVisibility(View.VISIBLE);
							mTvClientClass.setText(arrayToString(relatedInfoBean.getClientSortNames()));
						}
						if (!TextUtils.isEmpty(arrayToString(relatedInfoBean.getClientTypeNames()))) {
							mLlClientType.setVisibility(View.VISIBLE);
							mTvClientType.setText(arrayToString(relatedInfoBean.getClientTypeNames()));
						}
						if (!TextUtils.isEmpty(arrayToString(relatedInfoBean.getAreaNames()))) {
							mLlArea.setVisibility(View.VISIBLE);
							mTvArea.setText(arrayToString(relatedInfoBean.getAreaNames()));
						}
						if (!TextUtils.isEmpty(arrayToString(relatedInfoBean.getClientCityNames()))) {
							mLlCity.setVisibility(View.VISIBLE);
							mTvCity.setText(arrayToString(relatedInfoBean.getClientCityNames()));
						}
						if (!TextUtils.isEmpty(arrayToString(relatedInfoBean.getComWarehouseNames()))) {
							mLlStock.setVisibility(View.VISIBLE);
							mTvStock.setText(arrayToString(relatedInfoBean.getComWarehouseNames()));
						}
						
						// 清除原有数据
						mAdapter.clear();
						// 页码归0
						pageNo = 0;
						// 判断网络是否连接
						judgeNetWork();
						if (isConnected) {
							// 显示加载动画
							myProgressDialog.show();
							getDetail();
						}
					} else {
						ZCUtils.showMsg(PromotionPolicyDetailActivity.this, relatedInfoBean.getMessage());
					}
					
				} else if (condition == POLICY_DETAIL) {
					PromotionPolicyDetailBean policyDetailBean = ParseUtils.parseJson(result, PromotionPolicyDetailBean.class);
					if (policyDetailBean.getState() == 1) {
						// An empty or missing page stops further pulls via mMoreData false; pageNo
						// keeps the incremented value.
						if (policyDetailBean.getData() == null
								|| (policyDetailBean.getData() != null && policyDetailBean.getData().size() == 0)) {
							mMoreData = false;
							mLvDispatchList.onRefreshComplete();
							ZCUtils.showMsg(PromotionPolicyDetailActivity.this, "暂无数据");
							return;
						}
						// Paging ends when the server's page number equals its total: with
						// totalPage 3, pages 1 and 2 leave mMoreData true and page 3 sets it
						// false.
						if (policyDetailBean.getPageNo() == policyDetailBean.getTotalPage()) {
							mMoreData = false;
						} else {
							mMoreData = true;
						}
						// 设置数据
						mAdapter.addDataList(policyDetailBean.getData());
						mLvDispatchList.onRefreshComplete();
					} else {
						// Undoes the increment made in getDetail, so the next pull asks for the
						// same page again.
						pageNo--;
						mLvDispatchList.onRefreshComplete();
						ZCUtils.showMsg(PromotionPolicyDetailActivity.this, policyDetailBean.getMessage());
					}
				}
			} catch (Exception e) {
				// Any exception while parsing or applying a reply lands here. The null check means
				// only the first such failure builds the alert, with the cancel button hidden and
				// OK closing every activity.
				if (alertDialog == null) {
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
		public void onResponseFailure(String result, String jsonStr) {
			if (isFinishing()) {// 判断当前activity是否还存在(即网络请求过程中是否切换了activity)
				return;
			}
			// 关闭加载动画
			myProgressDialog.dismiss();
			// Only list requests advanced pageNo, so only they roll it back; a failed
			// related-names request leaves the list unloaded.
			if (condition == POLICY_DETAIL) {
				pageNo--;
				mLvDispatchList.onRefreshComplete();
			}
			// Timeout and refused-connection texts map to fixed messages; any other failure text
			// is shown as it came.
			if (result.contains("timed out") || result.contains("TimeoutException")) {
				ZCUtils.showMsg(PromotionPolicyDetailActivity.this, "连接超时，请稍候重试！");
			} else if (result.contains("refused")) {
				ZCUtils.showMsg(PromotionPolicyDetailActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(PromotionPolicyDetailActivity.this, result);
			}
		}
	};
	
	/** 把数组类型转换成字符串类型（去掉空格和中括号） */
	private String arrayToString(String[] strArrays) {
		if(strArrays == null) {
			return "";
		}
		String str = Arrays.toString(strArrays);
		str = str.replace(" ", "");
		str = str.substring(1, str.length() - 1);
		return str;
	}

	/**
	 * 显示促销政策的公式
	 */
	protected void showFormulaDialog(String salesPolicyId) {
		// The dialog is shown at once with an empty message, and the text is filled in when the
		// reply arrives. This request uses its own callback, so it never changes condition or the
		// list state.
		View favouredFormula = View.inflate(this, R.layout.dialog_policy_formula, null);
		// 取消
		ImageView ivClose = (ImageView) favouredFormula.findViewById(R.id.dialog_ivClose);
		// 信息
		final TextView tvMsg = (TextView) favouredFormula.findViewById(R.id.dialog_tvMsg);
		
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the field at click time, after the assignment at the end of this method
				// has run.
				dialog.dismiss();
			}
		});
		// 普通的post方法
		Map<String, String> params = new HashMap<String, String>();
		params.put("tokenId", tokenId);
		params.put("id", salesPolicyId);
		String url = base_url + "/PhoneSalesPolicyAction.do?method=getSalesPolicyGoodsNewFormula";
		netUtil.httpUtilsPostRequest(url, params, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				if (isFinishing()) {
					return;
				}
				ZCUtils.showMsg(PromotionPolicyDetailActivity.this, "连接服务器失败");
			}

			@Override
			public void onResponse(String response, int id) {
				if (isFinishing()) {
					return;
				}
				try {
					SuccessBackBean bean = ParseUtils.parseJson(response, SuccessBackBean.class);
					// State is compared here as the string "1", while the other replies compare an
					// int state with 1.
					if ("1".equals(bean.getState())) {
						tvMsg.setText(bean.getData());
					} else {
						ZCUtils.showMsg(PromotionPolicyDetailActivity.this, bean.getMessage());
					}
				} catch (Exception e) {
					ZCUtils.showMsg(PromotionPolicyDetailActivity.this, "出现了一些问题，请稍后再试");
				}
			}

		});

		// Each call builds a new dialog and overwrites the field.
		dialog = new MyDialog(this, 0, 0, favouredFormula, R.style.dialog);
		dialog.show();
	}

	/**
	 * 获取关联id集合请求
	 */
	private void getRelatedInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		// null2Length0 turns a null shop company id into "", so the parameter is always sent.
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("id", mId);
		// Set before sending so the shared listener parses the reply as header names.
		condition = RELATED_INFO;
		String url = base_url + "/PhoneSalesPolicyAction.do?method=getClientsInfo";
		netUtil.getNetPostRequest(url, params);
	}

	/**
	 * 获取政策详细列表请求
	 */
	private void getDetail() {
		RequestParams params = new RequestParams();
		// 每次请求取下一页
		pageNo++;
		params.addBodyParameter("pageNo", "" + pageNo);
		params.addBodyParameter("parentId", mId);
		// Each filter id is read from the window by its label, so these labels must match the left
		// condition names set in initData.
		params.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));// 品牌id
		params.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));// 类型id
		params.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));// 规格id
		params.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));// 花纹id
		params.addBodyParameter("mouthSizeId", mCompoundConditionWindow.getConditionIds("口寸"));// 口寸id
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		// Set last, just before sending, so the shared listener treats the reply as a page of the
		// list.
		condition = POLICY_DETAIL;
		String url = base_url + "/PhoneSalesPolicyAction.do?method=getSalesPolicyGoodsNewList";
		netUtil.getNetPostRequest(url, params);
	}
}
