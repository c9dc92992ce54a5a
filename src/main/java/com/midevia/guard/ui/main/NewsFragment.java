/*
 * Shows the messages tab: a notification row, a customer-service row and a list of IM
 * conversations. The presenter loads the notification summary, the customer-service conversation
 * and the conversation list, and its callbacks fill each view. Loads happen on resume, when an IM
 * login or a conversation change event arrives, and after the clear-all action. Clear-all resets
 * IM unread counts and clears notifications. clearCallBack then refreshes the notification row and
 * posts IMUnreadCountEvent, so MainActivity recomputes its badge.
 */
package com.midevia.guard.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.midevia.guard.R;
import com.midevia.guard.adapter.MessageAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.NotifyListBean;
import com.midevia.guard.contract.NewsContract;
import com.midevia.guard.databinding.FragmentNewsBinding;
import com.midevia.guard.event.ConversationChangeEvent;
import com.midevia.guard.event.IMLoginSuccessEvent;
import com.midevia.guard.event.IMUnreadCountEvent;
import com.midevia.guard.presenter.NewsPresenter;
import com.midevia.guard.ui.chat.ChatActivity;
import com.midevia.guard.ui.notify.NotifyListActivity;
import com.midevia.guard.util.GlideUtils;
import com.midevia.guard.wiget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseMvpFragment<FragmentNewsBinding, NewsPresenter> implements NewsContract.View {
    MessageAdapter messageAdapter;

    @Override
    public FragmentNewsBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentNewsBinding.inflate(layoutInflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getNotifyInfo();
        // The customer service conversation ID is its user ID with the c2c_ prefix, matching
        // chatId "midevia001" opened below.
        mPresenter.getMessageForUser("c2c_midevia001");
    }

    @Override
    protected void initView() {
        // The two fixed rows share an item layout, so their titles and icons are set here rather
        // than by an adapter.
        mBinding.notice.tvName.setText("通知消息");
        GlideUtils.loadImage(getContext(), R.mipmap.icon_notify, mBinding.notice.ivHead);

        mBinding.customer.tvName.setText("客服消息");
        GlideUtils.loadImage(getContext(), R.mipmap.icon_kefy, mBinding.customer.ivHead);

        // The customer-service counter stays hidden until messageForUserCallBack sets its
        // visibility.
        mBinding.customer.tvCount.setVisibility(View.GONE);

        // Registered here and unregistered in onDestroy, so the event handlers run only while the
        // fragment exists.
        EventBus.getDefault().register(this);
        mPresenter = new NewsPresenter();
        mPresenter.attachView(this);
        initAdapter();

        mPresenter.getMessageList();
        mBinding.tvRight.setOnClickListener(view -> {
            // On success both the customer-service row and the conversation list are reloaded, so
            // their counts reflect the cleared state; errors are ignored.
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("", 0, 0, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    mPresenter.getMessageForUser("c2c_midevia001");
                    mPresenter.getMessageList();
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
            // Runs without waiting for the IM call; its result arrives separately in
            // clearCallBack.
            mPresenter.clearNotify();
        });
        mBinding.notice.getRoot().setOnClickListener(view -> startActivity(new Intent(getActivity(), NotifyListActivity.class)));
        mBinding.customer.getRoot().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Opens the chat with chatType 1 and the fixed customer-service id, the same values a
            // list row passes for its own user.
            bundle.putInt("chatType", 1);
            bundle.putString("chatId", "midevia001");
            bundle.putString("chatName", "客服");
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    private void initAdapter() {
        messageAdapter = new MessageAdapter();
        // The adapter shows this view with the no-message image whenever its data list is empty.
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setImage(R.mipmap.icon_no_message);
        messageAdapter.setEmptyView(emptyView);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The tapped position indexes the adapter's data directly, and that conversation's
                // user ID and display name become the chat extras.
                V2TIMConversation v2TIMConversation = messageAdapter.getData().get(i);
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", v2TIMConversation.getUserID());
                bundle.putString("chatName", v2TIMConversation.getShowName());
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvMessage.setLayoutManager(linearLayoutManager);
        mBinding.rvMessage.setAdapter(messageAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imLoginSuccess(IMLoginSuccessEvent imLoginSuccessEvent) {
        // Reloads the conversation list once IM login reports success.
        mPresenter.getMessageList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void conversationChange(ConversationChangeEvent conversationChangeEvent) {
        mPresenter.getMessageList();
        mPresenter.getMessageForUser("c2c_midevia001");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetMessageListSuccess(List<V2TIMConversation> list) {
        // Replaces the adapter's whole data list with the new one rather than appending.
        messageAdapter.setNewInstance(list);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void messageForUserCallBack(V2TIMConversation data) {
        if (data != null) {
            mBinding.customer.tvName.setText("客服消息");
            // Only a text message updates the preview line; any other last message leaves the
            // previous text in place.
            if (data.getLastMessage() != null && data.getLastMessage().getTextElem() != null) {
                mBinding.customer.tvMessage.setText(data.getLastMessage().getTextElem().getText());
            }
            // Counts above 99 are capped, e.g. 150 shows "99+" and 7 shows "7"; 0 hides the
            // counter on the next line.
            if (data.getUnreadCount() > 99) {
                mBinding.customer.tvCount.setText("99+");
            } else {
                mBinding.customer.tvCount.setText(data.getUnreadCount() + "");
            }
            mBinding.customer.tvCount.setVisibility(data.getUnreadCount() == 0 ? View.GONE : View.VISIBLE);
            GlideUtils.loadImage(getContext(), R.mipmap.icon_kefy, mBinding.customer.ivHead);
        }
    }

    @Override
    public void notifyInfoCallBack(NotifyListBean notifyListBean) {
        if (notifyListBean != null) {
            // Visibility is set first, then the counter text is filled below with the same 99+
            // cap.
            mBinding.notice.tvCount.setVisibility(notifyListBean.getCount() == 0 ? View.GONE : View.VISIBLE);
            mBinding.notice.tvMessage.setText(notifyListBean.getLatestMsgDesc());
            if (!StringUtils.isEmpty(notifyListBean.getDate())) {
                // The server date is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown in
                // relative form; an empty date leaves the old time on screen.
                mBinding.notice.tvTime.setText(DateTimeUtil.getTimeFormatText(TimeUtils.string2Date(notifyListBean.getDate(), "yyyy-MM-dd HH:mm:ss")));
            }
            if (notifyListBean.getCount() > 99) {
                mBinding.notice.tvCount.setText("99+");
            } else {
                mBinding.notice.tvCount.setText(notifyListBean.getCount() + "");
            }
        }
    }

    @Override
    public void clearCallBack() {
        mPresenter.getNotifyInfo();
        // MainActivity handles this event by calling getNotifyInfo, which refreshes its news
        // badge.
        EventBus.getDefault().post(new IMUnreadCountEvent());
    }
}
