/*
 * Shows the promotions tab under Discover: a paged list that loads more when the user pulls up,
 * with tapping a row opening its sale detail. Each call to initData posts the next pageNo, and
 * MyOnResponseListener appends the returned page. The reply's totalPage sets hasMoreData, which
 * onTouch uses to block the pull-up gesture on the last page. Refreshes reset pageNo to 0 and set
 * toRefresh so the response replaces the list. A refresh can come from the tab becoming visible
 * after five minutes, or from a direct call to refreshData.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.SaleDetailActivity;
import com.solrinix.app.client.adapter.SaleAdapter;
import com.solrinix.app.client.bean.SalesBean;
import com.solrinix.app.client.utils.CommonUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现-促销
 *
 */
public class CxFragment extends BaseFragment implements AdapterView.OnItemClickListener,View.OnTouchListener{
    private final String TAG="CxFragment";
    private PullToRefreshListView listView;
    private String getCXUrl;
    private List<SalesBean.SalesDetailBean> beans;
    private SaleAdapter adapter;
    /**
     * Registered on the shared netUtil in onActivityCreated, so every request made by initData
     * replies through it.
     */
    private MyOnResponseListener myOnResponseListener=null;
    private boolean hasMoreData;//是否有更多的数据，如果没有则不给上拉刷新
    private long refreshTime=0;//上次刷新数据的时间戳
    private int pageNo=0;//加载的页数，如果是刷新数据需要重置为0
    private boolean toRefresh=false;//是否刷新数据，设置为true可以在数据成功获取后清除之前的数据

    public CxFragment() {

    }

    //由于Tab页不可见时，ViewPager会预加载Fragment这里控制当Tab可见且网络连接可用时加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads from page 1 when the tab becomes visible and either nothing has been requested
        // yet or the last request is over 5*60*1000 = 300000 ms old. isVisible() is false until
        // the view is attached, so this skips the preloaded, not-yet-created state where beans and
        // adapter are still null.
        if (isVisibleToUser) {
            if (isVisible()) {
                if (refreshTime==0 || (refreshTime!=0 && System.currentTimeMillis()-refreshTime>5*60*1000)){
                    if (isConnected){
                        myProgressDialog.show();
                        toRefresh=true;
                        pageNo=0;
                        beans.clear();
                        adapter.notifyDataSetChanged();
                        initData();
                    }
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Same reset as the visibility path but with no progress dialog and no five-minute check;
     * DiscoverFragment calls it when it is shown with more than one store.
     */
    public void refreshData(){
        if (isConnected){
            toRefresh=true;
            pageNo=0;
            beans.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resetting to 0 makes the next visibility change treat the list as never loaded.
        refreshTime=0;//初始化

        return inflater.inflate(R.layout.activity_pulllistview, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = view.findViewById(R.id.lv_query);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//设置为只能上拉加载更多
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up only fetches the next page; pageNo and the list are left as they are.
                initData();
            }
        });
        listView.setOnTouchListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        myOnResponseListener=new MyOnResponseListener();
        // The listener and the empty list must exist before the first initData, since replies
        // write into beans and adapter.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
        beans=new ArrayList<SalesBean.SalesDetailBean>();
        adapter=new SaleAdapter(mActivity,beans);
        listView.setAdapter(adapter);
        // Loads at once only if this is the visible tab; hidden preloaded tabs wait for
        // setUserVisibleHint.
        if (getUserVisibleHint() && CommonUtils.isNetworkAvailable(mActivity)){
            myProgressDialog.show();
            initData();
        }
    }

    private void initData() {
        // Increments before sending, so after a reset to 0 the first request asks for page 1, the
        // next pull asks for page 2, and so on.
        pageNo++;
        getCXUrl=base_url + "/MallFindAction.do?method=getFindData4CX";
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string rather than failing.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo+"");
        netUtil.getNetPostRequest(getCXUrl, params);
        // Stamps the time the request is sent, not when it succeeds, which is what the five-minute
        // check in setUserVisibleHint measures.
        refreshTime=System.currentTimeMillis();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mActivity,SaleDetailActivity.class);
        // Position 1 maps to beans index 0, because the pull-to-refresh list places its header at
        // position 0.
        intent.putExtra("id",beans.get(position-1).getId());
        intent.putExtra("source","发现");
        intent.putExtra("sourceDetail","促销");
        mActivity.startActivity(intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // hasMoreData starts false, so drag moves are consumed until a successful reply reports
        // further pages.
        if(event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!hasMoreData){//没有更多数据时，不给上拉刷新
                return true;//拦截事件，不传给下面的View
            }
        }
        return false;
    }

    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String url) {
            // Drops replies that arrive after the fragment is detached or its activity is closing.
            if (getActivity()==null) return;
            if (getActivity().isFinishing()) return;
            myProgressDialog.dismiss();
            try {
                SalesBean bean = ParseUtils.parseJson(result, SalesBean.class);
                // Clearing again at reply time removes anything appended between the refresh reset
                // and this reply.
                if (toRefresh) {
                    beans.clear();//刷新数据时先清除缓存
                }
                if (bean.getState() == 1) {
                    // totalPage is compared as text. For example, "0" means no data at all, while
                    // "3" with pageNo 3 marks the last page. Any other value leaves pull-up
                    // enabled.
                    if (bean.getTotalPage().equals("0")) {
                        hasMoreData = false;
                        ZCUtils.showMsg(mActivity, "暂无信息");
                    } else if (bean.getTotalPage().equals(pageNo + "")) {
                        hasMoreData = false;
                    } else {
                        hasMoreData = true;
                    }
                    toRefresh = false;
                    beans.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    listView.onRefreshComplete();
                } else {
                    ZCUtils.showMsg(mActivity, bean.getMessage());
                    listView.onRefreshComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ZCUtils.showMsg(mActivity, "数据异常，请稍候重试！");
                listView.onRefreshComplete();
            }
        }

        @Override
        public void onResponseFailure(String result, String url) {
            if (getActivity()==null) return;
            if (getActivity().isFinishing()) return;
            myProgressDialog.dismiss();
            // Undoes the increment from initData, so the next attempt asks for the same page
            // again.
            pageNo--;
            listView.onRefreshComplete();
            // Maps timeout and refused-connection texts to fixed messages; any other failure text
            // is shown as is.
            if(result.contains("timed out") || result.contains("TimeoutException")){
                ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
            } else if(result.contains("refused")){
                ZCUtils.showMsg(mActivity, "检查服务器是否开启");
            } else{
                ZCUtils.showMsg(mActivity, result);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myOnResponseListener!=null){
            myOnResponseListener=null;
        }
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

}
