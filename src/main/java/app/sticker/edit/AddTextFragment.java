/*
 * Lets the user put styled text on the current image. Tapping addTextLayout opens FontInputDialog,
 * which calls onInputDone with text, a colour string and a typeface. onInputDone builds a centred
 * TextSticker and steps its text size down from maxTextSize toward minTextSize until the text
 * fits. If the text is still too tall at the minimum size, it is cut at the last whole line with
 * an ellipsis. The sticker is then added to the canvas, either at once or after layout. Done
 * snapshots mainContent into a bitmap for MainEditFragment, and Back defers to the activity.
 */
package app.sticker.edit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.ui.dialog.FontInputDialog;
import app.sticker.edit2.DeferredStickerUpdate;
import app.sticker.edit2.Sticker;
import app.sticker.edit2.TextSticker;

import java.util.Objects;

import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerEditActivity;
import status.saver.whatsapp.whatsticker.sticker.StickerView;

/**
 * Serves as the dialog's OnInputDoneListener, so every finished text entry comes back into
 * onInputDone here.
 */
public class AddTextFragment extends Fragment implements FontInputDialog.OnInputDoneListener {

    public StickerEditActivity activity;

    public ImageView previewImage;

    public LinearLayout addTextLayout;

    public RelativeLayout mainContent;
    public StickerView stickerView;
    public Bitmap bitmap;

    public AddTextFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Used when the system re-creates the fragment; the bitmap is then the editor's own. */
    public AddTextFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_text, container, false);

        activity = ((StickerEditActivity) getActivity());
        // A bitmap passed to the constructor takes priority; only a null one is replaced by the
        // activity's bitmap.
        if (bitmap == null) {
            bitmap = activity.bitmap;
        }

        previewImage = view.findViewById(R.id.preview);
        stickerView = view.findViewById(R.id.canvas);
        mainContent = view.findViewById(R.id.mainContent);

        // The tap target that opens the text dialog is looked up under the id addPackLL.
        addTextLayout = view.findViewById(R.id.addPackLL);

        // Editing mode: the canvas is unlocked and constrained until onDoneClicked flips both
        // flags.
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
        // Every callback except onStickerClicked only writes a debug log line; none of them
        // touches the sticker or the fragment.
        stickerView.onStickerOperationListener = new StickerView.StickerViewListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d("tag", "onStickerAdded");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("tag", "onStickerDeleted");
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d("tag", "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("tag", "onStickerZoomFinished");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {}

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("tag", "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("tag", "onStickerDragFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("tag", "onStickerFlipped");
            }
        };

        previewImage.setImageBitmap(bitmap);

        // Each tap opens a new dialog. Each dialog that finishes adds at most one sticker through
        // onInputDone.
        addTextLayout.setOnClickListener(v -> {

            new FontInputDialog(activity, this::onInputDone).show();
        });

        view.findViewById(R.id.back).setOnClickListener(v -> activity.onBackPressed());
        view.findViewById(R.id.done).setOnClickListener(this::onDoneClicked);

        return view;
    }

    /**
     * The canvas is locked and unconstrained before mainContent is captured, so the bitmap shows
     * the text in its final state.
     */
    public void onDoneClicked(View view) {
        stickerView.locked = true;
        stickerView.invalidate();
        stickerView.constrained = false;
        stickerView.postInvalidate();

        // The copy is taken while the cache is enabled; disabling it afterwards releases the cache
        // but not the copy.
        mainContent.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mainContent.getDrawingCache());
        mainContent.setDrawingCacheEnabled(false);
        activity.replaceFragment(new MainEditFragment(bitmap));

    }

    /**
     * Empty or null text returns before anything is added, and the TextSticker already built is
     * discarded. A null or empty colour becomes white and a null typeface becomes the normal
     * default. Color.parseColor throws IllegalArgumentException for a colour string it cannot
     * parse.
     */
    @Override
    public void onInputDone(String text, String color, Typeface typeface) {
        TextSticker textSticker = new TextSticker(activity);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(color)) color = "#ffffff";
        if (typeface == null) {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        }

        // Throws NullPointerException if ContextCompat.getDrawable returns null.
        textSticker.background = Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.sticker_transparent_background));
        // Both rects are sized to the sticker's own getWidth and getHeight, so the fitting below
        // works inside that box.
        textSticker.drawableBounds.set(0, 0, textSticker.getWidth(), textSticker.getHeight());
        textSticker.textBounds.set(0, 0, textSticker.getWidth(), textSticker.getHeight());

        // Text, colour, typeface and centring are set before fitting, because measureTextHeight
        // and the layouts use this paint.
        textSticker.text = text;
        textSticker.paint.setColor(Color.parseColor(color));
        textSticker.paint.setTypeface(typeface);
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;

        // Shrink the text size until the text fits its bounds; ellipsize if even the minimum size is too big
        int availableHeight = textSticker.textBounds.height();
        int availableWidth = textSticker.textBounds.width();
        String currentText = textSticker.text;
        // Empty text, a zero-size rect or a non-positive maximum size skips fitting, leaving text
        // size and layout untouched.
        if (currentText != null && currentText.length() > 0 && availableHeight > 0 && availableWidth > 0) {
            float textSize = textSticker.maxTextSize;
            if (!(textSize <= 0.0F)) {
                int textHeight;
                // Each pass measures the wrapped height at availableWidth and lowers the size by
                // 2, never below minTextSize. For example, with max 24, min 10 and text that fits
                // at 18, the sizes tried are 24, 22, 20 and 18. With max 25 the steps are 25, 23
                // and so on down to 11, and then 10 because 9 is clamped.
                for (textHeight = textSticker.measureTextHeight(currentText, availableWidth, textSize);
                        textHeight > availableHeight;
                        textHeight = textSticker.measureTextHeight(currentText, availableWidth, textSize)) {
                    float minTextSize = textSticker.minTextSize;
                    // Once the size has reached minTextSize, the loop stops even though the text
                    // is still too tall; the branch below handles that case.
                    if (!(textSize > minTextSize)) {
                        break;
                    }
                    textSize = Math.max(textSize - 2.0F, minTextSize);
                }
                // Exact float equality holds because the clamp assigns minTextSize itself;
                // only text still too tall at that size is ellipsized.
                if (textSize == textSticker.minTextSize && textHeight > availableHeight) {
                    // A separate TextPaint is sized for the trial layout, so the sticker's own
                    // paint is only changed later, at the final size.
                    TextPaint paint = new TextPaint(textSticker.paint);
                    paint.setTextSize(textSize);
                    StaticLayout layout = new StaticLayout(currentText, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                            textSticker.lineSpacingMultiplier, textSticker.lineSpacingExtra, false);
                    if (layout.getLineCount() > 0) {
                        int lastLine = layout.getLineForVertical(availableHeight) - 1;
                        // If even the first line crosses the bottom edge, lastLine is -1. The text
                        // is then left uncut and is simply laid out at minTextSize.
                        if (lastLine >= 0) {
                            int lineStart = layout.getLineStart(lastLine);
                            int lineEnd = layout.getLineEnd(lastLine);
                            float lineWidth = layout.getLineWidth(lastLine);
                            float ellipsisWidth = paint.measureText("\u2026");
                            // Moves lineEnd back one character per pass and measures again, until
                            // the measured line plus the ellipsis width fits within
                            // availableWidth.
                            for (; availableWidth < lineWidth + ellipsisWidth; lineWidth = paint.measureText(currentText.subSequence(lineStart,
                                    lineEnd + 1).toString())) {
                                lineEnd--;
                            }
                            // Everything after lineEnd is dropped, including any lines below
                            // lastLine, and a single ellipsis character is appended.
                            textSticker.text = currentText.subSequence(0, lineEnd) + "\u2026";
                        }
                    }
                }
                // The final size goes onto the sticker's paint. The layout is rebuilt from
                // textSticker.text, which may now be the shortened version, at the full bounds
                // width with the sticker's own centred alignment.
                textSticker.paint.setTextSize(textSize);
                textSticker.layout = new StaticLayout(textSticker.text, textSticker.paint, textSticker.textBounds.width(),
                        textSticker.alignment, textSticker.lineSpacingMultiplier, textSticker.lineSpacingExtra, true);
            }
        }

        // Add right away once the view is laid out, otherwise after layout
        if (ViewCompat.isLaidOut(stickerView)) {
            stickerView.addSticker(textSticker, 1);
        } else {
            stickerView.post(new DeferredStickerUpdate(stickerView, textSticker, 1));
        }
    }
}
