/*
 * Shows one service order, loaded by the id passed in the launching intent, and lets the user move
 * it one status step forward. init sets up the title bar and buttons, attaches the presenter and
 * asks for the detail. detailCallBack stores the result in detailBean and renders it through
 * setInfo, which calls clearStatus for the progress steps and addView for tag chips. After a
 * confirmed status change, changeCallBack fetches the detail again and posts a ReceiveNotifyEvent
 * on the default EventBus. The click handlers, setInfo and clearStatus all read the shared
 * detailBean, which stays null until the first non-null detail arrives.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.midevia.guard.R;
import com.midevia.guard.adapter.OrderDetailActionAdapter;
import com.midevia.guard.adapter.SubscribeImageAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.bean.ServiceDetailBean;
import com.midevia.guard.contract.ServiceOrderContract;
import com.midevia.guard.databinding.ActivityServiceOrderBinding;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.ServiceOrderPresenter;
import com.midevia.guard.ui.chat.ChatActivity;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderActivity extends BaseMvpActivity<ActivityServiceOrderBinding, ServiceOrderPresenter>
        implements ServiceOrderContract.View {

    /**
     * Order id read from the "id" intent extra; the same value is used for the first fetch, every
     * refetch and each status change.
     */
    String id;
    /**
     * Latest detail from the presenter; the contact check, the action dialog and every render read
     * it, and it is replaced whole on each callback.
     */
    ServiceDetailBean detailBean;

    /**
     * Inflates the binding from this activity's layout inflater; every view below is reached
     * through mBinding.
     */
    @Override
    public ActivityServiceOrderBinding getViewBinding() {
        return ActivityServiceOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .init();
        // Tints the back icon and the title white.
        mBinding.layoutTitle.ivBack.setImageTintList(ContextCompat.getColorStateList(this, R.color.white));
        mBinding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBinding.layoutTitle.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a detail with user details has loaded, a tap here does nothing.
                if (detailBean != null && detailBean.getUserDetailsDto() != null){
                    Bundle bundle = new Bundle();
                    // Opens ChatActivity with chatType 1 and the user's id and real name as
                    // extras.
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatId", detailBean.getUserDetailsDto().getId());
                    bundle.putString("chatName", detailBean.getUserDetailsDto().getRealName());
                    Intent intent = new Intent(ServiceOrderActivity.this, ChatActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mBinding.layoutTitle.tvTitle.setText("服务单详情");
        hideTitle();

        // The presenter must be created and attached before the first request below, so its
        // callbacks have a view to reach.
        mPresenter = new ServiceOrderPresenter();
        mPresenter.attachView(this);

        // If the extra is missing, id is null and is passed to the presenter unchanged.
        id = getIntent().getStringExtra("id");
        mPresenter.getServiceDetail(id);

        mBinding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConfirmDialog dialog = new ConfirmDialog();
                // The prompt embeds the client status name, the same text the button shows; for a
                // name N it reads "是否确认N？".
                dialog.setContent("是否确认" + detailBean.getClientStatusName() + "？");
                dialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Requests the next status by adding one to the current one, e.g. status 2
                        // asks for 3; the result comes back through changeCallBack.
                        mPresenter.changeServiceStatus(id, detailBean.getStatus() + 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Shows the dialog through the support fragment manager under the tag "tip".
                dialog.show(getSupportFragmentManager(), "tip");
            }
        });
    }

    @Override
    public void detailCallBack(ServiceDetailBean bean) {

        // A null detail is ignored, so whatever was rendered before stays on screen.
        if (bean != null){
            detailBean = bean;
            setInfo();
        }
    }

    @Override
    public void changeCallBack(ServiceBean bean) {
        // Refetches so the steps, label and button follow the new status, then notifies EventBus
        // subscribers of the change.
        mPresenter.getServiceDetail(id);
        EventBus.getDefault().post(new ReceiveNotifyEvent());
    }

    private void setInfo(){

        // Runs first because setInfo runs again for every fetched detail; the steps are reset
        // before the new status fills them in.
        clearStatus();

        // The button shows only when the client status flag is 1.
        mBinding.tvAction.setVisibility(detailBean.getClientStatusFlag() == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvAction.setText(detailBean.getClientStatusName());
        mBinding.tvStatus.setText(detailBean.getClientStatusNameUp());
        // The plan detail card is hidden for type 1 and shown for any other type.
        mBinding.mcvPlanDetail.setVisibility(detailBean.getType() == 1 ? View.GONE : View.VISIBLE);

        // Each nested object is checked for null; when one is absent its views are not reset, so
        // values from an earlier render remain.
        if (detailBean.getUserDetailsDto() != null) {
            mBinding.tvName.setText(detailBean.getUserDetailsDto().getRealName());
            GlideUtils.loadCircleImage(this, detailBean.getUserDetailsDto().getPicUrl(), mBinding.ivHead);
            if (detailBean.getUserDetailsDto().getProfessorExtensionDto() != null) {
                mBinding.tvRole.setText(detailBean.getUserDetailsDto().getProfessorExtensionDto().getRoleDesc());
                mBinding.ivVip.setVisibility(detailBean.getUserDetailsDto().getProfessorExtensionDto().getPlatformAuthStatus() == 1 ? View.VISIBLE : View.GONE);
            }
        }

        // Server time is written only when non-empty; otherwise the text view keeps its earlier
        // content.
        if (!StringUtils.isEmpty(detailBean.getServerTime())){
            mBinding.tvServiceTime.setText("服务时间:" + detailBean.getServerTime());
        }

        if (detailBean.getTworkAnswerDto() != null) {
            mBinding.llFeedback.setVisibility(View.VISIBLE);
            mBinding.tvFeedbackDesc.setText(detailBean.getTworkAnswerDto().getAnswerDesc());
            // Old chips are removed first so a re-render does not stack duplicate tags.
            mBinding.ivgFeedbackTag.removeAllViews();
            if (detailBean.getTworkAnswerDto().getQuestionTagList() != null) {
                for (ServiceDetailBean.TagListBean tagListBean : detailBean.getTworkAnswerDto().getQuestionTagList()) {
                    addView(mBinding.ivgFeedbackTag, tagListBean.getName());
                }
            }

            if (!StringUtils.isEmpty(detailBean.getTworkAnswerDto().getImgUrls())) {

                // The URL string is split on commas, e.g. "a,b" gives two images; trailing empty
                // pieces are dropped by split, but an empty piece between commas stays as an empty
                // entry.
                List<String> imgs = Arrays.asList(detailBean.getTworkAnswerDto().getImgUrls().split(","));
                SubscribeImageAdapter imageAdapter = new SubscribeImageAdapter();
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        // Opens the preview at the tapped position over the same list the grid
                        // shows.
                        ImagePreview.getInstance()
                                .setContext(ServiceOrderActivity.this)
                                .setImageList(imgs)
                                .setIndex(position)
                                .start();
                    }
                });
                // A new adapter is built on every render and replaces the previous one.
                imageAdapter.setNewInstance(imgs);
                // Three columns, matching the modulo-3 offsets below.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                mBinding.rvFeedbackImage.setLayoutManager(gridLayoutManager);
                mBinding.rvFeedbackImage.setAdapter(imageAdapter);
                // setInfo runs again after every status change; add the spacing only once
                if (mBinding.rvFeedbackImage.getItemDecorationCount() == 0) {
                    mBinding.rvFeedbackImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Offsets follow the column. The first gets 5dp on the right, the
                            // second 5dp on both sides, and the third 5dp on the left.
                            int position = parent.getChildLayoutPosition(view) % 3;
                            if (position == 0) {
                                outRect.right = SizeUtils.dp2px(5);
                            }else if (position == 1){
                                outRect.right = SizeUtils.dp2px(5);
                                outRect.left = SizeUtils.dp2px(5);
                            }else {
                                outRect.left = SizeUtils.dp2px(5);
                            }
                        }
                    });
                }
            }

        }else {
            // Without an answer object the whole feedback block is hidden.
            mBinding.llFeedback.setVisibility(View.GONE);
        }
        mBinding.tvDesc.setText(detailBean.getDesc());
        // Cleared before refilling for the same re-render reason as the feedback tags.
        mBinding.ivgTag.removeAllViews();
        if (detailBean.getTagList() != null){
            for (ServiceDetailBean.TagListBean tagListBean : detailBean.getTagList()){
                addView(mBinding.ivgTag, tagListBean.getName());
            }
        }

        // Unlike the feedback block, nothing is hidden or reset when the image list is null, so an
        // earlier adapter stays attached.
        if (detailBean.getImgList() != null){
            SubscribeImageAdapter imageAdapter = new SubscribeImageAdapter();
            imageAdapter.setNewInstance(detailBean.getImgList());
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // The list is read from detailBean when the tap happens.
                    ImagePreview.getInstance()
                            .setContext(ServiceOrderActivity.this)
                            .setImageList(detailBean.getImgList())
                            .setIndex(position)
                            .start();
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mBinding.rvImage.setLayoutManager(gridLayoutManager);
            mBinding.rvImage.setAdapter(imageAdapter);
            if (mBinding.rvImage.getItemDecorationCount() == 0) {
                mBinding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Offsets key on the raw layout position: item 0 gets 5dp on the right,
                        // item 1 gets 5dp on both sides, and every later item, e.g. position 4,
                        // gets 5dp on the left.
                        int position = parent.getChildLayoutPosition(view);
                        if (position == 0) {
                            outRect.right = SizeUtils.dp2px(5);
                        }else if (position == 1){
                            outRect.right = SizeUtils.dp2px(5);
                            outRect.left = SizeUtils.dp2px(5);
                        }else {
                            outRect.left = SizeUtils.dp2px(5);
                        }
                    }
                });
            }
        }

        // The action list is filled only when both the programme and its action list exist.
        if (detailBean.getProgrammeDto() != null && detailBean.getProgrammeDto().getUserActionProgrammeDtoList() != null){
            // Rows use OrderDetailActionAdapter with a vertical LinearLayoutManager.
            OrderDetailActionAdapter adapter = new OrderDetailActionAdapter();
            adapter.setNewInstance(detailBean.getProgrammeDto().getUserActionProgrammeDtoList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.rvRecoveryAction.setAdapter(adapter);
            mBinding.rvRecoveryAction.setLayoutManager(linearLayoutManager);
        }

    }

    /**
     * Draws the five status steps: first resets all five icons to unchecked and all eight
     * connector views to the dim parsed color, then lights the steps reached by the current
     * status.
     */
    private void clearStatus(){

        mBinding.ivComplete.setImageResource(R.mipmap.icon_service_uncheck);
        mBinding.viewComplete.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.viewWaitConfirmCheckOutRight.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.ivWaitConfirmCheckOut.setImageResource(R.mipmap.icon_service_uncheck);
        mBinding.viewWaitConfirmCheckOutLeft.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.viewInServiceRight.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.ivInService.setImageResource(R.mipmap.icon_service_uncheck);
        mBinding.viewInServiceLeft.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.viewWaitConfirmCheckInRight.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.ivWaitConfirmCheckIn.setImageResource(R.mipmap.icon_service_uncheck);
        mBinding.viewWaitConfirmCheckInLeft.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.viewWaitCheck.setBackgroundColor(Color.parseColor("#70ffffff"));
        mBinding.ivWaitCheck.setImageResource(R.mipmap.icon_service_uncheck);

        // Cases fall through: a later status also marks every earlier step as done
        switch (detailBean.getStatus()){
            // Example: status 3 enters at case 3, checks the in-service icon and its connectors,
            // then falls into cases 1 and 0, while the complete and check-out steps stay dim.
            // Statuses 4 and 5 light everything. Any value outside 0 to 5 lands on the empty
            // default and leaves every step unchecked.
            case 5:
            case 4:{
                mBinding.ivComplete.setImageResource(R.mipmap.icon_service_check);
                mBinding.viewComplete.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mBinding.viewWaitConfirmCheckOutRight.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mBinding.ivWaitConfirmCheckOut.setImageResource(R.mipmap.icon_service_check);
                mBinding.viewWaitConfirmCheckOutLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mBinding.viewInServiceRight.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
            case 3:
            case 2:{
                // Connects the in-service step to the step before it.
                mBinding.ivInService.setImageResource(R.mipmap.icon_service_check);
                mBinding.viewInServiceLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mBinding.viewWaitConfirmCheckInRight.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
            case 1:{
                // Marks the check-in confirmation step and the connector before it.
                mBinding.ivWaitConfirmCheckIn.setImageResource(R.mipmap.icon_service_check);
                mBinding.viewWaitConfirmCheckInLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mBinding.viewWaitCheck.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
            case 0:{
                // The first step is checked for every status from 0 to 5.
                mBinding.ivWaitCheck.setImageResource(R.mipmap.icon_service_check);
            }
            default:
        }
    }

    /**
     * Builds one tag chip and appends it to the given group: the text is centred at 10dp size with
     * 10dp side padding in a view 28dp tall and as wide as its content.
     */
    private void addView(ViewGroup parent, String text){

        TextView textView = new TextView(this);
        textView.setText(text);
        // The tint list is kept on the view and applied to the rounded background set on the next
        // line.
        textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1027DCC4")));
        textView.setBackground(getDrawable(R.drawable.ra_16));
        textView.setTextColor(Color.parseColor("#27DCC4"));
        textView.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // MarginLayoutParams carry the 5dp right margin that spaces each chip from the next.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28));
        layoutParams.rightMargin = SizeUtils.dp2px(5);
        parent.addView(textView, layoutParams);
    }
}
