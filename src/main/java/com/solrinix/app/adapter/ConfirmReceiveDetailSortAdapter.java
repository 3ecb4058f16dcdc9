/*
 * Shows a draggable list of delivery stops, each with an editable sequence number that returnData
 * keeps in sync with the item. When a number field loses focus, the row is moved to keep the list
 * ordered by number. Later numbers are then raised by one wherever they would repeat or fall
 * behind. The caller passes a state through setNewState, and values 1 or 2 turn this reordering
 * off.
 */
package com.solrinix.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ConfirmReceiveAppDetailSortBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ConfirmReceiveDetailSortAdapter extends BaseItemDraggableAdapter<ConfirmReceiveAppDetailSortBean.DetailBean, BaseViewHolder> {

    /**
     * Caller-supplied state. While it is 1 or 2 the focus handler leaves the list untouched.
     */
    private int newState;

    public void setNewState(int newState) {
        this.newState = newState;
    }

    public ConfirmReceiveDetailSortAdapter(List<ConfirmReceiveAppDetailSortBean.DetailBean> data) {
        super(R.layout.item_confirm_receive_app_detail_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmReceiveAppDetailSortBean.DetailBean item) {
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_address, item.getAddress());
        // Index shown is the 1-based adapter position, so it changes whenever rows move.
        helper.setText(R.id.tv_index, (helper.getAdapterPosition() + 1) + "");

        EditText editText = helper.getView(R.id.et_orderNum);
        // The watcher is attached before the focus listener, so item.getOrderNum() already holds
        // the edited text when focus is lost.
        returnData(helper, editText, item);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                int fromPosition = helper.getAdapterPosition();
                // Reordering runs only when focus is lost. The first row never moves, and neither
                // does a row whose position is -1.
                if (hasFocus || fromPosition <= 0) {//获取焦点或者是第一个不移动
                    return;
                }
                if (newState == 1 || newState == 2) {//拖动排序不处理
                    return;
                }
                String orderNum = item.getOrderNum();
                // The row is removed before the search, so it is not compared against its own
                // number.
                getData().remove(fromPosition);
                notifyItemRemoved(fromPosition);

                int insertPosition = -1;
                // Finds the first row whose number is at least the edited one. For example, with
                // numbers 1,2,3,4 and the last row changed to 2, removal leaves 1,2,3 and the row
                // goes to index 1.
                for (int i = 0; i < getData().size(); i++) {
                    if (Mutils.string2int(getData().get(i).getOrderNum()) >= Mutils.string2int(orderNum)) {
                        insertPosition = i;
                        break;
                    }
                }
                Log.e("hel","insertPosition: "+insertPosition);
                // No row has an equal or larger number, so the edited row goes to the end.
                if (insertPosition == -1) {
                    getData().add(item);
                } else {
                    getData().add(insertPosition, item);
                    // From the insert point on, each number not greater than its predecessor is
                    // raised by one. Tracing 1,2,2,3 gives 1,2,3,4.
                    for (int i = insertPosition; i < getData().size(); i++) {
                        if (i > 0 && Mutils.string2int(getData().get(i).getOrderNum()) <=
                                Mutils.string2int(getData().get(i - 1).getOrderNum())) {
                            getData().get(i).setOrderNum(Mutils.string2int(getData().get(i).getOrderNum()) + 1 + "");
                        }
                    }
                }
                // A full refresh is needed because both positions and numbers of several rows may
                // have changed.
                notifyDataSetChanged();
            }
        });
    }

    private void returnData(final BaseViewHolder helper, EditText editText, final ConfirmReceiveAppDetailSortBean.DetailBean item) {
        //先取消之前TextWatcher的监听
        if (editText.getTag() != null) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Position is read when the text changes, so a recycled holder writes into its
                // current item.
                int position = helper.getAdapterPosition();
                getData().get(position).setOrderNum(s.toString().trim());
            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
        // The text is set after the watcher is attached, so the trimmed order number is written
        // back to the item once.
        editText.setText(item.getOrderNum());
    }
}
