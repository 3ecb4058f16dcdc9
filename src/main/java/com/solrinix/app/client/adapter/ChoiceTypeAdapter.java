/*
 * Adapter for a list of filter options with check marks, working in single or multiple selection
 * mode as set by setMoreCheck. Row taps go to the registered listener, which is expected to call
 * setCheck. setCheck updates the comma-joined mCheckIds first and then the option check flags.
 * getCheckNames later maps the id string back to names by scanning the loaded options, and
 * addDataList flags options on newly appended pages whose ids are already selected.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.app.bean.FilterConditionBackBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoiceTypeAdapter extends BaseAdapter {

    /**
     * Comma-joined selected ids without spaces, where empty means none; in single mode it holds at
     * most one id.
     */
    private String mCheckIds;
    private boolean mIsMoreCheck;
    private Context mContext;
    private List<FilterConditionBackBean.FilterResultEntity> mDataList;
    private OnItemClickListener mItemListener = null;

    /**
     * In single mode, tapping the selected id clears it and tapping any other id replaces it. In
     * multiple mode the id is appended when absent, or removed by moving the last entry into its
     * slot: for example "4,5,6" with 4 removed becomes the array [6,5].
     */
    private void enterCheckIds(int position) {
        if (TextUtils.isEmpty(mCheckIds)) {
            mCheckIds = mDataList.get(position).getId();

        } else {  //有选中的ids

            if (mIsMoreCheck) {

                int pos = -1;
                boolean exist = false;

                String[] checkIdsArray = mCheckIds.split(",");
                for (int i = 0; i < checkIdsArray.length; i++) {
                    if (checkIdsArray[i].equals(mDataList.get(position).getId())) {
                        exist = true;
                        pos = i;
                    }
                }

                if (exist) {
                    checkIdsArray[pos] = checkIdsArray[checkIdsArray.length - 1];

                    // Arrays.toString gives "[6, 5]", and dropping the spaces and brackets
                    // restores "6,5".
                    String newString = Arrays.toString(Arrays.copyOf(
                            checkIdsArray, checkIdsArray.length - 1));
                    newString = newString.replace(" ", "");
                    mCheckIds = newString.substring(1, newString.length() - 1);
                } else {
                    mCheckIds += "," + mDataList.get(position).getId();
                }
            } else {

                if (mCheckIds.equals(mDataList.get(position).getId())) {
                    mCheckIds = "";
                } else {
                    mCheckIds = mDataList.get(position).getId();
                }
            }
        }
    }

    public ChoiceTypeAdapter(Context context) {
        mContext = context;
        mCheckIds = "";
        mIsMoreCheck = false;
        mDataList = new ArrayList<>();
    }

    public List<FilterConditionBackBean.FilterResultEntity> getDataList() {
        return mDataList;
    }

    /**
     * Stores the list as given, without applying mCheckIds to its flags.
     */
    public void setDataList(List<FilterConditionBackBean.FilterResultEntity> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();

    }

    public void addDataList(List<FilterConditionBackBean.FilterResultEntity> data) {

        // A null or empty page leaves the list and its display untouched.
        if (data == null || (data != null && data.size() == 0)) {
            return;
        }


        if (!TextUtils.isEmpty(mCheckIds)) {
            String[] checkIds = mCheckIds.split(",");

            for (int j = 0; j < checkIds.length; j++) {
                for (FilterConditionBackBean.FilterResultEntity filterResultEntity : data) {
                    if (checkIds[j].equals(filterResultEntity.getId())) {
                        filterResultEntity.setCheckFlag(true);
                    }
                }

            }
        }
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setMoreCheck(boolean isMoreCheck) {
        mIsMoreCheck = isMoreCheck;
    }

    public String getCheckIds() {
        return mCheckIds;
    }

    /**
     * Only stores the string. Check flags of rows already loaded are not updated, so their marks
     * stay as they were.
     */
    public void setCheckIds(String checkIds) {
        mCheckIds = checkIds;
    }

    /**
     * Builds names in the order of mDataList, not of the id string, and skips ids with no loaded
     * option. For example, ids "2,1" over options 1:A and 2:B give "A,B". The trailing comma is
     * cut off at the end.
     */
    public String getCheckNames() {
        String names = "";
        if (!TextUtils.isEmpty(mCheckIds)) {
            String[] ids = mCheckIds.split(",");
            for (FilterConditionBackBean.FilterResultEntity filterResultEntity : mDataList) {
                for (int j = 0; j < ids.length; j++) {
                    if (ids[j].equals(filterResultEntity.getId())) {
                        names = names + filterResultEntity.getName() + ",";

                    }

                }
            }
            if (!TextUtils.isEmpty(names))
                names = names.substring(0, names.length() - 1);
        }

        return names;
    }

    public String getProperty(int position) {

        return mDataList.get(position).getProperty();
    }

    /**
     * Empties the options but keeps mCheckIds, so a later addDataList marks again any options that
     * are still selected.
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Does nothing on an empty list. In single mode all other flags are cleared while the tapped
     * one flips, matching the single id left in mCheckIds.
     */
    public void setCheck(int index) {
        if (mDataList.size() == 0) {
            return;
        }


        enterCheckIds(index);
        if (mIsMoreCheck) {
            (mDataList.get(index)).setCheckFlag(
                    !((mDataList.get(index)).isCheckFlag()));
        } else {
            for (int i = 0; i < mDataList.size(); i++) {
                if (i == index) {
                    (mDataList.get(i)).setCheckFlag(
                            !((mDataList.get(i)).isCheckFlag()));
                } else {
                    (mDataList.get(i)).setCheckFlag(false);
                }
            }
        }


        notifyDataSetChanged();

    }

    /**
     * 项的状态 true为选中 false 为未选中
     *
     * @param position
     * @return
     */
    public boolean getCheckState(int position) {

        return (mDataList.get(position)).isCheckFlag();
    }

    public int getSelectCount() {

        if (TextUtils.isEmpty(mCheckIds)) {
            return 0;
        }
        return mCheckIds.split(",").length;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getCount() {

        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {

        return mDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choice_type, null);
        holder.tvName = convertView.findViewById(R.id.item_tvName);
        holder.ivCheckMark = convertView.findViewById(R.id.item_ivCheckMark);
        convertView.setTag(holder);

        holder.tvName.setText(mDataList.get(position).getName());

        // The check mark is shown only for flagged options and is removed from layout otherwise.
        if (mDataList.get(position).isCheckFlag()) {
            holder.ivCheckMark.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheckMark.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.onClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * 监听项中的控件的点击事件
     */
    public interface OnItemClickListener {

        void onClick(View v, int position);
    }

    public OnItemClickListener getItemListener() {

        return mItemListener;
    }

    /**
     * 对外方法 : 传递一个监听器 参 OnItemClickListener
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    class ViewHolder {
        TextView tvName;
        ImageView ivCheckMark;
    }
}
