/*
 * Loads a paged list of lessons for one start time into a pull-to-refresh, load-more list, and
 * books the chosen lesson through a confirmation dialog. initView reads the intent extras, wires
 * the adapter and asks for the first page, while initListener restarts or continues paging.
 * itemCount is the skip offset shared by requests and responses: it is reset to 0 on refresh and
 * set to the list size after each page arrives. Responses come back through onSuccess and onFail
 * keyed by request id, 0 for the list and 1 for a booking. A successful booking notifies two
 * fragments over EventBus and closes the screen.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.TeacherListAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dialog.OrderDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.LessonsBean;
import com.zalrevo.vrschool.ui.fragment.CalendarModeFragment;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;

import butterknife.BindView;
import http.Bean.BaseBean;
import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.MessageUtils;

public class TeacherListActivity extends BaseNetActivity {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    /**
     * Lesson start time from intent extra 0; it is sent as start_time with every page request and
     * shown in the order dialog.
     */
    private int startTime = 0;
    private String courseName = "";
    private TeacherListAdapter teacherListAdapter;
    private List<LessonsBean.ResultBean.DataBean> dataBeanList;
    /**
     * itemCount is the skip of the next page request and limit is the page size, so with 20 per
     * page the third request sends skip=40.
     */
    private int itemCount = 0, limit = 20;
    private LessonsBean lessonsBean;
    /**
     * Intent extra 2, sent as the course_id query parameter of the booking request.
     */
    private String mr_course_id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras are read by position (0 start time, 1 course name, 2 course id), so callers must
        // put them in this order.
        startTime = getIntentData(0, Integer.class);
        courseName = getIntentData(1, String.class);
        mr_course_id = getIntentData(2, String.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        dataBeanList = new ArrayList<>();
        // The adapter is given this same list object, so clearing or appending to dataBeanList is
        // what the adapter shows after notifyDataSetChanged.
        teacherListAdapter = new TeacherListAdapter(this, dataBeanList);
        teacherListAdapter.setOnActionListener(new TeacherListAdapter.OnActionListener() {
            @Override
            public void onOrder(int position) {
                // The adapter position indexes dataBeanList directly, which holds because the
                // adapter renders that list.
                LessonsBean.ResultBean.DataBean dataBean = dataBeanList.get(position);
                OrderDialog orderDialog = new OrderDialog(TeacherListActivity.this);
                orderDialog.setCourseName(courseName);
                orderDialog.setTeacherName(dataBean.getTeacher_name());
                orderDialog.setClassTime(startTime);
                orderDialog.setOnConfirmListener(new OrderDialog.OnConfirmListener() {
                    @Override
                    public void onClick() {
                        showLoading("预订中,请稍后");
                        order(dataBean.getLesson_id());
                    }
                });
                orderDialog.show();
            }
        });
        // Wrapped in LRecyclerViewAdapter so LRecyclerView can add its refresh header and
        // load-more footer.
        recyclerView.setAdapter(new LRecyclerViewAdapter(teacherListAdapter));
        // Footer texts for the three states: loading, no more data, and network error.
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊,点击再试一次吧");
        showLoading("老师列表加载中,请稍后");
        getTeacherList();
    }

    /**
     * Request id 0 sends the response to case 0 of onSuccess and onFail.
     */
    private void getTeacherList() {
        Map<String, String> params = new HashMap<>();
        params.put("start_time", startTime + "");
        params.put("skip", itemCount + "");
        params.put("limit", limit + "");
        get(URL.LESSONS, 0, params, LessonsBean.class);
    }

    private void order(String id) {
        // PUT to the join endpoint with course_id in the query and, as the body, a one-element
        // array holding the lesson id; request id 1.
        put(URL.JOIN + "?course_id=" + mr_course_id, new String[]{id}, 1, BaseBean.class);
    }

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the offset makes onSuccess clear the list before adding, so a refresh
                // replaces rows instead of appending them.
                itemCount = 0;
                showLoading("刷新老师列表中,请稍后");
                getTeacherList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current itemCount as skip, so it fetches the rows after
                // those already shown.
                getTeacherList();
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void onSuccess(Object result, int requestId) {
        switch (requestId) {
            case 0:
                lessonsBean = (LessonsBean) result;
                // Clear only for a fresh load (skip 0); later pages are appended.
                if (itemCount == 0) {
                    dataBeanList.clear();
                }
                dataBeanList.addAll(lessonsBean.getResult().getData());
                // The next offset is the total row count, e.g. 20 rows plus a page of 20 gives 40.
                itemCount = dataBeanList.size();
                // Passing the page size ends the refresh or load-more state of the list.
                recyclerView.refreshComplete(lessonsBean.getResult().getData().size());
                // An empty page means the server has nothing past this offset, so further
                // load-more is switched off.
                if (lessonsBean.getResult().getData().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                teacherListAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Posts type 0 to the calendar and main fragments, keyed by their class names,
                // before closing.
                EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestId, int code) {
        switch (requestId) {
            case 0:
                // A failed list load closes the screen.
                finish();
                break;
            case 1:
                // A failed booking shows the server's message, then closes the screen as well.
                MessageUtils.showToast(errorBean.getMessage());
                finish();
                break;
        }
    }
}
