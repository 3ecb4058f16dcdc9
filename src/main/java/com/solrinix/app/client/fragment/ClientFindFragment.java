/*
 * Shows the client's goods tab, where three entries each start a screen and a fourth asks the host
 * to return to the home tab. The open helper binds a view id to a screen class. The host supplies
 * the home action through setToHome, and until it does, the home entry does nothing.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.ClinetCarTypeSearchActivity;
import com.solrinix.app.client.ClinetGoodsHistoryActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The client's goods tab: search by name, all goods, search by car series, and back to home.
 */
public class ClientFindFragment extends BaseFragment {
    /** The view the tab was asked to open with (-1 to 3), copied from the home tab. */
    public static int FLAG = 0;
    private returnToHome toHome;

    @Override
    public String getFragmentName() {
        return "ClientFindFragment";
    }

    public void setToHome(returnToHome toHome) {
        this.toHome = toHome;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_find, container, false);
        open(view, R.id.tv_find_search, ClinetGoodsHistoryActivity.class);
        open(view, R.id.tv_find_all, ClientAddGoodsActivity.class);
        open(view, R.id.tv_find_cartype, ClinetCarTypeSearchActivity.class);
        view.findViewById(R.id.tv_find_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toHome != null) toHome.toHome();
            }
        });
        return view;
    }

    /**
     * Wires the view with that id to start the given screen class from the host activity; the id
     * must exist in the inflated layout, or findViewById returns null and this throws.
     */
    private void open(View root, int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, screen));
            }
        });
    }

    /**
     * Implemented by the host, which carries out the switch back to the home tab.
     */
    public interface returnToHome {
        void toHome();
    }
}
