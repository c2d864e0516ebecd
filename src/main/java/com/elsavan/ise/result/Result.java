/*
 * Holds one assessment result as XmlResultParser fills it: the total score and rejection flag,
 * then the sentences in document order, each with its words. toString turns all of it into a
 * readable Chinese report, using ResultTranslateUtil for silence, noise and reading codes.
 */
package com.elsavan.ise.result;

import com.elsavan.ise.result.entity.Sentence;
import com.elsavan.ise.result.entity.Word;
import com.elsavan.ise.result.util.ResultTranslateUtil;

import java.util.ArrayList;

/**
 * 评测结果：iFlytek ISE 结果 XML 中 rec_paper 下的篇章节点（read_chapter 等）及其句子。
 */
public class Result {
    /** 是否被拒（乱读、没读等） */
    public boolean is_rejected;
    /** 总分（英文 0~5 分） */
    public float total_score;
    public ArrayList<Sentence> sentences = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[总体结果]\n")
                .append("总分：").append(total_score).append("\n")
                .append("是否被拒：").append(is_rejected).append("\n")
                .append("[朗读详情]");
        for (Sentence sentence : sentences) {
            sb.append("\n句子：").append(ResultTranslateUtil.getContent(sentence.content));
            // Only a null words list is skipped here; an empty list just adds no word lines.
            if (sentence.words == null) {
                continue;
            }
            for (Word word : sentence.words) {
                // A word apple with dp_message 16 and score 3.5 adds the line "  单词[apple] 朗读：漏读
                // 得分：3.5".
                sb.append("\n  单词[").append(ResultTranslateUtil.getContent(word.content)).append("] ")
                        .append("朗读：").append(ResultTranslateUtil.getDpMessageInfo(word.dp_message))
                        .append(" 得分：").append(word.total_score);
            }
        }
        return sb.toString();
    }
}
