package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.BaseView;

/**
 * The web page's presenter. The page makes no requests of its own through it.
 */
public class WebPresenter extends BasePresenter<BaseView> {
}
