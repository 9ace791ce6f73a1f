/*
 * Lists reward records in a RecyclerView, each row showing an icon, a title, a time and a
 * description. loadData copies the given entries into the adapter's own list. onBindViewHolder
 * then chooses between two action labels by the record's type, and tapping the second label copies
 * share text to the clipboard.
 */
package com.example.walking_punch.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.InviteBean;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Created once and afterwards only cleared and refilled by loadData.
     */
    private List<InviteBean.RedpacketRecordListBean> listBeans = new ArrayList<>();
    public InvitationAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * After this call, rows come from the list passed in. Its entries are copied into the adapter's
     * own list, so the caller's list is never emptied; a null list gives zero rows.
     */
    public void loadData(List<InviteBean.RedpacketRecordListBean> list) {
        this.listBeans.clear();
        if (list != null)
            this.listBeans.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView can add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invitation_layout, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InviteBean.RedpacketRecordListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {

            // The icon URL joins MyApplication.userBean's base URL directly to the record's icon
            // path; the item_exercise_icon placeholder shows while it loads.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+bean.getIcon()).centerCrop().placeholder(R.mipmap.item_exercise_icon).into(myViewHolder.item_exercise_iv);
                myViewHolder.item_title.setText(bean.getTitle());
                myViewHolder.item_time.setText(bean.getTime());

            // Type 4 hides copy1 and shows copy2 with a fixed label. Any other type shows copy1
            // with the record's own oper text and hides copy2. Both branches set the visibility of
            // both views, because a recycled row may have been left in the other state.
            if (bean.getType()==4){//type是4 展示邀请好友界面
                myViewHolder.item_title_tv.setText(bean.getDesc());
                myViewHolder.copy1.setVisibility(View.GONE);
                myViewHolder.copy2.setVisibility(View.VISIBLE);
                myViewHolder.copy2.setText("喊好友助力");
            }else {
                myViewHolder.item_title_tv.setText(bean.getDesc());
                myViewHolder.copy1.setText(bean.getOper());
                myViewHolder.copy2.setVisibility(View.GONE);
                myViewHolder.copy1.setVisibility(View.VISIBLE);
            }
                    // Attached for every row, but copy2 is GONE outside type 4, so only type-4
                    // rows take the tap. It copies the record's copy text followed by the user's
                    // share URL as plain text, replacing what the clipboard held.
                    myViewHolder.copy2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", bean.getCopy()+ MyApplication.userBean.getShareUrl());//需要加入分享链接
                            clipboard.setPrimaryClip(clip);
                        }
                    });

        }
    }
    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }
    /**
     * ButterKnife.bind fills all six fields from the row's view IDs in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.item_title_tv)
        TextView item_title_tv;
        @BindView(R.id.copy1)
        TextView copy1;
        @BindView(R.id.copy2)
        TextView copy2;
        @BindView(R.id.item_exercise_iv)
        ImageView item_exercise_iv;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
