/*
 * Builds a home page with a banner carousel, a course-task list, a study-plan section, a textbook
 * grid and a libVLC video player. init wires the three lists to adapters and calls refresh, which
 * fires seven requests tagged with flags 0 to 6. onSuccess stores each reply under its flag, and
 * each two-request section is merged only once both of its replies are present. Event type 2
 * builds the player with initVlc and then its controls with setupControls, and onNewVideoLayout
 * and onConfigurationChanged resize the surface through updateVideoSurfaces. Orientation changes
 * go through screenModeChange, which sets isFullScreen and the window flags.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.CourseMaterialAdapter;
import com.zalrevo.vrschool.adapter.CoursePlanAdapter;
import com.zalrevo.vrschool.adapter.CourseQuestAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.BannerBean;
import com.zalrevo.vrschool.http.bean.DeviceBean;
import com.zalrevo.vrschool.http.bean.MaterialBean;
import com.zalrevo.vrschool.http.bean.MyLessonBean;
import com.zalrevo.vrschool.http.bean.MyPsLessonsBean;
import com.zalrevo.vrschool.http.bean.MyPsTasksBean;
import com.zalrevo.vrschool.http.model.CourseTaskModel;
import com.zalrevo.vrschool.http.model.StudyPlanModel;
import com.zalrevo.vrschool.ui.ArGameActivity;
import com.zalrevo.vrschool.ui.BindVrActivity;
import com.zalrevo.vrschool.ui.JoinClassActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.WebActivity;
import com.zalrevo.vrschool.ui.view.GlideImageLoaderBanner;
import com.zalrevo.vrschool.ui.view.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import butterknife.BindView;
import butterknife.OnClick;

import event.BaseEvent;

import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import utils.LogUtil;
import utils.ScreenUtil;

public class Main0Fragment extends BaseFragment implements IVLCVout.OnNewVideoLayoutListener {
    /**
     * Selects one of the SURFACE_* modes below, and both updateVideoSurfaces and
     * changeMediaPlayerLayout switch on it. It is static, so every instance shares one value, and
     * at 0 it starts in best-fit mode.
     */
    static int CURRENT_SIZE = 0;

    /**
     * Sizing modes: fit the video inside the screen, cover the screen, stretch to it, force 16:9
     * or 4:3, or keep the video's own pixel size.
     */
    static final int SURFACE_BEST_FIT = 0;
    static final int SURFACE_FIT_SCREEN = 1;
    static final int SURFACE_FILL = 2;
    static final int SURFACE_16_9 = 3;
    static final int SURFACE_4_3 = 4;
    static final int SURFACE_ORIGINAL = 5;

    @BindView(R.id.display_loading_text_1)
    TextView displayLoadingText_1;
    @BindView(R.id.display_study_loading)
    ProgressBar displayStudyLoading;
    @BindView(R.id.list_course_quest)
    RecyclerView listCourseQuest;
    @BindView(R.id.display_course_quest_empty)
    LinearLayout displayCourseQuestEmpty;
    @BindView(R.id.list_course_plan)
    RecyclerView listCoursePlan;
    /**
     * Bound to the born_ar_tab view. combineCourseTask makes it visible when the task results have
     * been merged.
     */
    @BindView(R.id.born_ar_tab)
    ImageView displayStudyEmptyImg;
    @BindView(R.id.display_banner_default)
    ImageView displayBannerDefault;
    @BindView(R.id.display_banner)
    Banner displayBanner;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_loading_page)
    LinearLayout layoutLoadingPage;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.click_bind_vr)
    CardView clickBindVr;
    @BindView(R.id.display_course_plan_layout)
    LinearLayout displayCoursePlanLayout;
    @BindView(R.id.display_empty_title)
    TextView displayEmptyTitle;
    @BindView(R.id.layout_join_class)
    LinearLayout layoutJoinClass;
    @BindView(R.id.display_my_material_layout)
    LinearLayout displayMyMaterialLayout;
    @BindView(R.id.display_my_material)
    TextView displayMyMaterial;
    @BindView(R.id.list_mine_material)
    RecyclerView listMineMaterial;
    @BindView(R.id.layout_player)
    LinearLayout layoutPlayer;
    @BindView(R.id.display_video_bg)
    ImageView displayVideoBg;
    @BindView(R.id.display_loading)
    ProgressBar displayLoading;
    @BindView(R.id.click_back)
    ImageView clickBack;


    /**
     * These three lists back the adapters made in init. They are cleared and refilled in place and
     * never reassigned, so each adapter keeps reading the same list object.
     */
    private List<CourseTaskModel> courseTaskModelList = new ArrayList<>();
    private List<StudyPlanModel> studyPlanModelList = new ArrayList<>();
    private List<MaterialBean.ResultBean.DataBean> courseMaterialList = new ArrayList<>();
    /**
     * Raw replies for the two halves of the task and plan sections. refresh nulls them, so a
     * combine method cannot pair a new reply with an old one.
     */
    private MyPsTasksBean myPsTasksBean;
    private MyLessonBean myLessonBean;
    private MyLessonBean myLessonBeanWait;
    private MyPsLessonsBean myPsLessonsBean;
    private CourseQuestAdapter courseQuestAdapter;
    private CoursePlanAdapter coursePlanAdapter;
    private CourseMaterialAdapter courseMaterialAdapter;
    private MaterialBean materialBean;
    /**
     * banners keeps the response entries so a click position can find its URL, and bannerList
     * keeps their image URLs in the same order for the Banner view.
     */
    private BannerBean bannerBean;
    private List<String> bannerList;
    private List<BannerBean.ResultBean.DataBean> banners;

    //VLC播放器
    @BindView(R.id.vlc_surface)
    SurfaceView vlcSurface;
    @BindView(R.id.vlc_container)
    FrameLayout vlcContainer;
    @BindView(R.id.vlc_duration)
    TextView vlcDuration;
    @BindView(R.id.vlc_button_play_pause)
    ImageView vlcButtonPlayPause;
    @BindView(R.id.vlc_seekbar)
    SeekBar vlcSeekbar;
    @BindView(R.id.vlc_button_full_screen)
    ImageView vlcButtonFullScreen;
    @BindView(R.id.vlc_overlay)
    FrameLayout vlcOverlay;

    /**
     * Flipped by the full-screen and back buttons, then set from the real orientation in
     * screenModeChange, and read by runnableOverlay when it reapplies the window flags.
     */
    private boolean isFullScreen = false; //是否在全屏状态
    private boolean isBackstageBack = false;
    private boolean isAutoPlay = false; //是否自动开始播放

    /**
     * runnableOverlay hides the controls timeToDisappear ms (3000, that is 3 s) after they are
     * shown or after a seek ends. isOperating stays true while the seek bar is being dragged.
     */
    private Handler handlerOverlay;
    private Runnable runnableOverlay;
    final long timeToDisappear = 3000;
    private boolean isOperating = false;

    /**
     * Made by initVlc. libvlc is the native instance, mMediaPlayer plays the media and mIVLCVout
     * routes its video to vlcSurface.
     */
    private LibVLC libvlc = null;
    private MediaPlayer mMediaPlayer = null;
    private IVLCVout mIVLCVout = null;
    private String mediaUrl;
    private Media media;
    /**
     * Set in onPause so that onResume rebuilds the player.
     */
    private boolean isNeedReAttach = false;

    /**
     * Video geometry from onNewVideoLayout: buffer size, visible size and sample aspect ratio as
     * num/den. These stay 0 until the first report, and updateVideoSurfaces treats a zero product
     * as an unknown size.
     */
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;
    private int mVideoVisibleHeight = 0;
    private int mVideoVisibleWidth = 0;
    private int mVideoSarNum = 0;
    private int mVideoSarDen = 0;

    public static Main0Fragment newInstance() {
        return new Main0Fragment();
    }

    private int mCurrentRenderRotation;

    @Override
    protected int getResource() {
        return R.layout.fragment_main_0;
    }

    @Override
    protected void init(View view) {
        // Runs once the views are bound. It sets up the lists and then starts the first load.
        refreshLayout.setColorSchemeResources(R.color.colorAccent);

        banners = new ArrayList<>();
        bannerList = new ArrayList<>();
        displayBanner.setImageLoader(new GlideImageLoaderBanner(getActivity()));

        // Each list sits inside a scrolling page, so its layout manager refuses vertical scrolling
        // and nested scrolling is off. The rows lay out at full height and the outer page scrolls
        // them, and the list is kept from taking focus.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        listCourseQuest.setLayoutManager(layoutManager1);
        listCourseQuest.setFocusable(false);
        listCourseQuest.setNestedScrollingEnabled(false);
        courseQuestAdapter = new CourseQuestAdapter(getActivity(), courseTaskModelList);
        listCourseQuest.setAdapter(courseQuestAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        listCoursePlan.setLayoutManager(layoutManager2);
        listCoursePlan.setFocusable(false);
        listCoursePlan.setNestedScrollingEnabled(false);
        coursePlanAdapter = new CoursePlanAdapter(getActivity(), studyPlanModelList);
        listCoursePlan.setAdapter(coursePlanAdapter);

        // Two-column textbook grid. Each gap is 10dp, converted to pixels for the current screen
        // density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listMineMaterial.setLayoutManager(gridLayoutManager);
        listMineMaterial.setFocusable(false);
        listMineMaterial.setNestedScrollingEnabled(false);
        listMineMaterial.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dip2px(getActivity(),10), ScreenUtil.dip2px(getActivity(),10), false));//每个item的间隔
        courseMaterialAdapter = new CourseMaterialAdapter(getActivity(), courseMaterialList);
        listMineMaterial.setAdapter(courseMaterialAdapter);

        // initVlc reads this address later, when event type 2 builds the player. No player exists
        // yet at this point.
        this.mediaUrl = "http://media.example/website/intro.mp4";
        refresh();
    }

    @Override
    protected void initListener() {
        // A pull-to-refresh gesture reruns the same seven requests.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        vlcSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onProgressChanged also fires when mediaHandler moves the bar during playback,
                // and without the fromUser check each of those updates would seek the player.
                // Progress uses the same 0-100 scale that mediaHandler writes (position * 100), so
                // progress 25 seeks to position 0.25, a quarter of the media.
                if (fromUser && mMediaPlayer != null) {
                    float position = progress / 100f;
                    LogUtil.e("TAG", "progress:" + progress + " =>" + position);
                    mMediaPlayer.setPosition(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While this is true, runnableOverlay leaves the controls visible.
                isOperating = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isOperating = false;
                // The hide timer restarts when the finger lifts, so the controls stay 3 s after
                // the drag ends. The removal first means only one hide is pending.
                handlerOverlay.removeCallbacks(runnableOverlay);
                handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
            }
        });

        displayBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A URL with a query is opened without its query string. target=0 opens it in
                // WebActivity, target=AR opens ArGameActivity instead, and any other target value
                // does nothing. For example, "a?target=AR" starts the AR game, and "a?" opens "a".
                String url = banners.get(position).getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Only the text between the first and second "?" counts as the query. For example,
                // "a?x=1" has no target and opens "a" in WebActivity, and "a?b?c" reads only "b"
                // as its query. The -1 limit keeps an empty part, so "a?" gives an empty query
                // instead of a missing array element.
                if (url.contains("?")) {
                    String path = url.split("\\?")[0];
                    String query = url.split("\\?", -1)[1];
                    if (query.length() > 0) {
                        Map<String, String> map = getValue(query);
                        if (map.containsKey("target")) {
                            // The map never holds a null value and containsKey has just matched,
                            // so the switch gets a string. A bare "target=" maps to "", which
                            // matches no case, so nothing opens.
                            switch (map.get("target")) {
                                case "0":
                                    startActivity(WebActivity.class, path);
                                    break;
                                case "AR":
                                    startActivity(ArGameActivity.class);
                                    break;
                            }
                        } else {
                            startActivity(WebActivity.class, path);
                        }
                    } else {
                        startActivity(WebActivity.class, path);
                    }
                } else {
                    // A URL without "?" is passed on whole.
                    startActivity(WebActivity.class, banners.get(position).getUrl());
                }
            }
        });
    }


    /**
     * The merged lists and their raw replies are reset here. The banner and textbook lists are
     * cleared instead when their own replies arrive.
     */
    private void refresh() {
        showLoading("数据加载中");
        myPsTasksBean = null;
        myLessonBean = null;
        myLessonBeanWait = null;
        myPsLessonsBean = null;
        courseTaskModelList.clear();
        studyPlanModelList.clear();

        // Flags: 0 is banners, 1 and 2 are the two halves of the course tasks, 3 and 4 the two
        // halves of the plan, 5 textbooks and 6 devices. Replies can come back in any order, so
        // each combine method checks that both of its halves are present.
        getBanners();
        getCourseTask();
        getPlan();
        getMaterial();

        get(URL.DEVICE, 6, DeviceBean.class);
    }

    //获取banner
    private void getBanners() {
        get(URL.BANNER, 0, BannerBean.class);
    }

    //获取课程任务
    private void getCourseTask() {
        // Asks for up to 10 tasks, which matches the 10-row cap in combineCourseTask, plus one
        // lesson filtered to non-prep.
        Map<String, String> map1 = new HashMap<>();
        map1.put("limit", "10");
        get(URL.MY_PS_TASKS, 1, map1, MyPsTasksBean.class);

        Map<String, String> map2 = new HashMap<>();
        map2.put("limit", "1");
        map2.put("is_all", "false");
        map2.put("is_prep", "false");
        get(URL.MY_LESSON, 2, map2, MyLessonBean.class);
    }

    //获取学习计划
    private void getPlan() {
        // Calls the same lesson endpoint as flag 2 but without the is_prep filter, and the reply
        // is kept apart in myLessonBeanWait.
        Map<String, String> map1 = new HashMap<>();
        map1.put("limit", "1");
        map1.put("is_all", "false");
        get(URL.MY_LESSON, 3, map1, MyLessonBean.class);

        Map<String, String> map2 = new HashMap<>();
        map2.put("status", "1");
        map2.put("limit", "1");
        get(URL.MY_PS_LESSONS, 4, map2, MyPsLessonsBean.class);
    }

    //获取教材
    private void getMaterial() {
        get(URL.MY_TEXT_BOOKS, 5, MaterialBean.class);
    }

    //合并课程任务两个任务
    private void combineCourseTask() {
        // Called after both flag 1 and flag 2. Whichever reply comes first returns here, and the
        // one that completes the pair builds the rows.
        if (myPsTasksBean == null || myLessonBean == null) {
            return;
        }
        // Row order is the first task, then the first lesson with status 1 that is not prep, then
        // the remaining tasks up to 10 rows. For example, with 10 tasks and one matching lesson
        // the rows are task 0, the lesson and tasks 1-8, and task 9 is dropped.
        if (myPsTasksBean.getResult().getData().size() > 0) {
            CourseTaskModel courseTaskModel = new CourseTaskModel();
            MyPsTasksBean.ResultBean.DataBean mPsTaskBean = myPsTasksBean.getResult().getData().get(0);
            courseTaskModel.setTitle(mPsTaskBean.getChapter_mark() + " " + myPsTasksBean.getResult().getData().get(0).getChapter_name());
            courseTaskModel.setContent("Lesson " + mPsTaskBean.getLesson());
            courseTaskModel.setStartTime(mPsTaskBean.getStart_ts());
            courseTaskModel.setEndTime(mPsTaskBean.getEnd_ts());
            courseTaskModel.setPs_lesson_id(mPsTaskBean.getXid());
            // Type 0 rows carry ps_lesson_id and the show flags from the task, while type 1 rows
            // carry lesson_id and course_id.
            courseTaskModel.setType(0);
            courseTaskModel.setShow_prep(mPsTaskBean.isShow_prep());
            courseTaskModel.setShow_hw(mPsTaskBean.isShow_hw());
            courseTaskModel.setShow_report(mPsTaskBean.isShow_report());
            courseTaskModelList.add(courseTaskModel);
        }
        on:
        for (MyLessonBean.ResultBean resultBean : myLessonBean.getResult()) {
            if (resultBean.getStatus() == 1 && !resultBean.isIs_prep()) {
                CourseTaskModel courseTaskModel = new CourseTaskModel();
                courseTaskModel.setTitle(resultBean.getCourse_name());
                courseTaskModel.setContent("");
                courseTaskModel.setStartTime(resultBean.getStart_time());
                courseTaskModel.setEndTime(resultBean.getEnd_time());
                courseTaskModel.setLesson_id(resultBean.getLesson_id());
                courseTaskModel.setCourse_id(resultBean.getCourse_id());
                courseTaskModel.setType(1);
                // Since the condition above requires !isIs_prep, this always sets show_prep to
                // true.
                courseTaskModel.setShow_prep(!resultBean.isIs_prep());
                courseTaskModel.setShow_hw(false);
                courseTaskModel.setShow_report(false);
                courseTaskModelList.add(courseTaskModel);
                break on;
            }
        }
        // Starts at 1 because item 0 was already placed first.
        for (int i = 1; i < myPsTasksBean.getResult().getData().size(); i++) {
            if (courseTaskModelList.size() == 10) {
                break;
            }
            CourseTaskModel courseTaskModel = new CourseTaskModel();
            MyPsTasksBean.ResultBean.DataBean mPsTaskBean = myPsTasksBean.getResult().getData().get(i);
            courseTaskModel.setTitle(mPsTaskBean.getChapter_mark() + " " + mPsTaskBean.getChapter_name());
            courseTaskModel.setContent("Lesson " + mPsTaskBean.getLesson());
            courseTaskModel.setPs_lesson_id(mPsTaskBean.getXid());
            courseTaskModel.setStartTime(mPsTaskBean.getStart_ts());
            courseTaskModel.setEndTime(mPsTaskBean.getEnd_ts());
            courseTaskModel.setType(0);
            courseTaskModel.setShow_prep(mPsTaskBean.isShow_prep());
            courseTaskModel.setShow_hw(mPsTaskBean.isShow_hw());
            courseTaskModel.setShow_report(mPsTaskBean.isShow_report());
            courseTaskModelList.add(courseTaskModel);
        }

        courseQuestAdapter.notifyDataSetChanged();

        // Replaces the loading placeholder with the empty-state message, which is seen only when
        // the list below is empty.
        displayLoadingText_1.setText("现在没有待完成的学习任务哦~");
        displayStudyLoading.setVisibility(View.GONE);
        displayStudyEmptyImg.setVisibility(View.VISIBLE);

        if (courseTaskModelList.size() > 0) {
            listCourseQuest.setVisibility(View.VISIBLE);
            displayCourseQuestEmpty.setVisibility(View.GONE);
        } else {
            listCourseQuest.setVisibility(View.GONE);
            displayCourseQuestEmpty.setVisibility(View.VISIBLE);
        }
    }

    //合并计划两个任务
    private void combinePlan() {
        // Builds at most two rows, because each request asked for limit 1 and only item 0 is read:
        // the lesson as type 1 and the task lesson as type 0. The section is hidden when neither
        // reply has data.
        if (myLessonBeanWait == null || myPsLessonsBean == null) {
            return;
        }
        if (myLessonBeanWait.getResult().size() > 0) {
            StudyPlanModel studyPlanModel = new StudyPlanModel();
            studyPlanModel.setTitle(myLessonBeanWait.getResult().get(0).getCourse_name());
            studyPlanModel.setContent("");
            studyPlanModel.setStartTime(myLessonBeanWait.getResult().get(0).getStart_time());
            studyPlanModel.setEndTime(myLessonBeanWait.getResult().get(0).getEnd_time());
            // The lesson row stores its lesson_id in the ps_lesson_id field, and its type is 1.
            studyPlanModel.setPs_lesson_id(myLessonBeanWait.getResult().get(0).getLesson_id());
            studyPlanModel.setType(1);
            studyPlanModel.setImg(myLessonBeanWait.getResult().get(0).getCourse_img());

            studyPlanModelList.add(studyPlanModel);
        }

        if (myPsLessonsBean.getResult().getData().size() > 0) {
            StudyPlanModel studyPlanModel = new StudyPlanModel();
            studyPlanModel.setTitle(myPsLessonsBean.getResult().getData().get(0).getChapter_mark() + " " + myPsLessonsBean.getResult().getData().get(0).getChapter_name());
            studyPlanModel.setContent("Lesson " + myPsLessonsBean.getResult().getData().get(0).getLesson());
            studyPlanModel.setStartTime(myPsLessonsBean.getResult().getData().get(0).getStart_ts());
            studyPlanModel.setEndTime(myPsLessonsBean.getResult().getData().get(0).getEnd_ts());
            studyPlanModel.setPs_lesson_id(myPsLessonsBean.getResult().getData().get(0).getXid());
            studyPlanModel.setType(0);
            studyPlanModel.setImg(myPsLessonsBean.getResult().getData().get(0).getImg());

            studyPlanModelList.add(studyPlanModel);
        }

        coursePlanAdapter.notifyDataSetChanged();

        if (studyPlanModelList.size() > 0) {
            displayCoursePlanLayout.setVisibility(View.VISIBLE);
        } else {
            displayCoursePlanLayout.setVisibility(View.GONE);
        }
    }


    // 获得URL中的参数
    private Map<String, String> getValue(String str) {
        // Splits the query on "&" and then each part on "=". For example, "target=AR&x=1" gives
        // {target=AR, x=1}, "a=b=c" gives a=b, and for a repeated key the later value wins.
        Map<String, String> map = new HashMap<String, String>();
        String[] sourceStrArray = str.split("&");
        for (int i = 0; i < sourceStrArray.length; i++) {
            // A parameter without a value, such as "from" or "from=", maps to "".
            String[] pair = sourceStrArray[i].split("=", -1);
            String key = pair[0];
            String value = pair.length > 1 ? pair[1] : "";
            map.put(key, value);
        }
        return map;
    }


    //---------VLC
    private void setupControls() {
        // These listeners read mMediaPlayer, so this method runs after initVlc, as event type 2
        // does. Each call replaces the listeners and makes a new handlerOverlay.
        vlcButtonPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing play hides the cover image and shows the spinner, and the Playing event
                // (message 0) hides the spinner again. The button takes the overlay's visibility,
                // so it is hidden when the controls are hidden.
                displayVideoBg.setVisibility(View.GONE);
                if (mMediaPlayer.isPlaying()) { //判断是否在播放，如果是播放点击后停止，否则点击后播放
                    mMediaPlayer.pause();
                    vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
                } else {
                    mMediaPlayer.play();
                    vlcButtonPlayPause.setVisibility(vlcOverlay.getVisibility());
                    vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
                    displayLoading.setVisibility(View.VISIBLE);
                }
            }
        });

        vlcButtonFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击按钮时判断当前的布局样式并进行相应的切换
                if (isFullScreen) {
                    // Only the requested orientation changes here. The layout switches in
                    // onConfigurationChanged, where screenModeChange sets isFullScreen again from
                    // the real orientation.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                isFullScreen = !isFullScreen;
            }
        });

        // screenModeChange shows this button only in landscape, so pressing it normally requests
        // portrait.
        clickBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击按钮时判断当前的布局样式并进行相应的切换
                if (isFullScreen) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                isFullScreen = !isFullScreen;
            }
        });

        handlerOverlay = new Handler();
        // Apart from hiding the controls, it calls toggleFullscreen again, so the window flags
        // match isFullScreen each time the timer fires.
        runnableOverlay = new Runnable() {
            @Override
            public void run() {
                if (!isOperating) { //控制条在用户拖动进度条期间不进行隐藏
                    vlcOverlay.setVisibility(View.GONE);
                    vlcButtonPlayPause.setVisibility(View.GONE);
                }
                toggleFullscreen(isFullScreen);
            }
        };

        // A tap toggles the controls. Showing them arms the 3 s hide, and hiding them cancels a
        // pending hide.
        vlcContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vlcOverlay.getVisibility() == View.VISIBLE) {
                    vlcOverlay.setVisibility(View.GONE);
                    vlcButtonPlayPause.setVisibility(View.GONE);
                    handlerOverlay.removeCallbacks(runnableOverlay);
                } else {
                    vlcButtonPlayPause.setVisibility(View.VISIBLE);
                    vlcOverlay.setVisibility(View.VISIBLE);
                    handlerOverlay.removeCallbacks(runnableOverlay);
                    handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
                }
            }
        });
    }

    /**
     * 切换全屏显示
     */
    private void toggleFullscreen(boolean enabled) {
        // FLAG_FULLSCREEN is added to or cleared from a copy of the window attributes, which only
        // takes effect when written back by setAttributes at the end. In full screen the bar tint
        // is off and navigation is hidden in immersive mode, while otherwise only the layout flags
        // stay, so content still lays out under the bars.
        WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
        if (enabled) {
            tintManager.setStatusBarTintEnabled(false);
            tintManager.setNavigationBarTintEnabled(false);
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            vlcContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        } else {
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            vlcContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        getActivity().getWindow().setAttributes(attrs);
    }


    /**
     * Sizes the surface from the window's decor size and the reported video geometry. For example,
     * on a 1080x1920 portrait window with a 1280x720 video at SAR 1:1 in best-fit mode, ar is
     * 1.778 and dar is 0.5625, so dh becomes 1080 / 1.778 = 607.5 and the surface is 1080x608.
     */
    private void updateVideoSurfaces() {
        int sw = getActivity().getWindow().getDecorView().getWidth();
        int sh = getActivity().getWindow().getDecorView().getHeight();

        // sanity check
        if (sw * sh == 0) {
            LogUtil.e(TAG, "Invalid surface size");
            return;
        }

        // VLC needs the window size for its own scaling, including the changeMediaPlayerLayout
        // path.
        mMediaPlayer.getVLCVout().setWindowSize(sw, sh);

        ViewGroup.LayoutParams lp = vlcSurface.getLayoutParams();
        // The size is still unknown (all zero before onNewVideoLayout), so the surface fills its
        // parent and VLC is told how to scale instead.
        if (mVideoWidth * mVideoHeight == 0) {
            /* Case of OpenGL vouts: handles the placement of the video using MediaPlayer API */
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vlcSurface.setLayoutParams(lp);
            changeMediaPlayerLayout(sw, sh);
            return;
        }

        // A match-parent surface means an earlier pass left VLC scaling set. That is cleared here
        // because the surface itself is resized below.
        if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            mMediaPlayer.setAspectRatio(null);
            mMediaPlayer.setScale(0);
        }


        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        double dw = sw, dh = sh;

        // If the decor size disagrees with the configured orientation, for example 1920x1080 while
        // in portrait, the two sides are swapped so the numbers follow the new orientation.
        if (isPortrait && sw > sh || (!isPortrait && sw < sh)) {
            dw = sh;
            dh = sw;
        }

        // compute the aspect ratio
        double ar, vw;
        // Equal values cover both 1:1 and the 0/0 of an unreported SAR. For example, SAR 4:3 with
        // a visible width of 720 makes vw 960.
        if (mVideoSarDen == mVideoSarNum) {
            /* No indication about the density, assuming 1:1 */
            vw = mVideoVisibleWidth;
            ar = (double) mVideoVisibleWidth / (double) mVideoVisibleHeight;
        } else {
            /* Use the specified aspect ratio */
            vw = mVideoVisibleWidth * (double) mVideoSarNum / mVideoSarDen;
            ar = vw / mVideoVisibleHeight;
        }

        // compute the display aspect ratio
        double dar = dw / dh;

        // With dar below ar the video is wider than the screen, so best fit shrinks the height,
        // and otherwise it shrinks the width.
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            // This branch uses the opposite comparison so the video covers the screen. In the
            // 1080x1920 example, dw becomes 1920 * 1.778 = 3413 and the sides overflow.
            case SURFACE_FIT_SCREEN:
                if (dar >= ar)
                    dh = dw / ar; /* horizontal */
                else
                    dw = dh * ar; /* vertical */
                break;
            // The display size is kept as is, which stretches the video.
            case SURFACE_FILL:
                break;
            case SURFACE_16_9:
                ar = 16.0 / 9.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_4_3:
                ar = 4.0 / 3.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            // Uses the visible height and the SAR-corrected width, with no fitting to the screen.
            case SURFACE_ORIGINAL:
                dh = mVideoVisibleHeight;
                dw = vw;
                break;
        }

        // set display size
        lp.width = (int) Math.ceil(dw * mVideoWidth / mVideoVisibleWidth);
        lp.height = (int) Math.ceil(dh * mVideoHeight / mVideoVisibleHeight);
        vlcSurface.setLayoutParams(lp);

        vlcSurface.invalidate();
    }

    /**
     * Used when the video size is unknown, so VLC scales the picture instead of the surface being
     * resized. Aspect null with scale 0 leaves the fitting to libVLC.
     */
    private void changeMediaPlayerLayout(int displayW, int displayH) {
        LogUtil.e("TAG", "displayW：" + displayW + ",displayH:" + displayH);
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                mMediaPlayer.setAspectRatio(null);
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL: {
                Media.VideoTrack vtrack = mMediaPlayer.getCurrentVideoTrack();
                if (vtrack == null)
                    return;
                // These two orientations are 90-degree rotations, so width and height are
                // exchanged.
                final boolean videoSwapped = vtrack.orientation == Media.VideoTrack.Orientation.LeftBottom || vtrack.orientation == Media.VideoTrack.Orientation.RightTop;
                if (CURRENT_SIZE == SURFACE_FIT_SCREEN) {
                    int videoW = vtrack.width;
                    int videoH = vtrack.height;

                    if (videoSwapped) {
                        int swap = videoW;
                        videoW = videoH;
                        videoH = swap;
                    }
                    // Integer math truncates. For example, 720 wide at SAR 16:15 becomes 768.
                    if (vtrack.sarNum != vtrack.sarDen)
                        videoW = videoW * vtrack.sarNum / vtrack.sarDen;

                    float ar = videoW / (float) videoH;
                    float dar = displayW / (float) displayH;

                    float scale;
                    // On a 1920x1080 display (dar 1.778) with a 640x480 video (ar 1.333), dar >=
                    // ar, so the scale is 1920 / 640 = 3.0 and the 1440-pixel height overflows.
                    if (dar >= ar)
                        scale = displayW / (float) videoW; /* horizontal */
                    else
                        scale = displayH / (float) videoH; /* vertical */
                    mMediaPlayer.setScale(scale);
                    mMediaPlayer.setAspectRatio(null);
                } else {
                    mMediaPlayer.setScale(0);
                    // Forces the display's own ratio, such as "1920:1080", with the two reversed
                    // for a rotated track.
                    mMediaPlayer.setAspectRatio(!videoSwapped ? "" + displayW + ":" + displayH : "" + displayH + ":" + displayW);
                }
                break;
            }
            case SURFACE_16_9:
                mMediaPlayer.setAspectRatio("16:9");
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_4_3:
                mMediaPlayer.setAspectRatio("4:3");
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_ORIGINAL:
                mMediaPlayer.setAspectRatio(null);
                // Scale 1 draws one video pixel per screen pixel.
                mMediaPlayer.setScale(1);
                break;
        }
    }

    /**
     * Driven by the real orientation, not by isFullScreen. Landscape makes the player fill the
     * page, shows the back button and hides the join-class block and title, while portrait gives a
     * 200dp player. A TypeEvent addressed to MainActivity carries 0 for landscape and 1 for
     * portrait.
     */
    private void screenModeChange() {
        int currentOrientation = getResources().getConfiguration().orientation;
        //横屏
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            vlcButtonFullScreen.setImageResource(R.drawable.btn_cancel_fullscreen);
            clickBack.setVisibility(View.VISIBLE);
            layoutJoinClass.setVisibility(View.GONE);
            displayEmptyTitle.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            vlcContainer.setLayoutParams(layoutParams);

            //将视频容器固定在上方
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            params.weight = 1;
            params.setMargins(0, 0, 0, 0);
            layoutPlayer.setLayoutParams(params);

            EventBus.getDefault().post(new TypeEvent(MainActivity.class.getName(), 0));
        }
        //竖屏
        else {
            isFullScreen = false;
            vlcButtonFullScreen.setImageResource(R.drawable.btn_fullscreen);
            clickBack.setVisibility(View.GONE);
            layoutJoinClass.setVisibility(View.VISIBLE);
            displayEmptyTitle.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getActivity(), 200));
            vlcContainer.setLayoutParams(layoutParams);

            //平分剩余空间
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            params.weight = 1;
            // setMargins takes raw pixels, so this is 16 px and not 16dp.
            params.setMargins(16, 16, 16, 16);
            layoutPlayer.setLayoutParams(params);

            EventBus.getDefault().post(new TypeEvent(MainActivity.class.getName(), 1));
        }
        toggleFullscreen(isFullScreen);
    }

    /**
     * The surface must be set before attachViews. attachViews registers this fragment, so VLC
     * reports the video geometry through onNewVideoLayout. A player made earlier is released
     * first, which also detaches its views.
     */
    private void initVlc() {
        // libVLC options: an android-display video output, full screen, and RTSP over TCP.
        LogUtil.e("TAG", "mediaUrl:" + mediaUrl);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            libvlc.release();
        }

        ArrayList<String> args = new ArrayList<>();
        args.add("--vout=android-display");
        args.add("--fullscreen");
        args.add("--rtsp-tcp");
        libvlc = new LibVLC(getActivity(), args);
        mMediaPlayer = new MediaPlayer(libvlc);
        mIVLCVout = mMediaPlayer.getVLCVout();
        if (vlcSurface != null) {
            vlcSurface.setKeepScreenOn(true);
            mIVLCVout.setVideoView(vlcSurface);
        }
        mIVLCVout.attachViews(this);
        // The player keeps the media once setMedia is called, and the local Media is released
        // right after.
        media = new Media(libvlc, Uri.parse(mediaUrl));
        mMediaPlayer.setMedia(media);
        media.release();

        mMediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                // Playing, PositionChanged, Paused and Vout become messages 0, 1 and 2 for
                // mediaHandler. Stopped stops the player and resets the button to the play icon.
                switch (event.type) {
                    case MediaPlayer.Event.Buffering:
                        break;
                    case MediaPlayer.Event.Playing:
                        mediaHandler.sendEmptyMessage(0);
                        LogUtil.e(TAG, "加载完毕，播放中");
                        break;
                    case MediaPlayer.Event.Paused:
                        mediaHandler.sendEmptyMessage(2);
                        break;
                    case MediaPlayer.Event.Stopped:
                        mMediaPlayer.stop();
                        vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        LogUtil.e(TAG, "视频播放失败，重新尝试");
                        break;
                    case MediaPlayer.Event.PositionChanged:
                        mediaHandler.sendEmptyMessage(1);
                        break;
                    case MediaPlayer.Event.Vout:
                        mediaHandler.sendEmptyMessage(2);
                        break;
                }
            }
        });
    }

    /**
     * Handler made with the fragment on the thread that creates it. Message 1 derives the total
     * from elapsed time over position, for example 30000 ms at 0.25 gives 120000 ms, so "00:30" of
     * "02:00" with progress 25.
     */
    private Handler mediaHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //播放
                    displayLoading.setVisibility(View.GONE);
                    break;
                case 1: //进度变化
                    // libvlc is null before the first initVlc.
                    if (libvlc == null) {
                        return false;
                    }
                    long nowMs = mMediaPlayer.getTime();
                    long totalMs = 0l;
                    // Position 0 at the start would divide by zero, so the total stays 0.
                    if (mMediaPlayer.getPosition() > 0) {
                        totalMs = (long) (nowMs / mMediaPlayer.getPosition());
                    }
                    int nowMin = (int) (nowMs / 1000 / 60);
                    int nowSec = (int) (nowMs / 1000 % 60);
                    int totalMin= (int) (totalMs / 1000 / 60);
                    int totalSec= (int) (totalMs / 1000 % 60);

                    String nowTime = String.format("%02d:%02d", nowMin, nowSec);
                    String totalTime = String.format("%02d:%02d", totalMin, totalSec);
                    int progress = (int) (mMediaPlayer.getPosition() * 100);
                    vlcSeekbar.setProgress(progress);
                    vlcDuration.setText("" + nowTime);
                    break;
                case 2:

                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs after a rotation when the activity handles its own configuration changes: the
        // layout is switched first, then the surface is resized for the new window.
        super.onConfigurationChanged(newConfig);
        screenModeChange();
        // The player exists only once event type 2 or a resume has made it.
        if (mMediaPlayer != null) {
            updateVideoSurfaces();
        }
    }


    @Override
    public void onEventMessage(BaseEvent baseEvent) {
        // Every event is cast to TypeEvent. Type 0 reloads, type 1 shows the content page, and
        // type 2 shows the empty page and then builds the player and its controls in that order.
        int type = ((TypeEvent) baseEvent).getType();
        switch (type) { //刷新
            case 0:
                refresh();
                break;
            case 1:
                layoutContent.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                layoutLoadingPage.setVisibility(View.GONE);
                break;
            case 2:
                layoutContent.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
                layoutLoadingPage.setVisibility(View.GONE);
                initVlc();
                setupControls();
                break;
        }
    }


    @Override
    public void onSuccess(Object data, int flag) {
        // The flags match the ones refresh passed to get.
        switch (flag) {
            case 0:
                banners.clear();
                bannerBean = (BannerBean) data;
                banners.addAll(bannerBean.getResult().getData());
                bannerList.clear();
                if (banners.size() > 0) {
                    displayBanner.setVisibility(View.VISIBLE);
                    displayBannerDefault.setVisibility(View.GONE);
                    for (int i = 0; i < banners.size(); i++) {
                        bannerList.add(banners.get(i).getImg());
                    }
                    displayBanner.setImages(bannerList);
                    displayBanner.start();
                } else {
                    displayBannerDefault.setVisibility(View.VISIBLE);
                    displayBanner.setVisibility(View.GONE);
                }
                break;
            case 1:
                myPsTasksBean = (MyPsTasksBean) data;
                combineCourseTask();
                break;
            case 2:
                myLessonBean = (MyLessonBean) data;
                combineCourseTask();
                break;
            case 3:
                myLessonBeanWait = (MyLessonBean) data;
                combinePlan();
                break;
            case 4:
                myPsLessonsBean = (MyPsLessonsBean) data;
                combinePlan();
                break;
            case 5:
                courseMaterialList.clear();
                materialBean = (MaterialBean) data;
                // The title uses the server total, while the grid shows only the items returned.
                if (materialBean.getResult().getTotal() > 0) {
                    displayMyMaterialLayout.setVisibility(View.VISIBLE);
                    displayMyMaterial.setText("我的教材(" + materialBean.getResult().getTotal() + ")");
                } else {
                    displayMyMaterialLayout.setVisibility(View.GONE);
                }
                courseMaterialList.addAll(materialBean.getResult().getData());
                courseMaterialAdapter.notifyDataSetChanged();
                break;
            case 6: //查询设备
                DeviceBean deviceBean = (DeviceBean) data;
                // The bind-VR card is shown only when no device comes back.
                if (deviceBean.getResult().getData().size() == 0) {
                    clickBindVr.setVisibility(View.VISIBLE);
                } else {
                    clickBindVr.setVisibility(View.GONE);
                }
                break;
        }
        // This check runs after every reply, so the spinner stops when the last pending call
        // finishes.
        if (httpCalls.size() == 0) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFail(ErrorBean o, int flag, int event) {
        super.onFail(o, flag, event);
        if (flag == 5) {
            displayMyMaterialLayout.setVisibility(View.GONE);
        }
        if (httpCalls.size() == 0) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        // Stores the new geometry and resizes the surface at once.
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoVisibleWidth = visibleWidth;
        mVideoVisibleHeight = visibleHeight;
        mVideoSarNum = sarNum;
        mVideoSarDen = sarDen;
        updateVideoSurfaces();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending hide so it cannot run on views of a destroyed fragment, then releases
        // the native objects.
        if (handlerOverlay != null && runnableOverlay != null) {
            handlerOverlay.removeCallbacks(runnableOverlay);
        }
        if (libvlc != null) {
            libvlc.release();
        }
        if (media != null) {
            media.release();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause");
        // Marks that the player must be rebuilt on the next resume.
        isNeedReAttach = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
        // initVlc releases the old player and makes a new one. The controls read the mMediaPlayer
        // field, so they act on the new player without calling setupControls again.
        if (isNeedReAttach) {
            isNeedReAttach = false;
            initVlc();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e(TAG, TAG + " isVisibleToUser:" + isVisibleToUser);
        // When the page is hidden, the video is paused. The null checks in videoPause cover a hint
        // that arrives before the views are bound or the player is built.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            videoPause();
        }
    }

    private void videoPause() {
        if (vlcButtonPlayPause != null) {
            vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }


    @OnClick({R.id.click_join_class, R.id.click_bind_vr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_join_class:
                videoPause();
                startActivity(JoinClassActivity.class);
                break;
            case R.id.click_bind_vr:
                startActivity(BindVrActivity.class, "");
                break;
        }
    }
}
