package com.solrinix.app.supportsale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.zhichengsoft.R;
import java.util.List;

/**
 * Screen that lists query results from the network in a pull-to-refresh list. In picker mode
 * (isQueryActivity) a tap hands the chosen row back to the caller through setResult and closes the
 * screen; otherwise a tap opens that client's detail page.
 */
public class ClientInfoQueryActivity extends BaseActivity {

	/**
	 * Chooses what a row tap does. True means return the row to the caller and finish; false means
	 * open the client detail screen and stay here.
	 */
	private boolean isQueryActivity = false;
	private String TITLE1;
	private String TITLE;
	/**
	 * When true, only the short "公司"/"仓库" table in the item handler applies, and every other
	 * queryTitle is ignored.
	 */
	private boolean isNewGetCom = false;
	/**
	 * Only read by the "仓库" branch of the long table. When true, the name comes from
	 * getName4ComWarehouse and ComWarehouseId is not returned.
	 */
	private boolean isNewStore = false;
	private String defaultSign;
	private String huoweioutId;
	private String huoweiinId;
	private String huoweioutIdHouse;
	private String huoweiinIdHouse;
	private String comId;
	private String queryTitle;
	private int localNum;
	private int outNum;
	/**
	 * Payment-mode property values for which "付款方式+" returns showCZ true. A null list means showCZ
	 * is always false.
	 */
	private List<String> unBalanceValues;
	private String defaultFreightComSign;
	/**
	 * Read by the touch listener. While false, every touch on the list is consumed.
	 */
	public boolean hasMoreData;

	@ViewInject(R.id.lv_clientinfo_query)
	private PullToRefreshListView mPullToRefreshListView;
	private List<ClientListBean.ResultEntity> resultList;
	@ViewInject(R.id.btn_search)
	private Button btnClientQuerySearch;

	/**
	 * Wires the search button, the list's touch, tap and pull handlers, the network response
	 * listener and the operate button.
	 */
	private void setLinstener() {
		btnClientQuerySearch.setOnClickListener(this);
		// Returning true consumes the event. While hasMoreData is false the list gets no scroll,
		// pull or item click, and every touch shows the toast again. Returning false leaves normal
		// handling in place.
		mPullToRefreshListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!hasMoreData) {
					ToastUtil.showShortToast("没有更多内容了!");
					return true;
				}
				return false;
			}
		});
		// Every lookup reads resultList at position - 1, so the list is assumed to hold one extra
		// row ahead of the data. A tap at position 1 reads resultList.get(0).
		mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Both the result code and the extra key names (such as "Id" vs "id") are part of
				// the contract with the calling screen. The caller reads them back under the same
				// code and keys, so change them only together with the caller.
				if (isQueryActivity) {
					// In this table only "仓库" returns code 3. "公司" and any other title return code
					// 2.
					if (isNewGetCom) {
						if ("公司".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						} else if ("仓库".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(3, intent);
						} else {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
					} else {
						// Comparisons are "literal".equals(queryTitle), so a null queryTitle
						// matches nothing. It then falls through to the TITLE1 checks and finally
						// to the generic else branch. The first match wins, so the order of
						// branches matters where titles overlap.
						if ("地址".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// Non-2 codes are 10 (类型), 11 (品牌1, 品牌2), 12 (用途), 13 (分类) and 14 (工厂,
							// 欠款期间, 施工单仓库). Titles that share a code are told apart only by the
							// extras they carry.
							setResult(10, intent);
						} else if ("分类".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(13, intent);
						}  else if ("工厂".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(14, intent);
						}else if ("欠款期间".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(14, intent);
						}
						else if ("施工单仓库".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("id", resultList.get(position - 1).getId());
							intent.putExtra("name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(14, intent);
						} 
						else if ("品牌1".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(11, intent);
						} 
						else if ("用途".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(12, intent);
						} 
						else if ("单据类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						} else if ("费用名称".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							setResult(3, intent);
						} else if ("拜访类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("isMustPhoto", resultList.get(position - 1).getIsMustPhoto());
							setResult(2, intent);
						} else if ("选择商品".equals(queryTitle)) {
							Intent intent = new Intent();
							// Id and name come from the goods getters, not getId/getName.
							intent.putExtra("id", resultList.get(position - 1).getGoodsId());
							intent.putExtra("name", resultList.get(position - 1).getGoodsName());
							intent.putExtra("typeName", resultList.get(position - 1).getTypeName());
							setResult(2, intent);
						} 
						else if ("管理公司".equals(queryTitle)) {
							Intent intent = new Intent();
							// Id and name come from the management-company getters, not
							// getId/getName.
							intent.putExtra("id", resultList.get(position - 1).getManagementComId());
							intent.putExtra("name", resultList.get(position - 1).getManagementComName());
							setResult(2, intent);
						} 
						else if ("回款方式".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("id", resultList.get(position - 1).getId());
							intent.putExtra("name", resultList.get(position - 1).getName());
							intent.putExtra("property", resultList.get(position - 1).getPaymentModeProperty());
							intent.putExtra("accountantSubjectId", resultList.get(position - 1).getAccountantSubjectId());
							intent.putExtra("accountantSubjectName", resultList.get(position - 1).getAccountantSubjectName());
							intent.putExtra("accountantSubjectProperty",
									resultList.get(position - 1).getAccountantSubjectProperty());
							setResult(2, intent);
						} else if ("会计科目".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("id", resultList.get(position - 1).getId());
							intent.putExtra("name", resultList.get(position - 1).getName());
							intent.putExtra("property", resultList.get(position - 1).getAccountantSubjectProperty());
							setResult(2, intent);
						}
						else if ("厂商".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("统计".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("项目".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("花纹".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("供应商".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("付款方式+".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("accountantSubjectId", resultList.get(position - 1).getAccountantSubjectId());
							intent.putExtra("accountantSubjectName", resultList.get(position - 1).getAccountantSubjectName());
							intent.putExtra("assistantComDepartmentSign", resultList.get(position - 1).getAssistantComDepartmentSign());
							intent.putExtra("assistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("assistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("assistantComPersonnelSign", resultList.get(position - 1).getAssistantComPersonnelSign());
							intent.putExtra("assistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("assistantGoodsTypeSign", resultList.get(position - 1).getAssistantGoodsTypeSign());
							intent.putExtra("assistantGoodsTagSign", resultList.get(position - 1).getAssistantGoodsTagSign());
							intent.putExtra("assistantGoodsStandardSign", resultList.get(position - 1).getAssistantGoodsStandardSign());
							intent.putExtra("assistantGoodsPatternSign", resultList.get(position - 1).getAssistantGoodsPatternSign());	
							// showCZ is true only when unBalanceValues is non-null and contains
							// this row's payment-mode property. Otherwise it is false.
							if (unBalanceValues != null) {
								if (unBalanceValues.contains(resultList.get(position - 1).getPaymentModeProperty())) {
									intent.putExtra("showCZ", true);
								} else {
									intent.putExtra("showCZ", false);
								}
							} else {
								intent.putExtra("showCZ", false);
							}
							setResult(2, intent);
						}
						
						
						else if ("付款会计科目".equals(queryTitle)) {
							Intent intent = new Intent();
							// comId is the screen's own field, passed back unchanged, not a value
							// read from the row.
							intent.putExtra("comId", comId);
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("assistantComDepartmentSign", resultList.get(position - 1).getAssistantComDepartmentSign());
							intent.putExtra("assistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("assistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("assistantComPersonnelSign", resultList.get(position - 1).getAssistantComPersonnelSign());
							intent.putExtra("assistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("assistantGoodsTypeSign", resultList.get(position - 1).getAssistantGoodsTypeSign());
							intent.putExtra("assistantGoodsTagSign", resultList.get(position - 1).getAssistantGoodsTagSign());
							intent.putExtra("assistantGoodsStandardSign", resultList.get(position - 1).getAssistantGoodsStandardSign());
							intent.putExtra("assistantGoodsPatternSign", resultList.get(position - 1).getAssistantGoodsPatternSign());	
							setResult(2, intent);
						}
						
						
						else if ("客户(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						} 
						else if ("商品(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							intent.putExtra("buildSortProperty", resultList.get(position - 1).getBuildSortProperty());
							setResult(2, intent);
						} 
						else if ("货位(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						} 
						else if ("批次(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						}
						else if ("病因".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						}
						else if ("结果".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("property", resultList.get(position - 1).getProperty());
							intent.putExtra("payTyreWaySign", resultList.get(position - 1).getPayTyreWaySign());
							setResult(2, intent);
						}
						else if ("质检员".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("公司(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("仓库货位".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("货位(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("仓库(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("仓库(4)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("货位(4)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("货位(5)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("客户(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("配送区域".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("来源".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("车牌号".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("品牌2".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(11, intent);
						}
						else if ("税率".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("基地".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("任务周期".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("任务周期明细".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						
						else if ("合同模板".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("客户类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("联系人".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("clientTel", resultList.get(position - 1).getClientTel());
							intent.putExtra("clientMobile", resultList.get(position - 1).getClientMobile());
							intent.putExtra("clientCountyId", resultList.get(position - 1).getClientCountyId());
							intent.putExtra("clientCounty", resultList.get(position - 1).getClientCounty());
							intent.putExtra("clientCityId", resultList.get(position - 1).getClientCityId());
							intent.putExtra("clientCity", resultList.get(position - 1).getClientCity());
							intent.putExtra("clientProvinceId", resultList.get(position - 1).getClientProvinceId());
							intent.putExtra("clientProvince", resultList.get(position - 1).getClientProvince());
							intent.putExtra("clientPersonnelId", resultList.get(position - 1).getClientPersonnelId());
							intent.putExtra("clientPersonnelName", resultList.get(position - 1).getClientPersonnelName());
							intent.putExtra("clientAreaId", resultList.get(position - 1).getClientAreaId());
							intent.putExtra("clientArea", resultList.get(position - 1).getClientArea());
							intent.putExtra("clientAddress", resultList.get(position - 1).getClientAddress());
							
							setResult(2, intent);
						}else if ("批次(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("收款客户".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("收款职员".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("departmentId", resultList.get(position - 1).getDepartmentId());
							intent.putExtra("departmentName", resultList.get(position - 1).getDepartmentName());
							setResult(2, intent);
						}
						else if ("商品仓库".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("goodsNum", resultList.get(position - 1).getGoodsNum());
							intent.putExtra("storeState", resultList.get(position - 1).getStoreState());
							// localNum and outNum are this screen's fields, not values of the
							// tapped row.
							intent.putExtra("localNum", localNum);
							intent.putExtra("outNum", outNum);
							setResult(2, intent);
						}else if ("费用项目".equals(queryTitle)||"会计科目+".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("accountantSubjectId", resultList.get(position - 1).getAccountantSubjectId());
							intent.putExtra("accountantSubjectName", resultList.get(position - 1).getAccountantSubjectName());
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("assistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("assistantGoodsStandardSign", resultList.get(position - 1).getAssistantGoodsStandardSign());
							intent.putExtra("assistantGoodsTypeSign", resultList.get(position - 1).getAssistantGoodsTypeSign());
							intent.putExtra("assistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("assistantGoodsPatternSign", resultList.get(position - 1).getAssistantGoodsPatternSign());
							intent.putExtra("assistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("lenderAssistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("lenderAssistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("lenderAssistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("lenderAssistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("cashSign", resultList.get(position - 1).getCashSign());
							intent.putExtra("cashItemId", resultList.get(position - 1).getCashItemId());
							intent.putExtra("cashItemName", resultList.get(position - 1).getCashItemName());
							setResult(2, intent);
						}
						
						else if ("费用类型".equals(queryTitle)) {
							// Only the name is returned. The caller receives no "Id" extra for
							// this title.
							Intent intent = new Intent();
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if("车辆信息".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if("司机信息".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if("线路".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if("车型".equals(queryTitle)){
							Intent intent = new Intent();
							// Id and name come from the car-type getters, not getId/getName.
							intent.putExtra("id", resultList.get(position - 1).getCarTypeId());
							intent.putExtra("name", resultList.get(position - 1).getCarTypeName());
							setResult(2, intent);
						}
						else if("休息类型".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("开票单位".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							// "Name" is filled from getBuildInvoiceComName rather than getName.
							intent.putExtra("Name", resultList.get(position - 1).getBuildInvoiceComName());
							intent.putExtra("Address", resultList.get(position - 1).getAddress());
							intent.putExtra("LinkMan", resultList.get(position - 1).getLinkPersonnel());
							intent.putExtra("Phone", resultList.get(position - 1).getMobileTel());
							intent.putExtra("Tel", resultList.get(position - 1).getTel());
							intent.putExtra("Bank", resultList.get(position - 1).getDepositBank());
							intent.putExtra("Account", resultList.get(position - 1).getAccount());
							intent.putExtra("TaxNumber", resultList.get(position - 1).getTaxNum());

							setResult(2, intent);
						} else if ("出票单位".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						} else if ("职员".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// defaultSign is the screen's field and is the same for every row.
							intent.putExtra("defaultSign", defaultSign);
							intent.putExtra("comDepartmentId", resultList.get(position - 1).getComDepartmentId());
							intent.putExtra("comDepartmentName", resultList.get(position - 1).getComDepartmentName());
							setResult(2, intent);
						} else if ("开发票".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("DepId", resultList.get(position - 1).getComDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getComDepartmentName());
							setResult(2, intent);
						} else if ("送货方式".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("property", resultList.get(position - 1).getProperty());
							intent.putExtra("sendPoints", resultList.get(position - 1).getSendPoints());
							setResult(2, intent);
						}
						else if ("调拨货位".equals(queryTitle)) {
							// a clash only shows a toast and keeps the page open
							if(!TextUtils.isEmpty(huoweioutId)&&huoweioutId.equals(resultList.get(position - 1).getId())){
								ToastUtil.showShortToast("调入货位不能与调出货位相同");
								return;
							}else if (!TextUtils.isEmpty(huoweioutIdHouse)&&huoweioutIdHouse.equals(resultList.get(position - 1).getId())) {
								ToastUtil.showShortToast("调入仓库不能与调出仓库相同");
								return;
							}else if(!TextUtils.isEmpty(huoweiinId)&&huoweiinId.equals(resultList.get(position - 1).getId())){
								ToastUtil.showShortToast("调出货位不能与调入货位相同");
								return;
							}else if (!TextUtils.isEmpty(huoweiinIdHouse)&&huoweiinIdHouse.equals(resultList.get(position - 1).getId())) {
								ToastUtil.showShortToast("调出仓库不能与调入仓库相同");
								return;
							}else {
								Intent intent = new Intent();
								intent.putExtra("Id", resultList.get(position - 1).getId());
								intent.putExtra("Name", resultList.get(position - 1).getName());
								intent.putExtra("ComWarehouseId", resultList.get(position - 1).getComWarehouseId());
								// Returned only when none of the four stored ids equals the row
								// id.
								setResult(2, intent);
							}
						}
						else if ("仓库".equals(queryTitle)) {
							// Reached only when queryTitle is exactly "仓库" and isNewGetCom is
							// false. The new-get-com table handles the same title with code 3.
							if (isNewStore) {
								Intent intent = new Intent();
								intent.putExtra("Id", resultList.get(position - 1).getId());
								intent.putExtra("Name", resultList.get(position - 1).getName4ComWarehouse());
								setResult(2, intent);
							} else {
								Intent intent = new Intent();
								intent.putExtra("Id", resultList.get(position - 1).getId());
								intent.putExtra("Name", resultList.get(position - 1).getName());
								intent.putExtra("ComWarehouseId", resultList.get(position - 1).getComWarehouseId());
								setResult(2, intent);
							}
						} else if ("手机下单".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("TypeId", resultList.get(position - 1).getSellSettlementWayId());
							intent.putExtra("TypeName", resultList.get(position - 1).getSellSettlementWayName());
							intent.putExtra("freightComName", resultList.get(position - 1).getFreightComName());
							intent.putExtra("freightComId", resultList.get(position - 1).getFreightComId());
							setResult(2, intent);
						} else if ("职员2".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("DepId", resultList.get(position - 1).getComDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getComDepartmentName());
							setResult(2, intent);
						} else if ("职员3".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("DepId", resultList.get(position - 1).getDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getDepartmentName());
							setResult(2, intent);
						} else if ("职员4".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("DepId", resultList.get(position - 1).getDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getDepartmentName());
							setResult(2, intent);
						} else if ("客户".equals(queryTitle)&&("销售订单".equals(TITLE)||"销售出库".equals(TITLE))) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("radiateAreaId", resultList.get(position - 1).getRadiateAreaId());
							intent.putExtra("radiateAreaName", resultList.get(position - 1).getRadiateAreaName());
							intent.putExtra("invoiceTypeId", resultList.get(position - 1).getInvoiceTypeId());
							intent.putExtra("invoiceTypeName", resultList.get(position - 1).getInvoiceTypeName());
							intent.putExtra("freightComId", resultList.get(position - 1).getFreightComId());
							intent.putExtra("freightComName", resultList.get(position - 1).getFreightComName());
							intent.putExtra("clientPersonnelId", resultList.get(position - 1).getClientPersonnelId());
							intent.putExtra("clientPersonnelName", resultList.get(position - 1).getClientPersonnelName());
							intent.putExtra("clientTel", resultList.get(position - 1).getClientTel());
							intent.putExtra("clientAddress", resultList.get(position - 1).getClientAddress());
							// defaultFreightComSign is this screen's field and is the same for
							// every row.
							intent.putExtra("defaultFreightComSign", defaultFreightComSign);
							setResult(2, intent);
						} else {
							// Fallback for any title not matched above, including a null
							// queryTitle.
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("ComWarehouseId", resultList.get(position - 1).getComWarehouseId());
							setResult(2, intent);
						}
					}
					// Every path that reaches this line has set a result. The only early exit is
					// the transfer-slot clash, which returns before this call.
					finish();
				} else {
					// 跳转到客户信息详情
					Intent intent = new Intent(ClientInfoQueryActivity.this, ClientInfoDetailNewActivity.class);
					// false opens the detail screen for an existing client, identified by
					// clientId, rather than for adding one.
					intent.putExtra("isadd", false);
					intent.putExtra("clientId", resultList.get(position - 1).getId());
					startActivity(intent);

				}
			}
		});

		// The assignment inside the call also stores the listener in myOnResponseListener, so the
		// field and netUtil hold the same instance.
		netUtil
				.setmOnResponseNetFinishListener(myOnResponseListener = new MyOnResponseListener());
		// Each pull on the list starts a new request through getDataFromNet.
		mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
		// Clicks on the operate view go to this screen's onClick, the same handler as the search
		// button.
		mTextViewOperate.setOnClickListener(this);

	}

	MyOnResponseListener myOnResponseListener = null;

	/**
	 * Bridges the list's pull gesture to getDataFromNet. It does not end the refresh state itself.
	 */
	class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			getDataFromNet();
		}

	}

}
