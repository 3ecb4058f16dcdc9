package com.solrinix.app.contractapply;

public class ContractApplyDetailBean {
}
