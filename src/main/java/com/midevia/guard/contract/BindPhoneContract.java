package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.entity.LoginEntity;

import okhttp3.RequestBody;

/**
 * Binding a phone after WeChat login: SMS code, login with the code, then the profile.
 */
public interface BindPhoneContract {
    interface View extends BaseView {
        void loginResult(LoginEntity loginEntity);

        void sendMsgResult(String code);

        void getUserSuccess(UserInfoBean userInfoBean);
    }

    interface Presenter {
        void login(RequestBody requestBody);

        void sendMessage(String phone);

        void getUserInfo();
    }
}
