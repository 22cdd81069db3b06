// Stand-in for ExoPlayer's PlayerView: a view holding the player, with a play/pause control that a tap shows or hides.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final Button control;
    private SimpleExoPlayer player;
    private PlayerControlView.VisibilityListener visibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single play/pause button stands in for ExoPlayer's full control bar.
        control = new Button(context);
        control.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
            showState();
        });
        addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            showState();
            control.setVisibility(control.getVisibility() == VISIBLE ? GONE : VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(control.getVisibility());
            }
        });
        showState();
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        showState();
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * No player listener is registered, so the label changes only on taps and setPlayer;
     * ExoPlayer's view follows player events.
     */
    private void showState() {
        control.setText(player != null && player.getPlayWhenReady() ? "Pause" : "Play");
    }
}
