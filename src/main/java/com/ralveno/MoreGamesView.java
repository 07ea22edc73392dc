/*
 * Builds a wrap-content button whose constructor attaches it to the given activity and wires its
 * tap, so callers only need to construct it and keep no reference.
 */
package com.ralveno;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The "More Games" button, added over the game's surface view in the top right corner. A tap shows
 * the More Apps page through zuma01.ShowUmeng.
 */
public class MoreGamesView extends Button {
	public MoreGamesView(Activity activity) {
		super(activity);
		setText("More Games");
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zuma01.ShowUmeng();
			}
		});
		// addContentView adds the button beside the surface view already set as content rather
		// than replacing it, so the game stays visible underneath.
		activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}
}
