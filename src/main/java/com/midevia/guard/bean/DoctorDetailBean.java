package com.midevia.guard.bean;

/**
 * An expert's detail; the booking screen reads the expert's info block.
 */
public class DoctorDetailBean {
    private ProfessorInfoDto professorInfoDto;

    public ProfessorInfoDto getProfessorInfoDto() {
        return professorInfoDto;
    }

    /**
     * The expert's head image, name, role and price of one visit.
     */
    public static class ProfessorInfoDto {
        private String picUrl;
        private String realName;
        private String roleDesc;
        private double price;

        public String getPicUrl() {
            return picUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getRoleDesc() {
            return roleDesc;
        }

        public double getPrice() {
            return price;
        }
    }
}
