/*
 * Customizes the library's one-to-one chat page after it builds its views. It replaces the message
 * list's item click listener, shows a "举报" (report) label on the title bar's right side that opens
 * ComplaintActivity, and disables the file-send and video-record input actions.
 */
package com.midevia.guard.ui.chat;

import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;

public class ChatFragment extends TUIC2CChatFragment {

    @Override
    protected void initView() {
        // The base initView must run first, because chatView and its input layout, message layout
        // and title bar are read from it below.
        super.initView();

        InputView inputView = chatView.getInputLayout();

        // Only onUserIconClick is overridden, and its body is empty.
        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
            }
        });

        TitleBarLayout titleBarLayout = chatView.getTitleBar();
        // The right title is made visible here, which the label and the click listener below
        // depend on to be seen and tapped.
        titleBarLayout.getRightTitle().setVisibility(View.VISIBLE);
        titleBarLayout.getRightTitle().setText("举报");
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ComplaintActivity.class));
            }
        });

        // 禁用输入扩展选项中的发送文件功能
        inputView.disableSendFileAction(true);
        // 禁用输入扩展选项中的小视频录制功能
        inputView.disableVideoRecordAction(true);

    }
}
