// Stand-in for the ysn.com.view.flowlayout2 BaseFlowLayout2Adapter: the items a FlowLayout2 shows.
// Each item inflates the adapter's layout and is filled by convert(); a tap on an item goes to the
// OnItemClickListener, and notifyDataSetChanged redraws the layout.
package ysn.com.view.flowlayout2.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFlowLayout2Adapter<T> {
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Runnable observer;

    public BaseFlowLayout2Adapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Fills the item view of data item {@code position}. */
    protected abstract void convert(View view, T item, int position);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Called by the FlowLayout2 that shows this adapter: redraw on every change. */
    public void setObserver(Runnable observer) {
        this.observer = observer;
    }

    /** The view of item {@code position}, inflated into parent's context and filled. */
    public View getView(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        convert(view, data.get(position), position);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position);
    }
}
