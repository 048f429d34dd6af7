/*
 * Feeds a list of GridItem objects to an adapter view and inflates one grid_item layout per
 * position. Each getView call reads three settings from the default shared preferences: text size,
 * font choice and a dark mode flag. It then applies them to the title of the row it builds. The
 * fields imageView, titleView and layout keep the views of the last row built.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import preference.PrefsHelper;

import java.util.ArrayList;

import garreren.rivan.R;

public final class GridAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Raw list; each element must be a GridItem, because getView casts without checking.
     */
    public final ArrayList items;
    public ImageView imageView;
    public TextView titleView;
    public SharedPreferences prefs;

    public GridAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    public final long getItemId(int position) {
        // Returns 0 for every position, so the ids don't tell items apart.
        return 0;
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final int getCount() {
        return items.size();
    }

    public LinearLayout layout;

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // The passed-in view is not reused: each call inflates a fresh row and loads the three
        // typefaces from assets again.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        PrefsHelper.init(context);
        this.prefs = context.getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        // Both settings are stored as strings, and "1" is used when a key is absent.
        String fontSize = sharedPreferences.getString("font_size_text", "1");
        String fontList = sharedPreferences.getString("font_list", "1");
        Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/f1.ttf");
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/f2.ttf");
        Typeface typeface3 = Typeface.createFromAsset(context.getAssets(), "fonts/f3.ttf");
        View itemView = inflater.inflate(R.layout.grid_item, viewGroup, false);
        this.imageView = itemView.findViewById(R.id.ivGallery);
        this.titleView = itemView.findViewById(R.id.tv);
        this.layout = itemView.findViewById(R.id.myLin);



        this.imageView.setImageResource(((GridItem) items.get(position)).imageRes);
        this.titleView.setText(((GridItem) items.get(position)).title);
        // Dark mode counts as on when the key was never written; when it is off, the row keeps its
        // inflated colors.
        if (this.prefs.getBoolean("switch_darkmode", true)) {
            this.layout.setBackground(context.getResources().getDrawable(R.color.dark_background));
            this.titleView.setTextColor(context.getResources().getColor(R.color.textColor_dark));
        }


        // Parsed as an integer and applied in scaled pixels; a stored value that isn't a number
        // throws NumberFormatException.
        this.titleView.setTextSize(Integer.parseInt(fontSize));
        // 65535 means no match. The switch on hashCode maps "1", "2" and "3" (hashes 49, 50, 51)
        // to 0, 1 and 2, and equals rules out other strings with the same hash; any other value
        // leaves the inflated typeface.
        char fontIndex = 65535;
        switch (fontList.hashCode()) {
            case 49:
                if (fontList.equals("1")) {
                    fontIndex = 0;
                    break;
                }
                break;
            case 50:
                if (fontList.equals("2")) {
                    fontIndex = 1;
                    break;
                }
                break;
            case 51:
                if (fontList.equals("3")) {
                    fontIndex = 2;
                    break;
                }
                break;
        }
        switch (fontIndex) {
            case 0:
                this.titleView.setTypeface(typeface1);
                break;
            case 1:
                this.titleView.setTypeface(typeface2);
                break;
            case 2:
                this.titleView.setTypeface(typeface3);
                break;
        }


        return itemView;
    }
}
