/*
 * Holds one page of help-center questions and answers as rows, together with the reply code and
 * paging counters. ManageHelpActivity feeds getRows into PageLoader.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心问答列表
 */
public class HelpCenterBeen implements Serializable {
    private int total;
    private String code;
    private int totalPage;
    private int page;
    /**
     * PageLoader treats a null list as empty, which shows the empty layout when it is the first
     * page.
     */
    private List<RowsBeen> rows;

    public int getTotal() {
        return total;
    }

    public String getCode() {
        return code;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPage() {
        return page;
    }

    public List<RowsBeen> getRows() {
        return rows;
    }

    public static class RowsBeen implements Serializable {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
