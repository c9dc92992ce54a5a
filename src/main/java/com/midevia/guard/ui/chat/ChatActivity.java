/*
 * Builds the one-to-one chat screen. It turns off video calls, voice calls and links in the chat
 * config, then passes the given ChatInfo to a new ChatFragment under the "chatInfo" argument key.
 * It also gives the fragment a C2CChatPresenter whose listeners are already set up, and places the
 * fragment in fragment_container.
 */
package com.midevia.guard.ui.chat;

import android.os.Bundle;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.R;

public class ChatActivity extends TUIBaseChatActivity {
    ChatFragment chatFragment;
    private C2CChatPresenter presenter;

    @Override
    public void initChat(ChatInfo chatInfo) {
        TUIChatConfigs.getConfigs().getGeneralConfig().setEnableVideoCall(false);
        TUIChatConfigs.getConfigs().getGeneralConfig().setEnableVoiceCall(false);
        TUIChatConfigs.getConfigs().getGeneralConfig().setEnableLink(false);
        chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        // The presenter gets its listeners registered before the fragment receives it, so the
        // fragment is handed a fully set-up presenter.
        presenter = new C2CChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets this commit run even after the activity's state has been
        // saved, but the transaction may then be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, chatFragment).commitAllowingStateLoss();
    }

}
