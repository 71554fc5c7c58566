/*
 * Binds one remark record into a customer detail card: it shows the operator's avatar or first
 * character, the name, time and content, and it keeps a live character counter on the remark
 * input. Clicks on the submit, edit, delete and look-more views are passed to bindOtherListener.
 * Each bindTo call clears the input and replaces the previous text-change subscription, so a
 * reused holder keeps a single counter subscription. A submit click with non-blank trimmed text
 * stores that text as the clicked view's tag before passing it on. Blank text shows a toast
 * instead and is not passed on.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.RemarksInformationModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 客户详情-备注信息
 **/
public class CustomerInfo6ViewHolder extends BaseViewHolder<RemarksInformationModel> {

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_size)
    TextView tvRemarkSize;


    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ivAvatar)
    RoundedImageView rivAvatar;

    @BindView(R.id.llRemarkInfo)
    LinearLayout llRemarkInfo;

    /**
     * Counter subscription on etRemark. It is kept so the next bindTo can dispose it before
     * subscribing again; otherwise every rebind would add another observer that writes to
     * tvRemarkSize.
     */
    private Disposable remarkDisposable;

    public CustomerInfo6ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_info_6);
    }

    @Override
    public void bindTo(final int position, RemarksInformationModel model, RecyclerAdapter adapter) {
        // Clearing the input keeps a reused holder from showing text that was typed while it
        // showed another row.
        etRemark.setText("");//每次进来都要清空一下
        // The text placeholder is the first character of the operator, so "Li" gives "L"; a null
        // or empty operator gives "-".
        tvAvatar.setText(TextUtils.isEmpty(model.getOperator()) ? "-" : model.getOperator().substring(0, 1));
        // With a photo URL, the text placeholder becomes INVISIBLE and still takes up its space,
        // and the image is loaded with icon_default_avatar as its placeholder. Without a photo
        // URL, the image view is GONE.
        if (!TextUtils.isEmpty(model.getPhoto())) {
            tvAvatar.setVisibility(View.INVISIBLE);
            rivAvatar.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, rivAvatar, model.getPhoto(), R.mipmap.icon_default_avatar);
        } else {
            tvAvatar.setVisibility(View.VISIBLE);
            rivAvatar.setVisibility(View.GONE);
        }
        tvName.setText(getEmptyString(model.getOperator()));
        tvTime.setText(getEmptyString(model.getOperationTime()));
        tvContent.setText(getEmptyString(model.getContent()));
        // When isExhibit is true, the whole remark block in llRemarkInfo is hidden; otherwise it
        // is shown.
        llRemarkInfo.setVisibility(model.isExhibit ? View.GONE : View.VISIBLE);

        if (remarkDisposable != null) {
            remarkDisposable.dispose();
        }
        // skip(1) drops the value that textChanges emits on subscription, so only real edits
        // update the label. The label is the content length over 2000: for example, 15 characters
        // gives "15/2000" and empty gives "0/2000". The debounce runs on the main-thread
        // scheduler, so the label is written on the UI thread.
        remarkDisposable = RxTextView.textChanges(etRemark).skip(1).debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).switchMap(
                new Function<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> apply(CharSequence s) throws Exception {
                        String content = s.toString();
                        if (TextUtils.isEmpty(content)) {
                            tvRemarkSize.setText("0/2000");
                        } else {
                            tvRemarkSize.setText(content.length() + "/2000");
                        }
                        return Observable.just(content);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }

    /**
     * Returns "--" for null or empty text, so every shown field has something visible.
     */
    private String getEmptyString(String source) {
        return TextUtils.isEmpty(source) ? "--" : source;
    }

    /**
     * Looks up a color resource named "color_room_" plus the given name in the app's package;
     * getIdentifier returns 0 when no such resource exists.
     */
    private int getDrawableByName(String colorName) {
        return mContext.getResources().getIdentifier(
                "color_room_" + colorName, "color",
                mContext.getPackageName());
    }

    /**
     * Four views route here, and only submit is checked before being passed on.
     */
    @OnClick({R.id.tv_look_more_remark, R.id.iv_edit, R.id.iv_del, R.id.tv_submit})
    public void onViewClicked(View view) {
        //提交、查看更多备注信息
        if (view.getId() == R.id.tv_submit) {
            // The text is trimmed, so input made only of whitespace counts as empty.
            String content = etRemark.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast(mContext, "请输入备注内容");
                return;
            }
            // The tag carries the remark text to the listener reached through bindOtherListener.
            // Edit, delete and look-more clicks are passed on without a tag being set here.
            view.setTag(content);//存储数据
        }
        bindOtherListener(view);
    }
}
