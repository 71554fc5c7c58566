/*
 * Binds each follow-up record into a row: the operator, the content, a date and a time split out
 * of the record's timestamps, and a three-column grid of images parsed from a JSON string. Tapping
 * an image opens MyImagePreviewActivity with the tapped position and every URL of that record. Two
 * connector views are toggled by whether the row is the first or the last item.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ImgAdapter;
import com.welberix.minglou_wisdom_cloud.home.workorder.MyImagePreviewActivity;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.FollowDto;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.WorkOrderImgBean;
import com.welberix.minglou_wisdom_cloud.widget.view.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 工单管理--查看工单--跟进记录
 */
public class FollowUpRecordAdapter extends BaseQuickAdapter<FollowDto, BaseViewHolder> {
    /**
     * The same list handed to the base adapter; only its size is read here, to detect the last
     * row.
     */
    private List<FollowDto> mList;

    public FollowUpRecordAdapter(Context context, @Nullable List<FollowDto> list) {
        super(R.layout.item_follow_up_record_rv, list);
        this.mContext = context;
        this.mList = list;
    }



    @Override
    protected void convert(BaseViewHolder helper, FollowDto item) {
        // An empty or null field shows as --.
        helper.setText(R.id.tvOperator, "操作人：" + (TextUtils.isEmpty(item.userName) ? "--" : item.userName));
        helper.setText(R.id.tvFollowUpContent, "跟进内容：" + (TextUtils.isEmpty(item.content) ? "--" : item.content));

        BetterRecyclerView rvFollowUpImg = (BetterRecyclerView) helper.getView(R.id.rvFollowUpImg);

        helper.setGone(R.id.vLienTop, helper.getAdapterPosition() != 0);

        // The full timestamp prefers createTime and falls back to processTime, while the split
        // date and time below use the reverse order.
        String dateTime = TextUtils.isEmpty(item.createTime) ? item.processTime : item.createTime;
        helper.setText(R.id.tvFollowUpDateTime, TextUtils.isEmpty(dateTime) ? "--" : dateTime);

        String sDateTime = TextUtils.isEmpty(item.processTime) ? item.createTime : item.processTime;
        if (!TextUtils.isEmpty(sDateTime)) {
            try {
                // Expects a year-first date and a time joined by one space: for 'YYYY-MM-DD
                // hh:mm', strings[1] is 'hh:mm', s1 is 4 (the length of 'YYYY'), and the substring
                // from index 5 is 'MM-DD'.
                String[] strings = sDateTime.split(" ");
                helper.setText(R.id.tvFollowUpTime, strings[1]);

                // 去掉年份，只显示月-日
                String s = strings[0];
                int s1 = s.substring(0, s.indexOf("-")).length();
                String s2 = s.substring(s1 + 1, s.length());
                helper.setText(R.id.tvFollowUpDate, s2);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }


        // Starts empty, so a blank followImage or a JSON parse error leaves urlList empty and the
        // image grid hidden.
        ArrayList<WorkOrderImgBean> urlList = new ArrayList<>();
        ArrayList<String> imgUrl = new ArrayList<>();

        if (!TextUtils.isEmpty(item.followImage)) {
            Gson gson = new Gson();
            try {
                //服务端返回的是String字符串。必须转成json对象。
                urlList = gson.fromJson(item.followImage, new TypeToken<List<WorkOrderImgBean>>() {
                }.getType());
                // Collects the bare URLs for the preview screen, while urlList itself feeds the
                // grid adapter.
                for (WorkOrderImgBean workOrderImgBean : urlList) {
                    imgUrl.add(workOrderImgBean.url);
                }
            } catch (JsonSyntaxException ignored) {
                ignored.printStackTrace();
            }
        }

        if (urlList.size() > 0) {
            rvFollowUpImg.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are made on every bind, because a recycled row may
            // still show another record's images.
            ImgAdapter followUpImgAdapter = new ImgAdapter(mContext, R.layout.item_follow_up_img_rv, urlList);
            followUpImgAdapter.setIsDeleteImg(true);
            rvFollowUpImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvFollowUpImg.setAdapter(followUpImgAdapter);
            followUpImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the tapped image's index within this record, which matches its
                    // index in imgUrl.
                    Intent intent = new Intent(mContext, MyImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    //当前位置
                    bundle.putInt("image_position", position);
                    //图片list
                    bundle.putStringArrayList("image_items", imgUrl);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else {
            rvFollowUpImg.setVisibility(View.GONE);
        }


        // Compares the holder position with the last index of mList to toggle the placeholder for
        // the final row.
        helper.setGone(R.id.vPlaceholder, helper.getPosition() != mList.size() - 1);

    }
}
