/*
 * Shows the manage-tag records of one client, given by the clientId extra, in a list loaded page
 * by page from the server. initData reads the extras, builds the adapter and the load-more
 * listener, registers the response listener on the shared netUtil and requests page 1. Each
 * successful response flattens every date group into a header item followed by its detail items
 * and appends them to listDatas. Failed requests roll the page number back. The add button opens
 * an add screen, and a result code of 2 from that screen clears the list and reloads it from page
 * 1.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.MultipleManageTagAdapter;
import com.solrinix.app.bean.ClientInfoManageTagBean;
import com.solrinix.app.bean.MultipleManageTagItemBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

//客户信息客户经理
public class ClientInfoManageTagActivity extends BaseActivity {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    TextView tv_add;

    private String clientId;
    private MultipleManageTagAdapter mAdapter;
    private List<MultipleManageTagItemBean> listDatas = new ArrayList<>();

    /**
     * Page last requested. It is raised before a load-more request and lowered again on failure,
     * but never below 1.
     */
    private int pageNo = 1;
    /**
     * Taken from each successful response; its start value of 1 means load-more is refused until a
     * response reports more pages.
     */
    private int totalPage = 1;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clientinfo_managetag);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent=getIntent();
        clientId = intent.getStringExtra("clientId");
        // When hiddenEdit is true the add button is hidden, which leaves the list read-only.
        boolean hiddenEdit = intent.getBooleanExtra("hiddenEdit", false);
        if(hiddenEdit){
            tv_add.setVisibility(View.GONE);
        }

        //构造数据
        mAdapter = new MultipleManageTagAdapter(listDatas);

        // Only loading more at the bottom is used; pulling down does nothing.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with pageNo 2 and totalPage 3 this requests page 3. At page 3 it
                // shows a message and ends the indicator after 500 ms.
                if (pageNo < totalPage) {
                    pageNo++;
                    getDataList();
                } else {
                    ZCUtils.showMsg(ClientInfoManageTagActivity.this, "没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                }
            }
        });
        //每一项定义的spanSize
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return listDatas.get(position).getSpanSize();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // All request results arrive through this listener, so it must be set before the first
        // getDataList call.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        getDataList();



    }

    public void getDataList() { //搜索方法
        // The dialog is dismissed in both the success and failure callbacks.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("clientId",clientId);
        netUtil.getNetPostRequest(base_url
                + "/MobilePhoneClientAction.do?method=serachClientManageTagSell",params);
    }

	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
		@Override
		public void onResponseSucceed(String result, String url) {
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			// The load-more indicator is ended on every success, including the first load where no
			// load-more was running.
			mSmartRefreshLayout.finishLoadMore();
			try {
				ClientInfoManageTagBean clientInfoManageTagBean = ParseUtils.parseJson(result, ClientInfoManageTagBean.class);
				if (clientInfoManageTagBean.getState().equals("1")) {
                    totalPage = clientInfoManageTagBean.getTotalPage();
                    List<ClientInfoManageTagBean.ResultBean> result1 = clientInfoManageTagBean.getResult();
					// The empty message appears only for page 1; an empty later page adds nothing
					// and stays silent.
					if (pageNo == 1 && result1.size() == 0) {
						ZCUtils.showMsg(ClientInfoManageTagActivity.this, "暂无数据");
					}
					// Flattening example: groups with 2 and 1 details become five items: header,
					// detail, detail with bottom shown, header, and detail with bottom shown. A
					// group with no details adds only its header.
					for (int i = 0; i < result1.size(); i++) {
                        //头部（日期）
                        MultipleManageTagItemBean headItem = new MultipleManageTagItemBean(1, 1);
                        headItem.setDates(result1.get(i).getDates());
                        listDatas.add(headItem);

                        //明细
                        List<ClientInfoManageTagBean.ResultBean.DetailsBean> details = result1.get(i).getDetails();
                        for (int j = 0; j < details.size(); j++) {
                            MultipleManageTagItemBean bottomItem = new MultipleManageTagItemBean(2, 1);
                            bottomItem.setId(details.get(j).getId());
                            bottomItem.setNum(details.get(j).getNum());
                            bottomItem.setManageTagId(details.get(j).getManageTagId());
                            bottomItem.setManageTagName(details.get(j).getManageTagName());
                            bottomItem.setType(details.get(j).getType());
                            bottomItem.setStandard(details.get(j).getStandard());
                            // Only the last detail of each date group shows the bottom part.
                            if(j == details.size() - 1){
                                bottomItem.setShowBottom(true);
                            }
                            listDatas.add(bottomItem);
                        }
                    }

                    mAdapter.notifyDataSetChanged();
				} else {
					// Page 1 is never lowered, so a retry asks for page 1 again.
					if (pageNo > 1) {
						pageNo--;
					}
					ZCUtils.showMsg(ClientInfoManageTagActivity.this, clientInfoManageTagBean.getMessage());
				}
			} catch (Exception e) {

				// Any exception while parsing or filling the list is treated as an expired login.
				// The dialog is built only while alertDialog is null, so repeated failures do not
				// stack dialogs.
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
		public void onResponseFailure(String result, String url) {
			if (isFinishing()) {
				return;
			}
			if (myProgressDialog != null) {
				myProgressDialog.dismiss();
			}
			mSmartRefreshLayout.finishLoadMore();
			if (pageNo > 1) {
				pageNo--;
			}
			// The failure text is matched by substring: timeouts and refused connections get fixed
			// messages, and anything else is shown as is.
			if (result.contains("timed out") || result.contains("TimeoutException")) {
				ZCUtils.showMsg(ClientInfoManageTagActivity.this, "连接超时，请稍候重试！");
			} else if (result.contains("refused")) {
				ZCUtils.showMsg(ClientInfoManageTagActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(ClientInfoManageTagActivity.this, result);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The alert's OK button dismisses it and closes every activity, as the login-timeout
			// path requires.
			case R.id.btn_alert_ok:
				alertDialog.dismiss();
				activityManager.finishAllActivity();
				break;
		}
	}

	@OnClick({ R.id.tv_add, R.id.ib_back})
	public void onViewClicked(View view) {
		switch(view.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.tv_add:
				Intent intent = new Intent(this, ClientInfoManageTagAddActivity.class);
				intent.putExtra("clientId",clientId);
				// Request code 1 is what onActivityResult checks to reload after an add.
				startActivityForResult(intent,1);
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//新增成功后请求数据
		if(requestCode == 1 && resultCode == 2){
			pageNo = 1;
			listDatas.clear();
			mAdapter.notifyDataSetChanged();
			getDataList();
		}
	}



}
