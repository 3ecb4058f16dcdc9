/*
 * Shows up to three branch entries from the shared list Constant.HOME_FENGDU_BEANDATAS and a
 * movable red-packet button on the client home screen. Views are bound in onViewCreated, then
 * onActivityCreated fills the branch slots through search4AppHomePage if the network is up.
 * Tapping a branch logo opens ClientHomeFendDuActivity for that entry's comId with request code 1.
 * When that screen returns, onActivityResult asks the host ClientHomeActivity to refresh its
 * bottom bar. The host calls showOrGoneRedPickBt to place or hide the floating button; its close
 * icon hides it and tapping it opens RedPickCenterActivity.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.ClientHomeFendDuActivity;
import com.solrinix.app.client.RedPickCenterActivity;
import com.solrinix.app.client.utils.CommonUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * 客户新首页界面
 *
 */
public class ClientNewHomeFragment3 extends BaseFragment {
    /**
     * Three fixed slots: slot n (row, logo, name) displays entry n-1 of
     * Constant.HOME_FENGDU_BEANDATAS, and its logo click opens that same entry.
     */
    private LinearLayout ll_com_1;
    private ImageView iv_logo1;
    private TextView tv_name1;
    private LinearLayout ll_com_2;
    private ImageView iv_logo2;
    private TextView tv_name2;
    private LinearLayout ll_com_3;
    private ImageView iv_logo3;
    private TextView tv_name3;
    int moveX = 0;
    int moveY = 0;
    int mX;
    int mY;
    /**
     * Floating red-packet button. A click on it opens RedPickCenterActivity, closeRedPackIv hides
     * it, and showOrGoneRedPickBt positions or hides it.
     */
    LinearLayout touchLayout;
    RelativeLayout root;
    /**
     * Supplied by the host through setTableSelectListener and null until then.
     */
    TableSelectListener tableSelectListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_new_home3, container, false);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a network the slots keep the layout's defaults and only a toast is shown.
        if (CommonUtils.isNetworkAvailable(mActivity)) {
            search4AppHomePage();
        } else {
            ZCUtils.showMsg(mActivity, "请检查网络设置");
        }
    }

    private void initView(View view) {
        ll_com_1 = view.findViewById(R.id.ll_com_1);
        iv_logo1 = view.findViewById(R.id.iv_logo1);
        tv_name1 = view.findViewById(R.id.tv_name1);
        ll_com_2 = view.findViewById(R.id.ll_com_2);
        iv_logo2 = view.findViewById(R.id.iv_logo2);
        tv_name2 = view.findViewById(R.id.tv_name2);
        ll_com_3 = view.findViewById(R.id.ll_com_3);
        iv_logo3 = view.findViewById(R.id.iv_logo3);
        tv_name3 = view.findViewById(R.id.tv_name3);
        touchLayout = view.findViewById(R.id.touchLayout);
        root = view.findViewById(R.id.root);
        ImageView closeRedPackIv = view.findViewById(R.id.closeRedPackIv);

        iv_logo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the chosen entry's comId to the branch screen. Request code 1 is the
                // value onActivityResult checks to refresh the bottom bar.
                Intent intent = new Intent(getActivity(), ClientHomeFendDuActivity.class);
                intent.putExtra("comId", Constant.HOME_FENGDU_BEANDATAS.get(0).getComId());
                // Also stores the comId under "comId_fengdu" in SpUtils so it persists beyond this
                // one intent.
                SpUtils.getInstance(getActivity()).put("comId_fengdu",Constant.HOME_FENGDU_BEANDATAS.get(0).getComId());
                startActivityForResult(intent,1);
            }
        });
        iv_logo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ClientHomeFendDuActivity.class);
                intent.putExtra("comId", Constant.HOME_FENGDU_BEANDATAS.get(1).getComId());
                SpUtils.getInstance(getActivity()).put("comId_fengdu",Constant.HOME_FENGDU_BEANDATAS.get(1).getComId());
                startActivityForResult(intent,1);
            }
        });
        iv_logo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ClientHomeFendDuActivity.class);
                intent.putExtra("comId", Constant.HOME_FENGDU_BEANDATAS.get(2).getComId());
                SpUtils.getInstance(getActivity()).put("comId_fengdu",Constant.HOME_FENGDU_BEANDATAS.get(2).getComId());
                startActivityForResult(intent,1);
            }
        });
        touchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity().getApplicationContext(),
                        RedPickCenterActivity.class));
            }
        });
        closeRedPackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the button; a later showOrGoneRedPickBt(true) makes it visible again.
                touchLayout.setVisibility(View.GONE);
            }
        });
    }


    public void setTableSelectListener(TableSelectListener tableSelectListener) {
        this.tableSelectListener = tableSelectListener;
    }

    /**
     * 根据首页分店数据显示分店名称和Logo
     */
    protected void search4AppHomePage() {
        // The entry count picks how many slots are shown. For example, a list of 2 shows rows 1
        // and 2 and hides row 3. A null list, or an empty one, matches no branch and leaves all
        // rows as the layout set them.
        if (Constant.HOME_FENGDU_BEANDATAS != null){
            if (Constant.HOME_FENGDU_BEANDATAS.size() == 1){
                ll_com_1.setVisibility(View.VISIBLE);
                ll_com_2.setVisibility(View.GONE);
                ll_com_3.setVisibility(View.GONE);

                tv_name1.setText(Constant.HOME_FENGDU_BEANDATAS.get(0).getName());
                // The logo URL is base_url, a slash, the entry's logoUrl, then "&tokenId=" and the
                // session token. For a logoUrl of "x.do?id=5" this gives
                // base_url/x.do?id=5&tokenId=<token>. loading_big is shown while the image loads.
                GlideLoader.getInstance().loadImage(iv_logo1,base_url + "/"+Constant.HOME_FENGDU_BEANDATAS.get(0).getLogoUrl()+"&tokenId=" + tokenId, R.drawable.loading_big);

            }else if (Constant.HOME_FENGDU_BEANDATAS.size() == 2){
                ll_com_1.setVisibility(View.VISIBLE);
                ll_com_2.setVisibility(View.VISIBLE);
                ll_com_3.setVisibility(View.GONE);

                tv_name1.setText(Constant.HOME_FENGDU_BEANDATAS.get(0).getName());
                tv_name2.setText(Constant.HOME_FENGDU_BEANDATAS.get(1).getName());
                GlideLoader.getInstance().loadImage(iv_logo1,base_url + "/"+Constant.HOME_FENGDU_BEANDATAS.get(0).getLogoUrl()+"&tokenId=" + tokenId, R.drawable.loading_big);
                GlideLoader.getInstance().loadImage(iv_logo2,base_url + "/"+Constant.HOME_FENGDU_BEANDATAS.get(1).getLogoUrl()+"&tokenId=" + tokenId, R.drawable.loading_big);

            }else if (Constant.HOME_FENGDU_BEANDATAS.size() > 2){
                ll_com_1.setVisibility(View.VISIBLE);
                ll_com_2.setVisibility(View.VISIBLE);
                ll_com_3.setVisibility(View.VISIBLE);

                tv_name1.setText(Constant.HOME_FENGDU_BEANDATAS.get(0).getName());
                tv_name2.setText(Constant.HOME_FENGDU_BEANDATAS.get(1).getName());
                tv_name3.setText(Constant.HOME_FENGDU_BEANDATAS.get(2).getName());
                GlideLoader.getInstance().loadImage(iv_logo1,base_url + "/"+Constant.HOME_FENGDU_BEANDATAS.get(0).getLogoUrl()+"&tokenId=" + tokenId, R.drawable.loading_big);
                GlideLoader.getInstance().loadImage(iv_logo2,base_url + "/"+Constant.HOME_FENGDU_BEANDATAS.get(1).getLogoUrl()+"&tokenId=" + tokenId, R.drawable.loading_big);
                GlideLoader.getInstance().loadImage(iv_logo3,base_url + "/"+Constant.HOME_FENGDU_BEANDATAS.get(2).getLogoUrl()+"&tokenId=" + tokenId, R.drawable.loading_big);
            }
        }
    }

    public void showOrGoneRedPickBt(boolean isShow) {
        try {
            if (isShow) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Places the button near the right edge and roughly halfway down the screen. For
                // example, with a 1080x1920 display and dip2px values of 165 for 55 and 150 for
                // 50, leftMargin is 1080-165=915 and topMargin is 960-150=810.
                layoutParams.leftMargin = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth() - Mutils.dip2px(getActivity(), 55);
                layoutParams.topMargin = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2 - Mutils.dip2px(getActivity(), 50);
                touchLayout.setLayoutParams(layoutParams);
                touchLayout.setVisibility(View.VISIBLE);
            } else {
                touchLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode is checked, so the bottom bar refreshes whatever result the branch
        // screen returns. The null check covers a fragment that is already detached.
        if (requestCode == 1){
            ClientHomeActivity mContext= (ClientHomeActivity) getActivity();
            if (mContext!=null){
                mContext.refreshBottom();
            }
        }
    }

    @Override
    public String getFragmentName() {
        return "ClientNewHomeFragment3";
    }

    /**
     * Callback that receives an int selection index. It is delivered through the listener the host
     * stores with setTableSelectListener.
     */
    public interface TableSelectListener{
        void tableSelect(int which);
    }
}
