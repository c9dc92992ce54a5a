/*
 * Shows one order's details and drives the single action button at the bottom of the screen. init
 * reads the order number from the intent and asks the presenter for the details, using the
 * status-aware call when "from" is 1. The presenter answers through detailCallBack, which fills
 * the views and picks the button text from the status and source, and payBack or cancelCallBack.
 * The button's click handler branches on the status of the loaded bean. Statuses 1 and 2 start a
 * one-second Timer that posts to MyHandler on the main looper, which redraws the remaining time.
 * EventBus events for payment completion and notifications trigger reloads.
 */
package com.midevia.guard.ui.order;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.midevia.guard.R;
import com.midevia.guard.adapter.OrderDetailActionAdapter;
import com.midevia.guard.adapter.SubscribeImageAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.OrderDetailBean;
import com.midevia.guard.contract.OrderDetailContract;
import com.midevia.guard.databinding.ActivityOrderDetailBinding;
import com.midevia.guard.event.PayCompleteEvent;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.event.RefreshOrderEvent;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.inter.DialogListener;
import com.midevia.guard.presenter.OrderDetailPresenter;
import com.midevia.guard.ui.chat.ChatActivity;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.util.PayUtils;
import com.midevia.guard.wiget.dialog.ConfirmDialog;
import com.midevia.guard.wiget.dialog.SelectPayTypeDialog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and shares orderDetailBean, timer and myHandler between the load
 * callback, the click handler and the countdown ticks.
 */
public class OrderDetailActivity extends BaseMvpActivity<ActivityOrderDetailBinding, OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Taken from the "id" extra and reused for every reload, cancel and relaunch.
     */
    String orderNo;
    /**
     * Holds the most recently loaded order and is replaced on every detailCallBack; the click
     * handler and the countdown read it.
     */
    OrderDetailBean orderDetailBean;
    // 订图片adapter
    SubscribeImageAdapter subscribeImageAdapter;

    /**
     * Non-null only while a countdown runs; startCountDown, detailCallBack, the expiry branch of
     * MyHandler and onDestroy all stop it.
     */
    Timer timer;
    MyHandler myHandler;


    @Override
    public ActivityOrderDetailBinding getViewBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        hideTitle();


        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .init();

        // Registration happens before the first load, so a payment or notification event that
        // arrives while loading still triggers a reload; onDestroy unregisters.
        EventBus.getDefault().register(this);


        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this);

        initAdapter();
        initListener();
        // The handler must exist before any detail arrives, because detailCallBack can start a
        // countdown whose ticks post to it.
        myHandler = new MyHandler(Looper.getMainLooper(), this);
        orderNo = getIntent().getStringExtra("id");
        if (getIntent().getIntExtra("from", 0) == 1) {
            mPresenter.getOrderDetailWithStatus(orderNo);
        } else {
            mPresenter.getOrderDetail(orderNo);
        }

        // The notice text comes from the "SYSTEM" preference store under "service_must_know".
        mBinding.tvServiceTip.setText(SPUtils.getInstance("SYSTEM").getString("service_must_know"));
    }

    private void initListener() {
        mBinding.rlBack.setOnClickListener(view -> finish());

        // 待接单状态：点击【取消】后，弹窗二次确认；
        //
        // 待支付状态：点击【去支付】，调起支付弹窗。
        //
        // 点击【去评价】，进入评价界面；
        //
        // 点击【查看评价】，进入评价界面；
        mBinding.tvGo.setOnClickListener(view -> {
            // Each branch repeats the button text that detailCallBack chose for that status; 2 and
            // 4 appear only for source 1, and 12 and 14 only when source is not 1.
            if (orderDetailBean.getStatus() == 2) {
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setContent("确定取消订单吗？");
                dialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.cancelBookOrder(orderNo);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager(), "confirm");
            } else if (orderDetailBean.getStatus() == 4) {
                ConfirmDialog dialog = new ConfirmDialog();
                // Confirming opens a one-to-one chat (chatType 1) with the fixed support account.
                dialog.setContent("接单后无法退款或更改时间，可联系客服进行操作");
                dialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("chatType", 1);
                        bundle.putString("chatId", "support_account_01");
                        bundle.putString("chatName", "客服");
                        Intent intent = new Intent(OrderDetailActivity.this, ChatActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager(), "confirm");
            } else if (orderDetailBean.getStatus() == 1) {
                SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
                selectPayTypeDialog.setMoney(orderDetailBean.getAmount());
                selectPayTypeDialog.setListener(new DialogListener() {
                    @Override
                    public void onConfirm(String data) {
                        selectPayTypeDialog.dismiss();
                        // The dialog returns the chosen pay type as a string, which must be
                        // numeric or parseInt throws; the presenter's reply arrives in payBack.
                        mPresenter.pay(orderDetailBean.getOrderNo(), Integer.parseInt(data));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                selectPayTypeDialog.show(getSupportFragmentManager(), "pay_type");
            } else if (orderDetailBean.getStatus() == 12) {
                Intent intent = new Intent(OrderDetailActivity.this, CommentActivity.class);
                intent.putExtra("order_no", orderDetailBean.getOrderNo());
                // Launched for a result so that activityResult can reload the order after the
                // review.
                mResultLauncher.launch(intent);
            } else if (orderDetailBean.getStatus() == 14) {
                Intent intent = new Intent(OrderDetailActivity.this, CommentActivity.class);
                intent.putExtra("order_no", orderDetailBean.getOrderNo());
                intent.putExtra("type", 1);
                // The extra "type" 1 opens the review screen for viewing, and there is no reload
                // afterwards.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void activityResult(ActivityResult result) {
        // Only result code 2 from the review screen reloads the order, and it uses the plain call
        // without status.
        if (result.getResultCode() == 2) {
            mPresenter.getOrderDetail(orderNo);
        }
    }

    @Override
    public void detailCallBack(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
        // A reload stops the earlier countdown and drops its queued ticks; statuses 1 and 2 below
        // start a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
            myHandler.removeCallbacksAndMessages(null);
        }
        if (orderDetailBean == null) {
            return;
        }
        // The button is hidden first and then shown again only by a matching status check below;
        // later checks overwrite the text set by earlier ones.
        mBinding.tvGo.setVisibility(View.GONE);
        mBinding.tvStatus.setText(orderDetailBean.getStatusName());

        if (orderDetailBean.getStatus() == 1) {
            //待支付
            startCountDown();
            mBinding.tvGo.setText("去支付");
            mBinding.tvGo.setVisibility(View.VISIBLE);
        }
        if (orderDetailBean.getStatus() == 12 && orderDetailBean.getSource() != 1) {
            mBinding.tvGo.setText("去评价");
            mBinding.tvGo.setVisibility(View.VISIBLE);
        }

        if (orderDetailBean.getStatus() == 14 && orderDetailBean.getSource() != 1) {
            mBinding.tvGo.setText("查看评价");
            mBinding.tvGo.setVisibility(View.VISIBLE);
        }

        // Status 2 counts down for every source, but its cancel button appears only in the source
        // 1 branch below.
        if (orderDetailBean.getStatus() == 2) {
            startCountDown();
        }


        if (orderDetailBean.getBabyArchivesDto() != null) {
            mBinding.tvUserName.setText(orderDetailBean.getBabyArchivesDto().getName());
            GlideUtils.loadImage(this,
                    orderDetailBean.getBabyArchivesDto().getSex() == 1 ? R.mipmap.gender_man : R.mipmap.gender_women,
                    mBinding.ivGender);

            // For example, a height of 80 and a weight of 10.5 give "80cm  10.5kg", with two
            // spaces between the parts.
            mBinding.tvHeightWeight.setText(orderDetailBean.getBabyArchivesDto().getHeight() + "cm  " + orderDetailBean.getBabyArchivesDto().getWeight() + "kg");
            mBinding.tvBirth.setText(orderDetailBean.getBabyArchivesDto().getBirthday());
        }

        OrderDetailBean.UserDetailsDtoBean userDetailsDto = orderDetailBean.getUserDetailsDto();
        if (userDetailsDto != null) {
            mBinding.tvDoctorName.setText(orderDetailBean.getUserDetailsDto().getRealName());

            GlideUtils.loadCircleImage(this, userDetailsDto.getPicUrl(), mBinding.ivHead);

            OrderDetailBean.UserDetailsDtoBean.ProfessorExtensionDtoBean professorExtensionDto = userDetailsDto.getProfessorExtensionDto();
            if (professorExtensionDto != null) {
                mBinding.tvRole.setText(professorExtensionDto.getRoleDesc());
            }

        }

        // The same amount also feeds tvSubscribePrice for source 1 and tvMoneyAll for other
        // sources.
        mBinding.tvTotalPrice.setText("合计¥" + orderDetailBean.getAmount());


        mBinding.tvOrderNum.setText(orderDetailBean.getOrderNo());

        mBinding.tvOrderTime.setText(orderDetailBean.getOrderTime());

        // Source 1 shows the address, the visit time and the booking amount from the question
        // info. Any other source shows the work detail, its service count and its recovery
        // actions; each branch hides the other branch's cards.
        if (orderDetailBean.getSource() == 1) {
            if (orderDetailBean.getQuestionInfoDto() != null) {
                mBinding.tvDesc.setText(orderDetailBean.getQuestionInfoDto().getQuestionDesc());
                try {
                    // Tag info is a JSON array string. Each element is read back as text and
                    // parsed as an object whose "name" becomes a chip, so a missing name gives an
                    // empty chip and chips added before a failing element stay.
                    JSONArray jsonArray = new JSONArray(orderDetailBean.getQuestionInfoDto().getTagInfo());
                    mBinding.ivgTag.removeAllViews();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.optString(i));
                        addView(jsonObject.optString("name"));
                    }
                } catch (JSONException e) {
                    // Malformed tag info, or a tag that is not an object: the tags are skipped.
                }
                if (!StringUtils.isEmpty(orderDetailBean.getQuestionInfoDto().getImgs())) {
                    // Image URLs arrive as one comma-separated string; Arrays.asList gives a
                    // fixed-size list.
                    List<String> imgUrl = Arrays.asList(orderDetailBean.getQuestionInfoDto().getImgs().split(","));
                    subscribeImageAdapter.setNewInstance(imgUrl);
                    subscribeImageAdapter.setOnItemClickListener((adapter, view, i) -> ImagePreview.getInstance().setContext(OrderDetailActivity.this).setImageList(imgUrl).setIndex(i).start());
                    subscribeImageAdapter.notifyDataSetChanged();
                }
            }

            mBinding.llLocateInfo.setVisibility(View.VISIBLE);
            mBinding.llInDoorTime.setVisibility(View.VISIBLE);

            mBinding.mcvSubscribeAmount.setVisibility(View.VISIBLE);

            mBinding.mcvServiceTime.setVisibility(View.GONE);
            mBinding.mcvRecoveryAction.setVisibility(View.GONE);

            mBinding.tvTimeInDoor.setText(orderDetailBean.getBookingTimeDesc());

            mBinding.tvSubscribePrice.setText("¥" + orderDetailBean.getAmount());

            if (orderDetailBean.getUserAddressInfoDto() != null) {
                mBinding.tvStreet.setText(orderDetailBean.getUserAddressInfoDto().getCompleteAddress());
                mBinding.tvLocate.setText(orderDetailBean.getUserAddressInfoDto().getAddressExpand());
                mBinding.tvLocateContact.setText(orderDetailBean.getUserAddressInfoDto().getContact() + " " + orderDetailBean.getUserAddressInfoDto().getPhone());

            }

            // Statuses 2 and 4 share the label "取消订单". The click handler cancels directly for 2,
            // but for 4 it only shows the no-refund notice and opens support chat.
            if (orderDetailBean.getStatus() == 2 || orderDetailBean.getStatus() == 4) {
                mBinding.tvGo.setText("取消订单");
                mBinding.tvGo.setVisibility(View.VISIBLE);
            }


        } else {

            mBinding.tvMoneyAll.setText("合计¥" + orderDetailBean.getAmount());

            mBinding.llLocateInfo.setVisibility(View.GONE);
            mBinding.llInDoorTime.setVisibility(View.GONE);

            mBinding.mcvSubscribeAmount.setVisibility(View.GONE);

            mBinding.mcvServiceTime.setVisibility(View.VISIBLE);
            mBinding.mcvRecoveryAction.setVisibility(View.VISIBLE);

            OrderDetailBean.ProfessionWorkDetailDto workDetailDto = orderDetailBean.getProfessionWorkDetailDto();
            if (workDetailDto != null) {
                mBinding.tvDesc.setText(workDetailDto.getDesc());
                mBinding.ivgTag.removeAllViews();
                if (workDetailDto.getTagList() != null) {
                    for (int i = 0; i < workDetailDto.getTagList().size(); i++) {
                        addView(workDetailDto.getTagList().get(i).getName());
                    }
                }

                if (!CollectionUtils.isEmpty(workDetailDto.getImgList())) {
                    // The preview uses the same list as the grid, so the tapped position i opens
                    // that image.
                    subscribeImageAdapter.setNewInstance(workDetailDto.getImgList());
                    subscribeImageAdapter.setOnItemClickListener((adapter, view, i) -> ImagePreview.getInstance().setContext(OrderDetailActivity.this).setImageList(workDetailDto.getImgList()).setIndex(i).start());
                    subscribeImageAdapter.notifyDataSetChanged();
                }


                // The count is converted to text by concatenation; passing an int to setText would
                // be read as a string resource id.
                mBinding.tvServiceCount.setText(workDetailDto.getCount() + "");
                if (workDetailDto.getProgrammeDto() != null && workDetailDto.getProgrammeDto().getUserActionProgrammeDtoList() != null) {
                    // A new action adapter is built on every load, so a reload replaces the list
                    // instead of appending to it.
                    OrderDetailActionAdapter adapter = new OrderDetailActionAdapter();
                    adapter.setNewInstance(workDetailDto.getProgrammeDto().getUserActionProgrammeDtoList());
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    mBinding.rvRecoveryAction.setAdapter(adapter);
                    mBinding.rvRecoveryAction.setLayoutManager(manager);
                }

            }
        }


    }

    @Override
    public void payBack(Object data, int payWay) {
        // Receives the presenter's payment data for the chosen way and hands it to PayUtils;
        // completion comes back as a PayCompleteEvent.
        PayUtils.pay(data, payWay, OrderDetailActivity.this);
    }

    @Override
    public void cancelCallBack() {

        // The refresh event carries the caller's "type", which is 0 when absent, and is posted
        // even for 0. The relaunch passes only "id", so the new screen loads without status and
        // with type 0.
        EventBus.getDefault().post(new RefreshOrderEvent(getIntent().getIntExtra("type", 0)));
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("id", orderNo);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payComplete(PayCompleteEvent event) {
        // Reloads with status after a payment. The list refresh is posted only when the opener
        // supplied a non-zero "type".
        mPresenter.getOrderDetailWithStatus(orderNo);
        if (getIntent().getIntExtra("type", 0) != 0) {
            EventBus.getDefault().post(new RefreshOrderEvent(getIntent().getIntExtra("type", 0)));
        }
    }


    /**
     * Adds one tag chip that is 28dp high with 10dp side padding and a 5dp right gap. The
     * background tint is set before the drawable, and the view applies it to the drawable set
     * afterwards; the tint uses the text colour's RGB at low alpha.
     */
    private void addView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);

        tv.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1027DCC4")));
        tv.setBackground(getDrawable(R.drawable.ra_16));

        tv.setTextColor(Color.parseColor("#27DCC4"));
        tv.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        tv.setGravity(Gravity.CENTER);
        // The size unit is dp, not sp, so the chip text ignores the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);


        ViewGroup.MarginLayoutParams lpTag = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28));
        lpTag.rightMargin = SizeUtils.dp2px(5);
        mBinding.ivgTag.addView(tv, lpTag);
    }


    private void initAdapter() {
        subscribeImageAdapter = new SubscribeImageAdapter();
        // Images are laid out in a grid of three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.rvImage.setLayoutManager(gridLayoutManager);
        mBinding.rvImage.setAdapter(subscribeImageAdapter);


        mBinding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets depend on the column: the first gets a right gap, the second both, the
                // third only a left gap.
                int pos = parent.getChildLayoutPosition(view) % 3;
                if (pos == 0) {
                    outRect.right = SizeUtils.dp2px(5);
                } else if (pos == 1) {
                    outRect.left = SizeUtils.dp2px(5);
                    outRect.right = SizeUtils.dp2px(5);
                } else {
                    outRect.left = SizeUtils.dp2px(5);
                }


            }
        });
    }

    /**
     * The first tick runs at once (delay 0) and then every 1000 ms. The timer thread only posts an
     * empty message, and all view updates happen in MyHandler on the main looper.
     */
    private void startCountDown() {
        // 重新加载详情时先停止旧的倒计时
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message.obtain(myHandler).sendToTarget();
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(OrderDetailActivity.this);
        // Cancelling stops further ticks but does not remove messages already posted to myHandler.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotify(ReceiveNotifyEvent event) {
        // Any received notification reloads the order through the call without status.
        mPresenter.getOrderDetail(orderNo);
    }


    /**
     * Each message is one countdown tick. It reads orderDetailBean from the enclosing activity,
     * while the views are reached through the weak reference.
     */
    class MyHandler extends Handler {
        WeakReference<OrderDetailActivity> weakReference;

        public MyHandler(@NonNull Looper looper, OrderDetailActivity activity) {
            super(looper);
            weakReference = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The deadline is parsed from "yyyy-MM-dd HH:mm:ss"; if the parsed value is at or
            // before the current time, the tick takes the expiry branch.
            long invalidTime = TimeUtils.string2Millis(orderDetailBean.getInvalidTime(), "yyyy-MM-dd HH:mm:ss");

            long millis = System.currentTimeMillis();
            if (invalidTime > millis) {
                if (orderDetailBean.getStatus() == 1) {
                    weakReference.get().mBinding.tvStatus.setText("待支付，剩余" + TimeUtils.millis2String(invalidTime - millis, "mm:ss"));
                } else if (orderDetailBean.getStatus() == 2) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    // The remaining milliseconds are formatted as a time since the epoch, and GMT
                    // keeps the local offset out of it. For example, 3,725,000 ms shows as
                    // 01:02:05.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String date = simpleDateFormat.format(new Date(invalidTime - millis));
                    weakReference.get().mBinding.tvStatus.setText("待接单，剩余" + date);
                }

            } else {
                // Expiry stops the timer and marks the order locally as status 13 with the label
                // "已取消", without calling the server. A click then matches no branch until the next
                // reload replaces the bean.
                timer.cancel();
                timer = null;
                weakReference.get().orderDetailBean.setStatus(13);
                weakReference.get().mBinding.tvStatus.setText("已取消");
                weakReference.get().mBinding.tvGo.setVisibility(View.GONE);
            }
        }
    }

}
