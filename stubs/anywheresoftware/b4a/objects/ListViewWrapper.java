// Stand-in for the B4A runtime's ListViewWrapper: single-line items styled by SingleLineLayout.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<String> items = new ArrayList<>();
    private final SingleLineLayout singleLine = new SingleLineLayout();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView style = singleLine.Label.getObject();
            TextView item = new TextView(parent.getContext());
            item.setText(items.get(position));
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
            item.setTypeface(style.getTypeface());
            item.setTextColor(style.getCurrentTextColor());
            item.setBackground(style.getBackground());
            item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
            return item;
        }
    };

    public static class SingleLineLayout {
        public final LabelWrapper Label = new LabelWrapper();
        private int itemHeight;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    @Override
    public void setObject(ListView listView) {
        super.setObject(listView);
        singleLine.Label.setObject(new TextView(listView.getContext()));
        // Nothing here listens for item taps, so tapping an item raises no event in this stub,
        // unlike the B4A ListView, which raises ItemClick with the position and value.
        listView.setAdapter(adapter);
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void AddSingleLine(String text) {
        items.add(text);
        adapter.notifyDataSetChanged();
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }
}
