package com.solrinix.app.bean;

/** The default company of the analyses (MobilePhoneAnalyseAction listComs). */
public class AnalysisCompanyBean extends BaseBean {
    private String defComId;

    public String getDefComId() { return defComId; }
}
