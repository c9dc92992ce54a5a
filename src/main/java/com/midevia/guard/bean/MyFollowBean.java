package com.midevia.guard.bean;

/**
 * A followed expert: the follow target, its follow status and the expert's profile.
 */
public class MyFollowBean {
    private String targetId;
    private int status;
    private ProfessorBean professor;

    public String getTargetId() {
        return targetId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProfessorBean getProfessor() {
        return professor;
    }

    /**
     * The followed expert's head image, name, role, introduction and platform auth status.
     */
    public static class ProfessorBean {
        private String picUrl;
        private String realName;
        private String roleDesc;
        private String personalIntroduction;
        private int platformAuthStatus;

        public String getPicUrl() {
            return picUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getRoleDesc() {
            return roleDesc;
        }

        public String getPersonalIntroduction() {
            return personalIntroduction;
        }

        public int getPlatformAuthStatus() {
            return platformAuthStatus;
        }
    }
}
