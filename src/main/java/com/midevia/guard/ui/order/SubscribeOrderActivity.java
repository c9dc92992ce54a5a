/*
 * Books a home-service appointment with a doctor. It reads doctorId, date, time and timeId from
 * the JSON in the "data" extra and loads the doctor's details with coordinates from stored
 * preferences. The user picks a service address, a baby profile and an info description on other
 * screens; onActivityResult takes them back by result code. The pay button checks all three, books
 * the order once, and shows a pay-type dialog whose choice goes to mPresenter.pay. payBack hands
 * the result to PayUtils, and a PayCompleteEvent on EventBus opens OrderDetailActivity and closes
 * this screen.
 */
package com.midevia.guard.ui.order;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.midevia.guard.R;
import com.midevia.guard.adapter.SubscribeImageAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.BabyInfoBean;
import com.midevia.guard.bean.DoctorDetailBean;
import com.midevia.guard.bean.InfoDesBean;
import com.midevia.guard.bean.OrderBean;
import com.midevia.guard.bean.ServiceLocateBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.SubscribeOrderContract;
import com.midevia.guard.databinding.ActivitySubscibeOrderBinding;
import com.midevia.guard.event.PayCompleteEvent;
import com.midevia.guard.inter.DialogListener;
import com.midevia.guard.presenter.SubscribePresenter;
import com.midevia.guard.ui.mine.BabyInfoActivity;
import com.midevia.guard.ui.mine.ServiceLocationActivity;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.util.PayUtils;
import com.midevia.guard.wiget.dialog.SelectPayTypeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeOrderActivity extends BaseMvpActivity<ActivitySubscibeOrderBinding, SubscribePresenter> implements SubscribeOrderContract.View {


    /**
     * Read from the "USER" preferences in init and passed to getDoctorDetail.
     */
    String longitude;
    String latitude;

    String doctorId;

    /**
     * Parsed from the intent JSON; date and time are shown on screen and, with timeId, sent in the
     * booking body.
     */
    String date;
    String time;
    String timeId;

    /**
     * The three selections stay null until chosen, and save refuses to book while any of them is
     * null.
     */
    ServiceLocateBean selectLocateBean;

    BabyInfoBean selectBabyInfoBean;

    InfoDesBean infoDesBean;

    /**
     * Set by bookOrderCallBack; once it is non-null, save skips booking and only shows the pay
     * dialog, and payComplete reads its order number.
     */
    OrderBean orderBean;

    SubscribeImageAdapter subscribeImageAdapter;

    @Override
    public ActivitySubscibeOrderBinding getViewBinding() {
        return ActivitySubscibeOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // Needed for payComplete to receive PayCompleteEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .init();
        hideTitle();
        initListener();
        longitude = SPUtils.getInstance("USER").getString("LONGITUDE");
        latitude = SPUtils.getInstance("USER").getString("LATITUDE");
        mPresenter = new SubscribePresenter();
        mPresenter.attachView(this);
        // Missing keys give empty strings through optString; malformed JSON is rethrown as a
        // RuntimeException, ending init.
        String doctor = getIntent().getStringExtra("data");
        try {
            JSONObject jsonObject = new JSONObject(doctor);
            doctorId = jsonObject.optString("doctorId");
            date = jsonObject.optString("date");
            time = jsonObject.optString("time");
            timeId = jsonObject.optString("timeId");
            // Sent only after doctorId is parsed; the answer fills the header in
            // doctorDetailCallBack.
            mPresenter.getDoctorDetail(latitude, longitude, doctorId);
            mBinding.tvTimeInDoor.setText(date + " " + time);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        initAdapter();
        // Both texts come from the "SYSTEM" preferences.
        mBinding.tvServiceTip.setText(SPUtils.getInstance("SYSTEM").getString("service_must_know"));
        mBinding.tvServiceTime.setText(SPUtils.getInstance("SYSTEM").getString("service_duration"));
    }

    private void initAdapter() {
        subscribeImageAdapter = new SubscribeImageAdapter();
        // Three columns, matched by the % 3 in the decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.rvImage.setLayoutManager(gridLayoutManager);
        mBinding.rvImage.setAdapter(subscribeImageAdapter);
        mBinding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // For example the item at index 4 gives 4 % 3 = 1, the middle column.
                int position = parent.getChildLayoutPosition(view) % 3;
                // Keyed on the column: the first gets a 5dp right gap, the second both, the third
                // only a 5dp left gap.
                if (position == 0) {
                    outRect.right = SizeUtils.dp2px(5f);
                } else if (position == 1) {
                    outRect.right = SizeUtils.dp2px(5f);
                    outRect.left = SizeUtils.dp2px(5f);
                } else {
                    outRect.left = SizeUtils.dp2px(5f);
                }
            }
        });
    }

    private void initListener() {
        mBinding.llSelectLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscribeOrderActivity.this, ServiceLocationActivity.class);
                // The current choice, if any, is sent along as a serializable "select" extra.
                intent.putExtra("fromSelect", true);
                if (selectLocateBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("select", selectLocateBean);
                    intent.putExtras(bundle);
                }
                mResultLauncher.launch(intent);
            }
        });
        mBinding.llPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscribeOrderActivity.this, BabyInfoActivity.class);
                intent.putExtra("fromSelect", true);
                if (selectBabyInfoBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("select", selectBabyInfoBean);
                    intent.putExtras(bundle);
                }
                mResultLauncher.launch(intent);
            }
        });
        mBinding.rlInfoDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is sent under "info", and no "fromSelect" flag is set for this
                // screen.
                Intent intent = new Intent(SubscribeOrderActivity.this, InfoDesActivity.class);
                if (infoDesBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", infoDesBean);
                    intent.putExtras(bundle);
                }
                mResultLauncher.launch(intent);
            }
        });
        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doctorDetailCallBack(DoctorDetailBean bean) {
        // The doctor's picture, name, role and price all come from getProfessorInfoDto; the price
        // is shown three times, only the first without the currency sign.
        GlideUtils.loadCircleImage(this, bean.getProfessorInfoDto().getPicUrl(), mBinding.ivHead);
        mBinding.tvDoctorName.setText(bean.getProfessorInfoDto().getRealName());
        mBinding.tvRole.setText(bean.getProfessorInfoDto().getRoleDesc());
        mBinding.tvShowPrice.setText("" + bean.getProfessorInfoDto().getPrice());
        mBinding.tvTotalPrice.setText("¥" + bean.getProfessorInfoDto().getPrice());
        mBinding.tvSubscribePrice.setText("¥" + bean.getProfessorInfoDto().getPrice());
    }

    @Override
    public void bookOrderCallBack(OrderBean orderBean) {
        // Stored before showPayType, since the dialog reads its amount and the confirm handler its
        // order number.
        this.orderBean = orderBean;
        showPayType();

    }


    private void showPayType() {
        SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
        selectPayTypeDialog.setMoney(orderBean.getAmount());
        selectPayTypeDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String content) {
                // The dialog's content is parsed as the integer pay type; a non-numeric value
                // throws NumberFormatException.
                mPresenter.pay(orderBean.getOrderNo(), Integer.parseInt(content));
                selectPayTypeDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        selectPayTypeDialog.show(getSupportFragmentManager(), "pay_type");
    }

    @Override
    public void payBack(Object payInfo, int payType) {
        // PayUtils is given this activity; completion comes back as a PayCompleteEvent.
        PayUtils.pay(payInfo, payType, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payComplete(PayCompleteEvent e) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("id", orderBean.getOrderNo());
        intent.putExtra("from", 1);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        if (result == 2) {
            if (null != data.getExtras()) {
                selectLocateBean = (ServiceLocateBean) data.getExtras().getSerializable("select");
                initLocate();
            }
        } else if (result == 3) {
            if (null != data.getExtras()) {
                selectBabyInfoBean = (BabyInfoBean) data.getExtras().getSerializable("select");
                initBabyInfo();

            }
        } else if (result == 4) {
            if (null != data.getExtras()) {
                infoDesBean = (InfoDesBean) data.getExtras().getSerializable("info");
                initInfoDes();
            }
        }
    }

    /**
     * Swaps the placeholder for the address card; the street line joins city, area and address
     * with no separator.
     */
    private void initLocate() {
        if (null != selectLocateBean) {
            mBinding.tvSelectServiceLocate.setVisibility(View.GONE);
            mBinding.llLocateInfo.setVisibility(View.VISIBLE);
            mBinding.tvStreet.setText(selectLocateBean.getCityName() + selectLocateBean.getAreaName() + selectLocateBean.getAddress());
            mBinding.tvLocate.setText(selectLocateBean.getAddressExpand());
            mBinding.tvLocateContact.setText(selectLocateBean.getContact() + " " + selectLocateBean.getPhone());
        }
    }

    private void initBabyInfo() {
        if (null != selectBabyInfoBean) {
            mBinding.llSelectServicePerson.setVisibility(View.GONE);
            mBinding.llServicePerson.setVisibility(View.VISIBLE);
            mBinding.tvUserName.setText(selectBabyInfoBean.getName());
            // A sex of 1 picks the man icon; any other value picks the women icon.
            GlideUtils.loadImage(this, selectBabyInfoBean.getSex() == 1 ? R.mipmap.gender_man : R.mipmap.gender_women, mBinding.ivGender);
            // For example height 100 and weight 15 show as "100cm  15kg".
            mBinding.tvHeightWeight.setText(selectBabyInfoBean.getHeight() + "cm  " + selectBabyInfoBean.getWeight() + "kg");
            mBinding.tvBirth.setText(selectBabyInfoBean.getBirthday());
        }
    }

    private void initInfoDes() {
        if (null != infoDesBean) {
            mBinding.llEditInfoDes.setVisibility(View.GONE);
            mBinding.llInfoDetail.setVisibility(View.VISIBLE);
            mBinding.tvDesc.setText(infoDesBean.getQuestionDesc());
            try {
                // tagInfo holds a JSON array whose items are each parsed again from their string
                // form, and each item's "name" becomes a tag; old tags are removed first so
                // picking again does not duplicate them.
                JSONArray jsonArray = new JSONArray(infoDesBean.getTagInfo());
                mBinding.ivgTag.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.optString(i));
                    addView(jsonObject.optString("name"));
                }
                if (!StringUtils.isEmpty(infoDesBean.getImgs())) {
                    // The image string is split on commas, so "a,b" gives two grid items; an empty
                    // string clears the grid with an empty list.
                    List<String> list = Arrays.asList(infoDesBean.getImgs().split(","));
                    subscribeImageAdapter.setNewInstance(list);
                    subscribeImageAdapter.notifyDataSetChanged();
                } else {
                    subscribeImageAdapter.setNewInstance(new ArrayList<>());
                    subscribeImageAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Builds one tag view with tinted background, 10dp side padding, 10dp text, 28dp height and a
     * 5dp right margin, and adds it to ivgTag.
     */
    private void addView(String name) {
        TextView textView = new TextView(this);

        textView.setText(name);
        textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1027DCC4")));
        textView.setBackground(getDrawable(R.drawable.ra_16));
        textView.setTextColor(Color.parseColor("#27DCC4"));
        textView.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28f));
        layoutParams.rightMargin = SizeUtils.dp2px(5f);

        mBinding.ivgTag.addView(textView, layoutParams);
    }

    private void save() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Checked in this order (address, baby profile, description); the first missing one
            // shows a toast and stops.
            if (null == selectLocateBean) {
                MyToastUtils.showToast("请选择服务地址");
                return;
            } else if (null == selectBabyInfoBean) {
                MyToastUtils.showToast("请选择宝贝档案");
                return;
            } else if (null == infoDesBean) {
                MyToastUtils.showToast("请填写信息描述");
                return;
            }
            // The body carries the chosen ids together with the booking date, time id and "date
            // time" text parsed in init.
            jsonObject.put("babyArchivesId", selectBabyInfoBean.getId());
            jsonObject.put("bookingDate", date);
            jsonObject.put("bookingTimeId", timeId);
            jsonObject.put("bookingTimeDesc", date+" "+time);
            jsonObject.put("professorId", doctorId);
            jsonObject.put("questionInfoId", infoDesBean.getId());
            jsonObject.put("userAddressId", selectLocateBean.getId());
            // an order already booked is only paid again, not booked twice
            if (null == orderBean) {
                mPresenter.bookingOrder(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
            } else {
                showPayType();
            }
        } catch (JSONException e) {
            // A JSONException while building the body is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops PayCompleteEvent delivery once the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
