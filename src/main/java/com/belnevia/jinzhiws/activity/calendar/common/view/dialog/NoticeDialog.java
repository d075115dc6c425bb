/*
 * A dialog with one message and one button, set up through its Builder. build creates the dialog
 * with the TimeDialog style and hands it the builder. When the dialog is first created, onCreate
 * sets the layout, finds the views and then applies the builder's message and click listener.
 * setBuilder must therefore be called before the dialog is shown.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;

public class NoticeDialog extends Dialog{

	private TextView textView;
	
	private Button okBtn;
	
	private Builder builder;
	
	public NoticeDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_dialog_notice);
		initWindow();
		initData();
		initView();
		action();
	}

	private void initWindow() {
		WindowManager.LayoutParams p = getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		// The attributes are written back unchanged.
		getWindow().setAttributes(p);
	}

	private void initData() {
	}

	private void initView() {
		okBtn = (Button) findViewById(R.id.btn);
		textView = (TextView) findViewById(R.id.text);
	}

	private void action() {
		// The button runs only the builder's listener; nothing here dismisses the dialog, so the
		// listener must do that itself.
		okBtn.setOnClickListener(builder.getOnClickListener());
		textView.setText(builder.getMessage());
	}

	public void setBuilder(Builder builder) {
		this.builder = builder;
	}

	public static class Builder {
		private View.OnClickListener onClickListener;
		
		private String message;
		public View.OnClickListener getOnClickListener() {
			return onClickListener;
		}

		public Builder setOnClickListener(View.OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
			return this;
		}
		
		public String getMessage() {
			return message;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		private Context context;
		
		/**
		 * The builder passes itself to the dialog, so it should be fully configured before the
		 * dialog is shown.
		 */
		public NoticeDialog build() {
			NoticeDialog dialog = new NoticeDialog(context,
					R.style.TimeDialog);
			dialog.setBuilder(this);
			return dialog;
		}

		public Builder(Context context) {
			this.context = context;
		}
	}
}
