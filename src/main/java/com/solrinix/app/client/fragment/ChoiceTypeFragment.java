/*
 * Lets the user pick one goods type. onCreateView hides the OK button, sends a getType request for
 * the company and goods class from its arguments, and fills a plain list with the returned type
 * names. The types field holds the parsed entries in the adapter's order, so a tapped position
 * indexes the right entry. That entry's id, name and property go to the callback before the picker
 * pops itself off the back stack. The listener is set before the request is sent.
 */
package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.bean.FilterConditionBackBean;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods types of the filter's goods class, from getType. A tap picks one type: its id, name
 * and class name (the type's property) go back and the picker closes.
 */
public class ChoiceTypeFragment extends BaseFragment {
    private ChoiceTypeCallBack choiceTypeCallBack;
    /**
     * Parsed types, in the order the adapter lists their names.
     */
    private final List<FilterConditionBackBean.FilterResultEntity> types = new ArrayList<>();

    public void setChoiceTypeCallBack(ChoiceTypeCallBack callBack) {
        choiceTypeCallBack = callBack;
    }

    @Override
    public String getFragmentName() {
        return "ChoiceTypeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choice_list, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_choice_title)).setText("分类");
        // Picking here is a single tap, so the shared layout's OK button is hidden.
        view.findViewById(R.id.btn_choice_ok).setVisibility(View.GONE);
        final ListView listView = view.findViewById(R.id.lv_choice);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions match types because the adapter was built from it in order, and a tap
                // can only come after the reply has filled both.
                FilterConditionBackBean.FilterResultEntity type = types.get(position);
                if (choiceTypeCallBack != null) {
                    // The type's property travels as the callback's className argument.
                    choiceTypeCallBack.choiceTypeIdCallBack(type.getId(), type.getName(), type.getProperty());
                }
                getFragmentManager().popBackStack();
            }
        });
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                FilterConditionBackBean bean = ParseUtils.parseJson(result, FilterConditionBackBean.class);
                // Any state other than 1 shows the server's message and leaves the list without an
                // adapter.
                if (bean.getState() != 1) {
                    ZCUtils.showMsg(mActivity, bean.getMessage());
                    return;
                }
                types.addAll(bean.getResult());
                List<String> names = new ArrayList<>();
                for (FilterConditionBackBean.FilterResultEntity type : types) names.add(type.getName());
                listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onResponseFailure(String s, String url) {
                ZCUtils.showMsg(mActivity, s);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // The server field is comIds, filled from the single comId argument.
        params.addBodyParameter("comIds", args.getString("comId"));
        params.addBodyParameter("goodsClassId", args.getString("classId"));
        params.addBodyParameter("notForbid", "1");
        params.addBodyParameter("typeName", "");
        netUtil.getNetPostRequest(base_url + "/MobilePhoneAction.do?method=getType", params);
        return view;
    }

    public interface ChoiceTypeCallBack {
        void choiceTypeIdCallBack(String typeIds, String typeName, String className);
    }
}
