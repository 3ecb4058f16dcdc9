/*
 * Binds visit content rows, each with its text, a feedback checkbox image, a spacer on the last
 * row and a notes field. When canEdit is on, the field is enabled and a TextWatcher writes its
 * trimmed text back into the matching item of getData(). When it is off, the field is disabled and
 * only shows the stored notes. The watcher is kept in the EditText's tag, so a recycled row drops
 * its old watcher before a new one is added.
 */
package com.solrinix.app.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.VisitNotOverBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Description：拜访内容adapter
 */
public class VisitContentsAdapter extends BaseQuickAdapter<VisitNotOverBean.VisitContentDetailsBean, BaseViewHolder> {

    //是否能编辑
    private boolean canEdit;


    public VisitContentsAdapter(List<VisitNotOverBean.VisitContentDetailsBean> list) {
        super(R.layout.item_visit_contents, list);

    }

    public boolean isCanEdit() {
        return canEdit;
    }

    /**
     * This does not refresh the list, so it only affects rows bound after the call.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitNotOverBean.VisitContentDetailsBean item) {
        //拜访内容
        helper.setText(R.id.tv_visitContent, item.getVisitContent());
        ImageView isFeedback = (ImageView) helper.getView(R.id.iv_isFeedback);
        String isFeedBackStr = item.getIsFeedback();
        // The checked image is used only when isFeedback is exactly "1"; null, empty or any other
        // value shows the unchecked one.
        if (TextUtils.isEmpty(isFeedBackStr))
        {
            isFeedback.setBackgroundResource(R.drawable.checkbox_normal);
        } else{
            if(isFeedBackStr.equals("1")) {
                isFeedback.setBackgroundResource(R.drawable.checkbox_pressed);
            } else{
                isFeedback.setBackgroundResource(R.drawable.checkbox_normal);
            }
        }
        //底部
        View viewBottom = helper.getView(R.id.view_bottom);
        // With 5 items only position 4 shows the bottom spacer; every other row hides it, because
        // a recycled view may still have it shown.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }

        EditText etFeedbackNotes = (EditText) helper.getView(R.id.et_feedbackNotes);
        // Taps on the feedback area go to the adapter's child click listener, and nothing here
        // changes isFeedback.
        helper.addOnClickListener(R.id.rl_isFeedback);

        if (canEdit) {//可以编辑
            etFeedbackNotes.setEnabled(true);
            returnData(helper, etFeedbackNotes, item);
        } else {//不能编辑
            // The read-only branch adds no watcher, so the text it sets is never written back to
            // the item.
            etFeedbackNotes.setEnabled(false);
            etFeedbackNotes.setHint("");
            etFeedbackNotes.setText(item.getFeedbackNotes());
        }


    }


    //拜访反馈输入框返回数据
    private void returnData(final BaseViewHolder holder, EditText etFeedbackNotes, VisitNotOverBean.VisitContentDetailsBean item) {
        //先移除上一次的监听
        if (etFeedbackNotes.getTag() != null) {
            // Without this removal a recycled field would keep the previous row's watcher, and
            // setText below would write into the wrong item.
            etFeedbackNotes.removeTextChangedListener((TextWatcher) etFeedbackNotes.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable et) {
                //拜访反馈输入信息
                int pos = holder.getAdapterPosition();
                // getAdapterPosition is negative while the holder is not bound to a position, so
                // the edit is dropped instead of indexing out of range.
                if (pos < 0) {
                    return;
                }
                // The item is looked up by its current position rather than captured, so it stays
                // right after rows shift.
                getData().get(pos).setFeedbackNotes(et.toString().trim());
            }
        };

        etFeedbackNotes.addTextChangedListener(watcher);
        etFeedbackNotes.setTag(watcher);//唯一的Tag
        // The watcher is already attached, so this setText fires it once and stores the trimmed
        // text back into the same item.
        etFeedbackNotes.setText(item.getFeedbackNotes());

    }
}
