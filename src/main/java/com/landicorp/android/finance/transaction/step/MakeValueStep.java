/*
 * Joins the values of its configured data pieces into one string and stores it in the context
 * through a ValueSetter chosen at construction by value name. Pieces are added with addDataConfig
 * and read in insertion order at execution. Extend mode passes the joined text through
 * FieldTypeUtil.extend before storing.
 */
package com.landicorp.android.finance.transaction.step;

import com.landicorp.android.finance.transaction.TransactionContext;
import com.landicorp.android.finance.transaction.data.ValueSetter;
import com.landicorp.android.finance.transaction.data.ValueSetterCreator;
import com.landicorp.android.finance.transaction.util.FieldTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class MakeValueStep extends AbstractStep {

    private boolean extend;

    private List<DataConfig> data;

    private ValueSetter setter;

    public MakeValueStep(String name, String valueName) {
        super(name, null, false);
        setter = ValueSetterCreator.create(valueName);
    }

    @Override
    public void onExecute(TransactionContext context) {
        // With no data configured, the step finishes with success and sets nothing.
        if(data == null) {
            finish("success");
            return;
        }

        // Pieces that return null are skipped, but an empty string still counts. Configs giving
        // null, "12" and "" store "12", while all-null pieces leave the context untouched.
        boolean hasValue = false;
        StringBuilder stringBuilder = new StringBuilder();
        for(DataConfig config : data) {
            String value = config.getValue(context);
            if(value != null) {
                hasValue = true;
                stringBuilder.append(value);
            }
        }

        if(hasValue) {
            setter.setValue(context, extend ? FieldTypeUtil.extend(stringBuilder.toString()) : stringBuilder.toString());
        }

        finish("success");
    }

    public void addDataConfig(DataConfig config) {
        if(data == null) {
            data = new ArrayList<>();
        }

        data.add(config);
    }

    public void setExtend(String extend) {
        // Only the exact string "true" turns extend on, and no call turns it off again.
        if("true".equals(extend)) {
            this.extend = true;
        }
    }
}
