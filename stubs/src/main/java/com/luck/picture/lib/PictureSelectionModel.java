/*
 * Stand-in for PictureSelector 2.x's options (com.luck.picture.lib): the chooser lists the images
 * of the media store (newest first) with the current choice ticked, keeps to the maximum, and
 * hands the choice to the listener; the preview shows one image with a delete button that tells
 * the app which position to drop. Options that only change the vendor's look are taken and kept
 * out of the way.
 */
package com.luck.picture.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private ImageEngine engine;
    private PictureParameterStyle style;
    private int maxSelectNum = 9;
    private boolean returnEmpty;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        this.style = style;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        this.returnEmpty = returnEmpty;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selection) {
        this.selection = selection == null ? new ArrayList<LocalMedia>() : selection;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean b) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean b) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean b) {
        return this;
    }

    public PictureSelectionModel setRecyclerAnimationMode(int mode) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean b) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean b) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int n) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int n) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int n) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean b) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean b) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean b) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean b) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean b) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean b) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean b) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean b) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean b) {
        return this;
    }

    /** The images in the device's media store, newest first. */
    private List<LocalMedia> mediaStore() {
        List<LocalMedia> list = new ArrayList<>();
        Cursor cursor = selector.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                        MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new LocalMedia(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getLong(4)));
            }
            cursor.close();
        }
        return list;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final List<LocalMedia> media = mediaStore();
        String[] names = new String[media.size()];
        final boolean[] checked = new boolean[media.size()];
        for (int i = 0; i < media.size(); i++) {
            names[i] = new File(media.get(i).getPath()).getName();
            for (LocalMedia chosen : selection) {
                checked[i] |= media.get(i).getPath().equals(chosen.getPath());
            }
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(selector.activity)
                .setTitle(media.isEmpty() ? "没有图片" : "选择图片")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which, boolean isChecked) {
                        int count = 0;
                        for (int i = 0; i < checked.length; i++) {
                            count += checked[i] && i != which ? 1 : 0;
                        }
                        checked[which] = isChecked;
                        if (isChecked && count >= maxSelectNum) {
                            checked[which] = false;
                            dialog[0].getListView().setItemChecked(which, false);
                            Toast.makeText(selector.activity, "你最多可以选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        List<LocalMedia> result = new ArrayList<>();
                        for (int i = 0; i < media.size(); i++) {
                            if (checked[i]) {
                                result.add(media.get(i));
                            }
                        }
                        if (result.isEmpty() && !returnEmpty) {
                            listener.onCancel();
                        } else {
                            listener.onResult(result);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /** Shows the image at the position; its delete button broadcasts the position to drop. */
    public void openExternalPreview(final int position, List<LocalMedia> list) {
        final Dialog dialog = new Dialog(selector.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(selector.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(selector.activity);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (engine != null) {
            engine.loadImage(selector.activity, list.get(position).getPath(), image);
        }
        if (style != null && style.pictureExternalPreviewGonePreviewDelete) {
            Button delete = new Button(selector.activity);
            delete.setText("删除");
            delete.setOnClickListener(v -> {
                Intent intent = new Intent("com.luck.picture.lib.action.delete_preview_position");
                intent.putExtra("position", position);
                LocalBroadcastManager.getInstance(selector.activity).sendBroadcast(intent);
                dialog.dismiss();
            });
            root.addView(delete);
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
