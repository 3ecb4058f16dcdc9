package com.solrinix.app.supportsale;
import android.util.Log;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BrandCategoryUseBean;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.bean.ContractTimeBean;
import com.solrinix.app.cost.CostProductBean;
import com.solrinix.app.cost.CostTypeBean;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.window.refundtype.RefundTypeBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One picker screen serves many lookup lists chosen by queryTitle. Every response is mapped into
 * ClientListBean.ResultEntity rows in resultList, mostly with name and id filled in.
 */
public class ClientInfoQueryActivity extends BaseActivity {
    private String queryTitle;
    @ViewInject(R.id.lv_clientinfo_query)
    private PullToRefreshListView mPullToRefreshListView;// 上拉加载更多的ListView


    /**
     * This is set from the page count in each response and tells whether another page can be
     * requested.
     */
    public boolean hasMoreData; // 是否有更多数据
    private List<ClientListBean.ResultEntity> resultList;
    private ClientInfoQueryAdapter clientInfoAdapter;
    private int pageNo;
    private String defaultFreightComSign;
    private String defaultSign;
    private List<String> unBalanceValues;
    private int outNum;
    private int localNum;


    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // A pull gets data again with whatever pageNo currently holds; this listener does not
            // change it.
            getDataFromNet();
        }
    }



    //下面是网络请求
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String response, String flag) {
            // A response that arrives after the activity started finishing is dropped, so no
            // dialog or list is touched.
            if (isFinishing()) {
                return;
            }
            // 关闭progressDialog
            myProgressDialog.dismiss();
            try {
                // Branches are chosen by the exact text of queryTitle. Any title not matched here
                // falls through to the last branch, which parses ClientListBean.
                if ("申请类型".equals(queryTitle)) {
                    RefundTypeBean refundTypeBean = ParseUtils.parseJson(response, RefundTypeBean.class);
                    if (refundTypeBean.getState() == 1) {
                        List<ClientListBean.ResultEntity> result = new ArrayList<>();
                        if (refundTypeBean.getResult() != null && !"".equals(refundTypeBean.getResult())) {
                            // The whole list comes back in one response, so paging stops after the
                            // first one.
                            hasMoreData = false;
                            // The regex treats any run of commas as one separator, so "a,,b" gives
                            // two names. Trailing commas add nothing, a leading comma yields an
                            // empty first name, and a string of only commas gives an empty array.
                            String[] tempStr = refundTypeBean.getResult().split("(,)+");
                            if (tempStr.length != 0) {
                                for (int i = 0; i < tempStr.length; i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    // Every entry from this branch gets the same id "1", so
                                    // entries can only be told apart by name.
                                    bean.setId("1");
                                    bean.setName(tempStr[i]);
                                    result.add(bean);
                                }
                            }
                            // New rows are appended after the rows already in resultList, so each
                            // page extends the list.
                            resultList.addAll(result);
                            clientInfoAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                        }
                        // The pull indicator is reset only when state is 1. On other states only
                        // the message is shown.
                        mPullToRefreshListView.onRefreshComplete();
                    } else {
                        ZCUtils.showMsg(ClientInfoQueryActivity.this, refundTypeBean.getMessage());
                    }
                } else if("合同周期明细".equals(queryTitle)||"合同周期".equals(queryTitle)){
                    ContractTimeBean contractTimeBean=ParseUtils.parseJson(response,ContractTimeBean.class);
                    if (contractTimeBean.getState() == 1) {
                        List<ClientListBean.ResultEntity> result = new ArrayList<>();
                        // This condition is just data being non-null and non-empty.
                        if (contractTimeBean.getData() != null && ! (contractTimeBean.getData() != null && contractTimeBean.getData().size()==0)) {
                            if(contractTimeBean.getTotalPage()==pageNo){
                                hasMoreData=false;
                            }else {
                                hasMoreData=true;
                            }
                            for(int i=0;i<contractTimeBean.getData().size();i++)      {
                                ClientListBean.ResultEntity bean=new ClientListBean.ResultEntity();
                                bean.setName(contractTimeBean.getData().get(i).getName());
                                bean.setId(contractTimeBean.getData().get(i).getId());
                                result.add(bean);
                            }
                            resultList.addAll(result);
                            clientInfoAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                        }
                        mPullToRefreshListView.onRefreshComplete();
                    } else {
                        ZCUtils.showMsg(ClientInfoQueryActivity.this, contractTimeBean.getMessage());
                    }
                }
                    else if ("开票单位".equals(queryTitle)) {
                            ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                            if (clientListBean.getState() == 1) {
                                // With an empty page only the message is shown and hasMoreData
                                // keeps its value from the previous page. The same pattern repeats
                                // in the other ClientListBean branches.
                                if (clientListBean.getResult().size() == 0) {
                                    ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                                } else if (clientListBean.getTotalPage() == pageNo) {
                                    hasMoreData = false;
                                } else {
                                    hasMoreData = true;
                                }
                                if (clientListBean.getResult().size() != 0) {
                                    List<ClientListBean.ResultEntity> result = clientListBean.getResult();
                                    for (int j = 0; j < result.size(); j++) {
                                        // Invoice companies keep their text in
                                        // buildInvoiceComName. It is copied into name so these
                                        // entries carry display text in the same field as the
                                        // other branches.
                                        result.get(j).setName(result.get(j).getBuildInvoiceComName());//此处没有id
                                    }
                                }
                                resultList.addAll(clientListBean.getResult());
                                clientInfoAdapter.notifyDataSetChanged();
                                mPullToRefreshListView.onRefreshComplete();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                            }
            } else if ("操作员".equals(queryTitle)) {
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            if (clientListBean.getResult().size() != 0) {
                                List<ClientListBean.ResultEntity> result = clientListBean.getResult();
                                for (int k = 0; k < result.size(); k++) {
                                    ClientListBean.ResultEntity item = result.get(k);
                                    item.setName(item.getOperatorName());
                                    // Operators carry their own operatorName and operatorId, which
                                    // are moved into the common name and id fields.
                                    item.setId(item.getOperatorId());
                                }
                            }
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
             } else if ("报表周期".equals(queryTitle)) {
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            if (clientListBean.getResult().size() != 0) {
                                List<ClientListBean.ResultEntity> result1 = clientListBean.getResult();
                                for (int k = 0; k < result1.size(); k++) {
                                    ClientListBean.ResultEntity item = result1.get(k);
                                    item.setName(item.getWeekDemo());
                                    // Report periods use weekDemo as the shown text and dates as
                                    // the id.
                                    item.setId(item.getDates());
                                }
                            }
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
            } else if ("税号".equals(queryTitle)) {
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            if (clientListBean.getResult().size() != 0) {
                                List<ClientListBean.ResultEntity> result = clientListBean.getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    ClientListBean.ResultEntity item = result.get(i);
                                    item.setName(item.getTaxNum());
                                    // The tax number serves as both the shown text and the id.
                                    item.setId(item.getTaxNum());
                                }
                            }
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
            } else if ("品牌1".equals(queryTitle) || "类型".equals(queryTitle)
                            || "用途".equals(queryTitle) || "分类".equals(queryTitle)
                            || "工厂".equals(queryTitle)) {
                        // The raw response is logged for these brand, type, use, category and
                        // factory lists.
                        Log.i("品牌分类用途", response);
                        BrandCategoryUseBean brandCategoryUseBean = ParseUtils.parseJson(response, BrandCategoryUseBean.class);
                        if (brandCategoryUseBean.getState() == 1) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();
                            if (brandCategoryUseBean.getResult() != null && !(brandCategoryUseBean.getResult() != null && brandCategoryUseBean.getResult().size() == 0)) {
                                if (brandCategoryUseBean.getTotalPage() == pageNo) {
                                    hasMoreData = false;
                                } else {
                                    hasMoreData = true;
                                }
                                for (int i = 0; i < brandCategoryUseBean.getResult().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    bean.setName(brandCategoryUseBean.getResult().get(i).getName());
                                    bean.setId(brandCategoryUseBean.getResult().get(i).getId());
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }
                            // The adapter is notified even when nothing was added, so the list
                            // redraws either way.
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        }
             } else if ("费用项目".equals(queryTitle)
                            || "会计科目+".equals(queryTitle)
                            || "仓库货位".equals(queryTitle)
                            || "货位(3)".equals(queryTitle)) {
                        CostProductBean costProductBean = ParseUtils.parseJson(response, CostProductBean.class);
                        // In CostProductBean and CostTypeBean the state is a String and is
                        // compared with "1". In the other beans it is compared with the int 1.
                        if (costProductBean.getState().equals("1")) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();

                            if (costProductBean.getData() != null && !(costProductBean.getData() != null && costProductBean.getData().size() == 0)) {
                                if (costProductBean.getTotalPage() == pageNo) {
                                    hasMoreData = false;
                                } else {
                                    hasMoreData = true;
                                }
                                for (int i = 0; i < costProductBean.getData().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    bean.setAssistantItemSign(costProductBean.getData().get(i).getAssistantItemSign());
                                    bean.setAccountantSubjectId(costProductBean.getData().get(i).getAccountantSubjectId());
                                    bean.setAssistantStatSign(costProductBean.getData().get(i).getAssistantStatSign());
                                    bean.setAssistantGoodsStandardSign(costProductBean.getData().get(i).getAssistantGoodsStandardSign());
                                    bean.setId(costProductBean.getData().get(i).getId());
                                    bean.setAccountantSubjectName(costProductBean.getData().get(i).getAccountantSubjectName());
                                    bean.setAssistantGoodsTypeSign(costProductBean.getData().get(i).getAssistantGoodsTypeSign());
                                    if("货位(3)".equals(queryTitle)){
                                        // For "货位(3)" the display name carries the remaining
                                        // capacity. For example, name "A1", leaveVolume 2.5 and
                                        // leaveNormalSize 10 give "A1(剩余体积2.5,剩余标准条数10)". The raw
                                        // values are still copied into their own fields below.
                                        bean.setName(costProductBean.getData().get(i).getName()+"(剩余体积"+costProductBean.getData().get(i).getLeaveVolume()+",剩余标准条数"+costProductBean.getData().get(i).getLeaveNormalSize()+")");
                                    }else {
                                        bean.setName(costProductBean.getData().get(i).getName());
                                    }
                                    bean.setAssistantClientSign(costProductBean.getData().get(i).getAssistantClientSign());
                                    bean.setAssistantGoodsPatternSign(costProductBean.getData().get(i).getAssistantGoodsPatternSign());
                                    bean.setAssistantManufacturerSign(costProductBean.getData().get(i).getAssistantManufacturerSign());
                                    bean.setCashSign(costProductBean.getData().get(i).getCashSign());
                                    bean.setCashItemId(costProductBean.getData().get(i).getCashItemId());
                                    bean.setCashItemName(costProductBean.getData().get(i).getCashItemName());
                                    bean.setLeaveVolume(costProductBean.getData().get(i).getLeaveVolume());
                                    bean.setLeaveNormalSize(costProductBean.getData().get(i).getLeaveNormalSize());
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                                clientInfoAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, costProductBean.getMessage());
                        }
             } else  if("货位(4)".equals(queryTitle) || "批次(3)".equals(queryTitle)){
                        CostTypeBean costTypeBean=ParseUtils.parseJson(response,CostTypeBean.class);
                        if (costTypeBean.getState().equals("1")) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();
                            if (costTypeBean.getArr() != null && !(costTypeBean.getArr() != null && costTypeBean.getArr().size() == 0)) {
                                // "货位(4)" and "批次(3)" return their rows in arr rather than data,
                                // all at once, so paging stops.
                                hasMoreData = false;
                                for (int i = 0; i < costTypeBean.getArr().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    bean.setName(costTypeBean.getArr().get(i).getName());
                                    bean.setId(costTypeBean.getArr().get(i).getId());
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                                clientInfoAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }

                            mPullToRefreshListView.onRefreshComplete();
                        }else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, costTypeBean.getMessage());
                        }
             } else  if("费用类型".equals(queryTitle)){
                        CostTypeBean costTypeBean=ParseUtils.parseJson(response,CostTypeBean.class);
                        if (costTypeBean.getState().equals("1")) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();
                            if (costTypeBean.getData() != null && !(costTypeBean.getData() != null && costTypeBean.getData().size() == 0)) {
                                hasMoreData = false;
                                for (int i = 0; i < costTypeBean.getData().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    // Each data element is cast to String and used as the name
                                    // only, with no id. An element of another type throws
                                    // ClassCastException into the catch below.
                                    bean.setName((String) costTypeBean.getData().get(i));
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                                clientInfoAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }

                            mPullToRefreshListView.onRefreshComplete();
                        }else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, costTypeBean.getMessage());
                        }
             } else {
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            // These defaults are overwritten by every successful page of the
                            // default branch, so the last page received wins.
                            defaultFreightComSign = clientListBean.getDefaultFreightComSign();
                            defaultSign = clientListBean.getDefaultSign();
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            // unBalanceValues is taken only for the "付款方式+" title. Other titles
                            // leave the earlier value in place.
                            if ("付款方式+".equals(queryTitle)) {
                                unBalanceValues = clientListBean.getUnBalanceValues();
                            }
                            if ("商品仓库".equals(queryTitle)) {
                                // localNum and outNum add up across every page that arrives, and
                                // nothing in this listener resets them.
                                List<ClientListBean.ResultEntity> resultPath;
                                resultPath=clientListBean.getResult();
                                for (int j=0 ;j<resultPath.size();j++){
                                    // The warehouse is read from the id suffix after the last "_".
                                    // A suffix of "1" adds goodsNum to localNum and "0" adds it to
                                    // outNum; other suffixes are counted in neither. For example,
                                    // id "12_1" with goodsNum "5" adds 5 to localNum. An id with
                                    // no "_" is compared whole, because lastIndexOf gives -1 and
                                    // substring(0) keeps the full id.
                                    String substring=resultPath.get(j).getId().substring(resultPath.get(j).getId().lastIndexOf("_")+1);
                                    if(substring.equals("1")){
                                        localNum=localNum+string2int2(resultPath.get(j).getGoodsNum());
                                    }else if(substring.equals("0")){
                                        outNum=outNum+string2int2(resultPath.get(j).getGoodsNum());
                                    }
                                }
                            }
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
                    }
            }catch (Exception e) {
                // Any exception while parsing or mapping lands here, including a null field read
                // by a branch. When alertDialog is still null, the re-login dialog is shown. Once
                // alertDialog is non-null, later failures only toast the exception message.
                if (alertDialog == null){
                    ClientInfoQueryActivity.this.showAlertDialog();
                    mTextViewMsg.setText("登录超时请重新登录");
                }else{
                    ToastUtil.showShortToast(e.getMessage()); 
                }

            }
        }
        @Override
        public void onResponseFailure(String failure, String flag) {
            if (isFinishing()) {
                return;
            }
            // Unlike the success path, this path checks for a null dialog before dismissing it.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The failure text is matched by substring. Timeout wording gives a retry message,
            // "refused" points to the server not running, and anything else is shown as it is.
            if (failure.contains("timed out") || failure.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientInfoQueryActivity.this, "连接超时，请稍候重试！");
            } else if (failure.contains("refused")) {
                ZCUtils.showMsg(ClientInfoQueryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientInfoQueryActivity.this, failure);
            }
        }
    }
}
