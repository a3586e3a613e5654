/*
 * Binds each BookMark in a list to a row view and shows only its name, using the color and size
 * passed in at construction. getView inflates a row only when no recycled view is given. It caches
 * the title view in a BookMarkHolder stored as the row's tag, so recycled rows skip the lookup.
 */
package com.solvira.hajj.recitation.urdu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solvira.hajj.recitation.urdu.R;
import com.solvira.hajj.recitation.urdu.db.BookMark;
import com.solvira.hajj.recitation.urdu.util.CustomFont;

import java.util.ArrayList;

public class BookMarksListAdapter extends ArrayAdapter<BookMark> {

    Activity activity;
    int layoutResourceId;
    ArrayList<BookMark> data = new ArrayList<BookMark>();
    int clrArabic, sizArabic;
    BookMark itemBookMark;

    public BookMarksListAdapter(Activity act, int layoutResourceId,
                                ArrayList<BookMark> data, int color, int size) {
        super(act, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.activity = act;
        // The same list is also given to super, so changing it and then calling
        // notifyDataSetChanged updates what the list shows.
        this.data = data;
        this.clrArabic = color;
        this.sizArabic = size;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        BookMarkHolder bkmHolder = null;

        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            row = inflater.inflate(layoutResourceId, parent, false);

            bkmHolder = new BookMarkHolder();
            bkmHolder.name = (CustomFont) row
                    .findViewById(R.id.txt_ayah_title);

            row.setTag(bkmHolder);
        } else {
            bkmHolder = (BookMarkHolder) row.getTag();
        }

        // itemBookMark is overwritten on every call and only holds the item bound last.
        itemBookMark = data.get(position);
        bkmHolder.name.setText(itemBookMark.getName());
        bkmHolder.name.setTextColor(clrArabic);
        bkmHolder.name.setTextSize(sizArabic);
        return row;

    }

    class BookMarkHolder {
        CustomFont name;
    }
}
