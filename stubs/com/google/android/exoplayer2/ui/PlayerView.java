// Stand-in for ExoPlayer's PlayerView: a frame holding the player and its controller views (its XML children); renders no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import player.ExoPlayer;

public class PlayerView extends FrameLayout {

    public ExoPlayer player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(ExoPlayer player) {
        // Only stored; ExoPlayer's PlayerView also wires the player to its surface and controller,
        // and only on the main thread.
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /** Shows the controller views (the children) or hides them. */
    public void setUseController(boolean useController) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(useController ? View.VISIBLE : View.GONE);
        }
    }
}
