/*
 * Three requests, each with its own callback: sendMessage takes a phone and gets a String back,
 * login takes a RequestBody and gets a LoginEntity, and getUserInfo takes nothing and gets a
 * UserInfoBean.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.entity.LoginEntity;

import okhttp3.RequestBody;

/**
 * Login by phone and SMS code, then the profile.
 */
public interface LoginContract {
    interface View extends BaseView {
        void loginResult(LoginEntity entity);

        void sendMsgResult(String s);

        void getUserSuccess(UserInfoBean bean);
    }

    interface Presenter {
        void login(RequestBody body);

        void sendMessage(String telephone);

        void getUserInfo();
    }
}
