package com.solrinix.app.clienttask;

import java.util.List;

public class MultipleTaskItemBean {
    private int checkedpaixu;
    private int spanSize;
    public int getCheckedpaixu() { return checkedpaixu; }
    public void setCheckedpaixu(int checkedpaixu) { this.checkedpaixu = checkedpaixu; }
    public int getSpanSize() { return spanSize; }
    public void setSpanSize(int spanSize) { this.spanSize = spanSize; }
}
