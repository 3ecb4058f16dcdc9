package com.solrinix.app.clienttask;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the task progress list: type 1 is a staff and task-type title, type 2 a client with
 * its target (num) and finished amount (num4Finish) in the measure checkedpaixu names
 * (1 quantity, 2 sales amount, 3 return money).
 */
public class MultipleTaskItemBean implements MultiItemEntity {
    public static final int TITLE = 1;
    public static final int CLIENT = 2;

    private final int itemType;
    private final int spanSize;
    private String persName;
    private String type1Name;
    private String clientName;
    private String num;
    private String num4Finish;
    private int checkedpaixu;

    public MultipleTaskItemBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() { return itemType; }
    public int getSpanSize() { return spanSize; }
    public String getPersName() { return persName; }
    public void setPersName(String persName) { this.persName = persName; }
    public String getType1Name() { return type1Name; }
    public void setType1Name(String type1Name) { this.type1Name = type1Name; }
    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getNum4Finish() { return num4Finish; }
    public void setNum4Finish(String num4Finish) { this.num4Finish = num4Finish; }
    public int getCheckedpaixu() { return checkedpaixu; }
    public void setCheckedpaixu(int checkedpaixu) { this.checkedpaixu = checkedpaixu; }
}
