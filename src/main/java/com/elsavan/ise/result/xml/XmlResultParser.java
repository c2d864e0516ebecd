/*
 * Walks the result XML once with an Android pull parser and turns it into a Result. Three pieces
 * of state steer the walk: whether the parser is inside rec_paper, the Result (created at the
 * first element nested in it), and the open sentence that words attach to. Missing or malformed
 * numeric attributes become 0 rather than errors, while any parser failure makes the whole call
 * return null.
 */
package com.elsavan.ise.result.xml;

import android.util.Xml;

import com.elsavan.ise.result.Result;
import com.elsavan.ise.result.entity.Sentence;
import com.elsavan.ise.result.entity.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 解析 iFlytek ISE 的结果 XML（xml_result/read_sentence/rec_paper/read_chapter/sentence/word）。
 * rec_paper 下的第一个节点给出总分和是否被拒；其后的 sentence、word 节点依次收进 Result。
 */
public class XmlResultParser {

    /**
     * 返回解析结果；XML 无法解析或没有 rec_paper 时返回 null。
     */
    public Result parse(String xml) {
        if (xml == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // Stays null until the first start tag after rec_paper opens, so sentences met before
            // that point are not collected.
            Result result = null;
            boolean inPaper = false;
            Sentence sentence = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("rec_paper".equals(name)) {
                        inPaper = true;
                    } else if (inPaper && result == null) {
                        result = new Result();
                        result.total_score = toFloat(parser.getAttributeValue(null, "total_score"));
                        result.is_rejected = Boolean.parseBoolean(parser.getAttributeValue(null, "is_rejected"));
                    }
                    // This check runs for the same tag that may just have created result, so if a
                    // sentence is itself the first nested element, it supplies the totals and also
                    // starts the sentence list.
                    if (result != null && "sentence".equals(name)) {
                        sentence = new Sentence();
                        sentence.content = parser.getAttributeValue(null, "content");
                        result.sentences.add(sentence);
                    } else if (sentence != null && "word".equals(name)) {
                        Word word = new Word();
                        word.content = parser.getAttributeValue(null, "content");
                        // The value is read as a float and truncated, so "16" and "16.0" both give
                        // 16; a missing or unparseable value gives 0, which displays as 正常.
                        word.dp_message = (int) toFloat(parser.getAttributeValue(null, "dp_message"));
                        word.total_score = toFloat(parser.getAttributeValue(null, "total_score"));
                        sentence.words.add(word);
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    // Closing the sentence stops any further words from attaching to it.
                    if ("sentence".equals(parser.getName())) {
                        sentence = null;
                    } else if ("rec_paper".equals(parser.getName())) {
                        inPaper = false;
                    }
                }
                event = parser.next();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 for null or for text Float.parseFloat rejects, such as "abc"; "3.5" gives 3.5.
     */
    private static float toFloat(String value) {
        try {
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
