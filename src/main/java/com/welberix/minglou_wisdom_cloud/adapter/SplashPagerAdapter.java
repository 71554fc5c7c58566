/*
 * Supplies the pages of a swipeable introduction. Each page shows one drawable from the supplied
 * list of resource ids, a title and caption picked by the page's position, and three indicator
 * views, of which the one matching that position is selected. A view is inflated only when none is
 * passed in, and its child views are cached in a holder stored as the view's tag, so a reused view
 * is only rebound. When looping is on, getCount reports Integer.MAX_VALUE and getPosition folds
 * each pager position back into the list by modulo. Only pages at position 2 or later show a next
 * control, and its click is forwarded to a listener the caller registers.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

import java.util.List;

/*
引导页适配器
 */
public class SplashPagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<Integer> imageIdList;
    /**
     * List length captured once in the constructor; getPosition divides by it when looping, so it
     * does not follow later changes to the list.
     */
    private int size;
    private boolean isInfiniteLoop;
    private OnConfirmOnListener onConfirmOnListener;

    private int mTagKey = R.id.iv_tab_icon;

    public SplashPagerAdapter(Context context, List<Integer> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = getSize(imageIdList);
        this.isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // With looping on, the pager gets an effectively unbounded count so swiping can keep going
        // forward; otherwise the count is the list length, or 0 for a null list.
        return isInfiniteLoop ? Integer.MAX_VALUE : getSize(imageIdList);
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            // attachToRoot is false, so this call does not add the new page view to the container.
            view = LayoutInflater.from(context).inflate(R.layout.item_splash, container, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_image);
            holder.viewIndexOne = view.findViewById(R.id.view_index_one);
            holder.viewIndexTwo = view.findViewById(R.id.view_index_two);
            holder.viewIndexThree = view.findViewById(R.id.view_index_three);
            holder.tvNext = (TextView) view.findViewById(R.id.tv_next);
            view.setTag(holder);
        } else {
            // A reused view already carries the holder set in the branch above, so no child lookup
            // is repeated.
            holder = (ViewHolder) view.getTag();
        }
        // Example: with looping on and three images, pager position 7 maps to 7 % 3 = 1, the
        // second page.
        int new_position = getPosition(position);
        holder.imageView.setImageResource(imageIdList.get(new_position));

        // At most one of the three indicators is selected: the one for position 0, 1 or 2, and
        // none for a fourth or later image.
        holder.viewIndexOne.setSelected(new_position == 0);
        holder.viewIndexTwo.setSelected(new_position == 1);
        holder.viewIndexThree.setSelected(new_position == 2);

        // Text is chosen by mapped position. Positions 0 and 1 get their own title and caption and
        // hide the next control; every other position gets the third text and shows it.
        if(new_position == 0){
            holder.tvTitle.setText("[ 妙计层出 ]");
            holder.tvContent.setText("多维数据指引招商新玩法");
            // INVISIBLE rather than GONE keeps the control's space in the layout, so the page
            // layout does not shift between pages.
            holder.tvNext.setVisibility(View.INVISIBLE);
        }else if(new_position == 1){
            holder.tvTitle.setText("[ 体贴入微 ]");
            holder.tvContent.setText("从签约到退租，全程守护");
            holder.tvNext.setVisibility(View.INVISIBLE);
        }else{
            holder.tvTitle.setText("[ 见微知著 ]");
            holder.tvContent.setText("合同、财务、营运数据一眼知");
            holder.tvNext.setVisibility(View.VISIBLE);

            // The click handler reads the listener field at click time, so a listener registered
            // after this page was bound is still reached.
            holder.tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onConfirmOnListener!=null){
                        onConfirmOnListener.onClick(view);
                    }

                }
            });
        }


        return view;
    }

    private int getSize(List<Integer> list) {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Maps a pager position to a list index; without looping, the position is already the index.
     */
    private int getPosition(int position) {
        return isInfiniteLoop ? position % size : position;
    }

    private class ViewHolder {
        ImageView imageView;
        View viewIndexOne;
        View viewIndexTwo;
        View viewIndexThree;
        TextView tvTitle;
        TextView tvContent;
        TextView tvNext;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns the adapter so the call can be chained after the constructor; getCount and
     * getPosition read the flag on every call.
     */
    public SplashPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    /**
     * Callback for a click on the next control shown on position 2 and later.
     */
    public interface OnConfirmOnListener{
        void onClick(View view);
    }
    public void setOnConfirmOnListener(OnConfirmOnListener onConfirmOnListener) {
        this.onConfirmOnListener = onConfirmOnListener;
    }

}
