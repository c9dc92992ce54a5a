/*
 * Searches doctors through searchProfessor with a body the caller builds and passes the returned
 * list to searchCallBack. Like the article search it shows no loader. On failure nothing reaches
 * the view, so any earlier result list stays on screen.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.HomeSearchDoctorBean;
import com.midevia.guard.contract.HomeSearchDoctorContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import java.util.List;

import okhttp3.RequestBody;

public class HomeSearchDoctorPresenter extends BasePresenter<HomeSearchDoctorContract.View> implements HomeSearchDoctorContract.Presenter {
    @Override
    public void search(RequestBody body) {
        // The body goes through unchanged, so the caller owns the query format.
        RetrofitClient.getInstance().getApi().searchProfessor(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<HomeSearchDoctorBean>>() {
                    @Override
                    public void onSuccess(List<HomeSearchDoctorBean> list) {
                        if (mView != null) {
                            mView.searchCallBack(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
