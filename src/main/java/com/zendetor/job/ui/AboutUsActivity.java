/*
 * Builds an about screen: the title bar, logo and version label are filled from the installed
 * app's own package data, and tapping the terms or privacy labels opens the matching web page in
 * WebViewActivity. The back arrow finishes the activity.
 */
package com.zendetor.job.ui;

import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<MainViewModel, ActivityAboutUsBinding> {
    private String mUserAgreement;
    private String mPrivacyPolicy;

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.titleAboutUs.tvTitle.setText("关于");
        // The logo is the app icon that AppUtils reads at runtime, so it follows whatever icon the
        // build ships with.
        Glide.with(this).load(AppUtils.getAppIcon()).into(binding.ivAboutUsLogo);
        binding.tvAboutUsVer.setText("当前版本 " + AppUtils.getAppVersionName());
    }

    @Override
    protected void setListener() {
        binding.titleAboutUs.ivLeft.setOnClickListener(view -> {
            finish();
        });
        // Each document link passes its page title as the third argument, and that title is shown
        // above the web page.
        binding.tvAboutUsTerms.setOnClickListener(view -> {
            WebViewActivity.skipTo(this, "https://jobs.example/seekwap/account/agreement?from=shanyan", "用户协议", true);
        });
        binding.tvAboutUsPrivacy.setOnClickListener(view -> {
            WebViewActivity.skipTo(this, "https://jobs.example/seekwap/account/privacypolicy?from=shanyan", "隐私政策", true);
        });
    }

    @Override
    protected ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }
}
