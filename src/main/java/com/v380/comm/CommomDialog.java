/*
 * Shows a message in the commom_dialog layout with cancel and submit buttons, both routed to one
 * onClick. The listener learns which button was pressed through its confirm flag, and the dialog
 * then dismisses itself. The setters change the title, the button texts and whether cancel is
 * visible after construction.
 */
package com.v380.comm;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnoto.vaa8.R;

/**
 * A question with a cancel and a submit button; either button tells the listener and closes.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}

	private final OnCloseListener listener;

	public CommomDialog(Context context, int style, String content, OnCloseListener listener) {
		super(context, style);
		this.listener = listener;
		// The layout must be set before findViewById can find the text and the buttons.
		setContentView(R.layout.commom_dialog);
		((TextView) findViewById(R.id.dialog_content)).setText(content);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	public void setTitle(String title) {
		TextView titleView = (TextView) findViewById(R.id.dialog_title);
		titleView.setText(title);
		// The title view is made visible here, so a title shows only after setTitle.
		titleView.setVisibility(View.VISIBLE);
	}

	public void setCancelTxt(String text) {
		((Button) findViewById(R.id.cancel)).setText(text);
	}

	public void setSubmitTxt(String text) {
		((Button) findViewById(R.id.submit)).setText(text);
	}

	public void setCancelVisibility(int visibility) {
		findViewById(R.id.cancel).setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		// confirm is true only for submit, so cancel reports false. The listener runs before
		// dismiss.
		listener.onClick(this, v.getId() == R.id.submit);
		dismiss();
	}
}
