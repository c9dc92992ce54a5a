package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.UserInfoBean;

/**
 * Splash: fetches the profile of a stored token to choose the next screen.
 */
public interface SplashContract {
    interface View extends BaseView {
        void getUserSuccess(UserInfoBean data);

        void getUserError();
    }

    interface Presenter {
        void getUserInfo();
    }
}
