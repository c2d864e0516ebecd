/*
 * Holds one sentence's text and its words; words starts empty, so the parser can add to it
 * directly.
 */
package com.elsavan.ise.result.entity;

import java.util.ArrayList;

/**
 * 评测结果中的一个句子（sentence 节点）。
 */
public class Sentence {
    public String content;
    public ArrayList<Word> words = new ArrayList<>();
}
