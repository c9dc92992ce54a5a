// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.config;

/**
 * Stand-in for the chat UI kit's general switches (the kit is not served). The plain chat page
 * offers no calls or links, so the switches are only kept.
 */
public class GeneralConfig {
    private boolean enableVideoCall = true;
    private boolean enableVoiceCall = true;
    private boolean enableLink = true;

    public void setEnableVideoCall(boolean enableVideoCall) {
        this.enableVideoCall = enableVideoCall;
    }

    public void setEnableVoiceCall(boolean enableVoiceCall) {
        this.enableVoiceCall = enableVoiceCall;
    }

    public void setEnableLink(boolean enableLink) {
        this.enableLink = enableLink;
    }
}
