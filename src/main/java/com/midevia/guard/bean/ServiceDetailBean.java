package com.midevia.guard.bean;

import java.util.List;

/**
 * A service record's detail: expert, client-side status step, the booking's description, tags
 * and images, the expert's feedback and the recovery programme.
 */
public class ServiceDetailBean {
    private int type;
    private int status;
    private String clientStatusName;
    private String clientStatusNameUp;
    private int clientStatusFlag;
    private String serverTime;
    private OrderDetailBean.UserDetailsDtoBean userDetailsDto;
    private String desc;
    private List<TagListBean> tagList;
    private List<String> imgList;
    private TworkAnswerDto tworkAnswerDto;
    private ProgrammeDto programmeDto;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getClientStatusName() {
        return clientStatusName;
    }

    public String getClientStatusNameUp() {
        return clientStatusNameUp;
    }

    public int getClientStatusFlag() {
        return clientStatusFlag;
    }

    public String getServerTime() {
        return serverTime;
    }

    public OrderDetailBean.UserDetailsDtoBean getUserDetailsDto() {
        return userDetailsDto;
    }

    public String getDesc() {
        return desc;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public TworkAnswerDto getTworkAnswerDto() {
        return tworkAnswerDto;
    }

    public ProgrammeDto getProgrammeDto() {
        return programmeDto;
    }

    /**
     * A tag shown by name.
     */
    public static class TagListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The expert's feedback: text, tags and comma-separated image URLs.
     */
    public static class TworkAnswerDto {
        private String answerDesc;
        private List<TagListBean> questionTagList;
        private String imgUrls;

        public String getAnswerDesc() {
            return answerDesc;
        }

        public List<TagListBean> getQuestionTagList() {
            return questionTagList;
        }

        public String getImgUrls() {
            return imgUrls;
        }
    }

    /**
     * The recovery programme with its actions.
     */
    public static class ProgrammeDto {
        private List<OrderActionBean> userActionProgrammeDtoList;

        public List<OrderActionBean> getUserActionProgrammeDtoList() {
            return userActionProgrammeDtoList;
        }
    }

    /**
     * One step of the service timeline: its type (1 check-in to 5 record) and when it happened.
     */
    public static class WorkMiddleDto {
        private int type;
        private String createTime;

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
