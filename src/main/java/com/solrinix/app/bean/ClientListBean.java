/*
 * Holds one paged list response as plain data: the outer bean carries the paging counters, several
 * top-level String flags, a list of String values and a list of ResultEntity rows. ResultEntity is
 * a flat record of String fields covering clients, goods, departments, accounting subjects,
 * invoicing and freight, each with a getter and setter. Nothing is computed or checked; each
 * accessor reads or writes exactly one field, so values come back exactly as they were stored. No
 * call order is required, and fields that were never set read as null, or as 0 for the two int
 * counters.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * Extends BaseBean and adds only storage and accessors, with no constructor, validation or
 * equals/hashCode of its own, so anything beyond field access comes from BaseBean.
 */
public class ClientListBean extends BaseBean {
    /**
     * A primitive int, so it reads 0 before any setter runs and can never be null; nothing here
     * checks it against totalPage or against the size of result.
     */
    private int pageNo;
    /**
     * Also defaults to 0; it is stored independently of result, so a page with five rows can carry
     * totalPage 0 if that is what was set.
     */
    private int totalPage;
    /**
     * Kept apart from ResultEntity.defaultSign: both are named defaultSign, but no code copies one
     * into the other, so each must be set on its own object.
     */
    private String defaultSign;
    /**
     * A String at list level with no counterpart on the rows; the rows carry freightComId and
     * freightComName instead, and nothing links them.
     */
    private String defaultFreightComSign;
    /**
     * Stored as a String, so any flag-like meaning must be tested by comparing text, not by a
     * boolean check.
     */
    private String accountantSubjectUpdate;
    /**
     * Null until setUnBalanceValues is called; callers iterating it should expect null as well as
     * an empty list.
     */
    private List<String> unBalanceValues;
    /**
     * The rows of this page; like unBalanceValues it is null until set, and nothing fills in an
     * empty list by default.
     */
    private List<ResultEntity> result;

    /**
     * Returns the list-level defaultSign, not the one on any row.
     */
    public String getDefaultSign() {
        return defaultSign;
    }

    public void setDefaultSign(String defaultSign) {
        this.defaultSign = defaultSign;
    }

    /**
     * Returns the stored value unchanged; 0 here can mean either an explicit 0 or that the setter
     * was never called.
     */
    public int getPageNo() {
        return pageNo;
    }

    /**
     * Accepts any int, including negatives; for example setTotalPage(3) followed by setPageNo(5)
     * leaves pageNo 5 and totalPage 3 with no error.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Like setPageNo, this stores the value without relating it to pageNo or to result.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing rows through the
     * returned list changes what this bean holds.
     */
    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list object rather than copying it, so later changes the caller makes to
     * that list show up here; passing null clears the rows.
     */
    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public String getDefaultFreightComSign() {
        return defaultFreightComSign;
    }

    public void setDefaultFreightComSign(String defaultFreightComSign) {
        this.defaultFreightComSign = defaultFreightComSign;
    }

    /**
     * The counterpart field on each row is split into accountantSubjectId, accountantSubjectName
     * and accountantSubjectProperty; this one is a single String at list level.
     */
    public String getAccountantSubjectUpdate() {
        return accountantSubjectUpdate;
    }

    public void setAccountantSubjectUpdate(String accountantSubjectUpdate) {
        this.accountantSubjectUpdate = accountantSubjectUpdate;
    }

    /**
     * Hands out the same list instance that was stored, with the same sharing as getResult.
     */
    public List<String> getUnBalanceValues() {
        return unBalanceValues;
    }

    /**
     * Stores the given list by reference; null is accepted and later reads return null.
     */
    public void setUnBalanceValues(List<String> unBalanceValues) {
        this.unBalanceValues = unBalanceValues;
    }


    /**
     * A static nested class, so rows can be created without an outer bean and hold no link back to
     * it. Every field is a String, including num, goodsNum, distance and leaveVolume, so comparing
     * them compares text: "10" sorts before "9". With no equals or hashCode here, two rows with
     * the same id are different objects to List.contains or a HashSet.
     */
    public static class ResultEntity {
        private String typeName;
        /**
         * Just another String field; nothing enforces uniqueness across the rows of a result list.
         */
        private String id;
        private String name;
        /**
         * Separate from the outer bean's defaultSign; setting one leaves the other untouched.
         */
        private String defaultSign;
        /**
         * Id, name and property of the accounting subject are three unrelated fields; changing the
         * id does not refresh the name.
         */
        private String accountantSubjectId;
        private String accountantSubjectName;
        private String accountantSubjectProperty;
        private String paymentModeProperty;
        /**
         * departmentId and departmentName are independent of comDepartmentId and comDepartmentName
         * further down; each pair has its own accessors.
         */
        private String departmentId;
        private String departmentName;
        private String goodsId;
        private String goodsName;
        /**
         * goodsNum and num are two distinct String fields, and neither is derived from the other.
         */
        private String goodsNum;
        private String num;
        private String registrationMark;
        private String clientName;
        private String cashSign;
        private String cashItemId;
        private String cashItemName;
        /**
         * Each assistant...Sign field is a String stored as given, so a check on one of them is a
         * text comparison, and null is possible for any that were never set.
         */
        private String assistantItemSign;
        private String assistantStatSign;
        private String assistantGoodsStandardSign;
        private String assistantGoodsTypeSign;
        private String assistantClientSign;
        private String assistantGoodsPatternSign;
        private String assistantManufacturerSign;
        private String operatorName;
        private String weekDemo;
        /**
         * A single String, so any date or range it holds is not parsed or validated here.
         */
        private String dates;
        private String property;
        private String payTyreWaySign;
        private String buildSortProperty;
        private String operatorId;
        private String storeState;
        /**
         * clientMobile, clientTel, mobileTel and tel are four separate fields; setting one never
         * fills in another, so code reading a phone value must pick the field that was actually
         * set.
         */
        private String clientMobile;
        private String clientPersonnelName;
        private String clientPersonnelId;
        /**
         * Region ids and region names for client area, city, county and province are held in
         * parallel fields; updating an id leaves its matching name as it was, so both must be set
         * together to stay consistent.
         */
        private String clientAreaId;
        private String clientCityId;
        private String clientCountyId;
        private String clientProvinceId;
        private String clientProvince;
        private String clientCounty;
        private String clientCity;
        /**
         * Distinct from the plain address field; the two are never copied between each other.
         */
        private String clientAddress;
        private String clientArea;
        private String clientTel;
        private String comDepartmentId;
        private String comDepartmentName;
        private String carTypeId;
        private String carTypeName;
        private String managementComId;
        private String managementComName;
        private String linkPersonnel;
        private String mobileTel;
        private String buildInvoiceComName;
        /**
         * Stored apart from clientAddress, so a row can carry both values and they may differ.
         */
        private String address;
        private String tel;
        /**
         * Its name is held in name4ComWarehouse; the accessors for that field keep the digit, so
         * its JavaBeans property name is name4ComWarehouse.
         */
        private String comWarehouseId;
        private String name4ComWarehouse;
        private String depositBank;
        private String account;
        private String taxNum;
        /**
         * Id and name of the sell settlement way are independent Strings with no lookup between
         * them.
         */
        private String sellSettlementWayId;
        private String sellSettlementWayName;
        private String freightComName;
        private String freightComId;
        /**
         * Three more assistant flags of the same String kind as the group above, with accessors
         * placed earlier in the class than the other assistant flags.
         */
        private String assistantComDepartmentSign;
        private String assistantComPersonnelSign;
        private String assistantGoodsTagSign;
        private String leaveVolume;
        private String leaveNormalSize;
        /**
         * A String rather than a boolean, so its accessor is getIsMustPhoto and any test has to
         * compare text; null and any unexpected text are both possible.
         */
        private String isMustPhoto;
        private String developeSign;
        /**
         * Kept as text, so ordering rows by distance with String comparison puts "100" before
         * "20".
         */
        private String distance;
        private String invoiceTypeName;
        private String invoiceTypeId;
        private String radiateAreaId;
        private String radiateAreaName;
        /**
         * The last field of the row; its accessors open the method list, so accessor order does
         * not follow field order.
         */
        private String sendPoints;

        /**
         * Returns the stored String unchanged; there is no default, so unset rows return null.
         */
        public String getSendPoints() {
            return sendPoints;
        }

        /**
         * Stores the argument as given, without trimming or null checks, like every setter in this
         * class.
         */
        public void setSendPoints(String sendPoints) {
            this.sendPoints = sendPoints;
        }

        public String getRadiateAreaId() {
            return radiateAreaId;
        }

        public void setRadiateAreaId(String radiateAreaId) {
            this.radiateAreaId = radiateAreaId;
        }

        public String getRadiateAreaName() {
            return radiateAreaName;
        }

        public void setRadiateAreaName(String radiateAreaName) {
            this.radiateAreaName = radiateAreaName;
        }

        /**
         * Pairs with invoiceTypeName by convention only; no code keeps the two in step.
         */
        public String getInvoiceTypeId() {
            return invoiceTypeId;
        }

        public void setInvoiceTypeId(String invoiceTypeId) {
            this.invoiceTypeId = invoiceTypeId;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public void setInvoiceTypeName(String invoiceTypeName) {
            this.invoiceTypeName = invoiceTypeName;
        }

        /**
         * Reads the row-level defaultSign, independent of ClientListBean.getDefaultSign.
         */
        public String getDefaultSign() {
            return defaultSign;
        }

        public void setDefaultSign(String defaultSign) {
            this.defaultSign = defaultSign;
        }

        public String getFreightComName() {
            return freightComName;
        }

        public void setFreightComName(String freightComName) {
            this.freightComName = freightComName;
        }

        public String getFreightComId() {
            return freightComId;
        }

        public void setFreightComId(String freightComId) {
            this.freightComId = freightComId;
        }

        /**
         * Returns clientTel only; it does not fall back to tel, mobileTel or clientMobile when
         * this one is null.
         */
        public String getClientTel() {
            return clientTel;
        }

        public void setClientTel(String clientTel) {
            this.clientTel = clientTel;
        }

        public String getClientCountyId() {
            return clientCountyId;
        }

        public void setClientCountyId(String clientCountyId) {
            this.clientCountyId = clientCountyId;
        }

        public String getClientCounty() {
            return clientCounty;
        }

        public void setClientCounty(String clientCounty) {
            this.clientCounty = clientCounty;
        }

        public String getClientMobile() {
            return clientMobile;
        }

        public void setClientMobile(String clientMobile) {
            this.clientMobile = clientMobile;
        }

        public String getClientCity() {
            return clientCity;
        }

        public void setClientCity(String clientCity) {
            this.clientCity = clientCity;
        }

        public String getClientProvinceId() {
            return clientProvinceId;
        }

        public void setClientProvinceId(String clientProvinceId) {
            this.clientProvinceId = clientProvinceId;
        }

        public String getClientPersonnelName() {
            return clientPersonnelName;
        }

        public void setClientPersonnelName(String clientPersonnelName) {
            this.clientPersonnelName = clientPersonnelName;
        }

        public String getClientPersonnelId() {
            return clientPersonnelId;
        }

        public void setClientPersonnelId(String clientPersonnelId) {
            this.clientPersonnelId = clientPersonnelId;
        }

        public String getClientAreaId() {
            return clientAreaId;
        }

        public void setClientAreaId(String clientAreaId) {
            this.clientAreaId = clientAreaId;
        }

        public String getClientCityId() {
            return clientCityId;
        }

        public void setClientCityId(String clientCityId) {
            this.clientCityId = clientCityId;
        }

        public String getClientProvince() {
            return clientProvince;
        }

        public void setClientProvince(String clientProvince) {
            this.clientProvince = clientProvince;
        }

        public String getClientAddress() {
            return clientAddress;
        }

        public void setClientAddress(String clientAddress) {
            this.clientAddress = clientAddress;
        }

        public String getClientArea() {
            return clientArea;
        }

        public void setClientArea(String clientArea) {
            this.clientArea = clientArea;
        }

        public String getLeaveVolume() {
            return leaveVolume;
        }

        public void setLeaveVolume(String leaveVolume) {
            this.leaveVolume = leaveVolume;
        }

        public String getLeaveNormalSize() {
            return leaveNormalSize;
        }

        public void setLeaveNormalSize(String leaveNormalSize) {
            this.leaveNormalSize = leaveNormalSize;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        /**
         * Stored and returned as text, so callers decide how to read its values.
         */
        public String getPayTyreWaySign() {
            return payTyreWaySign;
        }

        public void setPayTyreWaySign(String payTyreWaySign) {
            this.payTyreWaySign = payTyreWaySign;
        }

        public String getBuildSortProperty() {
            return buildSortProperty;
        }

        public void setBuildSortProperty(String buildSortProperty) {
            this.buildSortProperty = buildSortProperty;
        }

        public String getAssistantComDepartmentSign() {
            return assistantComDepartmentSign;
        }

        public void setAssistantComDepartmentSign(String assistantComDepartmentSign) {
            this.assistantComDepartmentSign = assistantComDepartmentSign;
        }

        public String getAssistantComPersonnelSign() {
            return assistantComPersonnelSign;
        }

        public void setAssistantComPersonnelSign(String assistantComPersonnelSign) {
            this.assistantComPersonnelSign = assistantComPersonnelSign;
        }

        public String getAssistantGoodsTagSign() {
            return assistantGoodsTagSign;
        }

        public void setAssistantGoodsTagSign(String assistantGoodsTagSign) {
            this.assistantGoodsTagSign = assistantGoodsTagSign;
        }

        public String getCashSign() {
            return cashSign;
        }

        public void setCashSign(String cashSign) {
            this.cashSign = cashSign;
        }

        public String getCashItemId() {
            return cashItemId;
        }

        public void setCashItemId(String cashItemId) {
            this.cashItemId = cashItemId;
        }

        public String getCashItemName() {
            return cashItemName;
        }

        public void setCashItemName(String cashItemName) {
            this.cashItemName = cashItemName;
        }

        public String getAssistantItemSign() {
            return assistantItemSign;
        }

        public void setAssistantItemSign(String assistantItemSign) {
            this.assistantItemSign = assistantItemSign;
        }

        public String getAssistantStatSign() {
            return assistantStatSign;
        }

        public void setAssistantStatSign(String assistantStatSign) {
            this.assistantStatSign = assistantStatSign;
        }

        public String getAssistantGoodsStandardSign() {
            return assistantGoodsStandardSign;
        }

        public void setAssistantGoodsStandardSign(String assistantGoodsStandardSign) {
            this.assistantGoodsStandardSign = assistantGoodsStandardSign;
        }

        public String getAssistantGoodsTypeSign() {
            return assistantGoodsTypeSign;
        }

        public void setAssistantGoodsTypeSign(String assistantGoodsTypeSign) {
            this.assistantGoodsTypeSign = assistantGoodsTypeSign;
        }

        public String getAssistantClientSign() {
            return assistantClientSign;
        }

        public void setAssistantClientSign(String assistantClientSign) {
            this.assistantClientSign = assistantClientSign;
        }

        public String getAssistantGoodsPatternSign() {
            return assistantGoodsPatternSign;
        }

        public void setAssistantGoodsPatternSign(String assistantGoodsPatternSign) {
            this.assistantGoodsPatternSign = assistantGoodsPatternSign;
        }

        public String getAssistantManufacturerSign() {
            return assistantManufacturerSign;
        }

        public void setAssistantManufacturerSign(String assistantManufacturerSign) {
            this.assistantManufacturerSign = assistantManufacturerSign;
        }

        /**
         * Returns the String as stored; converting it to a number, if needed, is left to the
         * caller and can fail on null or non-digit text.
         */
        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getStoreState() {
            return storeState;
        }

        public void setStoreState(String storeState) {
            this.storeState = storeState;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getAccountantSubjectId() {
            return accountantSubjectId;
        }

        public void setAccountantSubjectId(String accountantSubjectId) {
            this.accountantSubjectId = accountantSubjectId;
        }

        public String getAccountantSubjectName() {
            return accountantSubjectName;
        }

        public void setAccountantSubjectName(String accountantSubjectName) {
            this.accountantSubjectName = accountantSubjectName;
        }

        public String getAccountantSubjectProperty() {
            return accountantSubjectProperty;
        }

        public void setAccountantSubjectProperty(String accountantSubjectProperty) {
            this.accountantSubjectProperty = accountantSubjectProperty;
        }

        public String getPaymentModeProperty() {
            return paymentModeProperty;
        }

        public void setPaymentModeProperty(String paymentModeProperty) {
            this.paymentModeProperty = paymentModeProperty;
        }

        /**
         * carTypeName and carTypeId are set separately; nothing here resolves one from the other.
         */
        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getManagementComName() {
            return managementComName;
        }

        public void setManagementComName(String managementComName) {
            this.managementComName = managementComName;
        }

        public String getManagementComId() {
            return managementComId;
        }

        public void setManagementComId(String managementComId) {
            this.managementComId = managementComId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Independent of getGoodsNum; the two may hold different values for the same row.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getRegistrationMark() {
            return registrationMark;
        }

        public void setRegistrationMark(String registrationMark) {
            this.registrationMark = registrationMark;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getWeekDemo() {
            return weekDemo;
        }

        public void setWeekDemo(String weekDemo) {
            this.weekDemo = weekDemo;
        }

        /**
         * Returns the raw String; no date parsing or formatting is done here.
         */
        public String getDates() {
            return dates;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public String getComDepartmentId() {
            return comDepartmentId;
        }

        public void setComDepartmentId(String comDepartmentId) {
            this.comDepartmentId = comDepartmentId;
        }

        public String getComDepartmentName() {
            return comDepartmentName;
        }

        public void setComDepartmentName(String comDepartmentName) {
            this.comDepartmentName = comDepartmentName;
        }

        public String getBuildInvoiceComName() {
            return buildInvoiceComName;
        }

        public void setBuildInvoiceComName(String buildInvoiceComName) {
            this.buildInvoiceComName = buildInvoiceComName;
        }

        /**
         * Returns the address field, not clientAddress.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLinkPersonnel() {
            return linkPersonnel;
        }

        public void setLinkPersonnel(String linkPersonnel) {
            this.linkPersonnel = linkPersonnel;
        }

        /**
         * Returns mobileTel, which is separate from clientMobile.
         */
        public String getMobileTel() {
            return mobileTel;
        }

        public void setMobileTel(String mobileTel) {
            this.mobileTel = mobileTel;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * depositBank, account and taxNum are plain Strings with no format checks, so any value
         * set is returned as it was.
         */
        public String getDepositBank() {
            return depositBank;
        }

        public void setDepositBank(String depositBank) {
            this.depositBank = depositBank;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getTaxNum() {
            return taxNum;
        }

        public void setTaxNum(String taxNum) {
            this.taxNum = taxNum;
        }

        /**
         * Follows the getX pattern even though the field is named isMustPhoto, because the type is
         * String; a boolean getter would have been named differently.
         */
        public String getIsMustPhoto() {
            return isMustPhoto;
        }

        public void setIsMustPhoto(String isMustPhoto) {
            this.isMustPhoto = isMustPhoto;
        }

        /**
         * Accessor names keep the field's digit exactly; renaming either accessor changes the
         * JavaBeans property that Introspector-based tools see.
         */
        public String getName4ComWarehouse() {
            return name4ComWarehouse;
        }

        public void setName4ComWarehouse(String name4ComWarehouse) {
            this.name4ComWarehouse = name4ComWarehouse;
        }

        public String getSellSettlementWayId() {
            return sellSettlementWayId;
        }

        public void setSellSettlementWayId(String sellSettlementWayId) {
            this.sellSettlementWayId = sellSettlementWayId;
        }

        public String getSellSettlementWayName() {
            return sellSettlementWayName;
        }

        public void setSellSettlementWayName(String sellSettlementWayName) {
            this.sellSettlementWayName = sellSettlementWayName;
        }

        /**
         * Returns the row id as text; for matching rows, compare ids explicitly, since the class
         * has no equals of its own.
         */
        public String getId() {
            return id;
        }

        /**
         * Any String, including null or a value already used by another row, is stored without
         * complaint.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComWarehouseId() {
            return comWarehouseId;
        }

        public void setComWarehouseId(String comWarehouseId) {
            this.comWarehouseId = comWarehouseId;
        }

        public String getDevelopeSign() {
            return developeSign;
        }

        public void setDevelopeSign(String developeSign) {
            this.developeSign = developeSign;
        }

        /**
         * Returns the distance as text; numeric comparison needs parsing first, and parsing fails
         * on null or non-numeric values.
         */
        public String getDistance() {
            return distance;
        }

        /**
         * The final setter: it stores the given text exactly as passed, with no validation.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
