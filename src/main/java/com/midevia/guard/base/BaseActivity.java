/*
 * Gives every screen a shared shell. onCreate inflates activity_base, routes the title bar's
 * clicks to the overridable click hooks, and adds the subclass's binding root into fl_main. It
 * then registers a connectivity receiver and calls init last, so init can use mBinding and the
 * title setters. Network changes arrive through onConnect and onDisConnect, which toggle the
 * no-network view. The loading dialog is built on first use and shared with fragments through
 * showLoading and hideLoading. onDestroy unregisters the receiver and dismisses the dialog.
 */
package com.midevia.guard.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.midevia.guard.R;
import com.midevia.guard.inter.NetStateChangeListener;
import com.midevia.guard.net.NetStateReceiver;

/**
 * Every screen sits in activity_base: a title bar (back, title, right text, right image) above the
 * content, which holds the binding's root, and a no-network view shown while the connection is
 * down.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements NetStateChangeListener {
    protected VB mBinding;
    /** Starts a screen for its result, which arrives in activityResult. */
    protected ActivityResultLauncher<Intent> mResultLauncher;
    private LinearLayout rlTitleParent;
    private View rlTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private View rlNoNet;
    /**
     * Null until the first showLoading; after that the same dialog is reused for every show and
     * hide.
     */
    private Dialog loadingDialog;
    private NetStateReceiver netStateReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // this call must stay in onCreate ahead of any launch.
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> activityResult(result));
        setContentView(R.layout.activity_base);
        rlTitleParent = findViewById(R.id.rl_title_parent);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        rlNoNet = findViewById(R.id.rl_no_net);
        ivBack.setOnClickListener(v -> clickBack());
        tvRight.setOnClickListener(v -> clickRightText());
        ivRight.setOnClickListener(v -> clickRightImage());
        // Runs after setContentView so that fl_main exists. The returned root must not already
        // have a parent, or addView throws an IllegalStateException.
        mBinding = getViewBinding();
        ((FrameLayout) findViewById(R.id.fl_main)).addView(mBinding.getRoot());
        netStateReceiver = new NetStateReceiver();
        netStateReceiver.setNetStateChangeListener(this);
        // Paired with unregisterReceiver in onDestroy. The receiver reports through this
        // activity's onConnect and onDisConnect.
        registerReceiver(netStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Called last, so that the title views, mBinding and the launcher are all set when
        // subclass setup runs.
        init();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate. Unregistering a receiver that is not registered
        // throws, so this relies on onCreate having completed.
        unregisterReceiver(netStateReceiver);
        // Dismisses a dialog still showing, so it does not outlive the destroyed window.
        hideLoading();
        super.onDestroy();
    }

    public abstract VB getViewBinding();

    public abstract void init();

    @Override
    public void onConnect() {
        rlNoNet.setVisibility(View.GONE);
    }

    @Override
    public void onDisConnect() {
        rlNoNet.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Hides the whole title parent, back button included; showTitle restores it.
     */
    public void hideTitle() {
        rlTitleParent.setVisibility(View.GONE);
    }

    public void showTitle() {
        rlTitleParent.setVisibility(View.VISIBLE);
    }

    /**
     * Also makes the text visible. No method here hides it again; callers would use
     * getRightTextView for that.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    public LinearLayout getTitleParent() {
        return rlTitleParent;
    }

    public ImageView getLeftIconView() {
        return ivBack;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageView getRightImageView() {
        return ivRight;
    }

    /**
     * A result of mResultLauncher, for screens that read it here. Each result also reaches
     * onActivityResult (with the launcher's request code), where the other screens read it.
     */
    protected void activityResult(ActivityResult result) {
    }

    /**
     * The default back action closes the screen; subclasses override it to intercept.
     */
    protected void clickBack() {
        finish();
    }

    protected void clickRightText() {
    }

    protected void clickRightImage() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        // A finishing activity's window is going away, so the dialog is only shown while the
        // screen is still live.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Callable at any time: it does nothing before the first showLoading or when the dialog is
        // already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
