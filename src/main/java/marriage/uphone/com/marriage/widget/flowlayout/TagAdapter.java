package marriage.uphone.com.marriage.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout, one per item of the list.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout observer;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds every tag view of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (observer != null) {
            observer.changeAdapter();
        }
    }

    void setObserver(TagFlowLayout observer) {
        this.observer = observer;
    }
}
