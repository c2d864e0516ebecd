package com.elsavan.ise.result.entity;

/**
 * 评测结果中的一个单词（word 节点）。content 为 "sil" 表示静音、"fil" 表示噪音。
 */
public class Word {
    public String content;
    /** 0 正常，16 漏读，32 增读，64 回读，128 替换 */
    public int dp_message;
    public float total_score;
}
