/*
 * Single-choice list dialog. Each show builds a new Dialog and remembers it, so cancel closes only
 * the most recently shown one. Closing after a choice is left to the click listener, which
 * receives the chosen position.
 */
package com.ww.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ww.core.R;

/**
 * 单选列表框
 */
public class ListRadioDialog {
	private Activity context;
	private Dialog dlg;

	public ListRadioDialog(Activity context) {
		this.context = context;
	}

	public void show(String[] items, AdapterView.OnItemClickListener click) {
		show(null, items, click);
	}

	public void show(String title, String[] items, AdapterView.OnItemClickListener click) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.setContentView(R.layout.core_dialog_radio);
		TextView titleView = (TextView) dlg.findViewById(R.id.title);
		// A null title hides the title row, while an empty string keeps the row but leaves it
		// blank.
		if (title == null) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
		}
		ListView listView = (ListView) dlg.findViewById(R.id.listView);
		// Each row's text goes into the txt view of core_dialog_radio_item.
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.core_dialog_radio_item, R.id.txt, items));
		listView.setOnItemClickListener(click);
		dlg.show();
	}

	public void cancel() {
		if (dlg != null) {
			dlg.cancel();
		}
	}
}
