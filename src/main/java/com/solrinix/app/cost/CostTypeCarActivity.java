/*
 * Edits the detail of one cost entry in one of two modes, chosen by the "title" Intent extra. The
 * vehicle mode covers car, driver, route and odometer readings, and the salesperson mode covers a
 * start date, a stop date and a day count. onCreate fills the matching section from the Intent and
 * installs watchers that recompute the distance. onViewClicked opens picker screens for car,
 * driver and route, and date dialogs that recompute the day count. On confirm it returns the
 * values to the caller with result code 2, while onActivityResult copies each picked id and name
 * back into the fields that confirm reads.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.CalculateUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

public class CostTypeCarActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    @BindView(R.id.tv_comCarId_inx)
    TextView tv_comCarId_inx;
    @BindView(R.id.tv_motormanId_inx)
    TextView tv_motormanId_inx;
    @BindView(R.id.tv_carRunWayId_inx)
    TextView tv_carRunWayId_inx;
    @BindView(R.id.et_beginKilometer_inx)
    EditText et_beginKilometer_inx;
    @BindView(R.id.et_endKilometer_inx)
    EditText et_endKilometer_inx;
    @BindView(R.id.tv_kilometre_inx)
    TextView tv_kilometre_inx;
    @BindView(R.id.tv_startDate_inx)
    TextView tv_startDate_inx;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.tv_stopDate_inx)
    TextView tv_stopDate_inx;
    @BindView(R.id.tv_evectionDays_inx)
    TextView tv_evectionDays_inx;
    /**
     * Mode string from the Intent; onCreate and the confirm branch compare it to the same two
     * literals, so any other value shows neither section and confirm just does nothing.
     */
    private String title;
    /**
     * Ids of the chosen car, driver and route; the text views show only names, so these fields are
     * what confirm sends back, and onActivityResult replaces them.
     */
    private String comCarId_inx;
    private String motormanId_inx;
    private String carRunWayId_inx;
    /**
     * Copies of the salesperson extras, used only to fill the date views; confirm reads the views
     * instead, since the dialogs change only the views.
     */
    private String startDate;
    private String stopDate;
    private String evectionDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_type_car);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must follow setContentView, since the generated binder looks views up in the layout just
        // set, and must precede any use of the bound fields below.
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        // A non-empty menuTitle is shown first but is overwritten whenever title matches either
        // mode below.
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        Intent intent = getIntent();
        // title must be present: equals is called on it directly, so a missing extra throws a
        // NullPointerException here.
        title = intent.getStringExtra("title");
        if (title.equals("车辆费用")){
            tvTitle.setText("车辆费用详细信息");
            ll_car.setVisibility(View.VISIBLE);
            // Ids go into fields and names into the views, the same split the confirm step uses
            // when it sends them back.
            comCarId_inx = intent.getStringExtra("comCarId_inx");
            motormanId_inx = intent.getStringExtra("motormanId_inx");
            carRunWayId_inx = intent.getStringExtra("carRunWayId_inx");
            tv_comCarId_inx.setText(intent.getStringExtra("comCarName"));
            tv_motormanId_inx.setText(intent.getStringExtra( "motormanName"));
            tv_carRunWayId_inx.setText(intent.getStringExtra("carRunWayName"));
            et_beginKilometer_inx.setText(intent.getStringExtra("beginKilometer_inx"));
            et_endKilometer_inx.setText(intent.getStringExtra("endKilometer_inx"));
            // The distance is shown as passed in; it is only recomputed once a reading is edited.
            tv_kilometre_inx.setText(intent.getStringExtra("kilometre_inx"));
        }else if (title.equals("业务员费用")){
            tvTitle.setText("业务员费用详细信息");
            ll_person.setVisibility(View.VISIBLE);
            startDate = intent.getStringExtra("startDate");
            stopDate = intent.getStringExtra( "stopDate");
            evectionDays = intent.getStringExtra("evectionDays");
            tv_startDate_inx.setText(startDate);
            tv_stopDate_inx.setText(stopDate);
            tv_evectionDays_inx.setText(evectionDays);
        }
        // Attached after the initial setText calls, so loading saved readings does not trigger a
        // recompute.
        et_beginKilometer_inx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String beginKilometer = et_beginKilometer_inx.getText().toString();
                String endKilometer = et_endKilometer_inx.getText().toString();
                if (!TextUtils.isEmpty(beginKilometer)&&!TextUtils.isEmpty(endKilometer)){
                    // Passes end then begin to CalculateUtil.sub and keeps the int value of the
                    // result, so a decimal result such as 150.7 shows as 150; if either field is
                    // empty the previous distance is left unchanged.
                    int kilometre = CalculateUtil.sub(endKilometer,beginKilometer).intValue() ;
                    tv_kilometre_inx.setText(kilometre+"");
                }
            }
        });
        // Same computation as the begin watcher, so editing either reading updates the distance.
        et_endKilometer_inx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String beginKilometer = et_beginKilometer_inx.getText().toString();
                String endKilometer = et_endKilometer_inx.getText().toString();
                if (!TextUtils.isEmpty(beginKilometer)&&!TextUtils.isEmpty(endKilometer)){
                    int kilometre = CalculateUtil.sub(endKilometer,beginKilometer).intValue() ;
                    tv_kilometre_inx.setText(kilometre+"");
                }
            }
        });

    }

    /**
     * Left empty; taps on the bound views reach onViewClicked through the generated binder
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.ib_back,R.id.tv_ok, R.id.tv_comCarId_inx, R.id.tv_motormanId_inx, R.id.tv_carRunWayId_inx, R.id.tv_startDate_inx, R.id.tv_stopDate_inx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_comCarId_inx:
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYTITLE","车辆信息");
                intent1.putExtra("QUERYACTIVITY",true);
                // Request codes 1, 2 and 3 are matched in onActivityResult to car, driver and
                // route respectively.
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_motormanId_inx:
                Intent intent2 = new Intent(this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYTITLE","司机信息");
                intent2.putExtra("QUERYACTIVITY",true);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_carRunWayId_inx:
                Intent intent3 = new Intent(this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYTITLE","线路");
                intent3.putExtra("QUERYACTIVITY",true);
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_ok:
                if(title.equals("车辆费用")){
                    // Only the car is required in this mode; driver, route and readings may be
                    // sent back empty.
                    if(TextUtils.isEmpty(comCarId_inx)){
                        ToastUtil.showShortToast("请选择车牌号");
                        return;
                    }
                    Intent intent0 = new Intent();
                    intent0.putExtra("comCarId_inx", comCarId_inx);
                    intent0.putExtra("comCarName", tv_comCarId_inx.getText().toString());
                    intent0.putExtra("motormanId_inx", motormanId_inx);
                    intent0.putExtra("motormanName", tv_motormanId_inx.getText().toString());
                    intent0.putExtra("carRunWayId_inx", carRunWayId_inx);
                    intent0.putExtra("carRunWayName", tv_carRunWayId_inx.getText().toString());
                    intent0.putExtra("beginKilometer_inx", et_beginKilometer_inx.getText().toString());
                    intent0.putExtra("endKilometer_inx", et_endKilometer_inx.getText().toString());
                    intent0.putExtra("kilometre_inx", tv_kilometre_inx.getText().toString());
                    // Both modes return result code 2 and differ only in the extras they put.
                    setResult(2,intent0);
                    finish();
                }else if (title.equals("业务员费用")){
                    // Dates are checked from the views, because the date dialogs update the views
                    // and never the startDate and stopDate fields.
                    if (TextUtils.isEmpty(tv_startDate_inx.getText().toString())){
                        ToastUtil.showShortToast("请选择起始日期");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_stopDate_inx.getText().toString())){
                        ToastUtil.showShortToast("请选择截止日期");
                        return;
                    }
                    Intent intent0 = new Intent();
                    intent0.putExtra("startDate", tv_startDate_inx.getText().toString());
                    intent0.putExtra("stopDate", tv_stopDate_inx.getText().toString());
                    // The day count is sent exactly as shown; it is not recomputed here.
                    intent0.putExtra("evectionDays", tv_evectionDays_inx.getText().toString());
                    setResult(2,intent0);
                    finish();
                }
                break;
            case R.id.tv_startDate_inx:
                // The dialog starts from the current text, and its OK listener reads the chosen
                // date back from tv_startDate_inx.
                DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(this, tv_startDate_inx.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_startDate_inx, null);
                dateTimePickDialogUtil.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        String startTime = tv_startDate_inx.getText().toString();
                        String stopTime = tv_stopDate_inx.getText().toString();
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime)) {
                            // DateUtil.differentDay receives start then stop and its result is
                            // shown as the day count; nothing is computed until both dates are
                            // filled.
                            long subtraction = DateUtil.differentDay(startTime,stopTime);
                            tv_evectionDays_inx.setText(subtraction + "");
                        }
                    }
                });
                break;
            case R.id.tv_stopDate_inx:
                // Mirrors the start-date case, so choosing either date recomputes the day count.
                DateTimePickDialogUtil dateTimePickDialogUtil2 = new DateTimePickDialogUtil(this, tv_stopDate_inx.getText().toString());
                dateTimePickDialogUtil2.dateTimePicKDialog(tv_stopDate_inx, null);
                dateTimePickDialogUtil2.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        String startTime = tv_startDate_inx.getText().toString();
                        String stopTime = tv_stopDate_inx.getText().toString();
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime)) {
                            long subtraction = DateUtil.differentDay(startTime,stopTime);
                            tv_evectionDays_inx.setText(subtraction + "");
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is also required, so a pick that returns another code leaves the previous
        // id and name; data is read without a null check, so a picker returning code 2 must send
        // an intent carrying Id and Name.
        if (requestCode == 1 && resultCode == 2) {
            comCarId_inx = data.getStringExtra("Id");
            tv_comCarId_inx.setText(data.getStringExtra("Name"));
        }else if(requestCode == 2 && resultCode == 2){
            motormanId_inx = data.getStringExtra("Id");
            tv_motormanId_inx.setText(data.getStringExtra("Name"));
        }else if(requestCode == 3 && resultCode == 2){
            carRunWayId_inx = data.getStringExtra("Id");
            tv_carRunWayId_inx.setText(data.getStringExtra("Name"));
        }
    }
}
