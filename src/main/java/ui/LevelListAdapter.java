/*
 * Adapter that shows a list of LevelItem rows using the list_item layout. getView inflates a row
 * only when no recycled view is handed in, and caches the row's child views in a ViewHolder set as
 * the view's tag. It then fills the icon and three texts from the item at that position and stores
 * the item on the holder.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveren.twister.R;

import java.util.List;

import model.LevelItem;

public class LevelListAdapter extends BaseAdapter{
    private Context context;
    private List<LevelItem> items;
    private LayoutInflater inflater;
    public LevelListAdapter(Context context, List<LevelItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The constructor keeps the list as given, so a null list makes this throw
        // NullPointerException.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so when the list changes an id follows the slot, not the
        // item.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            // With no parent passed, the layout_ attributes on the row's root element are not
            // applied.
            view = inflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();
            holder.container = view.findViewById(R.id.item_container);
            holder.icon = view.findViewById(R.id.item_icon);
            holder.titleView = view.findViewById(R.id.item_title);
            holder.detailView = view.findViewById(R.id.item_detail);
            holder.extraView = view.findViewById(R.id.item_extra);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        holder.level = items.get(i);
        holder.icon.setImageResource(items.get(i).iconRes);
        holder.titleView.setText(items.get(i).title);
        holder.detailView.setText(items.get(i).subtitle);
        holder.extraView.setText(items.get(i).status);
        return view;
    }

    public static class ViewHolder {
        public RelativeLayout container;
        public ImageView icon;
        public TextView titleView;
        public TextView detailView;
        public TextView extraView;

        public LevelItem level;
    }
}
