/*
 * Binds the exit list's apps to grid cells. getView inflates item_app or reuses a recycled cell,
 * sets the name and has Glide fetch the icon URL. The row count comes from names, so links and
 * images must hold at least as many entries.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnefen.brokenscreenprank.R;

import java.util.ArrayList;

/**
 * One grid cell per app of the exit list: its icon, loaded like the home screen's promo card, and
 * its name. The three lists are parallel.
 */
public class AppGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<String> links;
    public final ArrayList<String> images;
    public final ArrayList<String> names;

    public AppGridAdapter(Activity activity, ArrayList<String> links, ArrayList<String> images, ArrayList<String> names) {
        this.activity = activity;
        this.links = links;
        this.images = images;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // The item for a position is the link at that position, not the name shown in the cell.
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its old text and icon until the next two lines overwrite them, so
        // both must run for every position.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false);
        ((TextView) cell.findViewById(R.id.txt_app_name)).setText(names.get(position));
        // Glide replaces any earlier request on the same ImageView, so a reused cell doesn't end
        // up showing its previous position's icon once this load finishes.
        Glide.with(activity).load(images.get(position)).into((ImageView) cell.findViewById(R.id.img_app_icon));
        return cell;
    }
}
