/*
 * Extends BaseBean with eight lists of menu entries, one per section, each element being the
 * LoginBackBean.DataEntity.MenuEntity.ChildrenEntity type. Only getters exist, so each list stays
 * as it was filled from outside the class's methods. A section with nothing set reads as null, not
 * as an empty list.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * The home shortcuts the user picked, per section (MobilePhoneAction getShortcutMenu): sales,
 * after-sale, finance, front warehouse, auditing, staff, warehouse and analysis.
 */
public class ShortCutBackBean extends BaseBean {
    /**
     * All eight fields share one element type, so the same code can handle an entry from any
     * section.
     */
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> xsResult;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> shResult;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> cwResult;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> qzcResult;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> xsCheckResult;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> xsComPersonnelMangerResult;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> xsComWarehouseMangerResult;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> fxResult;

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getXsResult() { return xsResult; }

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getShResult() { return shResult; }

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getCwResult() { return cwResult; }

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getQzcResult() { return qzcResult; }

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getXsCheckResult() { return xsCheckResult; }

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getXsComPersonnelMangerResult() { return xsComPersonnelMangerResult; }

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getXsComWarehouseMangerResult() { return xsComWarehouseMangerResult; }

    public List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> getFxResult() { return fxResult; }
}
