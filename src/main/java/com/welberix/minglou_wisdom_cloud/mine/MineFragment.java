/*
 * Shows the signed-in user's profile summary and links to the account-related screens. When the
 * view is created, the fragment shows the cached login user at once and registers for EventBus
 * messages. getUserInfo then loads fresh details whenever the fragment becomes visible, on
 * pull-to-refresh, or on a matching event. Each response updates the name, avatar and collection
 * count and saves parts of the user to shared preferences. Clicks on six rows open other
 * activities, and the fragment unregisters from EventBus in onDestroy.
 */
package com.welberix.minglou_wisdom_cloud.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.SPUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.LoginModel;
import com.welberix.minglou_wisdom_cloud.bean.UserBean;
import com.welberix.minglou_wisdom_cloud.mine.ui.ContactUsActivity;
import com.welberix.minglou_wisdom_cloud.mine.ui.EditProfileActivity;
import com.welberix.minglou_wisdom_cloud.mine.ui.FeedbackActivity;
import com.welberix.minglou_wisdom_cloud.mine.ui.MyCollectionActivity;
import com.welberix.minglou_wisdom_cloud.mine.ui.SettingsActivity;
import com.welberix.minglou_wisdom_cloud.web.BillWebActivity;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;//头像
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//用户名
    @BindView(R.id.tv_set_user_info)
    TextView tvSetUserInfo;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * The login model is read once per view creation and only fills the name and avatar until the
     * network response replaces them.
     */
    private LoginModel mLoginModel;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same fragment instance while unregistering waits
        // until onDestroy, so the check stops a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(this);
        mLoginModel = LoginUtils.getInstance().getLoginModel();
        // Without a cached user, the views keep their layout defaults until getUserInfo answers.
        if (mLoginModel != null && mLoginModel.user != null) {
            tvUserName.setText(mLoginModel.user.nickName);
            GlideUtil.load(getContext(), rivAvatar, mLoginModel.user.photo, R.mipmap.icon_default_avatar);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Details are fetched again each time the fragment becomes visible, not only once.
        if (isVisible) {
            getUserInfo();
        }
    }

    public void getUserInfo() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        ApiService.createUserService()
                .userDetail(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The spinner is stopped before parsing, so it ends even if the body
                        // cannot be read as a UserBean.
                        refreshLayout.finishRefresh();
                        // The result is turned back into text and parsed again, so it must print
                        // as JSON that matches UserBean.
                        UserBean user = new Gson().fromJson(o.toString(), UserBean.class);
                        if (user != null) {
                            tvUserName.setText(user.nickName);
                            GlideUtil.load(getContext(), rivAvatar, user.photo, R.mipmap.icon_default_avatar);
                            // The whole user is stored as JSON, with the message and sound flags
                            // as separate ints, so they can be read later without a request.
                            SPUtils.putString("USER_BEAN", new Gson().toJson(user));
                            SPUtils.putInt("USER_MESSAGE", user.message);
                            SPUtils.putInt("PUSH_SOUND", user.soundFlag);
                            // Appending an empty string passes the count as text, because setText
                            // with a bare int would be treated as a resource id.
                            tvCollectionNum.setText(user.collectCount + "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stopping the refresh here too keeps a failed request from leaving the
                        // spinner running.
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * Most cases only choose the activity class and fall through to the single startActivity call
     * at the end.
     */
    @OnClick({R.id.layout_my_collection, R.id.layout_user_info, R.id.llSystemSettings, R.id.llAboutUs, R.id.llContactUs, R.id.llFeedback})
    public void onViewClicked(View view) {
        Bundle options;
        Class<?> cls;
        switch (view.getId()) {
            case R.id.llSystemSettings:
                cls = SettingsActivity.class;
                break;
            case R.id.llAboutUs:
                // The About entry opens a web page instead of a native screen and returns early,
                // so it never reaches the shared startActivity call.
                options = new Bundle();
                // The app's version name is added as the code query parameter.
                options.putString("url", "https://www.company.example/mlH5/about.html?code=" + CommonUtil.getVersionName(getContext()));
                options.putString("title", "关于我们");
                startActivity(BillWebActivity.class, options);
                return;
            case R.id.llContactUs:
                cls = ContactUsActivity.class;
                break;
            case R.id.llFeedback:
                cls = FeedbackActivity.class;
                break;

            //用户信息
            case R.id.layout_user_info:
                cls = EditProfileActivity.class;
                break;
            //我的收藏
            case R.id.layout_my_collection:
                cls = MyCollectionActivity.class;
                break;
            default:
                // Returning on unknown ids keeps cls assigned whenever the last call runs.
                return;
        }
        startActivity(cls);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only these two messages trigger a refetch; other events are ignored.
        if ("save_user_info".equals(event.getMessage()) || "new_collection".equals(event.getMessage())) {
            getUserInfo();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getUserInfo();
    }
}
