/*
 * Shows fill-in-the-blank sentences, one row per WordsCombineBean, each with an image that plays
 * the bean's audio when tapped. The sentence and its filled word come from the question list at
 * the same position, so the two lists must line up. Long-pressing a filled blank starts a drag on
 * the answer RecyclerView, shows the blank empty again and reports the row index to the
 * OnDragListener. setQuestionText builds the sentence as HTML, underlining each letter of a filled
 * word.
 */
package com.zalrevo.vrschool.adapter;

import android.content.ClipData;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.fragment.test.Question10Fragment;
import com.zalrevo.vrschool.ui.fragment.test.bean.WordsCombineBean;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import java.util.List;

import utils.LogUtil;

public class Question10QuestionAdapter extends BaseListAdapter<WordsCombineBean, Question10QuestionAdapter.ViewHolder> {
    /**
     * Keeps the question list by reference, so changes to it show on the next bind.
     */
    public Question10QuestionAdapter(Context mContext, List<WordsCombineBean> listData, List<Question10Fragment.Question> homeWorkQuestionList, RecyclerView listAnswer) {
        super(mContext, listData);
        this.homeWorkQuestionList = homeWorkQuestionList;
        this.listAnswer = listAnswer;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    private List<Question10Fragment.Question> homeWorkQuestionList;
    private RecyclerView listAnswer;

    @Override
    public void initView(final WordsCombineBean bean, final ViewHolder viewHolder, final int position) {
        // Throws IndexOutOfBoundsException when the question list is shorter than the bean list.
        final Question10Fragment.Question question = homeWorkQuestionList.get(position);
        // str is the sentence with the filled word in its blank. It differs from the origin string
        // only once a word fills the blank.
        String str = question.getOriginString();
        if (!TextUtils.isEmpty(question.getFillString())) {
            str = str.replaceFirst("_", question.getFillString());
            str = str.replaceAll("_", "");
        }
        // Long press lifts the filled word out of the blank and starts a drag; an empty blank has
        // nothing to lift.
        if (!str.equals(question.getOriginString())) {
            viewHolder.itemAnswerBlank.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("XXXXXXXXX", v.getClass().getName());
                    // The cast throws ClassCastException unless the blank view is an
                    // AppCompatTextView.
                    AppCompatTextView tv = (AppCompatTextView) v;
                    // The drag shadow is drawn from tv during startDrag, so the word alone is set
                    // before the drag starts and the blank is restored only after it.
                    tv.setText(question.getFillString());
                    final ClipData data = ClipData.newPlainText("question", "question");
                    // The long-pressed view goes along as the drag's local state, for whichever
                    // view handles the drop.
                    listAnswer.startDrag(data, new View.DragShadowBuilder(tv), v, 0);
                    // Only the display is reset. The question's fill string is not changed here;
                    // the listener gets the row index instead.
                    setQuestionText(viewHolder.itemAnswerBlank, question.getOriginString(), "");
                    if (onDragListener != null) {
                        onDragListener.dragIndex(position);
                    }
                    SoundPoolUtils.getInstance().playSound(R.raw.pick_up);
                    return true;
                }
            });
        } else {
            // Without this, a recycled row with an empty blank would keep an earlier question's
            // drag handler.
            viewHolder.itemAnswerBlank.setOnLongClickListener(null);
        }
        setQuestionText(viewHolder.itemAnswerBlank, question.getOriginString(), question.getFillString());
        viewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaUtils.getInstance(mContext).playVoice(bean.getAudio());
            }
        });
        PicUtils.setPic(viewHolder.itemImage, bean.getImage());
    }

    /**
     * With a non-empty replacement, the first underscore marks the blank, later underscores are
     * removed, and each replacement character is wrapped in u tags at the mark. Example: "a _ _ b"
     * with "go" becomes "a <u>g</u><u>o</u>  b". With an empty or null replacement the text is
     * kept as it is, underscores included.
     */
    public void setQuestionText(TextView text, String originString, String replaceString) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(replaceString)) {
            originString = originString.replaceFirst("_", "<temp>");
            originString = originString.replaceAll("_", "");
            originString = originString.replace("<temp>", "_");
            for (int i = 0; i < originString.length(); i++) {
                if (originString.charAt(i) == '_') {
                    for (int j = 0; j < replaceString.length(); j++) {
                        sb.append("<u>" + replaceString.charAt(j) + "</u>");
                    }
                } else {
                    sb.append(originString.charAt(i));
                }
            }
        } else {
            for (int i = 0; i < originString.length(); i++) {
                if (originString.charAt(i) == '_') {
                    sb.append(originString.charAt(i));
                } else {
                    sb.append(originString.charAt(i));
                }
            }
        }
        // Html.fromHtml turns the u tags into underline styling on the view.
        text.setText(Html.fromHtml(sb.toString()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_3_question;
    }

    private OnDragListener onDragListener;

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    public interface OnDragListener {
        void dragIndex(int index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemAnswerBlank;
        ImageView itemImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
