package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row: the view it holds is itemView. */
public class LayoutViewHolder extends RecyclerView.ViewHolder {

    public LayoutViewHolder(View itemView) {
        super(itemView);
    }
}
