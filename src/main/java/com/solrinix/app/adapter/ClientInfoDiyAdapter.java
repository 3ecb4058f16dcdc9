/*
 * Binds each custom client-info field to a row that shows either a free-text input or a
 * tap-to-select row, and writes typed text back into the bound item list. convert sets the label,
 * the required star, which of the two controls is visible, the enabled state and hints, plus a
 * location icon or detail link chosen by the field's param, then calls returnData. The TextWatcher
 * added there is stored in the EditText's tag, so on each rebind of a recycled row the previous
 * watcher is removed first. Without that removal, typing in one row would also write into items
 * the view showed earlier.
 */
package com.solrinix.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ClientInfoDiyBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ClientInfoDiyAdapter extends BaseQuickAdapter<ClientInfoDiyBean.ResultBean,BaseViewHolder>{

    public ClientInfoDiyAdapter(List<ClientInfoDiyBean.ResultBean> data) {
        super(R.layout.item_clientinfo_diy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientInfoDiyBean.ResultBean item) {
        TextView tvStar=helper.getView(R.id.tv_star);
        LinearLayout llSelect=helper.getView(R.id.ll_select);
        EditText etInput=helper.getView(R.id.et_input_content);
        TextView tvSelectContent=helper.getView(R.id.tv_select_content);
        ImageView ivSelectArrow=helper.getView(R.id.iv_select_arrow);
        ImageView ivGPS=helper.getView(R.id.iv_location);
        TextView tvManageDetail=helper.getView(R.id.tv_manageTags_detail);

        helper.setText(R.id.tv_name,item.getName());
        tvSelectContent.setText(item.getValue());
        etInput.setText(item.getValue());

        // Only the exact string "1" marks the field as required. Any other value, including null,
        // hides the star.
        if ("1".equals(item.getMustInput())){
            tvStar.setVisibility(View.VISIBLE);
        }else{
            tvStar.setVisibility(View.GONE);
        }

        if (item.isInput()){//展示输入
            llSelect.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
        }else{
            llSelect.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.GONE);
        }

        // Non-editable rows are disabled, lose the select arrow and get empty hints, so an empty
        // disabled field shows nothing rather than a prompt.
        if (item.isCanEdit()){//是否可输入、可选择
            etInput.setEnabled(true);
            tvSelectContent.setEnabled(true);
            ivSelectArrow.setVisibility(View.VISIBLE);
            etInput.setHint("请输入"+item.getName());
            tvSelectContent.setHint("请选择"+item.getName());
        }else{//禁止输入、选择
            etInput.setEnabled(false);
            tvSelectContent.setEnabled(false);
            ivSelectArrow.setVisibility(View.GONE);
            etInput.setHint("");
            tvSelectContent.setHint("");
        }
        // The literal is compared against the param, so a null param simply hides the icon. Only
        // the field whose param is "gpsLatitude" shows the location icon.
        if ("gpsLatitude".equals(item.getParam())){//显示gps
            ivGPS.setVisibility(View.VISIBLE);
        }else{//不显示gps
            ivGPS.setVisibility(View.GONE);
        }

        if ("manageTagIds".equals(item.getParam())){
            tvManageDetail.setVisibility(View.VISIBLE);
        }else{
            tvManageDetail.setVisibility(View.GONE);
        }
        // Taps on the detail link go to the adapter's child-click listener. The link is visible
        // only on the "manageTagIds" row, so only that row can produce this click.
        helper.addOnClickListener(R.id.tv_manageTags_detail);

        returnData(helper,etInput,item);
    }


    /**
     * Keeps the item's value in step with the EditText. It detaches the watcher left by the
     * previous binding of this view, then attaches a new one and records it in the tag for the
     * next rebind.
     */
    private void returnData(final BaseViewHolder helper, EditText editText, final ClientInfoDiyBean.ResultBean item){
        //先取消之前TextWatcher的监听
        if (editText.getTag()!=null){
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        final TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes rather than captured at bind time, so
                // the write goes to whatever item this holder currently shows.
                int dataPosition = helper.getAdapterPosition();
                getData().get(dataPosition).setValue(s.toString().trim());
            }
        };
        editText.addTextChangedListener(textWatcher);
        // The tag is the only reference to this watcher, and the removal at the top of this method
        // depends on it.
        editText.setTag(textWatcher);
        // This call runs after the watcher is attached, so it fires afterTextChanged once and
        // stores the trimmed text. For example, " abc " is saved as "abc".
        editText.setText(item.getValue());
    }
}
