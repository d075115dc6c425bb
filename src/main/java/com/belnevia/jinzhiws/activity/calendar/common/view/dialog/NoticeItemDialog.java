/*
 * A list of options that slides up from the bottom of the screen. Each option is a Map whose
 * "value" text is shown and reported back. The Builder supplies the list and an OnSelectListener.
 * onCreate makes the window full width at the bottom with a slide animation, fills an adapter from
 * the builder's list and attaches it to the ListView. Tapping an item reports its position and
 * value, then closes the dialog.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.util.MapHelper;

import java.util.List;
import java.util.Map;

public class NoticeItemDialog extends Dialog{

	private Builder builder;
	
	private ListView listView;
	
	private NoticeItemDialogAdapter adapter;
	/**
	 * Called with the tapped row's index and its "value" string.
	 */
	public interface OnSelectListener{
		void onSelect(int position, String value);
	}
	
	public NoticeItemDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_dialog_notice_list_item);
		initWindow();
		initData();
		initView();
		action();
	}

	private void initWindow() {
		WindowManager.LayoutParams p = getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		// Full width and bottom gravity make the dialog sit along the lower edge of the screen.
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(p);
		getWindow().setWindowAnimations(R.style.anim_downup);
	}

	private void initData() {
		// The adapter is filled here, before initView runs, so setAdapter receives the complete
		// list.
		adapter = new NoticeItemDialogAdapter(getContext());
		adapter.setList(builder.getList());
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The value is read from the builder's list at the tapped position, so that list
				// must be the one the adapter displays.
				builder.onSelectListener.onSelect(position, MapHelper.getString(builder.getList().get(position), "value"));
				// Dismissing only after the callback means the listener runs while the dialog is
				// still open.
				dismiss();
			}
		});
	}

	private void action() {
	}

	public void setBuilder(Builder builder) {
		this.builder = builder;
	}

	public static class Builder {
		private List<Map<String, Object>> list;
		private OnSelectListener onSelectListener;
		public Builder setList(List<Map<String, Object>> list) {
			this.list = list;
			return this;
		}

		public List<Map<String, Object>> getList() {
			return list;
		}
		
		public Builder setOnSelectListener(OnSelectListener onSelectListener) {
			this.onSelectListener = onSelectListener;
			return this;
		}

		/**
		 * The builder passes itself to the dialog, so the list and listener must be set before the
		 * dialog is shown.
		 */
		public NoticeItemDialog build() {
			NoticeItemDialog dialog = new NoticeItemDialog(context,
					R.style.TimeDialog);
			dialog.setBuilder(this);
			return dialog;
		}

		private Context context;

		public Builder(Context context) {
			this.context = context;
		}
	}
}
