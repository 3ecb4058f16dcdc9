/*
 * Backs a list of selectable name chips. Callers load beans with setDataList, which marks ids that
 * are already chosen and then trims the list for display through setShowType. A tap on a chip goes
 * to the registered OnItemClickListener, which is expected to call setCheckItem. That call flips
 * the bean flag and updates two comma-joined strings, one of ids and one of names. mSourceDataList
 * holds the full list, and mDataList is what the adapter draws: the same list, a subList view of
 * its head, or a copy with an extra look-up entry.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.ChoiceChildBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoiceNameAdapter extends BaseAdapter {
    public final static int SHOW_All = 1;
    /**
     * 最多显示三个
     */
    public final static int SHOW_STHREE = 2;
    /**
     * 最多显示九个
     */
    public final static int SHOW_NINE = 3;

    /**
     * Rows actually drawn; positions passed to getView, getItem, getCheckState and setCheckItem
     * index into this list, not into mSourceDataList.
     */
    private List<ChoiceChildBean> mDataList;
    private List<ChoiceChildBean> mSourceDataList;
    /**
     * Comma-joined ids of checked beans with no spaces, where empty means nothing is checked.
     * mCheckNames holds the names the same way, but only setCheckItem and clearCheck update the
     * two together.
     */
    private String mCheckIds;
    private String mCheckNames;
    /**
     * 1表示显示全部 2表示最多显示3个 3表示最多显示9个
     */
    private int mShowType;
    private Context mContext;
    private OnItemClickListener mItemListener = null;

    /**
     * Toggles the id of the bean at position in mCheckIds, appending it when absent and removing
     * it when present. Removal copies the last entry over the match and drops the last slot, so
     * order is not kept: for example "a,b,c" with a removed becomes the array [c,b].
     */
    private void enterCheckIds(int position) {
        if (TextUtils.isEmpty(mCheckIds)) {
            mCheckIds = mDataList.get(position).getId();
            return;
        }

        int pos = -1;
        boolean exist = false;

        String[] checkIds = mCheckIds.split(",");
        for (int i = 0; i < checkIds.length; i++) {
            if (checkIds[i].equals(mDataList.get(position).getId())) {
                exist = true;
                pos = i;
            }
        }

        if (exist) {
            checkIds[pos] = checkIds[checkIds.length - 1];

            // Arrays.toString turns [c,b] into "[c, b]", and stripping the spaces and brackets
            // gives "c,b" again. Removing the only id gives "[]" and so an empty string.
            String newString = Arrays.toString(Arrays.copyOf(checkIds,
                    checkIds.length - 1));
            // 去除空格
            newString = newString.replace(" ", "");
            mCheckIds = newString.substring(1, newString.length() - 1);
        } else {
            mCheckIds += "," + mDataList.get(position).getId();
        }
    }

    /**
     * Same swap-with-last toggle as enterCheckIds, matched by bean name instead of id.
     */
    private void enterCheckNames(int position) {
        if (TextUtils.isEmpty(mCheckNames)) {
            mCheckNames = mDataList.get(position).getName();
            return;
        }

        int pos = -1;
        boolean exist = false;

        String[] checkNames = mCheckNames.split(",");
        for (int i = 0; i < checkNames.length; i++) {
            if (checkNames[i].equals(mDataList.get(position).getName())) {
                exist = true;
                pos = i;
            }
        }

        if (exist) {
            checkNames[pos] = checkNames[checkNames.length - 1];
            String newString = Arrays.toString(Arrays.copyOf(checkNames,
                    checkNames.length - 1));
            // 去除空格
            newString = newString.replace(" ", "");
            mCheckNames = newString.substring(1, newString.length() - 1);
        } else {
            mCheckNames += "," + mDataList.get(position).getName();
        }
    }

    public ChoiceNameAdapter(Context context) {
        mContext = context;
        mCheckIds = "";
        mCheckNames = "";
        mShowType = SHOW_All;
        mDataList = new ArrayList<>();
        mSourceDataList = new ArrayList<>();
    }

    public List<ChoiceChildBean> getDataList() {
        return mDataList;
    }

    public List<ChoiceChildBean> getSourceDataList() {
        return mSourceDataList;
    }

    /**
     * Clears only the two strings; bean check flags keep their values until setCheckIds runs.
     */
    public void clearCheck() {
        mCheckIds = "";
        mCheckNames = "";
    }

    /**
     * Sets the check flag on each incoming bean whose id appears in mCheckIds, so a reloaded list
     * shows earlier choices, and leaves other flags as they are. The list then becomes the source
     * and is trimmed again with the current show type.
     */
    public void setDataList(List<ChoiceChildBean> dataList) {
        if (!TextUtils.isEmpty(mCheckIds)) {
            String[] checkIds = mCheckIds.split(",");
            for (int j = 0; j < checkIds.length; j++) {
                for (ChoiceChildBean childBean : dataList) {
                    if (checkIds[j].equals(childBean.getId())) {
                        childBean.setCheckFlag(true);
                    }
                }
            }
        }
        mSourceDataList = dataList;
        setShowType(mShowType);
    }

    public void addData(List<ChoiceChildBean> list) {
        if (list == null) {
            return;
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds mDataList from mSourceDataList and redraws. SHOW_STHREE keeps at most the first
     * three beans. SHOW_NINE keeps up to eight unchanged, and with nine or more shows the first
     * eight plus a look-up entry, so twelve beans become nine rows. Any other value shows the
     * whole list.
     */
    public void setShowType(int showType) {
        mShowType = showType;
        if (showType == SHOW_STHREE) {
            if (mSourceDataList.size() < 3) {
                mDataList = mSourceDataList.subList(0, mSourceDataList.size());
            } else {
                mDataList = mSourceDataList.subList(0, 3);
            }
        } else if (showType == SHOW_NINE) {
            if (mSourceDataList.size() < 9) {
                mDataList = mSourceDataList.subList(0, mSourceDataList.size());
            } else {
                List<ChoiceChildBean> list = new ArrayList<>();
                List<ChoiceChildBean> child = mSourceDataList.subList(0, 8);

                list.addAll(child);
                // Synthetic look-up entry. getView recognizes it by this id to style it apart, and
                // it sits at position 8, where the click handler routes to onLookUpClick.
                ChoiceChildBean name = new ChoiceChildBean();
                name.setName("查看全部 >");
                name.setId("查看全部");

                list.add(name);
                mDataList = list;
            }

        } else {
            mDataList = mSourceDataList;
        }

        notifyDataSetChanged();
    }

    public int getShowType() {
        return mShowType;
    }

    /**
     * Count of comma-separated ids, or 0 when the string is empty; for example "3,7" gives 2.
     */
    public int getSelectCount() {
        return TextUtils.isEmpty(mCheckIds) ? 0 : mCheckIds.split(",").length;
    }

    public String getCheckIds() {
        return mCheckIds;
    }

    /**
     * Replaces the id string and resynchronizes flags over the whole source list: all flags are
     * cleared, then beans whose id appears are set. mCheckNames is left as is, so callers set it
     * separately with setCheckNames.
     */
    public void setCheckIds(String checkIds) {
        mCheckIds = checkIds;
        if (!TextUtils.isEmpty(mCheckIds)) {
            String[] ids = mCheckIds.split(",");

            for (ChoiceChildBean childBean : mSourceDataList) {
                childBean.setCheckFlag(false);
            }

            for (int i = 0; i < ids.length; i++) {
                for (ChoiceChildBean childBean1 : mSourceDataList) {
                    if (ids[i].equals(childBean1.getId())) {
                        childBean1.setCheckFlag(true);
                    }
                }
            }
        } else {

            for (ChoiceChildBean childBean : mSourceDataList) {
                childBean.setCheckFlag(false);
            }
        }

        notifyDataSetChanged();
    }

    public String getCheckNames() {
        return mCheckNames;
    }

    public void setCheckNames(String checkNames) {
        mCheckNames = checkNames;
    }

    /**
     * index refers to mDataList. The bean flag is flipped first, then the id and name strings are
     * toggled to match it.
     */
    public void setCheckItem(int index) {

        mDataList.get(index).setCheckFlag(
                !mDataList.get(index).isCheckFlag());

        enterCheckIds(index);
        enterCheckNames(index);

        notifyDataSetChanged();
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
    public ChoiceChildBean getItem(int position) {

        return mDataList.get(position);
    }

    public boolean getCheckState(int position) {
        return (mDataList.get(position)).isCheckFlag();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, null);
        holder.tvName = convertView.findViewById(R.id.item_tvName);
        convertView.setTag(holder);

        // Rows take one of three styles. The look-up entry gets a white background with the color
        // Mutils.getThemeColor derives from home_orange as text. An unchecked bean gets the normal
        // drawable with black text. A checked bean gets that theme color as background with white
        // text.
        holder.tvName.setText(mDataList.get(position).getName());
        holder.tvName.setGravity(Gravity.CENTER);
        if (mDataList.get(position).getId().equals("查看全部")) {
            holder.tvName.setBackgroundColor(Color.WHITE);
            holder.tvName.setTextColor(Mutils.getThemeColor(mContext.getResources().getColor(R.color.home_orange)));
        } else if (!mDataList.get(position).isCheckFlag()) {
            holder.tvName.setBackgroundResource(R.drawable.message_filter_normal);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.tvName.setBackgroundColor(Mutils.getThemeColor(mContext.getResources().getColor(R.color.home_orange)));
            holder.tvName.setTextColor(Color.WHITE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    // Position 8 in SHOW_NINE mode exists only when the look-up entry was
                    // appended, since shorter lists have at most eight rows.
                    if (position == 8 && mShowType == SHOW_NINE) {
                        mItemListener.onLookUpClick(v, position);
                    } else {
                        mItemListener.onClick(v, position);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Callback for row taps. onLookUpClick fires for the look-up entry and onClick for every other
     * row, both with the position in mDataList.
     */
    public interface OnItemClickListener {
        void onClick(View v, int position);

        void onLookUpClick(View v, int position);
    }

    public OnItemClickListener getItemListener() {
        return mItemListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    class ViewHolder {
        TextView tvName;
    }
}
