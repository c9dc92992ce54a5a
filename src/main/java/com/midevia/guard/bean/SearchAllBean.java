package com.midevia.guard.bean;

import java.util.List;

/**
 * The combined search result: a preview of matching articles and experts.
 */
public class SearchAllBean {
    private List<HomeSearchArticleBean> articleInfoDtoList;
    private List<HomeSearchDoctorBean> professorDtoList;

    public List<HomeSearchArticleBean> getArticleInfoDtoList() {
        return articleInfoDtoList;
    }

    public List<HomeSearchDoctorBean> getProfessorDtoList() {
        return professorDtoList;
    }
}
