/*
 * Hosts the Discover screen: a sliding tab bar over a ViewPager with three child fragments,
 * promotions, news and notices. The fragments are built once in initView and kept in fragmentList.
 * The adapter serves them by position, and the catalogs titles must stay in the same order. When
 * the screen is shown again and more than one store id exists, all three tabs reload. The search
 * button opens ClientAddGoodsActivity.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 *
 */
public class DiscoverFragment extends BaseFragment implements View.OnClickListener{
	private final String TAG="DiscoverFragment";
	private ImageButton ibQuery;
	private InformationFragment informationFragment;
	private NoticeFragment noticeFragment;
	private CxFragment cxFragment;
	/**
	 * The order here is the page order; index i pairs with title catalogs[i] in MyPagerAdapter.
	 */
	List<Fragment> fragmentList=new ArrayList<Fragment>();
	private SlidingTabLayout slidingTabLayout;
	private ViewPager viewPager;
	private MyPagerAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_discover, container,false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	private void initView(View view) {
		viewPager = view.findViewById(R.id.page_dis);
		ibQuery=view.findViewById(R.id.ib_dis_query);

		slidingTabLayout = view.findViewById(R.id.slidingTabLayout);

		ibQuery.setOnClickListener(this);

		informationFragment=new InformationFragment();
		noticeFragment=new NoticeFragment();
		cxFragment=new CxFragment();
		fragmentList.add(cxFragment);
		fragmentList.add(informationFragment);
		fragmentList.add(noticeFragment);

		adapter = new MyPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(adapter);
		// With three pages, a limit of 3 keeps every tab's fragment alive while switching tabs.
		viewPager.setOffscreenPageLimit(3);
		slidingTabLayout.setViewPager(viewPager);
		// A custom theme color is applied to the selected tab text and the indicator only when one
		// is set; Color.parseColor throws on a string it cannot parse.
		if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
			slidingTabLayout.setTextSelectColor(Color.parseColor(Constant.DIY_THEMECOLOR));
			slidingTabLayout.setIndicatorColor(Color.parseColor(Constant.DIY_THEMECOLOR));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads all three tabs only when the screen becomes visible and there are several store
		// ids, because each list depends on the current store.
		if (!hidden && Constant.SHOP_COMIDS!=null && Constant.SHOP_COMIDS.size()>1){//多门店时
			cxFragment.refreshData();
			informationFragment.refreshData();
			noticeFragment.refreshData();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.ib_dis_query){
			Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
			// The source extras use the same values as the promotions tab's detail intents.
			intent.putExtra("source", "发现");
			intent.putExtra("sourceDetail", "促销");
			startActivity(intent);
		}
	}

	@Override
	public String getFragmentName() {
		return TAG;
	}

	public class MyPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * The titles, in order, are promotions, news and notices, matching the order of
		 * fragmentList. getCount uses this list's size, so both lists must stay the same length.
		 */
		private final List<String> catalogs=new ArrayList<String>();

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
			catalogs.add("促销");
			catalogs.add("资讯");
			catalogs.add("公告");
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return catalogs.get(position);
		}

		@Override
		public int getCount() {
			return catalogs.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}
	}

}
