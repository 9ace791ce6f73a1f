/*
 * Shows the chosen pictures as a grid and, while there is room, an extra add cell at the end. Each
 * picture cell has its own delete mark, which removes the picture from the shared list and
 * animates the removal. Taps on the add cell go to onAddPicClickListener. Taps on a picture go to
 * the optional OnItemClickListener. The list is the caller's own object, so removals here change
 * it for the caller too.
 */
package com.example.walking_punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures as a grid, each with a delete mark, and while fewer than selectMax an add
 * cell at the end that opens the gallery.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit on pictures. When the list reaches it, the add cell disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Takes the caller's list without copying and without notifying. The caller refreshes the
        // view afterward.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void remove(int position) {
        // An out-of-range position is ignored. Like setList, this does not notify the view.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures with a limit of 9 give 4 cells, the last being the add cell. 9
        // pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell one past the last picture is the add cell. When the list is full, no
        // position reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add cell reuses the picture layout: it shows a fixed icon and hides the delete
            // mark instead of removing it. The layout therefore keeps its size.
            holder.mImg.setImageResource(R.mipmap.upload_add);
            holder.mDel.setVisibility(View.INVISIBLE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.mDel.setVisibility(View.VISIBLE);
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, because earlier deletions may have moved this
                // row since it was bound.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // After the removal, rebinds the rows from index on so their positions, and
                    // the add cell if it comes back, match the shorter list.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        // Loads the local path of the picked media. The placeholder shows until decoding finishes.
        Glide.with(mContext).load(list.get(position).getPath()).centerCrop().placeholder(R.mipmap.default_img).into(holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mDel = view.findViewById(R.id.iv_del);
        }
    }
}
