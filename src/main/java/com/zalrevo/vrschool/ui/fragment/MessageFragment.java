/*
 * Shows a paged list of notices of one type, filtered by the user's tags. On init it asks for the
 * tags as request 0, and their answer requests the first page as request 1. Refresh, load-more and
 * taps on the empty view request further pages, with skip set to itemCount. The number passed to
 * get is the type that onSuccess switches on. Opening an unread item sends a read request as 2,
 * and its success posts a TypeEvent addressed by Main2FragmentBk's class name.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.MessageAdapter;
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

public class MessageFragment extends BaseFragment {
    @BindView(R.id.list_message)
    LRecyclerView listMessage;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;
    private MessageAdapter messageAdapter;
    /**
     * Shared with MessageAdapter, which was given this same list in init, so onSuccess changes it
     * in place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<MessageBean.ResultBean.DataBean> messageList = new ArrayList<>();
    /**
     * Count of items already loaded, sent as skip; 0 makes the next page answer replace the list
     * instead of appending to it.
     */
    private int itemCount = 0;
    private int limit = 20;//每页获取的数量
    private MyTagsBean myTagsBean;//用户标签
    private MessageBean messageBean;//消息内容
    private int messageType = 0;//消息的类型

    /**
     * The type travels in the arguments bundle because init reads it back with getArguments, so a
     * fragment built without this factory would fail there.
     */
    public static MessageFragment newInstance(int messageType) {
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void init(View view) {

        messageType = getArguments().getInt("messageType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listMessage.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(getActivity(), messageList);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        listMessage.setAdapter(lRecyclerViewAdapter);
        listMessage.setEmptyView(displayEmpty);
        // Loading starts with the tags; the message list is requested only from their answer in
        // onSuccess case 0.
        getMyTags();
    }

    private void getMyTags() {
        get(URL.MY_TAGS, 0, MyTagsBean.class);
    }


    /**
     * Needs myTagsBean, which is set only after request 0 succeeds; until then the tags' answer
     * loads the page, and they are asked for again when no tags request is out. skip is the count
     * already held: after two full pages of 20, skip=40.
     */
    private void getMessageList() {
        if (myTagsBean == null) {
            if (httpCalls.get(0) == null) getMyTags();
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("skip", itemCount + "");
        data.put("limit", limit + "");
        data.put("notice_type", messageType + "");//消息类型
        // The tag data is serialized by fastjson and sent as one JSON string in the tags
        // parameter.
        data.put("tags", JSON.toJSONString(myTagsBean.getResult().getData()));
        get(URL.MESSAGES, 1, data, MessageBean.class);
    }

    @Override
    protected void initListener() {
        listMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting skip makes the answer in onSuccess case 1 replace the held items
                // instead of being appended after them.
                itemCount = 0;
                getMessageList();
            }
        });

        listMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMessageList();
            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageList();
            }
        });

        messageAdapter.setOnOpenListener(new MessageAdapter.OnOpenListener() {
            @Override
            public void onOpen(int position) {
                // Only an unread item sends the read request; the flag is then set locally in any
                // case, so opening it again sends nothing, whatever the request's outcome.
                if (!messageList.get(position).isIs_read()) {
                    sendRead(position);
                }
                messageList.get(position).setIs_read(true);

            }
        });
    }


    /**
     * Sends the notice's xid in the string array argument and the notice type as a parameter,
     * tagged 2.
     */
    private void sendRead(int position) {
        Map<String, String> data = new HashMap<>();
        data.put("notice_type", messageType + "");//消息类型
        get(URL.CHECK_MESSAGE, new String[]{messageList.get(position).getXid()}, 2, data, BaseBean.class);
    }

    @Override
    public void onSuccess(Object object, int type) {
        switch (type) {
            case 0:
                myTagsBean = (MyTagsBean) object;
                getMessageList();
                break;
            case 1:
                messageBean = (MessageBean) object;
                // A skip of 0 means a first load or refresh, so old items are dropped first.
                // Example: with 40 held, a refresh brings 20, which replace them, and itemCount
                // becomes 20.
                if (itemCount == 0) {
                    messageList.clear();
                }
                messageList.addAll(messageBean.getResult().getData());
                itemCount = this.messageList.size();
                listMessage.refreshComplete(limit);
                messageAdapter.notifyDataSetChanged();
                // An empty page ends paging, so the list stops offering load-more.
                if (messageBean.getResult().getData().size() == 0) {
                    listMessage.setNoMore(true);
                }
                break;
            case 2:
                // No local state changes here because onOpen already flagged the item; other
                // screens learn of the read only through this event.
                EventBus.getDefault().post(new TypeEvent(Main2FragmentBk.class.getName(), 0));
                break;
        }
    }
}
