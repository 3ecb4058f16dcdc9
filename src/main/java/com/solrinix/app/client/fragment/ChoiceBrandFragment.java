/*
 * Lets the user pick brands for a goods filter. onCreateView sends one searchAllCondition request
 * with the company, goods types and goods class from its arguments. The response fills a
 * multi-choice list from the result's tag list and pre-ticks rows whose id appears in the "ids"
 * argument. The choices field keeps the parsed rows in list order, so a list position maps
 * straight to a row when OK reads the ticks. The response listener is set before the request is
 * sent, and the arguments must hold comId, typeId and classId, with ids optional.
 */
package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.bean.ChoiceBean;
import com.solrinix.app.client.bean.ChoiceChildBean;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The full brand list of the goods filter, from searchAllCondition for the chosen goods types.
 * The user ticks any number; OK hands back the ticked ids and names joined by commas and closes.
 */
public class ChoiceBrandFragment extends BaseFragment {
    private ChoiceBrandCallBack choiceBrandCallBack;
    /**
     * Parsed brand rows, in the same order as the adapter's names; both OK and the pre-ticking
     * rely on that index match.
     */
    private final List<ChoiceChildBean> choices = new ArrayList<>();
    private ListView listView;

    public void setChoiceBrandCallBack(ChoiceBrandCallBack callBack) {
        choiceBrandCallBack = callBack;
    }

    @Override
    public String getFragmentName() {
        return "ChoiceBrandFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choice_list, container, false);
        final Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_choice_title)).setText("品牌");
        listView = view.findViewById(R.id.lv_choice);
        // Multiple mode lets isItemChecked and setItemChecked track several ticks at once.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        view.findViewById(R.id.btn_choice_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks choices by position and keeps the ticked rows; if OK is tapped before the
                // reply arrives, choices is empty and both joined strings are empty.
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < choices.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        ids.add(choices.get(i).getId());
                        names.add(choices.get(i).getName());
                    }
                }
                if (choiceBrandCallBack != null) {
                    choiceBrandCallBack.choiceBrandCallBack(TextUtils.join(",", ids), TextUtils.join(",", names));
                }
                // Closes the picker whether or not a callback was set.
                getFragmentManager().popBackStack();
            }
        });
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String resultCode) {
                ChoiceBean bean = ParseUtils.parseJson(result, ChoiceBean.class);
                // Any state other than 1 shows the server's message and builds no list.
                if (bean.getState() != 1) {
                    ZCUtils.showMsg(mActivity, bean.getMessage());
                    return;
                }
                List<ChoiceChildBean> list = bean.getResult().getTag();
                // A null tag list adds nothing, so the list ends up empty instead of crashing.
                if (list != null) choices.addAll(list);
                List<String> names = new ArrayList<>();
                for (ChoiceChildBean child : choices) names.add(child.getName());
                listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, names));
                // An "ids" of "3,7" splits to ["3","7"] and ticks the rows with those ids; a
                // missing or empty value splits to an empty array and ticks nothing.
                List<String> checked = Arrays.asList(TextUtils.split(args.getString("ids", ""), ","));
                for (int i = 0; i < choices.size(); i++) {
                    listView.setItemChecked(i, checked.contains(choices.get(i).getId()));
                }
            }

            @Override
            public void onResponseFailure(String result, String resultCode) {
                ZCUtils.showMsg(mActivity, result);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("comId", args.getString("comId"));
        params.addBodyParameter("searchFlag", "0");
        // The argument key is typeId, while the server field is typeIds.
        params.addBodyParameter("typeIds", args.getString("typeId"));
        params.addBodyParameter("goodsClassId", args.getString("classId"));
        netUtil.getNetPostRequest(base_url + "/MobilePhoneAction.do?method=searchAllCondition", params);
        return view;
    }

    public interface ChoiceBrandCallBack {
        void choiceBrandCallBack(String ids, String names);
    }
}
