/*
 * Supplies pages for the home-screen service banner. Each ServiceBean becomes a full-size page
 * showing a round head image, name, type, an optional service date and an action button.
 * statusFlag controls the button: 0 gives the disabled drawable and ignores taps. Any other value
 * gives the enabled drawable and reports the page position to the ActionListener, if one is set.
 * The context captured in onCreateHolder is reused during binding to look up drawables.
 */
package com.midevia.guard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midevia.guard.R;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.util.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeServiceAdapter extends BannerAdapter<ServiceBean, HomeServiceAdapter.HomeServiceViewHolder> {
    /**
     * Taken from the parent in onCreateHolder and used by onBindView for drawable lookups, so a
     * holder must be created before any bind.
     */
    Context mContext;
    /**
     * Optional; while it is null, taps on an enabled action do nothing.
     */
    ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public HomeServiceAdapter(List<ServiceBean> mDatas) {
        super(mDatas);
    }

    @Override
    public HomeServiceViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating with no parent drops the item root's own layout params. The next line sets
        // MATCH_PARENT both ways so the page fills the banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_service, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new HomeServiceViewHolder(view);
    }

    @Override
    public void onBindView(HomeServiceViewHolder holder, ServiceBean data, int position, int size) {
        holder.tvName.setText(data.getName());
        // With no service time the date line is left empty.
        if (data.getServiceTime() != null) {
            holder.tvServiceTime.setText("服务日期：" + data.getServiceTime());
        } else {
            holder.tvServiceTime.setText("");
        }
        holder.tvTip.setText(data.getTypeName());
        holder.tvAction.setText(data.getStatusName());
        if (data.getStatusFlag() == 0) {
            holder.mcvAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_service_disable));
        } else {
            holder.mcvAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_service_enable));
        }
        // A new listener is set on every bind and captures this bind's data and position, so a
        // reused holder reports the page it now shows.
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at tap time from the captured bean, not from the drawable
                // shown.
                if (data.getStatusFlag() == 0) {
                    return;
                }
                if (actionListener != null) {
                    actionListener.click(position);
                }
            }
        });
        GlideUtils.loadCircleImage(holder.itemView.getContext(), data.getHeadUrl(), holder.ivHead);
    }

    /**
     * Receives the position given to onBindView for the tapped page.
     */
    public interface ActionListener{
        void click(int pos);
    }

    /**
     * Looks up the six child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    class HomeServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvAction;
        MaterialCardView mcvAction;
        TextView tvName;
        TextView tvTip;
        TextView tvServiceTime;

        public HomeServiceViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvAction = view.findViewById(R.id.tv_action);
            mcvAction = view.findViewById(R.id.mcv_action);
            tvName = view.findViewById(R.id.tv_name);
            tvTip = view.findViewById(R.id.tv_tip);
            tvServiceTime = view.findViewById(R.id.tv_service_time);
        }
    }
}
