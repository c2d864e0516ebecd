/*
 * Completion screen that plays a sound when shown and closes itself after a delay or when the
 * image is tapped, whichever happens first.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;

import butterknife.OnClick;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import utils.DelayTask;

public class PreviewCompleteActivity extends BaseNetActivity {

  /**
   * Cleared in onDestroy so that the delayed end() does not call finish on an activity that is
   * already destroyed.
   */
  private boolean isNeedJump = true;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_preview_complete;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

    // When the delay runs out, end() finishes the screen only if isNeedJump is still true.
    new DelayTask(3 * 1000, new DelayTask.OnActionListener() {
      @Override
      public void start() {
      }

      @Override
      public void end() {
        if (isNeedJump) {
          finish();
        }
      }
    });

    SoundPoolUtils.getInstance().playSound(R.raw.home_work_over);
  }


  @OnClick(R.id.click_img) public void onViewClicked() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    isNeedJump = false;
  }
}
