/*
 * Shows a paged list of messages of one notice type, fetching the user's tags first because every
 * list request must carry them. Each request goes through get with a request code, and onSuccess
 * branches on it: 0 stores the tags and asks for a page, 1 merges a page into the list, and 2
 * confirms a read mark. itemCount is shared by the refresh, load-more and response paths, and
 * decides both the skip sent and whether a response replaces or extends the list. Opening an
 * unread row sends a read mark, and its success posts a TypeEvent naming Main2FragmentBk.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.QuestMessageAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MessageBean;
import com.zalrevo.vrschool.http.bean.MyTagsBean;

import http.Bean.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestMessageFragment extends BaseFragment {


    LRecyclerView listMessage;
    LinearLayout displayEmpty;
    /**
     * The same list instance is handed to QuestMessageAdapter, so it is only mutated in place and
     * followed by notifyDataSetChanged, and is never reassigned.
     */
    private List<MessageBean.ResultBean.DataBean> messageList = new ArrayList<>();
    private MessageBean messageBean;
    /**
     * Offset of the next page and reset flag: 0 makes the next list response replace the rows, and
     * any other value makes it append. For example, after two full pages it is 40, so load-more
     * sends skip=40.
     */
    private int itemCount = 0;
    private int limit = 20;
    /**
     * Read from the arguments in init and sent as notice_type on both the list request and the
     * read request.
     */
    private int messageType = 0;
    private MyTagsBean myTagsBean;
    private QuestMessageAdapter questMessageAdapter;

    /**
     * init reads the type back under the key "messageType", so the fragment must be built here for
     * getArguments() to hold it.
     */
    public static QuestMessageFragment newInstance(int messageType) {
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        QuestMessageFragment fragment = new QuestMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View rootView) {
        messageType = getArguments().getInt("messageType");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listMessage.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        listMessage.setLayoutManager(manager);

        questMessageAdapter = new QuestMessageAdapter(getActivity(), messageList);
        listMessage.setAdapter(new LRecyclerViewAdapter(questMessageAdapter));
        listMessage.setEmptyView(displayEmpty);
        // The tags come first, because getMessageList returns without a request while myTagsBean
        // is null.
        getMyTags();
    }

    private void getMyTags() {
        get(URL.MY_TAGS, 0, MyTagsBean.class);
    }

    /**
     * Needs myTagsBean. Until the tags response arrives it is null; their answer then loads the
     * page, and they are asked for again when no tags request is out.
     */
    private void getMessageList() {
        if (myTagsBean == null) {
            if (httpCalls.get(0) == null) getMyTags();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skip", itemCount + "");
        map.put("limit", limit + "");
        map.put("notice_type", messageType + "");
        // The tag data is serialized with fastjson into a JSON string and sent as one query value.
        map.put("tags", JSON.toJSONString(myTagsBean.getResult().getData()));

        get(URL.MESSAGES, 1, map, MessageBean.class);
    }

    @Override
    protected void initListener() {
        listMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 sends skip=0 and makes onSuccess clear the old rows before adding
                // the new page.
                itemCount = 0;
                getMessageList();
            }
        });
        listMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // itemCount is left as is, so the request asks for the rows after those already
                // shown.
                getMessageList();
            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageList();
            }
        });

        questMessageAdapter.setOnOpenListener(new QuestMessageAdapter.OnOpenListener() {
            @Override
            public void onOpen(int position) {
                // Only an unread row causes a server call. The flag is then set locally in either
                // case, so opening the same row again sends nothing.
                if (!messageList.get(position).isIs_read()) {
                    sendRead(position);
                }
                messageList.get(position).setIs_read(true);
            }
        });
    }

    /**
     * The message xid goes into the URL path, and request code 2 routes the response to the
     * read-confirm branch of onSuccess.
     */
    private void sendRead(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("notice_type", messageType + "");
        get(URL.CHECK_MESSAGE, new String[]{messageList.get(position).getXid()}, 2, map, BaseBean.class);
    }

    @Override
    public void onSuccess(Object bean, int requestCode) {
        switch (requestCode) {
            case 0:
                myTagsBean = (MyTagsBean) bean;
                getMessageList();
                break;
            case 1:
                messageBean = (MessageBean) bean;
                if (itemCount == 0) {
                    messageList.clear();
                }
                messageList.addAll(messageBean.getResult().getData());
                // For example, with 20 rows shown and a page of 20 appended, itemCount becomes 40.
                itemCount = messageList.size();
                // The page size is passed here, not the number of rows actually received.
                listMessage.refreshComplete(limit);
                questMessageAdapter.notifyDataSetChanged();
                // Only a completely empty page stops further load-more; a short page such as 7
                // rows still lets another request be made.
                if (messageBean.getResult().getData().size() == 0) {
                    listMessage.setNoMore(true);
                }
                break;
            // The response body is not read; reaching this branch is what triggers the event.
            case 2:
                //刷新首页
                EventBus.getDefault().post(new TypeEvent(Main2FragmentBk.class.getName(), 0));
                break;
        }
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_message;
    }
}
