/*
 * Yes/no confirmation dialog: yes calls the callback's onConfirm and then dismisses, no only
 * dismisses, and a non-empty title or message replaces the layout's text.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import status.saver.whatsapp.R;

public class DeleteDialog extends Dialog {
    public TextView noButton;
    public TextView yesButton;
    public DeleteCallback callback;
    public String message,title;
    public TextView titleView,messageView;

    public interface DeleteCallback {
        void onConfirm();
    }

    /**
     * Title and message stay null here, so the layout's own texts are kept.
     */
    public DeleteDialog(Context context, DeleteCallback deleteCallback) {
        super(context);
        this.callback = deleteCallback;
    }

    public DeleteDialog(Context context, String title,String message, DeleteCallback deleteCallback) {
        super(context);
        this.callback = deleteCallback;
        this.title = title;
        this.message = message;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A zero colour is fully transparent, so only the layout's own drawn area is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside taps do not close it; only the two buttons do.
        setCancelable(false);
        setContentView(R.layout.delete_dialog);
        this.noButton = findViewById(R.id.no);
        this.yesButton = findViewById(R.id.yes);
        titleView = findViewById(R.id.titleTV);
        messageView = findViewById(R.id.msgTV);
        this.noButton.setOnClickListener(v -> dismiss());
        // onConfirm runs before dismiss, while the dialog is still showing.
        this.yesButton.setOnClickListener(v -> {
            callback.onConfirm();
            dismiss();
        });
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
