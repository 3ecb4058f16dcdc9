/*
 * Extends BaseBean with the top-level login fields, one data object carrying operator identity and
 * per-session settings, and the granted menu tree of sections and entries. Almost every value is a
 * read-only string, flags included, so callers compare text and must expect null for any key the
 * answer leaves out. The int fields read 0 when absent. Only ChildrenEntity.msgCount can change
 * after parsing, so a badge count can be updated in place without a new login.
 */
package com.solrinix.app.bean;

import java.util.List;
import java.util.Map;

/**
 * The server's answer to the login (LoginAction applogin): the operator, the company's settings
 * the app keeps for the session, and the menus granted (sections with their entries).
 */
public class LoginBackBean extends BaseBean {
    /**
     * badge is an int, so a missing value reads 0 rather than null; it is kept apart from the
     * per-entry msgCount strings in the menu tree.
     */
    private int badge;
    private String appid;
    private String diyId;
    private String diyName;
    /**
     * hasAlias is a string flag held beside the customeAlias list. Nothing here checks that the
     * list is non-empty when the flag is set, so check the list itself for null before use.
     */
    private String hasAlias;
    private String imgPath;
    private String isCalculateFreight;
    private String isMallAppMenuSign;
    private String isShowEstimatedPrice;
    private String isUseTLWxPay;
    private String szImei;
    private String versionSign;
    private String wxOriginalId;
    /**
     * appMallMenu is a string-to-string map that is null when absent. getAppMallMenu returns this
     * same map object, so a caller that changes it changes the bean's contents.
     */
    private Map<String, String> appMallMenu;
    /**
     * The aliases come as a list, not a map keyed by name, so a lookup must scan it; nothing here
     * removes duplicate names.
     */
    private List<CustomeAliasBean> customeAlias;
    /**
     * data holds nearly every session setting; if it is null, every read through getData() throws,
     * so check it once before reading any setting.
     */
    private DataEntity data;

    public int getBadge() { return badge; }
    public String getAppid() { return appid; }
    public String getDiyId() { return diyId; }
    public String getDiyName() { return diyName; }
    public String getHasAlias() { return hasAlias; }
    public String getImgPath() { return imgPath; }
    public String getIsCalculateFreight() { return isCalculateFreight; }
    public String getIsMallAppMenuSign() { return isMallAppMenuSign; }
    public String getIsShowEstimatedPrice() { return isShowEstimatedPrice; }
    public String getIsUseTLWxPay() { return isUseTLWxPay; }
    public String getSzImei() { return szImei; }
    public String getVersionSign() { return versionSign; }
    public String getWxOriginalId() { return wxOriginalId; }
    public Map<String, String> getAppMallMenu() { return appMallMenu; }
    public List<CustomeAliasBean> getCustomeAlias() { return customeAlias; }
    public DataEntity getData() { return data; }

    /**
     * Holds operator and company identity, many string flags, four int settings, the pending
     * reconciliation record and the menu list. Nothing in it is checked, converted or defaulted
     * beyond Java's null and 0.
     */
    public static class DataEntity {
        private String accountName;
        private String apcrequired;
        private String autograph;
        /**
         * beginTime, endTime and the other time fields are plain strings; no date parsing happens
         * here, so their format is whatever the answer gives, and any of them may be null.
         */
        private String beginTime;
        private String canModifyPrice;
        private String cartypenews;
        private String clientReceiveAddressCanAddOrEdit;
        private String clientSaveOrderHDFKCanUseCoupon;
        /**
         * comPersonnelId and comPersonnelName form a separate id and name pair from
         * currentOperatorId and currentOperatorName; nothing here ties the two pairs together.
         */
        private String comPersonnelId;
        private String comPersonnelName;
        private String compersinnelWorkLogIsNewPage;
        private String currentOperatorComDepartmentId;
        private String currentOperatorComDepartmentName;
        private String currentOperatorComId;
        private String currentOperatorComName;
        /**
         * The operator, company and department values each come as an id and name pair; keep each
         * pair together when passing it on, since the class holds no link between an id and its
         * name.
         */
        private String currentOperatorId;
        private String currentOperatorName;
        private String currentOperatorResignTime;
        private String currentOperatorType;
        private String currentOperatorlinkId;
        private String currentOperatorlinkMain;
        private String daysAheadAlarmMessage;
        private String deliveryTimeLocal;
        private String deliveryTimeOutOf;
        private String driverSign;
        private String endTime;
        private String frontComWarehouseSign;
        private String homeIsOldVersion;
        private String homeIsWindow;
        private String homeWindowImagePath;
        private String inStoreSaveType;
        /**
         * interval and locateFrequency are strings. Where they are used as numbers they must be
         * parsed, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String interval;
        /**
         * The is... flags, like the ...Sign fields, are text with no parsing here. Put the
         * expected text first in equals so that a null flag yields false instead of throwing a
         * NullPointerException.
         */
        private String isAutoLocation;
        private String isCanMultiple;
        private String isCanVisitSummaryMultiple;
        private String isChoicePrintSign;
        private String isClientAddressDefault;
        private String isDefaultClient;
        private String isMustHaveClient;
        private String isMustHaveFileVistOn;
        private String isPhotosClock;
        private String isSelectClientModify;
        private String isSelectSendMode;
        private String isShowArrearageQuota;
        private String isShowClientDebt;
        private String isShowGoodsBatchSort;
        private String isShowInvoice;
        private String isShowOther;
        private String isShowUrgentSign;
        private String isUseYingYan;
        private String isWorkIsToast;
        private String locateFrequency;
        private String mallUseBalanceSign;
        private String mustAreaSign;
        private String orderDetailQueryCriteria;
        private String orderSumQueryCriteria;
        private String otherStoreSign;
        private String outStoreApplySaveType;
        private String overLocalStoreNumPassSign;
        private String overStoreNumPassSign;
        private String phoneWalletSign;
        private String pointIsMustOnlinePaymentSign;
        private String refreshHomePageSign;
        private String sendGoodsBeforeChoiceSign;
        private String sendGoodsSource;
        private String showComeWarehouse;
        private String showZero;
        private String storeSearchDefaultCom;
        private String timeIsBackgroundImage;
        private String tokenId;
        private String watermark;
        private String yingYanServiceId;
        /**
         * These four fields are ints, unlike the string settings around them. A missing key reads
         * 0, the same as a sent 0, so the two cases cannot be told apart here.
         */
        private int daysAheadAlarmSign;
        private int reportShowNum;
        private int textNumForCurrentStoreQuery;
        private int toMallSign;
        /**
         * A single object, not a list, and null when the answer carries none.
         */
        private CwClientDuiZhangDanAffirmBean cwClientDuiZhangDanAffirm;
        /**
         * The granted tree: sections, each with its own children list, and either level may be
         * null.
         */
        private List<MenuEntity> menu;

        public String getAccountName() { return accountName; }
        public String getApcrequired() { return apcrequired; }
        public String getAutograph() { return autograph; }
        public String getBeginTime() { return beginTime; }
        public String getCanModifyPrice() { return canModifyPrice; }
        public String getCartypenews() { return cartypenews; }
        public String getClientReceiveAddressCanAddOrEdit() { return clientReceiveAddressCanAddOrEdit; }
        public String getClientSaveOrderHDFKCanUseCoupon() { return clientSaveOrderHDFKCanUseCoupon; }
        public String getComPersonnelId() { return comPersonnelId; }
        public String getComPersonnelName() { return comPersonnelName; }
        public String getCompersinnelWorkLogIsNewPage() { return compersinnelWorkLogIsNewPage; }
        public String getCurrentOperatorComDepartmentId() { return currentOperatorComDepartmentId; }
        public String getCurrentOperatorComDepartmentName() { return currentOperatorComDepartmentName; }
        public String getCurrentOperatorComId() { return currentOperatorComId; }
        public String getCurrentOperatorComName() { return currentOperatorComName; }
        public String getCurrentOperatorId() { return currentOperatorId; }
        public String getCurrentOperatorName() { return currentOperatorName; }
        public String getCurrentOperatorResignTime() { return currentOperatorResignTime; }
        public String getCurrentOperatorType() { return currentOperatorType; }
        public String getCurrentOperatorlinkId() { return currentOperatorlinkId; }
        public String getCurrentOperatorlinkMain() { return currentOperatorlinkMain; }
        public String getDaysAheadAlarmMessage() { return daysAheadAlarmMessage; }
        public String getDeliveryTimeLocal() { return deliveryTimeLocal; }
        public String getDeliveryTimeOutOf() { return deliveryTimeOutOf; }
        public String getDriverSign() { return driverSign; }
        public String getEndTime() { return endTime; }
        public String getFrontComWarehouseSign() { return frontComWarehouseSign; }
        public String getHomeIsOldVersion() { return homeIsOldVersion; }
        public String getHomeIsWindow() { return homeIsWindow; }
        public String getHomeWindowImagePath() { return homeWindowImagePath; }
        public String getInStoreSaveType() { return inStoreSaveType; }
        public String getInterval() { return interval; }
        public String getIsAutoLocation() { return isAutoLocation; }
        public String getIsCanMultiple() { return isCanMultiple; }
        public String getIsCanVisitSummaryMultiple() { return isCanVisitSummaryMultiple; }
        public String getIsChoicePrintSign() { return isChoicePrintSign; }
        public String getIsClientAddressDefault() { return isClientAddressDefault; }
        public String getIsDefaultClient() { return isDefaultClient; }
        public String getIsMustHaveClient() { return isMustHaveClient; }
        public String getIsMustHaveFileVistOn() { return isMustHaveFileVistOn; }
        public String getIsPhotosClock() { return isPhotosClock; }
        public String getIsSelectClientModify() { return isSelectClientModify; }
        public String getIsSelectSendMode() { return isSelectSendMode; }
        public String getIsShowArrearageQuota() { return isShowArrearageQuota; }
        public String getIsShowClientDebt() { return isShowClientDebt; }
        public String getIsShowGoodsBatchSort() { return isShowGoodsBatchSort; }
        public String getIsShowInvoice() { return isShowInvoice; }
        public String getIsShowOther() { return isShowOther; }
        public String getIsShowUrgentSign() { return isShowUrgentSign; }
        public String getIsUseYingYan() { return isUseYingYan; }
        public String getIsWorkIsToast() { return isWorkIsToast; }
        public String getLocateFrequency() { return locateFrequency; }
        public String getMallUseBalanceSign() { return mallUseBalanceSign; }
        public String getMustAreaSign() { return mustAreaSign; }
        public String getOrderDetailQueryCriteria() { return orderDetailQueryCriteria; }
        public String getOrderSumQueryCriteria() { return orderSumQueryCriteria; }
        public String getOtherStoreSign() { return otherStoreSign; }
        public String getOutStoreApplySaveType() { return outStoreApplySaveType; }
        public String getOverLocalStoreNumPassSign() { return overLocalStoreNumPassSign; }
        public String getOverStoreNumPassSign() { return overStoreNumPassSign; }
        public String getPhoneWalletSign() { return phoneWalletSign; }
        public String getPointIsMustOnlinePaymentSign() { return pointIsMustOnlinePaymentSign; }
        public String getRefreshHomePageSign() { return refreshHomePageSign; }
        public String getSendGoodsBeforeChoiceSign() { return sendGoodsBeforeChoiceSign; }
        public String getSendGoodsSource() { return sendGoodsSource; }
        public String getShowComeWarehouse() { return showComeWarehouse; }
        public String getShowZero() { return showZero; }
        public String getStoreSearchDefaultCom() { return storeSearchDefaultCom; }
        public String getTimeIsBackgroundImage() { return timeIsBackgroundImage; }
        public String getTokenId() { return tokenId; }
        public String getWatermark() { return watermark; }
        public String getYingYanServiceId() { return yingYanServiceId; }
        public int getDaysAheadAlarmSign() { return daysAheadAlarmSign; }
        public int getReportShowNum() { return reportShowNum; }
        public int getTextNumForCurrentStoreQuery() { return textNumForCurrentStoreQuery; }
        public int getToMallSign() { return toMallSign; }
        public CwClientDuiZhangDanAffirmBean getCwClientDuiZhangDanAffirm() { return cwClientDuiZhangDanAffirm; }
        public List<MenuEntity> getMenu() { return menu; }

        /** A menu section and its entries. */
        public static class MenuEntity {
            /**
             * A section's menuId is an int like its entries' menuId; nothing here keeps section
             * ids and entry ids from overlapping, so tell them apart by level.
             */
            private int menuId;
            private String title;
            /**
             * children stays null for a section sent without entries, so iterate only after a null
             * check.
             */
            private List<ChildrenEntity> children;

            public int getMenuId() { return menuId; }
            public String getTitle() { return title; }
            public List<ChildrenEntity> getChildren() { return children; }

            /** A menu entry; msgCount is the badge of waiting items the home grid shows on it. */
            public static class ChildrenEntity {
                private int menuId;
                private String title;
                /**
                 * msgCount is text, not an int, so a badge showing a number must parse it; null
                 * means no value was sent.
                 */
                private String msgCount;

                public int getMenuId() { return menuId; }
                public String getTitle() { return title; }
                public String getMsgCount() { return msgCount; }
                /**
                 * The only setter anywhere in the login answer. It changes this entry in place, so
                 * every holder of the same ChildrenEntity sees the new count.
                 */
                public void setMsgCount(String msgCount) { this.msgCount = msgCount; }
            }
        }
    }
}
