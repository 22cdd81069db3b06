/*
 * Text entry dialog with font and colour pickers that previews the text live and limits its
 * weighted length to 33. The constructor builds all views at once; colour taps recolour
 * previewText and store selectedColor, and each edit rewrites the remaining count in countText and
 * the preview. The Done key and the done button both call submit, which reads the count back from
 * countText, shows a toast if it is negative, and otherwise dismisses and hands text, colour and
 * typeface to callback. Showing raises the keyboard after a delay and dismissing hides it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorAdapter;
import app.adapters.FontAdapter;
import app.status.model.PathHolder;

import java.io.IOException;
import java.util.ArrayList;

import status.saver.whatsapp.R;

public class FontInputDialog extends Dialog implements FontAdapter.FontClickListener {
    public EditText inputField;
    public ImageView doneButton;
    public TextView countText;
    public TextView previewText;
    public ImageView colorPickerButton;

    public OnInputDoneListener callback;
    public ArrayList<PathHolder> fontItems = new ArrayList<>();
    public Activity activity;
    public String selectedColor;
    public Typeface typeface;
    public RecyclerView colorList;
    public RecyclerView fontRecycleList;
    public FontAdapter fontAdapter;
    public ColorAdapter colorAdapter;

    public FontInputDialog(Activity activity, OnInputDoneListener callback) {
        // The translucent theme without a title bar gives the dialog a see-through window and no
        // title.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.callback = callback;
        // An IOException from listing the font assets ends initViews at that point; it is printed
        // and construction still completes.
        try {
            initViews();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void initViews() throws IOException {
        setContentView(R.layout.view_input_dialog);
        doneButton = findViewById(R.id.tv_action_done);
        inputField = findViewById(R.id.et_bubble_input);
        countText = findViewById(R.id.tv_show_count);
        previewText = findViewById(R.id.showCaseTV);
        colorPickerButton = findViewById(R.id.colorPicker);
        fontRecycleList = findViewById(R.id.fontRV);
        // Fixed size lets RecyclerView skip relayout of itself when the adapter contents change.
        fontRecycleList.setHasFixedSize(true);
        fontRecycleList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        colorList = findViewById(R.id.colorRV);
        colorList.setHasFixedSize(true);
        colorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(activity, new ColorClickHandler() {
            @Override
            public void onColorClick(String color) {
                // parseColor throws IllegalArgumentException for strings it cannot parse, so
                // ColorAdapter has to supply forms such as #RRGGBB.
                previewText.setTextColor(Color.parseColor(color));
                // selectedColor stays null until a colour is tapped and goes to the callback as it
                // is.
                selectedColor = color;
            }
        });
        colorList.setAdapter(colorAdapter);


        // list returns bare names inside the font folder, hence the font/ prefix to form full
        // asset paths.
        String[] fonts = activity.getAssets().list("font");
        if (fonts != null) {
            for (int i = 0; i < fonts.length; i++) {
                fontItems.add(new PathHolder("font/" + fonts[i]));
                Log.d("text_tag", fonts[i]);
            }
        }
        fontAdapter = new FontAdapter(activity, fontItems, this);
        fontRecycleList.setAdapter(fontAdapter);


        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ASCII characters count as half a character
                double length = 0;
                // Only char codes 1 to 126 weigh 0.5; 0, 127 and all other chars weigh 1. For
                // example, "abc" sums to 1.5 and rounds to 2, and 66 ASCII letters give exactly
                // 33.
                for (int i = 0; i < s.length(); i++) {
                    length += s.charAt(i) > 0 && s.charAt(i) < 127 ? 0.5 : 1;
                }
                long roundedLength = Math.round(length);

                // countText holds the remaining allowance and goes negative past 33; submit parses
                // this text back, so it must stay a plain integer.
                countText.setText(String.valueOf(33 - roundedLength));
                if (roundedLength > 33) {
                    countText.setTextColor(activity.getResources().getColor(R.color.red_e73a3d));
                } else {
                    countText.setTextColor(activity.getResources().getColor(R.color.grey_8b8b8b));
                }
                previewText.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit(FontInputDialog.this);
                    return true;
                }
                return false;
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(FontInputDialog.this);
            }

        });
    }

    /** The colour listener ColorAdapter takes. */
    public interface ColorClickHandler extends ColorAdapter.ColorClickListener {
    }

    public interface OnInputDoneListener {
        void onInputDone(String text, String color, Typeface typeface);
    }


    public static void submit(FontInputDialog dialog) {
        // The limit check relies on the number the text watcher last wrote.
        int count = Integer.valueOf(dialog.countText.getText().toString());
        if (count < 0) {
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissing first hides the keyboard before the callback runs.
        dialog.dismiss();
        if (dialog.callback != null) {
            // Empty input is passed on as an empty string.
            String text = TextUtils.isEmpty(dialog.inputField.getText()) ? "" : dialog.inputField.getText().toString();
            dialog.callback.onInputDone(text, dialog.selectedColor, dialog.typeface);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager imm = (InputMethodManager)
                inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs the input field's window token to close the keyboard
        // opened for it.
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    @Override
    public void show() {
        super.show();
        // The no-argument Handler posts to the looper of the thread calling show.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling flips the keyboard's state, opening it when it is hidden; it runs 500
                // ms after show returns.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }
}
