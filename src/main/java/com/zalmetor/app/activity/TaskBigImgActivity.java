package com.zalmetor.app.activity;

/**
 * 查看大图
 */
public class TaskBigImgActivity extends PlainActivity {

    public TaskBigImgActivity() {
        super("图片");
    }
}
