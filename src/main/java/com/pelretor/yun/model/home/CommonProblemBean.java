/*
 * Groups of question-and-answer entries: each serializable group has a title and a list of FaqBean
 * items carrying question, answer and attachment text.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CommonProblemBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean implements Serializable {
        public String GroupTitle;
        /**
         * Groups and items each hold their own isOpen flag, and both start false.
         */
        public boolean isOpen = false;
        public List<FaqBean> Faq;

        public static class FaqBean implements Serializable {
            public String Question;
            public String Answer;
            public String Attachment;
            public boolean isOpen = false;
        }
    }
}
