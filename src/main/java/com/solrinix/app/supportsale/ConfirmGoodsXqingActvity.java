/*
 * Shows one receiving record passed in through the intent, loads its goods lines from the server
 * and lets the user confirm receipt. onCreate runs initView and then initData, which fills the
 * header from the record and calls getXqing. The detail response branches on the record's
 * sendGoodsType. For "0" the order is listed with ConAdapter and confirmed as a whole through
 * mOkTv; for any other value it is listed per shipment with CanConAdapter, each row having its own
 * button. okGoodsList is shared by CanConAdapter and the confirm callback, and tracks which row
 * positions count as received.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.CanConfirmGoodsbean;
import com.solrinix.app.bean.ConfirmGoodsBean;
import com.solrinix.app.bean.ConfirmGoodsXqingNoShBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认收货详情界面
 */
public class ConfirmGoodsXqingActvity extends BaseSingleActivity implements View.OnClickListener {
  /**
   * The activity itself, set in onCreate; the callbacks and adapters use it for messages and for
   * inflating rows.
   */
  private Context context;
  TextView mOrderTv;
  TextView mDateTv;
  TextView mNumTv;
  TextView mMoneyTv;
  TextView mOutStoreTv;
  TextView mOkTv;
  ListView mListView;
  public RelativeLayout rlTitle;
  public ImageButton mImageButton;
  public TextView mTextViewTitle;

  /**
   * Record read from the "abc" intent extra; every request sends its id and sendGoodsType.
   */
  ConfirmGoodsBean.ResultBean cBean;
  /**
   * Value of the "abcde" extra; the whole-order button is shown only when this is "0" and the
   * record type is also "0".
   */
  String tag;
  /**
   * Copy of sendGoodsType, set only when a detail response arrives; confrimGoods reads it to
   * decide how to update the status.
   */
  String listTaG;
  ConAdapter conadapter ;
  CanConAdapter canConAdapter ;
  List<ConfirmGoodsXqingNoShBean.ResultBean> conbeanList = new ArrayList<>();
  List<CanConfirmGoodsbean.ResultBean> canConBeanList = new ArrayList<>();
  /**
   * Positions in canConBeanList counted as received; it is filled by successful row confirms and
   * by CanConAdapter for rows already signed in store, with duplicates kept out.
   */
  List<Integer> okGoodsList = new ArrayList<>();
  String baseUrl;
  private String tokenId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.activity_confirmgoods_xqing);
    Watermark.getInstance().show(this, Constant.WATERMARK);
    BarUtils.setStatusBarColor(this, 0);
    BarUtils.setStatusBarLightMode(this, true);
    initView();
    initData();
  }

  /**
   * Reads "correlation_type" from SpUtils and returns true only for one of two fixed labels; a
   * missing value defaults to "" and gives false.
   */
  public boolean isMall() {
    String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
    if (correlation_type.equals("客户") || correlation_type.equals("多客户"))
      return true;
    else
      return false;
  }

  /**
   * Must run after initView because it writes to the views. The extra is cast and used with no
   * null check, so the activity depends on the caller supplying it.
   */
  private void initData() {
    if (isMall()) {
      mTextViewTitle.setTextColor(getResources().getColor(R.color.black));
      mImageButton.setImageResource(R.drawable.ib_back);
      rlTitle.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
    }
    okGoodsList.clear();
    mTextViewTitle.setText("详情");
    tokenId = SpUtils.getInstance(this).getString("token_id","");
    baseUrl = SpUtils.getInstance(this).getString("base_url", null);
    cBean = (ConfirmGoodsBean.ResultBean) this.getIntent().getSerializableExtra("abc");
    tag = getIntent().getStringExtra("abcde");
    mOrderTv.setText("单号：" + cBean.getNumber());
    mDateTv.setText("日期：" + cBean.getDates());
    mNumTv.setText("数量：" + cBean.getNum());
    mMoneyTv.setText("金额：" + cBean.getMoney());
    mOutStoreTv.setText("状态：" + cBean.getOutStore());
    conadapter = new ConAdapter();
    canConAdapter = new CanConAdapter();
    getXqing(cBean);

  }

  /**
   * Without a network it returns at once, so the list stays empty and no message is shown.
   */
  private void getXqing(final ConfirmGoodsBean.ResultBean cBean) {
    if (!Mutils.havanetwork(context)) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("tokenId", tokenId);
    params.put("id", cBean.getId());
    params.put("sendGoodsType", cBean.getSendGoodsType());
    netUtil.httpUtilsPostRequest(baseUrl + "/PhoneReceiveGoodsAction.do?method=getOrderDetailByApp", params, new StringCallback() {
      @Override
      public void onResponse(String response, int id) {
          // A response can arrive after the activity has closed; returning here keeps the finished
          // screen untouched.
          if (isFinishing())return;
        listTaG = cBean.getSendGoodsType();
        // Type "0" parses the reply as ConfirmGoodsXqingNoShBean. Any other type parses it as
        // CanConfirmGoodsbean and hides the whole-order button in favour of the row buttons.
        if (cBean.getSendGoodsType().equals("0")) {
          if (tag.equals("0")) {                                   //tag 为 0 时显示确认收货按钮
            mOkTv.setVisibility(View.VISIBLE);
          } else {
            mOkTv.setVisibility(View.GONE);
          }
          ConfirmGoodsXqingNoShBean conbean = new Gson().fromJson(response, ConfirmGoodsXqingNoShBean.class);
          // A state of "1" means success; otherwise the server message is shown, or a default text
          // when it is empty, and the button is hidden.
          if (conbean.getState().equals("1")) {
            conbeanList.clear();
            conbeanList.addAll(conbean.getResult());
            // The adapter is attached in the handler, which picks one of the two adapters by
            // message code.
            handler.sendEmptyMessage(list1);
          } else {
            String msg = "查询失败，请稍候重试";
            if (!TextUtils.isEmpty(conbean.getMessage()))
              msg = "" + conbean.getMessage();
            ZCUtils.showMsg(context, msg);
            mOkTv.setVisibility(View.GONE);
          }
        } else {
          mOkTv.setVisibility(View.GONE);
          CanConfirmGoodsbean canBean = new Gson().fromJson(response, CanConfirmGoodsbean.class);
          if (canBean.getState().equals("1")) {
            canConBeanList.clear();
            canConBeanList.addAll(canBean.getResult());
            handler.sendEmptyMessage(list2);
          } else {
            String msg = "查询失败，请稍候重试";
            if (!TextUtils.isEmpty(canBean.getMessage()))
              msg = "" + canBean.getMessage();
            ZCUtils.showMsg(context, msg);
            mOkTv.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
          if (isFinishing())return;
        ZCUtils.showMsg(context, "查询失败，请稍候重试");
      }

    });

  }

  /**
   * The sendGoodsId is sent only when the type is "1" and is empty otherwise; pos is -1 for the
   * whole-order button or the row position for a row button. A null shop id is sent as "".
   */
  private void confrimGoods(String sendGoodsId,final int pos) {
    OkHttpUtils.post().url(baseUrl + "/PhoneReceiveGoodsAction.do?method=buildReceiveGoodsByApp")
        .addParams("id", cBean.getId())
        .addParams("sendGoodsType", cBean.getSendGoodsType())
        .addParams("sendGoodsId", cBean.getSendGoodsType().equals("1") ? sendGoodsId : "")
        .addParams("tokenId",tokenId)
        .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
        .build().execute(new StringCallback() {
      @Override
      public void onResponse(String response, int id) {
          if (isFinishing())return;
        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
        // The state is compared as the int 1 here, while the detail beans compare it as the string
        // "1".
        if (baseBean.getState() == 1) {
          ZCUtils.showMsg(context, "收货完成");
          // This runs for row confirms too; mOkTv is GONE for those types, so the change is not
          // visible there.
          mOkTv.setText("已收货");
          mOkTv.setEnabled(false);
          if (listTaG.equals("0")) {
            mOutStoreTv.setText("状态：" + "已收货");
          } else {
            // Example: with three shipments, where row 1 is already signed in store and rows 0 and
            // 2 get confirmed, the size reaches 3 >= 3 and the header status becomes received. The
            // contains check stops a repeated success from inflating the count.
            if(!okGoodsList.contains(pos))
              okGoodsList.add(pos);
            canConAdapter.notifyDataSetChanged();
            if (okGoodsList.size() >= canConBeanList.size()) {
              mOutStoreTv.setText("状态：" + "已收货");
            }
          }
        } else {
          confrimGoodsError(baseBean.getMessage());
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
          if (isFinishing())return;
        confrimGoodsError(null);
      }
    });
  }

  /**
   * Shows the server text, or a default failure text, and restores the look of mOkTv only when it
   * is visible, undoing the greyed "in progress" state set in onClick.
   */
  private void confrimGoodsError(String err) {
    ZCUtils.showMsg(context, TextUtils.isEmpty(err) ? "收货失败" : "" + err);
    if (mOkTv.getVisibility()==View.VISIBLE) {
      mOkTv.setText("确认收货");
      mOkTv.setEnabled(true);
      mOkTv.setBackgroundColor(Color.parseColor("#f68626"));
      mOkTv.setTextColor(Color.parseColor("#ffffff"));
      Mutils.setThemeBg(mOkTv);
    }
  }

  /**
   * Created as a field, so it binds to the looper of the thread that builds the activity and runs
   * its messages there.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what){
        case list1:
          mListView.setAdapter(conadapter);
          conadapter.notifyDataSetChanged();
          break;
        case list2:
          mListView.setAdapter(canConAdapter);
          conadapter.notifyDataSetChanged();
          break;
      }
    }
  };

  private void initView() {
    rlTitle=findViewById(R.id.rl_base_title);
    mImageButton=findViewById(R.id.ib_baseactivity_back);
    mTextViewTitle=findViewById(R.id.tv_baseactivity_title);
    mOrderTv = (TextView) findViewById(R.id.orderTv);
    mDateTv = (TextView) findViewById(R.id.dateTv);
    mNumTv = (TextView) findViewById(R.id.numTv);
    mMoneyTv = (TextView) findViewById(R.id.moneyTv);
    mOutStoreTv = (TextView) findViewById(R.id.outStoreTv);
    mOkTv = (TextView) findViewById(R.id.okTv);
    mListView = (ListView) findViewById(R.id.mListView);

    mImageButton.setOnClickListener(this);
    mOkTv.setOnClickListener(this);
    Mutils.setThemeBg(mOkTv);
  }

  /**
   * The whole-order button is greyed and disabled before the request so repeated taps cannot send
   * it again; confrimGoodsError re-enables it on failure.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_baseactivity_back:
        finish();
        break;
      case R.id.okTv:
        if (!Mutils.havanetwork(context)) {
          return;
        }
        mOkTv.setBackgroundColor(Color.parseColor("#e5e5e5"));
        mOkTv.setTextColor(Color.parseColor("#aaaaaa"));
        mOkTv.setText("收货中...");
        mOkTv.setEnabled(false);
        confrimGoods("",-1);
        break;
    }
  }

  /**
   * Message codes for the handler; they work as switch case labels because they are final and
   * initialised with constants.
   */
  final int list1 =0;
  final int list2 =1;
  class ConAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return conbeanList == null ? 0 : conbeanList.size();
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    /**
     * Reuses convertView and keeps the looked-up views in a MyConHolder tag, so findViewById runs
     * only when a row is first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      MyConHolder holder;
      if (convertView == null) {
        holder = new MyConHolder();
        convertView = View.inflate(context, R.layout.listitem_confirmgoodsxqing, null);
        holder.shopNameTv = (TextView) convertView.findViewById(R.id.shopNameTv);
        holder.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
        holder.numTv = (TextView) convertView.findViewById(R.id.numTv);
        holder.moneyTv = (TextView) convertView.findViewById(R.id.moneyTv);
        convertView.setTag(holder);
      } else {
        holder = (MyConHolder) convertView.getTag();
      }

      ConfirmGoodsXqingNoShBean.ResultBean bean = conbeanList.get(position);

      holder.shopNameTv.setText("" + bean.getGoodsName());
      holder.priceTv.setText("单价：" + bean.getPrice());
      holder.numTv.setText("数量：" + bean.getNum());
      holder.moneyTv.setText("金额：" + bean.getMoney());

      return convertView;
    }
  }

  /**
   * Cached row views for ConAdapter.
   */
  static class MyConHolder {
    private TextView shopNameTv;
    private TextView priceTv;
    private TextView numTv;
    private TextView moneyTv;
  }

  class CanConAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return canConBeanList == null ? 0 : canConBeanList.size();
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    /**
     * Rows without shipment details hide the button and clear the text.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      CanConHolder holder;
      if (convertView == null) {
        holder = new CanConHolder();
        View view = View.inflate(context, R.layout.listitem_confirmcangoodsxqing, null);
        holder.itemTv = (TextView) view.findViewById(R.id.itemTv);
        holder.okBt = (Button) view.findViewById(R.id.okBt);
        holder.itemLayout = view.findViewById(R.id.itemLayout);
        view.setTag(holder);
        convertView = view;
      } else {
        holder = (CanConHolder) convertView.getTag();
      }

      CanConfirmGoodsbean.ResultBean bean = canConBeanList.get(position);

        if (bean.getSendGoodsDetails().size() > 0) {
            holder.okBt.setVisibility(View.VISIBLE);
            // Only the first detail's sign is checked to mark the whole row as received.
            if(bean.getSendGoodsDetails().get(0).getClientInStoreSign().equals("1")){    //客户已入库的发货单记为已收货
                if(!okGoodsList.contains(position)){
                    okGoodsList.add(position);
                }
            }
          // Both branches set every style, because a recycled row keeps the colours and enabled
          // state of the row it showed before.
          if(okGoodsList.contains(position)){
            holder.okBt.setBackgroundColor(Color.parseColor("#e5e5e5"));
            holder.okBt.setTextColor(Color.parseColor("#aaaaaa"));
            holder.okBt.setText("已收货");
            holder.okBt.setEnabled(false);
            holder.itemLayout.setBackgroundColor(Color.parseColor("#eaeaea"));
          }else {
              holder.itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.okBt.setBackgroundColor(Color.parseColor("#f68626"));
            holder.okBt.setTextColor(Color.parseColor("#ffffff"));
            holder.okBt.setText("确认收货");
            holder.okBt.setEnabled(true);
              Mutils.setThemeBg(holder.okBt);
          }
            // Cleared before the appends, since a recycled view still holds the previous row's
            // text.
            holder.itemTv.setText("");
          for (int i = 0; i < bean.getSendGoodsDetails().size(); i++) {
            CanConfirmGoodsbean.ResultBean.SendGoodsDetailsBean itembean = bean.getSendGoodsDetails().get(i);
            // The last detail gets no trailing blank lines. For example, two details give the
            // first line followed by a blank line, then the second line with nothing after it.
            if (i == bean.getSendGoodsDetails().size() - 1) {
              holder.itemTv.append(itembean.getGoodsName() + "\n数量：" + itembean.getNum() + "    单价：" + itembean.getPrice() + "    金额：" + itembean.getMoney());
            } else {
              holder.itemTv.append(itembean.getGoodsName() + "\n数量：" + itembean.getNum() + "    单价：" + itembean.getPrice() + "    金额：" + itembean.getMoney() + "  \n\n");
            }
          }
        } else {
          holder.okBt.setVisibility(View.GONE);
          holder.itemTv.setText("");
        }

      // The listener is set again on every bind so that a recycled button confirms its current
      // row, looking up that row's sendGoodsId by position.
      holder.okBt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!Mutils.havanetwork(context)) {
            return;
          }
          confrimGoods(canConBeanList.get(position).getSendGoodsId(),position);
        }
      });

      return convertView;
    }
  }

  /**
   * Cached row views for CanConAdapter.
   */
  static class CanConHolder {
    private TextView itemTv;
    private Button okBt;
    private LinearLayout itemLayout;
  }

}
