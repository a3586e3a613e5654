/*
 * Lets the user pick a colour with a wheel plus saturation/value and opacity bars, and on OK
 * stores it in the "pref_settings" file under one of three keys chosen by the "clr_text" extra.
 * Only OK writes preferences and returns CHANGE_COLOR, while cancel and back just finish. Screens
 * such as BookMarksActivity read "clr_arabic" from the same file.
 */
package com.solvira.hajj.recitation.urdu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.ColorPicker.OnColorChangedListener;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.solvira.hajj.recitation.urdu.util.MyConstants;

public class ColorPickerActivity extends Activity implements OnColorChangedListener, OnClickListener {

	private ColorPicker picker;
	private SVBar svBar;
	private OpacityBar opacityBar;
	private Button btnOk, btnCancel;
	
	private int clrTxt;

	SharedPreferences.Editor prefEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_picker);

		picker = (ColorPicker) findViewById(R.id.picker);
		svBar = (SVBar) findViewById(R.id.svbar);
		opacityBar = (OpacityBar) findViewById(R.id.opacitybar);

		btnOk = (Button) findViewById(R.id.btn_clr_ok);
		btnOk.setOnClickListener(this);
		
		btnCancel = (Button) findViewById(R.id.btn_clr_cancel);
		btnCancel.setOnClickListener(this);

		// Linking the bars lets their changes feed into the colour that picker.getColor() returns.
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);

		picker.setOnColorChangedListener(ColorPickerActivity.this);
		
		// 1 = Arabic, 2 = English, 3 = Urdu text colour
		Bundle extras = getIntent().getExtras();
		// With no "clr_text" value, 1 is used, so the colour is saved as the Arabic colour.
		clrTxt = extras.getInt("clr_text", 1);
	}

	@Override
	public void onColorChanged(int color) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.picker:
			picker.setOldCenterColor(picker.getColor());
			break;

		case R.id.btn_clr_ok:

			btnOk.setBackgroundColor(picker.getColor());
			saveColorInfo();
			
			// CHANGE_COLOR tells the caller a colour was saved. Cancel and back finish without a
			// result, so the caller gets RESULT_CANCELED.
			setResult(MyConstants.CHANGE_COLOR);
			finish();
			break;
			
		case R.id.btn_clr_cancel:
			finish();
			break;

		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	public void saveColorInfo() {
		
		// Must match the "pref_settings" name the reading screens open, or they would never see
		// the saved colour.
		prefEditor = getSharedPreferences("pref_settings", MODE_PRIVATE).edit();

		// A clrTxt outside 1 to 3 stores nothing, though commit still runs.
		if (clrTxt == 1)
			prefEditor.putInt("clr_arabic", picker.getColor());
		else if (clrTxt == 2)
			prefEditor.putInt("clr_english", picker.getColor());
		else if (clrTxt == 3)
			prefEditor.putInt("clr_urdu", picker.getColor());

		// commit writes synchronously, so the value is stored before finish returns control to the
		// caller.
		prefEditor.commit();
	}
}
