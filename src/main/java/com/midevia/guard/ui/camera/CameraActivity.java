/*
 * Drives the android.hardware.Camera API through a TextureView. The camera is opened in onResume,
 * or right after the permission is granted, and released in onPause. The preview starts once both
 * the camera and the texture exist, started by whichever of the two arrives second. photo holds
 * the last shot's JPEG bytes between take and complete, and the buttons swap visibility to show
 * either the capture state or the review state.
 */
package com.midevia.guard.ui.camera;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.util.MyToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * The photo assessment camera: a live preview of the back camera; take freezes the shot, retake
 * goes back to the preview, complete saves the shot as a JPEG in the cache dir and finishes with
 * RESULT_OK and its path as "path".
 */
public class CameraActivity extends BaseActivity<ViewBinding> {
    private TextureView pvCamera;
    private ImageView ivResult;
    private ImageView ivTake;
    private ImageView ivRetake;
    private ImageView ivComplete;
    /**
     * Non-null only between a successful open and onPause; each use is guarded by a null check.
     */
    private Camera camera;
    /**
     * JPEG bytes of the frozen shot, or null when no shot is waiting, which complete treats as a
     * save failure.
     */
    private byte[] photo;

    /**
     * activity_camera has no binding class: the inflated root is wrapped, and views are looked up
     * under it.
     */
    @Override
    public ViewBinding getViewBinding() {
        // Inflated without a parent, so the layout params declared on the root element are not
        // applied.
        final View root = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        return new ViewBinding() {
            @NonNull
            @Override
            public View getRoot() {
                return root;
            }
        };
    }

    @Override
    public void init() {
        setTitle("拍照");
        View root = mBinding.getRoot();
        pvCamera = root.findViewById(R.id.pv_camera);
        ivResult = root.findViewById(R.id.iv_result);
        ivTake = root.findViewById(R.id.iv_take);
        ivRetake = root.findViewById(R.id.iv_retake);
        ivComplete = root.findViewById(R.id.iv_complete);
        pvCamera.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                // Covers the camera having opened before the texture was ready; openCamera covers
                // the reverse order.
                startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
            }
        });
        ivTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        ivRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retake();
            }
        });
        ivComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complete();
            }
        });
        // When the permission is already held, nothing is requested here and onResume opens the
        // camera.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openCamera();
                        }

                        @Override
                        public void onDenied() {
                            MyToastUtils.showToast("请允许使用相机");
                            finish();
                        }
                    })
                    .request();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // openCamera ignores calls while the camera is held, so this path and the permission
        // callback may both run without harm.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            // Releasing lets other apps use the camera while this screen is in the background;
            // setting null makes openCamera reopen it on resume.
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // open() throws when the camera is in use or unavailable, and returns null on a device
            // without a back-facing camera, hence both checks.
            camera = Camera.open();
        } catch (RuntimeException e) {
            LogUtils.e(e);
            camera = null;
        }
        if (camera == null) {
            MyToastUtils.showToast("相机不可用");
            return;
        }
        // Rotates only the on-screen preview for portrait; this call does not rotate the JPEG
        // bytes given by takePicture.
        camera.setDisplayOrientation(90);
        if (pvCamera.isAvailable()) {
            startPreview();
        }
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            // An IOException here is only logged and the preview stays blank.
            camera.setPreviewTexture(pvCamera.getSurfaceTexture());
            camera.startPreview();
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }

    private void takePhoto() {
        if (camera == null) {
            MyToastUtils.showToast("相机不可用");
            return;
        }
        // Only the JPEG callback is given. The preview stops after a capture, so retake has to
        // start it again.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                photo = data;
                ivResult.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                ivResult.setVisibility(View.VISIBLE);
                ivTake.setVisibility(View.GONE);
                ivRetake.setVisibility(View.VISIBLE);
                ivComplete.setVisibility(View.VISIBLE);
            }
        });
    }

    private void retake() {
        // Dropping the bytes makes complete refuse until a new shot is taken.
        photo = null;
        ivResult.setImageBitmap(null);
        ivResult.setVisibility(View.GONE);
        ivTake.setVisibility(View.VISIBLE);
        ivRetake.setVisibility(View.GONE);
        ivComplete.setVisibility(View.GONE);
        startPreview();
    }

    private void complete() {
        // The millisecond timestamp keeps successive shots from overwriting each other.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        if (photo == null || !FileIOUtils.writeFileFromBytesByStream(file, photo)) {
            MyToastUtils.showToast("保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
