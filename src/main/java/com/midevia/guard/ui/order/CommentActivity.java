/*
 * Lets the user rate an order from 1 to 5 stars and write a comment with up to three images, or
 * shows an existing comment read-only. The intent extra "type" equal to 1 selects the read-only
 * mode: the controls are disabled, send is hidden, and the presenter fetches the comment, which
 * commentDetailCallBack fills into the stars, text and image grid. Otherwise the listeners are
 * attached and the image list starts with one empty slot that opens the picker. Sending uploads
 * the chosen images through AliOssUtils, joins the returned ids and saves the comment through the
 * presenter; saveCallBack then broadcasts a RefreshOrderEvent and closes the screen with result 2.
 * The field scope is shared by the star clicks, initStar and send, and imgs is shared with the
 * grid adapter.
 */
package com.midevia.guard.ui.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.midevia.guard.R;
import com.midevia.guard.adapter.SelectImageAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.CommentContract;
import com.midevia.guard.contract.CommentPresenter;
import com.midevia.guard.databinding.ActivityCommentBinding;
import com.midevia.guard.event.RefreshOrderEvent;
import com.midevia.guard.util.AliOssUtils;
import com.midevia.guard.util.GlideEngine;
import com.midevia.guard.util.MyToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseMvpActivity<ActivityCommentBinding, CommentPresenter> implements CommentContract.View, View.OnClickListener {
    @Override
    public ActivityCommentBinding getViewBinding() {
        return ActivityCommentBinding.inflate(getLayoutInflater());
    }

    SelectImageAdapter selectImageAdapter;
    /**
     * Grid data shared with the adapter. When editing, it holds the picked paths plus at most one
     * "" slot. When read-only, it holds the entries split from the stored comment's imgs field.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Star rating from 1 to 5, defaulting to 5. It is set by the star clicks or by the loaded
     * comment, and sent as "scope".
     */
    int scope = 5;
    /**
     * Read from the extra "order_no"; it is sent as orderNo on save and also used to fetch the
     * comment in read-only mode.
     */
    String orderNo;

    @Override
    public void init() {
        setTitle("更多评论");
        mPresenter = new CommentPresenter();
        mPresenter.attachView(this);
        orderNo = getIntent().getStringExtra("order_no");
        // The adapter is created before the branch because both modes use selectImageAdapter.
        initAdapter();
        if (getIntent().getIntExtra("type", 0) == 1) {
            mBinding.ivCha.setEnabled(false);
            mBinding.ivYiban.setEnabled(false);
            mBinding.ivBucuo.setEnabled(false);
            mBinding.ivManyi.setEnabled(false);
            mBinding.etContent.setEnabled(false);
            mBinding.ivRecommend.setEnabled(false);
            mBinding.tvSend.setVisibility(View.GONE);
            // The fetch runs asynchronously; its result comes back through commentDetailCallBack.
            mPresenter.getOrderComment(orderNo);
            selectImageAdapter.setEdit(false);

        } else {
            // an empty entry stands for the "add image" slot
            imgs.add("");
            // Listeners are attached only when editing, so in read-only mode the stars, the grid
            // and send get no handlers.
            initListener();
        }

    }

    private void initListener() {
        mBinding.ivCha.setOnClickListener(this);
        mBinding.ivYiban.setOnClickListener(this);
        mBinding.ivBucuo.setOnClickListener(this);
        mBinding.ivManyi.setOnClickListener(this);
        mBinding.ivRecommend.setOnClickListener(this);
        mBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating below 3 requires some text. For example, scope 2 with an empty box
                // shows a toast and sends nothing, while scope 3 with an empty box is sent.
                if (scope < 3 && StringUtils.isEmpty(mBinding.etContent.getText().toString())) {
                    MyToastUtils.showToast("请描述差评原因");
                    return;
                }
                send();
            }
        });

        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, for example "37/100", after every edit.
                mBinding.tvCount.setText(s.length() + "/100");
            }
        });

        selectImageAdapter.addChildClickViewIds(R.id.iv_close);
        selectImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // If the removal leaves no "" slot, the slot is appended at the end. For example,
                // [a, b, c] with b closed becomes [a, c, ""].
                imgs.remove(position);
                if (!imgs.contains("")) {
                    imgs.add("");
                }
                selectImageAdapter.notifyDataSetChanged();
            }
        });
        selectImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the empty slot opens the picker; tapping a picked image does nothing.
                if (StringUtils.isEmpty(imgs.get(position))) {
                    selectImage();
                }
            }
        });
    }

    private void send() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scope", scope);
            jsonObject.put("content", mBinding.etContent.getText().toString());
            // Comments are always sent with isAnonymous 0.
            jsonObject.put("isAnonymous", 0);
            jsonObject.put("orderNo", orderNo);
            // The empty slot is dropped from a copy so it is not uploaded and the grid keeps it.
            // Without images, the comment is sent with no "imgs" field.
            List<String> upload = new ArrayList<>(imgs);
            upload.remove("");
            if (!CollectionUtils.isEmpty(upload)) {
                StringBuilder builder = new StringBuilder();
                // The upload is asynchronous, and saveComment runs only inside onSuccess, using
                // the captured jsonObject and builder.
                AliOssUtils.upload(upload, new AliOssUtils.UploadImageListener() {
                    @Override
                    public void onSuccess(List<String> fileIds) {
                        // Joins the returned ids with commas and no trailing comma, so [x, y]
                        // becomes "x,y".
                        for (int i = 0; i < fileIds.size(); i++) {
                            builder.append(fileIds.get(i));
                            if (i != fileIds.size() - 1) {
                                builder.append(",");
                            }
                        }
                        try {
                            jsonObject.put("imgs", builder.toString());
                            mPresenter.saveComment(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            } else {
                mPresenter.saveComment(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void initAdapter() {
        selectImageAdapter = new SelectImageAdapter();
        // Three columns fit the three images, or fewer images plus the add slot.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        selectImageAdapter.setNewInstance(imgs);
        mBinding.rvImg.setAdapter(selectImageAdapter);
        mBinding.rvImg.setLayoutManager(gridLayoutManager);
    }

    /**
     * The maximum count works out to the number of free places. With only the slot, 3 - 1 + 1 = 3.
     * With one image plus the slot, 3 - 2 + 1 = 2.
     */
    private void selectImage() {
        // up to three images; imgs also holds the empty "add image" slot
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3 - imgs.size() + 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // Below Android Q, the picked path is used as it is. On Q and later, each
                        // file is copied into the app sandbox with SandboxTransformUtils and the
                        // copy's path is stored.
                        if (list != null && list.size() > 0 && !SdkVersionUtils.isQ()) {
                            for (LocalMedia media : list) {
                                // Inserting at index 0 keeps the "" slot last. Each pick goes to
                                // the front, so picks [p, q] added to [""] become [q, p, ""].
                                imgs.add(0, media.getAvailablePath());
                            }
                        } else {
                            for (LocalMedia media : list) {
                                imgs.add(0, SandboxTransformUtils.copyPathToSandbox(CommentActivity.this, media.getAvailablePath(), media.getMimeType()));
                            }
                        }
                        // Three images plus the slot make four entries. The slot is then removed,
                        // so the grid shows exactly three images and offers no way to add more.
                        if (imgs.size() == 4) {
                            imgs.remove("");
                        }
                        selectImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void saveCallBack() {
        MyToastUtils.showToast("评论成功");
        // The event carries the "type" extra, which is 0 when the screen was opened for editing.
        // Result code 2 tells the caller that a comment was saved.
        EventBus.getDefault().post(new RefreshOrderEvent(getIntent().getIntExtra("type", 0)));
        setResult(2);
        finish();
    }

    @Override
    public void commentDetailCallBack(Object data) {

        try {
            // The presenter's object is converted to JSON text with Gson and then parsed by
            // org.json, so its fields can be read with optInt and optString.
            JSONObject jsonObject = new JSONObject(GsonUtils.toJson(data));
            scope = jsonObject.optInt("scope");
            initStar();
            mBinding.etContent.setText(jsonObject.optString("content"));
            mBinding.tvCount.setText(jsonObject.optString("content").length() + "/100");
            if (!StringUtils.isEmpty(jsonObject.optString("imgs"))) {
                // In read-only mode imgs has no "" slot, so a value like "a,b" shows exactly two
                // cells.
                imgs.addAll(Arrays.asList(jsonObject.optString("imgs").split(",")));
                selectImageAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    @Override
    public void onClick(View v) {
        // Maps each star view to its score from 1 to 5 and repaints the row.
        switch (v.getId()) {
            case R.id.iv_bucuo:
                scope = 3;
                initStar();
                break;
            case R.id.iv_cha:
                scope = 1;
                initStar();
                break;
            case R.id.iv_manyi:
                scope = 4;
                initStar();
                break;
            case R.id.iv_recommend:
                scope = 5;
                initStar();
                break;
            case R.id.iv_yiban:
                scope = 2;
                initStar();
                break;
        }
    }

    /**
     * Stars up to scope turn green and the rest turn grey; for example, scope 3 gives three green
     * stars and two grey ones. The first star is only ever set to green here.
     */
    private void initStar() {
        if (scope >= 1) {
            mBinding.ivCha.setImageResource(R.mipmap.icon_star_green);
        }
        if (scope >= 2) {
            mBinding.ivYiban.setImageResource(R.mipmap.icon_star_green);
        } else {
            mBinding.ivYiban.setImageResource(R.mipmap.icon_star_grey);
        }
        if (scope >= 3) {
            mBinding.ivBucuo.setImageResource(R.mipmap.icon_star_green);
        } else {
            mBinding.ivBucuo.setImageResource(R.mipmap.icon_star_grey);
        }
        if (scope >= 4) {
            mBinding.ivManyi.setImageResource(R.mipmap.icon_star_green);
        } else {
            mBinding.ivManyi.setImageResource(R.mipmap.icon_star_grey);
        }
        if (scope >= 5) {
            mBinding.ivRecommend.setImageResource(R.mipmap.icon_star_green);
        } else {
            mBinding.ivRecommend.setImageResource(R.mipmap.icon_star_grey);
        }
    }
}
