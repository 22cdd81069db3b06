/*
 * Robolectric tests for StickerEditActivity. The activity shows one tool fragment at a time in
 * fragContainer, starting with the MainEditFragment hub. tap clicks a view and returns whatever
 * fragment is shown afterwards, so a test walks from the hub to a tool and back, reading the hub's
 * bitmaps at the end. The editor field holds the current activity for tap and the asserts. After
 * each controller recreate it has to be reassigned. The touch helpers send single-pointer
 * MotionEvents at view coordinates, and corner and center read a sticker's drawn position.
 */
package status.saver.whatsapp.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.sticker.edit.AddStickerFragment;
import app.sticker.edit.AddTextFragment;
import app.sticker.edit.EraserFragment;
import app.sticker.edit.MainEditFragment;
import app.sticker.edit2.DrawableSticker;
import app.sticker.edit2.Sticker;
import app.sticker.edit2.TextSticker;
import app.ui.dialog.FontInputDialog;
import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.AddPackActivity;
import status.saver.whatsapp.whatsticker.StickerEditActivity;
import status.saver.whatsapp.whatsticker.sticker.StickerView;

public class EditorTest extends StickerTestBase {
    /**
     * Set by open and reassigned after every recreate; tap and the result checks read it.
     */
    StickerEditActivity editor;

    StickerEditActivity open(Intent intent) {
        editor = Robolectric.buildActivity(StickerEditActivity.class, intent).setup().get();
        // settle lets the editor finish loading its image and showing the hub before the test
        // continues.
        settle();
        return editor;
    }

    StickerEditActivity open() throws Exception {
        // Opens the editor on a 300 by 200 picture in the cache folder.
        return open(new Intent().putExtra("image", picture(app.getCacheDir(), "edit.png", 300, 200).getPath()));
    }

    /** Taps the view with that id in the current tool and returns the tool shown then. */
    @SuppressWarnings("unchecked")
    <T> T tap(int id) {
        // The cast is unchecked, so expecting the wrong fragment type fails only at the caller's
        // assignment, with a ClassCastException.
        editor.findViewById(id).performClick();
        settle();
        return (T) editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, which is enough for the views' touch
        // handling here.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Sends down, a move to the midpoint, a move to the end, then up. With equal start and end
     * points it acts as a tap, which is how the flip and delete icons are hit.
     */
    static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Corner i (0 top left, 1 top right, 3 bottom right) of the sticker as drawn. */
    static PointF corner(Sticker sticker, int i) {
        // getBoundPoints fills eight floats, the x,y pairs of four corners. Mapping them through
        // the sticker's matrix gives view coordinates, so corner i is at mapped[2i] and
        // mapped[2i+1].
        float[] local = new float[8], mapped = new float[8];
        sticker.getBoundPoints(local);
        sticker.matrix.mapPoints(mapped, local);
        return new PointF(mapped[2 * i], mapped[2 * i + 1]);
    }

    static PointF center(Sticker sticker) {
        PointF center = new PointF();
        sticker.mapPoint(center, new float[2], new float[2]);
        return center;
    }

    @Test
    public void editedImageIsSavedAndReplacesThePickedOne() throws Exception {
        AddPackActivity add = pickedThree(64, 64);
        Uri first = add.selectedImages.get(0);
        // The edit icon on row 0 starts the editor for result, request code 555, with an "image"
        // extra pointing at a copy inside the pack's identifier folder.
        add.imagesRecyclerView.getChildAt(0).findViewById(R.id.editIV).performClick();
        settle();
        ShadowActivity.IntentForResult edit = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(555, edit.requestCode);
        String copy = edit.intent.getStringExtra("image");
        assertTrue(copy.contains(add.stickerPack.identifier));
        // The copy is already 512 pixels wide when the editor loads it.
        assertEquals(512, open(edit.intent).bitmap.getWidth());

        // Saving writes back to the same copy path and returns that path as "return_image".
        tap(R.id.saveImageIV);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(copy, shadowOf(editor).getResultIntent().getStringExtra("return_image"));
        assertEquals(512, BitmapFactory.decodeFile(copy).getWidth());
        shadowOf(add).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The edited copy replaces the first image and goes to the end of the list, so there are
        // still three images and the copy is at index 2.
        assertEquals(3, add.selectedImages.size());
        assertFalse(add.selectedImages.contains(first));
        assertEquals(Uri.fromFile(new File(copy)), add.selectedImages.get(2));
    }

    @Test
    public void cropComesBackToTheHubCropped() throws Exception {
        open();
        tap(R.id.cropLL);
        CropImageView crop = editor.findViewById(R.id.cropImageView);
        // The image-space point (0, 100) on the picture's left edge is mapped through the image
        // matrix into view coordinates. Dragging it 100 view pixels right pulls the crop frame's
        // left side inward, so the width falls under 250 while the height stays 200.
        float[] leftEdge = {0, 100};
        crop.getImageMatrix().mapPoints(leftEdge);
        drag(crop, leftEdge[0], leftEdge[1], leftEdge[0] + 100, leftEdge[1]);
        MainEditFragment hub = tap(R.id.done);
        assertTrue(hub.originalBitmap.getWidth() < 250);
        assertEquals(200, hub.originalBitmap.getHeight());
        // the picture comes back through the media store as a JPEG: its colours are near, not exact
        int corner = hub.originalBitmap.getPixel(hub.originalBitmap.getWidth() - 1, 0);
        assertTrue(Color.blue(corner) > 240 && Color.red(corner) < 16);

        // with no media store to take the picture, the picture shown is cropped
        gallery();
        tap(R.id.cropLL);
        // Done with no drag still returns a 200-pixel-high picture to the hub.
        hub = tap(R.id.done);
        assertEquals(200, hub.originalBitmap.getHeight());
    }

    @Test
    public void aFailedSaveReturnsNoImage() throws Exception {
        File folder = new File(app.getCacheDir(), "gone");
        File image = picture(folder, "edit.png", 300, 200);
        open(new Intent().putExtra("image", image.getPath()));
        // The image and its folder are deleted after loading, so the save has nowhere to write;
        // the editor reports a cancelled result and stays open.
        image.delete();
        folder.delete();
        tap(R.id.saveImageIV);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void hubAndToolComeBackAfterRecreation() throws Exception {
        ActivityController<StickerEditActivity> controller = Robolectric.buildActivity(StickerEditActivity.class,
                new Intent().putExtra("image", picture(app.getCacheDir(), "edit.png", 300, 200).getPath())).setup();
        editor = controller.get();
        settle();
        // The eraser tool is open when the activity is recreated.
        tap(R.id.eraserLL);
        editor = controller.recreate().get();
        settle();
        // After recreation the container holds exactly one fragment, not a restored one plus a new
        // one.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.fragContainer)).getChildCount());
        MainEditFragment hub = tap(R.id.iv_done);
        // Leaving the restored eraser returns a hub that still has the full 300-pixel-wide image.
        assertEquals(300, hub.originalBitmap.getWidth());

        editor = controller.recreate().get();
        settle();
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.fragContainer)).getChildCount());
        hub = (MainEditFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        // A second recreation, this time on the hub, keeps the hub and its 300-pixel-wide current
        // bitmap.
        assertEquals(300, hub.currentBitmap.getWidth());
    }

    @Test
    public void clipArtIsAddedMovedScaledFlippedAndDeleted() throws Exception {
        open();
        AddStickerFragment tool = tap(R.id.stickerLL);
        StickerView canvas = tool.stickerView;
        RecyclerView list = editor.findViewById(R.id.stickerRV);
        // Clip-art item 8 adds a sticker whose bitmap matches the type_9 drawable pixel for pixel
        // at (0, 0); it becomes the handling sticker.
        list.getChildAt(8).performClick();
        settle();
        DrawableSticker sticker = (DrawableSticker) canvas.handlingSticker;
        Bitmap type9 = BitmapFactory.decodeResource(app.getResources(), R.drawable.type_9);
        assertEquals(type9.getPixel(0, 0), ((BitmapDrawable) sticker.drawable).getBitmap().getPixel(0, 0));
        PointF start = center(sticker);
        // A new sticker is centred horizontally on the canvas, within 1 pixel.
        assertEquals(canvas.getWidth() / 2f, start.x, 1);

        // Dragging from the sticker's centre moves it by the same (30, 20).
        drag(canvas, start.x, start.y, start.x + 30, start.y + 20);
        assertEquals(start.x + 30, center(sticker).x, 1);
        assertEquals(start.y + 20, center(sticker).y, 1);

        float width = corner(sticker, 1).x - corner(sticker, 0).x;
        PointF handle = corner(sticker, 3), mid = center(sticker);
        // Dragging corner 3 out to 1.5 times its distance from the centre scales the sticker by
        // 1.5. For example, a corner 40 pixels right of the centre ends 60 pixels right, and the
        // width grows from w to 1.5w.
        drag(canvas, handle.x, handle.y, mid.x + (handle.x - mid.x) * 1.5f, mid.y + (handle.y - mid.y) * 1.5f);
        assertEquals(width * 1.5f, corner(sticker, 1).x - corner(sticker, 0).x, 1);

        PointF flip = corner(sticker, 1);
        // A tap on corner 1 flips the sticker horizontally without changing its width.
        drag(canvas, flip.x, flip.y, flip.x, flip.y);
        assertTrue(sticker.flippedHorizontally);
        assertEquals(width * 1.5f, corner(sticker, 1).x - corner(sticker, 0).x, 1);

        PointF delete = corner(sticker, 0);
        // A tap on corner 0 deletes the sticker and leaves the canvas empty.
        drag(canvas, delete.x, delete.y, delete.x, delete.y);
        assertTrue(canvas.stickers.isEmpty());

        list.getChildAt(0).performClick();
        settle();
        // The hub's new bitmap has the size of the tool's mainContent view, not the 300 by 200
        // source.
        MainEditFragment hub = tap(R.id.done);
        View content = tool.mainContent;
        assertEquals(content.getWidth(), hub.originalBitmap.getWidth());
        assertEquals(content.getHeight(), hub.originalBitmap.getHeight());
    }

    FontInputDialog typeIn(String text) throws Exception {
        open();
        tap(R.id.textLL);
        // In the text tool, the addPackLL view opens the FontInputDialog, and the text goes into
        // its input field.
        editor.findViewById(R.id.addPackLL).performClick();
        FontInputDialog dialog = (FontInputDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bubble_input)).setText(text);
        return dialog;
    }

    @Test
    public void textIsAddedInTheChosenColourAndFont() throws Exception {
        FontInputDialog dialog = typeIn("Hello");
        assertEquals("30", dialog.countText.getText().toString());
        // Colour item 10 is red and font item 0 sets the dialog's typeface. Done then closes the
        // dialog and adds a TextSticker with that text, colour and typeface to the text tool's
        // canvas.
        dialog.colorList.getChildAt(10).performClick();
        dialog.fontRecycleList.getChildAt(0).performClick();
        assertNotNull(dialog.typeface);
        dialog.findViewById(R.id.tv_action_done).performClick();
        settle();
        assertFalse(dialog.isShowing());
        AddTextFragment tool = (AddTextFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        TextSticker sticker = (TextSticker) tool.stickerView.stickers.get(0);
        assertEquals("Hello", sticker.layout.getText().toString());
        assertEquals(Color.RED, sticker.paint.getColor());
        assertEquals(dialog.typeface, sticker.paint.getTypeface());
    }

    @Test
    public void overLongTextIsRefused() throws Exception {
        // Thirty-four accented letters drive the remaining count below zero. Done then only shows
        // the over-limit toast, keeps the dialog open and adds no sticker.
        FontInputDialog dialog = typeIn("\u00e9".repeat(34));
        assertEquals("-1", dialog.countText.getText().toString());
        dialog.findViewById(R.id.tv_action_done).performClick();
        settle();
        assertEquals(app.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(((AddTextFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer)).stickerView.stickers.isEmpty());
    }

    @Test
    public void eraserStrokesUndoAndRedo() throws Exception {
        open();
        EraserFragment eraser = tap(R.id.eraserLL);
        // With the offset at 0, the recorded path lies exactly on the touched image points, as
        // checked below.
        eraser.offsetSeekBar.setProgress(0);
        float zoom = eraser.drawingImageView.getCurrentZoom();
        PointF trans = eraser.drawingImageView.getTransForm();
        // The image points (100, 100) and (200, 100) are turned into view points as trans + point
        // × zoom.
        drag(eraser.drawingImageView, trans.x + 100 * zoom, trans.y + 100 * zoom, trans.x + 200 * zoom, trans.y + 100 * zoom);
        assertEquals(1, eraser.paths.size());
        RectF stroke = new RectF();
        eraser.paths.get(0).computeBounds(stroke, true);
        // Paths are stored in image coordinates, so the stroke's bounds are a flat line from (100,
        // 100) to (200, 100).
        assertEquals(new RectF(100, 100, 200, 100), stroke);
        // The stroke width is 70 divided by the zoom; at zoom 2, for example, it is 35.
        assertEquals((int) (70 / zoom), (int) eraser.strokeWidths.get(0));
        // This drag runs 50 view pixels above the image's top edge and records no path.
        drag(eraser.drawingImageView, trans.x + 100 * zoom, trans.y - 50, trans.x + 200 * zoom, trans.y - 50);
        assertEquals(1, eraser.paths.size());

        // Undo empties the path list, disables undo and enables redo. Redo restores the stroke and
        // disables itself again.
        eraser.undoButton.performClick();
        assertTrue(eraser.paths.isEmpty());
        assertFalse(eraser.undoButton.isEnabled());
        assertTrue(eraser.redoButton.isEnabled());
        eraser.redoButton.performClick();
        assertEquals(1, eraser.paths.size());
        assertFalse(eraser.redoButton.isEnabled());

        MainEditFragment hub = tap(R.id.iv_done);
        assertEquals(300, hub.originalBitmap.getWidth());
        assertEquals(200, hub.originalBitmap.getHeight());
    }

    @Test
    public void leavingAToolOrTheEditorAsksFirst() throws Exception {
        open();
        tap(R.id.stickerLL);
        // Back inside a tool asks for confirmation first; no keeps the tool shown.
        editor.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.no).performClick();
        settle();
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof AddStickerFragment);
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle();
        // Yes leaves the tool for the hub without finishing the activity.
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof MainEditFragment);
        assertFalse(editor.isFinishing());

        // Back on the hub asks again, and yes finishes the editor.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(editor.isFinishing());
    }
}
