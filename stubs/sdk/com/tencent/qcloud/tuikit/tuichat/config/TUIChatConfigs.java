// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.config;

/**
 * Stand-in for the chat UI kit's configuration holder (the kit is not served): one per process.
 */
public class TUIChatConfigs {
    private static final TUIChatConfigs CONFIGS = new TUIChatConfigs();

    private final GeneralConfig generalConfig = new GeneralConfig();

    private TUIChatConfigs() {
    }

    public static TUIChatConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
