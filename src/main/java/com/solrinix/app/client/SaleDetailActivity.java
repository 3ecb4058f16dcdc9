/*
 * Shows a promotion detail page: HTML text in a web view, an optional banner image, a background
 * colour, a grid of promoted goods and a cart-count badge. onCreate injects the views with xUtils,
 * then initView picks the endpoints and sets up the web view, setListener wires the adapter, the
 * clicks and the reply listener, and getData runs only when a connection is present. Every request
 * goes through the netUtil inherited from BaseActivity, and the single condition field, set just
 * before each request, decides how the next reply is parsed. The goods reply starts the cart-count
 * request. The endpoint for that count, old or new, is chosen from the app version kept in
 * SpUtils. Coming back from the cart or a goods page with result code 2 asks for the count again.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.adapter.HomeGoodAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.SaleDetailBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarNumberBean;
import com.solrinix.app.client.view.MyWebView;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.ib_back)
    private ImageButton ibBack;
    @ViewInject(R.id.wb_content)
    private MyWebView webView;
    @ViewInject(R.id.gv_cxGoods)
    private HeaderGridView mGridView;
    HomeGoodAdapter homeGoodAdapter;

    @ViewInject(R.id.tv_goodsAmount)
    private TextView tvGoodsAmount;
    @ViewInject(R.id.rl_shopCar)
    private RelativeLayout rlShop;

    @ViewInject(R.id.iv_saleDetail)
    private ImageView ivSaleDetail;
    @ViewInject(R.id.sc_content)
    private ScrollView scView;


    private final int GETSHOPCARNUM = 1;//获取购物车数量
    private final int SHOP_CAR_NUMBER = 3;//新的获取购物车数量的方法

    /**
     * Set once in initView from versionFlag; getCarNum posts here.
     */
    private String getShopCarList_url;

    /**
     * True when the stored version compares at or above "MT3-4.0.0-4.0"; it selects both the count
     * endpoint and how its reply is parsed.
     */
    private boolean versionFlag;

    private final int GETGOODSDATA = 2;//获取商品的数据
    private String SaleDetailUrl;

    /**
     * Backs the goods grid; onItemClick indexes it with the clicked position.
     */
    List<GoodsBean.GoodBean> salePoliceEntities = new ArrayList<GoodsBean.GoodBean>();


    private MyOnResponseNetFinish myOnResponseNetFinish;

    /**
     * When non-empty, the intent "id" is sent as clientSalesPolicyNewId rather than
     * clientSalesPolicyGoodsNewId.
     */
    private String mSource = "";
    private String mSourceDetail = "";
    /**
     * Filled only once a banner image URL is built; before that a tap on the image passes an empty
     * path to the photo viewer.
     */
    private String mImgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_detail);
        ViewUtils.inject(this);

        initView();
        setListener();

        if (isConnected) {
            getData();
        }
    }

    /**
     * 功能：初始化自定义控件
     */
    private void initView() {
        scView.smoothScrollTo(0, 0);//滚动到顶部
        mRadioGroup.setVisibility(View.GONE);
        mTextViewTitle.setVisibility(View.GONE);

        SaleDetailUrl = base_url + "/MallFindAction.do?method=getFindData4CXDetail";

        //判断版本请求购物车数量不一样
        mSource = getIntent().getStringExtra("source");
        mSourceDetail = getIntent().getStringExtra("sourceDetail");
        // The version is read from SpUtils under "version", with an empty string as the default.
        String nowVersion = SpUtils.getInstance(this).getString("version", "");

        // The numeric parts are compared in order. "MT3-3.9.0-3.9" gets the old endpoint;
        // "MT3-4.1.0-4.1" and "MT3-10.0.0-10.0" get the new one.
        if (ZCUtils.compareVersion(nowVersion, "MT3-4.0.0-4.0") < 0) {//4.0之前
            versionFlag = false;//旧版
        } else {
            versionFlag = true;//新版
        }
        // The new endpoint getShoppingNum returns one total, and the old pageQuery returns cart
        // lines that are summed in the reply handler.
        if (versionFlag) {//4.0 以及之后的
            getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=getShoppingNum";
        } else {//老版本 4.0之前
            getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=pageQuery";
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // 禁用宽视口与缩放
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Overview mode scales the loaded page so it fits the view's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        // createInstance must run before getInstance. Session cookies are then removed before any
        // page is loaded.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

        // Clearing the cache and history stops earlier content from being reused for this page.
        webView.clearCache(true);
        webView.clearHistory();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load the web view is measured again with unbounded width and
                // height, so its size follows the loaded content.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                //重新测量
                webView.measure(w, h);
            }
        });
        // WebViewClient允许我们在WebView中处理一些请求等通知事件 ，这里采用的是重写对象
    }

    /**
     * 功能：初始化监听器
     */
    private void setListener() {

        // This activity's onClick dispatches on the view id for the back button, the banner image
        // and the cart area.
        ibBack.setOnClickListener(this);
        ivSaleDetail.setOnClickListener(this);

        // The first adapter is built over the still-empty list; the goods reply later sets a new
        // adapter over the same list.
        homeGoodAdapter = new HomeGoodAdapter(this, salePoliceEntities);
        mGridView.setAdapter(homeGoodAdapter);
        mGridView.setOnItemClickListener(this);
        rlShop.setOnClickListener(this);

        //初始化网络请求监听器
        myOnResponseNetFinish = new MyOnResponseNetFinish();
        // Replies from netUtil are routed to myOnResponseNetFinish from here on.
        netUtil.setmOnResponseNetFinishListener(myOnResponseNetFinish);
    }

    /**
     * 网络获取数据
     */
    private void getData() {

        //网络请求数据
        condition = GETGOODSDATA;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The same intent "id" is sent under one of two parameter names, depending on whether a
        // source was passed.
        if (!TextUtils.isEmpty(mSource)) {
            params.addBodyParameter("clientSalesPolicyNewId", getIntent().getStringExtra("id"));
        } else {
            params.addBodyParameter("clientSalesPolicyGoodsNewId", getIntent().getStringExtra("id"));
        }


        // Only the goods request shows the progress dialog; the success handler dismisses it for
        // every reply.
        myProgressDialog.show();
        netUtil.getNetPostRequest(SaleDetailUrl, params);
    }

    public void getCarNum() {
        //网络请求数据
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The new endpoint also takes typeSign "3". condition is set before the post so the reply
        // is parsed with the matching bean.
        if (versionFlag) {//新版本
            params.addBodyParameter("typeSign", "3");
            condition = SHOP_CAR_NUMBER;
        } else {
            condition = GETSHOPCARNUM;
        }
        netUtil.getNetPostRequest(getShopCarList_url, params);
    }

    // 定义响应网络返回事件
    class MyOnResponseNetFinish implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String which) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                // condition is read when the reply arrives, so the reply is parsed for the last
                // request issued.
                switch (condition) {
                    case GETSHOPCARNUM:
                        ShopCarBean shopCarBean = ParseUtils.parseJson(result, ShopCarBean.class);
                        // Replies with a state other than 1 are ignored and leave the badge
                        // unchanged.
                        if (shopCarBean.getState() == 1) {
                            List<ShopCarBean.ShopCar> shopCar = shopCarBean.getResult();
                            // Quantities are summed over all cart lines; lines of 2 and 3 give a
                            // badge of "5". An empty cart gives 0, and the badge is hidden.
                            int goodsAmount = 0;
                            for (int i = 0; i < shopCar.size(); i++) {
                                goodsAmount += shopCar.get(i).getNum();
                            }
                            if (goodsAmount != 0) {
                                tvGoodsAmount.setVisibility(View.VISIBLE);
                                tvGoodsAmount.setText(goodsAmount + "");
                            } else {
                                tvGoodsAmount.setVisibility(View.GONE);
                                tvGoodsAmount.setText(goodsAmount + "");
                            }
                        }
                        break;
                    case SHOP_CAR_NUMBER://新的获取购物车
                        ShopCarNumberBean shopCarNumberBean = ParseUtils.parseJson(result, ShopCarNumberBean.class);
                        if (shopCarNumberBean.getState() == 1) {
                            // The total arrives as a string: exactly "0" hides the badge, and any
                            // other value is shown as it is.
                            if (!"0".equals(shopCarNumberBean.getSumNum())) {
                                tvGoodsAmount.setVisibility(View.VISIBLE);
                                tvGoodsAmount.setText(shopCarNumberBean.getSumNum() + "");
                            } else {
                                tvGoodsAmount.setVisibility(View.GONE);
                                tvGoodsAmount.setText(shopCarNumberBean.getSumNum() + "");
                            }
                        }
                        break;
                    case GETGOODSDATA:
                        // The count request is sent first and switches condition to a count code;
                        // the goods reply is still parsed below from the local result.
                        getCarNum();
                        SaleDetailBean goodBean = ParseUtils.parseJson(result, SaleDetailBean.class);
                        if (goodBean.getState() == 1) {
                            String imgTextInfo = goodBean.getImgTextInfo();
                            // Empty HTML hides the web view. Otherwise it is loaded with base_url
                            // as the base so relative references point at the server.
                            if (!TextUtils.isEmpty(imgTextInfo)) {
                                webView.setVisibility(View.VISIBLE);
                                webView.loadDataWithBaseURL(base_url, imgTextInfo, "text/html", "utf-8", null);
                            } else {
                                webView.setVisibility(View.GONE);
                            }

                            if (TextUtils.isEmpty(goodBean.getImgSrc())) {
                                ivSaleDetail.setVisibility(View.GONE);
                            } else {
                                ivSaleDetail.setVisibility(View.VISIBLE);
                                // The URL has the form base_url + "/" + imgSrc + "&tokenId=" +
                                // token, and it is kept in mImgUrl for the full-size viewer.
                                String imgUrl = base_url + "/" + goodBean.getImgSrc() + "&tokenId=" + tokenId;
                                mImgUrl = imgUrl;
                                GlideLoader.getInstance().loadImage(ivSaleDetail, imgUrl, R.drawable.loading_big);
                            }

                            // A colour string that parseColor cannot read throws, and the catch
                            // below reports it as the login-timeout dialog.
                            scView.setBackgroundColor(Color.parseColor(goodBean.getColor()));
                            mGridView.setBackgroundColor(Color.parseColor(goodBean.getColor()));

                            // New goods are appended to the list that onItemClick indexes, and a
                            // fresh adapter is set over that same list.
                            salePoliceEntities.addAll(goodBean.getResult());
                            HomeGoodAdapter adapter = new HomeGoodAdapter(SaleDetailActivity.this, salePoliceEntities);
                            mGridView.setAdapter(adapter);
                        } else {
                            ZCUtils.showMsg(SaleDetailActivity.this, goodBean.getMessage());
                        }
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                // Any parse or view error lands here. The null check keeps a second alert from
                // being built, and OK closes all activities.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String which) {

            if (isFinishing()) {
                return;
            }
            // Both callbacks dismiss the progress dialog, so it never stays open after a reply.
            myProgressDialog.dismiss();
            // Failure text is sorted by substring into a timeout notice, a "refused" server
            // notice, or the raw message.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(SaleDetailActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(SaleDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SaleDetailActivity.this, result);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_shopCar:
                // Opens ClientHomeActivity with INDEX 3 under request code 1, so coming back goes
                // through onActivityResult.
                Intent intent2 = new Intent(this, ClientHomeActivity.class);
                intent2.putExtra("INDEX", 3);
                startActivityForResult(intent2, 1); // 进入购物车
                break;
            case R.id.iv_saleDetail:
                Intent intentPhoto = new Intent(this, PhotoActivity.class); // 查看大图
                // The banner URL built from the goods reply is passed to the photo viewer as
                // IMAGEPATH.
                intentPhoto.putExtra("IMAGEPATH", mImgUrl);
                intentPhoto.putExtra("TAG", 4);
                startActivity(intentPhoto);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(SaleDetailActivity.this, GoodsDetailFragmentActivity.class);
        // The position indexes salePoliceEntities directly; null entries are skipped and nothing
        // opens.
        if (salePoliceEntities.get(position) != null) {
            intent.putExtra("goodsEntity", salePoliceEntities.get(position));
            intent.putExtra("promotionId",salePoliceEntities.get(position).getClientSalesPolicyGoodsNewId());
            intent.putExtra("source", "首页");// 访问商品的来源
            intent.putExtra("sourceDetail", "促销");// 访问商品的来源明细
            // Request code 1 is shared with the cart screen, so returning from either one can
            // refresh the count.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 2 triggers a new count request; any other result leaves the
                // badge as it is.
                if (resultCode == 2) {// 监听到购物车商品加减
                    getCarNum();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity's own reference to the listener is dropped here.
        if (myOnResponseNetFinish != null) {
            myOnResponseNetFinish = null;
        }
    }

}
