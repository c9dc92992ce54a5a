/*
 * Lets the user write a question description, choose doctor tags and attach up to three images,
 * then saves them through InfoDesPresenter. init attaches the presenter, asks for the tag list,
 * fills the screen from an optional "info" extra and builds the image grid. selectImage holds
 * local image paths plus an empty string that the grid shows as an add tile, and selectTag holds
 * the chosen tags. The tag views, the text watcher and checkEnable all read this state to decide
 * whether the confirm button is enabled. save uploads any images first and then posts JSON, and
 * saveCallBack hands the saved bean back as result 4 and finishes.
 */
package com.midevia.guard.ui.order;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.midevia.guard.R;
import com.midevia.guard.adapter.SelectImageAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.InfoDesBean;
import com.midevia.guard.bean.QuestionTagBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.InfoDesContract;
import com.midevia.guard.databinding.ActivityInfoDesBinding;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.InfoDesPresenter;
import com.midevia.guard.util.AliOssUtils;
import com.midevia.guard.util.GlideEngine;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoDesActivity extends BaseMvpActivity<ActivityInfoDesBinding, InfoDesPresenter> implements InfoDesContract.View {

    /**
     * Paths shown in the grid, with at most three real images. While fewer than three are chosen,
     * an empty string sits at the end as the add tile; picks are inserted before it at index 0.
     */
    List<String> selectImage = new ArrayList<>();
    SelectImageAdapter selectImageAdapter;
    /**
     * Latest list received in doctorTagCallBack; it is only stored here.
     */
    List<QuestionTagBean> questionTagBeans;
    /**
     * Set only when the screen is opened with extras, and used to prefill the text, images and
     * tags.
     */
    InfoDesBean infoDesBean;
    /**
     * Chosen tags, matched by getId. init replaces this list with the tags parsed from the extra's
     * tagInfo.
     */
    List<QuestionTagBean> selectTag = new ArrayList<>();

    @Override
    public ActivityInfoDesBinding getViewBinding() {
        return ActivityInfoDesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("信息描述");
        mPresenter = new InfoDesPresenter();
        mPresenter.attachView(this);
        mPresenter.getDoctorTag();
        if (getIntent().getExtras() != null) {
            // The extra is read under the same "info" key that saveCallBack uses for its result.
            infoDesBean = (InfoDesBean) getIntent().getExtras().getSerializable("info");
            if (!StringUtils.isEmpty(infoDesBean.getImgs())) {
                // The stored images are one comma-separated string, so "a.jpg,b.jpg" becomes two
                // grid entries.
                selectImage.addAll(Arrays.asList(infoDesBean.getImgs().split(",")));
            }

            try {
                // tagInfo is a JSON array string. It is parsed with JSONArray first, and the
                // result is then mapped by Gson into a list; a parse failure is rethrown
                // unchecked. When doctorTagCallBack runs after this, its chips for these tags are
                // drawn as selected.
                JSONArray jsonArray = new JSONArray(infoDesBean.getTagInfo());
                selectTag = GsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<QuestionTagBean>>() {
                }.getType());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            mBinding.etDes.setText(infoDesBean.getQuestionDesc());
            // The counter reads length over 200, so a 12-character description shows "12/200".
            mBinding.tvCount.setText(infoDesBean.getQuestionDesc().length() + "/200");
            // Prefilled data counts as complete, so the button starts enabled without waiting for
            // checkEnable.
            mBinding.tvConfirm.setEnabled(true);
        }
        // The add tile is appended only below three images; three stored images leave no tile.
        if (selectImage.size() < 3)
            selectImage.add("");
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        selectImageAdapter = new SelectImageAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The adapter is given selectImage itself, so later edits to that list followed by
        // notifyDataSetChanged redraw the grid.
        selectImageAdapter.setNewInstance(selectImage);
        mBinding.rvImg.setAdapter(selectImageAdapter);
        mBinding.rvImg.setLayoutManager(manager);
        selectImageAdapter.addChildClickViewIds(R.id.iv_close);
        selectImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Removing one of three images leaves a list with no tile, so one is added back: 3
                // images become 2 images plus the tile.
                selectImage.remove(position);
                if (!selectImage.contains(""))
                    selectImage.add("");
                selectImageAdapter.notifyDataSetChanged();
            }
        });
        selectImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the add tile, which has an empty path, opens the picker; taps on real
                // images do nothing.
                if (StringUtils.isEmpty(selectImage.get(position))) {
                    selectImage();
                }
            }
        });
    }

    private void initListener() {
        mBinding.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter and the button state are refreshed on every edit.
                mBinding.tvCount.setText(s.length() + "/200");
                checkEnable();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void doctorTagCallBack(List<QuestionTagBean> questionTagBeans) {
        this.questionTagBeans = questionTagBeans;
        mBinding.ivgTag.removeAllViews();
        if (questionTagBeans != null) {
            for (int i = 0; i < questionTagBeans.size(); i++) {
                QuestionTagBean bean = questionTagBeans.get(i);
                TextView textView = new TextView(this);
                textView.setText(bean.getName());
                textView.setTag(bean);
                if (isSelected(bean)) {
                    // The tint is cleared so the selected background shows its own colours instead
                    // of the grey tint used for unselected chips.
                    textView.setBackgroundTintList(null);
                    textView.setBackground(getDrawable(R.drawable.btn_bg));
                    textView.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    textView.setBackground(getDrawable(R.drawable.ra_16));
                    textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#eeeeee")));
                    textView.setTextColor(Color.parseColor("#AAAAAA"));
                }
                textView.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles the tag. Deselecting restores the grey style, and
                        // selecting is refused once three tags are chosen.
                        if (isSelected((QuestionTagBean) v.getTag())) {
                            removeSelect((QuestionTagBean) v.getTag());
                            v.setBackground(getDrawable(R.drawable.ra_16));
                            v.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#eeeeee")));
                            ((TextView) v).setTextColor(Color.parseColor("#AAAAAA"));
                        } else {
                            if (selectTag.size() == 3) {
                                MyToastUtils.showToast("最多选择3个标签");
                                return;
                            }
                            selectTag.add((QuestionTagBean) v.getTag());
                            v.setBackgroundTintList(null);
                            v.setBackground(getDrawable(R.drawable.btn_bg));
                            ((TextView) v).setTextColor(Color.parseColor("#ffffff"));
                        }
                        // The button state is rechecked after either change, because an empty tag
                        // list must disable it.
                        checkEnable();
                    }
                });
                // Each chip is 28dp tall, as wide as its text, with a 5dp gap on the right.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28));
                layoutParams.rightMargin = SizeUtils.dp2px(5);
                mBinding.ivgTag.addView(textView, layoutParams);
                mBinding.ivgTag.invalidate();
            }
        }
        LogUtils.e(mBinding.ivgTag.getChildCount());
    }

    @Override
    public void saveCallBack(InfoDesBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", bean);
        intent.putExtras(bundle);
        // The bean is returned under the "info" key with result code 4 before the screen closes.
        setResult(4, intent);
        finish();
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // selectImage.size() includes the add tile, so the free slots are 3 - (size - 1). For
        // example, one image plus the tile gives size 2, and the picker allows 2 more.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3 - selectImage.size() + 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Non-empty results are used by their own path when isQ is false;
                        // otherwise each picked file is first copied into the app sandbox and that
                        // copy's path is stored.
                        if (result != null && result.size() > 0 && !SdkVersionUtils.isQ()) {
                            for (LocalMedia localMedia : result) {
                                // Inserting at index 0 keeps the tile last, so several picks
                                // appear in reverse order ahead of existing images.
                                selectImage.add(0, localMedia.getAvailablePath());
                            }
                        } else {
                            for (LocalMedia localMedia : result) {
                                selectImage.add(0, SandboxTransformUtils.copyPathToSandbox(InfoDesActivity.this, localMedia.getAvailablePath(), localMedia.getMimeType()));
                            }
                        }
                        // A size of 4 means three images plus the tile, so the tile is dropped and
                        // no more can be added.
                        if (selectImage.size() == 4)
                            selectImage.remove("");
                        selectImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The button needs both at least one chosen tag and non-empty text; the 5-character minimum is
     * checked only in save.
     */
    private void checkEnable() {
        if (selectTag.size() == 0) {
            mBinding.tvConfirm.setEnabled(false);
            return;
        }
        if (StringUtils.isEmpty(mBinding.etDes.getText().toString())) {
            mBinding.tvConfirm.setEnabled(false);
            return;
        }
        mBinding.tvConfirm.setEnabled(true);
    }

    private void save() {
        // The button can be enabled with a single character, so the minimum length is enforced
        // here with a toast.
        if (mBinding.etDes.getText().toString().length() < 5) {
            MyToastUtils.showToast("描述至少5个字");
            return;
        }
        if (selectTag.size() > 3) {
            MyToastUtils.showToast("最多选择3个标签");
            return;
        }
        showLoading();
        // The body carries questionDesc and tagInfo, which is the chosen tags as a JSON array
        // string. The imgs key is added only when images were uploaded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("questionDesc", mBinding.etDes.getText().toString());
            jsonObject.put("tagInfo", new JSONArray(GsonUtils.toJson(selectTag)).toString());
            // Drops the "add" tile from a copy: only real paths are uploaded and the grid keeps it.
            List<String> upload = new ArrayList<>(selectImage);
            upload.remove("");
            if (!CollectionUtils.isEmpty(upload)) {
                StringBuilder builder = new StringBuilder();
                // The upload is asynchronous. saveInfo is called from onSuccess, which fills the
                // captured jsonObject through builder.
                AliOssUtils.upload(upload, new AliOssUtils.UploadImageListener() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        // Returned paths are joined with commas, e.g. [u1, u2] becomes "u1,u2",
                        // matching the format init splits.
                        for (int i = 0; i < paths.size(); i++) {
                            builder.append(paths.get(i));
                            if (i != paths.size() - 1)
                                builder.append(",");
                        }
                        try {
                            jsonObject.put("imgs", builder.toString());
                            mPresenter.saveInfo(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });

            } else {
                // With no images, the request is sent at once and has no imgs key.
                mPresenter.saveInfo(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tags are compared by id rather than by object, because the beans parsed from tagInfo and
     * those received from the presenter are separate objects.
     */
    private boolean isSelected(QuestionTagBean bean) {
        for (QuestionTagBean questionTagBean : selectTag) {
            if (questionTagBean.getId() == bean.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loop stops right after the first matching removal. Carrying on iterating a list changed
     * inside a for-each would throw ConcurrentModificationException.
     */
    private void removeSelect(QuestionTagBean bean) {
        for (QuestionTagBean questionTagBean : selectTag) {
            if (questionTagBean.getId() == bean.getId()) {
                selectTag.remove(questionTagBean);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent("是否确认退出信息描述，退出将不保存信息");
        dialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    @Override
    protected void clickBack() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent("是否确认退出信息描述，退出将不保存信息");
        dialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }
}
