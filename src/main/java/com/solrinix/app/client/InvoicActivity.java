/*
 * Edits an InvoiceBean passed as a Parcelable extra: its title, phone and email fill three
 * EditTexts, and the save button writes the trimmed texts back into that bean and returns it.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.InvoiceBean;
import com.solrinix.zhichengsoft.R;

/**
 * The order's invoice: the title, phone and e-mail of the "invoiceBean" extra can be edited; save
 * answers TO_INVOIC_SHOPORDER with the bean under "bean".
 */
public class InvoicActivity extends BaseActivity {
    /**
     * Passed to setResult as the result code, not as a request code, so the caller tells this
     * answer apart by resultCode.
     */
    public static final int TO_INVOIC_SHOPORDER = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("发票信息");
        initContentView(R.layout.activity_invoic);
        // Required: without the extra, bean is null and the setText calls below throw.
        final InvoiceBean bean = getIntent().getParcelableExtra("invoiceBean");
        final EditText title = findViewById(R.id.et_invoice_title);
        final EditText phone = findViewById(R.id.et_invoice_phone);
        final EditText email = findViewById(R.id.et_invoice_email);
        title.setText(bean.getTitle());
        phone.setText(bean.getPhone());
        email.setText(bean.getEmail());
        Button save = findViewById(R.id.btn_invoice_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming drops leading and trailing spaces, so an entry of only spaces is saved
                // as an empty string.
                bean.setTitle(title.getText().toString().trim());
                bean.setPhone(phone.getText().toString().trim());
                bean.setEmail(email.getText().toString().trim());
                // The bean goes back as a Parcelable, so the caller receives a rebuilt copy;
                // leaving by Back instead of save sets no result code here.
                setResult(TO_INVOIC_SHOPORDER, new Intent().putExtra("bean", bean));
                finish();
            }
        });
    }
}
