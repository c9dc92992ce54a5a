// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * Stand-in for the chat UI kit's one-to-one chat page (the kit is not served): shows the
 * ChatInfo found under "chatInfo" in its arguments as a plain chat view (title, messages, input)
 * driven by the presenter it is given.
 */
public class TUIC2CChatFragment extends Fragment {

    protected ChatView chatView;
    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatInfo = (ChatInfo) requireArguments().getSerializable("chatInfo");
        if (presenter == null) {
            // Recreated by the system without the presenter its activity handed over.
            presenter = new C2CChatPresenter();
            presenter.initListener();
        }
        chatView = new ChatView(inflater.getContext());
        initView();
        return chatView;
    }

    protected void initView() {
        String name = chatInfo.getChatName();
        chatView.getTitleBar().getMiddleTitle().setText(name != null ? name : chatInfo.getId());
        presenter.setChatInfo(chatInfo);
        presenter.setMessageLayout(chatView.getMessageLayout());
        chatView.getInputLayout().setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(String text) {
                presenter.sendTextMessage(text);
            }
        });
        presenter.loadMessages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.removeListener();
    }
}
