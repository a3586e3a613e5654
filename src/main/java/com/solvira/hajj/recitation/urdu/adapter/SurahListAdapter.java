/*
 * Builds the rows of a surah list: each row shows Arabic text with its ayah index appended and,
 * when translation is on, English and Urdu lines. Whether those two lines show comes from saved
 * preferences. The constructor takes the lists as varargs and reads colors, sizes and visibility
 * flags from the pref_settings store once, so later preference changes need
 * initStateFromPreferencesSetting to be called again. setSelectedItem marks one position whose row
 * gets a highlight background on the next redraw.
 */
package com.solvira.hajj.recitation.urdu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvira.hajj.recitation.urdu.R;
import com.solvira.hajj.recitation.urdu.util.CustomFont;

import java.util.List;

public class SurahListAdapter extends ArrayAdapter<String> {

	private Context context;
	private int layoutResourceId, clrArabic, clrEnglish , sizArabic,  sizEnglish,  clrUrdu, sizUrdu ;
	private int selectedItem;
	private List<String> dataListArabic, dataListEnglish , dataListUrdu , indexListAyah ;
	private Boolean isTranslation, isEnglish , isUrdu;
	private SharedPreferences textPreferences;
	private CustomFont txtArabic , txtUrdu;
	private TextView txtEnglish;

	public SurahListAdapter(Context context, int resource,
			Boolean Translation, List<String>... textElements) {
		// textElements[1], the Arabic list, backs the adapter, so the row count follows it; the
		// other lists are read at the same position and must be at least as long or get(position)
		// throws.
		super(context, resource, textElements[1]);
		this.context = context;
		layoutResourceId = resource;
		isTranslation = Translation;
		// Expected order is index, Arabic, English, Urdu; with any other count only the first two
		// lists are kept.
		if (textElements.length == 4) {
			indexListAyah = textElements[0];
			dataListArabic = textElements[1];
			dataListEnglish = textElements[2];
			dataListUrdu = textElements[3];

		}else{
			indexListAyah = textElements[0];
			dataListArabic = textElements[1];
		}
		initStateFromPreferencesSetting(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
		}
		txtArabic = (CustomFont) row.findViewById(R.id.arabic_text);
		// The index string is appended straight after the Arabic text, so Arabic "X" with index
		// "3" shows as "X3".
		txtArabic.setText(dataListArabic.get(position)+indexListAyah.get(position));
		txtArabic.setTextSize(sizArabic);
		txtArabic.setTextColor(clrArabic);

		txtEnglish = (TextView) row.findViewById(R.id.english_text);
		txtUrdu = (CustomFont) row.findViewById(R.id.urdu_text);
		if (isTranslation) {
			if (isEnglish) {
				txtEnglish.setText(dataListEnglish.get(position));
				txtEnglish.setTextSize(sizEnglish);
				txtEnglish.setTextColor(clrEnglish);
				txtEnglish.setVisibility(View.VISIBLE);
			} else {
				txtEnglish.setVisibility(View.GONE);
			}
			if (isUrdu) {
				txtUrdu.setText(dataListUrdu.get(position));
				txtUrdu.setTextSize(sizUrdu);
				txtUrdu.setTextColor(clrUrdu);
				txtUrdu.setVisibility(View.VISIBLE);
			} else {
				txtUrdu.setVisibility(View.GONE);
			}
		}

		// selectedItem starts at 0, so the first row is highlighted until setSelectedItem picks
		// another; other rows are set back to transparent because a recycled row may still carry
		// the highlight.
		if (position == selectedItem) {
			LinearLayout listItem = (LinearLayout) row
					.findViewById(R.id.list_item);
			listItem.setBackgroundColor(Color.parseColor("#744eca"));
		} else {
			LinearLayout listItem = (LinearLayout) row
					.findViewById(R.id.list_item);
			listItem.setBackgroundColor(Color.TRANSPARENT);
		}
		return row;
	}

	public void initStateFromPreferencesSetting(Context context) {
		textPreferences = context.getSharedPreferences("pref_settings",
				Context.MODE_PRIVATE);

		clrArabic = textPreferences.getInt(
				"clr_arabic",
				Color.parseColor("#ffffff"));
		clrEnglish = textPreferences.getInt(
				"clr_english",
				Color.parseColor("#2fca05"));

		clrUrdu = textPreferences.getInt(
				"clr_urdu",
				Color.parseColor("#fbbb1a"));

		// Sizes default to 40 for Arabic and Urdu and 20 for English when nothing is saved; both
		// translation lines are visible by default.
		sizArabic = textPreferences.getInt(
				"siz_arabic",
				40);
		sizEnglish = textPreferences.getInt(
				"siz_english",
				20);
		sizUrdu= textPreferences.getInt(
				"siz_urdu",
				40);

		isEnglish = textPreferences.getBoolean(
				"vsbl_english", true);
		isUrdu = textPreferences.getBoolean(
				"vsbl_urdu", true);
	}

	public void setSelectedItem(int position) {
		selectedItem = position;
	}

}
