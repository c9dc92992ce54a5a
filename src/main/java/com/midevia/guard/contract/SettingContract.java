/*
 * logout takes no arguments and pairs with logoutCallback, which carries no data.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;

/**
 * Settings: the account deletion request.
 */
public interface SettingContract {
    interface View extends BaseView {
        void logoutCallback();
    }

    interface Presenter {
        void logout();
    }
}
