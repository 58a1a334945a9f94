package app.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list child's layout params, which know the holder of the child. */
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public RecyclerView.ViewHolder holder;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
