/*
 * Lists food map entries, each as a title over an image sized to the screen width and 200 dp high.
 * The list is held by reference and replaced wholesale by setData, which redraws every row.
 * Tapping a row reads its entry from the row's tag, then opens its content URL for type 1 or
 * refreshes the home screen for type 0, and logs a tap event in either case.
 */
package com.elnolin.card.presentation.home.focus;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

import java.util.List;

public class FoodMapListAdapter extends RecyclerView.Adapter<FoodMapListAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder is never reached with a
     * null list.
     */
    private List<FoodMapVo> foodMaps;
    /**
     * Used to inflate rows, measure the screen, convert dp to pixels and handle taps, so it must
     * outlive the adapter's use.
     */
    private Activity activity;

    public FoodMapListAdapter(Activity activity, List<FoodMapVo> foodMaps) {
        this.activity = activity;
        this.foodMaps = foodMaps;
    }

    public void setData(List<FoodMapVo> list) {
        this.foodMaps = list;
        // Redraws all rows with no item-level change tracking.
        notifyDataSetChanged();
    }

    @Override
    public FoodMapListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new FoodMapListAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_dish_map, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodMapListAdapter.ViewHolder holder, int position) {
        FoodMapVo vo = foodMaps.get(position);
        holder.mTitle.setText(vo.getTitle());
        // The image is requested at the full screen width and a 200 dp height, recomputed on every
        // bind.
        int width = DeviceUtil.getScreenWidth(activity);
        int height = CommonUtils.dpToPx(activity, 200f);
        ImageUtils.loadResizedImage(holder.mMapImg, vo.getImgUrl(), width, height);

        // The listener reads the entry from the tag at click time, so a recycled row always acts
        // on the entry it currently shows.
        holder.itemView.setTag(vo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodMapVo vo = (FoodMapVo) v.getTag();
                if (vo != null) {
                    // Type 1 opens the content URL in the hybrid web router; type 0 refreshes home
                    // data only when the host is HomeActivity; any other type does nothing but the
                    // event below.
                    if (vo.getType() == 1) {
                        String url = vo.getContentUrl();
                        HybridRouter.getInstance().handleCommonWebUrl(activity, url, false);
                    } else if (vo.getType() == 0 && activity instanceof HomeActivity) {
                        ((HomeActivity) activity).refreshHomeData();
                    }
                    // Logged for every tap with a non-null tag, whatever the type.
                    EventUtils.onEvent("FoodSquare");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return foodMaps == null ? 0 : foodMaps.size();
    }

    /**
     * Inner, non-static holder; its fields are filled by the generated binding class through
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.map_img)
        SimpleDraweeView mMapImg;
        @BindView(R.id.title)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
