/*
 * Plain data holder extending BaseBean, with two lists of GoodsMessgeBean.SalesPolicyEntity and
 * thirty-two String fields. Each field has a plain getter and setter with no checks, defaults or
 * derived values.
 */
package com.solrinix.app;

import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;

import java.util.List;

/**
 * Every value that looks numeric, such as counts, prices, discount or points, is kept as text, so
 * callers must parse it themselves and handle null or non-numeric input.
 */
public class PromotionPriceBean extends BaseBean{
	/**
	 * Same element type as salesPolicy, but the two lists are stored separately and nothing here
	 * keeps them in step.
	 */
	private List<GoodsMessgeBean.SalesPolicyEntity> clientPolicys;
	/**
	 * Held as text beside clientPolicys; no code here derives one from the other.
	 */
	private String clientPolicysMoney;
	/**
	 * startDate and stopDate are plain strings with no format check or ordering rule between them.
	 */
	private String startDate;
	private String clientSalesPolicyNewDetailId;
	private String giftName;
	private String giftNewImgSrc;
	/**
	 * giftNum, finishNum, leaveNum, maxNum, minNum, storeNum and userLeaveNum are all unparsed
	 * strings, and no relation such as minNum not exceeding maxNum is enforced.
	 */
	private String giftNum;
	private String giftId;
	private String giftUnit;
	private String finishNum;
	private String leaveNum;
	private String maxNum;
	private String minNum;
	private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
	private String storeNum;
	private String userLeaveNum;
	private String compagePolicyRemark;
	private String fitGoodsNames;
	private String compagePolicyId;
	private String policyName;
	/**
	 * estimatedPrice, oldPrice and price are independent text values; nothing computes one from
	 * the others.
	 */
	private String estimatedPrice;
	private String oldPrice;
	private String favourableOne;
	private String stopDate;
	/**
	 * Flag fields such as this one and isUseIntegralPaySign are strings, not booleans, so their
	 * accepted values depend on whatever fills the bean.
	 */
	private String cannotUseCouponsSign;
	private String isUseIntegralPaySign;
	private String priceType;
	private String discount;
	private String goodsBatchSort;
	private String price;
	private String clientSalesPolicyGoodsNewId;
	private String priceTypeInfo;
	private String points;
	private String limitTimeAndNumFlag;

	/**
	 * Returns the stored list itself, so changes made through it show up in this bean.
	 */
	public List<GoodsMessgeBean.SalesPolicyEntity> getClientPolicys() {
		return clientPolicys;
	}

	/**
	 * Keeps the caller's list reference without copying it; a null argument is stored as is.
	 */
	public void setClientPolicys(List<GoodsMessgeBean.SalesPolicyEntity> clientPolicys) {
		this.clientPolicys = clientPolicys;
	}

	public String getClientPolicysMoney() {
		return clientPolicysMoney;
	}

	public void setClientPolicysMoney(String clientPolicysMoney) {
		this.clientPolicysMoney = clientPolicysMoney;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getClientSalesPolicyNewDetailId() {
		return clientSalesPolicyNewDetailId;
	}

	public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) {
		this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftNewImgSrc() {
		return giftNewImgSrc;
	}

	public void setGiftNewImgSrc(String giftNewImgSrc) {
		this.giftNewImgSrc = giftNewImgSrc;
	}

	public String getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(String giftNum) {
		this.giftNum = giftNum;
	}

	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getGiftUnit() {
		return giftUnit;
	}

	public void setGiftUnit(String giftUnit) {
		this.giftUnit = giftUnit;
	}

	public String getFinishNum() {
		return finishNum;
	}

	public void setFinishNum(String finishNum) {
		this.finishNum = finishNum;
	}

	public String getLeaveNum() {
		return leaveNum;
	}

	public void setLeaveNum(String leaveNum) {
		this.leaveNum = leaveNum;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public String getMinNum() {
		return minNum;
	}

	public void setMinNum(String minNum) {
		this.minNum = minNum;
	}

	/**
	 * Like getClientPolicys, this returns the live list rather than a copy.
	 */
	public List<GoodsMessgeBean.SalesPolicyEntity> getSalesPolicy() {
		return salesPolicy;
	}

	/**
	 * Stores the reference as given, so later changes to the caller's list are seen here.
	 */
	public void setSalesPolicy(List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy) {
		this.salesPolicy = salesPolicy;
	}

	public String getStoreNum() {
		return storeNum;
	}

	public void setStoreNum(String storeNum) {
		this.storeNum = storeNum;
	}

	public String getUserLeaveNum() {
		return userLeaveNum;
	}

	public void setUserLeaveNum(String userLeaveNum) {
		this.userLeaveNum = userLeaveNum;
	}

	public String getCompagePolicyRemark() {
		return compagePolicyRemark;
	}

	public void setCompagePolicyRemark(String compagePolicyRemark) {
		this.compagePolicyRemark = compagePolicyRemark;
	}

	public String getFitGoodsNames() {
		return fitGoodsNames;
	}

	public void setFitGoodsNames(String fitGoodsNames) {
		this.fitGoodsNames = fitGoodsNames;
	}

	public String getCompagePolicyId() {
		return compagePolicyId;
	}

	public void setCompagePolicyId(String compagePolicyId) {
		this.compagePolicyId = compagePolicyId;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public String getEstimatedPrice() {
		return estimatedPrice;
	}

	public void setEstimatedPrice(String estimatedPrice) {
		this.estimatedPrice = estimatedPrice;
	}

	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getFavourableOne() {
		return favourableOne;
	}

	public void setFavourableOne(String favourableOne) {
		this.favourableOne = favourableOne;
	}

	public String getStopDate() {
		return stopDate;
	}

	public void setStopDate(String stopDate) {
		this.stopDate = stopDate;
	}

	public String getCannotUseCouponsSign() {
		return cannotUseCouponsSign;
	}

	public void setCannotUseCouponsSign(String cannotUseCouponsSign) {
		this.cannotUseCouponsSign = cannotUseCouponsSign;
	}

	public String getIsUseIntegralPaySign() {
		return isUseIntegralPaySign;
	}

	public void setIsUseIntegralPaySign(String isUseIntegralPaySign) {
		this.isUseIntegralPaySign = isUseIntegralPaySign;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getGoodsBatchSort() {
		return goodsBatchSort;
	}

	public void setGoodsBatchSort(String goodsBatchSort) {
		this.goodsBatchSort = goodsBatchSort;
	}

	/**
	 * May return null, since no field is given a default value.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getClientSalesPolicyGoodsNewId() {
		return clientSalesPolicyGoodsNewId;
	}

	public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
		this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
	}

	public String getPriceTypeInfo() {
		return priceTypeInfo;
	}

	public void setPriceTypeInfo(String priceTypeInfo) {
		this.priceTypeInfo = priceTypeInfo;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getLimitTimeAndNumFlag() {
		return limitTimeAndNumFlag;
	}

	/**
	 * Every setter, this one included, replaces its field without validation, so the bean never
	 * rejects input.
	 */
	public void setLimitTimeAndNumFlag(String limitTimeAndNumFlag) {
		this.limitTimeAndNumFlag = limitTimeAndNumFlag;
	}
}
