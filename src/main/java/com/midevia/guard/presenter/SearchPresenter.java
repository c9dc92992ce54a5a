/*
 * Binds a SearchContract.View to BasePresenter and adds no requests of its own.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.contract.SearchContract;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
}
