/*
 * Full-screen image viewer driven by intent extras: a title, a list of image paths and a start
 * position. initUI binds the views. initData sets the title and gives the ViewPager an adapter
 * that builds one ImageView per page, loads its path through Glide, and removes the page again
 * when the pager discards it. Tapping back finishes the activity.
 */
package com.zalmetor.app.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

import java.util.List;

/**
 * 查看大图：传入的图片 paths 可左右翻看，从 position 那张开始
 */
public class TaskBigImgActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_task_big_img);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        final List<String> paths = getIntent().getStringArrayListExtra("paths");
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(TaskBigImgActivity.this);
                // A path that fails to load shows the no_banner drawable instead; dontAnimate
                // skips Glide's fade-in.
                Glide.with(TaskBigImgActivity.this).load(paths.get(position)).error(R.drawable.no_banner).dontAnimate().into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are created fresh for each position, so a discarded one is simply detached
                // from the pager.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the pager has pages to move to; with position 3 and five paths
        // the viewer opens on the fourth image, and without the extra it opens on index 0.
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
