/*
 * Lets the user pick up to two images into a three-column grid, preview or delete them, enter an
 * ID, and submit them in two network steps. The grid adapter's list is the shared state: the
 * gallery callback and onActivityResult replace it, the preview-delete broadcast removes from it,
 * and the upload click reads it. Upload first posts the files as multipart data. Only a response
 * whose code is 200 triggers the second request, which sends the returned file path with the user
 * ID, the typed ID and taskMoreId. When that second request succeeds, a toast shows, the screen
 * closes and a LoadEvent is posted.
 */
package com.example.walking_punch.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.walking_punch.R;
import com.example.walking_punch.adapter.GridImageAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.FileBean;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.LoadEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.recycler.FullyGridLayoutManager;
import com.example.walking_punch.utils.recycler.GlideEngine;
import com.example.walking_punch.utils.recycler.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.xwdz.http.QuietOkHttp;
import com.xwdz.http.callback.StringCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class UpdaloadActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private GridImageAdapter mAdapter;
    @BindView(R.id.dialog_user_id)
    EditText editText;

    private PictureParameterStyle mPictureParameterStyle;

    /**
     * Read once in initData from the launching intent and sent as is in the second request; it
     * holds -1 (boxed) when the extra is absent.
     */
    private Integer taskMoreId;

    @Override
    protected void initData() {
        // Runs first because both the grid-click preview and the gallery opener read
        // mPictureParameterStyle.
        getDefaultStyle();
        taskMoreId = getIntent().getIntExtra("taskMoreId", -1);
        // Listens for the picker library's external-preview delete action so removals made in
        // full-screen preview reach the grid; onDestroy unregisters with the same action string.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Three spans match the layout manager's column count; the 8 dip spacing is converted to
        // pixels.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                dip2px(this, 8), false));
        // onAddPicClickListener is a field initialized at construction, so it is already set when
        // passed here.
        mAdapter = new GridImageAdapter(this,  onAddPicClickListener);
        // Two matches maxSelectNum in the gallery options, so the grid and the picker share one
        // limit.
        mAdapter.setSelectMax(2);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a grid item opens the library's external preview at that position over the whole
        // selected list; deletions made there come back through broadcastReceiver.
        mAdapter.setOnItemClickListener(((view, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // Guards against an empty list so get(position) is never called with nothing selected.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                // 预览图片
                PictureSelector.create(UpdaloadActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(mPictureParameterStyle)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        }));
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelectionModel model = PictureSelector.create(UpdaloadActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .theme(R.style.picture_default_style) // 主题样式设置
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setRecyclerAnimationMode(1)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(2)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1)// 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//Android Q版本下WH值对调的问题
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 视频URI拿不到尺寸问题场景
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                    .selectionMode(2)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 是否开启缩放动画
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .selectionData(mAdapter.getData())// 当前已选中的图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100);// 小于100kb的图片不压缩

            // The result arrives asynchronously through MyResultCallback, which writes straight
            // into mAdapter; because selectionData passes the current list, those items start
            // preselected and the result replaces the whole list.
            model.forResult(new MyResultCallback(mAdapter));
        }
    };

    /**
     * Static, and holds the adapter only through a WeakReference, so a pending picker result does
     * not keep the activity or adapter reachable; if the adapter has been collected, the result is
     * dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each returned item's paths, flags, size and dimensions; only the list itself is
            // used afterwards.
            for (LocalMedia media : result) {
                LogUtil.i("是否压缩:" + media.isCompressed());
                LogUtil.i("压缩:" + media.getCompressPath());
                LogUtil.i("原图:" + media.getPath());
                LogUtil.i("是否裁剪:" + media.isCut());
                LogUtil.i("裁剪:" + media.getCutPath());
                LogUtil.i("是否开启原图:" + media.isOriginal());
                LogUtil.i("原图路径:" + media.getOriginalPath());
                LogUtil.i("Android Q 特有Path:" + media.getAndroidQToPath());
                LogUtil.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtil.i("Size: " + media.getSize());
            }
            // setList swaps in the picker's full result, so two old items and a result of one
            // leave a single item; notifyDataSetChanged then redraws the whole grid.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            LogUtil.i("PictureSelector Cancel");
        }
    }

    /**
     * Bound by UpdaloadActivity_ViewBinding; both buttons route here and are told apart by view
     * id.
     */
    @OnClick({R.id.close, R.id.upload})
    void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.upload) {
            // Checks run in order: with an empty ID field only the first toast shows and the image
            // count is never checked; with text but no images the second toast shows; only when
            // both are present does the upload start.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtil.showTip("请填写第三方应用ID");
                return;
            }
            if (mAdapter.getData().size() <= 0) {
                ToastUtil.showTip("请选择图片");
                return;
            }
            requestPostFile();
        }
    }

    /**
     * Each selected item becomes a File from its getPath, so the unedited original file is sent;
     * all files go in one multipart post under the field name fileupload.
     */
    public void requestPostFile() {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : mAdapter.getData()) {
            LogUtil.i("原图:" + media.getPath());
            files.add(new File(media.getPath()));
        }
        QuietOkHttp.postFile(ChatApi.BASE_URL + "upload/multifile")
                .uploadFile("fileupload", files)
                .execute(new StringCallBack() {
                    @Override
                    protected void onSuccess(Call call, String response) {
                        // The ID text is read again when the response arrives, so the second
                        // request gets the field's value at that moment, not the value checked at
                        // click time.
                        FileBean bean = JSON.parseObject(response, FileBean.class);
                        // Any other code only logs the response; the screen stays open with no
                        // message.
                        if(bean.getCode() == 200){
                            getUpLoadText(editText.getText().toString(),bean.getData().getFilePath());
                        }
                        Log.e("TAG", "response:" + response);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A failure shows the exception message and leaves the selection intact
                        // for another try.
                        Log.e("TAG", "onFailure:" + e.toString());
                        ToastUtil.showTip(e.getMessage());
                    }
                });
    }

    /**
     * Second request: builds one map from the stored user ID, the typed fromId, the uploaded file
     * path as imgs and taskMoreId, then passes it through ParamUtil.getParam before HttpData sends
     * it.
     */
    private void getUpLoadText(String fromId, String imgs) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("fromId", fromId);
        map.put("imgs", imgs);
        map.put("taskMoreId", taskMoreId);
        HttpData.getInstance().getUpLoadText(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors only toast and the activity stays open; tapping upload again repeats the
                // file upload as well as this request.
                LogUtil.i(e.getMessage());
                ToastUtil.showTip(e.getMessage());

            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("已上传完成");
                // finish only schedules the closing, so the LoadEvent below is still posted from
                // here.
                finish();
                EventBus.getDefault().post(new LoadEvent(true));
            }
        });
    }

    /**
     * Second delivery path for picker results: with RESULT_OK and request code 188, the returned
     * list replaces the grid contents exactly as MyResultCallback does; any other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK ) {
            if(requestCode == 188){
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    LogUtil.i("是否压缩:" + media.isCompressed());
                    LogUtil.i("压缩:" + media.getCompressPath());
                    LogUtil.i("原图:" + media.getPath());
                    LogUtil.i("是否裁剪:" + media.isCut());
                    LogUtil.i("裁剪:" + media.getCutPath());
                    LogUtil.i("是否开启原图:" + media.isOriginal());
                    LogUtil.i("原图路径:" + media.getOriginalPath());
                    LogUtil.i("Android Q 特有Path:" + media.getAndroidQToPath());
                    LogUtil.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                    LogUtil.i("Size: " + media.getSize());
                }
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除预览图片回调
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are dropped before the action string is compared.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The preview reports the index of the deleted item; removing it and calling
                    // notifyItemRemoved updates only that cell, keeping later positions aligned
                    // with the preview's list.
                    int position = extras.getInt("position");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * Fills the style object shared by the gallery and the preview; this is the only place in the
     * class that assigns it or its fields.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧按钮可点击背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册列表标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择器勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 标题栏返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底下预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表底下完成文字色值(按钮可点击时的色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底下完成文字色值(按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //设置API底部导航条颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initData with the same action string, so delete broadcasts
        // no longer reach this adapter after destruction.
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain recycler, dialog_user_id, close and upload, because the binding
        // class looks up each of them as a required view.
        return R.layout.dialog_more_task_detail_layout;
    }
}
