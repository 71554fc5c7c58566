/*
 * Binds one DiscountInfo into an item_offer_terms_rv row, and TermsInfoAdapter builds one of these
 * for each fee term's nested discount list. offerTypeId picks between two fillings of the same six
 * text views. Id 1 fills them from periodInRentName, startTime and endTime. Any other id fills
 * them from the numeric startPeriod and periodLength plus a value that depends on the type.
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.workbench.bean.DiscountInfo;

import java.util.List;

public class OfferTermsInfoAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {
    public OfferTermsInfoAdapter(@Nullable List<DiscountInfo> data) {
        super(R.layout.item_offer_terms_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountInfo item) {
        // 优惠类型
        helper.setText(R.id.tvOfferType,item.offerType);
        // 类型1为免租期，标题与其他优惠类型不同
        helper.setText(R.id.tvType,item.offerTypeId==1?"免租期划分":"开始期数");
        helper.setText(R.id.tvTypeTime,item.offerTypeId==1?"开始时间":"期长");
        // 免租期划分 或 开始期数
        String periodInRentName=TextUtils.isEmpty(item.periodInRentName)?"--":item.periodInRentName;
        // For ids other than 1 the int becomes text through +"", so a startPeriod of 0 shows "0"
        // rather than "--". For id 1 an empty periodInRentName falls back to "--".
        helper.setText(R.id.tvStartPeriod,item.offerTypeId!=1? item.startPeriod+"":periodInRentName);
        // 开始时间 或 期长
        String startTimeText=TextUtils.isEmpty(item.startTime)?"--":item.startTime;
        helper.setText(R.id.tvDuration, item.offerTypeId!=1?item.periodLength+"":startTimeText);
       // Only ids 3, 4 and 5 set the label and value below. For example, id 4 with freeAmount "3"
       // shows "减免金额" and "3元", and an empty freeAmount shows "--".
       if (item.offerTypeId!=1){
           if (item.offerTypeId==3){//折扣
               helper.setText(R.id.tvExemption,"折扣");
               helper.setText(R.id.tvDiscount,TextUtils.isEmpty(item.offProportion)?"--":item.offProportion+"折");
           }else if (item.offerTypeId==4){//减免金额
               helper.setText(R.id.tvExemption,"减免金额");
               helper.setText(R.id.tvDiscount,TextUtils.isEmpty(item.freeAmount)?"--":item.freeAmount+"元");
           }else if (item.offerTypeId==5){//单价减免
               helper.setText(R.id.tvExemption,"单价减免");
               helper.setText(R.id.tvDiscount,TextUtils.isEmpty(item.freePrice)?"--":item.freePrice+"元");
           }

       }else {
           //结束时间
           helper.setText(R.id.tvExemption,"结束时间");
           helper.setText(R.id.tvDiscount,TextUtils.isEmpty(item.endTime)?"--":item.endTime);
       }
        // setGone(id, true) makes a view visible and false hides it, so the remark label and its
        // text appear only together and only for a non-empty remark.
        if (!TextUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.tvRemarkContent,true);
            helper.setGone(R.id.tvRemark,true);
            helper.setText(R.id.tvRemarkContent, item.remark);
        } else {
            helper.setGone(R.id.tvRemarkContent,false);
            helper.setGone(R.id.tvRemark,false);
        }


    }
}
