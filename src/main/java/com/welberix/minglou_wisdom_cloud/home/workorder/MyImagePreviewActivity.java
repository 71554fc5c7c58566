/*
 * Shows a list of image strings in a swipeable pager that opens at a requested index, with a
 * position/total counter. The caller passes the strings in the image_items extra and the start
 * index in image_position; back finishes the activity.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.workorder.adapter.MyImagePageAdapter;

import java.util.List;

public class MyImagePreviewActivity extends BaseActivity {


    @BindView(R.id.vpImgPreview)
    ViewPager vpImgPreview;
    @BindView(R.id.tvImgNum)
    TextView tvImgNum;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_image_preview;
    }


    @Override
    protected void onInit() {
        super.onInit();
        setStatusBar(false);
        // Defaults to index 0 when the caller gives no position.
        final int mPosition = getIntent().getIntExtra("image_position", 0);
        final List<String> images = getIntent().getStringArrayListExtra("image_items");
        MyImagePageAdapter mDemoPageAdapter = new MyImagePageAdapter(this, images);
        vpImgPreview.setAdapter(mDemoPageAdapter);
        vpImgPreview.setCurrentItem(mPosition);
        vpImgPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position + 1 is added before the string join because evaluation runs left to
                // right, so index 2 of 5 shows 3/5, not 21/5.
                tvImgNum.setText(position + 1 + "/" + images.size());
            }
        });
        // Set here because setCurrentItem ran before the listener was added, so the listener is
        // not told about the starting page.
        tvImgNum.setText(mPosition+1 + "/" + images.size());
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
