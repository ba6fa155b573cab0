/*
 * Feeds a spinner the entries of the static list AdUnits.languages, one row each with the
 * language's flag image and name. getCount, getItem and getView all read that one list, so
 * positions and ids are its indexes and the rows show whatever the list holds at the moment the
 * spinner asks.
 */
package spinner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easy.learn.languages.translate.language.learning.R;

import app.config.AdUnits;
import app.model.LanguageInfo;

/** Lists the app's languages (flag and name); a position is an index into AdUnits.languages. */
public class LanguageSpinnerAdapter extends BaseAdapter {
    /**
     * Used only as the context for inflating new rows.
     */
    public final Activity activity;

    public LanguageSpinnerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return AdUnits.languages.size();
    }

    @Override
    public LanguageInfo getItem(int position) {
        return AdUnits.languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the spinner passes one and inflates language_spinner_item
        // otherwise; parent supplies layout params, but attachToRoot is false because the spinner
        // adds the returned view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.language_spinner_item, parent, false);
        LanguageInfo language = getItem(position);
        ((ImageView) view.findViewById(R.id.language_flag)).setImageResource(language.flagResId);
        ((TextView) view.findViewById(R.id.language_name)).setText(language.name);
        return view;
    }
}
