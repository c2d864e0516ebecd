/*
 * Lists either the user's lessons (type 0, asked for with is_all=false) or entries from the
 * teacher comments endpoint (any other type), paged by skip and limit, and handles the actions
 * each row offers. Each request carries a number that onSuccess and onFail switch on. Requests 0
 * and 1 load pages, 2 fetches an existing rating, 3 posts a rating, 4 fetches a recording address
 * and 5 cancels a lesson. A row click copies the lesson's ids, teacher and times into fields that
 * a later response or the started activity uses. After a rating or a cancel succeeds, the list
 * reloads from the first page.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.MrCourseAdapter;
import com.zalrevo.vrschool.adapter.MrCourseHistoryAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.dialog.NormalDialog;
import com.zalrevo.vrschool.dialog.RatingDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.EvaluationBean;
import com.zalrevo.vrschool.http.bean.MyLessonBean;
import com.zalrevo.vrschool.http.bean.RecordStreamBean;
import com.zalrevo.vrschool.http.bean.TeacherCommentBean;
import com.zalrevo.vrschool.ui.VlcActivity;
import com.zalrevo.vrschool.ui.WebrtcActivity;

import http.Bean.BaseBean;
import http.Bean.BaseResultBean;
import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.MessageUtils;

public class MrCourseFragment extends BaseFragment {
    @BindView(R.id.list_message)
    LRecyclerView listMessage;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;
    private List<MyLessonBean.ResultBean> mrCourseList = new ArrayList<>();//我的课程的数据
    private List<TeacherCommentBean.ResultBean.DataBean> historyList = new ArrayList<>();//历史课程的数据
    private MrCourseAdapter mrCourseAdapter;
    private MrCourseHistoryAdapter mrCourseHistoryAdapter;
    /**
     * Any value other than 0 takes the history branch throughout, and only the matching adapter is
     * created, so the other adapter field stays null.
     */
    private int mrCourseType = 0;//只有0和1，0表示获取我的课程。1表示获取教师评论
    /**
     * Count already held, sent as skip; setting it to 0 makes the next page answer replace the
     * list.
     */
    private int itemCount = 0;
    private int limit = 20;//每页获取的数量

    /**
     * These fields hold the row last clicked; onSuccess case 4 reads them to open the recording,
     * so they must keep that row's values until the answer arrives.
     */
    private String lessonId;//课程id
    private String courseId;//课程id
    private String seriesId;//系列id
    private String teacherId;//老师id
    private String teacherName;//老师名字
    /**
     * Set to 0 for history rows, where only the start time is taken.
     */
    private long courseEndTime = 0;//课程结束时间
    private long courseStartTime = 0;//课程开始时间
    private MyLessonBean myLessonBean;//课程列表
    private TeacherCommentBean teacherCommentBean;//评论列表
    private EvaluationBean evaluationBean;//某一个课程的评定星级和标签
    /**
     * Read again when a rating is submitted, not when the dialog is built, to pick the lesson the
     * rating is posted to.
     */
    private int clickPosition;//点击进行评论的item位置
    private RecordStreamBean recordStreamBean;

    /**
     * init reads the type back through getArguments, so the fragment must be created here for that
     * lookup to succeed.
     */
    public static MrCourseFragment newInstance(int mrCourseType) {
        Bundle args = new Bundle();
        args.putInt("mrCourseType", mrCourseType);
        MrCourseFragment fragment = new MrCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void init(View view) {
        mrCourseType = getArguments().getInt("mrCourseType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listMessage.setLayoutManager(layoutManager);
        // One adapter per fragment; initListener branches on the same type to attach listeners to
        // the adapter created here.
        if (mrCourseType == 0) {
            mrCourseAdapter = new MrCourseAdapter(getActivity(), mrCourseList);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mrCourseAdapter);
            listMessage.setAdapter(lRecyclerViewAdapter);
        } else {
            mrCourseHistoryAdapter = new MrCourseHistoryAdapter(getActivity(), historyList);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mrCourseHistoryAdapter);
            listMessage.setAdapter(lRecyclerViewAdapter);
        }
    }

    /**
     * Same steps as a pull-to-refresh; used after a successful cancel.
     */
    private void refresh() {
        itemCount = 0;
        getDataFromServer();
    }

    /**
     * Both branches page with skip and limit; the lesson branch also sends is_all as the string
     * "false", and the answers arrive as type 0 or 1.
     */
    @Override
    protected void getDataFromServer() {
        if (mrCourseType == 0) {
            Map<String, String> data1 = new HashMap<>();
            data1.put("skip", itemCount + "");
            data1.put("limit", limit + "");
            data1.put("is_all", "false");
            get(URL.MY_LESSON, 0, data1, MyLessonBean.class);
        } else {
            Map<String, String> data = new HashMap<>();
            data.put("skip", itemCount + "");
            data.put("limit", limit + "");
            get(URL.TEACHER_COMMENTS, 1, data, TeacherCommentBean.class);
        }
    }

    @Override
    protected void initListener() {
        listMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                itemCount = 0;
                getDataFromServer();
            }
        });

        listMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDataFromServer();
            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataFromServer();
            }
        });
        // Listeners go only to the adapter init created, since the other adapter field is null.
        if (mrCourseType == 0) {
            mrCourseAdapter.setOnActionListener(new MrCourseAdapter.OnActionListener() {
                @Override
                public void onCheckLive(int position) {
                    MyLessonBean.ResultBean dataBean = mrCourseList.get(position);
                    lessonId = dataBean.getLesson_id();
                    seriesId = dataBean.getSeries_id();
                    courseId = dataBean.getCourse_id();
                    teacherId = dataBean.getTeacher_id();
                    teacherName = dataBean.getTeacher_name();
                    courseEndTime = dataBean.getEnd_time();
                    courseStartTime = dataBean.getStart_time();
                    // Live lessons open WebrtcActivity with the literal "live_address" as the
                    // address argument and true as the flag, while case 4 opens VlcActivity with a
                    // real recording address and false.
                    startActivity(WebrtcActivity.class, seriesId, courseId, "live_address", teacherId, teacherName, true, courseEndTime, courseStartTime, lessonId);
                }

                @Override
                public void onCancel(int position) {
                    cancel(mrCourseList.get(position).getLesson_id());
                }

            });
        } else {
            mrCourseHistoryAdapter.setOnActionListener(new MrCourseHistoryAdapter.OnActionListener() {
                @Override
                public void onCheckLive(int position) {
                    clickPosition = position;
                    TeacherCommentBean.ResultBean.DataBean dataBean = historyList.get(position);
                    lessonId = dataBean.getLesson_id();
                    seriesId = dataBean.getSeries_id();
                    courseId = dataBean.getCourse_id();
                    teacherId = dataBean.getTeacher_id();
                    teacherName = dataBean.getTeacher_name();
                    // History rows supply no end time here, so it is reset to 0 instead of keeping
                    // a value from an earlier click.
                    courseEndTime = 0;
                    courseStartTime = dataBean.getStart_time();
                    // The player does not open here: onSuccess case 4 opens it from the fields set
                    // above once the address arrives.
                    showLoading("获取数据中，请稍后");
                    getVideoAddress(lessonId);
                }

                @Override
                public void onComment(int position) {
                    getEvaluation(position);
                }
            });
        }

    }

    /**
     * 获取视屏地址
     */
    private void getVideoAddress(String lessonId) {
        // No query parameters are sent; the lesson id goes in the string array argument.
        Map<String, String> data = new HashMap<>();
        get(URL.RECORD_STREAM, new String[]{lessonId}, 4, data, RecordStreamBean.class);
    }

    /**
     * 我的课程-历史课程-获取评定星级和标签
     *
     * @param position 选中的条目
     */
    private void getEvaluation(int position) {
        // Remembered so the rating later submitted from the dialog targets this row.
        clickPosition = position;
        showLoading("获取评论详情中,请稍后");
        get(URL.EVALUATION, new String[]{historyList.get(position).getLesson_id()}, 2, EvaluationBean.class);
    }

    @Override
    public void onSuccess(Object object, int type) {
        switch (type) {
            case 0:
                myLessonBean = (MyLessonBean) object;
                // Example: pages of 20, 20 and 5 give itemCount 20, 40 and 45, so the next request
                // asks for skip=45; a later empty page turns load-more off.
                if (itemCount == 0) {
                    mrCourseList.clear();
                }
                mrCourseList.addAll(myLessonBean.getResult());
                itemCount = this.mrCourseList.size();
                listMessage.refreshComplete(myLessonBean.getResult().size());
                if (myLessonBean.getResult().size() == 0) {
                    listMessage.setNoMore(true);
                }
                // The empty view is shown or hidden here from the list size, because init does not
                // register it with setEmptyView.
                if (mrCourseList.size() > 0) {
                    displayEmpty.setVisibility(View.GONE);
                } else {
                    displayEmpty.setVisibility(View.VISIBLE);
                }
                mrCourseAdapter.notifyDataSetChanged();
                break;
            case 1:
                teacherCommentBean = (TeacherCommentBean) object;
                if (itemCount == 0) {
                    historyList.clear();
                }
                historyList.addAll(teacherCommentBean.getResult().getData());
                itemCount = this.historyList.size();
                listMessage.refreshComplete(teacherCommentBean.getResult().getData().size());
                if (teacherCommentBean.getResult().getData().size() == 0) {
                    listMessage.setNoMore(true);
                }

                if (historyList.size() > 0) {
                    displayEmpty.setVisibility(View.GONE);
                } else {
                    displayEmpty.setVisibility(View.VISIBLE);
                }
                mrCourseHistoryAdapter.notifyDataSetChanged();
                break;
            case 2:
                evaluationBean = (EvaluationBean) object;
                final RatingDialog ratingDialog = new RatingDialog(getActivity());
                // The dialog opens prefilled with the star count and tags already on record.
                ratingDialog.setStar(evaluationBean.getResult().getStar());
                ratingDialog.setTagString(evaluationBean.getResult().getTags());
                ratingDialog.setOnRatingListener(new RatingDialog.OnRatingListener() {
                    @Override
                    public void onRating(float rating, String tagString) {
                        // The float is truncated, so any rating below 1, such as 0.5, counts as 0;
                        // with no tags nothing is sent. Otherwise the truncated value is sent, so
                        // 3.5 becomes 3.
                        if (new Float(rating).intValue() == 0 && TextUtils.isEmpty(tagString)) {
                            return;
                        }
                        Map<String, Object> data = new HashMap<>();
                        data.put("star", new Float(rating).intValue());
                        data.put("tags", tagString);
                        showLoading("评价中，请稍后");
                        // The lesson is looked up through clickPosition at submit time, and the
                        // answer arrives as case 3.
                        post(URL.EVALUATION, new String[]{historyList.get(clickPosition).getLesson_id()}, 3, data, BaseResultBean.class);
                    }
                });
                ratingDialog.show();
                break;
            case 3:
                MessageUtils.showToast("评价成功");
                // Reloads from the first page so the row shows the new rating.
                itemCount = 0;
                getDataFromServer();
                break;
            case 4:
                recordStreamBean = (RecordStreamBean) object;
                // An empty record address only shows a toast; otherwise the player opens with the
                // fields saved by the row click.
                if (TextUtils.isEmpty(recordStreamBean.getResult().getUris().getRecord())) {
                    MessageUtils.showToast("暂无可以播放的录播视频");
                } else {
                    startActivity(VlcActivity.class, seriesId, courseId, recordStreamBean.getResult().getUris().getRecord(), teacherId, teacherName, false);
                }
                break;
            case 5:
                // Tells listeners keyed by Main0Fragment's class name that a lesson was cancelled,
                // then reloads this list from skip 0.
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
                MessageUtils.showToast("取消成功");
                refresh();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean error, int type, int responseCode) {
        switch (type) {
            // If the existing rating cannot be fetched, the same rating dialog opens with no
            // prefilled values, so a rating can still be posted as request 3.
            case 2:
                final RatingDialog ratingDialog = new RatingDialog(getActivity());
                ratingDialog.setOnRatingListener(new RatingDialog.OnRatingListener() {
                    @Override
                    public void onRating(float rating, String tagString) {
                        if (new Float(rating).intValue() == 0 && TextUtils.isEmpty(tagString)) {
                            return;
                        }
                        Map<String, Object> data = new HashMap<>();
                        data.put("star", new Float(rating).intValue());
                        data.put("tags", tagString);
                        showLoading("评价中，请稍后");
                        post(URL.EVALUATION, new String[]{historyList.get(clickPosition).getLesson_id()}, 3, data, BaseResultBean.class);
                    }
                });
                ratingDialog.show();
                break;
            // Any failed cancel, whatever the error or response code, shows a dialog saying
            // lessons within 24 hours cannot be cancelled; its button handler does nothing.
            case 5:
                NormalDialog dialog = new NormalDialog(getActivity());
                dialog.setTitle("取消失败")
                        .setContent("不能取消24h内的课程哦");
                dialog.setOnLeftClickListener("我知道了", new NormalDialog.OnLeftClickListener() {
                    @Override
                    public void onClick() {
                    }
                }, getActivity().getResources().getColor(R.color.colorAccent));
                dialog.show();
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the left button sends the PUT, tagged 5, with a body
     * holding one empty data entry and the lesson id in the string array; the right button's
     * handler does nothing.
     */
    private void cancel(final String lessonId) {
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setTitle("取消MR课程")
                .setContent("确定取消这节课吗？");
        dialog.setOnLeftClickListener("确定", new NormalDialog.OnLeftClickListener() {
            @Override
            public void onClick() {
                showLoading("取消课程中，请稍后");
                Map<String, Object> data = new HashMap<>();
                data.put("data", "");
                put(URL.CANCEL, new String[]{lessonId}, 5, data, BaseBean.class);
            }
        }, getActivity().getResources().getColor(R.color.colorAccent));
        dialog.setOnRightClickListener("返回", new NormalDialog.OnRightClickListener() {
            @Override
            public void onClick() {
            }
        }, 0xff808080);
        dialog.show();
    }

}
