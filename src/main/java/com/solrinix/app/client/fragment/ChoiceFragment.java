/*
 * Shows a filter panel with sections for type, brand, spec, pattern, mouth size, speed level and
 * label, and keeps each selection as an id string plus the name text in a TextView. Tapping Enter
 * passes both to ChoiceCallBack. Start-up runs initView, initData, setListener and a first
 * getChoiceList("0"), in that order. A change in a section higher up the chain clears the sections
 * below it and posts a new request with a flag. The shared response listener then refills every
 * adapter whose list comes back. "Look up" taps open a child fragment over center_layout, and its
 * callback writes the chosen ids and names back into the same fields and adapters.
 */
package com.solrinix.app.client.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.adapter.ChoiceNameAdapter;
import com.solrinix.app.client.bean.ChoiceBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

/**
 * 多选筛选界面
 */
public class ChoiceFragment extends BaseFragment {

	public static final String TAG = "ChoiceFragment";
	/**
	 * Forwarded to every child fragment. It is sent as the request's comId only when
	 * Constant.SHOP_COMIDS is empty. It stays "" until the arguments supply it.
	 */
	private String comId = "";
	private String mClassId = "";

	/**
	 * The backdrop view. Tapping it pops the back stack without calling mChoiceCallBack, so any
	 * selection made here is dropped.
	 */
	private View mView;
	/**
	 * These TextViews show the names of the current selection and are read back as the names
	 * passed to ChoiceCallBack. Each one's text must therefore stay in step with its matching id
	 * field.
	 */
	private TextView mTvType, mTvBrand, mTvSpec, mTvFigure, mTvMouthSize,
			mTvSpeedLevel, mTvReset, mTvEnter, tv_label;
	private HeaderGridView mGvBrand, mGvSpec, mGvFigure, mGvMouthSize,
			mGvSpeedLevel, gv_label;
	private LinearLayout mLlType, mLlBrand, mLlSpec, mLlFigure, mLlMouthSize,
			mLlSpeedLevel, ll_label, ll_SpeedLevel_all, ll_label_all,
			ll_MouthSize_all, ll_Brand_all, ll_Spec_all, ll_Figure_all,
			ll_type_all;
	/**
	 * Arrow icons, one per section header, swapped whenever that section's adapter show type is
	 * toggled.
	 */
	private ImageView mIvBrand, mIvSpec, mIvFigure, mIvMouthSize,
			mIvSpeedLevel, iv_label;

	// 商品类型id
	private String mTypeIds = "";
	// 品牌
	private String mTagIds = "";
	// 标准
	private String mStandardIds = "";
	// 口寸
	private String mMouthSizeIds = "";
	// 花纹
	private String mPatternIds = "";
	// 速度级别
	private String mSpeedLevelIds = "";
	// 标签
	private String mLabelIds = "";

	// 商品名称
	private String goodsName = "";
	// 配件图形搜索的条件
	private String searchType = "";
	/**
	 * Only tested for emptiness. When it is non-empty, searchType decides which section initData
	 * hides.
	 */
	private String searchTypeItemId = "";

	/**
	 * One adapter per section. Each holds the checked ids and names for its grid, starts at show
	 * type 3, and is refilled from the response listener.
	 */
	private ChoiceNameAdapter mBrandAdapter, mSpecAdapter, mFigureAdapter,
			mMouthSizeAdapter, mSpeedLevelAdapter, mLabelAdapter;

	// 回调监听接口
	private ChoiceCallBack mChoiceCallBack;

	/**
	 * ChoiceCallBack 返回接口
	 */
	public interface ChoiceCallBack {
		/**
		 * @param typeIds
		 *            商品类型id
		 * @param typeNames
		 *            商品类型名称
		 */
		public void choiceCallBack(String typeIds, String typeNames,
				String tagIds, String tagNames, String standardIds,
				String standardNames, String patternIds, String patternNames,
				String mouthSizeIds, String mouthSizeNames,
				String speedLevelIds, String speedLevelNames, String labelIds,
				String labelNames);
	}

	public ChoiceCallBack getChoiceCallBack() {
		return mChoiceCallBack;
	}

	/**
	 * Must be set before Enter is tapped. If it is null, Enter still closes the panel, but nothing
	 * is reported.
	 */
	public void setChoiceCallBack(ChoiceCallBack choiceCallBack) {
		this.mChoiceCallBack = choiceCallBack;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_choice, container, false);
	}

	/**
	 * The order matters. initData sets adapters on grids and changes visibility, so initView must
	 * bind the views first. setListener attaches to adapters that initData creates. The net
	 * listener must be registered before getChoiceList("0") so the first response reaches it.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		initData();
		setListener();
		getChoiceList("0");
	}

	private void initView(View view) {
		mView = view.findViewById(R.id.vView);
		mTvType = (TextView) view.findViewById(R.id.tvType);
		mTvBrand = (TextView) view.findViewById(R.id.tvBrand);
		mTvSpec = (TextView) view.findViewById(R.id.tvSpec);
		mTvFigure = (TextView) view.findViewById(R.id.tvFigure);
		mTvMouthSize = (TextView) view.findViewById(R.id.tvMouthSize);
		mTvSpeedLevel = (TextView) view.findViewById(R.id.tvSpeedLevel);
		tv_label = (TextView) view.findViewById(R.id.tv_label);

		mGvBrand = (HeaderGridView) view.findViewById(R.id.gvBrand);
		mGvSpec = (HeaderGridView) view.findViewById(R.id.gvSpec);
		mGvFigure = (HeaderGridView) view.findViewById(R.id.gvFigure);
		mGvMouthSize = (HeaderGridView) view.findViewById(R.id.gvMouthSize);
		mGvSpeedLevel = (HeaderGridView) view.findViewById(R.id.gvSpeedLevel);
		gv_label = (HeaderGridView) view.findViewById(R.id.gv_label);

		mLlType = (LinearLayout) view.findViewById(R.id.llType);
		mLlBrand = (LinearLayout) view.findViewById(R.id.llBrand);
		mLlSpec = (LinearLayout) view.findViewById(R.id.llSpec);
		mLlFigure = (LinearLayout) view.findViewById(R.id.llFigure);
		mLlMouthSize = (LinearLayout) view.findViewById(R.id.llMouthSize);
		mLlSpeedLevel = (LinearLayout) view.findViewById(R.id.llSpeedLevel);
		ll_label = (LinearLayout) view.findViewById(R.id.ll_label);
		ll_SpeedLevel_all = (LinearLayout) view
				.findViewById(R.id.ll_SpeedLevel_all);
		ll_label_all = (LinearLayout) view.findViewById(R.id.ll_label_all);
		ll_MouthSize_all = (LinearLayout) view
				.findViewById(R.id.ll_MouthSize_all);
		ll_Brand_all = (LinearLayout) view.findViewById(R.id.ll_Brand_all);
		ll_Spec_all = (LinearLayout) view.findViewById(R.id.ll_Spec_all);
		ll_Figure_all = (LinearLayout) view.findViewById(R.id.ll_Figure_all);
		ll_type_all = (LinearLayout) view.findViewById(R.id.ll_type_all);

		mIvBrand = (ImageView) view.findViewById(R.id.ivBrand);
		mIvSpec = (ImageView) view.findViewById(R.id.ivSpec);
		mIvFigure = (ImageView) view.findViewById(R.id.ivFigure);
		mIvMouthSize = (ImageView) view.findViewById(R.id.ivMouthSize);
		mIvSpeedLevel = (ImageView) view.findViewById(R.id.ivSpeedLevel);
		iv_label = (ImageView) view.findViewById(R.id.iv_label);
		mTvReset = (TextView) view.findViewById(R.id.tvReset);
		mTvEnter = (TextView) view.findViewById(R.id.tvEnter);

		// Every section's name text uses the theme color from Mutils.getThemeColor applied to
		// home_orange.
		mTvType.setTextColor(Mutils.getThemeColor(getResources().getColor(
				R.color.home_orange)));
		mTvBrand.setTextColor(Mutils.getThemeColor(getResources().getColor(
				R.color.home_orange)));
		mTvSpec.setTextColor(Mutils.getThemeColor(getResources().getColor(
				R.color.home_orange)));
		mTvFigure.setTextColor(Mutils.getThemeColor(getResources().getColor(
				R.color.home_orange)));
		mTvMouthSize.setTextColor(Mutils.getThemeColor(getResources().getColor(
				R.color.home_orange)));
		mTvSpeedLevel.setTextColor(Mutils.getThemeColor(getResources()
				.getColor(R.color.home_orange)));
		tv_label.setTextColor(Mutils.getThemeColor(getResources().getColor(
				R.color.home_orange)));
		// Reset gets a white fill with a themed 1px stroke, and Enter gets a themed solid fill.
		// Each rounds a different pair of corners with radius 50.
		ShapeCreator
				.create()
				.setCornerRadiusLB(50.0F)
				.setCornerRadiusLT(50.0F)
				.setSolidColor(Color.WHITE)
				.setStrokeColor(
						Mutils.getThemeColor(getResources().getColor(
								R.color.home_orange))).setStrokeWidth(1)
				.into(mTvReset);
		ShapeCreator
				.create()
				.setCornerRadiusRT(50.0F)
				.setCornerRadiusRB(50.0F)
				.setSolidColor(
						Mutils.getThemeColor(getResources().getColor(
								R.color.home_orange))).into(mTvEnter);
	}

	/**
	 * Creates one adapter per grid. When arguments exist, it restores an earlier selection: ids go
	 * into the fields, names into the TextViews, and both into the adapters so the checks
	 * reappear. Without arguments every id field stays "".
	 */
	private void initData() {
		mBrandAdapter = new ChoiceNameAdapter(getActivity());
		mSpecAdapter = new ChoiceNameAdapter(getActivity());
		mFigureAdapter = new ChoiceNameAdapter(getActivity());
		mMouthSizeAdapter = new ChoiceNameAdapter(getActivity());
		mSpeedLevelAdapter = new ChoiceNameAdapter(getActivity());
		mLabelAdapter = new ChoiceNameAdapter(getActivity());

		// Show type 3 is the state the header click handler pairs with the group_up arrow. Tapping
		// a header switches it to 2 and back.
		mBrandAdapter.setShowType(3);
		mSpecAdapter.setShowType(3);
		mFigureAdapter.setShowType(3);
		mMouthSizeAdapter.setShowType(3);
		mSpeedLevelAdapter.setShowType(3);
		mLabelAdapter.setShowType(3);

		mGvBrand.setAdapter(mBrandAdapter);
		mGvSpec.setAdapter(mSpecAdapter);
		mGvFigure.setAdapter(mFigureAdapter);
		mGvMouthSize.setAdapter(mMouthSizeAdapter);
		mGvSpeedLevel.setAdapter(mSpeedLevelAdapter);
		gv_label.setAdapter(mLabelAdapter);

		if (getArguments() != null) {
			// null2Length0 turns a missing key into "". Later equals() calls and request
			// parameters therefore never receive null.
			comId = StringUtils.null2Length0(getArguments().getString("comId"));
			mClassId = StringUtils.null2Length0(getArguments().getString(
					"classId"));

			mTypeIds = StringUtils.null2Length0(getArguments().getString(
					"typeIds")); // 商品类型
			mTagIds = StringUtils.null2Length0(getArguments().getString(
					"tagIds")); // 品牌
			mStandardIds = StringUtils.null2Length0(getArguments().getString(
					"standardIds")); // 规格
			mPatternIds = StringUtils.null2Length0(getArguments().getString(
					"patternIds")); // 花纹
			mMouthSizeIds = StringUtils.null2Length0(getArguments().getString(
					"mouthSizeIds")); // 口寸
			mSpeedLevelIds = StringUtils.null2Length0(getArguments().getString(
					"speedLevelIds")); // 速度级别
			mLabelIds = StringUtils
					.null2Length0(getArguments().getString("labelIds")); // 标签

			searchType = StringUtils.null2Length0(getArguments().getString(
					"searchType"));
			searchTypeItemId = StringUtils.null2Length0(getArguments()
					.getString("searchTypeItemId"));
			goodsName = StringUtils.null2Length0(getArguments().getString(
					"goodsName")); // 商品名称

			// When an item id is given, the section matching searchType is hidden. jcType and
			// jcGoodsLabel hide only the outer container, while the other four types also hide the
			// grid. Example: searchTypeItemId "12" with searchType "jcPattern" hides ll_Figure_all
			// and mGvFigure. Any other searchType hides nothing.
			if (!TextUtils.isEmpty(searchTypeItemId)) {
				if (searchType.equals("jcTag")) {
					ll_Brand_all.setVisibility(View.GONE);
					mGvBrand.setVisibility(View.GONE);
				} else if (searchType.equals("jcType")) {
					ll_type_all.setVisibility(View.GONE);
				} else if (searchType.equals("jcStandard")) {
					ll_Spec_all.setVisibility(View.GONE);
					mGvSpec.setVisibility(View.GONE);
				} else if (searchType.equals("jcPattern")) {
					ll_Figure_all.setVisibility(View.GONE);
					mGvFigure.setVisibility(View.GONE);
				} else if (searchType.equals("jcMouthSize")) {
					ll_MouthSize_all.setVisibility(View.GONE);
					mGvMouthSize.setVisibility(View.GONE);
				} else if (searchType.equals("jcGoodsLabel")) {
					ll_label_all.setVisibility(View.GONE);
				}
			}
			// A non-empty "_out" argument hides its section whatever searchType is. Only its
			// emptiness is checked; its content is never read.
			if (!TextUtils.isEmpty(StringUtils.null2Length0(getArguments()
					.getString("mBrandList_out")))) {
				ll_Brand_all.setVisibility(View.GONE);
				mGvBrand.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(StringUtils.null2Length0(getArguments()
					.getString("mMouthsizeList_out")))) {
				ll_MouthSize_all.setVisibility(View.GONE);
				mGvMouthSize.setVisibility(View.GONE);
			}
			// No null2Length0 is needed here, because TextUtils.isEmpty already treats null as
			// empty.
			if (!TextUtils
					.isEmpty(getArguments().getString("mSpecList_out"))) {
				ll_Spec_all.setVisibility(View.GONE);
				mGvSpec.setVisibility(View.GONE);
			}

			// Names exist only as locals and go into the adapters and TextViews. From then on, the
			// TextView text is the only source of names for the callback.
			String typeNames = StringUtils.null2Length0(getArguments()
					.getString("typeNames")); // 商品类型名称
			String tagNames = StringUtils.null2Length0(getArguments()
					.getString("tagNames")); // 品牌名称
			String standardNames = StringUtils.null2Length0(getArguments()
					.getString("standardNames")); // 规格名称
			String patternNames = StringUtils.null2Length0(getArguments()
					.getString("patternNames")); // 花纹名称
			String mouthSizeNames = StringUtils.null2Length0(getArguments()
					.getString("mouthSizeNames")); // 口寸名称
			String speedLevelNames = StringUtils.null2Length0(getArguments()
					.getString("speedLevelNames")); // 速度级别名称
			String labelNames = StringUtils.null2Length0(getArguments()
					.getString("labelNames")); // 标签名称

			// Each adapter gets both ids and names, so restored items can show as checked once the
			// list data arrives.
			mBrandAdapter.setCheckIds(mTagIds);
			mBrandAdapter.setCheckNames(tagNames);

			mSpecAdapter.setCheckIds(mStandardIds);
			mSpecAdapter.setCheckNames(standardNames);

			mFigureAdapter.setCheckIds(mPatternIds);
			mFigureAdapter.setCheckNames(patternNames);

			mMouthSizeAdapter.setCheckIds(mMouthSizeIds);
			mMouthSizeAdapter.setCheckNames(mouthSizeNames);

			mSpeedLevelAdapter.setCheckIds(mSpeedLevelIds);
			mSpeedLevelAdapter.setCheckNames(speedLevelNames);

			mLabelAdapter.setCheckIds(mLabelIds);
			mLabelAdapter.setCheckNames(labelNames);

			mTvType.setText(typeNames);
			mTvBrand.setText(tagNames);
			mTvSpec.setText(standardNames);
			mTvFigure.setText(patternNames);
			mTvMouthSize.setText(mouthSizeNames);
			mTvSpeedLevel.setText(speedLevelNames);
			tv_label.setText(labelNames);
		}
	}

	/**
	 * Wires the header rows, buttons and backdrop to one shared click handler. Each grid gets a
	 * listener that handles item taps, capped at five checked items, and look-up taps that open a
	 * child picker.
	 */
	private void setListener() {
		mView.setOnClickListener(mOnClickListener);
		mLlType.setOnClickListener(mOnClickListener);
		mLlBrand.setOnClickListener(mOnClickListener);
		mLlSpec.setOnClickListener(mOnClickListener);
		mLlFigure.setOnClickListener(mOnClickListener);
		mLlMouthSize.setOnClickListener(mOnClickListener);
		mLlSpeedLevel.setOnClickListener(mOnClickListener);
		ll_label.setOnClickListener(mOnClickListener);
		mTvReset.setOnClickListener(mOnClickListener);
		mTvEnter.setOnClickListener(mOnClickListener);

		mBrandAdapter.setOnItemClickListener(mBrandClickListener);
		mSpecAdapter.setOnItemClickListener(new ChoiceNameAdapter.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// The condition reduces to "count >= 5 and this position is not checked". With
				// five checked, tapping a sixth, unchecked item only shows the message. Tapping
				// one that is already checked still reaches setCheckItem. With four checked, any
				// tap passes.
				if (mSpecAdapter.getSelectCount() >= 5
						&& !(mSpecAdapter.getSelectCount() >= 5 && mSpecAdapter
								.getCheckState(position))) {
					ZCUtils.showMsg(getActivity(), "最多选择5个");
				} else {
					// A spec change makes the pattern and mouth size choices stale. Their text,
					// ids and checks are cleared before getChoiceList("2"), so the request carries
					// the new standardIds with empty pattern and mouth size. Type and brand are
					// kept.
					mSpecAdapter.setCheckItem(position);
					mTvSpec.setText(mSpecAdapter.getCheckNames());

					mTvFigure.setText("");
					mTvMouthSize.setText("");

					mStandardIds = mSpecAdapter.getCheckIds();
					mMouthSizeIds = "";
					mPatternIds = "";

					mFigureAdapter.clearCheck();
					mMouthSizeAdapter.clearCheck();
					getChoiceList("2");
				}
			}

			@Override
			public void onLookUpClick(View view, int position) {
				// Opens ChoiceOtherFragment of type 规格 with the current spec ids and the higher
				// filters (class, type, brand, goods name), so its list matches this panel. It is
				// added over center_layout and pushed on the back stack, so Back returns here.
				ChoiceOtherFragment choiceOtherFragment = new ChoiceOtherFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "规格");
				bundle.putString("comId", comId);
				bundle.putString("ids", mStandardIds);
				bundle.putString("classId", mClassId);
				bundle.putString("typeIds", mTypeIds);
				bundle.putString("tagIds", mTagIds);
				bundle.putString("goodsName", goodsName);
				choiceOtherFragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getFragmentManager()
						.beginTransaction();
				fragmentTransaction.add(R.id.center_layout, choiceOtherFragment);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
				// The callback is attached after commit(), which works because commit only
				// schedules the transaction. The callback repeats the tap cascade: it replaces the
				// spec ids and names, clears pattern and mouth size, and refetches with "2".
				choiceOtherFragment
						.setChoiceOtherCallBack(new ChoiceOtherFragment.ChoiceOtherCallBack() {
							@Override
							public void choiceOtherIdsCallBack(String type,
									String ids, String names) {
								mTvSpec.setText(names);

								mTvFigure.setText("");
								mTvMouthSize.setText("");

								mStandardIds = ids;
								mMouthSizeIds = "";
								mPatternIds = "";

								mSpecAdapter.setCheckIds(mStandardIds);
								mSpecAdapter.setCheckNames(names);

								mFigureAdapter.clearCheck();
								mMouthSizeAdapter.clearCheck();
								getChoiceList("2");
							}
						});
			}
		});
		mFigureAdapter.setOnItemClickListener(new ChoiceNameAdapter.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// Same five-item cap as the spec grid. An already checked pattern can still be
				// tapped when five are selected.
				if (mFigureAdapter.getSelectCount() >= 5
						&& !(mFigureAdapter.getSelectCount() >= 5 && mFigureAdapter
								.getCheckState(position))) {
					ZCUtils.showMsg(getActivity(), "最多选择5个");
				} else {
					// Pattern sits below spec in the cascade. A change clears only mouth size and
					// refetches with flag "4". Brand and spec stay as they are.
					mFigureAdapter.setCheckItem(position);
					mTvFigure.setText(mFigureAdapter.getCheckNames());

					mTvMouthSize.setText("");

					mPatternIds = mFigureAdapter.getCheckIds();
					mMouthSizeIds = "";

					mMouthSizeAdapter.clearCheck();
					getChoiceList("4");
				}
			}

			@Override
			public void onLookUpClick(View view, int position) {
				// Unlike the spec picker, this bundle also carries standardIds, so the pattern
				// list is narrowed by the chosen spec too.
				ChoiceOtherFragment choiceOtherFragment = new ChoiceOtherFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "花纹");
				bundle.putString("comId", comId);
				bundle.putString("ids", mPatternIds);
				bundle.putString("classId", mClassId);
				bundle.putString("typeIds", mTypeIds);
				bundle.putString("tagIds", mTagIds);
				bundle.putString("standardIds", mStandardIds);
				bundle.putString("goodsName", goodsName);
				choiceOtherFragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getFragmentManager()
						.beginTransaction();
				fragmentTransaction.add(R.id.center_layout, choiceOtherFragment);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
				choiceOtherFragment
						.setChoiceOtherCallBack(new ChoiceOtherFragment.ChoiceOtherCallBack() {
							@Override
							public void choiceOtherIdsCallBack(String type,
									String ids, String names) {
								mTvFigure.setText(names);

								mTvMouthSize.setText("");

								// Mirrors the tap path: the chosen ids replace mPatternIds, mouth
								// size is cleared, and the same "4" refetch follows.
								mPatternIds = ids;
								mMouthSizeIds = "";

								mFigureAdapter.setCheckIds(mPatternIds);
								mFigureAdapter.setCheckNames(names);

								mMouthSizeAdapter.clearCheck();
								getChoiceList("4");
							}
						});
			}
		});
		mMouthSizeAdapter.setOnItemClickListener(new ChoiceNameAdapter.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				if (mMouthSizeAdapter.getSelectCount() >= 5
						&& !(mMouthSizeAdapter.getSelectCount() >= 5 && mMouthSizeAdapter
								.getCheckState(position))) {
					ZCUtils.showMsg(getActivity(), "最多选择5个");
				} else {
					// Mouth size is the last level of the cascade. Nothing below it is cleared;
					// the ids are stored and the lists are refetched with flag "3".
					mMouthSizeAdapter.setCheckItem(position);
					mTvMouthSize.setText(mMouthSizeAdapter.getCheckNames());

					mMouthSizeIds = mMouthSizeAdapter.getCheckIds();
					getChoiceList("3");
				}
			}

			@Override
			public void onLookUpClick(View view, int position) {
				// Passes all four higher filters, patternIds included, so the picker lists only
				// mouth sizes that fit them.
				ChoiceOtherFragment choiceOtherFragment = new ChoiceOtherFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "口寸");
				bundle.putString("comId", comId);
				bundle.putString("ids", mMouthSizeIds);
				bundle.putString("classId", mClassId);
				bundle.putString("typeIds", mTypeIds);
				bundle.putString("tagIds", mTagIds);
				bundle.putString("standardIds", mStandardIds);
				bundle.putString("patternIds", mPatternIds);
				bundle.putString("goodsName", goodsName);
				choiceOtherFragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getFragmentManager()
						.beginTransaction();
				fragmentTransaction.add(R.id.center_layout, choiceOtherFragment);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
				choiceOtherFragment
						.setChoiceOtherCallBack(new ChoiceOtherFragment.ChoiceOtherCallBack() {
							@Override
							public void choiceOtherIdsCallBack(String type,
									String ids, String names) {
								mTvMouthSize.setText(names);

								mMouthSizeIds = ids;

								mMouthSizeAdapter.setCheckIds(mMouthSizeIds);
								mMouthSizeAdapter.setCheckNames(names);

								getChoiceList("3");
							}
						});
			}
		});
		mSpeedLevelAdapter.setOnItemClickListener(new ChoiceNameAdapter.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				if (mSpeedLevelAdapter.getSelectCount() >= 5
						&& !(mSpeedLevelAdapter.getSelectCount() >= 5 && mSpeedLevelAdapter
								.getCheckState(position))) {
					ZCUtils.showMsg(getActivity(), "最多选择5个");
				} else {
					// Speed level is outside the cascade. A tap updates only its ids and text and
					// sends no request, but mSpeedLevelIds still travels as goodsLevelIds on the
					// next request another section triggers.
					mSpeedLevelAdapter.setCheckItem(position);
					mTvSpeedLevel.setText(mSpeedLevelAdapter.getCheckNames());

					mSpeedLevelIds = mSpeedLevelAdapter.getCheckIds();
				}
			}

			@Override
			public void onLookUpClick(View view, int position) {
				// This picker gets only comId, the current ids and goodsName, so its list is not
				// narrowed by type, brand or spec.
				ChoiceOtherFragment choiceOtherFragment = new ChoiceOtherFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "速度级别");
				bundle.putString("comId", comId);
				bundle.putString("ids", mSpeedLevelIds);
				bundle.putString("goodsName", goodsName);
				choiceOtherFragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getFragmentManager()
						.beginTransaction();
				fragmentTransaction.add(R.id.center_layout, choiceOtherFragment);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();

				choiceOtherFragment
						.setChoiceOtherCallBack(new ChoiceOtherFragment.ChoiceOtherCallBack() {
							@Override
							public void choiceOtherIdsCallBack(String type,
									String ids, String names) {
								mTvSpeedLevel.setText(names);

								mSpeedLevelIds = ids;

								mSpeedLevelAdapter.setCheckIds(mSpeedLevelIds);
								mSpeedLevelAdapter.setCheckNames(names);
							}
						});
			}
		});
		// Labels work like speed level and never refetch. mLabelIds is not among getChoiceList's
		// parameters, so label choices never narrow the other lists; they only reach
		// ChoiceCallBack.
		mLabelAdapter.setOnItemClickListener(new ChoiceNameAdapter.OnItemClickListener() {

			@Override
			public void onLookUpClick(View view, int position) {
				ChoiceOtherFragment choiceOtherFragment = new ChoiceOtherFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "标签");
				bundle.putString("comId", comId);
				bundle.putString("ids", mLabelIds);
				bundle.putString("goodsName", goodsName);
				choiceOtherFragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getFragmentManager()
						.beginTransaction();
				fragmentTransaction.add(R.id.center_layout, choiceOtherFragment);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();

				choiceOtherFragment
						.setChoiceOtherCallBack(new ChoiceOtherFragment.ChoiceOtherCallBack() {
							@Override
							public void choiceOtherIdsCallBack(String type,
									String ids, String names) {
								tv_label.setText(names);

								mLabelIds = ids;

								mLabelAdapter.setCheckIds(mLabelIds);
								mLabelAdapter.setCheckNames(names);
							}
						});
			}

			@Override
			public void onClick(View view, int position) {
				if (mLabelAdapter.getSelectCount() >= 5
						&& !(mLabelAdapter.getSelectCount() >= 5 && mLabelAdapter
								.getCheckState(position))) {
					ZCUtils.showMsg(getActivity(), "最多选择5个");
				} else {
					mLabelAdapter.setCheckItem(position);
					tv_label.setText(mLabelAdapter.getCheckNames());

					mLabelIds = mLabelAdapter.getCheckIds();
				}
			}
		});
		// Every getChoiceList response arrives at mOnResponseNetFinishListener through the
		// inherited netUtil.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
	}

	/**
	 * One handler for the header rows, the Reset and Enter buttons, the backdrop and the alert
	 * buttons, dispatched on view id.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.llType:
				// Opens ChoiceTypeFragment with the current type ids, and its callback resets the
				// whole panel under the new type.
				ChoiceTypeFragment choiceTypeFragment = new ChoiceTypeFragment();
				Bundle bundle = new Bundle();
				bundle.putString("id", mTypeIds);
				bundle.putString("comId", comId);
				bundle.putString("classId", mClassId);
				bundle.putString("goodsName", goodsName);
				choiceTypeFragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getFragmentManager()
						.beginTransaction();
				fragmentTransaction.add(R.id.center_layout, choiceTypeFragment);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
				choiceTypeFragment
						.setChoiceTypeCallBack(new ChoiceTypeFragment.ChoiceTypeCallBack() {
							@Override
							public void choiceTypeIdCallBack(String typeIds,
									String typeName, String className) {
								// 当选择的商品分类名称为“服务”“油类”“礼品”“配件”时，隐藏速度级别和口寸分类
								if ("服务".equals(className)
										|| "油类".equals(className)
										|| "礼品".equals(className)
										|| "配件".equals(className)) {
									ll_SpeedLevel_all.setVisibility(View.GONE);
									ll_MouthSize_all.setVisibility(View.GONE);
								} else {
									ll_SpeedLevel_all
											.setVisibility(View.VISIBLE);
									ll_MouthSize_all.setVisibility(View.VISIBLE);
									// When the sections are shown again, a jcMouthSize search
									// still keeps mouth size hidden, matching what initData did at
									// start-up.
									if (searchType.equals("jcMouthSize")) {
										ll_MouthSize_all
												.setVisibility(View.GONE);
										mGvMouthSize.setVisibility(View.GONE);
									}
								}

								mTvType.setText(typeName);

								mTvBrand.setText("");
								mTvSpec.setText("");
								mTvFigure.setText("");
								mTvMouthSize.setText("");
								mTvSpeedLevel.setText("");
								tv_label.setText("");

								// Type is the top level, so every other id, text and check is
								// cleared, speed level and label included. A full "0" refetch
								// follows.
								mTypeIds = typeIds;

								mTagIds = "";
								mStandardIds = "";
								mMouthSizeIds = "";
								mSpeedLevelIds = "";
								mLabelIds = "";
								mPatternIds = "";

								mBrandAdapter.clearCheck();
								mSpecAdapter.clearCheck();
								mFigureAdapter.clearCheck();
								mMouthSizeAdapter.clearCheck();
								mSpeedLevelAdapter.clearCheck();
								mLabelAdapter.clearCheck();
								getChoiceList("0");
							}
						});
				break;
			case R.id.llBrand:
				// Each header row flips its adapter between show type 3 (group_up arrow) and 2
				// (group_down arrow). Any value other than 2 goes to 2.
				if (mBrandAdapter.getShowType() == 2) {
					mBrandAdapter.setShowType(3);
					mIvBrand.setBackgroundResource(R.drawable.group_up);
				} else {
					mBrandAdapter.setShowType(2);
					mIvBrand.setBackgroundResource(R.drawable.group_down);
				}
				break;
			case R.id.llSpec:
				if (mSpecAdapter.getShowType() == 2) {
					mSpecAdapter.setShowType(3);
					mIvSpec.setBackgroundResource(R.drawable.group_up);
				} else {
					mSpecAdapter.setShowType(2);
					mIvSpec.setBackgroundResource(R.drawable.group_down);
				}
				break;
			case R.id.llFigure:
				if (mFigureAdapter.getShowType() == 2) {
					mFigureAdapter.setShowType(3);
					mIvFigure.setBackgroundResource(R.drawable.group_up);
				} else {
					mFigureAdapter.setShowType(2);
					mIvFigure.setBackgroundResource(R.drawable.group_down);
				}
				break;
			case R.id.llMouthSize:
				if (mMouthSizeAdapter.getShowType() == 2) {
					mMouthSizeAdapter.setShowType(3);
					mIvMouthSize.setBackgroundResource(R.drawable.group_up);
				} else {
					mMouthSizeAdapter.setShowType(2);
					mIvMouthSize.setBackgroundResource(R.drawable.group_down);
				}
				break;
			case R.id.llSpeedLevel:
				if (mSpeedLevelAdapter.getShowType() == 2) {
					mSpeedLevelAdapter.setShowType(3);
					mIvSpeedLevel.setBackgroundResource(R.drawable.group_up);
				} else {
					mSpeedLevelAdapter.setShowType(2);
					mIvSpeedLevel.setBackgroundResource(R.drawable.group_down);
				}
				break;
			case R.id.ll_label:
				if (mLabelAdapter.getShowType() == 2) {
					mLabelAdapter.setShowType(3);
					iv_label.setBackgroundResource(R.drawable.group_up);
				} else {
					mLabelAdapter.setShowType(2);
					iv_label.setBackgroundResource(R.drawable.group_down);
				}
				break;
			case R.id.tvReset:
				// 重置时重新显示速度级别和口寸分类
				ll_SpeedLevel_all.setVisibility(View.VISIBLE);
				ll_MouthSize_all.setVisibility(View.VISIBLE);
				// As in the type callback, a jcMouthSize search keeps mouth size hidden after a
				// reset.
				if (searchType.equals("jcMouthSize")) {
					ll_MouthSize_all.setVisibility(View.GONE);
					mGvMouthSize.setVisibility(View.GONE);
				}
				mTvType.setText("");
				mTvBrand.setText("");
				mTvSpec.setText("");
				mTvFigure.setText("");
				mTvMouthSize.setText("");
				mTvSpeedLevel.setText("");
				tv_label.setText("");

				// Reset clears all seven id fields and every check. comId, mClassId, goodsName and
				// searchType are kept, so the "0" refetch still carries the class and goods name.
				mTypeIds = "";
				mTagIds = "";
				mStandardIds = "";
				mMouthSizeIds = "";
				mSpeedLevelIds = "";
				mLabelIds = "";
				mPatternIds = "";

				mBrandAdapter.clearCheck();
				mSpecAdapter.clearCheck();
				mFigureAdapter.clearCheck();
				mMouthSizeAdapter.clearCheck();
				mSpeedLevelAdapter.clearCheck();
				mLabelAdapter.clearCheck();
				getChoiceList("0");
				break;
			case R.id.tvEnter:
				// Names are read from the TextViews, not the adapters, so they reflect whichever
				// path last set the text, including child picker callbacks. The panel then closes
				// whether or not a callback is set.
				if (null != mChoiceCallBack) {
					mChoiceCallBack
							.choiceCallBack(mTypeIds,
									mTvType.getText().toString(), mTagIds,
									mTvBrand.getText().toString(), mStandardIds,
									mTvSpec.getText().toString(), mPatternIds,
									mTvFigure.getText().toString(),
									mMouthSizeIds,
									mTvMouthSize.getText().toString(),
									mSpeedLevelIds,
									mTvSpeedLevel.getText().toString(),
									mLabelIds, tv_label.getText().toString());
				}
				getFragmentManager().popBackStack();
				break;
			case R.id.vView:
				getFragmentManager().popBackStack();
				break;
			// Reached from the login-timeout dialog, whose OK button uses this listener. It closes
			// the dialog and finishes all activities through activityManager.
			case R.id.btn_alert_ok:
				alertDialog.dismiss();
				activityManager.finishAllActivity();
				break;
			case R.id.btn_alert_no:
				alertDialog.dismiss();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Brand sits just below type. A change clears spec, pattern and mouth size and refetches with
	 * flag "1", while speed level and label keep their selections.
	 */
	private ChoiceNameAdapter.OnItemClickListener mBrandClickListener = new ChoiceNameAdapter.OnItemClickListener() {
		@Override
		public void onClick(View view, int position) {
			// Same five-item cap as the other grids. With five brands checked, only an already
			// checked brand passes on to setCheckItem.
			if (mBrandAdapter.getSelectCount() >= 5
					&& !(mBrandAdapter.getSelectCount() >= 5 && mBrandAdapter
							.getCheckState(position))) {
				ZCUtils.showMsg(getActivity(), "最多选择5个");
			} else {
				mBrandAdapter.setCheckItem(position);
				mTvBrand.setText(mBrandAdapter.getCheckNames());

				mTvSpec.setText("");
				mTvFigure.setText("");
				mTvMouthSize.setText("");

				mTagIds = mBrandAdapter.getCheckIds();
				mStandardIds = "";
				mMouthSizeIds = "";
				mPatternIds = "";

				mSpecAdapter.clearCheck();
				mFigureAdapter.clearCheck();
				mMouthSizeAdapter.clearCheck();
				getChoiceList("1");
			}
		}

		@Override
		public void onLookUpClick(View view, int position) {
			// ChoiceBrandFragment receives the type ids under the key "typeId", not "typeIds", and
			// no goodsName. Its callback carries only ids and names.
			ChoiceBrandFragment choiceBrandFragment = new ChoiceBrandFragment();
			Bundle bundle = new Bundle();
			bundle.putString("typeId", mTypeIds);
			bundle.putString("comId", comId);
			bundle.putString("ids", mTagIds);
			bundle.putString("classId", mClassId);
			choiceBrandFragment.setArguments(bundle);
			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			fragmentTransaction.add(R.id.center_layout, choiceBrandFragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();

			choiceBrandFragment
					.setChoiceBrandCallBack(new ChoiceBrandFragment.ChoiceBrandCallBack() {
						@Override
						public void choiceBrandCallBack(String ids, String names) {
							// Applies the same cascade as a brand tap: new brand ids and names,
							// cleared spec, pattern and mouth size, then a "1" refetch.
							mTvBrand.setText(names);
							mTvSpec.setText("");
							mTvFigure.setText("");
							mTvMouthSize.setText("");

							mTagIds = ids;
							mStandardIds = "";
							mMouthSizeIds = "";
							mPatternIds = "";
							mBrandAdapter.setCheckIds(mTagIds);
							mBrandAdapter.setCheckNames(names);

							mSpecAdapter.clearCheck();
							mFigureAdapter.clearCheck();
							mMouthSizeAdapter.clearCheck();
							getChoiceList("1");
						}
					});
		}
	};

	/**
	 * Shared by every getChoiceList call. Responses are not matched to the flag that triggered
	 * them, so whichever reply arrives last sets the lists.
	 */
	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
		@Override
		public void onResponseSucceed(String result, String param) {
			// Returns before touching dialogs or views once the fragment has no activity or the
			// activity is finishing.
			if (getActivity() == null) {
				return;
			}
			if (getActivity().isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			try {
				ChoiceBean choiceListBean = ParseUtils.parseJson(result,
						ChoiceBean.class);
				// On state 1, each list is replaced only if the result contains it. A null list
				// leaves that adapter's previous items in place, so a section the server omits
				// keeps its earlier entries.
				if (choiceListBean.getState() == 1) {
					if (choiceListBean.getResult().getTag() != null) {
						mBrandAdapter
								.setDataList(choiceListBean.getResult().getTag());
					}
					if (choiceListBean.getResult().getStandard() != null) {
						mSpecAdapter.setDataList(choiceListBean.getResult()
								.getStandard());
					}
					if (choiceListBean.getResult().getPattern() != null) {
						mFigureAdapter.setDataList(choiceListBean.getResult()
								.getPattern());
					}
					if (choiceListBean.getResult().getMouthSize() != null) {
						mMouthSizeAdapter.setDataList(choiceListBean
								.getResult().getMouthSize());
					}
					if (choiceListBean.getResult().getSpeedLevel() != null) {
						mSpeedLevelAdapter.setDataList(choiceListBean
								.getResult().getSpeedLevel());
					}
					if (choiceListBean.getResult().getGodosLabel() != null) {
						mLabelAdapter.setDataList(choiceListBean.getResult()
								.getGodosLabel());
					}

				} else {
					// Any other state only shows the server message, and all lists stay unchanged.
					ZCUtils.showMsg(mActivity, choiceListBean.getMessage());
				}

			} catch (Exception e) {
				// Any exception while parsing or filling the adapters, including a reply that is
				// not valid JSON, is treated as an expired login. The alertDialog null check shows
				// the dialog at most once. With No hidden, OK is the only choice, and it finishes
				// all activities.
				if (alertDialog == null) {
					showAlertDialog();
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonNO.setVisibility(View.GONE);
					mButtonOK.setOnClickListener(mOnClickListener);
				}
			}
		}

		@Override
		public void onResponseFailure(String error, String param) {
			if (getActivity() == null) {
				return;
			}
			if (getActivity().isFinishing()) {
				return;
			}
			if (myProgressDialog != null) {
				myProgressDialog.dismiss();
			}
			// Maps the error text to a message. Text containing "timed out" or "TimeoutException"
			// gives the timeout hint, "refused" gives the server hint, and anything else is shown
			// as is.
			if (error.contains("timed out")
					|| error.contains("TimeoutException")) {
				ZCUtils.showMsg(getActivity(), "连接超时，请稍候重试！");
			} else if (error.contains("refused")) {
				ZCUtils.showMsg(getActivity(), "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(getActivity(), error);
			}
		}
	};

	/**
	 * Posts every current filter to searchAllCondition. The result comes back only through
	 * mOnResponseNetFinishListener, not as a return value. Callers pass the flag of the section
	 * just changed, so its list is not filtered by its own selection.
	 */
	private void getChoiceList(String searchFlag) {
		RequestParams requestParams = new RequestParams();
		String mMethod = base_url
				+ "/MobilePhoneAction.do?method=searchAllCondition";
		// 用户登录token
		requestParams.addBodyParameter("tokenId", tokenId);
		// 商城编号
		if (Constant.SHOP_COMIDS != null && Constant.SHOP_COMIDS.size() > 0) {
			requestParams.addBodyParameter("comId",
					StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		} else {
			requestParams.addBodyParameter("comId", comId);
		}
		// 指定商城编号的ID
		requestParams.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		// 排除已经选择的筛选条件
		requestParams.addBodyParameter("searchFlag", searchFlag); // 0:都不过滤,
																	// 1:排除品牌,
																	// 2:排除规格,
																	// 3:排除口寸,
																	// 4:排除花纹
		// 商品类型id列表
		requestParams.addBodyParameter("typeIds", mTypeIds);
		// 品牌
		requestParams.addBodyParameter("tagIds", mTagIds);
		// 规格
		requestParams.addBodyParameter("standardIds", mStandardIds);
		// 速度级别
		requestParams.addBodyParameter("goodsLevelIds", mSpeedLevelIds);
		// 花纹
		requestParams.addBodyParameter("patternIds", mPatternIds);
		// 口寸
		requestParams.addBodyParameter("mouthSizeIds", mMouthSizeIds);
		// 商品模块id
		requestParams.addBodyParameter("goodsClassId", mClassId);
		// 商品名称
		requestParams.addBodyParameter("goodsName", goodsName);
		// 每页的记录条数
		requestParams.addBodyParameter("defaultPageSize", "10");
		// Page size is fixed at "10" and notForbid4Tag at "1". Label ids are not among these
		// parameters.
		requestParams.addBodyParameter("notForbid4Tag", "1"); // 排除品牌中是否下架
		netUtil.getNetPostRequest(mMethod, requestParams);
	}

	/**
	 * Returns TAG, the name this fragment reports to its base class.
	 */
	@Override
	public String getFragmentName() {
		return TAG;
	}
}
