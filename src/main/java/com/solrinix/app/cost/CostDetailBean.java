/*
 * Carries one cost record for the detail screen. It holds a state string with its message, the
 * record's dates text, comName and comId, a remark, and a list of detail entries. Each entry holds
 * paired Id and Name strings for the charge item, accountant subjects, department, personnel, tag,
 * car, motorman, route and the Jc assistant kinds. An entry also holds money, kilometre values,
 * trip dates and a set of sign flags. CostDetailActivity checks state against "1" and then reads
 * dates, comName, remark and, from each entry, comChargeItemName, money and remark.
 */
package com.solrinix.app.cost;

import java.util.List;

/**
 * The outer class has no setters, so its fields are filled only reflectively. state decides
 * whether the rest means anything: the detail screen shows message and stops unless state equals
 * "1".
 */
public class CostDetailBean {
    private String state;
    /**
     * Kept as text and shown as given; nothing here parses it as a date.
     */
    private String dates;
    private String comName;
    private String remark;
    /**
     * Comes alongside comName, but the detail screen displays only the name.
     */
    private String comId;
    /**
     * Must be non-null whenever state is "1", because the activity loops over it with no null
     * check. An empty list is accepted and yields empty detail text.
     */
    private List<CostDetailBean.DetailsBean> details;
    /**
     * Shown to the user as is when state is not "1".
     */
    private String message;

    public String getState() {
        return state;
    }

    public String getDates() {
        return dates;
    }

    public String getComName() {
        return comName;
    }

    public String getRemark() {
        return remark;
    }

    public String getComId() {
        return comId;
    }

    public List<CostDetailBean.DetailsBean> getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Every field of an entry except detailId has a public setter, so entries can be changed after
     * being filled. detailId can only be read.
     */
    public static class DetailsBean {
        /**
         * A bare string; no code here maps it to a kind of entry.
         */
        private String chargeType;
        /**
         * Starts each line of the detail text. StringBuilder.append writes a null String as
         * "null", so a missing name shows as that word.
         */
        private String comChargeItemName;
        private String occuredDate;
        /**
         * Subject names come in a plain and a lender-prefixed form. Each is matched by an id
         * further down, accountantSubjectId and lenderAccountantSubjectId. Nothing keeps a name in
         * step with its id.
         */
        private String accountantSubjectName;
        private String lenderAccountantSubjectName;
        private String comDepartmentName;
        private String comPersonnelName;
        private String tagName;
        /**
         * There are seven assistant...Sign flags and four lender...Sign flags, all strings with no
         * values defined or checked in this class.
         */
        private String assistantItemSign;
        private String assistantStatSign;
        private String assistantGoodsStandardSign;
        private String assistantGoodsTypeSign;
        private String assistantClientSign;
        private String assistantGoodsPatternSign;
        private String assistantManufacturerSign;
        private String lenderAssistantItemSign;
        private String lenderAssistantStatSign;
        private String lenderAssistantClientSign;
        private String lenderAssistantManufacturerSign;
        /**
         * Shown as given after the item name, with no number formatting.
         */
        private String money;
        /**
         * An entry remark that is null or empty adds nothing to its line, because
         * TextUtils.isEmpty covers both cases. Any other remark is appended after two spaces.
         */
        private String remark;
        /**
         * comCarId, motormanId and carRunWayId each sit beside a Name field of the same stem. Both
         * halves of a pair are set independently.
         */
        private String comCarId;
        private String comCarName;
        private String motormanId;
        private String motormanName;
        private String carRunWayId;
        private String carRunWayName;
        /**
         * beginKilometer, endKilometer and kilometre are separate strings. Nothing here computes
         * kilometre from the other two, so for example 100, 150 and 40 would all be kept as given.
         */
        private String beginKilometer;
        private String endKilometer;
        private String kilometre;
        /**
         * startDate, stopDate and evectionDays are likewise stored independently; evectionDays is
         * not derived from the two dates.
         */
        private String startDate;
        private String stopDate;
        private String evectionDays;
        /**
         * The Jc assistant fields come in Id and Name pairs for seven kinds: Client, Manufacturer,
         * AccountStat, AccountItem, Type, Standard and Pattern.
         */
        private String assistantJcClientId;
        private String assistantJcManufacturerId;
        private String assistantJcAccountStatId;
        private String assistantJcAccountItemId;
        private String assistantJcTypeId;
        private String assistantJcStandardId;
        private String assistantJcPatternId;
        private String assistantJcClientName;
        private String assistantJcManufacturerName;
        private String assistantJcAccountStatName;
        private String assistantJcAccountItemName;
        private String assistantJcTypeName;
        private String assistantJcStandardName;
        private String assistantJcPatternName;
        /**
         * Only four of those kinds have lender variants: Client, Manufacturer, AccountStat and
         * AccountItem. Each has an Id_lender field and an Id_lenderName field holding its name.
         */
        private String assistantJcClientId_lender;
        private String assistantJcManufacturerId_lender;
        private String assistantJcAccountStatId_lender;
        private String assistantJcAccountItemId_lender;
        private String assistantJcClientId_lenderName;
        private String assistantJcManufacturerId_lenderName;
        private String assistantJcAccountStatId_lenderName;
        private String assistantJcAccountItemId_lenderName;
        /**
         * These ids pair with the same-stem Name fields above: comChargeItemName,
         * accountantSubjectName, lenderAccountantSubjectName, comDepartmentName, comPersonnelName
         * and tagName.
         */
        private String comChargeItemId;
        private String accountantSubjectId;
        private String lenderAccountantSubjectId;
        private String comDepartmentId;
        private String comPersonnelId;
        private String tagId;
        /**
         * cashSign and cashItemId have no name partner in an entry, unlike
         * CostProductBean.DataBean, which also carries cashItemName.
         */
        private String cashSign;
        private String cashItemId;
        private String detailId;

        public String getChargeType() {
            return chargeType;
        }

        /**
         * Setters assign directly with no checking, so null or empty values are stored exactly as
         * passed.
         */
        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public String getComChargeItemName() {
            return comChargeItemName;
        }

        public void setComChargeItemName(String comChargeItemName) {
            this.comChargeItemName = comChargeItemName;
        }

        public String getOccuredDate() {
            return occuredDate;
        }

        public void setOccuredDate(String occuredDate) {
            this.occuredDate = occuredDate;
        }

        public String getAccountantSubjectName() {
            return accountantSubjectName;
        }

        public void setAccountantSubjectName(String accountantSubjectName) {
            this.accountantSubjectName = accountantSubjectName;
        }

        public String getLenderAccountantSubjectName() {
            return lenderAccountantSubjectName;
        }

        public void setLenderAccountantSubjectName(String lenderAccountantSubjectName) {
            this.lenderAccountantSubjectName = lenderAccountantSubjectName;
        }

        public String getComDepartmentName() {
            return comDepartmentName;
        }

        public void setComDepartmentName(String comDepartmentName) {
            this.comDepartmentName = comDepartmentName;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public void setComPersonnelName(String comPersonnelName) {
            this.comPersonnelName = comPersonnelName;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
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

        public String getLenderAssistantItemSign() {
            return lenderAssistantItemSign;
        }

        public void setLenderAssistantItemSign(String lenderAssistantItemSign) {
            this.lenderAssistantItemSign = lenderAssistantItemSign;
        }

        public String getLenderAssistantStatSign() {
            return lenderAssistantStatSign;
        }

        public void setLenderAssistantStatSign(String lenderAssistantStatSign) {
            this.lenderAssistantStatSign = lenderAssistantStatSign;
        }

        public String getLenderAssistantClientSign() {
            return lenderAssistantClientSign;
        }

        public void setLenderAssistantClientSign(String lenderAssistantClientSign) {
            this.lenderAssistantClientSign = lenderAssistantClientSign;
        }

        public String getLenderAssistantManufacturerSign() {
            return lenderAssistantManufacturerSign;
        }

        public void setLenderAssistantManufacturerSign(String lenderAssistantManufacturerSign) {
            this.lenderAssistantManufacturerSign = lenderAssistantManufacturerSign;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getComCarId() {
            return comCarId;
        }

        public void setComCarId(String comCarId) {
            this.comCarId = comCarId;
        }

        public String getComCarName() {
            return comCarName;
        }

        public void setComCarName(String comCarName) {
            this.comCarName = comCarName;
        }

        public String getMotormanId() {
            return motormanId;
        }

        public void setMotormanId(String motormanId) {
            this.motormanId = motormanId;
        }

        public String getMotormanName() {
            return motormanName;
        }

        public void setMotormanName(String motormanName) {
            this.motormanName = motormanName;
        }

        public String getCarRunWayId() {
            return carRunWayId;
        }

        public void setCarRunWayId(String carRunWayId) {
            this.carRunWayId = carRunWayId;
        }

        public String getCarRunWayName() {
            return carRunWayName;
        }

        public void setCarRunWayName(String carRunWayName) {
            this.carRunWayName = carRunWayName;
        }

        public String getBeginKilometer() {
            return beginKilometer;
        }

        public void setBeginKilometer(String beginKilometer) {
            this.beginKilometer = beginKilometer;
        }

        public String getEndKilometer() {
            return endKilometer;
        }

        public void setEndKilometer(String endKilometer) {
            this.endKilometer = endKilometer;
        }

        public String getKilometre() {
            return kilometre;
        }

        public void setKilometre(String kilometre) {
            this.kilometre = kilometre;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStopDate() {
            return stopDate;
        }

        public void setStopDate(String stopDate) {
            this.stopDate = stopDate;
        }

        public String getEvectionDays() {
            return evectionDays;
        }

        public void setEvectionDays(String evectionDays) {
            this.evectionDays = evectionDays;
        }

        public String getAssistantJcClientId() {
            return assistantJcClientId;
        }

        public void setAssistantJcClientId(String assistantJcClientId) {
            this.assistantJcClientId = assistantJcClientId;
        }

        public String getAssistantJcManufacturerId() {
            return assistantJcManufacturerId;
        }

        public void setAssistantJcManufacturerId(String assistantJcManufacturerId) {
            this.assistantJcManufacturerId = assistantJcManufacturerId;
        }

        public String getAssistantJcAccountStatId() {
            return assistantJcAccountStatId;
        }

        public void setAssistantJcAccountStatId(String assistantJcAccountStatId) {
            this.assistantJcAccountStatId = assistantJcAccountStatId;
        }

        public String getAssistantJcAccountItemId() {
            return assistantJcAccountItemId;
        }

        public void setAssistantJcAccountItemId(String assistantJcAccountItemId) {
            this.assistantJcAccountItemId = assistantJcAccountItemId;
        }

        public String getAssistantJcTypeId() {
            return assistantJcTypeId;
        }

        public void setAssistantJcTypeId(String assistantJcTypeId) {
            this.assistantJcTypeId = assistantJcTypeId;
        }

        public String getAssistantJcStandardId() {
            return assistantJcStandardId;
        }

        public void setAssistantJcStandardId(String assistantJcStandardId) {
            this.assistantJcStandardId = assistantJcStandardId;
        }

        public String getAssistantJcPatternId() {
            return assistantJcPatternId;
        }

        public void setAssistantJcPatternId(String assistantJcPatternId) {
            this.assistantJcPatternId = assistantJcPatternId;
        }

        public String getAssistantJcClientName() {
            return assistantJcClientName;
        }

        public void setAssistantJcClientName(String assistantJcClientName) {
            this.assistantJcClientName = assistantJcClientName;
        }

        public String getAssistantJcManufacturerName() {
            return assistantJcManufacturerName;
        }

        public void setAssistantJcManufacturerName(String assistantJcManufacturerName) {
            this.assistantJcManufacturerName = assistantJcManufacturerName;
        }

        public String getAssistantJcAccountStatName() {
            return assistantJcAccountStatName;
        }

        public void setAssistantJcAccountStatName(String assistantJcAccountStatName) {
            this.assistantJcAccountStatName = assistantJcAccountStatName;
        }

        public String getAssistantJcAccountItemName() {
            return assistantJcAccountItemName;
        }

        public void setAssistantJcAccountItemName(String assistantJcAccountItemName) {
            this.assistantJcAccountItemName = assistantJcAccountItemName;
        }

        public String getAssistantJcTypeName() {
            return assistantJcTypeName;
        }

        public void setAssistantJcTypeName(String assistantJcTypeName) {
            this.assistantJcTypeName = assistantJcTypeName;
        }

        public String getAssistantJcStandardName() {
            return assistantJcStandardName;
        }

        public void setAssistantJcStandardName(String assistantJcStandardName) {
            this.assistantJcStandardName = assistantJcStandardName;
        }

        public String getAssistantJcPatternName() {
            return assistantJcPatternName;
        }

        public void setAssistantJcPatternName(String assistantJcPatternName) {
            this.assistantJcPatternName = assistantJcPatternName;
        }

        public String getAssistantJcClientId_lender() {
            return assistantJcClientId_lender;
        }

        public void setAssistantJcClientId_lender(String assistantJcClientId_lender) {
            this.assistantJcClientId_lender = assistantJcClientId_lender;
        }

        public String getAssistantJcManufacturerId_lender() {
            return assistantJcManufacturerId_lender;
        }

        public void setAssistantJcManufacturerId_lender(String assistantJcManufacturerId_lender) {
            this.assistantJcManufacturerId_lender = assistantJcManufacturerId_lender;
        }

        public String getAssistantJcAccountStatId_lender() {
            return assistantJcAccountStatId_lender;
        }

        public void setAssistantJcAccountStatId_lender(String assistantJcAccountStatId_lender) {
            this.assistantJcAccountStatId_lender = assistantJcAccountStatId_lender;
        }

        public String getAssistantJcAccountItemId_lender() {
            return assistantJcAccountItemId_lender;
        }

        public void setAssistantJcAccountItemId_lender(String assistantJcAccountItemId_lender) {
            this.assistantJcAccountItemId_lender = assistantJcAccountItemId_lender;
        }

        public String getAssistantJcClientId_lenderName() {
            return assistantJcClientId_lenderName;
        }

        public void setAssistantJcClientId_lenderName(String assistantJcClientId_lenderName) {
            this.assistantJcClientId_lenderName = assistantJcClientId_lenderName;
        }

        public String getAssistantJcManufacturerId_lenderName() {
            return assistantJcManufacturerId_lenderName;
        }

        public void setAssistantJcManufacturerId_lenderName(String assistantJcManufacturerId_lenderName) {
            this.assistantJcManufacturerId_lenderName = assistantJcManufacturerId_lenderName;
        }

        public String getAssistantJcAccountStatId_lenderName() {
            return assistantJcAccountStatId_lenderName;
        }

        public void setAssistantJcAccountStatId_lenderName(String assistantJcAccountStatId_lenderName) {
            this.assistantJcAccountStatId_lenderName = assistantJcAccountStatId_lenderName;
        }

        public String getAssistantJcAccountItemId_lenderName() {
            return assistantJcAccountItemId_lenderName;
        }

        public void setAssistantJcAccountItemId_lenderName(String assistantJcAccountItemId_lenderName) {
            this.assistantJcAccountItemId_lenderName = assistantJcAccountItemId_lenderName;
        }

        public String getComChargeItemId() {
            return comChargeItemId;
        }

        public void setComChargeItemId(String comChargeItemId) {
            this.comChargeItemId = comChargeItemId;
        }

        public String getAccountantSubjectId() {
            return accountantSubjectId;
        }

        public void setAccountantSubjectId(String accountantSubjectId) {
            this.accountantSubjectId = accountantSubjectId;
        }

        public String getLenderAccountantSubjectId() {
            return lenderAccountantSubjectId;
        }

        public void setLenderAccountantSubjectId(String lenderAccountantSubjectId) {
            this.lenderAccountantSubjectId = lenderAccountantSubjectId;
        }

        public String getComDepartmentId() {
            return comDepartmentId;
        }

        public void setComDepartmentId(String comDepartmentId) {
            this.comDepartmentId = comDepartmentId;
        }

        public String getComPersonnelId() {
            return comPersonnelId;
        }

        public void setComPersonnelId(String comPersonnelId) {
            this.comPersonnelId = comPersonnelId;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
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

        public String getDetailId() {
            return detailId;
        }
    }
}
