/*
 * Tests the proof-upload screen. The user enters an id from another app, picks up to two images
 * through a gallery dialog backed by a stub media store, and submits. Submitting sends the files
 * to upload/multifile and then sends their names with the id to task/upLoadText; after that the
 * screen closes and MoreTaskActivity requests its list again. mediaStore registers the stub under
 * the MediaStore authority before the activity launches, and pick drives the grid's add cell and
 * the dialog. The tests cover the missing-field toasts, the two-image limit, a refusal for a task
 * that was not started, and a failed upload that stops before the text call.
 */
package com.example.walking_punch.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.ui.me.MoreTaskActivity;
import com.example.walking_punch.ui.task.TaskPagesTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdaloadActivityTest extends TaskPagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store: the images it holds, newest first. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates reads the files that mediaStore
         * set; it keeps them across tests until replaced.
         */
        static File[] images = new File[0];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row gives the path, the mime type, a 48 by 48 size and the file length.
            // MatrixCursor rejects the row unless the requested projection has exactly five
            // columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File image : images) {
                cursor.addRow(new Object[]{image.getPath(), "image/png", 48, 48, image.length()});
            }
            return cursor;
        }

        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void mediaStore(File... images) {
        MediaStoreProvider.images = images;
        // Registers the stub under the media store authority; the tests call this before launching
        // the upload screen.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Opens the gallery from the add cell and picks the rows at the given places. */
    private static void pick(UpdaloadActivity upload, int... rows) {
        RecyclerView grid = upload.findViewById(R.id.recycler);
        // Gives the grid a fixed 1000 by 1000 layout so its view holders exist; without a layout
        // pass, findViewHolderForAdapterPosition finds nothing.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The add cell is the last adapter position.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv).performClick();
        AlertDialog gallery = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        for (int row : rows) {
            // The row index is passed as both the position and the id of the click in the dialog's
            // list.
            gallery.getListView().performItemClick(null, row, row);
        }
        gallery.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the chosen images reach the grid before pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProofNeedsAnIdAndAPictureThenUploadsRecordsAndReloadsTheList() throws Exception {
        ActivateBean me = signIn("me");
        File shot = folder.newFile("shot.png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3, 4});
        // Marks task 3 as under way for this user, so the backend accepts a proof for it.
        state(me).underway = 3;
        MoreTaskActivity more = launch(MoreTaskActivity.class, new Intent());
        waitFor("list", () -> backend.callsTo("task/moreTask").size() == 1);

        mediaStore(shot, folder.newFile("other.png"), folder.newFile("third.png"));
        UpdaloadActivity upload = launch(UpdaloadActivity.class, new Intent().putExtra("taskMoreId", 3));
        // An upload with no id is refused with a toast before the image check happens.
        click(upload, R.id.upload);
        assertEquals("请填写第三方应用ID", lastToast());
        ((EditText) upload.findViewById(R.id.dialog_user_id)).setText("APP-7788");
        click(upload, R.id.upload);
        assertEquals("请选择图片", lastToast());

        // Three picks against a limit of two: the third is refused with a toast, and the grid
        // holds two items.
        pick(upload, 0, 1, 2);
        assertEquals("你最多可以选择2张图片", lastToast());
        RecyclerView grid = upload.findViewById(R.id.recycler);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(upload, R.id.upload);
        waitFor("proof", () -> !state(me).proofs.isEmpty());
        assertEquals("APP-7788", state(me).proofs.get(0).get("fromId"));
        // imgs is one comma-separated string of stored file names, and the first name maps to the
        // bytes written to shot.png, the first pick.
        String[] imgs = ((String) state(me).proofs.get(0).get("imgs")).split(",");
        assertEquals(2, imgs.length);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, backend.taskPages.files.get(imgs[0]));
        waitFor("done", upload::isFinishing);
        assertEquals("已上传完成", lastToast());
        // Once the upload screen has closed, MoreTaskActivity asks for the list again, and with
        // the task no longer under way its underway layout is hidden.
        waitFor("list reloaded", () -> backend.callsTo("task/moreTask").size() == 2);
        waitFor("not under way", () -> more.findViewById(R.id.underway_layout).getVisibility() == View.GONE);
        assertEquals(2, ((RecyclerView) more.findViewById(R.id.more_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aProofForATaskNotStartedIsRefusedAndTheScreenStays() throws Exception {
        signIn("me");
        mediaStore(folder.newFile("shot.png"));
        // Task 1 was never started for this user: the file upload succeeds (one stored file), but
        // task/upLoadText is refused and the screen stays open.
        UpdaloadActivity upload = launch(UpdaloadActivity.class, new Intent().putExtra("taskMoreId", 1));
        ((EditText) upload.findViewById(R.id.dialog_user_id)).setText("APP-1");
        pick(upload, 0);
        click(upload, R.id.upload);
        waitFor("refusal", () -> "请先开始任务".equals(lastToast()));
        assertEquals(1, backend.taskPages.files.size());
        assertFalse(upload.isFinishing());
        assertTrue(backend.callsTo("task/upLoadText").size() == 1);
    }

    @Test
    public void anUploadTheServerAnswersWithAFailureCodeLeavesTheScreenOpen() throws Exception {
        signIn("me");
        mediaStore(folder.newFile("shot.png"));
        UpdaloadActivity upload = launch(UpdaloadActivity.class, new Intent().putExtra("taskMoreId", 3));
        ((EditText) upload.findViewById(R.id.dialog_user_id)).setText("APP-1");
        pick(upload, 0);
        // No such route there: the backend answers code 404 with no data.
        ChatApi.BASE_URL = backend.url() + "elsewhere/";
        click(upload, R.id.upload);
        // Only the upload call reaches the backend; after its failure code no text call follows
        // and the screen stays open.
        waitFor("the answer", () -> backend.callsTo("elsewhere/upload/multifile").size() == 1);
        settle();
        assertFalse(upload.isFinishing());
        assertTrue(backend.callsTo("task/upLoadText").isEmpty());
    }
}
